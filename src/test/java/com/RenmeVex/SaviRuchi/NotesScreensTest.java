/*
 * Walks the three list screens over NOTES filled from the served recipes: the category list shows
 * the distinct categories of one type, the title list shows one category's titles in id order, and
 * the detail page shows one recipe. Each screen is built from the intent the previous screen
 * started, so recipePage chains the real hand-offs instead of building extras by hand. The last
 * test checks DBAdapter's MAX(id) query directly, on an empty table and on a filled one.
 */
package com.RenmeVex.SaviRuchi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The category list, the title list and the recipe page over the stand-in's recipes, stored. */
@RunWith(RobolectricTestRunner.class)
public class NotesScreensTest {

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setup runs the whole start lifecycle, so the screen's queries have already filled its
        // list when this returns.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static List<String> items(Activity screen) {
        // All three list screens use this same list id, so items and click serve each of them.
        ListView list = screen.findViewById(R.id.listViewCategory);
        List<String> items = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // The cast expects each adapter item to be a String; any other item type would throw
            // ClassCastException here.
            items.add((String) list.getAdapter().getItem(i));
        }
        return items;
    }

    private static Intent click(Activity screen, int position) {
        ListView list = screen.findViewById(R.id.listViewCategory);
        // The click goes through the list's item click listener; the intent that the screen
        // started is then read back.
        shadowOf(list).performItemClick(position);
        return shadowOf(screen).getNextStartedActivity();
    }

    /** Veg, the category ತಿಂಡಿ, then its second title, as the user taps them. */
    private static NotesDetailsByTitleIDActivity recipePage() throws Exception {
        Host.store(Host.served().length());
        Intent categories = new Intent().putExtra("category_name", "ಸಸ್ಯಾಹಾರ");
        // Position 0 on the veg category list is ತಿಂಡಿ, first of its categories in sorted order.
        Intent titles = click(open(NotesCategoryActivity.class, categories), 0);
        // Position 1 on that title list is the category's second recipe by id, ಅವಲಕ್ಕಿ ಒಗ್ಗರಣೆ,
        // whose title_id is 3.
        return open(NotesDetailsByTitleIDActivity.class, click(open(NotesTitleListCategoryActivity.class, titles), 1));
    }

    @Test
    public void categoryListShowsTheCategoriesOfItsType() throws Exception {
        Host.store(Host.served().length());

        NotesCategoryActivity screen = open(NotesCategoryActivity.class, new Intent().putExtra("category_name", "ಸಸ್ಯಾಹಾರ"));

        // The query returns categories distinct and sorted by name, not in file order.
        assertEquals(Arrays.asList("ತಿಂಡಿ", "ಸಾರು", "ಸಿಹಿ"), items(screen));
        Intent intent = click(screen, 1);
        assertEquals(NotesTitleListCategoryActivity.class.getName(), intent.getComponent().getClassName());
        // Here the extra named category_name carries a category, while on the way in it carried a
        // type.
        assertEquals("ಸಾರು", intent.getStringExtra("category_name"));
    }

    @Test
    public void emptyCategoryListAsksToSwitchOnTheInternet() {
        // Nothing is stored in this test, so the English type has no categories.
        open(NotesCategoryActivity.class, new Intent().putExtra("category_name", "English"));

        assertEquals(2, ShadowToast.shownToastCount());
        assertTrue(ShadowToast.getTextOfLatestToast().contains("Switch on INTERNET and then OPEN APP."));
    }

    @Test
    public void titleListShowsTheTitlesOfItsCategory() throws Exception {
        Host.store(Host.served().length());

        NotesTitleListCategoryActivity screen =
                open(NotesTitleListCategoryActivity.class, new Intent().putExtra("category_name", "ತಿಂಡಿ"));

        // Titles come in id order, which is file order because store inserts in file order.
        assertEquals(Arrays.asList("ರವೆ ಇಡ್ಲಿ", "ಅವಲಕ್ಕಿ ಒಗ್ಗರಣೆ"), items(screen));
        Intent intent = click(screen, 1);
        assertEquals(NotesDetailsByTitleIDActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("ತಿಂಡಿ", intent.getStringExtra("category_name"));
        assertEquals("ಅವಲಕ್ಕಿ ಒಗ್ಗರಣೆ", intent.getStringExtra("sub_category_name"));
        // title_id is the NOTES row id: this is the third stored recipe, so ids starting at 1 give
        // 3.
        assertEquals(3, intent.getExtras().getInt("title_id"));
    }

    @Test
    public void recipePageShowsTheTappedRecipe() throws Exception {
        // Index 2 is the third served recipe, id 3 in NOTES, the same one recipePage opens.
        JSONObject recipe = Host.served().getJSONObject(2);

        NotesDetailsByTitleIDActivity page = recipePage();

        // The page formats its texts: the header joins category and title with " : ", the title
        // gets a "1." prefix and the description a leading newline, while the how-to-make text is
        // shown unchanged.
        assertEquals("ತಿಂಡಿ : ಅವಲಕ್ಕಿ ಒಗ್ಗರಣೆ", ((TextView) page.findViewById(R.id.textViewHeader)).getText().toString());
        assertEquals("1.ಅವಲಕ್ಕಿ ಒಗ್ಗರಣೆ", ((TextView) page.findViewById(R.id.textViewTitle)).getText().toString());
        assertEquals("\n" + recipe.getString("desc"), ((TextView) page.findViewById(R.id.textViewDesc)).getText().toString());
        assertEquals(recipe.getString("howtomake"), ((TextView) page.findViewById(R.id.textViewHowTo)).getText().toString());
    }

    @Test
    public void shareSendsTheAppTextOnce() throws Exception {
        NotesDetailsByTitleIDActivity page = recipePage();

        page.findViewById(R.id.buttonFinishTest).performClick();

        Intent share = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals(NotesDetailsByTitleIDActivity.c_share_app, share.getStringExtra(Intent.EXTRA_TEXT));
        assertTrue(share.getStringExtra(Intent.EXTRA_SUBJECT).startsWith("ಸವಿರುಚಿ"));
        // The share button disables itself after one press, so a second tap cannot send again.
        assertFalse(page.findViewById(R.id.buttonFinishTest).isEnabled());
    }

    @Test
    public void backClosesTheRecipePage() throws Exception {
        NotesDetailsByTitleIDActivity page = recipePage();

        page.onBackPressed();

        assertTrue(page.isFinishing());
    }

    @Test
    public void lastRecordIdIsNullUntilARecipeIsStored() throws Exception {
        DBAdapter dbAdapter = new DBAdapter(RuntimeEnvironment.getApplication()).open();
        Cursor empty = dbAdapter.fetchLastRecordCountNotesDB();
        // MAX over an empty table still yields one row, so moveToFirst succeeds and only isNull
        // tells that the table is empty.
        assertTrue(empty.moveToFirst());
        assertTrue(empty.isNull(0));
        dbAdapter.close();

        Host.store(2);

        Cursor last = new DBAdapter(RuntimeEnvironment.getApplication()).open().fetchLastRecordCountNotesDB();
        assertTrue(last.moveToFirst());
        // Two inserts into a fresh table get ids 1 and 2, so the maximum is 2.
        assertEquals(2, last.getInt(0));
    }
}
