package com.example.webtools.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class ProgressTextView extends TextView {
    public ProgressTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setProgress(float progress) {
    }
}
