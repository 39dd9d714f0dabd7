/*
 * Shows the outcome of a classroom binding received as the Serializable "bean" extra, choosing the
 * image, texts and visibility by scanResult. Values 0 and 1 show the sign-in details, 2 shows a
 * failure with the server message and hides the info block, and 3 shows who holds the room. Other
 * values leave the layout as inflated. The retry button finishes this screen, while back-home
 * starts SweepCodeClassActivity.
 */
package com.bravolor.teachersystem.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravolor.teachersystem.R;
import com.bravolor.teachersystem.base.BaseActivity3;
import com.bravolor.teachersystem.base.views.HeadTitleBar;
import com.bravolor.teachersystem.main.model.SweepCodeResultBean;

public class SweepCodeStateActivity extends BaseActivity3 implements View.OnClickListener {

    @BindView(R.id.head_title_bar)
    HeadTitleBar headTitleBar;
    @BindView(R.id.sweep_code_state_img)
    ImageView sweepCodeStateImg;
    @BindView(R.id.sweep_code_state_text)
    TextView sweepCodeStateText;
    @BindView(R.id.sweep_code_state_hint)
    TextView sweepCodeStateHint;
    @BindView(R.id.use_time)
    TextView useTime;
    @BindView(R.id.teacher_number)
    TextView teacherNumber;
    @BindView(R.id.teacher_des)
    TextView teacherDes;
    @BindView(R.id.teacher_name)
    TextView teacherName;
    @BindView(R.id.again_sign)
    TextView againSign;
    @BindView(R.id.back_home)
    TextView backHome;
    @BindView(R.id.sign_info_ll)
    LinearLayout signInfoLl;
    @BindView(R.id.sign_info_title)
    TextView signInfoTitle;


    private SweepCodeResultBean mSweepCodeResultBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sweep_code_state;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        mSweepCodeResultBean = (SweepCodeResultBean) getIntent().getSerializableExtra("bean");
        headTitleBar.showBackClick(this);
        // Without the extra, nothing is changed and the inflated layout stays.
        if (mSweepCodeResultBean != null) {
            switch (mSweepCodeResultBean.data.scanResult) {
                case 0:
                case 1:
                    // Cases 0 and 1 share the layout and differ only in the headline: sign-in
                    // success for 0, classroom-change success for 1.
                    if (mSweepCodeResultBean.data.scanResult == 0) {
                        sweepCodeStateText.setText("签到成功");
                    } else {
                        sweepCodeStateText.setText("更换教室成功");
                    }
                    teacherNumber.setText("教室编号：" + filterString(mSweepCodeResultBean.data.qrcodeId));
                    teacherDes.setText("教室位置：" + mSweepCodeResultBean.data.schoolName);
                    teacherName.setText("签到教师：" + mSweepCodeResultBean.data.teachername);
                    againSign.setVisibility(View.GONE);
                    // INVISIBLE keeps the hint's space in the layout, while the retry button is
                    // removed entirely with GONE.
                    sweepCodeStateHint.setVisibility(View.INVISIBLE);
                    break;
                case 2:
                    sweepCodeStateImg.setImageResource(R.mipmap.icon_sweep_code_fail);
                    sweepCodeStateText.setText("签到失败");
                    sweepCodeStateHint.setText(mSweepCodeResultBean.data.msg);
                    // Failure hides the whole info block, so only the image, headline and server
                    // message remain.
                    signInfoLl.setVisibility(View.GONE);
                    sweepCodeStateHint.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    sweepCodeStateImg.setImageResource(R.mipmap.icon_sweep_code_used);
                    sweepCodeStateText.setText("教室被占用");
                    sweepCodeStateHint.setText(mSweepCodeResultBean.data.msg);
                    signInfoTitle.setText("占用信息");
                    teacherNumber.setText("教室编号：" + filterString(mSweepCodeResultBean.data.qrcodeId));
                    teacherDes.setText("教室位置：" + mSweepCodeResultBean.data.schoolName);
                    teacherName.setText("占用教师：" + mSweepCodeResultBean.data.teachername);
                    // The usage time text and the hint's visibility depend on curTime, but the
                    // time row is made visible either way.
                    if (mSweepCodeResultBean.data.curTime != null) {
                        useTime.setText("使用时间：" + mSweepCodeResultBean.data.curTime);
                        sweepCodeStateHint.setVisibility(View.VISIBLE);
                    }

                    useTime.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }

    // 按 3-3-3-其余 的分组用空格分隔编号
    public String filterString(String string) {
        // Needs at least 9 characters, or substring throws. Example: "123456789012" becomes "123
        // 456 789 012", and exactly 9 characters leave a trailing space after "789".
        return string.substring(0, 3) + " " + string.substring(3, 6) + " " + string.substring(6, 9) + " " + string.substring(9);
    }

    @Override
    protected void initListener() {
        againSign.setOnClickListener(this);
        backHome.setOnClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.again_sign:
                // Finishing returns to the previous screen in the back stack.
                finish();
                break;
            case R.id.back_home:
                // Opens the class list as a new activity without finishing this screen.
                startActivity(new Intent(this, SweepCodeClassActivity.class));
                break;
        }
    }
}
