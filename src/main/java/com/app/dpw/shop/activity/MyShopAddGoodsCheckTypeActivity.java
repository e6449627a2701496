/*
 * Lets a shop owner type a new goods category name and submit it for the shop passed in the
 * intent. initData copies the shop and the existing categories from the intent extras. onClick
 * then checks login, empty input, duplicate names and emoji, in that order. Only when all pass
 * does it hand the shop's store_id and the text to GoodsClassApi, whose results go to
 * MyShopAddGoodsCheckTypeListener.
 */
package com.app.dpw.shop.activity;

import android.os.Bundle;
import android.view.View;

import com.app.dpw.R;
import com.app.dpw.api.GoodsClassApi;
import com.app.dpw.app.App;
import com.app.dpw.bean.GoodsClass;
import com.app.dpw.bean.Shop;
import com.app.dpw.city.activity.LoginActivity;
import com.app.dpw.utils.ClearEditText;
import com.app.library.activity.BaseActivity;
import com.app.library.utils.CollectionUtils;
import com.app.library.utils.ToastUtils;

import java.util.ArrayList;

/**
 * 标题：添加商品类型页面
 */
public class MyShopAddGoodsCheckTypeActivity extends BaseActivity implements View.OnClickListener{
    private Shop shop;
    private ClearEditText commentEditText;
    private GoodsClassApi goodsTypePresenter;
    /**
     * Categories the shop already has, used only for the duplicate-name check; it starts empty, so
     * the check passes when the intent carries no list.
     */
    private ArrayList<GoodsClass> goodsClasses;

    @Override
    protected void initContent(Bundle savedInstanceState, String r) {
        setContentView(R.layout.my_shop_add_goods_check_type_activity);
    }

    @Override
    protected void initViews() {
        commentEditText = (ClearEditText) findViewById(R.id.comment_et);
        findViewById(R.id.sure_tv).setOnClickListener(this);
    }

    @Override
    protected void initData() {
        goodsClasses  = new ArrayList<>();
        // shop, the category list and the API object are set only when the shop extra is present,
        // and onClick relies on all three.
        if (getIntent().getExtras().containsKey("extra:shop_item")) {
            shop = getIntent().getParcelableExtra("extra:shop_item");
            ArrayList stopcitys = getIntent().getParcelableArrayListExtra("extra:list");
            if (!CollectionUtils.isEmpty(stopcitys)) {
                goodsClasses.addAll(stopcitys);
            }
            goodsTypePresenter = new GoodsClassApi(new MyShopAddGoodsCheckTypeListener(this));
        }
    }



    @Override
    public void onClick(View v) {
        String name;
        switch (v.getId()){
            case R.id.sure_tv:
            // Trimmed, so "  Tea " counts as "Tea" for the empty and duplicate checks.
            name=commentEditText.getText().toString().trim();
                if(!App.getInstance().isLoggedIn()) {
                    openActivity(LoginActivity.class);
                    break;
                }
            if("".equals(name)){
                ToastUtils.show(this,"请填写类型！");
                break;
            }else {
                for(int i=0;i<goodsClasses.size();i++){
                    // Exact, case-sensitive match against each gc_name; a hit shows a toast and
                    // returns before the API call.
                    if(name.equals(goodsClasses.get(i).gc_name)){
                        ToastUtils.show(this,"该类型已存在，请重新填写！");
                        return;
                    }
                }
                if(containsEmoji(name)){
                    ToastUtils.show(this,"内容不能包含表情");
                    break;
                }
                goodsTypePresenter.addGoodsClass(shop.store_id,commentEditText.getText().toString());
                break;
            }
        }
    }
    /**
     * 是否包含表情
     * @param input
     */
    private boolean containsEmoji(String input) {
        // Stops at the first char that isValidXmlChar rejects. An emoji beyond the basic plane is
        // held in Java as a surrogate pair in 0xD800–0xDFFF, which no accepted range covers, so it
        // is caught; control chars such as 0x01 are rejected the same way.
        boolean isEmoji = false;
        int len = input.length();
        for (int i = 0; i < len; i++) {
            if (!isValidXmlChar(input.charAt(i))) {
                isEmoji =true;
                break;
            }
        }
        return isEmoji;
    }

    private boolean isValidXmlChar(char c) {
        // Accepts 0x0, tab, line feed, carriage return and the XML character ranges; a single char
        // in 0x01–0x08, 0xD800–0xDFFF, 0xFFFE or 0xFFFF fails.
        return (c == 0x0 || c == 0x9 || c == 0xA || c==0xD || c >= 0x20 && c <= 0xD7FF || c >= 0xE000 && c <= 0xFFFD || c >= 0x10000 && c <= 0x10FFFF);
    }

}
