package com.app.contacts.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.setting.activity.SettingPersonalDataActivity;
import com.app.testing.PhoneAlbum;
import com.app.testing.Replies;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.message.TextMessage;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/**
 * Contacts 7, 4 and 16: a friend's profile from the friend list, with its album gate, "send
 * message" opening the one-to-one chat through the chat kit's rong:// link and the chat's
 * do-not-disturb and clear-history settings, and an open album;
 * my own cloud album made from my personal data with an uploaded cover photo, a phone photo
 * uploaded into it and shown full screen, and its "more" menu opening the album's editor and its
 * photo manager.
 */
@RunWith(RobolectricTestRunner.class)
public class FriendProfileTest extends AppStart {

    @Test
    public void friendProfileOpensChatButKeepsClosedAlbumClosed() throws Exception {
        backend.answer("Communication/Friends/friendList", "[{\"member_id\":\"2\",\"name\":\"Li Lei\"}]");
        backend.answer("Communication/Index/memberDetails", "{\"black_status\":\"0\",\"hasAuthLook\":\"1\","
                + "\"moment_friend_open\":\"0\",\"member\":{\"member_id\":\"2\",\"name\":\"Li Lei\"}}");
        RongPersonDetailActivity friend = friendProfile();

        // The member has not opened the album to friends: nothing opens.
        friend.findViewById(R.id.album_tv).performClick();
        assertNull(shadowOf(friend).getNextStartedActivity());

        friend.findViewById(R.id.btn_sendmsg).performClick();
        Intent chat = shadowOf(friend).getNextStartedActivity();
        ResolveInfo target = friend.getPackageManager().resolveActivity(chat, 0);
        assertEquals(ConversationActivity.class.getName(), target.activityInfo.name);
        ConversationActivity conversation = Robolectric.buildActivity(ConversationActivity.class, chat).setup().get();
        assertEquals("Li Lei", ((TextView) conversation.findViewById(R.id.title_tv)).getText().toString());

        // The chat's settings: do not disturb, and clearing the history.
        RongIMClient client = RongIM.getInstance().getRongIMClient();
        client.deliver(Conversation.ConversationType.PRIVATE, "2", "2", TextMessage.obtain("hi"));
        Replies.settle();
        conversation.findViewById(R.id.person_iv).performClick();
        ComnunicationPersonSettingActivity settings = AppStart.follow(conversation, ComnunicationPersonSettingActivity.class);
        CheckBox quiet = (CheckBox) settings.findViewById(R.id.check_closetip);
        Replies.until(quiet::isShown);
        quiet.performClick();
        Replies.settle();
        assertEquals(Conversation.ConversationNotificationStatus.DO_NOT_DISTURB,
                client.getConversation(Conversation.ConversationType.PRIVATE, "2").getNotificationStatus());
        settings.findViewById(R.id.clear_layout).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Replies.settle();
        assertEquals("清空记录成功", ShadowToast.getTextOfLatestToast());
        assertEquals(0, client.getLatestMessages(Conversation.ConversationType.PRIVATE, "2", 10).size());
    }
    @Test
    public void albumOpenToFriendsShowsTheirAlbums() throws Exception {
        backend.answer("Communication/Friends/friendList", "[{\"member_id\":\"2\",\"name\":\"Li Lei\"}]");
        backend.answer("Communication/Index/memberDetails", "{\"black_status\":\"0\",\"hasAuthLook\":\"0\","
                + "\"moment_friend_open\":\"0\",\"member\":{\"member_id\":\"2\",\"name\":\"Li Lei\"}}");
        backend.answer("Communication/Album/albumList", "[{\"id\":\"a1\",\"name\":\"Trip\",\"count\":\"3\"}]");
        RongPersonDetailActivity friend = friendProfile();

        friend.findViewById(R.id.album_tv).performClick();
        RongAlbumActivity albums = AppStart.follow(friend, RongAlbumActivity.class);
        GridView grid = (GridView) albums.findViewById(R.id.album_gv);
        Replies.until(() -> grid.getCount() == 1);
        assertEquals("2", new JSONObject(backend.last("Communication/Album/albumList").body).optString("member_id"));
    }

    @Test
    public void newAlbumIsMadeWithItsUploadedCover() throws Exception {
        backend.answer("Communication/Album/albumList", "[]");
        backend.answer("Communication/Album/uploadPhotos", "[{\"id\":\"img7\"}]");
        backend.answer("Communication/Album/addAlbum", "{}");
        RongAlbumActivity albums = myAlbums();
        albums.findViewById(R.id.right_tv).performClick();
        ShadowActivity.IntentForResult toNew = shadowOf(albums).peekNextStartedActivityForResult();
        RongNewAlbumActivity album = AppStart.follow(albums, RongNewAlbumActivity.class);
        ((EditText) album.findViewById(R.id.album_et_name)).setText("Trip");
        album.findViewById(R.id.right_tv).performClick();
        assertEquals("请先上传封面照片", ShadowToast.getTextOfLatestToast());

        // The cover: picked from the phone's album, cropped, shown and uploaded.
        album.findViewById(R.id.album_btn_change).performClick();
        AppStart.pickAndCropPhoto(album);
        Replies.until(() -> backend.last("Communication/Album/uploadPhotos") != null);
        Replies.settle();

        backend.answer("Communication/Album/albumList", "[{\"id\":\"a1\",\"name\":\"Trip\",\"count\":\"0\"}]");
        album.findViewById(R.id.right_tv).performClick();
        Replies.until(album::isFinishing);
        JSONObject sent = new JSONObject(backend.last("Communication/Album/addAlbum").body);
        assertEquals("img7", sent.getString("img_id"));
        assertEquals("Trip", sent.getString("name"));
        shadowOf(albums).receiveResult(toNew.intent, shadowOf(album).getResultCode(), null);
        GridView grid = (GridView) albums.findViewById(R.id.album_gv);
        Replies.until(() -> grid.getCount() == 1);
    }

    @Test
    public void phonePhotoIsUploadedIntoMyAlbum() throws Exception {
        PhoneAlbum.install("phone.png", 1);
        backend.answer("Communication/Album/albumList", "[{\"id\":\"a1\",\"name\":\"Trip\",\"count\":\"0\"}]");
        backend.answer("Communication/Album/photoList", "{\"album\":[],\"img\":\"\"}");
        backend.answer("Communication/Album/uploadPhotos", "[{\"id\":\"img8\"}]");
        backend.answer("Communication/Album/addPhoto", "{}");
        RongAlbumDetailsActivity album = myAlbum();

        // "More", then "upload photos": the phone's album, its one folder, its one photo.
        album.findViewById(R.id.right_iv).performClick();
        shadowOf(album.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.album_tv_upload_photos).performClick();
        PhoneAlbum.pickAll(album);

        backend.answer("Communication/Album/photoList", "{\"album\":[{\"id\":\"d1\",\"addtime\":\"2026-12-14\","
                + "\"photo\":[{\"id\":\"img8\",\"img\":\"http://img.example/8.jpg\"}]}],\"img\":\"\"}");
        Replies.until(() -> backend.last("Communication/Album/addPhoto") != null);
        JSONObject sent = new JSONObject(backend.last("Communication/Album/addPhoto").body);
        assertEquals("a1", sent.getString("album_id"));
        assertEquals("img8", sent.getJSONArray("img").getString(0));

        // The album reloads with the photo, which a tap shows full screen.
        Replies.until(() -> album.photos.size() == 1);
        ListView days = album.albumListView.getRefreshableView();
        int row = days.getHeaderViewsCount();
        GridView dayPhotos = (GridView) days.getAdapter().getView(row, null, days).findViewById(R.id.item_album_gv);
        dayPhotos.performItemClick(null, 0, 0);
        RongPictureActivity picture = AppStart.follow(album, RongPictureActivity.class);
        assertEquals("1/1", ((TextView) picture.findViewById(R.id.title_tv)).getText().toString());
    }

    @Test
    public void albumMenuOpensTheAlbumEditor() throws Exception {
        backend.answer("Communication/Album/albumList", "[{\"id\":\"a1\",\"name\":\"Trip\",\"count\":\"0\"}]");
        backend.answer("Communication/Album/photoList", "{\"album\":[],\"img\":\"\"}");
        RongAlbumDetailsActivity album = myAlbum();

        // "More" shows its menu, not a pull list's texts; "edit album" opens the album's editor.
        album.findViewById(R.id.right_iv).performClick();
        View menu = shadowOf(album.getApplication()).getLatestPopupWindow().getContentView();
        ArrayList<View> pullTexts = new ArrayList<>();
        menu.findViewsWithText(pullTexts, album.getString(R.string.pull_to_refresh_pull_label), View.FIND_VIEWS_WITH_TEXT);
        assertTrue(pullTexts.isEmpty());
        menu.findViewById(R.id.album_tv_edit).performClick();
        RongNewAlbumActivity editor = AppStart.follow(album, RongNewAlbumActivity.class);
        assertEquals("Trip", ((EditText) editor.findViewById(R.id.album_et_name)).getText().toString());
        // A style is picked and saved with the album.
        backend.answer("Communication/Album/editAlbum", "{}");
        editor.findViewById(R.id.album_btn_character).performClick();
        editor.findViewById(R.id.right_tv).performClick();
        Replies.until(() -> backend.last("Communication/Album/editAlbum") != null);
        assertEquals(editor.getResources().getStringArray(R.array.rong_new_album_theme)[2],
                new JSONObject(backend.last("Communication/Album/editAlbum").body).getString("style"));
    }

    @Test
    public void managingPhotosMarksTheTappedDay() throws Exception {
        backend.answer("Communication/Album/albumList", "[{\"id\":\"a1\",\"name\":\"Trip\",\"count\":\"2\"}]");
        backend.answer("Communication/Album/photoList", "{\"album\":[{\"id\":\"d1\",\"addtime\":\"2026-12-13\","
                + "\"photo\":[{\"id\":\"img7\"}]},{\"id\":\"d2\",\"addtime\":\"2026-12-14\",\"photo\":[{\"id\":\"img8\"}]}],\"img\":\"\"}");
        RongAlbumDetailsActivity album = myAlbum();
        album.findViewById(R.id.right_iv).performClick();
        shadowOf(album.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.album_tv_photos).performClick();
        RongAlbumDetailsActivity manage = AppStart.follow(album, RongAlbumDetailsActivity.class);
        Replies.until(() -> manage.photos.size() == 2);

        // Both days are on screen; the first day's button is tapped.
        ListView days = manage.albumListView.getRefreshableView();
        int row = days.getHeaderViewsCount();
        View first = days.getAdapter().getView(row, null, days);
        View second = days.getAdapter().getView(row + 1, null, days);
        first.findViewById(R.id.item_album_btn).performClick();
        assertEquals(R.drawable.rong_icon_circles, circleOf(first));
        assertEquals(R.drawable.rong_icon_circles_ic, circleOf(second));
    }

    private static int circleOf(View day) {
        return shadowOf(((ImageView) day.findViewById(R.id.item_album_circle)).getDrawable()).getCreatedFromResId();
    }

    /** My cloud albums' one album, opened. */
    private RongAlbumDetailsActivity myAlbum() {
        RongAlbumActivity albums = myAlbums();
        GridView grid = (GridView) albums.findViewById(R.id.album_gv);
        Replies.until(() -> grid.getCount() == 1);
        grid.performItemClick(null, 0, 0);
        return AppStart.follow(albums, RongAlbumDetailsActivity.class);
    }

    /** The mine tab's head opens my personal data, whose "my albums" opens my cloud albums. */
    private RongAlbumActivity myAlbums() {
        MainActivity main = AppStart.signedIn();
        main.findViewById(R.id.main_tab_mine).performClick();
        main.findViewById(R.id.circle_iv).performClick();
        SettingPersonalDataActivity data = AppStart.follow(main, SettingPersonalDataActivity.class);
        data.findViewById(R.id.my_album_rela).performClick();
        return AppStart.follow(data, RongAlbumActivity.class);
    }

    private RongPersonDetailActivity friendProfile() {
        CommunicationContactsActivity contacts = AppStart.contacts();
        ListView list = (ListView) contacts.findViewById(R.id.list);
        Replies.until(() -> list.getCount() == 2);
        list.performItemClick(null, 1, 1);
        RongPersonDetailActivity friend = AppStart.follow(contacts, RongPersonDetailActivity.class);
        Replies.until(() -> friend.memberDetail != null);
        return friend;
    }
}
