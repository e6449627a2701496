/*
 * Edits a shop's business activity: minimum delivery price, note, open status and a list of
 * offers. initData fetches the activity through ActivityCheckApi, and showBusinessActivity fills
 * the form from businessActivity and preferentList. Adding or editing an offer opens
 * MyShopEditBusinessActivitiesActivity with code 127 or 128; either RESULT_OK refetches the
 * activity. pendingPrice and pendingNote keep typed text across that reload. Save sends changes
 * through EditActivityApi only when something differs from the loaded values, and otherwise just
 * closes.
 */
package com.app.dpw.shop.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.shop.adapter.BusinessActivitiesAdapter;
import com.app.dpw.shop.bean.BusinessActivitiesAddPrenfent;
import com.app.dpw.shop.bean.BusinessActivitiesBean;
import com.app.dpw.shop.request.ActivityCheckApi;
import com.app.dpw.shop.request.EditActivityApi;
import com.app.dpw.widget.moments.CustomMomentsReplyListView;
import com.app.library.activity.BaseActivity;
import com.app.library.utils.ToastUtils;

import java.util.ArrayList;

/**
 * 标题：商业活动编辑页面
 *
 */
public class MyShopBusinessActivitiesActivity extends BaseActivity implements View.OnClickListener,AdapterView.OnItemClickListener {

    private EditText priceEt ;
    private EditText noteEt ;
    private TextView addTv;
    private CheckBox openCb;
    private BusinessActivitiesAdapter businessActivitiesAdapter;
    private CustomMomentsReplyListView listView;
    /**
     * The offers shown in the list; the whole list also goes to the editor so it sees every
     * current offer.
     */
    ArrayList<BusinessActivitiesAddPrenfent> preferentList = new ArrayList<>();
    private ActivityCheckApi businessActivitiesPresenter;
    private String shopId;
    private EditActivityApi savePresenter;
    BusinessActivitiesBean businessActivity ;
    /**
     * Typed price kept across reloads; null or empty means the loaded min_price is shown instead.
     */
    private String pendingPrice;
    private String pendingNote;
    /**
     * While false, save reuses businessActivity.status instead of reading the checkbox.
     */
    boolean useCheckboxStatus = false;

    @Override
    protected void initContent(Bundle savedInstanceState, String r) {
        setContentView(R.layout.my_shop_business_activities_activity);
    }

    @Override
    protected void initViews() {
        listView = (CustomMomentsReplyListView) findViewById(R.id.add_listView);
        priceEt = (EditText)findViewById(R.id.price_et);
        noteEt = (EditText)findViewById(R.id.note_et);
        RelativeLayout addRela = (RelativeLayout)findViewById(R.id.add_rela);
        addTv = (TextView) findViewById(R.id.add_tv);
        openCb = (CheckBox) findViewById(R.id.open_cb);
        businessActivitiesAdapter = new BusinessActivitiesAdapter(MyShopBusinessActivitiesActivity.this);
        listView.setAdapter(businessActivitiesAdapter);
        addRela.setOnClickListener(MyShopBusinessActivitiesActivity.this);
        findViewById(R.id.save_tv).setOnClickListener(this);
        listView.setOnItemClickListener(this);
        openCb.setOnCheckedChangeListener(new MyShopBusinessActivitiesCheckedListener(this));
    }

    @Override
    protected void initData() {
        shopId = getIntent().getStringExtra("extra:shop_id");
        businessActivitiesPresenter = new ActivityCheckApi(
                new MyShopBusinessActivitiesDataListener(this));
        businessActivitiesPresenter.checkActivity(shopId);
        savePresenter = new EditActivityApi(new MyShopBusinessActivitiesSaveListener(this));
    }

    /**
     * Requires businessActivity to be set, since its fields fill any value the user has not typed.
     */
    final void showBusinessActivity() {
        //价格
        if(!TextUtils.isEmpty(pendingPrice)){
            // Typed text wins over the loaded value so edits survive a reload after returning from
            // the offer editor.
            priceEt.setText(pendingPrice);
        }else{
            priceEt.setText(businessActivity.min_price);
        }
        // pendingPrice now mirrors whatever the field shows, typed or loaded.
        pendingPrice = priceEt.getText().toString().trim();
        if(!pendingPrice.isEmpty()&& pendingPrice.length()> 0 &&pendingPrice.contains(".")) {
            // Places the cursor before the decimal point, e.g. "15.50" puts it at index 2.
            priceEt.setSelection(pendingPrice.indexOf("."));
        }

        //备注
        if(!TextUtils.isEmpty(pendingNote)){
            noteEt.setText(pendingNote);
        }else{
            noteEt.setText(businessActivity.note);
        }
        // The adapter receives the same list instance this activity holds.
        businessActivitiesAdapter.setItems(preferentList);
        if (preferentList != null && preferentList.size() >0){
            // "继续添加" when at least one offer exists, "添加" when none do.
            addTv.setText("继续添加");
        }else{
            addTv.setText("添加");
        }
        //开启
        if (!TextUtils.isEmpty(businessActivity.status) && businessActivity.status.equals("1")){
            // Only "1" checks the box; null, empty or any other status leaves it unchecked.
            openCb.setChecked(true);
        }else{
            openCb.setChecked(false);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Saves the current text before leaving, so showBusinessActivity can restore it after the reload.
        pendingPrice = priceEt.getText().toString().trim();
        pendingNote = noteEt.getText().toString().trim();
        Intent i = new Intent();
        i.setClass(this, MyShopEditBusinessActivitiesActivity.class);
        // position indexes preferentList, the list given to the adapter.
        i.putExtra("extra:business_add_preferent", preferentList.get(position));
        i.putExtra("extra:business_activity_id", businessActivity.id);
        // "1" marks editing an existing offer; the add path sends "0".
        i.putExtra("extra:business_edit_status", "1");
        i.putParcelableArrayListExtra("extra:business_activity_infodata", preferentList);
        // 128 is the edit request; both it and 127 trigger a refetch on RESULT_OK.
        startActivityForResult(i, 128);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result other than RESULT_OK leaves the form as it is.
        switch (resultCode) {
            case Activity.RESULT_OK:
                switch (requestCode) {
                    case 127:
                        businessActivitiesPresenter.checkActivity(shopId);
                        break;
                    case 128:
                        businessActivitiesPresenter.checkActivity(shopId);
                        break;
                }
        }
    }
    @Override
    public void onClick(View v) {
        Intent i;
        switch (v.getId()) {
            case R.id.save_tv://保存
                // Reads the fields again so the compare below uses what is on screen now.
                pendingPrice = priceEt.getText().toString().trim();
                pendingNote = noteEt.getText().toString().trim();
                String status;
                // Once the checkbox path is in use, checked sends "1" and unchecked sends "2".
                if (useCheckboxStatus) {
                    if (openCb.isChecked()) {
                        status = "1";
                    } else {
                        status = "2";
                    }
                } else {
                    status = businessActivity.status;
                }
                // A null note becomes "" so the equals call below cannot fail.
                pendingNote = TextUtils.isEmpty(pendingNote) ? "" : pendingNote;
                if (!TextUtils.isEmpty(pendingPrice)) {
                    // Nothing changed when price, note and status all match the loaded values,
                    // e.g. "20" against min_price "20" with the same note and status, so the
                    // screen closes with no request.
                    if (pendingPrice.equals(businessActivity.min_price) && pendingNote.equals(businessActivity.note) && TextUtils.equals(businessActivity.status, status)) {
                        finish();
                    } else {
                        savePresenter.editActivity(businessActivity.id, pendingNote, pendingPrice, status);
                    }
                } else {
                    // An empty price blocks saving and keeps the screen open.
                    ToastUtils.show(this, "请输入起送价");
                }
                break;
            case R.id.add_rela://添加优惠
                // Keeps typed text so showBusinessActivity can restore it after the refetch that
                // follows a new offer.
                pendingPrice = priceEt.getText().toString().trim();
                pendingNote = noteEt.getText().toString().trim();
                i = new Intent();
                i.setClass(this, MyShopEditBusinessActivitiesActivity.class);
                i.putExtra("extra:business_activity_id", businessActivity.id);
                i.putExtra("extra:business_edit_status", "0");
                i.putParcelableArrayListExtra("extra:business_activity_infodata", preferentList);
                // 127 is the add request handled in onActivityResult.
                startActivityForResult(i, 127);
                break;
        }
    }
}
