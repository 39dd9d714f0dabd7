package com.common.pullrefresh.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * Pull-to-refresh around a ListView made by createListView.
 */
public class PullToRefreshListView extends PullToRefreshBase<ListView> {

    public PullToRefreshListView(Context context) {
        super(context);
    }

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PullToRefreshListView(Context context, Mode mode, AnimationStyle style) {
        super(context, mode, style);
    }

    @Override
    protected ListView createRefreshableView(Context context, AttributeSet attrs) {
        ListView lv = createListView(context, attrs);
        // the list shares the container's attributes, but not its id
        lv.setId(android.R.id.list);
        return lv;
    }

    protected ListView createListView(Context context, AttributeSet attrs) {
        return new ListView(context, attrs);
    }

    public static class InternalSwipeListView extends ListView {

        public InternalSwipeListView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }
    }

    /**
     * From API 9 on: no over-scroll glow at the top, where the pull header shows instead.
     */
    public static class InternalSwipeListViewSDK9 extends InternalSwipeListView {

        public InternalSwipeListViewSDK9(Context context, AttributeSet attrs) {
            super(context, attrs);
            setOverScrollMode(OVER_SCROLL_NEVER);
        }
    }
}
