/*
 * Keeps every live BaseActivity in one static list so finishAll can close the whole stack at once.
 * All three methods synchronize on the class.
 */
package com.example.administrator.housedemo.featuer.base;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Live activities, added in BaseActivity.onCreate and removed in onDestroy. Logout closes them all.
 */
public class ActivitiesController {
    private static final List<Activity> activities = new ArrayList<>();

    public static synchronized void addActivity(Activity activity) {
        activities.add(activity);
    }

    public static synchronized void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public static synchronized void finishAll() {
        // Loops over a copy, so changes to the list during the loop cannot break the iteration.
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        // Empties the list at once rather than waiting for each onDestroy; later removeActivity
        // calls then find nothing to remove.
        activities.clear();
    }
}
