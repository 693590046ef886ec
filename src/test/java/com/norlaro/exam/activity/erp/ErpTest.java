/*
 * Robolectric tests that drive the enterprise directory screens for a supervisor account against
 * TestBackend. They cover the main page's directory with its letter index and its city, county and
 * type filters, the name search screen, an enterprise's staff list with its position filter and
 * personal profile, the staff keyword search, and the supervisor's own page. Each test starts from
 * a reset backend and a logged-in supervisor. Before asserting, each test waits with
 * TestBackend.await for the asynchronous loads. A screen is followed by reading the next started
 * Intent from the launching activity's shadow and checking its class name and extra_id.
 */
package com.norlaro.exam.activity.erp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.view.inputmethod.EditorInfo;

import androidx.fragment.app.Fragment;

import com.norlaro.exam.R;
import com.norlaro.exam.TestBackend;
import com.norlaro.exam.activity.MainActivity;
import com.norlaro.exam.activity.home.NoticeListAc;
import com.norlaro.exam.activity.mine.EnterpriseInfoAc;
import com.norlaro.exam.activity.mine.set.SettingAc;
import com.norlaro.exam.bean.ErpDetailBean;

import java.util.stream.IntStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.databinding.AbstractCityListBinding;
import app.databinding.ActivityMainBindingImpl;
import app.databinding.UserAvatarBindingImpl;
import app.mine.MineErpFragment;
import app.mine.PersonalScoreFragment;
import app.privacy.BottomListDialog;
import config.AppBuildConfig;
import erp.ErpFragment;

@RunWith(RobolectricTestRunner.class)
public class ErpTest {

    @Before
    public void setUp() throws Exception {
        // Reset runs before login so the new session is not wiped, and every test sees the same
        // seeded data.
        TestBackend.reset();
        TestBackend.login("13900000001", "supervise", "1");
        // The clock restarts with each test; a tap time kept from an earlier test would read as a double tap.
        java.lang.reflect.Field lastClick = AppBuildConfig.class.getDeclaredField("lastClickTime");
        lastClick.setAccessible(true);
        // Half of Long.MIN_VALUE leaves headroom: the current time minus this value stays a large
        // positive number, whereas subtracting Long.MIN_VALUE itself from a positive time would
        // overflow to a negative one.
        lastClick.setLong(null, Long.MIN_VALUE / 2);
    }

    /**
     * Builds an explicit Intent naming the screen by package and class, carrying the enterprise id
     * and title extras that the detail and staff-search screens are opened with.
     */
    private static Intent enterprise(Class<?> screen, String id, String title) {
        return new Intent().setClassName("com.norlaro.exam", screen.getName()).putExtra("extra_id", id).putExtra("extra_title", title);
    }

    /**
     * getNextStartedActivity takes the Intent off the shadow's queue, so each call sees a later
     * start. If nothing was started, next is null and the call throws. The extra_id is asserted
     * before the class name is returned for the caller to check.
     */
    private static String nextScreen(android.app.Activity from, String extraId) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(extraId, next.getStringExtra("extra_id"));
        return next.getComponent().getClassName();
    }

    /**
     * Fails unless the newest dialog is the bottom list picker and one of its rows reads exactly
     * option, then taps that row.
     */
    private static void pick(String option) {
        assertTrue(ShadowDialog.getLatestDialog() instanceof BottomListDialog);
        assertTrue(TestBackend.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), option));
    }

    @Test
    public void theDirectoryGroupsByLetterJumpsAndFilters() throws Exception {
        // setup runs create, start, resume and visible; the first fragment in the manager is the
        // directory.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        ErpFragment erp = (ErpFragment) controller.get().getSupportFragmentManager().getFragments().get(0);
        assertEquals("企业", controller.get().mBinding.rbMycourse.getText().toString());
        AbstractCityListBinding binding = (AbstractCityListBinding) erp.mBinding;
        // All four conditions must hold together, because the enterprise list, the name and
        // address lists and the unread badge each arrive from separate loads.
        TestBackend.await(() -> erp.erpBeans.size() == 2 && erp.enterpriseNames != null && erp.addressNames != null
                && binding.tvMsgNum.getVisibility() == View.VISIBLE);
        assertEquals("共2个企业", binding.tvTotal.getText().toString());
        assertTrue(Integer.parseInt(binding.tvMsgNum.getText().toString()) > 0);
        // Builds row 1 straight from the adapter instead of the laid-out list; its section header
        // shows the letter X.
        View second = erp.adapter.getView(1, null, binding.listView);
        assertEquals("X", ((TextView) second.findViewById(R.id.city_key_tv)).getText().toString());

        // A letter with no enterprises leaves the overlay hidden, while X shows it and moves the
        // list selection to row 1, the first row under that letter.
        binding.letterListView.listener.onTouchingLetterChanged("A");
        assertEquals(View.INVISIBLE, erp.overlayView.getVisibility());
        binding.letterListView.listener.onTouchingLetterChanged("X");
        assertEquals("X", erp.overlayText.getText().toString());
        assertEquals(View.VISIBLE, erp.overlayView.getVisibility());
        assertEquals(1, binding.listView.getSelectedItemPosition());

        // Choosing a county before a city is refused with a toast. After a city is picked, the
        // county dialog is awaited because its options load only then.
        binding.tvCounty.performClick();
        assertEquals("请先选择市区", ShadowToast.getTextOfLatestToast());
        binding.tvCity.performClick();
        pick("临川市");
        binding.tvCounty.performClick();
        TestBackend.await(() -> ShadowDialog.getLatestDialog() instanceof BottomListDialog && ShadowDialog.getLatestDialog().isShowing());
        pick("西城区");
        // The county alone narrows the list to one enterprise; adding the production type then
        // empties it, and the total switches to the empty message.
        TestBackend.await(() -> erp.erpBeans.size() == 1);
        assertEquals("鑫源化学品经营部", erp.erpBeans.get(0).getName());
        binding.tvType.performClick();
        pick("生产企业");
        TestBackend.await(() -> erp.erpBeans.isEmpty());
        assertEquals("暂无企业", binding.tvTotal.getText().toString());

        binding.flNotice.performClick();
        assertEquals(NoticeListAc.class.getName(), shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());
        binding.layoutSearch.performClick();
        assertEquals(ErpSearchActivity.class.getName(), shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());
        // The letter overlay is attached outside the fragment's list and must lose its parent when
        // the activity is destroyed.
        assertTrue(erp.overlayView.getParent() != null);
        controller.destroy();
        assertEquals(null, erp.overlayView.getParent());
    }

    @Test
    public void theSearchNarrowsEnterprisesByNameAndOpensOne() throws Exception {
        // Text typed as the screen opens, before the list arrives, is searched when it comes.
        ActivityController<ErpSearchActivity> opening = Robolectric.buildActivity(ErpSearchActivity.class).create();
        ErpSearchActivity search = opening.get();
        search.mBinding.etContent.setText("鑫源");
        // The query was typed between create and start, so the enterprise list loads with a filter
        // already in place.
        opening.start().resume().visible();
        TestBackend.await(() -> search.displayedEnterprises.size() == 1);
        // The full list is kept alongside the filtered one; here one of the two enterprises
        // matches.
        assertEquals(2, search.allEnterprises.size());
        assertEquals("鑫源化学品经营部", search.displayedEnterprises.get(0).getName());
        // Tapping the only shown row opens its detail with that enterprise's id, "2".
        search.mBinding.totalCityLv.performItemClick(null, 0, 0);
        assertEquals(ErpDetailActivity.class.getName(), nextScreen(search, "2"));
        // Clearing the text leaves the shown list empty rather than restoring every enterprise.
        search.mBinding.etContent.setText("");
        assertTrue(search.displayedEnterprises.isEmpty());
    }

    @Test
    public void staffNarrowByPositionAndARowOpensTheProfileWithCharts() throws Exception {
        // A newcomer without a photo shows the layout's default avatar.
        String phone = String.format("16%09d", System.nanoTime() % 1_000_000_000L);
        // The code must be requested before register, whose body carries the code
        // TestBackend.smsCode holds for that phone.
        TestBackend.post("send_code", "{\"phone\":\"" + phone + "\"}");
        TestBackend.post("register", "{\"name\":\"周新\",\"phone\":\"" + phone + "\",\"code\":\"" + TestBackend.smsCode(phone)
                + "\",\"enterprise_id\":\"1\",\"jobs_type\":\"0\",\"password\":\"123456\"}");
        ErpDetailActivity staff = Robolectric.buildActivity(ErpDetailActivity.class,
                enterprise(ErpDetailActivity.class, "1", "华安化工有限公司")).setup().get();
        // At least three rows means the newcomer has joined the seeded staff.
        TestBackend.await(() -> staff.employees.size() >= 3);
        assertEquals("共" + staff.employees.size() + "个员工", staff.mBinding.countText.getText().toString());
        // The newcomer's row is found by name, since the server decides the order of the
        // employees.
        int newcomer = IntStream.range(0, staff.employees.size()).filter(i -> "周新".equals(((ErpDetailBean) staff.employees.get(i)).name)).findFirst().getAsInt();
        // Rows sit under the recycler's first child, and the avatar is each row's first child.
        ImageView avatar = (ImageView) ((ViewGroup) ((ViewGroup) staff.mBinding.recyclerView.getChildAt(0)).getChildAt(newcomer)).getChildAt(0);
        assertEquals(R.drawable.img_head_def, shadowOf(avatar.getDrawable()).getCreatedFromResId());
        // A drawable without a size of its own, such as a shape, is taken as well.
        GradientDrawable shape = new GradientDrawable();
        avatar.setImageDrawable(shape);
        assertEquals(shape, avatar.getDrawable());

        // Picking this position keeps one employee and stores the chosen option's index, 3, in
        // positionIndex.
        staff.mBinding.positionView.performClick();
        pick("一般从业人员");
        TestBackend.await(() -> staff.employees.size() == 1);
        assertEquals(3, staff.positionIndex);
        assertEquals("李娜", ((ErpDetailBean) staff.employees.get(0)).name);
        ((ViewGroup) staff.mBinding.recyclerView.getChildAt(0)).getChildAt(0).performClick();
        Intent next = shadowOf(staff).getNextStartedActivity();
        assertEquals("2", next.getStringExtra("extra_id"));

        // The profile is built from the very Intent the row started, so it receives the same
        // extras.
        PersonalActivity person = Robolectric.buildActivity(PersonalActivity.class, next).setup().get();
        TestBackend.await(() -> person.userInfo != null);
        ActivityMainBindingImpl profile = (ActivityMainBindingImpl) person.mBinding;
        assertEquals("李娜", profile.tvName.getText().toString());
        // The second tab adds the score fragment as the second fragment; its chart is filled only
        // after an asynchronous load.
        profile.radioSecond.performClick();
        PersonalScoreFragment scores = (PersonalScoreFragment) person.getSupportFragmentManager().getFragments().get(1);
        TestBackend.await(() -> scores.mBinding.scoreChart.getData() != null);
        // The nickname opens the enterprise info screen for enterprise "1".
        profile.nickname.performClick();
        assertEquals(EnterpriseInfoAc.class.getName(), nextScreen(person, "1"));

        // The search button on the staff screen opens the staff search for the same enterprise.
        staff.mBinding.searchView.performClick();
        assertEquals(ErpDetailSearchActivity.class.getName(), nextScreen(staff, "1"));
    }

    @Test
    public void staffSearchTakesAKeyword() throws Exception {
        ErpDetailSearchActivity search = Robolectric.buildActivity(ErpDetailSearchActivity.class,
                enterprise(ErpDetailSearchActivity.class, "1", "华安化工有限公司")).setup().get();
        // Searching with an empty field is refused with a toast, so no list appears.
        search.mBinding.contentInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        search.mBinding.contentInput.setText("张");
        search.mBinding.contentInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The keyword matches a single employee, whose row then opens that employee's profile with
        // id "1".
        TestBackend.await(() -> search.employees.size() == 1);
        assertEquals("张伟", ((ErpDetailBean) search.employees.get(0)).name);
        ((ViewGroup) search.mBinding.recyclerView.getChildAt(0)).getChildAt(0).performClick();
        assertEquals(PersonalActivity.class.getName(), nextScreen(search, "1"));
    }

    @Test
    public void theSupervisorsOwnPageShowsHimAndOpensSettings() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Showing the Mine tab adds its fragment, which is then looked up by type instead of by
        // index. The loop keeps the last match; if there is none, mine stays null and the binding
        // cast below throws.
        main.mBinding.rbMine.performClick();
        MineErpFragment mine = null;
        for (Fragment page : main.getSupportFragmentManager().getFragments()) {
            if (page instanceof MineErpFragment) mine = (MineErpFragment) page;
        }
        UserAvatarBindingImpl binding = (UserAvatarBindingImpl) mine.mBinding;
        // Waits until the user info has been bound before reading the name and phone.
        TestBackend.await(() -> binding.userInfo != null);
        assertEquals("陈监管", binding.tvName.getText().toString());
        assertEquals("13900000001", binding.tvPhone.getText().toString());
        // The settings icon opens the settings screen.
        binding.ivSetting.performClick();
        assertEquals(SettingAc.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
