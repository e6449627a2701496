package com.app.dpw.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.app.backend.BackendStub;
import com.app.dpw.bean.MyIndexBean;
import com.app.dpw.session.ConfigPrefs;
import com.app.testing.FreshPrefs;
import com.app.testing.Replies;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** A request goes out through HttpBiz and its outcome reaches the caller's callback. */
@RunWith(RobolectricTestRunner.class)
public class HttpBizTest {

    private BackendStub backend;
    private MyIndexBean index;
    private String error;
    private int errorStatus = -1;

    private final MyIndexRequest.MyIndexCallback callback = new MyIndexRequest.MyIndexCallback() {
        @Override
        public void onMyIndex(MyIndexBean bean) {
            index = bean;
        }

        @Override
        public void onError(String message, int status) {
            error = message;
            errorStatus = status;
        }
    };

    @Before
    public void setUp() {
        FreshPrefs.reset();
        backend = BackendStub.start();
        ConfigPrefs.getInstance().setCurrentTokenCode("member-key");
        ConfigPrefs.getInstance().setCurrentTokenInfo("store-key");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void sendsKeyAndVersionAndHandsTheResultsOn() throws Exception {
        backend.answer("Member/My/index", "{\"nickname\":\"Li Lei\",\"vip\":\"1\"}");

        new MyIndexRequest(callback).getClient();
        Replies.until(() -> index != null);

        assertEquals("Li Lei", index.nickname);
        BackendStub.Request sent = backend.last("Member/My/index");
        assertEquals("store-key", sent.header("key"));
        assertNotNull(sent.header("version"));
        assertEquals("store-key", new JSONObject(sent.body).getString("key"));
    }

    /** The main API gets the member key, not the store key; loading goes on when sent, off at the reply. */
    @Test
    public void mainApiCarriesTheMemberKeyAndLoadingGoesOnThenOff() {
        String path = "index.php?act=member_favorites&op=favorites_del";
        backend.answer(path, "{}");
        boolean[] removed = {false};
        new RemoveFavorite(new RemoveFavorite.RemoveFavoriteListener() {
            @Override
            public void onSuccess() {
                removed[0] = true;
            }

            @Override
            public void onError(String err, int statueCode) {
            }
        }).removeFavorite("5");
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        assertEquals(Boolean.TRUE, sent.get(sent.size() - 1).getExtras().get("state"));
        Replies.until(() -> removed[0]);

        assertEquals("member-key", backend.last(path).header("key"));
        assertNotNull(backend.last(path).header("version"));
        sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        Intent last = sent.get(sent.size() - 1);
        assertEquals(0x9000, last.getIntExtra("intent", 0));
        assertEquals(Boolean.FALSE, last.getExtras().get("state"));
    }

    @Test
    public void errorStatusAndUnreachableServerReachOnError() {
        backend.fail("Member/My/index", 300, "not allowed");
        new MyIndexRequest(callback).getClient();
        Replies.until(() -> error != null);
        assertEquals("not allowed", error);
        assertEquals(200, errorStatus);

        error = null;
        ApiHosts.service = "http://127.0.0.1:1/";
        new MyIndexRequest(callback).getClient();
        Replies.until(() -> error != null);
        assertEquals(0, errorStatus);
        assertTrue(index == null);
    }

    /** A request whose own onError takes the codes in the declared order also hands on the status. */
    @Test
    public void errorStatusNotTheRequestCodeReachesOldPayPasswordCaller() {
        backend.fail("Member/Account/vcOldpaypwd", 300, "wrong password");
        int[] code = {-1};
        new OldPayPasswordApi(new OldPayPasswordApi.OldPayPasswordCallback() {
            @Override
            public void onOldPasswordVerified() {
            }

            @Override
            public void onError(String message, int status) {
                code[0] = status;
            }
        }).verifyOldPayPassword("123456");
        Replies.until(() -> code[0] != -1);
        assertEquals(200, code[0]);
    }
}
