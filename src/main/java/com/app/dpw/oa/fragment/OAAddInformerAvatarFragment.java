/*
 * Shows copy-recipient avatars, six per row, starting from the list passed in the arguments. The
 * add action opens OAInformActivity with request code 263. On an empty list, the result is taken
 * whole, or only its first entry in single-choice mode. Otherwise the result is merged into
 * members and entries with a repeated id are removed. Deletion removes by position, and getMembers
 * exposes the live list.
 */
package com.app.dpw.oa.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.oa.adapter.MemberAvatarPickerAdapter;
import com.app.dpw.oa.activity.OAInformActivity;
import com.app.dpw.oa.bean.OAMemberListBean;
import com.app.library.activity.BaseFragment;

import java.util.ArrayList;

/**
 * <p>抄送人布局<p/>
 */
public class OAAddInformerAvatarFragment extends BaseFragment implements MemberAvatarPickerAdapter.AddAvatarListener{

  private View rootView;

  private TextView titleView;

  private RecyclerView recyclerView;

  private MemberAvatarPickerAdapter adapter;
  private ArrayList<OAMemberListBean> members;
  private String title;
  private boolean radioMode = false;

  public ArrayList<OAMemberListBean> getMembers() {
    return members;
  }

  public static OAAddInformerAvatarFragment newInstance(Bundle bundle) {
    OAAddInformerAvatarFragment fragment = new OAAddInformerAvatarFragment();
    fragment.setArguments(bundle);

    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    members = new ArrayList<>();

    // getArguments is read without a null check. newInstance always sets arguments, while a bare
    // constructor would fail on the next line.
    Bundle bundle = getArguments();

    title = bundle.getString(OAAddInformerAvatarFragment.Extra.EXTRA_TITLE);
    radioMode = bundle.getBoolean(OAAddInformerAvatarFragment.Extra.EXTRA_RADIO);

    // Preloads members from EXTRA_LIST so the grid starts out showing them.
    ArrayList<OAMemberListBean> bean = bundle.getParcelableArrayList(OAAddInformerAvatarFragment.Extra.EXTRA_LIST);

    if(bean!=null&&bean.size()>0){
      members.addAll(bean);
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
    titleView = (TextView) rootView.findViewById(R.id.avatar_title);
    recyclerView = (RecyclerView) rootView.findViewById(R.id.avatar_recycler_view);

    titleView.setText(title);
  }

  @Override
  protected void initData() {

    AddInformerAvatarLayoutManager layoutManager = new AddInformerAvatarLayoutManager(this, getActivity(), 6);
    recyclerView.setLayoutManager(layoutManager);

    adapter = new MemberAvatarPickerAdapter(this, getActivity());
    // The adapter's delete mode is tied to radioMode.
    adapter.setDeleteMode(radioMode);
    recyclerView.setAdapter(adapter);

    adapter.setMembers(members);
  }

  @Override
  public void onAddClick() {

    // No bundle is sent, so the picker receives no current members. Code 263 is matched in
    // onActivityResult.
    startActivityForResult(new Intent(getActivity(), OAInformActivity.class), 263);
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
        //多选
        case 263:

          ArrayList<OAMemberListBean> beans = data.getParcelableArrayListExtra(OAAddInformerAvatarFragment.Extra.EXTRA_LIST);
          // A missing or empty result returns early and leaves the list and adapter untouched.
          if(beans == null || beans.size() == 0){
            return;
          }

          if(members == null){
            members = new ArrayList<>();
          }
          // On an empty list, single-choice mode keeps only the first result and multi-choice mode
          // takes all of them.
          if(members.size()==0){
            if(radioMode){//如果是单选
              members.add(beans.get(0));
            }else{
              members.addAll(beans);
            }
            adapter.setMembers(members);
          }else{

            // With members already present, results are appended whatever the mode, and repeated
            // ids are removed afterwards.
            members.addAll(beans);
            //去重
            for(int i=0;i<members.size()-1;i++){
              // j walks down from the end, so removing index j leaves the indices still to be
              // checked unchanged. The earliest entry per id stays; for example, ids [a, b, b, a]
              // become [a, b].
              for(int j=members.size()-1;j>i;j--){
                if(members.get(j).id.equals(members.get(i).id)){
                  members.remove(j);
                }
              }
            }
            adapter.setMembers(members);
          }

          break;
      }
    }
  }

  public static class Extra {

    public static final String EXTRA_TITLE = "extra:title";
    public static final String EXTRA_LIST = "extra:list";
    public static final String EXTRA_RADIO = "extra:radio";
  }
}
