/*
 * Supplies an AdapterView with rows for a list of file beans. Each row shows either a folder block
 * with the name, or a file block with a check mark, the name and an extension-based icon. getView
 * reuses the tag-stored FileViewHolder of a recycled row and picks the block by whether the bean's
 * file is a directory. getItem and getFile both return the bean at a position.
 */
package com.app.dpw.oa.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.oa.bean.OAFileBean;
import com.app.dpw.oa.util.FileUtils;

import java.util.ArrayList;

/**
 * 文件浏览器适配器<pre>
 * 1.支持列表显示文件夹及文件
 * </pre>
 */
public class FileListAdapter extends BaseAdapter {
  private LayoutInflater inflater;
  private ArrayList<OAFileBean> files;

  public FileListAdapter(Context context, ArrayList<OAFileBean> files) {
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

  public OAFileBean getFile(int position) {
    OAFileBean bean = null;
    // Returns null for a null entry rather than failing; a position outside the list still throws
    // from ArrayList.get.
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
    FileViewHolder holder;

    // Newly inflated rows are tagged with their holder, so recycled rows skip the findViewById
    // lookups.
    if (convertView == null) {
      holder = new FileViewHolder();
      convertView = inflater.inflate(R.layout.oa_item_file_list, null);

      holder.folderLayout =
          (RelativeLayout) convertView
              .findViewById(R.id.item_folder_layout);
      holder.folderName =
          (TextView) convertView.findViewById(R.id.item_folder_name);
      holder.fileLayout =
          (RelativeLayout) convertView
              .findViewById(R.id.item_file_layout);
      holder.fileChecked =
          (ImageView) convertView.findViewById(R.id.item_file_checked);
      holder.fileIcon =
          (ImageView) convertView.findViewById(R.id.item_file_icon);
      holder.fileName =
          (TextView) convertView.findViewById(R.id.item_file_name);

      convertView.setTag(holder);
    } else {
      holder = (FileViewHolder) convertView.getTag();
    }

    OAFileBean bean = getFile(position);

    if (bean != null) {
      // Folders and files share one layout, and exactly one of the two blocks is made visible per
      // row.
      if (bean.file.isDirectory()) {
        holder.folderLayout.setVisibility(View.VISIBLE);
        holder.fileLayout.setVisibility(View.GONE);

        String folderName = bean.file.getName();
        holder.folderName.setText(folderName);
      } else {
        holder.folderLayout.setVisibility(View.GONE);
        holder.fileLayout.setVisibility(View.VISIBLE);

        if (bean.checked) {
          holder.fileChecked.setImageResource(R.drawable.oa_select_green);
        } else {
          holder.fileChecked.setImageResource(R.drawable.oa_select_gray);
        }

        String fileName = bean.file.getName();
        holder.fileName.setText(fileName);

        // Takes the text after the last dot: report.pdf gives pdf, while a name with no dot gives
        // lastIndexOf -1, so the start is 0 and the whole name is passed to getFileIconRes.
        String extension =
            fileName.substring(fileName.lastIndexOf(".") + 1,
                fileName.length());
        holder.fileIcon.setImageResource(FileUtils
            .getFileIconRes(extension));
      }
    } else {
      // A null bean hides both blocks, leaving an empty row.
      holder.folderLayout.setVisibility(View.GONE);
      holder.fileLayout.setVisibility(View.GONE);
    }

    return convertView;
  }

  private class FileViewHolder {
    private RelativeLayout folderLayout;
    private TextView folderName;
    private RelativeLayout fileLayout;
    private ImageView fileChecked;
    private ImageView fileIcon;
    private TextView fileName;
  }
}
