/*
 * Drives FollowActivity with Robolectric against the in-process MboServer. The "FollowOperate"
 * extra chooses the screen: 1 is selected houses, 2 is follows, 3 is browse history and 4 is my
 * uploads, as the asserted titles show. Each test first seeds data through post() as a logged-in
 * user and then opens the screen, because the list loads from the server when the screen is set
 * up. The helpers wait for a new adapter, idle the main looper before reading rows, and consume
 * each started Intent so that later clicks are checked alone. The poster tests share the picture
 * cache folder and clear earlier poster4 files first.
 */
package com.example.administrator.housedemo.view.my.follow;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.example.administrator.housedemo.AppTestBase;
import com.example.administrator.housedemo.R;
import com.example.administrator.housedemo.featuer.custom.Constant;
import com.example.administrator.housedemo.featuer.mbo.enty.HousesInfoResp;
import com.example.administrator.housedemo.featuer.mbo.response.HouseInfoResponse;
import com.example.administrator.housedemo.view.building.BuildingDetailActivity;
import com.example.administrator.housedemo.view.house.detail.HouseDetailActivity;
import com.example.administrator.housedemo.view.upload_house_building.UploadBuildingActivity;
import com.example.administrator.housedemo.view.upload_house_building.UploadHouseActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FilenameFilter;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import mboserver.MboServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Selected houses, follows, browse history and my uploads (FollowActivity), as a user runs them.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FollowActivityTest extends AppTestBase {

    /**
     * setup() runs create, start and resume. The adapter is assigned only after the server
     * answers, so the screen counts as loaded once it is non-null.
     */
    private static FollowActivity open(int operate) throws Exception {
        final FollowActivity activity = Robolectric.buildActivity(FollowActivity.class,
                new Intent().putExtra("FollowOperate", operate)).setup().get();
        waitFor(() -> activity.adapter != null);
        return activity;
    }

    private static RecyclerView.ViewHolder row(FollowActivity activity, int position) {
        // Pending layout passes must run before the RecyclerView has bound holders. Without this
        // idle, findViewHolderForAdapterPosition can return null.
        ShadowLooper.idleMainLooper();
        return activity.recy_follow.findViewHolderForAdapterPosition(position);
    }

    private static String text(RecyclerView.ViewHolder holder, int id) {
        return ((TextView) holder.itemView.findViewById(id)).getText().toString();
    }

    private static Intent click(FollowActivity activity, int position, int id) throws Exception {
        row(activity, position).itemView.findViewById(id).performClick();
        // peek leaves the Intent queued, and get then removes it, so the next click is not matched
        // against this one.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void selectTab(FollowActivity activity, int tab) throws Exception {
        // Selecting a tab replaces the adapter with a new instance. Waiting for a change of
        // identity, not of item count, shows that the new tab's data has arrived.
        final RecyclerView.Adapter<?> old = activity.adapter;
        activity.tab_rank.getTabAt(tab).select();
        waitFor(() -> activity.adapter != old);
    }

    @Test
    public void selectedHousesAreGroupedByDateNewestFirstAndOpenTheirDetail() throws Exception {
        login("13900000000");
        // House 3 is logged first and keeps today's time. Houses 1 and 2 get their own log, and
        // its id is kept so its updateTime can be moved back to midday of 2024-01-02.
        post("sendLog/insert", "{\"houseId\":[3],\"stateId\":[0],\"officeBuildingName\":\"科兴科学园\"}");
        int older = post("sendLog/insert", "{\"houseId\":[1,2],\"stateId\":[0,0],\"officeBuildingName\":\"科兴科学园\"}").getIntValue("data");
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        long time = day.parse("2024-01-02").getTime() + TimeUnit.HOURS.toMillis(12);
        post("sendLog/update", "{\"id\":" + older + ",\"houseId\":[1,2],\"stateId\":[0,0],\"updateTime\":\"" + time + "\"}");

        FollowActivity activity = open(1);
        assertEquals("已选房源", activity.title.getText().toString());
        assertEquals(1, activity.tab_rank.getTabCount());
        // The five rows are today's date header, house 3, the 2024-01-02 header, then houses 1 and
        // 2, so the newest date group comes first.
        assertEquals(5, activity.adapter.getItemCount());
        assertEquals(day.format(new Date()), text(row(activity, 0), R.id.tv_time));
        // The third house in the server snapshot is the one whose houseId of 3 is asserted from
        // the same row below. The row's name ends with its title after a prefix.
        String title3 = MboServer.snapshot().getJSONArray("houses").getJSONObject(2).getString("housesTitle");
        assertTrue(text(row(activity, 1), R.id.tv_name).endsWith(title3));
        assertEquals("2024-01-02", text(row(activity, 2), R.id.tv_time));

        Intent detail = click(activity, 1, R.id.layout_item);
        assertEquals(HouseDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(3, detail.getIntExtra("houseId", -1));
    }

    @Test
    public void followsHaveBuildingAndHouseTabsAndLoadMore() throws Exception {
        // Another user adds three houses to building 1 before the test user logs in.
        login("13800000000");
        for (int i = 0; i < 3; i++) {
            post("houses/insertHousesInfo", "{\"buildingId\":1,\"type\":1,\"housesTitle\":\"新上传" + i + "\"}");
        }
        login("13900000000");
        final FollowActivity history = Robolectric.buildActivity(FollowActivity.class,
                new Intent().putExtra("FollowOperate", 3)).setup().get();
        // With nothing browsed yet, the history screen shows its no-data view instead of a list.
        waitFor(() -> history.tv_no_data.isShown());
        assertEquals("浏览记录", history.title.getText().toString());

        // One building follow (browseType 2, id 2) and eleven house follows (browseType 1, ids 1
        // to 11) are recorded for the test user.
        post("browseLog/insert", "{\"browseType\":2,\"browseId\":2,\"operate\":2}");
        for (int i = 1; i <= 11; i++) {
            post("browseLog/insert", "{\"browseType\":1,\"browseId\":" + i + ",\"operate\":2}");
        }

        final FollowActivity activity = open(2);
        assertEquals("我的关注", activity.title.getText().toString());
        assertEquals("盘源", activity.tab_rank.getTabAt(0).getText().toString());
        // The building tab holds one date header plus building 2, which the click on row 1 below
        // opens.
        assertEquals(2, activity.adapter.getItemCount());
        Intent detail = click(activity, 1, R.id.layout_item);
        assertEquals(BuildingDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(2, detail.getIntExtra("buildingId", -1));

        selectTab(activity, 1);
        // The first page holds one header plus ten of the eleven followed houses. The pull loads
        // the last one, giving 12.
        assertEquals(11, activity.adapter.getItemCount());
        pullUp(activity.refresh_follow);
        assertEquals(12, activity.adapter.getItemCount());
        int headers = 0;
        for (int i = 0; i < 12; i++) {
            headers += activity.adapter.getItemViewType(i) == 0 ? 1 : 0;
        }
        // Only one view type 0 row among the twelve means the second page's house joined the
        // existing date group instead of starting a new header.
        assertEquals(1, headers);
        // Nothing more: pulling loads no more.
        pullUp(activity.refresh_follow);
        pullUp(activity.refresh_follow);
        assertEquals(12, activity.adapter.getItemCount());
        // After another tab, the list pages again.
        selectTab(activity, 0);
        selectTab(activity, 1);
        pullUp(activity.refresh_follow);
        assertEquals(12, activity.adapter.getItemCount());
    }

    @Test
    public void editingAnUploadOpensItsFormWithTheServersRecord() throws Exception {
        login("13800000000");
        // The snapshot is taken before the screen opens, so the edit Intents can be compared with
        // the server's own records.
        JSONObject data = MboServer.snapshot();
        FollowActivity activity = open(4);
        assertEquals("我的上传", activity.title.getText().toString());
        // As this user the building tab of my uploads lists four rows. Row 0's edit button opens
        // building 4, whose record is the fourth in officeBuildings.
        assertEquals(4, activity.adapter.getItemCount());

        Intent building = click(activity, 0, R.id.tv_edit);
        assertEquals(UploadBuildingActivity.class.getName(), building.getComponent().getClassName());
        assertEquals(2, building.getIntExtra("uploadBuildingType", -1));
        assertEquals(4, building.getIntExtra("updateBuildingId", -1));
        assertEquals(data.getJSONArray("officeBuildings").getJSONObject(3).getString("officeBuildingName"),
                ((HousesInfoResp) building.getSerializableExtra("updateBuilding")).getOfficeBuildingName());

        selectTab(activity, 1);
        Intent house = click(activity, 0, R.id.tv_edit);
        assertEquals(UploadHouseActivity.class.getName(), house.getComponent().getClassName());
        assertEquals(2, house.getIntExtra("uploadHouseType", -1));
        // On the house tab, row 0 edits house 8, which is the eighth entry in the snapshot's
        // houses array.
        assertEquals(8, house.getIntExtra("updateHouseId", -1));
        assertEquals(data.getJSONArray("houses").getJSONObject(7).getString("housesTitle"),
                ((HouseInfoResponse) house.getSerializableExtra("updateHouse")).getHousesInfoResp().getHousesTitle());
    }

    private static final File folder = new File(Constant.picCachePath);
    /**
     * The filter matches every saved poster of building 4, whatever follows the "poster4_" prefix.
     */
    private static final FilenameFilter poster4 = (dir, name) -> name.startsWith("poster4_") && name.endsWith(".JPEG");

    /** As the admin: taps 海报 on building 4 in my uploads and waits until its poster is saved. */
    private static FollowActivity savePoster4() throws Exception {
        // Old posters are removed so that exactly one matching file afterwards proves this run
        // saved it. A missing folder yields an empty array instead of listing null.
        for (File old : folder.exists() ? folder.listFiles(poster4) : new File[0]) {
            old.delete();
        }
        FollowActivity activity = open(4);
        // The poster's fixed picture comes from an outside host: the server replacement stands in.
        throughServerProxy(() -> {
            row(activity, 0).itemView.findViewById(R.id.tv_poster).performClick();
            waitFor(() -> {
                // Each poll lets 200 ms of queued main-thread messages run, so delayed drawing and
                // saving steps can finish.
                ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
                File[] saved = folder.listFiles(poster4);
                return saved != null && saved.length == 1;
            });
        });
        return activity;
    }

    @Test
    public void posterIsSavedOnceToThePicturesFolder() throws Exception {
        login("13800000000");
        FollowActivity activity = savePoster4();
        assertEquals("图片已保存到相册中,您也可以到文件管理/house/img文件夹中查看", ShadowToast.getTextOfLatestToast());
        // The save shows two toasts in all, and the last is the saved-to-album message.
        assertEquals(2, ShadowToast.shownToastCount());
        byte[] saved = Files.readAllBytes(folder.listFiles(poster4)[0].toPath());
        // The saved bytes decode as a bitmap, so the file is a real image and not an empty file.
        assertNotNull(BitmapFactory.decodeByteArray(saved, 0, saved.length));

        // A view that has no drawing cache is drawn by hand and still saved (and told) once.
        ShadowToast.reset();
        activity.loadBitmapFromView(new LinearLayout(activity), activity, "empty");
        assertEquals(1, ShadowToast.shownToastCount());
        assertTrue(new File(folder, "empty.JPEG").exists());
        // No message 0 is left queued on the activity's handler after the hand-drawn save.
        assertFalse(activity.handler.hasMessages(0));
    }

    /** A picture that fails to load keeps its placeholder; the poster is saved all the same. */
    @Test
    public void posterWithAPictureThatFailsIsSavedAllTheSame() throws Exception {
        login("13800000000");
        // Building 4's picture is pointed at a file name the server does not serve, so that image
        // fails to load.
        post("officeBuilding/updateOfficeBuildingInfo", "{\"id\":4,\"picture\":[\"gone.jpg\"]}");
        FollowActivity activity = savePoster4();
        // The dialog shown during the poster save is dismissed even though one picture failed.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(activity.handler.hasMessages(0));
    }
}
