/*
 * Pull-to-refresh list whose inner list is a swipe-capable ListView taken from
 * PullToRefreshListView. All three constructors pass their arguments straight to
 * PullRefreshListView.
 */
package com.common.pullrefresh;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ListView;

import com.common.pullrefresh.lib.PullToRefreshBase;
import com.common.pullrefresh.lib.PullToRefreshListView;

public class PullRefreshSwipeListView extends PullRefreshListView {

    public PullRefreshSwipeListView(Context c) {
        super(c);
    }
    
    public PullRefreshSwipeListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PullRefreshSwipeListView(Context context, PullToRefreshBase.Mode mode,
            PullToRefreshBase.AnimationStyle style) {
        super(context, mode, style);
    }
    
    @Override
    public ListView createListView(Context context, AttributeSet attrs) {
        ListView lv;
        // Devices at API level 9 or above get the SDK9 swipe variant and older ones get the basic
        // variant. Both receive the same context and attributes.
        if (Build.VERSION.SDK_INT >= 9) {
            lv = new PullToRefreshListView.InternalSwipeListViewSDK9(context, attrs);
        } else {
            lv = new PullToRefreshListView.InternalSwipeListView(context, attrs);
        }

        return lv;
    }
}
