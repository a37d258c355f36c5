/*
 * Walks the checkout flow through WriteOrderATY. A cart built from the server's product data is
 * passed in, the payment and delivery pickers are opened from their rows, and their results are
 * fed back. The test then checks where the submit button leads and what happened to the server's
 * stock. Further tests cover the cash-on-delivery rule, remark validation, the province-only
 * dialog, the delivery company list and the other-payment summary screen. pick() is the shared
 * bridge: it starts a picker from the intent the order screen fired and returns the picker's
 * result only when the picker finishes.
 */
package com.example.zngkdt.mvp.pay.ordinarypay;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.example.zngkdt.AppTest;
import com.example.zngkdt.R;
import com.example.zngkdt.mvp.car.model.shoppingCartsearchProductListJson;
import com.example.zngkdt.mvp.deliveryaddress.CreateUpdateAddressATY;
import com.example.zngkdt.mvp.order.AllOrderATY;
import com.example.zngkdt.mvp.pay.ordinarypay.model.saveOrderInfoData;
import com.example.zngkdt.mvp.pay.ordinarypay.model.saveOrderInfoJson;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class CheckoutTest extends AppTest {

    /** A cart of "productNO:quantity" items, all checked, from the server's products. */
    static Bundle cart(String... lines) {
        // Each "productNO:quantity" line is matched against every stored product. A number with no
        // match adds nothing, and a repeated line adds the item twice.
        JsonArray items = new JsonArray();
        for (String line : lines) {
            String[] l = line.split(":");
            for (JsonElement p : server.data.getAsJsonArray("products")) {
                // Copied before editing so the added properties never reach server.data.
                JsonObject item = p.getAsJsonObject().deepCopy();
                if (item.get("productNO").getAsString().equals(l[0])) {
                    item.addProperty("quantity", l[1]);
                    // totalAmount is marketPrice times quantity in BigDecimal; for example, a
                    // marketPrice of 10.5 and quantity 2 give "21.0".
                    item.addProperty("totalAmount", item.get("marketPrice").getAsBigDecimal().multiply(new BigDecimal(l[1])).toString());
                    item.addProperty("innerIsCheck", true);
                    items.add(item);
                }
            }
        }
        Bundle bundle = new Bundle();
        // All items go into one productArray entry, so the whole cart forms a single group, in the
        // data/productArray/productData shape that shoppingCartsearchProductListJson is read from.
        bundle.putSerializable("data", new Gson().fromJson("{\"data\":{\"productArray\":[{\"productData\":" + items + "}]}}", shoppingCartsearchProductListJson.class));
        return bundle;
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Opens the picker that the row starts, lets pick() choose, and hands its result back. */
    static <T extends Activity> T pick(Activity writeOrder, int row, Class<T> picker, java.util.function.Consumer<T> pick) {
        writeOrder.findViewById(row).performClick();
        Intent started = shadowOf(writeOrder).getNextStartedActivity();
        // The picker is built from the exact intent the row started, so it receives the extras the
        // order screen set.
        T p = Robolectric.buildActivity(picker, started).setup().get();
        // The two pickers keep their lists under different ids; the wait ends once that list has
        // an adapter.
        waitFor(() -> ((ListView) p.findViewById(picker == ChoosePDATY.class ? R.id.choose_pd_layout_lv : R.id.choose_dp_layout_lv)).getAdapter() != null);
        pick.accept(p);
        // A result is passed back only if pick() made the picker finish. A picker that opens
        // another screen instead is returned as is, for the caller to inspect.
        if (p.isFinishing()) {
            shadowOf(writeOrder).receiveResult(started, shadowOf(p).getResultCode(), shadowOf(p).getResultIntent());
            settle();
        }
        return p;
    }

    static WriteOrderATY order(String pay, String company, String... cart) {
        WriteOrderATY a = open(WriteOrderATY.class, cart(cart));
        // The payment picker needs a row tap plus its sure button, while the delivery picker
        // finishes on the row tap alone.
        pick(a, R.id.write_order_layout_pay_lin, ChoosePDATY.class, p -> {
            tap(p.getPayWayContainer(), R.id.item_choose_pd_layout_name, pay);
            p.findViewById(R.id.choose_pd_layout_sure).performClick();
        });
        pick(a, R.id.write_order_layout_delivery_lin, ChooseDPATY.class, p -> tap(p.getLV(), R.id.item_choose_dp_layout_name, company));
        return a;
    }

    /** Taps the row whose name is name, both as a row click and as an item click of lv. */
    static void tap(ListView lv, int nameId, String name) {
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            // Rows are built fresh from the adapter and never attached to lv. Each match is
            // therefore clicked as a view and also reported as an item click, covering either kind
            // of listener. Every row carrying the name is tapped, not just the first.
            View row = lv.getAdapter().getView(i, null, lv);
            if (((TextView) row.findViewById(nameId)).getText().equals(name)) {
                row.performClick();
                lv.performItemClick(row, i, i);
            }
        }
    }

    /**
     * Reads the live stock of the first stored product; comparing a reading before and after
     * submitting shows what the order took.
     */
    static int stock() {
        return server.data.getAsJsonArray("products").get(0).getAsJsonObject().get("stock").getAsInt();
    }

    @Test
    public void writeOrderWithFreightSubmitsToSuccessScreen() {
        int stock = stock();
        WriteOrderATY a = order("在线支付", "顺丰速运", "P1001:2", "P1003:1");
        assertEquals("张三", text(a, R.id.write_order_layout_name));
        assertEquals(View.GONE, a.findViewById(R.id.write_order_layout_hint).getVisibility());
        assertEquals(2, ((ListView) a.findViewById(R.id.write_order_layout_lv)).getAdapter().getCount());
        // The bottom total includes 20 freight, so the goods themselves come to 877.
        assertEquals("￥897.00(含运费20)", text(a, R.id.write_order_layout_bottom_price));
        a.findViewById(R.id.write_order_layout_submit).performClick();
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(OrderSubmitSuccessATY.class.getName(), next.getComponent().getClassName());
        saveOrderInfoData data = ((saveOrderInfoJson) next.getSerializableExtra("data")).getData();
        assertEquals(897.0, Double.parseDouble(data.getTotalPrice()), 0.001);
        // Pieces add up as 2 of P1001 plus 1 of P1003, giving 3.
        assertEquals("3", data.getNumber());
        // The first stored product loses 2 stock, the quantity ordered of P1001.
        assertEquals(stock - 2, stock());
    }

    @Test
    public void otherPaymentWithoutFreightOpensOrderList() {
        WriteOrderATY a = order("银行转账", "中通快递", "P1001:1");
        assertEquals("￥259.00(不含运费)", text(a, R.id.write_order_layout_bottom_price));
        a.findViewById(R.id.write_order_layout_submit).performClick();
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals(AllOrderATY.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void cashOnDeliveryOnlyWhenEveryShopTakesIt() {
        ChoosePDATY p = pick(open(WriteOrderATY.class, cart("P1001:1")), R.id.write_order_layout_pay_lin, ChoosePDATY.class, c -> {
            tap(c.getPayWayContainer(), R.id.item_choose_pd_layout_name, "货到付款");
            c.findViewById(R.id.choose_pd_layout_sure).performClick();
        });
        // With the one-product cart, cash on delivery goes through and the picker finishes with
        // this result code.
        assertEquals(4, shadowOf(p).getResultCode());
        p = pick(open(WriteOrderATY.class, cart("P1001:1", "P1003:2")), R.id.write_order_layout_pay_lin, ChoosePDATY.class,
                c -> tap(c.getPayWayContainer(), R.id.item_choose_pd_layout_name, "货到付款"));
        DeliveryDetailedListATY list = Robolectric.buildActivity(DeliveryDetailedListATY.class, shadowOf(p).getNextStartedActivity()).setup().get();
        assertEquals("以下商品不支持货到付款:\n恒达冲击电钻 X2", text(list, R.id.text_page_layout_text));
    }

    @Test
    public void remarkRules() {
        WriteOrderATY a = order("在线支付", "顺丰速运", "P1001:1");
        ListView lv = a.findViewById(R.id.write_order_layout_lv);
        EditText remark = lv.getChildAt(0).findViewById(R.id.item_write_order_layout_remark);
        remark.setText("请尽快发货!");
        a.findViewById(R.id.write_order_layout_submit).performClick();
        // The exclamation mark in the remark is enough to trigger the special-character toast.
        assertEquals("存在特殊字符", ShadowToast.getTextOfLatestToast());
        // 23 repeated characters are refused with the length toast, while 22 plus a space submit,
        // so the two cases sit on either side of the limit.
        remark.setText(new String(new char[23]).replace("\0", "快"));
        a.findViewById(R.id.write_order_layout_submit).performClick();
        assertEquals("请填写小于45个字符的留言", ShadowToast.getTextOfLatestToast());
        remark.setText(new String(new char[22]).replace("\0", "快") + " ");
        a.findViewById(R.id.write_order_layout_submit).performClick();
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
    }

    @Test
    public void provinceRestrictionDialogOffersAddressChange() {
        WriteOrderATY a = open(WriteOrderATY.class, cart("P2001:1", "P1001:1"));
        // The dialog shows as soon as the screen opens with this cart, and its message names the
        // restricted product.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("您选购的商品只支持省内发货", shadowOf(dialog).getTitle().toString());
        assertEquals("安达劳保手套", shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        // The positive button leads to the address editor, which is started for a result.
        assertEquals(CreateUpdateAddressATY.class.getName(), shadowOf(a).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    static ChooseDPATY companies(String pay, String classID) {
        Bundle extras = new Bundle();
        extras.putString("pay", pay);
        extras.putString("classID", classID);
        // Area stays "P33" on every call; only the payment and class IDs vary between calls.
        extras.putString("area", "P33");
        ChooseDPATY p = open(ChooseDPATY.class, extras);
        waitFor(() -> p.getLV().getAdapter() != null);
        return p;
    }

    @Test
    public void sideBarShowsOnlyAboveTenLettersAndCodBlocksCompanies() {
        assertEquals(View.VISIBLE, companies("2", "C1").getSB().getVisibility());
        ChooseDPATY p = companies("1", "C2,C1");
        assertEquals(View.GONE, p.getSB().getVisibility());
        // Payment "1" over classes C2 and C1 lists 10 companies, sorted so that 百世快递 comes first,
        // and the side bar is hidden.
        assertEquals(10, p.getLV().getAdapter().getCount());
        assertEquals("百世快递", ((com.example.zngkdt.mvp.brandindex.model.SortModel) p.getLV().getAdapter().getItem(0)).getName());
        tap(p.getLV(), R.id.item_choose_dp_layout_name, "EMS");
        // Tapping EMS here leaves the picker open, while 申通快递 finishes it with result code 6.
        assertFalse(p.isFinishing());
        tap(p.getLV(), R.id.item_choose_dp_layout_name, "申通快递");
        assertEquals(6, shadowOf(p).getResultCode());
    }

    @Test
    public void otherPayShowsTotalsBanksAndAsksBeforeLeaving() {
        saveOrderInfoJson json = new saveOrderInfoJson();
        json.setData(new saveOrderInfoData());
        json.getData().setTotalPrice("897.0");
        json.getData().setType("2");
        json.getData().setNumber("3");
        json.getData().setFreight("20");
        Bundle extras = new Bundle();
        extras.putSerializable("data", json);
        OrderSubmitSuccessOtherPayATY a = open(OrderSubmitSuccessOtherPayATY.class, extras);
        waitFor(() -> a.getListView().getAdapter() != null);
        assertEquals("￥897.0", a.getTotalMoney().getText().toString());
        // The type, pieces and freight texts are checked together: "2" kinds, "3" pieces, and
        // freight "20" shown with two decimals.
        assertEquals("2种,3件(含运费 ￥20.00)", a.getType().getText() + "" + a.getJian().getText() + a.getFreight().getText());
        assertEquals(2, a.getListView().getAdapter().getCount());
        // Going back before paying asks for confirmation instead of closing the screen.
        a.onBackPressed();
        assertEquals("订单还未支付, 确定要离开吗?", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }
}
