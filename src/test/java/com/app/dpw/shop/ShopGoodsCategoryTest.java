package com.app.dpw.shop;

import static com.app.dpw.shop.ShopTesting.follow;
import static com.app.dpw.shop.ShopTesting.lastToast;
import static com.app.dpw.shop.ShopTesting.signIn;
import static com.app.dpw.shop.ShopTesting.start;
import static com.app.dpw.shop.ShopTesting.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.app.backend.BackendStub;
import com.app.dpw.R;
import com.app.dpw.shop.activity.MyShopAddGoodsCheckTypeActivity;
import com.app.dpw.shop.activity.MyShopGoodsManageActivity;
import com.app.dpw.shop.activity.MyShopReleaseGoodsActivity;
import com.app.dpw.shop.activity.MyShopReleaseGoodsCheckTypeActivity;
import com.app.testing.FreshPrefs;
import com.app.testing.Replies;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Goods categories, added without repeats, deleted and picked for new goods. */
@RunWith(RobolectricTestRunner.class)
public class ShopGoodsCategoryTest {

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

    private long asked(String path) {
        return backend.requests().stream().filter(r -> r.path.equals(path)).count();
    }

    @Test
    public void categoriesAreAddedDeletedAndPicked() throws Exception {
        backend.answer("Store/MyStoreGoods/goodsClassList", "[{\"gc_id\":\"c1\",\"gc_name\":\"Tea\"},"
                + "{\"gc_id\":\"c2\",\"gc_name\":\"Pots\"}]");
        backend.answer("Store/MyStoreGoods/addGoodsClass", "\"\"");
        backend.answer("Store/MyStoreGoods/removeGoodsClass", "\"\"");
        MyShopGoodsManageActivity goods = follow(ShopPromotionTest.openShop(), R.id.goods_manage_tv,
                MyShopGoodsManageActivity.class);
        MyShopReleaseGoodsActivity release = follow(goods, R.id.releace_layout, MyShopReleaseGoodsActivity.class);
        release.findViewById(R.id.cagety_layout).performClick();
        Intent typesAsked = shadowOf(release).peekNextStartedActivityForResult().intent;
        MyShopReleaseGoodsCheckTypeActivity types = start(release, MyShopReleaseGoodsCheckTypeActivity.class);
        ListView list = (ListView) types.findViewById(R.id.list_view);
        Replies.until(() -> list.getAdapter().getCount() == 2);
        assertEquals("s1", new JSONObject(backend.last("Store/MyStoreGoods/goodsClassList").body).getString("store_id"));

        types.findViewById(R.id.add_type_tv).performClick();
        Intent addAsked = shadowOf(types).peekNextStartedActivityForResult().intent;
        MyShopAddGoodsCheckTypeActivity add = start(types, MyShopAddGoodsCheckTypeActivity.class);
        EditText name = (EditText) add.findViewById(R.id.comment_et);
        name.setText("Tea");
        add.findViewById(R.id.sure_tv).performClick();
        assertEquals("该类型已存在，请重新填写！", lastToast());
        assertNull(backend.last("Store/MyStoreGoods/addGoodsClass"));
        name.setText("Cups");
        add.findViewById(R.id.sure_tv).performClick();
        Replies.until(add::isFinishing);
        JSONObject added = new JSONObject(backend.last("Store/MyStoreGoods/addGoodsClass").body);
        assertEquals("s1", added.getString("store_id"));
        assertEquals("Cups", added.getString("gc_name"));
        shadowOf(types).receiveResult(addAsked, Activity.RESULT_OK, shadowOf(add).getResultIntent());
        Replies.until(() -> asked("Store/MyStoreGoods/goodsClassList") == 2);

        list.getAdapter().getView(1, null, list).findViewById(R.id.del_tv).performClick();
        Replies.until(() -> backend.last("Store/MyStoreGoods/removeGoodsClass") != null);
        assertEquals("c2", new JSONObject(backend.last("Store/MyStoreGoods/removeGoodsClass").body).getString("gc_id"));

        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        shadowOf(release).receiveResult(typesAsked, Activity.RESULT_OK, shadowOf(types).getResultIntent());
        assertEquals("Tea", text(release, R.id.cagety_tv));
    }
}
