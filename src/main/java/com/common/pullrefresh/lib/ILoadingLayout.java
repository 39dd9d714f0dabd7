/*
 * Contract that a pull-to-refresh loading indicator implements so outside code can set its prompt
 * texts, last-updated label, icon and font. changeHeadViewType lets callers ask for a different
 * head view type.
 */
package com.common.pullrefresh.lib;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

public interface ILoadingLayout{

	public void setLastUpdatedLabel(CharSequence label);

	public void setLoadingDrawable(Drawable imageDrawable);

	public void setPullLabel(CharSequence pullLabel);

	public void setRefreshingLabel(CharSequence refreshingLabel);

	public void setReleaseLabel(CharSequence releaseLabel);

	public void setTextTypeface(Typeface tf);
	
	public void changeHeadViewType();
}
