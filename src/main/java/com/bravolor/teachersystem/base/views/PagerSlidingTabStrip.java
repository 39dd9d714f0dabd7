/*
 * Keeps a horizontally scrolling row of text tabs in step with a ViewPager. setViewPager stores
 * the pager, registers a page-change listener and builds the tabs through notifyDataSetChanged.
 * The listener then feeds currentPosition and currentPositionOffset, which onDraw reads to place
 * the sliding indicator, and it recolours the titles when a page is selected. The tabs live in one
 * LinearLayout child whose order matches adapter positions, so every lookup by position goes
 * through tabsContainer. The pager needs its adapter before setViewPager is called, because the
 * rebuild reads the adapter's count.
 */
package com.bravolor.teachersystem.base.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Row of tabs for a ViewPager: one tab per page, titled by the adapter's getPageTitle. The current
 * tab is coloured and underlined, the indicator follows the pager's scrolling, and a tap on a tab
 * selects its page.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {
    /**
     * Packed ARGB ints with full alpha; the orange serves both the selected title and the
     * indicator.
     */
    private static final int SELECTED_COLOR = 0xffff8c03;
    private static final int NORMAL_COLOR = 0xff7a7d80;
    private static final int UNDERLINE_COLOR = 0xffe3e4e5;
    private static final int BADGE_COLOR = 0xfffe5700;

    /**
     * Only child of the scroll view; child i is the tab for adapter page i, recreated on every
     * notifyDataSetChanged.
     */
    private LinearLayout tabsContainer;
    private ViewPager pager;
    /**
     * Page count at the last rebuild; onDraw and scrollToChild do nothing while it is zero.
     */
    private int tabCount;
    /**
     * The page left of the pager's current scroll. For example, position 2 with offset 0.25 means
     * a quarter of the way from page 2 to page 3.
     */
    private int currentPosition;
    private float currentPositionOffset;
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Pixels per dp, used to scale the fixed paddings, line heights and dot radius.
     */
    private float density;

    public PagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Fill viewport lets the weighted tabs stretch across the full width when they fit.
        // setWillNotDraw(false) is needed because a ViewGroup skips onDraw otherwise, and the
        // underline, indicator and badges are drawn there.
        setFillViewport(true);
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        density = getResources().getDisplayMetrics().density;
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        tabsContainer.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(tabsContainer);
    }

    public void setViewPager(ViewPager pager) {
        this.pager = pager;
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Stored before invalidate, so the next onDraw interpolates the indicator for this
                // frame.
                currentPosition = position;
                currentPositionOffset = positionOffset;
                // Skips pages that have no tab yet. Otherwise the strip scrolls so that the
                // current tab's left edge, moved on by the scrolled share of its width, sits at
                // the view's left edge.
                if (position < tabsContainer.getChildCount()) {
                    scrollToChild(position, (int) (positionOffset * tabsContainer.getChildAt(position).getWidth()));
                }
                invalidate();
            }

            @Override
            public void onPageSelected(int position) {
                // Only the text colours change here; the indicator's place comes from
                // onPageScrolled.
                updateTabStyles();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    // When scrolling stops, the strip snaps to the settled page's tab and drops
                    // any leftover offset.
                    scrollToChild(PagerSlidingTabStrip.this.pager.getCurrentItem(), 0);
                }
            }
        });
        notifyDataSetChanged();
    }

    /**
     * Builds the tabs again from the adapter, so titles, tips and badges are read anew.
     */
    public void notifyDataSetChanged() {
        // Before setViewPager there is no adapter to build from.
        if (pager == null) {
            return;
        }
        PagerAdapter adapter = pager.getAdapter();
        // Every tab is discarded and recreated, so click listeners and tip drawables match the
        // adapter's current pages.
        tabsContainer.removeAllViews();
        tabCount = adapter.getCount();
        for (int i = 0; i < tabCount; i++) {
            addTab(i, adapter.getPageTitle(i));
        }
        // A zero offset puts the indicator squarely under the current page's tab until the next
        // scroll event.
        currentPosition = pager.getCurrentItem();
        currentPositionOffset = 0;
        updateTabStyles();
        invalidate();
    }

    private void addTab(final int position, CharSequence title) {
        TextView tab = new TextView(getContext());
        tab.setText(title);
        tab.setGravity(Gravity.CENTER);
        tab.setSingleLine();
        tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        // 12 dp on each side, for example 36 px at density 3.
        int padding = (int) (12 * density);
        tab.setPadding(padding, 0, padding, 0);
        // A provider's non-zero resource is shown right of the title.
        PagerAdapter adapter = pager.getAdapter();
        // The tip is optional; it is read only from adapters that implement the provider
        // interface.
        if (adapter instanceof TextTipTabProvider) {
            int tipResId = ((TextTipTabProvider) adapter).getTipResId(position);
            if (tipResId != 0) {
                // Only the right slot gets the drawable, at its intrinsic size, 4 dp from the
                // text.
                tab.setCompoundDrawablesWithIntrinsicBounds(0, 0, tipResId, 0);
                tab.setCompoundDrawablePadding((int) (4 * density));
            }
        }
        tab.setFocusable(true);
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is captured per tab, so each tab selects the page it was built for;
                // onPageSelected then recolours the titles.
                pager.setCurrentItem(position);
            }
        });
        // Tabs share the width equally.
        tabsContainer.addView(tab, position, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0f));
    }

    private void updateTabStyles() {
        // Colours follow the pager's current item rather than currentPosition, which tracks the
        // left page of a scroll.
        int selected = pager == null ? 0 : pager.getCurrentItem();
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            // The cast holds because addTab is the only place that adds children.
            TextView tab = (TextView) tabsContainer.getChildAt(i);
            tab.setTextColor(i == selected ? SELECTED_COLOR : NORMAL_COLOR);
        }
    }

    private void scrollToChild(int position, int offset) {
        // Positions beyond the built tabs are ignored, so getChildAt never returns null here.
        if (tabCount == 0 || position >= tabsContainer.getChildCount()) {
            return;
        }
        // HorizontalScrollView clamps the target, so when all tabs fit the width no scrolling
        // happens.
        scrollTo(tabsContainer.getChildAt(position).getLeft() + offset, 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // There is nothing to draw in the layout editor or before any tabs exist. The bounds check
        // keeps getChildAt from returning null.
        if (isInEditMode() || tabCount == 0 || currentPosition >= tabsContainer.getChildCount()) {
            return;
        }
        int height = getHeight();
        paint.setStyle(Paint.Style.FILL);

        // Underline across the whole strip.
        paint.setColor(UNDERLINE_COLOR);
        // Hairline half a dp tall but at least 1 px (1.5 px at density 3), spanning the whole
        // container rather than only its visible part.
        canvas.drawRect(0, height - Math.max(1, density / 2), tabsContainer.getWidth(), height, paint);

        // Indicator under the current tab, moving towards the next one while the pager scrolls.
        View currentTab = tabsContainer.getChildAt(currentPosition);
        float lineLeft = currentTab.getLeft();
        float lineRight = currentTab.getRight();
        // Blends only when a next tab exists. For example, an offset of 0.25 puts each edge a
        // quarter of the way from the current tab's edge to the next tab's.
        if (currentPositionOffset > 0f && currentPosition < tabCount - 1) {
            View nextTab = tabsContainer.getChildAt(currentPosition + 1);
            lineLeft = currentPositionOffset * nextTab.getLeft() + (1f - currentPositionOffset) * lineLeft;
            lineRight = currentPositionOffset * nextTab.getRight() + (1f - currentPositionOffset) * lineRight;
        }
        // The indicator is inset 20 dp from each side of the interpolated span and is 2 dp tall at
        // the bottom.
        float indicatorPadding = 20 * density;
        paint.setColor(SELECTED_COLOR);
        canvas.drawRect(lineLeft + indicatorPadding, height - 2 * density, lineRight - indicatorPadding, height, paint);

        // A red dot after the title of each tab whose provider reports a non-zero value.
        PagerAdapter adapter = pager.getAdapter();
        // Badges are asked for on each draw, so a changed value shows at the next invalidate.
        if (adapter instanceof TabBadgeProvider) {
            paint.setColor(BADGE_COLOR);
            for (int i = 0; i < tabsContainer.getChildCount(); i++) {
                if (((TabBadgeProvider) adapter).getBadgeVisibility(i) != 0) {
                    TextView tab = (TextView) tabsContainer.getChildAt(i);
                    float textWidth = tab.getPaint().measureText(tab.getText().toString());
                    // The centre is the tab's midpoint plus half the measured title width plus 5
                    // dp, so the dot sits just right of the centred text, raised half the text
                    // size above the vertical middle.
                    float cx = (tab.getLeft() + tab.getRight()) / 2f + textWidth / 2f + 5 * density;
                    canvas.drawCircle(cx, height / 2f - tab.getTextSize() / 2f, 3 * density, paint);
                }
            }
        }
    }

    /**
     * Adapters may implement this to put a drawable resource right of a tab's title; zero means
     * none.
     */
    public interface TextTipTabProvider {
        int getTipResId(int position);
    }

    /**
     * Adapters may implement this; any non-zero value for a position draws the dot on that tab.
     */
    public interface TabBadgeProvider {
        int getBadgeVisibility(int position);
    }
}
