// Stand-in for UpdateAppUtils 1.x, which no registry serves: compares the server's version code with the installed one and shows a plain update dialog; it downloads nothing ("更新" opens apkPath in a browser when given).
package util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.content.pm.PackageInfoCompat;

public class UpdateAppUtils {
    private static final String TAG = "UpdateAppUtils";

    private final Activity activity;
    /** Kept as given; the check is always by version code (the app passes 1002). */
    private int checkBy;
    private int serverVersionCode;
    private String serverVersionName;
    private String apkPath;
    /** Kept as given; nothing is downloaded (the app passes 1004, by browser). */
    private int downloadBy;
    private boolean force;

    private UpdateAppUtils(Activity activity) {
        this.activity = activity;
    }

    public static UpdateAppUtils from(Activity activity) {
        return new UpdateAppUtils(activity);
    }

    public UpdateAppUtils checkBy(int checkBy) {
        this.checkBy = checkBy;
        return this;
    }

    public UpdateAppUtils serverVersionCode(int serverVersionCode) {
        this.serverVersionCode = serverVersionCode;
        return this;
    }

    public UpdateAppUtils serverVersionName(String serverVersionName) {
        this.serverVersionName = serverVersionName;
        return this;
    }

    public UpdateAppUtils apkPath(String apkPath) {
        this.apkPath = apkPath;
        return this;
    }

    public UpdateAppUtils downloadBy(int downloadBy) {
        this.downloadBy = downloadBy;
        return this;
    }

    public UpdateAppUtils isForce(boolean force) {
        this.force = force;
        return this;
    }

    /** Shows the update dialog when the server's version code is higher than the installed one. */
    public void update() {
        long installed;
        try {
            PackageInfo info = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
            installed = PackageInfoCompat.getLongVersionCode(info);
        } catch (PackageManager.NameNotFoundException e) {
            Log.w(TAG, "installed version unknown", e);
            return;
        }
        if (serverVersionCode <= installed) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showDialog();
        } else {
            new Handler(Looper.getMainLooper()).post(this::showDialog);
        }
    }

    private void showDialog() {
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle("发现新版本")
                .setMessage(serverVersionName == null ? "" : serverVersionName)
                .setCancelable(!force)
                .setPositiveButton("更新", (dialog, which) -> {
                    dialog.dismiss();
                    openApkPath();
                });
        if (!force) {
            builder.setNegativeButton("取消", (dialog, which) -> dialog.dismiss());
        }
        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(!force);
        dialog.show();
    }

    private void openApkPath() {
        if (TextUtils.isEmpty(apkPath)) {
            return;
        }
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(apkPath)));
        } catch (ActivityNotFoundException e) {
            Log.w(TAG, "no app opens " + apkPath, e);
        }
    }
}
