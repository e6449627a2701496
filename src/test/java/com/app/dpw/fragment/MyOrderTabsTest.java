package com.app.dpw.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.app.backend.BackendStub;
import com.app.contacts.activity.CommentActivity;
import com.app.contacts.activity.MainActivity;
import com.app.contacts.activity.MyOrderActivity;
import com.app.dpw.R;
import com.app.dpw.widget.SignedIn;
import com.app.testing.FreshPrefs;
import com.app.testing.Replies;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * My orders: the mine tab's "to pay" entry opens the order tabs on the to-pay page; its
 * "comment" entry opens the to-review page, where a completed order is reviewed or deleted.
 */
@RunWith(RobolectricTestRunner.class)
public class MyOrderTabsTest {

    private BackendStub backend;

    @Before
    public void setUp() {
        FreshPrefs.reset();
        backend = BackendStub.start();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void toPayEntryListsOrdersAwaitingPayment() throws Exception {
        backend.answer("index.php?act=member_order&op=order_list",
                "[{\"order_id\":\"31\",\"order_sn\":\"2016001\",\"store_name\":\"Corner Shop\",\"order_amount\":\"12.50\",\"buyer_status\":1}]");
        MainActivity main = SignedIn.main();

        main.findViewById(R.id.main_tab_mine).performClick();
        Replies.settle();
        main.findViewById(R.id.pay_tv).performClick();
        Intent toOrders = shadowOf(main).getNextStartedActivity();
        assertEquals(MyOrderActivity.class.getName(), toOrders.getComponent().getClassName());
        MyOrderActivity orders = Robolectric.buildActivity(MyOrderActivity.class, toOrders).setup().get();
        Replies.settle();

        MyOrderToPayFragment toPay = null;
        for (android.support.v4.app.Fragment f : orders.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyOrderToPayFragment) {
                toPay = (MyOrderToPayFragment) f;
            }
        }
        assertNotNull(toPay);
        assertEquals(1, new JSONObject(lastBodyWithStatus(1)).getInt("buyer_status"));
        ListView list = toPay.listView.getRefreshableView();
        assertEquals(1 + list.getHeaderViewsCount() + list.getFooterViewsCount(), list.getAdapter().getCount());
        View row = list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
        assertEquals("等待买家付款", ((TextView) row.findViewById(R.id.state_tv)).getText().toString());
    }

    @Test
    public void completedOrderIsReviewedFromTheCommentTab() throws Exception {
        backend.answer("index.php?act=member_order&op=order_list",
                "[{\"order_id\":\"32\",\"order_sn\":\"2016002\",\"store_name\":\"Corner Shop\",\"order_amount\":\"8.00\",\"buyer_status\":3}]");
        backend.answer("index.php?act=comment&op=comment_add", "\"\"");
        MainActivity main = SignedIn.main();

        main.findViewById(R.id.main_tab_mine).performClick();
        Replies.settle();
        main.findViewById(R.id.comment_tv).performClick();
        Intent toOrders = shadowOf(main).getNextStartedActivity();
        MyOrderActivity orders = Robolectric.buildActivity(MyOrderActivity.class, toOrders).setup().get();
        Replies.settle();
        assertEquals(3, new JSONObject(lastBodyWithStatus(3)).getInt("buyer_status"));
        MyOrderToCommentFragment toComment = null;
        for (android.support.v4.app.Fragment f : orders.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyOrderToCommentFragment) {
                toComment = (MyOrderToCommentFragment) f;
            }
        }
        ListView list = toComment.listView.getRefreshableView();
        View row = list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
        assertEquals("交易成功", ((TextView) row.findViewById(R.id.state_tv)).getText().toString());
        Button review = (Button) row.findViewById(R.id.to_pay_btn);
        assertEquals("评价", review.getText().toString());

        review.performClick();
        Intent toReview = shadowOf(orders).getNextStartedActivity();
        assertEquals(CommentActivity.class.getName(), toReview.getComponent().getClassName());
        CommentActivity comment = Robolectric.buildActivity(CommentActivity.class, toReview).setup().get();
        ((EditText) comment.findViewById(R.id.comment_et)).setText("Quick delivery");
        ((RatingBar) comment.findViewById(R.id.score_rb)).setRating(4f);
        comment.findViewById(R.id.sure_tv).performClick();
        Replies.until(comment::isFinishing);
        assertEquals("评论成功~", ShadowToast.getTextOfLatestToast());
        JSONObject sent = new JSONObject(backend.last("index.php?act=comment&op=comment_add").body);
        assertEquals("32", sent.getString("order_id"));
        assertEquals("Quick delivery", sent.getString("comment"));
        assertEquals("4.0", sent.getString("flower_num"));
    }

    @Test
    public void aDeletedOrderLeavesTheToAcceptAndCommentLists() throws Exception {
        backend.answer("index.php?act=member_order&op=order_list",
                "[{\"order_id\":\"32\",\"store_id\":\"5\",\"store_name\":\"Corner Shop\",\"buyer_status\":3}]");
        backend.answer("Store/MyStoreOrder/updateOrder", "\"\"");
        MainActivity main = SignedIn.main();
        main.findViewById(R.id.main_tab_mine).performClick();
        Replies.settle();
        main.findViewById(R.id.comment_tv).performClick();
        MyOrderActivity orders = Robolectric.buildActivity(MyOrderActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        Replies.settle();

        MyOrderToAcceptFragment toAccept = null;
        MyOrderToCommentFragment toComment = null;
        for (android.support.v4.app.Fragment f : orders.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyOrderToAcceptFragment) {
                toAccept = (MyOrderToAcceptFragment) f;
            } else if (f instanceof MyOrderToCommentFragment) {
                toComment = (MyOrderToCommentFragment) f;
            }
        }
        for (ListView list : new ListView[] {toAccept.listView.getRefreshableView(), toComment.listView.getRefreshableView()}) {
            int rows = list.getAdapter().getCount();
            Button delete = (Button) list.getAdapter().getView(list.getHeaderViewsCount(), null, list).findViewById(R.id.cancle_btn);
            assertEquals("删除", delete.getText().toString());
            delete.performClick();
            Replies.settle();
            assertEquals("删除订单成功~", ShadowToast.getTextOfLatestToast());
            assertEquals(rows - 1, list.getAdapter().getCount());
        }
    }

    /** With no order awaiting payment the server sends an empty result; pulling the tab again reloads it. */
    @Test
    public void emptyToPayTabCanBePulledAgain() throws Exception {
        backend.answer("index.php?act=member_order&op=order_list", "\"\"");
        MainActivity main = SignedIn.main();
        main.findViewById(R.id.main_tab_mine).performClick();
        Replies.settle();
        main.findViewById(R.id.pay_tv).performClick();
        MyOrderActivity orders = Robolectric.buildActivity(MyOrderActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        Replies.settle();
        MyOrderToPayFragment toPay = null;
        for (android.support.v4.app.Fragment f : orders.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyOrderToPayFragment) {
                toPay = (MyOrderToPayFragment) f;
            }
        }
        int sent = backend.requests().size();

        toPay.listView.setRefreshing();   // must not throw NullPointerException in onRefresh
        Replies.settle();
        assertEquals(sent + 1, backend.requests().size());
        assertEquals(1, new JSONObject(backend.last("index.php?act=member_order&op=order_list").body).getInt("buyer_status"));
        assertEquals(View.VISIBLE, toPay.blankView.getVisibility());
    }

    private String lastBodyWithStatus(int status) {
        for (BackendStub.Request request : backend.requests()) {
            if (request.path.equals("index.php?act=member_order&op=order_list") && request.body.contains("\"buyer_status\":" + status)) {
                return request.body;
            }
        }
        throw new AssertionError("no order list request with buyer_status " + status);
    }
}
