/*
 * Opens the product detail screen for a product and shop, then checks what it shows and where its
 * controls lead. Covered are the tab bar switching web views and pager pages, the SKU popup and
 * join-cart button raising the cart badge, and the pull-up gesture between the upper part and the
 * detail part. The tips popup, the shop link and an off-sale product are also tested. detail()
 * waits until the product name is filled, badge() reads the cart count, and popup() asserts the
 * latest popup is showing before looking inside it. Main-looper idles let posted work run before
 * each assertion.
 */
package com.example.zngkdt.mvp.productdetail;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import com.example.zngkdt.AppTest;
import com.example.zngkdt.R;
import com.example.zngkdt.framework.tools.factory.ApiFactory;
import com.example.zngkdt.framework.tools.push.view.PushWebView;
import com.example.zngkdt.framework.tools.weight.detailscrollview.ScrollViewContainer;
import com.example.zngkdt.mvp.car.CarATY;
import com.example.zngkdt.mvp.productlist.model.queryGoodsArray;
import com.example.zngkdt.mvp.seller.sellerContainer;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ProductDetailTest extends AppTest {

    private static ProductDetailATY detail(String productNO, String shopID) {
        Bundle extras = new Bundle();
        // The screen is given only productNO and businessID, deserialized from a small JSON object
        // into queryGoodsArray.
        extras.putSerializable("queryGoodsArray", new Gson().fromJson(
                "{\"productNO\":\"" + productNO + "\",\"businessID\":\"" + shopID + "\"}", queryGoodsArray.class));
        ProductDetailATY screen = open(ProductDetailATY.class, extras);
        // A non-empty product name is the signal that loading is done.
        waitFor(() -> text(screen, R.id.product_detail_product_layout_productName).length() > 0);
        return screen;
    }

    private static String text(ProductDetailATY screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static int badge(ProductDetailATY screen) {
        TextView car = screen.getCar();
        // A hidden badge counts as 0, so before/after differences still hold when the cart starts
        // empty.
        return car.getVisibility() == View.VISIBLE ? Integer.parseInt(car.getText().toString()) : 0;
    }

    private static View popup(int id) {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        return popup.getContentView().findViewById(id);
    }

    @Test
    public void showsTheProductItsPagesAndJoinsTheCartWithTheChosenQuantity() {
        ProductDetailATY screen = detail("P1001", "S1");
        assertEquals("¥199.00", text(screen, R.id.product_detail_product_layout_makePrice));
        assertEquals("1/1", text(screen, R.id.product_detail_product_layout_count_page));
        WebView web1 = (WebView) screen.findViewById(R.id.product_detail_product_layout_bottom_web1);
        WebView web2 = (WebView) screen.findViewById(R.id.product_detail_product_layout_bottom_web2);
        // web1 carries the description text and web2 the spec table as HTML.
        assertTrue(shadowOf(web1).getLastLoadDataWithBaseURL().data.contains("500W 家用冲击钻"));
        assertTrue(shadowOf(web2).getLastLoadDataWithBaseURL().data.contains("<td>功率</td><td>500W</td>"));

        screen.findViewById(R.id.product_detail_container_layout_tab4).performClick();
        assertEquals(View.GONE, web1.getVisibility());
        assertEquals(View.VISIBLE, web2.getVisibility());
        // The chosen tab's second child is shown, while tab3's is INVISIBLE rather than GONE.
        assertEquals(View.VISIBLE, screen.getTab4().getChildAt(1).getVisibility());
        assertEquals(View.INVISIBLE, screen.getTab3().getChildAt(1).getVisibility());
        screen.findViewById(R.id.product_detail_container_layout_tab2).performClick();
        // Tab 2 moves the pager to page 1, whose own web view carries the same description.
        assertEquals(1, screen.getViewPager().getCurrentItem());
        WebView second = (WebView) screen.findViewById(R.id.product_detail_detail_layout_web);
        assertTrue(shadowOf(second).getLastLoadDataWithBaseURL().data.contains("500W 家用冲击钻"));
        assertEquals(View.VISIBLE, screen.getTab2().getChildAt(1).getVisibility());

        int before = badge(screen);
        screen.findViewById(R.id.product_detail_product_layout_choice_sku).performClick();
        // A single plus tap before confirming makes the badge rise by 2.
        popup(R.id.product_detail_choice_layout_plus).performClick();
        popup(R.id.product_detail_choice_layout_sure).performClick();
        waitFor(() -> badge(screen) == before + 2);

        AlertDialog reminder = ShadowAlertDialog.getLatestAlertDialog();
        reminder.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs the work the positive button posted; after it the screen is finishing and
        // the cart screen has been started.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.isFinishing());
        assertEquals(CarATY.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void pullingUpShowsTheDetailPartAndBackToTopReturns() {
        ProductDetailATY screen = detail("P1001", "S1");
        ScrollViewContainer container = (ScrollViewContainer) screen.findViewById(R.id.product_detail_product_layout_scrollView);
        ScrollView upper = (ScrollView) container.getChildAt(0);
        // An oversized value clamps the upper ScrollView to its bottom, the position from which
        // the pull-up is made.
        upper.scrollTo(0, 100000);
        long t = SystemClock.uptimeMillis();
        // The gesture presses down at 80% of the height, then moves and lifts half the height
        // higher, with every event stamped at the same time t.
        float y = container.getHeight() * 0.8f;
        for (int i = 0; i < 3; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 1 ? MotionEvent.ACTION_MOVE : MotionEvent.ACTION_UP;
            container.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 10, i == 0 ? y : y - container.getHeight() / 2f, 0));
        }
        shadowOf(Looper.getMainLooper()).idle();
        // The upper part's top now sits a full container height above, so the detail part fills
        // the view.
        assertEquals(-container.getHeight(), upper.getTop());
        assertEquals(View.VISIBLE, screen.getWebTitle().getVisibility());

        screen.findViewById(R.id.product_detail_product_layout_bottom_back_to_top).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Back to top restores the upper part to 0 and scrolls it back to its start.
        assertEquals(0, upper.getTop());
        assertEquals(0, upper.getScrollY());
    }

    @Test
    public void friendshipTipsOpenTheAfterSalePageAndTheShopOpens() {
        ProductDetailATY screen = detail("P1003", "S2");
        screen.findViewById(R.id.product_detail_product_layout_Friendship_tips).performClick();
        popup(R.id.product_detail_friendship_tips_layout_aftersale).performClick();
        Intent page = shadowOf(screen).getNextStartedActivity();
        assertEquals(PushWebView.class.getName(), page.getComponent().getClassName());
        // The after-sale URL comes from ApiFactory's "aftersaleurl" entry, and the page title
        // travels in the "isOpen" extra.
        assertEquals(ApiFactory.getAPI("aftersaleurl"), page.getStringExtra("url"));
        assertEquals("平台售后服务说明", page.getStringExtra("isOpen"));
        // The started PushWebView is built from that intent to check that it shows the title and
        // loads the URL.
        PushWebView web = Robolectric.buildActivity(PushWebView.class, page).setup().get();
        assertEquals("平台售后服务说明", ((TextView) web.findViewById(R.id.title_text)).getText().toString());
        assertEquals(page.getStringExtra("url"), shadowOf((WebView) web.findViewById(R.id.push_web_view_layout_web)).getLastLoadedUrl());

        screen.findViewById(R.id.product_detail_layout_top_go_shop).performClick();
        Intent shop = shadowOf(screen).getNextStartedActivity();
        assertEquals(sellerContainer.class.getName(), shop.getComponent().getClassName());
        // The shop button passes the product's shop ID, S2 here, under "data".
        assertEquals("S2", shop.getStringExtra("data"));
    }

    @Test
    public void anOffSaleProductRefusesToJoinTheCart() {
        ProductDetailATY screen = detail("P1006", "S2");
        assertEquals("商品已下架", text(screen, R.id.product_detail_product_layout_product_status));
        screen.findViewById(R.id.product_detail_container_layout_join_car).performClick();
        assertEquals("商品已下架", ShadowToast.getTextOfLatestToast());
        // Settling lets any pending request finish before the first stored user's cart is searched
        // for P1006.
        settle();
        assertFalse(server.data.getAsJsonArray("users").get(0).getAsJsonObject().get("cart").toString().contains("P1006"));
    }

    @Test
    public void twoJoinsSumTheCountAndACancelledReminderStaysAway() {
        ProductDetailATY screen = detail("P1002", "S1");
        int before = badge(screen);
        screen.findViewById(R.id.product_detail_container_layout_join_car).performClick();
        waitFor(() -> badge(screen) == before + 1);
        AlertDialog reminder = ShadowAlertDialog.getLatestAlertDialog();
        // The first reminder is cancelled; a second join must then reach +2 with no reminder
        // showing and the screen still open.
        reminder.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        screen.findViewById(R.id.product_detail_container_layout_join_car).performClick();
        waitFor(() -> badge(screen) == before + 2);
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertFalse(screen.isFinishing());
    }
}
