package com.app.dpw.shop;

import static com.app.dpw.shop.ShopTesting.follow;
import static com.app.dpw.shop.ShopTesting.lastToast;
import static com.app.dpw.shop.ShopTesting.signIn;
import static com.app.dpw.shop.ShopTesting.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.app.backend.BackendStub;
import com.app.dpw.R;
import com.app.dpw.shop.activity.MyShopGoodsManageActivity;
import com.app.dpw.shop.activity.MyShopReleaseGoodsActivity;
import com.app.dpw.shop.activity.MyShopReleaseGoodsCheckTypeActivity;
import com.app.testing.FreshPrefs;
import com.app.testing.Replies;

import java.io.File;
import java.io.FileOutputStream;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** Publishing new goods, which needs an uploaded small picture first. */
@RunWith(RobolectricTestRunner.class)
public class ShopPublishGoodsTest {

    private BackendStub backend;

    @Before
    public void setUp() {
        FreshPrefs.reset();
        backend = BackendStub.start();
        signIn();
        backend.answer("Communication/Meminfo/workList", "[{\"store_id\":\"s1\",\"name\":\"Tea shop\",\"type\":1}]");
        backend.answer("Store/MyStore/storeDetail", "{\"store_id\":\"s1\",\"store_name\":\"Tea shop\",\"status\":1}");
        backend.answer("Store/MyStore/index", "{\"store_id\":\"s1\",\"store_name\":\"Tea shop\",\"auth\":1,\"is_bond\":1}");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private static void writePng(File file) throws Exception {
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(36, 36, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void goodsArePublishedOnceTheSmallPictureIsUp() throws Exception {
        backend.answer("Store/MyStoreGoods/goodsClassList", "[{\"gc_id\":\"c1\",\"gc_name\":\"Tea\"}]");
        backend.answer("Store/MyStore/uploadPhotos", "[{\"id\":\"7\",\"img\":\"up/logo.png\"}]");
        backend.answer("Store/MyStoreGoods/createGoods", "\"\"");
        MyShopGoodsManageActivity goods = follow(ShopPromotionTest.openShop(), R.id.goods_manage_tv,
                MyShopGoodsManageActivity.class);
        MyShopReleaseGoodsActivity release = follow(goods, R.id.releace_layout, MyShopReleaseGoodsActivity.class);
        ((EditText) release.findViewById(R.id.goods_name_et)).setText("Green tea");
        ((EditText) release.findViewById(R.id.price_et)).setText("12.5");
        ((EditText) release.findViewById(R.id.store_et)).setText("40");
        ((EditText) release.findViewById(R.id.decribe_et)).setText("Spring leaves");
        release.findViewById(R.id.cagety_layout).performClick();
        Intent typesAsked = shadowOf(release).peekNextStartedActivityForResult().intent;
        MyShopReleaseGoodsCheckTypeActivity types = start(release, MyShopReleaseGoodsCheckTypeActivity.class);
        ListView list = (ListView) types.findViewById(R.id.list_view);
        Replies.until(() -> list.getAdapter().getCount() == 1);
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        shadowOf(release).receiveResult(typesAsked, Activity.RESULT_OK, shadowOf(types).getResultIntent());

        release.findViewById(R.id.now_release_tv).performClick();
        assertEquals("您尚未上传商品小图！", lastToast());
        assertNull(backend.last("Store/MyStoreGoods/createGoods"));

        release.findViewById(R.id.logo_iv).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.local_phone).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(release).getNextStartedActivityForResult();
        File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        writePng(picked);
        shadowOf(release).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        ShadowActivity.IntentForResult crop = shadowOf(release).getNextStartedActivityForResult();
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        // The crop hands back a picture by Uri; a resource one, as ImageView.setImageURI cannot
        // open a file on this JVM host (java.io is not opened to Robolectric).
        Uri cropped = Uri.parse("android.resource://com.app.dpw/" + R.drawable.back_btn);
        shadowOf(release).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().setData(cropped));
        Replies.until(() -> backend.last("Store/MyStore/uploadPhotos") != null);
        Replies.settle();

        release.findViewById(R.id.now_release_tv).performClick();
        Replies.until(release::isFinishing);
        JSONObject sent = new JSONObject(backend.last("Store/MyStoreGoods/createGoods").body);
        assertEquals("s1", sent.getString("store_id"));
        assertEquals("c1", sent.getString("gc_id"));
        assertEquals("Green tea", sent.getString("goods_name"));
        assertEquals("12.5", sent.getString("goods_price"));
        assertEquals("1", sent.getString("status"));
        assertEquals("7", sent.getString("logo"));
        assertEquals("发布商品成功~", lastToast());
    }

    @Test
    public void anUploadBackWithoutImagesKeepsTheForm() {
        MyShopGoodsManageActivity goods = follow(ShopPromotionTest.openShop(), R.id.goods_manage_tv,
                MyShopGoodsManageActivity.class);
        MyShopReleaseGoodsActivity release = follow(goods, R.id.releace_layout, MyShopReleaseGoodsActivity.class);
        release.findViewById(R.id.add_banner_tv).performClick();
        Intent upload = shadowOf(release).getNextStartedActivityForResult().intent;
        shadowOf(release).receiveResult(upload, Activity.RESULT_OK, new Intent());
        assertEquals(View.VISIBLE, release.findViewById(R.id.add_banner_tv).getVisibility());
    }
}
