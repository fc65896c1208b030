/*
 * Requests groups of Android runtime permissions through RxPermissions and turns the result into
 * one callback. The RxPermissions request emits a single Boolean that is true only when every
 * listed permission is granted. On true, checkAgree is called; on false, an error toast names the
 * missing permissions.
 */
package com.example.administrator.housedemo.featuer.info;

import android.Manifest;
import android.content.Context;

import com.example.administrator.housedemo.featuer.base.BaseActivity;
import com.example.administrator.housedemo.featuer.custom.MyUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class RxPermissionsUtils {
    private Context context;
   public   CallBackPermission callBackPermission;
    private RxPermissions rxPermissions;


    public RxPermissionsUtils(Context c,CallBackPermission call){
        this.context=c;
        this.callBackPermission=call;
        // RxPermissions is built from the activity, so it is created only when the context is a
        // BaseActivity; otherwise the field stays null.
        if(context instanceof BaseActivity){
            rxPermissions=new RxPermissions((BaseActivity)context);
        }
    }
   public interface CallBackPermission{
        void checkAgree();
    }
    /**
     * Asks for storage read and write plus camera in one request.
     */
    public void permissionPicture() {
        //拍照需要读写权限和相机权限

        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean value) {
                        // A single denied permission among the three gives false, which shows the
                        // toast and skips the callback.
                        if (value) {
                          callBackPermission.checkAgree();
                        } else {
                            MyUtils.showErrToast(context,"请开启存储和拍照权限");

                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });


    }

    /**
     * Same flow as permissionPicture, but for storage read and write only.
     */
    public void permissionSave(){
        //保存文件，需要读写权限
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE )
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean value) {
                        if (value) {
                            callBackPermission.checkAgree();

                        } else {
                            MyUtils.showErrToast(context,"请开启存储权限");

                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }
}
