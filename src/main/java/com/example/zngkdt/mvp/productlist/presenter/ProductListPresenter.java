/*
 * Drives a product list screen. It reads the category, brand, name and type IDs from the launching
 * intent, sends paged goods queries through managerEngine, and fills an XRecyclerView adapter from
 * the replies handled in callBackMessage. Sort tabs set the orders code and restart at page 1. A
 * right-hand drawer fragment and a pop-up over a horizontal spec list both collect filters. Drawer
 * choices go into the shared selectResult map and become brandID and attrIDs, pop-up choices
 * become jsonArrData, and screen picks the query by whether that string is empty. initUI must run
 * before setListListener, because the listener setup uses the drawer fragment that initUI creates.
 */
package com.example.zngkdt.mvp.productlist.presenter;

import android.os.Bundle;
import android.os.Message;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.zngkdt.R;
import com.example.zngkdt.framework.commentdata.constact;
import com.example.zngkdt.framework.tools.StringUtil;
import com.example.zngkdt.framework.tools.XRecyclerView.rlistview.XRecyclerView;
import com.example.zngkdt.framework.tools.data.Analyze;
import com.example.zngkdt.framework.tools.destorypager.ExitUtils;
import com.example.zngkdt.framework.tools.model.AC;
import com.example.zngkdt.framework.tools.updateapp.UpdateUtil;
import com.example.zngkdt.mvp.Base.BasePresenter;
import com.example.zngkdt.mvp.Base.baseclick.OnItemClickListener;
import com.example.zngkdt.mvp.hotword.HotWordATY;
import com.example.zngkdt.mvp.productdetail.ProductDetailATY;
import com.example.zngkdt.mvp.productlist.adapter.ProductListAdapter;
import com.example.zngkdt.mvp.productlist.adapter.ProductListTopScreenAdapter;
import com.example.zngkdt.mvp.productlist.biz.ProductListView;
import com.example.zngkdt.mvp.productlist.fragment.ScreenPager1Fragment;
import com.example.zngkdt.mvp.productlist.model.SelectAttJson;
import com.example.zngkdt.mvp.productlist.model.mquerySpeciProductSubmitArray;
import com.example.zngkdt.mvp.productlist.model.mquerySpeciProductSubmitData;
import com.example.zngkdt.mvp.productlist.model.mquerySpeciProductSubmitJson;
import com.example.zngkdt.mvp.productlist.model.queryAttributeAttrValueNames;
import com.example.zngkdt.mvp.productlist.model.queryAttributeAttribute;
import com.example.zngkdt.mvp.productlist.model.queryAttributeBrands;
import com.example.zngkdt.mvp.productlist.model.queryAttributeJson;
import com.example.zngkdt.mvp.productlist.model.queryGoodsArray;
import com.example.zngkdt.mvp.productlist.model.queryGoodsJson;
import com.example.zngkdt.mvp.productlist.model.querySpeciProductRelArray;
import com.example.zngkdt.mvp.productlist.model.querySpeciProductRelJson;
import com.example.zngkdt.mvp.productlist.model.querySpeciProductRelSpeciValueNames;
import com.example.zngkdt.mvp.productlist.weight.ShowScreenPop;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProductListPresenter extends BasePresenter implements OnItemClickListener {
    private ProductListAdapter adapter;
    private ProductListView mProductListView;
    //顶部筛选列表
    private ProductListTopScreenAdapter screenadapter;
    /**
     * One-based page number sent with each goods query; refresh and filter changes reset it to 1,
     * load-more raises it, and failed loads lower it again.
     */
    private int num = 1;
    private ShowScreenPop mShowScreenPop;
    /**
     * Goods collected over all pages loaded since the last refresh; each successful reply appends
     * to it and the adapter is handed the whole list.
     */
    private List<queryGoodsArray> array;
    //传入的分类id和typeid查询条件
    private String ClassID = "";
    private String typeID = "";
    private String name = "";
    //侧滑筛选页
    private ScreenPager1Fragment mScreenPager1Fragment;
    //当前tab按钮
    private int currStatus = 0;
    //查询筛选产品的排序词
    private String orders = "1";
    /**
     * Brand filter from the intent, later replaced by the brand picked in the drawer; empty means
     * no brand filter.
     */
    private String brandID = "";
    /**
     * Comma-joined IDs of the non-brand attribute values picked in the drawer, built in
     * screeningConditions.
     */
    private String attrIDs = "";
    //查询汉堡的参数的信息
    private queryAttributeJson mqueryAttributeJson;
    //已选筛选条件
    private Map<String, SelectAttJson> selectResult;
    //商品维度查询内容
    private querySpeciProductRelJson mquerySpeciProductRelJson;
    /**
     * JSON of the spec values picked in the pop-up; while it is non-empty, screen uses the spec
     * query and the drawer filters are not sent.
     */
    private String jsonArrData = "";

    /**
     * getExtras() is read without a null check, so the launching intent must carry a bundle;
     * missing keys leave the matching fields null rather than empty.
     */
    public ProductListPresenter(final AC ac, final ProductListView mProductListView) {
        super(ac);
        this.mProductListView = mProductListView;
        mIntent = ac.getActivity().getIntent();
        ClassID = mIntent.getExtras().getString("classID");
        brandID = mIntent.getExtras().getString("brandID");
        name = mIntent.getExtras().getString("name");
        typeID = mIntent.getExtras().getString("typeID");
        selectResult = new HashMap<String, SelectAttJson>();
        // The pop-up's confirm callback redraws the spec strip, turns the current spec selections
        // into jsonArrData, and then reloads page 1 with that filter.
        mShowScreenPop = new ShowScreenPop(ac, new ShowScreenPop.OnEssueClick() {
            @Override
            public void OnClick() {
                if (screenadapter != null) {
                    screenadapter.notifyDataSetChanged();
                }
                mquerySpeciProductRelJsonTomquerySpeciProductSubmitJson();
                showDialog("");
                monRefresh();
            }
        });
        mShowScreenPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // The list header, hidden while a spec is picked, is shown again and the highlight
                // on the spec strip is cleared.
                mProductListView.getListTopView().setVisibility(View.VISIBLE);
                screenadapter.setSelectView(false, 0);
            }
        });
    }

    /**
     * 初始化数据
     **/
    boolean tab2 = true;
    /**
     * Toggle flags for the two sortable tabs: each call flips the flag, so repeated taps alternate
     * between two orders codes.
     */
    boolean tab3 = true;
    public void initUI() {
        // The search box shows the name passed in the intent.
        mProductListView.getEditText().setText("" + name);
        mScreenPager1Fragment = new ScreenPager1Fragment();
        // The drawer's filter page is added into the right-hand drawer container, so it exists
        // before setListListener attaches its callback.
        mProductListView.getFM().beginTransaction().add(R.id.product_list_drawerLayout_right, mScreenPager1Fragment).commit();
        LinearLayoutManager layoutManager = new LinearLayoutManager(ac.getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mProductListView.getListView().setLayoutManager(layoutManager);
        mProductListView.getListView().setRefreshProgressStyle(22);
        mProductListView.getListView().setLoadingMoreProgressStyle(7);
    }

    //设置列表监听并加载默认数据
    public void setListListener() {
        // The fragment's confirm callback rebuilds brandID and attrIDs from selectResult and
        // reloads the list.
        mScreenPager1Fragment.setOnEssue(new ScreenPager1Fragment.OnEssue() {
            @Override
            public void onEssue() {
                screeningConditions();
            }
        });
        mProductListView.getListView().setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                monRefresh();
            }

            @Override
            public void onLoadMore() {
                monLoadMore();
            }
        });
        //初始化默认数据
        showDialog("");
        // Startup selects the price tab, which itself refreshes page 1. Its first call sets orders
        // to "4" with the up icon, so the user's first tap on that tab switches to "3". The spec
        // list for typeID is requested alongside.
        tab3();
        managerEngine.querySpeciProductRel(typeID, mHandler);
    }

    /**
     * 设置抽屉滑动监听
     **/
    public void setDrawableListener() {
        // When the drawer closes it is locked closed, so it cannot be swiped open and opens only
        // through openDrawer in tab4. Opening it unlocks it, so it can be swiped shut.
        mProductListView.getDrawer().setDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(View drawerView) {
                mProductListView.getDrawer().setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                mProductListView.getDrawer().setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }

        });
    }

    /**
     * Index of the active tab: 0 to 2 for the sort tabs, 3 once drawer filters are applied.
     */
    public int getCurrStatus() {
        return currStatus;
    }

    /**
     * Sort code "0" has no toggle; each tap clears the list and reloads page 1.
     */
    public void tab1() {
        ChangeTextColor(0);
        orders = "0";
        showDialog("");
        monRefresh();
    }

    public void tab2() {
        // The first tap sends "1", the next "2", then "1" again, and so on.
        ChangeTextColor(1);
        if (tab2) {
            orders = "1";
            tab2 = false;
        } else {
            orders = "2";
            tab2 = true;
        }
        showDialog("");
        monRefresh();
    }

    /**
     * 价格
     **/
    public void tab3() {
        // ChangeTextColor resets the price icon first, so setting the up or down arrow after it is
        // what keeps the arrow visible.
        ChangeTextColor(2);
        if (tab3) {
            orders = "4";
            tab3 = false;
            mProductListView.getImageViewThree().setImageResource(R.mipmap.product_list_money_up);
        } else {
            orders = "3";
            tab3 = true;
            mProductListView.getImageViewThree().setImageResource(R.mipmap.product_list_money_down);
        }
        showDialog("");
        monRefresh();
    }

    //打开筛选抽屉
    public void tab4() {
        // The drawer opens only after an attribute reply with code 200 has been stored. Otherwise
        // this tap just requests the attributes, and the user must tap again once the reply has
        // filled the fragment.
        if (mqueryAttributeJson == null || !mqueryAttributeJson.getCode().equals(constact.code.is200)) {
            showMessage("请稍后...");
            managerEngine.queryAttribute(ClassID, mHandler);
        } else {
            mProductListView.getDrawer().openDrawer(mProductListView.getDrawerContent());
        }
    }

    /**
     * 清除adapter
     **/
    private void clearAdapter() {
        // The list is cleared in place, so the adapter, which was given this same list, empties at
        // once; before the first load both are null and nothing happens.
        if (array != null && adapter != null) {
            array.clear();
            adapter.setItem(array);
        }
    }

    /**
     * 切换tab文字颜色
     **/
    private void ChangeTextColor(int index) {
        // Any tab change drops the goods already shown, so results of different sorts or filters
        // never mix.
        currStatus = index;
        clearAdapter();
        // Index 3 is the drawer tab: the sort tabs keep their colours and the price icon stays as
        // it is, and screeningConditions colours tab 3 itself.
        if (index != 3) {
            for (int i = 0; i < mProductListView.getListTextView().size(); i++) {
                if (i == index) {
                    mProductListView.getListTextView().get(i).setTextColor(ac.getContext().getResources().getColor(R.color.custem_red));
                } else {
                    mProductListView.getListTextView().get(i).setTextColor(ac.getContext().getResources().getColor(R.color.edittext_left));
                }
            }
            resetStatusImageView();
        }
    }

    /**
     * 图标重置
     **/
    private void resetStatusImageView() {
        // Shows the neutral price icon, used whenever a tab other than price is selected.
        mProductListView.getImageViewThree().setImageResource(R.mipmap.product_list_money_undefined);
    }

    /**
     * 筛选查询接口调用
     **/
    public void screen(String num) {
        // An empty jsonArrData means no spec is picked in the pop-up, so the query goes by
        // category, brand and attributes. Otherwise the spec JSON is sent together with the type
        // and sort.
        if (StringUtil.isNullOrEmpty(jsonArrData)) {
            //按分类和品牌查询
            managerEngine.queryAttributeResult(num, "" + constact.pagerSize, ClassID, brandID, attrIDs, orders, constact.mloginJson.getData().getOperCenterID(), typeID, mHandler);
        } else {
            //查询商品维度数据
            managerEngine.queryProductInfoSpeciInfo(num, "" + constact.pagerSize, jsonArrData, typeID, orders, constact.mloginJson.getData().getOperCenterID(), mHandler);
        }
    }

    /**
     * 汉堡菜单筛选条件变化
     **/
    private void screeningConditions() {
        // brandID and attrIDs are cleared first so that deselected values stop filtering. If
        // several brand entries are selected, the last one met in the map wins.
        brandID = "";
        // Example: selections with IDs "12" (attribute), "B5" (brand) and "34" (attribute) give
        // brandID "B5" and attrIDs "12,34". HashMap order is not fixed, so the result may also be
        // "34,12".
        attrIDs = "";
        // A new filter always starts again from the first page.
        num = 1;
        if (selectResult.size() > 0) {
            StringBuffer strB = new StringBuffer();
            // ChangeTextColor(3) clears the list and records tab 3 as current without recolouring
            // the sort tabs.
            ChangeTextColor(3);
            mProductListView.getListTextView().get(3).setTextColor(ac.getContext().getResources().getColor(R.color.custem_red));
            for (Map.Entry<String, SelectAttJson> map : selectResult.entrySet()) {
                if (map.getValue().isBrand()) {
                    brandID = map.getValue().getId();
                } else {
                    strB.append(map.getValue().getId() + ",");
                }
            }
            if (strB.length() > 0) {
                // Removes the trailing comma left by the loop; a brand-only selection leaves the
                // buffer empty and attrIDs becomes "".
                strB.deleteCharAt(strB.length() - 1);
            }
            attrIDs = strB.toString();
        } else {
            // With no selection left, tab 3 goes back to the plain colour and the list is emptied
            // before the unfiltered reload.
            clearAdapter();
            mProductListView.getListTextView().get(3).setTextColor(ac.getContext().getResources().getColor(R.color.edittext_left));
        }
        screen("" + num);
    }

    /**
     * 列表   刷新
     **/
    public void monRefresh() {
        // A new list is created instead of clearing the old one, so the adapter keeps showing the
        // old items until the page-1 reply calls setItem.
        num = 1;
        array = new ArrayList<>();
        screen("" + num);
    }

    /**
     * 列表   加载更多
     **/
    public void monLoadMore() {
        // The page is raised before the request; a failed reply lowers it back, so the same page
        // is asked for again.
        num++;
        screen("" + num);
    }

    @Override
    public void callBackMessage(Message msg) {
        // Each case reads msg.obj as the reply of one request and treats null as a network
        // failure. Codes other than 200 (and 402 for goods) show the server message. Codes
        // is20000, is601 and is20001 then lead to the exit-to-update dialog, the expired-token
        // handling and the update dialog.
        switch (msg.what) {
            //查询商品的维度信息
            case 149:
                // The spec strip stays hidden unless this reply succeeds, so a failed or empty
                // reply leaves no stale strip.
                mProductListView.getScreenView().setVisibility(View.GONE);
                if (msg.obj == null) {
                    showMessage("网络异常");
                } else {
                    mquerySpeciProductRelJson = (querySpeciProductRelJson) msg.obj;
                    if (mquerySpeciProductRelJson.getCode().equals(constact.code.is200)) {
                        //查询到数据
                        mProductListView.getScreenView().setVisibility(View.VISIBLE);
                        // The adapter is rebuilt on each successful reply; its spec array is the
                        // same one the pop-up changes and the submit conversion reads.
                        screenadapter = new ProductListTopScreenAdapter(mquerySpeciProductRelJson.getData().getArray(), ac);
                        mProductListView.getScreenHorizontalListView().setAdapter(screenadapter);
                        mProductListView.getScreenHorizontalListView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                mProductListView.getListTopView().setVisibility(View.GONE);
                                // Tapping spec N marks it in the strip and gives the pop-up that
                                // spec's value list, so selections made in the pop-up are stored
                                // on these value objects.
                                screenadapter.setSelectView(true, position);
                                mShowScreenPop.setArrName(mquerySpeciProductRelJson.getData().getArray().get(position).getSpeciValueNames());
                                mShowScreenPop.showAtLocation((View) ac.getActivity().findViewById(R.id.product_list_layout_screen_tab_lin), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                            }
                        });
                    } else {
                        showMessage(mquerySpeciProductRelJson.getMessage());
                        if (mquerySpeciProductRelJson.getCode().equals(constact.code.is20000)) {
                            ExitUtils.exitUpdate(ac, "请退出更新应用", "警告");
                        } else if (mquerySpeciProductRelJson.getCode().equals(constact.code.is601)) {
                            ExitUtils.tokenHistory(ac);
                        } else if (mquerySpeciProductRelJson.getCode().equals(constact.code.is20001)) {
                            //应用更新
                            UpdateUtil.showUpdateDialog(ac, mquerySpeciProductRelJson.getMessage());
                        }
                    }
                }
                break;
            // 查询属性品牌信息
            case 27:
                if (msg.obj == null) {
                    showMessage("网络异常");
                } else {
                    mqueryAttributeJson = (queryAttributeJson) msg.obj;
                    if (mqueryAttributeJson.getCode().equals(constact.code.is200)) {
                        //查询到数据
                        if (mqueryAttributeJson.getData().getBrands() != null && mqueryAttributeJson.getData().getBrands().size() > 0) {
                            //1.首先设置品牌的bean
                            queryAttributeAttribute mqueryAttributeAttribute = new queryAttributeAttribute();
                            // Brands are wrapped as one extra attribute group labelled "品牌", with
                            // each brand name and ID as a value, so the drawer can show them like
                            // any other attribute.
                            mqueryAttributeAttribute.setAttrValueName("品牌");
                            //2.设置所有汉堡的维度的内容
                            List<queryAttributeAttrValueNames> attrValueNames = new ArrayList<queryAttributeAttrValueNames>();
                            for (int i = 0; i < mqueryAttributeJson.getData().getBrands().size(); i++) {
                                queryAttributeAttrValueNames mqueryAttributeAttrValueNames = new queryAttributeAttrValueNames();
                                mqueryAttributeAttrValueNames.setAttrValueName(mqueryAttributeJson.getData().getBrands().get(i).getBrandName());
                                mqueryAttributeAttrValueNames.setAttrValueNameID(mqueryAttributeJson.getData().getBrands().get(i).getBrandID());
                                attrValueNames.add(mqueryAttributeAttrValueNames);
                            }
                            mqueryAttributeAttribute.setAttrValueNames(attrValueNames);
                            // Inserted at index 0 so the brand group comes first. This runs once
                            // per successful reply, because tab4 stops asking once a 200 reply is
                            // stored.
                            mqueryAttributeJson.getData().getAttribute().add(0, mqueryAttributeAttribute);
                        }
                        // The fragment gets the shared selectResult map, so picks made there are
                        // what screeningConditions reads later.
                        mScreenPager1Fragment.setAttribute(mqueryAttributeJson, selectResult);
                    } else {
                        showMessage(mqueryAttributeJson.getMessage());
                        if (mqueryAttributeJson.getCode().equals(constact.code.is20000)) {
                            ExitUtils.exitUpdate(ac, "请退出更新应用", "警告");
                        } else if (mqueryAttributeJson.getCode().equals(constact.code.is601)) {
                            ExitUtils.tokenHistory(ac);
                        } else if (mqueryAttributeJson.getCode().equals(constact.code.is20001)) {
                            //应用更新
                            UpdateUtil.showUpdateDialog(ac, mqueryAttributeJson.getMessage());
                        }
                    }
                }
                break;
            //查询商品信息
            case 28:
                if (msg.obj == null) {
                    // Without a reply, the list is told the request failed, so its refresh or load
                    // state ends, and a failed load-more's page is asked for again next time.
                    if (num > 1) num--;
                    netWrong(mProductListView.getListView());
                    showMessage("网络异常");
                } else {
                    final queryGoodsJson mqueryGoodsJson = (queryGoodsJson) msg.obj;
                    if (mqueryGoodsJson.getCode().equals(constact.code.is200)) {
                        // New rows are appended before the branch, so page 1 fills the list just
                        // emptied by monRefresh and later pages extend it.
                        array.addAll(mqueryGoodsJson.getData().getArray());
                        if (num == 1) {
                            //刷新
                            if (adapter == null) {
                                // The adapter is created on the first successful page 1 and reused
                                // afterwards; this presenter is its click listener.
                                adapter = new ProductListAdapter(array, ac);
                                mProductListView.getListView().setAdapter(adapter);
                                adapter.setOnItemClickListener(ProductListPresenter.this);
                            } else {
                                adapter.setItem(array);
                            }
                            refreshOk(mProductListView.getListView());
                        } else {
                            adapter.setItem(array);
                            loadOk(mProductListView.getListView());
                        }
                    } else if (mqueryGoodsJson.getCode().equals(constact.code.is402)) {
                        // On page 1, code 402 still installs the current list (empty after a
                        // refresh) and shows the server message. On later pages it marks the list
                        // as having no more data while rows exist, and num is not lowered.
                        if (num == 1) {
                            //刷新
                            if (adapter == null) {
                                adapter = new ProductListAdapter(array, ac);
                                mProductListView.getListView().setAdapter(adapter);
                                adapter.setOnItemClickListener(ProductListPresenter.this);
                            } else {
                                adapter.setItem(array);
                            }
                            refreshOk(mProductListView.getListView());
                            showMessage(mqueryGoodsJson.getMessage());
                        } else {
                            //如果是加载更多提示 当前加载数据
                            if (array.size() != 0) {
                                noMoreLoad(mProductListView.getListView());
                            }
                        }
                    } else {
                        // Other codes end the list's loading state like a network failure and give
                        // back the load-more page.
                        if (num > 1) num--;
                        netWrong(mProductListView.getListView());
                        if (mqueryGoodsJson.getCode().equals(constact.code.is20000)) {
                            ExitUtils.exitUpdate(ac, "请退出更新应用", "警告");
                        } else if (mqueryGoodsJson.getCode().equals(constact.code.is601)) {
                            ExitUtils.tokenHistory(ac);
                        } else if (mqueryGoodsJson.getCode().equals(constact.code.is20001)) {
                            //应用更新
                            UpdateUtil.showUpdateDialog(ac, mqueryGoodsJson.getMessage());
                        }
                    }
                }
                break;
        }
    }

    /**
     * 点击条跳转产品详情
     **/
    @Override
    public void onItemClick(View view, int position) {
        // position is taken as one-based: position 1 opens array.get(0).
        if (array != null && array.size() != 0) {
            if (array.size() >= position) {
                Bundle bundle = new Bundle();
                // The chosen goods row is passed whole, under the key "queryGoodsArray", to the
                // detail screen.
                bundle.putSerializable("queryGoodsArray", array.get(position - 1));
                setIntent(ProductDetailATY.class, bundle);
            }
        }
    }

    /**
     * 热词搜索
     **/
    public void goHotWord() {
        // finishPager runs before HotWordATY is started.
        finishPager(null);
        setIntent(HotWordATY.class, null);
    }

    /**
     * Builds the pop-up filter. For each spec group, the names of its selected values are joined
     * with commas, and only groups with at least one selection are kept. Example: group "Color"
     * with Red and Blue selected and group "Size" with none selected gives one entry, speciName
     * "Color" with speciValueNames "Red,Blue".
     */
    private void mquerySpeciProductRelJsonTomquerySpeciProductSubmitJson() {
        StringBuffer stringBuffer = new StringBuffer();
        mquerySpeciProductSubmitJson m = new mquerySpeciProductSubmitJson();
        mquerySpeciProductSubmitData data = new mquerySpeciProductSubmitData();
        ArrayList<mquerySpeciProductSubmitArray> arrayList = new ArrayList<mquerySpeciProductSubmitArray>();
        for (int i = 0; i < mquerySpeciProductRelJson.getData().getArray().size(); i++) {
            // The shared buffer is emptied at the start of each group, so values never carry over
            // from the group before.
            stringBuffer.delete(0, stringBuffer.length());
            for (int j = 0; j < mquerySpeciProductRelJson.getData().getArray().get(i).getSpeciValueNames().size(); j++) {
                if (mquerySpeciProductRelJson.getData().getArray().get(i).getSpeciValueNames().get(j).isSelect()) {
                    stringBuffer.append(mquerySpeciProductRelJson.getData().getArray().get(i).getSpeciValueNames().get(j).getSpeciValueName() + ",");
                }
            }
            if (stringBuffer.length() > 0) {
                stringBuffer.deleteCharAt(stringBuffer.length() - 1);
                // This local list entry hides the goods field named array for the rest of the
                // block.
                mquerySpeciProductSubmitArray array = new mquerySpeciProductSubmitArray();
                array.setSpeciName(mquerySpeciProductRelJson.getData().getArray().get(i).getSpeciName());
                array.setSpeciValueNames(stringBuffer.toString());
                arrayList.add(array);
            }
        }
        data.setArray(arrayList);
        m.setData(data);
        // With no group selected, jsonArrData becomes "", so screen goes back to the category
        // query on the next load.
        if (m.getData().getArray().size() > 0) {
            jsonArrData = Analyze.analyzeToJson(m);
        } else {
            jsonArrData = "";
        }
    }
}
