package com.ralterix.bc.habit.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;


import com.ralterix.bc.habit.helper.HabitDao;
import com.ralterix.habit.utils.SPUtil;
import com.tools.box.R;

import app.habit.data.model.bean.HabitItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HabitScreensTest {

    /** The app keeps these singletons for its life; each test is a fresh app. */
    static void resetSingletons() throws Exception {
        for (Class<?> c : new Class<?>[]{SPUtil.class, NoiseMeterFragment.class}) {
            java.lang.reflect.Field f = c.getDeclaredField("instance");
            f.setAccessible(true);
            f.set(null, null);
        }
    }

    @Before
    public void setUp() throws Exception {
        resetSingletons();
    }

    private static HabitDao dao() {
        return new HabitDao(HabitDao.getHelper(RuntimeEnvironment.getApplication()).getWritableDatabase());
    }

    private static void tap(GridView grid, int position) {
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
    }

    @Test
    public void pickerSavesCheckedHabitsAndOpensTheMainScreen() {
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        GridView grid = activity.findViewById(R.id.grid_view);
        TextView count = activity.findViewById(R.id.tv_2);
        Button ok = activity.findViewById(R.id.btn_ok);

        tap(grid, 1);
        tap(grid, 4);
        assertEquals("2", count.getText().toString());
        tap(grid, 4);
        assertEquals("1", count.getText().toString());
        assertTrue(ok.isEnabled());
        ok.performClick();

        List<HabitItem> stored = dao().queryAll();
        assertEquals(1, stored.size());
        assertEquals("吃早餐", stored.get(0).title);
        assertEquals("icon_habit_2", stored.get(0).iconName);
        assertEquals("晨间习惯", stored.get(0).period);
        assertEquals(AccountMainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void returningUserGoesStraightToTheMainScreen() {
        HabitItem item = new HabitItem();
        item.setValues("喝水", "icon_habit_12", 1, "任意时间", "每日");
        dao().insert(item);

        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        assertTrue(activity.isFinishing());
        assertEquals(AccountMainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void okWithNothingPickedToastsAndUntickingToZeroDisablesOk() {
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        Button ok = activity.findViewById(R.id.btn_ok);
        ok.performClick();
        assertEquals("请选择您的习惯", ShadowToast.getTextOfLatestToast());
        assertEquals(0L, dao().count());
        assertFalse(activity.isFinishing());

        GridView grid = activity.findViewById(R.id.grid_view);
        tap(grid, 0);
        tap(grid, 0);
        assertFalse(ok.isEnabled());
    }

    @Test
    public void everyGridCellShowsItsIconAndCheckedCellsAreGrey() {
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        GridView grid = activity.findViewById(R.id.grid_view);
        assertEquals(32, grid.getAdapter().getCount());
        for (int i = 0; i < 32; i++) {
            View cell = grid.getAdapter().getView(i, null, grid);
            assertNotNull("icon_habit_" + (i + 1), ((ImageView) cell.findViewById(R.id.img_view)).getDrawable());
        }
        tap(grid, 31);
        View cell = grid.getAdapter().getView(31, null, grid);
        assertEquals(activity.getColor(android.R.color.darker_gray),
                ((ColorDrawable) cell.findViewById(R.id.bk_view).getBackground()).getColor());
        assertEquals("吃午饭", ((TextView) cell.findViewById(R.id.tv_view)).getText().toString());
    }

    @Test
    public void mainScreenListsStoredHabitsAndHostsTheNoiseMeter() {
        HabitItem item = new HabitItem();
        item.setValues("早睡", "icon_habit_5", 1, "晚间习惯", "每日");
        dao().insert(item);

        AccountMainActivity activity = Robolectric.buildActivity(AccountMainActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.ListView0);
        assertEquals(1, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("早睡", ((TextView) row.findViewById(R.id.text_name)).getText().toString());
        assertEquals("晚间习惯", ((TextView) row.findViewById(R.id.text_time)).getText().toString());
        assertNotNull(((ImageView) row.findViewById(R.id.imageView)).getDrawable());
        assertEquals(View.GONE, activity.findViewById(R.id.empty_tv).getVisibility());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container)
                instanceof NoiseMeterFragment);
    }

    @Test
    public void mainScreenShowsEmptyTextWhenNothingIsStored() {
        AccountMainActivity activity = Robolectric.buildActivity(AccountMainActivity.class).setup().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.empty_tv).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.ListView0).getVisibility());
    }

    @Test
    public void policyPageShowsTitleLoadsUrlAndBackCloses() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PolicyActivity.class)
                .putExtra("TITLE", "用户协议").putExtra("CONTENT", "https://localhost/policy.html");
        PolicyActivity activity = Robolectric.buildActivity(PolicyActivity.class, intent).setup().get();
        assertEquals("用户协议", ((TextView) activity.findViewById(R.id.title_tv)).getText().toString());
        assertEquals("https://localhost/policy.html",
                shadowOf((WebView) activity.findViewById(R.id.webview)).getLastLoadedUrl());
        activity.findViewById(R.id.backIv).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void policyPageWithoutExtrasThrows() {
        assertThrows(NullPointerException.class, () -> Robolectric.buildActivity(PolicyActivity.class).setup());
    }
}
