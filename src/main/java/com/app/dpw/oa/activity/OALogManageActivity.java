/*
 * Shows a grid of log-management entries and opens the log query screen for the one tapped. Each
 * cell pairs an icon from a fixed array with a title from a string array resource at the same
 * position. The tapped position is sent as the "extra:status" int, which the query screen uses to
 * pick its daily, weekly or monthly mode. The back button in the title bar closes the screen.
 */
package com.app.dpw.oa.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.utils.TitleBar;
import com.app.library.activity.BaseActivity;

/**
 * 功能:日志管理
 */
public class OALogManageActivity extends BaseActivity implements View.OnClickListener,
        AdapterView.OnItemClickListener {

    private GridView gridView;

    /**
     * Read by grid position together with titles. getView reads icons[position] for every position
     * below titles.length, so the title array resource must not hold more than these three
     * entries.
     */
    private int[] icons = new int[] {
            R.drawable.oa_icon_daily, R.drawable.oa_icon_weekly, R.drawable.oa_icon_monthly
    };

    private String[] titles;

    @Override
    protected void initContent(Bundle savedInstanceState, String title) {
        setContentView(R.layout.oa_activity_log_mamage);
        new TitleBar(this)
                .setLeftText(R.string.back)
                .setLeftClickListener(this)
                .setTitleRes(R.string.log_management)
                .setLeftClickListener(this)
                .getTitleBar();
    }

    @Override
    protected void initViews() {
        gridView = (GridView) findViewById(R.id.log_grid);
        gridView.setOnItemClickListener(this);
    }

    @Override
    protected void initData() {
        // titles must be loaded before the adapter is attached, because getCount reads
        // titles.length.
        titles = getResources().getStringArray(R.array.oa_log_manage);
        LogManageAdapter adapter = new LogManageAdapter();
        gridView.setAdapter(adapter);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_tv:
                finish();
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Bundle bundle = new Bundle();
        // Positions 0, 1 and 2 become the daily, weekly and monthly query modes that
        // OALogQueryActivity switches on.
        bundle.putInt("extra:status", position);
        openActivityWithBundle(OALogQueryActivity.class, bundle);
    }

    private class LogManageAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public Object getItem(int position) {
            // getItem and getItemId return placeholders. The click handler here uses only the
            // position, so neither is read in this class.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0L;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // View-holder reuse: a recycled cell keeps its holder in its tag, so the findViewById
            // lookups run only when a cell is first inflated.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.oa_item_log_manage, null);
                holder.icon = (ImageView) convertView.findViewById(R.id.item_image);
                holder.title = (TextView) convertView.findViewById(R.id.item_text);
                convertView.setTag(holder);
            }else{
                holder = (ViewHolder) convertView.getTag();
            }
            holder.icon.setImageResource(icons[position]);
            holder.title.setText(titles[position]);
            return convertView;
        }

        private class ViewHolder{
            private ImageView icon;
            private TextView title;
        }
    }
}
