/*
 * Adds a text header for pull-to-refresh and a text footer for load-more around any adapter. It
 * does this by wrapping the adapter in WrapAdapter, so the header sits at position 0 and the
 * footer at the last position. onTouchEvent starts a refresh when a drag ends far enough down
 * while the list is at its top. onScrollStateChanged starts a load when scrolling stops with the
 * footer in view. After onRefresh or onLoadMore the caller must call refreshComplete,
 * loadMoreComplete or noMoreLoading, or the flags block every later load-more.
 */
package com.example.zngkdt.framework.tools.XRecyclerView.rlistview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * 带下拉刷新头 (位置 0) 和上拉加载尾的 RecyclerView
 */
public class XRecyclerView extends RecyclerView {

    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }

    /**
     * Negative so they stay apart from the wrapped adapter's view types; that adapter must not
     * itself return -1 or -2.
     */
    private static final int TYPE_HEADER = -1;
    private static final int TYPE_FOOTER = -2;
    /**
     * Pixels of downward movement, from ACTION_DOWN to ACTION_UP, needed to start a refresh.
     */
    private static final int PULL_DISTANCE = 100;

    private LoadingListener mLoadingListener;
    private TextView mHeader;
    private TextView mFooter;
    private boolean isLoadingMore;
    private boolean isRefreshing;
    private boolean isNoMore;
    /**
     * Y of the last ACTION_DOWN, compared against ACTION_UP.
     */
    private float downY;

    public XRecyclerView(Context context) {
        this(context, null);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // One header and one footer view per list, reused by every holder created for them.
        mHeader = createText(context, "下拉刷新");
        mFooter = createText(context, "上拉加载更多");
    }

    private static TextView createText(Context context, String text) {
        TextView textView = new TextView(context);
        textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        textView.setGravity(Gravity.CENTER);
        textView.setPadding(0, 20, 0, 20);
        textView.setText(text);
        return textView;
    }

    /**
     * 刷新头和加载尾都是文字, 进度样式只有一种
     */
    public void setRefreshProgressStyle(int style) {
    }

    public void setLoadingMoreProgressStyle(int style) {
    }

    public void setLoadingListener(LoadingListener listener) {
        mLoadingListener = listener;
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // The adapter must be non-null, since the wrapper registers an observer on it; getAdapter
        // afterwards returns the wrapper, whose count is two more than the caller's adapter.
        super.setAdapter(new WrapAdapter(adapter));
    }

    /**
     * Also clears isNoMore, so after a refresh the footer can load more again.
     */
    public void refreshComplete() {
        mHeader.setText("下拉刷新");
        isRefreshing = false;
        isNoMore = false;
        mFooter.setText("上拉加载更多");
    }

    public void loadMoreComplete() {
        isLoadingMore = false;
        // Keeps the no-more text when noMoreLoading ran first.
        if (!isNoMore) {
            mFooter.setText("上拉加载更多");
        }
    }

    public void noMoreLoading() {
        isLoadingMore = false;
        isNoMore = true;
        mFooter.setText("没有更多了");
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // For example, down at y 300 and up at y 450 is 150 px, over 100, so a refresh starts if
        // canScrollVertically(-1) is false, meaning nothing lies above the top.
        if (e.getAction() == MotionEvent.ACTION_DOWN) {
            downY = e.getY();
        } else if (e.getAction() == MotionEvent.ACTION_UP && mLoadingListener != null
                && e.getY() - downY > PULL_DISTANCE && !canScrollVertically(-1)) {
            mHeader.setText("正在刷新...");
            isRefreshing = true;
            mLoadingListener.onRefresh();
        }
        // The event always goes on to super, so normal scrolling still works.
        return super.onTouchEvent(e);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // For example, 10 items make the wrapped count 12 with the footer at index 11, so the load
        // starts once the last visible position reaches 11. This needs a LinearLayoutManager or a
        // subclass such as GridLayoutManager; with other layout managers it never loads more.
        if (state == SCROLL_STATE_IDLE && mLoadingListener != null && !isLoadingMore && !isNoMore && !isRefreshing
                && getLayoutManager() instanceof LinearLayoutManager
                && ((LinearLayoutManager) getLayoutManager()).findLastVisibleItemPosition() >= getAdapter().getItemCount() - 1) {
            // Set before calling the listener, so later idle states cannot start another load
            // until loadMoreComplete or noMoreLoading runs.
            isLoadingMore = true;
            mFooter.setText("正在加载...");
            mLoadingListener.onLoadMore();
        }
    }

    private class WrapAdapter extends Adapter<ViewHolder> {

        private final Adapter adapter;

        WrapAdapter(Adapter adapter) {
            this.adapter = adapter;
            // Only onChanged is forwarded, and AdapterDataObserver's item-range callbacks do
            // nothing by default, so the wrapped adapter must use notifyDataSetChanged for the
            // list to update.
            adapter.registerAdapterDataObserver(new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemViewType(int position) {
            if (position == 0) {
                return TYPE_HEADER;
            }
            // With an empty wrapped adapter the count is 2, so position 1 is the footer and the
            // wrapped adapter is never asked for a type.
            if (position == getItemCount() - 1) {
                return TYPE_FOOTER;
            }
            return adapter.getItemViewType(position - 1);
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == TYPE_HEADER || viewType == TYPE_FOOTER) {
                TextView text = viewType == TYPE_HEADER ? mHeader : mFooter;
                // A view can have only one parent, so the shared TextView is detached from any
                // earlier parent before a new holder takes it.
                if (text.getParent() != null) {
                    ((ViewGroup) text.getParent()).removeView(text);
                }
                return new ViewHolder(text) {
                };
            }
            return adapter.onCreateViewHolder(parent, viewType);
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onBindViewHolder(ViewHolder holder, int position) {
            // Header and footer need no binding; position 3 binds the wrapped adapter's item 2.
            if (position > 0 && position < getItemCount() - 1) {
                adapter.onBindViewHolder(holder, position - 1);
            }
        }

        @Override
        public int getItemCount() {
            return adapter.getItemCount() + 2;
        }
    }
}
