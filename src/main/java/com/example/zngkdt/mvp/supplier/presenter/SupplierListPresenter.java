/*
 * Runs a paged shop search for the word passed in the launching intent. The constructor sets the
 * title and the pull-to-refresh list, then starts the first load. Refresh and load-more set the
 * page counter num and call loadNetData, and the reply comes back through mHandler into
 * callBackMessage. That method appends the page to list, creates or updates the adapter, and ends
 * the refresh or load-more animation. num and list are the state these paths share, so each reply
 * is read against the page that was requested. Tapping a row opens the seller page only for an
 * open shop.
 */
package com.example.zngkdt.mvp.supplier.presenter;

import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.example.zngkdt.R;
import com.example.zngkdt.framework.commentdata.constact;
import com.example.zngkdt.framework.tools.TitleManager;
import com.example.zngkdt.framework.tools.XRecyclerView.rlistview.XRecyclerView;
import com.example.zngkdt.framework.tools.destorypager.ExitUtils;
import com.example.zngkdt.framework.tools.model.AC;
import com.example.zngkdt.framework.tools.updateapp.UpdateUtil;
import com.example.zngkdt.mvp.Base.BasePresenter;
import com.example.zngkdt.mvp.Base.baseclick.OnItemClickListener;
import com.example.zngkdt.mvp.seller.sellerContainer;
import com.example.zngkdt.mvp.supplier.adapter.SupplierListAdapter2;
import com.example.zngkdt.mvp.supplier.biz.SupplierListView;
import com.example.zngkdt.mvp.supplier.model.queryShopArray;
import com.example.zngkdt.mvp.supplier.model.queryShopJson;

import java.util.ArrayList;
import java.util.List;

public class SupplierListPresenter extends BasePresenter implements OnItemClickListener {

    private SupplierListView mSupplierListView;
    private String searchWord;//传值
    private queryShopJson mqueryShopJson = null;
    /**
     * Page number requested or in flight. It starts at 1 and refresh resets it to 1.
     */
    private int num = 1;
    /**
     * Rows gathered across the loaded pages. Each refresh creates a new list, and the constructor
     * triggers a refresh, so the list exists before any reply arrives.
     */
    private List<queryShopArray> list;
    /**
     * Built on the first successful page-one reply and reused afterwards through setItem.
     */
    private SupplierListAdapter2 adapter;

    public SupplierListPresenter(AC ac, SupplierListView mSupplierListView) {
        super(ac);
        this.mSupplierListView = mSupplierListView;
        mIntent = ac.getActivity().getIntent();
        // Reads the search word from the "data" extra. getExtras is dereferenced directly, so the
        // launching intent must carry extras.
        searchWord = mIntent.getExtras().getString("data");
        setTitle();
        // Must run after the view is stored, because it configures the list and sends the first
        // request.
        setXRecyclerViewListener();
    }

    private void setTitle() {
        TitleManager.getInstanse(ac)
                .setTitle04(R.drawable.back)
                .setTitle02(searchWord, ac.getContext().getResources().getColor(R.color.title));
    }

    private void setXRecyclerViewListener() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(ac.getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mSupplierListView.getXRecyclerView().setLayoutManager(layoutManager);
        mSupplierListView.getXRecyclerView().setRefreshProgressStyle(22);
        mSupplierListView.getXRecyclerView().setLoadingMoreProgressStyle(7);
        mSupplierListView.getXRecyclerView().setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                refresh();
            }

            @Override
            public void onLoadMore() {
                loadMore();
            }
        });
        showDialog("载入中...");
        // Constructing the presenter therefore already issues the page-one request.
        refresh();
    }

    private void loadNetData() {
        // Page number and page size are sent as strings. Shop type and OperCenterID come from the
        // login data in constact, which must already be filled in.
        managerEngine.queryShop(num+"", constact.pagerSizeTen+"", searchWord, constact.mloginJson.getData().getShopType(),constact.mloginJson.getData().getOperCenterID(), mHandler);
    }

    @Override
    public void callBackMessage(Message msg) {
        switch (msg.what) {
            // Only message 43 is handled. A null obj means the request failed, so a load-more page
            // is stepped back (num 3 becomes 2) and the list shows its network-error state.
            case 43:
                if (msg.obj == null) {
                    if (num > 1) num--;
                    netWrong(mSupplierListView.getXRecyclerView());
                    showMessage("网络异常");
                } else {
                    mqueryShopJson = (queryShopJson) msg.obj;
                    // On success the page is appended to list. For page one the adapter is built
                    // once, and the count text is set only at that point; later refreshes just
                    // pass the new list to setItem. Pages beyond one update the adapter and end
                    // the load-more spinner.
                    if (mqueryShopJson.getCode().equals(constact.code.is200)) {
                        list.addAll(mqueryShopJson.getData().getArray());
                        if (num == 1) {
                            if (adapter==null){
                                adapter = new SupplierListAdapter2(ac, searchWord, list, this);
                                mSupplierListView.getXRecyclerView().setAdapter(adapter);
                                mSupplierListView.getTopCountView().setText("共找到 \""+searchWord+"\" 相关的店铺"+mqueryShopJson.getData().getTotalSellers()+"家");
                            }else {
                                adapter.setItem(list);
                            }
                            refreshOk(mSupplierListView.getXRecyclerView());

                        } else {
                            adapter.setItem(list);
                            loadOk(mSupplierListView.getXRecyclerView());
                        }
                    } else if (mqueryShopJson.getCode().equals(constact.code.is402)) {
                        if (num == 1) {
                            if (adapter==null){
                                adapter = new SupplierListAdapter2(ac, searchWord, list, this);
                                mSupplierListView.getXRecyclerView().setAdapter(adapter);
                                mSupplierListView.getTopCountView().setText("共找到 \""+searchWord+"\" 相关的店铺0家");
                            }else {
                                adapter.setItem(list);
                            }
                            refreshOk(mSupplierListView.getXRecyclerView());
                            showMessage(mqueryShopJson.getMessage());
                        } else {
                            if (list.size() != 0) {
                                noMoreLoad(mSupplierListView.getXRecyclerView());
                            }
                        }
                    } else {
                        // Any other code counts as a failure, and num is stepped back as it is for
                        // a null reply. Codes 601, 20000 and 20001 each trigger their own session
                        // or update handling; other codes only show the error state.
                        if (num > 1) num--;
                        netWrong(mSupplierListView.getXRecyclerView());
                        if (mqueryShopJson.getCode().equals(constact.code.is601)) {
                            ExitUtils.tokenHistory(ac);
                        } else if (mqueryShopJson.getCode().equals(constact.code.is20000)) {
                            ExitUtils.exitUpdate(ac,"请退出更新应用","警告");
                        } else if (mqueryShopJson.getCode().equals(constact.code.is20001)) {
                            UpdateUtil.showUpdateDialog(ac, mqueryShopJson.getMessage());
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // Row positions are one ahead of list indices, so position 1 reads list.get(0). Status "1"
        // opens the seller page with the shop ID. "0" and "2" show a message naming the shop, and
        // any other status does nothing.
        if (list.get(position-1).getShopStatus().equals("1")){
            Bundle bundle=new Bundle();
            bundle.putString("data",list.get(position-1).getShopID());
            setIntent(sellerContainer.class,bundle);
        }else {
            if (list.get(position-1).getShopStatus().equals("0")){
                showMessage("抱歉,"+list.get(position-1).getShopName()+" 目前处于休息状态");
            }
            if (list.get(position-1).getShopStatus().equals("2")){
                showMessage("抱歉,"+list.get(position-1).getShopName()+" 目前处于停运状态");
            }
        }
    }

    public void refresh() {
        // Resets to page one and starts a fresh list before requesting, so the reply replaces the
        // rows instead of extending them.
        num = 1;
        list=new ArrayList<>();
        loadNetData();
    }

    public void loadMore() {
        // num is advanced before the request, so the response handler sees the page it asked for;
        // a failed request steps it back, so the next load-more asks for the same page.
        num++;
        loadNetData();
    }
}
