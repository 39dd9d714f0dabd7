/*
 * Lets a teacher either write a new lesson feedback, for a class (type 0) or a one-to-one student
 * (type 1), or browse past feedback read-only. The open overloads pack the ids and display text
 * into the intent; getView copies them into fields through initIntent, and initView relies on
 * those fields. In compose mode the template record defaultDetail comes from a local draft, from
 * the server (class type) or from local defaults (one-to-one), and one FeedbackClass form is built
 * from it. The teacher signs, which locks editing; submitting then fetches an upload token,
 * uploads the signature and posts the form, and announces success over EventBus. Backing out of
 * compose mode can store the form as a draft in preferences under a key per feedback type.
 */
package com.bravolor.teachersystem.main;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.base.ui.SimpleDialog;
import com.common.base.utils.BitmapUtil;
import com.common.base.utils.DisplayUtil;
import com.common.base.utils.GsonUtil;
import com.common.base.utils.MD5;
import com.common.net.RequestException;
import com.common.net.RequestListener;
import com.bravolor.teachersystem.R;
import com.bravolor.teachersystem.base.AppInfo;
import com.bravolor.teachersystem.base.BaseActivity2;
import com.bravolor.teachersystem.base.api.APIWrapper;
import com.bravolor.teachersystem.base.api.ServerConfig;
import com.bravolor.teachersystem.base.eventbus.FeedbackAddResult;
import com.bravolor.teachersystem.base.model.CommonModel;
import com.bravolor.teachersystem.base.model.UpTokenModel;
import com.bravolor.teachersystem.base.views.EmptyView;
import com.bravolor.teachersystem.base.views.HeadTitleBar;
import com.bravolor.teachersystem.base.views.SmartDrawingView;
import com.bravolor.teachersystem.base.views.SwipeView;
import com.bravolor.teachersystem.main.model.DefaultFeedbackDetailModel;
import com.bravolor.teachersystem.main.model.FeedbackDetail;
import com.bravolor.teachersystem.main.model.FeedbackDetailList;
import com.bravolor.teachersystem.main.model.FeedbackDetailModel;
import com.bravolor.teachersystem.main.model.KnowLedgeData;
import com.bravolor.teachersystem.main.views.FeedbackClass;
import com.bravolor.teachersystem.main.views.FeedbackClassEmpty;
import com.bravolor.teachersystem.utils.AppUtils;
import com.bravolor.teachersystem.utils.PreferenceUtils;
import com.bravolor.teachersystem.utils.ToastUtils;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCancellationSignal;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;

import cz.msebera.android.httpclient.message.BasicNameValuePair;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

/**
 * 新增反馈
 */
public class FeedbackClassAddActivity extends BaseActivity2 implements View.OnClickListener, SwipeView
        .OnSwipeStatusChangeListener, EmptyView.EmptyClickListener {
    /**
     * Ids, term and lesson order come straight from the intent extras; the ids are used when
     * building the template and in request parameters.
     */
    private String class_id;
    private String curriculum_id;
    /**
     * 0 is FEEDBACK_CLASS and 1 is FEEDBACK_ONBYONE. It picks the server endpoints, the request
     * parameters and the suffix of the draft preference key.
     */
    private int feedbackType = 0;
    private String stu_id;
    private String term;
    /**
     * True only when the screen was opened through the read-only open overload. It hides editing,
     * submitting and signing, and makes initView load existing feedback instead of a template.
     */
    private boolean isOnlyShow;
    private String cur_order;
    /**
     * Edit mode as toggled by tv_edit; it is passed to every form and decides which bottom buttons
     * are visible.
     */
    private boolean isEdit;
    /**
     * Template that supplies class, student, curriculum, outline and module ids both for
     * submission and for draft saving. It stays null in read-only mode and until a template source
     * has answered in compose mode.
     */
    private FeedbackDetail defaultDetail;
    /**
     * Form views now on screen. Compose mode holds exactly one, built by initAddFeedback;
     * read-only mode gets one entry for each detail whose feedBack flag is true.
     */
    private List<FeedbackClass> feedbackClassList = new ArrayList<>();


    private String stu_name, stu_sex, grade_name, time;
    /**
     * Returned by the upload cancellation signal; it is reset to false before each upload.
     */
    private boolean isCancelled = false;
    /**
     * 0 means a signature is required: the sign image is shown and submission uploads it first.
     * Any other value hides signing and submits with an empty signature_url. The value is also
     * sent as the isAddFeedBack parameter.
     */
    private int isAddFeedback;
    /**
     * Set once a compose form exists. Before that, back press leaves at once without offering to
     * save a draft.
     */
    private boolean isShowAddFeedbackView;
    public static final int FEEDBACK_CLASS = 0;
    public static final int FEEDBACK_ONBYONE = 1;
    /**
     * Preference key prefix; the feedback type is appended, so class-feedback drafts live under
     * "feed_back_save_datas_0".
     */
    public static final String FEEDBACK_SAVE = "feed_back_save_datas_";
    /**
     * Becomes true once a signature is saved; from then editClass refuses and every form is
     * locked.
     */
    private boolean disableEdit = false;
    private TextView tvEdit;
    private LinearLayout layoutMain;
    private View tvSubmit;
    private View layoutSign;
    private SmartDrawingView smartSign;
    private ImageView ivSign;
    /**
     * Captured signature; null means not signed yet, which blocks submission when isAddFeedback is
     * 0.
     */
    private Bitmap signBitmap;
    /**
     * Key of the last successful signature upload. getUpToken reuses it so a retried submission
     * skips the upload; saveSign clears it so a new signature is uploaded again.
     */
    private String qiniuImageKey;
    private TextView tvName;
    private ImageView ivSex;
    private TextView tvClass;
    private TextView tvTerm;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hideSoftInputOutsideEditText();
        setContentView(R.layout.activity_feedback_class_add);
        // Registration lets onEvent receive FeedbackAddResult posts, including ones from other
        // instances of this screen.
        EventBus.getDefault().register(this);
    }


    /**
     * Compose entry point: is_only_show is false, and every id and display value the form needs
     * travels as an extra.
     */
    public static void open(final Context context, String class_id, String curriculum_id, String stu_id, int feedbackType,
                            String term, String cur_order, String stu_name, String stu_sex, String grade_name, String
                                    time, int is_add_feedback) {
        context.startActivity(new Intent(context, FeedbackClassAddActivity.class).putExtra("is_only_show", false)
                .putExtra("class_id", class_id).putExtra("curriculum_id", curriculum_id).putExtra("stu_id", stu_id)
                .putExtra("feedback_type", feedbackType).putExtra("stu_name", stu_name).putExtra("term", term)
                .putExtra("cur_order", cur_order).putExtra("stu_sex", stu_sex).putExtra("time", time)
                .putExtra("grade_name", grade_name).putExtra("is_add_feedback", is_add_feedback));
    }


    /**
     * Read-only entry point. The single id is stored as class_id for class feedback and as stu_id
     * otherwise, matching the parameter getDetailData sends for each type.
     */
    public static void open(final Context context, boolean isOnlyShow, String id, int feedbackType, String term,
                            String stu_name, String stu_sex, String grade_name) {
        Intent intent = new Intent(context, FeedbackClassAddActivity.class).putExtra("is_only_show", true).putExtra
                ("feedback_type", feedbackType).putExtra("stu_name", stu_name).putExtra("term",
                term).putExtra("stu_sex", stu_sex).putExtra("grade_name", grade_name);
        if (feedbackType == 0) {
            intent.putExtra("class_id", id);
        } else {
            intent.putExtra("stu_id", id);
        }
        context.startActivity(intent);
    }

    @Override
    protected void getView() {
        // The title bar's back click is routed to onClick, which maps iv_back to onBackPressed so
        // the draft dialog logic also applies there.
        HeadTitleBar headTitleBar = findViewById(R.id.head_title_bar);
        headTitleBar.setOnBackClick(this);
        tvName = findViewById(R.id.tv_name);
        ivSex = findViewById(R.id.iv_sex);
        tvClass = findViewById(R.id.tv_class);
        tvEdit = findViewById(R.id.tv_edit);
        layoutMain = findViewById(R.id.layout_main);
        tvSubmit = findViewById(R.id.tv_submit);
        layoutSign = findViewById(R.id.layout_sign);
        smartSign = findViewById(R.id.smart_sign);
        ivSign = findViewById(R.id.iv_sign);
        tvTerm = findViewById(R.id.tv_term);
        // Intent parsing happens here so isOnlyShow is known before the read-only title and hidden
        // edit button are applied.
        initIntent(getIntent());
        if (isOnlyShow) {
            tvEdit.setVisibility(View.GONE);
            headTitleBar.setTitle(R.string.look_feedback);
        }
    }

    /**
     * 解析参数
     *
     * @param intent
     */
    private void initIntent(Intent intent) {
        // Missing extras become false, 0 or null, so an intent without feedback_type is treated as
        // class feedback and one without is_add_feedback requires a signature.
        isOnlyShow = intent.getBooleanExtra("is_only_show", false);
        feedbackType = intent.getIntExtra("feedback_type", 0);
        class_id = intent.getStringExtra("class_id");
        curriculum_id = intent.getStringExtra("curriculum_id");
        stu_id = intent.getStringExtra("stu_id");

        stu_name = intent.getStringExtra("stu_name");
        stu_sex = intent.getStringExtra("stu_sex");
        grade_name = intent.getStringExtra("grade_name");
        term = intent.getStringExtra("term");

        cur_order = intent.getStringExtra("cur_order");
        time = intent.getStringExtra("time");
        isAddFeedback = intent.getIntExtra("is_add_feedback", 0);
    }

    /**
     * 初始化View
     */
    @Override
    protected void initView() {
        // Dropping old forms and views first keeps a repeated call from stacking a second form.
        feedbackClassList.clear();
        layoutMain.removeAllViews();
        tvName.setText(stu_name);
        ivSex.setImageResource(AppUtils.getSexImageResouce(stu_sex));
        tvClass.setText(grade_name);
        AppUtils.setTermText(tvTerm, term);
        if (!isOnlyShow) {
            // Any non-null result is used directly as the template and reported with the
            // feedback_use_savadata toast; only a null result triggers a fresh template.
            defaultDetail = AppUtils.getFeedbackDetail(feedbackType, curriculum_id);
            if (defaultDetail == null) {
                // Class feedback needs its outline and knowledge points from the server, while
                // one-to-one feedback starts from a locally built template.
                if (feedbackType == FEEDBACK_CLASS) {
                    getDefaultDetailData();
                } else {
                    addDefaultFeedback();
                }
            } else {
                initAddFeedback();
                ToastUtils.makeShortText(R.string.feedback_use_savadata);
            }
        } else {
            getDetailData();
        }
    }

    @Override
    protected void initListener() {
        tvEdit.setOnClickListener(this);
        tvSubmit.setOnClickListener(this);
        findViewById(R.id.iv_reset).setOnClickListener(this);
        findViewById(R.id.iv_save).setOnClickListener(this);
        ivSign.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_submit:
                submitFeedback();
                break;
            case R.id.tv_edit:
                editClass(!isEdit);
                break;
            case R.id.iv_sign:

                // The signing pad opens only after every form passes checkResult. The loop stops
                // at the first positive result, where 2 selects the message hint and any other
                // positive value the empty-fields hint; a final 0 means all forms passed.
                int result = 0;

                for (FeedbackClass feedbackClass : feedbackClassList) {
                    result = feedbackClass.checkResult();
                    if (result > 0) {
                        break;
                    }
                }

                if (result > 0) {
                    if (result == 2) {
                        ToastUtils.makeShortText(R.string.hint_feedback_message);
                    } else {
                        ToastUtils.makeShortText(R.string.feedback_empty_tip_sign);
                    }
                } else {
                    layoutSign.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.iv_save:
                saveSign();
                break;
            case R.id.iv_reset:
                // Only clears the drawing pad; a signature saved earlier stays in signBitmap.
                smartSign.reset();
                break;
            case R.id.iv_back:
                onBackPressed();
                break;
            default:
                break;
        }
    }

    private void addDefaultFeedback() {
        // One-to-one template: ids and term come from the intent, outline id is "0" and order "1",
        // and module and knowledge fields stay unset.
        defaultDetail = new FeedbackDetail();
        defaultDetail.class_id = class_id;
        defaultDetail.stu_id = stu_id;
        defaultDetail.curriculum_id = curriculum_id;
        defaultDetail.outline_id = "0";
        defaultDetail.outline_order = "1";
        defaultDetail.cur_order = cur_order;
        defaultDetail.cur_term_id = term;
        initAddFeedback();
    }

    private void initAddFeedback() {
        // initAddFeedback can run again after a knowledge-point change, so the previous form is
        // removed before exactly one new form is added.
        layoutMain.removeAllViews();
        feedbackClassList.clear();
        FeedbackClass feedbackClass = new FeedbackClass(this);
        // Position (1, 0) marks this as the only item, at index 0.
        feedbackClass.setPosition(1, 0);
        feedbackClass.setOnSwipeStatusChangeListener(this);
        feedbackClass.setIsOnlyShow(isOnlyShow);
        feedbackClass.setFeedbackType(feedbackType);
        feedbackClass.setData(defaultDetail, time, stu_name, stu_sex, grade_name);
        feedbackClass.startShow();
        layoutMain.addView(feedbackClass.getView());
        feedbackClassList.add(feedbackClass);
        //显示出底部布局
        if (isOnlyShow) {
            tvSubmit.setVisibility(View.GONE);
            ivSign.setVisibility(View.GONE);
        } else {
            tvSubmit.setVisibility(View.VISIBLE);
            // The sign image appears only when a signature is required. Its height is a quarter of
            // the screen width, so 1080 px gives 270 px; when AppInfo.width is still 0 the layout
            // height is left unchanged.
            if (isAddFeedback == 0) {
                ivSign.setVisibility(View.VISIBLE);
                if (AppInfo.width != 0) {
                    ivSign.getLayoutParams().height = AppInfo.width / 4;
                    ivSign.requestLayout();
                }
            } else {
                ivSign.setVisibility(View.GONE);
            }
        }
        isShowAddFeedbackView = true;
    }

    /**
     * 保存签字
     */
    private void saveSign() {
        // Signing freezes the content: the flag is pushed to every form and editClass checks it
        // before allowing edits.
        disableEdit = true;
        signBitmap = smartSign.getSmartBitmap();
        ivSign.setImageBitmap(signBitmap);
        ivSign.setBackgroundColor(Color.WHITE);
        layoutSign.setVisibility(View.GONE);
        for (FeedbackClass cla : feedbackClassList) {
            cla.setDisableEdit(disableEdit);
        }
        // A new signature invalidates any earlier upload key, so the next submission uploads this
        // bitmap.
        qiniuImageKey = "";
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * 编辑班课
     *
     * @param status 状态
     */
    private void editClass(boolean status) {
        // Once signed, the form cannot go back into edit mode, so what was signed is what gets
        // submitted.
        if (disableEdit) {
            ToastUtils.makeShortText(R.string.cannt_edit_after_sign);
            return;
        }

        isEdit = status;

        // Editing hides sign and submit so neither can act on a half-edited form. Leaving edit
        // mode shows submit again, and the sign image only when a signature is required.
        if (isEdit) {
            tvEdit.setText(R.string.over);
            tvEdit.setBackgroundResource(R.drawable.bg_rounded_red);
            tvEdit.setTextColor(getResources().getColor(R.color.common_white));
            ivSign.setVisibility(View.GONE);
            tvSubmit.setVisibility(View.GONE);
        } else {
            tvEdit.setText(R.string.edit);
            tvEdit.setBackgroundResource(R.drawable.bg_round_red_white);
            tvEdit.setTextColor(getResources().getColor(R.color.text_red));
            if (isAddFeedback == 0) {
                ivSign.setVisibility(View.VISIBLE);
            }
            tvSubmit.setVisibility(View.VISIBLE);
        }
        // Setting a background can replace a view's padding, so 10 dp horizontal and 3 dp vertical
        // padding is applied again after each switch.
        tvEdit.setPadding(DisplayUtil.dip2px(this, 10), DisplayUtil.dip2px(this, 3), DisplayUtil.dip2px(this, 10)
                , DisplayUtil.dip2px(this, 3));
        for (FeedbackClass feedbackClass : feedbackClassList) {
            feedbackClass.setEditStatus(status);
        }
    }

    /**
     * Holds at most the one open SwipeView: onOpen closes every other view it holds, then keeps
     * only the newly opened one.
     */
    private List<SwipeView> swipeViewList = new ArrayList<>();

    @Override
    public void onOpen(SwipeView openedSwipeView) {
        for (SwipeView swipeView : swipeViewList) {
            if (openedSwipeView != swipeView) {
                swipeView.close();
            }
        }
        swipeViewList.clear();
        swipeViewList.add(openedSwipeView);
    }

    @Override
    public void onClose(SwipeView closedSwipeView) {
        swipeViewList.remove(closedSwipeView);
    }

    @Override
    public void onSwiping(SwipeView swipingSwipeView) {

    }

    @Override
    public void onBackPressed() {
        // Read-only mode, or compose mode before a form exists, exits normally. Otherwise back
        // press first closes an open signing pad; only then does it ask whether to leave, and
        // confirming saves a draft before finishing.
        if (isOnlyShow || !isShowAddFeedbackView) {
            super.onBackPressed();
        } else {
            if (layoutSign.getVisibility() == View.VISIBLE) {
                layoutSign.setVisibility(View.GONE);
            } else {
                SimpleDialog dialog = new SimpleDialog(this);
                dialog.setMessage(R.string.finish_add_feedback);
                dialog.setCancelText(R.string.cancel);
                dialog.setSureText(R.string.sure);
                dialog.setClickListener(new SimpleDialog.DialogClickListener() {
                    @Override
                    public void sureClick() {
                        saveFeedbackPoint();
                        finish();
                    }

                    @Override
                    public void cancelClick() {

                    }
                });
                dialog.show();
            }
        }
    }

    /**
     * 保存反馈
     */
    private void saveFeedbackPoint() {
        // Back press reaches this only after initAddFeedback has added a form, so index 0 exists.
        // A null result from the form saves nothing.
        FeedbackDetail detail = feedbackClassList.get(0).getResult();
        if (detail != null) {
            // Drafts for this feedback type are one JSON list; an empty or unparsable value starts
            // a fresh list.
            String result = PreferenceUtils.getStringValue(FEEDBACK_SAVE + feedbackType, "");
            FeedbackDetailList list = null;
            if (!TextUtils.isEmpty(result)) {
                list = GsonUtil.fromJsonWithNoException(result, FeedbackDetailList.class);
            }
            if (list == null) {
                list = new FeedbackDetailList();
            }
            if (list.feedBacks == null) {
                list.feedBacks = new ArrayList<>();
            }


            //清除重复数据
            for (int i = list.feedBacks.size() - 1; i >= 0; i--) {
                FeedbackDetail d = list.feedBacks.get(i);
                if (TextUtils.isEmpty(d.curriculum_id) || d.curriculum_id.equals(defaultDetail.curriculum_id)) {
                    list.feedBacks.remove(d);
                }
            }
            //限制保存的反馈数量，先移除最早的
            while (list.feedBacks.size() > 5) {
                list.feedBacks.remove(0);
            }

            // The form's result carries the answers, while ids, outline and module are copied from
            // the template so that restoring the draft later rebuilds the same lesson context.
            detail.cur_order = defaultDetail.cur_order;
            detail.class_id = defaultDetail.class_id;
            detail.module_id = defaultDetail.module_id;
            detail.module_name = defaultDetail.module_name;
            detail.cur_term_id = defaultDetail.cur_term_id;
            detail.curriculum_id = defaultDetail.curriculum_id;
            detail.outline_id = defaultDetail.outline_id;
            detail.outline_name = defaultDetail.outline_name;
            detail
                    .outline_order = defaultDetail.outline_order;
            detail.stu_id = defaultDetail.stu_id;


            list.feedBacks.add(detail);


            result = GsonUtil.getGson().toJson(list);
            if (!TextUtils.isEmpty(result)) {
                PreferenceUtils.setStringValue(FEEDBACK_SAVE + feedbackType, result);
            }
        }
    }

    /**
     * 提交反馈
     */
    private void submitFeedback() {
        // Same validation as opening the signing pad. On failure the forms are told to fold their
        // point lists and nothing is sent.
        int result = 0;
        for (FeedbackClass feedbackClass : feedbackClassList) {
            result = feedbackClass.checkResult();
            if (result > 0) {
                break;
            }
        }
        if (result > 0) {
            if (result == 2) {
                ToastUtils.makeShortText(R.string.hint_feedback_message);
            } else {
                ToastUtils.makeShortText(R.string.feedback_empty_tip);
            }
            for (FeedbackClass fc : feedbackClassList) {
                fc.setPointPointFold(true);
            }
            return;
        } else if (isAddFeedback == 0 && signBitmap == null) {
            ToastUtils.makeShortText(R.string.feedback_empty_sign_tip);
            return;
        }

        //先获取上传图片信息
        if (feedbackClassList.size() > 0) {
            FeedbackDetail detail = feedbackClassList.get(0).getResult();
            if (isAddFeedback == 0) {
                showDialog("开始上传图片");
                getUpToken(detail);
            } else {
                submitFeedback(detail, "");
            }
        }
    }

    /**
     * Created lazily by updataImage and kept for later uploads.
     */
    private UploadManager uploadManager;

    /**
     * 从网络获取七牛token
     *
     * @param detail
     */
    private void getUpToken(final FeedbackDetail detail) {
        // If this signature was already uploaded, the stored key is reused and no new token or
        // upload is requested.
        if (!TextUtils.isEmpty(qiniuImageKey)) {
            submitFeedback(detail, qiniuImageKey);
            return;
        }
        // The storage key is the MD5 of curriculum_id plus "_feedback", so every upload for the
        // same curriculum targets the same key.
        final String imageKey = MD5.toMd5(defaultDetail.curriculum_id + "_feedback");
        List<BasicNameValuePair> nameValuePairs = new ArrayList<>();
        nameValuePairs.add(new BasicNameValuePair("imageKey", imageKey));

        // The server returns the upload token in model.data. A failed result or an empty token
        // only closes the progress dialog, with no message.
        APIWrapper.post(this, ServerConfig.GET_UP_TOKEN, nameValuePairs, new RequestListener<UpTokenModel>() {
            @Override
            public void onException(RequestException e) {
                ToastUtils.makeShortText(R.string.net_error_toast);
                dismissDialog();
            }

            @Override
            public void onComplete(UpTokenModel model) {
                if (CommonModel.onCompleteResult(model) && !TextUtils.isEmpty(model.data)) {
                    updataImage(imageKey, model.data, detail);
                } else {
                    dismissDialog();
                }
            }
        });
    }

    /**
     * 上传签名图片
     *
     * @param imageToken
     * @param detail
     */
    private void updataImage(final String imageKey, final String imageToken, final FeedbackDetail detail) {
        // The signature may have been cleared between submit and the token reply, so it is checked
        // again here.
        if (uploadManager == null) {
            uploadManager = AppUtils.getUploadManager();
        }
        if (signBitmap == null) {
            dismissDialog();
            ToastUtils.makeShortText(R.string.feedback_empty_sign_tip);
        } else {
            // The bitmap is converted to a compressed byte array by BitmapUtil before upload.
            final byte[] bytes = BitmapUtil.getZoomBitmap(signBitmap);
            isCancelled = false;
            // On success the returned key is stored for retries and the form is submitted with it.
            // On failure the dialog closes and the toast is posted on the UI thread.
            uploadManager.put(bytes, imageKey, imageToken, new UpCompletionHandler() {
                @Override
                public void complete(String key, ResponseInfo info, JSONObject response) {
                    if (info != null && info.isOK()) {
                        qiniuImageKey = key;
                        submitFeedback(detail, key);
                    } else {
                        //上传失败，提示用户稍后再试
                        dismissDialog();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtils.makeShortText("图片上传失败，请稍后再试");
                            }
                        });
                    }
                }
            }, new UploadOptions(null, null, false, new UpProgressHandler() {
                @Override
                public void progress(String key, double percent) {
                    // The progress fraction is shown as a percentage, so 0.5 displays "50.0".
                    showDialog("已上传：" + (percent * 100) + "%");
                }
            }, new UpCancellationSignal() {
                @Override
                public boolean isCancelled() {
                    return isCancelled;
                }
            }));
        }
    }

    /**
     * 提交反馈
     *
     * @param detail
     * @param imagekey
     */
    private void submitFeedback(FeedbackDetail detail, String imagekey) {
        showDialog("反馈中");

        // Evaluations and knowledge points are sent as their Gson JSON with a literal "json"
        // prefix, giving values of the form "json[...]".
        String evaluations = "json" + GsonUtil.getGson().toJson(detail.evaluations);
        String knowledges = "json" + GsonUtil.getGson().toJson(detail.knowledges);

        List<BasicNameValuePair> paramPairs = new ArrayList<>();
        // Ids, outline and module come from the template, while the answers, message and course
        // plan come from the form result.
        paramPairs.add(new BasicNameValuePair("class_id", defaultDetail.class_id));
        paramPairs.add(new BasicNameValuePair("curriculum_id", defaultDetail.curriculum_id));
        paramPairs.add(new BasicNameValuePair("isAddFeedBack", "" + isAddFeedback));
        paramPairs.add(new BasicNameValuePair("outline_id", defaultDetail.outline_id));

        paramPairs.add(new BasicNameValuePair("outline_name", defaultDetail.outline_name));
        paramPairs.add(new BasicNameValuePair("outline_order", defaultDetail.outline_order));
        paramPairs.add(new BasicNameValuePair("signature_url", imagekey));
        paramPairs.add(new BasicNameValuePair("stu_id", defaultDetail.stu_id));

        paramPairs.add(new BasicNameValuePair("evaluations", evaluations));
        paramPairs.add(new BasicNameValuePair("knowledges", knowledges));
        paramPairs.add(new BasicNameValuePair("message", detail.message));

        paramPairs.add(new BasicNameValuePair("module_id", defaultDetail.module_id));
        paramPairs.add(new BasicNameValuePair("module_name", defaultDetail.module_name));

        String url = ServerConfig.COMMIT_BOUTIQUE_FEEDBACK;
        // One-to-one feedback uses its own endpoint and also sends the course plan.
        if (feedbackType == 1) {
            url = ServerConfig.COMMIT_ONEBYONE_FEEDBACK;
            paramPairs.add(new BasicNameValuePair("course_plan", detail.course_plan));
        }
        APIWrapper.post(this, url, paramPairs, new RequestListener<CommonModel>() {
            @Override
            public void onException(RequestException e) {
                dismissDialog();
                ToastUtils.makeShortText(R.string.net_error_toast);
            }

            @Override
            public void onComplete(CommonModel model) {
                dismissDialog();
                // Success toasts, announces the new feedback for this type and closes the screen.
                // A failed result only closes the dialog.
                if (CommonModel.onCompleteResult(model)) {
                    ToastUtils.makeShortText("反馈成功");
                    EventBus.getDefault().post(new FeedbackAddResult(true, feedbackType));
                    finish();
                }
            }
        });
    }

    @Subscribe
    public void onEvent(FeedbackAddResult event) {
        // Only read-only screens of the same feedback type close after a successful submission, so
        // an outdated list is not left on screen. Compose screens ignore the event.
        if (event != null && event.isSuccess && event.type == feedbackType && isOnlyShow) {
            finish();
        }
    }

    /**
     * 查看反馈详情
     */
    private void getDetailData() {
        // Class history is looked up by class_id and one-to-one history by stuId on a separate
        // endpoint. An empty or missing list shows the empty view, and a network error shows the
        // error view.
        showDialog();
        List<BasicNameValuePair> paramPairs = new ArrayList<>();
        String url = ServerConfig.GET_BOUTIQUE_FEEDBACK_LIST;
        if (feedbackType == 1) {
            url = ServerConfig.GET_ONEBYEONE_FEEDBACK_LIST;
            paramPairs.add(new BasicNameValuePair("stuId", stu_id));
        } else {
            paramPairs.add(new BasicNameValuePair("class_id", class_id));
        }
        APIWrapper.post(this, url, paramPairs, new RequestListener<FeedbackDetailModel>() {
            @Override
            public void onException(RequestException e) {
                ToastUtils.makeShortText(R.string.net_error_toast);
                showNetErrorView(FeedbackClassAddActivity.this);
                dismissDialog();
            }

            @Override
            public void onComplete(FeedbackDetailModel model) {
                dismissDialog();
                if (CommonModel.onCompleteResult(model) && model.data != null && model.data.feedBacks != null && model
                        .data.feedBacks.size() > 0) {
                    initDetailData(model.data.feedBacks);
                    dismissEmptyView();
                } else {
                    showEmptyView(FeedbackClassAddActivity.this);
                }
            }
        });
    }

    /**
     * 添加反馈详情
     *
     * @param feedBacks
     */
    private void initDetailData(List<FeedbackDetail> feedBacks) {
        // Only the containers are cleared here; forms are appended to feedbackClassList.
        layoutMain.removeAllViews();
        int count = feedBacks.size();
        for (int i = 0; i < count; i++) {
            FeedbackDetail detail = feedBacks.get(i);
            // Details with feedBack true get a full read-only form; other lessons get a
            // FeedbackClassEmpty placeholder, which is not added to feedbackClassList.
            if (detail.feedBack) {
                FeedbackClass feedbackClass = new FeedbackClass(this);
                // Each view receives the total count and its index for positioning.
                feedbackClass.setPosition(count, i);
                feedbackClass.setOnSwipeStatusChangeListener(this);
                feedbackClass.setIsOnlyShow(isOnlyShow);
                feedbackClass.setFeedbackType(feedbackType);
                feedbackClass.setData(detail);
                feedbackClass.startShow();
                layoutMain.addView(feedbackClass.getView());
                feedbackClassList.add(feedbackClass);
            } else {
                FeedbackClassEmpty feedbackClass = new FeedbackClassEmpty(this);
                feedbackClass.setPosition(count, i);
                feedbackClass.setFeedbackType(feedbackType);
                feedbackClass.setData(detail, stu_name, stu_sex, grade_name);
                layoutMain.addView(feedbackClass.getView());
            }
        }
    }

    /**
     * 获取班课默认反馈数据
     */
    private void getDefaultDetailData() {
        // The lesson order is sent as cur_num. The reply's outline and module fill the template; a
        // reply without an outline is treated like a network error.
        showDialog();

        List<BasicNameValuePair> paramPairs = new ArrayList<>();
        paramPairs.add(new BasicNameValuePair("class_id", class_id));
        paramPairs.add(new BasicNameValuePair("cur_num", cur_order));
        paramPairs.add(new BasicNameValuePair("stu_id", stu_id));

        APIWrapper.post(this, ServerConfig.GET_DEFAULT_FEEDBACK_DETAIL, paramPairs, new RequestListener<DefaultFeedbackDetailModel>() {
            @Override
            public void onException(RequestException e) {
                ToastUtils.makeShortText(R.string.net_error_toast);
                dismissDialog();
                showNetErrorView(FeedbackClassAddActivity.this);
            }

            @Override
            public void onComplete(DefaultFeedbackDetailModel model) {
                dismissDialog();
                if (CommonModel.onCompleteResult(model) && model.data != null && model.data.outline != null) {
                    defaultDetail = new FeedbackDetail();
                    defaultDetail.class_id = class_id;
                    defaultDetail.stu_id = stu_id;
                    defaultDetail.curriculum_id = curriculum_id;
                    defaultDetail.cur_order = cur_order;

                    defaultDetail.outline_id = model.data.outline.outline_id;
                    defaultDetail.outline_name = model.data.outline.outline_name;
                    defaultDetail.outline_order = model.data.outline.order;
                    defaultDetail.knowledges = model.data.outline.knowLedges;
                    defaultDetail.module_id = model.data.module_id;
                    defaultDetail.module_name = model.data.module_name;
                    // The template's term id is the term extra from the intent.
                    defaultDetail.cur_term_id = term;

                    initAddFeedback();
                    dismissNetErrorView();
                } else {
                    showNetErrorView(FeedbackClassAddActivity.this);
                }
            }
        });
    }

    @Override
    public void onEmptyClick(int type) {
        // Retries the same load that initView chose: history in read-only mode, the class template
        // otherwise.
        if (isOnlyShow) {
            getDetailData();
        } else {
            getDefaultDetailData();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // A knowledge-point choice replaces the outline, module and points and clears the
        // evaluations, which belong to the old points. The typed message is kept before
        // initAddFeedback rebuilds the form.
        if (requestCode == ClassListActivity.CLASSLIST_REQUEST_ID && resultCode == RESULT_OK && intent != null) {
            KnowLedgeData data = (KnowLedgeData) intent.getSerializableExtra("knowledgedata");
            if (data != null) {
                //当选择新的知识点-直接替换-然后重新布局
                defaultDetail.module_id = intent.getStringExtra("module_id");
                defaultDetail.module_name = intent.getStringExtra("module_name");
                defaultDetail.outline_id = data.outline_id;
                defaultDetail.outline_name = data.outline_name;
                defaultDetail.outline_order = data.order;
                defaultDetail.knowledges = data.knowLedges;
                defaultDetail.evaluations = null;
                //选择知识点时保留已填写的备注
                if (feedbackClassList != null && feedbackClassList.size() > 0 && feedbackClassList.get(0) != null) {
                    defaultDetail.message = feedbackClassList.get(0).getMessage();
                }
                initAddFeedback();
            }
        } else if (requestCode == FeedbackMessageActivity.REQUEST_CODE && resultCode == RESULT_OK && intent != null) {
            // An edited message is passed to every form with its feedback_id.
            String feedback_id = intent.getStringExtra("feedback_id");
            String message = intent.getStringExtra("message");
            //当编辑了备注-直接替换
            for (FeedbackClass feedbackClass : feedbackClassList) {
                feedbackClass.changeMessage(feedback_id, message);
            }
        }
    }
}
