/* Stand-in for yayandroid LocationManager 2.x (not served by any registry here): the failure codes
 * passed to LocationListener.onLocationFailed. */
package com.yayandroid.locationmanager.constants;

public final class FailType {
    public static final int UNKNOWN = -1;
    /** No provider delivered a fix within its wait period. */
    public static final int TIMEOUT = 1;
    /** Neither ACCESS_FINE_LOCATION nor ACCESS_COARSE_LOCATION is granted. */
    public static final int PERMISSION_DENIED = 2;
    /** Neither the GPS nor the network location provider is enabled. */
    public static final int NETWORK_NOT_AVAILABLE = 3;
    /** Only Google Play services were configured, without fallbackToDefault; they are not here. */
    public static final int GOOGLE_PLAY_SERVICES_NOT_AVAILABLE = 4;

    private FailType() {
    }
}
