/*
 * Builds a new article for a news station: the user enters a title and body, picks a type, and
 * attaches up to 8 pictures, then previews or publishes from a popup menu. Pictures that come in
 * with the launching intent are shown first. Pictures picked from the local album are compressed,
 * shown, and uploaded as one batch. selectedImages and banners are kept index-for-index so one
 * delete position fits both. albumInfos is what the upload check and createArticle use as the
 * article's pictures, and onDelete prunes it.
 */
package com.app.dpw.shop.activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.bean.AlbumInfo;
import com.app.dpw.bean.Banner;
import com.app.dpw.shop.adapter.ArticlePictureAdapter;
import com.app.dpw.shop.adapter.OaMenuAdapter;
import com.app.dpw.shop.request.AlbumUploadApi;
import com.app.dpw.shop.request.ArticleCreateRequest;
import com.app.dpw.utils.TitleBar;
import com.app.dpw.widget.MorePopupWindow;
import com.app.dpw.widget.release_moment.AlbumSelection;
import com.app.dpw.widget.release_moment.BitmapUtils;
import com.app.dpw.widget.release_moment.LocalAlbumActivity;
import com.app.library.activity.BaseActivity;
import com.app.library.utils.CollectionUtils;
import com.app.library.utils.DialogUtils;
import com.app.library.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 新闻台 - 创作文章
 */

public class NewsCreateArticleActivity extends BaseActivity implements View.OnClickListener,
        AdapterView.OnItemClickListener,ArticlePictureAdapter.PictureDeleteListener{

    private TextView typeTv;  //文章类型
    private EditText titleEt,contentEt;
    private RecyclerView recyclerView;
    private TextView pictureBtn;   //添加图片

    private ArticlePictureAdapter pictureAdapter;  //图片添加展示adapter
    /**
     * Display list of image paths or URLs, capped at 8 by addImage; position i here matches
     * banners.get(i).
     */
    private ArrayList<String> selectedImages = new ArrayList<>();//添加图片展示
    /**
     * Parallel to selectedImages: entries copied from the launching intent carry only an id, and
     * album picks carry only the compressed x2 value.
     */
    private List<Banner> banners = new ArrayList<>();

    private String newsId; //新闻台id
    private String typeId; //文章类型id
    private String articleType;//文章类型
    /**
     * Grows across onNewIntent calls and is never cleared, so every list received so far is kept.
     */
    private ArrayList<String> imagePaths;

    private Dialog progressDialog;
    /**
     * Passed to createArticle as the article's pictures; publishing is refused while it is empty.
     */
    List<AlbumInfo> albumInfos =new ArrayList<>();  //上传的图片bean
    MorePopupWindow popupWindow; //右上角更多按钮
    private ListView popupList;

    //创作文章接口
    private ArticleCreateRequest publisher;//文章发布接口
    private AlbumUploadApi uploader;//图片上传接口

    @Override
    protected void initContent(Bundle savedInstanceState, String title) {
        setContentView(R.layout.news_create_article_activity);
        new TitleBar(this).setLeftIcon(R.drawable.nearby_back_ic)
                .setLeftClickListener(this)
                .setTitleRes(R.string.create_article)
                .setRightIcon(R.drawable.oa_icon_more)
                .setRightClickListener(this).getTitleBar();
    }

    @Override
    protected void initViews() {
        titleEt = (EditText) this.findViewById(R.id.et_title);//标题
        typeTv = (TextView) this.findViewById(R.id.type_tv);
        contentEt = (EditText) this.findViewById(R.id.et_content);//内容

        recyclerView = (RecyclerView) this.findViewById(R.id.recycler_view);
        pictureBtn = (TextView) this.findViewById(R.id.btn_picture);

        //事件
        typeTv.setOnClickListener(this);
        pictureBtn.setOnClickListener(this);

    }

    @Override
    protected void initData() {
        imagePaths = new ArrayList<>();
        //新闻台id
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            newsId = bundle.getString("extra:news_id");

        }
        // initRequests runs before any picture can be picked, so uploader exists when
        // onActivityResult calls it.
        initPopupWindow(); //初始化更多选项
        //创作文章接口
        initRequests();
        //广告图
        ArrayList<Banner> bannerList = getIntent().getParcelableArrayListExtra("extra:adbanner_list");
        // 设置图片添加与图片预览的adapter
        pictureAdapter = new ArticlePictureAdapter(this, this);
        pictureAdapter.setImageUrls(selectedImages); //设置默认图片
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(pictureAdapter);
        //添加图片到添加图片展示adapter
        if (bannerList != null) {
            for(int i=0;i<bannerList.size();i++){
                addImage(i, bannerList.get(i).x2);
                //加入集合
                Banner mbanner=new Banner();
                mbanner.id= bannerList.get(i).id;
                banners.add(mbanner);
            }
        }
    }

    private void initRequests() {
        publisher = new ArticleCreateRequest(new CreateArticleCallback(this));
        uploader = new AlbumUploadApi(new ArticleImageCallback(this));
    }

    /**
     * 选择文章类型返回的id
     * @param intent
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Bundle bundle = intent.getExtras();
        ArrayList<String> arrayList = bundle.getStringArrayList("extra:list");
        articleType = bundle.getString("extra:article_type");
        // The type label changes only for a non-empty extra, so an intent without one keeps the
        // current text.
        if (articleType!=null && articleType.length()>0){
            typeTv.setText(articleType);
        }
        if (arrayList != null) {
            if (arrayList.size() != 0) {
                imagePaths.addAll(arrayList);
            }
        }
        // If the current typeId matches any received entry, the type label is blanked, but typeId
        // itself stays set.
        if (imagePaths != null && imagePaths.size() != 0) {
            for (int i = 0; i < imagePaths.size(); i++) {
                if (typeId.equals(imagePaths.get(i))) {
                    typeTv.setText("");
                }
            }
        }
    }

    /**
     * 添加图片到展示adapter
     * @param index 图片下标
     * @param imageUri 图片替代对象
     */
    private void addImage(int index, String imageUri) {
        // When 8 images are already held, the new one overwrites the last slot instead of growing
        // the list; for example, with 8 items, index 7 is replaced and the size stays 8.
        int current_size = selectedImages.size();
        if (current_size == 8) {
            selectedImages.remove(current_size - 1);
            selectedImages.add(current_size - 1, imageUri);
        } else {
            selectedImages.add(current_size, imageUri);
        }
        pictureAdapter.notifyDataSetChanged();

        if (selectedImages.size() > 0){
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 图片删除的接口回调
     * @param position 要删除的图片下标
     */
    @Override
    public void onDelete(final int position) {
        // The same position is removed from selectedImages and banners to keep them aligned;
        // albumInfos holds only the uploaded images, which follow the preloaded ones (banners with
        // an id), and may be shorter, hence the size guard.
        int preloaded = 0;
        // The count is taken before anything is removed. For example, banners [id, id, no id, no
        // id] gives preloaded = 2, so deleting position 3 removes albumInfos index 1, and deleting
        // position 1 leaves albumInfos alone.
        while (preloaded < banners.size() && banners.get(preloaded).id != null) {
            preloaded++;
        }
        // The adapter is notified right after selectedImages changes so the list redraws from the
        // shortened data.
        selectedImages.remove(position);
        pictureAdapter.notifyDataSetChanged();
        banners.remove(position);
        if (position >= preloaded && albumInfos.size() > position - preloaded){
            albumInfos.remove(position - preloaded);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    case 114://相册
                        // The changed flag is reset first, so a later result without a new
                        // selection adds nothing.
                        if (AlbumSelection.getInstance().isChanged()) {
                            AlbumSelection.getInstance().setChanged(false);
                            List<AlbumSelection.AlbumItem> albumItem = AlbumSelection.getInstance().getSelectedItems();
                            if (albumItem.size() > 0) {
                                //批量上传图片的集合
                                List<Banner> uploadBanners = new ArrayList<>();
                                uploadBanners.clear();
                                //遍历一下所有本地选择的图片uri
                                for (int i = 0; i < albumItem.size(); i++) {
                                    //转换一张放入集合进行上传
                                    Banner mbanner = new Banner();
                                    // Each selected URI is compressed into x2, which is the value
                                    // uploaded; the uncompressed URI is what gets displayed.
                                    mbanner.x2 = BitmapUtils.compressImage(Uri.parse(albumItem.get(i).getImageUri()), this);
                                    int size = banners.size();
                                    // Same 8-item rule as addImage, applied to banners, so both
                                    // lists change at the same index and stay aligned.
                                    if (size == 8) {
                                        banners.remove(size - 1);
                                        banners.add(size - 1, mbanner);
                                    } else {
                                        banners.add(mbanner);
                                    }
                                    addImage(i, albumItem.get(i).getImageUri());
                                    uploadBanners.add(mbanner);
                                }
                                //上传数据
                                uploader.uploadNewsPhotos(uploadBanners);
                                // The shared selection is cleared after the upload call so the
                                // next album result starts empty.
                                albumItem.clear();
                                AlbumSelection.getInstance().getSelectedItems().clear();
                                showProgressDialog();
                            }
                        }
                        break;
                    case 0: //文章类型
                        // typeId is what validation and createArticle use, and it is sent back to
                        // the type picker on the next click; articleType is only the label.
                        typeId=data.getStringExtra("extra:type_id");
                        articleType = data.getStringExtra("extra:article_type");
                        Log.e("是否有接收",articleType);
                        typeTv.setText(articleType);
                        break;
                }
                break;
            default:
                Log.e("是否有进来","结果码错误"+resultCode+"----1");
                break;
        }
    }

    // 显示加载对话框
    private void showProgressDialog() {
        if (progressDialog == null)
            progressDialog = DialogUtils.createLoadingDialog(this, "正在上传，请稍后...");
        if (!progressDialog.isShowing())
            progressDialog.show();
    }

    // 隐藏加载对话框
    final void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
    }

    private void initPopupWindow() {
        View popupview = LayoutInflater.from(NewsCreateArticleActivity.this).inflate(R.layout.popup_item_picture_word, null);
        popupWindow = new MorePopupWindow(NewsCreateArticleActivity.this, popupview);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popupList = (ListView) popupview.findViewById(R.id.popup_list);
        popupList.setOnItemClickListener(this);
        OaMenuAdapter menuAdapter = new OaMenuAdapter(this);
        popupList.setAdapter(menuAdapter);

        // Menu items come from the string array; onItemClick acts on position 0 as preview and
        // position 1 as publish.
        String[] popupdata = getResources().getStringArray(R.array.create_article);
        ArrayList<String> popuplist = new ArrayList<>();
        for (int i = 0; i < popupdata.length; i++) {
            popuplist.add(popupdata[i]);
        }

        menuAdapter.setMode(3);
        menuAdapter.setItems(popuplist);
        // Touches on the popup's own view go to EditorTouchListener.
        popupview.setOnTouchListener(new EditorTouchListener(this));
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_iv:
                finish();
                break;
            case R.id.right_iv: //更多
                // The popup was built once in initPopupWindow and is only shown here.
                popupWindow.show(v, true, 0, 0);
                break;
            case R.id.type_tv:       //文章类型
                Intent intent=new Intent(NewsCreateArticleActivity.this,NewsSelectTypeActivity.class);
                //新闻台Id
                intent.putExtra("extra:news_id", newsId);
                //选中文章所产生的id
                if (!TextUtils.isEmpty(typeId)){
                    intent.putExtra("extra:article_type",typeId);
                }
                startActivityForResult(intent, 0);
                break;
            case R.id.btn_picture: //上传图片
                // The 8-picture limit blocks the picker here; otherwise the picker is told how
                // many slots remain, for example 5 held gives 3.
                if (selectedImages != null && 8 == selectedImages.size()) {
                    ToastUtils.show(this, "图片已选择满，请先删除在添加图片");
                    return;
                } else {
                    //上传图片
                    Bundle b =new Bundle();
                    b.putInt("extra:photo_size", 8 - selectedImages.size());
                    openActivityForResultWithBundle(LocalAlbumActivity.class,b, 114);
                }
                break;
        }
    }

    /**
     * 更多
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (position){
            case 0: //预览文章
                // Preview is refused only when all four inputs are empty; any single one is enough
                // to open it, and it shows selectedImages, not albumInfos.
                if (titleEt.getText().toString().equals("") && TextUtils.isEmpty(typeId) && contentEt.getText().toString().equals("") && CollectionUtils.isEmpty(albumInfos)){
                    ToastUtils.show(this, "您尚未填写任何内容，无法预览！");
                }else {

                    Intent intent = new Intent(this, NewsArticlePreviewActivity.class);
                    intent.putExtra("extra:article_title",titleEt.getText().toString());
                    intent.putExtra("extra:article_type",articleType);
                    intent.putExtra("extra:article_content",contentEt.getText().toString());
                    intent.putStringArrayListExtra("extra:article_img",selectedImages);
                    startActivity(intent);
                    popupWindow.dismiss();
                }
                break;
            case 1:     //上传
                // Checks run in a fixed order (title, type, content, uploaded pictures), and only
                // the first missing one is reported.
                if (titleEt.getText().toString().equals("")){  //标题
                    ToastUtils.show(this, "您尚未填写文章标题！");
                    return;
                }
                if (TextUtils.isEmpty(typeId)) {   // 选择文章类型
                    ToastUtils.show(this, "您尚未选择文章类型！");
                    return;
                }
                if (contentEt.getText().toString().equals("")){
                    ToastUtils.show(this, "您尚未填写文章内容！");
                    return;
                }
                // Only uploaded pictures in albumInfos count here; images that are shown but not
                // yet in albumInfos do not satisfy this check.
                if (CollectionUtils.isEmpty(albumInfos)){
                    ToastUtils.show(this, "您尚未选择文章图片！");
                    return;
                }
                //创作文章
                publisher.createArticle(newsId,titleEt.getText().toString(),contentEt.getText().toString(),typeId,albumInfos);
                break;
        }
    }
}
