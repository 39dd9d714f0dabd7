package com.common.pullrefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.common.pullrefresh.lib.PullToRefreshBase;

/**
 * Pull-to-refresh around the views of a layout: its children are the content, and the view set
 * with setSlidablyView (a ScrollView or list inside) must be at its top for a pull to start.
 */
public class RefreshView extends PullToRefreshBase<View> {

    public RefreshView(Context context) {
        super(context);
    }

    public RefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected View createRefreshableView(Context context, AttributeSet attrs) {
        return null;
    }

    public void setSlidablyView(View view) {
        setRefreshableView(view);
    }
}
