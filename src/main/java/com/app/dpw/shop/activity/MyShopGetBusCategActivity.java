/*
 * Lets the user pick a business category from a list and returns the choice to the caller.
 * initData binds an empty adapter to the list and starts the category request, whose listener
 * receives this activity. A tap puts the chosen item in the result under "extra:bussinessItem"
 * with RESULT_OK and closes the screen.
 */
package com.app.dpw.shop.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.shop.adapter.BusinessTypeAdapter;
import com.app.dpw.shop.bean.BussinessType;
import com.app.dpw.shop.request.BusinessTypeApi;
import com.app.library.activity.BaseActivity;

public class MyShopGetBusCategActivity extends BaseActivity implements
        AdapterView.OnItemClickListener
{
    ListView listView;
    BusinessTypeAdapter adapter;
    private TextView titleView;

    @Override
    protected void initContent(Bundle savedInstanceState, String title)
    {
        setContentView(R.layout.get_circle_list_activity);
    }

    @Override
    protected void initViews()
    {
        listView = (ListView) findViewById(R.id.list_view);
        titleView = (TextView) findViewById(R.id.title_tv);
        titleView.setText("经营类别");
    }

    @Override
    protected void initData()
    {
        adapter = new BusinessTypeAdapter(this);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        new BusinessTypeApi(new BusinessCategoryListListener(this)).getClient();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id)
    {
        // The cast requires the adapter's items to be BussinessType instances.
        BussinessType bTypeBean = (BussinessType) parent
                .getItemAtPosition(position);
        Intent intent = new Intent();
        intent.putExtra("extra:bussinessItem", bTypeBean);
        setResult(RESULT_OK, intent);
        finish();
    }

}
