/*
 * Edits one discount tier, a pair of amounts where the "full" field must be at least the "less"
 * field. initData reads the tier being edited, an edit flag, the activity id and the existing
 * tiers from the intent, and builds the add, edit and delete requests with listeners that receive
 * this activity. On save, validateInput checks the pair and stores it, then the edit flag chooses
 * between editing the tier by its id and adding a new one under the activity id. Delete sends a
 * request only in edit mode.
 */
package com.app.dpw.shop.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.app.dpw.R;
import com.app.dpw.shop.bean.BusinessActivitiesAddPrenfent;
import com.app.dpw.shop.request.AddItemApi;
import com.app.dpw.shop.request.DeleteItemApi;
import com.app.dpw.shop.request.EditItemApi;
import com.app.library.activity.BaseActivity;
import com.app.library.utils.ToastUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;

public class MyShopEditBusinessActivitiesActivity extends BaseActivity implements View.OnClickListener
{
    private DeleteItemApi deleteRequest;
    private AddItemApi addRequest;
    private EditText fullEditText;
    private EditText lessEditText;

    /**
     * Trimmed text of the two fields, written by validateInput on each save and then read by
     * checkOverlap and by the add and edit requests.
     */
    private String fullAmount;
    private String lessAmount;

    private BusinessActivitiesAddPrenfent editedPreferent;
    private EditItemApi updateRequest;

    /**
     * True only when the edit-status extra is exactly "1"; a missing or different value means add
     * mode.
     */
    private boolean editStatus;

    private String activityId;
    /**
     * Tiers already in the activity, each compared against the entry by checkOverlap; null when
     * the extra is absent, which checkOverlap treats as no tiers.
     */
    private ArrayList<BusinessActivitiesAddPrenfent> infoData;

    @Override
    protected void initContent(Bundle savedInstanceState, String title)
    {
        setContentView(R.layout.my_shop_edit_business_activities_activity);
    }

    @Override
    protected void initViews()
    {
        fullEditText = (EditText)findViewById(R.id.full_et);
        lessEditText = (EditText)findViewById(R.id.less_et);
        RelativeLayout deleRela = (RelativeLayout)findViewById(R.id.dele_rela);

        findViewById(R.id.save_tv).setOnClickListener(this);
        deleRela.setOnClickListener(this);
    }

    @Override
    protected void initData()
    {
        editedPreferent = getIntent().getParcelableExtra("extra:business_add_preferent");
        String editStatusStr = getIntent().getStringExtra("extra:business_edit_status");
        activityId = getIntent().getStringExtra("extra:business_activity_id");
        infoData = getIntent().getParcelableArrayListExtra("extra:business_activity_infodata");

        if (editStatusStr != null && editStatusStr.equals("1"))
        {
            editStatus = true;
        }
        else
        {
            editStatus = false;
        }

        if (editedPreferent != null)
        {
            // The tier's price fills the "full" field and its amount the "less" field, the same
            // pairing validateInput uses when it checks for changes.
            fullEditText.setText(editedPreferent.price);
            lessEditText.setText(editedPreferent.amount);
        }

        addRequest = new AddItemApi(new EditBusinessActivitiesSaveListener(this));
        updateRequest = new EditItemApi(new BusinessOptionSaveListener(this));
        deleteRequest = new DeleteItemApi(new BusinessDeleteListener(this));
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.save_tv:
                // validateInput must run before either request: besides validating, it stores the
                // trimmed inputs in fullAmount and lessAmount, which the requests send.
                if (validateInput())
                {
                    if (editStatus)
                    {
                        updateRequest.editItem(fullAmount, lessAmount, editedPreferent.id);
                    }
                    else
                    {
                        addRequest.addItem(fullAmount, lessAmount, activityId);
                    }
                }
                break;
            case R.id.dele_rela:
                // In add mode no delete request is sent and the button only closes the screen.
                if (editStatus)
                {
                    deleteRequest.deleteItem(editedPreferent.id);
                }
                else
                {
                    finish();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Returns true only when both fields are filled, full is not below less, checkOverlap finds no
     * conflict and the pair differs from the edited tier. BigDecimal comparison ignores scale, so
     * saving a 100/10 tier as 100.00/10.0 counts as unchanged: the screen finishes and no request
     * is sent.
     */
    private boolean validateInput()
    {
        boolean isSuccess = false;
        fullAmount = fullEditText.getText().toString().trim();
        lessAmount = lessEditText.getText().toString().trim();

        if (TextUtils.isEmpty(fullAmount) || TextUtils.isEmpty(lessAmount))
        {
            ToastUtils.show(this, "请输入完整信息");
        }
        else
        {
            // compareTo gives -1 only when full is smaller, so full 5 with less 10 is rejected,
            // while equal amounts such as 10 and 10 pass.
            if (new BigDecimal(fullAmount).compareTo(new BigDecimal(lessAmount)) == -1)
            {
                ToastUtils.show(this, "“满”金额不得小于“减”金额");
            }
            else
            {
                // On a conflict checkOverlap has already shown its own toast, so this branch only
                // leaves isSuccess false.
                if (checkOverlap())
                {
                }
                else
                {
                    // If there is no complete original tier (add mode, or an empty price or
                    // amount), any valid pair counts as a change.
                    if (editedPreferent != null
                            && !TextUtils.isEmpty(editedPreferent.price)
                            && !TextUtils.isEmpty(editedPreferent.amount))
                    {
                        if (new BigDecimal(fullAmount).compareTo(new BigDecimal(editedPreferent.price)) == 0)
                        {
                            if (new BigDecimal(lessAmount).compareTo(new BigDecimal(editedPreferent.amount)) == 0)
                            {
                                finish();
                            }
                            else
                            {
                                isSuccess = true;
                            }
                        }
                        else
                        {
                            isSuccess = true;
                        }
                    }
                    else
                    {
                        isSuccess = true;
                    }
                }
            }
        }

        return isSuccess;
    }

    // Reports whether the entered tier conflicts with an existing discount tier
    private boolean checkOverlap()
    {
        boolean resurt = false;

        if (infoData != null && infoData.size() != 0)
        {
            for (BusinessActivitiesAddPrenfent mInfo : infoData)
            {
                // Tiers must rise together: a higher threshold needs a larger discount, and a
                // lower threshold a smaller one. Against an existing tier of 100 and 10, an entry
                // of 200 and 5 hits the first branch, 50 and 20 hits the second, and 200 and 20
                // passes. An equal threshold of 100 matches neither branch. The first conflict
                // shows a toast naming that tier's price and stops the loop.
                if (Double.valueOf(fullAmount) > Double.valueOf(mInfo.price) && Double.valueOf(lessAmount) <= Double.valueOf(mInfo.amount))
                {
                    resurt = true;
                    ToastUtils.show(MyShopEditBusinessActivitiesActivity.this, "优惠金额不能小于" + mInfo.price + "元的优惠");
                    break;
                }
                else if (Double.valueOf(fullAmount) < Double.valueOf(mInfo.price) && Double.valueOf(lessAmount) >= Double.valueOf(mInfo.amount))
                {
                    resurt = true;
                    ToastUtils.show(MyShopEditBusinessActivitiesActivity.this, "优惠金额不能大于" + mInfo.price + "元的优惠");
                    break;
                }

            }
        }
        return resurt;
    }
}
