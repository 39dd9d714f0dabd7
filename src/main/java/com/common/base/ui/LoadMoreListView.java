package com.common.base.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A ListView that asks its listener for the next page once its end comes into view, while the
 * caller says there is more (setIsHasMore) and no page is loading. A footer shows the loading
 * state until onLoadMoreComplete.
 */
public class LoadMoreListView extends ListView implements AbsListView.OnScrollListener {

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    private OnLoadMoreListener onLoadMoreListener;
    private boolean isHasMore;
    private boolean isLoading;
    private LinearLayout footerContent;

    public LoadMoreListView(Context context) {
        super(context);
        init(context);
    }

    public LoadMoreListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LoadMoreListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                getResources().getDisplayMetrics());
        footerContent = new LinearLayout(context);
        footerContent.setOrientation(LinearLayout.HORIZONTAL);
        footerContent.setGravity(Gravity.CENTER);
        footerContent.setPadding(padding, padding, padding, padding);
        footerContent.addView(new ProgressBar(context, null, android.R.attr.progressBarStyleSmall));
        TextView text = new TextView(context);
        text.setText("正在加载...");
        text.setPadding(padding, 0, 0, 0);
        footerContent.addView(text);
        footerContent.setVisibility(View.GONE);
        // The wrapper stays in the list; only its content shows and hides.
        LinearLayout footer = new LinearLayout(context);
        footer.addView(footerContent, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        addFooterView(footer, null, false);
        super.setOnScrollListener(this);
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    public void setIsHasMore(boolean isHasMore) {
        this.isHasMore = isHasMore;
    }

    /**
     * Ends the current load; the next time the end is in view, another page is asked for.
     */
    public void onLoadMoreComplete() {
        isLoading = false;
        footerContent.setVisibility(View.GONE);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // totalItemCount counts the footer, so the end is in view once the footer is
        if (isHasMore && !isLoading && onLoadMoreListener != null && totalItemCount > 1
                && firstVisibleItem + visibleItemCount >= totalItemCount) {
            isLoading = true;
            footerContent.setVisibility(View.VISIBLE);
            onLoadMoreListener.onLoadMore();
        }
    }
}
