package com.app.dpw.city;

import static com.app.dpw.city.CityTestKit.click;
import static com.app.dpw.city.CityTestKit.next;
import static com.app.dpw.city.CityTestKit.opened;
import static com.app.dpw.city.CityTestKit.reparceled;
import static com.app.dpw.city.CityTestKit.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.ListView;
import android.widget.TextView;

import com.app.backend.BackendStub;
import com.app.contacts.activity.MainActivity;
import com.app.dpw.R;
import com.app.dpw.bean.Member;
import com.app.dpw.city.activity.CityAddEvaluationActivity;
import com.app.dpw.city.activity.CityApplyRefundActivity;
import com.app.dpw.city.activity.CityMessageBoxBuyerAppraiseActivity;
import com.app.dpw.city.activity.CityMessageBoxActivity;
import com.app.dpw.city.activity.CityMessageBoxBusinessReplyActivity;
import com.app.dpw.city.activity.CityMessageBoxDeliveryNoticeActivity;
import com.app.dpw.city.activity.CityMessageBoxOrderMessageActivity;
import com.app.dpw.city.activity.CityMessageBoxRefundReasonActivity;
import com.app.dpw.city.activity.CityOrderDetailActivity;
import com.app.dpw.city.activity.CityOrderManageActivity;
import com.app.dpw.city.activity.CityServicePayActivity;
import com.app.dpw.city.bean.CityOrderBean;
import com.app.dpw.city.bean.MessageBoxRefundReasonBean;
import com.app.dpw.shop.bean.NewsDetail;
import com.app.library.widget.pulltorefresh.PullToRefreshListView;
import com.app.testing.Replies;
import com.google.gson.Gson;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * My orders (order detail, pay now, cancel, confirm receipt), a refund, reviewing an order, the message centre
 * and order notices (the shop answering a review, answering a shop's reply).
 */
@RunWith(RobolectricTestRunner.class)
public class CityOrdersTest {
    private static final String ORDER = "{\"order_id\":\"o1\",\"order_sn\":\"SN1\",\"pay_id\":\"p1\",\"store_id\":\"31\","
            + "\"store_name\":\"Tea House\",\"buyer_status\":\"1\",\"order_amount\":31,\"total_pay_amount\":31,"
            + "\"pay_amount\":31,\"goods\":[{\"goods_id\":\"g1\",\"goods_name\":\"Oolong\",\"goods_num\":2,"
            + "\"goods_pay_price\":15.5,\"goods_price\":15.5}]}";
    private BackendStub backend;

    @Before
    public void setUp() {
        backend = BackendStub.start();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** My orders from the mine tab; the first listed order's detail opened. */
    private CityOrderDetailActivity orderDetail(String order) {
        backend.answer("Store/MemberOrder/orderList", "[" + order + "]");
        backend.answer("Store/MemberOrder/orderDetail", order);
        MainActivity main = CityTestKit.mainScreen();
        click(main, R.id.main_tab_mine);
        click(main, R.id.order_tv);
        CityOrderManageActivity orders = next(main, CityOrderManageActivity.class);
        ListView list = ((PullToRefreshListView) orders.findViewById(R.id.order_wait_pay_listview)).getRefreshableView();
        Replies.until(() -> list.getAdapter() != null
                && list.getAdapter().getCount() == list.getHeaderViewsCount() + 1);
        int row = list.getHeaderViewsCount();
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
        CityOrderDetailActivity detail = next(orders, CityOrderDetailActivity.class);
        Replies.until(() -> backend.last("Store/MemberOrder/orderDetail") != null);
        Replies.settle();
        return detail;
    }

    @Test
    public void aPaidOrderCanBeRefundedWithAReason() throws Exception {
        backend.answer("Store/MemberOrder/drawbackApply", "\"\"");
        CityOrderDetailActivity detail = orderDetail(ORDER.replace("\"buyer_status\":\"1\"", "\"buyer_status\":\"2\""));
        click(detail, R.id.refund_order_rela);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Replies.settle();
        CityApplyRefundActivity refund = next(detail, CityApplyRefundActivity.class);
        type(refund, R.id.refund_reason_et, "Arrived broken");
        click(refund, R.id.submit_rela);
        Replies.until(() -> backend.last("Store/MemberOrder/drawbackApply") != null);
        JSONObject sent = new JSONObject(backend.last("Store/MemberOrder/drawbackApply").body);
        assertEquals("o1", sent.getString("order_id"));
        assertEquals("Arrived broken", sent.getString("msg"));
    }

    @Test
    public void receivingAShippedOrderIsConfirmedAndClosesTheDetail() throws Exception {
        backend.answer("Store/MemberOrder/updateOrder", "\"\"");
        CityOrderDetailActivity detail = orderDetail(ORDER.replace("\"buyer_status\":\"1\"", "\"buyer_status\":\"3\""));
        click(detail, R.id.immediate_accept_rela);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Replies.until(() -> backend.last("Store/MemberOrder/updateOrder") != null);
        Replies.settle();
        JSONObject sent = new JSONObject(backend.last("Store/MemberOrder/updateOrder").body);
        assertEquals("o1", sent.getString("order_id"));
        assertEquals("4", sent.getString("buyer_status"));
        assertEquals("k7", sent.getString("key"));
        assertEquals("收货成功", ShadowToast.getTextOfLatestToast());
        assertTrue(detail.isFinishing());
    }

    @Test
    public void aFinishedOrderCanBeReviewed() throws Exception {
        backend.answer("Store/MemberOrder/commentAdd", "\"\"");
        CityOrderDetailActivity detail = orderDetail(ORDER.replace("\"buyer_status\":\"1\"", "\"buyer_status\":\"4\""));
        click(detail, R.id.add_pr_rela);
        CityAddEvaluationActivity review = next(detail, CityAddEvaluationActivity.class);
        click(review, R.id.good_appraise_iv);
        type(review, R.id.appraise_et, "Lovely tea");
        click(review, R.id.finish_tv);
        Replies.until(() -> backend.last("Store/MemberOrder/commentAdd") != null);
        JSONObject sent = new JSONObject(backend.last("Store/MemberOrder/commentAdd").body);
        assertEquals("o1", sent.getString("order_id"));
        assertEquals("Lovely tea", sent.getString("comment"));
    }

    @Test
    public void anUnpaidOrderIsListedOpensItsDetailAndCanBePaidOrCancelled() throws Exception {
        backend.answer("Store/MemberOrder/orderList", "[" + ORDER + "]");
        backend.answer("Store/MemberOrder/orderDetail", ORDER);
        MainActivity main = CityTestKit.mainScreen();
        click(main, R.id.main_tab_mine);
        click(main, R.id.order_tv);
        CityOrderManageActivity orders = next(main, CityOrderManageActivity.class);
        ListView list = ((PullToRefreshListView) orders.findViewById(R.id.order_wait_pay_listview)).getRefreshableView();
        Replies.until(() -> list.getAdapter() != null
                && list.getAdapter().getCount() == list.getHeaderViewsCount() + 1);
        boolean unpaidAsked = false;
        for (BackendStub.Request r : backend.requests()) {
            unpaidAsked |= r.path.equals("Store/MemberOrder/orderList")
                    && "1".equals(new JSONObject(r.body).optString("buyer_status"));
        }
        assertTrue(unpaidAsked);

        int row = list.getHeaderViewsCount();
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
        CityOrderDetailActivity detail = next(orders, CityOrderDetailActivity.class);
        Replies.until(() -> backend.last("Store/MemberOrder/orderDetail") != null);
        Replies.settle();
        assertEquals("o1", new JSONObject(backend.last("Store/MemberOrder/orderDetail").body).getString("order_id"));

        click(detail, R.id.immediate_pay_rela);
        CityOrderBean paying = opened(detail, CityServicePayActivity.class)
                .getParcelableExtra("extra:city_immediate_payment_order_info");
        assertEquals("p1", paying.pay_id);

        // or it is cancelled with a reason
        backend.answer("Store/MemberOrder/updateOrder", "\"\"");
        click(detail, R.id.pay_cancel_order_rela);
        android.view.View popup = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication())
                .getLatestPopupWindow().getContentView();
        ((TextView) popup.findViewById(R.id.edit_reason_et)).setText("Ordered twice");
        popup.findViewById(R.id.sure).performClick();
        Replies.until(() -> backend.last("Store/MemberOrder/updateOrder") != null);
        JSONObject cancel = new JSONObject(backend.last("Store/MemberOrder/updateOrder").body);
        assertEquals("0", cancel.getString("buyer_status"));
        assertEquals("Ordered twice", cancel.getString("cancel_msg"));
        assertEquals("o1", cancel.getString("order_id"));
        Replies.until(detail::isFinishing);
    }

    @Test
    public void theMessageCentreShowsTheLatestNoticeOfEachKind() throws Exception {
        backend.answer("Communication/Message/index", "{\"order\":{\"message_body\":\"Parcel on its way\"}}");
        MainActivity main = CityTestKit.mainScreen();
        click(main, R.id.msg_layout);
        CityMessageBoxActivity box = next(main, CityMessageBoxActivity.class);
        ListView list = ((PullToRefreshListView) box.findViewById(R.id.message_lv)).getRefreshableView();
        Replies.until(() -> backend.last("Communication/Message/index") != null);
        Replies.settle();

        int first = list.getHeaderViewsCount();
        TextView orderRow = list.getAdapter().getView(first, null, list).findViewById(R.id.content_tv);
        assertEquals("Parcel on its way", orderRow.getText().toString());
        // The screen counts rows after the pull-to-refresh header: the order row is position 1.
        list.performItemClick(list.getAdapter().getView(first, null, list), 1, 1);
        opened(box, CityMessageBoxOrderMessageActivity.class);
    }

    @Test
    public void aBuyersReviewNoticeIsAnsweredByTheShop() throws Exception {
        backend.answer("Store/MyStoreComment/commentReply", "\"\"");
        replyTo(250, "Communication/Message/commentMessageList", "o1",
                "Lovely tea", "Thank you", CityMessageBoxBuyerAppraiseActivity.class);
        Replies.until(() -> backend.last("Store/MyStoreComment/commentReply") != null);
        JSONObject sent = new JSONObject(backend.last("Store/MyStoreComment/commentReply").body);
        assertEquals("o1", sent.getString("order_id"));
        assertEquals("Thank you", sent.getString("comment"));
        Replies.settle();
        assertEquals("回复成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aShopsReplyNoticeIsAnsweredFromItsReplyBar() throws Exception {
        backend.answer("Store/Comment/commentReply", "\"\"");
        replyTo(140, "Communication/Message/ReplyMessageList", "o2", "Thanks for the tea", "See you soon",
                CityMessageBoxBusinessReplyActivity.class);
        Replies.until(() -> backend.last("Store/Comment/commentReply") != null);
        JSONObject sent = new JSONObject(backend.last("Store/Comment/commentReply").body);
        assertEquals("o2", sent.getString("order_id"));
        assertEquals("See you soon", sent.getString("comment"));
    }

    /**
     * Message centre -> order notices -> the notice of the given code -> its list of comments, whose
     * one row is answered with the given text through the screen's reply bar.
     */
    private <T extends Activity> T replyTo(int code, String listPath, String orderId, String comment, String answer,
            Class<T> screen) {
        backend.answer("Communication/Message/newOrderMessageList", "[{\"order_id\":1,\"code\":" + code
                + ",\"message_title\":\"Notice\"}]");
        backend.answer(listPath, "[{\"order_id\":\"" + orderId + "\",\"comment\":{\"order_id\":\"" + orderId + "\","
                + "\"comment\":\"" + comment + "\",\"member\":{\"nickname\":\"amy\"}}}]");
        CityMessageBoxOrderMessageActivity notices = orderNotices();
        ListView list = ((PullToRefreshListView) notices.findViewById(R.id.message_lv)).getRefreshableView();
        Replies.until(() -> list.getAdapter() != null && list.getAdapter().getCount() == list.getHeaderViewsCount() + 1);
        int first = list.getHeaderViewsCount();
        list.performItemClick(list.getAdapter().getView(first, null, list), first, first);
        T replies = next(notices, screen);
        ListView found = ((PullToRefreshListView) replies.findViewById(R.id.message_lv)).getRefreshableView();
        Replies.until(() -> found.getAdapter().getCount() == found.getHeaderViewsCount() + 1);
        found.getAdapter().getView(found.getHeaderViewsCount(), null, found).findViewById(R.id.reply_rela).performClick();
        type(replies, R.id.group_discuss_et, answer);
        click(replies, R.id.send_tv);
        return replies;
    }

    @Test
    public void eachOrderNoticeOpensTheListOfItsKind() throws Exception {
        backend.answer("Communication/Message/newOrderMessageList", "[{\"order_id\":1,\"code\":100,"
                + "\"message_title\":\"Shipped\",\"message_body\":\"Your tea is on its way\"},"
                + "{\"order_id\":2,\"code\":260,\"message_title\":\"Refund\",\"message_body\":\"Refund asked\"}]");
        CityMessageBoxOrderMessageActivity notices = orderNotices();
        ListView list = ((PullToRefreshListView) notices.findViewById(R.id.message_lv)).getRefreshableView();
        Replies.until(() -> list.getAdapter() != null && list.getAdapter().getCount() == list.getHeaderViewsCount() + 2);

        int first = list.getHeaderViewsCount();
        list.performItemClick(list.getAdapter().getView(first, null, list), first, first);
        assertEquals(100, opened(notices, CityMessageBoxDeliveryNoticeActivity.class).getIntExtra("extra:order_message_type", 0));
        list.performItemClick(list.getAdapter().getView(first + 1, null, list), first + 1, first + 1);
        opened(notices, CityMessageBoxRefundReasonActivity.class);
    }

    /** The city tab's message centre, its order notices row. */
    private static CityMessageBoxOrderMessageActivity orderNotices() {
        MainActivity main = CityTestKit.mainScreen();
        click(main, R.id.msg_layout);
        CityMessageBoxActivity box = next(main, CityMessageBoxActivity.class);
        ListView rows = ((PullToRefreshListView) box.findViewById(R.id.message_lv)).getRefreshableView();
        rows.performItemClick(rows.getAdapter().getView(rows.getHeaderViewsCount(), null, rows), 1, 1);
        return next(box, CityMessageBoxOrderMessageActivity.class);
    }

    @Test
    public void anOrderWhoseRefundWasRefusedIsDeletedNotCancelled() throws Exception {
        backend.answer("Store/MemberOrder/updateOrder", "\"\"");
        CityOrderDetailActivity detail = orderDetail(ORDER.replace("\"buyer_status\":\"1\"",
                "\"buyer_status\":\"7\",\"drawback\":{\"order_id\":\"o1\",\"drawback_status\":\"2\"}"));
        assertEquals("删除订单", ((TextView) detail.findViewById(R.id.cancel_order_tv)).getText().toString());
        click(detail, R.id.pay_cancel_order_rela);
        android.view.View popup = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication())
                .getLatestPopupWindow().getContentView();
        assertEquals("删除订单", ((TextView) popup.findViewById(R.id.title_tv)).getText().toString());
        popup.findViewById(R.id.sure).performClick();
        Replies.until(() -> backend.last("Store/MemberOrder/updateOrder") != null);
        JSONObject sent = new JSONObject(backend.last("Store/MemberOrder/updateOrder").body);
        assertEquals("o1", sent.getString("order_id"));
        assertEquals("1", sent.getString("buyer_del"));
        assertEquals("7", sent.getString("buyer_status"));
    }

    /** Order screens hand their beans on as parcels; nothing the order holds is lost on the way. */
    @Test
    public void orderBeansCrossAParcelWhole() {
        Member member = new Member();
        member.news = new NewsDetail();
        member.news.news_name = "Tea Times";
        assertEquals("Tea Times", reparceled(member, Member.CREATOR).news.news_name);

        CityOrderBean order = new Gson().fromJson("{\"order_id\":\"o1\",\"address\":{\"name\":\"Amy\"},"
                + "\"drawback\":{\"drawback_status\":\"2\"},\"manager\":[{\"nickname\":\"Bo\"}]}", CityOrderBean.class);
        CityOrderBean copy = reparceled(order, CityOrderBean.CREATOR);
        assertEquals("Amy", copy.address.name);
        assertEquals("2", copy.drawback.drawback_status);
        assertEquals("Bo", copy.manager.get(0).nickname);

        MessageBoxRefundReasonBean reason = new Gson().fromJson("{\"order_id\":7,\"images\":[{\"img\":\"a.jpg\"}],"
                + "\"drawback\":{\"msg\":\"Arrived broken\"},\"message_body\":\"Refund asked\"}",
                MessageBoxRefundReasonBean.class);
        MessageBoxRefundReasonBean back = reparceled(reason, MessageBoxRefundReasonBean.CREATOR);
        assertEquals("a.jpg", back.images.get(0).img);
        assertEquals("Arrived broken", back.drawback.msg);
        assertEquals("Refund asked", back.message_body);
    }
}
