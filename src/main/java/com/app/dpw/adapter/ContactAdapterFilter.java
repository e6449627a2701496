/*
 * Searches the shared Dfine.contacts list for the typed text and ranks the hits for
 * ContactSearchAdapter. performFiltering tries the rules in order and stores the input on every
 * contact. On each hit from the number or phone rules it also stores a rank index, plus the match
 * position for full pinyin-number hits. It then sorts by rank. publishResults, which the Android
 * Filter framework runs on the UI thread, copies the hits into the adapter's contacts, and the
 * adapter later reads index and input to choose what to highlight.
 */
package com.app.dpw.adapter;

import android.widget.Filter;

import com.app.dpw.bean.Contact;
import com.app.dpw.bean.Dfine;

import java.util.ArrayList;

class ContactAdapterFilter extends Filter {

    final ContactSearchAdapter adapter;
    ContactAdapterFilter(ContactSearchAdapter adapter) {
        super();
        this.adapter=adapter;
    }

    @Override
    protected FilterResults performFiltering(CharSequence prefix) {

        String contactName = prefix.toString();
        FilterResults filterResults = new FilterResults();
        ArrayList<Contact> cArrayFiterList = new ArrayList<Contact>();// 创建搜索列表
        // Becomes true only when some contact gets index 2, so the second sort runs only then.
        boolean lashNameMatch=false;
        //循环全部联系人,如有符合搜索法则,则添加到筛选列表
        for(Contact c : Dfine.contacts){
            // Written on every contact, matched or not, so each contact holds the latest query.
            c.input=contactName;
            //		搜索法则
            //该联系人全名等于输入法
            if(c.getName().equals(contactName)||c.getName().contains(contactName)){
                // Each contact is visited once and left with continue after it is added, so this
                // check matters only if the list holds equal contacts.
                if (cArrayFiterList.contains(c)) {
                    continue;
                }else{
                    cArrayFiterList.add(c);
                    continue;
                }
            }

            //该联系人姓名拼音包含输入法/
            if(c.getLastNamePy().contains(contactName)){

                if (cArrayFiterList.contains(c)) {
                    continue;
                }else{
                    cArrayFiterList.add(c);
                    continue;
                }
            }

            //该联系人拼音包含输入法
            if(c.getNamePy().contains(contactName)){

                if (cArrayFiterList.contains(c)) {
                    continue;
                }else{
                    cArrayFiterList.add(c);
                    continue;
                }
            }
            // 姓拼音数字匹配*****************
            if(c.getLastNameToNumber().equals(contactName)){
                if (cArrayFiterList.contains(c)) {
                    continue;
                }else{
                    c.index=0;
                    cArrayFiterList.add(c);
                    continue;
                }
            }
            // 姓拼音数字包含***************
            if(c.getLastNameToNumber().contains(contactName)){

                if (cArrayFiterList.contains(c)) {
                    continue;
                }else{
                    c.index=1;
                    cArrayFiterList.add(c);
                    continue;
                }
            }

            //联系人拼音数字包含输入法/
            if(c.getNameToNumber().contains(contactName)){
                // Pinyin-number hits also need the query's first character to occur in
                // getLastNameToNumber(). Example: query 34 inside nameToNumber 5346 gives
                // matchIndex 1 when that string holds a 3. Without such a character the contact is
                // dropped and the phone rule is not tried.
                char[] lastChar = c.getLastNameToNumber().toCharArray();

                for(char l:lastChar){
                    if(l==contactName.toCharArray()[0]){

                        if (cArrayFiterList.contains(c)) {
                            continue;
                        }else{
                            c.index=2;
                            c.matchIndex=c.getNameToNumber().indexOf(contactName);
                            cArrayFiterList.add(c);
                            lashNameMatch = true;
                        }
                    }
                }
                continue;
            }

            //该联系人电话包含输入法
            if(c.getPhoneNum().contains(contactName)){
                if (cArrayFiterList.contains(c)) {
                    continue;
                }else{
                    c.index=3;
                    cArrayFiterList.add(c);
                    continue;
                }
            }
        }

        //比较index,按级别排序
        for(int i=0;i<cArrayFiterList.size();i++){
            for(int j=0;j<cArrayFiterList.size()-i-1;j++){
                if(cArrayFiterList.get(j).index>cArrayFiterList.get(j+1).index){
                    Contact next=cArrayFiterList.get(j+1);
                    cArrayFiterList.set(j+1, cArrayFiterList.get(j));
                    cArrayFiterList.set(j, next);
                }
            }
        }
        // After the first sort the index-2 contacts sit next to each other, so swapping only
        // index-2 pairs orders them by matchIndex. Example: matchIndex 3 then 1 becomes 1 then 3.
        if(lashNameMatch){//index为2的联系人按匹配位置排序
            for(int i=0;i<cArrayFiterList.size();i++){
                for(int j=0;j<cArrayFiterList.size()-i-1;j++){
                    if(cArrayFiterList.get(j).index==2&&cArrayFiterList.get(j+1).index==2){
                        if(cArrayFiterList.get(j).matchIndex>cArrayFiterList.get(j+1).matchIndex){
                            Contact next=cArrayFiterList.get(j+1);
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
        // The list is cleared first, so an empty result leaves it empty and the adapter is
        // invalidated instead of refreshed.
        adapter.contacts.clear();
        @SuppressWarnings("unchecked")
        ArrayList<Contact> values = (ArrayList<Contact>) results.values;// 得到集合
        if (values != null && values.size() > 0) {
            adapter.contacts.addAll(values);// 添加元素
            adapter.notifyDataSetChanged(); }else{
            adapter.notifyDataSetInvalidated();
        }
    }

}
