/*
 * Six constants, each tagged with an int code from 1 to 6; getModifyType scans values() to map a
 * code back, so 2 gives MODIFY_NICK_NAME and 7 gives null.
 */
package com.app.dpw.bean;

public enum MyModifyType {

	MODIFYPORTRAIT(1), MODIFY_NICK_NAME(2), MODIFY_REAL_NAME(3), @Deprecated
	MODIFY_MOBILE(4), @Deprecated
	MODIFY_QQ(5), MODIFY_EMAIL(6);

	private MyModifyType(int type) {
		this.type = type;
	}

	private int type;

	public int getType() {
		return type;
	}

	public static MyModifyType getModifyType(int type) {

		for (MyModifyType mMyModifyType : MyModifyType.values()) {

			if (type == mMyModifyType.getType()) {

				return mMyModifyType;
			}

		}
		// 没有匹配的类型
		return null;
	}

}
