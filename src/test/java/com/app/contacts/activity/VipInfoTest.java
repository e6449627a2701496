package com.app.contacts.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.TextView;

import com.app.dpw.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Contacts 31: the VIP benefits page from the mine tab's "see all" entry. */
@RunWith(RobolectricTestRunner.class)
public class VipInfoTest extends AppStart {

    @Test
    public void allBenefitsOpenTheVipRightsPage() {
        MainActivity main = AppStart.signedIn();
        main.findViewById(R.id.main_tab_mine).performClick();
        main.findViewById(R.id.all_vip_tv).performClick();
        AllVipIntrActivity page = AppStart.follow(main, AllVipIntrActivity.class);

        assertEquals("\u5168\u90e8\u4f1a\u5458\u6743\u76ca\u4ecb\u7ecd", ((TextView) page.findViewById(R.id.title_tv)).getText().toString());
        String url = shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl();
        assertTrue(url, url.endsWith("index.php?act=paper&op=vip_right"));
    }
}
