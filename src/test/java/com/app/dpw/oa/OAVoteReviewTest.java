package com.app.dpw.oa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ListView;

import com.app.dpw.R;
import com.app.dpw.oa.activity.OAHomeActivity;
import com.app.dpw.oa.activity.OALargeImageActivity;
import com.app.dpw.oa.activity.OAVoteActivity;
import com.app.dpw.oa.activity.OAVoteManageActivity;
import com.app.dpw.oa.activity.OAVoteManageDetailsActivity;
import com.app.dpw.oa.fragment.OAVoteUnCheckFragment;
import com.app.library.widget.pulltorefresh.PullToRefreshListView;
import com.app.testing.Replies;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Vote review: only an admin's vote menu has the review entry, which lists votes by check
 * state; an unreviewed vote is approved from its details, where an option's picture opens full size.
 */
@RunWith(RobolectricTestRunner.class)
public class OAVoteReviewTest extends OATesting {

    private OAVoteManageActivity review;
    private ListView waitingList;

    private ListView voteMenu(String permissions, OAHomeActivity[] home, OAVoteActivity[] votes) {
        home[0] = OAHomeTest.openHome(backend, "1", permissions);
        backend.answer("oa/v1.0/1075", "[]");
        votes[0] = OATesting.openModule(home[0], 8, OAVoteActivity.class);
        votes[0].findViewById(R.id.right_iv).performClick();
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.popup_list);
    }

    /** Opens the review list from an admin's vote menu and the details of the waiting vote. */
    private OAVoteManageDetailsActivity reviewDetails(String details) {
        OAHomeActivity[] home = new OAHomeActivity[1];
        OAVoteActivity[] votes = new OAVoteActivity[1];
        ListView menu = voteMenu("[{\"id\":\"1\",\"name\":\"admin\",\"type\":\"1\"}]", home, votes);
        assertEquals(2, menu.getAdapter().getCount());
        backend.answer("oa/v1.0/1076", "[{\"id\":\"9\",\"subject\":\"Lunch\",\"check\":\"0\",\"status\":\"0\"}]");
        shadowOf(menu).performItemClick(1);
        review = OATesting.follow(votes[0], OAVoteManageActivity.class);
        Replies.settle();
        assertNotNull(backend.last("oa/v1.0/1076"));

        OAVoteUnCheckFragment waiting = null;
        for (android.support.v4.app.Fragment f : review.getSupportFragmentManager().getFragments()) {
            if (f instanceof OAVoteUnCheckFragment) waiting = (OAVoteUnCheckFragment) f;
        }
        ListView list = waitingList = ((PullToRefreshListView) waiting.getView().findViewById(R.id.list)).getRefreshableView();
        Replies.until(() -> list.getAdapter().getCount() > list.getHeaderViewsCount());
        backend.answer("oa/v1.0/1073", details);
        shadowOf(list).performItemClick(list.getHeaderViewsCount());
        return OATesting.follow(review, OAVoteManageDetailsActivity.class);
    }

    /** Passes the waiting vote from its details, which then close. */
    private OAVoteManageDetailsActivity passTheWaitingVote() {
        OAVoteManageDetailsActivity details = reviewDetails(
                "{\"id\":\"9\",\"subject\":\"Lunch\",\"member_in\":[\"Li\"],\"options\":[{\"id\":\"3\",\"option\":\"Noodles\"}]}");
        backend.answer("oa/v1.0/1077", "null");
        details.findViewById(R.id.vote_btn_pass).performClick();
        Replies.until(details::isFinishing);
        return details;
    }

    @Test
    public void adminReviewsVotes() {
        OAVoteManageDetailsActivity details = passTheWaitingVote();
        String body = backend.last("oa/v1.0/1077").body;
        assertTrue(body, body.contains("\"id\":\"9\"") && body.contains("\"status\":\"1\""));
        assertEquals(Activity.RESULT_OK, shadowOf(details).getResultCode());
    }

    /** Back from passing the only waiting vote, the review lists reload and it waits no more. */
    @Test
    public void aReviewedVoteLeavesTheWaitingList() {
        OAVoteManageDetailsActivity details = passTheWaitingVote();
        backend.answer("oa/v1.0/1076", "[]");
        shadowOf(review).receiveResult(details.getIntent(), shadowOf(details).getResultCode(), shadowOf(details).getResultIntent());
        Replies.settle();
        assertEquals(waitingList.getHeaderViewsCount(), waitingList.getAdapter().getCount());
    }

    /** An option's picture opens full size; delete there hands its row back. */
    @Test
    public void optionPictureOpensLarge() {
        OAVoteManageDetailsActivity details = reviewDetails("{\"id\":\"9\",\"subject\":\"Lunch\",\"options\":["
                + "{\"id\":\"3\",\"option\":\"Noodles\",\"image\":\"http://img.example/n.png\"}]}");
        ListView options = details.findViewById(R.id.vote_list);
        shadowOf(options).populateItems();
        options.getChildAt(0).findViewById(R.id.item_child_image).performClick();
        OALargeImageActivity large = OATesting.follow(details, OALargeImageActivity.class);
        large.findViewById(R.id.right_tv).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(large).getResultCode());
        assertEquals(0, shadowOf(large).getResultIntent().getIntExtra("extra:position", -1));
    }

    @Test
    public void memberOnlyReleases() {
        ListView menu = voteMenu("[{\"id\":\"5\",\"name\":\"公告发布\",\"type\":\"1\"}]", new OAHomeActivity[1], new OAVoteActivity[1]);
        assertEquals(1, menu.getAdapter().getCount());
    }
}
