package com.app.dpw.oa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;

import com.app.backend.BackendStub;
import com.app.dpw.R;
import com.app.dpw.oa.activity.OAHomeActivity;
import com.app.dpw.oa.activity.OAVoteActivity;
import com.app.dpw.oa.activity.OAVoteManageActivity;
import com.app.dpw.session.ConfigPrefs;
import com.app.testing.FreshPrefs;
import com.app.testing.Replies;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Vote review (job 20): only an admin's vote menu has the review entry, which lists votes by check state. */
@RunWith(RobolectricTestRunner.class)
public class OAVoteReviewTest {

    private BackendStub backend;

    @Before
    public void setUp() {
        FreshPrefs.reset();
        backend = BackendStub.start();
        ConfigPrefs.getInstance().setCurrentTokenInfo("token-1");
        ConfigPrefs.getInstance().setUserId("7");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private ListView voteMenu(String permissions, OAHomeActivity[] home, OAVoteActivity[] votes) {
        home[0] = OAHomeTest.openHome(backend, "1", permissions);
        backend.answer("oa/v1.0/1075", "[]");
        votes[0] = OATesting.openModule(home[0], 8, OAVoteActivity.class);
        votes[0].findViewById(R.id.right_iv).performClick();
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.popup_list);
    }

    @Test
    public void adminReviewsVotes() {
        OAHomeActivity[] home = new OAHomeActivity[1];
        OAVoteActivity[] votes = new OAVoteActivity[1];
        ListView menu = voteMenu("[{\"id\":\"1\",\"name\":\"admin\",\"type\":\"1\"}]", home, votes);
        assertEquals(2, menu.getAdapter().getCount());
        backend.answer("oa/v1.0/1076", "[]");
        shadowOf(menu).performItemClick(1);
        OATesting.follow(votes[0], OAVoteManageActivity.class);
        Replies.settle();
        assertNotNull(backend.last("oa/v1.0/1076"));
    }

    @Test
    public void memberOnlyReleases() {
        ListView menu = voteMenu("[{\"id\":\"5\",\"name\":\"公告发布\",\"type\":\"1\"}]", new OAHomeActivity[1], new OAVoteActivity[1]);
        assertEquals(1, menu.getAdapter().getCount());
    }
}
