/*
 * Exercises HouseDetailActivity under Robolectric with native graphics, logging in with one of two
 * phone numbers and opening a house by id. Static helpers open a detail page and wait for its
 * scroll view, read texts, list sizes and drawable ids, tap the topmost CommonDialog, and find the
 * next started activity of a given class. open also handles pages whose scroll view is
 * scroll_view. Effects are checked where they land: view state, intents started from the activity
 * or the application, NIMClient's sent messages, and MboServer's logs and files.
 */
package com.example.administrator.housedemo.view.house.detail;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.example.administrator.housedemo.AppTestBase;
import com.example.administrator.housedemo.R;
import com.example.administrator.housedemo.featuer.custom.Constant;
import com.example.administrator.housedemo.featuer.dialog.CommonDialog;
import com.example.administrator.housedemo.view.chat.nim_uikit_helper.UikitHouseAttachment;
import com.example.administrator.housedemo.view.house.HouseListActivity;
import com.example.administrator.housedemo.view.pdf_img.PdfAndImgActivity;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.NIMClient;
import com.tencent.tencentmap.mapsdk.maps.MapView;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.TimeUnit;

import mboserver.MboServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * The house page as a user works it: what it shows, follow, posters, WeChat card, chat and call.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HouseDetailActivityTest extends AppTestBase {
    /**
     * Used for permission grants, the package manager, and intents started from the application
     * rather than the screen.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Waits until the page's scroll view turns visible: house_scroll for HouseDetailActivity,
     * scroll_view for any other type.
     */
    static <T extends Activity> T open(Class<T> type, String key, int id) throws Exception {
        T a = Robolectric.buildActivity(type, new Intent(RuntimeEnvironment.getApplication(), type).putExtra(key, id))
                .setup().get();
        View page = a.findViewById(type == HouseDetailActivity.class ? R.id.house_scroll : R.id.scroll_view);
        waitFor(() -> page.getVisibility() == View.VISIBLE);
        return a;
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static int rows(Activity a, int id) {
        return ((RecyclerView) a.findViewById(id)).getAdapter().getItemCount();
    }

    protected static void click(Activity a, int id) {
        // A second of looper time passes before every click, so consecutive clicks in one test are
        // at least a second apart.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        a.findViewById(id).performClick();
    }

    /** Taps an option of the topmost CommonDialog. */
    static void tapDialog(int id) {
        ShadowLooper.idleMainLooper();
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Scans from the newest shown dialog backward and clicks in the first CommonDialog still
        // showing, so an older dialog left open is not touched.
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i) instanceof CommonDialog && shown.get(i).isShowing()) {
                shown.get(i).findViewById(id).performClick();
                return;
            }
        }
        fail("no CommonDialog");
    }

    static int iconOf(TextView view) {
        // getCompoundDrawables returns left, top, right, bottom, so index 1 is the icon above the
        // text.
        return shadowOf(view.getCompoundDrawables()[1]).getCreatedFromResId();
    }

    static Intent next(Activity a, Class<?> type) throws Exception {
        // A one-slot array holds the match because the lambda can capture only effectively final
        // locals.
        Intent[] found = new Intent[1];
        waitFor(() -> {
            // Each poll consumes one started intent. Intents for other classes are dropped and
            // cannot be read again afterward.
            Intent i = shadowOf(a).getNextStartedActivity();
            if (i != null && i.getComponent() != null && i.getComponent().getClassName().equals(type.getName())) {
                found[0] = i;
            }
            return found[0] != null;
        });
        return found[0];
    }

    @Test
    public void showsTheHouseWithPicturesFactsGridsMapBrokersAndNearby() throws Exception {
        login("13900000000");
        HouseDetailActivity a = open(HouseDetailActivity.class, "houseId", 1);
        // Waits on the last section's link as well, so the counts below read lists that are
        // already filled.
        waitFor(() -> a.findViewById(R.id.tv_more_like_building).getVisibility() == View.VISIBLE);

        // The picture counter reads first of three.
        assertEquals("1 / 3", text(a, R.id.tv_page));
        assertEquals("此房源入选深圳人气榜第1名", text(a, R.id.tv_ranking));
        assertEquals("39000", text(a, R.id.tv_price));
        // Pairs the monthly unit with the per-square-metre price: 39000 over 260 ㎡ gives 150.
        assertEquals("元/月\t 150元/平米/月", text(a, R.id.tv_unit_price));
        assertEquals("260㎡", text(a, R.id.tv_extensive));
        assertEquals(3, ((android.view.ViewGroup) a.findViewById(R.id.layout_lab)).getChildCount());
        assertEquals(12, rows(a, R.id.re_houseInformation));
        assertEquals(6, rows(a, R.id.re_deal));
        assertEquals(14, rows(a, R.id.recy_building));
        // The first marker sits at the house's coordinates, checked to within 1e-6.
        LatLng marker = ((MapView) a.findViewById(R.id.mapview_house)).getMap().getMarkers().get(0).getPosition();
        assertEquals(22.548, marker.latitude, 1e-6);
        assertEquals(113.951, marker.longitude, 1e-6);
        assertEquals(1, rows(a, R.id.re_broker));
        assertEquals("经纪人李娜", a.tv_contacts_name.getText().toString());
        assertEquals(7, rows(a, R.id.recy_like_house));
        assertEquals(3, rows(a, R.id.recy_like_building));

        // The extra facts start hidden; tapping the link shows them and hides the link itself.
        assertEquals(View.GONE, a.findViewById(R.id.layout_more_information).getVisibility());
        click(a, R.id.tv_more_info);
        assertEquals(View.VISIBLE, a.findViewById(R.id.layout_more_information).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.tv_more_info).getVisibility());
        click(a, R.id.tv_more_like_house);
        // houseBuildingType[0] is the value that opens the house list.
        assertEquals(Constant.houseBuildingType[0], next(a, HouseListActivity.class).getStringExtra("houseBuildingType"));
    }

    @Test
    public void followAndUnfollowFlipTheIconAndTheServersList() throws Exception {
        login("13900000000");
        HouseDetailActivity a = open(HouseDetailActivity.class, "houseId", 4);
        TextView follow = a.findViewById(R.id.tv_follow);
        // The icon flips on the tap itself, while the server's log updates later, hence the wait
        // after each flip.
        assertEquals(R.drawable.icon_follow, iconOf(follow));

        click(a, R.id.tv_follow);
        assertEquals(R.drawable.icon_check_follow, iconOf(follow));
        // User 2 is the account this phone number logs in as; type 1 with id 4 names this house.
        waitFor(() -> followed(2, 1, 4));

        click(a, R.id.tv_follow);
        assertEquals(R.drawable.icon_follow, iconOf(follow));
        waitFor(() -> !followed(2, 1, 4));
    }

    /**
     * True when MboServer's logs hold an entry for that user, browse type and id with operate 2,
     * the value these tests treat as following.
     */
    static boolean followed(int user, int type, int id) {
        for (Object o : MboServer.snapshot().getJSONArray("logs")) {
            JSONObject g = (JSONObject) o;
            if (g.getIntValue("userId") == user && g.getIntValue("browseType") == type
                    && g.getIntValue("browseId") == id && g.getIntValue("operate") == 2) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void userSharesTheHousePosterAndAdminGeneratesOneFirst() throws Exception {
        login("13900000000");
        HouseDetailActivity a = open(HouseDetailActivity.class, "houseId", 2);
        // tv_click2 shows the stored poster: PdfAndImgActivity receives the house's JPEG under
        // files with type 2. The same visit also leaves an operate 2 log for user 2 on house 2.
        click(a, R.id.img_placard);
        tapDialog(R.id.tv_click2);
        Intent shown = next(a, PdfAndImgActivity.class);
        assertEquals(baseUrl + "files/house-2.jpg", shown.getStringExtra("PdfAndImgPath"));
        assertEquals(2, shown.getIntExtra("type", 0));
        waitFor(() -> followed(2, 1, 2));

        // The second account taps tv_click1 twice, once in each dialog, and gets a generated file.
        // Its name starts with poster-2 and ends with .pdf, it comes with type 1, and it is listed
        // in the server's files.
        login("13800000000");
        HouseDetailActivity b = open(HouseDetailActivity.class, "houseId", 2);
        click(b, R.id.img_placard);
        tapDialog(R.id.tv_click1);
        tapDialog(R.id.tv_click1);
        shown = next(b, PdfAndImgActivity.class);
        // Strips baseUrl and files/ so the name can be matched against the server's file list.
        String made = shown.getStringExtra("PdfAndImgPath").substring((baseUrl + "files/").length());
        assertTrue(made, made.startsWith("poster-2") && made.endsWith(".pdf"));
        assertEquals(1, shown.getIntExtra("type", 0));
        assertTrue(MboServer.snapshot().getJSONArray("files").contains(made));
    }

    @Test
    public void sharingTheHouseCardAsksForWeChatWhereItIsMissing() throws Exception {
        login("13900000000");
        // Storage is granted up front so the share is not stopped at a permission prompt. With no
        // com.tencent.mm package installed, the toast follows.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        HouseDetailActivity a = open(HouseDetailActivity.class, "houseId", 1);
        click(a, R.id.tv_share);
        waitFor(() -> "请先安装微信应用".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void theMiniProgramPathJoinsItsParametersWithAmpersand() throws Exception {
        // A package named com.tencent.mm is installed with an SDK version entry in its metadata,
        // so the share goes out as an intent to that package.
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.applicationInfo = new ApplicationInfo();
        weChat.applicationInfo.packageName = "com.tencent.mm";
        weChat.applicationInfo.metaData = new Bundle();
        weChat.applicationInfo.metaData.putInt("com.tencent.mm.BuildInfo.OPEN_SDK_VERSION", 0x27000000);
        shadowOf(app.getPackageManager()).installPackage(weChat);
        login("13900000000");
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        HouseDetailActivity a = open(HouseDetailActivity.class, "houseId", 1);
        click(a, R.id.tv_share);
        Intent[] sent = new Intent[1];
        waitFor(() -> {
            // The share is started from the application, so the application's shadow is polled,
            // dropping intents for other packages.
            Intent i = shadowOf(app).getNextStartedActivity();
            if (i != null && "com.tencent.mm".equals(i.getComponent().getPackageName())) {
                sent[0] = i;
            }
            return sent[0] != null;
        });
        String path = sent[0].getStringExtra("_wxminiprogram_path");
        // The path must end with both parameters joined by &: id=1 then buildingId=1 for house 1.
        assertTrue(path, path.endsWith("?id=1&buildingId=1"));
    }

    @Test
    public void chatWithTheBrokerSendsTheHouseCardAndCallDials() throws Exception {
        login("13900000000");
        HouseDetailActivity a = open(HouseDetailActivity.class, "houseId", 1);
        // Clearing first makes a size of 1 count only the card this tap sends.
        NIMClient.getSentMessages().clear();
        click(a, R.id.tv_send_msg);
        waitFor(() -> NIMClient.getSentMessages().size() == 1);
        // The broker's chat account is kept as the tag of the contact name view, and the chat
        // opens with that account.
        String broker = (String) a.tv_contacts_name.getTag();
        assertEquals(broker, NimUIKit.getLastP2PSessionAccount());
        UikitHouseAttachment card = (UikitHouseAttachment) NIMClient.getSentMessages().get(0).getAttachment();
        assertEquals(1, card.getId());
        // The card's rent is the price, 39000, joined with the monthly unit.
        assertEquals("39000元/月", card.getMonthRent());

        // Granted before the tap so that it dials directly with ACTION_CALL.
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        click(a, R.id.tv_contacts_phone);
        ShadowLooper.idleMainLooper();
        Intent call = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:4000000000", call.getDataString());
    }

    @Test
    public void headerAndGridNameTheRenovationAlike() throws Exception {
        login("13800000000");
        // Sets house 1's renovation to 0 on the server first. The header and the grid's tenth
        // entry, index 9, must both show the same word for it.
        post("houses/updateHousesInfo", "{\"id\":1,\"buildingId\":1,\"type\":1,\"renovation\":0}");
        HouseDetailActivity a = open(HouseDetailActivity.class, "houseId", 1);
        assertEquals("精修", text(a, R.id.tv_renovation));
        assertTrue(a.informationList(a.mController.response.getHousesInfoResp()).get(9).contains("精修"));

        // House 3 keeps its seeded value and shows a different word under the same mapping.
        HouseDetailActivity b = open(HouseDetailActivity.class, "houseId", 3);
        assertEquals("毛坯", text(b, R.id.tv_renovation));
    }
}
