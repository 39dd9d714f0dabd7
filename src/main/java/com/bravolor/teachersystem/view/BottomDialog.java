/*
 * Builds a bottom action sheet in three steps. builder inflates the sheet layout and creates a
 * full-width dialog at the bottom-left. addSheetItem only records each item's name, colour and
 * listener. show turns the recorded items into rows and displays the dialog. Rows are rebuilt from
 * the list on every show. Each row reports its 1-based position to its own listener before
 * closing, while the cancel button only closes.
 */
package com.bravolor.teachersystem.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bravolor.teachersystem.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Action sheet at the bottom of the screen: a list of items and a cancel button. Items are numbered
 * from 1 in the order they were added, and a tap closes the sheet and reports that number.
 */
public class BottomDialog {
    /**
     * Used when an item has no colour; an empty string counts as none.
     */
    private static final String DEFAULT_COLOR = "#18191a";

    private Context context;
    private Dialog dialog;
    private ScrollView sLayoutContent;
    private LinearLayout lLayoutContent;
    /**
     * Never cleared, so items added after a show are kept along with the earlier ones.
     */
    private List<SheetItem> sheetItemList = new ArrayList<SheetItem>();

    public BottomDialog(Context context) {
        this.context = context;
    }

    /**
     * Creates the dialog; call it before the other methods.
     */
    public BottomDialog builder() {
        // Inflated with a null parent, so the root's own layout size attributes are not applied;
        // the minimum width and the window width below make the sheet span the screen.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_bottom_sheet, null);
        view.setMinimumWidth(context.getResources().getDisplayMetrics().widthPixels);
        sLayoutContent = (ScrollView) view.findViewById(R.id.sLayout_content);
        lLayoutContent = (LinearLayout) view.findViewById(R.id.lLayout_content);
        view.findViewById(R.id.txt_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog = new Dialog(context, R.style.PopLeaveAndBackReason);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.LEFT | Gravity.BOTTOM);
        window.setWindowAnimations(R.style.DialogAnimal);
        WindowManager.LayoutParams lp = window.getAttributes();
        // With LEFT|BOTTOM gravity, x and y of 0 put the window flush against the bottom-left
        // corner, and MATCH_PARENT width fills the screen width.
        lp.x = 0;
        lp.y = 0;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        return this;
    }

    /**
     * Uses the dialog made in builder, so calling it before builder throws NullPointerException.
     */
    public BottomDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public BottomDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    /**
     * @param color text colour as "#rrggbb"; null gives the default dark text
     */
    public BottomDialog addSheetItem(String strItem, String color, OnSheetItemClickListener listener) {
        // The adding order gives each item its number; duplicate names are accepted as separate
        // items.
        sheetItemList.add(new SheetItem(strItem, color, listener));
        return this;
    }

    public void show() {
        // Rows are built just before the dialog appears, so every item added so far is included.
        setSheetItems();
        dialog.show();
    }

    private void setSheetItems() {
        // Removes the rows of an earlier show so a repeated show does not double the list.
        lLayoutContent.removeAllViews();
        float density = context.getResources().getDisplayMetrics().density;
        // Long lists scroll inside half the screen height.
        if (sheetItemList.size() > 7) {
            // Applies only above seven items: on a 1920 px tall screen, eight items give a 960 px
            // scroll area. The height stays set for later shows.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) sLayoutContent.getLayoutParams();
            params.height = context.getResources().getDisplayMetrics().heightPixels / 2;
            sLayoutContent.setLayoutParams(params);
        }
        // i starts at 1 so listeners get 1-based numbers: three items report 1, 2 and 3, while the
        // list entry is read at i - 1.
        for (int i = 1; i <= sheetItemList.size(); i++) {
            final int index = i;
            final SheetItem sheetItem = sheetItemList.get(i - 1);
            // A 1 px divider goes before every row but the first, so n items get n - 1 dividers.
            if (i > 1) {
                View line = new View(context);
                line.setBackgroundColor(Color.parseColor("#e3e4e5"));
                lLayoutContent.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
            }
            TextView textView = new TextView(context);
            textView.setText(sheetItem.name);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            textView.setGravity(Gravity.CENTER);
            // Color.parseColor throws IllegalArgumentException on a colour string it cannot read,
            // so a bad colour fails here during show.
            textView.setTextColor(Color.parseColor(TextUtils.isEmpty(sheetItem.color) ? DEFAULT_COLOR : sheetItem.color));
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A null listener is allowed, and the row then only closes the sheet; the
                    // listener runs before dismiss.
                    if (sheetItem.itemClickListener != null) {
                        sheetItem.itemClickListener.onClick(index);
                    }
                    dialog.dismiss();
                }
            });
            // Each row is 45 dp high: at density 3.0 that is 135 px, cut to an int.
            lLayoutContent.addView(textView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (45 * density)));
        }
    }

    public interface OnSheetItemClickListener {
        /**
         * which is the tapped item's 1-based position in adding order.
         */
        void onClick(int which);
    }

    private static class SheetItem {
        String name;
        String color;
        OnSheetItemClickListener itemClickListener;

        SheetItem(String name, String color, OnSheetItemClickListener itemClickListener) {
            this.name = name;
            this.color = color;
            this.itemClickListener = itemClickListener;
        }
    }
}
