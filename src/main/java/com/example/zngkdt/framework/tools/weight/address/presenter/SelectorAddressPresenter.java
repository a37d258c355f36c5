/*
 * Drives a four-level address picker (province, city, county, street) over one list and four tabs.
 * initData fills the four selections with placeholders and requests the top level. Each list click
 * stores the pick, advances curr and requests the children of the picked area. callBackMessage
 * then stores each reply in the field for curr and calls setSelect to redraw the tabs and the
 * list. The fourth pick, or a 402 reply, delivers the selections to the view through onChange,
 * while other failure codes close the picker and hand off to ExitUtils or UpdateUtil.
 */
package com.example.zngkdt.framework.tools.weight.address.presenter;

import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.example.zngkdt.R;
import com.example.zngkdt.framework.commentdata.constact;
import com.example.zngkdt.framework.tools.destorypager.ExitUtils;
import com.example.zngkdt.framework.tools.model.AC;
import com.example.zngkdt.framework.tools.updateapp.UpdateUtil;
import com.example.zngkdt.framework.tools.weight.address.biz.ISelectorAddressView;
import com.example.zngkdt.framework.tools.weight.address.model.AddressparentIdArray;
import com.example.zngkdt.framework.tools.weight.address.model.AddressparentIdJson;
import com.example.zngkdt.mvp.Base.BasePresenter;
import com.example.zngkdt.mvp.deliveryaddress.adapter.SelectorAddressAdapter;

import java.util.ArrayList;
import java.util.List;

public class SelectorAddressPresenter extends BasePresenter {

    /**
     * Holds one entry per level, four in all, which picks replace and setSelect resets to
     * placeholders; an area ID of "-1" marks a level not yet chosen.
     */
    private List<AddressparentIdArray> selectedAreas;
    /**
     * The last reply received, kept only to read its code and data.
     */
    private AddressparentIdJson mAddressparentIdJson;

    private List<TextView> listTextView;
    /**
     * Created from the first successful reply and reused for every later level; a null adapter is
     * what marks a reply as the province list.
     */
    private SelectorAddressAdapter adapter;
    /**
     * The level being picked, 0 to 3. It indexes selectedAreas, listTextView and the
     * provice/city/county/street lists.
     */
    private int curr = 0;
    private ISelectorAddressView mISelectorAddressView;
    private boolean isAddCenter = false;//是否是新增运维中心地址

    public SelectorAddressPresenter(AC ac, ISelectorAddressView iSelectorAddressView, boolean flag) {
        super(ac);
        this.mISelectorAddressView = iSelectorAddressView;
        this.isAddCenter = flag;
        mIntent = ac.getActivity().getIntent();
    }

    public void initData() {

        // Each level gets its own placeholder object, since setSelect later renames them one by
        // one.
        selectedAreas = new ArrayList<>();
        AddressparentIdArray addressparentIdArray1 = new AddressparentIdArray();
        addressparentIdArray1.setAreaname("请选择");
        addressparentIdArray1.setAreaID("-1");
        AddressparentIdArray addressparentIdArray2 = new AddressparentIdArray();
        addressparentIdArray2.setAreaname("请选择");
        addressparentIdArray2.setAreaID("-1");
        AddressparentIdArray addressparentIdArray3 = new AddressparentIdArray();
        addressparentIdArray3.setAreaname("请选择");
        addressparentIdArray3.setAreaID("-1");
        AddressparentIdArray addressparentIdArray4 = new AddressparentIdArray();
        addressparentIdArray4.setAreaname("请选择");
        addressparentIdArray4.setAreaID("-1");
        selectedAreas.add(addressparentIdArray1);
        selectedAreas.add(addressparentIdArray2);
        selectedAreas.add(addressparentIdArray3);
        selectedAreas.add(addressparentIdArray4);

        // Tab order matches level order, since both lists are indexed by curr and level.
        listTextView = new ArrayList<>();
        listTextView.add(mISelectorAddressView.getTab1());
        listTextView.add(mISelectorAddressView.getTab2());
        listTextView.add(mISelectorAddressView.getTab3());
        listTextView.add(mISelectorAddressView.getTab4());
        showDialog("载入中...");

        // Adding an operation center starts from its own province list; the deeper levels use the
        // normal address request either way.
        if (isAddCenter) {
            managerEngine.getOperationCenterProvince(mHandler);
        } else {
            //默认查询省份信息
            managerEngine.addressparentid("0", mHandler);
        }

    }


    /**
     * Replies for each level, filled as they arrive; the click branches and setSelect read them by
     * curr.
     */
    private AddressparentIdJson provice = null;
    private AddressparentIdJson city = null;
    private AddressparentIdJson county = null;
    private AddressparentIdJson street = null;

    public void setListener() {
        mISelectorAddressView.getListView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // curr is raised before the reply arrives, so callBackMessage files the reply
                // under the next level. Example: a province click makes curr 1, the reply becomes
                // city, and setSelect(1) lists it.
                if (curr == 0) {
                    selectedAreas.set(0, provice.getData().getArray().get(position));
                    setCheck(provice.getData().getArray(), position);
                    curr++;
                    showDialog("载入中...");
                    managerEngine.addressparentid(provice.getData().getArray().get(position).getAreaID(), mHandler);
                } else if (curr == 1) {
                    selectedAreas.set(1, city.getData().getArray().get(position));
                    setCheck(city.getData().getArray(), position);
                    curr++;
                    showDialog("载入中...");
                    managerEngine.addressparentid(city.getData().getArray().get(position).getAreaID(), mHandler);
                } else if (curr == 2) {
                    selectedAreas.set(2, county.getData().getArray().get(position));
                    setCheck(county.getData().getArray(), position);
                    curr++;
                    showDialog("载入中...");
                    managerEngine.addressparentid(county.getData().getArray().get(position).getAreaID(), mHandler);
                } else if (curr == 3) {
                    // The last level makes no request and finishes the picker instead.
                    selectedAreas.set(3, street.getData().getArray().get(position));
                    setCheck(street.getData().getArray(), position);
                    mISelectorAddressView.mdismiss();
                    // Any unchosen levels get empty names before the list goes to the view.
                    callBackClear();
                    mISelectorAddressView.onChange(selectedAreas);

                }
            }
        });

    }

    /**
     * Marks only the clicked row as checked in that level's list and redraws the adapter; the
     * entries keep this flag if the level is shown again.
     */
    private void setCheck(List<AddressparentIdArray> list, int position) {
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setCheck(false);
            if (i == position) {
                list.get(i).setCheck(true);
            }
        }
        adapter.notifyDataSetChanged();
    }


    /**
     * Resets the levels after the given one to placeholders, shows tabs 0 to level with tab level in
     * red, and lists that level. Example: level 1 resets entries 2 and 3, shows two tabs with the
     * second red, and lists cities.
     */
    public void setSelect(int level) {

        curr = level;
        // Runs down from the last tab to level + 1, so level 3 resets nothing.
        for (int i = listTextView.size() - 1; i > level; i--) {
            selectedAreas.get(i).setAreaname("请选择");
            selectedAreas.get(i).setAreaID("-1");
        }

        // Every tab is first shown in the normal color and hidden, then the next loop reveals the
        // ones in use.
        for (int i = 0; i < listTextView.size(); i++) {
            listTextView.get(i).setText(selectedAreas.get(i).getAreaname());
            listTextView.get(i).setTextColor(ac.getActivity().getResources().getColor(R.color.edittext_left));
            listTextView.get(i).setVisibility(View.INVISIBLE);
        }

        for (int i = 0; i < level + 1; i++) {
            if (i == level) {
                listTextView.get(i).setTextColor(ac.getActivity().getResources().getColor(R.color.custem_red));

            }
            listTextView.get(i).setVisibility(View.VISIBLE);
        }
        // The reply for this level must already have arrived, since its field is read without a
        // null check.
        if (level == 0) {
            adapter.setItem(provice.getData().getArray());
        } else if (level == 1) {
            adapter.setItem(city.getData().getArray());
        } else if (level == 2) {
            adapter.setItem(county.getData().getArray());
        } else if (level == 3) {
            adapter.setItem(street.getData().getArray());
        }
    }

    @Override
    public void callBackMessage(android.os.Message msg) {
        switch (msg.what) {
            // address list / operation center province list responses
            case 32:
            case 40:
                // A null reply is treated as a network failure: the picker closes and shows a
                // message.
                if (msg.obj == null) {
                    mISelectorAddressView.mdismiss();
                    showMessage("网络异常");
                    return;
                }
                mAddressparentIdJson = (AddressparentIdJson) msg.obj;
                if (mAddressparentIdJson.getCode().equals(constact.code.is200)) {
                    // The first success is taken as the province list, whichever request produced
                    // it.
                    if (adapter == null) {
                        provice = mAddressparentIdJson;
                        adapter = new SelectorAddressAdapter(ac, mAddressparentIdJson.getData().getArray());
                        mISelectorAddressView.getListView().setAdapter(adapter);
                    } else {
                        // By now the click has raised curr, so curr names the level this reply
                        // fills.
                        if (curr == 1) {
                            city = mAddressparentIdJson;
                        } else if (curr == 2) {
                            county = mAddressparentIdJson;
                        } else if (curr == 3) {
                            street = mAddressparentIdJson;
                        }
                        // This also resets any deeper levels left over from an earlier pick, as
                        // when an earlier level is picked again.
                        setSelect(curr);
                    }
                } else {
                    mISelectorAddressView.mdismiss();
                    // Each code below first closes the picker; any other failure code does nothing
                    // more.
                    if (mAddressparentIdJson.getCode().equals(constact.code.is601)) {
                        ExitUtils.tokenHistory(ac);
                    } else if (mAddressparentIdJson.getCode().equals(constact.code.is20000)) {
                        ExitUtils.exitUpdate(ac, "请退出更新应用", "警告");

                    } else if (mAddressparentIdJson.getCode().equals(constact.code.is402)) {
                        // A 402 reply delivers the picks made so far as the result, with the
                        // unchosen levels blanked.
                        callBackClear();
                        mISelectorAddressView.onChange(selectedAreas);
                    } else if (mAddressparentIdJson.getCode().equals(constact.code.is20001)) {
                        UpdateUtil.showUpdateDialog(ac, mAddressparentIdJson.getMessage());
                    }
                }
                break;
        }
    }

    /**
     * The "-1" IDs stay in place, so the view can still tell unchosen levels apart by ID while
     * their names read empty.
     */
    private void callBackClear() {
        for (int i = 0; i < selectedAreas.size(); i++) {
            if (selectedAreas.get(i).getAreaID().equals("-1")) {
                selectedAreas.get(i).setAreaname("");
            }
        }
    }
}
