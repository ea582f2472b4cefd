/*
 * Lets the user pick a place by typing. Each text change sends a city-limited input-tip request,
 * and the tips that carry coordinates fill the list. Tapping a tip that has a POI id starts an id
 * search, and its result is posted on the EventBus before the screen closes. The pointType extra,
 * set by startActivity and read in onCreate, decides which coordinate the result uses.
 * mCurrentTipList and selectedPoi carry state between the asynchronous callbacks, so onItemClick
 * relies on an earlier successful tip reply and onPoiItemSearched relies on onItemClick having set
 * selectedPoi.
 */
package com.torletia.driverclient.ui.activity.search;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Poi;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.david.core.utils.SoftKeyboardUtil;
import com.torletia.driverclient.R;
import com.torletia.driverclient.ui.event.AddressPoiEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SearchPoiActivity extends Activity implements TextWatcher, Inputtips.InputtipsListener, AdapterView.OnItemClickListener, View.OnTouchListener, View.OnClickListener,PoiSearch.OnPoiSearchListener {
	/**
	 * City passed to both the input-tip query and the POI id query; setCityLimit(true) keeps tips
	 * inside it.
	 */
	private String city="澳门";
	private AutoCompleteTextView mKeywordText;
	private ListView resultList;
	private ProgressBar loadingBar;
	private List<Tip> mCurrentTipList;
	private SearchResultAdapter resultAdapter;
	private Poi selectedPoi;
	/**
	 * 0 or 1 when started through startActivity, and -1 if the extra is absent. 0 prefers the POI
	 * exit and 1 uses only the entrance; see onPoiItemSearched.
	 */
	private int pointType;
	private TextView tvMsg;

	/**
	 * Any index other than 0 maps to type 1, so index 2 opens the screen in type 1 mode.
	 */
	public static void startActivity(Context context, int index) {
		Intent intent = new Intent(context, SearchPoiActivity.class);
		if (index == 0) {
			intent.putExtra("pointType", 0);
		}else {
			intent.putExtra("pointType", 1);
		}
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search_poi);
		findViews();
		resultList.setOnItemClickListener(this);
		resultList.setOnTouchListener(this);
		tvMsg.setVisibility(View.GONE);
		mKeywordText.addTextChangedListener(this);
		mKeywordText.requestFocus();
		pointType=getIntent().getExtras().getInt("pointType",-1);
	}

	private void findViews() {
		mKeywordText = (AutoCompleteTextView)findViewById(R.id.search_input);
		resultList = (ListView)findViewById(R.id.resultList);
		loadingBar = (ProgressBar)findViewById(R.id.search_loading);
		tvMsg=(TextView)findViewById(R.id.tv_msg);
	}

	@Override
	public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

	}

	@Override
	public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
		try {
			// A new keystroke clears any earlier no-result or error text before the next request.
			if (tvMsg.getVisibility()==View.VISIBLE){
				tvMsg.setVisibility(View.GONE);
			}
			// Trimming makes whitespace-only input count as empty, which hides the list without
			// sending a request.
			String keyword = charSequence.toString().trim();
			if (!TextUtils.isEmpty(keyword)) {
				setLoadingVisible(true);
				InputtipsQuery inputquery = new InputtipsQuery(keyword, city);
				inputquery.setCityLimit(true);
				Inputtips inputTips = new Inputtips(getApplicationContext(), inputquery);
				inputTips.setInputtipsListener(this);
				// Each change fires its own request and the reply arrives in onGetInputtips. This
				// code keeps no handle to earlier requests, so whichever reply arrives last sets
				// the list.
				inputTips.requestInputtipsAsyn();
			}else {
				resultList.setVisibility(View.GONE);
			}
		}catch (Throwable e){
			e.printStackTrace();
		}

	}

	/**
	 * 设置加载进度条是否显示
	 * @param loadingVisible
	 */
	private void setLoadingVisible(boolean loadingVisible) {
		if (loadingVisible){
			loadingBar.setVisibility(View.VISIBLE);
		}else {
			loadingBar.setVisibility(View.GONE);
		}
	}

	@Override
	public void afterTextChanged(Editable editable) {

	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
		if (mCurrentTipList!=null){
			// onGetInputtips kept only tips with a point, so getPoint() is non-null for any row
			// shown from that list.
			Tip tip=(Tip)adapterView.getItemAtPosition(position);
			// selectedPoi keeps the tip's own coordinates as a fallback in case the id search
			// gives no usable entrance or exit.
			selectedPoi=new Poi(tip.getName(),new LatLng(tip.getPoint().getLatitude(),tip.getPoint().getLongitude()),tip.getPoiID());
			// A tip without a POI id starts no search, so the tap has no effect.
			if (!TextUtils.isEmpty(selectedPoi.getPoiId())) {
				PoiSearch.Query query = new PoiSearch.Query(selectedPoi.getName(), "", city);
				query.setDistanceSort(false);
				query.requireSubPois(true);
				PoiSearch poiSearch = new PoiSearch(getApplicationContext(), query);
				poiSearch.setOnPoiSearchListener(this);
				// The reply comes to onPoiItemSearched, not onPoiSearched.
				poiSearch.searchPOIIdAsyn(selectedPoi.getPoiId()); // 异步搜索
			}
		}
	}

	@Override
	public void onGetInputtips(List<Tip> list, int rCode) {
		setLoadingVisible(false);
		try {
			if (rCode == AMapException.CODE_AMAP_SUCCESS) {
				// Rebuilt on every successful reply, dropping tips with a null point. A reply made
				// only of such tips therefore shows the no-result text.
				mCurrentTipList = new ArrayList<Tip>();
				for (Tip tip : list) {
					if (tip.getPoint() == null) {
						continue;
					}
					mCurrentTipList.add(tip);
				}
				if (mCurrentTipList == null || mCurrentTipList.isEmpty()) {
					tvMsg.setText("抱歉，没有搜索到结果，请换个关键词试试");
					tvMsg.setVisibility(View.VISIBLE);
					resultList.setVisibility(View.GONE);
				} else {
					resultList.setVisibility(View.VISIBLE);
					resultAdapter = new SearchResultAdapter(getApplicationContext(), mCurrentTipList);
					resultList.setAdapter(resultAdapter);
					resultAdapter.notifyDataSetChanged();
				}
			} else {
				// A non-success code shows the retry text but leaves the previous list visible.
				tvMsg.setText("出错了，请稍后重试");
				tvMsg.setVisibility(View.VISIBLE);
			}
		}catch (Throwable e){
			// Any exception in the handling, such as a null tip list, ends here with the same
			// retry text.
			tvMsg.setText("出错了，请稍后重试");
			tvMsg.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public boolean onTouch(View view, MotionEvent motionEvent) {
		return false;
	}

	@Override
	public void onClick(View view) {

	}

	@Override
	public void onPoiSearched(PoiResult poiResult, int i) {

	}

	@Override
	public void onPoiItemSearched(PoiItem poiItem, int rCode) {
		LatLonPoint point;
		LatLng position=null;
		// On a failure code, position stays null and this block is skipped, so selectedPoi with
		// the tip's own coordinates is posted.
		if (rCode==AMapException.CODE_AMAP_SUCCESS){
			if (poiItem==null){
				return;
			}
			try {
				point = poiItem.getExit();
				LatLonPoint enterPoint=poiItem.getEnter();
				// Type 0 takes the exit and falls back to the entrance. Type 1 takes only the
				// entrance. Any other value leaves position null.
				if (pointType==0) {
					if (point != null) {
						position = new LatLng(point.getLatitude(), point.getLongitude());
					}else if (enterPoint!=null){
						position = new LatLng(enterPoint.getLatitude(), enterPoint.getLongitude());
					}
				}
				if (pointType==1){
					if (enterPoint!=null){
						position = new LatLng(enterPoint.getLatitude(), enterPoint.getLongitude());
					}
				}
			}catch (Throwable e){
				e.printStackTrace();
				// An error while reading the points returns without posting or closing the screen.
				return;
			}
		}
		try {
			Poi poi;
			// Keeps the tip's name and id but swaps in the chosen coordinate. For example, with
			// type 0 the tip's point is replaced by the POI exit.
			if (position != null) {
				poi = new Poi(selectedPoi.getName(), position, selectedPoi.getPoiId());
			} else {
				poi = selectedPoi;
			}
			// The boolean is true only for type 0.
			EventBus.getDefault().post(new AddressPoiEvent(poi, pointType == 0));
			SoftKeyboardUtil.hideSoftKeyboard(this);
			finish();
		}catch (Throwable e){
			e.printStackTrace();
		}
	}
}
