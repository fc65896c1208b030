/*
 * Exercises the search screen under Robolectric, opened with showHouseList false, and reads its
 * result list, its no-result view and its row of history chips. Input comes from typing in the
 * box, the keyboard's send action, or tapping a history chip. Typing searches after a delay, so
 * tests idle the looper for a second before waiting on results, while send searches at once.
 * History is kept per logged-in user and outlives the activity, which tests check by destroying
 * one instance and opening another. The row and history helpers read only laid-out child views.
 */
package com.example.administrator.housedemo.view.search;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.example.administrator.housedemo.AppTestBase;
import com.example.administrator.housedemo.R;
import com.example.administrator.housedemo.featuer.mbo.enty.SearchList;
import com.example.administrator.housedemo.view.house.HouseListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SearchActivityTest extends AppTestBase {

    /**
     * Returns the controller rather than the activity, so tests can pause, stop and destroy an
     * instance before opening the next one.
     */
    private static ActivityController<SearchActivity> open() {
        return Robolectric.buildActivity(SearchActivity.class,
                new Intent().putExtra("showHouseList", false)).setup();
    }

    /** The row of the result list whose remark (what the match is) is given. */
    private static View row(SearchActivity a, String remark) {
        // Matches on the remark text, such as 商圈, because one term can list several rows. Only
        // laid-out children are searched, and it throws if none of them has the remark.
        RecyclerView list = a.findViewById(R.id.re_search);
        for (int i = 0; i < list.getChildCount(); i++) {
            View v = list.getChildAt(i);
            if (remark.equals(((TextView) v.findViewById(R.id.tv_search_remark)).getText().toString())) {
                return v;
            }
        }
        throw new AssertionError("no row " + remark);
    }

    /**
     * Each chip's text gets a trailing semicolon, so one chip reads as 前海; and no chips give the
     * empty string.
     */
    private static String history(SearchActivity a) {
        ViewGroup chips = a.findViewById(R.id.layout_history);
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < chips.getChildCount(); i++) {
            s.append(((TextView) chips.getChildAt(i)).getText()).append(';');
        }
        return s.toString();
    }

    @Test
    public void typedTermListsMatchesAndPickOpensResults() throws Exception {
        login("13900000000");
        ActivityController<SearchActivity> c = open();
        final SearchActivity a = c.get();
        ((EditText) a.findViewById(R.id.edit_search)).setText("科技园");
        // A second of looper time lets the typing delay fire and start the search.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        waitFor(() -> a.findViewById(R.id.re_search).getVisibility() == View.VISIBLE);
        assertTrue(texts(a, null).contains("科技园南区"));

        // Picking the 商圈 row starts HouseListActivity with the typed term, the chosen entry and
        // the building type 楼盘, then finishes the search screen.
        row(a, "商圈").performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(HouseListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("科技园", next.getStringExtra("SearchWord"));
        assertEquals("商圈", ((SearchList) next.getSerializableExtra("SearchEntry")).getRemark());
        assertEquals("楼盘", next.getStringExtra("houseBuildingType"));
        assertTrue(a.isFinishing());
        c.pause().stop().destroy();

        // The send key searches at once; nothing matches here.
        final SearchActivity b = open().get();
        // A fresh instance shows 科技园 as its only chip, so the picked term outlived the destroyed
        // activity.
        assertEquals("科技园;", history(b));
        EditText edit = b.findViewById(R.id.edit_search);
        edit.setText("无此楼");
        // Send searches at once, so no idle is needed. With no match the empty view shows and the
        // list is hidden.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEND);
        waitFor(() -> b.findViewById(R.id.tv_no_search).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, b.findViewById(R.id.re_search).getVisibility());
    }

    @Test
    public void historyIsPerUserAndCanBeCleared() throws Exception {
        login("13900000000");
        ActivityController<SearchActivity> c = open();
        EditText edit = c.get().findViewById(R.id.edit_search);
        edit.setText("前海");
        // The term is sent while 13900000000 is logged in, so it goes into that user's history.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEND);
        c.pause().stop().destroy();

        login("13800000000");
        c = open();
        // Another user sees no chips.
        assertEquals("", history(c.get()));
        c.pause().stop().destroy();

        login("13900000000");
        c = open();
        final SearchActivity a = c.get();
        assertEquals("前海;", history(a));
        // A chip puts its term back in the box, which searches after the pause.
        ((ViewGroup) a.findViewById(R.id.layout_history)).getChildAt(0).performClick();
        // After the chip click, this second of idling lets the delayed search run.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        waitFor(() -> a.findViewById(R.id.re_search).getVisibility() == View.VISIBLE);
        edit = a.findViewById(R.id.edit_search);
        edit.setText("");
        // Clearing happens with the box emptied. The new instance at the end still has no chips,
        // so clearing removed the stored terms and not only the views.
        a.findViewById(R.id.tv_delete_history).performClick();
        assertEquals("", history(a));
        c.pause().stop().destroy();
        assertEquals("", history(open().get()));
    }

    @Test
    public void delayedSearchTrimsAndEmptySendIsRefused() throws Exception {
        login("13900000000");
        final SearchActivity a = open().get();
        EditText edit = a.findViewById(R.id.edit_search);
        // The spaces around 前海 are trimmed before the delayed search, as the 前海湾 match shows.
        edit.setText(" 前海 ");
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        waitFor(() -> a.findViewById(R.id.re_search).getVisibility() == View.VISIBLE);
        assertTrue(texts(a, null).contains("前海湾"));

        edit.setText("");
        // Sending an empty box shows the prompt toast instead of searching, and the history row
        // stays visible.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEND);
        assertEquals("请输入写字楼或者商圈名", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, a.findViewById(R.id.layout_history).getVisibility());
    }
}
