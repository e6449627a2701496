/*
 * Lets the user attach up to 20 pictures, each either taken with the camera and cropped or picked
 * from the local album. It shows them in a horizontal list and uploads each new batch in one
 * PictureUploadRequest call. Every picture gets a one-element String array slot, kept at the same
 * index in pictureUrls as its bitmap in bitmaps and also placed in uploadingUrls for the batch in
 * flight. onSuccess writes each returned URL into its slot and into imageUrls, and removePicture
 * uses the slot to take that URL back out.
 */
package com.app.dpw.oa.fragment;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.oa.adapter.PhotoAdapter;
import com.app.dpw.oa.request.PictureUploadRequest;
import com.app.dpw.oa.bean.OAPictureBean;
import com.app.dpw.utils.CropUtils;
import com.app.dpw.widget.BottomPopupWindow;
import com.app.dpw.widget.release_moment.AlbumSelection;
import com.app.dpw.widget.release_moment.BitmapUtils;
import com.app.dpw.widget.release_moment.LocalAlbumActivity;
import com.app.library.activity.BaseFragment;
import com.app.library.utils.ImageUtils;
import com.app.library.utils.KeyboardUtils;
import com.app.library.utils.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class OAAddPictureFragment extends BaseFragment implements View.OnClickListener, PhotoAdapter.PhotoActionListener, PictureUploadRequest.PictureUploadListener{

    private FrameLayout addButton;
    private RecyclerView recyclerView;
    private View rootView;
    private PhotoAdapter adapter;
    /**
     * Displayed pictures. This is the list handed to PhotoAdapter, and every change to it is
     * followed by notifyDataSetChanged. removePicture treats the position the adapter reports as
     * an index into this list.
     */
    private ArrayList<Bitmap> bitmaps;
    private BottomPopupWindow popupWindow;
    private TextView takePhotoView, localPhotoView, cancelView;
    private ArrayList<String> picturePaths;    //需要上传的图片
    private PictureUploadRequest presenter;
    /**
     * Uploaded URLs in the order their uploads finished, not in display order. onSuccess adds to
     * it and removePicture trims it.
     */
    private ArrayList<String> imageUrls;
    private ArrayList<String[]> pictureUrls;    //每张图片上传后的地址，与bitmaps一一对应
    private ArrayList<String[]> uploadingUrls;  //当前上传批次对应的地址

    /**
     * Returns the live list rather than a copy, so the caller sees later uploads and deletions,
     * and any change the caller makes alters this fragment's state.
     */
    public ArrayList<String> getImageUrls() {
        return imageUrls;
    }

    public static OAAddPictureFragment newInstance() {
        return new OAAddPictureFragment();
    }

    @Override
    protected View createContentView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle, String s) {
        // The inflated view is kept in rootView and reused, so a later call hands back the same
        // layout instead of inflating a new one.
        if (rootView == null) {
            rootView = layoutInflater.inflate(R.layout.oa_fragment_add_pictrue, viewGroup, false);
        }
        return rootView;
    }

    @Override
    protected void initViews() {
        addButton = (FrameLayout) rootView.findViewById(R.id.picture_btn_add);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.picture_recycler_view);
        addButton.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // All lists start empty here, so onClick and onActivityResult rely on initData having run
        // first.
        bitmaps = new ArrayList<>();
        picturePaths = new ArrayList<>();
        imageUrls = new ArrayList<>();
        pictureUrls = new ArrayList<>();
        uploadingUrls = new ArrayList<>();
        View popupView = LayoutInflater.from(getActivity()).inflate(R.layout.oa_popup_take_photo, null);
        takePhotoView = (TextView) popupView.findViewById(R.id.popup_take_phone);
        localPhotoView = (TextView) popupView.findViewById(R.id.popup_local_phone);
        cancelView = (TextView) popupView.findViewById(R.id.popup_cancel);
        takePhotoView.setOnClickListener(this);
        localPhotoView.setOnClickListener(this);
        cancelView.setOnClickListener(this);
        popupWindow = new BottomPopupWindow(getActivity(), popupView);
        presenter = new PictureUploadRequest(this);
        // The adapter gets bitmaps itself and this fragment as its listener, which routes delete
        // events to onDelete.
        adapter = new PhotoAdapter(this, bitmaps);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.picture_btn_add:
                KeyboardUtils.hideKeyboard(getActivity());
                // 20 is the cap used throughout. The album request asks for 20 minus the current
                // count, and both result paths stop adding at 20.
                if (bitmaps != null && bitmaps.size() >= 20) {
                    ToastUtils.showToast(getActivity(), "图片最多只能是20张");
                } else {
                    popupWindow.show(v);
                }
                break;
            case R.id.popup_take_phone:
                popupWindow.dismiss();
                // The camera writes its image to temp.jpg at the external storage root. Request
                // code 3 is matched in onActivityResult, which then starts cropping.
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                //指定存放拍摄照片的位置
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "temp.jpg")));
                startActivityForResult(intent, 3);
                break;
            case R.id.popup_local_phone:
                popupWindow.dismiss();
                Bundle bundle = new Bundle();
                // The album is told how many more pictures fit: with 17 shown it receives 3.
                bundle.putInt("extra:photo_size", 20 - bitmaps.size());
                openActivityForResultWithBundle(LocalAlbumActivity.class, bundle, 114);
                break;
            case R.id.popup_cancel:
                popupWindow.dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDelete(int position) {
        removePicture(position);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is acted on. A cancelled camera, crop or album screen leaves every list
        // unchanged.
        switch (resultCode) {
            case Activity.RESULT_OK:
                switch (requestCode) {
                    case 3: //相机返回，剪切图片
                        // Cropping is a second activity round trip. Its result arrives below under
                        // CropUtils.REQUEST_CROPPED, with the bitmap in the "data" extra.
                        CropUtils.cropImage(this, 1, 1, 360, 360);
                        break;
                    case CropUtils.REQUEST_CROPPED: //剪切后返回，上传剪切后的图片
                        // Each result starts a fresh batch, so picturePaths and uploadingUrls are
                        // cleared. pictureUrls keeps the slots of all earlier pictures, so their
                        // URLs stay mapped.
                        picturePaths.clear();
                        uploadingUrls.clear();
                        Bundle bundle = data.getExtras();
                        Bitmap bitmap = bundle.getParcelable("data");
                        // The cropped bitmap is saved as a timestamp-named PNG in an image folder
                        // on external storage, and that file path is what gets uploaded.
                        String path = ImageUtils.saveBitmap(getActivity(), bitmap, 0, Environment.getExternalStorageDirectory().getPath()+"/image", System.currentTimeMillis() + ".png", false);
                        // If 20 pictures are already shown, the cropped image is dropped without a
                        // message and nothing is uploaded.
                        if (bitmaps.size() < 20) {
                            picturePaths.add(path);
                            bitmaps.add(bitmap);
                            // Called right after bitmaps.add, so the new slot lands at the same
                            // index in pictureUrls as the bitmap in bitmaps.
                            addUrlSlot();
                            presenter.uploadPictures(picturePaths, "pics");
                            showProgressDialog();
                            adapter.notifyDataSetChanged();
                            if (bitmaps.size() > 0) {
                                recyclerView.setVisibility(View.VISIBLE);
                            }
                        }
                        break;
                    case 114: //从本地相册返回
                        picturePaths.clear();
                        uploadingUrls.clear();
                        List<AlbumSelection.AlbumItem> selected = null;
                        // The album singleton signals a new selection through isChanged. The flag
                        // is reset at once, so a later result without a new selection adds
                        // nothing.
                        if (AlbumSelection.getInstance().isChanged()) {
                            AlbumSelection.getInstance().setChanged(false);
                            selected = AlbumSelection.getInstance().getSelectedItems();
                            for (AlbumSelection.AlbumItem item : selected) {
                                // Items beyond the cap are skipped: with 19 pictures shown and 3
                                // selected, only the first selected item is added.
                                if (bitmaps.size() < 20) {
                                    Bitmap albumBitmap = loadBitmap(item.getImageUri());
                                    String localPath = BitmapUtils.getRealPath(Uri.parse(item.getImageUri()), getActivity());
                                    picturePaths.add(localPath);
                                    bitmaps.add(albumBitmap);
                                    addUrlSlot();
                                }
                            }
                        }
                        if (selected != null && selected.size() > 0) {
                            selected.clear();
                        }
                        // All paths collected above go in one request, and the response is matched
                        // back to uploadingUrls by index.
                        presenter.uploadPictures(picturePaths, "pics");
                        showProgressDialog();
                        adapter.notifyDataSetChanged();
                        if (bitmaps.size() > 0) {
                            recyclerView.setVisibility(View.VISIBLE);
                        }
                        // The shared selection is emptied so the next album visit starts clean.
                        AlbumSelection.getInstance().getSelectedItems().clear();
                        break;
                }
                break;
            default:
                break;
        }
    }

    /**
     * Opens the content URI through the ContentResolver, decodes it and passes it through
     * BitmapUtils.scaleBitmap twice. Any exception while opening or decoding is swallowed, and the
     * method returns null.
     */
    private Bitmap loadBitmap(String path) {
        Bitmap scaledBmp = null;
        Uri originalUri = Uri.parse(path);
        ContentResolver resolver = getActivity().getContentResolver();
        Bitmap bitmap;
        try {
            // initial scale
            bitmap = BitmapUtils.scaleBitmap(
                    BitmapUtils.decodeStream(resolver.openInputStream(originalUri)), 1000.0);
            if (bitmap != null) {
                // scale again
                scaledBmp = BitmapUtils.scaleBitmap(bitmap, 1000.0);
            }
        } catch (Exception e) {
        }
        return scaledBmp;
    }

    /**
     * The same array object goes into both lists, so a URL written through uploadingUrls in
     * onSuccess is also seen through pictureUrls.
     */
    private void addUrlSlot() {
        String[] slot = new String[1];
        pictureUrls.add(slot);
        uploadingUrls.add(slot);
    }

    /**
     * The picture at this position is removed from bitmaps, and its uploaded URL, if any, from
     * imageUrls. The list is hidden once it is empty.
     */
    private void removePicture(int pos) {
        String[] slot = pictureUrls.remove(pos);
        // A null entry means the upload has not succeeded, whether it is still pending or has
        // failed, so there is no URL to remove. Otherwise the first equal string is removed from
        // imageUrls.
        if (slot[0] != null) {
            imageUrls.remove(slot[0]);
        }
        bitmaps.remove(pos);
        adapter.notifyDataSetChanged();
        if (bitmaps.size() < 1) {
            recyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onSuccess(List<OAPictureBean> pictureBeans) {
        // Returned beans are paired with the batch's slots by position, so the response is taken
        // to follow the order of picturePaths. Extra entries on either side are ignored.
        for (int i = 0; i < pictureBeans.size() && i < uploadingUrls.size(); i++) {
            OAPictureBean bean = pictureBeans.get(i);
            String[] slot = uploadingUrls.get(i);
            // contains compares arrays by identity, so a slot whose picture was deleted during its
            // upload no longer matches and its URL is not recorded. Empty URLs are skipped as
            // well.
            if (!TextUtils.isEmpty(bean.img) && pictureUrls.contains(slot)) {
                slot[0] = bean.img;
                imageUrls.add(bean.img);
            }
        }
        dismissProgressDialog();
    }

    @Override
    public void onFailure(String msg, int code) {
        dismissProgressDialog();
        // The failed batch's slots stay null, so those pictures remain on screen but add nothing
        // to imageUrls.
        ToastUtils.showToast(getActivity(), msg + "");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Closes any upload progress dialog that is still showing, so it does not outlive the
        // fragment's view.
        dismissProgressDialog();
    }
}
