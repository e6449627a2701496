package com.app.contacts.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.library.file.ImageFileHelper;
import com.app.library.widget.pulltorefresh.PullToRefreshListView;
import com.app.testing.Replies;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;

/**
 * Contacts 13: my moments feed from the chat tab's grid, commenting on a moment, liking it, deleting
 * one and its pictures; the header's fans and credit lists of shops and their next page.
 */
@RunWith(RobolectricTestRunner.class)
public class MomentsTest extends AppStart {

    @Test
    public void feedLoadsAndCommentGoesToTheMoment() throws Exception {
        backend.answer("Communication/Moments/myMoments",
                "{\"moment\":[{\"mid\":\"31\",\"member_id\":\"100\",\"nickname\":\"wang\",\"content\":\"hello\",\"liked\":\"0\"}],"
                        + "\"member\":{\"member_id\":\"100\",\"nickname\":\"wang\"}}");
        backend.answer("Communication/Moments/addMomentsReply", "{}");
        MainActivity main = AppStart.signedIn();
        GridView grid = (GridView) main.findViewById(R.id.grid_view);
        grid.performItemClick(null, 3, 3);
        CommunicationMomentsActivity moments = AppStart.follow(main, CommunicationMomentsActivity.class);

        Replies.until(() -> moments.moments.size() == 1);
        assertEquals("wang", ((TextView) moments.findViewById(R.id.name_tv)).getText().toString());

        // The moment's "more" button, then "comment" in its popup, opens the comment bar.
        moments.findViewById(R.id.more_ibtn).performClick();
        shadowOf(moments.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.comment_tv).performClick();
        EditText edit = (EditText) moments.findViewById(R.id.group_discuss);
        edit.setText("nice");
        moments.findViewById(R.id.group_discuss_submit).performClick();

        Replies.until(() -> backend.last("Communication/Moments/addMomentsReply") != null);
        JSONObject body = new JSONObject(backend.last("Communication/Moments/addMomentsReply").body);
        assertEquals("31", body.optString("mid"));
        assertEquals("nice", body.optString("content"));
    }

    @Test
    public void deletingMyMomentReloadsTheFeedWithoutIt() throws Exception {
        String member = "\"member\":{\"member_id\":\"100\",\"nickname\":\"wang\"}}";
        String second = "{\"mid\":\"32\",\"member_id\":\"100\",\"nickname\":\"wang\",\"content\":\"later\",\"liked\":\"0\"}";
        backend.answer("Communication/Moments/myMoments", "{\"moment\":[{\"mid\":\"31\",\"member_id\":\"100\","
                + "\"nickname\":\"wang\",\"content\":\"hello\",\"liked\":\"0\"}," + second + "]," + member);
        backend.answer("Communication/Moments/removeMoments", "{}");
        MainActivity main = AppStart.signedIn();
        ((GridView) main.findViewById(R.id.grid_view)).performItemClick(null, 3, 3);
        CommunicationMomentsActivity moments = AppStart.follow(main, CommunicationMomentsActivity.class);
        Replies.until(() -> moments.moments.size() == 2);

        backend.answer("Communication/Moments/myMoments", "{\"moment\":[" + second + "]," + member);
        moments.findViewById(R.id.dele_tv).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Replies.until(() -> backend.last("Communication/Moments/removeMoments") != null);
        assertEquals("31", new JSONObject(backend.last("Communication/Moments/removeMoments").body).optString("mid"));
        Replies.until(() -> moments.moments.size() == 1);
        assertEquals("32", moments.moments.get(0).mid);
    }

    @Test
    public void fansAndCreditListShopsAndAskForTheNextPageAtTheEnd() throws Exception {
        backend.answer("Communication/Moments/myMoments", "{\"moment\":[],\"member\":{\"member_id\":\"100\",\"nickname\":\"wang\"}}");
        backend.answer("Communication/Meminfo/workList", "[{\"id\":\"s1\",\"type\":1,\"name\":\"My Shop\",\"status\":\"1\"}]");
        MainActivity main = AppStart.signedIn();
        ((GridView) main.findViewById(R.id.grid_view)).performItemClick(null, 3, 3);
        CommunicationMomentsActivity moments = AppStart.follow(main, CommunicationMomentsActivity.class);
        Replies.until(() -> backend.last("Communication/Moments/myMoments") != null);
        for (int control : new int[] {R.id.fans_rela, R.id.credit_tv}) {
            moments.findViewById(control).performClick();
            Class<? extends Activity> screen =
                    control == R.id.fans_rela ? CommunicationFansActivity.class : CommunicationCreditActivity.class;
            Activity shops = AppStart.follow(moments, screen);
            PullToRefreshListView list = shops.findViewById(R.id.my_open_shop_listview);
            ListView rows = list.getRefreshableView();
            Replies.until(() -> rows.getAdapter().getCount() == rows.getHeaderViewsCount() + 1);
            assertEquals("My Shop", ((TextView) shops.findViewById(R.id.shop_name_tv)).getText().toString());

            list.onScroll(rows, 0, rows.getCount(), rows.getCount());
            list.onScrollStateChanged(rows, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
            Replies.until(() -> rows.getAdapter().getCount() == rows.getHeaderViewsCount() + 2);
            assertEquals(1, new JSONObject(backend.last("Communication/Meminfo/workList").body).optInt("pagenum"));
        }
    }

    @Test
    public void aPictureBoundAgainKeepsItsImage() throws Exception {
        String url = "http://img.example/9.png";
        File cached = new ImageFileHelper(RuntimeEnvironment.getApplication()).getFile(url);
        cached.getParentFile().mkdirs();
        AppStart.writePng(cached);
        CommunicationMomentsActivity moments = feedWith("\"images\":[{\"img\":\"" + url + "\"}]");

        GridView pictures = moments.findViewById(R.id.gridView);
        View cell = pictures.getAdapter().getView(0, null, pictures);
        ImageView picture = cell.findViewById(R.id.pic_iv);
        Replies.until(() -> shadowOf(picture.getDrawable()).getCreatedFromResId() != R.drawable.icon_exppicture);
        // the same cell bound to the same picture again, as after a refresh
        pictures.getAdapter().getView(0, cell, pictures);
        assertNotEquals(R.drawable.icon_exppicture, shadowOf(picture.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void aLikeOrUnlikeTheServerRefusesIsUndone() throws Exception {
        CommunicationMomentsActivity moments = feedWith("\"likes\":[]");
        backend.fail("Communication/Moments/addLikes", 400, "稍后再试");
        assertEquals("赞", tapLike(moments));
        Replies.until(() -> backend.last("Communication/Moments/addLikes") != null);
        Replies.settle();
        assertEquals("0", moments.moments.get(0).liked);

        backend.answer("Communication/Moments/addLikes", "\"\"");
        assertEquals("赞", tapLike(moments));
        Replies.settle();
        backend.fail("Communication/Moments/removeLikes", 400, "稍后再试");
        assertEquals("取消", tapLike(moments));
        Replies.until(() -> backend.last("Communication/Moments/removeLikes") != null);
        Replies.settle();
        assertEquals("1", moments.moments.get(0).liked);
    }

    @Test
    public void aLikeAnsweredAfterTheFeedScrolledOnIsKept() throws Exception {
        CommunicationMomentsActivity moments = feedWith("\"likes\":[]");
        backend.answer("Communication/Moments/addLikes", "\"\"");
        tapLike(moments);
        // the feed scrolls on before the answer, and a new row is made
        moments.adapter.getView(0, null, null);
        Replies.settle();
        assertEquals("wang", ((TextView) moments.findViewById(R.id.likes_name_tv)).getText().toString());
    }

    /** Opens the moment's popup and taps its like label, returning the label as it was shown. */
    private static String tapLike(CommunicationMomentsActivity moments) {
        moments.findViewById(R.id.more_ibtn).performClick();
        TextView like = shadowOf(moments.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.like_tv);
        String shown = like.getText().toString();
        like.performClick();
        return shown;
    }

    /** Opens my moments feed from the chat tab's grid, showing one moment of mine with the given fields. */
    private CommunicationMomentsActivity feedWith(String fields) {
        backend.answer("Communication/Moments/myMoments", "{\"moment\":[{\"mid\":\"31\",\"member_id\":\"100\","
                + "\"nickname\":\"wang\",\"content\":\"hello\",\"liked\":\"0\"," + fields + "}],"
                + "\"member\":{\"member_id\":\"100\",\"nickname\":\"wang\"}}");
        MainActivity main = AppStart.signedIn();
        ((GridView) main.findViewById(R.id.grid_view)).performItemClick(null, 3, 3);
        CommunicationMomentsActivity moments = AppStart.follow(main, CommunicationMomentsActivity.class);
        Replies.until(() -> moments.moments.size() == 1);
        return moments;
    }
}
