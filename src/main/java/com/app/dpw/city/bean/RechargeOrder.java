package com.app.dpw.city.bean;

/**充值订单信息**/
public class RechargeOrder {
	public int pay_id;// 充值订单号
	public int buyer_id;//注册用户ID
	public String subject;// 充值类型或其他
	public int order_type; 
	/**
	 * The amount is kept as text and must be parsed before any arithmetic.
	 */
	public String order_amount;//付款金额
	public int member_id;// 用户ID
	public String member_name; // 用户名称
	
	public RechargeOrder() {
	}
}
