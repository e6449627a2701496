/*
 * Shows the current user's field sign-in card: name, avatar and sign-in count from
 * SignInPresenter, the local weekday, date and time, and a map snapshot with its address. Tapping
 * sign-in opens OASignInMapActivity. A new intent carrying an "extra:sign_in_map" parcel updates
 * the map image and address, and every new intent raises the count. A title-bar menu in a
 * full-screen popup links to the sign-in list and sign settings, plus sign-in management only when
 * the launching intent grants "extra:permission".
 */
package com.app.dpw.oa.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.contacts.activity.ImagePagerActivity;
import com.app.contacts.activity.RongPersonDetailActivity;
import com.app.contacts.activity.RongStrangerPersonDetailActivity;
import com.app.dpw.oa.bean.OASignInMapBean;
import com.app.dpw.oa.bean.OASignInSelfBean;
import com.app.dpw.oa.request.SignInPresenter;
import com.app.dpw.oa.util.DateUtils;
import com.app.dpw.oa.util.ImageLoaderUtils;
import com.app.dpw.session.ConfigPrefs;
import com.app.dpw.utils.TitleBar;
import com.app.dpw.widget.MorePopupWindow;
import com.app.library.activity.BaseActivity;
import com.app.library.utils.ToastUtils;

public class OASignInActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener,
        SignInPresenter.SignInView{

    private ImageView signInIcon;
    private TextView usernameText;
    private TextView countText;
    private TextView weekText;
    private TextView dateText;
    private TextView timeText;
    private ImageView mapImage;
    private TextView addressText;
    private TextView adjustText;
    private TextView signInButton;
    MorePopupWindow popupWindow;
    private ListView popupList;

    private SignInPresenter signInModel;
    /**
     * The count on screen. The server's value replaces it on load, and each new intent raises it
     * by one locally.
     */
    private int signInCount = 0;
    /**
     * Read from the launching intent before initPopup runs, since it decides how many menu entries
     * are built.
     */
    private boolean hasPermission = false;
    /**
     * Set only from a map parcel in onNewIntent; until then tapping the map image does nothing.
     */
    private String mapImageUrl = null;

    @Override
    protected void initContent(Bundle savedInstanceState, String title) {
        setContentView(R.layout.oa_activity_sign_in);
        new TitleBar(this).setLeftText(R.string.back).setTitleRes(R.string.field_sign)
                .setLeftClickListener(this).setRightIcon(R.drawable.oa_icon_more)
                .setRightClickListener(this).getTitleBar();
    }

    @Override
    protected void initViews() {
        signInIcon = (ImageView) findViewById(R.id.sign_in_icon);
        usernameText = (TextView) findViewById(R.id.sign_in_username);
        countText = (TextView) findViewById(R.id.sign_in_count);
        weekText = (TextView) findViewById(R.id.sign_in_week);
        dateText = (TextView) findViewById(R.id.sign_in_date);
        timeText = (TextView) findViewById(R.id.sign_in_time);
        mapImage = (ImageView) findViewById(R.id.sign_in_map);
        addressText = (TextView) findViewById(R.id.sign_in_address);
        adjustText = (TextView) findViewById(R.id.sign_in_adjust);
        signInButton = (TextView) findViewById(R.id.sign_in_btn);

        signInIcon.setOnClickListener(this);
        adjustText.setOnClickListener(this);
        signInButton.setOnClickListener(this);
        mapImage.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if(intent != null){
            hasPermission = intent.getBooleanExtra("extra:permission", false);
        }
        signInModel = new SignInPresenter(this);
        // Starts the request; the answer comes back through onSignInLoaded or onError.
        signInModel.loadSignInSelf();
        showCurrentTime();
        // Must follow the hasPermission read above.
        initPopup();
    }

    private void showCurrentTime() {
        long timeMillis = System.currentTimeMillis();
        // Weekday label, a dotted year.month.day date and a 24-hour hours:minutes time, all from
        // one timestamp so the three agree.
        weekText.setText(DateUtils.getChineseWeekday(timeMillis)+" : ");
        dateText.setText(DateUtils.formatMillis(timeMillis, "yyyy.MM.dd"));
        timeText.setText(DateUtils.formatMillis(timeMillis, "HH:mm"));
    }
    
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Bundle extra = intent.getExtras();
        if(extra != null){
            OASignInMapBean mapBean = extra.getParcelable("extra:sign_in_map");
            if(mapBean != null){
                mapImageUrl = mapBean.getBitmap();
                ImageLoaderUtils.displayImage(mapImageUrl, mapImage);
                addressText.setText(mapBean.getAddress());
            }
        }
        // The count rises on every new intent, with or without a map parcel, and is not re-read
        // from the server here.
        signInCount += 1;
        countText.setText(String.valueOf(signInCount));
        showCurrentTime();
    }

    private void initPopup(){
        // Inflated with no parent, so the popup's MATCH_PARENT width and height set its size.
        View popupView = LayoutInflater.from(this).inflate(R.layout.oa_popup_task_details, null);
        popupWindow = new MorePopupWindow(this, popupView);
        popupWindow.setWidth(LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(LayoutParams.MATCH_PARENT);
        popupList = (ListView) popupView.findViewById(R.id.popup_list);
        popupList.setOnItemClickListener(this);
        popupView.setOnTouchListener(new OASignInTouchListener(this));

        String[] signInTypes;
        // Menu positions map to onItemClick cases 0, 1 and 2. The third entry, and so case 2,
        // exists only with permission.
        if(hasPermission){
            signInTypes = new String[]{getString(R.string.sign_in_list),
                    getString(R.string.sign_set), getString(R.string.sign_in_management)};
        }else{
            signInTypes = new String[]{getString(R.string.sign_in_list), getString(R.string.sign_set)};
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                R.layout.oa_item_text2, R.id.text, signInTypes);
        popupList.setAdapter(adapter);
    }
    
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Dismissed before navigating so it is not left open over this screen on return.
        popupWindow.dismiss();
        switch (position) {
            case 0:
                openActivity(OASignInListActivity.class);
                break;
            case 1:
                openActivity(OASignSetActivity.class);
                break;
            case 2:
                openActivity(OASignInManageActivity.class);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_tv:
                finish();
                break;
            case R.id.right_iv:
                popupWindow.show(v, true, 0, 0);
                break;
            case R.id.sign_in_icon:
                // A user id of "1" opens the full person detail screen, and any other id opens the
                // stranger detail screen. Both receive the id as "extra:member_id".
                String userId = ConfigPrefs.getInstance().getUserId();
                if("1".equals(userId)){
                    Intent intent = new Intent(this, RongPersonDetailActivity.class);
                    intent.putExtra("extra:member_id", userId);
                    startActivity(intent);
                }else{
                    Intent intent = new Intent(this, RongStrangerPersonDetailActivity.class);
                    intent.putExtra("extra:member_id", userId);
                    startActivity(intent);
                }
                break;
            case R.id.sign_in_map:
                // The pager gets a one-element URL array and starts at index 0.
                if(!TextUtils.isEmpty(mapImageUrl)){
                    String[] imageUrls = new String[]{mapImageUrl};
                    Intent intent = new Intent(this, ImagePagerActivity.class);
                    intent.putExtra("image_urls", imageUrls);
                    intent.putExtra("image_index", 0);
                    startActivity(intent);
                }
                break;
            case R.id.sign_in_btn:
                openActivity(OASignInMapActivity.class);
                break;
        }
    }
    
    @Override
    public void onSignInLoaded(OASignInSelfBean signInSelfBean) {
        // A missing name shows as an empty label.
        usernameText.setText(TextUtils.isEmpty(signInSelfBean.member_name)?"":
                signInSelfBean.member_name);
        String signInTime = signInSelfBean.times;
        // times must be a decimal integer string; an empty value keeps the previous count.
        if(!TextUtils.isEmpty(signInTime)){
            signInCount = Integer.valueOf(signInTime);
        }
        countText.setText(String.valueOf(signInCount));
        
        ImageLoaderUtils.displayImage(signInSelfBean.avatar, signInIcon);
    }

    @Override
    public void onError(String message, int state) {
        ToastUtils.show(this, message);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Refreshes the clock text on returning to this screen, since it is not updated while the
        // screen is shown.
        showCurrentTime();
    }
}
