/*
 * Holds one news message (ids, title, body, time, further strings and a code) together with an
 * Article and an ArticleComment, and passes it through a Parcel. Ten strings go first, then the
 * two nested objects, each written with writeParcelable and read back using the class loader of
 * its own type.
 */
package com.app.dpw.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.app.dpw.shop.bean.Article;
import com.app.dpw.shop.bean.ArticleComment;

public class NewsMessage implements Parcelable {

	public String id;
	public String source_id;// 信息源
	public String news_id;// 信息ID
	public String message_title;// 标题
	public String message_body;// 内容
	public String message_time;// 发送时间
	public String x2;// 普通图
	public String x3;// 大图
	public String xhdpi;// 超大图
	public String code;
	public Article article;
	public ArticleComment comment;

	protected NewsMessage(Parcel in) {
		id = in.readString();
		source_id = in.readString();
		news_id = in.readString();
		message_title = in.readString();
		message_body = in.readString();
		message_time = in.readString();
		x2 = in.readString();
		x3 = in.readString();
		xhdpi = in.readString();
		code = in.readString();
		// readParcelable reads the class name that writeParcelable stored and builds the object
		// with that class's CREATOR, so an article or comment written as null comes back as null.
		article = in.readParcelable(Article.class.getClassLoader());
		comment = in.readParcelable(ArticleComment.class.getClassLoader());
	}

	public static final Creator<NewsMessage> CREATOR = new Creator<NewsMessage>() {
		@Override
		public NewsMessage createFromParcel(Parcel in) {
			return new NewsMessage(in);
		}

		@Override
		public NewsMessage[] newArray(int size) {
			return new NewsMessage[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(id);
		dest.writeString(source_id);
		dest.writeString(news_id);
		dest.writeString(message_title);
		dest.writeString(message_body);
		dest.writeString(message_time);
		dest.writeString(x2);
		dest.writeString(x3);
		dest.writeString(xhdpi);
		dest.writeString(code);
		dest.writeParcelable(article, flags);
		dest.writeParcelable(comment, flags);
	}
}
