/*
 * Builds and shows AlertDialogs for the app's prompts, each tied to one callback interface whose
 * methods run when its buttons are pressed. Every show method builds on ac.getActivity(), shows
 * the dialog at once and keeps no reference to it, so the one shared instance holds no state.
 * Buttons are wired through click, which turns a Runnable into a listener. AlertDialog closes
 * itself after any button press, so callbacks need not dismiss it.
 */
package com.example.zngkdt.framework.tools;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.example.zngkdt.framework.tools.model.AC;
import com.example.zngkdt.mvp.car.model.shoppingCartsearchProductListproductProductData;

import java.util.List;

/**
 * 对话框
 */
public class DialogUtil {

    /**
     * Used by showTwoDialog and showOneDialog. In the one-button dialog, onClickCancel fires when
     * the dialog is cancelled with back, not from a button.
     */
    public interface onChange {
        void onClickSure();

        void onClickCancel();
    }

    /**
     * Receives both typed texts as they stand when the OK button is pressed, possibly empty; the
     * cancel button calls nothing.
     */
    public interface onDeliverGoods {
        void onConfirmSure(String logisticsName, String logisticsNumber);
    }

    /**
     * In showOrderSuccessClose, leavebeafter runs for the leave button (去意已决) and leavebehind for
     * the stay button (我再想想).
     */
    public interface OrderSubmitSuccessClose {
        void leavebehind();

        void leavebeafter();
    }

    /**
     * showCarReminder maps its buttons this way: checkout calls onClickCompile, keep shopping
     * calls onClickPurchase, and don't-remind calls onClickCancel.
     */
    public interface showCarReminderClick {
        void onClickPurchase();

        void onClickCompile();

        void onClickCancel();
    }

    /**
     * In showCircleListViewTwoDialog, the change-address button calls onUpdateAddress and the
     * back-to-cart button calls onbackCar.
     */
    public interface onCircleListViewChange {
        void onUpdateAddress();

        void onbackCar();
    }

    /**
     * Created eagerly with the class; getInstanse always returns this one object.
     */
    private static DialogUtil mDialogUtil = new DialogUtil();

    public static DialogUtil getInstanse() {
        return mDialogUtil;
    }

    /**
     * Ignores which button was pressed, since each button gets its own listener wrapping its own
     * Runnable.
     */
    private static DialogInterface.OnClickListener click(final Runnable runnable) {
        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                runnable.run();
            }
        };
    }

    /**
     * 确定和取消两个按钮
     */
    public void showTwoDialog(AC ac, final onChange change, String msg) {
        // No cancel listener is set, so closing this dialog with back calls neither onChange
        // method.
        new AlertDialog.Builder(ac.getActivity()).setTitle("提示").setMessage(msg)
                .setPositiveButton("确定", click(new Runnable() {
                    public void run() {
                        change.onClickSure();
                    }
                }))
                .setNegativeButton("取消", click(new Runnable() {
                    public void run() {
                        change.onClickCancel();
                    }
                })).show();
    }

    /**
     * 一个按钮, 文字为 second (为空时是 "确定"); 按返回键关闭时是取消
     */
    public void showOneDialog(AC ac, final onChange change, String msg, String second, String title) {
        new AlertDialog.Builder(ac.getActivity()).setTitle(title).setMessage(msg)
                .setPositiveButton(StringUtil.isNullOrEmpty(second) ? "确定" : second, click(new Runnable() {
                    public void run() {
                        change.onClickSure();
                    }
                }))
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        change.onClickCancel();
                    }
                }).show();
    }

    /**
     * 填写物流公司和运单号, 寄回商家
     */
    public void showDeliverGoodsDialog(AC ac, final onDeliverGoods deliverGoods, String businessAddress, String businessName, String businessPhone) {
        // The two input fields are stacked in a vertical LinearLayout set as the dialog's custom
        // view, below the message text.
        LinearLayout layout = new LinearLayout(ac.getActivity());
        layout.setOrientation(LinearLayout.VERTICAL);
        final EditText logisticsName = new EditText(ac.getActivity());
        logisticsName.setHint("物流公司");
        final EditText logisticsNumber = new EditText(ac.getActivity());
        logisticsNumber.setHint("运单号");
        layout.addView(logisticsName);
        layout.addView(logisticsNumber);
        // A null business value shows as the text null, because string concatenation turns null
        // into "null".
        new AlertDialog.Builder(ac.getActivity()).setTitle("寄回商品")
                .setMessage("收货人: " + businessName + "\n电话: " + businessPhone + "\n地址: " + businessAddress)
                .setView(layout)
                .setPositiveButton("确定", click(new Runnable() {
                    public void run() {
                        // Both fields are read only at click time and passed on untrimmed and
                        // unchecked.
                        deliverGoods.onConfirmSure(logisticsName.getText().toString(), logisticsNumber.getText().toString());
                    }
                }))
                .setNegativeButton("取消", null).show();
    }

    /**
     * 离开未支付的订单: 留下或离开
     */
    public void showOrderSuccessClose(AC ac, final OrderSubmitSuccessClose close) {
        new AlertDialog.Builder(ac.getActivity()).setTitle("提示").setMessage("订单还未支付, 确定要离开吗?")
                .setPositiveButton("去意已决", click(new Runnable() {
                    public void run() {
                        close.leavebeafter();
                    }
                }))
                .setNegativeButton("我再想想", click(new Runnable() {
                    public void run() {
                        close.leavebehind();
                    }
                })).show();
    }

    /**
     * 加入购物车成功: 继续购物, 去结算, 不再提醒
     */
    public void showCarReminder(AC ac, final showCarReminderClick carReminderClick) {
        new AlertDialog.Builder(ac.getActivity()).setTitle("提示").setMessage("商品已成功加入购物车")
                .setPositiveButton("去结算", click(new Runnable() {
                    public void run() {
                        carReminderClick.onClickCompile();
                    }
                }))
                .setNeutralButton("继续购物", click(new Runnable() {
                    public void run() {
                        carReminderClick.onClickPurchase();
                    }
                }))
                .setNegativeButton("不再提醒", click(new Runnable() {
                    public void run() {
                        carReminderClick.onClickCancel();
                    }
                })).show();
    }

    /**
     * 列出商品, 两个按钮: 修改地址, 返回购物车
     */
    public void showCircleListViewTwoDialog(AC ac, final onCircleListViewChange change, List<shoppingCartsearchProductListproductProductData> list, String title) {
        StringBuilder names = new StringBuilder();
        for (shoppingCartsearchProductListproductProductData data : list) {
            // A newline goes only before the second and later names, so names A, B, C give
            // A\nB\nC; an empty list leaves the message empty.
            names.append(names.length() == 0 ? "" : "\n").append(data.getProductName());
        }
        new AlertDialog.Builder(ac.getActivity()).setTitle(title).setMessage(names)
                .setPositiveButton("修改地址", click(new Runnable() {
                    public void run() {
                        change.onUpdateAddress();
                    }
                }))
                .setNegativeButton("返回购物车", click(new Runnable() {
                    public void run() {
                        change.onbackCar();
                    }
                })).show();
    }
}
