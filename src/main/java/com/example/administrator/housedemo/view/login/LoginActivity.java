/*
 * A login screen that signs in with a phone number and a verification code. onCreate binds the
 * views, shows the terms dialog until its flag is set, restores the saved phone and prepares the
 * controller and a 60-second countdown. Each button checks the input and then passes it to
 * LoginController. The ILogin callbacks finish the flow: setVerification starts the countdown, and
 * getLogin stores the session, starts the NetEase IM login and opens the main screen. While the
 * countdown runs, the code button is locked and shows the seconds left.
 */
package com.example.administrator.housedemo.view.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.administrator.housedemo.MainActivity;
import com.example.administrator.housedemo.R;
import com.example.administrator.housedemo.featuer.base.BaseActivity;
import com.example.administrator.housedemo.featuer.custom.DataProviderFactory;
import com.example.administrator.housedemo.featuer.custom.MyUtils;
import com.example.administrator.housedemo.featuer.dialog.YSTKDialog;
import com.example.administrator.housedemo.featuer.mbo.response.LoginResponse;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.orhanobut.logger.Logger;

import java.util.HashMap;
import java.util.Map;

public class LoginActivity extends BaseActivity implements ILogin {

    /**
     * These view fields are set by LoginActivity_ViewBinding when ButterKnife.bind runs.
     */
    TextView tv_check_verification;
    EditText edit_phone, edit_verification;
    LoginController mController;
    MyCountDownTimer myCountDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        // loginClick checks the same flag, so login stays blocked until it is set.
        if (!DataProviderFactory.getYSTK()) {
            new YSTKDialog(this).show();
        }
        edit_phone.setText(DataProviderFactory.getPhone());
        mController = new LoginController(this);
        // Counts down 60 000 ms and calls onTick every 1 000 ms.
        myCountDownTimer = new MyCountDownTimer(60 * 1000, 1000);
    }


    /**
     * The checks run in order: terms flag, then non-empty phone, then non-empty code. Only then
     * are the trimmed values sent under the keys mobilePhone and code. The phone format is not
     * checked here.
     */
    public void loginClick() {
        if (!DataProviderFactory.getYSTK()) {
            new YSTKDialog(this).show();
        } else {
            if (TextUtils.isEmpty(edit_phone.getText().toString().trim())) {
                MyUtils.showErrToast(this, "请输入手机号码");
            } else if (TextUtils.isEmpty(edit_verification.getText().toString().trim())) {
                MyUtils.showErrToast(this, "请输入验证码");
            } else {
                Map<String, Object> map = new HashMap<>();
                map.put("mobilePhone", edit_phone.getText().toString().trim());
                map.put("code", edit_verification.getText().toString().trim());
                mController.getLogin(map);
            }
        }
    }


    /**
     * The phone must be non-empty and pass MyUtils.isPhone before a code is requested. The
     * countdown starts later, in setVerification, not here.
     */
    public void tv_check_verificationClick() {
        String phone = edit_phone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            MyUtils.showErrToast(this, "请输入手机号码");
        } else if (!MyUtils.isPhone(phone)) {
            MyUtils.showErrToast(this, "请输入正确的手机号码");
        } else {
            mController.getVerification(phone);
        }
    }


    public void goMain() {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
    }

    /**
     * An empty msg counts as success and starts the countdown. Any other msg is shown as an error,
     * and the button stays usable.
     */
    @Override
    public void setVerification(String msg, String code) {
        if (TextUtils.isEmpty(msg)) {
            myCountDownTimer.start();
        } else {
            MyUtils.showErrToast(this, msg);
        }
    }

    @Override
    public void getLogin(LoginResponse response) {
        // Stops the countdown before leaving and frees the button: this screen stays behind the
        // main one, and a code can be asked for again on coming back.
        clearTimer();
        // The session values are saved through DataProviderFactory before the IM login is started.
        DataProviderFactory.setPhone(response.getMobilePhone());
        DataProviderFactory.setToken(response.getToken());
        DataProviderFactory.setUserId(response.getUserId());
        DataProviderFactory.setRemark(response.getRemark());
        // The numeric userId is turned into text by joining it with "", so 42 becomes "42". The IM
        // login is asynchronous, so goMain runs without waiting for its result.
        loginIM(response.getUserId() + "", response.getImtoken());
        goMain();
    }

    /**
     * The account and token are saved and set on NimUIKit only in onSuccess. Failures and
     * exceptions are only logged, and the main screen still opens.
     */
    private void loginIM(final String account, final String token) {
        Logger.d("登录：" + account);
        LoginInfo info = new LoginInfo(account, token);
        RequestCallback<LoginInfo> callback =
                new RequestCallback<LoginInfo>() {
                    @Override
                    public void onSuccess(LoginInfo param) {
                        Logger.d("网易云登录成功");
                        NimUIKit.setAccount(account);
                        DataProviderFactory.setImId(account);
                        DataProviderFactory.setImToken(token);
                    }

                    @Override
                    public void onFailed(int code) {
                        Logger.d("网易云code：" + code);
                    }

                    @Override
                    public void onException(Throwable exception) {
                        System.out.println("--------------------------------");
                        System.out.println(exception);
                    }
                };
        NIMClient.getService(AuthService.class).login(info).setCallback(callback);
    }

    @Override
    protected void onDestroy() {
        // The countdown holds this screen's views, so it stops when the screen goes.
        myCountDownTimer.cancel();
        super.onDestroy();
    }

    /**
     * cancel alone does not call onFinish, so it is called here directly to restore the button
     * label and clickability.
     */
    private void clearTimer() {
        if (null != myCountDownTimer) {
            myCountDownTimer.cancel();
            myCountDownTimer.onFinish();
        }
    }

    private class MyCountDownTimer extends CountDownTimer {
        /**
         * @param millisInFuture    表示以‘’毫秒’‘为单位倒计时的时长
         * @param countDownInterval 表示 间隔 多少毫秒 调用一次 onTick() 方法
         */
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Each tick locks the button. The label shows whole seconds, so 42 500 ms left shows
            // 42秒 because integer division drops the fraction.
            tv_check_verification.setClickable(false);
            tv_check_verification.setText(millisUntilFinished / 1000 + "秒");
        }

        @Override
        public void onFinish() {
            // Also runs when clearTimer calls it after login.
            tv_check_verification.setText("重新获取");
            tv_check_verification.setClickable(true);
        }
    }

}
