/*
 * Tests HouseListActivity in its two modes, houses and buildings, chosen by the houseBuildingType
 * extra or by what a search returns. The first page holds ten rows, and each pullUp asks for more
 * until the data runs out; after that, further pulls add nothing. The pick helper drives
 * SearchActivity in the two ways the list uses it: as a fresh start that opens the list, or as a
 * result sent back to a list already open. The tests feed that result into the list to check that
 * it replaces rows, title and paging state.
 */
package com.example.administrator.housedemo.view.house;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.administrator.housedemo.AppTestBase;
import com.example.administrator.housedemo.R;
import com.example.administrator.housedemo.view.house.detail.HouseDetailActivity;
import com.example.administrator.housedemo.view.search.SearchActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HouseListActivityTest extends AppTestBase {

    private static int rows(HouseListActivity a) {
        return ((RecyclerView) a.findViewById(R.id.re_house)).getAdapter().getItemCount();
    }

    private static void pullUp(HouseListActivity a) throws Exception {
        pullUp(a.findViewById(R.id.refresh_house));
    }

    private static String title(HouseListActivity a) {
        return ((TextView) a.findViewById(R.id.toolbar_title)).getText().toString();
    }

    /** Searches term on the search screen and picks the match with this remark. */
    private static Intent pick(Intent start, String term, String remark) throws Exception {
        final SearchActivity s = Robolectric.buildActivity(SearchActivity.class, start).setup().get();
        ((EditText) s.findViewById(R.id.edit_search)).setText(term);
        // The search starts from the typed text rather than a button, so looper time is advanced
        // before waiting for results to appear.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        final RecyclerView list = s.findViewById(R.id.re_search);
        waitFor(() -> list.getVisibility() == View.VISIBLE);
        // Clicks every laid-out row whose remark matches; the remark names the kind of match, so a
        // term can be picked as a building or as a business area.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (remark.equals(((TextView) row.findViewById(R.id.tv_search_remark)).getText().toString())) {
                row.performClick();
            }
        }
        // With showHouseList set, the search was opened for a result by a list, so the pick comes
        // back as the result intent. Otherwise the search starts the list itself.
        return start.getBooleanExtra("showHouseList", false)
                ? shadowOf(s).getResultIntent() : shadowOf(s).getNextStartedActivity();
    }

    @Test
    public void houseListPagesToTheEndAndBuildingListShowsBuildings() throws Exception {
        login("13800000000");
        // Five extra houses make 13 in all, so the pages come out as 10 then 3, and later pulls
        // stay at 13.
        for (int i = 0; i < 5; i++) {
            post("houses/insertHousesInfo", "{\"buildingId\":2,\"housesTitle\":\"新房源" + i + "\"}");
        }
        final HouseListActivity a = Robolectric.buildActivity(HouseListActivity.class,
                new Intent().putExtra("houseBuildingType", "房源")).setup().get();
        waitFor(() -> ((RecyclerView) a.findViewById(R.id.re_house)).getAdapter() != null);
        assertEquals("房源列表", title(a));
        assertEquals(10, rows(a));
        pullUp(a);
        assertEquals(13, rows(a));
        pullUp(a);
        pullUp(a);
        assertEquals(13, rows(a));
        ((RecyclerView) a.findViewById(R.id.re_house)).getChildAt(0).findViewById(R.id.layout_house).performClick();
        assertEquals(HouseDetailActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        // The building mode lists four buildings under its own title.
        final HouseListActivity b = Robolectric.buildActivity(HouseListActivity.class,
                new Intent().putExtra("houseBuildingType", "楼盘")).setup().get();
        waitFor(() -> ((RecyclerView) b.findViewById(R.id.re_house)).getAdapter() != null);
        assertEquals("盘源列表", title(b));
        assertEquals(4, rows(b));
        assertTrue(texts(b, null).contains("南山智园C1栋"));
    }

    @Test
    public void searchResultsPageAndSearchingAgainReplacesListAndTitle() throws Exception {
        login("13800000000");
        // Ten houses whose titles contain the term. The search's house list reaches 12, paged as
        // 10 then 2.
        for (int i = 0; i < 10; i++) {
            post("houses/insertHousesInfo", "{\"buildingId\":1,\"housesTitle\":\"科兴房源" + i + "\"}");
        }
        Intent open = pick(new Intent().putExtra("showHouseList", false), "科兴", "写字楼");
        final HouseListActivity a = Robolectric.buildActivity(HouseListActivity.class, open).setup().get();
        waitFor(() -> ((RecyclerView) a.findViewById(R.id.re_house)).getAdapter() != null);
        assertEquals("科兴", ((TextView) a.findViewById(R.id.tv_search)).getText().toString());
        assertEquals("房源列表", title(a));
        assertEquals(10, rows(a));
        pullUp(a);
        assertEquals(12, rows(a));
        pullUp(a);
        assertEquals(12, rows(a));

        // Searching again from the list: a district gives its buildings, under the buildings' title.
        a.findViewById(R.id.tv_search).performClick();
        // Tapping the search field of an open list asks SearchActivity for a result, marked by
        // showHouseList true.
        Intent search = shadowOf(a).getNextStartedActivityForResult().intent;
        assertTrue(search.getBooleanExtra("showHouseList", false));
        // Result code 200 delivers the pick. A business-area match replaces the rows with that
        // area's 2 buildings and switches the title to the building list.
        shadowOf(a).receiveResult(search, 200, pick(search, "科技园", "商圈"));
        waitFor(() -> rows(a) == 2);
        assertEquals("盘源列表", title(a));
        assertTrue(texts(a, null).contains("科兴科学园"));

        // A new search after the end of the last one pages again.
        ShadowLooper.idleMainLooper();
        a.findViewById(R.id.tv_search).performClick();
        search = shadowOf(a).getNextStartedActivityForResult().intent;
        shadowOf(a).receiveResult(search, 200, pick(search, "科兴", "写字楼"));
        waitFor(() -> rows(a) == 10);
        assertEquals("房源列表", title(a));
        pullUp(a);
        assertEquals(12, rows(a));
    }

    @Test
    public void aHouseWithoutMetroStationsShowsItsDistrictAlone() throws Exception {
        addHouseWithoutMetroStations();
        final HouseListActivity a = Robolectric.buildActivity(HouseListActivity.class,
                new Intent().putExtra("houseBuildingType", "房源")).setup().get();
        waitFor(() -> ((RecyclerView) a.findViewById(R.id.re_house)).getAdapter() != null);
        ShadowLooper.idleMainLooper();
        // The idle lays out the rows so that child 0 exists.
        View row = ((RecyclerView) a.findViewById(R.id.re_house)).getChildAt(0);
        // The house was stored with no metro stations, so its address shows the district text with
        // nothing joined to it.
        assertEquals("科技园", ((TextView) row.findViewById(R.id.tv_house_address)).getText().toString());
    }
}
