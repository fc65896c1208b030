/*
 * Shows a consent notice whose last two phrases are links and records the user's answer. onCreate
 * inflates and binds the layout, builds the notice with a click span and a colour span on each
 * link phrase, and installs it in commentTv. The bound buttons call agreedClick or onClick. Each
 * link opens YSXYActivity, with type 1 for the first phrase and 2 for the second.
 */
package com.example.administrator.housedemo.featuer.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.administrator.housedemo.R;
import com.example.administrator.housedemo.featuer.custom.DataProviderFactory;
import com.example.administrator.housedemo.view.set_up.YSXYActivity;

/**
 * Consent dialog. Agreeing stores true, tells the callback if one was given and closes it; refusing
 * stores false and ends the process.
 */
public class YSTKDialog extends Dialog {
    /**
     * Used to start YSXYActivity from the link spans.
     */
    Context context;

    /**
     * Filled by the binding during onCreate; commentTv receives the styled notice.
     */
    TextView click1Tv;
    TextView commentTv;

    ConfirmCallBack callBack;

    /**
     * A null callBack leaves the field null, the same as the one-argument constructor, and
     * agreedClick then skips the callback.
     */
    public YSTKDialog(Context context, ConfirmCallBack callBack) {
        super(context, R.style.finger_dialog_style);
        this.context = context;
        if (callBack!=null){
            this.callBack = callBack;
        }
    }

    public YSTKDialog(Context context) {
        super(context, R.style.finger_dialog_style);
        this.context = context;
    }

    public void agreedClick() {
        DataProviderFactory.setYSTK(true);
        if (callBack!=null){
            callBack.isOk();
        }
        dismiss();
    }

    public void onClick() {
        // 不同意
        DataProviderFactory.setYSTK(false);
        System.exit(0);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_ystk);
        // Binding must come after setContentView, because commentTv is looked up in that layout
        // and used below.
        ButterKnife.bind(this);

        String comment = "本服务需要联网、收集你的设备信息，调用存储、电话、摄像等权限，你可以在“设置”中查看、更改管理你的授权。" +
                "点击“同意”,即表示你同意上述内容以及《服务协议》和《隐私政策》";

        SpannableStringBuilder spann = new SpannableStringBuilder();
        spann.append(comment);
        /**
         * 《服务协议》 点击事件和下划线
         */
        ClickableSpan fwxy = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                // Opens the agreement screen with type 1; the second span passes 2.
                Intent fIntent = new Intent(context, YSXYActivity.class);
                fIntent.putExtra("type",1);
                context.startActivity(fIntent);
            }
        };
        /**
         * 《隐私政策》 点击事件和下划线
         */
        ClickableSpan ysxy = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Intent fIntent = new Intent(context, YSXYActivity.class);
                fIntent.putExtra("type",2);
                context.startActivity(fIntent);
            }
        };
        /**
         * 下划线
         */
        UnderlineSpan colorSpan1 = new UnderlineSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                // Only recolours the paint to md_blue; the override does not call the parent
                // method.
                ds.setColor(getContext().getResources().getColor(R.color.md_blue));
            }
        };
        /**
         * 下划线2
         */
        UnderlineSpan colorSpan2 = new UnderlineSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(getContext().getResources().getColor(R.color.md_blue));
            }
        };
        // The offsets count back from the end of the text, so they hold only while comment ends
        // with the two titles. Each range spans 6 characters: length-13 to length-7, and length-6
        // to length. Editing the sentence shifts both links.
        spann.setSpan(fwxy, spann.length() - 13, spann.length() - 7, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spann.setSpan(ysxy,spann.length()-6, spann.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spann.setSpan(colorSpan1, spann.length() - 13, spann.length() - 7, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spann.setSpan(colorSpan2, spann.length() - 6, spann.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        commentTv.setText(spann);
        // Without LinkMovementMethod the text view would not pass touches to the ClickableSpans,
        // so the links would not respond.
        commentTv.setMovementMethod(LinkMovementMethod.getInstance());
    }


    /**
     * Called by agreedClick after consent is stored and before the dialog closes.
     */
    public interface ConfirmCallBack {
        void isOk();
    }


}
