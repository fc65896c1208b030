/*
 * Collects identity card photos, and for companies a business licence photo, plus consent to the
 * agreements, inside a flow hosted by AuthenticationMainActivity. The host's type picks the layout
 * and title: 1 is personal and any other value is company. Tapping a photo slot records the slot
 * in tackPhotoType and calls MyUtils.requestPermissionsPhoto. The chosen path returns through
 * onActivityResult, where cardType stores it in card, otherCard or companyPic and shows it in the
 * matching view. submit checks these paths and the agreement toggle in a fixed order, then either
 * calls the host's changIndex(2) or shows the first error.
 */
package com.example.administrator.housedemo.view.my.authentication;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.administrator.housedemo.R;
import com.example.administrator.housedemo.featuer.base.BaseFragment;
import com.example.administrator.housedemo.featuer.custom.MyUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.orhanobut.logger.Logger;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.List;

public class AuthenticationCardFragment extends BaseFragment {

    @BindView(R.id.layout_personal)
    LinearLayout layoutPersonal;
    @BindView(R.id.img_card1_personal)
    ImageView imgCard1Personal;
    @BindView(R.id.img_card2_personal)
    ImageView imgCard2Personal;
    @BindView(R.id.layout_company)
    LinearLayout layoutCompany;
    @BindView(R.id.img_card1_company)
    ImageView imgCard1Company;
    @BindView(R.id.img_card2_company)
    ImageView imgCard2Company;
    @BindView(R.id.img_company_pic_company)
    ImageView imgCompanyPicCompany;
    @BindView(R.id.tv_agreement)
    TextView tvAgreement;

    /**
     * Comes from casting getContext, so this fragment has to be hosted by
     * AuthenticationMainActivity or onCreateView fails at the cast.
     */
    AuthenticationMainActivity activity;

    /**
     * A null or empty path means that photo was not chosen; submit tests them with
     * TextUtils.isEmpty, which treats both the same way.
     */
    public String card, otherCard, companyPic;//上传的图片

    /**
     * Set just before a slot is tapped and read when the result arrives. clearData sets it to 0,
     * and a result that arrives then matches no case in cardType and is dropped.
     */
    int tackPhotoType;//1-第一张卡照 2-第二章卡照 3-公司营业执照
    RxPermissions rxPermissions;

    public AuthenticationCardFragment() {
    }

    public static AuthenticationCardFragment getInstance() {
        return new AuthenticationCardFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_authentication_card, container, false);
        ButterKnife.bind(this, view);
        // Must come before setTitle, which reads activity.type.
        activity = (AuthenticationMainActivity) getContext();
        rxPermissions = new RxPermissions(activity);
        setTitle();
        setAgreement();
        return view;
    }

    /**
     * Resets the slot, the three paths and every slot's placeholder background, so a reused
     * fragment starts with nothing picked.
     */
    public void clearData() {
        tackPhotoType = 0;
        card = "";
        otherCard = "";
        companyPic = "";
        imgCard1Personal.setBackground(getContext().getResources().getDrawable(R.drawable.icon_card1));
        imgCard2Personal.setBackground(getContext().getResources().getDrawable(R.drawable.icon_card2));
        imgCompanyPicCompany.setBackground(getContext().getResources().getDrawable(R.drawable.icon_company_pic));
        imgCard1Company.setBackground(getContext().getResources().getDrawable(R.drawable.icon_card1));
        imgCard2Company.setBackground(getContext().getResources().getDrawable(R.drawable.icon_card2));
        // Picked photos are drawn as the image over that background.
        for (ImageView img : new ImageView[]{imgCard1Personal, imgCard2Personal, imgCompanyPicCompany, imgCard1Company, imgCard2Company}) {
            img.setImageDrawable(null);
        }
    }

    /**
     * Only one of the two layouts is visible at a time. This is why onClick can handle the
     * personal and company card slots as the same case.
     */
    public void setTitle() {
        if (activity.type == 1) {
            activity.toolbarTitle.setText("个人认证");
            layoutCompany.setVisibility(View.GONE);
            layoutPersonal.setVisibility(View.VISIBLE);
        } else {
            activity.toolbarTitle.setText("企业认证");
            layoutCompany.setVisibility(View.VISIBLE);
            layoutPersonal.setVisibility(View.GONE);
        }
    }

    /**
     * When the host shows this fragment again, the title and layout are synced to the host's
     * current type. activity is fetched again if it is still null.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            if (activity != null) {
                setTitle();
            } else {
                activity = (AuthenticationMainActivity) getContext();
                setTitle();
            }
        }
    }

    public void setAgreement() {
        // The span offsets are fixed to this text, which is 33 characters long. 10 to 17 covers
        // 房探长服务协议, and length-9 to length-1, that is 24 to 32, covers 房探长行为规范 plus the first
        // trailing space. Any change to the wording means counting the offsets again.
        SpannableStringBuilder spann = new SpannableStringBuilder("我已认真阅读且同意此房探长服务协议保证会遵守此 房探长行为规范  ");
        // Opens AgreementActivity with 2, the value it reads as the service agreement. The second
        // span passes 3 for the conduct rules.
        ClickableSpan Agreement1 = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Intent fIntent = new Intent(activity, AgreementActivity.class);
                fIntent.putExtra("Agreement", 2);
                activity.startActivity(fIntent);
            }
        };
        ClickableSpan Agreement2 = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Intent fIntent = new Intent(activity, AgreementActivity.class);
                fIntent.putExtra("Agreement", 3);
                activity.startActivity(fIntent);
            }
        };
        // Overrides updateDrawState only to set the red_1 color on the linked range. The same span
        // range is used for both the click and the color.
        UnderlineSpan colorSpan1 = new UnderlineSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(getContext().getResources().getColor(R.color.red_1));
            }
        };
        UnderlineSpan colorSpan2 = new UnderlineSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(getContext().getResources().getColor(R.color.red_1));
            }
        };
        spann.setSpan(Agreement1, 10, 17, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spann.setSpan(Agreement2, spann.length() - 9, spann.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spann.setSpan(colorSpan1, 10, 17, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spann.setSpan(colorSpan2, spann.length() - 9, spann.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvAgreement.setText(spann);
        // LinkMovementMethod is what sends taps on the TextView to the ClickableSpans; without it
        // the two links do not respond.
        tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            Logger.d("拍照返回");
            // Only request code 501 is handled, and only the first picked item's path is used; an
            // empty or null list is ignored.
            if (requestCode == 501) {
                List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
                if (images != null) {
                    if (images.size() > 0) {
                        cardType(images.get(0).getPath());
                    }
                }
            }
        }
    }

    /**
     * Slot 1 on the personal layout loads through Glide, and every other slot decodes the file
     * with BitmapFactory. Slot 3 always targets the company licence view, since only the company
     * layout has it.
     */
    public void cardType(String path) {
        switch (tackPhotoType) {
            case 1:
                card = path;
                if (activity.type == 1) {
                    Glide.with(getContext())
                            .load(path)
                            .into(imgCard1Personal);
                } else {
                    imgCard1Company.setImageBitmap(BitmapFactory.decodeFile(card));
                }
                break;
            case 2:
                otherCard = path;
                if (activity.type == 1) {
                    imgCard2Personal.setImageBitmap(BitmapFactory.decodeFile(otherCard));
                } else {
                    imgCard2Company.setImageBitmap(BitmapFactory.decodeFile(otherCard));
                }
                break;
            case 3:
                companyPic = path;
                imgCompanyPicCompany.setImageBitmap(BitmapFactory.decodeFile(companyPic));
                break;
        }
    }

    /**
     * Each photo slot sets tackPhotoType before the picker request, so that cardType later knows
     * where the returned path belongs.
     */
    @OnClick({R.id.img_card1_personal, R.id.img_card2_personal, R.id.img_card1_company, R.id.img_card2_company, R.id.img_company_pic_company, R.id.tv_agreement, R.id.tv_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_card1_personal:
            case R.id.img_card1_company:
                tackPhotoType = 1;
                MyUtils.requestPermissionsPhoto(activity, 1, false);
                break;
            case R.id.img_card2_personal:
            case R.id.img_card2_company:
                tackPhotoType = 2;
                MyUtils.requestPermissionsPhoto(activity, 1, false);
                break;
            case R.id.img_company_pic_company:
                tackPhotoType = 3;
                MyUtils.requestPermissionsPhoto(activity, 1, false);
                break;
            case R.id.tv_agreement:
                // The selected state serves as the consent checkbox; submit reads it and nothing
                // else stores consent.
                if (tvAgreement.isSelected()) {
                    tvAgreement.setSelected(false);
                } else {
                    tvAgreement.setSelected(true);
                }
                break;
            case R.id.tv_submit:
                submit();
                break;
        }
    }

    /**
     * Checks run in order and only the first failure is shown. For example, type 2 with both card
     * photos but no companyPic shows the licence message, even if the agreement is not ticked.
     */
    public void submit() {
        String err = "";
        boolean flag = false;
        if (activity.type == 2 && TextUtils.isEmpty(companyPic)) {
            err = "请上传企业营业执照";
        } else if (TextUtils.isEmpty(card)) {
            err = "请上传法人/委托人身份证人像面";
        } else if (TextUtils.isEmpty(otherCard)) {
            err = "请上传法人/委托人身份证国徽面";
        } else if (!tvAgreement.isSelected()) {
            err = "请勾选协议";
        } else {
            flag = true;
        }
        if (flag) {
            // All checks have passed, so control goes back to the host through changIndex(2).
            activity.changIndex(2);
        } else {
            MyUtils.showErrToast(getContext(), err);
        }
    }

}
