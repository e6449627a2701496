package com.app.dpw.group.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;

import com.app.backend.BackendStub;
import com.app.contacts.activity.MainActivity;
import com.app.dpw.R;
import com.app.dpw.bean.AlbumInfo;
import com.app.dpw.setting.activity.SignedIn;
import com.app.dpw.shop.activity.MyOpenShopActivity;
import com.app.testing.Replies;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/** Create an organisation from "my workplaces". */
@RunWith(RobolectricTestRunner.class)
public class CreateGroupTest {
    private BackendStub backend;

    @Before
    public void setUp() {
        backend = SignedIn.start();
        backend.answer("Orgnize/MyStore/checkStoreName", "{\"flag\":1}");
        backend.answer("Orgnize/MyStore/createStore", "\"\"");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private CreateGroupActivity createGroup() {
        MainActivity main = SignedIn.mainScreen();
        main.findViewById(R.id.main_tab_mine).performClick();
        main.findViewById(R.id.my_shop_layout).performClick();
        MyOpenShopActivity workplaces = SignedIn.open(main, MyOpenShopActivity.class);
        workplaces.findViewById(R.id.select_type_ibtn).performClick();
        ListView menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.popup_list);
        menu.performItemClick(null, 4, 4);
        return SignedIn.open(workplaces, CreateGroupActivity.class);
    }

    /** The licence or logo: photo source dialog, camera, crop, upload. */
    private void addPhoto(CreateGroupActivity create, int row, String uploadedId) throws Exception {
        create.findViewById(row).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.take_phone).performClick();
        Intent camera = shadowOf(create).getNextStartedActivityForResult().intent;
        shadowOf(create).receiveResult(camera, Activity.RESULT_OK, null);
        Intent crop = shadowOf(create).getNextStartedActivityForResult().intent;
        File cropped = new File(create.getCacheDir(), "cropped.png");
        try (FileOutputStream out = new FileOutputStream(cropped)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        backend.answer("Store/MyStore/uploadPhotos", "[{\"id\":\"" + uploadedId + "\"}]");
        shadowOf(create).receiveResult(crop, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(cropped)));
        Replies.settle();
    }

    @Test
    public void aCompleteFormCreatesTheOrganisation() throws Exception {
        CreateGroupActivity create = createGroup();
        EditText name = create.findViewById(R.id.group_et_name);
        name.setText("Harbour Club");
        name.getOnFocusChangeListener().onFocusChange(name, false);
        Replies.settle();
        assertTrue(backend.last("Orgnize/MyStore/checkStoreName").body.contains("Harbour Club"));

        create.findViewById(R.id.group_rl_banner).performClick();
        AlbumInfo banner = new AlbumInfo();
        banner.id = "31";
        ArrayList<AlbumInfo> banners = new ArrayList<>();
        banners.add(banner);
        shadowOf(create).receiveResult(shadowOf(create).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("extra:img_list", banners));
        create.findViewById(R.id.group_iv_location).performClick();
        shadowOf(create).receiveResult(shadowOf(create).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, new Intent().putExtra("extra:location_address", "1 Quay Road")
                        .putExtra("extra:location_lat", 22.5).putExtra("extra:location_lon", 114.1));
        addPhoto(create, R.id.group_ll_license, "11");
        addPhoto(create, R.id.group_ll_logo, "12");
        ((EditText) create.findViewById(R.id.group_et_phone)).setText("0755-1234567");
        ((EditText) create.findViewById(R.id.group_et_intro)).setText("A club by the harbour");

        create.findViewById(R.id.group_tv_submit).performClick();
        assertNull(backend.last("Orgnize/MyStore/createStore"));
        assertEquals("您尚未勾选同意悦享社团服务协议！", ShadowToast.getTextOfLatestToast());

        ((CheckBox) create.findViewById(R.id.group_cb_agree)).setChecked(true);
        create.findViewById(R.id.group_tv_submit).performClick();
        Replies.settle();

        String sent = backend.last("Orgnize/MyStore/createStore").body;
        assertTrue(sent, sent.contains("\"store_name\":\"Harbour Club\"") && sent.contains("\"logo\":\"12\"")
                && sent.contains("\"business_license\":\"11\"") && sent.contains("\"img\":[\"31\"]")
                && sent.contains("\"address\":\"1 Quay Road\""));
        assertEquals(Activity.RESULT_OK, shadowOf(create).getResultCode());
        assertTrue(create.isFinishing());
    }
}
