package com.app.dpw.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.app.backend.BackendStub;
import com.app.contacts.activity.CommunicationCreditActivity;
import com.app.contacts.activity.CommunicationFansActivity;
import com.app.contacts.activity.CommunicationMomentsActivity;
import com.app.contacts.activity.CommunicationOtherMomentsActivity;
import com.app.contacts.activity.ImagePagerActivity;
import com.app.contacts.activity.MainActivity;
import com.app.contacts.activity.RongPersonDetailActivity;
import com.app.contacts.activity.RongVedioPlayActivity;
import com.app.dpw.R;
import com.app.dpw.city.activity.CityCompanyDetailActivity;
import com.app.dpw.city.activity.CityNewsDeskDetailActivity;
import com.app.dpw.city.activity.CityShopDetailActivity;
import com.app.dpw.city.bean.StoreInfo;
import com.app.dpw.shop.bean.MyShopsBean;
import com.app.dpw.widget.moments.HackyViewPager;
import com.app.dpw.widget.moments.ImageDetailFragment;
import com.app.testing.FreshPrefs;
import com.app.testing.Replies;
import com.app.testing.ShownTexts;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;

/**
 * The moments timeline views: the owner header with the work shown in moments, each moment's
 * picture grid opening the zoom pager, the video, the replies, and another member's timeline.
 */
@RunWith(RobolectricTestRunner.class)
public class MomentsTimelineTest {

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

    private static <T> T follow(android.app.Activity from, Class<T> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return expected.cast(Robolectric.buildActivity(expected.asSubclass(android.app.Activity.class), next).setup().get());
    }

    private static CommunicationMomentsActivity openMyMoments() {
        MainActivity main = SignedIn.main();
        ((GridView) main.findViewById(R.id.grid_view)).performItemClick(null, 3, 3);
        return follow(main, CommunicationMomentsActivity.class);
    }

    @Test
    public void timelineShowsHeaderPicturesVideoAndRepliesAndOpensWhatIsTapped() throws Exception {
        backend.answer("Communication/Moments/myMoments", "{\"moment\":["
                + "{\"mid\":\"31\",\"member_id\":\"8\",\"nickname\":\"han\",\"content\":\"two pictures\",\"liked\":\"0\","
                + "\"images\":[{\"img\":\"http://img.example/1.jpg\"},{\"img\":\"http://img.example/2.jpg\"}],"
                + "\"reply\":[{\"member_id\":\"7\",\"nickname\":\"lei\",\"to_member_id\":\"8\",\"to_nickname\":\"han\",\"msg\":\"nice\"}]},"
                + "{\"mid\":\"32\",\"member_id\":\"7\",\"nickname\":\"lei\",\"liked\":\"0\","
                + "\"movie\":\"http://img.example/v.mp4\",\"movie_pic\":\"http://img.example/v.jpg\"}],"
                + "\"member\":{\"member_id\":\"7\",\"nickname\":\"lei\",\"work_in_moments\":\"1\",\"work_type\":\"1\","
                + "\"store\":{\"store_id\":\"s1\",\"store_name\":\"Tea Shop\",\"logo\":\"\"}}}");
        backend.answer("Communication/Moments/otherMoments",
                "{\"moment\":[],\"member\":{\"member_id\":\"8\",\"nickname\":\"han\",\"work_in_moments\":\"0\"}}");
        CommunicationMomentsActivity moments = openMyMoments();
        CommunicationMomentsList timeline = (CommunicationMomentsList) moments.findViewById(R.id.list_view);
        Replies.until(() -> timeline.getRefreshableView().getAdapter().getCount() > timeline.getRefreshableView().getHeaderViewsCount() + 1);

        // The header: the owner and the work shown in moments, which opens its shop.
        assertEquals("lei", ((TextView) timeline.headerView.findViewById(R.id.name_tv)).getText().toString());
        assertEquals("Tea Shop", ((TextView) timeline.headerView.findViewById(R.id.shop_name_tv)).getText().toString());
        timeline.headerView.findViewById(R.id.store_iv).performClick();
        Intent shop = shadowOf(moments).getNextStartedActivity();
        assertEquals(CityShopDetailActivity.class.getName(), shop.getComponent().getClassName());
        assertEquals("s1", ((StoreInfo) shop.getParcelableExtra("extra:shop_item")).store_id);
        timeline.headerView.findViewById(R.id.fans_rela).performClick();
        assertEquals(CommunicationFansActivity.class.getName(), shadowOf(moments).getNextStartedActivity().getComponent().getClassName());
        timeline.headerView.findViewById(R.id.credit_tv).performClick();
        assertEquals(CommunicationCreditActivity.class.getName(), shadowOf(moments).getNextStartedActivity().getComponent().getClassName());

        // A moment with pictures: the grid, the reply under it, and the zoom pager at the tapped picture.
        ListView list = timeline.getRefreshableView();
        ListAdapter rows = ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
        View pictures = rows.getView(0, null, list);
        GridView grid = (GridView) pictures.findViewById(R.id.gridView);
        assertEquals(View.VISIBLE, grid.getVisibility());
        assertEquals(2, grid.getAdapter().getCount());
        ListView replies = (ListView) pictures.findViewById(R.id.list_view);
        View reply = replies.getAdapter().getView(0, null, replies);
        assertEquals("lei", ((TextView) reply.findViewById(R.id.reply_name_tv)).getText().toString());
        assertEquals("han", ((TextView) reply.findViewById(R.id.replyed_name_tv)).getText().toString());
        assertEquals("nice", ((TextView) reply.findViewById(R.id.reply_content_tv)).getText().toString());
        grid.performItemClick(null, 1, 1);
        ImagePagerActivity pager = follow(moments, ImagePagerActivity.class);
        HackyViewPager pages = (HackyViewPager) pager.findViewById(R.id.pager);
        assertEquals(2, pages.getAdapter().getCount());
        assertEquals(1, pages.getCurrentItem());
        assertEquals(pager.getString(R.string.viewpager_indicator, 2, 2),
                ((TextView) pager.findViewById(R.id.indicator)).getText().toString());
        // One tap on the zoomable picture closes the pager.
        View image = ((ImageDetailFragment) pager.getSupportFragmentManager().getFragments().get(0)).getView().findViewById(R.id.image);
        long now = SystemClock.uptimeMillis();
        image.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        image.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(pager.isFinishing());

        // A moment with a video shows it instead of a grid and plays it.
        View video = rows.getView(1, null, list);
        assertEquals(View.GONE, video.findViewById(R.id.gridView).getVisibility());
        video.findViewById(R.id.vedio_layout).performClick();
        assertEquals("http://img.example/v.mp4", shadowOf(moments).getNextStartedActivity().getStringExtra("path"));

        // Another member's head opens that member's timeline, whose head opens the profile.
        pictures.findViewById(R.id.head_iv).performClick();
        CommunicationOtherMomentsActivity other = follow(moments, CommunicationOtherMomentsActivity.class);
        CommunicationOtherMomentsList otherTimeline = (CommunicationOtherMomentsList) other.findViewById(R.id.list_view);
        Replies.until(() -> "han".equals(((TextView) otherTimeline.headerView.findViewById(R.id.name_tv)).getText().toString()));
        assertEquals("8", new JSONObject(backend.last("Communication/Moments/otherMoments").body).optString("member_id"));
        otherTimeline.headerView.findViewById(R.id.head_image).performClick();
        Intent profile = shadowOf(other).getNextStartedActivity();
        assertEquals(RongPersonDetailActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals("8", profile.getStringExtra("extra:member_id"));
    }

    /** A moment's more button opens its menu (communication_moment_item_good): comment, reward and like. */
    @Test
    public void aMomentsMoreButtonOffersCommentRewardAndLike() {
        backend.answer("Communication/Moments/myMoments", "{\"moment\":[{\"mid\":\"31\",\"member_id\":\"8\","
                + "\"nickname\":\"han\",\"content\":\"hello\",\"liked\":\"0\"}],\"member\":{\"member_id\":\"7\",\"nickname\":\"lei\"}}");
        CommunicationMomentsActivity moments = openMyMoments();
        ListView list = ((CommunicationMomentsList) moments.findViewById(R.id.list_view)).getRefreshableView();
        Replies.until(() -> list.getAdapter().getCount() > list.getHeaderViewsCount() + list.getFooterViewsCount());
        moments.findViewById(R.id.more_ibtn).performClick();
        Replies.settle();

        assertEquals(Arrays.asList(moments.getString(R.string.core_word_comment), moments.getString(R.string.core_word_reward), "赞"),
                ShownTexts.of(shadowOf(moments.getApplication()).getLatestPopupWindow().getContentView()));
    }

    /** The header's work opens by its type; a company without a name and a hidden work open nothing. */
    @Test
    public void headerWorkOpensTheScreenOfItsType() {
        CommunicationMomentsActivity moments = openMyMoments();
        CommunicationMomentsList timeline = (CommunicationMomentsList) moments.findViewById(R.id.list_view);
        String[] members = {
                "\"work_in_moments\":\"1\",\"work_type\":\"2\",\"store\":{\"store_id\":\"c1\"}",
                "\"work_in_moments\":\"1\",\"work_type\":\"3\",\"news\":{\"news_id\":\"n1\",\"news_name\":\"Daily\"}",
                "\"work_in_moments\":\"1\",\"work_type\":\"4\",\"store\":{\"store_id\":\"o1\",\"store_name\":\"Club\"}",
                "\"work_in_moments\":\"0\",\"work_type\":\"1\",\"store\":{\"store_id\":\"s1\",\"store_name\":\"Tea Shop\"}"};
        Intent[] opened = new Intent[members.length];
        String[] names = new String[members.length];
        for (int i = 0; i < members.length; i++) {
            backend.answer("Communication/Moments/myMoments",
                    "{\"moment\":[],\"member\":{\"member_id\":\"7\",\"nickname\":\"lei\"," + members[i] + "}}");
            moments.onRefresh(timeline);
            Replies.settle();
            names[i] = ((TextView) timeline.headerView.findViewById(R.id.shop_name_tv)).getText().toString();
            timeline.headerView.findViewById(R.id.store_iv).performClick();
            opened[i] = shadowOf(moments).getNextStartedActivity();
            if (i == 0) {
                assertEquals("无法获取该公司信息", ShadowToast.getTextOfLatestToast());
            }
        }
        assertNull(opened[0]);
        assertEquals("Daily", names[1]);
        assertEquals(CityNewsDeskDetailActivity.class.getName(), opened[1].getComponent().getClassName());
        assertEquals("n1", opened[1].getStringExtra("extra:news_id"));
        assertEquals(CityCompanyDetailActivity.class.getName(), opened[2].getComponent().getClassName());
        assertEquals(3, opened[2].getIntExtra("extra:jump_to_home_shop_type", 0));
        assertEquals("o1", ((MyShopsBean) opened[2].getParcelableExtra("extra:shop_item")).store_id);
        assertEquals("未开启", names[3]);
        assertNull(opened[3]);
    }

    /** A work whose store or news did not come with the member opens nothing. */
    @Test
    public void headerWorkWithoutItsStoreOrNewsOpensNothing() {
        CommunicationMomentsActivity moments = openMyMoments();
        CommunicationMomentsList timeline = (CommunicationMomentsList) moments.findViewById(R.id.list_view);
        for (String type : new String[]{"1", "2", "3", "4"}) {
            backend.answer("Communication/Moments/myMoments", "{\"moment\":[],\"member\":{\"member_id\":\"7\","
                    + "\"nickname\":\"lei\",\"work_in_moments\":\"1\",\"work_type\":\"" + type + "\"}}");
            moments.onRefresh(timeline);
            Replies.settle();
            timeline.headerView.findViewById(R.id.store_iv).performClick();
            assertNull(shadowOf(moments).getNextStartedActivity());
        }
    }
}
