/*
 * Keeps a list of permissions for one activity, empty until initStorageAndCameraPermissions fills
 * it with camera and the two storage permissions, and checks or requests that list. The answer to
 * a request arrives in the activity's onRequestPermissionsResult, whose grant array
 * isAllPermissionGranted reads. requestPermissionsIfDenied asks again only for missing permissions
 * that the system still allows a prompt for.
 */
package com.renmevex.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/** Runtime checks and requests of the camera and storage permissions for one activity. */
public class PermissionsHandler {
    private final Activity activity;
    /**
     * Empty by default, so checks over the list pass with nothing to check and requests ask for
     * nothing until it is filled.
     */
    private String[] permissions = {};

    public PermissionsHandler(Activity activity) {
        this.activity = activity;
    }

    public void initStorageAndCameraPermissions() {
        permissions = new String[]{Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    }

    private boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public boolean isStoragePermissionsAvailable() {
        // Checks the storage pair directly, whatever the list holds.
        return isGranted(Manifest.permission.READ_EXTERNAL_STORAGE) && isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    public boolean isAllPermissionAvailable() {
        // Returns true for an empty list.
        for (String permission : permissions) if (!isGranted(permission)) return false;
        return true;
    }

    public void askAllPermissions(int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    public boolean isAllPermissionGranted(int[] grantResults) {
        for (int result : grantResults) if (result != PackageManager.PERMISSION_GRANTED) return false;
        // An empty result array, as the system gives for an interrupted request, counts as not
        // granted even though the loop found no denial.
        return grantResults.length > 0;
    }

    /** Asks again for the denied permissions the system still lets us ask for. */
    public void requestPermissionsIfDenied(int requestCode) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions)
            if (!isGranted(permission) && ActivityCompat.shouldShowRequestPermissionRationale(activity, permission))
                denied.add(permission);
        if (!denied.isEmpty())
            ActivityCompat.requestPermissions(activity, denied.toArray(new String[0]), requestCode);
    }
}
