package com.app.dpw.city;

import static com.app.dpw.city.CityTestKit.click;
import static com.app.dpw.city.CityTestKit.next;
import static com.app.dpw.city.CityTestKit.type;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.app.backend.BackendStub;
import com.app.dpw.R;
import com.app.dpw.city.activity.CityAddNewAddressActivity;
import com.app.dpw.city.activity.CityEditAddressActivity;
import com.app.dpw.city.activity.CityManageGoodsAddressActivity;
import com.app.dpw.city.activity.CitySelectActivity;
import com.app.dpw.city.activity.CitySelectGoodsAddressActivity;
import com.app.dpw.city.activity.CityShopConfirmActivity;
import com.app.testing.Replies;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The delivery address at checkout, managing addresses, adding or editing one (region picker). */
@RunWith(RobolectricTestRunner.class)
public class CityAddressTest {
    private BackendStub backend;

    @Before
    public void setUp() {
        backend = BackendStub.start();
        backend.answer("Member/MemberAddress/addressList", "[{\"address_id\":\"a1\",\"name\":\"Lin\",\"phone\":\"13800000007\","
                + "\"address\":\"1 Harbour Road\",\"label\":\"home\",\"is_default\":\"1\"},"
                + "{\"address_id\":\"a2\",\"name\":\"Lin\",\"phone\":\"13800000007\",\"address\":\"9 Office Park\","
                + "\"label\":\"work\",\"is_default\":\"0\",\"area_id\":\"35\",\"area_name\":\"福建省\",\"district_name\":\"思明区\","
                + "\"area_info\":\"9 Office Park\"}]");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private CitySelectGoodsAddressActivity addressPicker(CityShopConfirmActivity confirm) {
        click(confirm, R.id.consignee_information);
        CitySelectGoodsAddressActivity picker = next(confirm, CitySelectGoodsAddressActivity.class);
        ListView list = picker.findViewById(R.id.select_goods_address_listView);
        Replies.until(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        return picker;
    }

    /** The address book, reached from the checkout's address picker. */
    private CityManageGoodsAddressActivity manageScreen() {
        CitySelectGoodsAddressActivity picker = addressPicker(CityTestKit.checkoutScreen(backend));
        click(picker, R.id.manage_tv);
        CityManageGoodsAddressActivity manage = next(picker, CityManageGoodsAddressActivity.class);
        ListView managed = manage.findViewById(R.id.manage_goods_address_listView);
        Replies.until(() -> managed.getAdapter() != null && managed.getAdapter().getCount() == 2);
        return manage;
    }

    /** Fills in the new address's name, phone and street for Lin, and picks its second label. */
    private static void fillInLinsAddress(CityAddNewAddressActivity add) {
        type(add, R.id.consignee_et, "Lin");
        type(add, R.id.phone_et, "13800000007");
        type(add, R.id.street_detail_et, "2 Ring Road");
        click(add, R.id.label_tv);
        ListView labels = org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.label_listView);
        shadowOf(labels).performItemClick(1);
    }

    @Test
    public void anAddressIsEditedFromTheAddressBook() throws Exception {
        backend.answer("Member/MemberAddress/addressEdit", "\"\"");
        CityManageGoodsAddressActivity manage = manageScreen();
        ListView managed = manage.findViewById(R.id.manage_goods_address_listView);
        managed.getAdapter().getView(1, null, managed).findViewById(R.id.edit_iv).performClick();
        Intent toEdit = shadowOf(manage).peekNextStartedActivityForResult().intent;
        CityEditAddressActivity edit = next(manage, CityEditAddressActivity.class);
        assertEquals("Lin", ((TextView) edit.findViewById(R.id.consignee_et)).getText().toString());

        type(edit, R.id.street_detail_et, "12 Office Park");
        click(edit, R.id.save_tv);
        Replies.until(() -> backend.last("Member/MemberAddress/addressEdit") != null);
        JSONObject sent = new JSONObject(backend.last("Member/MemberAddress/addressEdit").body);
        assertEquals("a2", sent.getString("address_id"));
        assertEquals("12 Office Park", sent.getString("area_info"));
        assertEquals("0", sent.getString("is_default"));
        assertEquals("35", sent.getString("area_id"));
        Replies.until(edit::isFinishing);
        int lists = backend.requests().size();
        shadowOf(manage).receiveResult(toEdit, shadowOf(edit).getResultCode(), null);
        Replies.until(() -> backend.requests().size() > lists
                && backend.requests().get(backend.requests().size() - 1).path.equals("Member/MemberAddress/addressList"));
    }

    @Test
    public void anEditedAddressGivenANewAreaIsTheOneDeleted() throws Exception {
        backend.answer("Member/MemberAddress/addressDel", "\"\"");
        CityManageGoodsAddressActivity manage = manageScreen();
        ListView managed = manage.findViewById(R.id.manage_goods_address_listView);
        managed.getAdapter().getView(1, null, managed).findViewById(R.id.edit_iv).performClick();
        CityEditAddressActivity edit = next(manage, CityEditAddressActivity.class);
        click(edit, R.id.location_tv);
        com.app.dpw.city.bean.CityAddressListBean region = new com.app.dpw.city.bean.CityAddressListBean();
        region.area_id = "35";
        region.district_id = "3502";
        shadowOf(edit).receiveResult(new Intent(edit, CitySelectActivity.class), Activity.RESULT_OK,
                new Intent().putExtra("extra:get_city_select_area_data", region));

        click(edit, R.id.dele_rela);
        org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        Replies.until(() -> backend.last("Member/MemberAddress/addressDel") != null);
        assertEquals("a2", new JSONObject(backend.last("Member/MemberAddress/addressDel").body).getString("address_id"));
    }

    @Test
    public void anotherAddressPickedAtCheckoutIsTheOneOrderedTo() throws Exception {
        backend.answer("Store/MemberBuy/buy", "{\"pay_id\":\"p9\",\"total_pay_amount\":\"31.00\",\"store_order_list\":[]}");
        CityShopConfirmActivity confirm = CityTestKit.checkoutScreen(backend);
        CitySelectGoodsAddressActivity picker = addressPicker(confirm);
        ListView list = picker.findViewById(R.id.select_goods_address_listView);
        shadowOf(list).performItemClick(1);
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());

        shadowOf(confirm).receiveResult(new Intent(confirm, CitySelectGoodsAddressActivity.class),
                Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        assertEquals("收货地址：9 Office Park", ((TextView) confirm.findViewById(R.id.consignee_address)).getText().toString());
        click(confirm, R.id.submit_order);
        Replies.until(() -> backend.last("Store/MemberBuy/buy") != null);
        assertEquals("a2", new JSONObject(backend.last("Store/MemberBuy/buy").body).getString("address_id"));
    }

    @Test
    public void anAddressIsMadeTheDefaultAndAnotherDeleted() throws Exception {
        backend.answer("Member/MemberAddress/setDefaultAddress", "\"\"");
        backend.answer("Member/MemberAddress/addressDel", "\"\"");
        CityManageGoodsAddressActivity manage = manageScreen();
        ListView managed = manage.findViewById(R.id.manage_goods_address_listView);
        int lists = backend.requests().size();

        android.widget.CheckBox work = managed.getAdapter().getView(1, null, managed).findViewById(R.id.default_cb);
        long now = android.os.SystemClock.uptimeMillis();
        work.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, 1, 1, 0));
        work.performClick();
        Replies.until(() -> backend.last("Member/MemberAddress/setDefaultAddress") != null);
        assertEquals("a2", new JSONObject(backend.last("Member/MemberAddress/setDefaultAddress").body).getString("address_id"));
        Replies.until(() -> backend.requests().size() > lists + 1
                && backend.requests().get(backend.requests().size() - 1).path.equals("Member/MemberAddress/addressList"));

        managed.getAdapter().getView(0, null, managed).findViewById(R.id.dele_iv).performClick();
        org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        Replies.until(() -> backend.last("Member/MemberAddress/addressDel") != null);
        assertEquals("a1", new JSONObject(backend.last("Member/MemberAddress/addressDel").body).getString("address_id"));
        Replies.settle();
        manage.onBackPressed();
        assertEquals(Activity.RESULT_OK, shadowOf(manage).getResultCode());
    }

    @Test
    public void aNewAddressTakesItsRegionFromThePicker() throws Exception {
        backend.answer("Member/MemberAddress/addressAdd", "{\"address_id\":\"a3\"}");
        CityManageGoodsAddressActivity manage = manageScreen();
        ListView managed = manage.findViewById(R.id.manage_goods_address_listView);
        click(manage, R.id.add_tv);
        CityAddNewAddressActivity add = next(manage, CityAddNewAddressActivity.class);

        backend.answer("Member/MemberAddress/areaList", "[{\"id\":\"35\",\"name\":\"福建省\",\"maxlevel\":\"3\"}]");
        click(add, R.id.location_tv);
        CitySelectActivity region = next(add, CitySelectActivity.class);
        ListView levels = region.findViewById(R.id.city_select_lv);
        Replies.until(() -> levels.getAdapter() != null && levels.getAdapter().getCount() == 1);
        backend.answer("Member/MemberAddress/areaList", "[{\"id\":\"3502\",\"name\":\"厦门市\"}]");
        shadowOf(levels).performItemClick(0);
        Replies.until(() -> "3502".equals(((com.app.dpw.city.bean.CitySelectBean) levels.getAdapter().getItem(0)).id));
        assertEquals("35", new JSONObject(backend.last("Member/MemberAddress/areaList").body).getString("id"));
        shadowOf(levels).performItemClick(0);
        shadowOf(add).receiveResult(new Intent(add, CitySelectActivity.class), Activity.RESULT_OK, shadowOf(region).getResultIntent());

        fillInLinsAddress(add);
        click(add, R.id.sure_rela);
        Replies.until(() -> backend.last("Member/MemberAddress/addressAdd") != null);
        JSONObject sent = new JSONObject(backend.last("Member/MemberAddress/addressAdd").body);
        assertEquals("35", sent.getString("area_id"));
        assertEquals("3502", sent.getString("district_id"));
    }

    @Test
    public void aSecondTapOnSaveDoesNotAddTheAddressTwice() throws Exception {
        backend.answer("Member/MemberAddress/addressAdd", "{\"address_id\":\"a3\"}");
        CityManageGoodsAddressActivity manage = manageScreen();
        click(manage, R.id.add_tv);
        CityAddNewAddressActivity add = next(manage, CityAddNewAddressActivity.class);
        click(add, R.id.location_tv);
        com.app.dpw.city.bean.CityAddressListBean region = new com.app.dpw.city.bean.CityAddressListBean();
        region.area_id = "35";
        region.area_name = "福建省";
        region.district_id = "3502";
        region.district_name = "厦门市";
        shadowOf(add).receiveResult(new Intent(add, CitySelectActivity.class), Activity.RESULT_OK,
                new Intent().putExtra("extra:get_city_select_area_data", region));
        fillInLinsAddress(add);

        // two quick taps on save, the second before the first answer is back
        android.view.View save = add.findViewById(R.id.sure_rela);
        save.performClick();
        save.performClick();
        Replies.settle();
        assertEquals(1, backend.requests().stream()
                .filter(r -> r.path.equals("Member/MemberAddress/addressAdd")).count());
    }
}
