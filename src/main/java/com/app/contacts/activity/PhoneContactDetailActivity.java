/*
 * Shows one contact's avatar and name and lists each distinct phone number stored under that
 * contact's people id. initData collects the matching entries from Dfine.contacts, removes
 * repeated numbers and hands the result to the inner ContactAdapter. The adapter inflates one row
 * per number and attaches call and SMS click listeners built from the adapter itself. onClick
 * places a VoIP call and logs it through insertCallLog only when the app is logged in, otherwise
 * it opens the login screen; it also starts an SMS compose screen.
 */
package com.app.contacts.activity;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.CallLog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.api.VoipCall;
import com.app.dpw.app.App;
import com.app.dpw.bean.Contact;
import com.app.dpw.bean.Dfine;
import com.app.dpw.city.activity.LoginActivity;
import com.app.dpw.oa.widget.ListDividerDecoration;
import com.app.dpw.session.ConfigPrefs;
import com.app.library.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 联系人详情页
 */
public class PhoneContactDetailActivity extends
		BaseActivity implements
		View.OnClickListener {

	private ImageView headIv;
	private TextView nameTv;
	private RecyclerView contactRecycler;
	String phoneNum;
	String name;
	private ContactAdapter contactAdapter;
	/**
	 * Defaults to 0 when the extra is missing. Only a positive id fills the number list.
	 */
	private long peopleId;
	private List<Contact> contacts = new ArrayList<>();

	@Override
	protected void initContent(Bundle savedState, String title) {
		setContentView(R.layout.phone_contact_detail_activity);
	}

	@Override
	protected void initViews() {
		headIv = (ImageView) findViewById(R.id.head_iv);
		nameTv = (TextView) findViewById(R.id.name_tv);
		contactRecycler = (RecyclerView) findViewById(R.id.phone_contact_detail_rv);
		contactRecycler.setLayoutManager(new LinearLayoutManager(this));
		ListDividerDecoration util = new ListDividerDecoration(this, 1, R.color.gray);
		contactRecycler.addItemDecoration(util);
		contactAdapter=new ContactAdapter(this);
		contactRecycler.setAdapter(contactAdapter);
	}

	@Override
	protected void initData() {
		Intent intent = getIntent();
		phoneNum = intent.getStringExtra("extra:phone_num");
		Bitmap head = intent.getParcelableExtra("extra:phone_head");
		name = intent.getStringExtra("extra:phone_name");
		headIv.setImageBitmap(head);
		nameTv.setText(name);
		peopleId = intent.getLongExtra("extra:phone_ID", 0);
		// A copy of Dfine.contacts taken at load time; entries that share a peopleId are the
		// separate numbers of one person.
		contacts.addAll(Dfine.contacts);
		if (contacts != null && peopleId > 0)
		{
			List<Contact> numbers = new ArrayList<>();
			for (Contact contact : contacts) {
				if (contact.getPeopleId() == peopleId) {
					numbers.add(contact);
				}
			}

			//添加进去再把相同的删除掉
			for (int i = 0; i < numbers.size() - 1; i++) {
				for (int j = numbers.size() - 1; j > i; j--) {
					if (numbers.get(j).getPhoneNum().equals(
							numbers.get(i).getPhoneNum())) {
						numbers.remove(j);
					}
				}
			}
			// Reached only for a positive peopleId; otherwise the adapter keeps its empty list.
			contactAdapter.setContacts(numbers);
		}

	}


	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.num_tv:
				App app = App.getInstance();
				// A logged-out user is sent to LoginActivity, and no call or log row is made.
				if (app.isLoggedIn()) {
					new VoipCall(new PhoneContactDetailCallback(this))
							.startCall(ConfigPrefs
											.getInstance().getCurrentTokenCode(),
									phoneNum);
					// Logs an outgoing (type 2) row one millisecond after now, with the fixed
					// duration string and the contact's name.
					insertCallLog(phoneNum, "3", 2, 1, name);
				} else {
					openActivity(LoginActivity.class);
				}

				break;
			case R.id.msg_iv:
				Uri uri = Uri.parse("smsto:" + phoneNum);
				Intent it = new Intent(Intent.ACTION_SENDTO, uri);
				it.putExtra("sms_body", "");
				startActivity(it);
				break;
		}

	}

	/**
	 * Writes number, current time plus delay in milliseconds, duration, type and NEW as 0. The
	 * cached name is added only when it is non-empty. The row then goes to
	 * CallLog.Calls.CONTENT_URI.
	 */
	final void insertCallLog(String num, String duration, int type, long delay,
							 String name) {
		ContentValues values = new ContentValues();
		values.put(CallLog.Calls.NUMBER, num);
		values.put(CallLog.Calls.DATE, System.currentTimeMillis() + delay);
		values.put(CallLog.Calls.DURATION, duration);
		values.put(CallLog.Calls.TYPE, type);
		values.put(CallLog.Calls.NEW, 0);
		if (!TextUtils.isEmpty(name)) {
			values.put(CallLog.Calls.CACHED_NAME, name);
		}
		getContentResolver().insert(CallLog.Calls.CONTENT_URI, values);
	}

	class ContactAdapter extends RecyclerView.Adapter {
		/**
		 * A reference to the enclosing activity, kept alongside context.
		 */
		final PhoneContactDetailActivity activity = PhoneContactDetailActivity.this;

		private List<Contact> contacts = new ArrayList<>();

		private Context context;

		@Override
		public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			return createHolder(parent, viewType);
		}

		@Override
		public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
			bindHolder((ContactViewHolder) holder, position);
		}

		public ContactAdapter(Context context) {
			this.context = context;
		}

		/**
		 * Copies the given list into the adapter's own list and redraws every row. Later changes
		 * to the caller's list do not show until this is called again.
		 */
		public void setContacts(List<Contact> list) {
			contacts.clear();
			contacts.addAll(list);
			notifyDataSetChanged();
		}

		/**
		 * Inflates phone_contact_detail_item for every row, using the parent only for layout
		 * parameters, then wraps it in a ContactViewHolder.
		 */
		public ContactViewHolder createHolder(ViewGroup viewGroup,
											  int position) {
			View itemView = LayoutInflater.from(context)
					.inflate(R.layout.phone_contact_detail_item, viewGroup, false);
			return new ContactViewHolder(itemView);
		}

		/**
		 * Each bind creates new listeners for the row's number and SMS icon. They are given the
		 * adapter, not the row's Contact.
		 */
		public void bindHolder(ContactViewHolder viewHolder, int position) {
			Contact phoneData = contacts.get(position);
			viewHolder.numTv.setText(phoneData.getPhoneNum());
			viewHolder.numTv.setOnClickListener(new PhoneContactDetailCallClickListener(this));
			viewHolder.msgIv.setOnClickListener(new PhoneContactDetailSmsClickListener(this));

		}

		@Override
		public int getItemCount() {
			return contacts != null ? contacts.size() : 0;
		}
	}

	/**
	 * Holds one row's number text and SMS icon, looked up once when the holder is created.
	 */
	class ContactViewHolder extends RecyclerView.ViewHolder {

		private TextView numTv;
		private ImageView msgIv;

		public ContactViewHolder(View itemView) {
			super(itemView);
			numTv = (TextView) itemView.findViewById(R.id.num_tv);
			msgIv = (ImageView) itemView.findViewById(R.id.msg_iv);
		}
	}

}
