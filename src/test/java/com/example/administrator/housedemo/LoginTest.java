/*
 * Starts `LoginActivity` with Robolectric against the server set up by the base class, then drives
 * it by setting texts and clicking views. Tests that are not about the privacy dialog first store
 * the agreement flag, so that no dialog covers the form at start. Network answers arrive on other
 * threads, so they are awaited with `waitFor`. The countdown is advanced by idling the main looper
 * for a length of time. Results are read back from `DataProviderFactory`, the server's `lastCode`
 * and the started-activity intents.
 */
package com.example.administrator.housedemo;

import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.CharacterStyle;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.example.administrator.housedemo.featuer.custom.DataProviderFactory;
import com.example.administrator.housedemo.featuer.dialog.YSTKDialog;
import com.example.administrator.housedemo.view.login.LoginActivity;
import com.example.administrator.housedemo.view.set_up.YSXYActivity;
import com.netease.nim.uikit.api.NimUIKit;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import mboserver.MboServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * The login screen: the privacy dialog, the SMS code and logging in.
 */
public class LoginTest extends AppTestBase {

    /**
     * The test below expects the server's account for this phone to have user id 2 and remark "1".
     */
    private static final String PHONE = "13900000000";

    /**
     * `setup` takes the activity to resumed, so a dialog shown during creation is already up when
     * this returns.
     */
    private static LoginActivity start() {
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    private static void type(LoginActivity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /**
     * The code button's label carries the countdown state: the seconds left while counting, and
     * the reset label once it ends.
     */
    private static String codeButton(LoginActivity activity) {
        return ((TextView) activity.findViewById(R.id.tv_check_verification)).getText().toString();
    }

    @Test
    public void privacyDialogShowsUntilAgreedAndLinksOpenBothTexts() {
        LoginActivity activity = start();
        YSTKDialog dialog = (YSTKDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        // Each link and its underline cover exactly one title and open that text.
        List<String> titles = Arrays.asList("《服务协议》", "《隐私政策》");
        TextView comment = dialog.findViewById(R.id.tv_comment);
        Spanned text = (Spanned) comment.getText();
        // `CharacterStyle` matches both the clickable spans and their styling spans, so every
        // styled range must cover a whole title.
        for (CharacterStyle span : text.getSpans(0, text.length(), CharacterStyle.class)) {
            String covered = text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString();
            assertTrue(covered, titles.contains(covered));
            if (span instanceof ClickableSpan) {
                ((ClickableSpan) span).onClick(comment);
                // `getNextStartedActivity` consumes the intent, so the next link is checked
                // against its own intent.
                Intent intent = shadowOf(activity).getNextStartedActivity();
                // The first title must open with type 1 and the second with type 2.
                assertEquals(titles.indexOf(covered) + 1, intent.getIntExtra("type", 0));
                YSXYActivity page = Robolectric.buildActivity(YSXYActivity.class, intent).setup().get();
                // `substring(1, 5)` drops the opening mark of a six-character title such as
                // "《服务协议》" and keeps the four characters before the closing mark.
                assertEquals(covered.substring(1, 5), ((TextView) page.findViewById(R.id.toolbar_title)).getText());
            }
        }

        // Not agreed yet: logging in shows the dialog again instead of the request's loading dialog.
        dialog.dismiss();
        type(activity, R.id.edit_phone, PHONE);
        type(activity, R.id.edit_identifying, "123456");
        click(activity, R.id.tv_login);
        // A different dialog object shows that the login click built a new privacy dialog rather
        // than re-showing the dismissed one.
        Dialog again = ShadowDialog.getLatestDialog();
        assertNotSame(dialog, again);
        assertTrue(again instanceof YSTKDialog && again.isShowing());

        // Agreeing stores it and closes the dialog; the next start shows none.
        again.findViewById(R.id.tv_click1).performClick();
        assertTrue(DataProviderFactory.getYSTK());
        assertFalse(again.isShowing());
        // An unchanged count of shown dialogs after a fresh start proves that the stored agreement
        // suppresses the dialog.
        int shown = ShadowDialog.getShownDialogs().size();
        start();
        assertEquals(shown, ShadowDialog.getShownDialogs().size());

        // Refusing stores it and ends the process.
        Dialog third = new YSTKDialog(activity);
        third.show();
        SecurityManager before = System.getSecurityManager();
        // `checkPermission` allows everything, including restoring the old manager below. Only
        // `checkExit` refuses, which turns `System.exit(status)` into an exception carrying the
        // status.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            third.findViewById(R.id.tv_click2).performClick();
            fail("no exit");
        } catch (SecurityException e) {
            assertEquals("exit 0", e.getMessage());
        } finally {
            System.setSecurityManager(before);
            // Runs what the click posted to the main looper before the flag is read.
            ShadowLooper.idleMainLooper();
        }
        // The refusal is stored even though the exit call threw, so the store happens before the
        // exit.
        assertFalse(DataProviderFactory.getYSTK());
    }

    @Test
    public void smsCodeRefusesBadPhonesThenCountsDown() throws Exception {
        DataProviderFactory.setYSTK(true);
        LoginActivity activity = start();
        // An empty phone and a ten-digit number starting with 12 are both refused with a toast,
        // and no code reaches the server.
        type(activity, R.id.edit_phone, "");
        click(activity, R.id.tv_check_verification);
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());
        type(activity, R.id.edit_phone, "1290000000");
        click(activity, R.id.tv_check_verification);
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        assertEquals(null, MboServer.lastCode("1290000000"));

        type(activity, R.id.edit_phone, PHONE);
        click(activity, R.id.tv_check_verification);
        // The label turns to the 60-second start only after the server's answer comes back on
        // another thread.
        waitFor(() -> "60秒".equals(codeButton(activity)));
        assertTrue(MboServer.lastCode(PHONE).matches("\\d{6}"));
        // Thirty seconds of looper time moves the countdown from 60 to 30; the button stays
        // unclickable meanwhile.
        ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS);
        assertEquals("30秒", codeButton(activity));
        assertFalse(activity.findViewById(R.id.tv_check_verification).isClickable());
        // The remaining 30 seconds end the countdown, so the label resets and the button takes
        // clicks again.
        ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS);
        assertEquals("重新获取", codeButton(activity));
        assertTrue(activity.findViewById(R.id.tv_check_verification).isClickable());
    }

    @Test
    public void loginStoresTheUserSignsInToImAndOpensMain() throws Exception {
        DataProviderFactory.setYSTK(true);
        // Clearing the IM account makes the final wait prove that this login set it.
        NimUIKit.setAccount(null);
        LoginActivity activity = start();
        type(activity, R.id.edit_phone, PHONE);
        click(activity, R.id.tv_check_verification);
        waitFor(() -> MboServer.lastCode(PHONE) != null && "60秒".equals(codeButton(activity)));
        String code = MboServer.lastCode(PHONE);

        // Picks a code that surely differs from the real one: 111111 if the server chose 000000,
        // otherwise 000000.
        type(activity, R.id.edit_identifying, code.equals("000000") ? "111111" : "000000");
        click(activity, R.id.tv_login);
        waitFor(() -> "验证码错误或已失效".equals(ShadowToast.getTextOfLatestToast()));
        // A failed login stores no token, so the store still holds its empty default.
        assertEquals("", DataProviderFactory.getToken());

        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        type(activity, R.id.edit_identifying, code);
        click(activity, R.id.tv_login);
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(PHONE, DataProviderFactory.getPhone());
        assertEquals(2, DataProviderFactory.getUserId());
        assertEquals("1", DataProviderFactory.getRemark());
        // `post` sends the stored token, so the server returning this phone shows the stored token
        // belongs to the new user.
        assertEquals(PHONE, post("userInfo/userInfo", "{}").getJSONObject("data")
                .getJSONObject("userInfo").getString("mobilePhone"));
        // The IM account is the user id 2 as a string.
        waitFor(() -> "2".equals(NimUIKit.getAccount()));

        // The login screen stays behind the main one: coming back, a code can be asked for again.
        assertEquals("重新获取", codeButton(activity));
        click(activity, R.id.tv_check_verification);
        waitFor(() -> "60秒".equals(codeButton(activity)));
    }
}
