/*
 * Adds nothing to PullToRefreshListView: each constructor hands its arguments to the matching
 * parent constructor, which builds the header and the ListView.
 */
package com.common.pullrefresh;

import android.content.Context;
import android.util.AttributeSet;

import com.common.pullrefresh.lib.PullToRefreshBase;
import com.common.pullrefresh.lib.PullToRefreshListView;

/**
 * The pull-to-refresh list of this package; subclasses supply their own list in createListView.
 */
public class PullRefreshListView extends PullToRefreshListView {

    public PullRefreshListView(Context context) {
        super(context);
    }

    public PullRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * With Mode.DISABLED no pull ever starts; the style is never read.
     */
    public PullRefreshListView(Context context, PullToRefreshBase.Mode mode,
            PullToRefreshBase.AnimationStyle style) {
        super(context, mode, style);
    }
}
