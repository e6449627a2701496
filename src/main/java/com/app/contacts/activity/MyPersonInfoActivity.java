/*
 * Shows the account's profile and settings rows and handles avatar changes, nickname edits,
 * real-name verification prompts and logout. initData creates two requests: AccountInfoRequest
 * loads account details through MyPersonInfoLoadCallback, and AvatarUpdateRequest uploads a new
 * avatar through PersonInfoAvatarUploadCallback. A row tap in onClick either opens another
 * activity or, for the avatar, opens the photo source dialog. Results from that dialog and from
 * the nickname editor come back through onActivityResult.
 */
package com.app.contacts.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.api.AccountInfoRequest;
import com.app.dpw.api.AvatarUpdateRequest;
import com.app.dpw.bean.MyModifyType;
import com.app.dpw.bean.UserInfo;
import com.app.dpw.common.PhotoSourceDialog;
import com.app.dpw.session.ConfigPrefs;
import com.app.dpw.utils.CropUtils;
import com.app.library.utils.DialogUtils;
import com.app.dpw.widget.CircleImageView;
import com.app.library.activity.BaseActivity;
import com.app.library.utils.ImageLoader;
import com.app.library.utils.ImageUtils;
import com.app.library.utils.ToastUtils;

import io.rong.imlib.RongIMClient;

public class MyPersonInfoActivity extends BaseActivity implements View.OnClickListener {
	CircleImageView headImage;
	TextView nickText;
	TextView shopNameText, authText;
	TextView mobileText;
	/**
	 * May still be null when the nickname row is tapped, so that branch adds the current nickname
	 * only when it is set.
	 */
	UserInfo userInfo;
	ImageLoader imageLoader;

	@Override
	protected void initContent(Bundle savedInstanceState, String param) {
		setContentView(R.layout.my_person_info_activity);
		this.imageLoader = new ImageLoader(this);
	}

	@Override
	protected void initViews() {
		findViewById(R.id.modify_pw_layout).setOnClickListener(this);
		findViewById(R.id.modify_pay_pw_layout).setOnClickListener(this);
		findViewById(R.id.identify_layout).setOnClickListener(this);
		findViewById(R.id.identify_phone_layout).setOnClickListener(this);
		findViewById(R.id.logout_btn).setOnClickListener(this);
		findViewById(R.id.head_layout).setOnClickListener(this);
		findViewById(R.id.profile_layout).setOnClickListener(this);
		headImage = (CircleImageView) findViewById(R.id.head_iv);
		nickText = (TextView) findViewById(R.id.nick_tv);
		shopNameText = (TextView) findViewById(R.id.shop_name_tv);
		authText = (TextView) findViewById(R.id.auth_tv);
		mobileText = (TextView) findViewById(R.id.mobile_tv);
		findViewById(R.id.shop_layout).setOnClickListener(this);
		findViewById(R.id.addr_layout).setOnClickListener(this);
		findViewById(R.id.nick_layout).setOnClickListener(this);
	}

	private AvatarUpdateRequest infoPresenter;
	private AccountInfoRequest settingsPresenter;
	/**
	 * -1 means no verification status is known yet. onClick treats 1 as verified, 2 as under
	 * review and any other value as needing verification.
	 */
	int identifyStatus = -1;

	@Override
	protected void initData() {
		infoPresenter = new AvatarUpdateRequest(new PersonInfoAvatarUploadCallback(this));
		settingsPresenter = new AccountInfoRequest(new MyPersonInfoLoadCallback(this));
		settingsPresenter.getClient();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.shop_layout:
			openActivity(MyShopAllFunctionActivity.class);
			break;
		case R.id.addr_layout:
			openActivity(AddressChoiceActivity.class);
			break;
		case R.id.logout_btn:
			// Both stored tokens are cleared before the chat client logs out and the screen
			// closes.
			ConfigPrefs.getInstance().setCurrentTokenCode("");
			ConfigPrefs.getInstance().setRongToken("");
			applyStyle(16);
			RongIMClient.getInstance().logout();
			finish();
			break;
		case R.id.head_layout:
			PhotoSourceDialog dialog = new PhotoSourceDialog(this);
			dialog.showDialog(false, "");
			break;
		case R.id.nick_layout: {
			Intent intent = new Intent(MyPersonInfoActivity.this, PersonalModifyActivity.class);
			if(null != userInfo){
				intent.putExtra("extra:modifyContent", userInfo.nickname);
			}
			intent.putExtra("extra:comefrom", MyModifyType.MODIFY_NICK_NAME.getType());
			// Request code 4 brings the edited nickname back to onActivityResult.
			startActivityForResult(intent, 4);
			break;
		}
		case R.id.profile_layout:{
			Intent intent = new Intent(MyPersonInfoActivity.this, RongNameCardActivity.class);
			intent.putExtra("extra:member_id", ConfigPrefs.getInstance().getUserId());
			startActivity(intent);
			break;
		}
		case R.id.identify_layout:
			// With no status known, the row only asks the user to try again and shows no dialog.
			if (identifyStatus == -1) {
				ToastUtils.show(this, "网络不好，请稍后~");
				return;
			}
			if (identifyStatus != 1 && identifyStatus != 2) {
				// 需要认证
				if (identifyDialog == null) {
					// The dialog is built on the first tap and reused on later ones.
					identifyDialog = new DialogUtils.AlertDialogBuilder(MyPersonInfoActivity.this).setMessage("根据您目前的账户状态，暂时无法进行取现操作，建议您进行实名认证，并绑定取现账户，以便完成取现操作。").setPositiveButton(R.string.my_personinfo_identify, new OpenIdentifyDialogListener(this)).setNegativeButton(R.string.cancel, new CancelIdentifyDialogListener(this)).create();
				}
				identifyDialog.show();
			} else {
				if (identifyStatus == 1) {
					ToastUtils.show(this, "已认证，无需重复认证！");
				} else if (identifyStatus == 2) {
					ToastUtils.show(this, "审核中，请等待！");
				}
			}
			break;
		case R.id.modify_pw_layout:
			openActivity(MyPersonModifyPasswordActivity.class);
			break;
		case R.id.identify_phone_layout:
			openActivity(MyBindPhoneActivity.class);
			break;
		case R.id.modify_pay_pw_layout:
			openActivity(ResetPayPwdActivity.class);
			break;
		}
	}

	private Dialog identifyDialog = null;;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only RESULT_OK is handled; any other result does nothing.
		switch (resultCode) {
		case Activity.RESULT_OK:
			switch (requestCode) {
			case 1:
				// Codes 1 and 3 both start a 1:1 crop at 360 by 360; code 1 passes the returned
				// intent and code 3 does not.
				CropUtils.cropImage(data, this, 1, 1, 360, 360);
				return;
			case 3:
				CropUtils.cropImage(this, 1, 1, 360, 360);
				return;
			case CropUtils.REQUEST_CROPPED:
				// The cropped bitmap is shown at once, saved as personinfo.png, and the saved file
				// path is uploaded.
				Bitmap bitmap = CropUtils.getCroppedBitmap(data, null, 150);
				headImage.setImageBitmap(bitmap);
				String headImagePath = ImageUtils.saveBitmap(this, bitmap, 0, null, "personinfo.png", true);
				infoPresenter.updateAvatar(headImagePath);
				return;
			case 4: {
				String nickNmae = data.getStringExtra("extra:modifyContent");
				nickText.setText(nickNmae);
				// The nickname is written to the view and to the cached user info in ConfigPrefs
				// before the reload.
				ConfigPrefs.getInstance().getUserInfo().nickname = nickNmae;
				break;
			}
			case 97:
				break;
			default:
				// Unhandled codes return without reloading.
				return;
			}
			// reload account info after a nickname change or request 97
			settingsPresenter.getClient();
			break;
		}
	}
}
