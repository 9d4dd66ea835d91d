/*
 * Keeps a list of stream URLs in a database, plays a chosen one with a MediaPlayer, and offers
 * play/pause, skip-ahead, restart and favourite controls. onCreate wires the views and opens the
 * add-stream dialog at once. Adding or tapping a stream sets the static mStreamUrl and calls
 * playStream, which builds a fresh player and hands it to a PlayTask that prepares it off the main
 * thread. When preparation succeeds, onPostExecute enables the controls, starts playback and posts
 * a repeating Handler runnable that copies the position into the seek bar. The activity and
 * StreamAdapter share mStreamList, which searches, the favourites toggle and renames replace
 * wholesale before calling notifyDataSetChanged.
 */
package com.example.webtools;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.SearchView;
import android.util.AttributeSet;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.beltara.gdqjr087.activities.BaseActivity;
import com.example.webtools.background.BackgroundHelper;
import com.example.webtools.database.DbHelper;
import com.example.webtools.model.StreamObject;
import com.beltara.gdqjr087.utils.Utils;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.io.IOException;
import java.util.ArrayList;

public class PlayUrlActivity extends BaseActivity {
    /**
     * Static, so every instance of the activity shares it. playStream, PlayTask and the favourite
     * button read the URL from here rather than taking it as an argument.
     */
    public static String mStreamUrl = "";
    public TextView mCurrentPosition;
    public TextView mDuration;
    public SeekBar mSeekbarProgress;
    public ImageView mPlayPauseToggle;
    public DbHelper mDb;
    /**
     * True while the list shows only favourites. The menu item flips it, and the rename dialog
     * reads it to reload the matching list.
     */
    public boolean mFavouritesShow = false;
    public ImageButton mAddToFavourites;
    /**
     * Null until the first stream is chosen and again after stopMediaPlayer runs. A new instance
     * is built for each stream.
     */
    public MediaPlayer mMediaPlayer;
    public ImageView mForwardButton;
    public ImageView mRewindButton;
    /**
     * Created on the main thread, so the position updater that PlayTask posts runs there too.
     * onDestroy clears every callback on it.
     */
    public Handler mHandler = new Handler();
    /**
     * Written by PlayTask on its background thread and returned as the task result.
     */
    public boolean mPrepared = false;
    ImageView mAddNewStream;
    ListView mListViewStream;
    /**
     * Backing list for StreamAdapter. Searches, the favourites toggle and renames replace it with
     * a fresh database query, while add and remove change it in place and mirror the change to the
     * database.
     */
    public ArrayList<StreamObject> mStreamList = new ArrayList<>();
    StreamAdapter mAdapter;
    /**
     * Created in callAds. The lifecycle methods check for null before touching it.
     */
    AdView adView;

    @Override
    public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
        return super.onCreateView(parent, name, context, attrs);
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        return super.onCreateView(name, context, attrs);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_url);
        BackgroundHelper.setViewBackground(this, findViewById(R.id.play_url_layout));
        mPlayPauseToggle = findViewById(R.id.play_pause_toggle);
        mSeekbarProgress = findViewById(R.id.seek_bar);
        // Never re-enabled. PlayTask only sets its max and progress, so the bar shows the position
        // but cannot be dragged.
        mSeekbarProgress.setEnabled(false);

        mForwardButton = findViewById(R.id.forward);
        mRewindButton = findViewById(R.id.rewind);
        mCurrentPosition = findViewById(R.id.current_position);
        mDuration = findViewById(R.id.track_duration);
        mAddToFavourites = findViewById(R.id.add_to_favourites);
        mListViewStream = findViewById(R.id.list_stream);
        mAddNewStream = findViewById(R.id.add_new_stream);
        mDb = new DbHelper(this);
        // Loads every stored stream at start, which matches mFavouritesShow starting as false.
        mStreamList = mDb.getAllStream();
        mAdapter = new StreamAdapter();

        mListViewStream.setAdapter(mAdapter);
        // These stay disabled until a PlayTask has prepared a player, because their handlers call
        // mMediaPlayer directly.
        mPlayPauseToggle.setEnabled(false);
        mForwardButton.setEnabled(false);
        mRewindButton.setEnabled(false);
        mAddToFavourites.setEnabled(false);
        updateFavouritesButton();
        mPlayPauseToggle.setImageResource(R.drawable.btn_play_big);
        mPlayPauseToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Chooses the action from the player's own state, then swaps the icon to show what
                // the next tap will do.
                if (mMediaPlayer.isPlaying()) {
                    mMediaPlayer.pause();
                    mPlayPauseToggle.setImageResource(R.drawable.btn_play_big);
                } else {
                    mMediaPlayer.start();
                    mPlayPauseToggle.setImageResource(R.drawable.btn_pause_big);
                }
            }
        });
        mForwardButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Seeks ten seconds ahead.
                mMediaPlayer.seekTo(mMediaPlayer.getCurrentPosition() + 10000);
            }
        });
        mRewindButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Jumps back to the start of the stream rather than stepping back by a fixed
                // amount.
                mMediaPlayer.seekTo(0);
            }
        });
        mAddNewStream.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDialogAddStream();
            }
        });
        mAddToFavourites.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Flips the stored favourite flag for the current URL, then redraws the icon from
                // the database.
                mDb.updateFavouritesStream(mStreamUrl, !mDb.isFavouritesStream(mStreamUrl));
                updateFavouritesButton();
            }
        });
        // The add dialog opens on every creation, so the user is asked for a URL straight away.
        showDialogAddStream();
        // Any exception from ad setup is printed and ignored, so the player screen still loads.
        try {
            callAds();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Releases any previous player first, so only one plays at a time. The new player is left
     * unprepared for PlayTask.
     */
    public void playStream() {
        if (mMediaPlayer != null) {
            stopMediaPlayer();
        }
        updateFavouritesButton();
        mMediaPlayer = new MediaPlayer();
        mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        // The task must be built after mMediaPlayer is assigned, because its player field copies
        // mMediaPlayer at construction.
        new PlayTask().execute(mStreamUrl);
    }

    /**
     * Reset and release free the native player. Nulling the field is what PlayTask.onPostExecute
     * compares against and what the position updater checks.
     */
    private void stopMediaPlayer() {
        if (mMediaPlayer != null) {
            mMediaPlayer.reset();
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }


    @Override
    public void onStop() {
        super.onStop();
        // Playback stops whenever the activity leaves the screen, and the player is not rebuilt on
        // return, so the controls stay disabled until a stream is chosen again.
        stopMediaPlayer();
        mPlayPauseToggle.setEnabled(false);
        mRewindButton.setEnabled(false);
        mForwardButton.setEnabled(false);

    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        getMenuInflater().inflate(R.menu.menu_stream_play, menu);

        SearchView searchView = (SearchView) MenuItemCompat.getActionView(menu.findItem(R.id.action_search));

        // Each keystroke and each submit goes through the adapter's search, which replaces
        // mStreamList with database matches. Closing the box reloads the full list.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            public boolean onQueryTextSubmit(String query) {
                mAdapter.search(query);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                mAdapter.search(newText);
                return true;
            }
        });
        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                // Returning false lets the SearchView also run its default close behaviour.
                mAdapter.clearSearch();
                return false;
            }
        });

        MenuItem search = menu.findItem(R.id.action_show_favorites);
        // Each tap flips mFavouritesShow and reloads either the favourites or all streams from the
        // database.
        search.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                mFavouritesShow = !mFavouritesShow;
                if (mFavouritesShow) {
                    mStreamList = mDb.getAllFavouritesStream();
                } else {
                    mStreamList = mDb.getAllStream();
                }
                mAdapter.notifyDataSetChanged();
                return true;
            }
        });


        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    /**
     * Keeps the in-memory list and the database in step. remove finds the item by equals, and the
     * adapter row passes the very instance it holds.
     */
    public void removeStream(StreamObject item) {
        mStreamList.remove(item);
        mDb.deleteStream(item);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Appends to the end of the list. showDialogAddStream relies on this when it highlights the
     * last row.
     */
    public void addStreamUrl(StreamObject item) {
        mStreamList.add(item);
        mDb.addStreamObject(item);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Builds a fresh dialog on each call. On add it validates the URL, stores the stream, starts
     * playing it and selects the new last row, in that order.
     */
    public void showDialogAddStream() {
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_add_new_stream);
        dialog.setTitle(getString(R.string.add_new_stream));
        final EditText newStream = dialog.findViewById(R.id.edt_stream);
        final EditText newStreamName = dialog.findViewById(R.id.edt_stream_name);
        final TextView addWarning = dialog.findViewById(R.id.add_warning);
        Button cancel = dialog.findViewById(R.id.cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        Button add = dialog.findViewById(R.id.add);
        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A blank URL keeps the dialog open and shows a warning. The name may be empty, in
                // which case it falls back to the unknown-stream label.
                if (isEmpty(newStream)) {
                    addWarning.setText(getString(R.string.invalid_url));
                    return;
                }
                // Set before playStream, which reads the URL from this static field.
                mStreamUrl = newStream.getText().toString();
                addStreamUrl(new StreamObject(mStreamUrl, newStreamName.getText().toString().length() == 0 ? getString(R.string.unknown_stream) : newStreamName.getText().toString()));
                playStream();
                // addStreamUrl appended the new stream, so size - 1 is its index. For example,
                // with three streams already listed, the new one lands at index 3 and is
                // highlighted and scrolled to.
                mAdapter.setSelection(mStreamList.size() - 1);
                mListViewStream.setSelection(mStreamList.size() - 1);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Trims first, so input made only of spaces counts as empty.
     */
    public boolean isEmpty(EditText editText) {
        return editText.getText().toString().trim().length() <= 0;
    }

    public void showDialogEditStream(final StreamObject streamObj) {
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_edit_stream);
        dialog.setTitle(getString(R.string.edit_stream));
        final EditText newStreamName = dialog.findViewById(R.id.edt_stream_name);
        TextView streamUrl = dialog.findViewById(R.id.stream_url);
        // The URL is shown for reference only and is never read back, so a rename cannot change
        // it.
        streamUrl.setText(streamObj.getUrlStream());
        newStreamName.setText(streamObj.getName());
        Button cancel = dialog.findViewById(R.id.cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        Button add = dialog.findViewById(R.id.rename);
        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The URL is kept from the original object, so only the name changes; the list shown
                // (all streams or favourites only) is then reloaded from the database.
                mDb.updateStream(new StreamObject(streamObj.getUrlStream(), newStreamName.getText().toString().length() == 0 ? getString(R.string.unknown_stream) : newStreamName.getText().toString()));
                mStreamList = mFavouritesShow ? mDb.getAllFavouritesStream() : mDb.getAllStream();
                mAdapter.notifyDataSetChanged();
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Reads the favourite flag for mStreamUrl from the database on each call, so the icon follows
     * both toggles and stream changes.
     */
    public void updateFavouritesButton() {
        if (mDb.isFavouritesStream(mStreamUrl)) {
            mAddToFavourites.setImageResource(R.drawable.ic_added_to_favorite);
        } else {
            mAddToFavourites.setImageResource(R.drawable.ic_action_favorite_outline);
        }
    }

    /**
     * Reads mStreamList from the enclosing activity on every call, so replacing that field and
     * calling notifyDataSetChanged is all a reload needs. It also tracks one highlighted row
     * index.
     */
    public class StreamAdapter extends BaseAdapter {
        /**
         * Starts at 0, so the first row is highlighted until another is chosen. Because it is a
         * position, it marks whichever row sits there after the list is reloaded.
         */
        private int selection;

        @Override
        public int getCount() {
            return mStreamList.size();
        }

        @Override
        public StreamObject getItem(int position) {
            return mStreamList.get(position);
        }

        @Override
        public long getItemId(int i) {
            // Every row reports id 0. BaseAdapter does not declare stable ids, so ListView goes by
            // position.
            return 0;
        }

        @SuppressLint("ViewHolder")
        @Override
        public View getView(final int position, View view, ViewGroup viewGroup) {
            final StreamObject streamObj = mStreamList.get(position);
            // Inflates a new row on every call instead of reusing the recycled view, which is why
            // the ViewHolder lint warning is suppressed. Since each row is fresh, rows that are
            // not selected need no background reset.
            view = getLayoutInflater().inflate(R.layout.stream_list_item, viewGroup, false);
            TextView streamName = view.findViewById(R.id.stream_name);
            ImageView deleteButton = view.findViewById(R.id.delete_button);
            TextView streamUrl = view.findViewById(R.id.stream_url);
            streamUrl.setText(streamObj.getUrlStream());
            streamName.setText(streamObj.getName());
            // Only the row whose position equals selection gets the highlight colour.
            if (selection == position) {
                view.setBackgroundColor(Color.parseColor("#80f1b525"));
            }
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The URL is set before playStream reads it, then the highlight moves to this
                    // row.
                    mStreamUrl = streamObj.getUrlStream();
                    playStream();
                    setSelection(position);
                }
            });
            view.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    showDialogEditStream(streamObj);
                    return true;
                }
            });
            deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    removeStream(streamObj);
                    notifyDataSetChanged();
                }
            });
            return view;
        }

        public void search(String hint) {
            // Replaces the whole list with the database's matches for the hint, whether or not
            // favourites were being shown.
            mStreamList = mDb.search(hint);
            notifyDataSetChanged();
        }

        public void clearSearch() {
            mStreamList = mDb.getAllStream();
            notifyDataSetChanged();
        }


        /**
         * Stores the index and redraws, so getView paints the highlight on the new row.
         */
        public void setSelection(int pos) {
            selection = pos;
            notifyDataSetChanged();
        }

    }

    /**
     * Prepares one player off the main thread behind a buffering dialog, then starts it only if it
     * is still the activity's current player.
     */
    private class PlayTask extends AsyncTask<String, Void, Boolean> {
        private ProgressDialog progress = new ProgressDialog(PlayUrlActivity.this);
        /**
         * The player this task prepares, taken when the task is built; the activity may release or
         * replace mMediaPlayer while it buffers.
         */
        private MediaPlayer player = mMediaPlayer;

        public PlayTask() {
            progress.setCanceledOnTouchOutside(false);
            // cancel(true) makes AsyncTask run onCancelled instead of onPostExecute, so a stream
            // whose buffering dialog was cancelled is never started by this task.
            progress.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    PlayTask.this.cancel(true);
                }
            });
        }

        @Override
        public Boolean doInBackground(String... strings) {
            try {
                // Views may only be touched on the main thread, so the icon reset is posted there
                // from doInBackground.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mPlayPauseToggle.setImageResource(R.drawable.btn_play_big);
                    }
                });
                // Uses the captured player rather than mMediaPlayer, so a replacement created
                // meanwhile is not touched here.
                player.setDataSource(strings[0]);
                // prepare() blocks while the stream buffers, which is why it runs in
                // doInBackground; a player released meanwhile throws IllegalStateException.
                player.prepare();
                mPrepared = true;
            } catch (IOException | IllegalStateException e) {
                e.printStackTrace();
                mPrepared = false;
            }

            // A failed prepare returns false, which sends onPostExecute to the branch that
            // disables the controls.
            return mPrepared;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            progress.setMessage("Buffering...");
            progress.show();
        }

        @Override
        public void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            // The dialog may already be gone if the user cancelled it.
            if (progress.isShowing()) {
                progress.cancel();
            }
            // A player released or replaced while it buffered is not the current one any more.
            if (result && player == mMediaPlayer) {
                // The duration in milliseconds sets the seek bar maximum, and Utils.msToText
                // formats the same value for display.
                int duration = mMediaPlayer.getDuration();
                mSeekbarProgress.setMax(duration);
                mDuration.setText(Utils.msToText(duration));

                // Refreshes the seek bar and position text every 500 ms, in place of the previous
                // stream's updater
                mHandler.removeCallbacksAndMessages(null);
                // onPostExecute runs on the main thread, so runOnUiThread runs this first pass at
                // once. Later passes come from mHandler.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (mMediaPlayer != null) {
                            int currentPosition = mMediaPlayer.getCurrentPosition();
                            mSeekbarProgress.setProgress(currentPosition);
                            mCurrentPosition.setText(Utils.msToText(currentPosition));
                        }
                        // Reposts itself every 500 ms until the next stream or onDestroy removes
                        // it, even after the player is nulled; the null check only skips the update.
                        mHandler.postDelayed(this, 500);

                    }
                });
                // Enabled only now, when a prepared player exists for the click handlers to call.
                mPlayPauseToggle.setEnabled(true);
                mRewindButton.setEnabled(true);
                mForwardButton.setEnabled(true);
                mAddToFavourites.setEnabled(true);
                mPlayPauseToggle.setImageResource(R.drawable.btn_pause_big);
                mMediaPlayer.start();
            } else {
                // Reached when prepare failed or when this task's player is no longer
                // mMediaPlayer. Both cases leave the four controls disabled.
                mPlayPauseToggle.setEnabled(false);
                mRewindButton.setEnabled(false);
                mForwardButton.setEnabled(false);
                mAddToFavourites.setEnabled(false);
            }
        }
    }


    /**
     * Builds a banner AdView in code and adds it to the ll_ads container. The unit id comes from
     * the application object and passes through configChanger.loger before it is set.
     */
    private void callAds() {
        String adUnitId ;
        adUnitId = ((MyApplication) getApplication()).getBannerAdUnitId().toString();
        adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(configChanger.loger(adUnitId));

        AdRequest adRequest = new AdRequest.Builder().build();

        LinearLayout ll = findViewById(R.id.ll_ads);
        ll.addView(adView);
        adView.loadAd(adRequest);
    }


    @Override
    public void onResume() {
        // Skipped when callAds did not get as far as creating the banner.
        if (adView != null) {
            adView.resume();
        }
        super.onResume();
    }


    @Override
    public void onPause() {
        // The banner is paused before the superclass call, and only if it exists.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing every callback stops the self-reposting position updater, which would otherwise
        // keep running after the activity is gone.
        mHandler.removeCallbacksAndMessages(null);
        if (adView != null) {
            adView.destroy();
        }
    }

}
