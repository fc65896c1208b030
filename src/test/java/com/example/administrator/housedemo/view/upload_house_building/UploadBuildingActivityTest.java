/*
 * Tests the office building upload form under Robolectric, using the helpers of
 * UploadFormTestBase. open builds a new form (type 1), or fetches building 1 and opens it for
 * editing (type 2). ready then waits until the controller's option lists and the metro rows are
 * filled, because the pickers read them. Tests drive the metro line and station wheels, the walk
 * through the required fields and the photo grid. They check the toasts, the local draft and the
 * building stored in MboServer's snapshot. A metro dialog loads a line's stations after the line
 * is chosen, so tests wait for the station wheel to redraw before tapping it.
 */
package com.example.administrator.housedemo.view.upload_house_building;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.example.administrator.housedemo.R;
import com.example.administrator.housedemo.featuer.info.RealmInfo;
import com.example.administrator.housedemo.featuer.mbo.SynchronizationHelper;
import com.example.administrator.housedemo.featuer.mbo.enty.HousesInfoResp;
import com.example.administrator.housedemo.view.problem_feedback.DeletePictureActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;


import io.realm.Realm;
import mboserver.MboServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class UploadBuildingActivityTest extends UploadFormTestBase {

    /**
     * For editing, building 1 is fetched through SynchronizationHelper and passed as id and record
     * extras. The one-slot array lets the lambda hand the value back, and the wait holds until the
     * subscription has delivered it.
     */
    private static UploadBuildingActivity open(int type) throws Exception {
        Intent intent = new Intent().putExtra("uploadBuildingType", type);
        if (type == 2) {
            HousesInfoResp[] record = new HousesInfoResp[1];
            SynchronizationHelper.selectOfficeBuilding(1).subscribe(r -> record[0] = r.getData().getOfficeBuilding());
            waitFor(() -> record[0] != null);
            intent.putExtra("updateBuildingId", 1).putExtra("updateBuilding", record[0]);
        }
        return ready(Robolectric.buildActivity(UploadBuildingActivity.class, intent).setup().get());
    }

    /** Waits for the option lists, parks, districts and metro lines from the server. */
    private static UploadBuildingActivity ready(UploadBuildingActivity a) throws Exception {
        UploadHouseBuildingController c = a.controller;
        // All five must be non-empty, since a picker or submit that runs before the lists arrive
        // would have nothing to choose from.
        waitFor(() -> !c.businessStatusList.isEmpty() && !c.parkIdList.isEmpty() && !c.businessAreaList.isEmpty()
                && !c.metroLineList.isEmpty() && a.addressesList.size() > 0);
        return a;
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static String text(UploadBuildingActivity a, int id) {
        // Looks up from the decor view so the same lookup serves both the activity and the row
        // views.
        return text(a.getWindow().getDecorView(), id);
    }

    private static View metroRow(UploadBuildingActivity a) {
        // Only the first laid-out child is read, so the tests that use this act on the first metro
        // row.
        return ((RecyclerView) a.findViewById(R.id.recy_metroStationResp)).getChildAt(0);
    }

    /** Opens the first metro row's dialog and waits for the stations of its line. */
    private static Dialog metroDialog(UploadBuildingActivity a) throws Exception {
        click(metroRow(a).findViewById(R.id.tv_line));
        Dialog d = dialog();
        // tap returns false while the station wheel rejects the touch, so the wait retries until
        // the wheel takes it. The wheel is left at its middle row.
        waitFor(() -> tap(d.findViewById(R.id.loop_view2), 0));
        return d;
    }

    @Test
    public void newBuildingIsCheckedFieldByFieldThenStoredAndItsDraftDropped() throws Exception {
        login(ADMIN);
        // The form is opened from the admin's my page. The label typed here and the metro row set
        // below must come back in the next new form.
        UploadBuildingActivity first = ready(fromMyPage(R.id.img_upload_building, UploadBuildingActivity.class));
        ((EditText) first.findViewById(R.id.edit_label1)).setText("地铁口");
        // A cancelled metro dialog leaves the row blank; then a line, then a station.
        click(metroRow(first).findViewById(R.id.tv_line));
        // Moving the line wheel and then cancelling must not write a line into the row, as the
        // next assert checks.
        tap(dialog().findViewById(R.id.loop_view1), 1);
        click(dialog().findViewById(R.id.tv_cancel));
        assertNull(first.addressesList.get(0).getLine());
        Dialog d = metroDialog(first);
        View stations = d.findViewById(R.id.loop_view2);
        // Clearing the flag before moving the line lets the wait below see the station wheel
        // redrawn for the new line.
        shadowOf(stations).clearWasInvalidated();
        tap(d.findViewById(R.id.loop_view1), 1);
        waitFor(() -> shadowOf(stations).wasInvalidated());
        // Line one row down and station two rows down give 11号线 and 车公庙, as asserted after the
        // form is reopened.
        tap(stations, 2);
        click(d.findViewById(R.id.tv_ok));
        // A second, blank metro row is added before leaving; the walk later checks that submit
        // drops it.
        click(first, R.id.tv_add_metroStationResp);
        // Back finishes the form, and its entries come back as the draft in the next new form.
        click(first, R.id.img_tool_back);
        assertTrue(first.isFinishing());

        // A new form reopens with the draft's label and metro row.
        UploadBuildingActivity a = open(1);
        assertEquals("地铁口", text(a, R.id.edit_label1));
        assertEquals("11号线 车公庙", text(metroRow(a), R.id.tv_line) + " " + text(metroRow(a), R.id.tv_station));
        // Each triple is the toast expected on submit, the view, and how to fill it: rows to move
        // for a picker, text for an EditText, or a Step. The order matches the order in which the
        // form refuses fields.
        walk(a, "请选择所在商圈", R.id.tv_parkId, 1,
                "请选择商圈地位", R.id.tv_businessStatus, 0,
                "请选择商务区域", R.id.tv_businessArea, 2,
                "请选择写字楼名称", R.id.tv_officeBuildingName, (Step) () -> {
                    // The one match for 嘉里 fills the name, alias and address together.
                    searchAndPick(a, R.id.tv_officeBuildingName, "嘉里");
                    assertEquals("前海嘉里中心|前海嘉里|南山区前海听海大道5059号", text(a, R.id.tv_officeBuildingName) + "|"
                            + text(a, R.id.tv_alias) + "|" + text(a, R.id.tv_address));
                },
                "请输入标签2", R.id.edit_label2, "双地铁",
                "请输入标签3", R.id.edit_label3, "海景",
                "请输入物业管理费", R.id.edit_managementFee, "30",
                "请输入物业管理", R.id.edit_estateManagement, "嘉里物业",
                "请选择物业等级", R.id.tv_propertyClass, 0,
                "请输入使用率", R.id.edit_utilizationRate, "70",
                "请输入总楼层", R.id.edit_mainFloor, "50",
                "请输入客梯数量", R.id.edit_elevator, "20",
                "请输入运营方", R.id.edit_operator, "嘉里运营",
                "请输入开发商", R.id.edit_developers, "嘉里建设",
                "请选择建筑类型", R.id.tv_buildingType, 0,
                "请选择建筑结构", R.id.tv_buildingStructure, 1,
                "请输入总建面", R.id.edit_extensive, "100000",
                "请输入标准层建面", R.id.edit_standardArea, "2000",
                "请输入车位数量", R.id.edit_parkingSpacesNumber, "800",
                "请输入费用", R.id.edit_parkingFee, "500",
                "请选择空调系统", R.id.tv_airConditioner, 2,
                "请输入出租均价", R.id.edit_averagePrice, "180",
                "请填写完整地铁站点选项", R.id.recy_metroStationResp,
                (Step) () -> ((EditText) metroRow(a).findViewById(R.id.edit_exit)).setText("C口"),
                "请选择写字楼外观", R.id.recy_picture, (Step) () -> {
                    // The blank second metro row was dropped, and the list shows it.
                    assertEquals(1, ((RecyclerView) a.findViewById(R.id.recy_metroStationResp)).getLayoutManager().getChildCount());
                    // After two gallery photos the add tile stays as the third entry, because the
                    // grid is not full.
                    addPhotos(a, false, 2);
                    assertEquals("add", a.pictureUploadController.pictureList.get(2));
                });
        // The walk's final submit passes, uploads, finishes the form and removes the stored
        // building draft.
        waitFor(a::isFinishing);
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
        assertNull(RealmInfo.getBuildingRealm(Realm.getDefaultInstance()));

        // The new building is last in the server's list. The picker choices are stored as their
        // texts, such as 甲级 and VRV多联机.
        JSONArray buildings = MboServer.snapshot().getJSONArray("officeBuildings");
        JSONObject b = buildings.getJSONObject(buildings.size() - 1);
        assertEquals("前海嘉里中心|前海嘉里|前海|前海深港青年梦工场|已投入使用|甲级|框架-核心筒结构|VRV多联机",
                b.getString("officeBuildingName") + "|" + b.getString("alias") + "|" + b.getString("businessDistrictName")
                        + "|" + b.getString("entryName") + "|" + b.getString("businessStatus") + "|" + b.getString("propertyClass")
                        + "|" + b.getString("buildingStructure") + "|" + b.getString("airConditioner"));
        // Only the completed metro row is sent, carrying the exit typed during the walk.
        assertEquals("[{\"exit\":\"C口\",\"line\":\"11号线\",\"station\":\"车公庙\"}]", b.getJSONArray("metroList").toJSONString());
        assertEquals("地铁口", b.getJSONObject("label").getString("label1"));
        assertEquals(2, b.getJSONArray("picture").size());
    }

    @Test
    public void editingABuildingShowsTheServersRecordAndUpdatesIt() throws Exception {
        login(ADMIN);
        // Editing shows the server's building 1, including its one metro row with its line,
        // station and exit.
        UploadBuildingActivity a = open(2);
        waitFor(() -> text(a, R.id.tv_officeBuildingName).length() > 0);
        assertEquals("科兴科学园|南山区科苑路15号|甲级写字楼|科技园", text(a, R.id.tv_officeBuildingName) + "|"
                + text(a, R.id.tv_address) + "|" + text(a, R.id.edit_label1) + "|" + text(a, R.id.tv_businessArea));
        assertEquals("1号线 高新园 A口", text(metroRow(a), R.id.tv_line) + " " + text(metroRow(a), R.id.tv_station)
                + " " + text(metroRow(a), R.id.edit_exit));
        // The row's line is found among the metro lines, so its dialog offers that line's stations.
        Dialog d = metroDialog(a);
        // One row below the middle of 1号线's stations is 深大. The exit A口 is kept.
        tap(d.findViewById(R.id.loop_view2), 1);
        click(d.findViewById(R.id.tv_ok));
        assertEquals("深大", text(metroRow(a), R.id.tv_station));
        // Property class one row down is sent as 乙级, and the three existing pictures are sent
        // unchanged.
        pick(a, R.id.tv_propertyClass, 1);
        submit(a);
        waitFor(a::isFinishing);
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());

        // The edit updates building entry 0 in place rather than adding a building.
        JSONObject b = MboServer.snapshot().getJSONArray("officeBuildings").getJSONObject(0);
        assertEquals("[{\"exit\":\"A口\",\"line\":\"1号线\",\"station\":\"深大\"}]", b.getJSONArray("metroList").toJSONString());
        assertEquals("乙级", b.getString("propertyClass"));
        assertEquals(3, b.getJSONArray("picture").size());
    }

    /** Lets the station answers come in and waits until the station wheel has been given one. */
    private static void answered(View stations) throws Exception {
        // Sleeps half a second so pending station answers can come in. It then clears the flag and
        // waits for a fresh redraw before the caller taps the wheel.
        Thread.sleep(500);
        shadowOf(stations).clearWasInvalidated();
        waitFor(() -> shadowOf(stations).wasInvalidated());
    }

    @Test
    public void theStationWheelFollowsTheLastLinePickedWhileItsAnswerIsPending() throws Exception {
        login(ADMIN);
        UploadBuildingActivity a = open(1);
        Dialog d = metroDialog(a);
        View stations = d.findViewById(R.id.loop_view2);
        // Two line changes before an answer: only the last line's three stations are offered.
        tap(d.findViewById(R.id.loop_view1), 1);
        tap(d.findViewById(R.id.loop_view1), -1);
        answered(stations);
        tap(stations, 2);
        tap(stations, 2);
        click(d.findViewById(R.id.tv_ok));
        assertEquals("1号线 车公庙", text(metroRow(a), R.id.tv_line) + " " + text(metroRow(a), R.id.tv_station));
        // A station tapped before the new line's answer is one of the line before; the answer
        // then puts the new line's first station in its place.
        Dialog again = metroDialog(a);
        stations = again.findViewById(R.id.loop_view2);
        tap(again.findViewById(R.id.loop_view1), 1);
        // The station is tapped before the answer for 11号线 arrives. The answer then replaces it
        // with that line's first station, 前海湾.
        tap(stations, -1);
        answered(stations);
        click(again.findViewById(R.id.tv_ok));
        assertEquals("11号线 前海湾", text(metroRow(a), R.id.tv_line) + " " + text(metroRow(a), R.id.tv_station));
    }

    @Test
    public void aRefusedSubmitThatLeavesOneMetroRowHidesItsDelete() throws Exception {
        login(ADMIN);
        UploadBuildingActivity a = open(2);
        RecyclerView grid = a.findViewById(R.id.recy_picture);
        // Each pass deletes the first photo through its preview. The wait before it expects the
        // photos left plus the add tile, counting 4, 3 and then 2 tiles.
        for (int k = 3; k > 0; k--) {
            int photos = k;
            waitFor(() -> grid.getChildCount() == photos + 1);
            click(grid.getChildAt(0).findViewById(R.id.img_picture));
            Intent preview = shadowOf(a).getNextStartedActivityForResult().intent;
            DeletePictureActivity d = Robolectric.buildActivity(DeletePictureActivity.class, preview).setup().get();
            click(d, R.id.img_delete);
            shadowOf(a).receiveResult(preview, shadowOf(d).getResultCode(), shadowOf(d).getResultIntent());
        }
        // A second metro row is added, then submit is refused for the missing photos. The blank
        // row is dropped, and the single row left must hide its delete button.
        click(a, R.id.tv_add_metroStationResp);
        submit(a);
        assertEquals("请选择写字楼外观", ShadowToast.getTextOfLatestToast());
        assertEquals(1, a.addressesList.size());
        assertEquals(View.GONE, a.findViewById(R.id.tv_delete_metroStationResp).getVisibility());
    }
}
