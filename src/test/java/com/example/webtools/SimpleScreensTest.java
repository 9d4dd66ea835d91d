/*
 * Opens many simple activities by class name and checks one trait per group. Button lists must
 * show five full-width buttons in layoutLinearLast, search screens must start a web search
 * carrying the typed text, and layout-only screens must simply inflate their content. Classes are
 * resolved by reflection in the com.example.webtools package, so a renamed or removed screen fails
 * with ClassNotFoundException rather than at compile time. Each group is checked in a single test,
 * and the class name is passed as the assertion message so a failure names its screen.
 */
package com.example.webtools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.SearchManager;
import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SimpleScreensTest {
    /**
     * Each of these screens needs layoutLinearLast with exactly five Button children, all of
     * MATCH_PARENT width.
     */
    private static final String[] BUTTON_LISTS = {
            "ButtonLayoutActivity", "ButtonListActivity", "ButtonListActivity10", "ButtonListActivity2",
            "ButtonListActivity22", "ButtonListActivity3", "ButtonListActivity32", "ButtonListActivity4",
            "ButtonListActivity42", "ButtonListActivity5", "ButtonListActivity6", "ButtonListActivity7",
            "ButtonListActivity8", "ButtonListActivity9", "ButtonsActivity01", "ButtonsActivity02",
            "ButtonsActivity03", "ButtonsActivity04", "ButtonsActivity05", "FifthButtonListActivity",
            "FirstButtonListActivity", "FiveButtonsActivity1", "FiveButtonsActivity2", "FiveButtonsActivity3",
            "FiveButtonsActivity4", "FiveButtonsActivity5", "FiveButtonsActivity6", "FiveButtonsActivity7",
            "FiveButtonsActivity8", "FiveButtonsActivity9", "FourthButtonListActivity", "SecondButtonListActivity",
            "SixthButtonListActivity", "ThirdButtonListActivity"};
    /**
     * Each of these screens needs editText and imageButton, and tapping the button must start an
     * ACTION_WEB_SEARCH intent.
     */
    private static final String[] SEARCHES = {
            "EighthSearchActivity", "EleventhSearchActivity", "FifthSearchActivity", "FirstSearchActivity",
            "FourthSearchActivity", "NinthSearchActivity", "SearchActivity", "SearchActivity01",
            "SearchActivity02", "SearchActivity03", "SearchActivity04", "SearchActivity05",
            "SearchActivity06", "SearchActivity07", "SearchWebActivity", "SearchWebSecondActivity",
            "SecondSearchActivity", "SeventhSearchActivity", "SixthSearchActivity", "TenthSearchActivity",
            "ThirdSearchActivity", "TwelfthSearchActivity", "WebSearchActivity", "WebSearchActivity1",
            "WebSearchActivity10", "WebSearchActivity102", "WebSearchActivity11", "WebSearchActivity112",
            "WebSearchActivity12", "WebSearchActivity13", "WebSearchActivity2", "WebSearchActivity22",
            "WebSearchActivity23", "WebSearchActivity3", "WebSearchActivity32", "WebSearchActivity4",
            "WebSearchActivity42", "WebSearchActivity5", "WebSearchActivity52", "WebSearchActivity53",
            "WebSearchActivity6", "WebSearchActivity62", "WebSearchActivity63", "WebSearchActivity7",
            "WebSearchActivity72", "WebSearchActivity8", "WebSearchActivity82", "WebSearchActivity83",
            "WebSearchActivity9", "WebSearchOneActivity", "WebSearchThreeActivity", "WebSearchTwoActivity"};
    /**
     * These screens are only checked to open with a content view.
     */
    private static final String[] LAYOUT_ONLY = {
            "BlankActivity", "BlankActivity1", "BlankActivity2", "BlankActivity22",
            "BlankActivity3", "EditTextActivity", "EditTextsActivity", "EditTextsActivity2",
            "EmptyActivity01", "EmptyActivity02", "EmptyActivity03", "MaskedFieldsActivity",
            "MaskedFieldsActivity01", "MaskedFieldsActivity02", "MaskedFieldsActivity03", "MaskedFieldsActivity04",
            "MaskedFieldsActivity05", "MaskedFieldsActivity06", "MaskedFieldsActivity07", "MaskedFieldsActivity08",
            "MaskedFieldsActivity09", "MaskedFieldsActivity2", "MaskedFieldsActivity3", "MaskedFieldsActivity4",
            "MaskedFieldsActivity5", "PasswordMaskActivity", "PlainLayoutActivity", "PlainLayoutActivity2",
            "PlainLayoutActivity3", "PlainLayoutActivity4"};

    /**
     * The cast is unchecked because Class.forName returns Class<?>, so a class that is not an
     * Activity gets past it and fails later, inside setupActivity.
     */
    @SuppressWarnings("unchecked")
    private static Activity open(String name) throws ClassNotFoundException {
        Class<? extends Activity> c = (Class<? extends Activity>) Class.forName("com.example.webtools." + name);
        // The activity is run up to resumed and visible before it is returned.
        return Robolectric.setupActivity(c);
    }

    @Test
    public void buttonListsShowTheirFiveButtons() throws Exception {
        for (String name : BUTTON_LISTS) {
            LinearLayout layout = open(name).findViewById(R.id.layoutLinearLast);
            assertEquals(name, 5, layout.getChildCount());
            for (int i = 0; i < 5; i++) {
                // A child that is not a Button throws ClassCastException, which fails the test
                // just as a wrong count would.
                Button b = (Button) layout.getChildAt(i);
                assertEquals(name, LinearLayout.LayoutParams.MATCH_PARENT, b.getLayoutParams().width);
            }
        }
    }

    @Test
    public void searchesStartAWebSearchWithTheTypedText() throws Exception {
        for (String name : SEARCHES) {
            // The empty query checks that an empty field still starts the search and passes "" as
            // the QUERY extra.
            for (String query : new String[]{"radio stations", ""}) {
                // Each query gets a new activity, so the next started intent is the one produced
                // by this tap.
                Activity a = open(name);
                ((EditText) a.findViewById(R.id.editText)).setText(query);
                a.findViewById(R.id.imageButton).performClick();
                Intent started = shadowOf(a).getNextStartedActivity();
                assertEquals(name, Intent.ACTION_WEB_SEARCH, started.getAction());
                assertEquals(name, query, started.getStringExtra(SearchManager.QUERY));
            }
        }
    }

    @Test
    public void layoutOnlyScreensOpen() throws Exception {
        for (String name : LAYOUT_ONLY) {
            // Finding android.R.id.content shows the window's content frame was installed during
            // setup.
            assertNotNull(name, open(name).getWindow().getDecorView().findViewById(android.R.id.content));
        }
    }
}
