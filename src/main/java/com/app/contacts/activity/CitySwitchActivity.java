/*
 * Builds a searchable city picker. loadCities adds a fixed first entry for the current location,
 * then hot cities and letter groups read from the asset city.properties. Each city gets short and
 * full pinyin and their digit forms. The list is sorted with CityComparator and given to
 * CityAdapter. The side bar, item clicks, scrolling and the filter box are each handled by
 * listener classes constructed with this activity.
 */
package com.app.contacts.activity;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.adapter.CityAdapter;
import com.app.dpw.bean.City;
import com.app.dpw.city.widget.CityComparator;
import com.app.dpw.utils.PinyinUtils;
import com.app.dpw.widget.CitySideBar;
import com.app.dpw.utils.ClearEditText;
import com.app.library.activity.BaseActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Properties;

public class CitySwitchActivity extends BaseActivity {

    ListView cityListView;
    LinearLayout titleLayout;
    TextView catalogTitle;
    private TextView noFriendsTitle;
    CityComparator cityComparator;
    private CitySideBar sideBar;
    TextView floatingLetterView;
    CityAdapter cityAdapter;
    boolean isLocating = false;
    boolean isListVisible = true;
    private ClearEditText filterEditText;
    int lastPosition = -1;
    City selectedCity;
    /**
     * Filled once in initData and shared with the adapter and the section lookups below.
     */
    List<City> cityList = new ArrayList<City>();

    @Override
    protected void initContent(Bundle savedInstanceState, String title) {
        setContentView(R.layout.city_switch_activity);
    }

    @Override
    protected void initViews() {
        cityListView = (ListView) findViewById(R.id.country_lvcountry);
        titleLayout = (LinearLayout) findViewById(R.id.title_layout);
        catalogTitle = (TextView) findViewById(R.id.title_layout_catalog);
        noFriendsTitle = (TextView) findViewById(R.id.title_layout_no_friends);
        cityComparator = new CityComparator();
        sideBar = (CitySideBar) findViewById(R.id.sidrbar);
        floatingLetterView = (TextView) findViewById(R.id.dialog);
    }

    @Override
    protected void initData() {
        sideBar.setTextView(floatingLetterView);
        sideBar.setOnTouchingLetterChangedListener(new CitySideBarListener(this));
        cityListView.setOnItemClickListener(new CityItemClickListener(this));
        loadCities();
        // Sorting runs after all entries are added, so the final order comes from CityComparator
        // rather than the order of loading.
        Collections.sort(cityList, cityComparator);
        cityAdapter = new CityAdapter(this);
        cityAdapter.setCities(cityList, true);
        cityListView.setAdapter(cityAdapter);
        cityListView.setOnScrollListener(new CityScrollListener(this));
        filterEditText = (ClearEditText) findViewById(R.id.filter_edit);
        filterEditText.addTextChangedListener(new CitySearchWatcher(this));
    }

    private void loadCities() {
        // This first entry's section label is the location prompt text, not a pinyin letter.
        City currentCountry = new City();
        currentCountry.cityName = "厦门";
        currentCountry.firstNamePy = "定位当前所在城市";
        cityList.add(currentCountry);
        // Each group is read in the order listed. Any exception stops the remaining groups, and
        // the error is printed but not reported to the user. A missing key returns null, and the
        // split in addCities then throws into this catch.
        try {
            Properties properties = new Properties();
            properties.load(getAssets().open("city.properties"));
            addCities(properties.getProperty("Hot"), true);
            addCities(properties.getProperty("A"), false);
            addCities(properties.getProperty("B"), false);
            addCities(properties.getProperty("C"), false);
            addCities(properties.getProperty("D"), false);
            addCities(properties.getProperty("E"), false);
            addCities(properties.getProperty("F"), false);
            addCities(properties.getProperty("G"), false);
            addCities(properties.getProperty("H"), false);
            addCities(properties.getProperty("J"), false);
            addCities(properties.getProperty("K"), false);
            addCities(properties.getProperty("L"), false);
            addCities(properties.getProperty("M"), false);
            addCities(properties.getProperty("N"), false);
            addCities(properties.getProperty("P"), false);
            addCities(properties.getProperty("Q"), false);
            addCities(properties.getProperty("R"), false);
            addCities(properties.getProperty("S"), false);
            addCities(properties.getProperty("T"), false);
            addCities(properties.getProperty("W"), false);
            addCities(properties.getProperty("X"), false);
            addCities(properties.getProperty("Y"), false);
            addCities(properties.getProperty("Z"), false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void addCities(String cityNames, boolean isHot) {
        // The property value is a comma-separated list of names, one City per name.
        String[] names = cityNames.split(",");
        for (int i = 0; i < names.length; i++) {
            City city = new City();
            city.cityName = names[i];
            city.lastNamePy = PinyinUtils.getShortPinyin(city.cityName);
            // Hyphens are stripped from the full pinyin and its digit form, so search matches one
            // continuous string.
            city.namePy = PinyinUtils.getFullPinyin(city.cityName).replace("-", "");
            city.lastNameToNumber = PinyinUtils.pinyinToNumber(city.lastNamePy);
            city.nameToNumber = PinyinUtils.pinyinToNumber(city.namePy).replace("-", "");
            if (isHot) {
                city.firstNamePy = "热门城市";
            } else {
                // Hot cities share one section label. Other cities use the first letter of their
                // short pinyin, so a short pinyin of "bj" gives section "b".
                city.firstNamePy = city.lastNamePy.substring(0, 1);
            }
            cityList.add(city);
        }
    }

    public int getSectionForPosition(int section) {
        // Out-of-range positions and empty names both return 0. Otherwise the result is the char
        // code of the name's first character.
        if (cityList == null || cityList.size() <= section) return 0;
        return cityList.get(section).cityName.length() == 0 ? 0
                : (int) cityList.get(section).cityName.charAt(0);
    }

    public int getPositionForSection(int section) {
        for (int i = 0; i < cityList.size(); i++) {
            // Returns the index of the first city whose upper-cased first character equals the
            // given code, or -1 if none does.
            if (cityList.get(i).cityName.toUpperCase().charAt(0) == section) {
                return i;
            }
        }
        return -1;
    }
}
