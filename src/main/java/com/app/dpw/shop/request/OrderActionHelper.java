/*
 * Drives seller-side order actions from the UI: a bottom popup to cancel or delete an order,
 * confirmation dialogs for refunds and shipping, and shortcuts to the shop evaluation screen and a
 * private chat. Each order action ends in an OrderUpdateApi call whose listener broadcasts code 49
 * and shows a toast. The popup and its reason field are package fields shared with the listener
 * classes. showPopup must therefore set them before any of those listeners fires, and each new
 * popup replaces the previous one.
 */
package com.app.dpw.shop.request;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.shop.activity.MyShopEvaluateActivity;
import com.app.library.utils.DialogUtils;
import com.app.dpw.widget.BottomPopupWindow;

import io.rong.imkit.RongIM;

public class OrderActionHelper {
    /**
     * Replaced by every cancel or delete call; the refund and shipping paths create local
     * OrderUpdateApi instances instead.
     */
    private OrderUpdateApi updateApi;

    /**
     * Set by showPopup and read by ActionPopupClickListener at confirm time.
     */
    EditText reasonEdit;
    /**
     * The popup shown most recently. The dismiss, touch and confirm listeners all act on this
     * shared instance, not on the popup they were created for.
     */
    BottomPopupWindow popup;

    /**
     * Starts a seller delete request carrying the reason; DeleteOrderCallback reports the result
     * with the given context.
     */
    void deleteOrder(Context context, String orderId,
                     String storeId, String memberId, String reason) {
        updateApi = new OrderUpdateApi(
                new DeleteOrderCallback(this, context)
        );
        updateApi.updateSellerDelete(orderId, storeId, memberId, reason);
    }


    /**
     * Starts a seller cancel request carrying the reason; CancelOrderCallback reports the result.
     */
    void cancelOrder(Context context, String orderId,
                     String storeId, String memberId, String reason) {
        updateApi = new OrderUpdateApi(
                new CancelOrderCallback(this, context)
        );
        updateApi.updateSellerCancel(orderId, storeId, memberId, reason);
    }


    /**
     * Inflates the popup layout, stores the popup and reason field in the shared fields, sets the
     * title for cancel or delete mode, and wires the cancel, confirm and touch listeners. It does
     * not show the popup; the public show methods do that next.
     */
    private void showPopup(
            Context context, boolean cancel, String orderId,
            String storeId, String memberId) {
        View popupView = LayoutInflater.from(context).inflate(
                R.layout.dele_order_popup, null);
        popup = new BottomPopupWindow(context, popupView);
        TextView titleTV = (TextView) popupView.findViewById(R.id.title_tv);
        TextView cancelTV = (TextView) popupView.findViewById(R.id.cancel);
        TextView sureTV = (TextView) popupView.findViewById(R.id.sure);
        reasonEdit = (EditText) popupView.findViewById(R.id.edit_reason_et);
        if (cancel) {
            titleTV.setText("取消订单");
        } else {
            // In delete mode the reason field is hidden, but ActionPopupClickListener still reads
            // its text and sends it as the reason.
            reasonEdit.setVisibility(View.GONE);
            titleTV.setText("删除订单");
        }
        cancelTV.setOnClickListener(new PopupDismissClickListener(this));
        sureTV.setOnClickListener(new ActionPopupClickListener(
                this, cancel, context, orderId, storeId, memberId
        ));
        // Touching the popup's root view closes the popup.
        popupView.setOnTouchListener(new PopupTouchDismissListener(this));
    }


    /**
     * Builds the popup in cancel mode and shows it against attachedView.
     */
    public void showCancelOrderPopup(
            Context context, View attachedView,
            String orderId, String storeId, String memberId) {
        showPopup(context, true, orderId, storeId, memberId);
        if (popup != null) {
            popup.show(attachedView);
        }
    }


    /**
     * Same as the cancel popup, but in delete mode, with the reason field hidden.
     */
    public void showDeleteOrderPopup(
            Context context, View attachedView,
            String orderId, String storeId, String memberId) {
        showPopup(context, false, orderId, storeId, memberId);
        if (popup != null) {
            popup.show(attachedView);
        }
    }


    /**
     * Asks for confirmation before agreeing to a refund. Yes calls agreeRefund through
     * RefundConfirmListener; Cancel only closes the dialog.
     */
    public void showRefundDialog(
            Context context, String orderId, String memberId) {
        new DialogUtils.AlertDialogBuilder(context)
                .setMessage("确定要退款？")
                .setPositiveButton(R.string.yes,
                        new RefundConfirmListener(
                                this, context, orderId, memberId
                        )
                )
                .setNegativeButton(R.string.cancel, new DialogCancelListener(this))
                .create()
                .show();
    }


    /**
     * Asks for confirmation before rejecting a refund. Yes calls rejectRefund; Cancel only closes
     * the dialog.
     */
    public void showRejectRefundDialog(
            Context context,
            String orderId, String memberId) {
        new DialogUtils.AlertDialogBuilder(context)
                .setMessage("确定要拒绝退款？")
                .setPositiveButton(R.string.yes,
                        new RefundRejectConfirmListener(
                                this, context, orderId, memberId
                        )
                )
                .setNegativeButton(R.string.cancel, new CancelDialogListener(this))
                .create()
                .show();
    }


    /**
     * Package-private and static so the dialog listeners can call it without a helper. It passes
     * the fixed value 6 to markDrawbackApproved, and RefundAgreeCallback reports the outcome.
     */
    static void agreeRefund(Context context, String orderId, String memberId) {
        new OrderUpdateApi(
                new RefundAgreeCallback(context)
        ).markDrawbackApproved(orderId, 6, memberId);
    }


    /**
     * Mirrors agreeRefund, but calls markDrawbackRejected with the same fixed 6 and reports
     * through RefundRejectCallback.
     */
    static void rejectRefund(Context context, String orderId, String memberId) {
        new OrderUpdateApi(
                new RefundRejectCallback(context)
        ).markDrawbackRejected(orderId, 6, memberId);
    }


    /**
     * Static, so callers need no helper instance. Yes ships the order through deliverOrder; the
     * other button just dismisses the dialog.
     */
    public static void showShipNowDialog(
            Context context, String orderId, String memberId) {
        new DialogUtils.AlertDialogBuilder(context)
                .setMessage("确定要立即发货吗？")
                .setPositiveButton(R.string.yes,
                        new ShipNowConfirmListener(context, orderId, memberId)
                )
                .setNegativeButton(R.string.cancel, new DismissDialogListener())
                .create()
                .show();
    }


    /**
     * Sets the order's seller status to "3", passed as a string, through updateSellerStatus;
     * DeliverCallback handles the result.
     */
    static void deliverOrder(Context context, String orderId, String memberId) {
        new OrderUpdateApi(
                new DeliverCallback(context)
        ).updateSellerStatus(orderId, "3", memberId);
    }


    /**
     * Opens MyShopEvaluateActivity with the shop id under the extra key "extra:shop_id", which the
     * receiving screen has to read with that same key.
     */
    public static void openShopEvaluate(Context context, String shopId) {
        Intent intent = new Intent(context, MyShopEvaluateActivity.class);
        intent.putExtra("extra:shop_id", shopId);
        context.startActivity(intent);
    }


    /**
     * Delegates to RongIM to open a one-to-one chat with targetId, using title as the conversation
     * title.
     */
    public static void startPrivateChat(final Context context,
                                        String targetId, String title) {
        RongIM.getInstance().startPrivateChat(context, targetId, title);
    }
}
