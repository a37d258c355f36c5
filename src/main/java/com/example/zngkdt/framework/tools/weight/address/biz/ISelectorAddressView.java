package com.example.zngkdt.framework.tools.weight.address.biz;

import android.widget.ListView;
import android.widget.TextView;

import com.example.zngkdt.framework.tools.weight.address.model.AddressparentIdArray;

import java.util.List;

public interface ISelectorAddressView {

    public TextView getTab1();

    public TextView getTab2();

    public TextView getTab3();

    public TextView getTab4();

    public ListView getListView();

    public void mdismiss();

    public void onChange(List<AddressparentIdArray> list);
}
