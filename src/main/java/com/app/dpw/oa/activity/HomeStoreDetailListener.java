/*
 * Keeps the loaded store detail on the home activity. A null result leaves any earlier detail in
 * place, and errors are ignored without feedback.
 */
package com.app.dpw.oa.activity;

import com.app.dpw.city.bean.StoreDetail;
import com.app.dpw.city.request.StoreDetailRequest;

class HomeStoreDetailListener implements StoreDetailRequest.StoreDetailListener {
  final OAHomeActivity activity;

  HomeStoreDetailListener(OAHomeActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onError(String s, int i) {
  }

  @Override
  public void onStoreDetailLoaded(StoreDetail storedetail) {
    if (storedetail != null) activity.storeDetail = storedetail;
  }
}
