// Part of the RxPermissions replacement: the headless support Fragment that calls
// requestPermissions and turns onRequestPermissionsResult into the Boolean of the waiting request.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.SparseArray;

import io.reactivex.Observable;
import io.reactivex.subjects.AsyncSubject;

public class RxPermissionsFragment extends Fragment {

    private final SparseArray<AsyncSubject<Boolean>> waiting = new SparseArray<>();
    private int nextRequestCode = 1;

    public RxPermissionsFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
    }

    Observable<Boolean> request(String[] permissions) {
        int requestCode = nextRequestCode++;
        AsyncSubject<Boolean> subject = AsyncSubject.create();
        waiting.put(requestCode, subject);
        requestPermissions(permissions, requestCode);
        return subject;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        AsyncSubject<Boolean> subject = waiting.get(requestCode);
        if (subject == null) {
            return;
        }
        waiting.remove(requestCode);
        // An empty result means the request was interrupted, which counts as not granted.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        subject.onNext(granted);
        subject.onComplete();
    }
}
