/*
 * Tests the building detail page against the in-process MboServer: the fields and lists it shows,
 * the visit log, loading every lease office, following, the share poster with and without storage
 * permission, a building that lacks coordinates or pictures, sharing, and chat cards. open starts
 * the page for a building id and waits until it has loaded, rows reads adapter sizes, and logged
 * scans the server's snapshot for a browse log entry. Tests that post changes to the server first
 * log in with 13800000000, and the rest use 13900000000.
 */
package com.example.administrator.housedemo.view.building;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.example.administrator.housedemo.AppTestBase;
import com.example.administrator.housedemo.R;
import com.example.administrator.housedemo.featuer.custom.Constant;
import com.example.administrator.housedemo.view.chat.nim_uikit_helper.UikitBuildingAttachment;
import com.example.administrator.housedemo.view.house.HouseListActivity;
import com.example.administrator.housedemo.view.house.detail.HouseDetailActivity;
import com.example.administrator.housedemo.view.pdf_img.PdfAndImgActivity;
import com.netease.nimlib.sdk.NIMClient;
import com.tencent.tencentmap.mapsdk.maps.MapView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.concurrent.TimeUnit;

import mboserver.MboServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The building page as a user works it: what it shows, the lease list, follow, poster, card, chat.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BuildingDetailActivityTest extends AppTestBase {

    /**
     * Waits for both the visible scroll view and the lease adapter, so that a test may use the
     * lease list at once.
     */
    static BuildingDetailActivity open(int id) throws Exception {
        BuildingDetailActivity a = Robolectric.buildActivity(BuildingDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BuildingDetailActivity.class).putExtra("buildingId", id))
                .setup().get();
        waitFor(() -> a.scroll_view.getVisibility() == View.VISIBLE && a.houseAdapter != null);
        return a;
    }

    /**
     * Counts the adapter's items rather than laid-out child views, so rows off screen count too.
     */
    static int rows(View list) {
        return ((RecyclerView) list).getAdapter().getItemCount();
    }

    /**
     * Advances the main looper one second before tapping, so that work posted to run within that
     * second is done first.
     */
    protected static void click(View view) {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        view.performClick();
    }

    /**
     * Only entries for user id 2 match; logged(2, 1, 3), for example, looks for browse type 2,
     * browse id 1 and operate 3, the entry that the visit to building 1 leaves.
     */
    static boolean logged(int type, int id, int operate) {
        for (Object o : MboServer.snapshot().getJSONArray("logs")) {
            JSONObject g = (JSONObject) o;
            if (g.getIntValue("userId") == 2 && g.getIntValue("browseType") == type
                    && g.getIntValue("browseId") == id && g.getIntValue("operate") == operate) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void showsTheBuildingAndRecordsTheVisit() throws Exception {
        login("13900000000");
        BuildingDetailActivity a = open(1);
        // The similar-buildings adapter may still be null when open returns, hence the extra wait.
        waitFor(() -> a.recy_like_building.getAdapter() != null);

        assertEquals("科兴科学园", a.tv_1.getText().toString());
        assertEquals("1 / 3", a.tv_page.getText().toString());
        assertEquals("150", a.tv_3.getText().toString());
        // The detail grid is hidden until more-info is tapped; after that it shows 14 rows.
        assertEquals(View.GONE, a.recy_detail.getVisibility());
        click(a.tv_more_info);
        assertEquals(View.VISIBLE, a.recy_detail.getVisibility());
        assertEquals(14, rows(a.recy_detail));
        assertEquals(1, rows(a.recy_all_office));
        assertEquals(1, rows(a.recy_all_house));
        assertEquals(1, rows(a.re_broker));
        assertEquals("经纪人李娜", a.tv_contacts_name.getText().toString());
        assertEquals(3, rows(a.recy_like_building));
        // The map's first marker carries the building's latitude, compared within 1e-6.
        assertEquals(22.548, ((MapView) a.findViewById(R.id.mapview_building)).getMap().getMarkers().get(0)
                .getPosition().latitude, 1e-6);
        assertTrue(logged(2, 1, 3));

        // Tapping the lease row opens the house page for house 1.
        a.recy_all_house.getChildAt(0).findViewById(R.id.layout_office).performClick();
        Intent house = shadowOf(a).getNextStartedActivity();
        assertEquals(HouseDetailActivity.class.getName(), house.getComponent().getClassName());
        assertEquals(1, house.getIntExtra("houseId", 0));
        click(a.tv_more_like_building);
        Intent more = shadowOf(a).getNextStartedActivity();
        assertEquals(HouseListActivity.class.getName(), more.getComponent().getClassName());
        // More-like opens the house list with the second entry of Constant.houseBuildingType.
        assertEquals(Constant.houseBuildingType[1], more.getStringExtra("houseBuildingType"));
    }

    @Test
    public void allLoadsAndShowsEveryLeaseOffice() throws Exception {
        login("13800000000");
        // Four more leases for building 1, sized 100 to 103, join the one it already has, making
        // five.
        for (int i = 0; i < 4; i++) {
            post("houses/insertHousesInfo", "{\"buildingId\":1,\"type\":1,\"extensive\":\"" + (100 + i) + "\",\"rent\":\"120\"}");
        }
        BuildingDetailActivity a = open(1);
        // Only four rows show at first, and the show-all control stays visible.
        assertEquals(4, a.recy_all_house.getChildCount());
        assertEquals(View.VISIBLE, a.tv_all_house.getVisibility());

        click(a.tv_all_house);
        // Tapping show-all loads all five; idling then lets the list lay them out, and the control
        // is gone once nothing is left to load.
        waitFor(() -> a.mController.leaseBuildingList.size() == 5);
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, a.tv_all_house.getVisibility());
        assertEquals(5, a.recy_all_house.getChildCount());
    }

    @Test
    public void followAndUnfollowTheBuilding() throws Exception {
        login("13900000000");
        BuildingDetailActivity a = open(3);
        // Following adds a log entry with operate 2 and unfollowing removes it; the top compound
        // drawable, index 1, shows which state the control is in.
        click(a.tv_follow);
        waitFor(() -> logged(2, 3, 2));
        assertEquals(R.drawable.icon_check_follow, shadowOf(a.tv_follow.getCompoundDrawables()[1]).getCreatedFromResId());
        click(a.tv_follow);
        waitFor(() -> !logged(2, 3, 2));
        assertEquals(R.drawable.icon_follow, shadowOf(a.tv_follow.getCompoundDrawables()[1]).getCreatedFromResId());
    }

    /** On a small screen the poster outgrows the drawing cache, which then stays null. */
    @Test
    @Config(qualifiers = "w240dp-h320dp-xxhdpi")
    public void thePosterIsDrawnFromThePicturesSavedAndSharedOnce() throws Exception {
        login("13900000000");
        BuildingDetailActivity a = open(2);
        // The cached poster is deleted first, so the file checked at the end must have been
        // written by this run.
        File poster = new File(Constant.picCachePath, "卓越时代广场.JPEG");
        poster.delete();
        // A one-element array lets the lambda hand the shared intent out.
        Intent[] shared = new Intent[1];
        // The poster's fixed picture comes from an outside host: the server replacement stands in.
        throughServerProxy(() -> {
            click(a.img_placard);
            // The poster polls every 200 ms until its pictures have arrived, then asks for storage.
            waitFor(() -> {
                ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
                return shadowOf(a).getNextStartedActivity() != null; // the permission dialog
            });
            ShadowActivity.PermissionsRequest ask = shadowOf(a).getLastRequestedPermission();
            // Refusing both requested permissions must end in a toast asking for storage.
            int[] refused = {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED};
            a.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, refused);
            ShadowLooper.idleMainLooper();
            assertEquals("请开启存储权限", ShadowToast.getTextOfLatestToast());
            // Once storage is allowed, the next tap saves and shares the poster already built.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ask.requestedPermissions);
            click(a.img_placard);
            waitFor(() -> (shared[0] = shadowOf(a).getNextStartedActivity()) != null);
        });
        // The share opens PdfAndImgActivity with the poster's path and type 2.
        assertEquals(PdfAndImgActivity.class.getName(), shared[0].getComponent().getClassName());
        assertEquals(poster.getPath(), shared[0].getStringExtra("PdfAndImgPath"));
        assertEquals(2, shared[0].getIntExtra("type", 0));
        assertTrue(poster.length() > 0);
        // No second activity was started, so the poster was shared only once.
        assertNull(shadowOf(a).getNextStartedActivity());
        // Making the poster also leaves a log entry with operate 2 for building 2.
        assertTrue(logged(2, 2, 2));
    }

    /** A picture that fails to load leaves its place on the poster empty; the poster is still shared. */
    @Test
    public void aPosterPictureThatFailsToLoadStillGivesThePoster() throws Exception {
        login("13800000000");
        // Building 1 gets one picture that loads and one that the server does not have.
        post("officeBuilding/updateOfficeBuildingInfo", "{\"id\":1,\"picture\":[\"b1-1.png\",\"gone.jpg\"]}");
        // Storage is granted beforehand, so no permission dialog comes before the poster.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        BuildingDetailActivity a = open(1);
        new File(Constant.picCachePath, "科兴科学园.JPEG").delete();
        throughServerProxy(() -> {
            click(a.img_placard);
            waitFor(() -> {
                ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
                // Peeking keeps the intent in place for the check after the proxy block.
                return shadowOf(a).peekNextStartedActivity() != null;
            });
        });
        assertEquals(PdfAndImgActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    /** Building 4 has no coordinates in the seed; here it loses its pictures as well. */
    @Test
    public void aBuildingWithoutPlaceOrPicturesStillCallsChatsAndOpensItsOffice() throws Exception {
        login("13800000000");
        // An empty picture list leaves the page with no pictures at all.
        post("officeBuilding/updateOfficeBuildingInfo", "{\"id\":4,\"picture\":[]}");
        // With the call permission granted, the phone tap starts ACTION_CALL directly.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        BuildingDetailActivity a = open(4);
        click(a.findViewById(R.id.tv_contacts_phone));
        assertEquals(Intent.ACTION_CALL, shadowOf(a).getNextStartedActivity().getAction());

        // Clearing the sent messages makes the one new message the building card.
        NIMClient.getSentMessages().clear();
        click(a.findViewById(R.id.tv_send_msg));
        waitFor(() -> NIMClient.getSentMessages().size() == 1);
        assertEquals("南山智园C1栋", ((UikitBuildingAttachment) NIMClient.getSentMessages().get(0).getAttachment())
                .getOfficeBuildingName());

        // The lease row still opens its house page, which must finish loading.
        a.recy_all_house.getChildAt(0).findViewById(R.id.layout_office).performClick();
        HouseDetailActivity house = Robolectric.buildActivity(HouseDetailActivity.class,
                shadowOf(a).getNextStartedActivity()).setup().get();
        waitFor(() -> house.findViewById(R.id.house_scroll).getVisibility() == View.VISIBLE);
    }

    @Test
    public void shareAsksForWeChatAndChatSendsTheBuildingCard() throws Exception {
        login("13900000000");
        // With storage granted, sharing ends in the toast checked below.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        BuildingDetailActivity a = open(3);
        click(a.tv_share);
        waitFor(() -> "请先安装微信应用".equals(ShadowToast.getTextOfLatestToast()));

        NIMClient.getSentMessages().clear();
        click(a.findViewById(R.id.tv_send_msg));
        waitFor(() -> NIMClient.getSentMessages().size() == 1);
        UikitBuildingAttachment card = (UikitBuildingAttachment) NIMClient.getSentMessages().get(0).getAttachment();
        // The card names building 3 by both id and name.
        assertEquals(3, card.getBuildingId());
        assertEquals("前海嘉里中心", card.getOfficeBuildingName());
    }
}
