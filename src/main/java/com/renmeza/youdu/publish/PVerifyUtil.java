/*
 * Requests one location runtime permission through a fragment or an activity and passes the
 * system's answer to a GrantListener. apply maps a request code to its permission, stores the
 * listener and, on API 23 and up, starts the request. The host must forward its permission result
 * to singleApplyResult with the same code, so the stored listener gets onAgree, onDeny or
 * onDenyNotAskAgain. onceTimeApplyResult handles a batch result and shows a blocking dialog for
 * each permission that was denied and will not be asked again.
 */
package com.renmeza.youdu.publish;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.renmeza.youdu.R;

public class PVerifyUtil {

    private Context context;
    private Fragment fragment;
    private String GROUP_NAME = "";
    private GrantListener grantListener = null;

    public PVerifyUtil(Context context, Fragment fragment) {
        this.context = context;
        this.fragment = fragment;
    }


    /**
     * These request codes are the keys getPermission maps to permission strings, and the system
     * hands the same code back with the result.
     */
    public static final int ACCESS_FINE_LOCATION = 4103;
    public static final int ACCESS_COARSE_LOCATION = 4104;


    public void apply(int permissionCode, GrantListener grantListener) {
        // The listener is replaced before the code is checked, so an unknown code still overwrites
        // any earlier listener.
        this.grantListener = grantListener;
        String permission = getPermission(permissionCode);
        // An unmapped code gives an empty string, so nothing is requested and no callback follows.
        if (TextUtils.isEmpty(permission)) return;
        // Below API 23 nothing is requested and the listener is never called.
        if (Build.VERSION.SDK_INT >= 23) {
            // A fragment, when given, takes priority and receives the result; otherwise context
            // must be an Activity or the cast throws.
            if (fragment != null) {
                fragment.requestPermissions(new String[]{permission}, permissionCode);
            } else {
                ((Activity) context).requestPermissions(new String[]{permission}, permissionCode);
            }
        }
    }

    private String getPermission(int requestCode) {
        String permission = "";
        switch (requestCode) {

            case ACCESS_FINE_LOCATION:
                GROUP_NAME = "位置";
                permission = Manifest.permission.ACCESS_FINE_LOCATION;
                break;
            case ACCESS_COARSE_LOCATION:
                GROUP_NAME = "位置";
                permission = Manifest.permission.ACCESS_COARSE_LOCATION;
                break;
        }
        return permission;
    }

    /**
     * Only the first entry is checked; an empty array, as from a cancelled request, counts as
     * denied.
     */
    private boolean isGranted(int[] grantResults) {
        return grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
    }

    public void singleApplyResult(int requestCode, int[] grantResults) {
        if (isGranted(grantResults)) {
            if (grantListener != null) grantListener.onAgree();
        } else {
            // After a denial, a true rationale flag means the user can still be asked again; false
            // is treated as "don't ask again". apply must have set a listener before a denial
            // arrives here.
            if (ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, getPermission(requestCode))) {
                grantListener.onDeny();
            } else {
                grantListener.onDenyNotAskAgain();
            }
        }
    }


    public void onceTimeApplyResult(String[] permissions, int[] grantResults) {
        for (int i = 0; i < permissions.length; i++) {
            String permission = permissions[i];
            boolean isGranted = grantResults.length > 0 && grantResults[i] == PackageManager.PERMISSION_GRANTED;
            // Granted or still re-askable permissions are skipped; each one the system will no
            // longer prompt for gets its own dialog, so several can stack.
            if (!isGranted && !ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, permission)) {
                new AlertDialog.Builder(context)
                        .setTitle("应用详情页跳转")
                        .setIcon(R.drawable.app_logo)
                        .setMessage("请手动开启相应的 <" + getPermissionGroupName(permission) + "> 权限，否则无法使用相关功能")
                        .setCancelable(false)
                        .setPositiveButton("我知道了", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).create()
                        .show();
            }
        }
    }


    /**
     * Gives the display group name used in the dialog text; any permission not listed gives an
     * empty string.
     */
    private String getPermissionGroupName(String permission) {

        String GROUP_NAME = "";
        switch (permission) {
            case Manifest.permission.ACCESS_FINE_LOCATION:
            case Manifest.permission.ACCESS_COARSE_LOCATION:
                GROUP_NAME = "位置";
                break;
        }
        return GROUP_NAME;

    }


}
