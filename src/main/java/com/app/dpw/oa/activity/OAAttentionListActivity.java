/*
 * Shows the people who may view a log in a grid that does not scroll, followed by two fixed tiles
 * for adding and deleting. The starting list arrives in "extra:log_add_people_list" and is
 * filtered to beans with a positive id. That same list object is shared with the adapter, so later
 * edits only need notifyDataSetChanged. A RESULT_OK reply for request code 0x114 replaces the list
 * with the beans sent back under "extra_oa_attention_change_people". Both the system back key and
 * the title's back button report RESULT_OK with no data.
 */
package com.app.dpw.oa.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.oa.bean.OALogIndexBean;
import com.app.dpw.oa.util.ImageLoaderUtils;
import com.app.dpw.utils.TitleBar;
import com.app.dpw.widget.UnScrollGridView;
import com.app.library.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class OAAttentionListActivity extends BaseActivity implements View.OnClickListener {

    private UnScrollGridView gridView;
    private AttentionPeopleAdapter adapter;  //全部人员 GridView
    ArrayList<OALogIndexBean> people = new ArrayList<OALogIndexBean>();
    boolean isMember;

    @Override
    protected void initContent(Bundle savedInstanceState, String namespace) {
        setContentView(R.layout.oa_attention_list_activity);
    }

    @Override
    protected void initViews() {
        gridView = (UnScrollGridView) findViewById(R.id.gridview);
    }

    @Override
    protected void initData() {
        TitleBar titleBar = new TitleBar(OAAttentionListActivity.this);
        titleBar.setLeftText(R.string.back).setLeftClickListener(this).setTitle("添加查看人").getTitleBar();

        Intent intent = getIntent();
        people = intent.getParcelableArrayListExtra("extra:log_add_people_list");
        if (people != null && people.size() > 0) {

            // Beans with id <= 0 are dropped, e.g. ids [3, 0, -1] leave only 3. The list is
            // refilled in place, so people keeps pointing to the same list object.
            ArrayList<OALogIndexBean> temppeople = new ArrayList<OALogIndexBean>();
            for (OALogIndexBean bean : people) {

                if (bean.id > 0) {
                    temppeople.add(bean);
                }
            }

            if (temppeople != null && temppeople.size() > 0) {
                people.clear();
                people.addAll(temppeople);
            } else {
                people.clear();
            }
        }

        isMember = intent.getBooleanExtra("extra:is_member", false);

        // When the extra is absent people is null, so a new list is created. The adapter therefore
        // always receives a list and shows at least the two tiles.
        if (people == null || people.size() <= 0) {
            people = new ArrayList<OALogIndexBean>();
        }
        adapter = new AttentionPeopleAdapter(OAAttentionListActivity.this, people);
        gridView.setAdapter(adapter);

    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored, and the grid stays unchanged.
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    case 0x114:

                        // The list is cleared in place, which keeps the adapter's reference valid.
                        // An empty or missing reply leaves only the add and delete tiles.
                        if (people != null && people.size() > 0) {
                            people.clear();
                        }
                        ArrayList<OALogIndexBean> selectedPeople = new ArrayList<OALogIndexBean>();
                        selectedPeople = data.getParcelableArrayListExtra("extra_oa_attention_change_people");
                        if (selectedPeople != null && selectedPeople.size() > 0) {
                            people.addAll(selectedPeople);
                            adapter.notifyDataSetChanged();
                        } else {
                            adapter.notifyDataSetChanged();
                        }
                        break;
                    default:
                        break;
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // The result carries no intent. The caller only learns that the screen closed with
        // RESULT_OK.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_tv:
                onBackPressed();
                break;
            default:
                break;
        }
    }

    class AttentionPeopleAdapter extends BaseAdapter {

        private List<OALogIndexBean> people;
        Context context;
        /** the screen the add and delete tiles act on */
        final OAAttentionListActivity activity = OAAttentionListActivity.this;

        public AttentionPeopleAdapter(Context context, List<OALogIndexBean> people) {
            // The adapter keeps the caller's list rather than a copy, so changes the activity
            // makes to people show up here after notifyDataSetChanged.
            this.people = people;
            this.context = context;

        }

        @Override
        public int getCount() {
            // 末尾两格是添加和删除按钮
            if (people != null) {
                // With 3 people the count is 5: positions 0–2 are avatars, 3 is the add tile and 4
                // is the delete tile.
                return people.size() + 2;
            } else {
                return 2;
            }
        }

        @Override
        public Object getItem(int i) {
            // Callers must pass an avatar position. The two tile positions lie past the end of the
            // list.
            return people.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {


            // Each call inflates a fresh cell, so no click listener or image carries over from an
            // earlier position.
            View convertView = LayoutInflater.from(context).inflate(R.layout.item_oa_attention_people, null);
            ImageView imageView = (ImageView) convertView.findViewById(R.id.iv_avatar);
            TextView textView = (TextView) convertView.findViewById(R.id.tv_username);
            ImageView delete = (ImageView) convertView.findViewById(R.id.badge_delete);
            // The tiles are chosen by position counted from the end, so they stay last whatever
            // the list size.
            if (i == getCount() - 1) {
                //删除按钮
                textView.setText("");
                delete.setVisibility(View.GONE);
                imageView.setImageBitmap(null);
                imageView.setImageResource(R.drawable.icon_btn_deleteperson);
                convertView.setVisibility(View.VISIBLE);
                imageView.setOnClickListener(new AttentionListDeleteClickListener(this));
            } else if (i == getCount() - 2) {
                //添加按钮
                textView.setText("");
                delete.setVisibility(View.GONE);
                imageView.setImageBitmap(null);
                imageView.setImageResource(R.drawable.jy_drltsz_btn_addperson);
                convertView.setVisibility(View.VISIBLE);
                imageView.setOnClickListener(new AttentionListAddPeopleClickListener(this));
            } else {
                //成员头像
                OALogIndexBean per = people.get(i);
                String userName = per.member_name;
                String memberId = String.valueOf(per.member_id);
                String imageURL = per.avatar;
                textView.setText(userName);
                // The old bitmap is cleared before ImageLoaderUtils fills the view from the avatar
                // URL.
                imageView.setImageBitmap(null);
                ImageLoaderUtils.displayImage(imageURL, imageView);

                // INVISIBLE keeps the badge's space in the layout for avatars, while the tiles use
                // GONE.
                convertView.findViewById(R.id.badge_delete).setVisibility(View.INVISIBLE);
                imageView.setOnClickListener(new AttentionListPersonClickListener(this, per));
            }

            return convertView;
        }


    }

}
