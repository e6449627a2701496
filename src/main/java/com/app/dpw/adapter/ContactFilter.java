/*
 * Narrows ContactAdapter's rows to contacts whose display name contains the typed text.
 * performFiltering builds the match list from the adapter's full users list. publishResults hands
 * that list to the adapter, or clears the items when nothing matched.
 */
package com.app.dpw.adapter;

import android.widget.Filter;

import com.app.dpw.bean.CommunicationUser;
import com.app.dpw.utils.NameUtils;

import java.util.ArrayList;

class ContactFilter extends Filter {

     final ContactAdapter adapter;
   
    ContactFilter(ContactAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    
    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
    	 String prefixString = constraint.toString();
    		 FilterResults results = new FilterResults();
         
         // 搜索过滤后的数据
         ArrayList<CommunicationUser> filteredArrayList = new ArrayList<CommunicationUser>();

         // The match is a case-sensitive substring test on the single display name: the text "an"
         // matches a display name "Dan" but not "ANNA".
         for (CommunicationUser u : adapter.users) {
             // 根据账号或昵称是否包含输入的字符来过滤数据
             if (NameUtils.getDisplayName(u.getUserName(), u.getNickname()).contains(prefixString)) {
                 filteredArrayList.add(u);
             }
         }
         // 结果
         results.count = filteredArrayList.size();
         results.values = filteredArrayList;

         return results;
    }

    @SuppressWarnings("unchecked")
	@Override
    protected void publishResults(CharSequence constraint, FilterResults results) {
        ArrayList<CommunicationUser> list = (ArrayList<CommunicationUser>) results.values;
        // No matches leave the adapter with null items, and the list is then invalidated.
        if(list != null && list.size()>0) {
            adapter.setItems(list);
        }else {
        	adapter.setItems(null);
        	adapter.notifyDataSetInvalidated();
        }
    }   
    
    
}
