/*
 * Drives a paged list screen for a PagedListView. The constructor sets the title, the layout
 * manager and the loading listener, then shows a dialog and requests page 1. Each reply reaches
 * callBackMessage, which clears the rows on page 1, appends the rows of a code-200 reply and sets
 * the list's refresh or load-more state. Code 402 is handled as a good reply with no rows. The
 * adapter is made once, over the same list, so later pages only need notifyDataSetChanged.
 */
package com.example.zngkdt.mvp.order.presenter;

import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.example.zngkdt.R;
import com.example.zngkdt.framework.commentdata.constact;
import com.example.zngkdt.framework.tools.TitleManager;
import com.example.zngkdt.framework.tools.XRecyclerView.rlistview.XRecyclerView;
import com.example.zngkdt.framework.tools.destorypager.ExitUtils;
import com.example.zngkdt.framework.tools.model.AC;
import com.example.zngkdt.framework.tools.updateapp.UpdateUtil;
import com.example.zngkdt.mvp.Base.BasePresenter;
import com.example.zngkdt.mvp.order.biz.PagedListView;
import com.example.zngkdt.framework.model.ListJson;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads a list screen page by page: the first page on start and on refresh, the next on load
 * more. Subclasses send the page request and make the adapter of the rows.
 */
public abstract class ListPresenter<T> extends BasePresenter {

    private PagedListView mPagedListView;
    /**
     * The page last requested; 1 means the next reply replaces the rows instead of adding to them.
     */
    private int num = 1;
    protected List<T> list = new ArrayList<>();
    protected RecyclerView.Adapter<?> adapter;

    public ListPresenter(AC ac, PagedListView mPagedListView, String title) {
        super(ac);
        this.mPagedListView = mPagedListView;
        TitleManager.getInstanse(ac)
                .setTitle04(R.drawable.back)
                .setTitle02(title, ac.getContext().getResources().getColor(R.color.title));
        mPagedListView.getXRecyclerView().setLayoutManager(new LinearLayoutManager(ac.getContext()));
        mPagedListView.getXRecyclerView().setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                refresh();
            }

            @Override
            public void onLoadMore() {
                // The counter moves before the request, so the reply handler sees the page it
                // answers.
                num++;
                loadNetData(num + "");
            }
        });
        showDialog("载入中...");
        // loadNetData runs from this constructor, before a subclass's own fields are set, so
        // implementations may only use inherited or static state.
        refresh();
    }

    public void refresh() {
        num = 1;
        loadNetData("1");
    }

    protected abstract void loadNetData(String page);

    protected abstract RecyclerView.Adapter<?> newAdapter(List<T> list);

    @Override
    public void callBackMessage(Message msg) {
        XRecyclerView lv = mPagedListView.getXRecyclerView();
        if (msg.obj == null) {
            netWrong(lv);
            showMessage("网络异常");
            return;
        }
        ListJson<T> mJson = (ListJson<T>) msg.obj;
        // Example: after loading more up to page 3, a 402 reply adds no rows and ends loading with
        // noMoreLoad. A 402 on page 1 leaves the list empty, finishes the refresh and shows the
        // server's message.
        if (mJson.getCode().equals(constact.code.is200) || mJson.getCode().equals(constact.code.is402)) {
            if (num == 1) {
                list.clear();
            }
            if (mJson.getCode().equals(constact.code.is200)) {
                list.addAll(mJson.getData().getArray());
            }
            if (adapter == null) {
                adapter = newAdapter(list);
                lv.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }
            if (num == 1) {
                refreshOk(lv);
            } else if (mJson.getCode().equals(constact.code.is200)) {
                loadOk(lv);
            } else {
                noMoreLoad(lv);
            }
            if (num == 1 && mJson.getCode().equals(constact.code.is402)) {
                showMessage(mJson.getMessage());
            }
        } else {
            // Any other code first calls netWrong on the list. Then 601 goes to
            // ExitUtils.tokenHistory, 20000 and 20001 to the update dialogs, and the rest to the
            // server's message.
            netWrong(lv);
            if (mJson.getCode().equals(constact.code.is601)) {
                ExitUtils.tokenHistory(ac);
            } else if (mJson.getCode().equals(constact.code.is20000)) {
                ExitUtils.exitUpdate(ac, "请退出更新应用", "警告");
            } else if (mJson.getCode().equals(constact.code.is20001)) {
                UpdateUtil.showUpdateDialog(ac, mJson.getMessage());
            } else {
                showMessage(mJson.getMessage());
            }
        }
    }
}
