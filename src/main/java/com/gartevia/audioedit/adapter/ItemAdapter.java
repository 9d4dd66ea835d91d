/*
 * Drag-reorderable adapter over (id, audio object) pairs, built on the draglistview library's
 * DragItemAdapter. Each row shows the audio name, carries its audio object as the view tag, and
 * has a delete icon. Tapping the icon removes that row and, once the list is empty, asks
 * RingdroidSelectActivity's instance to hide the merge list. Row ids come from each pair's Long,
 * and getAllAudioAdata returns the audio objects in their current dragged order.
 */
package com.gartevia.audioedit.adapter;

import android.support.v4.util.Pair;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.webtools.R;
import com.gartevia.audioedit.RingdroidSelectActivity;
import com.gartevia.audioedit.model.SimpleAudioObject;
import com.woxthebox.draglistview.DragItemAdapter;

import java.util.ArrayList;

public class ItemAdapter extends DragItemAdapter<Pair<Long, SimpleAudioObject>, ItemAdapter.ViewHolder> {

    private int mLayoutId;
    public   int mGrabHandleId;
    public   boolean mDragOnLongPress;

    public ItemAdapter(ArrayList<Pair<Long, SimpleAudioObject>> list, int layoutId, int grabHandleId, boolean dragOnLongPress) {
        super();
        mLayoutId = layoutId;
        mGrabHandleId = grabHandleId;
        mDragOnLongPress = dragOnLongPress;
        // Stable ids let the drag library follow rows as they move; they come from
        // getUniqueItemId.
        setHasStableIds(true);
        setItemList(list);
    }

    @Override
    public ItemAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(mLayoutId, parent, false);
        return new ItemAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder( final ItemAdapter.ViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        SimpleAudioObject temp = mItemList.get(position).second;
        holder.mText.setText(temp.getAudioName());
        // Lets code holding the row view get its audio object back without knowing the position.
        holder.itemView.setTag(temp);
        holder.mDeleteImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Log.d ("mDeleteImage","OnClick");
                Log.d ("position",position + " : " + getItemCount());
                // The holder's position is read at the tap, since a drag moves rows without
                // rebinding them.
                removeItem(holder.getAdapterPosition());
                notifyDataSetChanged();
                // Only the removal of the last row hides the merge list layout.
                if (getItemCount() == 0)
                    RingdroidSelectActivity.getInstance().hideMergeListLayout();

            }
        });
    }

    @Override
    public long getUniqueItemId(int position) {
        // Each pair's Long must be distinct for stable ids to tell rows apart.
        return mItemList.get(position).first;
    }

    public SimpleAudioObject getItemData(int position){
        return mItemList.get(position).second;
    }

    /**
     * Copies the audio objects in the list's current order, so dragging the third row to the top
     * makes it the first element.
     */
    public ArrayList<SimpleAudioObject> getAllAudioAdata(){
        ArrayList<SimpleAudioObject> retArr = new ArrayList<SimpleAudioObject>();
        for (Pair<Long,SimpleAudioObject> item: getItemList()){
            retArr.add(item.second);
        }
        return retArr;
    }

    public class ViewHolder extends DragItemAdapter.ViewHolder {
        public TextView mText;
        public ImageView mDeleteImage;
        public ViewHolder(final View itemView) {
            // As an inner class, the holder reads the adapter's grab-handle id and long-press
            // flag, which the constructor sets before any holder is created.
            super(itemView, mGrabHandleId, mDragOnLongPress);
            mText = itemView.findViewById(R.id.audio_name);
            mDeleteImage = itemView.findViewById(R.id.delete);



        }
    }
}
