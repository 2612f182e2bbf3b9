/*
 * Reports whether an Android runtime permission is denied to the app, checking through the Context
 * given at construction.
 */
package kr.co.teltetor.hce.util.permissions;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

public class PermissionsChecker {

    private Context context;

    public PermissionsChecker(Context context) {
        this.context = context;
    }

    /**
     * @return return true: 권한 없음, false: 권한 있음
     */
    public boolean lacksPermissions(String... permissions) {
        // Stops at the first denied permission; an empty argument list returns false.
        for (String permission : permissions) {
            if (lacksPermission(permission)) {
                return true;
            }
        }
        return false;
    }

    private boolean lacksPermission(String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_DENIED;
    }
}
