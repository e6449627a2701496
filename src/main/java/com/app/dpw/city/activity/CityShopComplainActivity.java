/*
 * Lets the user pick one complaint type from the string array R.array.rong_compalin_array and then
 * moves on to the reason screen. Each array entry becomes a Compalin whose id is its index as a
 * string, and the first entry starts out checked. Tapping a row checks only that row and sets
 * complainType to the index plus one. Next writes that type into the ComplainBean that came with
 * the intent and forwards the bean to CityShopComplainReasonActivity.
 */
package com.app.dpw.city.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.app.dpw.R;
import com.app.dpw.adapter.ComplainAdapter;
import com.app.dpw.bean.Compalin;
import com.app.dpw.city.bean.ComplainBean;
import com.app.library.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Shop complain activity.
 */
public class CityShopComplainActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    private ListView listView;
    private ComplainAdapter adapter;
    private List<Compalin> complainList;
    private Compalin selectedComplain;
    private ComplainBean complainData;
    /**
     * The default of "1" matches the first row, which is pre-checked, so pressing Next without
     * tapping any row sends type "1".
     */
    private String complainType = "1";

    @Override
    protected void initContent(Bundle savedInstanceState, String tag) {
        setContentView(R.layout.rong_person_setting_complain_activity);
    }

    @Override
    protected void initViews() {
        listView = (ListView) findViewById(R.id.list_view);
        listView.setOnItemClickListener(this);
        findViewById(R.id.next_tv).setOnClickListener(this);
    }

    @Override
    protected void initData() {
        complainData = getIntent().getParcelableExtra("extra:complain_data");

        adapter = new ComplainAdapter(this);
        listView.setAdapter(adapter);

        complainList = new ArrayList<>();
        for (int i = 0; i < getResources().getStringArray(R.array.rong_compalin_array).length; i++) {
            Compalin compalin = new Compalin();
            compalin.name = getResources().getStringArray(R.array.rong_compalin_array)[i];
            // The id equals the row index, and checkComplain relies on this by comparing ids with
            // list positions.
            compalin.id = "" + i;
            if (i == 0) {
                compalin.check = 1;
            } else {
                compalin.check = 0;
            }

            complainList.add(compalin);

        }

        adapter.setItems(complainList);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        selectedComplain = (Compalin) parent.getItemAtPosition(position);
        checkComplain(selectedComplain);
        // Example: tapping the third row (id "2") sets complainType to "3".
        complainType = (Integer.valueOf(selectedComplain.id) + 1) + "";
    }

    private void checkComplain(Compalin compalin) {
        for (int i = 0; i < complainList.size(); i++) {
            // Exactly one entry ends up with check 1, namely the one whose id string equals its
            // index.
            if (compalin.id.equals(i + "")) {
                complainList.get(i).check = 1;
            } else {
                complainList.get(i).check = 0;
            }
        }
        adapter.setItems(complainList);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.next_tv:
                // Requires the "extra:complain_data" extra set when this screen started; the
                // chosen type is written into that same bean before it is forwarded.
                complainData.type = complainType;

                Bundle bundle = new Bundle();
                bundle.putParcelable("extra:complain_data", complainData);
                openActivityWithBundle(CityShopComplainReasonActivity.class, bundle);
                finish();
                break;

            default:
                break;
        }
    }
}
