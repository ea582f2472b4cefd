/*
 * Shows a selectable list of country calling codes read from a bundled plist asset, and returns
 * the picked code through shared preferences and an event. initView first runs initData, which
 * creates the shared list, its adapter and the sidebar and item listeners. It then parses the
 * asset into VCodeEntity rows, gives each row an index letter and refreshes the adapter. Touching
 * a sidebar letter jumps the list to the first row for that letter; tapping a row saves its code,
 * posts UpdateVCodeEvent and closes the screen.
 */
package com.torletia.driverclient.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.david.core.base.BaseActivity;
import com.david.core.utils.SPHelper;
import com.dd.plist.NSArray;
import com.dd.plist.NSDictionary;
import com.dd.plist.NSObject;
import com.dd.plist.PropertyListParser;
import com.torletia.driverclient.R;
import com.torletia.driverclient.ui.adapter.SelectVCodeListAdapter;
import com.torletia.driverclient.ui.entity.VCodeEntity;
import com.torletia.driverclient.ui.event.UpdateVCodeEvent;
import com.torletia.driverclient.ui.widget.SideBar;
import com.torletia.driverclient.utils.CharacterParser;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

public class VCodeActivity extends BaseActivity {
    @BindView(R.id.listview)
    public ListView mListView;
    @BindView(R.id.sidrbar)
    public SideBar mSidBar;
    @BindView(R.id.group_dialog)
    public TextView mDialogTextView;
    private SelectVCodeListAdapter selectVCodeListAdapter;
    /**
     * The same list instance is handed to the adapter in initData, so rows appended during parsing
     * are what the adapter shows, and click positions index straight into it.
     */
    private List<VCodeEntity> vCodeBeans;
    private CharacterParser mCharacterParser;

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, VCodeActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void toolbarSetting() {
        initOnlyBackToolbar();
        setTitle(R.string.title_activity_vcode);
    }

    @Override
    protected void initView() {
        // Must run before parsing, because the loop below appends to vCodeBeans and calls
        // mCharacterParser, and both are only created in initData.
        initData();
        try (InputStream ins = getAssets().open("countryPlist.plist")) {
            // Load the plist file into an NSObject model tree
            NSDictionary dics = (NSDictionary) PropertyListParser.parse(ins);
            // Expected shape: the root dictionary holds "infoDic", whose values are arrays of
            // dictionaries, each with "code" and "country" entries. A missing key or a different
            // type throws and lands in the catch below.
            NSDictionary rootDic = (NSDictionary) dics.get("infoDic");
            Set<Map.Entry<String, NSObject>> keySet = rootDic.getHashMap().entrySet();//取根目录下所有key对应的value，为key/value集合
            // Rows follow the entry-set order of the parsed dictionary's map; nothing in this
            // method re-sorts them.
            for (Map.Entry<String, NSObject> entry : keySet) {
                NSArray value = ((NSArray) entry.getValue());
                NSObject[] array = value.getArray();
                NSDictionary childRoot;
                for (int i = 0; i < array.length; i++) {
                    childRoot = ((NSDictionary) array[i]);
                    String code = childRoot.get("code").toString();
                    String country = childRoot.get("country").toString();
                    String pinyin = mCharacterParser.getSpelling(country);
                    // These three names get a hard-coded spelling in place of whatever the parser
                    // returns for them, so they land under the intended sidebar letter.
                    if (country.equals("梵蒂冈")) {
                        pinyin = "fandigang";
                    }
                    if (country.equals("斐济")) {
                        pinyin = "feiji";
                    }
                    if (country.equals("瑙鲁")) {
                        pinyin = "naolu";
                    }
                    vCodeBeans.add(new VCodeEntity(code, country, pinyin));
                }
            }
            updateVCodeList();
            selectVCodeListAdapter.updateListView(vCodeBeans);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initData() {
        mSidBar.setTextView(mDialogTextView);//设置右方触摸时弹出的文字
        vCodeBeans = new ArrayList<>();
        selectVCodeListAdapter = new SelectVCodeListAdapter(getActivity(), vCodeBeans);
        mListView.setAdapter(selectVCodeListAdapter);
        mCharacterParser = CharacterParser.getInstance();
        mSidBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                //获取字母的首次出现的位置
                int position = selectVCodeListAdapter.getPositionForSection(s.charAt(0));
                // -1 means no row starts with that letter, so the list is left where it is.
                if (position != -1) {
                    mListView.setSelection(position);//当触摸到该字母就让listview直接跳到该字母的位置
                }
            }
        });
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Looks up the row by list position, which only matches while the adapter shows
                // vCodeBeans in the same order.
                SPHelper.saveVcode(vCodeBeans.get(position).getCode());
                EventBus.getDefault().post(new UpdateVCodeEvent());
                finish();
            }
        });
    }

    private void updateVCodeList() {
        // The letters are only assigned when there are rows, but the sidebar is made visible
        // either way.
        if (vCodeBeans != null && vCodeBeans.size() > 0) {
            handleFriendDataForSort();
        }
        mSidBar.setVisibility(View.VISIBLE);
    }


    //处理姓名数据
    private void handleFriendDataForSort() {
        for (VCodeEntity vcodeEntity : vCodeBeans) {
            // Each row's letters come from its spelling with the first character upper-cased, or
            // "#" when the spelling is empty.
            vcodeEntity.setLetters(replaceFirstCharacterWithUppercase(vcodeEntity.getNameSpelling()));
        }
    }

    private String replaceFirstCharacterWithUppercase(String pinyin) {
        if (!TextUtils.isEmpty(pinyin)) {
            int firstC = pinyin.charAt(0);
            // 97 to 122 are the ASCII codes for 'a' to 'z', and subtracting 32 gives the
            // upper-case letter. For example "feiji" starts with 'f' (102), which becomes 70
            // ('F'), giving "Feiji". Any other first character is kept unchanged.
            if (firstC >= 97 && firstC <= 122) {
                firstC -= 32;
            }
            StringBuilder stringBuilder = new StringBuilder(String.valueOf((char) firstC));
            if (pinyin.length() > 1) {
                stringBuilder.append(pinyin.substring(1, pinyin.length()));
            }
            return stringBuilder.toString();
        }
        // Null or empty spellings are grouped under "#".
        return "#";
    }


    @Override
    protected int getContentView() {
        return R.layout.activity_vcode;
    }
}
