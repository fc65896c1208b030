/*
 * Tests the office listing upload form under Robolectric, using the helpers of UploadFormTestBase.
 * open builds a new form (type 1) and waits for the controller's floor list. For editing (type 2)
 * it fetches house 1 first and waits until the building name shows. Tests walk the required fields
 * in the order the form refuses them and drive the house-type pickers, the photos, the floor-plan
 * picker and the building search. They check the toasts, the per-user draft kept on leaving, the
 * Realm draft cleared after upload, and the house stored in MboServer's snapshot.
 */
package com.example.administrator.housedemo.view.upload_house_building;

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
import com.example.administrator.housedemo.featuer.mbo.enty.HouseType;
import com.example.administrator.housedemo.featuer.mbo.response.HouseInfoResponse;
import com.example.administrator.housedemo.view.problem_feedback.DeletePictureActivity;
import com.example.administrator.housedemo.view.upload_house_building.search.UploadSearchActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.realm.Realm;
import mboserver.MboServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class UploadHouseActivityTest extends UploadFormTestBase {

    private static UploadHouseActivity open(int type) throws Exception {
        Intent intent = new Intent().putExtra("uploadHouseType", type);
        if (type == 2) {
            HouseInfoResponse[] record = new HouseInfoResponse[1];
            // House 1 is fetched through SynchronizationHelper, and its data is passed as id and
            // record extras. The one-slot array carries the value out of the lambda until the wait
            // sees it.
            SynchronizationHelper.selectHousesInfo(1).subscribe(r -> record[0] = r.getData());
            waitFor(() -> record[0] != null);
            intent.putExtra("updateHouseId", 1).putExtra("updateHouse", record[0]);
        }
        UploadHouseActivity a = Robolectric.buildActivity(UploadHouseActivity.class, intent).setup().get();
        // A new form is ready once floors load, which the floor picker needs. An edit form is
        // ready once the record's building name is shown.
        waitFor(() -> type == 1 ? !a.controller.floorList.isEmpty() : text(a, R.id.tv_buildingId).length() > 0);
        return a;
    }

    private static String text(UploadHouseActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The first house-type row's three pickers, moved k rows each, then its area. */
    private static void typeRow(UploadHouseActivity a, int k, String area) {
        // Opens the first row's type dialog, moves all three wheels by the same k, confirms, then
        // types the area. With k = 1 the row becomes 独立办公室, 南 and 否, as the stored JSON shows.
        RecyclerView rows = a.findViewById(R.id.recy_houseType);
        click(rows.getChildAt(0).findViewById(R.id.tv_houseTypeName));
        for (int wheel : new int[]{R.id.loop_view1, R.id.loop_view2, R.id.loop_view3}) {
            tap(dialog().findViewById(wheel), k);
        }
        click(dialog().findViewById(R.id.tv_ok));
        ((EditText) rows.getChildAt(0).findViewById(R.id.edit_typeExtensive)).setText(area);
    }

    @Test
    public void newListingIsCheckedFieldByFieldThenStoredAndItsDraftDropped() throws Exception {
        login(ADMIN);
        // The form is opened from the my page. The pedestal typed here, kept by leaving with back,
        // comes back in the next new form.
        UploadHouseActivity first = fromMyPage(R.id.img_upload_house, UploadHouseActivity.class);
        waitFor(() -> !first.controller.floorList.isEmpty());
        ((EditText) first.findViewById(R.id.edit_pedestal)).setText("B座");
        click(first, R.id.img_tool_back);
        assertTrue(first.isFinishing());

        UploadHouseActivity a = open(1);
        assertEquals("B座", text(a, R.id.edit_pedestal));
        // Each triple is the toast expected on submit, the view and how to fill it, listed in the
        // order in which the form refuses fields.
        walk(a, "请选择房源所在", R.id.tv_buildingId, (Step) () -> {
                    searchAndPick(a, R.id.tv_buildingId, "卓越");
                    assertEquals("卓越时代广场", text(a, R.id.tv_buildingId));
                },
                "请选择房源类型", R.id.tv_type, 0,
                "请选择楼层", R.id.tv_floor, 2,
                "请输入单层高度", R.id.edit_floorHeight, "3.5",
                "请选择装修", R.id.tv_renovation, 1,
                "请输入面积", R.id.edit_extensive, "300",
                "请输入使用率", R.id.edit_utilizationRate, "80",
                "请输入租金单价", R.id.edit_rent, "120",
                "请输入月总租金", R.id.edit_monthRent, "36000",
                "请选择朝向", R.id.tv_roomOrientation, 1,
                "请输入景观描述", R.id.edit_landscapeDescription, "海景",
                "请输入自定义房源标题", R.id.edit_housesTitle, "海景大开间",
                "请输入核心卖点", R.id.edit_coreBuying, "视野好",
                "请输入特色配套", R.id.edit_housesCharacteristic, "精装",
                "请选择格局", R.id.tv_patternDescription, 0,
                "请输入可容纳人数", R.id.edit_capacity, "40",
                "请输入房源特色标签1", R.id.edit_specialLabel1, "特1",
                "请输入房源特色标签2", R.id.edit_specialLabel2, "特2",
                "请输入房源特色标签3", R.id.edit_specialLabel3, "特3",
                "请输入房源使用标签1", R.id.edit_housesLabel1, "用1",
                "请输入房源使用标签2", R.id.edit_housesLabel2, "用2",
                "请输入房源使用标签3", R.id.edit_housesLabel3, "用3",
                "请输入开发商", R.id.edit_propertyOperator, "业主直租",
                "请选择房源照片", R.id.recy_picture, (Step) () -> {
                    // Two gallery photos and one camera photo make the three pictures sent.
                    addPhotos(a, false, 2);
                    addPhotos(a, true, 1);
                },
                "请选择格局照片", R.id.img_patternPicture, (Step) () -> {
                    click(a, R.id.img_patternPicture);
                    // The floor-plan picker is answered with one picture, and the test waits until
                    // an address is set in patternPicture.
                    assertEquals(501, answerPicker(a, 1));
                    waitFor(() -> a.patternPicture != null);
                },
                "请填写完整的室内户型分布", R.id.recy_houseType, (Step) () -> {
                    // The blank row was dropped, and the list shows it.
                    assertEquals(0, ((RecyclerView) a.findViewById(R.id.recy_houseType)).getLayoutManager().getChildCount());
                    // With the blank row dropped, the add button creates a fresh first row for
                    // typeRow to fill.
                    click(a, R.id.tv_add_houseType);
                    typeRow(a, 1, "120");
                },
                "请输入房间号", R.id.edit_roomNumber, "B-808",
                "请选择工商注册", R.id.tv_businessCircles, 0,
                "请选择装修定制", R.id.tv_decorationCustomization, 1,
                "请选择网络宽带", R.id.tv_networkBroadband, 0,
                "请选择租赁备案", R.id.tv_leaseFiling, 1,
                "请选择办公家具", R.id.tv_officeFurniture, 0,
                "请选择清洁保洁", R.id.tv_cleaning, 0,
                "请输入公区配套", R.id.edit_regionalAllocation, "前台",
                "请输入交通出行自定义内容", R.id.edit_peripheryMatching, "近地铁");
        // The final submit uploads and finishes the form, and this user's house draft is removed.
        waitFor(a::isFinishing);
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
        assertNull(RealmInfo.getHouseRealm(Realm.getDefaultInstance()));

        // The new house is last in the list, with owner id 1 and building 2, the building the 卓越
        // search picked.
        JSONArray houses = MboServer.snapshot().getJSONArray("houses");
        JSONObject h = houses.getJSONObject(houses.size() - 1);
        assertEquals(1, h.getIntValue("ownerId"));
        assertEquals(2, h.getIntValue("buildingId"));
        assertEquals(1, h.getIntValue("type"));
        // Renovation is stored as 2, while the floor, orientation and pattern pickers store their
        // texts.
        assertEquals("B座|高层|2|南|方正|40", h.getString("pedestal") + "|" + h.getString("floor") + "|" + h.getString("renovation")
                + "|" + h.getString("roomOrientation") + "|" + h.getString("patternDescription") + "|" + h.getString("capacity"));
        assertEquals(3, h.getJSONArray("picture").size());
        // The floor plan is stored as an http address rather than a local file path.
        assertTrue(h.getJSONArray("patternPicture").getString(0).startsWith("http"));
        assertEquals("[{\"extensive\":\"120\",\"houseTypeName\":\"独立办公室\",\"roomOrientation\":\"南\",\"window\":\"否\"}]",
                h.getJSONArray("houseType").toJSONString());
        assertEquals("特3", h.getJSONObject("specialLabel").getString("label3"));
    }

    @Test
    public void leavingANewListingKeepsItsDraftForThisUserOnly() throws Exception {
        login(ADMIN);
        UploadHouseActivity a = open(1);
        // A floor one row down, a rent, one photo and a type row are set, and then the form is
        // left by back.
        pick(a, R.id.tv_floor, 1);
        ((EditText) a.findViewById(R.id.edit_rent)).setText("99");
        addPhotos(a, false, 1);
        typeRow(a, 1, "50");
        click(a, R.id.img_tool_back);

        login("13900000000");
        // Another user starts empty: no floor, and a picture list holding only the add tile.
        UploadHouseActivity other = open(1);
        assertEquals("", text(other, R.id.tv_floor));
        assertEquals(Arrays.asList("add"), other.pictureUploadController.pictureList);

        login(ADMIN);
        UploadHouseActivity b = open(1);
        // The first user gets the draft back: 中层, the rent, the same photo entry before the add
        // tile, and the type row.
        assertEquals("中层", text(b, R.id.tv_floor));
        assertEquals("99", text(b, R.id.edit_rent));
        assertEquals(Arrays.asList(a.pictureUploadController.pictureList.get(0), "add"), b.pictureUploadController.pictureList);
        RecyclerView rows = b.findViewById(R.id.recy_houseType);
        assertEquals("独立办公室", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_houseTypeName)).getText().toString());
        assertEquals("50", ((TextView) rows.getChildAt(0).findViewById(R.id.edit_typeExtensive)).getText().toString());
    }

    @Test
    public void editingAListingShowsTheServersRecordAndUpdatesIt() throws Exception {
        login(ADMIN);
        // The edit form shows house 1 with four picture entries, which are three photos plus the
        // add tile, and with three type rows.
        UploadHouseActivity a = open(2);
        assertEquals("科兴科学园", text(a, R.id.tv_buildingId));
        assertEquals("标准办公", text(a, R.id.tv_type));
        assertEquals("精修", text(a, R.id.tv_renovation));
        assertEquals("A座|高层|150|远眺深圳湾|近地铁", text(a, R.id.edit_pedestal) + "|" + text(a, R.id.tv_floor) + "|"
                + text(a, R.id.edit_rent) + "|" + text(a, R.id.edit_landscapeDescription) + "|" + text(a, R.id.edit_specialLabel1));
        assertEquals(4, a.pictureUploadController.pictureList.size());
        RecyclerView rows = a.findViewById(R.id.recy_houseType);
        assertEquals(3, rows.getAdapter().getItemCount());
        ((EditText) a.findViewById(R.id.edit_rent)).setText("160");
        // Type one row down is sent as 2. The fields left alone go back unchanged, with renovation
        // as 1.
        pick(a, R.id.tv_type, 1);
        submit(a);
        waitFor(a::isFinishing);
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
        // The edit updates house entry 0 in place.
        JSONObject h = MboServer.snapshot().getJSONArray("houses").getJSONObject(0);
        assertEquals("160", h.getString("rent"));
        assertEquals(2, h.getIntValue("type"));
        assertEquals(3, h.getJSONArray("picture").size());
        assertEquals(3, h.getJSONArray("houseType").size());
        assertEquals("1", h.getString("renovation"));
    }

    @Test
    public void aPhotoAndTheFloorPlanAreRemovedThroughTheirPreview() throws Exception {
        login(ADMIN);
        UploadHouseActivity a = open(2);
        List<String> photos = a.pictureUploadController.pictureList;
        // The second photo's preview opens with pictureIndex 1. Deleting it leaves the first
        // photo, the third photo and the add tile.
        String first = photos.get(0), third = photos.get(2);
        RecyclerView grid = a.findViewById(R.id.recy_picture);
        waitFor(() -> grid.getChildCount() == 4);
        click(grid.getChildAt(1).findViewById(R.id.img_picture));
        delete(a, 1);
        assertEquals(Arrays.asList(first, third, "add"), photos);

        click(a, R.id.img_patternPicture);
        // The floor-plan preview carries index -1001. Deleting it clears the plan, so submit is
        // refused until a new plan is picked.
        delete(a, -1001);
        submit(a);
        assertEquals("请选择格局照片", ShadowToast.getTextOfLatestToast());
        click(a, R.id.img_patternPicture);
        assertEquals(501, answerPicker(a, 1));
        waitFor(() -> a.patternPicture.length() > 0);
        submit(a);
        waitFor(a::isFinishing);
        JSONObject h = MboServer.snapshot().getJSONArray("houses").getJSONObject(0);
        // Only the two kept photos are sent, and the plan sent is the newly picked one.
        assertEquals(Arrays.asList(first, third), h.getJSONArray("picture").toJavaList(String.class));
        assertEquals(a.patternPicture, h.getJSONArray("patternPicture").getString(0));
    }

    /** Deletes in the preview the form opened, and hands its answer back. */
    private static void delete(UploadHouseActivity a, int index) {
        // Checks that the preview opened for the expected index, deletes there, and passes the
        // preview's result back to the form.
        Intent preview = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(index, preview.getIntExtra("pictureIndex", 0));
        DeletePictureActivity d = Robolectric.buildActivity(DeletePictureActivity.class, preview).setup().get();
        click(d, R.id.img_delete);
        shadowOf(a).receiveResult(preview, shadowOf(d).getResultCode(), shadowOf(d).getResultIntent());
    }

    @Test
    public void cancelledPickersAndAFailedSubmitLeaveTheFormAsItWas() throws Exception {
        login(ADMIN);
        UploadHouseActivity a = open(1);
        RecyclerView rows = a.findViewById(R.id.recy_houseType);
        // Moving the type wheel and then cancelling leaves the row's name and window unset.
        click(rows.getChildAt(0).findViewById(R.id.tv_houseTypeName));
        tap(dialog().findViewById(R.id.loop_view1), 1);
        click(dialog().findViewById(R.id.tv_cancel));
        HouseType row = a.addTypeList.get(0);
        assertNull(row.getHouseTypeName());
        assertNull(row.getWindow());

        // A cancelled floor-plan pick: the next camera photo still joins the photos.
        click(a, R.id.img_patternPicture);
        // The floor-plan pick is cancelled. The camera photo that follows must join the grid, and
        // patternPicture stays null.
        assertEquals(501, answerPicker(a, 0));
        addPhotos(a, true, 1);
        assertNull(a.patternPicture);
        List<String> photos = a.pictureUploadController.pictureList;
        // One photo plus the add tile.
        assertEquals(2, photos.size());

        // A refused submit keeps the add tile: the next photo goes after the first.
        String first = photos.get(0);
        // The submit is refused for the missing building. The add tile must stay last, so the next
        // photo lands second and the add tile third.
        submit(a);
        assertEquals("请选择房源所在", ShadowToast.getTextOfLatestToast());
        addPhotos(a, true, 1);
        assertEquals(3, photos.size());
        assertEquals(first, photos.get(0));
        assertEquals("add", photos.get(2));
    }

    @Test
    public void theBuildingSearchRunsOnceTheTypingRestsOuterSpacesAside() throws Exception {
        login(ADMIN);
        UploadHouseActivity a = open(1);
        click(a, R.id.tv_buildingId);
        UploadSearchActivity s = Robolectric.buildActivity(UploadSearchActivity.class,
                shadowOf(a).getNextStartedActivityForResult().intent).setup().get();
        RecyclerView list = s.findViewById(R.id.recy_search);
        // Waits for the list of several buildings first, so the drop to one comes from the typed
        // search.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 1);
        ((EditText) s.findViewById(R.id.edit_search)).setText("卓越 ");
        // The trailing space is ignored. A second of idling lets the paused typing start the
        // search that leaves the single match for 卓越.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
    }

    @Test
    public void aRefusedSubmitThatLeavesOneHouseTypeRowHidesItsDelete() throws Exception {
        login(ADMIN);
        UploadHouseActivity a = open(2);
        // The edit form starts with three type rows. Two deletes leave one, and the add makes a
        // second, blank row.
        click(a, R.id.tv_delete_houseType);
        click(a, R.id.tv_delete_houseType);
        click(a, R.id.tv_add_houseType);
        ((EditText) a.findViewById(R.id.edit_roomNumber)).setText("");
        // Submit is refused for the emptied room number after the blank row is dropped. The single
        // row left must hide its delete button.
        submit(a);
        assertEquals("请输入房间号", ShadowToast.getTextOfLatestToast());
        assertEquals(1, a.addTypeList.size());
        assertEquals(View.GONE, a.findViewById(R.id.tv_delete_houseType).getVisibility());
    }
}
