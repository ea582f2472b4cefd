/*
 * Lists country calling codes with letter headers. getView shows each entry as "country (+code)"
 * and a header above the first row of each initial. Section numbers are the char code of the first
 * character of getLetters(). getPositionForSection scans for the first row with that character, so
 * headers group correctly only when the list is sorted by letters. updateListView swaps in a new
 * list and redraws.
 */
package com.torletia.driverclient.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.torletia.driverclient.R;
import com.torletia.driverclient.ui.entity.VCodeEntity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectVCodeListAdapter extends BaseAdapter implements SectionIndexer {

    private Context context;
    private List<VCodeEntity> list;
    /**
     * Selection state keyed by position; this class only creates it and hands it out.
     */
    private Map<Integer, Boolean> selectMap = new HashMap<>();

    public SelectVCodeListAdapter(Context context, List<VCodeEntity> list) {
        this.context = context;
        this.list = list;
    }

    public Map<Integer, Boolean> getSelectMap() {
        return selectMap;
    }

    /**
     * 当ListView数据发生变化时,调用此方法来更新ListView
     */
    public void updateListView(List<VCodeEntity> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return this.list != null ? this.list.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        if (this.list == null) {
            return null;
        }

        if (position >= this.list.size()) {
            return null;
        }

        return this.list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        final VCodeEntity entity = list.get(position);
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_vcode, parent,false);
            viewHolder.frienditem = convertView.findViewById(R.id.ll_vcode_item);
            viewHolder.tvTitle = convertView.findViewById(R.id.tv_vcode_name);
            viewHolder.tvLetter = convertView.findViewById(R.id.catalog);
            viewHolder.tvUserId = convertView.findViewById(R.id.friend_id);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // 根据position获取首字母作为目录catalog
        int section = getSectionForPosition(position);
        // Example: letters "Af", "Al", "Br" give sections 65, 65, 66. Positions 0 and 2 are the
        // first rows for their section and show a header; position 1 hides it.
        if (position == getPositionForSection(section)) {
            viewHolder.tvLetter.setVisibility(View.VISIBLE);
            // 如果是该首字母的第一个位置，则显示该字母，即显示未A.B.C...
            String namePinyin = entity.getLetters();
            if (!TextUtils.isEmpty(namePinyin)) {
                // 只提取首字母
                if (isLetterDigitOrChinese(namePinyin.substring(0, 1))) {
                    namePinyin = String.valueOf(namePinyin.toUpperCase().charAt(0));
                } else {
                    // 如果不是字母,则设置为 #
                    namePinyin = "#";
                }
            }
            viewHolder.tvLetter.setText(namePinyin);

        } else {

            // 否则隐藏
            viewHolder.tvLetter.setVisibility(View.GONE);
        }

        String title = entity.getCountry() + " (+" + entity.getCode() + ")";
        viewHolder.tvTitle.setText(title);
        return convertView;

    }

    @Override
    public Object[] getSections() {
        // An empty sections array gives a fast-scroll overlay no labels; section numbers come from
        // char codes instead.
        return new Object[0];
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        // Linear scan, run once for every row getView binds; it returns -1 when no row starts with
        // that character.
        for (int i = 0; i < getCount(); i++) {
            String letters = list.get(i).getLetters();

            char section = letters.charAt(0);
            if (sectionIndex == section) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getSectionForPosition(int position) {
        return list.get(position).getLetters().charAt(0);
    }


    /**
     * 仅由中文、字母、数字组成时返回true
     */
    private boolean isLetterDigitOrChinese(String str) {
        // The pattern is anchored, so the whole string must match; getView passes it a single
        // character.
        String regex = "^[a-z0-9A-Z\u4e00-\u9fa5]+$";
        return str.matches(regex);
    }


    /**
     * Cached in the row's tag so reused rows skip findViewById; getView fills only tvLetter and
     * tvTitle.
     */
    static final class ViewHolder {

        TextView tvLetter;

        TextView tvTitle;

        TextView tvUserId;

        LinearLayout frienditem;
    }
}
