/*
 * Shows one policy's details, fetched by the id in the launching intent, and lets the user confirm
 * having read it. initData reads the id, builds adapters over member, picture and annex lists that
 * the activity owns, and starts the details request. onPolicyDetailsLoaded refills those same
 * lists in place, then notifies or re-sets the adapters. A successful confirm triggers a fresh
 * details request, so the screen is redrawn from the server's state. The read and unread buttons
 * pass a full member list to OAAvatarListActivity, and a picture tap opens an image pager at the
 * tapped index.
 */
package com.app.dpw.oa.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.contacts.activity.ImagePagerActivity;
import com.app.dpw.oa.adapter.AnnexAdapter;
import com.app.dpw.oa.adapter.PictureAdapter;
import com.app.dpw.oa.adapter.PolicyMemberAdapter;
import com.app.dpw.oa.bean.OAAnnexBean;
import com.app.dpw.oa.bean.OAPolicyDetailsBean;
import com.app.dpw.oa.request.ItemByIdRequest;
import com.app.dpw.oa.request.PolicyDetailsRequest;
import com.app.dpw.oa.util.AnnexOpener;
import com.app.dpw.oa.util.DateUtils;
import com.app.dpw.utils.TitleBar;
import com.app.dpw.widget.UnScrollGridView;
import com.app.dpw.widget.UnScrollListView;
import com.app.library.activity.BaseActivity;
import com.app.library.utils.ToastUtils;

import java.util.ArrayList;

/**
 * 公司制度  详情  介绍
 */
public class OAPolicyDetailsActivity extends BaseActivity implements View.OnClickListener,
        AdapterView.OnItemClickListener, ItemByIdRequest.ItemByIdCallback, PolicyDetailsRequest.PolicyDetailsCallback {
    /**
     * Filled from the details bean on each load; confirmButton's colour and text also switch on
     * the bean's read flag.
     */
    private TextView titleView;
    private TextView contentView;
    private TextView agreementView;
    private TextView timeView;
    private TextView confirmButton;

    /**
     * Each recycler is paired with a FrameLayout button that opens the complete member list.
     */
    private RecyclerView readRecycler;
    private FrameLayout readButton;
    private RecyclerView unreadRecycler;
    private FrameLayout unreadButton;

    /**
     * Server id of the policy, taken from the "extra:id" extra and used for both the details
     * request and the confirm call.
     */
    private String policyId;

    private PolicyDetailsRequest detailsPresenter;
    private ItemByIdRequest confirmPresenter;
    /**
     * Owned by this activity and cleared and refilled on every details load. The member adapters
     * are built over these lists, and the button handlers pass them whole as "extra:list".
     */
    private ArrayList<OAPolicyDetailsBean.MemberBean> readMembers, unreadMembers;
    private PolicyMemberAdapter readAdapter, unreadAdapter;

    private PictureAdapter pictureAdapter;
    /**
     * Backing list for the picture grid. onItemClick also turns it into the URL array handed to
     * the image pager.
     */
    private ArrayList<String> pictureUrls;
    private UnScrollGridView pictureGrid;
    private UnScrollListView annexList;
    private AnnexAdapter annexAdapter;
    /**
     * Attachments shown in annexList; a tap opens one through AnnexOpener.
     */
    private ArrayList<OAAnnexBean> annexes;

    @Override
    protected void initContent(Bundle savedInstanceState, String beanJsonArrayName) {
        // The layout must be set before initTitleBar, because TitleBar works on views inside this
        // layout.
        setContentView(R.layout.oa_activity_policy_details);
        initTitleBar();
    }

    private void initTitleBar() {
        // The back text routes to onClick's left_tv case, which ends up in onBackPressed.
        new TitleBar(this)
                .setLeftText(R.string.back)
                .setLeftClickListener(this)
                .setTitleRes(R.string.company_system_details)
                .getTitleBar();
    }

    @Override
    protected void initViews() {

        // Runs before initData, so every view used there and in the callbacks is bound first.
        scrollView = (ScrollView) findViewById(R.id.policy_scroll);
        pictureGrid = (UnScrollGridView) findViewById(R.id.policy_grid_picture);
        annexList = (UnScrollListView) findViewById(R.id.policy_list_annex);

        titleView = (TextView) findViewById(R.id.policy_tv_title);
        contentView = (TextView) findViewById(R.id.policy_tv_content);
        agreementView = (TextView) findViewById(R.id.policy_tv_agreement);
        timeView = (TextView) findViewById(R.id.policy_tv_time);
        confirmButton = (TextView) findViewById(R.id.policy_btn_confirm);

        readRecycler = (RecyclerView) findViewById(R.id.policy_recycler_view_read);
        readButton = (FrameLayout) findViewById(R.id.policy_btn_read);
        unreadRecycler = (RecyclerView) findViewById(R.id.policy_recycler_view_unread);
        unreadButton = (FrameLayout) findViewById(R.id.policy_btn_unread);
        // All three clickable views share onClick, which switches on the view id.
        confirmButton.setOnClickListener(this);
        readButton.setOnClickListener(this);
        unreadButton.setOnClickListener(this);

    }

    @Override
    protected void initData() {
        // get policy id
        Bundle bundle = getIntent().getExtras();
        // Needs extras carrying "extra:id". getExtras() returns null when the intent has none, and
        // the next call would then throw.
        policyId = bundle.getString("extra:id");
        readMembers = new ArrayList<OAPolicyDetailsBean.MemberBean>();
        unreadMembers = new ArrayList<OAPolicyDetailsBean.MemberBean>();
        readAdapter = new PolicyMemberAdapter(this, readMembers);
        unreadAdapter = new PolicyMemberAdapter(this, unreadMembers);

        detailsPresenter = new PolicyDetailsRequest(this);
        // The request uses this activity as its callback. Results arrive in onPolicyDetailsLoaded,
        // and failures arrive in onError.
        detailsPresenter.requestPolicyDetails(policyId);
        confirmPresenter = new ItemByIdRequest(this);

        // Both layout managers take 6 as their last argument. The same 6 is the threshold in
        // onPolicyDetailsLoaded above which the "see all" buttons appear.
        OAPolicyDetailsLayoutManager readLayoutManagerDialog = new OAPolicyDetailsLayoutManager(this,this, 6);
        readRecycler.setLayoutManager(readLayoutManagerDialog);
        readAdapter = new PolicyMemberAdapter(this, readMembers);
        readRecycler.setAdapter(readAdapter);

        OAPolicyDetailsUnreadLayoutManager unreadLayoutManager = new OAPolicyDetailsUnreadLayoutManager(this,this, 6);
        unreadRecycler.setLayoutManager(unreadLayoutManager);
        unreadAdapter = new PolicyMemberAdapter(this, unreadMembers);
        unreadRecycler.setAdapter(unreadAdapter);

        pictureUrls = new ArrayList<String>();
        pictureAdapter = new PictureAdapter(this);
        pictureGrid.setAdapter(pictureAdapter);
        // The grid starts empty, and each load replaces the contents of pictureUrls.
        pictureAdapter.setItems(pictureUrls);

        annexes = new ArrayList<OAAnnexBean>();
        annexAdapter = new AnnexAdapter(this);
        annexList.setAdapter(annexAdapter);
        annexAdapter.setMode(0);
        annexAdapter.setItems(annexes);

        // One item listener serves both the annex list and the picture grid; onItemClick tells
        // them apart by comparing the AdapterView.
        annexList.setOnItemClickListener(this);
        pictureGrid.setOnItemClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // Ids are compared against the view that was clicked: left_tv comes from TitleBar, and the
        // rest are views bound in initViews.
        switch(v.getId()) {
            case R.id.left_tv:
                onBackPressed();
                break;
            // confirm policy
            case R.id.policy_btn_confirm:
                // On success onConfirmed reloads the details, so the button changes to the
                // confirmed text once the server reports the new read state.
                confirmPresenter.confirmPolicy(policyId);
                break;
            // read members
            case R.id.policy_btn_read:
                // The title and the list go to OAAvatarListActivity as "extra:title" and
                // "extra:list". The list is the current readMembers, so it holds whatever the last
                // details load delivered.
                Bundle readArgs = new Bundle();
                readArgs.putString("extra:title", getString(R.string.read_system_members));
                readArgs.putParcelableArrayList("extra:list", readMembers);
                openActivityWithBundle(OAAvatarListActivity.class, readArgs);
                break;
            // unread members
            case R.id.policy_btn_unread:
                Bundle unreadArgs = new Bundle();
                unreadArgs.putString("extra:title", getString(R.string.unread_system_members));
                unreadArgs.putParcelableArrayList("extra:list", unreadMembers);
                openActivityWithBundle(OAAvatarListActivity.class, unreadArgs);
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Every exit returns RESULT_OK, whether or not a confirm happened. This includes the title
        // bar's back text, which calls this method.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onPolicyDetailsLoaded(OAPolicyDetailsBean policyBean) {
        // Null or empty text fields show as blank. The content gets a two-space prefix as
        // indentation.
        agreementView.setText(TextUtils.isEmpty(policyBean.agreement)?"":policyBean.agreement);
        titleView.setText(TextUtils.isEmpty(policyBean.title)?"":policyBean.title);
        contentView.setText(TextUtils.isEmpty(policyBean.content)?"":("  "+policyBean.content));
        timeView.setText(DateUtils.formatSeconds(policyBean.time, "yyyy.MM.dd"));
        // set picture links
        if (policyBean.pic != null && !policyBean.pic.isEmpty() && policyBean.pic.size()>0) {
            pictureUrls.clear();
            for (String url : policyBean.pic) {
                pictureUrls.add(url);
            }
            pictureAdapter.setItems(pictureUrls);
        }
        // set file links
        if (policyBean.file != null && !policyBean.file.isEmpty() && policyBean.file.size()>0) {
            annexes.clear();
            annexes.addAll(policyBean.file);
            annexAdapter.setItems(annexes);
        }

        // set button view
        if ("0".equals(policyBean.read)) {
            confirmButton.setBackgroundResource(R.drawable.oa_btn_blue_pressed);
            confirmButton.setText(R.string.confirm);
        } else {
            confirmButton.setBackgroundResource(R.drawable.oa_btn_green_pressed);
            confirmButton.setText(R.string.confirmed);
        }
        // set read recycler view
        if (policyBean.read_members!=null && policyBean.read_members.size()>0) {
            readRecycler.setVisibility(View.VISIBLE);
            if (readMembers != null && readMembers.size() > 0) {
                readMembers.clear();
            }
            readMembers.addAll(policyBean.read_members);

            readAdapter.notifyDataSetChanged();
            if (readMembers.size()>6) {
                readButton.setVisibility(View.VISIBLE);
            } else {
                readButton.setVisibility(View.GONE);
            }
        } else {
            readRecycler.setVisibility(View.GONE);
            readButton.setVisibility(View.GONE);
        }
        // set unread recycler view
        if (policyBean.unread_members!=null && policyBean.unread_members.size()>0) {
            unreadRecycler.setVisibility(View.VISIBLE);
            unreadButton.setVisibility(View.VISIBLE);
            if (unreadMembers != null && unreadMembers.size() > 0) {
                unreadMembers.clear();
            }
            unreadMembers.addAll(policyBean.unread_members);
            unreadAdapter.notifyDataSetChanged();
            if (unreadMembers.size()>6) {
                unreadButton.setVisibility(View.VISIBLE);
            } else {
                unreadButton.setVisibility(View.GONE);
            }

        } else {
            unreadRecycler.setVisibility(View.GONE);
            unreadButton.setVisibility(View.GONE);
        }

        // The scroll task is posted to the main thread's queue, so it runs after this callback
        // returns rather than in the middle of the view updates above.
        new Handler().post(new OAPolicyDetailsScrollTask(this));
    }



    @Override
    public void onConfirmed() {
        // refresh detail view
        detailsPresenter.requestPolicyDetails(policyId);
    }

    @Override
    public void onError(String error, int code) {
        // The same handler covers failures from both the details request and the confirm request.
        ToastUtils.show(this, error);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // An annex is opened only when it has both a url and a name. AnnexOpener receives the name
        // and the url.
        if (adapterView == annexList) {
            OAAnnexBean annex = (OAAnnexBean)adapterView.getItemAtPosition(position);
            if (!TextUtils.isEmpty(annex.url) && !TextUtils.isEmpty(annex.name)) {
                AnnexOpener.getInstance(this).open(annex.name, annex.url);
            }
        }
        if (adapterView == pictureGrid) {
            if (pictureUrls!=null && pictureUrls.size()>0) {
                // The pager takes a String[] under "image_urls". The grid's position is used as
                // "image_index" because the grid's items come from pictureUrls in the same order.
                String[] urls = new String[pictureUrls.size()];
                for (int idx = 0; idx<pictureUrls.size();idx ++) {
                    urls[idx] = pictureUrls.get(idx);
                }
                Intent intent = new Intent(this, ImagePagerActivity.class);
                intent.putExtra("image_urls", urls);
                intent.putExtra("image_index", position);
                startActivity(intent);
            }
        }
    }
    /**
     * Assigned in initViews from policy_scroll. It is not private, so other classes in this
     * package can reach it.
     */
    ScrollView scrollView;
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
