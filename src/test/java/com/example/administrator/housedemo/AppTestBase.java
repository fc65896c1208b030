package com.example.administrator.housedemo;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.administrator.housedemo.featuer.custom.DataProviderFactory;
import com.example.administrator.housedemo.featuer.custom.MyUtils;
import com.example.administrator.housedemo.featuer.info.WxUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import io.realm.Realm;
import mboserver.MboServer;

import static org.junit.Assert.fail;

/**
 * Starts the MBO server replacement once in this JVM on a free port (or uses the one named by the
 * system property mbo.server), points the app's setting at it and gives each test the seed data
 * and none of the app's static state that outlives a test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    private static MboServer server;
    protected static String baseUrl;

    @Before
    public void startServer() throws Exception {
        if (baseUrl == null) {
            baseUrl = System.getProperty("mbo.server");
            if (baseUrl == null) {
                server = MboServer.start(0);
                baseUrl = "http://localhost:" + server.getPort() + "/";
            }
        }
        System.setProperty("mbo.baseUrl", baseUrl);
        if (server != null) {
            MboServer.reset();
        }
        forget(WxUtils.class, "iwxapi", null);
        forget(MyUtils.class, "lastClickTime", 0L);
        Realm.getDefaultInstance().executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.deleteAll();
            }
        });
    }

    /** Puts back a static field of the app that outlives a test. */
    private static void forget(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /** ButterKnife re-enables clicks from a task on the main looper; run it before the next test. */
    @After
    public void idleMainLooper() {
        ShadowLooper.idleMainLooper();
    }

    /** Signs in on the server as the seed user with this phone and stores what LoginActivity stores. */
    protected JSONObject login(String phone) throws Exception {
        post("sms/sendCodeSms", "{\"mobilePhone\":\"" + phone + "\"}");
        JSONObject data = post("appUser/quickLogin", "{\"mobilePhone\":\"" + phone + "\",\"code\":\""
                + MboServer.lastCode(phone) + "\"}").getJSONObject("data");
        DataProviderFactory.setPhone(phone);
        DataProviderFactory.setToken(data.getString("token"));
        DataProviderFactory.setUserId(data.getIntValue("userId"));
        DataProviderFactory.setRemark(data.getString("remark"));
        DataProviderFactory.setImToken(data.getString("imtoken"));
        return data;
    }

    protected static JSONObject post(String path, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(baseUrl + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        c.setRequestProperty("X-haoyouzu-Token", DataProviderFactory.getToken());
        try (OutputStream out = c.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8")) {
            return JSON.parseObject(s.useDelimiter("\\A").next());
        }
    }

    /** Taps a view and lets the main looper run what the tap posted. */
    protected static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    protected static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    /** Drags from the middle of the view by dy pixels and lets go, as a finger does. */
    protected static void drag(View v, float dy) {
        long t = SystemClock.uptimeMillis();
        float x = v.getWidth() / 2f, y = v.getHeight() / 2f;
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y + dy * i / 10, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, y + dy, 0));
    }

    /** Scrolls the refresh layout's list to its end and pulls it up; waits until the footer has closed. */
    protected static void pullUp(View refresh) throws Exception {
        final RecyclerView list = (RecyclerView) ((ViewGroup) refresh).getChildAt(0);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        drag(refresh, -800);
        waitFor(() -> list.getTranslationY() == 0);
    }

    /** A test step that may throw. */
    protected interface Step {
        void run() throws Exception;
    }

    /**
     * Runs the step with the server replacement as the JVM's HTTP proxy, so that the posters'
     * fixed picture from an outside host comes from it.
     */
    protected static void throughServerProxy(Step step) throws Exception {
        System.setProperty("http.proxyHost", "localhost");
        System.setProperty("http.proxyPort", baseUrl.replaceAll(".*:(\\d+)/$", "$1"));
        try {
            step.run();
        } finally {
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
        }
    }

    /** As the admin, adds a building in 科技园 without metro stations, and one house in it. */
    protected void addHouseWithoutMetroStations() throws Exception {
        login("13800000000");
        String building = post("officeBuilding/insertOfficeBuildingInfo",
                "{\"officeBuildingName\":\"新建大厦\",\"businessArea\":1}").getString("data");
        post("houses/insertHousesInfo", "{\"buildingId\":" + building + ",\"housesTitle\":\"新房源\"}");
    }

    /** Writes a small PNG of one colour, as a picture a user picks. */
    protected static File png(File file, int color) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Runs the main looper until the condition holds (network answers arrive on other threads). */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("condition not met in time");
            }
            Thread.sleep(20);
        }
    }

    /** The texts shown in the activity's window and in a dialog over it. */
    protected static List<String> texts(Activity activity, Dialog dialog) {
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        if (dialog != null && dialog.isShowing()) {
            collect(dialog.getWindow().getDecorView(), out);
        }
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
