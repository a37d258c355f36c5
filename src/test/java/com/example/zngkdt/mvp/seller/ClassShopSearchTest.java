/*
 * Tests the in-shop search screen of sellerContainer, opened for shop S1 through the "data" extra.
 * A search starts ProductSearchResultATY with the word and the shop's ID, and the word is kept in
 * a history list that shows up when the screen resumes. Bad words are refused, and an empty box
 * turns the button into a cancel that closes the screen. Each test gets its own activity, built in
 * openTheShop and torn down in closeTheShop.
 */
package com.example.zngkdt.mvp.seller;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.example.zngkdt.AppTest;
import com.example.zngkdt.R;
import com.example.zngkdt.mvp.productlist.ProductSearchResultATY;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ClassShopSearchTest extends AppTest {

    private ActivityController<sellerContainer> shop;
    private sellerContainer screen;

    @Before
    public void openTheShop() {
        shop = Robolectric.buildActivity(sellerContainer.class,
                new Intent(RuntimeEnvironment.getApplication(), sellerContainer.class).putExtra("data", "S1")).setup();
        screen = shop.get();
    }

    @After
    public void closeTheShop() {
        shop.pause().stop().destroy();
    }

    /**
     * Returns the intent of the next started activity, or null when the click started none; that
     * null is how a refused word is detected.
     */
    private Intent search(String word) {
        ((EditText) screen.findViewById(R.id.class_shop_search_edit)).setText(word);
        screen.findViewById(R.id.class_shop_search_essue).performClick();
        return shadowOf(screen).getNextStartedActivity();
    }

    private ListView history() {
        // The list is read after a pause and resume, so it shows the history as it stands when the
        // user comes back to the screen, not as it was at setup.
        shop.pause().resume();
        return (ListView) screen.findViewById(R.id.class_shop_search_lv);
    }

    @Test
    public void aSearchGoesOutWithTheShopAndIsInTheHistoryOnReturn() {
        assertEquals(View.VISIBLE, screen.findViewById(R.id.class_shop_search_no_history).getVisibility());
        Intent result = search("电钻");
        assertEquals(ProductSearchResultATY.class.getName(), result.getComponent().getClassName());
        assertEquals("电钻", result.getStringExtra("data"));
        assertEquals("S1", result.getStringExtra("businessID"));

        ListView history = history();
        assertEquals(1, history.getAdapter().getCount());
        assertEquals(View.GONE, screen.findViewById(R.id.class_shop_search_no_history).getVisibility());
        // Clicking a saved word repeats the search with that word.
        history.performItemClick(history.getAdapter().getView(0, null, history), 0, 0);
        assertEquals("电钻", shadowOf(screen).getNextStartedActivity().getStringExtra("data"));
    }

    @Test
    public void aBadWordIsRefusedAndAnEmptyBoxCancels() {
        assertNull(search("@#!"));
        assertEquals("抱歉,搜索内容只能为字母数字或汉字", ShadowToast.getTextOfLatestToast());
        assertEquals(0, history().getAdapter().getCount());
        // With an empty box the button reads 取消, and a click finishes the screen instead of
        // searching.
        search("");
        assertEquals("取消", ((TextView) screen.findViewById(R.id.class_shop_search_essue)).getText().toString());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void theHistoryKeepsTheTenNewestAndDeleteAllEmptiesIt() {
        // Eleven searches, w0 to w10, against a limit of ten: the oldest, w0, drops out and the
        // newest, w10, comes first.
        for (int i = 0; i <= 10; i++) {
            search("w" + i);
        }
        ListView history = history();
        assertEquals(10, history.getAdapter().getCount());
        assertEquals("w10", history.getAdapter().getItem(0));
        assertEquals("w1", history.getAdapter().getItem(9));

        screen.findViewById(R.id.class_shop_search_delete_all).performClick();
        assertEquals(0, history.getAdapter().getCount());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.class_shop_search_no_history).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.class_shop_search_delete_all).getVisibility());
        // Reloading the list through another pause and resume shows the deletion outlives a
        // resume, not only the adapter in view.
        assertEquals(0, history().getAdapter().getCount());
    }
}
