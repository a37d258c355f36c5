/*
 * Tests the shop search results of SupplierListATY, opened with the search word in the "data"
 * extra. It covers the count line, whether a shop opens depending on its status, paging with
 * load-more and pull-to-refresh, and the empty result. The list is a RecyclerView whose adapter
 * counts a header at position 0 and a footer at the end besides the shops, so the first shop is
 * child 1. Paging is driven by scrollToEnd and pull, and the test server's data is changed between
 * steps.
 */
package com.example.zngkdt.mvp.supplier;

import android.os.Bundle;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.widget.TextView;

import com.example.zngkdt.AppTest;
import com.example.zngkdt.R;
import com.example.zngkdt.mvp.seller.sellerContainer;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class SupplierListTest extends AppTest {

    private static SupplierListATY search(String word) {
        Bundle extras = new Bundle();
        extras.putString("data", word);
        return open(SupplierListATY.class, extras);
    }

    private static RecyclerView list(SupplierListATY screen) {
        return (RecyclerView) screen.findViewById(R.id.supplier_list_layout_lv);
    }

    /**
     * Scrolls to the footer, then reports an idle scroll state by hand so the list's scroll
     * listener sees it come to rest at the end. The settle() after each step lets the scroll and
     * the request that follows run.
     */
    private static void scrollToEnd(RecyclerView list) {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        settle();
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        settle();
    }

    @Test
    public void findsShopsCountsThemAndOpensAnOpenShop() {
        SupplierListATY screen = search("力士");
        assertEquals("共找到 \"力士\" 相关的店铺2家", ((TextView) screen.findViewById(R.id.supplier_list_layout_shop_count)).getText().toString());
        // header, two shops, footer
        assertEquals(4, list(screen).getAdapter().getItemCount());
        // Child 1 is the first shop row, after the header.
        list(screen).getChildAt(1).findViewById(R.id.item_supplier_list_layout2_to_look).performClick();
        assertEquals(sellerContainer.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void restingAndStoppedShopsOnlyShowANotice() {
        SupplierListATY screen = search("安达");
        list(screen).getChildAt(1).findViewById(R.id.item_supplier_list_layout2_to_look).performClick();
        assertEquals("抱歉,安达劳保店 目前处于休息状态", ShadowToast.getTextOfLatestToast());
        list(screen).getChildAt(2).findViewById(R.id.item_supplier_list_layout2_to_look).performClick();
        assertEquals("抱歉,永康五金批发 目前处于停运状态", ShadowToast.getTextOfLatestToast());
        // Neither shop that is resting or stopped started an activity.
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void loadsMorePagesUntilTheServerHasNoMoreThenRefreshesFromPageOne() {
        SupplierListATY screen = search("恒达");
        RecyclerView list = list(screen);
        // 12 items = header + 10 shops of page 1 + footer.
        assertEquals(12, list.getAdapter().getItemCount());
        // a load-more that fails (the server asks for an update) asks for the same page again
        server.data.getAsJsonObject("version").addProperty("latest", 2);
        scrollToEnd(list);
        ShadowDialog.getLatestDialog().dismiss();
        // With the version back to 1, the next scroll gets page 2. The 16 items are the header, 14
        // shops and the footer, so page 2 held 4 shops.
        server.data.getAsJsonObject("version").addProperty("latest", 1);
        scrollToEnd(list);
        waitFor(() -> list.getAdapter().getItemCount() == 16);
        // After 14 shops the server has no more, and the footer at position 15 then reads 没有更多了.
        scrollToEnd(list);
        scrollToEnd(list);
        assertEquals("没有更多了", ((TextView) list.getLayoutManager().findViewByPosition(15)).getText().toString());

        list.scrollToPosition(0);
        settle();
        pull(list);
        // A pull at the top reloads page 1 alone, taking the list back to 12 items.
        waitFor(() -> list.getAdapter().getItemCount() == 12);
    }

    /** One slow drag down from the top of the list, released without a fling. */
    private static void pull(RecyclerView list) {
        // All three events share one down time. The move and the up come 3000 ms after it at y
        // 400, so the drag covers 390 pixels from y 10.
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 3000, MotionEvent.ACTION_MOVE, 10, 400, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 3000, MotionEvent.ACTION_UP, 10, 400, 0));
    }

    @Test
    public void nothingFoundShowsZeroAndTheServerMessage() {
        SupplierListATY screen = search("电锯");
        assertEquals("共找到 \"电锯\" 相关的店铺0家", ((TextView) screen.findViewById(R.id.supplier_list_layout_shop_count)).getText().toString());
        assertEquals("没有找到相关的店铺", ShadowToast.getTextOfLatestToast());
        // a pull on the short list refreshes page 1 and starts no load-more
        ShadowToast.reset();
        pull(list(screen));
        waitFor(() -> "没有找到相关的店铺".equals(ShadowToast.getTextOfLatestToast()));
        // With no shops the footer sits at position 1, right after the header, and still shows the
        // load-more prompt.
        assertEquals("上拉加载更多", ((TextView) list(screen).getLayoutManager().findViewByPosition(1)).getText().toString());
    }
}
