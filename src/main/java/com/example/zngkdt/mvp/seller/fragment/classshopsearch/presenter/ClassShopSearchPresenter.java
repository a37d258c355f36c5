/*
 * Keeps a per-device search history for searching inside one shop and opens the product result
 * page for a chosen word. The shop id comes from the launching intent's "data" extra and goes with
 * every search as "businessID". The history is read from the database on each resume and after a
 * clear, and the list field then holds the latest copy that item clicks index into. A typed search
 * is filtered, saved into a history capped at ten entries, and then opened.
 */
package com.example.zngkdt.mvp.seller.fragment.classshopsearch.presenter;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.AdapterView;

import com.example.zngkdt.framework.dbdao.HistroyWordClassShopDbDao;
import com.example.zngkdt.framework.tools.InputMethodManagerWay;
import com.example.zngkdt.framework.tools.StringUtil;
import com.example.zngkdt.framework.tools.VerifyCheck;
import com.example.zngkdt.framework.tools.model.AC;
import com.example.zngkdt.mvp.Base.BasePresenter;
import com.example.zngkdt.mvp.hotword.adapter.SearchResultAdapter;
import com.example.zngkdt.mvp.productlist.ProductSearchResultATY;
import com.example.zngkdt.mvp.seller.fragment.classshopsearch.biz.ClassShopSearchView;
import com.nineoldandroids.animation.ObjectAnimator;

import java.util.List;

public class ClassShopSearchPresenter extends BasePresenter {
    private ClassShopSearchView mClassShopSearchView;
    private HistroyWordClassShopDbDao db;
    private SearchResultAdapter adapter;
    private List<String> list;
    private String currSearchWord;

    private String shopID;

    ObjectAnimator objectAnimator1 = null;
    ObjectAnimator objectAnimator2 = null;

    public ClassShopSearchPresenter(AC ac, ClassShopSearchView mClassShopSearchView) {
        super(ac);
        this.mClassShopSearchView = mClassShopSearchView;
        db = new HistroyWordClassShopDbDao(ac.getContext());
        mIntent = ac.getActivity().getIntent();
        // Requires the launching intent to carry extras with the shop id under "data".
        shopID=mIntent.getExtras().getString("data");
    }

    @Override
    public void onResume() {
        super.onResume();
        resumeSearchData();
    }

    /**
     * 重新开始,或者开始
     */
    public void resumeSearchData() {
        InputMethodManagerWay.showInputSoft(ac.getActivity());
        // Reloads on every resume so words saved by an earlier search appear on return.
        list = db.select();
        if (adapter == null) {
            adapter = new SearchResultAdapter(list, ac);
            mClassShopSearchView.getReListView().setAdapter(adapter);
        } else {
            adapter.setItem(list);
        }
        mClassShopSearchView.getDeleteAll().setVisibility(list.size() > 0 ? View.VISIBLE : View.GONE);
        mClassShopSearchView.getHistorySearchNoHistory().setVisibility(list.size() > 0 ? View.GONE : View.VISIBLE);
    }

    public void listenerListView() {
        mClassShopSearchView.getReListView().setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Uses the list field, which resume and deleteAll replace, so positions match the
                // rows last given to the adapter.
                setDataIntent(list.get(position));//position 点击位置
            }
        });
    }

    /**
     * 设置跳转过去的信息
     *
     * @param searchWord
     */
    private void setDataIntent(String searchWord) {
        Bundle bundle = new Bundle();
        bundle.putString("data", searchWord);
        bundle.putString("businessID", shopID);//商铺ID
        setIntent(ProductSearchResultATY.class, bundle);
    }

    /**
     * 删除所有信息
     */
    public void deleteAll() {
        // The list is reread whether or not the delete succeeded.
        boolean isDelete = db.deleteAll();
        list = db.select();
        if (isDelete) {
            if (list != null) {
                adapter.setItem(list);
            }
            mClassShopSearchView.getDeleteAll().setVisibility(View.GONE);
            mClassShopSearchView.getHistorySearchLin().setVisibility(View.VISIBLE);
            mClassShopSearchView.getHistorySearchNoHistory().setVisibility(View.VISIBLE);
        } else {
            showMessage("清除历史失败");
        }
    }

    /**
     * 跳转的时候判断
     */
    public void essueData() {
        InputMethodManagerWay.onClickhintInputSoftAlways(ac.getActivity());
        currSearchWord = VerifyCheck.FilterChineseAndMore(mClassShopSearchView.getHotEditText().getText()
                .toString());
        // The same button serves as search or cancel depending on its text; any other text closes
        // the page.
        if ("搜索".equals(mClassShopSearchView.getSearchAndCancel().getText().toString())) {
            // The filter can leave nothing, for example when the input has only symbols, and then
            // nothing is saved or opened.
            if (StringUtil.isNullOrEmptyNotTrim(currSearchWord)) {
                showMessage("抱歉,搜索内容只能为字母数字或汉字");
            } else {
                dataAnay();
                setDataIntent(currSearchWord);
            }
        } else {
            finishPager(null);
        }
    }

    /**
     * 保存搜索记录
     */
    private void dataAnay() {

        // Caps the history at ten entries: with ten stored, the last entry returned by select is
        // deleted before inserting, so the count stays ten.
        List<String> mList = db.select();

        if (mList != null) {

            if (mList.size() < 10) {
                db.insert(currSearchWord);
            } else {

                db.deleteById(mList.get(mList.size() - 1));
                db.insert(currSearchWord);
            }
        }

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // Errors from closing are ignored so that teardown continues.
            db.closeDB();
        } catch (Exception e) {
        }
    }

    @Override
    public void callBackMessage(Message msg) {

    }

    /*****************************************
     * 布局滑动
     *************************************/
    // 方法1：从下往上滑动  
    public void viewToTopAnima(View view, long time) {
        // Both animators use the view's position and height at call time. Example: y=100,
        // height=50, time=300; the first slides 100 to 50 over 0 to 300 ms, then the second starts
        // at 150 and slides back to 100 over 300 to 600 ms.
        objectAnimator1 = ObjectAnimator.ofFloat(view, "y", view.getY(), view.getY() - view.getHeight()).setDuration(time);
        objectAnimator1.setInterpolator(new AccelerateDecelerateInterpolator());
        objectAnimator2 = ObjectAnimator.ofFloat(view, "y", view.getY() + view.getHeight(), view.getY()).setDuration(time);
        objectAnimator2.setInterpolator(new AccelerateDecelerateInterpolator());
        objectAnimator2.setStartDelay(time);

        objectAnimator1.start();
        objectAnimator2.start();
    }

    // 方法2：从上往下滑动  
    public void viewToBottomAnima(View view, long time) {
        // Mirror of viewToTopAnima: the view leaves downward, then re-enters from above to its
        // starting y. Each call replaces both animator fields.
        objectAnimator1 = ObjectAnimator.ofFloat(view, "y", view.getY(), view.getY() + view.getHeight()).setDuration(time);
        objectAnimator1.setInterpolator(new AccelerateDecelerateInterpolator());
        objectAnimator2 = ObjectAnimator.ofFloat(view, "y", view.getY() - view.getHeight(), view.getY()).setDuration(time);
        objectAnimator2.setInterpolator(new AccelerateDecelerateInterpolator());
        objectAnimator2.setStartDelay(time);

        objectAnimator1.start();
        objectAnimator2.start();
    }

}
