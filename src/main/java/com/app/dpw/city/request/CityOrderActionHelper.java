/*
 * Gathers the buyer-side actions on a city order: opening the payment, goods detail and evaluation
 * screens, confirm dialogs for receipt, refund and closing a refund, and bottom popups for
 * deleting or cancelling. The popups and dialogs hand their buttons to small listener classes in
 * this package. These classes read the helper's package-private fields, such as deletePopup and
 * deleteReasonInput, and call back into cancelOrder, requestCancel, confirmReceipt and
 * closeRefund. Each of those methods creates an OrderUpdateRequest with a callback. Each show call
 * builds a fresh popup and replaces the stored one.
 */
package com.app.dpw.city.request;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.city.activity.CityAddEvaluationActivity;
import com.app.dpw.city.activity.CityServicePayActivity;
import com.app.dpw.city.bean.CityOrderBean;
import com.app.dpw.shop.activity.GoodsDetailActivity;
import com.app.library.utils.DialogUtils;
import com.app.dpw.widget.BottomPopupWindow;

public class CityOrderActionHelper {

    /**
     * 立即付款
     *
     * @param context
     * @param order
     */
    public static void startServicePay(Context context, CityOrderBean order) {
        Intent intent = new Intent();
        intent.setClass(context, CityServicePayActivity.class);
        intent.putExtra("extra:city_immediate_payment_order_info", order);
        context.startActivity(intent);
    }

    /**
     * 删除弹出层
     */
    BottomPopupWindow deletePopup;
    /**
     * Set by buildDeletePopup and read by CancelOrderClickListener. The field is hidden, so the
     * user cannot type into it, and the reason sent on delete is only whatever text it already
     * holds.
     */
    EditText deleteReasonInput;

    /**
     * deletePopup is replaced on every call, so the listeners of an earlier popup act on the
     * newest one through the helper's field.
     */
    public void showDeletePopup(Context context, View anchor, CityOrderBean order) {
        buildDeletePopup(context, order);
        if (deletePopup != null) {
            deletePopup.show(anchor);
        }
    }

    /**
     * The buttons and the touch listener hold this helper rather than the popup, so they dismiss
     * whichever popup deletePopup points to when they fire.
     */
    private void buildDeletePopup(final Context context, final CityOrderBean order) {
        final View conentView = LayoutInflater.from(context).inflate(
                R.layout.dele_order_popup, null);
        deletePopup = new BottomPopupWindow(context,
                conentView);
        TextView cancel = (TextView) conentView.findViewById(R.id.cancel);
        TextView sure = (TextView) conentView.findViewById(R.id.sure);

        TextView title = (TextView) conentView.findViewById(R.id.title_tv);
        title.setText("删除订单");
        deleteReasonInput = (EditText) conentView.findViewById(R.id.edit_reason_et);
        deleteReasonInput.setVisibility(View.GONE);
        cancel.setOnClickListener(new DeleteOrderCancelClickListener(this));

        sure.setOnClickListener(new CancelOrderClickListener(this, context, order));

        // Any touch on the content view dismisses the popup. PopupTouchDismissListener returns
        // false, so the touch still reaches the child views.
        conentView.setOnTouchListener(new PopupTouchDismissListener(this));
    }


    /**
     * 取消订单/删除订单 的http请求类
     */
    private OrderUpdateRequest actionRequest;

    /**
     * Sends orderId, status and reason through updateOrderAndDelete. DeleteOrderCallback then
     * toasts the result and, on success, broadcasts code 40.
     */
    public void cancelOrder(Context context, String orderId, String status, String reason) {
        actionRequest = new OrderUpdateRequest(new DeleteOrderCallback(this, context));
        actionRequest.updateOrderAndDelete(orderId, status, reason);
    }


    /**
     * 取消订单弹出层
     *
     * @param context
     * @param anchor
     * @param order
     */

    BottomPopupWindow cancelPopup;
    /**
     * Unlike deleteReasonInput, this field stays visible, so the user can type a reason in the
     * cancel popup.
     */
    EditText cancelReasonInput;

    public void showCancelPopup(Context context, View anchor, CityOrderBean order) {
        buildCancelPopup(context, order);
        if (cancelPopup != null) {
            cancelPopup.show(anchor);
        }
    }

    /**
     * Inflates the same layout as the delete popup but gives it a cancel title and wires its own
     * listener classes to the buttons and the touch handler.
     */
    private void buildCancelPopup(final Context context, final CityOrderBean order) {
        final View conentView = LayoutInflater.from(context).inflate(
                R.layout.dele_order_popup, null);
        cancelPopup = new BottomPopupWindow(context,
                conentView);
        TextView cancel = (TextView) conentView.findViewById(R.id.cancel);
        TextView sure = (TextView) conentView.findViewById(R.id.sure);
        TextView title = (TextView) conentView.findViewById(R.id.title_tv);
        title.setText("取消订单");
        cancelReasonInput = (EditText) conentView.findViewById(R.id.edit_reason_et);
        cancel.setOnClickListener(new DismissClickListener(this));

        sure.setOnClickListener(new SubmitReasonClickListener(this, context, order));

        conentView.setOnTouchListener(new DismissTouchListener(this));

    }

    /**
     * Sends only the order id and the status through OrderUpdateRequest.cancelOrder; no reason
     * reaches this request.
     */
    void requestCancel(Context context, String order_id, String status) {
        actionRequest = new OrderUpdateRequest(new CancelOrderCallback(this, context));
        actionRequest.cancelOrder(order_id, status);
    }


    /**
     * 打开商品详情
     *
     * @param context
     * @param goodsId
     */
    public static void openGoodsDetail(Context context, String goodsId) {
        Intent intent = new Intent();
        intent.setClass(context, GoodsDetailActivity.class);
        intent.putExtra("extra:goods_id", goodsId);
        context.startActivity(intent);
    }


    /**
     * The positive button runs DeleteOrderConfirmListener, which calls confirmReceipt with this
     * order id.
     */
    public static void showConfirmReceiptDialog(Context context, String orderId) {
        new DialogUtils.AlertDialogBuilder(context)
                .setMessage("确认收货吗？")
                .setPositiveButton(R.string.yes, new DeleteOrderConfirmListener(context, orderId))
                .setNegativeButton(R.string.cancel, new DialogDismissListener())
                .create().show();
    }

    /**
     * Static and holds no state: the request is a local variable, and ConfirmReceiptCallback
     * handles the reply.
     */
    static void confirmReceipt(Context context, String orderId) {

        OrderUpdateRequest confirmReceiptRequest = new OrderUpdateRequest(new ConfirmReceiptCallback(context));
        confirmReceiptRequest.confirmReceipt(orderId);
    }


    /**
     * Confirming only opens CityApplyRefundActivity with the order id through
     * RefundConfirmListener; no request is sent from here.
     */
    public static void showRefundDialog(Context context, String orderId) {
        new DialogUtils.AlertDialogBuilder(context)
                .setMessage("确定要退款？")
                .setPositiveButton(R.string.yes, new RefundConfirmListener(context, orderId))
                .setNegativeButton(R.string.cancel, new CancelDialogListener())
                .create().show();
    }


    /**
     * Passes the order id under "extra:orderId", the same extra key the refund screen receives.
     */
    public static void openEvaluation(Context context, String orderId) {
        Intent intent = new Intent();
        intent.setClass(context, CityAddEvaluationActivity.class);
        intent.putExtra("extra:orderId", orderId);
        context.startActivity(intent);
    }

    /**
     * Confirming calls closeRefund through CloseRefundConfirmListener, which then dismisses the
     * dialog.
     */
    public static void showCloseRefundDialog(Context context, String orderId) {
        new DialogUtils.AlertDialogBuilder(context)
                .setMessage("确定要关闭退款？")
                .setPositiveButton(R.string.yes, new CloseRefundConfirmListener(context, orderId))
                .setNegativeButton(R.string.cancel, new CloseRefundCancelListener())
                .create().show();
    }

    /**
     * Posts through OrderUpdateRequest.applyRefund, and CloseRefundCallback reports the outcome.
     */
    static void closeRefund(Context context, String orderId) {
        OrderUpdateRequest applyRefundRequest = new OrderUpdateRequest(new CloseRefundCallback(context));
        applyRefundRequest.applyRefund(orderId);
    }


}
