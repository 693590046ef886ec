/*
 * Robolectric tests for the mine tab and the screens it opens: profile, score charts, enterprise
 * details, settings, certificates and exam records. showMine logs a user in, opens the main
 * screen, switches to the mine tab and waits for the user info, and each test starts from the
 * fragment it returns. page finds child pages by type among an activity's fragments. Screens
 * started from the tab are built from the recorded Intent, so they receive the extras the tab
 * actually sent.
 */
package com.norlaro.exam.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Parcel;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.github.mikephil.charting.charts.LineChart;
import com.norlaro.exam.R;
import com.norlaro.exam.TestBackend;
import com.norlaro.exam.activity.MainActivity;
import com.norlaro.exam.activity.mine.set.SettingAc;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.databinding.ActivityMainBindingImpl;
import app.databinding.AbstractRecyclerBinding;
import app.databinding.CertificateBinding;
import app.databinding.EnterpriseBinding;
import app.databinding.ExamCertifyBinding;
import app.databinding.UserMenuBinding;
import app.mine.MineFragment;
import app.mine.PersonInfoFragment;
import app.mine.PersonalScoreFragment;

@RunWith(RobolectricTestRunner.class)
public class MineTest {

    @Before
    public void setUp() {
        TestBackend.reset();
    }

    /**
     * Returns the first fragment of that type held by the activity's fragment manager, or null if
     * none is attached. Callers use it after the click that should have added the page.
     */
    private static <F extends Fragment> F page(FragmentActivity activity, Class<F> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) return type.cast(fragment);
        }
        return null;
    }

    /**
     * Login must come before MainActivity is built so the screen starts signed in. The mine tab
     * has no data until userInfo is set, so the wait guards every later assertion.
     */
    private static MineFragment showMine(String phone, String industry) throws Exception {
        TestBackend.login(phone, "enterprise", industry);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.mBinding.rbMine.performClick();
        MineFragment mine = page(main, MineFragment.class);
        TestBackend.await(() -> mine.userInfo != null);
        return mine;
    }

    @Test
    public void mineTabShowsTheUserAndScoreCharts() throws Exception {
        MineFragment mine = showMine("13800000001", "1");
        ActivityMainBindingImpl binding = (ActivityMainBindingImpl) mine.mBinding;
        assertEquals("张伟", binding.tvName.getText().toString());
        assertEquals("华安化工有限公司", mine.userInfo.enterprise_name);

        // The second radio button shows the score page, whose charts fill from a request, hence
        // the wait on the score chart.
        binding.radioSecond.performClick();
        PersonalScoreFragment scores = page(mine.mContext, PersonalScoreFragment.class);
        TestBackend.await(() -> scores.mBinding.scoreChart.getData() != null);
        LineChart chart = scores.mBinding.answerChart;
        // The answer chart plots six points, and formatting x value 6 must give a month label.
        assertEquals(6, chart.getData().getDataSets().get(0).getEntries().size());
        assertTrue(chart.getXAxis().getValueFormatter().getFormattedValue(6).endsWith("月"));

        binding.nickname.performClick();
        Intent next = shadowOf(mine.mContext).getNextStartedActivity();
        assertEquals(EnterpriseInfoAc.class.getName(), next.getComponent().getClassName());
        // The enterprise screen receives the user's enterprise id as extra_id and loads the
        // address and phone itself.
        assertEquals("1", next.getStringExtra("extra_id"));
        EnterpriseInfoAc enterprise = Robolectric.buildActivity(EnterpriseInfoAc.class, next).setup().get();
        EnterpriseBinding info = (EnterpriseBinding) enterprise.mBinding;
        TestBackend.await(() -> info.enterprise != null);
        assertEquals("临川市东城区", info.tvAddress.getText().toString());
        assertEquals("0551-6200101", info.tvPhone.getText().toString());
        // The cover image leads to settings.
        binding.cover.performClick();
        assertEquals(SettingAc.class.getName(), shadowOf(mine.mContext).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void certificatesAndRecordsListWhatTheUserEarnedAndTook() throws Exception {
        MineFragment mine = showMine("13800000005", "4");
        PersonInfoFragment menu = page(mine.mContext, PersonInfoFragment.class);
        UserMenuBinding binding = (UserMenuBinding) menu.mBinding;

        binding.firstMenu.performClick();
        // The wait ends when any drawable is set; the check then requires it to be the default
        // image.
        CertifyDetailAc detail = Robolectric.buildActivity(CertifyDetailAc.class, shadowOf(mine.mContext).getNextStartedActivity()).setup().get();
        ImageView picture = ((CertificateBinding) detail.mBinding).certificateImage;
        TestBackend.await(() -> picture.getDrawable() != null);
        assertEquals(R.drawable.img_default, shadowOf(picture.getDrawable()).getCreatedFromResId());

        binding.secondMenu.performClick();
        Intent certify = shadowOf(mine.mContext).getNextStartedActivity();
        // The Intent goes through a Parcel and is read back before use, so the screen must work
        // with extras that survived parceling.
        Parcel parcel = Parcel.obtain();
        certify.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        ExamCertifyAc certificates = Robolectric.buildActivity(ExamCertifyAc.class, Intent.CREATOR.createFromParcel(parcel)).setup().get();
        // Rows sit inside the list's first child; exactly one certificate row is expected, and its
        // title is read through its data binding.
        ViewGroup rows = (ViewGroup) ((AbstractRecyclerBinding) certificates.mBinding).rcv.getChildAt(0);
        assertEquals(1, rows.getChildCount());
        ExamCertifyBinding row = DataBindingUtil.getBinding(rows.getChildAt(0));
        assertEquals("燃气安全操作合格证书", row.tvExamCertTitle.getText().toString());

        binding.thirdMenu.performClick();
        ExamRecordAc records = Robolectric.buildActivity(ExamRecordAc.class, shadowOf(mine.mContext).getNextStartedActivity()).setup().get();
        // The record list fills asynchronously, so the count is checked only once it becomes
        // nonzero.
        TestBackend.await(() -> records.adapter.getItemCount() > 0);
        assertEquals(1, records.adapter.getItemCount());
    }
}
