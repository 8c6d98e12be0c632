/* Stand-in for yayandroid LocationManager 2.x (not served by any registry here): the steps reported
 * through LocationListener.onProcessTypeChanged. */
package com.yayandroid.locationmanager.constants;

public final class ProcessType {
    public static final int GETTING_LOCATION_FROM_GPS_PROVIDER = 1;
    public static final int GETTING_LOCATION_FROM_NETWORK_PROVIDER = 2;

    private ProcessType() {
    }
}
