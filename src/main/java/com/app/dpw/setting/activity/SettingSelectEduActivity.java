/*
 * Lists education options through a ComplainAdapter and loads them with EduRequest, whose
 * EduListListener holds this activity. Tapping a row returns that item's name to the caller with
 * RESULT_OK and closes the screen. The rows come from the adapter, so a tap can only return an
 * item the adapter holds.
 */
package com.app.dpw.setting.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.app.dpw.R;
import com.app.dpw.adapter.ComplainAdapter;
import com.app.dpw.bean.Compalin;
import com.app.dpw.setting.account.EduRequest;
import com.app.library.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class SettingSelectEduActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    private ListView eduList;

    /**
     * Created empty in initData, before the load request is sent. It is package-private, so the
     * listener can reach it.
     */
    List<Compalin> eduItems;

    ComplainAdapter eduAdapter;

    /**
     * Set only in onItemClick, from the adapter item at the tapped position.
     */
    private Compalin selectedEdu;

    @Override
    protected void initViews() {
        eduList = (ListView) findViewById(R.id.list_view);
        eduList.setOnItemClickListener(this);
    }

    @Override
    protected void initContent(Bundle savedInstanceState, String title) {
        setContentView(R.layout.setting_select_edu_activity);
    }

    @Override
    protected void initData() {
        // The adapter is attached before the request starts, so the list is empty until data
        // arrives.
        eduAdapter = new ComplainAdapter(this);
        eduList.setAdapter(eduAdapter);
        eduItems = new ArrayList<Compalin>();
        new EduRequest(new EduListListener(this)).getClient();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // getItemAtPosition reads from the adapter, and the cast assumes the adapter holds
        // Compalin items.
        selectedEdu = (Compalin) parent.getItemAtPosition(position);
        Intent resultIntent = new Intent();
        resultIntent.putExtra("extra:choose_edu", selectedEdu.name);
        // The name is returned under "extra:choose_edu".
        setResult(RESULT_OK, resultIntent);
        finish();
    }
}
