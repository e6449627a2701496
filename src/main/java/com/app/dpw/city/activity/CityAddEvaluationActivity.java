/*
 * Lets the user rate an order as good or bad, add an optional text, and send it once through
 * OrderCommentRequest, which reports to CityAddEvaluationCallback. The icon and label of each
 * choice form a two-way toggle stored in isGoodAppraise. initData sets the toggle to good, and the
 * order id comes from the intent extra "extra:orderId".
 */
package com.app.dpw.city.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.city.request.OrderCommentRequest;
import com.app.library.activity.BaseActivity;

public class CityAddEvaluationActivity extends BaseActivity implements View.OnClickListener {
    private EditText appraiseEdit;
    private ImageView goodAppraiseIcon;
    private TextView goodAppraiseText;
    private ImageView badAppraiseIcon;
    private TextView badAppraiseText;
    /**
     * True sends "1" as the rating flag and false sends "0".
     */
    private boolean isGoodAppraise;
    private String orderId;
    private OrderCommentRequest evaluationRequest;
    /**
     * Blocks repeat submissions. The first tap on finish clears it, and nothing in this class sets
     * it back to true.
     */
    boolean submitEnabled = true;

    @Override
    protected void initContent(Bundle savedInstanceState, String title) {
        setContentView(R.layout.city_add_evaluation_activity);
    }

    @Override
    protected void initViews() {
        appraiseEdit = (EditText) findViewById(R.id.appraise_et);
        goodAppraiseIcon = (ImageView) findViewById(R.id.good_appraise_iv);
        goodAppraiseText = (TextView) findViewById(R.id.good_appraise_tv);
        badAppraiseIcon = (ImageView) findViewById(R.id.bad_appraise_iv);
        badAppraiseText = (TextView) findViewById(R.id.bad_appraise_tv);
        findViewById(R.id.finish_tv).setOnClickListener(this);
        goodAppraiseIcon.setOnClickListener(this);
        goodAppraiseText.setOnClickListener(this);
        badAppraiseIcon.setOnClickListener(this);
        badAppraiseText.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        orderId = getIntent().getStringExtra("extra:orderId");
        // Good is the default, so finishing without touching the toggle sends "1".
        selectGoodAppraise();
        initEvaluationRequest();
    }

    private void initEvaluationRequest() {
        evaluationRequest = new OrderCommentRequest(new CityAddEvaluationCallback(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.finish_tv:
                // Only the first tap sends anything. The text is trimmed, so input made only of
                // spaces goes out as an empty string.
                if (submitEnabled) {
                    submitEnabled = false;
                    String text = appraiseEdit.getText().toString().trim();
                    String isGood = "0";
                    if (isGoodAppraise) isGood = "1";
                    evaluationRequest.submitOrderComment(orderId, isGood, text);
                }
                break;
            // The icon and the label of each choice share one case, so tapping either one selects
            // that choice.
            case R.id.good_appraise_tv:
            case R.id.good_appraise_iv:
                selectGoodAppraise();
                break;
            case R.id.bad_appraise_tv:
            case R.id.bad_appraise_iv:
                selectBadAppraise();
                break;
            default:
                break;
        }
    }

    /**
     * Selecting one choice updates all four views: both icons and both label colours.
     * selectGoodAppraise is the mirror image, which keeps exactly one choice shown as selected.
     */
    private void selectBadAppraise() {
        isGoodAppraise = false;
        goodAppraiseIcon.setBackgroundResource(R.drawable.shop_icon_goodapprise);
        badAppraiseIcon.setBackgroundResource(R.drawable.icon_badapprise_selected);
        badAppraiseText.setTextColor(getResources().getColor(R.color.blue));
        goodAppraiseText.setTextColor(getResources().getColor(R.color.hint_color));
    }

    private void selectGoodAppraise() {
        isGoodAppraise = true;
        goodAppraiseIcon.setBackgroundResource(R.drawable.icon_goodapprise_selected);
        badAppraiseIcon.setBackgroundResource(R.drawable.shop_icon_badapprise);
        goodAppraiseText.setTextColor(getResources().getColor(R.color.blue));
        badAppraiseText.setTextColor(getResources().getColor(R.color.hint_color));
    }

}
