/*
 * Area picker that returns a CityAddressListBean as its result. With no area id in the intent, it
 * walks down region levels: the first tapped item's maxlevel ("3" or "4") decides how many taps
 * fill area, city and district fields before finishing. With an area id, it lists that area's
 * streets, and one tap returns the bean with only the street set. Each level is fetched by
 * AreaListRequest, whose CitySelectLoadCallback is bound to this activity, and back navigation
 * pops historyStack.
 */
package com.app.dpw.city.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.city.adapter.CitySelectAdapter;
import com.app.dpw.city.bean.CityAddressListBean;
import com.app.dpw.city.bean.CitySelectBean;
import com.app.dpw.city.request.AreaListRequest;
import com.app.library.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class CitySelectActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener
{

    private ListView cityListView;

    CitySelectAdapter adapter;

    private AreaListRequest cityRequest;

    /**
     * areaId comes from the intent and selects the mode; maxLevel is read from the first tapped
     * item and stays fixed for the rest of the walk.
     */
    private String areaId,maxLevel;

    private CityAddressListBean addressBean;

    private TextView titleText;

    /**
     * Taps are ignored while false; requestCities clears it for each new request, so a tap cannot
     * act on a list that is being replaced.
     */
    boolean itemClickEnabled;

    /**
     * Number of levels tapped so far in area mode; it goes up per tap and down in goBackOneLevel.
     */
    private int selectDepth = 0;

    List<CitySelectBean> currentList = new ArrayList<CitySelectBean>();

    /**
     * Lists of earlier levels, with the last entry on top; goBackOneLevel drops the top and shows
     * the one below it.
     */
    List<List<CitySelectBean>> historyStack = new ArrayList<List<CitySelectBean>>();

    @Override
    protected void initContent(Bundle savedInstanceState, String from)
    {
        setContentView(R.layout.city_select_activity);
    }

    @Override
    protected void initViews()
    {
        titleText = (TextView)findViewById(R.id.title_tv);
        findViewById(R.id.back_iv).setOnClickListener(this);
        cityListView = (ListView)findViewById(R.id.city_select_lv);
        cityListView.setOnItemClickListener(this);
    }

    @Override
    protected void initData()
    {
        addressBean = new CityAddressListBean();
        // An empty or missing area id means area mode, with the "select area" title; otherwise the
        // title asks for a street.
        areaId = getIntent().getStringExtra("extra:get_city_select_area_id");
        if(TextUtils.isEmpty(areaId)){
         titleText.setText(getResources().getString(R.string.select_area));
        }else{
        	titleText.setText(getResources().getString(R.string.select_street));
        }
        adapter = new CitySelectAdapter(this);
        cityListView.setAdapter(adapter);
        cityRequest = new AreaListRequest(new CitySelectLoadCallback(this));
        // In area mode areaId is empty, so the first request asks for the top level.
        requestCities(areaId);
    }

    /**
     * Sends the request and blocks taps until the new level's items can be used.
     */
    private void requestCities(String cityId)
    {
        cityRequest.requestAreaList(cityId);
        itemClickEnabled = false;
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.back_iv:
                goBackOneLevel();
                break;
            case R.id.left_iv:
                finish();
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        if (itemClickEnabled)
        {
            CitySelectBean cityItem = (CitySelectBean)parent.getItemAtPosition(position);
            // Only a tap at depth 0 sets maxLevel, so every later level follows the first item's
            // maxlevel.
            if(selectDepth==0){
            	maxLevel=cityItem.maxlevel;
            }
                // Example for maxlevel "4": the first tap sets depth 1 and fills area, the second
                // sets depth 2 and fills city, and the third sets depth 3 and fills district. For
                // "3", depth 2 fills district and skips city; for any other maxlevel, depth still
                // increases but no field is filled.
                if(TextUtils.isEmpty(areaId)){
            		selectDepth++;
	            	 if(maxLevel!=null&&maxLevel.equals("3")){
	               		if(selectDepth==1){
	               			addressBean.area_id=cityItem.id;
		                	addressBean.area_name=cityItem.name;
	               		}else if(selectDepth==2){
	               			addressBean.district_id=cityItem.id;
		                	addressBean.district_name=cityItem.name;
	               		}
	               	}else if(maxLevel!=null&&maxLevel.equals("4")){
	               		if(selectDepth==1){
	               			addressBean.area_id=cityItem.id;
		                	addressBean.area_name=cityItem.name;
	               		}else if(selectDepth==2){
	               			addressBean.city_id=cityItem.id;
		                	addressBean.city_name=cityItem.name;
	               		}else if(selectDepth==3){
	               			addressBean.district_id=cityItem.id;
		                	addressBean.district_name=cityItem.name;
	               		}
	               	}
                }
            // The next level is requested while depth is below the last level (2 for "3", 3 for
            // "4"); reaching it returns the result. A maxlevel other than "3" or "4" neither
            // requests nor finishes, so the tap only raises the depth.
            if(TextUtils.isEmpty(areaId)){
            	if(maxLevel!=null&&maxLevel.equals("3")){
	            	if (selectDepth < 2)
	                {
	                    requestCities(cityItem.id);
	                }
	                else
	                {
	                    finishWithSelection(cityItem);
	                }
            	}else if(maxLevel!=null&&maxLevel.equals("4")){
            		if (selectDepth < 3)
	                {
	                    requestCities(cityItem.id);
	                }
	                else
	                {
	                    finishWithSelection(cityItem);
	                }
            	}
            } else {
            	// Street mode returns after a single tap with no further requests.
            	finishWithSelection(cityItem);
            }

        }
    }

    private void finishWithSelection(CitySelectBean cityItem)
    {
        Intent intent = new Intent();
       // Street fields are filled only in street mode; in area mode the tapped item has already
       // been stored in the loop above.
       if(!TextUtils.isEmpty(areaId)) {
    	   addressBean.street_id=cityItem.id;
       	   addressBean.street_name=cityItem.name;
       }
        intent.putExtra("extra:get_city_select_area_data", addressBean);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        boolean handled = false;
        switch (keyCode)
        {
            // The back key steps up one level the same way the back icon does, instead of the
            // default back handling.
            case KeyEvent.KEYCODE_BACK:
                goBackOneLevel();
                break;
            default:
                handled = super.onKeyDown(keyCode, event);
                break;
        }
        return handled;
    }
    
  
    private void goBackOneLevel()
    {
        // With lists [A, B], B is removed, A is shown, and depth drops by one; with one list, it
        // is removed and the screen closes; with none, the screen closes at once.
        int size = historyStack.size();
        if (size > 0)
        {
            historyStack.remove(--size);
            size = historyStack.size();
            if (size > 0)
            {
                currentList.clear();
                currentList.addAll(historyStack.get(--size));
                adapter.setItems(currentList);
            }
            else
            {
                finish();
            }
            // Runs whether the screen closes or not, and keeps the depth matched to the level
            // being shown.
            --selectDepth;
        }
        else
        {
            finish();
        }
    }

}
