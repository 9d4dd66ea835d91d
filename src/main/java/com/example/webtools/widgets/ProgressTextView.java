/*
 * The fill is drawn before the text, so the text stays readable on top of it. setProgress stores
 * the fraction and invalidates the view so onDraw runs again.
 */
package com.example.webtools.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView that fills the share of its width given by setProgress (0 to 1) behind its text.
 */
public class ProgressTextView extends TextView {
    private static final int PROGRESS_COLOR = 0xFFB3E5FC;
    private final Paint mPaint = new Paint();
    private float mProgress;

    public ProgressTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(PROGRESS_COLOR);
    }

    public void setProgress(float progress) {
        mProgress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Fills from the left edge: a width of 400 at progress 0.25 fills x from 0 to 100.
        canvas.drawRect(0, 0, getWidth() * mProgress, getHeight(), mPaint);
        // The TextView draws its text after the fill, over it.
        super.onDraw(canvas);
    }
}
