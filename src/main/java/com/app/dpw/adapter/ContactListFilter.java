/*
 * Ranks cities against the typed text with the same rule order and two-pass sort as the contact
 * search, minus the phone rule. performFiltering sets index and matchIndex on the City objects
 * themselves. publishResults, run by the Filter framework on the UI thread, clears loaded and
 * refills the adapter's cities. Cities matched by name or pinyin letters keep whatever index they
 * had before.
 */
package com.app.dpw.adapter;

import android.widget.Filter;

import com.app.dpw.bean.City;

import java.util.ArrayList;

/**
 * Filters a CityAdapter's full city list and writes the matches into its cities list.
 */
class ContactListFilter extends Filter{

    final CityAdapter adapter;

    ContactListFilter(CityAdapter adapter) {
        super();
        this.adapter=adapter;
    }

    @Override
    protected FilterResults performFiltering(CharSequence prefix) {

        // Every name contains an empty query, so the first rule returns all of allCities; the
        // later first-character lookup only ever sees a nonempty query.
        String contactName = prefix.toString();
        FilterResults filterResults = new FilterResults();
        ArrayList<City> cArrayFiterList = new ArrayList<City>();// 创建搜索列表
        boolean lashNameMatch=false;
        //循环全部城市,如有符合搜索法则,则添加到筛选列表
        for(City c : adapter.allCities){
            //		搜索法则
            //该城市全名等于输入法
            if(c.cityName.equals(contactName)||c.cityName.contains(contactName)){
                // Each city is visited once and skipped with continue after it is added, so this
                // check matters only if allCities holds equal entries.
                if (cArrayFiterList.contains(c)) {
                    continue;
                }else{
                    cArrayFiterList.add(c);
                    continue;
                }
            }

            // The location entry at the top has no pinyin, so only its name is searched.
            if(c.lastNamePy==null){
                continue;
            }
            //该城市拼音首字母包含输入法/
            if(c.lastNamePy.contains(contactName)){

                if (cArrayFiterList.contains(c)) {
                    continue;
                }else{
                    cArrayFiterList.add(c);
                    continue;
                }
            }

            //该城市拼音包含输入法
            if(c.namePy.contains(contactName)){

                if (cArrayFiterList.contains(c)) {
                    continue;
                }else{
                    cArrayFiterList.add(c);
                    continue;
                }
            }
            // 姓拼音数字匹配*****************
            if(c.lastNameToNumber.equals(contactName)){
                if (cArrayFiterList.contains(c)) {
                    continue;
                }else{
                    c.index=0;
                    cArrayFiterList.add(c);
                    continue;
                }
            }
            // 姓拼音数字包含***************
            if(c.lastNameToNumber.contains(contactName)){

                if (cArrayFiterList.contains(c)) {
                    continue;
                }else{
                    c.index=1;
                    cArrayFiterList.add(c);
                    continue;
                }
            }

            //城市拼音数字包含输入法/
            if(c.nameToNumber.contains(contactName)){
                // Rule 2 also needs the input's first digit to occur among the initials' digits.
                // Otherwise the city is dropped.
                char[] lastChar = c.lastNameToNumber.toCharArray();

                // A city whose initials hold the first character more than once is still added
                // only once, because later matches hit the contains check.
                for(char l:lastChar){
                    if(l==contactName.toCharArray()[0]){

                        if (cArrayFiterList.contains(c)) {
                            continue;
                        }else{
                            c.index=2;
                            c.matchIndex=c.nameToNumber.indexOf(contactName);
                            cArrayFiterList.add(c);
                            lashNameMatch = true;
                        }
                    }
                }
                continue;
            }
        }

        //比较index,按级别排序
        for(int i=0;i<cArrayFiterList.size();i++){
            for(int j=0;j<cArrayFiterList.size()-i-1;j++){
                if(cArrayFiterList.get(j).index>cArrayFiterList.get(j+1).index){
                    City next=cArrayFiterList.get(j+1);
                    cArrayFiterList.set(j+1, cArrayFiterList.get(j));
                    cArrayFiterList.set(j, next);
                }
            }
        }
        // After the first sort, index-2 cities sit together. This pass orders them by
        // matchIndex, earliest match first.
        if(lashNameMatch){//index为2的城市按匹配位置排序
            for(int i=0;i<cArrayFiterList.size();i++){
                for(int j=0;j<cArrayFiterList.size()-i-1;j++){
                    if(cArrayFiterList.get(j).index==2&&cArrayFiterList.get(j+1).index==2){
                        if(cArrayFiterList.get(j).matchIndex>cArrayFiterList.get(j+1).matchIndex){
                            City next=cArrayFiterList.get(j+1);
                            cArrayFiterList.set(j+1, cArrayFiterList.get(j));
                            cArrayFiterList.set(j, next);
                        }
                    }

                }
            }
        }
        filterResults.count = cArrayFiterList.size();
        filterResults.values = cArrayFiterList;
        return filterResults;
    }

    /**
     * 发布搜索结果,刷新列表
     */
    @Override
    protected void publishResults(CharSequence prefix, FilterResults results) {
        // Set to false whenever results are published, whether or not any match.
        adapter.loaded=false;
        // The list is cleared first, so an empty result leaves no cities and triggers
        // notifyDataSetInvalidated instead of a refresh.
        adapter.cities.clear();
        @SuppressWarnings("unchecked")
        ArrayList<City> values = (ArrayList<City>) results.values;// 得到集合
        if (values != null && values.size() > 0) {
            adapter.cities.addAll(values);// 添加元素
            adapter.notifyDataSetChanged(); }else{
            adapter.notifyDataSetInvalidated();
        }
    }

}
