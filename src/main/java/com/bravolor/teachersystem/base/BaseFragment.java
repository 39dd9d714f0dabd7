/*
 * Base fragment offering the same permission check, analytics calls, loading dialog and empty or
 * network-error view as the activity base. The permission check runs on each resume, and its
 * result is matched back to this fragment through a tag extra that carries the class name. The
 * empty view goes into rootView, which subclasses must assign; until then showing and dismissing
 * return without doing anything.
 */
package com.bravolor.teachersystem.base;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.common.base.permission.CheckPermissionUtils;
import com.common.base.permission.PermissionActivity;
import com.common.base.utils.Debug;
import com.bravolor.teachersystem.base.views.EmptyView;
import com.bravolor.teachersystem.base.views.LoadingDialog;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;

public class BaseFragment extends Fragment {
	private static final int REQUEST_CODE = 1000;
	private CheckPermissionUtils checkPermission;
	public String[] PERMISSION = new String[0];
	private EmptyView emptyView;
	protected ViewGroup rootView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Needs a context, so it is created here; onResume skips the check while it is null.
		checkPermission = new CheckPermissionUtils(getContext());
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	public void onResume() {
		if (checkPermission != null) {
			if (checkPermission.permissionSet(PERMISSION)) {
				startPermissionActivity();
			} else {
				initPermissionResult(true);
			}
		}
		super.onResume();
		MobclickAgent.onResume(TeacherApp.getInstance());
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(TeacherApp.getInstance());
	}

	protected void initPermissionResult(boolean isSuccess) {
	}

	private LoadingDialog waitting_dialog;

	public void showDialog() {
		// Uses an empty message, where the activity base uses the loading string.
		showDialog("");
	}

	/**
	 * The dialog is built on the host activity the first time and reused; any exception from
	 * building or showing it is printed and ignored.
	 */
	public void showDialog(String msg) {
		if (this != null) {
			try {
				if (waitting_dialog == null) {
					waitting_dialog = new LoadingDialog(getActivity());
					waitting_dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
						@Override
						public void onCancel(DialogInterface dialog) {
							dialog.dismiss();
						}
					});
				}
				waitting_dialog.setMessage(msg);
				if (!waitting_dialog.isShowing()) {
					waitting_dialog.show();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public void dismissDialog() {
		try {

			if (waitting_dialog != null && waitting_dialog.isShowing()) {
				waitting_dialog.dismiss();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (data != null) {
			Debug.debug("YTL", "EXTRA_TAG : " + data.getStringExtra("com.tal.president.parent.tag"));
			// The permission screen is started with this fragment's class name as the tag, so only
			// a fragment of that class acts on the result, and a result without data is ignored.
			// Code 0 counts as failure and finishes the host activity.
			if (this.getClass().getName().equals(data.getStringExtra("com.tal.president.parent.tag"))) {
				if (requestCode == REQUEST_CODE) {
					if (resultCode == 0) {
						initPermissionResult(false);
						getActivity().finish();
					} else {
						initPermissionResult(true);
					}
				}
			}
		}

	}

	private void startPermissionActivity() {
		PermissionActivity.startActivityForResult(getClass().getName(), getActivity(), REQUEST_CODE, PERMISSION);
	}

	/**
	 * <p>显示空布局</p>
	 * return void
	 *
	 * @param listener 点击刷新监听
	 */
	public void showEmptyView(EmptyView.EmptyClickListener listener) {
		showEmptyView(listener, 0, true, null);
	}

	/**
	 * <p>显示网络错误布局</p>
	 * return void
	 *
	 * @param listener 点击刷新监听
	 */
	public void showNetErrorView(EmptyView.EmptyClickListener listener) {
		showEmptyView(listener, 1, true, null);
	}


	/**
	 * <p>显示空布局</p>
	 * return void
	 *
	 * @param listener 点击刷新监听
	 * @param showHead 显示统一标题
	 */
	public void showEmptyView(EmptyView.EmptyClickListener listener, boolean showHead) {
		showEmptyView(listener, 0, showHead, null);
	}

	/**
	 * <p>显示空布局</p>
	 * return void
	 *
	 * @param listener  点击刷新监听
	 * @param showHead  显示统一标题
	 * @param errorText 错误文案
	 */
	public void showCustomView(EmptyView.EmptyClickListener listener, boolean showHead, String errorText) {
		showEmptyView(listener, 0, showHead, errorText);
	}

	/**
	 * <p>显示网络错误布局</p>
	 * return void
	 *
	 * @param listener 点击刷新监听
	 * @param showHead 显示统一标题
	 */
	public void showNetErrorView(EmptyView.EmptyClickListener listener, boolean showHead) {
		showEmptyView(listener, 1, showHead, null);
	}

	/**
	 * Does nothing until rootView is set. A non-empty errorText is passed to setErrorText before
	 * the type is set; an empty one skips that call. If the reused view is attached to another
	 * parent it is detached first and then appended to rootView; if it is already in rootView it
	 * only gets the new settings.
	 */
	private void showEmptyView(EmptyView.EmptyClickListener listener, int type, boolean showHead, String errorText) {

		if (rootView == null || rootView == null) {
			return;
		}
		if (emptyView == null) {
			emptyView = new EmptyView(getContext());
			emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT));
		}
		if (!TextUtils.isEmpty(errorText)) {
			emptyView.setErrorText(errorText);
		}
		emptyView.setType(type);
		emptyView.showHead(showHead);
		emptyView.setEmptyClickListener(listener);
		if (emptyView.getParent() != rootView) {
			if (emptyView.getParent() != null) {
				((ViewGroup) emptyView.getParent()).removeView(emptyView);
			}
			rootView.addView(emptyView);
		}
	}

	/**
	 * <p>隐藏网络错误布局</p>
	 * return void
	 */
	public void dismissNetErrorView() {
		dismissEmptyView();
	}

	/**
	 * <p>隐藏空布局</p>
	 * return void
	 */
	public void dismissEmptyView() {
		if (rootView == null || rootView == null) {
			return;
		}
		// The EmptyView is kept for reuse; its listener is cleared so the removed view holds no
		// callback.
		if (emptyView != null) {
			emptyView.setEmptyClickListener(null);
			rootView.removeView(emptyView);
		}
	}

	@Override
	public void onDestroy() {
		// The dialog is closed before the fragment's own teardown, and then any EventBus
		// registration is removed, with exceptions printed.
		dismissDialog();
		super.onDestroy();
		try {

			if (EventBus.getDefault().isRegistered(this)) {
				EventBus.getDefault().unregister(this);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
