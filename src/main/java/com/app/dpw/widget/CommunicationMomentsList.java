/*
 * A pull-to-refresh list whose header shows a member's profile: avatar, cover image or tip text,
 * nickname and a shop panel. Each constructor inflates circle_header into the inner ListView as a
 * header and wires its click targets to this view. bindMember fills the header from a Member and
 * keeps that Member for onClick, which uses its work_type, store and news to pick the screen to
 * open. A MomentsPreDrawListener is attached to the header's view tree. Taps on the head area are
 * forwarded to the listener set through setOnClickHeadView.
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
import com.app.contacts.activity.CommunicationFansActivity;
import com.app.contacts.activity.CommunicationOtherMomentsActivity;
import com.app.contacts.activity.RongPersonDetailActivity;
import com.app.dpw.bean.Member;
import com.app.dpw.bean.Moments;
import com.app.dpw.city.activity.CityCompanyDetailActivity;
import com.app.dpw.city.activity.CityNewsDeskDetailActivity;
import com.app.dpw.city.activity.CityShopDetailActivity;
import com.app.dpw.city.bean.StoreInfo;
import com.app.dpw.session.ConfigPrefs;
import com.app.dpw.shop.bean.MyShopsBean;
import com.app.dpw.widget.moments.ImgScrollView;
import com.app.dpw.widget.moments.RoundCornerImageView;
import com.app.library.utils.ImageLoader;
import com.app.library.utils.ToastUtils;
import com.app.library.widget.pulltorefresh.PullToRefreshListView;

import java.util.List;

/*
 *动态列表
 * 
 */
public class CommunicationMomentsList extends PullToRefreshListView implements
        View.OnClickListener {

    /**
     * Looked up on this list view itself rather than on headerView.
     */
    private ImgScrollView scrollView;

    private ImageView coverImage;
    private RoundCornerImageView headImage;
    private TextView tipsText;
    private TextView nameText;
    private TextView shopNameText;
    private ImageView storeImage;
    private TextView creditText;
    private TextView fansText;
    private ImageView progressImage;

    /**
     * Null until bindMember runs; onClick reads it to choose screens and extras.
     */
    private Member member;
    /**
     * The constructor's context, used to start every activity and show toasts from onClick.
     */
    private Context context;

    public void setOnClickHeadView(MomentsHeadClickListener c) {
        headClickListener = c;
    }

    /**
     * Receives head_rela taps and must be set before that area can be tapped.
     */
    private MomentsHeadClickListener headClickListener;

    public interface MomentsHeadClickListener {
        void onClickHeadView();
    }

    View headerView;

    public void bindMoments(List<Moments> moments) {

    }

    public CommunicationMomentsList(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initHeader(context);
    }

    public CommunicationMomentsList(Context context) {
        super(context);
        this.context = context;
        initHeader(context);
    }

    public CommunicationMomentsList(Context context, AttributeSet attrs,
            int defStyle) {
        super(context, attrs);
        this.context = context;
        initHeader(context);
    }

    private void initHeader(Context context) {
        headerView = LayoutInflater.from(context).inflate(
                R.layout.circle_header, null);
        // Added to the inner ListView, so the header scrolls with the rows and the list's adapter
        // is wrapped in a HeaderViewListAdapter.
        getRefreshableView().addHeaderView(headerView);

        scrollView = (ImgScrollView) findViewById(R.id.scrollView1);
        headImage = (RoundCornerImageView) headerView
                .findViewById(R.id.head_image);
        headImage.setOnClickListener(this);
        coverImage = (ImageView) headerView.findViewById(R.id.imageView1);
        storeImage = (ImageView) headerView.findViewById(R.id.store_iv);
        progressImage = (ImageView) headerView.findViewById(R.id.circleprogress);
        shopNameText = (TextView) headerView.findViewById(R.id.shop_name_tv);
        creditText = (TextView) headerView.findViewById(R.id.credit_tv);
        fansText = (TextView) headerView.findViewById(R.id.fan_amount);
        nameText = (TextView) headerView.findViewById(R.id.name_tv);
        tipsText = (TextView) headerView.findViewById(R.id.tips_tv);
        headerView.findViewById(R.id.head_rela).setOnClickListener(this);
        headerView.findViewById(R.id.fans_rela).setOnClickListener(this);
        creditText.setOnClickListener(this);
        storeImage.setOnClickListener(this);

        // The listener is given this list and runs before each draw of the header.
        headerView.getViewTreeObserver().addOnPreDrawListener(
                new MomentsPreDrawListener(this));

        getRefreshableView().setSelector(new ColorDrawable(
                Color.WHITE));
        // Lets focusable children inside rows take focus and clicks.
        getRefreshableView().setItemsCanFocus(true);

    }

    public void setAdapter(ArrayAdapter<Moments> adapter) {
        super.setAdapter(adapter);
    }

    public void setHeadBg(Bitmap bitmap) {
        coverImage.setImageBitmap(bitmap);
    }

    /**
     * m is dereferenced before any null check, so it must not be null. A new ImageLoader is made
     * on each call, and the avatar is always loaded.
     */
    public void bindMember(Context context, Member m) {
        member = m;
        ImageLoader imageLoader = new ImageLoader(context);

        imageLoader.display(m.avatar, headImage, null, false, true);

        if (TextUtils.isEmpty(m.moment_cover)) {
            tipsText.setVisibility(View.VISIBLE);
            coverImage.setVisibility(View.GONE);
        } else {
            // For the current user's own header, the tip stays visible and the cover stays hidden
            // even when a cover is set. The cover is still loaded into the hidden view.
            if (m.member_id.equals(ConfigPrefs.getInstance().getUserId())) {
                tipsText.setVisibility(View.VISIBLE);
                coverImage.setVisibility(View.GONE);
            } else {
                tipsText.setVisibility(View.INVISIBLE);
                coverImage.setVisibility(View.VISIBLE);
            }

            imageLoader.display(m.moment_cover, coverImage, null, false,
                    true);
        }

        nameText.setText(m.nickname);
        
		// The shop panel is made visible in both branches. Only work_in_moments "1" fills it from
		// store or news. A non-numeric work_type throws NumberFormatException. Types 1 and 2 read
		// store, 3 reads news, and 0 shows the not-enabled text. Any other value leaves the
		// previous name and logo in place.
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

				case 0:
					shopNameText.setText("未开启");
					break;
				}
		} else {
			// Any work_in_moments other than "1", including null or empty, shows the placeholder
			// icon and the not-enabled text.
			this.findViewById(R.id.shop_layout).setVisibility(View.VISIBLE);
			storeImage.setImageResource(R.drawable.icon_exppicture);
			shopNameText.setText("未开启");
		}

        // For other members, the head area's click listener is removed, so it no longer forwards
        // to headClickListener. A later bind for the current user does not restore it.
        if (m.member_id.equals(ConfigPrefs.getInstance().getUserId())) {
        }else {
            headerView.findViewById(R.id.head_rela)
            .setOnClickListener(null);
        }


    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
        case R.id.head_rela:
            // headClickListener is null until setOnClickHeadView is called.
            headClickListener.onClickHeadView();
            break;
		case R.id.store_iv:
			// Any work_in_moments other than "0", null included, gets through. Cases 1, 2 and 4
			// do nothing when member.store is null, and case 3 when member.news is null.
			if (member!=null&&!"0".equals(member.work_in_moments)) {
				// A non-numeric work_type throws NumberFormatException here.
				if (member.work_type!=null)
				switch (Integer.valueOf(member.work_type)) {
				// The company screen needs both a store id and a name; otherwise a toast reports
				// that the company info can't be fetched.
				case 2:
					if (member.store == null) break;
					MyShopsBean b = new MyShopsBean();
					b.store_id = member.store.store_id;
					b.company_id = member.store.company_id;
					b.name = member.store.store_name;
					if (TextUtils.isEmpty(b.store_id)
							|| TextUtils.isEmpty(b.name)) {
						ToastUtils.show(context, "无法获取该公司信息");
					} else {
						Intent i = new Intent(context,
								CityCompanyDetailActivity.class);
						i.putExtra("extra:shop_item", b);
						context.startActivity(i);
					}
					break;
				// Only the news id is passed to the news desk screen.
				case 3:
					if (member.news == null) break;
					Intent intent = new Intent(context,
							CityNewsDeskDetailActivity.class);
					intent.putExtra("extra:news_id",
							member.news.news_id);
					context.startActivity(intent);
					break;
				// Uses the same checks as case 2 and the same company screen, plus jump type 3;
				// the toast names the group instead.
				case 4:
					if (member.store == null) break;
					MyShopsBean company = new MyShopsBean();
					company.store_id = member.store.store_id;
					company.company_id = member.store.company_id;
					company.name = member.store.store_name;
					if (TextUtils.isEmpty(company.store_id)
							|| TextUtils.isEmpty(company.name)) {
						ToastUtils.show(context, "无法获取该社团信息");
					} else {
						Intent i = new Intent(context,
								CityCompanyDetailActivity.class);
						i.putExtra("extra:shop_item", company);
						i.putExtra(
								"extra:jump_to_home_shop_type",
								3);
						context.startActivity(i);
					}
					break;
				// Builds a StoreInfo with name and id and opens the shop screen as type 1, without
				// checking that those are non-empty.
				case 1:
					if (member.store == null) break;
					StoreInfo storeInfo = new StoreInfo();
					storeInfo.store_name = member.store.store_name;
					storeInfo.store_id = member.store.store_id;
					Intent in = new Intent(context, CityShopDetailActivity.class);
					in.putExtra("extra:shop_type", 1);
					in.putExtra("extra:shop_item", storeInfo);
					context.startActivity(in);
					break;
				}
			}
			break;
        // Opens the fans screen with no extras, whoever the header belongs to.
        case R.id.fans_rela:
            Intent fansIntent = new Intent(context,
                    CommunicationFansActivity.class);
            context.startActivity(fansIntent);
            break;
        // Does nothing until a member with a non-empty id is bound. The current user goes to the
        // moments screen with their own id, nickname and is_friend true. Anyone else goes to the
        // person detail screen.
        case R.id.head_image:
            if (member != null && !TextUtils.isEmpty(member.member_id)) {
                if (member.member_id.equals(ConfigPrefs.getInstance()
                        .getUserId())) {
                    Intent intent = new Intent(context,
                            CommunicationOtherMomentsActivity.class);
                    intent.putExtra("extra:member_id", ConfigPrefs
                            .getInstance().getUserId());
                    intent.putExtra("extra:member_name", ConfigPrefs
                            .getInstance().getUserInfo().nickname);
                    intent.putExtra("extra:is_friend", true);
                    context.startActivity(intent);
                } else {
                    Intent detailIntent = new Intent(context,
                            RongPersonDetailActivity.class);
                    detailIntent.putExtra("extra:member_id", member.member_id);
                    context.startActivity(detailIntent);
                }
            }
            break;
        // Opens the credit screen with no extras.
        case R.id.credit_tv:
            Intent creditIntent = new Intent(context,
                    CommunicationCreditActivity.class);
            context.startActivity(creditIntent);
            break;

        default:
            break;
        }

    }
}
