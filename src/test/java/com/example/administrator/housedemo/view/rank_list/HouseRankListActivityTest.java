/*
 * Drives the house ranking screen under Robolectric, using the server that AppTestBase's login and
 * post talk to. Each test opens the activity with or without a ranking extra. It waits until the
 * three tabs, the adapter and the controller's search data are set, then taps tabs, filter headers
 * and popup rows. It reads back the list size, the header texts and the controller's list. The
 * helpers idle the main looper before each click or count so that posted and timed work has run,
 * and open must run first because the other helpers read the fields it waits for.
 */
package com.example.administrator.housedemo.view.rank_list;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.example.administrator.housedemo.AppTestBase;
import com.example.administrator.housedemo.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/**
 * Rankings: tabs and banners, the ranked houses paged, the filter popup.
 */
public class HouseRankListActivityTest extends AppTestBase {

    /**
     * Builds and sets up the activity. The houseRankType extra is added only when a ranking is
     * given, so null exercises the activity's own default ranking.
     */
    static HouseRankListActivity open(String ranking) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HouseRankListActivity.class);
        HouseRankListActivity a = Robolectric.buildActivity(HouseRankListActivity.class,
                ranking == null ? intent : intent.putExtra("houseRankType", ranking)).setup().get();
        // Setup alone does not fill these fields, so reading them right after setup could see a
        // partial screen. The tests read all three fields directly, which is why open returns only
        // after this wait.
        waitFor(() -> a.tab_rank.getTabCount() == 3 && a.houseAdapter != null && a.controller.rankSearchList != null);
        return a;
    }

    /**
     * Runs a second of main-looper time before the click, so posted work and timed callbacks from
     * the previous step have run first.
     */
    protected static void click(View view) {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        view.performClick();
    }

    /**
     * Counts the adapter's items, not the laid-out child views, so rows off screen still count.
     * The idle lets a page that just came in be applied before counting.
     */
    static int shown(HouseRankListActivity a) throws Exception {
        ShadowLooper.idleMainLooper();
        return a.recy_rank.getAdapter().getItemCount();
    }

    /** Taps the row of the popup's list that shows this text. */
    static void choose(HouseRankListActivity a, int list, String text) {
        // The idle lets the popup opened by the last click lay out its rows. Only laid-out child
        // rows are searched, so a row scrolled out of view ends in the fail below.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        RecyclerView rows = a.popupWindow.getContentView().findViewById(list);
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView row = rows.getChildAt(i).findViewById(R.id.tv_type);
            if (row.getText().toString().equals(text)) {
                rows.getChildAt(i).performClick();
                return;
            }
        }
        fail("no row " + text);
    }

    @Test
    public void oneTabAndBannerPerRankingAndTheHousesPaged() throws Exception {
        // After these three posts the default ranking holds eleven houses, as the asserts below
        // show: a first page of 10, then 1 more.
        login("13800000000");
        for (int i = 0; i < 3; i++) {
            post("houses/insertHousesInfo", "{\"buildingId\":2,\"type\":1,\"rent\":\"160\",\"extensive\":\"90\"}");
        }
        // With no extra the first tab is shown, whose header reads 人气榜.
        HouseRankListActivity a = open(null);
        assertEquals(3, a.viewpager_rank.getAdapter().getCount());
        assertEquals("人气榜", a.tv_rank_name.getText().toString());
        // One pull-up loads the eleventh house, and two more pull-ups add nothing once the list
        // has run out.
        assertEquals(10, shown(a));
        pullUp(a.refresh_house);
        assertEquals(11, shown(a));
        pullUp(a.refresh_house);
        pullUp(a.refresh_house);
        assertEquals(11, shown(a));
        // A new search pages again, though the last list ran out.
        click(a.findViewById(R.id.layout3));
        // A search with no filter changed reloads page one, so the controller's list drops back to
        // 10 and the next pull-up reaches 11 again.
        click(a.popupWindow.getContentView().findViewById(R.id.tv_check_search));
        waitFor(() -> a.controller.houseRankList.size() == 10);
        pullUp(a.refresh_house);
        assertEquals(11, shown(a));

        // Selecting the third tab switches to 豪华榜, which holds two houses with id 3 first. The
        // wait on the controller's list covers the reload.
        a.tab_rank.getTabAt(2).select();
        waitFor(() -> a.controller.houseRankList.size() == 2);
        assertEquals("豪华榜", a.tv_rank_name.getText().toString());
        assertEquals(2, shown(a));
        assertEquals(3, a.controller.houseRankList.get(0).getId());
    }

    @Test
    public void filtersByRegionPriceAndAreaThenResets() throws Exception {
        // Opening with 性价比榜 selects the tab at position 1, which shows three houses before any
        // filter.
        HouseRankListActivity a = open("性价比榜");
        assertEquals(1, a.tab_rank.getSelectedTabPosition());
        assertEquals(3, shown(a));

        click(a.findViewById(R.id.layout1));
        // Region 科技园 narrows the list to two houses, and the first header takes the region's name.
        choose(a, R.id.re_region, "科技园");
        click(a.popupWindow.getContentView().findViewById(R.id.tv_check_search));
        waitFor(() -> a.controller.houseRankList.size() == 2);
        assertEquals("科技园", a.tv_type1.getText().toString());

        click(a.findViewById(R.id.layout2));
        // Price 100-150元 plus a typed lower area of 100 leave only house 7. The second header
        // shows the range without 元, and the third shows the lone lower bound.
        choose(a, R.id.re_price, "100-150元");
        ((TextView) a.popupWindow.getContentView().findViewById(R.id.edit_low_acreage)).setText("100");
        click(a.popupWindow.getContentView().findViewById(R.id.tv_check_search));
        waitFor(() -> a.controller.houseRankList.size() == 1 && a.tv_type3.getText().toString().equals("100"));
        assertEquals("100-150", a.tv_type2.getText().toString());
        assertEquals(7, a.controller.houseRankList.get(0).getId());

        click(a.findViewById(R.id.layout3));
        // Resetting in the area popup, then searching, clears all three filters. This restores the
        // three houses and the headers 区域, 价格 and 面积.
        click(a.popupWindow.getContentView().findViewById(R.id.tv_resetting));
        click(a.popupWindow.getContentView().findViewById(R.id.tv_check_search));
        waitFor(() -> a.controller.houseRankList.size() == 3);
        assertEquals("区域", a.tv_type1.getText().toString());
        assertEquals("价格", a.tv_type2.getText().toString());
        assertEquals("面积", a.tv_type3.getText().toString());
    }

    @Test
    public void theFilterPopupDimsTheScreenEachTimeItOpens() throws Exception {
        HouseRankListActivity a = open("人气榜");
        click(a.findViewById(R.id.layout1));
        // Opening a filter popup sets the window alpha to 0.5 and dismissing it restores 1. The
        // second open checks that the dimming is applied again, not only the first time.
        assertEquals(0.5f, a.getWindow().getAttributes().alpha, 0);
        a.popupWindow.dismiss();
        assertEquals(1f, a.getWindow().getAttributes().alpha, 0);
        click(a.findViewById(R.id.layout2));
        assertEquals(0.5f, a.getWindow().getAttributes().alpha, 0);
    }

    @Test
    public void typedPriceAndAreaFilterWhenTheSearchDataHasNoPresets() throws Exception {
        HouseRankListActivity a = open("人气榜");
        // The server's search data may carry no price or area ranges.
        a.controller.rankSearchList.getDetailRent().clear();
        a.controller.rankSearchList.getDetailExten().clear();
        click(a.findViewById(R.id.layout2));
        View p = a.popupWindow.getContentView();
        ((TextView) p.findViewById(R.id.edit_low_price)).setText("150");
        ((TextView) p.findViewById(R.id.edit_height_acreage)).setText("300");
        click(p.findViewById(R.id.tv_check_search));
        waitFor(() -> a.tv_type2.getText().toString().equals("150") && a.controller.houseRankList.size() == 1);
        // The missing lower area bound shows as 0 in the range text, while the lone lower price
        // shows just its number. One house matches both filters.
        assertEquals("0-300", a.tv_type3.getText().toString());
    }

    @Test
    public void aFilterTappedWithoutSearchDataOpensAllTheSame() throws Exception {
        HouseRankListActivity a = open("人气榜");
        // As when the search data's request failed or has not answered yet.
        a.controller.rankSearchList = null;
        click(a.findViewById(R.id.layout1));
        assertTrue(a.popupWindow.isShowing());
    }

    @Test
    public void aHouseWithoutMetroStationsShowsItsDistrictAlone() throws Exception {
        // The test expects this house at adapter position 8 of the default ranking. Scrolling
        // there and idling lays the row out, so its view holder exists.
        addHouseWithoutMetroStations();
        HouseRankListActivity a = open(null);
        a.recy_rank.scrollToPosition(8);
        ShadowLooper.idleMainLooper();
        View row = a.recy_rank.findViewHolderForAdapterPosition(8).itemView;
        // The address line shows only the district 科技园, with no station text joined to it.
        assertEquals("科技园", ((TextView) row.findViewById(R.id.tv_house_address)).getText().toString());
    }
}
