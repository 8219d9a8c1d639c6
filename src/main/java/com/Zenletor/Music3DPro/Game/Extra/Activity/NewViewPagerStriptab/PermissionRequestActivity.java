/*
 * Gates a launch on storage and audio-recording permissions. launchWithPermissions checks
 * hasPermissions and, if any permission is missing, starts this activity with the caller's intent
 * stored as the "callbackIntent" extra. onCreate requests all three permissions at once. When
 * every result comes back granted, onRequestPermissionsResult notifies the static listener, starts
 * the stored intent and ends the current process.
 */
package com.Zenletor.Music3DPro.Game.Extra.Activity.NewViewPagerStriptab;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Process;

public class PermissionRequestActivity extends Activity {
    private Intent callbackIntent;
    /**
     * Static, so the listener set before launch is still reachable from whichever instance
     * receives the result.
     */
    private static OnDataChangedListener permissionCallback = null;
    private static final String[] permissions = new String[]{
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.RECORD_AUDIO"
    };

    @Override
    @TargetApi(23)
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The extras must be present; launchWithPermissions always supplies this key.
        callbackIntent = getIntent().getExtras().getParcelable("callbackIntent");
        requestPermissions(permissions, 0);
    }

    public static void setPermissionCallback(OnDataChangedListener permissionCallback) {
        PermissionRequestActivity.permissionCallback = permissionCallback;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] requestedPermissions, int[] grantResults) {
        int index = 0;
        int length = grantResults.length;
        int grantedCount = 0;
        while (index < length) {
            // 0 is PackageManager.PERMISSION_GRANTED. For example, results {0, -1, 0} give a count
            // of 2 out of 3, so the activity only finishes and nothing is started.
            if (grantResults[index] == 0) {
                grantedCount++;
            }
            index++;
        }
        finish();
        if (grantedCount == grantResults.length) {
            if (permissionCallback != null) {
                permissionCallback.onDataChanged();
            }
            if (callbackIntent != null) {
                // NEW_TASK | CLEAR_TASK
                callbackIntent.addFlags(268468224);
                startActivity(callbackIntent);
            }
            // Restart in a fresh process once every permission is granted
            Process.killProcess(Process.myPid());
        }
    }

    public static boolean launchWithPermissions(Activity activity, Intent intent) {
        boolean hasPermissions = hasPermissions(activity);
        if (!hasPermissions) {
            Intent intent2 = new Intent(activity, PermissionRequestActivity.class);
            intent2.putExtra("callbackIntent", intent);
            activity.startActivity(intent2);
        }
        // True means the permission screen was started instead, so the caller should not launch
        // its own target.
        return !hasPermissions;
    }

    public static boolean hasPermissions(Context context) {
        // Below API 23 permissions are granted at install time, so no runtime check applies.
        if (Build.VERSION.SDK_INT < 23) {
            return true;
        }
        for (String permission : permissions) {
            if (context.checkSelfPermission(permission) != 0) {
                return false;
            }
        }
        return true;
    }
}
