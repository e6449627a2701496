/*
 * Lists the article categories of one news channel and lets the user pick, add, rename or delete
 * them. The channel id arrives as an extra. ArticleTypeListRequest fetches the list on start and
 * on pull-to-refresh, with NewsTypeLoadListener as its callback. Add, edit and delete each go
 * through their own request and listener class. One bottom popup serves all three edits: popupMode
 * records which one opened it, selectedPosition records the row, and the sure button reads both.
 * Tapping a row returns that type's id and name as the result and closes the screen.
 */
package com.app.dpw.shop.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.shop.adapter.ArticleTypeAdapter;
import com.app.dpw.shop.bean.ArticleType;
import com.app.dpw.shop.request.ArticleTypeAddRequest;
import com.app.dpw.shop.request.ArticleTypeDeleteRequest;
import com.app.dpw.shop.request.ArticleTypeEditRequest;
import com.app.dpw.shop.request.ArticleTypeListRequest;
import com.app.dpw.utils.FastClickGuard;
import com.app.dpw.utils.TitleBar;
import com.app.dpw.widget.BottomPopupWindow;
import com.app.library.activity.BaseActivity;
import com.app.library.utils.CollectionUtils;
import com.app.library.utils.ToastUtils;
import com.app.library.widget.pulltorefresh.PullToRefreshBase;
import com.app.library.widget.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class NewsSelectTypeActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, ArticleTypeAdapter.TypeActionListener,
        PullToRefreshBase.OnLastItemVisibleListener, PullToRefreshBase.OnRefreshListener<ListView> {

    /**
     * These fields are package-visible, so the listener classes in this package that are built
     * with this activity can reach them.
     */
    PullToRefreshListView listView;
    ArticleTypeAdapter typeAdapter;
    BottomPopupWindow typePopup;
    EditText typeNameEdit;

    /**
     * onItemClick and the popup actions index into this list, so it must line up with the rows the
     * adapter shows.
     */
    List<ArticleType> articleTypes;
    private ArticleTypeListRequest articleTypePresenter;
    private int pageIndex = 1;

    /**
     * Holds one of ANIM_ADD, ANIM_EDIT or ANIM_DELETE. It is set when the popup opens and read by
     * the sure button.
     */
    private int popupMode;
    /**
     * The row from the last onAction call. Edit, delete and the back action with a selected type
     * all read articleTypes at this index.
     */
    int selectedPosition;
    private ArticleTypeAddRequest addTypePresenter;
    private ArticleTypeEditRequest editTypePresenter;
    private ArticleTypeDeleteRequest deleteTypePresenter;
    private TextView cancelText, sureText, deleteNoticeText, popupTitleText;
    private String newsId;

    /**
     * Starts empty in initData, and no method in this class adds to it. Together with
     * hasSelectedList it decides whether the back action forwards a list.
     */
    ArrayList<String> selectedList;
    String articleTypeName;
    boolean hasSelectedList = false, hasSelectedType = false;

    @Override
    protected void initContent(Bundle savedInstanceState, String viewTag) {
        // The window pans instead of resizing when the keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.news_select_type_activity);
        TitleBar titleBar = new TitleBar(this);
        titleBar.setLeftIcon(R.drawable.nearby_back_ic)
                .setLeftClickListener(this)
                .setTitleRes(R.string.type)
                .setRightTextRes(R.string.add_type)
                .setRightClickListener(this);
        titleBar.getTitleBar();
    }

    @Override
    protected void initViews() {
        listView = (PullToRefreshListView) findViewById(R.id.type_lv);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // Every list fetch and every add uses this channel id.
        newsId = intent.getStringExtra("extra:news_id");
        articleTypeName = intent.getStringExtra("extra:article_type");
        selectedList = new ArrayList<String>();
        
        initRequests();
        initPopup();
        listView.setOnItemClickListener(this);
        typeAdapter = new ArticleTypeAdapter(this);
        typeAdapter.setListener(this);
        listView.setAdapter(typeAdapter);
        articleTypes = new ArrayList<>();
        listView.setOnLastItemVisibleListener(this);
        listView.setOnRefreshListener(this);
    }

    private void initRequests() {
        addTypePresenter = new ArticleTypeAddRequest(new NewsTypeAddListener(this));
        editTypePresenter = new ArticleTypeEditRequest(new NewsTypeCheckListener(this));
        deleteTypePresenter = new ArticleTypeDeleteRequest(new NewsTypeDeleteListener(this));
        articleTypePresenter = new ArticleTypeListRequest(new NewsTypeLoadListener(this));
        // The first page is fetched as soon as the requests exist.
        articleTypePresenter.fetchArticleTypes(newsId);
    }

    private void initPopup() {
        View view = LayoutInflater.from(this).inflate(R.layout.news_popup_article_add_type, null);
        typePopup = new BottomPopupWindow(this, view);
        cancelText = (TextView) view.findViewById(R.id.cancel);
        sureText = (TextView) view.findViewById(R.id.sure);
        deleteNoticeText = (TextView) view.findViewById(R.id.delete_notice);
        popupTitleText = (TextView) view.findViewById(R.id.type_title);
        typeNameEdit = (EditText) view.findViewById(R.id.edit_type_name);

        // Only cancel and sure get click listeners; the popup's other views are shown, hidden or
        // retitled for each mode.
        cancelText.setOnClickListener(this);
        sureText.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel:
                // Clears the typed name so that the next add starts empty.
                typePopup.dismiss();
                typeNameEdit.setText("");
                break;
            case R.id.sure:
            	// Nothing happens when FastClickGuard.isFastClick() reports a fast click.
            	if(!FastClickGuard.isFastClick()){
            		if (popupMode == NewsSelectTypeActivity.ANIM_ADD) {
                        if(typeNameEdit.getText().toString().equals("")){
                            ToastUtils.show(NewsSelectTypeActivity.this, "您尚未填写类型名称！");
                        }else{
                            // Add refuses a name that exactly equals an existing ac_name. The
                            // comparison is case-sensitive and untrimmed: with "news" present,
                            // both "News" and "news " pass.
                            for(int i = 0; i < articleTypes.size(); i++){
                                if(typeNameEdit.getText().toString().equals(articleTypes.get(i).ac_name)){
                                    ToastUtils.show(NewsSelectTypeActivity.this, "该类型已存在，请重新填写！");
                                    return;
                                }
                            }
                            addTypePresenter.addArticleType(newsId, typeNameEdit.getText().toString());
                        }

                    } else if (popupMode == NewsSelectTypeActivity.ANIM_EDIT) {
                        if(typeNameEdit.getText().toString().equals("")){
                            ToastUtils.show(NewsSelectTypeActivity.this, "您尚未填写类型名称！");
                        }else{
                            // Edit sends the id of the row chosen in onAction with the new name,
                            // and no duplicate check runs for it.
                            editTypePresenter
                                    .editArticleType(articleTypes.get(selectedPosition).ac_id, typeNameEdit.getText().toString());
                        }
                    } else if (popupMode == NewsSelectTypeActivity.ANIM_DELETE) {
                        // Delete needs no typed input and uses the id of the row chosen in
                        // onAction.
                        deleteTypePresenter.deleteArticleType(articleTypes.get(selectedPosition).ac_id);
                    }
            	}
                break;
            case R.id.left_iv:
                Bundle bundle = new Bundle();
                // On back, a non-empty selected list and a selected type each open
                // NewsCreateArticleActivity with the bundle as filled so far. This screen then
                // finishes in every case.
                if(hasSelectedList && selectedList != null && selectedList.size() != 0){
                    bundle.putStringArrayList("extra:list", selectedList);
                    openActivityWithBundle(NewsCreateArticleActivity.class, bundle);
                }
                if(hasSelectedType){
                    bundle.putString("extra:article_type", articleTypes.get(selectedPosition).ac_name);
                    openActivityWithBundle(NewsCreateArticleActivity.class, bundle);
                }
                finish();
                break;
            case R.id.right_tv:
                // The title's right text opens the popup in add mode, with the name field shown
                // and the delete notice hidden.
                popupMode = NewsSelectTypeActivity.ANIM_ADD;
                deleteNoticeText.setVisibility(View.GONE);
                typeNameEdit.setVisibility(View.VISIBLE);
                popupTitleText.setText("添加类型");
                typePopup.show(v);
                break;
            default:
                break;
        }
    }

    /**
     * The popup modes are 0 for add, 1 for edit and 2 for delete. popupMode starts at 0, so add
     * applies until something sets it.
     */
    private static final int ANIM_EDIT = 1, ANIM_ADD = 0, ANIM_DELETE = 2;

    @Override
    public void onAction(int pos, int action, View view) {
        // The row is stored even for an unknown action, which then opens no popup.
        selectedPosition = pos;
        // action: 1 编辑, 2 删除
        if (action == 1) {
            popupMode = NewsSelectTypeActivity.ANIM_EDIT;
            deleteNoticeText.setVisibility(View.GONE);
            typeNameEdit.setVisibility(View.VISIBLE);
            popupTitleText.setText("编辑类型");
            // Edit fills the field with the row's current name.
            typeNameEdit.setText(articleTypes.get(selectedPosition).ac_name);
            typePopup.show(view);
        } else if (action == 2) {
            popupMode = NewsSelectTypeActivity.ANIM_DELETE;
            popupTitleText.setText("删除");
            deleteNoticeText.setVisibility(View.VISIBLE);
            typeNameEdit.setVisibility(View.GONE);
            typePopup.show(view);
        }
    }

    @Override
    public void onLastItemVisible() {
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        // Refresh empties the list and fetches again from page 1, and the rows come back through
        // NewsTypeLoadListener.
        if (!CollectionUtils.isEmpty(articleTypes)) {
            articleTypes.clear();
        }
        pageIndex = 1;
        articleTypePresenter.fetchArticleTypes(newsId);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent();
        // List positions run one higher than articleTypes indexes, so tapping position 1 returns
        // articleTypes[0].
        intent.putExtra("extra:type_id", articleTypes.get(position - 1).ac_id);
        intent.putExtra("extra:article_type", articleTypes.get(position - 1).ac_name);
        setResult(RESULT_OK, intent);
        finish();
    }

}
