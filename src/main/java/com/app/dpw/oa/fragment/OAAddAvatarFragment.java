/*
 * Shows a titled grid of member avatars, six per row. The arguments set the title and whether
 * picking is single-choice; in that mode the is-self flag is forwarded to the picker. The add
 * action passes the current members either to SelectMemberRadioActivity (code 288) or to
 * SelectMemberMultiActivity (code 289). The result is appended to members and the adapter is
 * reset. Deletion removes by position from the same list, which getMembers exposes.
 */
package com.app.dpw.oa.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.oa.adapter.MemberAvatarPickerAdapter;
import com.app.dpw.oa.activity.SelectMemberMultiActivity;
import com.app.dpw.oa.activity.SelectMemberRadioActivity;
import com.app.dpw.oa.bean.OAMemberListBean;
import com.app.library.activity.BaseFragment;
import com.app.library.utils.KeyboardUtils;

import java.util.ArrayList;

/**
 * <p>审核人和抄送人布局<p/>
 */
public class OAAddAvatarFragment extends BaseFragment implements MemberAvatarPickerAdapter.AddAvatarListener{

  private View rootView;

  private RecyclerView recyclerView;

  private MemberAvatarPickerAdapter adapter;
  private ArrayList<OAMemberListBean> members;
  private String title;
  private boolean radioMode = false;
  private boolean isSelf = false;//选择审批人时是否能选自己

  public ArrayList<OAMemberListBean> getMembers() {
    return members;
  }

  public static OAAddAvatarFragment newInstance(Bundle bundle) {
    OAAddAvatarFragment fragment = new OAAddAvatarFragment();
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    members = new ArrayList<>();

    Bundle bundle = getArguments();
    // With no arguments the defaults stay: no title, multi-choice mode and isSelf false.
    if (bundle != null) {
      title = bundle.getString(OAAddAvatarFragment.Extra.EXTRA_TITLE);
      radioMode = bundle.getBoolean(OAAddAvatarFragment.Extra.EXTRA_RADIO);
      // isSelf is only read in single-choice mode, so in multi-choice mode it stays false even if
      // the argument is set.
      if(radioMode){
        isSelf = bundle.getBoolean(OAAddAvatarFragment.Extra.EXTRA_SELF);
      }
    }
  }

  @Override
  protected View createContentView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState, String layoutResourceName) {
    if (rootView == null) {
      rootView = inflater.inflate(R.layout.oa_fragment_add_avatar, container, false);
    }

    return rootView;
  }

  @Override
  protected void initViews() {
    ((TextView) rootView.findViewById(R.id.avatar_title)).setText(
        TextUtils.isEmpty(title) ? "" : title);

    recyclerView = (RecyclerView) rootView.findViewById(R.id.avatar_recycler_view);
  }

  @Override
  protected void initData() {

    AddAvatarLayoutManager layoutManager = new AddAvatarLayoutManager(this, getActivity(), 6);
    recyclerView.setLayoutManager(layoutManager);

    adapter = new MemberAvatarPickerAdapter(this, getActivity());
    // The adapter's delete mode is tied to radioMode, so it is on only for single-choice lists.
    adapter.setDeleteMode(radioMode);
    recyclerView.setAdapter(adapter);

    adapter.setMembers(members);
  }

  @Override
  public void onAddClick() {
    // Hides the soft keyboard before the picker activity opens.
    KeyboardUtils.hideKeyboard(getActivity());

    Bundle bundle = new Bundle();
    // The current members are passed to either picker under EXTRA_LIST.
    bundle.putParcelableArrayList(OAAddAvatarFragment.Extra.EXTRA_LIST, members);

    if(radioMode){
      bundle.putBoolean(OAAddAvatarFragment.Extra.EXTRA_SELF, isSelf);

      openActivityForResultWithBundle(SelectMemberRadioActivity.class, bundle,
          288);
    }else{
      openActivityForResultWithBundle(SelectMemberMultiActivity.class, bundle,
          289);
    }
  }

  @Override
  public void onItemDelete(int position) {
    members.remove(position);
    adapter.setMembers(members);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    if (resultCode == Activity.RESULT_OK) {
      switch (requestCode) {
        //单选
        case 288:
          // The single-choice picker returns one bean under extra:bean. It is appended as it
          // comes, with no check against existing ids.
          OAMemberListBean member = data.getParcelableExtra("extra:bean");

          if(member!=null){
            members.add(member);
            adapter.setMembers(members);
          }

          break;

        //多选
        case 289:
          ArrayList<OAMemberListBean> beans = data
              .getParcelableArrayListExtra(OAAddAvatarFragment.Extra.EXTRA_LIST);

          if (beans != null && beans.size() != 0) {
            // Every returned bean is appended as it is, with no id comparison against existing
            // members.
            members.addAll(beans);

            adapter.setMembers(members);
          }

          break;
      }
    }
  }

  /**
   * Keys for the fragment arguments and for the bundles exchanged with the picker activities.
   */
  public static class Extra {

    public static final String EXTRA_TITLE = "extra:title";
    public static final String EXTRA_LIST = "extra:list";
    public static final String EXTRA_RADIO = "extra:radio";
    public static final String EXTRA_SELF = "extra:is_self";
  }
}
