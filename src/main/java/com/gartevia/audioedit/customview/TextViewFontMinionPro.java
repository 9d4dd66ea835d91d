/*
 * A TextView whose three constructors all apply the asset font fonts/myfont.ttf through
 * setType(context, 0). setType passes type 1 to 3 as the Typeface style (bold, italic, bold
 * italic), uses the font alone for 0, and changes nothing for any other value.
 */
package com.gartevia.audioedit.customview;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class TextViewFontMinionPro extends TextView {


    public TextViewFontMinionPro(Context context) {
        super(context);
        setType(context, 0);
    }

    public TextViewFontMinionPro(Context context, AttributeSet attrs) {
        super(context, attrs);
        setType(context, 0);
    }

    public TextViewFontMinionPro(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setType(context, 0);
    }

    public void setType(Context context, int type) {
        if (type == 0) {
            // Each call loads a fresh Typeface from assets; nothing is cached between views.
            setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/myfont.ttf"));


        } else if (type == 1) {
            setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/myfont.ttf"), 1);
        } else if (type == 2) {
            setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/myfont.ttf"), 2);
        } else if (type == 3) {
            setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/myfont.ttf"), 3);
        }

    }


}
