/*
 * Handles the friend-relation reply for a company's manager. Relation "1" opens a Rong IM private
 * chat using the manager's member id and nickname. Any other value, null included, shows a fixed
 * notice that chatting with strangers is turned off.
 */
package com.app.dpw.city.fragment;

import com.app.dpw.api.FriendRelationRequest;
import com.app.dpw.city.bean.Manager;
import com.app.library.utils.ToastUtils;

import io.rong.imkit.RongIM;

class CompanyDetailChatListener implements FriendRelationRequest.FriendRelationCallback {

    final CityCompanyDetailFragment fragment;
    final Manager    manager;


    CompanyDetailChatListener(CityCompanyDetailFragment fragment, Manager manager) {
        this.fragment = fragment;
        this.manager = manager;
    }

    @Override
    public void onFriendRelation(String relation, String message) {
        if ("1".equals(relation)) {
            // When the IM instance is null, nothing happens: no chat opens and no toast appears.
            if (RongIM.getInstance() != null) {
                RongIM.getInstance().startPrivateChat(
                        fragment.getActivity(),
                        manager.member_id,
                        manager.nickname);
            }
        } else {
            ToastUtils.show(fragment.getActivity(), "您设置了不允许和陌生人聊天");
        }
    }

    @Override
    public void onError(String message, int errorCode) {
    }
}
