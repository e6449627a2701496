package com.app.dpw.bean;

public class Header {
	public String transNo; // 请求流水号
	/**
	 * Success is only the exact string "0000"; any other code is failure.
	 */
	public String responseCode; // 响应代码：0000:成功 其他：失败
	public String responseInfo; // 响应请求信息，正确或错误描述信息
}
