package com.app.dpw.bean;

public class JpushBean {
	/**
	 *from_id用户
to_id 店铺
type来源类型  1 点赞   2 评论   3关注  4礼品兑换 5进店说话 6集赞

source_id 礼品ID（礼品兑换专用）
	 */
	public String from_id;
	public String to_id;
	/**
	 * Source type code from 1 to 6, as the comment above lists.
	 */
	public int type;
	public String source_id;
}
