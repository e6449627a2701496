/*
 * Creates a task under operation "1060": createTask turns seven optional strings, a list of
 * picture strings and a list of OAAnnexBean attachments into one JSON body with the stored token
 * and company id, then posts it. Pictures become a JSON array of strings, and attachments become
 * an array of name/url objects. Success reaches the listener with no data, and errors carry the
 * message and code.
 */
package com.app.dpw.oa.request;

import android.text.TextUtils;

import com.app.dpw.api.HttpBiz;
import com.app.dpw.oa.bean.OAAnnexBean;
import com.app.dpw.session.ConfigPrefs;
import com.app.library.utils.CollectionUtils;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TaskCreateRequest extends HttpBiz {
	private TaskCreateListener listener;
	
	public TaskCreateRequest(TaskCreateListener listener) {
		this.listener = listener;
	}
	
	public static interface TaskCreateListener{
		public void onTaskCreated();
		public void onFailure(String msg, int code);
	}

	/*//任务-创建
			//参数:
			//key： 登录key
			//company_id：官方企业或部门的id
			//title：标题
			//content： 内容
			//charger_id： 负责人id
			//checker_id： 检查人id
			//partin_ids：  参与人
			//start_time：  开始时间
			//end_time：  截止日期
			//pic ：    图片
			//attach ：   附件*/
	public void createTask(String title, String content, String chargerId, String checkerId,
			String partinIds, String startTime, String endTime, List<String> pics,
			List<OAAnnexBean> attachs){
		JSONObject jsonObject = new JSONObject();
		try {
			ConfigPrefs configPrefs = ConfigPrefs.getInstance();
			if(!TextUtils.isEmpty(configPrefs.getCurrentTokenInfo())){
				jsonObject.put("key", configPrefs.getCurrentTokenInfo());
			}
			if(!TextUtils.isEmpty(configPrefs.getCompanyId())){
				jsonObject.put("company_id", configPrefs.getCompanyId());
			}
			// Every scalar field follows the same rule: null or "" omits its key rather than
			// sending an empty value.
			if(!TextUtils.isEmpty(title)){
				jsonObject.put("title", title);
			}
			if(!TextUtils.isEmpty(content)){
				jsonObject.put("content", content);
			}
			if(!TextUtils.isEmpty(chargerId)){
				jsonObject.put("charger_id", chargerId);
			}
			if(!TextUtils.isEmpty(checkerId)){
				jsonObject.put("checker_id", checkerId);
			}
			if(!TextUtils.isEmpty(partinIds)){
				jsonObject.put("partin_ids", partinIds);
			}
			if(!TextUtils.isEmpty(startTime)){
				jsonObject.put("start_time", startTime);
			}
			if(!TextUtils.isEmpty(endTime)){
				jsonObject.put("end_time", endTime);
			}
			// The "pic" array is added only when the list passes both emptiness checks; for
			// example, ["a","b"] gives "pic":["a","b"] in the same order, while an empty list
			// leaves "pic" out.
			if(!CollectionUtils.isEmpty(pics)&&pics.size()>0){
				JSONArray picArray=new JSONArray();
				for(int i=0; i<pics.size(); i++){
					picArray.put(pics.get(i));
				}
				jsonObject.put("pic", picArray);
			}
			if(!CollectionUtils.isEmpty(attachs)&&attachs.size()>0){
				JSONArray attachArray=new JSONArray();
				for(int i=0; i<attachs.size(); i++){
					// Each attachment is reduced to its name and url; a null value passed to
					// JSONObject.put removes that key, so an attachment with no url becomes an
					// object holding only name.
					JSONObject attach=new JSONObject();
					attach.put("name", attachs.get(i).name);
					attach.put("url", attachs.get(i).url);
					attachArray.put(attach);
				}
				jsonObject.put("attach", attachArray);
			}

			postJsonOa("1060", jsonObject);
		}catch (JSONException e) {
		}
	}
	

	@Override
	public void onSuccess(String msg, int subClss) {
		if(listener!=null){
			listener.onTaskCreated();
		}
	}
	
	@Override
	public void onError(String json, int code, int subCode) {
		if(listener!=null){
			listener.onFailure(json, code);
		}
	}

}
