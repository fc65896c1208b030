/*
 * Robolectric tests of electronic confirmation sheets. ElectronActivity chooses a district and a
 * building through picker dialogs, ticks houses, and on add creates or updates a sheet on the
 * server before opening SendLogActivity with request 303. SendLogActivity loads the sheet by its
 * sendLogId, lets houses be removed or sent back for change, and shares a screenshot. Stored
 * sheets are read back through sheet, which searches the server's sendLogs.
 */
package com.example.administrator.housedemo.view.my.electron;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.example.administrator.housedemo.AppTestBase;
import com.example.administrator.housedemo.R;
import com.example.administrator.housedemo.featuer.custom.Constant;
import com.example.administrator.housedemo.view.my.electron.send_log.SendLogActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import mboserver.MboServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Electronic confirmation sheets: building one, viewing it, removing and changing its houses, and
 * sharing it.
 */
public class ElectronTest extends AppTestBase {

    /** Opens the picker under this text and confirms its first entry. */
    private static void pickFirst(Activity a, int id) {
        // The picker dialog's tv_ok confirms the entry it has selected, which these tests take to
        // be the first.
        click(a.findViewById(id));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));
    }

    private static View row(Activity a, int list, int i, int id) {
        RecyclerView r = a.findViewById(list);
        // The list is measured and laid out at 320 by 2000 pixels so its rows are bound; without a
        // layout findViewHolderForAdapterPosition returns null.
        r.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        r.layout(0, 0, 320, 2000);
        return r.findViewHolderForAdapterPosition(i).itemView.findViewById(id);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Returns the stored sheet with this id, or null when there is none.
     */
    private static JSONObject sheet(int id) {
        for (Object o : MboServer.snapshot().getJSONArray("sendLogs")) {
            if (((JSONObject) o).getIntValue("id") == id) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    /** As the admin: 科技园, 科兴科学园, its first two houses ticked, then 添加 (or 修改). */
    private ElectronActivity twoHousesTicked() throws Exception {
        login("13800000000");
        ElectronActivity a = Robolectric.buildActivity(ElectronActivity.class).setup().get();
        // Districts and then buildings arrive from the server, so each picker is opened only once
        // its list is filled; an empty picker would have nothing to confirm.
        waitFor(() -> !a.controller.businessDistrictList.isEmpty());
        pickFirst(a, R.id.tv_region);
        waitFor(() -> !a.controller.officeBuildingList.isEmpty());
        pickFirst(a, R.id.tv_house);
        assertEquals("科技园", text(a, R.id.tv_region));
        assertEquals("科兴科学园", text(a, R.id.tv_house));
        // The house list is built after the building is chosen and must hold two houses.
        waitFor(() -> a.adapter != null && a.adapter.getItemCount() == 2);
        click(row(a, R.id.recy_electron, 0, R.id.layout_house));
        click(row(a, R.id.recy_electron, 1, R.id.layout_house));
        assertEquals("已选择2个房源", text(a, R.id.tv_count));
        return a;
    }

    /** Taps tv_add and returns the SendLogActivity it opens for request 303. */
    private static ShadowActivity.IntentForResult add(ElectronActivity a) throws Exception {
        click(a.findViewById(R.id.tv_add));
        // The start follows a server call, so it is waited for before being taken.
        waitFor(() -> shadowOf(a).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult started = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(SendLogActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(303, started.requestCode);
        return started;
    }

    private static SendLogActivity open(Intent intent) throws Exception {
        SendLogActivity s = Robolectric.buildActivity(SendLogActivity.class, intent).setup().get();
        // The sheet's scroll view turns visible once the sheet has loaded.
        waitFor(() -> s.findViewById(R.id.scrollview).getVisibility() == View.VISIBLE);
        return s;
    }

    /**
     * Stores a sheet for houses 1 and 2 directly; the response's data field is the new sheet's id.
     */
    private static int newSheet() throws Exception {
        return post("sendLog/insert", "{\"houseId\":[1,2],\"stateId\":[0,0],\"officeBuildingName\":\"科兴科学园\"}")
                .getIntValue("data");
    }

    @Test
    public void addStoresTheTickedHousesAndOpensTheSheet() throws Exception {
        ElectronActivity a = twoHousesTicked();
        // Unticking row 1 drops the count to one; ticking it again restores two, and the stored
        // order is then [2, 1].
        click(row(a, R.id.recy_electron, 1, R.id.layout_house));
        assertEquals("已选择1个房源", text(a, R.id.tv_count));
        click(row(a, R.id.recy_electron, 1, R.id.layout_house));
        Intent intent = add(a).intent;
        JSONObject s = sheet(intent.getIntExtra("sendLogId", -1));
        assertEquals(Arrays.asList(2, 1), s.getJSONArray("houseId").toJavaList(Integer.class));
        assertEquals("科兴科学园", s.getString("officeBuildingName"));
        // The sheet belongs to user 1, the admin logged in by twoHousesTicked.
        assertEquals(1, s.getIntValue("userId"));
    }

    @Test
    public void addWithNoHouseIsRefused() throws Exception {
        login("13800000000");
        ElectronActivity a = Robolectric.buildActivity(ElectronActivity.class).setup().get();
        // With no house ticked, add is refused with a toast and no sheet is stored.
        click(a.findViewById(R.id.tv_add));
        assertEquals("未添加房源", ShadowToast.getTextOfLatestToast());
        assertTrue(MboServer.snapshot().getJSONArray("sendLogs").isEmpty());
    }

    /** The slot is two hours from the hour of the last change and wraps past midnight. */
    @Test
    public void sheetShowsBrokerBuildingSlotAndHouses() throws Exception {
        login("13800000000");
        int id = newSheet();
        Calendar c = Calendar.getInstance();
        // updateTime is sent as milliseconds for 23:30; the slot starts at 23:00 and ends two
        // hours later at 1:00, past midnight.
        c.set(2026, Calendar.MAY, 3, 23, 30);
        post("sendLog/update", "{\"id\":" + id + ",\"houseId\":\"[1,2]\",\"stateId\":\"[0,0]\",\"updateTime\":\""
                + c.getTimeInMillis() + "\"}");
        SendLogActivity s = open(new Intent().putExtra("sendLogId", id));
        assertEquals("经纪人管理员王敏将与您共同完成一次愉悦看房之旅", text(s, R.id.tv_person));
        assertEquals("科兴科学园", text(s, R.id.tv_officeBuildingName));
        assertEquals("5月3日 (周日) 23:00～1:00", text(s, R.id.tv_time));
        assertEquals("已预约看房源(2)", text(s, R.id.tv_count_house));
        List<String> shown = texts(s, null);
        // Each house row joins district, building and house title with tabs.
        assertTrue(shown.contains("科技园\t科兴科学园\t高区精装南向大开间"));
        assertTrue(shown.contains("科技园\t科兴科学园\t共享办公独立间"));
    }

    @Test
    public void removeAHouseThenChangeTheSameSheet() throws Exception {
        ElectronActivity a = twoHousesTicked();
        ShadowActivity.IntentForResult started = add(a);
        int id = started.intent.getIntExtra("sendLogId", -1);
        SendLogActivity s = open(started.intent);
        // Deleting asks in a dialog whose tv_click1 confirms; the count drops to one and the
        // server keeps only house 1.
        click(row(s, R.id.recy_house, 0, R.id.tv_delete));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_click1));
        assertEquals("已预约看房源(1)", text(s, R.id.tv_count_house));
        waitFor(() -> sheet(id).getJSONArray("houseId").size() == 1);
        assertEquals(Arrays.asList(1), sheet(id).getJSONArray("houseId").toJavaList(Integer.class));

        // The change button closes the sheet with a result; Robolectric does not pass it between
        // separately built activities, so it is handed to ElectronActivity by hand.
        click(row(s, R.id.recy_house, 0, R.id.tv_update));
        assertTrue(s.isFinishing());
        shadowOf(a).receiveResult(started.intent, shadowOf(s).getResultCode(), shadowOf(s).getResultIntent());
        assertEquals("修改", text(a, R.id.tv_add));
        assertEquals("已选择1个房源", text(a, R.id.tv_count));
        // Ticking row 0 and adding again updates the same sheet to [1, 2] instead of storing a
        // second one.
        click(row(a, R.id.recy_electron, 0, R.id.layout_house));
        Intent again = add(a).intent;
        assertEquals(id, again.getIntExtra("sendLogId", -1));
        assertEquals(Arrays.asList(1, 2), sheet(id).getJSONArray("houseId").toJavaList(Integer.class));
        assertEquals(1, MboServer.snapshot().getJSONArray("sendLogs").size());
    }

    /** Houses of a building without a metro station show its district alone, in both lists. */
    @Test
    public void housesWithoutMetroStationShowTheirDistrict() throws Exception {
        login("13800000000");
        // Building 1 loses its metro stations, so its houses show the district alone.
        post("officeBuilding/updateOfficeBuildingInfo", "{\"id\":1,\"metroList\":[]}");
        ElectronActivity a = twoHousesTicked();
        assertEquals("科技园", ((TextView) row(a, R.id.recy_electron, 0, R.id.tv_house_address)).getText().toString());
        SendLogActivity s = open(add(a).intent);
        assertEquals("科技园", ((TextView) row(s, R.id.recy_house, 0, R.id.tv_house_address)).getText().toString());
    }

    /** Backing out of the new sheet still leaves "修改" bound to that sheet, not to sheet 0. */
    @Test
    public void changeAfterBackingOutUpdatesTheNewSheet() throws Exception {
        ElectronActivity a = twoHousesTicked();
        ShadowActivity.IntentForResult started = add(a);
        int id = started.intent.getIntExtra("sendLogId", -1);
        // A cancelled result still leaves the activity bound to the new sheet's id.
        shadowOf(a).receiveResult(started.intent, Activity.RESULT_CANCELED, null);
        assertEquals("修改", text(a, R.id.tv_add));
        click(row(a, R.id.recy_electron, 1, R.id.layout_house));
        assertEquals(id, add(a).intent.getIntExtra("sendLogId", -1));
        // Unticking row 1 and adding stores only house 2 in that sheet.
        assertEquals(Arrays.asList(2), sheet(id).getJSONArray("houseId").toJavaList(Integer.class));
    }

    @Test
    public void shareCapturesTheSheetForWeChat() throws Exception {
        login("13800000000");
        SendLogActivity s = open(new Intent().putExtra("sendLogId", newSheet()));
        File shot = new File(Constant.cachePath, "screenshot/截图.jpg");
        // The old screenshot is deleted so a non-empty file afterwards shows a fresh capture.
        shot.delete();
        shadowOf(s.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // MyUtils.isFastDoubleClick ignores taps within 500 ms of the clock's start.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        click(s.findViewById(R.id.img_photo));
        assertTrue(shot.length() > 0);
        // The portrait screen gives a portrait picture: all of the screen below the title bar.
        Bitmap picture = BitmapFactory.decodeFile(shot.getPath());
        assertTrue(picture.getHeight() > picture.getWidth());
        // WeChat is not installed under Robolectric, so the SDK's check stops the share here.
        assertEquals("请先安装微信应用", ShadowToast.getTextOfLatestToast());
        // No dialog is left showing once the share has stopped.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
