/*
 * Lets the user pick a gender and save it. The current choice is held only in which of the two
 * check images is visible. The incoming extra sets that first, a tap on a row swaps it, and the
 * save action in the title bar reads it back into a code ("1" man, "2" woman, "0" neither) for
 * GenderBiz.updateGender. The outcome is handled by ModifySexListener.
 */
package com.app.dpw.setting.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.app.dpw.R;
import com.app.dpw.api.GenderBiz;
import com.app.dpw.utils.TitleBar;
import com.app.library.activity.BaseActivity;

public class SettingModifySexActivity extends BaseActivity implements View.OnClickListener {

    private LinearLayout manLl;
    private LinearLayout womanLl;
    private ImageView manCheckImg;
    private ImageView womanCheckImg;
    private GenderBiz presenter;
    private String initialSex;
    /**
     * Last code sent to the server. It starts as "0" and is package-private, so classes in this
     * package can read it.
     */
    String sex = "0";

    @Override
    protected void initContent(Bundle savedInstanceState, String title) {
        setContentView(R.layout.setting_modify_sex_activity);
        TitleBar mTitleBar = new TitleBar(this);
        mTitleBar.setLeftIcon(R.drawable.nearby_back_ic).setLeftClickListener(this).setTitleRes(R.string.sex).setRightTextRes(R.string.save).setRightClickListener(this).getTitleBar();
    }

    @Override
    protected void initViews() {
        manLl = (LinearLayout) findViewById(R.id.man_ll);
        womanLl = (LinearLayout) findViewById(R.id.woman_ll);
        manCheckImg = (ImageView) findViewById(R.id.man_check_img);
        womanCheckImg = (ImageView) findViewById(R.id.woman_check_img);
        manLl.setOnClickListener(this);
        womanLl.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // The extra holds display text, not a code. 男 checks man, any other non-empty text checks
        // woman, and null or empty leaves the layout's own starting visibility.
        initialSex = getIntent().getStringExtra("extra:select_sex");
        if (!TextUtils.isEmpty(initialSex)) {
            if (initialSex.equals("男")) {
                manCheckImg.setVisibility(View.VISIBLE);
                womanCheckImg.setVisibility(View.INVISIBLE);
            } else {
                manCheckImg.setVisibility(View.INVISIBLE);
                womanCheckImg.setVisibility(View.VISIBLE);
            }
        }
        initPresenter();
    }

    private void initPresenter() {
        presenter = new GenderBiz(new ModifySexListener(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.right_tv:
                // Order matters: the man image is checked first. The "0" branch is reached only
                // when both images are INVISIBLE, and the row handlers below never make both
                // invisible.
                if (manCheckImg.getVisibility() == View.VISIBLE) {
                    sex = "1";
                    presenter.updateGender(sex);
                } else if (womanCheckImg.getVisibility() == View.VISIBLE) {
                    sex = "2";
                    presenter.updateGender(sex);
                } else if (manCheckImg.getVisibility() == View.INVISIBLE && womanCheckImg.getVisibility() == View.INVISIBLE) {
                    sex = "0";
                    presenter.updateGender("0");
                }
                break;
            case R.id.man_ll:
                // The row taps only move the check mark. Nothing is saved until the right
                // title-bar action is clicked.
                manCheckImg.setVisibility(View.VISIBLE);
                womanCheckImg.setVisibility(View.INVISIBLE);
                break;

            case R.id.woman_ll:
                manCheckImg.setVisibility(View.INVISIBLE);
                womanCheckImg.setVisibility(View.VISIBLE);
                break;

            case R.id.left_iv:
                finish();
                break;
            default:
                break;
        }
    }
}
