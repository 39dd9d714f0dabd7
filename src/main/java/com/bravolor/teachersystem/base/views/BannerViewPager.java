/*
 * Builds the banner in code: a full-size ViewPager and a dot row pinned to the bottom centre, both
 * in this FrameLayout. setImageUrls rebuilds the picture list and the dots together, so the page
 * count and the dot count stay equal. The page listener and setImageUrls both call updateIndicator
 * to highlight the current dot. onMeasure turns the width into an exact height whenever a ratio is
 * set.
 */
package com.bravolor.teachersystem.base.views;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bravolor.teachersystem.base.adapter.BasePagerAdapter;
import com.squareup.picasso.ImageWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * Image banner: a ViewPager of pictures loaded from URLs, with a row of dots for the current page.
 * The height follows the width through the ratio given to setRadio. Paging on a timer is left to
 * the caller, through setNextPosition.
 */
public class BannerViewPager extends FrameLayout {
    private ViewPager viewPager;
    private LinearLayout indicator;
    /**
     * The same list object is handed to the pager adapter. Clearing or filling it here changes
     * what the adapter shows once notifyDataSetChanged is called.
     */
    private ArrayList<View> imageViews = new ArrayList<View>();
    /**
     * Width divided by height; 0 keeps the height the layout gives.
     */
    private float radio;
    private OnItemClickListener onItemClickListener;
    private float density;

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerViewPager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Density converts dp to pixels. At density 3.0 the 8 dp bottom margin becomes 24 px.
        density = getResources().getDisplayMetrics().density;
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new LinearLayout(context);
        indicator.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        params.bottomMargin = (int) (8 * density);
        addView(indicator, params);
        // Nothing is done per page, because each picture is already loading from setImageUrls.
        viewPager.setAdapter(new BasePagerAdapter(context, imageViews) {
            @Override
            public void showView(View view) {
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateIndicator(position);
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (radio > 0 && MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            // With a width of 1080 px and a ratio of 2.0, the height becomes 540 px EXACTLY. An
            // UNSPECIFIED width carries no real size, so the parent's height spec is kept.
            int height = (int) (MeasureSpec.getSize(widthMeasureSpec) / radio);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setRadio(float radio) {
        this.radio = radio;
        // requestLayout makes the new ratio take effect at the next measure.
        requestLayout();
    }

    /**
     * Replaces the pages with one picture per URL and goes back to the first page.
     */
    public void setImageUrls(List<String> urls) {
        // urls must not be null. An empty list leaves no pages and no dots.
        imageViews.clear();
        indicator.removeAllViews();
        for (int i = 0; i < urls.size(); i++) {
            // The index is copied into a final local so each click listener reports its own page.
            final int position = i;
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onClick(position);
                    }
                }
            });
            ImageWrapper.load(getContext(), urls.get(i)).into(imageView);
            imageViews.add(imageView);

            // Each dot is a 6 dp square with 3 dp on each side. Its colour is set only by
            // updateIndicator.
            View dot = new View(getContext());
            int size = (int) (6 * density);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.leftMargin = params.rightMargin = (int) (3 * density);
            indicator.addView(dot, params);
        }
        // The adapter's getItemPosition returns POSITION_NONE, so every page is removed and added
        // again from the new list.
        viewPager.getAdapter().notifyDataSetChanged();
        viewPager.setCurrentItem(0, false);
        // onPageSelected is not guaranteed to fire when the pager is already on page 0, so the
        // dots are updated directly.
        updateIndicator(0);
    }

    private void updateIndicator(int position) {
        for (int i = 0; i < indicator.getChildCount(); i++) {
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.OVAL);
            // In ARGB, 0xffffffff is opaque white for the current dot and 0x80ffffff is white at
            // about half opacity for the others.
            drawable.setColor(i == position ? 0xffffffff : 0x80ffffff);
            indicator.getChildAt(i).setBackground(drawable);
        }
    }

    public void isShowIndicator(boolean show) {
        indicator.setVisibility(show ? VISIBLE : GONE);
    }

    public int getChildPagerCount() {
        return imageViews.size();
    }

    /**
     * Moves to the next page, from the last one back to the first.
     */
    public void setNextPosition() {
        if (imageViews.size() > 1) {
            // With 3 pages on page 2, (2 + 1) % 3 = 0 returns to the first page. With 0 or 1 page
            // the guard above does nothing.
            viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % imageViews.size(), true);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onClick(int position);
    }
}
