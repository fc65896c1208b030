/*
 * Robolectric tests of the multi-page broker authentication screen, whose pages (type, card
 * photos, questions, building) are fragments swapped inside one AuthenticationMainActivity, with
 * the toolbar title naming the page shown. The helpers chain: open logs in and waits for the type
 * page, toQuestions chooses a type and fills the photo page, and toBuildingPicked answers the
 * questions and picks a building, so each test starts from the step it checks. Outcomes are read
 * from the title, the latest toast, the fragments' fields and the agents stored on the server,
 * found with agentOf.
 */
package com.example.administrator.housedemo.view.my.authentication;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.example.administrator.housedemo.AppTestBase;
import com.example.administrator.housedemo.R;
import com.example.administrator.housedemo.featuer.custom.DataProviderFactory;
import com.example.administrator.housedemo.featuer.custom.MyUtils;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.InetSocketAddress;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import mboserver.MboServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Broker authentication: status, type, photos and agreements, questions, building and submit, back.
 */
public class AuthenticationMainActivityTest extends AppTestBase {

    /** The screen opened by this user, once the status has arrived and the type page shows. */
    private AuthenticationMainActivity open(String phone) throws Exception {
        login(phone);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CALL_PHONE);
        AuthenticationMainActivity a = Robolectric.buildActivity(AuthenticationMainActivity.class).setup().get();
        // The type page title appears only after the user's status has come back, so the page is
        // then ready.
        waitFor(() -> "身份认证".equals(title(a)));
        return a;
    }

    private static String title(AuthenticationMainActivity a) {
        return a.toolbarTitle.getText().toString();
    }

    /**
     * Idling before the click settles the page; idling after runs the work the click queued, such
     * as a fragment swap or a toast.
     */
    private static void tap(Fragment page, int id) {
        ShadowLooper.idleMainLooper();
        page.getView().findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static void toolBack(Activity a) {
        ShadowLooper.idleMainLooper();
        a.findViewById(R.id.img_tool_back).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Back is sent as a down and then an up event, because Android acts on Back only for an up
     * event whose down was tracked.
     */
    private static void backKey(Activity a) {
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        ShadowLooper.idleMainLooper();
    }

    /** Taps a photo of the card page and picks a small PNG of this name in the gallery. */
    private static void pick(AuthenticationMainActivity a, int id, String name) throws Exception {
        // The photo tap starts a gallery pick with request code 501; a small green PNG with the
        // given name is fed back as the chosen picture.
        tap(a.cardFragment, id);
        ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(501, pick.requestCode);
        File file = png(new File(RuntimeEnvironment.getApplication().getCacheDir(), name), Color.GREEN);
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    private static void submitExpecting(Fragment page, String toast) {
        tap(page, R.id.tv_submit);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    /** Taps submit on the building page, which ignores a tap within 500 ms of the one before. */
    private static void submitBuilding(AuthenticationMainActivity a) {
        // This call sets the last-tap time, and the clock then moves on one second, so the real
        // tap that follows is more than 500 ms later and is not dropped.
        MyUtils.isFastDoubleClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        tap(a.buildingFragment, R.id.tv_submit);
    }

    /** Chooses the type, picks its photos, accepts the agreements and goes on to the questions. */
    private static void toQuestions(AuthenticationMainActivity a, int type) throws Exception {
        // type 1 means a person; any other value takes the company path, which needs a licence
        // photo before the two card sides.
        tap(a.typeFragment, type == 1 ? R.id.tv_authentication_personal : R.id.tv_authentication_company);
        if (type == 2) {
            pick(a, R.id.img_company_pic_company, "licence.png");
        }
        pick(a, type == 1 ? R.id.img_card1_personal : R.id.img_card1_company, "front.png");
        pick(a, type == 1 ? R.id.img_card2_personal : R.id.img_card2_company, "back.png");
        // Tapping the agreement text ticks the agreement, which submit requires.
        tap(a.cardFragment, R.id.tv_agreement);
        tap(a.cardFragment, R.id.tv_submit);
    }

    private static void answer(QuestionFragment page, String... answers) {
        // Fills edit1 onwards from the first answer; fields beyond the answers given keep their
        // text, and more than four answers would overflow the array.
        EditText[] edits = {page.edit1, page.edit2, page.edit3, page.edit4};
        for (int i = 0; i < answers.length; i++) {
            edits[i].setText(answers[i]);
        }
    }

    /** Goes on to the building page as a person and picks the first building found. */
    private static void toBuildingPicked(AuthenticationMainActivity a) throws Exception {
        toQuestions(a, 1);
        answer(a.questionFragment, "五年写字楼租赁", "前景广阔", "佣金透明", "线上线下结合");
        tap(a.questionFragment, R.id.tv_submit);
        RecyclerView list = a.buildingFragment.recyBuildName;
        // The building list fills after a server reply, so its first row is waited for before it
        // is tapped.
        waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
    }

    /**
     * Searches the agents array on the server for this userId; null means no request was stored
     * for that user.
     */
    private static JSONObject agentOf(int userId) {
        for (Object o : MboServer.snapshot().getJSONArray("agents")) {
            if (((JSONObject) o).getIntValue("userId") == userId) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    @Test
    public void statusFromTheServerMarksThePassedChoiceAndRefusesChoosingAgainAsAnAdmin() throws Exception {
        // This user's company application has passed, so only the company mark shows, and choosing
        // personal leaves the type page in place with lastFragment still 0.
        AuthenticationMainActivity broker = open("13700000004");
        assertEquals(View.VISIBLE, broker.typeFragment.imgStatusCompany.getVisibility());
        assertEquals(View.GONE, broker.typeFragment.imgStatusPersonal.getVisibility());
        tap(broker.typeFragment, R.id.tv_authentication_personal);
        assertEquals("身份认证", title(broker));
        assertEquals(0, broker.lastFragment);

        // The admin has no mark and may not choose either; the card page is never added.
        AuthenticationMainActivity admin = open("13800000000");
        assertEquals(View.GONE, admin.typeFragment.imgStatusCompany.getVisibility());
        tap(admin.typeFragment, R.id.tv_authentication_company);
        assertEquals("身份认证", title(admin));
        assertFalse(admin.cardFragment.isAdded());
    }

    @Test
    public void choosingATypeOpensItsPhotoPageAndTheHotlineDials() throws Exception {
        AuthenticationMainActivity a = open("13900000000");
        // The hotline on the type page dials directly with ACTION_CALL.
        tap(a.typeFragment, R.id.tv_phone_company);
        Intent call = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:4000000000", call.getDataString());

        tap(a.typeFragment, R.id.tv_authentication_personal);
        assertEquals("个人认证", title(a));
        assertEquals(View.VISIBLE, a.cardFragment.layoutPersonal.getVisibility());
        assertEquals(View.GONE, a.cardFragment.layoutCompany.getVisibility());
    }

    @Test
    public void photosAndAgreementsAreRequiredAndEachAgreementOpensWithItsText() throws Exception {
        AuthenticationMainActivity a = open("13900000000");
        tap(a.typeFragment, R.id.tv_authentication_company);
        assertEquals("企业认证", title(a));
        // Submit reports the first missing item only, in a fixed order: licence, card front, card
        // back, then the agreement, each with its own toast.
        submitExpecting(a.cardFragment, "请上传企业营业执照");
        pick(a, R.id.img_company_pic_company, "licence.png");
        assertNotNull(a.cardFragment.imgCompanyPicCompany.getDrawable());
        submitExpecting(a.cardFragment, "请上传法人/委托人身份证人像面");
        pick(a, R.id.img_card1_company, "front.png");
        submitExpecting(a.cardFragment, "请上传法人/委托人身份证国徽面");
        pick(a, R.id.img_card2_company, "back.png");
        submitExpecting(a.cardFragment, "请勾选协议");

        TextView agreement = a.cardFragment.tvAgreement;
        // The agreement text carries clickable spans; the first opens AgreementActivity with
        // Agreement 2 and the second with Agreement 3.
        ClickableSpan[] links = ((Spanned) agreement.getText()).getSpans(0, agreement.length(), ClickableSpan.class);
        String[][] expected = {{"经纪人服务协议", "一、平台为认证经纪人"}, {"经纪人行为规范", "一、诚信执业"}};
        for (int i = 0; i < 2; i++) {
            links[i].onClick(agreement);
            Intent open = shadowOf(a).getNextStartedActivity();
            assertEquals(i + 2, open.getIntExtra("Agreement", 0));
            AgreementActivity text = Robolectric.buildActivity(AgreementActivity.class, open).setup().get();
            // The agreement body is filled after it loads, so the wait ends once any text is
            // shown.
            waitFor(() -> text.tvAgreement.length() > 0);
            assertEquals(expected[i][0], text.toolbarTitle.getText().toString());
            assertTrue(text.tvAgreement.getText().toString().startsWith(expected[i][1]));
        }

        // Ticking the agreement with all three photos picked lets submit move on to the company
        // question page.
        tap(a.cardFragment, R.id.tv_agreement);
        tap(a.cardFragment, R.id.tv_submit);
        assertEquals("企业问答", title(a));
    }

    @Test
    public void questionsAreAnsweredInOrderBeforeTheBuildingPage() throws Exception {
        AuthenticationMainActivity a = open("13900000000");
        toQuestions(a, 2);
        QuestionFragment page = a.questionFragment;
        // The company question page shows the second question.
        assertEquals(View.VISIBLE, page.edit2.getVisibility());
        // Each submit names the first unanswered question; answer always writes from edit1, so
        // each call repeats the earlier answers and adds the next one.
        submitExpecting(page, "请填写您的地产从业经验");
        answer(page, "五年写字楼租赁");
        submitExpecting(page, "请填写您对互联网房产经济的看法");
        answer(page, "五年写字楼租赁", "前景广阔");
        submitExpecting(page, "请填写您的要求");
        answer(page, "五年写字楼租赁", "前景广阔", "佣金透明");
        submitExpecting(page, "请填写你对互联网房产行业未来的展望");
        answer(page, "五年写字楼租赁", "前景广阔", "佣金透明", "线上线下结合");
        tap(page, R.id.tv_submit);
        assertEquals("楼盘选择", title(a));
    }

    @Test
    public void searchPickAndSubmitStoresTheRequestAndItsStatusShowsNextTime() throws Exception {
        AuthenticationMainActivity a = open("13900000000");
        toQuestions(a, 1);
        // The second answer is empty for a person, and the building page still opens.
        answer(a.questionFragment, "五年写字楼租赁", "", "佣金透明", "线上线下结合");
        tap(a.questionFragment, R.id.tv_submit);
        BuildingFragment page = a.buildingFragment;
        // The first list holds these two buildings but not the third.
        waitFor(() -> texts(a, null).containsAll(Arrays.asList("大冲商务中心", "深圳湾创业广场")));
        assertFalse(texts(a, null).contains("科兴科学园"));
        submitBuilding(a);
        assertEquals("请选择一个楼盘", ShadowToast.getTextOfLatestToast());

        // The search text has a trailing space; after the clock moves on, the list must narrow to
        // a single building.
        page.editSearch.setText("创业 ");
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        waitFor(() -> page.recyBuildName.getAdapter().getItemCount() == 1);
        waitFor(() -> page.recyBuildName.findViewHolderForAdapterPosition(0) != null);
        page.recyBuildName.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Tapping a row selects it, and tv_count reports one selected building.
        assertEquals("已选择1个楼盘", page.tvCount.getText().toString());
        // tv_count opens the overlay listing the chosen building; tapping the background closes it
        // again.
        tap(page, R.id.tv_count);
        assertEquals(View.VISIBLE, page.layoutCheck.getVisibility());
        assertEquals("深圳湾创业广场", page.tvCheckBuild.getText().toString());
        tap(page, R.id.view_background);

        submitBuilding(a);
        waitFor(a::isFinishing);
        // User 2's request stores type 1, building 6, both uploaded card sides (upload numbers 1
        // and 2, front then back) and the first and fourth answers.
        JSONObject agent = agentOf(2);
        assertEquals(1, agent.getIntValue("type"));
        assertEquals(6, agent.getIntValue("buildingid"));
        assertTrue(agent.getString("card").endsWith("/files/up1-front.png"));
        assertTrue(agent.getString("othercard").endsWith("/files/up2-back.png"));
        assertEquals("五年写字楼租赁", agent.getString("experience"));
        assertEquals("线上线下结合", agent.getString("forward"));

        // Under review: the personal choice is marked and none can be made.
        AuthenticationMainActivity again = open("13900000000");
        assertEquals(View.VISIBLE, again.typeFragment.imgStatusPersonal.getVisibility());
        tap(again.typeFragment, R.id.tv_authentication_personal);
        assertEquals("身份认证", title(again));
        assertEquals(0, again.lastFragment);
    }

    @Test
    public void backStepsOnePageAndLeavesFromTheFirst() throws Exception {
        AuthenticationMainActivity a = open("13900000000");
        // Back from the card page, by the key or the toolbar arrow, returns to the type page
        // without finishing; Back from the type page finishes the activity.
        tap(a.typeFragment, R.id.tv_authentication_personal);
        backKey(a);
        assertEquals("身份认证", title(a));
        assertFalse(a.isFinishing());

        tap(a.typeFragment, R.id.tv_authentication_personal);
        toolBack(a);
        assertEquals("身份认证", title(a));
        assertFalse(a.isFinishing());

        backKey(a);
        assertTrue(a.isFinishing());
    }

    @Test
    public void aPhotoUploadWithoutResponseStepsBackOnePage() throws Exception {
        AuthenticationMainActivity a = open("13900000000");
        toBuildingPicked(a);
        // A local server on a free port (port 0) answers every request with 204 and no body; the
        // app's base address is pointed at it only for this submit.
        HttpServer silent = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        silent.createContext("/", ex -> {
            ex.sendResponseHeaders(204, -1);
            ex.close();
        });
        silent.start();
        System.setProperty("mbo.baseUrl", "http://localhost:" + silent.getAddress().getPort() + "/");
        try {
            submitBuilding(a);
            // Waiting until the progress dialog has closed shows the submit has given up.
            waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        } finally {
            silent.stop(0);
            // The finally block stops the server and restores the base address even when the wait
            // fails, so later tests reach the usual server.
            System.setProperty("mbo.baseUrl", baseUrl);
        }
        // After the failed upload the activity stays open, one page back on the question page.
        assertFalse(a.isFinishing());
        assertEquals("个人问答", title(a));
    }

    @Test
    public void aSecondSubmitAfterARefusalSendsOnlyTheNewPhotos() throws Exception {
        AuthenticationMainActivity a = open("13900000000");
        toBuildingPicked(a);
        // With an empty token the server refuses the submit, the login toast shows and no request
        // is stored for user 2.
        DataProviderFactory.setToken("");
        ShadowToast.reset();
        submitBuilding(a);
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertNull(agentOf(2));

        login("13900000000");
        submitBuilding(a);
        waitFor(a::isFinishing);
        JSONObject agent = agentOf(2);
        // The stored sides end in up3 and up4, not the up1 and up2 a first submit gets in the test
        // above, so they come from this second submit.
        assertTrue(agent.getString("card").endsWith("/files/up3-front.png"));
        assertTrue(agent.getString("othercard").endsWith("/files/up4-back.png"));
    }

    @Test
    public void aChangeOfTypeClearsThePickedPhotosFromView() throws Exception {
        AuthenticationMainActivity a = open("13900000000");
        // The card page's back photo is filled here and then the type is changed twice.
        tap(a.typeFragment, R.id.tv_authentication_personal);
        pick(a, R.id.img_card2_personal, "back.png");
        ImageView back = a.cardFragment.imgCard2Personal;
        assertNotNull(back.getDrawable());

        toolBack(a);
        tap(a.typeFragment, R.id.tv_authentication_company);
        toolBack(a);
        tap(a.typeFragment, R.id.tv_authentication_personal);
        assertEquals("个人认证", title(a));
        // Returning to personal leaves the same ImageView empty, and submit again asks for the
        // card front first.
        assertNull(back.getDrawable());
        submitExpecting(a.cardFragment, "请上传法人/委托人身份证人像面");
    }
}
