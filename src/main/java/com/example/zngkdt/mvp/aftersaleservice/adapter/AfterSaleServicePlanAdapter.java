/*
 * Draws the user's after-sale requests with picture, number, status name and product line, plus up
 * to four action buttons chosen by status. A presenter created with the adapter does the work
 * behind the buttons, and each tap passes it the whole list and the row position. Button
 * visibility comes from two parallel arrays indexed together, and because holders are recycled,
 * every bind resets both visibility and click listener on all four buttons.
 */
package com.example.zngkdt.mvp.aftersaleservice.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.zngkdt.R;
import com.example.zngkdt.framework.tools.ImageLoadUtil;
import com.example.zngkdt.framework.tools.StringConvertUtil;
import com.example.zngkdt.framework.tools.model.AC;
import com.example.zngkdt.mvp.aftersaleservice.adapter.biz.AfterSaleServicePlanAdapterView;
import com.example.zngkdt.mvp.aftersaleservice.adapter.presenter.AfterSaleServicePlanAdapterPresenter;
import com.example.zngkdt.mvp.aftersaleservice.model.queryAfterSalesListArray;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 售后申请进度列表适配器
 */
public class AfterSaleServicePlanAdapter extends RecyclerView.Adapter<AfterSaleServicePlanAdapter.ViewHolder> implements AfterSaleServicePlanAdapterView {

    /**
     * The row buttons, and for each the statuses that show it: 进度详情 always, 发货 once the
     * request is approved, 确认收货 while the shop's goods are on the way, 取消售后 until the user
     * has sent the goods.
     */
    private static final int[] BUTTONS = {R.id.item_after_sale_plan_layout_progress, R.id.item_after_sale_plan_layout_deliver,
            R.id.item_after_sale_plan_layout_take, R.id.item_after_sale_plan_layout_cancel};
    /**
     * STATUSES[i] lists the status digits that show BUTTONS[i], tested by substring. For status
     * "4" the checks give "1234567" yes, "2" no, "4" yes and "12" no, so only 进度详情 and 确认收货 show.
     * Both arrays must keep the same length and order.
     */
    private static final String[] STATUSES = {"1234567", "2", "4", "12"};

    private AC ac;
    private List<queryAfterSalesListArray> list;
    private AfterSaleServicePlanAdapterPresenter mAfterSaleServicePlanAdapterPresenter;
    private ImageLoader mImageLoader;
    private DisplayImageOptions mDisplayImageOptions;
    /**
     * Looked up once in the constructor and indexed by the parsed status in each bind.
     */
    private String[] statusNames;

    public AfterSaleServicePlanAdapter(AC ac, List<queryAfterSalesListArray> list) {
        this.ac = ac;
        this.list = list;
        mImageLoader = ImageLoadUtil.getImageLoader(ac.getContext());
        mDisplayImageOptions = ImageLoadUtil.getDisplayImageOptions();
        statusNames = ac.getContext().getResources().getStringArray(R.array.aftersale_status);
        // The presenter is built last, after ac and list are set, and takes this adapter as its
        // view.
        mAfterSaleServicePlanAdapterPresenter = new AfterSaleServicePlanAdapterPresenter(ac, this);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(ac.getContext()).inflate(R.layout.item_after_sale_plan_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        queryAfterSalesListArray mData = list.get(position);
        // The picture is loaded with the shared loader options, and the loader fills the ImageView
        // once the image arrives.
        mImageLoader.displayImage(mData.getPicture(), holder.item_after_sale_plan_layout_iv, mDisplayImageOptions);
        holder.item_after_sale_plan_layout_no.setText("售后单号: " + mData.getAfterSalesNO());
        // Status "2" shows element 2 of aftersale_status, so the status string must parse to an
        // index inside that array.
        holder.item_after_sale_plan_layout_status.setText(statusNames[StringConvertUtil.parseStringToInteger(mData.getStatus())]);
        holder.item_after_sale_plan_layout_name.setText(mData.getProductName() + " X" + mData.getQuantity());
        // One listener per bind is shared by all four buttons and told apart by view id; it
        // captures this bind's position for the presenter call.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.item_after_sale_plan_layout_progress:
                        mAfterSaleServicePlanAdapterPresenter.goProgress(list, position);
                        break;
                    case R.id.item_after_sale_plan_layout_deliver:
                        mAfterSaleServicePlanAdapterPresenter.deliverGoods(list, position);
                        break;
                    case R.id.item_after_sale_plan_layout_take:
                        mAfterSaleServicePlanAdapterPresenter.TakeGoods(list, position);
                        break;
                    case R.id.item_after_sale_plan_layout_cancel:
                        mAfterSaleServicePlanAdapterPresenter.CancleGoods(list, position);
                        break;
                }
            }
        };
        // Every button is set each time, because a recycled holder may still show the buttons of
        // an earlier row's status.
        for (int i = 0; i < BUTTONS.length; i++) {
            // Looked up through itemView on each bind rather than kept in the holder.
            View button = holder.itemView.findViewById(BUTTONS[i]);
            button.setVisibility(STATUSES[i].contains(mData.getStatus()) ? View.VISIBLE : View.GONE);
            button.setOnClickListener(listener);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView item_after_sale_plan_layout_iv;
        private TextView item_after_sale_plan_layout_no;
        private TextView item_after_sale_plan_layout_status;
        private TextView item_after_sale_plan_layout_name;

        public ViewHolder(View view) {
            super(view);
            item_after_sale_plan_layout_iv = (ImageView) view.findViewById(R.id.item_after_sale_plan_layout_iv);
            item_after_sale_plan_layout_no = (TextView) view.findViewById(R.id.item_after_sale_plan_layout_no);
            item_after_sale_plan_layout_status = (TextView) view.findViewById(R.id.item_after_sale_plan_layout_status);
            item_after_sale_plan_layout_name = (TextView) view.findViewById(R.id.item_after_sale_plan_layout_name);
        }
    }
}
