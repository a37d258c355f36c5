/*
 * Runs the product list screen for a class and type against the server's products. It checks the
 * listed prices under sorting, spec-bar filtering, the filter drawer and paged loading, plus where
 * row and search taps lead. Prices are read by laying the RecyclerView out tall enough to bind
 * every row, skipping the header at position 0 and the footer at the last position. settle()
 * follows taps so the reloaded list is in place before it is read. One test lowers the static
 * constact.pagerSize to 2 to force several pages, then puts it back to 10.
 */
package com.example.zngkdt.mvp.productlist;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.zngkdt.AppTest;
import com.example.zngkdt.R;
import com.example.zngkdt.framework.commentdata.constact;
import com.example.zngkdt.framework.tools.weight.listview.HorizontalListView;
import com.example.zngkdt.mvp.hotword.HotWordATY;
import com.example.zngkdt.mvp.productlist.model.queryGoodsArray;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ProductListTest extends AppTest {

    private static ProductListATY list(String classID, String typeID) {
        Bundle extras = new Bundle();
        extras.putString("classID", classID);
        extras.putString("brandID", "");
        extras.putString("name", "电钻");
        extras.putString("typeID", typeID);
        return open(ProductListATY.class, extras);
    }

    private static RecyclerView rows(ProductListATY screen) {
        return (RecyclerView) screen.findViewById(R.id.product_list_layout_lv);
    }

    /** The prices of the listed rows, in order (the header and footer left out). */
    private static List<String> prices(ProductListATY screen) {
        RecyclerView rows = rows(screen);
        // An exact 5000-pixel height lets every row bind; findViewByPosition returns null for
        // positions that were not laid out.
        lay(rows, 5000);
        List<String> prices = new ArrayList<>();
        // For 4 products the adapter counts 6: header at 0, rows at 1 to 4, footer at 5.
        for (int i = 1; i < rows.getAdapter().getItemCount() - 1; i++) {
            prices.add(((TextView) rows.getLayoutManager().findViewByPosition(i).findViewById(R.id.item_product_list_lowPrice)).getText().toString());
        }
        return prices;
    }

    private static void loadMore(ProductListATY screen) {
        // The list is laid out first so its last row is in place when the idle scroll state is
        // reported.
        prices(screen);
        rows(screen).onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        settle();
    }

    private static void lay(View view, int height) {
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, height);
    }

    private static void tap(ProductListATY screen, int id) {
        screen.findViewById(id).performClick();
        settle();
    }

    @Test
    public void listsTheTypeCheapestFirstOpensADetailAndTheSearchPage() {
        ProductListATY screen = list("C1", "T1");
        // A second screen for another class is opened alongside; the first screen's title and
        // prices must stay unaffected by it.
        list("C9", "");
        assertEquals("电钻", ((TextView) screen.findViewById(R.id.product_list_layout_edit)).getText().toString());
        assertEquals(Arrays.asList("￥199.00", "￥259.00", "￥289.00", "￥399.00"), prices(screen));
        // Position 2 is the second row, the 259.00 product, which must carry productNO P1002.
        rows(screen).getLayoutManager().findViewByPosition(2).performClick();
        queryGoodsArray goods = (queryGoodsArray) shadowOf(screen).getNextStartedActivity().getSerializableExtra("queryGoodsArray");
        assertEquals("P1002", goods.getProductNO());
        tap(screen, R.id.product_list_layout_edit);
        assertEquals(HotWordATY.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void repeatedTapsSwitchTheSortOrder() {
        ProductListATY screen = list("C1", "T1");
        // Traced through the taps: tab3 first lists highest first, tab2 then lists lowest first,
        // tab2 again reverses that, and tab3 again returns to lowest first.
        tap(screen, R.id.product_list_layout_tab3_lin);
        assertEquals(Arrays.asList("￥399.00", "￥289.00", "￥259.00", "￥199.00"), prices(screen));
        tap(screen, R.id.product_list_layout_tab2);
        assertEquals(Arrays.asList("￥199.00", "￥259.00", "￥289.00", "￥399.00"), prices(screen));
        tap(screen, R.id.product_list_layout_tab2);
        assertEquals(Arrays.asList("￥399.00", "￥289.00", "￥259.00", "￥199.00"), prices(screen));
        tap(screen, R.id.product_list_layout_tab3_lin);
        assertEquals(Arrays.asList("￥199.00", "￥259.00", "￥289.00", "￥399.00"), prices(screen));
    }

    /** Ticks or unticks the value at row of the spec bar's column and confirms the popup. */
    private static void toggleSpec(ProductListATY screen, int column, int row) {
        HorizontalListView bar = (HorizontalListView) screen.findViewById(R.id.product_list_layout_screen_hlv);
        bar.performItemClick(bar.getChildAt(column), column, 0);
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(pop.isShowing());
        RecyclerView grid = (RecyclerView) pop.getContentView().findViewById(R.id.product_list_show_screen_pop_layout_gv);
        // The popup grid is laid out 800 high so the row at the given position can be found before
        // it is clicked.
        lay(grid, 800);
        grid.getLayoutManager().findViewByPosition(row).performClick();
        pop.getContentView().findViewById(R.id.product_list_show_screen_pop_layout_essue).performClick();
        settle();
    }

    @Test
    public void aTickedSpecValueNarrowsTheListAndUntickingRestoresIt() {
        ProductListATY screen = list("C1", "T1");
        assertEquals(View.VISIBLE, screen.findViewById(R.id.product_list_layout_screen).getVisibility());
        toggleSpec(screen, 0, 0);
        // Ticking column 0's first value leaves the 199.00 and 289.00 products, and the bar's
        // first column then reads 220V.
        assertEquals(Arrays.asList("￥199.00", "￥289.00"), prices(screen));
        HorizontalListView bar = (HorizontalListView) screen.findViewById(R.id.product_list_layout_screen_hlv);
        bar.layout(0, 0, 480, 100);
        assertEquals("220V", ((TextView) bar.getChildAt(0).findViewById(R.id.item_product_list_screen_top_layout_param)).getText().toString());
        // A tick on a fresh second screen must not carry over, so unticking on the first screen
        // restores all 4 rows.
        toggleSpec(list("C1", "T1"), 0, 0);
        toggleSpec(screen, 0, 0);
        assertEquals(4, prices(screen).size());
    }

    @Test
    public void theDrawerFiltersByBrandAndAttribute() {
        ProductListATY screen = list("C1", "T1");
        tap(screen, R.id.product_list_layout_tab4);
        // The first tap only toasts a wait message; the drawer's values are used after the second
        // tap.
        assertEquals("请稍后...", ShadowToast.getTextOfLatestToast());
        tap(screen, R.id.product_list_layout_tab4);
        ViewGroup values = (ViewGroup) screen.findViewById(R.id.screen_pager1_fragment_lin);
        // Child 0 is the 品牌 heading and child 2 the 恒达 checkbox; confirming that tick leaves
        // 289.00 and 399.00.
        assertEquals("品牌", ((TextView) values.getChildAt(0)).getText().toString());
        assertEquals("恒达", ((CheckBox) values.getChildAt(2)).getText().toString());
        values.getChildAt(2).performClick();
        tap(screen, R.id.screen_pager1_fragment_essue);
        assertEquals(Arrays.asList("￥289.00", "￥399.00"), prices(screen));
        values.getChildAt(2).performClick();
        // Moving the tick from child 2 to child 4 yields the other pair of products, and removing
        // it brings back all 4.
        values.getChildAt(4).performClick();
        tap(screen, R.id.screen_pager1_fragment_essue);
        assertEquals(Arrays.asList("￥199.00", "￥259.00"), prices(screen));
        values.getChildAt(4).performClick();
        tap(screen, R.id.screen_pager1_fragment_essue);
        assertEquals(4, prices(screen).size());
    }

    @Test
    public void noProductsOnPageOneShowsTheMessageAndNoneOnLoadMoreShowsTheEnd() {
        ProductListATY screen = list("C9", "");
        assertEquals("暂无数据", ShadowToast.getTextOfLatestToast());
        assertEquals(0, prices(screen).size());

        // A page size of 2 splits the 4 products over two full pages, so the third load returns
        // empty.
        constact.pagerSize = 2;
        screen = list("C1", "T1");
        RecyclerView rows = rows(screen);
        // a load-more that fails (the server asks for an update) asks for the same page again
        server.data.getAsJsonObject("version").addProperty("latest", 2);
        loadMore(screen);
        ShadowDialog.getLatestDialog().dismiss();
        server.data.getAsJsonObject("version").addProperty("latest", 1);
        // The retry fetches page 2 (rows 3 and 4), and the next load finds nothing, putting 没有更多了
        // in the footer at position 5.
        loadMore(screen);
        loadMore(screen);
        // Restored to 10 before the assertions, because the value is static and shared with other
        // tests.
        constact.pagerSize = 10;
        assertEquals("没有更多了", ((TextView) rows.getLayoutManager().findViewByPosition(5)).getText().toString());
        assertEquals(4, prices(screen).size());
    }
}
