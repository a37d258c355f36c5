/*
 * Tests of the after-sale screens against the server's afterSales data. They cover the plan list's
 * cancel and deliver actions, checked both on screen and in the stored record, and the per-product
 * apply button of the service list. The helpers lay out a list fully before reading a row, read a
 * row's status label, and find a stored record by its number.
 */
package com.example.zngkdt.mvp.aftersaleservice;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.example.zngkdt.AppTest;
import com.example.zngkdt.R;
import com.example.zngkdt.mvp.aftersaleservice.model.afterqueryOrderListProducts;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AfterSaleServiceTest extends AppTest {

    /** Row i of a list (the refresh header is at 0), all rows laid out. */
    private static View row(RecyclerView list, int i) {
        // Measured on each call at 480 by 20000 pixels so every row is bound, and so that polls in
        // waitFor see rows rebound after a reload.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 20000);
        // For example, row(list, 0) returns child 1.
        return list.getChildAt(i + 1);
    }

    private static View plan(Activity screen, int i) {
        return row((RecyclerView) screen.findViewById(R.id.list_layout_lv), i);
    }

    private static String status(Activity screen, int i) {
        return ((TextView) plan(screen, i).findViewById(R.id.item_after_sale_plan_layout_status)).getText().toString();
    }

    private static AlertDialog dialog() {
        return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    }

    private static JsonObject stored(String afterSalesNO) {
        for (JsonElement afterSale : server.data.getAsJsonArray("afterSales")) {
            if (afterSale.getAsJsonObject().get("afterSalesNO").getAsString().equals(afterSalesNO)) {
                return afterSale.getAsJsonObject();
            }
        }
        // null when no stored record has that number.
        return null;
    }

    @Test
    public void aConfirmedCancelReloadsTheListWithTheNewStatus() {
        AfterSaleServicePlanATY screen = open(AfterSaleServicePlanATY.class, null);
        assertEquals("待审核", status(screen, 0));
        plan(screen, 0).findViewById(R.id.item_after_sale_plan_layout_cancel).performClick();
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The list reloads asynchronously, so the test waits for row 0 to show 已取消.
        waitFor(() -> status(screen, 0).equals("已取消"));
        assertEquals("售后已取消", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, plan(screen, 0).findViewById(R.id.item_after_sale_plan_layout_cancel).getVisibility());
        // The stored status code becomes "6" after the cancel.
        assertEquals("6", stored("SH20240004").get("status").getAsString());
    }

    @Test
    public void deliverGoodsSendsTheLogisticsOnlyWhileApproved() {
        AfterSaleServicePlanATY screen = open(AfterSaleServicePlanATY.class, null);
        // Row 0 has deliver hidden, while row 1's deliver button is clickable.
        assertEquals(View.GONE, plan(screen, 0).findViewById(R.id.item_after_sale_plan_layout_deliver).getVisibility());
        plan(screen, 1).findViewById(R.id.item_after_sale_plan_layout_deliver).performClick();
        // The dialog's custom view wraps a group whose first two children are the logistics
        // company and number fields.
        ViewGroup fields = (ViewGroup) ((ViewGroup) dialog().findViewById(android.R.id.custom)).getChildAt(0);
        ((EditText) fields.getChildAt(0)).setText("顺丰速运");
        ((EditText) fields.getChildAt(1)).setText("SF123");
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Waits for row 1 to show 已发货, then checks the stored logistics fields.
        waitFor(() -> status(screen, 1).equals("已发货"));
        assertEquals("SF123", stored("SH20240003").get("logisticsNumber").getAsString());
        assertEquals("顺丰速运", stored("SH20240003").get("logisticsName").getAsString());
    }

    @Test
    public void applyIsEnabledByTheAmountLeftAndOpensTheApplyForm() {
        AfterSaleServiceATY screen = open(AfterSaleServiceATY.class, null);
        RecyclerView products = (RecyclerView) row((RecyclerView) screen.findViewById(R.id.list_layout_lv), 0)
                .findViewById(R.id.item_after_sale_service_order_layout_lv);
        // Products 0 and 1 of the first order row: the first button must be disabled and the
        // second enabled.
        View none = products.getChildAt(0).findViewById(R.id.item_in_after_sale_service_layout_applyfor_aftersale);
        View two = products.getChildAt(1).findViewById(R.id.item_in_after_sale_service_layout_applyfor_aftersale);
        assertFalse(none.isEnabled());
        assertTrue(two.isEnabled());
        two.performClick();
        // getNextStartedActivity consumes the recorded intent, so it is read only once.
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(AfterSaleServiceApplyATY.class.getName(), intent.getComponent().getClassName());
        // The apply screen receives the product as a Serializable under data and the flag
        // isAllowReturn as a string.
        assertEquals("恒达角磨机", ((afterqueryOrderListProducts) intent.getExtras().getSerializable("data")).getProductName());
        assertEquals("1", intent.getExtras().getString("isAllowReturn"));
    }
}
