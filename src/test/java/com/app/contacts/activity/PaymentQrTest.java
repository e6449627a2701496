package com.app.contacts.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.app.dpw.R;
import com.app.dpw.api.ApiHosts;
import com.app.testing.Replies;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Contacts 21: my receive-payment QR code from the chat tab's "more" menu. */
@RunWith(RobolectricTestRunner.class)
public class PaymentQrTest extends AppStart {

    @Test
    public void myCodeIsFetchedFromTheAddressTheServerGives() {
        backend.answer("Member/Member/payeeQr", "{\"payqr\":\"" + ApiHosts.service + "qr/100.png\"}");
        MainActivity main = AppStart.signedIn();
        main.findViewById(R.id.more_iv).performClick();
        ListView menu = (ListView) shadowOf(main.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.popup_list);
        menu.performItemClick(null, 1, 1);
        Intent next = shadowOf(main).peekNextStartedActivity();
        assertEquals(2, next.getIntExtra("extra:jump_to_home_shop_type", 0));
        CommunicationPaymentActivity payment = AppStart.follow(main, CommunicationPaymentActivity.class);

        Replies.until(() -> backend.last("qr/100.png") != null);
    }
}
