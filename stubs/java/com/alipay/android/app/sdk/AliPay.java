/* Stand-in for the Alipay payment SDK (billing), written for this project: it never charges anything and
 * answers unpaid (user cancelled) unless a test's own call has set a paid answer. */
package com.alipay.android.app.sdk;

import android.app.Activity;
import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

public class AliPay {

    /** Every orderInfo handed to pay, in order. */
    public static final List<String> ORDERS = new ArrayList<String>();
    private static volatile boolean answerPaid;

    /**
     * The activity and handler are ignored, so pay shows no payment screen and returns at once.
     */
    public AliPay(Activity activity, Handler handler) {
    }

    /** For tests only: the next answers report a completed payment (true) or a cancelled one (false). */
    public static void answerPaidForTest(boolean paid) {
        answerPaid = paid;
    }

    /** Blocking, as the SDK's is; posts nothing to the handler. */
    public String pay(String orderInfo) {
        synchronized (ORDERS) {
            ORDERS.add(orderInfo);
        }
        return answerPaid ? "resultStatus={9000};memo={};result={" + orderInfo + "}"
                : "resultStatus={6001};memo={用户中途取消支付操作};result={}";
    }
}
