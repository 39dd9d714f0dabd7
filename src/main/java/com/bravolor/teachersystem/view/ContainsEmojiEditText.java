/*
 * Wraps AppCompatEditText so that each of the three constructors ends by calling init, which
 * appends one emoji check to the filters the base class set up.
 */
package com.bravolor.teachersystem.view;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.AttributeSet;

import com.bravolor.teachersystem.utils.AppUtils;
import com.bravolor.teachersystem.utils.ToastUtils;

/**
 * EditText that refuses emoji: typed or pasted text containing one is dropped with a toast. Other
 * filters, such as a maxLength from the layout, stay in place.
 */
public class ContainsEmojiEditText extends AppCompatEditText {

    public ContainsEmojiEditText(Context context) {
        super(context);
        init();
    }

    public ContainsEmojiEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ContainsEmojiEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        InputFilter[] old = getFilters();
        // Building an array one slot longer and copying the old filters in keeps them active, with
        // this check in the last slot.
        InputFilter[] filters = new InputFilter[old.length + 1];
        System.arraycopy(old, 0, filters, 0, old.length);
        filters[old.length] = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Only the inserted range start..end is checked, not the whole field.
                if (AppUtils.noContainsEmoji(source.subSequence(start, end).toString())) {
                    ToastUtils.makeShortText("不支持输入表情符号");
                    // An empty string drops the whole insertion, while null keeps the source as
                    // typed.
                    return "";
                }
                return null;
            }
        };
        setFilters(filters);
    }
}
