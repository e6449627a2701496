// Stand-in for the app's client payment SDK wrapper (Alipay / WeChat Pay), which is not served here.
// Billing: this stand-in never takes money and answers unpaid. pay() reports onPayFailure to the
// callback on the main thread. Only a test's own call to PayBase.answerNextPaymentPaid() makes the
// next pay() report onPaySuccess instead.
package com.app.payment;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public abstract class PayBase {

    /** What the app hands to the payment SDK's result. */
    public interface PayCallback {
        void onPaySuccess();

        void onPayFailure(String message);
    }

    /** One payment the app asked for, as it asked for it. */
    public static class Payment {
        public final String channel;
        public final String outTradeNo;
        public final String notifyUrl;
        public final String subject;
        public final String body;
        public final String amount;

        Payment(String channel, String outTradeNo, String notifyUrl, String subject, String body, String amount) {
            this.channel = channel;
            this.outTradeNo = outTradeNo;
            this.notifyUrl = notifyUrl;
            this.subject = subject;
            this.body = body;
            this.amount = amount;
        }
    }

    private static final List<Payment> PAYMENTS = new ArrayList<>();
    private static boolean nextPaid;

    protected final Activity activity;
    private PayCallback callback;
    private String outTradeNo;
    private String notifyUrl;

    protected PayBase(Activity activity) {
        this.activity = activity;
    }

    public void setCallback(PayCallback callback) {
        this.callback = callback;
    }

    public void setOutTradeNo(String outTradeNo) {
        this.outTradeNo = outTradeNo;
    }

    public void setNotifyUrl(String notifyUrl) {
        this.notifyUrl = notifyUrl;
    }

    protected abstract String channel();

    /** Starts the payment; the outcome reaches the callback later, on the main thread. */
    public void pay(String subject, String body, String amount) {
        final boolean paid;
        synchronized (PayBase.class) {
            PAYMENTS.add(new Payment(channel(), outTradeNo, notifyUrl, subject, body, amount));
            paid = nextPaid;
            nextPaid = false;
        }
        final PayCallback target = callback;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (target == null) {
                    return;
                }
                if (paid) {
                    target.onPaySuccess();
                } else {
                    target.onPayFailure("payment service not available");
                }
            }
        });
    }

    /** For tests only: the next pay() answers paid. */
    public static synchronized void answerNextPaymentPaid() {
        nextPaid = true;
    }

    /** For tests: the payments asked for so far. */
    public static synchronized List<Payment> payments() {
        return new ArrayList<>(PAYMENTS);
    }

    /** For tests: forget the payments and any pending paid answer. */
    public static synchronized void reset() {
        PAYMENTS.clear();
        nextPaid = false;
    }
}
