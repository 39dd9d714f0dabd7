/*
 * Drives a pull-to-refresh header that shows one of four randomly chosen item animations, each a
 * sequence of 31 numbered frames. The frames are held in static maps shared by every instance. A
 * background thread fills these maps, started from the constructor or whenever a frame lookup
 * misses. Pulling maps the pull fraction to a frame, refreshing shows the final frame and starts
 * the word animation, and reset restores visibility and clears any animations.
 */
package com.common.pullrefresh.lib.interal;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.common.pullrefresh.R;
import com.common.pullrefresh.lib.PullToRefreshBase;

import java.util.HashMap;
import java.util.Random;

public class MLSNewTweenAnimLoadingLayout extends LoadingLayout {
	/**
	 * 存放帽、包、鞋、裙的drawable
	 */
	private static HashMap<String, Drawable> mCapHashMap = new HashMap<String, Drawable>();
	/**
	 * Each map is keyed by frame name, such as loading_package12, and is written by the loader
	 * thread while the UI thread reads it.
	 */
	private static HashMap<String, Drawable> mPackageHashMap = new HashMap<String, Drawable>();
	private static HashMap<String, Drawable> mShoeHashMap = new HashMap<String, Drawable>();
	private static HashMap<String, Drawable> mSkirtHashMap = new HashMap<String, Drawable>();

	/**
	 * Index of the last frame; frames run from 0 to this value inclusive, so there are 31 per
	 * type.
	 */
	private static int ICON_COUNT = 30;
	/**
	 * True while a loader thread runs and cleared when it ends, so a lookup miss during loading
	 * does not start another thread.
	 */
	private static volatile boolean isIniting = false;
	/**
	 * 0帽子 1包 2鞋 3裙子
	 */
	private int headViewType = 0;

	/**
	 * Loading starts only when frame 0 of the cap set is absent; the type is then picked at
	 * random, so each new instance may show a different item.
	 */
	public MLSNewTweenAnimLoadingLayout(Context context, PullToRefreshBase.Mode mode,
			PullToRefreshBase.Orientation scrollDirection, TypedArray attrs) {
		super(context, mode, scrollDirection, attrs);
		if (mCapHashMap.get("loading_cap0") == null) {
			initDrawables();
		}
		mHeaderWordImage.setImageResource(R.drawable.diy_downpull_word);
		animationDrawable = (AnimationDrawable) mHeaderImage.getDrawable();

		changeHeadViewType();
	}

	private AnimationDrawable animationDrawable;

	/**
	 * Also resets the header image to the last frame resource of the new type, so the change shows
	 * before the next pull.
	 */
	public void setHeadViewType(int type) {
		this.headViewType = type;
		mHeaderImage.setImageResource(getDefaultDrawableResId());
	}

	public int getHeadViewType() {
		return headViewType;
	}

	@Override
	protected int getDefaultDrawableResId() {
		// Types outside 0 to 3 fall back to the shoe frame here, while frame lookups for such
		// types use the skirt set.
		int drawable = R.drawable.loading_shoe30;
		if (headViewType == 0) {
			drawable = R.drawable.loading_cap30;
		} else if (headViewType == 1) {
			drawable = R.drawable.loading_package30;
		} else if (headViewType == 2) {
			drawable = R.drawable.loading_shoe30;
		} else if (headViewType == 3) {
			drawable = R.drawable.loading_skirt30;
		}
		return drawable;
	}

	@Override
	protected void onLoadingDrawableSet(Drawable imageDrawable) {
	}

	@Override
	protected void onPullImpl(float scaleOfLayout) {
		// The frame comes from the shared maps, so it can be null until the loader has filled
		// them.
		Drawable frameAnim = getCurrentDrawable(scaleOfLayout);
		mHeaderImage.setImageDrawable(frameAnim);
		mHeaderWordImage.setImageResource(R.drawable.loading_wenzi0);
	}

	@Override
	protected void pullToRefreshImpl() {
		return;
	}

	@Override
	protected void refreshingImpl() {
		mHeaderWordImage.setImageResource(R.drawable.diy_downpull_word);
		// Replaces the cached animation with the word image's own drawable, which this cast
		// requires to be an AnimationDrawable.
		animationDrawable = (AnimationDrawable) mHeaderWordImage.getDrawable();
		animationDrawable.start();
		// Shows the final frame, the same one a full pull reaches.
		mHeaderImage.setImageDrawable(getDrawableFormMap(ICON_COUNT));
	}

	@Override
	protected void releaseToRefreshImpl() {
		return;
	}

	@Override
	protected void resetImpl() {
		mHeaderImage.setVisibility(View.VISIBLE);
		mHeaderImage.clearAnimation();
		mHeaderWordImage.setVisibility(View.VISIBLE);
		mHeaderWordImage.clearAnimation();

	}

	/**
	 * 在后台线程中加载各帧的drawable
	 */
	private void initDrawables() {

		// Skips starting a second loader while one is marked running.
		synchronized (MLSNewTweenAnimLoadingLayout.class) {
			if (isIniting) {
				return;
			}
			isIniting = true;
		}

		new Thread() {
			@Override
			public void run() {
				try {
					// Uses <= so frame ICON_COUNT itself is loaded; a frame name with no resource
					// throws and ends the loop, leaving the later frames unloaded.
					for (int i = 0; i <= ICON_COUNT; i++) {
						String name = "loading_cap" + i;
						int resId = getResources().getIdentifier(name, "drawable", getContext().getPackageName());
						mCapHashMap.put(name, getResources().getDrawable(resId));

						name = "loading_package" + i;
						resId = getResources().getIdentifier(name, "drawable", getContext().getPackageName());
						mPackageHashMap.put(name, getResources().getDrawable(resId));

						name = "loading_shoe" + i;
						resId = getResources().getIdentifier(name, "drawable", getContext().getPackageName());
						mShoeHashMap.put(name, getResources().getDrawable(resId));

						name = "loading_skirt" + i;
						resId = getResources().getIdentifier(name, "drawable", getContext().getPackageName());
						mSkirtHashMap.put(name, getResources().getDrawable(resId));
					}
				} catch (Exception e) {
					e.printStackTrace();
				} finally {
					// Cleared in finally so that after a failed load a later lookup miss can start
					// loading again.
					isIniting = false;
				}
			}
		}.start();

	}

	private Drawable getCurrentDrawable(float percent) {
		// Discards the first tenth of the pull, so the frame stays at 0 until then; for example
		// 0.5 becomes 0.4, giving frame 12, and 1.2 gives 33, which is capped to 30.
		if ((percent -= 0.1F) <= 0) {
			percent = 0;
		}

		int position = (int) (percent * ICON_COUNT);
		position = Math.min(ICON_COUNT, position);
		Drawable mDrawable = getDrawableFormMap(position);
		// On a miss this starts a load and looks up again, but because loading runs on another
		// thread the second lookup can still return null.
		if (mDrawable == null) {
			initDrawables();
		}
		return getDrawableFormMap(position);
	}

	/**
	 * Builds the frame name from the type prefix and position; types other than 0, 1 and 2 all
	 * read the skirt map.
	 */
	private Drawable getDrawableFormMap(int position) {
		Drawable drawable = null;
		if (headViewType == 0) {
			String name = "loading_cap" + position;
			drawable = mCapHashMap.get(name);
		} else if (headViewType == 1) {
			String name = "loading_package" + position;
			drawable = mPackageHashMap.get(name);
		} else if (headViewType == 2) {
			String name = "loading_shoe" + position;
			drawable = mShoeHashMap.get(name);
		} else {
			String name = "loading_skirt" + position;
			drawable = mSkirtHashMap.get(name);
		}
		return drawable;
	}

	@Override
	public void changeHeadViewType() {
		// Picks 0 to 3 with equal odds; only the type changes, not the image currently shown.
		Random mRandom = new Random();
		headViewType = mRandom.nextInt(4);
	}
}
