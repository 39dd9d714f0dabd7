/*
 * Builds one "knowledge point" card in a feedback form. The card has a name (editable or fixed),
 * groups of selectable tags, a done/not-done label and a fold toggle; in edit mode it shows
 * reorder and delete controls inside a swipe container. setData reads isOnlyShow, isPointNameEdit
 * and the data stored by setPointData, so callers set those first. Tag clicks and name edits
 * update isTagFinish and isPointNameFinish, which checkResult reports. getResult copies the
 * current name and selections into a new KnowLedge. Delete and move clicks go to listeners, which
 * change the list itself.
 */
package com.bravolor.teachersystem.main.views;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bravolor.teachersystem.R;
import com.bravolor.teachersystem.base.views.SwipeView;
import com.bravolor.teachersystem.base.views.TagLayout;
import com.bravolor.teachersystem.main.model.KnowLedge;
import com.bravolor.teachersystem.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class FeedbackPoint {
    private Context context;
    private View view;

    private SwipeView swipeView;
    private View lineMain;
    private LinearLayout layoutMain;

    private EditText etPointName;
    private TextView tvName;

    private TextView tvStatus;
    private View lineStatus;
    private ImageView ivFold;
    private View layoutDefault;
    private View layoutEdit;
    private View ivDown;
    private View lineDown;
    private View ivUp;
    private View lineUp;
    private View ivDelete;

    /**
     * setPosition stores this index; the up and down clicks report position-1 or position+1 from
     * it.
     */
    private int position;
    private int count;

    private OnDeleteClickListener deleteClickListener;
    private OnPositionChangeListener positionChangeListener;

    /**
     * Holds one TagLayout per config group that has non-null values, in input order. getResult
     * emits the groups in this same order.
     */
    private List<TagLayout> tagLayoutList = new ArrayList<>();

    private KnowLedge knowLedge;

    /**
     * Defaults to true, so a point that never gets saved data shows the editable name field.
     */
    private boolean isPointNameEdit = true;
    // 是否处于编辑状态
    private boolean isEdit;
    // 添加课程点完成
    private boolean isPointNameFinish;
    // 添加课程点标签完成
    private boolean isTagFinish;
    // 是否折叠
    private boolean isFlod;

    private boolean disableEdit = false;
    private boolean isOnlyShow;

    public FeedbackPoint(Context context) {
        this.context = context;
        init(context);
    }

    private void init(Context context) {
        view = LayoutInflater.from(context).inflate(R.layout.item_feedback_point, null);

        swipeView = (SwipeView) view.findViewById(R.id.swipe_view);
        // Swiping stays off until setEditStatus(true) turns dragging on.
        swipeView.setDragable(false);

        tvName = (TextView) view.findViewById(R.id.tv_name);

        lineMain = view.findViewById(R.id.line_main);
        layoutMain = (LinearLayout) view.findViewById(R.id.layout_content);

        etPointName = (EditText) view.findViewById(R.id.et_name);

        tvStatus = (TextView) view.findViewById(R.id.tv_status);
        lineStatus = view.findViewById(R.id.line_status);
        ivFold = (ImageView) view.findViewById(R.id.iv_fold);
        layoutDefault = view.findViewById(R.id.layout_default);
        layoutEdit = view.findViewById(R.id.layout_edit);
        ivDown = view.findViewById(R.id.iv_down);
        lineDown = view.findViewById(R.id.line_down);
        ivUp = view.findViewById(R.id.iv_up);
        lineUp = view.findViewById(R.id.line_up);
        ivDelete = view.findViewById(R.id.iv_delete);

        // The swipe-revealed delete text and the delete icon call the same listener. Each passes
        // swipeView so the listener can close or animate it.
        view.findViewById(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (deleteClickListener != null) {
                    deleteClickListener.onDeleteClick(FeedbackPoint.this, swipeView);
                }
            }
        });
        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (deleteClickListener != null) {
                    deleteClickListener.onDeleteClick(FeedbackPoint.this, swipeView);
                }
            }
        });

        // The card does not move itself or change its own index; it only reports the target index.
        // setPosition hides this arrow on the last item.
        view.findViewById(R.id.iv_down).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (positionChangeListener != null) {
                    positionChangeListener.onPositionChange(FeedbackPoint.this, position + 1);
                }
            }
        });
        view.findViewById(R.id.iv_up).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (positionChangeListener != null) {
                    positionChangeListener.onPositionChange(FeedbackPoint.this, position - 1);
                }
            }
        });


        // Tapping the header area or the name text flips the fold state.
        view.findViewById(R.id.layout_default).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setFoldStatus(!isFlod);
            }
        });

        view.findViewById(R.id.tv_name).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setFoldStatus(!isFlod);
            }
        });
    }

    /**
     * Only-show mode forces the fixed name, folds the card and hides the status label. Leaving
     * that mode restores the name display from isPointNameEdit and unfolds the card.
     */
    public void setOnlyShowStatus(boolean isOnlyShow) {
        this.isOnlyShow = isOnlyShow;
        if (this.isOnlyShow) {
            etPointName.setVisibility(View.GONE);
            tvName.setVisibility(View.VISIBLE);

            setFoldStatus(true);
            tvStatus.setVisibility(View.GONE);
            lineStatus.setVisibility(View.GONE);
        } else {
            // Re-applies the stored flag, because only-show mode overrode the visibility of the
            // name field and the name text.
            setPointNameEdit(isPointNameEdit);

            setFoldStatus(false);
            tvStatus.setVisibility(View.VISIBLE);
            lineStatus.setVisibility(View.VISIBLE);
        }
    }

    public void setDisableEdit(boolean disableEdit) {
        this.disableEdit = disableEdit;
        for (TagLayout tagLayout : tagLayoutList) {
            // In only-show mode the tags stay unclickable, whatever disableEdit says.
            tagLayout.setClickDisabled(disableEdit || isOnlyShow);
        }
        // The name field's enabled state changes only while it is shown; a hidden field keeps its
        // state.
        if (etPointName.getVisibility() == View.VISIBLE) {
            etPointName.setEnabled(!disableEdit);
        }
    }

    /**
     * 设置课程点名字是否可编辑
     * @param isPointNameEdit
     */
    public void setPointNameEdit(boolean isPointNameEdit) {
        this.isPointNameEdit = isPointNameEdit;
        // Only-show mode always takes priority over the editable flag.
        if (this.isPointNameEdit && !this.isOnlyShow) {
            etPointName.setVisibility(View.VISIBLE);
            tvName.setVisibility(View.GONE);
        } else {
            etPointName.setVisibility(View.GONE);
            tvName.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置当前课程点位置
     */
    public void setPosition(int count, int position) {
        this.count = count;
        this.position = position;

        // All arrows are reset to INVISIBLE first, then turned on case by case. Example: count 1
        // shows none; with count 3, position 0 shows only down, position 2 only up, and position 1
        // shows both arrows plus lineUp.
        ivDown.setVisibility(View.INVISIBLE);
        ivUp.setVisibility(View.INVISIBLE);
        lineUp.setVisibility(View.INVISIBLE);

        if (position == 0) {
            if (count > 1) {
                ivDown.setVisibility(View.VISIBLE);
            }
        } else if (position == count - 1) {
            // 最后一个显示up
            ivUp.setVisibility(View.VISIBLE);
        } else {
            ivDown.setVisibility(View.VISIBLE);
            ivUp.setVisibility(View.VISIBLE);

            lineUp.setVisibility(View.VISIBLE);
        }
    }

    public void setOnSwipeStatusChangeListener(SwipeView.OnSwipeStatusChangeListener onSwipeStatusChangeListener) {
        swipeView.setOnSwipeStatusChangeListener(onSwipeStatusChangeListener);
    }

    public void setDeleteClickListener(OnDeleteClickListener deleteClickListener) {
        this.deleteClickListener = deleteClickListener;
    }

    public void setPositionChangeListener(OnPositionChangeListener positionChangeListener) {
        this.positionChangeListener = positionChangeListener;
    }

    public void setPointData(KnowLedge knowLedge) {
        if (knowLedge != null) {
            tvName.setText(knowLedge.knowledge);
            etPointName.setText(knowLedge.knowledge);
            this.knowLedge = knowLedge;

            // A non-empty id other than "0" marks a saved point, whose name becomes fixed. An
            // empty or "0" id keeps the name editable.
            if (!TextUtils.isEmpty(knowLedge.id) && !"0".equals(knowLedge.id)) {
                setPointNameEdit(false);
            } else {
                if (!TextUtils.isEmpty(knowLedge.knowledge)) {
                    // Places the cursor after the existing text so typing continues at its end.
                    etPointName.setSelection(knowLedge.knowledge.length());
                }
            }
        }
    }

    public void setData(List<KnowLedge.KnowLedgeconfig> knowLedgeconfigs) {
        // Empties the list before it is rebuilt from the new configs.
        tagLayoutList.clear();

        // Applies the layout visibility for the current isEdit value.
        setEditStatus(isEdit);

        LayoutInflater layoutInflater = LayoutInflater.from(context);
        if (!isOnlyShow) {
            if (knowLedgeconfigs != null) {
                for (KnowLedge.KnowLedgeconfig con : knowLedgeconfigs) {
                    View view = layoutInflater.inflate(R.layout.item_feedback_knowledge, null);

                    ((TextView) view.findViewById(R.id.tv_title1)).setText(con.key);
                    // A group with null values still gets a row, but no TagLayout. Such a group
                    // does not count toward completion and is absent from getResult.
                    if (con.values != null) {
                        List<TagLayout.TagValue> tags = new ArrayList<>();
                        for (String value : con.values) {
                            // Preselection comes from the stored knowLedge.desList, so
                            // setPointData must run before this for saved choices to appear.
                            tags.add(new TagLayout.TagValue(value, value, isSelectedTag(con.key, value)));
                        }
                        TagLayout tagLayout = (TagLayout) view.findViewById(R.id.layout_tag);
                        tagLayout.setMaxNum(con.selectNum);
                        tagLayout.setData(tags);
                        // The group key is stored as the view tag; getResult reads it back as the
                        // output key.
                        tagLayout.setTag(con.key);
                        tagLayout.setTagClicklistener(new TagLayout.OnTagClicklistener() {
                            @Override
                            public void onTagClick(boolean isDisable) {
                                // If the layout reports the click as disabled, a toast is shown
                                // and completion is not recomputed.
                                if (!isDisable) {
                                    // 遍历判断是否填写完成
                                    isTagFinish = true;
                                    // Completion requires every group to have a selection. With no
                                    // groups it stays true.
                                    for (TagLayout tagLayout : tagLayoutList) {
                                        if (!tagLayout.isSelected()) {
                                            isTagFinish = false;
                                            break;
                                        }
                                    }
                                    changeStatusView();
                                } else {
                                    ToastUtils.makeShortText(R.string.cannt_edit_after_sign);
                                }
                            }
                        });
                        tagLayoutList.add(tagLayout);
                    }
                    layoutMain.addView(view);
                }
            }
            // Computes the initial completion and, for an editable name, attaches the text
            // watcher. Only this editable path runs it.
            setStatusListener();
        } else {
            // Only-show mode draws the saved selections: each saved value is marked selected,
            // title2 replaces title1, clicks are disabled and no completion is tracked.
            if (knowLedge != null && knowLedge.desList != null) {
                for (KnowLedge.KnowLedgeconfig con : knowLedge.desList) {
                    View view = layoutInflater.inflate(R.layout.item_feedback_knowledge, null);
                    view.findViewById(R.id.tv_title1).setVisibility(View.GONE);
                    view.findViewById(R.id.tv_title2).setVisibility(View.VISIBLE);
                    ((TextView) view.findViewById(R.id.tv_title2)).setText(con.key);
                    if (con.values != null) {
                        List<TagLayout.TagValue> tags = new ArrayList<>();
                        for (String value : con.values) {
                            tags.add(new TagLayout.TagValue(value, value, true));
                        }
                        TagLayout tagLayout = (TagLayout) view.findViewById(R.id.layout_tag);
                        tagLayout.setData(tags);
                        tagLayout.setTag(con.key);

                        tagLayout.setAlignEnds(false);
                        tagLayout.setClickDisabled(true);
                        tagLayoutList.add(tagLayout);
                    }
                    layoutMain.addView(view);
                }
            }
        }
    }

    /**
     * Returns true when desList has a group with the same key that contains the value. Example:
     * with desList {key "A", values ["x"]}, ("A","x") gives true and ("A","y") gives false.
     */
    private boolean isSelectedTag(String key, String value) {
        if (knowLedge != null && knowLedge.desList != null) {
            for (KnowLedge.KnowLedgeconfig con : knowLedge.desList) {
                if (key.equals(con.key)) {
                    if (con.values != null) {
                        for (String str : con.values) {
                            if (value.equals(str)) {
                                return true;
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    private void setStatusListener() {
        isTagFinish = true;
        for (TagLayout tagLayout : tagLayoutList) {
            if (!tagLayout.isSelected()) {
                isTagFinish = false;
                break;
            }
        }

        // An editable name counts as done once its trimmed text is non-empty. A fixed name always
        // counts as done.
        if (isPointNameEdit) {
            isPointNameFinish = etPointName.getText().toString().trim().length() > 0;
            etPointName.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // Re-checks on every edit, so typing only spaces still counts as not done.
                    isPointNameFinish = etPointName.getText().toString().trim().length() > 0;
                    changeStatusView();
                }
            });
        } else {
            isPointNameFinish = true;
        }
        changeStatusView();
    }

    private void changeStatusView() {
        // Shows the grey "done" text only when both the name and all tag groups are complete;
        // otherwise shows the red "not done" text.
        if (isPointNameFinish && isTagFinish) {
            tvStatus.setText(R.string.have_over);
            tvStatus.setTextColor(context.getResources().getColor(R.color.text_gray));
        } else {
            tvStatus.setText(R.string.no_over);
            tvStatus.setTextColor(context.getResources().getColor(R.color.text_red));
        }
    }

    public void setEditStatus(boolean isEdit) {
        this.isEdit = isEdit;
        // Edit mode hides the content and its divider, shows the reorder and delete controls, and
        // folds the view without changing isFlod. Leaving edit mode closes the swipe at once and
        // restores the saved fold state.
        if (this.isEdit) {
            layoutMain.setVisibility(View.GONE);
            lineMain.setVisibility(View.GONE);
            layoutEdit.setVisibility(View.VISIBLE);
            layoutDefault.setVisibility(View.GONE);
            changeFoldStatus(true);
        } else {
            layoutMain.setVisibility(View.VISIBLE);
            lineMain.setVisibility(View.VISIBLE);
            swipeView.fastClose();
            layoutEdit.setVisibility(View.GONE);
            layoutDefault.setVisibility(View.VISIBLE);
            changeFoldStatus(isFlod);
        }
        swipeView.setDragable(isEdit);
    }

    /**
     * 设置折叠状态
     * @param isFlod
     */
    public void setFoldStatus(boolean isFlod) {
        this.isFlod = isFlod;
        changeFoldStatus(this.isFlod);
    }

    /**
     * Changes only the views. isFlod keeps the user's choice, so edit mode can fold the card
     * temporarily.
     */
    private void changeFoldStatus(boolean isFold) {
        if (isFold) {
            layoutMain.setVisibility(View.GONE);
            ivFold.setImageResource(R.mipmap.icon_fold_down);
        } else {
            layoutMain.setVisibility(View.VISIBLE);
            ivFold.setImageResource(R.mipmap.icon_fold_up);
        }
    }

    public View getView() {
        return view;
    }

    /**
     * Reports the flags from the last setStatusListener run or tag or name callback. Only-show
     * mode never sets them.
     */
    public boolean checkResult() {
        return isPointNameFinish && isTagFinish;
    }

    /**
     * Returns a new object. Without stored data the id is "0", the same marker setPointData treats
     * as a new point.
     */
    public KnowLedge getResult() {
        KnowLedge model = new KnowLedge();
        if (knowLedge != null) {
            model.id = knowLedge.id;
        } else {
            model.id = "0";
        }

        // The editable name is trimmed; the fixed name text is returned as shown.
        if (isPointNameEdit) {
            model.knowledge = etPointName.getText().toString().trim();
        } else {
            model.knowledge = tvName.getText().toString();
        }

        model.desList = new ArrayList<>();
        for (TagLayout tagLayout : tagLayoutList) {
            KnowLedge.KnowLedgeconfig con = new KnowLedge.KnowLedgeconfig();
            con.key = tagLayout.getTag().toString();
            // Each group's selected values come from its TagLayout as strings, under the key
            // stored in setData.
            con.values = tagLayout.getStringResult();

            model.desList.add(con);
        }
        return model;
    }

    public interface OnDeleteClickListener {
        void onDeleteClick(FeedbackPoint feedbackPoint, SwipeView swipeView);
    }

    public interface OnPositionChangeListener {
        void onPositionChange(FeedbackPoint feedbackPoint, int position);
    }
}
