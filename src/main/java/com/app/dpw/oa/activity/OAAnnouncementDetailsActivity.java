/*
 * Shows one OA announcement. It reads the announcement id and company id from the launching intent
 * and asks AnnouncementDetailRequest for the details. When onDetailLoaded calls back, it fills the
 * title, author, body, view count, a picture grid and an attachment list. Picture URLs and
 * attachment beans are kept in activity lists that are cleared and refilled on each load and
 * handed to the two adapters. Taps read the same lists: a picture tap opens a pager over every
 * loaded URL, and an attachment tap opens the file through AnnexOpener. Leaving by the back key or
 * the left_tv click returns RESULT_OK.
 */
package com.app.dpw.oa.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.contacts.activity.ImagePagerActivity;
import com.app.dpw.oa.adapter.AnnexAdapter;
import com.app.dpw.oa.adapter.PictureAdapter;
import com.app.dpw.oa.bean.OAAnnexBean;
import com.app.dpw.oa.bean.OAAnnouncementDetailsBean;
import com.app.dpw.oa.request.AnnouncementDetailRequest;
import com.app.dpw.oa.util.AnnexOpener;
import com.app.dpw.utils.TitleBar;
import com.app.dpw.widget.UnScrollGridView;
import com.app.dpw.widget.UnScrollListView;
import com.app.library.activity.BaseActivity;
import com.app.library.utils.ToastUtils;

import java.util.ArrayList;

/**
 * OA公告-详情
 * 
 */
public class OAAnnouncementDetailsActivity extends BaseActivity implements
		View.OnClickListener, AdapterView.OnItemClickListener, AnnouncementDetailRequest.Callback {

	private TextView titleText;

	private TextView authorText;

	private TextView contentText;

	private TextView viewsText;

	private UnScrollListView annexList;

	/**
	 * Attachment beans from the latest load, given to annexAdapter after each refill.
	 */
	private ArrayList<OAAnnexBean> annexBeans;

	/**
	 * Picture URLs from the latest load; onItemClick copies this list into the pager intent, so it
	 * must match what pictureAdapter shows.
	 */
	private ArrayList<String> pictureUrls;

	private UnScrollGridView pictureGrid;

	private AnnexAdapter annexAdapter;

	private PictureAdapter pictureAdapter;

	private AnnouncementDetailRequest presenter;

	@Override
	protected void initContent(Bundle savedInstanceState, String intentAction) {
		setContentView(R.layout.oa_activity_announcement_details);
	}

	@Override
	protected void initViews() {
		titleText = (TextView) findViewById(R.id.announcement_tv_title);
		authorText = (TextView) findViewById(R.id.announcement_tv_author);
		contentText = (TextView) findViewById(R.id.announcement_tv_content);
		pictureGrid = (UnScrollGridView) findViewById(R.id.announcement_grid_picture);
		annexList = (UnScrollListView) findViewById(R.id.announcement_list_annex);
		viewsText = (TextView) findViewById(R.id.announcement_tv_number);
	}

	@Override
	protected void initData() {
		// The launching intent must carry extras; both strings go straight to the request, and a
		// missing key passes null because Bundle.getString returns null for absent keys.
		Bundle bundle = getIntent().getExtras();
		String id = bundle.getString("extra:id");
		String title = getString(R.string.announcement_details);
		annexList.setVisibility(View.VISIBLE);
		presenter = new AnnouncementDetailRequest(this);
		presenter.fetchAnnouncementDetail(id,
				bundle.getString("extra:company_id"));
		annexBeans = new ArrayList<OAAnnexBean>();
		annexAdapter = new AnnexAdapter(this);
		annexList.setAdapter(annexAdapter);
		annexAdapter.setMode(0);
		TitleBar titleBar = new TitleBar(this);
		titleBar.setLeftText(R.string.back).setLeftClickListener(this)
				.setTitle(title).getTitleBar();

		pictureUrls = new ArrayList<String>();
		pictureAdapter = new PictureAdapter(this);
		pictureGrid.setAdapter(pictureAdapter);
		pictureGrid.setOnItemClickListener(this);
		annexList.setOnItemClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.left_tv:
			// Reports RESULT_OK to the caller, the same result onBackPressed gives, so either way
			// out looks alike to the opener.
			setResult(RESULT_OK);
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	public void onDetailLoaded(OAAnnouncementDetailsBean t) {
		if (t != null) {
			// Null or empty text fields are shown as an empty string rather than left with earlier
			// text.
			titleText.setText(TextUtils.isEmpty(t.title) ? "" : t.title);
			authorText.setText(TextUtils.isEmpty(t.author) ? "" : t.author);
			contentText.setText(TextUtils.isEmpty(t.content) ? "" : t.content);
			// An empty count leaves viewsText as it was. Otherwise the count is parsed and capped
			// for display: "1500" shows 1000+, while "1000" is shown as is because the test is
			// strictly greater than 1000.
			if (!TextUtils.isEmpty(t.views)) {
				if (Integer.valueOf(t.views) > 1000) {
					viewsText.setText("阅读　1000+");
				} else {
					viewsText.setText("阅读　" + t.views);
				}
			}
			// Clearing first makes a repeated load replace the pictures instead of appending to
			// them; the attachment list below is handled the same way.
			pictureUrls.clear();
			for (String url : t.pic) {
				pictureUrls.add(url);
			}
			pictureAdapter.setItems(pictureUrls);
			annexBeans.clear();
			annexBeans.addAll(t.file);
			annexAdapter.setItems(annexBeans);
		}
	}

	@Override
	public void onBackPressed() {
		// Replaces the default back handling so the caller receives RESULT_OK here too.
		setResult(RESULT_OK);
		finish();
	}

	@Override
	public void onError(String message, int statusCode) {
		// Concatenating with "" turns a null message into the text "null" instead of passing null
		// on.
		ToastUtils.show(this, "" + message);
	}

	@Override
	protected void onPause() {
		super.onPause();
	}


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Both the grid and the list share this listener, so the parent is compared to tell which
        // one was tapped.
        if (parent == annexList) {
            OAAnnexBean bean = (OAAnnexBean) parent.getItemAtPosition(position);
            // An attachment missing either its name or its URL is ignored.
            if (!TextUtils.isEmpty(bean.url) && !TextUtils.isEmpty(bean.name)) {
                AnnexOpener.getInstance(this).open(bean.name, bean.url);//打开附件
            }
        }
        if (parent == pictureGrid) {
            // The pager gets every URL plus the tapped position; for example, tapping the second
            // of three pictures sends all three URLs and index 1.
            String[] images = pictureUrls.toArray(new String[pictureUrls.size()]);
            Intent intent = new Intent(this, ImagePagerActivity.class);
            intent.putExtra("image_urls", images);
            intent.putExtra("image_index", position);
            startActivity(intent);
        }
    }


}
