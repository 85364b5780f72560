// Stand-in for AndPermission 1.x (com.yanzhenjie.permission), which no registry serves: a permission request. Android's answer is
// caught by a headless fragment added to the activity (the app's activities do not forward onRequestPermissionsResult), which
// passes it to the PermissionListener and removes itself.
package com.yanzhenjie.permission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class Request {
    private static final AtomicInteger TAGS = new AtomicInteger();
    /** Code of the request the headless fragment makes; the caller's code is only handed back to the listener. */
    private static final int FRAGMENT_REQUEST_CODE = 1;

    private final Activity activity;
    private int requestCode;
    private String[] permissions = new String[0];
    private PermissionListener listener;

    Request(Activity activity) {
        this.activity = activity;
    }

    public Request requestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public Request permission(String... permissions) {
        this.permissions = permissions == null ? new String[0] : permissions;
        return this;
    }

    /** Takes a PermissionListener; any other object receives nothing. */
    public Request callback(Object callback) {
        this.listener = callback instanceof PermissionListener ? (PermissionListener) callback : null;
        return this;
    }

    /**
     * Asks Android for the permissions. When all are already granted (or the platform has no runtime
     * permissions), the listener hears onSucceed at once.
     */
    public void start() {
        String[] wanted = new LinkedHashSet<>(Arrays.asList(permissions)).toArray(new String[0]);
        if (AndPermission.hasPermission(activity, Arrays.asList(wanted)) || Build.VERSION.SDK_INT < 23) {
            dispatch(activity, requestCode, listener, wanted, null, null);
            return;
        }
        String tag = "AndPermission:" + TAGS.incrementAndGet();
        if (activity instanceof FragmentActivity) {
            SupportFragment fragment = new SupportFragment();
            fragment.set(requestCode, wanted, listener);
            ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                    .add(fragment, tag).commitNowAllowingStateLoss();
        } else {
            PlatformFragment fragment = new PlatformFragment();
            fragment.set(requestCode, wanted, listener);
            activity.getFragmentManager().beginTransaction().add(fragment, tag).commitAllowingStateLoss();
            activity.getFragmentManager().executePendingTransactions();
        }
    }

    /**
     * Calls onSucceed with all permissions when every one is granted, else onFailed with the denied ones. A permission
     * missing from Android's answer (e.g. a cancelled request) counts by its current grant state.
     */
    static void dispatch(Context context, int requestCode, PermissionListener listener, String[] wanted,
                         String[] answered, int[] results) {
        if (listener == null) {
            return;
        }
        Map<String, Integer> answers = new HashMap<>();
        if (answered != null && results != null) {
            for (int i = 0; i < answered.length && i < results.length; i++) {
                answers.put(answered[i], results[i]);
            }
        }
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (String permission : wanted) {
            Integer result = answers.get(permission);
            if (result == null) {
                result = ContextCompat.checkSelfPermission(context, permission);
            }
            (result == PackageManager.PERMISSION_GRANTED ? granted : denied).add(permission);
        }
        if (denied.isEmpty()) {
            listener.onSucceed(requestCode, granted);
        } else {
            listener.onFailed(requestCode, denied);
        }
    }

    /** Headless AndroidX fragment that makes the request and receives its answer. */
    public static class SupportFragment extends androidx.fragment.app.Fragment {
        private int requestCode;
        private String[] wanted;
        private PermissionListener listener;

        void set(int requestCode, String[] wanted, PermissionListener listener) {
            this.requestCode = requestCode;
            this.wanted = wanted;
            this.listener = listener;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setRetainInstance(true);
            if (wanted == null) {
                // Recreated by the system without its request: nothing to wait for.
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            requestPermissions(wanted, FRAGMENT_REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int code, @NonNull String[] permissions, @NonNull int[] grantResults) {
            if (code != FRAGMENT_REQUEST_CODE || wanted == null) {
                return;
            }
            Context context = requireContext();
            String[] asked = wanted;
            wanted = null;
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            dispatch(context, requestCode, listener, asked, permissions, grantResults);
        }
    }

    /** Headless platform fragment, for activities that are not FragmentActivity. */
    public static class PlatformFragment extends android.app.Fragment {
        private int requestCode;
        private String[] wanted;
        private PermissionListener listener;

        void set(int requestCode, String[] wanted, PermissionListener listener) {
            this.requestCode = requestCode;
            this.wanted = wanted;
            this.listener = listener;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setRetainInstance(true);
            if (wanted == null) {
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            requestPermissions(wanted, FRAGMENT_REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int code, String[] permissions, int[] grantResults) {
            if (code != FRAGMENT_REQUEST_CODE || wanted == null) {
                return;
            }
            Context context = getActivity();
            String[] asked = wanted;
            wanted = null;
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            dispatch(context, requestCode, listener, asked, permissions, grantResults);
        }
    }
}
