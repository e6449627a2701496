package com.app.contacts.activity;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.shop.activity.MyOpenShopActivity;
import com.app.dpw.shop.activity.MyShopIndexActivity;
import com.app.library.widget.pulltorefresh.PullToRefreshListView;
import com.app.testing.Replies;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Contacts 32: a company shop's certification from my shop's "auth" entry. The licence and the
 * legal person's ID photos are picked, cropped and uploaded; submitting needs all three.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopCertificationTest extends AppStart {

    /** Picks a photo from the album for one slot, crops it and lets its upload answer. */
    private void uploadPhoto(MyShopIdentifyNextActivity identify, int slot, int uploads) throws Exception {
        identify.findViewById(slot).performClick();
        AppStart.pickAndCropPhoto(identify);
        Replies.until(() -> backend.requests().stream()
                .filter(r -> r.path.equals("Communication/Moments/uploadPhotos")).count() == uploads);
        Replies.settle();
    }

    @Test
    public void companyShopSubmitsItsLicenceAndIdPhotos() throws Exception {
        backend.answer("Communication/Meminfo/workList", "[{\"store_id\":\"s1\",\"name\":\"Tea shop\",\"type\":1}]");
        backend.answer("Store/MyStore/storeDetail", "{\"store_id\":\"s1\",\"store_name\":\"Tea shop\",\"status\":1}");
        backend.answer("Store/MyStore/index", "{\"store_id\":\"s1\",\"store_name\":\"Tea shop\",\"auth\":0,\"store_type\":2}");
        backend.answer("Communication/Moments/uploadPhotos", "{\"name\":\"up/photo.png\"}");
        backend.answer("index.php?act=store_auth&op=storeAuthStepTwo", "\"\"");

        MainActivity main = AppStart.signedIn();
        main.findViewById(R.id.main_tab_mine).performClick();
        main.findViewById(R.id.my_shop_layout).performClick();
        MyOpenShopActivity places = AppStart.follow(main, MyOpenShopActivity.class);
        ListView list = ((PullToRefreshListView) places.findViewById(R.id.my_open_shop_listview)).getRefreshableView();
        Replies.until(() -> list.getAdapter().getCount() > list.getHeaderViewsCount());
        int row = list.getHeaderViewsCount();
        list.performItemClick(list.getAdapter().getView(row, null, list), row, 0);
        MyShopIndexActivity shop = AppStart.follow(places, MyShopIndexActivity.class);
        Replies.until(() -> "Tea shop".equals(((TextView) shop.findViewById(R.id.shop_name_tv)).getText().toString()));
        shop.findViewById(R.id.auth_tv).performClick();
        MyShopIdentifyNextActivity identify = AppStart.follow(shop, MyShopIdentifyNextActivity.class);

        uploadPhoto(identify, R.id.licence_pic_tv, 1);
        identify.findViewById(R.id.next_tv).performClick();
        assertEquals("您尚未上传法人身份证正面照片！", ShadowToast.getTextOfLatestToast());
        uploadPhoto(identify, R.id.tax_reg_pic_tv, 2);
        uploadPhoto(identify, R.id.organization_code_pic_tv, 3);

        ((TextView) identify.findViewById(R.id.licence_num_et)).setText("L-123");
        identify.findViewById(R.id.next_tv).performClick();
        Replies.until(() -> backend.last("index.php?act=store_auth&op=storeAuthStepTwo") != null);
        Replies.settle();
        JSONObject sent = new JSONObject(backend.last("index.php?act=store_auth&op=storeAuthStepTwo").body);
        assertEquals("L-123", sent.getString("business_licence_number"));
        assertEquals("up/photo.png", sent.getString("business_licence_pic"));
        assertEquals("up/photo.png", sent.getString("organization_code_pic"));
        assertEquals("up/photo.png", sent.getString("tax_reg_cert_pic"));
        AppStart.follow(identify, MyShopAllFunctionActivity.class);
    }
}
