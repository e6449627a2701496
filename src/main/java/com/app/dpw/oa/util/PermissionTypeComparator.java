/*
 * Orders OAPermissionListBean objects ascending by their type field's compareTo. Passing any other
 * object type fails at the cast.
 */
package com.app.dpw.oa.util;

import com.app.dpw.oa.bean.OAPermissionListBean;

import java.util.Comparator;

public class PermissionTypeComparator implements Comparator {

  @Override
  public int compare(Object lhs, Object rhs) {
    return compareByType((OAPermissionListBean) lhs, (OAPermissionListBean) rhs);
  }

  public int compareByType(OAPermissionListBean lhs, OAPermissionListBean rhs) {
    return lhs.type.compareTo(rhs.type);
  }
}
