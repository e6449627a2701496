/*
 * Holds one store search result. Apart from logo_x and logo_y, every field is kept as a String,
 * including the coordinates and the distance.
 */
package com.app.dpw.city.bean;

public class SearchKeyResultItem {
	public String store_id;
	public String store_type;
	public String store_name;
	public String address;
	public String label;
	public String logo;
	public String latitude;
	public String longitude;
	public String status;
	public int logo_x;
	public int logo_y;
	public String praise; //评价
	public String comment_count; //评论总数
	public String person_consume; //人均消费价
	public String level; //商家等级
	public String class_id; //二级分类

	public String distance; //距离
}
