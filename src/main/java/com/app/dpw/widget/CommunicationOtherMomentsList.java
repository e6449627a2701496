/*
 * A pull-to-refresh list whose header shows another member's, or the current user's, profile with
 * cover, avatar, name and shop panel. Constructors inflate circle_header as a header of the inner
 * ListView and wire its click targets to this view. bindMember fills the header from a Member plus
 * a friend flag, and both are kept for onClick. Cover taps go to the listener from
 * setOnClickHeadView. Avatar taps open a friend or stranger detail screen depending on the flag,
 * and shop taps pick a screen by work_type. The edit icon is shown only on the current user's own
 * header.
 */
package com.app.dpw.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.contacts.activity.CommunicationCreditActivity;
import com.app.contacts.activity.CommunicationEditShopActivity;
import com.app.contacts.activity.CommunicationFansActivity;
import com.app.contacts.activity.RongPersonDetailActivity;
import com.app.contacts.activity.RongStrangerPersonDetailActivity;
import com.app.dpw.bean.Member;
import com.app.dpw.bean.Moments;
import com.app.dpw.oa.activity.OAHomeActivity;
import com.app.dpw.session.ConfigPrefs;
import com.app.dpw.shop.activity.MyShopIndexActivity;
import com.app.dpw.shop.activity.NewsIndexActivity;
import com.app.dpw.shop.bean.MyShopsBean;
import com.app.library.utils.ImageLoader;
import com.app.library.utils.ToastUtils;
import com.app.library.widget.pulltorefresh.PullToRefreshListView;

import java.util.List;

/*
 *动态列表
 * 
 */
public class CommunicationOtherMomentsList extends PullToRefreshListView
		implements View.OnClickListener {

	private ImageView coverImage;
	private ImageView headImage;
	private TextView nameText;
	private TextView shopNameText;
	private ImageView storeImage;
	private TextView creditText;
	private TextView fansText;
	private ImageView editImage;

	private Member member;
	private Context context;
	/**
	 * Set by bindMember; decides which detail screen an avatar tap opens.
	 */
	private boolean isFriend = false;
	private TextView tipsText;

	public void setOnClickHeadView(OtherMomentsHeadClickListener c) {
		headClickListener = c;
	}

	/**
	 * Receives cover taps and must be set before the cover can be tapped on the current user's own
	 * header.
	 */
	private OtherMomentsHeadClickListener headClickListener;

	public interface OtherMomentsHeadClickListener {
		void onCoverClick();
	}

	View headerView;

	public void bindMoments(List<Moments> moments) {

	}

	public CommunicationOtherMomentsList(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initHeader(context);
	}

	public CommunicationOtherMomentsList(Context context) {
		super(context);
		this.context = context;
		initHeader(context);
	}

	public CommunicationOtherMomentsList(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs);
		this.context = context;
		initHeader(context);
	}

	private void initHeader(Context context) {
		headerView = LayoutInflater.from(context).inflate(
				R.layout.circle_header, null);
		getRefreshableView().addHeaderView(headerView);

		headImage = (ImageView) headerView.findViewById(R.id.head_image);
		editImage = (ImageView) headerView.findViewById(R.id.edit_iv);
		headImage.setOnClickListener(this);
		coverImage = (ImageView) headerView.findViewById(R.id.imageView1);
		storeImage = (ImageView) headerView.findViewById(R.id.store_iv);
		shopNameText = (TextView) headerView.findViewById(R.id.shop_name_tv);
		tipsText = (TextView) headerView.findViewById(R.id.tips_tv);
		creditText = (TextView) headerView.findViewById(R.id.credit_tv);
		fansText = (TextView) headerView.findViewById(R.id.fan_amount);
		nameText = (TextView) headerView.findViewById(R.id.name_tv);
		// The cover's click listener is removed again by bindMember for members other than the
		// current user.
		headerView.findViewById(R.id.imageView1).setOnClickListener(this);
		headerView.findViewById(R.id.fans_rela).setOnClickListener(this);
		creditText.setOnClickListener(this);
		storeImage.setOnClickListener(this);

		headerView.getViewTreeObserver().addOnPreDrawListener(
				new OtherMomentsPreDrawListener(this));

		getRefreshableView().setSelector(new ColorDrawable(
				Color.WHITE));
		getRefreshableView().setItemsCanFocus(true);

	}

	public void setAdapter(ArrayAdapter<Moments> adapter) {
		super.setAdapter(adapter);
	}

	public void setHeadBg(Bitmap bitmap) {
		coverImage.setImageBitmap(bitmap);
	}

	/**
	 * m is dereferenced immediately, so it must not be null. is becomes the friend flag.
	 */
	public void bindMember(Context context, Member m, boolean is) {

		member = m;
		isFriend = is;

		ImageLoader imageLoader = new ImageLoader(context);
		imageLoader.displayImage(m.avatar, headImage);

		// Here any non-empty cover is shown, whoever owns it, and the tip is hidden.
		if (TextUtils.isEmpty(m.moment_cover)) {
			tipsText.setVisibility(View.VISIBLE);
			coverImage.setVisibility(View.GONE);
		} else {

			tipsText.setVisibility(View.INVISIBLE);
			coverImage.setVisibility(View.VISIBLE);

			imageLoader.display(m.moment_cover, coverImage, null, false,
					true);
		}
		nameText.setText(m.nickname);

		// Parsing, store and news handling match the moments list, but there is no case 0. Values
		// other than 1 to 3 leave the previous name and logo.
		if (m != null&&!TextUtils.isEmpty(m.work_in_moments)&&m.work_in_moments
				.equals("1")) {
			this.findViewById(R.id.shop_layout).setVisibility(View.VISIBLE);
			if (m.work_type!=null)
			switch (Integer.valueOf(m.work_type)) {
			case 1:
			case 2:
				
				if (m.store != null) {
					shopNameText.setText(m.store.store_name);
					imageLoader.display(m.store.logo, storeImage, null,
							false, true);
				}
				break;
			case 3:
				if (m.news != null) {
					shopNameText.setText(m.news.news_name);
					imageLoader.display(m.news.logo, storeImage, null,
							false, true);
				}
				break;
			}
		} else {
			this.findViewById(R.id.shop_layout).setVisibility(View.VISIBLE);
			storeImage.setImageResource(R.drawable.icon_exppicture);
			shopNameText.setText("未开启");
		}
		// Other members get no edit icon and an unclickable cover. The current user gets the edit
		// icon wired to onClick.
		if (!m.member_id.equals(ConfigPrefs.getInstance().getUserId())) {
			editImage.setVisibility(View.GONE);
			headerView.findViewById(R.id.imageView1).setOnClickListener(null);
		} else {
			editImage.setVisibility(View.VISIBLE);
			editImage.setOnClickListener(this);
		}

	}

	@Override
	public void onClick(View v) {

		// Collects the intent for each branch; the store_iv branch starts it only if a case
		// produced one.
		Intent i = null;
		switch (v.getId()) {
		case R.id.edit_iv:
			i = new Intent(context, CommunicationEditShopActivity.class);
			// Passes the member's current work_in_moments so the edit screen starts from whether
			// the shop is shown.
			i.putExtra("extra:moments_show_store",member.work_in_moments);
			context.startActivity(i);
			break;
		case R.id.imageView1:
			headClickListener.onCoverClick();
			break;
		case R.id.fans_rela:
			Intent fansIntent = new Intent(context,
					CommunicationFansActivity.class);
			context.startActivity(fansIntent);
			break;
		case R.id.head_image:
			// Requires bindMember to have run, since member.member_id is read without a check.
			if (isFriend) {
				i = new Intent(context, RongPersonDetailActivity.class);
			} else {
				i = new Intent(context, RongStrangerPersonDetailActivity.class);
			}
			i.putExtra("extra:member_id", member.member_id);
			context.startActivity(i);
			break;

		case R.id.store_iv:
			if (member!=null&&!"0".equals(member.work_in_moments)) {
				// One bean is shared by all cases and attached as shop_item once an intent exists.
				MyShopsBean b = new MyShopsBean();
				if (member.work_type!=null)
				switch (Integer.valueOf(member.work_type)) {

				// Only the store id is copied, and the shop index screen opens with jump type 1.
				case 1:
					if (member.store == null) break;
					b.store_id = member.store.store_id;
					i = new Intent(context, MyShopIndexActivity.class);
					i.putExtra("extra:jump_to_home_shop_type",
							1);
					break;
				case 2:
					if (member.store == null) break;
					b.store_id = member.store.store_id;
					b.name = member.store.store_name;
					b.company_id = member.store.company_id;
					if (TextUtils.isEmpty(b.store_id)
							|| TextUtils.isEmpty(b.name)) {
						ToastUtils.show(context, "无法获取该公司信息");
					} else {
						// The bean goes out twice: as complain_data here and as shop_item below.
						i = new Intent(context, OAHomeActivity.class);
						i.putExtra("extra:complain_data",
								b);
					}
					break;
				case 3:
					if (member.news == null) break;
					// The news id goes into the bean's id, which reaches the news screen only
					// through shop_item.
					b.id = member.news.news_id;
					i = new Intent(context, NewsIndexActivity.class);
					break;
				}
				// Null for work_type values outside 1 to 3, for a null work_type, for a missing store
				// or news, and for a case 2 that failed its check.
				if (i != null) {
					i.putExtra("extra:shop_item", b);
					context.startActivity(i);
				}
			}
			break;

		case R.id.credit_tv:
			// Opens the credit screen with no extras.
			Intent creditIntent = new Intent(context,
					CommunicationCreditActivity.class);
			context.startActivity(creditIntent);
			break;
		default:
			break;
		}
	}
}
