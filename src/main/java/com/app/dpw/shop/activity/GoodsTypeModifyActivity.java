/*
 * Renames one goods class. initData takes the class being edited and its sibling classes from the
 * intent, then fills the edit field and puts the cursor at the end. On completion saveClassName
 * checks that the name is not empty, has no rejected characters, and does not match another class.
 * It then sends the update through GoodsClassBiz, whose GoodsTypeModifyCallback is given the new
 * name; an unchanged name just closes the screen.
 */
package com.app.dpw.shop.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.api.GoodsClassBiz;
import com.app.dpw.bean.GoodsClass;
import com.app.dpw.widget.ClearLimitEditText;
import com.app.library.activity.BaseActivity;
import com.app.library.utils.CollectionUtils;
import com.app.library.utils.ToastUtils;

import java.util.ArrayList;

public class GoodsTypeModifyActivity extends BaseActivity implements View.OnClickListener {


    private TextView titleTv;
    private ClearLimitEditText modifyEt;
    private GoodsClassBiz modifyTask;

    /**
     * 当前
     */
    GoodsClass goodsClass;
    /**
     * The sibling names used for the duplicate check; it stays empty when the list extra is
     * missing or empty.
     */
    private ArrayList<GoodsClass> goodsClasses;

    @Override
    protected void initContent(Bundle savedInstanceState, String title) {
        setContentView(R.layout.goods_type_modify_activity);
    }

    @Override
    protected void initViews() {


        titleTv = (TextView) findViewById(R.id.title_tv);
        titleTv.setText("修改商品类型");

        modifyEt = (ClearLimitEditText) findViewById(R.id.modify_et);

        findViewById(R.id.modify_complete_tv).setOnClickListener(this);
    }

    @Override
    protected void initData() {
        goodsClasses = new ArrayList<GoodsClass>();
        Intent intent = getIntent();
        goodsClass = intent.getParcelableExtra("extra:goods_type");
        ArrayList<GoodsClass> classes = intent.getParcelableArrayListExtra("extra:list");
        if (!CollectionUtils.isEmpty(classes)) {
            goodsClasses.addAll(classes);
        }
        // goodsClass is used without a check, so the "extra:goods_type" extra is required.
        String gc_name = goodsClass.gc_name;
        if (!TextUtils.isEmpty(gc_name)) {
            modifyEt.setText(gc_name);
            int editLength = gc_name.length();
            modifyEt.setSelection(editLength);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.modify_complete_tv:
                saveClassName();
                break;
            default:
                break;
        }
    }

    private void saveClassName() {
        String classTypeName = modifyEt.getText().toString();
        if (TextUtils.isEmpty(classTypeName)) {
            ToastUtils.show(this, getString(R.string.modify_blank_warn));
            return;
        }
        if (containsInvalidChar(classTypeName)) {
            ToastUtils.show(this, "内容不能包含表情");
            return;
        }
        // The comparison is exact and case-sensitive. Since the new name differs from the current
        // one, the class's own entry in the list can never count as a duplicate.
        if (!classTypeName.equals(goodsClass.gc_name)) {
            for (int i = 0; i < goodsClasses.size(); i++) {
                if (classTypeName.equals(goodsClasses.get(i).gc_name)) {
                    ToastUtils.show(this, "该类型已存在，请重新填写");
                    return;
                }
            }
            modifyTask = new GoodsClassBiz(
                    new GoodsTypeModifyCallback(this, classTypeName));
            // The name sent is read from the field again, the same text that was checked above.
            modifyTask.updateGoodsClass(goodsClass.gc_id, goodsClass.store_id, modifyEt.getText().toString());
        } else {
            finish();
        }
    }


    /**
     * Returns true at the first character that isValidChar rejects, and false for an empty string.
     */
    private boolean containsInvalidChar(String str) {
        int len = str.length();
        for (int i = 0; i < len; i++) {
            if (!isValidChar(str.charAt(i))) {
                return true;
            }
        }

        return false;
    }

    private boolean isValidChar(char c) {
        // Accepts 0, tab, line feed, carriage return, 0x20 to 0xD7FF and 0xE000 to 0xFFFD. This
        // rejects other control characters, 0xFFFE and 0xFFFF, and surrogate halves. Characters
        // outside the basic plane, emoji among them, are stored as surrogate pairs and are
        // therefore rejected.
        if ((c == 0x0)
                || (c == 0x9)
                || (c == 0xA)
                || (c == 0xD)
                || ((c >= 0x20) && (c <= 0xD7FF))
                || ((c >= 0xE000) && (c <= 0xFFFD))
                || ((c >= 0x10000) && (c <= 0x10FFFF))) {
            return true;
        } else {
            return false;
        }
    }
}
