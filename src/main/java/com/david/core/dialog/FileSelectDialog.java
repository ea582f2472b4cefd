/*
 * Full-screen file browser built entirely in code. A coloured header shows the current directory's
 * path, and a ListView below it lists that directory's non-hidden entries in sorted order. Tapping
 * a directory reloads the list with its children, and tapping a file hands it to the Callback.
 * Back moves up one level until the starting root is reached, then closes the dialog. loadFiles is
 * the single place that changes location, fileList and the header together, and show() runs it on
 * root before displaying.
 */
package com.david.core.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.david.core.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FileSelectDialog implements AdapterView.OnItemClickListener {

    /**
     * Wrapped platform dialog; its back press is redirected into this class's directory
     * navigation.
     */
    private Dialog dialog;
    private TextView tvLocation;

    private Context context;
    private File root;
    /**
     * Directory currently listed; it stays null until show() first calls loadFiles.
     */
    private File location;

    /**
     * Backing list for the adapter, refilled in place so the adapter always reads the current
     * directory.
     */
    private List<File> fileList = new ArrayList<>();
    private Callback callback;
    private FileArrayAdapter adapter;

    public FileSelectDialog(Activity context, String root, Callback callback) {
        this.context = context;
        this.root = new File(root);
        this.callback = callback;
        // Anonymous subclass so that back navigates up a directory instead of closing immediately.
        dialog = new Dialog(context) {
            @Override
            public void onBackPressed() {
                FileSelectDialog.this.onBackPressed();
            }
        };
        initDlgAttrs(context);
    }

    private void initDlgAttrs(Context context) {
        Window window = dialog.getWindow();
        // Requesting a window feature must happen before content is set, which is why
        // setContentView comes last in this method.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        View decorView = window.getDecorView();
        decorView.setPadding(0, 0, 0, 0);

        // The transparent background plus MATCH_PARENT on both axes make the dialog cover the
        // whole screen.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        dialog.setContentView(createContentView(context));
    }

    private View createContentView(Context context) {
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setBackgroundColor(Color.WHITE);
        linearLayout.setOrientation(LinearLayout.VERTICAL);

        tvLocation = new TextView(context);
        tvLocation.setTextColor(Color.WHITE);
        tvLocation.setGravity(Gravity.CENTER_VERTICAL);
        tvLocation.setBackgroundResource(R.color.colorPrimary);
        tvLocation.setPadding(dp2Px(5), 0, dp2Px(5), 0);
        tvLocation.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);

        linearLayout.addView(tvLocation, ViewGroup.LayoutParams.MATCH_PARENT, dp2Px(54));

        ListView listView = new ListView(context);
        adapter = new FileArrayAdapter();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        // A height of 0 with weight 1 gives the list all the vertical space left below the 54dp
        // header.
        linearLayout.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        return linearLayout;
    }

    public int dp2Px(double dp) {
        // Converts dp to pixels, rounding to nearest: at density 2.75, 5dp gives 13.75 + 0.5 =
        // 14.25, truncated to 14px.
        return (int) (dp * this.context.getResources().getDisplayMetrics().density + 0.5);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes fileList directly, matching the adapter, whose ids are plain
        // positions.
        File file = fileList.get(position);
        if (file.isDirectory()) {
            loadFiles(file);
        } else {
            if (callback != null) {
                // Selecting a file does not close the dialog; the callback receives this instance
                // so it can call dismiss itself.
                callback.onPathSelect(this, file);
            }
        }
    }

    private void onBackPressed() {
        // Navigation only descends from root through listed children, so repeatedly taking the
        // parent leads back to root, where a back press closes the dialog instead.
        if (!location.equals(root)) {
            loadFiles(location.getParentFile());
        } else {
            dialog.dismiss();
        }
    }

    private void loadFiles(File location) {
        // Clearing first means a directory whose listing returns null shows as an empty list
        // rather than stale entries.
        fileList.clear();
        this.location = location;
        File[] files = this.location.listFiles();
        if (files != null) {
            for (File file : files) {
                if (!file.isHidden()) {
                    fileList.add(file);
                }
            }
            // File's natural order compares path names, so directories and files are interleaved
            // alphabetically rather than grouped.
            Collections.sort(fileList);
        }
        adapter.notifyDataSetChanged();
        tvLocation.setText(this.location.getAbsolutePath());
    }

    public void show() {
        // Every show starts again at root, whatever directory was open when the dialog was last
        // closed.
        loadFiles(root);
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public interface Callback {
        void onPathSelect(FileSelectDialog dlg, File path);
    }

    /**
     * Reads the outer fileList directly; loadFiles calls notifyDataSetChanged after each refill.
     */
    private class FileArrayAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return fileList.size();
        }

        @Override
        public File getItem(int position) {
            return fileList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            View view;
            // The TextView itself is the row view, and its holder is stored as the tag so recycled
            // rows skip rebuilding.
            if (convertView == null) {
                holder = new ViewHolder();
                holder.tv = new TextView(context);
                AbsListView.LayoutParams params = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp2Px(50));
                holder.tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                holder.tv.setGravity(Gravity.CENTER_VERTICAL);
                holder.tv.setLayoutParams(params);
                holder.tv.setPadding(dp2Px(8), 0, dp2Px(8), 0);
                view = holder.tv;
                view.setTag(holder);
            } else {
                view = convertView;
                holder = (ViewHolder) view.getTag();
            }

            File file = getItem(position);
            // A "+" prefix marks directories, and files get spaces of the same width so the names
            // line up.
            if (file.isDirectory()) {
                holder.tv.setText("+   " + file.getName());
            } else {
                holder.tv.setText("    " + file.getName());
            }
            return view;
        }
    }

    private static class ViewHolder {
        TextView tv;
    }
}
