/*
 * Shows the contacts held in Dfine.contacts as a list sorted by pinyin, with an A-Z side bar and a
 * search box. Item taps, side-bar touches, scrolling and search input go to separate listener
 * classes that each receive this activity. initContent sets the layout, and initData reads the
 * extra:status flag and builds the list once in initContactList. onResume reloads and re-sorts the
 * same list every time the screen returns. The two section methods map between list positions and
 * first-letter character codes.
 */
package com.app.contacts.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.adapter.PhoneContactAdapter;
import com.app.dpw.bean.Contact;
import com.app.dpw.bean.Dfine;
import com.app.dpw.utils.ClearEditText;
import com.app.dpw.utils.PinyinComparator;
import com.app.dpw.widget.CitySideBar;
import com.app.library.activity.BaseActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 联系人列表页
 *
 */
public class PhoneContactActivity extends BaseActivity implements
        View.OnClickListener {

    /**
     * Set true by markReady as soon as initContent installs the layout.
     */
    boolean ready;
    boolean initialized = false;
    ListView listView;
    LinearLayout titleLayout;
    TextView titleCatalog;
    private TextView noFriendsText;

    private ClearEditText filterEdit;
    PhoneContactAdapter adapter;
    /**
     * 好友列表
     */
    List<Contact> contactList = new ArrayList<>();

    /**
     * Read from the extra:status boolean; it stays false when the intent carries no extras.
     */
    boolean status = false;
    /**
     * 根据拼音来排列ListView里面的数据类
     */
    PinyinComparator pinyinComparator;
    /**
     * 此界面选定的listView索引
     */
    int selectedPosition = -1;
    /**
     * 字母栏a-z显示
     */
    private CitySideBar sideBar;
    /**
     * 字母被按下时显示的大的字母，在中间
     */
    TextView dialogText;

    Contact currentContact;

    @Override
    protected void initContent(Bundle savedState, String title) {
        setContentView(R.layout.friends_fragment);
        markReady();
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            status = bundle.getBoolean("extra:status");
        }
        initContactList();
    }

    private void markReady() {
        ready = true;
    }

    /**
     * Views are looked up here rather than in initViews. onResume relies on the pinyinComparator
     * and adapter created here, so this has to have run before it.
     */
    private void initContactList() {
        System.out.println("------>initViews");
        listView = (ListView) findViewById(R.id.country_lvcountry);
        titleLayout = (LinearLayout) findViewById(R.id.title_layout);
        titleCatalog = (TextView) findViewById(R.id.title_layout_catalog);
        noFriendsText = (TextView) findViewById(R.id.title_layout_no_friends);

        // 实例化拼音排序比较器
        pinyinComparator = new PinyinComparator();

        sideBar = (CitySideBar) findViewById(R.id.sidrbar);
        dialogText = (TextView) findViewById(R.id.dialog);
        // The side bar is handed the centre dialog text view, which shows the letter being
        // touched.
        sideBar.setTextView(dialogText);

        // 设置右侧触摸监听
        sideBar
                .setOnTouchingLetterChangedListener(new PhoneContactSideBarListener(this));

        listView.setOnItemClickListener(new PhoneContactItemClickListener(this));

        // The list is a copy of Dfine.contacts. It is sorted in place, and the adapter receives
        // this sorted list.
        contactList.addAll(Dfine.contacts);

        // 根据a-z进行排序源数据
        Collections.sort(contactList, pinyinComparator);

        adapter = new PhoneContactAdapter(this);
        adapter.setContacts(contactList, true);
        listView.setAdapter(adapter);
        listView.setOnScrollListener(new PhoneContactScrollListener(this));

        // 根据输入框输入值的改变来过滤搜索
        filterEdit = (ClearEditText) findViewById(R.id.filter_edit);
        filterEdit.addTextChangedListener(new PhoneContactSearchWatcher(this));

    }

    @Override
    public void onResume() {
        // Reloads on every resume to pick up changes to Dfine.contacts. Clearing first keeps the
        // entries added in initContactList from being duplicated.
        contactList.clear();
        contactList.addAll(Dfine.contacts);

        Collections.sort(contactList, pinyinComparator);
        adapter.setContacts(contactList, true);
        super.onResume();
    }

    @Override
    public void onClick(View v) {

    }

    /*
     获取ListView的首字母
     */
    public int getSectionForPosition(int position) {
        // Returns the character code of the first character of the contact's first-name pinyin;
        // for example, 'Z' gives 90. An empty pinyin or a position past the end gives 0.
        return contactList != null && contactList.size() > position ? ((contactList
                .get(position).getFirstNamePy().length() == 0) ? 0 : (int) contactList
                .get(position).getFirstNamePy().charAt(0))
                : 0;
    }

    // 查找首字母为该字母的第一个位置，没有则返回-1
    public int getPositionForSection(int section) {
        // Scans from the top and returns the first index whose uppercased first-name pinyin starts
        // with the section character. For example, section 66 matches a pinyin beginning with "b"
        // or "B". The method returns -1 when nothing matches.
        for (int i = 0; i < contactList.size(); i++) {
            String sortStr = contactList.get(i).getFirstNamePy().toUpperCase();

            if (sortStr.charAt(0) == section) {

                return i;
            }
        }
        return -1;
    }

}
