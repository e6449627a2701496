/*
 * Shows one image from the "extra:image" extra as a centred square as wide as the screen. The
 * right title button returns RESULT_OK with the "extra:position" the screen was opened with, and
 * back just finishes.
 */
package com.app.dpw.oa.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.app.dpw.R;
import com.app.dpw.oa.util.ImageLoaderUtils;
import com.app.dpw.utils.TitleBar;
import com.app.library.activity.BaseActivity;
import com.app.library.utils.ScreenUtil;

public class OALargeImageActivity extends BaseActivity implements OnClickListener {
    
    private ImageView imageView;
    
    private int position;

    @Override
    protected void initContent(Bundle savedInstanceState, String viewTag) {
        setContentView(R.layout.oa_activity_large_image);
        new TitleBar(this).setLeftText(R.string.back)
                            .setLeftClickListener(this)
                            .setTitleRes(R.string.picture)
                            .setRightTextRes(R.string.delete)
                            .setRightClickListener(this)
                            .getTitleBar();
    }

    @Override
    protected void initViews() {
        imageView = (ImageView) findViewById(R.id.image);
    }

    @Override
    protected void initData() {
        Bundle bundle = getIntent().getExtras();
        // The extras must be present here; position is only echoed back in the result.
        position = bundle.getInt("extra:position");
        ImageLoaderUtils.displayImage(bundle.getString("extra:image"), imageView);
        int width = ScreenUtil.getInstance().getScreenWidth();
        // Using the screen width for both sides makes the view square, e.g. 1080 by 1080.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, width);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        imageView.setLayoutParams(params);
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()){
        case R.id.left_tv:
            finish();
            break;
        case R.id.right_tv:
            // Reuses the launching intent, so its other extras travel back with the position.
            Intent intent = getIntent();
            intent.putExtra("extra:position", position);
            setResult(RESULT_OK, intent);
            finish();
            break;
        default:break;
        }
    }
    
}
