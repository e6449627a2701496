/*
 * Lists file beans, showing for each row a check mark, an extension-based icon, the name, a
 * formatted size and the last-modified time. getView reuses a tag-stored MyFileViewHolder from
 * recycled rows and reads every value from the bean's File. getItem and getFile both return the
 * bean at a position.
 */
package com.app.dpw.oa.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.oa.bean.OAFileBean;
import com.app.dpw.oa.util.FileUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 我的文件适配器
 */
public class MyFileAdapter extends BaseAdapter {
  private LayoutInflater inflater;
  private List<OAFileBean> files;

  public MyFileAdapter(Context context, List<OAFileBean> files) {
    this.files = files;
    this.inflater = LayoutInflater.from(context);
  }

  @Override
  public int getCount() {
    // A null list counts as empty, so no rows are requested.
    return files == null ? 0 : files.size();
  }

  @Override
  public Object getItem(int position) {
    return getFile(position);
  }

  /**
   * 根据位置获取子项
   */
  public OAFileBean getFile(int position) {
    OAFileBean bean = null;
    // A null entry yields null; a position outside the list throws from List.get.
    if (files.get(position) != null) {
      bean = files.get(position);
    }
    return bean;
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    MyFileViewHolder holder;

    if (convertView == null) {
      convertView = inflater.inflate(R.layout.oa_item_file_my, null);
      holder = new MyFileViewHolder();

      holder.checkedView =
          (ImageView) convertView.findViewById(R.id.item_checked);
      holder.iconView =
          (ImageView) convertView.findViewById(R.id.item_icon);
      holder.nameView = (TextView) convertView.findViewById(R.id.item_name);
      holder.sizeView = (TextView) convertView.findViewById(R.id.item_size);
      holder.dateView = (TextView) convertView.findViewById(R.id.item_date);

      convertView.setTag(holder);
    } else {
      holder = (MyFileViewHolder) convertView.getTag();
    }

    OAFileBean bean = getFile(position);

    if (bean != null) {
      if (bean.checked) {
        holder.checkedView.setImageResource(R.drawable.oa_select_green);
      } else {
        holder.checkedView.setImageResource(R.drawable.oa_select_gray);
      }

      String name = bean.file.getName();
      // Takes the text after the last dot: notes.txt gives txt, while a name with no dot is passed
      // whole, because lastIndexOf returns -1 and the start becomes 0.
      String extension =
          name.substring(name.lastIndexOf(".") + 1, name.length());
      holder.iconView.setImageResource(FileUtils
          .getFileIconRes(extension));

      holder.nameView.setText(name);

      // File.length() is in bytes and is 0 for a missing file; FileUtils turns that number into
      // the size label.
      String fileSize = FileUtils.formatFileSize(bean.file.length());
      holder.sizeView.setText(fileSize);

      // 格式化时间
      Date date = new Date(bean.file.lastModified());
      // A new formatter is built for each row and gives month-day and 24-hour time in the default
      // locale; File.lastModified() is 0 for a missing file, which formats as the epoch in local
      // time.
      SimpleDateFormat format =
          new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault());
      String value = format.format(date);
      holder.dateView.setText(value);
    }

    return convertView;
  }

  private class MyFileViewHolder {
    private ImageView checkedView;
    private ImageView iconView;
    private TextView nameView;
    private TextView sizeView;
    private TextView dateView;
  }
}
