/*
 * Lets the user pick an area near a location and returns the choice to the caller. The longitude
 * and latitude extras go to an AreaList request whose listener receives this activity. A tap
 * returns the chosen Area under "extra:area_item" with RESULT_OK and finishes the screen.
 */
package com.app.dpw.shop.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.app.dpw.R;
import com.app.dpw.api.AreaList;
import com.app.dpw.city.bean.Area;
import com.app.dpw.shop.adapter.AreaAdapter;
import com.app.library.activity.BaseActivity;

public class MyShopGetStreetListActivity extends BaseActivity implements
        AdapterView.OnItemClickListener
{
    ListView listView;
    AreaAdapter adapter;

    @Override
    protected void initContent(Bundle savedInstanceState, String title)
    {
        setContentView(R.layout.get_circle_list_activity);
    }

    @Override
    protected void initViews()
    {
        listView = (ListView) findViewById(R.id.list_view);
    }

    @Override
    protected void initData()
    {
        adapter = new AreaAdapter(this);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);

        // The key is spelled "extra:logitude", so callers must use that exact spelling; either
        // value is null when its extra is absent.
        String longitude = getIntent().getStringExtra(
                "extra:logitude");
        String latitude = getIntent()
                .getStringExtra("extra:latitude");
        new AreaList(new StreetListListener(this)).getArea(longitude, latitude);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id)
    {
        Area area = (Area) parent.getItemAtPosition(position);
        Intent intent = new Intent();
        intent.putExtra("extra:area_item", area);
        setResult(RESULT_OK, intent);
        finish();
    }

}
