// Stand-in for the AMap SDK: input tips from the stand-in's place list; the listener is called
// on the main thread with code 1000 (an empty list when nothing matches).
package com.amap.api.services.help;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LocalPois;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.List;

public class Inputtips {

    private final InputtipsQuery query;
    private InputtipsListener listener;

    public Inputtips(Context context, InputtipsQuery query) {
        this.query = query;
    }

    public void setInputtipsListener(InputtipsListener listener) {
        this.listener = listener;
    }

    public void requestInputtipsAsyn() {
        final List<Tip> tips = new ArrayList<>();
        for (PoiItem poi : LocalPois.search(query.getKeyword(), query.getCityLimit() ? query.getCity() : null)) {
            tips.add(new Tip(poi.getPoiId(), poi.getTitle(), poi.getSnippet(), poi.getLatLonPoint()));
        }
        final InputtipsListener l = listener;
        LocalPois.deliver(new Runnable() {
            @Override
            public void run() {
                if (l != null) {
                    l.onGetInputtips(tips, AMapException.CODE_AMAP_SUCCESS);
                }
            }
        });
    }

    public interface InputtipsListener {
        void onGetInputtips(List<Tip> tipList, int rCode);
    }
}
