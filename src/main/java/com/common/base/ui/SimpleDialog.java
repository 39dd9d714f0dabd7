/*
 * Shows a notice dialog with an optional title, message and up to two buttons, built from a fixed
 * layout. The constructor inflates the layout and binds the views, so the chainable setters can be
 * called right after construction. Each setter hides its view for an empty string or resource id 0
 * and shows it otherwise. Clicks go to a DialogClickListener, and two flags decide whether the
 * sure button and the back key dismiss the dialog.
 */
package com.common.base.ui;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.common.base.R;

public class SimpleDialog extends Dialog implements View.OnClickListener{
	private TextView tvNotice;
	private TextView tvMessage;
	private TextView tvSure;
	private TextView tvCancel;
	private View viewBottomLine;
	private View lineTitle;
	private DialogClickListener listener;
	private boolean isCanBackDismiss = true;
    //tvsure点击后是否dissmiss掉
    private boolean dissmissAfterSure = true;

	public SimpleDialog(Context context) {
		super(context,R.style.dialog_default_style);
		init(context);
	}

	private void init(Context context){
		mContext=context;
		// The no-title feature must be requested before setContentView; requesting window features
		// after content is added raises an error.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_simple);
        // Must follow setContentView, because findViewById looks up views in the inflated layout
        // and every setter relies on these fields.
        initListener();
	}
	
	private Context mContext;
	private void initListener(){
        tvNotice = (TextView) findViewById(R.id.tvNotice);
        tvMessage = (TextView) findViewById(R.id.tvMessage);
        tvSure = (TextView) findViewById(R.id.tvSure);
        tvCancel = (TextView) findViewById(R.id.tvCancel);
        viewBottomLine = findViewById(R.id.viewBottomLine);
        lineTitle=findViewById(R.id.line_title);
        
        tvSure.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
	}
	
	public SimpleDialog setSureText(String sureText){
		if (TextUtils.isEmpty(sureText)){
			tvSure.setVisibility(View.GONE);
			// viewBottomLine is shared by both buttons, so whichever button setter runs last
			// decides whether the line shows.
			viewBottomLine.setVisibility(View.GONE);
		} else {
			tvSure.setText(sureText);
			tvSure.setVisibility(View.VISIBLE);
			viewBottomLine.setVisibility(View.VISIBLE);
		}
		return this;
	}
	
	public SimpleDialog setSureText(int sureText){
		// 0 is treated as no resource and hides the button, as an empty string does.
		if (sureText==0){
			tvSure.setVisibility(View.GONE);
			viewBottomLine.setVisibility(View.GONE);
		} else {
			tvSure.setText(sureText);
			tvSure.setVisibility(View.VISIBLE);
			viewBottomLine.setVisibility(View.VISIBLE);
		}
		return this;
	}
	
	public SimpleDialog setCancelText(String cancelText){
		if (TextUtils.isEmpty(cancelText)){
			tvCancel.setVisibility(View.GONE);
			viewBottomLine.setVisibility(View.GONE);
		} else {
			tvCancel.setText(cancelText);
			tvCancel.setVisibility(View.VISIBLE);
			viewBottomLine.setVisibility(View.VISIBLE);
		}
		return this;
	}
	
	public SimpleDialog setCancelText(int cancelText){
		if (cancelText==0){
			tvCancel.setVisibility(View.GONE);
			viewBottomLine.setVisibility(View.GONE);
		} else {
			tvCancel.setText(cancelText);
			tvCancel.setVisibility(View.VISIBLE);
			viewBottomLine.setVisibility(View.VISIBLE);
		}
		return this;
	}
	
	/**
	 * Shows the cancel button and divider without changing their text.
	 */
	public SimpleDialog showCancelText(){
		tvCancel.setVisibility(View.VISIBLE);
		viewBottomLine.setVisibility(View.VISIBLE);
		return this;
	}
	
	public SimpleDialog setTitleText(String title){
		if (TextUtils.isEmpty(title)){
			tvNotice.setVisibility(View.GONE);
			lineTitle.setVisibility(View.GONE);
		} else {
			tvNotice.setText(title);
			tvNotice.setVisibility(View.VISIBLE);
			lineTitle.setVisibility(View.VISIBLE);
		}
		return this;
	}
	
	public SimpleDialog setTitleText(int title){
		if (title==0){
			tvNotice.setVisibility(View.GONE);
			lineTitle.setVisibility(View.GONE);
		} else {
			tvNotice.setText(title);
			tvNotice.setVisibility(View.VISIBLE);
			lineTitle.setVisibility(View.VISIBLE);
		}
		return this;
	}
	
	public SimpleDialog setMessage(String message){
		if (TextUtils.isEmpty(message)){
			tvMessage.setVisibility(View.GONE);
			// An empty message also hides the title divider, even if a title was set earlier; a
			// non-empty message leaves the divider untouched.
			lineTitle.setVisibility(View.GONE);
		} else {
			tvMessage.setText(message);
			tvMessage.setVisibility(View.VISIBLE);
		}
        return this;
	}
	
	public SimpleDialog setMessage(int message){
		if (message==0){
			tvMessage.setVisibility(View.GONE);
			lineTitle.setVisibility(View.GONE);
		} else {
			tvMessage.setText(message);
			tvMessage.setVisibility(View.VISIBLE);
		}
        return this;
	}
	
	public SimpleDialog setMessageGravity (int g) {
		tvMessage.setGravity(g);
		
		return this;
	}
	
	/**
	 * Gives callers direct access to the message view for changes these setters do not cover.
	 */
	public TextView getMessageTextView () {
		return tvMessage;
	}
	
	public SimpleDialog setClickListener(DialogClickListener listener){
		this.listener = listener;
		return this;
	}
	
	public SimpleDialog setCanBackDismiss(boolean status){
		this.isCanBackDismiss = status;
		return this;
	}

    /**
     *  设置tvsure点击后是否dissmiss Dialog
     * @param status
     * @return
     */
    public SimpleDialog setDismissAfterSure(boolean status){
        this.dissmissAfterSure = status;
        return this;
    }

    @Override
    public void onBackPressed() {
    	// With the flag false the back key is swallowed and the dialog stays open.
    	if (isCanBackDismiss){
    		super.onBackPressed();
    	}
    	
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tvSure) {
            if (listener!=null)listener.sureClick();
            // The listener runs before dismissal; with dissmissAfterSure false the dialog stays up
            // after sure, while cancel always dismisses.
            if (dissmissAfterSure) dismiss();
        } else if (id == R.id.tvCancel) {
            if (listener!=null)listener.cancelClick();
            dismiss();
        }

    }

    /**
     * Optional: with no listener set, clicks skip the callback and only the dismiss rules apply.
     */
    public interface DialogClickListener {
        void sureClick ();
        void cancelClick();
    }
}
