/*
 * Declares two methods, each taking a View, for setting an empty view.
 */
package com.common.pullrefresh.lib.interal;

import android.view.View;

public interface EmptyViewMethodAccessor {

	public void setEmptyView(View emptyView);

	public void setEmptyViewInternal(View emptyView);
	
}
