/*
 * Tests the four-level region picker of the address form. openPicker opens the form, taps the
 * region field, keeps the picker dialog and waits for its first list. choose taps a named row and
 * settles, and tab reads a level tab, giving empty text for a hidden one. The tests walk the
 * levels, go back through a tab, save, and count the operation-centre provinces.
 */
package com.example.zngkdt.mvp.deliveryaddress;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.example.zngkdt.AppTest;
import com.example.zngkdt.R;
import com.example.zngkdt.framework.tools.weight.address.SelectorAddressDialog;
import com.example.zngkdt.mvp.deliveryaddress.model.addressListArray;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class AddressPickerTest extends AppTest {

    private CreateUpdateAddressATY a;
    private Dialog picker;

    private ListView openPicker(boolean isAddCenter) {
        Bundle extras = new Bundle();
        extras.putBoolean("isAddCenter", isAddCenter);
        a = open(CreateUpdateAddressATY.class, extras);
        a.findViewById(R.id.create_update_address_layout_region).performClick();
        // Keeps the last SelectorAddressDialog among all shown dialogs.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof SelectorAddressDialog) picker = d;
        }
        ListView lv = picker.findViewById(R.id.selector_address_layout_lv);
        // The first level comes in a reply, so the adapter stays null until it arrives.
        waitFor(() -> lv.getAdapter() != null);
        return lv;
    }

    /** Taps the region named name of the shown level and waits for the reply. */
    private void choose(ListView lv, String name) {
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            // Row views are built afresh with no convert view and compared by text. A missing name
            // taps nothing, and each duplicate would be tapped.
            View row = lv.getAdapter().getView(i, null, lv);
            // The row index is also passed as the item id.
            if (((TextView) row).getText().equals(name)) lv.performItemClick(row, i, i);
        }
        settle();
    }

    private String tab(int id) {
        TextView tab = picker.findViewById(id);
        // Hidden tabs count as empty, so joining all four shows only the levels on screen.
        return tab.getVisibility() == View.VISIBLE ? tab.getText().toString() : "";
    }

    private String region() {
        return ((TextView) a.findViewById(R.id.create_update_address_layout_region)).getText().toString();
    }

    @Test
    public void walksFourLevelsAndSavesTheAddress() {
        ListView lv = openPicker(false);
        choose(lv, "浙江省");
        choose(lv, "杭州市");
        choose(lv, "西湖区");
        // After three choices, the fourth tab shows the 请选择 prompt.
        assertEquals("浙江省杭州市西湖区请选择", tab(R.id.selector_address_layout_tab1) + tab(R.id.selector_address_layout_tab2) + tab(R.id.selector_address_layout_tab3) + tab(R.id.selector_address_layout_tab4));
        choose(lv, "文新街道");
        assertFalse(picker.isShowing());
        assertEquals("浙江省杭州市西湖区文新街道", region());
        ((EditText) a.findViewById(R.id.create_update_address_layout_receiver)).setText("李四");
        ((EditText) a.findViewById(R.id.create_update_address_layout_phone)).setText("13900000000");
        ((EditText) a.findViewById(R.id.create_update_address_layout_address)).setText("文三路2号");
        a.findViewById(R.id.create_update_address_layout_save).performClick();
        // Saving returns result code 1 with the address under addressListArray in the bundle
        // extra.
        assertEquals(1, shadowOf(a).getResultCode());
        Intent result = shadowOf(a).getResultIntent();
        addressListArray address = (addressListArray) result.getBundleExtra("bundle").getSerializable("addressListArray");
        assertEquals("330106001", address.getStreetID());
        assertEquals("李四", address.getReceiver());
    }

    @Test
    public void tabGoesBackAndALevelWithoutChildrenReturnsWhatWasChosen() {
        ListView lv = openPicker(false);
        choose(lv, "浙江省");
        choose(lv, "杭州市");
        // Tapping tab 1 returns to the province list, hiding tab 2 and showing all 3 provinces.
        picker.findViewById(R.id.selector_address_layout_tab1).performClick();
        assertEquals("浙江省", tab(R.id.selector_address_layout_tab1) + tab(R.id.selector_address_layout_tab2));
        assertEquals(3, lv.getAdapter().getCount());
        choose(lv, "浙江省");
        choose(lv, "杭州市");
        // Choosing 滨江区 closes the picker with a three-part region, because that level has no
        // children.
        choose(lv, "滨江区");
        assertFalse(picker.isShowing());
        assertEquals("浙江省杭州市滨江区", region());
    }

    @Test
    public void operationCentreProvincesOnly() {
        // With isAddCenter set to true, the first level holds only 2 provinces.
        assertEquals(2, openPicker(true).getAdapter().getCount());
    }
}
