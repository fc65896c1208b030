/*
 * Robolectric tests that drive the main activity's home and "my" tabs for a user account and an
 * admin account, log out through two different screens, and time the upload service's repeating
 * job. Each test logs in through the base class and then builds its activities itself: next
 * follows the intent an activity has just started, and myPage brings up the "my" tab and waits for
 * the account name. The service tests count the job's runs in the captured log through runs.
 */
package com.example.administrator.housedemo;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.administrator.housedemo.featuer.custom.DataProviderFactory;
import com.example.administrator.housedemo.featuer.server.UploadService;
import com.example.administrator.housedemo.view.login.LoginActivity;
import com.example.administrator.housedemo.view.my.information.InformationActivity;
import com.example.administrator.housedemo.view.set_up.SetUpActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The main screen with its tabs and the "my" page, logging out, and the upload service.
 */
public class MainScreenTest extends AppTestBase {

    /**
     * Builds the target from the very intent that was started, so its extras reach the new
     * activity.
     */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * The home fragment must be visible before the tab click and hidden after it; the name fills
     * in asynchronously, which is why waitFor polls instead of asserting once.
     */
    private static MainActivity myPage(String phone) throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(main.homePageFragment.isVisible());
        click(main, R.id.tv_tab_my);
        assertTrue(main.myFragment.isVisible() && main.homePageFragment.isHidden());
        waitFor(() -> phone.equals(((TextView) main.findViewById(R.id.tv_name)).getText().toString()));
        return main;
    }

    @Test
    public void tabsShowHomeAndMyPageWithTheServersUserByRemark() throws Exception {
        login("13900000000");
        // Only the server's answer can fill in the name now.
        DataProviderFactory.setPhone("");
        MainActivity main = myPage("13900000000");
        // Building the main activity queues a start of UploadService; a non-null resolveService
        // shows that the manifest declares a service for that intent.
        Intent service = shadowOf(main).getNextStartedService();
        assertEquals(UploadService.class.getName(), service.getComponent().getClassName());
        assertNotNull(main.getPackageManager().resolveService(service, 0));
        assertTrue(main.findViewById(R.id.layout_user).isShown());
        assertFalse(main.findViewById(R.id.layout_admin).isShown());
        ImageView head = main.findViewById(R.id.img_head);
        // The head picture loads in the background, so the test waits until a bitmap is set.
        waitFor(() -> head.getDrawable() instanceof BitmapDrawable);
        click(main, R.id.tv_tab_home);
        assertTrue(main.homePageFragment.isVisible() && main.myFragment.isHidden());

        // A second login switches to the admin account; the phone is cleared again so this name,
        // too, must come from the server.
        login("13800000000");
        DataProviderFactory.setPhone("");
        MainActivity admin = myPage("13800000000");
        assertTrue(admin.findViewById(R.id.layout_admin).isShown());
        assertFalse(admin.findViewById(R.id.layout_user).isShown());
    }

    @Test
    public void logOutFromInformationAndFromSettings() throws Exception {
        // Each pass logs in afresh because the previous pass's logout emptied the token.
        for (int entry : new int[]{R.id.tv_information, R.id.tv_user3}) {
            login("13900000000");
            MainActivity main = myPage("13900000000");
            click(main, entry);
            // The entry id picks both the screen expected to open and its logout control: R.id.out
            // on the information screen, tv_log_off in settings.
            Class<? extends Activity> type = entry == R.id.tv_information ? InformationActivity.class : SetUpActivity.class;
            Activity page = next(main, type);
            click(page, entry == R.id.tv_information ? R.id.out : R.id.tv_log_off);
            assertEquals("", DataProviderFactory.getToken());
            assertTrue(main.isFinishing() && page.isFinishing());
            LoginActivity login = next(page, LoginActivity.class);
            assertEquals("13900000000", ((TextView) login.findViewById(R.id.edit_phone)).getText().toString());
        }
    }

    @Test
    public void uploadServiceRunsItsJobOnItsInterval() throws Exception {
        Robolectric.buildService(UploadService.class).create().startCommand(0, 1);
        // At 119 seconds the job must not have run yet; the 200 ms sleep gives any background
        // thread time to log before runs is checked.
        ShadowLooper.idleMainLooper(119, TimeUnit.SECONDS);
        Thread.sleep(200);
        assertEquals(0, runs());
        // This second makes 120, so a run is now expected.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        waitFor(() -> runs() > 0);
        // Clearing the log resets runs to zero, so the next wait proves a second run another 120
        // seconds later.
        ShadowLog.clear();
        ShadowLooper.idleMainLooper(120, TimeUnit.SECONDS);
        waitFor(() -> runs() > 0);
    }

    @Test
    public void uploadServiceStopsItsJobWhenDestroyed() throws Exception {
        // Destroying the service right after starting it must stop the job, so even 240 seconds,
        // two intervals, log no run.
        Robolectric.buildService(UploadService.class).create().startCommand(0, 1).destroy();
        ShadowLooper.idleMainLooper(240, TimeUnit.SECONDS);
        Thread.sleep(200);
        assertEquals(0, runs());
    }

    /**
     * Counts the log entries carrying the upload job's start message.
     */
    private static long runs() {
        return ShadowLog.getLogs().stream().filter(l -> l.msg.contains("开始执行上传")).count();
    }
}
