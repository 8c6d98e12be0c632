/* Stand-in for yayandroid LocationManager 2.x (not served by any registry here): the provider types
 * that DefaultProviderConfiguration.Builder.setWaitPeriod(int, long) takes. */
package com.yayandroid.locationmanager.constants;

public final class ProviderType {
    public static final int GPS = 2;
    public static final int NETWORK = 3;

    private ProviderType() {
    }
}
