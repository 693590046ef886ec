package com.norlaro.exam.activity.common;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import app.databinding.PdfBinding;

import app.update.FileUtils;

import com.common.app.base.BaseActivity;
import com.common.app.base.BaseModel;
import com.norlaro.exam.R;
import com.norlaro.exam.activity.exam.ExamQuestionActivity;
import com.github.barteksc.pdfviewer.util.FitPolicy;

import exam.presenter.CacheView;
import exam.presenter.TextCachePresenter;

import java.io.File;

import com.github.barteksc.pdfviewer.listener.OnDrawListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;

/**
 * Description: Pdf文件预览<br>
 */
public class PdfFileViewActivity extends BaseActivity<PdfBinding, TextCachePresenter> implements CacheView {

    /**
     * getIntentData overwrites these defaults with null when an extra is missing.
     */
    public String viewTitle = "";
    public String viewUrl = "";
    public String examId;

    @Override
    public int getLayoutId() {
        return R.layout.ac_load_pdf_file;
    }

    @Override
    public TextCachePresenter createPresenter() {
        return new TextCachePresenter(this);
    }

    @Override
    public void getIntentData() {
        Intent intent = getIntent();
        viewTitle = intent.getStringExtra("view_title");
        viewUrl = intent.getStringExtra("view_url");
        examId = intent.getStringExtra("exam_id");
    }

    @Override
    public void initView() {
        initBaseTitle(viewTitle);
        // Hidden at start and after a save, shown after a failed download. Its listener repeats the
        // download.
        mBinding.btnLoad.setVisibility(View.GONE);
        // The confirm button appears only with an exam id. It opens the questions for that id and
        // closes this viewer.
        mBinding.btnOk.setVisibility(TextUtils.isEmpty(examId) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void initViewListener() {
        mBinding.btnLoad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPresenter.downloadAndCache(viewUrl);
            }
        });
        mBinding.btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("extra_id", examId);
                startActivity(ExamQuestionActivity.class, bundle);
                finish();
            }
        });
    }

    @Override
    public void initNetRequest() {
        // The local copy is looked up by the URL's file name where downloads are saved. A hit is
        // shown directly; a miss starts a download that ends in onCacheSaved.
        String filePath = FileUtils.getStorageDir() + "/" + FileUtils.getFileName(viewUrl);
        boolean fileExists;
        if (filePath != null) {
            try {
                fileExists = new File(filePath).exists();
            } catch (Exception e) {
                e.printStackTrace();
                // 检查出错时按已存在处理
                fileExists = true;
            }
        } else {
            fileExists = false;
        }
        if (fileExists) {
            loadPdf(filePath);
        } else
            mPresenter.downloadAndCache(viewUrl);
    }

        /**
     * 加载PDF
     *
     * @param path 文件路径
     */
    public void loadPdf(String path) {
        // Pages scroll vertically, fit to width, snap per page and are spaced by 15. Annotations
        // are not rendered.
        mBinding.pdfView.fromFile(new File(path))
                .defaultPage(0)
                .swipeHorizontal(false)
                .onDraw(new OnDrawListener() {
                })//绘图监听
                .onLoad(new PdfStubCallback())
                .onPageChange(new OnPageChangeListener() {
                })
                .enableAnnotationRendering(false) // render annotations (such as comments, colors or forms)
                .password(null)//加密 密码
                .enableAntialiasing(true)
                .spacing(15)
                .pageFitPolicy(FitPolicy.WIDTH)
                .pageSnap(true)
                .pageFling(false)
                .nightMode(false)//夜间模式
                .load();
    }


    /**
     * 下载保存文件成功之后
     * @param path 文件路径
     */
    @Override
    public void onCacheSaved(String path) {
        // Called through CacheView once downloadAndCache has stored the file at path, or with ""
        // when saving failed; then the retry button shows.
        if (TextUtils.isEmpty(path)) {
            mBinding.btnLoad.setVisibility(View.VISIBLE);
            return;
        }
        mBinding.btnLoad.setVisibility(View.GONE);
        loadPdf(path);
    }

    @Override
    public void onHttpResultFailure(String url, BaseModel baseModel) {
        super.onHttpResultFailure(url, baseModel);
        mBinding.btnLoad.setVisibility(View.VISIBLE);
    }

}
