/*
 * Checks BaseLoadMoreFragment's paging with a fragment fed from an in-memory list: initData
 * restarts at page 1, scrolling to the last row lets the adapter call loadMore for the next slice,
 * and a page shorter than limit must end requests.
 */
package com.david.core.base;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torletia.driverclient.AppTestBase;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class BaseLoadMoreFragmentTest extends AppTestBase {

    /** A list screen paging over an in-memory source, 50 rows a page. */
    public static class PagedFragment extends BaseLoadMoreFragment {
        final List<String> source = new ArrayList<>();
        int requests;
        RecyclerView list;

        @Override
        protected int getLayoutId() {
            // Its root is a ViewGroup, which initialize needs in order to add the list to it.
            return android.R.layout.two_line_list_item;
        }

        @Override
        protected BaseQuickAdapter initAdapter() {
            return new BaseQuickAdapter<String, BaseViewHolder>(android.R.layout.simple_list_item_1, null) {
                @Override
                protected void convert(BaseViewHolder helper, String item) {
                    helper.setText(android.R.id.text1, item);
                }
            };
        }

        @Override
        protected void initialize() {
            list = new RecyclerView(getActivity());
            list.setLayoutManager(new LinearLayoutManager(getActivity()));
            list.setAdapter(mAdapter);
            ((ViewGroup) mView).addView(list, ViewGroup.LayoutParams.MATCH_PARENT, 600);
            // Tying the listener to the list lets the adapter call loadMore once scrolling brings
            // its end into view.
            mAdapter.setOnLoadMoreListener(this::loadMore, list);
        }

        @Override
        protected void initData() {
            // page() reads mNextRequestPage, so it is reset before the first slice is taken.
            mNextRequestPage = 1;
            setData(true, page());
        }

        @Override
        protected void loadMore() {
            setData(false, page());
        }

        private List<String> page() {
            requests++;
            // With 62 rows, page 2 gives from 50 and end 62, which is 12 rows; with no rows, both
            // bounds clamp to 0.
            int from = Math.min(source.size(), (mNextRequestPage - 1) * limit);
            // Copied, so clearing source later cannot disturb what the adapter holds.
            return new ArrayList<>(source.subList(from, Math.min(source.size(), from + limit)));
        }

        void scrollToEnd() {
            list.scrollToPosition(Math.max(0, mAdapter.getItemCount() - 1));
            // Idling runs the posted layout and load-more work before the caller asserts.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void fullPageAsksForMoreShortPageEndsAndEmptyRefreshClears() {
        AppCompatActivity host = launch();
        PagedFragment f = new PagedFragment();
        for (int i = 0; i < 62; i++) {
            f.source.add("row " + i);
        }
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();

        f.initData();
        assertEquals(50, f.mAdapter.getItemCount());
        f.scrollToEnd();
        assertEquals(50 + 12, f.mAdapter.getItemCount());
        assertEquals(2, f.requests);
        // Page 2 had 12 of 50 rows, so reaching the end again must not ask for more.
        f.scrollToEnd();
        assertEquals(2, f.requests);

        f.source.clear();
        // A refresh of an empty source gives no rows, and the only new request is the refresh
        // itself.
        f.initData();
        f.scrollToEnd();
        assertEquals(0, f.mAdapter.getItemCount());
        assertEquals(3, f.requests);
    }
}
