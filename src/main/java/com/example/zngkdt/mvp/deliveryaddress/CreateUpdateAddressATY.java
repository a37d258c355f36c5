/*
 * Collects a delivery address and returns it to the caller. Tapping the region opens the
 * level-by-level picker, whose choice fills the four region pairs of one working address object.
 * Save copies the trimmed text fields into that same object, checks the required ones and returns
 * it.
 */
package com.example.zngkdt.mvp.deliveryaddress;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.example.zngkdt.R;
import com.example.zngkdt.framework.tools.StringUtil;
import com.example.zngkdt.framework.tools.weight.address.SelectorAddressDialog;
import com.example.zngkdt.framework.tools.weight.address.model.AddressparentIdArray;
import com.example.zngkdt.mvp.Base.BaseTitleATY;
import com.example.zngkdt.mvp.deliveryaddress.model.addressListArray;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.List;

/**
 * 收货地址: receiver, phone, region (picked level by level) and street address. Save returns the
 * address under "bundle" with result code 1. Extra "isAddCenter" (boolean) limits the provinces to
 * those with an operation centre.
 */
public class CreateUpdateAddressATY extends BaseTitleATY {

    @ViewInject(R.id.create_update_address_layout_receiver)
    private EditText create_update_address_layout_receiver;
    @ViewInject(R.id.create_update_address_layout_phone)
    private EditText create_update_address_layout_phone;
    @ViewInject(R.id.create_update_address_layout_region)
    private TextView create_update_address_layout_region;
    @ViewInject(R.id.create_update_address_layout_address)
    private EditText create_update_address_layout_address;
    @ViewInject(R.id.create_update_address_layout_save)
    private Button create_update_address_layout_save;

    /**
     * One object serves the whole screen: setRegion writes the region into it and save adds the
     * text fields, so a later region pick replaces only the region.
     */
    private addressListArray mAddress = new addressListArray();

    @Override
    public void setContentLayout() {
        setContentLayout(R.layout.create_update_address_layout);
    }

    @Override
    public void dealLogicBeforeInitView() {
        setTitle("收货地址");
        super.dealLogicBeforeInitView();
    }

    @Override
    public void initView() {
        create_update_address_layout_region.setOnClickListener(this);
        create_update_address_layout_save.setOnClickListener(this);
    }

    @Override
    public void onClickEvent(View v) {
        switch (v.getId()) {
            case R.id.create_update_address_layout_region:
                // The extra defaults to false; the dialog returns the picked levels through
                // onChange, which fills the address.
                new SelectorAddressDialog(ac, getIntent().getBooleanExtra("isAddCenter", false)) {
                    @Override
                    public void onChange(List<AddressparentIdArray> list) {
                        setRegion(list);
                    }
                }.show();
                break;
            case R.id.create_update_address_layout_save:
                save();
                break;
            default:
                super.onClickEvent(v);
                break;
        }
    }

    /**
     * Reads indexes 0 to 3 as province, city, county and street, so the list must hold at least
     * four levels in that order; ids and names are copied in pairs.
     */
    private void setRegion(List<AddressparentIdArray> list) {
        mAddress.setProvinceID(list.get(0).getAreaID());
        mAddress.setProvinceName(list.get(0).getAreaname());
        mAddress.setCityID(list.get(1).getAreaID());
        mAddress.setCityName(list.get(1).getAreaname());
        mAddress.setCountyID(list.get(2).getAreaID());
        mAddress.setCountyName(list.get(2).getAreaname());
        mAddress.setStreetID(list.get(3).getAreaID());
        mAddress.setStreetName(list.get(3).getAreaname());
        // Names are joined with no separator: for picks A省, B市, C区 and D街道 the field shows
        // A省B市C区D街道.
        create_update_address_layout_region.setText(mAddress.getProvinceName() + mAddress.getCityName() + mAddress.getCountyName() + mAddress.getStreetName());
    }

    /**
     * Fields are trimmed before checking, so input of only spaces counts as empty.
     */
    private void save() {
        mAddress.setReceiver(create_update_address_layout_receiver.getText().toString().trim());
        mAddress.setMobilePhone(create_update_address_layout_phone.getText().toString().trim());
        mAddress.setAddress(create_update_address_layout_address.getText().toString().trim());
        // Only receiver, phone, province id and street address are required; provinceID stands for
        // the whole region because setRegion sets all four levels together.
        if (StringUtil.isNullOrEmpty(mAddress.getReceiver()) || StringUtil.isNullOrEmpty(mAddress.getMobilePhone())
                || StringUtil.isNullOrEmpty(mAddress.getProvinceID()) || StringUtil.isNullOrEmpty(mAddress.getAddress())) {
            Toast.makeText(this, "请填写完整的收货信息", Toast.LENGTH_SHORT).show();
            return;
        }
        // The caller finds the address under extras key "bundle", then under "addressListArray"
        // inside it, with result code 1. An incomplete form never gets here, so no result is set
        // for it.
        Bundle bundle = new Bundle();
        bundle.putSerializable("addressListArray", mAddress);
        Intent intent = new Intent();
        intent.putExtra("bundle", bundle);
        setResult(1, intent);
        finish();
    }
}
