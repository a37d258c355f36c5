/*
 * Exercises the order list screen: each row's status text and button set, the cancel and
 * confirm-receipt actions with their confirmation dialogs, and where the pay button leads. The
 * helpers lay the list out again on every read, so rows show their latest binding. A row's buttons
 * are encoded as a 0/1 string in BUTTONS order. The server's stored orderStatus is read back to
 * check that an action reached it.
 */
package com.example.zngkdt.mvp.order;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.example.zngkdt.AppTest;
import com.example.zngkdt.R;
import com.example.zngkdt.mvp.pay.ordinarypay.OrderSubmitSuccessATY;
import com.example.zngkdt.mvp.pay.ordinarypay.OrderSubmitSuccessOtherPayATY;
import com.example.zngkdt.mvp.pay.ordinarypay.model.saveOrderInfoJson;
import com.google.gson.JsonElement;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class AllOrderTest extends AppTest {

    /**
     * Fixed order behind the buttons() strings: cancel, pay, online, refund, logist, getgood,
     * getmoney, again. So "00000001" means only the last button shows.
     */
    private static final int[] BUTTONS = {R.id.item_all_order_layout_cancel, R.id.item_all_order_layout_pay,
            R.id.item_all_order_layout_online, R.id.item_all_order_layout_refund, R.id.item_all_order_layout_logist,
            R.id.item_all_order_layout_getgood, R.id.item_all_order_layout_getmoney, R.id.item_all_order_layout_again};

    /** The row of the order at list position i (the refresh header is at 0), all rows laid out. */
    private static View row(AllOrderATY screen, int i) {
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.list_layout_lv);
        // An exact 20000-pixel height makes the RecyclerView bind every row, not just those that
        // would fit a screen, so getChildAt can reach any order. Redoing the layout on each call
        // picks up rows rebound after an update.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 20000);
        return list.getChildAt(i + 1);
    }

    private static String status(AllOrderATY screen, int i) {
        return ((TextView) row(screen, i).findViewById(R.id.item_all_order_layout_status)).getText().toString();
    }

    /** Which of the row's buttons show, as 0/1 in the order of BUTTONS. */
    private static String buttons(AllOrderATY screen, int i) {
        StringBuilder shown = new StringBuilder();
        for (int id : BUTTONS) {
            // row() is called again for each button, so each of the eight checks sees a fresh
            // layout.
            shown.append(row(screen, i).findViewById(id).getVisibility() == View.VISIBLE ? 1 : 0);
        }
        return shown.toString();
    }

    private static void confirm() {
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /**
     * Scans the server's orders for a matching orderNO and returns its orderStatus, or null when
     * none matches.
     */
    private static String stored(String orderNO) {
        for (JsonElement order : server.data.getAsJsonArray("orders")) {
            if (order.getAsJsonObject().get("orderNO").getAsString().equals(orderNO)) {
                return order.getAsJsonObject().get("orderStatus").getAsString();
            }
        }
        return null;
    }

    @Test
    public void aConfirmedCancelChangesThatRowOnly() {
        AllOrderATY screen = open(AllOrderATY.class, null);
        assertEquals("待付款", status(screen, 2));
        row(screen, 2).findViewById(R.id.item_all_order_layout_cancel).performClick();
        confirm();
        // The new status is polled for rather than read at once, since the row changes only once
        // the action completes.
        waitFor(() -> status(screen, 2).equals("已取消"));
        assertEquals("00000001", buttons(screen, 2));
        // The neighbouring row keeps its awaiting-payment status, showing that only the tapped row
        // was rebound.
        assertEquals("待付款", status(screen, 1));
        assertEquals("5", stored("DD20240000"));
    }

    @Test
    public void confirmingReceiptRefreshesTheRowStampedInTheEvent() {
        AllOrderATY screen = open(AllOrderATY.class, null);
        row(screen, 4).findViewById(R.id.item_all_order_layout_getgood).performClick();
        confirm();
        waitFor(() -> status(screen, 4).equals("已完成"));
        assertEquals("00001001", buttons(screen, 4));
        // Row 3 still reads awaiting shipment, so the refresh touched row 4 alone.
        assertEquals("待发货", status(screen, 3));
        assertEquals("4", stored("DD20240004"));
    }

    @Test
    public void goPayCountsKindsAndPiecesAndOpensTheScreenOfThePaymentType() {
        AllOrderATY screen = open(AllOrderATY.class, null);
        row(screen, 0).findViewById(R.id.item_all_order_layout_pay).performClick();
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(OrderSubmitSuccessATY.class.getName(), intent.getComponent().getClassName());
        saveOrderInfoJson json = (saveOrderInfoJson) intent.getExtras().getSerializable("data");
        assertEquals("2", json.getData().getType());
        assertEquals("5", json.getData().getNumber());
        assertEquals("885.0", json.getData().getTotalPrice());
        // The second awaiting-payment row takes the other payment route and opens a different
        // success screen.
        row(screen, 1).findViewById(R.id.item_all_order_layout_pay).performClick();
        assertEquals(OrderSubmitSuccessOtherPayATY.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void eachStatusShowsItsButtons() {
        AllOrderATY screen = open(AllOrderATY.class, null);
        // 待付款 online / other payment, 待发货, 已完成, 退款中
        assertEquals("11100000", buttons(screen, 0));
        assertEquals("11000000", buttons(screen, 1));
        assertEquals("00010000", buttons(screen, 3));
        // Decoded, row 5 shows logist plus again, and row 6 shows getmoney alone.
        assertEquals("00001001", buttons(screen, 5));
        assertEquals("00000010", buttons(screen, 6));
    }
}
