package com.bravolor.teachersystem.view;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.util.AttributeSet;

/**
 * EditText that shows its text in groups of 3, 4 and 4 characters (then 4 each) split by spaces,
 * for example "123 4567 8901". The spaces are only display: readers strip them.
 */
public class SpaceEditText extends AppCompatEditText {
    private boolean formatting;

    public SpaceEditText(Context context) {
        super(context);
        init();
    }

    public SpaceEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SpaceEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Added here, before any watcher of the screen, so those see the spaced text.
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (formatting) {
                    return;
                }
                String text = s.toString();
                int cursor = Selection.getSelectionEnd(s);
                // Counts the characters before the cursor without spaces, to put the cursor
                // after the same character in the new text.
                int charsBefore = 0;
                for (int i = 0; i < Math.max(0, Math.min(cursor, text.length())); i++) {
                    if (text.charAt(i) != ' ') {
                        charsBefore++;
                    }
                }
                String raw = text.replace(" ", "");
                StringBuilder formatted = new StringBuilder();
                int newCursor = 0;
                for (int i = 0; i < raw.length(); i++) {
                    if (i == 3 || (i > 3 && (i - 3) % 4 == 0)) {
                        formatted.append(' ');
                    }
                    formatted.append(raw.charAt(i));
                    if (i + 1 == charsBefore) {
                        newCursor = formatted.length();
                    }
                }
                if (formatted.toString().equals(text)) {
                    return;
                }
                formatting = true;
                s.replace(0, s.length(), formatted);
                formatting = false;
                Selection.setSelection(s, Math.min(newCursor, s.length()));
            }
        });
    }
}
