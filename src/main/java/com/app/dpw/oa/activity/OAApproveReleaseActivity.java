/*
 * Screen where a user fills in an approval form fetched by id, picks approvers and notifiers, and
 * submits it. initData builds the popups, the two member fragments and the list adapter, then
 * requests the form's components. onFormDetailsLoaded fills the shared components list and the
 * position-to-id map componentIds. Row taps open a text editor, an option popup or a time picker
 * according to the component type. Results come back through onActivityResult, onItemClick and
 * onTimeSet, each writing components.get(i).result and refreshing the adapter, and photos are
 * uploaded for the row held in uploadComponentIndex.
 */
package com.app.dpw.oa.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.oa.adapter.ApprovePopupAdapter;
import com.app.dpw.oa.adapter.ApproveReleaseAdapter;
import com.app.dpw.oa.bean.OAApproveFormDetailsBean;
import com.app.dpw.oa.bean.OAApproveFormListBean;
import com.app.dpw.oa.bean.OAMemberListBean;
import com.app.dpw.oa.fragment.OAAddAvatarFragment;
import com.app.dpw.oa.fragment.OAApproveAvatarFragment;
import com.app.dpw.oa.request.ApproveFormDetailsRequest;
import com.app.dpw.oa.request.ApproveFormSubmitRequest;
import com.app.dpw.oa.request.PictureUploadRequest;
import com.app.dpw.oa.util.DateUtils;
import com.app.dpw.oa.widget.time.OATimePickerDialog;
import com.app.dpw.oa.widget.time.TimePickerCallbacks;
import com.app.dpw.oa.widget.time.TimePickerMode;
import com.app.dpw.utils.CropUtils;
import com.app.dpw.utils.TitleBar;
import com.app.dpw.widget.BottomPopupWindow;
import com.app.dpw.widget.UnScrollListView;
import com.app.dpw.widget.release_moment.AlbumSelection;
import com.app.dpw.widget.release_moment.BitmapUtils;
import com.app.dpw.widget.release_moment.LocalAlbumActivity;
import com.app.library.activity.BaseFragmentActivity;
import com.app.library.utils.DialogUtils;
import com.app.library.utils.ImageUtils;
import com.app.library.utils.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class OAApproveReleaseActivity extends BaseFragmentActivity implements View.OnClickListener,
											AdapterView.OnItemClickListener,
											ApproveReleaseAdapter.OnReleaseListener,
											ApproveFormSubmitRequest.ApproveFormSubmitListener,
											ApproveFormDetailsRequest.ApproveFormDetailsListener,
											TimePickerCallbacks.OnTimeSetListener{
	/**
	 * Form id taken from the list bean in the intent extras; it is used both to load the form
	 * details and to submit the approval.
	 */
	private String formId;
	/**
	 * Shared list that the adapter shows and that every callback writes results into; it is
	 * created once and then refilled in place, so the adapter keeps pointing at the same list.
	 */
	ArrayList<OAApproveFormDetailsBean.Components> components;
	/**
	 * Maps list position to component id; the id is parsed as an int to serve as the text editor's
	 * request code, and it is used as the tag of the time picker dialog.
	 */
	private SparseArray<String> componentIds;
	private ApproveReleaseAdapter componentAdapter;
	private ApprovePopupAdapter optionAdapter;
	private OAApproveAvatarFragment approverFragment;
	private OAAddAvatarFragment noticeFragment;
	private BottomPopupWindow optionPopup,photoPopup; 
	private UnScrollListView approveList;
	private TextView popupTitle,submitButton;
	private ListView popupList;
	private ImageView popupSure;
	private TextView takePhotoText,localPhotoText,cancelText;
	private PictureUploadRequest uploadPresenter;
	private ApproveFormDetailsRequest formPresenter;
	private ApproveFormSubmitRequest approvePresenter;
	/**
	 * Request code of the pending text editor, or -1 when none is pending; onActivityResult relies
	 * on -1 to route a result to the photo cases instead of to a text component.
	 */
	private int activeRequestCode = -1;
	/**
	 * Together with selectedPosition, describes the row the option popup is currently open for;
	 * both are reset whenever the popup closes through a selection or the confirm button.
	 */
	private boolean multiCheck = false;
	private int selectedPosition = -1;
	private ArrayList<String> uploadPaths;
	/**
	 * Position of the component that receives uploaded pictures; set by onAddPicture before the
	 * photo popup opens.
	 */
	int uploadComponentIndex = -1;
	@Override
	protected void initContent(Bundle savedInstanceState, String title) {
		setContentView(R.layout.oa_activity_approve_release);
	}

	@Override
	protected void initViews() {
		approveList=(UnScrollListView)super.findViewById(R.id.approve_list);
		submitButton=(TextView)super.findViewById(R.id.approve_btn_submit);
		approveList.setOnItemClickListener(this);
		submitButton.setOnClickListener(this);
	}

	@Override
	protected void initData() {
		Bundle bundle=this.getIntent().getExtras();
		if(bundle!=null){
			// Everything below depends on this bean; without it no adapter, fragments or request
			// are set up, and the list stays empty.
			OAApproveFormListBean.Data formData=bundle.getParcelable("extra:bean");
			if(formData!=null){
				formId=formData.id;
				new TitleBar(this).setLeftText(R.string.back).setLeftClickListener(this).setTitle(formData.name).getTitleBar();
				// Created before the adapter and the request so that the adapter and
				// onFormDetailsLoaded share one list.
				components=new ArrayList<OAApproveFormDetailsBean.Components>();
				componentIds=new SparseArray<String>();
				initOptionPopup();//初始化底部多选框
				initTakePhotoPopup();//初始化底部拍照框

				approverFragment=OAApproveAvatarFragment.newInstance();//审批人
        		getSupportFragmentManager().beginTransaction().add(R.id.approve_check,approverFragment).commit();
        		
        		
        		Bundle titleBundle = new Bundle();
        		titleBundle.putString("extra:title", this.getString(R.string.inform_people));
        		titleBundle.putBoolean("extra:radio", false);
        		noticeFragment=OAAddAvatarFragment.newInstance(titleBundle);//通知人
        		getSupportFragmentManager().beginTransaction().add(R.id.approve_notice,noticeFragment).commit();
        		
        		componentAdapter=new ApproveReleaseAdapter(this);//表单组件列表适配器
        		approveList.setAdapter(componentAdapter);
        		componentAdapter.setListener(this);
        		componentAdapter.setItems(components);
        		
        		formPresenter=new ApproveFormDetailsRequest(this);
        		// The listener passed in is this activity, so the components arrive in
        		// onFormDetailsLoaded and errors arrive in onFailure.
        		formPresenter.requestFormDetails(formId);//获取表单组件列表
        		approvePresenter=new ApproveFormSubmitRequest(this);//提交审批
			}
		}
	}
	/**
	 * 初始化拍照菜单
	 */
	private void initTakePhotoPopup(){
		uploadPaths=new ArrayList<String>();
		View takePopup=LayoutInflater.from(this).inflate(R.layout.oa_popup_take_photo, null);
		takePhotoText=(TextView)takePopup.findViewById(R.id.popup_take_phone);
		localPhotoText=(TextView)takePopup.findViewById(R.id.popup_local_phone);
		cancelText=(TextView)takePopup.findViewById(R.id.popup_cancel);
		takePhotoText.setOnClickListener(this);
		localPhotoText.setOnClickListener(this);
		cancelText.setOnClickListener(this);
		photoPopup=new BottomPopupWindow(this,takePopup);
		uploadPresenter=new PictureUploadRequest(new ApproveReleaseUploadListener(this));
	}
	/**
	 * 初始化多选菜单
	 */
	private void initOptionPopup(){
		View view=LayoutInflater.from(this).inflate(R.layout.oa_popup_approve_release, null);
		popupTitle=(TextView)view.findViewById(R.id.popup_tv_title);
		popupSure=(ImageView)view.findViewById(R.id.popup_btn_sure);
		popupList=(ListView)view.findViewById(R.id.popup_list);
		popupSure.setOnClickListener(this);
		popupList.setOnItemClickListener(this);
		optionPopup=new BottomPopupWindow(this,view);
		optionAdapter=new ApprovePopupAdapter(this);
		popupList.setAdapter(optionAdapter);
	}
	@Override
	public void onClick(View v) {
		switch(v.getId()){
			case R.id.left_tv://返回
				finish();
				break;
			case R.id.approve_btn_submit://提交审批
				OAApproveFormDetailsBean.Components component=null;
				// Only components whose check is "1" are required. An empty type maps to -1 and is
				// skipped. Types 1 and 2 get the "enter" message, while types 3 and 4 fall through
				// to the generic "select" check below. A non-numeric type makes Integer.valueOf
				// throw.
				for (int i = 0; i < components.size(); i++) {
					component=components.get(i);
					if("1".equals(component.check)){
						switch(Integer.valueOf(TextUtils.isEmpty(component.type)?"-1":component.type)){
						case 1://文本框
						case 2://文本域
							if(TextUtils.isEmpty(component.result)){
								ToastUtils.show(this, "请输入"+component.title);
								return;
							}
							break;
						case 3://多选框
						case 4://时间控件
							break;
						default:
							continue;
					}
						if(TextUtils.isEmpty(component.result)){
							ToastUtils.show(this, "请选择"+component.title);
							return;
						}
					}
				}
				ArrayList<OAMemberListBean> approveData=approverFragment.getMembers();
				if(approveData==null||approveData.size()==0){
					ToastUtils.show(this, "请选择审批人");
					return;
				}
				// Approver ids are joined with commas and the trailing comma is cut off, so ids 7
				// and 9 become "7,9," and then "7,9".
				StringBuilder approveBuilder=new StringBuilder();
				for (int i = 0; i < approveData.size(); i++) {
					approveBuilder.append(approveData.get(i).id+",");
				}
				String approveExecutorId=approveBuilder.toString().trim().substring(0, approveBuilder.length()-1);
				if(TextUtils.isEmpty(approveExecutorId)){
					ToastUtils.show(this, "请选择审批人");
					return;
				}
				// Notifier ids are joined the same way; notifierId stays "" when no notifier is
				// chosen.
				ArrayList<OAMemberListBean> noticeData=noticeFragment.getMembers();
				String notifierId="";
				if(noticeData!=null&&noticeData.size()>0){
					StringBuilder noticeBuilder=new StringBuilder();
					for (int i = 0; i < noticeData.size(); i++) {
						noticeBuilder.append(noticeData.get(i).id+",");
					}
					notifierId=noticeBuilder.toString().trim().substring(0, noticeBuilder.length()-1);
				}
				// Sends the form id, the components with their results and the approver ids;
				// success arrives in onApproveSubmitted.
				approvePresenter.submitApprove(formId, components, approveExecutorId);
				break;
			case R.id.popup_btn_sure://多选框确认
				// In multi-select mode the joined selection is written only if something is
				// checked. In single mode this button shows the cancel icon and just closes the
				// popup.
				if(multiCheck&&!TextUtils.isEmpty(optionAdapter.getSelectedText())){
					components.get(selectedPosition).result=optionAdapter.getSelectedText();
				}
				optionPopup.dismiss();
				selectedPosition=-1;
				multiCheck=false;
				componentAdapter.setItems(components);
				break;
			case R.id.popup_take_phone://拍照
				photoPopup.dismiss();//拍照选择框隐藏
				
				//启动照相程序
				Intent takePhotoIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
				// The camera writes the full image to temp.jpg in the external storage root.
				// Request code 3 is handled in onActivityResult, which goes on to crop it.
				takePhotoIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "temp.jpg")));
				startActivityForResult(takePhotoIntent, 3);
				break;
			case R.id.popup_local_phone:
				photoPopup.dismiss();
				Bundle bundle = new Bundle();
				// Request code 114; the chosen images are read back from the AlbumSelection
				// singleton rather than from the result intent.
				OAApproveReleaseActivity.this.openActivityForResultWithBundle(
						LocalAlbumActivity.class, bundle, 114);	
				break;
			case R.id.popup_cancel:
				photoPopup.dismiss();
				break;
		}
	}

	@Override
	public void onFormDetailsLoaded(OAApproveFormDetailsBean response) {
		// Old components are cleared first, so a repeated load replaces the rows instead of
		// appending to them.
		if(components!=null&&components.size()>0){
			components.clear();
		}
		ArrayList<OAApproveFormDetailsBean.Components> list=response.components;
		if(list==null||list.size()<1)
			return ;
		components.addAll(list);
		if(componentIds!=null&&componentIds.size()>0){
			componentIds.clear();
		}
		// Positions 0..n-1 are mapped to ids in list order, which keeps componentIds aligned with
		// components.
		for (int i = 0; i < list.size(); i++) {
			componentIds.append(i, list.get(i).id);
		}
		componentAdapter.setItems(components);
	}
	@Override
	public void onApproveSubmitted() {
		ToastUtils.show(this, "提交成功");
		// RESULT_OK tells the calling screen that a submission happened.
		this.setResult(RESULT_OK);
		finish();
	}
	@Override
	public void onFailure(String errorMessage, int status) {
		ToastUtils.show(this, ""+errorMessage);
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		if(parent==popupList){//底部多选框
			// Multi mode only toggles a row and waits for the confirm button. Single mode writes
			// the tapped option string straight into the result and closes the popup at once.
			if(multiCheck){
				optionAdapter.toggleItem(position);
			}else{
				components.get(selectedPosition).result=components.get(selectedPosition).options.get(position);
				selectedPosition=-1;
		    	multiCheck=false;
		    	optionPopup.dismiss();
				componentAdapter.setItems(components);
			}
		}else if(parent==approveList){//审批组件列表
			OAApproveFormDetailsBean.Components component = components.get(position);
			String multi_check;
			String type=component.type;
			switch(Integer.valueOf(TextUtils.isEmpty(type)?"-1":type)){
				// Only type 1 opens the editor; type 2 rows fall to default and do nothing on tap.
				// An existing result takes precedence over the prompt as the editor's initial
				// content.
				case 1:
					Bundle bundle=new Bundle();
					if(!TextUtils.isEmpty(component.title))
						bundle.putString("extra:title",component.title);
					if(!TextUtils.isEmpty(component.result)){
						bundle.putString("extra:result",component.result);
					}else if(!TextUtils.isEmpty(component.prompt)){
						bundle.putString("extra:prompt",component.prompt);
					}
					if(activeRequestCode!=-1)
						activeRequestCode=-1;
					// The component id doubles as the request code, so id "15" gives request code
					// 15, which onActivityResult matches back against componentIds.
					activeRequestCode=Integer.valueOf(componentIds.get(position));
					openActivityForResultWithBundle(OAApproveTextActivity.class, bundle, activeRequestCode);
					break;
				case 3:
					ArrayList<String> options=component.options;
					// Rows with no options open nothing.
					if(options==null||options.size()<1)
						return ;
					multi_check=component.multi_check;
					optionAdapter.setItems(options);
					if(selectedPosition!=-1)
						selectedPosition=-1;
					selectedPosition=position;
					// multi_check "1" makes the rows checkable, adds the multi-select suffix to
					// the title and shows the confirm icon. Otherwise a single tap selects an
					// option.
					if("1".equals(multi_check)){
						multiCheck=true;
						optionAdapter.setCheckable(true);
						popupTitle.setText(component.title+"(多选)");
						popupSure.setImageResource(R.drawable.oa_icon_approve_sure);
					}else{
						multiCheck=false;
						optionAdapter.setCheckable(false);
						popupTitle.setText(component.title);
						popupSure.setImageResource(R.drawable.oa_icon_approve_cancel);
					}
					optionPopup.show(approveList);
					break;
				case 4:
					// date_type "1" uses the full date-and-time picker, and any other value uses
					// year-month-day. The dialog tag is the component id so that onTimeSet can
					// find the row.
					if("1".equals(component.date_type)){
						OATimePickerDialog timePickerDialog=new OATimePickerDialog.TimePickerDialogBuilder()
						.setCallback(this).setType(TimePickerMode.TimePickerType.ALL).build();
						timePickerDialog.show(getSupportFragmentManager(), componentIds.get(position));
					}else{
						OATimePickerDialog timePickerDialog=new OATimePickerDialog.TimePickerDialogBuilder()
						.setCallback(this).setType(TimePickerMode.TimePickerType.YEAR_MONTH_DAY).build();
						timePickerDialog.show(getSupportFragmentManager(), componentIds.get(position));
					}
					break;
				default:
					break;
			}
		}
	}
	/**
	 * 拍照的ActivityResult回调方法
	 */
    @Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled text editor clears the pending code, so that later photo results are not
		// taken for text results.
		if(resultCode!=Activity.RESULT_OK&&requestCode==activeRequestCode)
			activeRequestCode=-1;
		if(resultCode==Activity.RESULT_OK){
			// With no text editor pending, the request code selects the photo flow: crop result,
			// camera (3) or album (114).
			if(activeRequestCode==-1){
				switch (requestCode) {
					case CropUtils.REQUEST_CROPPED:
						// The path list is cleared on each result, so each upload sends only the
						// newly picked pictures.
						if(uploadPaths!=null&&uploadPaths.size()>0)
							uploadPaths.clear();
						// The cropped bitmap comes in the "data" extra and is saved as pic.png
						// before it is uploaded for the row at uploadComponentIndex.
						Bitmap bitmap = data.getExtras().getParcelable("data");
						String path=ImageUtils.saveBitmap(this, bitmap, 0, null, "pic.png", true);
						uploadPaths.add(path);
						uploadPresenter.uploadPictures(uploadPaths, components.get(uploadComponentIndex).id);
						showUploadProgress();
						componentAdapter.setItems(components);
						break;
					case 3:
						CropUtils.cropImage(this,1, 1, 360, 360);
						break;
					case 114:
						if(uploadPaths!=null&&uploadPaths.size()>0)
							uploadPaths.clear();
						List<AlbumSelection.AlbumItem> sList = null;
						// The selection is read only when the singleton is flagged as changed, and
						// the flag is reset so the same picks are not read twice.
						if(AlbumSelection.getInstance().isChanged()){
							AlbumSelection.getInstance().setChanged(false);
							sList = AlbumSelection.getInstance().getSelectedItems();
							for(AlbumSelection.AlbumItem t : sList){
								uploadPaths.add(BitmapUtils.getRealPath(Uri.parse(t.getImageUri()), this));
							}
						}
						
						 /**以下处理是在跳转页面后返回的数据处理*/
						if(sList!=null&&sList.size()>0)
							sList.clear();
						uploadPresenter.uploadPictures(uploadPaths, components.get(uploadComponentIndex).id);
						showUploadProgress();
						componentAdapter.setItems(components);
						// Clears the shared selection so that the next album visit starts empty.
						AlbumSelection.getInstance().getSelectedItems().clear();
						break;
				}
			}else{
				// Finds the row whose id equals the returned request code. An empty
				// "extra:content" leaves the previous result untouched.
				for (int i = 0; i < componentIds.size(); i++) {
					if(activeRequestCode==Integer.valueOf(componentIds.get(i))){
						activeRequestCode=-1;
						String content=data.getStringExtra("extra:content");
						if(!TextUtils.isEmpty(content)){
							components.get(i).result=content;
							componentAdapter.setItems(components);
						}
					}
				}
			}
		}
	}
	/**
	 * 时间轴选择后的回调方法
	 */
	@Override
	public void onTimeSet(OATimePickerDialog timePickerDialog, long millseconds) {
		// The tag set in onItemClick is the component id, which is matched against componentIds to
		// find the row.
		String tag=timePickerDialog.getTag();
		for (int i = 0; i < componentIds.size(); i++) {
			if(componentIds.get(i).equals(tag)){
				// The format follows the picker type chosen for the row: "yyyy-MM-dd HH:mm" for
				// date_type "1", otherwise "yyyy-MM-dd".
				if("1".equals(components.get(i).date_type)){
					components.get(i).result=DateUtils.formatMillis(millseconds, "yyyy-MM-dd HH:mm");
				}else{
					components.get(i).result=DateUtils.formatMillis(millseconds, "yyyy-MM-dd");
				}
				componentAdapter.setItems(components);
			}
		}
	}
	/**
	 * 回调：添加图片
	 */
	@Override
	public void onAddPicture(int position) {
		// Recorded before the popup opens because the camera, crop and album results all upload
		// against this row.
		uploadComponentIndex=position;
		photoPopup.show(approveList);
	}
	@Override
	public void onPictureChanged(int componentIndex, int pictureSize) {
		// Only redraws the list; the picture data lives in the components themselves.
		componentAdapter.setItems(components);
	}
	private Dialog progressDialog;
	private void showUploadProgress(){
		// The dialog is created lazily once and reused, and it is shown only if it is not already
		// visible.
		if(progressDialog==null)
		    progressDialog= DialogUtils.createProgressDialog(this, "正在上传，请稍后...");
		if(!progressDialog.isShowing())
			progressDialog.show();
	}
	/**
	 * Counterpart to showUploadProgress; it does nothing if the dialog was never created or is
	 * already hidden.
	 */
	final void dismissUploadProgress(){
		if(progressDialog!=null&&progressDialog.isShowing())
			progressDialog.dismiss();
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Resets the pending row and the request code along with the activity.
		uploadComponentIndex=-1;
		activeRequestCode=-1;
	}
	
}
