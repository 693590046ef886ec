/*
 * Lists training files and opens the one that is tapped. initNetRequest asks SignPresenter for the
 * "file" list, and onHttpResultSuccess puts the returned TrainBean list into the FileAdapter. On a
 * tap, a PDF opens in PdfFileViewActivity. Any other type opens in WordFileViewActivity through an
 * online document viewer URL. The adapter is created in initView, so initView has to run before
 * initViewListener and before any result is delivered.
 */
package exam.fragment;

import android.content.Intent;
import android.net.Uri;

import com.common.app.base.BaseFragment;
import com.common.app.base.BasePresenter;
import com.norlaro.exam.R;
import com.norlaro.exam.activity.common.PdfFileViewActivity;
import com.norlaro.exam.activity.common.WordFileViewActivity;
import com.norlaro.exam.activity.exam.TrainDataAc;
import com.norlaro.exam.bean.TrainBean;

import app.databinding.RecyclerBinding;
import app.update.FileUtils;
import exam.presenter2.SignPresenter;

import java.util.List;

/**
 * 信息文件
 */
public class TrainFileFragment extends BaseFragment {

    public FileAdapter adapter;

    public static final int DEFAULT_POSITION = 0;

    @Override
    public final int getLayoutId() {
        return R.layout.fm_train_file;
    }

    @Override
    public final BasePresenter createPresenter() {
        return new SignPresenter(this);
    }

    /**
     * Requests the "file" variant of the training list: six on the exam home, all on the materials
     * screen.
     */
    @Override
    public final void initNetRequest() {
        ((SignPresenter) mPresenter).getSign("file", mContext instanceof TrainDataAc ? 0 : 6);
    }

    @Override
    public final void initView() {
        adapter = new FileAdapter();
        ((RecyclerBinding) mBinding).recyclerView.setAdapter(adapter);
    }

    @Override
    public final void initViewListener() {
        // The tapped item's name, file URL and class_id are passed to the viewer; class_id travels
        // under the key "exam_id".
        adapter.itemClickListener = (adapter, view, position) -> {
            TrainBean bean = (TrainBean) adapter.getItem(position);
            String title = bean.name;
            String video = bean.video;
            String trainId = bean.class_id;

            // The type is taken from the file URL through getFileType. endsWith matches any type
            // string that ends in "pdf".
            if (FileUtils.SingletonHolder.INSTANCE.getFileType(video).endsWith("pdf")) {
                Intent intent = new Intent(mContext, PdfFileViewActivity.class);
                intent.putExtra("view_title", title);
                intent.putExtra("view_url", video);
                intent.putExtra("exam_id", trainId);
                mContext.startActivity(intent);
                return;
            }
            // Any other type is shown through the web document viewer, which takes the encoded file
            // URL as its src parameter.
            video = "https://view.officeapps.live.com/op/view.aspx?src=" + Uri.encode(video);
            WordFileViewActivity.start(mContext, title, video, trainId);
        };
    }

    @Override
    public final void onHttpResultSuccess(String url, Object result) {
        super.onHttpResultSuccess(url, result);
        // The result is cast to List<TrainBean> without a check, and setList replaces whatever the
        // adapter held before.
        adapter.setList((List<TrainBean>) result);
    }
}
