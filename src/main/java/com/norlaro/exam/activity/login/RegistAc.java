/*
 * Drives the registration form. It fetches the enterprise list for the industry id passed in the
 * intent, and lets the user pick an enterprise, job position, certificate date and certificate
 * photo through dialogs before submitting. The enterprise list arrives in onHttpResultSuccess and
 * is kept in enterprises for the picker dialog. A picked photo lands in picturePaths through
 * PictureResultListener and decides whether registration goes out as a file upload or a plain
 * post.
 */
package com.norlaro.exam.activity.login;

import compat.ColorCompat;
import config.AppBuildConfig;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.common.app.base.BaseMsgCodeActivity;
import com.common.app.base.BasePresenter;
import com.common.app.base.BaseView;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.norlaro.exam.R;
import com.norlaro.exam.bean.EnterpriseBean;

import app.databinding.RegisterBindingBase;
import app.privacy.BottomListDialog;
import app.privacy.EnterpriseDialog;
import image.ImageLoader;
import listener.DateSetListener;
import listener.JobPositionListener;
import listener.RegistSelectListener;
import listener.ScrollTouchListener;
import logging.AppLogger;
import app.network.HttpClientProvider;
import app.network.RequestHelper;
import app.presenter.AccountPresenter;
import app.presenter.EnterpriseListCallback;
import app.presenter.RegisterCallback;
import app.presenter.RegisterResultCallback;
import app.main.StatusBarUtil;
import util.ListUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

/**
 * 注册
 */
public class RegistAc extends BaseMsgCodeActivity {

    public static final int DEFAULT_VALUE;
    /**
     * Industry id taken from the login_industry_id extra. It stays null when the activity starts
     * without extras and is still sent as the id of the enterprise_list request.
     */
    public String loginIndustryId;

    /**
     * Neither field is assigned in this class. Registration is refused with the fill-in toast
     * until both are non-empty.
     */
    public String enterpriseId, jobsType;
    /**
     * Null until enterprise_list succeeds. Until then the enterprise dialog's filtered list is
     * left as constructed and its height is not set.
     */
    public List<EnterpriseBean> enterprises;
    /**
     * Holds at most one path, the compressed file of the last picked image. It is replaced, not
     * appended to, on each pick, and when it is non-empty registration switches to a file upload.
     */
    public List<String> picturePaths;

    static {
        DEFAULT_VALUE = 0;
    }

    @Override
    public final BasePresenter createPresenter() {
        return new AccountPresenter(this);
    }

    @Override
    public final void getIntentData() {
        super.getIntentData();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            loginIndustryId = bundle.getString("login_industry_id");
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.ac_regist;
    }

    @Override
    public final void initView() {
        // 状态栏深色模式
        StatusBarUtil.setStatusBarColor(this, ColorCompat.getColor(this, R.color.color_white));
        StatusBarUtil.setStatusBarDarkMode(this, true);

        initBaseTitle("注册");
        // Binds the countdown to the get-code text view; openCountDown(true) starts it once
        // send_code succeeds.
        initCountdown("right", ((RegisterBindingBase) mBinding).tvGetCode);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public final void initViewListener() {
        ((RegisterBindingBase) mBinding).scrollView.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
        ((RegisterBindingBase) mBinding).scrollView.setOnTouchListener(new ScrollTouchListener(this));
    }

    @Override
    public final void initNetRequest() {
        // Posts enterprise_list with the industry id on an IO thread and delivers the response to
        // EnterpriseListCallback on the main thread. An exception while building the request is
        // only printed, which leaves enterprises null.
        AccountPresenter presenter = (AccountPresenter) mPresenter;
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", loginIndustryId);
        EnterpriseListCallback callback = new EnterpriseListCallback(presenter, presenter.getView(), EnterpriseBean.class);
        try {
            HttpClientProvider.SingletonHolder.instance.apiService.postJson("enterprise_list", map)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onClick(int viewId) {
        super.onClick(viewId);
        switch (viewId) {
            case R.id.tv_get_code: // 获取验证码
                ((AccountPresenter) mPresenter).sendVerificationCode(AppBuildConfig.getText(((RegisterBindingBase) mBinding).etPhoneNo));
                break;
            case R.id.btn_regist: // 注册
                AccountPresenter presenter = (AccountPresenter) mPresenter;
                String name = AppBuildConfig.getText(((RegisterBindingBase) mBinding).etName);
                String phone = AppBuildConfig.getText(((RegisterBindingBase) mBinding).etPhoneNo);
                String code = AppBuildConfig.getText(((RegisterBindingBase) mBinding).etCode);
                String password = AppBuildConfig.getText(((RegisterBindingBase) mBinding).etPwd1);
                String confirmPassword = AppBuildConfig.getText(((RegisterBindingBase) mBinding).etPwd2);
                String certificateTime = AppBuildConfig.getText(((RegisterBindingBase) mBinding).tvCertificateTime);
                BaseView view;
                String message;
                // Every field except the certificate time is required, and certificateTime is sent
                // even when empty. For example, a filled form with no enterprise chosen fails here
                // and shows the fill-in toast.
                if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(phone) && !TextUtils.isEmpty(code)
                        && !TextUtils.isEmpty(enterpriseId) && !TextUtils.isEmpty(jobsType)
                        && !TextUtils.isEmpty(password) && !TextUtils.isEmpty(confirmPassword)) {
                    // Exact, case-sensitive comparison; a mismatch falls through to the mismatch
                    // toast below.
                    if (password.equals(confirmPassword)) {
                        HashMap map = new HashMap<>();
                        map.put("name", name);
                        map.put("phone", phone);
                        map.put("code", code);
                        map.put("enterprise_id", enterpriseId);
                        map.put("jobs_type", jobsType);
                        map.put("password", password);
                        map.put("certificate_time", certificateTime);
                        // 有证书照片时带文件提交
                        if (ListUtils.isNotEmpty(picturePaths)) {
                            // The break leaves the whole switch, so the plain post after this
                            // block and the toast are both skipped.
                            RequestHelper.uploadRequest("register", map, picturePaths,
                                    new RegisterCallback(presenter, presenter.getView()));
                            break;
                        }
                        // Without a photo, the same map goes through postRequest with
                        // RegisterResultCallback instead.
                        RequestHelper.postRequest("register", map, new RegisterResultCallback(presenter, presenter.getView()));
                        break;
                    }
                    view = presenter.getView();
                    message = "两次密码输入不一致";
                } else {
                    view = presenter.getView();
                    message = "请填写页面信息";
                }
                // Reached only when validation fails; view and message come from whichever check
                // failed.
                view.showToast(message);
                break;
            case R.id.tv_select_enterprise: // 选择企业底部弹窗
                // A new dialog is built on each tap, so it gets the enterprises list as it stands
                // at that moment.
                EnterpriseDialog enterpriseDialog = new EnterpriseDialog(this);
                List<EnterpriseBean> enterpriseList = enterprises;
                enterpriseDialog.enterprises = enterpriseList;
                // filteredEnterprises is refilled from the full list only when that list has
                // entries.
                if (ListUtils.isNotEmpty(enterpriseList)) {
                    enterpriseDialog.filteredEnterprises.clear();
                    enterpriseDialog.filteredEnterprises.addAll(enterpriseList);
                }
                RecyclerView.Adapter dialogAdapter = enterpriseDialog.adapter;
                if (dialogAdapter != null) {
                    dialogAdapter.notifyDataSetChanged();
                    if (ListUtils.isNotEmpty(enterpriseList)) {
                        // 最多显示 8 行
                        int size = enterpriseList.size();
                        // The height caps at 8 rows of ListUtils.dpToPx(50.0F) each. For example,
                        // 12 enterprises give 8 rows and 5 give 5. It is applied only when the
                        // dialog has an adapter.
                        int rows = size > 8 ? 8 : size;
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT, ListUtils.dpToPx(50.0F) * rows);
                        enterpriseDialog.recyclerView.setLayoutParams(params);
                    }
                }
                enterpriseDialog.callback = new RegistSelectListener(this);
                enterpriseDialog.show();
                break;
            case R.id.tv_job_position: // 工作岗位
                // Job names come from R.array.job_position_array; JobPositionListener handles the
                // pick.
                List<String> jobList = Arrays.asList(getResources().getStringArray(R.array.job_position_array));
                BottomListDialog jobListDialog = new BottomListDialog(this);
                jobListDialog.updateData(jobList);
                jobListDialog.callback = new JobPositionListener(this);
                jobListDialog.show();
                break;
            case R.id.tv_certificate_time: // 选择证书时间
                // The picker opens on today's date. Calendar.MONTH is zero-based, which is what
                // DatePickerDialog expects, and the same Calendar goes to DateSetListener.
                Calendar calendar = Calendar.getInstance();
                DatePickerDialog datePickerDialog = new DatePickerDialog(this, new DateSetListener(this, calendar),
                        calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                datePickerDialog.show();
                break;
            case R.id.iv_add_certify: // 选择资格证书照片
                // ImageSourceListener maps row 0 to the gallery and row 1 to the camera, so
                // image_head_array must list them in that order.
                BottomListDialog imgListDialog = new BottomListDialog(this);
                List<String> imgList = Arrays.asList(getResources().getStringArray(R.array.image_head_array));
                imgListDialog.updateData(imgList);
                imgListDialog.callback = new ImageSourceListener(this);
                imgListDialog.show();
                break;
        }
    }

    @Override
    public final void onHttpResultSuccess(String methodName, Object object) {
        super.onHttpResultSuccess(methodName, object);
        // Method names not listed here are ignored after the base class handling.
        switch (methodName) {
            case "send_code": // 验证码发送成功
                openCountDown(true);
                break;
            case "enterprise_list": // 企业列表数据保存起来
                // Relies on EnterpriseListCallback, which was built with EnterpriseBean.class,
                // delivering a List of EnterpriseBean.
                enterprises = (List<EnterpriseBean>) object;
                break;
            case "register": // 注册成功
                showToast("注册成功");
                // Finishing closes the form right after the success toast.
                finish();
                break;
        }
    }

    /**
     * An inner, non-static class, so it can write picturePaths and the binding of the owning
     * RegistAc. ImageSourceListener creates it with activity.new.
     */
    public final class PictureResultListener implements OnResultCallbackListener<LocalMedia> {

        @Override
        public final void onResult(ArrayList<LocalMedia> result) {
            // 结果回调
            if (ListUtils.isNotEmpty(result)) {
                // Only the first result is used; the gallery branch limits selection to one image.
                LocalMedia local = result.get(0);
                if (local != null) {
                    AppLogger.log("PictureSelector  path: " + local.path);
                    AppLogger.log("PictureSelector  realPath: " + local.realPath);
                    AppLogger.log("PictureSelector  cutPath: " + local.cutPath);
                    AppLogger.log("PictureSelector  compressPath: " + local.compressPath);
                    picturePaths = new ArrayList<>();
                    // The path stored for upload (local.compressPath) is not the one shown in the preview
                    // (local.cutPath).
                    picturePaths.add(local.compressPath);
                    ImageLoader.load(((RegisterBindingBase) mBinding).ivAddCertify, local.cutPath);
                }
            }
        }

        @Override
        public final void onCancel() {

        }
    }
}
