/*
 * Checks that TextViewFontMinionPro's paint draws with the typeface in assets/fonts/myfont.ttf. It
 * compares measured text widths against two copies of the view's paint, one given that typeface
 * and one the default. Native graphics mode makes measureText depend on the typeface's glyphs.
 */
package com.gartevia.audioedit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;

import com.gartevia.audioedit.customview.TextViewFontMinionPro;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FontViewTest {
    @Test
    public void drawsWithTheAssetFont() {
        Context context = RuntimeEnvironment.getApplication();
        String text = "Wide Mimic Quill 0123";
        TextViewFontMinionPro view = new TextViewFontMinionPro(context);
        // Copying the view's paint keeps its text size, so only the typeface differs between the
        // widths.
        Paint asset = new Paint(view.getPaint());
        asset.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/myfont.ttf"));
        Paint plain = new Paint(view.getPaint());
        plain.setTypeface(Typeface.DEFAULT);

        assertEquals(asset.measureText(text), view.getPaint().measureText(text), 0.01f);
        assertNotEquals(plain.measureText(text), view.getPaint().measureText(text), 0.5f);
    }
}
