/*
 * Checks the home tab of MainActivity against MboServer data: the house and building lists, the
 * auto-scrolling banner with its row of dots, pull-to-refresh, and where each entry point
 * navigates. The first test logs in and walks through every control in turn, reading started
 * activities from the Robolectric shadow. The second checks that repeated refreshes leave the
 * banner advancing one item per interval and that it stops once the screen is destroyed. Time
 * moves only through ShadowLooper idles, so banner steps follow looper time, not wall time.
 */
package com.example.administrator.housedemo.view.home_page;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.example.administrator.housedemo.AppTestBase;
import com.example.administrator.housedemo.MainActivity;
import com.example.administrator.housedemo.R;
import com.example.administrator.housedemo.view.cooperate.CooperateActivity;
import com.example.administrator.housedemo.view.cooperate.decorate.DecorateActivity;
import com.example.administrator.housedemo.view.house.HouseListActivity;
import com.example.administrator.housedemo.view.house.detail.HouseDetailActivity;
import com.example.administrator.housedemo.view.search.SearchActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class HomePageFragmentTest extends AppTestBase {

    @Test
    public void homeShowsBannerListsAndOpensEachEntry() throws Exception {
        login("13900000000");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        final RecyclerView houses = activity.findViewById(R.id.recy_house);
        final RecyclerView buildings = activity.findViewById(R.id.recy_building);
        final ViewPager banner = activity.findViewById(R.id.viewpager_advertising);
        final LinearLayout dots = activity.findViewById(R.id.lin_points);
        // Three dots means the banner holds three ads. All three parts fill asynchronously, so
        // they are awaited together.
        waitFor(() -> houses.getAdapter() != null && buildings.getAdapter() != null && dots.getChildCount() == 3);
        assertEquals(4, houses.getAdapter().getItemCount());
        // The idle lets RecyclerView lay out its rows, which getChildCount needs.
        ShadowLooper.idleMainLooper();
        assertEquals(4, houses.getChildCount()); // every row laid out, the last one included
        assertEquals(4, buildings.getAdapter().getItemCount());
        // The banner starts at item 300000.
        assertEquals(300000, banner.getCurrentItem());

        // Eight seconds of looper time move the banner exactly one item, and the dot at index 1
        // switches to the selected drawable.
        ShadowLooper.idleMainLooper(8, TimeUnit.SECONDS);
        assertEquals(300001, banner.getCurrentItem());
        assertEquals(R.drawable.icon_check_page, shadowOf(((ImageView) dots.getChildAt(1)).getDrawable()).getCreatedFromResId());

        // A pull reloads all three, a building added meanwhile included.
        post("officeBuilding/insertOfficeBuildingInfo", "{\"officeBuildingName\":\"新建大厦\",\"businessArea\":1}");
        // Holding the old adapter and the first dot lets the wait tell a real reload from
        // untouched views. The house list gets a new adapter, the dots are rebuilt, and the
        // buildings grow from 4 to 5 with the one just posted.
        RecyclerView.Adapter oldHouses = houses.getAdapter();
        View firstDot = dots.getChildAt(0);
        drag(activity.findViewById(R.id.refresh_house), 800);
        waitFor(() -> houses.getAdapter() != oldHouses && buildings.getAdapter().getItemCount() == 5
                && dots.getChildAt(0) != firstDot);

        ShadowActivity shadow = shadowOf(activity);
        int[] ids = {R.id.tv_weituo, R.id.tv_daili, R.id.tv_wuye};
        // Entries are in CooperateType order, so index i must send type i + 1: 1, 2, 3.
        for (int i = 0; i < ids.length; i++) {
            activity.findViewById(ids[i]).performClick();
            ShadowLooper.idleMainLooper();
            Intent next = shadow.getNextStartedActivity();
            assertEquals(CooperateActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(i + 1, next.getIntExtra("CooperateType", 0));
        }
        activity.findViewById(R.id.tv_zhuangxiu).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(DecorateActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.tv_search).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(SearchActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.tv_more_house).performClick();
        ShadowLooper.idleMainLooper();
        // Both "more" links open the same list screen; only houseBuildingType tells a house list
        // from a building list.
        assertEquals("房源", shadow.getNextStartedActivity().getStringExtra("houseBuildingType"));
        activity.findViewById(R.id.tv_more_building).performClick();
        ShadowLooper.idleMainLooper();
        Intent more = shadow.getNextStartedActivity();
        assertEquals(HouseListActivity.class.getName(), more.getComponent().getClassName());
        assertEquals("楼盘", more.getStringExtra("houseBuildingType"));

        // The first row of each list opens its detail with its own id: 7 for the house and 5 for
        // the building.
        houses.getChildAt(0).findViewById(R.id.layout_house).performClick();
        Intent detail = shadow.getNextStartedActivity();
        assertEquals(HouseDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(7, detail.getIntExtra("houseId", 0));
        buildings.getChildAt(0).findViewById(R.id.layout_building).performClick();
        assertEquals(5, shadow.getNextStartedActivity().getIntExtra("buildingId", 0));
    }

    @Test
    public void bannerKeepsOneTimerAfterRefreshesAndStopsWithTheScreen() throws Exception {
        // Runs without a login; only the banner and its dots are checked.
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = screen.get();
        final ViewPager banner = activity.findViewById(R.id.viewpager_advertising);
        final LinearLayout dots = activity.findViewById(R.id.lin_points);
        waitFor(() -> dots.getChildCount() == 3);
        // Each pass refreshes, waits for the dots to be rebuilt, then runs 2 s of looper time so
        // that any timer the refresh started gets to run.
        for (int i = 0; i < 2; i++) {
            final View dot = dots.getChildAt(0);
            drag(activity.findViewById(R.id.refresh_house), 800);
            waitFor(() -> dots.getChildAt(0) != dot);
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        }
        // After two refreshes, 8 s still move the banner just one item, to 300001. A timer left
        // over from an earlier load would add further steps.
        ShadowLooper.idleMainLooper(8, TimeUnit.SECONDS);
        assertEquals(300001, banner.getCurrentItem());

        // After destroy, another 8 s leave the item unchanged, so no timer outlives the screen.
        screen.pause().stop().destroy();
        ShadowLooper.idleMainLooper(8, TimeUnit.SECONDS);
        assertEquals(300001, banner.getCurrentItem());
    }
}
