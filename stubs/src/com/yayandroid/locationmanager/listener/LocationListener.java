/* Stand-in for yayandroid LocationManager 2.x (not served by any registry here): the callbacks of
 * com.yayandroid.locationmanager.LocationManager. All are called on the main thread, except that
 * results decided inside get() (permission, providers, last known location) are reported on the
 * thread that called get(). */
package com.yayandroid.locationmanager.listener;

import android.location.Location;
import android.os.Bundle;

public interface LocationListener {
    /** A ProcessType value: which provider is being waited on. */
    void onProcessTypeChanged(int processType);

    void onLocationChanged(Location location);

    /** A FailType value. */
    void onLocationFailed(int type);

    /** The location permission is granted; alreadyHadPermission is always true here (nothing asks). */
    void onPermissionGranted(boolean alreadyHadPermission);

    void onStatusChanged(String provider, int status, Bundle extras);

    void onProviderEnabled(String provider);

    void onProviderDisabled(String provider);
}
