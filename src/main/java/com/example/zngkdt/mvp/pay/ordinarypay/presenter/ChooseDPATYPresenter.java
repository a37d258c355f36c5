/*
 * Reads the pay, classID and area extras from the launching intent, asks managerEngine for
 * logistics companies, and on a message with what 148 builds a pinyin-sorted list of SortModel
 * rows with a letter side bar. Tapping a row either shakes a warning view, when the row's
 * isDelivery is "0" and pay is "1", or returns the row to the caller with result code 6 and
 * finishes the activity. loadData must run first; filledData runs only after a code-200 reply and
 * makes a new adapter and new listeners each time.
 */
package com.example.zngkdt.mvp.pay.ordinarypay.presenter;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;

import com.example.zngkdt.R;
import com.example.zngkdt.framework.commentdata.constact;
import com.example.zngkdt.framework.tools.anima.AnimationUtil;
import com.example.zngkdt.framework.tools.destorypager.ExitUtils;
import com.example.zngkdt.framework.tools.model.AC;
import com.example.zngkdt.framework.tools.updateapp.UpdateUtil;
import com.example.zngkdt.framework.tools.weight.sidebar.CharacterParser;
import com.example.zngkdt.framework.tools.weight.sidebar.PinyinComparator;
import com.example.zngkdt.framework.tools.weight.sidebar.SideBar;
import com.example.zngkdt.mvp.Base.BasePresenter;
import com.example.zngkdt.mvp.brandindex.model.SortModel;
import com.example.zngkdt.mvp.pay.ordinarypay.adapter.ChooseDPATYadapter;
import com.example.zngkdt.mvp.pay.ordinarypay.biz.ChooseDPATYView;
import com.example.zngkdt.mvp.pay.ordinarypay.model.queryLogistiCompanyJson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ChooseDPATYPresenter extends BasePresenter {

    private ChooseDPATYView chooseDPATYView;

    private queryLogistiCompanyJson mqueryLogistiCompanyJson;


    private String area;

    private ChooseDPATYadapter adapter;

    /**
     * Rows in sorted order; click positions index this list, and it is the same list given to the
     * adapter, so the two stay in step.
     */
    private List<SortModel> SourceDateList;

    private CharacterParser characterParser;

    private PinyinComparator pinyinComparator;

    /**
     * Distinct sort letters in ascending order, handed to the side bar.
     */
    private Object[] bSilderBar;
    private String pay;
    private String classID;

    /**
     * getExtras() returns null when the intent has no extras, so the three reads here throw if the
     * screen is opened without any extras.
     */
    public ChooseDPATYPresenter(AC ac, ChooseDPATYView chooseDPATYView) {
        super(ac, true);
        this.chooseDPATYView = chooseDPATYView;
        characterParser = CharacterParser.getInstance();
        pinyinComparator = new PinyinComparator();
        mIntent=ac.getActivity().getIntent();
        pay=mIntent.getExtras().getString("pay");
        classID=mIntent.getExtras().getString("classID");
        area=mIntent.getExtras().getString("area");
    }


    /**
     * The request is given mHandler, and callBackMessage handles the reply under what 148.
     */
    public void loadData() {
        showDialog("");
        managerEngine.queryLogistiCompanyByClass(constact.mloginJson.getData().getOperCenterID(),classID,area,mHandler);
    }

    @Override
    public void callBackMessage(Message msg) {
        switch (msg.what) {
            case 148:
                // A null payload is shown as a network error; otherwise the code picks the branch,
                // and any code not matched below just shows the server message.
                if(null ==msg.obj) {
                    showMessage("网络异常");
                }else {
                    mqueryLogistiCompanyJson = (queryLogistiCompanyJson) msg.obj;
                    if (mqueryLogistiCompanyJson.getCode().equals(constact.code.is200)) {
                        filledData();
                    } else if (mqueryLogistiCompanyJson.getCode().equals(constact.code.is601)) {
                        ExitUtils.tokenHistory(ac);
                    } else if (mqueryLogistiCompanyJson.getCode().equals(constact.code.is20000)) {
                        ExitUtils.exitUpdate(ac, "请退出更新应用", "警告");
                    } else if (mqueryLogistiCompanyJson.getCode().equals(constact.code.is20001)) {
                        UpdateUtil.showUpdateDialog(ac, mqueryLogistiCompanyJson.getMessage());
                    } else {
                        showMessage(mqueryLogistiCompanyJson.getMessage());
                    }
                }
                break;
        }
    }


    /**
     * Copies each logistics entry into a SortModel, giving it its name, id, isDelivery and
     * isDefault and a sort letter from the first pinyin character of the name.
     */
    private void filledData() {
        List<SortModel> mSortList = new ArrayList<SortModel>();
        for (int i = 0; i < mqueryLogistiCompanyJson.getData().getLogistics().size(); i++) {
            SortModel sortModel = new SortModel();
            sortModel.setName(mqueryLogistiCompanyJson.getData().getLogistics().get(i).getLogisticsName());
            sortModel.setBrandID(mqueryLogistiCompanyJson.getData().getLogistics().get(i).getId());
            sortModel.setIsDelivery(mqueryLogistiCompanyJson.getData().getLogistics().get(i).getIsDelivery());
            sortModel.setIsDefault(mqueryLogistiCompanyJson.getData().getLogistics().get(i).getIsDefault());
            String pinyin = characterParser.getSelling(mqueryLogistiCompanyJson.getData().getLogistics().get(i).getLogisticsName());
            // Needs getSelling to return at least one character, or substring(0, 1) throws. A name
            // whose first pinyin character is not A-Z or 0-9 gets the sort letter "#".
            String sortString = pinyin.substring(0, 1).toUpperCase();
            if (sortString.matches("[A-Z0-9]")) {
                sortModel.setSortLetters(sortString.toUpperCase());
            } else {
                sortModel.setSortLetters("#");
            }
            mSortList.add(sortModel);
        }
        // SourceDateList and mSortList are the same list, sorted in place.
        SourceDateList=mSortList;
        Collections.sort(SourceDateList, pinyinComparator);
        // Collects each distinct sort letter once and sorts the letters, e.g. rows lettered B, A,
        // B, # give {A, B, #}, which sorts to #, A, B because '#' comes before digits and capitals
        // in String order.
        Set<String> mSet = new HashSet<>();
        for (int i = 0; i < SourceDateList.size(); i++) {
            mSet.add(SourceDateList.get(i).getSortLetters());
        }
        List<String> list = new ArrayList<String>();
        for (String str : mSet) {
            list.add(str);
        }
        Collections.sort(list);
        bSilderBar = list.toArray();
        chooseDPATYView.getSB().setStringB(bSilderBar);

        // The side bar is hidden with 10 or fewer distinct letters and shown from 11 upward.
        if (bSilderBar.length <= 10) {
            chooseDPATYView.getSB().setVisibility(View.GONE);
        } else {
            chooseDPATYView.getSB().setVisibility(View.VISIBLE);
        }

        adapter = new ChooseDPATYadapter(ac,SourceDateList,pay);
        chooseDPATYView.getLV().setAdapter(adapter);
        chooseDPATYView.getSB().setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // Only the first character of the touched letter is looked up; -1 means no row has
                // that letter, so the list is not moved.
                int position = adapter.getPositionForSection(s.charAt(0));
                if (position != -1) {
                    chooseDPATYView.getLV().setSelection(position);
                }
            }
        });

        chooseDPATYView.getLV().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Needs isDelivery and pay to be non-null, or equals throws; any exception from
                // the find or the animation is caught and the tap then does nothing.
                if(SourceDateList.get(position).getIsDelivery().equals("0")
                        &&pay.equals("1")){
                    try{
                        view.
                                findViewById(R.id.item_choose_dp_layout_index_list_layout_wraming_text).
                                startAnimation(AnimationUtil.shakeAnimation(10,0,10,0,0));
                    }catch (Exception e){
                    }
                }else {
                    // The choice goes back under "bundle" with result code 6.
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("SortModel", SourceDateList.get(position));
                    // mIntent is this activity's own launching intent, so the result also carries
                    // the pay, classID and area extras it came with.
                    mIntent.putExtra("bundle", bundle);
                    ac.getActivity().setResult(6, mIntent);
                    ac.getActivity().finish();
                }
            }
        });
    }

}
