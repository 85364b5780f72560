// Stand-in for AndPermission 1.x (com.yanzhenjie.permission), which no registry serves: checks runtime permissions and starts permission requests.
package com.yanzhenjie.permission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import java.util.List;

public final class AndPermission {
    private AndPermission() {
    }

    /** True when every one of the permissions is granted to the context's app. */
    public static boolean hasPermission(Context context, List<String> permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** Starts building a permission request made from the activity. */
    public static Request with(Activity activity) {
        return new Request(activity);
    }
}
