/*
 * Runs a leave-a-message chat screen. It first shows messages cached for the logged-in user, then
 * fetches the conversation for the shop and member ids from the intent. New text is checked, added
 * to the shared messages list, shown at once and posted through StoreMessageApi. A ListView pull
 * triggers onRefresh, which clears the list and reloads it. The list is saved back to the cache in
 * onDestroy, and broadcast code 21 is sent there; the same code makes onCustomBroadcast reload.
 */
package com.app.contacts.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.app.dpw.R;
import com.app.dpw.adapter.LeaveMessageAdapter;
import com.app.dpw.app.App;
import com.app.dpw.bean.Message;
import com.app.dpw.bean.UserInfo;
import com.app.dpw.api.MessageBiz;
import com.app.dpw.api.StoreMessageApi;
import com.app.dpw.session.ConfigPrefs;
import com.app.library.activity.BaseActivity;
import com.app.library.activity.ActivityUtils;
import com.app.library.utils.KeyboardUtils;
import com.app.library.utils.CollectionUtils;
import com.app.library.widget.pulltorefresh.PullToRefreshBase;
import com.app.library.widget.pulltorefresh.PullToRefreshListView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class MessageLeaveActivity extends BaseActivity implements
		TextWatcher, View.OnClickListener,
		PullToRefreshBase.OnRefreshListener<ListView> {

	private EditText inputEdit;
	private TextView sizeTextView;

	PullToRefreshListView messageList;
	LeaveMessageAdapter messageAdapter;
	TextView emptyTextView;

	/**
	 * Each request object is created on first use and then reused: sendRequest posts messages, and
	 * refreshRequest and loadRequest both call MessageBiz.sendStoreMessage with different
	 * callbacks.
	 */
	private StoreMessageApi sendRequest;
	private MessageBiz refreshRequest, loadRequest;
	private String shopId, memberId;
	/**
	 * Read once when the activity is constructed; its avatar is handed to the adapter in
	 * initViews.
	 */
	private UserInfo currentUser = App.getInstance().getUserInfo();

	/**
	 * Shared conversation list: initData replaces it with the cached list, addMessage appends to
	 * it, onRefresh clears it, and onDestroy saves it.
	 */
	List<Message> messages = new ArrayList<Message>();

	/**
	 * Timestamps for locally composed messages, to the second, in the device's default locale.
	 */
	private DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",Locale.getDefault());
	private TextView titleTextView;

	@Override
	protected void initContent(Bundle savedInstanceState, String title) {
		setContentView(R.layout.my_service_message_activity);
		// Keeps the soft keyboard closed when the screen opens, even though the layout has an
		// input field.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
	}

	@Override
	protected void initViews() {
		inputEdit = (EditText) findViewById(R.id.input_et);
		titleTextView = (TextView) findViewById(R.id.title_tv);
		inputEdit.addTextChangedListener(this);
		emptyTextView = (TextView) findViewById(R.id.no_content_tv);
		sizeTextView = (TextView) findViewById(R.id.size_tv);
		findViewById(R.id.send_btn).setOnClickListener(this);
		messageList = (PullToRefreshListView) findViewById(R.id.list_view);
		messageList.setOnRefreshListener(this);
		messageAdapter = new LeaveMessageAdapter(this, currentUser.avatar);
		messageList.setAdapter(messageAdapter);
	}

	@Override
	protected void initData() {
		// getStringExtra returns null for a missing extra, so both ids may be null and are passed
		// on as they are.
		shopId = getIntent().getStringExtra("extra:shop_id");
		memberId = getIntent().getStringExtra("extra:member_id");
		String name = getIntent().getStringExtra("extra:member_name");
		if (!TextUtils.isEmpty(name)) {
			titleTextView.setText(name);
		}
		// 获取本地缓存消息
		messages = App.getInstance().getDataManager().getMessages(App.getInstance().getUserInfo().member_id);
		if (!CollectionUtils.isEmpty(messages)) {
			messageAdapter.setItems(messages);
			// 滚动到底部
			messageList.getRefreshableView().setSelection(messages.size() - 1);
		}
		// Runs after the cached list is shown, so old messages stay visible while the network load
		// is pending.
		loadMessages();
		// 发送ID为22的广播通知
		ActivityUtils.sendPackageBroadcastWithCode(this, 22);
	}

	@Override
	protected void onCustomBroadcast(int id) {
		// Only code 21 is handled here; any other code goes only to the base class.
		super.onCustomBroadcast(id);
		switch (id) {
			case 21:
				loadMessages();
				break;

		}
	}

	/**
	 * Full reload: the list and adapter are cleared before the request, so the response replaces
	 * everything. refreshView may be null when called from loadMessages.
	 */
	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		// Lazily built with MessageLoadCallback, which is a different callback from the one
		// loadRequest uses.
		if (refreshRequest == null) {
			refreshRequest = new MessageBiz(new MessageLoadCallback(this));
		}
		// Both branches send the same request; the non-empty branch also empties the list and the
		// adapter first.
		if (CollectionUtils.isEmpty(messages)) {
			refreshRequest.sendStoreMessage(shopId, memberId);
		} else {
			Message oldFirst = messages.get(0);
			messages.clear();
			messageAdapter.setItems(null);
			refreshRequest.sendStoreMessage(shopId, memberId);
		}
	}

	/**
	 * Chooses between a load through loadRequest and a full reload through onRefresh(null),
	 * scanning the list from its newest entry back.
	 */
	private void loadMessages() {
		if (loadRequest == null) {
			loadRequest = new MessageBiz(new MessageRefreshCallback(this));
		}
		// Example: a list of two messages where neither has an id leaves isRefresh true and falls
		// through to onRefresh(null); if either has an id, or the list is empty, loadRequest is
		// sent once.
		boolean isRefresh = true;
		if (!CollectionUtils.isEmpty(messages)) {
			for (int i = messages.size() - 1; i >= 0; --i) {
				Message message = messages.get(i);
				if (!TextUtils.isEmpty(message.getId())) {
					isRefresh = false;
					loadRequest.sendStoreMessage(shopId, memberId);
					break;
				}
			}
		} else {
			isRefresh = false;
			loadRequest.sendStoreMessage(shopId, memberId);
		}
		if (isRefresh) {
			onRefresh(null);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.send_btn:
				showShareMenu(inputEdit.getText().toString());
				break;

		}
	}

	private void showShareMenu(String content) {
		// Only the trimmed text is tested for emptiness, but the 512 limit counts the untrimmed
		// text, so 510 letters plus 3 spaces (513) are rejected.
		if (content.trim().length() == 0) {
			Toast.makeText(MessageLeaveActivity.this, "留言不能为空", Toast.LENGTH_SHORT)
					.show();
		} else if (content.length() > 512) {
			Toast.makeText(MessageLeaveActivity.this, "数字不能超过512个",
					Toast.LENGTH_SHORT).show();
		} else {
			Date date = new Date();
			final Message message = new Message();
			// Type 0 marks a locally composed message; addMessage's backward scan looks for type 1
			// entries instead.
			message.setType(0);
			message.setCreatetime(dateFormat.format(date));
			message.setContent(content);
			addMessage(message);
			KeyboardUtils.hideKeyboard(this, inputEdit);
			emptyTextView.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * Appends the message, links it to the latest type 1 entry, clears the input, scrolls to the
	 * end and then posts the content.
	 */
	void addMessage(final Message message) {
		// 添加新数据
		messages.add(message);
		messageAdapter.setItems(messages);
		// 将新添加的数据Id,时间关联起来形成对话
		if (!CollectionUtils.isEmpty(messages)) {
			// The new message is last and has type 0, so the scan passes over it. Example: with
			// [type 1, type 0, new], the new message copies the id and time of index 0. With no
			// type 1 entry, its id and time stay unset.
			for (int i = messages.size() - 1; i >= 0; --i) {
				Message prev = messages.get(i);
				if (prev.getType() == 1) {
					message.setId(prev.getId());
					message.setTime(prev.getTime());
					break;
				}
			}
		}
		// Clearing the field fires onTextChanged, which hides the remaining-length counter again.
		inputEdit.setText("");
		// 滚动到底部
		messageList.getRefreshableView().setSelection(messages.size() - 1);
		if (sendRequest == null) {
			sendRequest = new StoreMessageApi(new MessageSendCallback(this));
		}
		// The content is passed as both the second and third argument; shopId and memberId come
		// from the intent.
		sendRequest.sendStoreMessage(shopId, message.getContent(), message.getContent(), memberId);

		// When ConfigPrefs.refreshLastMessageTime() returns true, a long toast is also shown after
		// the send.
		if (ConfigPrefs.getInstance().refreshLastMessageTime()) {
			String text = "我们会尽快回复您的留言,感谢您的理解,谢谢!";
			Toast.makeText(MessageLeaveActivity.this, text, Toast.LENGTH_LONG).show();
		}
	}

	@Override
	public void afterTextChanged(Editable s) {

	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
								  int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Remaining length out of 512. The counter shows only at zero or below: 512 characters
		// show "0" and 515 show "-3", while 511 keeps it hidden.
		int number = 512 - inputEdit.getText().toString().length();
		if (number > 0) {
			sizeTextView.setVisibility(View.INVISIBLE);
		} else {
			sizeTextView.setVisibility(View.VISIBLE);
			sizeTextView.setText(String.valueOf(512 - inputEdit.getText()
					.toString().length()));
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Saved only when non-empty, under the same logged-in member_id key that initData reads.
		if (!CollectionUtils.isEmpty(messages)) {
			App application = App.getInstance();
			application.getDataManager().saveMessages(application.getUserInfo().member_id, messages);
		}
		// Sent after the cache is saved; 21 is the code that onCustomBroadcast answers with
		// loadMessages.
		ActivityUtils.sendPackageBroadcastWithCode(this, 21);
	}

}
