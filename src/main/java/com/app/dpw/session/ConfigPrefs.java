/*
 * Process-wide settings store on top of the private SharedPreferences file DbConfig. getInstance
 * lazily builds one instance, which reads through prefs and writes through a single shared editor.
 * Every setter commits at once, so the value is written before the call returns. It holds login
 * data (token, uuid, user id, encoded password, user JSON), location, booking fields, payment and
 * privacy switches, company data and a message-prompt timer. Getters differ in their default for a
 * missing key (null, an empty string, "0", false, true or 0), so callers must check for the right
 * one.
 */
package com.app.dpw.session;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.app.dpw.app.App;
import com.app.dpw.bean.UserInfo;
import com.app.library.utils.CodecUtils;
import com.app.library.utils.LogUtils;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfigPrefs {
    private SharedPreferences.Editor editor;
    private SharedPreferences prefs;

    /**
     * Needs App.getInstance() to be ready, since the file is opened through the application
     * context. The editor is created once here and reused by every setter.
     */
    private ConfigPrefs() {
        super();
        prefs = App.getInstance().getApplicationContext()
                .getSharedPreferences("DbConfig", Context.MODE_PRIVATE);
        editor = prefs.edit();
    }

    private static ConfigPrefs config;

    /**
     * Returns the same instance after the first call; only that first call opens the preferences
     * file.
     */
    public static ConfigPrefs getInstance() {
        if (config == null) {
            config = new ConfigPrefs();
        }
        return config;
    }

    /**
     * Token values, like uuid, come back as null when the key is missing.
     */
    public String getCurrentTokenCode() {
        return prefs.getString("current_token_code",null);
    }
    
    public void setCurrentTokenInfo(String token_info){
        editor.putString("current_token_info", token_info);
        editor.commit();
    }
    public String getCurrentTokenInfo() {
        return prefs.getString("current_token_info",null);
    }

    public void setUuid(String uuid) {
        editor.putString("uuid", uuid);
        editor.commit();
    }

    public String getUuid() {
        return prefs.getString("uuid",null);
    }
    
    public void setCurrentTokenCode(String token_code) {
        editor.putString("current_token_code", token_code);
        editor.commit();
    }

    /**
     * Rebuilds a UserInfo from the JSON saved by setUserInfo. Returns null when nothing or an
     * empty string is stored, and also when the text is not valid JSON, because info is only
     * created after parsing succeeds. Missing fields come back as empty strings or 0, since only
     * optString and optInt are used.
     */
    public UserInfo getUserInfo() {
        String temp = prefs.getString("user_info", null);
        UserInfo info = null;
        if (!TextUtils.isEmpty(temp)) {
            try {
                JSONObject json = new JSONObject(temp);
                info = new UserInfo();
                info.member_id = json.optString("member_id");
                /** 用户头像 */
                info.avatar = json
                        .optString("avatar");
                /** 用户名昵称 */
                info.nickname = json.optString("nickname");
                /** 用户手机号 */
                info.mobile = json
                        .optString("member_name");
                /** 用户手机号 */
                info.member_name = json
                        .optString("member_name");
                /** 用户城市 */
                info.usercity = json
                        .optString("usercity");
                /** 钱包金额 */
                info.predeposit = json
                        .optString("predeposit");
                /** vip标示 */
                info.vip = json.optInt("vip");
                info.account = json
                        .optString("account");
                info.isOrg = json
                        .optInt("isOrg");
                info.isValidOrg = json.optInt("isValidOrg");
                info.isParkOrg = json.optInt("isParkOrg");
                
                info.name = json.optString("name");
            } catch (JSONException e) {
                LogUtils.error(ConfigPrefs.class, e.getMessage());
            }
        }
        return info;
    }

    /**
     * Stores the JSON text exactly as given without checking it, so bad JSON only shows up later
     * as a null from getUserInfo.
     */
    public void setUserInfo(String user_info) {

        editor.putString("user_info", user_info);
        editor.commit();
    }

    public void setLocationAddr(String addr) {
        editor.putString("location_addr", addr);
        editor.commit();
    }

    /**
     * Location getters return an empty string, not null, when nothing is stored.
     */
    public String getLocationAddr() {
        return prefs.getString("location_addr", "");
    }

    /**
     * 设置在线预约时间
     * @param time
     */
    public void setOnlineBookTime(String time) {
        // Booking setters follow the same pattern, and their getters default to an empty string.
        editor.putString("online_book_time", time);
        editor.commit();
    }

    /**
     * 获取在线预约时间
     */
    public String getOnlineBookTime() {
        return prefs.getString("online_book_time", "");
    }
    
    /**
     * 设置在线预约预约服务时间
     * @param time
     */
    public void setOnlineBookServiceTime(String time) {
        editor.putString("online_book_service_time", time);
        editor.commit();
    }
    
    /**
     * 获取在线预约预约服务时间
     */
    public String getOnlineBookServiceTime() {
        return prefs.getString("online_book_service_time", "");
    }
    
    public void setLocationLat(String lat) {
        editor.putString("location_lat", lat);
        editor.commit();
    }

    public String getLocationLat() {
        return prefs.getString("location_lat", "");
    }

    public void setLocationLon(String lon) {
        editor.putString("location_lon", lon);
        editor.commit();
    }

    public String getLocationLon() {
        return prefs.getString("location_lon", "");
    }

    /**
     * Unlike the location getters, user id, login name and rong_token return null when missing.
     */
    public String getUserId() {
        return prefs.getString("user_id", null);
    }

    public void setUserId(String userId) {
        editor.putString("user_id", userId);
        editor.commit();
    }

    public String getLoginName() {
        return prefs.getString("login_name", null);
    }

    public void setLoginName(String loginName) {
        editor.putString("login_name", loginName);
        editor.commit();
    }

    public String getRongToken() {
        return prefs.getString("rong_token", null);
    }

    public void setRongToken(String rongToken) {
        editor.putString("rong_token", rongToken);
        editor.commit();
    }

    /**
     * Reverses setUserPwd: a stored non-empty value is decoded with CodecUtils and rebuilt as a
     * String with the platform charset. Null or an empty string is returned unchanged.
     */
    public String getUserPwd() {

        String temp = prefs.getString("user_pwd", null);
        if (!TextUtils.isEmpty(temp)) {
            temp = new String(CodecUtils.decode(temp));
        }
        return temp;
    }

    /**
     * Reads the key is_has_stroe exactly as spelled; any writer must use that key, otherwise the
     * default false comes back.
     */
    public Boolean getHasStore() {

        return prefs.getBoolean("is_has_stroe", false);
    }

    /**
     * The nearby and stranger switches here are booleans defaulting to false, kept under different
     * keys from the 0/1 string settings further down.
     */
    public void setShowNearby(Boolean show) {

        editor.putBoolean("show_nearby", show);
        editor.commit();
    }

    public Boolean getShowNearby() {
        return prefs.getBoolean("show_nearby", false);
    }

    public void setShowStranger(Boolean show) {

        editor.putBoolean("show_stranger", show);
        editor.commit();
    }

    public Boolean getShowStranger() {

        return prefs.getBoolean("show_stranger", false);
    }

    public void setTalkStranger(Boolean talk) {
        editor.putBoolean("talk_stranger", talk);
        editor.commit();
    }

    public Boolean getTalkStranger() {

        return prefs.getBoolean("talk_stranger", false);
    }

    /**
     * A null or empty password is stored as an empty string. Any other password is encoded with
     * CodecUtils from its platform-charset bytes, and getUserPwd returns the empty string
     * unchanged.
     */
    public void setUserPwd(String pwd) {
        if (TextUtils.isEmpty(pwd)) {
            pwd = "";
        } else {
            pwd = new String(CodecUtils.encode(pwd.getBytes()));
        }

        editor.putString("user_pwd", pwd);
        editor.commit();
    }

    /**
     * The first-login and first-create flags both default to true, so a fresh install reports true
     * until the matching setter stores false.
     */
    public boolean isFirstLogin() {
        return prefs.getBoolean("is_first_login", true);
    }

    public void setFirstLogin(boolean is_first_login) {
        editor.putBoolean("is_first_login", is_first_login);
        editor.commit();
    }

    /**
     * 是否是第一次启动
     */
    public boolean isFirstCreate() {
        return prefs.getBoolean("is_first_create", true);
    }

    /**
     * 设置是否第一次启动
     */
    public void setFirstCreate(boolean firstCreate) {
        editor.putBoolean("is_first_create", firstCreate);
        editor.commit();
    }

    /**
     * Returns 0 when no auth value has been stored.
     */
    public int getAuth() {
        return prefs.getInt("auth", 0);
    }

    public void setAuth(int auth) {
        editor.putInt("auth", auth);
        editor.commit();
    }

    /**
     * Both payment switches default to false.
     */
    public boolean isWxPay() {
        return prefs.getBoolean("is_wx_pay", false);
    }

    public void setWxPay(boolean payment) {
        editor.putBoolean("is_wx_pay", payment);
        editor.commit();
    }

    public boolean isAliPay() {
        return prefs.getBoolean("is_ali_pay", false);
    }

    public void setAliPay(boolean payment) {
        editor.putBoolean("is_ali_pay", payment);
        editor.commit();
    }

    /**
     * 在线预约预约服务名称
     */
    public String getOnlineBookSeat() {
        return prefs.getString("online_book_seat", "");
    }
    
    public void setOnlineBookSeat(String onlineBookSeat) {
        editor.putString("online_book_seat", onlineBookSeat);
        editor.commit();
    }
    
    public String getOnlineBookSeatPrice() {
        return prefs.getString("online_book_seat_price", "");
    }
    
    public void setOnlineBookSeatPrice(String onlineBookSeatPrice) {
        editor.putString("online_book_seat_price", onlineBookSeatPrice);
        editor.commit();
    }

    /**
     * 私信是否提示
     */
    public boolean refreshLastMessageTime() {
        // Counts whole hours since the stored time by integer division. A gap of 9,000,000 ms
        // gives 9,000,000/60/60/1000 = 2, saves now and returns true; 6,840,000 ms gives 1 and
        // returns false, so only a gap of two full hours counts. A missing key defaults to now, so
        // the gap is about 0 and the call returns false without saving.
        long preTime = prefs.getLong("last_message_time", new Date().getTime());
        if ((new Date().getTime() - preTime) / 60 / 60 / 1000 > 1) {
            saveLastMessageTime();
            return true;
        } else {
            return false;
        }
    }

    /**
     * Only called after a true result, so the two-hour window restarts from the moment a prompt is
     * allowed.
     */
    private void saveLastMessageTime() {

        editor.putLong("last_message_time", new Date().getTime());
        editor.commit();
    }

	public void setHasPassWord(String has_password) {
		editor.putString("has_pass_word", has_password);
		editor.commit();
	}
	
	/**
	 * Returns the string "0" when nothing is stored, as getContactToNet below does.
	 */
	public String getHasPassWord() {
		return prefs.getString("has_pass_word", "0");
	}

	/**
	 * 通讯录联系人是否已同字断网数据库
     */
	public String getContactToNet() {
    	return prefs.getString("contact_to_net", "0");
	}

	public void setContactToNet(String contactToNet) {
		editor.putString("contact_to_net", contactToNet);
		editor.commit();
	}

	/**
	 * An existing non-empty id is removed and committed first, then the new id is written in a
	 * second commit. The final value is the same as a plain put, but an id that was already set
	 * costs two writes.
	 */
	public void setCompanyId(String companyId) {
		if (!TextUtils.isEmpty(getCompanyId())) {
			editor.remove("company_id");
			editor.commit();
		}

		editor.putString("company_id", companyId);
		editor.commit();
	}

	/**
	 * Returns an empty string when no company is stored; setCompanyId relies on this to decide
	 * whether to remove first.
	 */
	public String getCompanyId() {

		return prefs.getString("company_id", "");
	}

	/**
	 * Same remove-then-write sequence as setCompanyId, driven by getCompanyName.
	 */
	public void setCompanyName(String companyName) {
		if (!TextUtils.isEmpty(getCompanyName())) {
			editor.remove("company_name");
			editor.commit();
		}
		editor.putString("company_name", companyName);
		editor.commit();
	}

	public String getCompanyName() {
		return prefs.getString("company_name", "");
	}

	/**
	 * 名片是否在附近显示，0为否，1为是
	 * @param cardShow
     */
    public void setIsDisplayInTheNearby(String cardShow) {
        editor.putString("is_display_in_the_nearby", cardShow);
        editor.commit();
    }

	/**
	 * 是否允许陌生人查看名片，0为否，1为是
	 * @param allowShow
     */
	public void setIsAllowStrangersToViewDetails(String allowShow) {
        editor.putString("is_allow_strangers_to_view_details", allowShow);
        editor.commit();
    }

	/**
	 * 是否接受陌生人消息，0为否，1为是
	 * @param msgShow
     */
	public void setIsReceiveMsgFromStranger(String msgShow) {
        editor.putString("is_receive_msg_from_stranger", msgShow);
        editor.commit();
    }
	/**
	 * @return 是否接受陌生人消息，0为否，1为是
     */
	public boolean isReceiveMsgFromStranger() {
		// True only for the exact string "1"; a missing key reads as "" and gives false, as does
		// "0" or any other text.
		return prefs.getString("is_receive_msg_from_stranger","").equals("1");
    }

	/**
	 * 是否对外展示手机号，0为否，1为是
	 * @param phoneShow
     */
	public void setIsShowPhoneToFriend(String phoneShow) {
        editor.putString("is_show_phone_to_friend", phoneShow);
        editor.commit();
    }

	/**
	 * The items picked to forward into a chat, kept as JSON.
	 */
	public void setFwdMsgInfoList(java.util.List<com.app.dpw.bean.DataWrapper> list) {
		// A new Gson instance serializes the list, so the stored value is Gson's JSON form of the
		// DataWrapper objects.
		editor.putString("fwd_msg_info_list", new com.google.gson.Gson().toJson(list));
		editor.commit();
	}
}
