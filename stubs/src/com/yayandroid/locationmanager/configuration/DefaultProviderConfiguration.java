/* Stand-in for yayandroid LocationManager 2.x (not served by any registry here): how the Android
 * framework providers (GPS, then network) are asked for a location. */
package com.yayandroid.locationmanager.configuration;

import com.yayandroid.locationmanager.constants.ProviderType;

public final class DefaultProviderConfiguration {
    private final long requiredTimeInterval;
    private final long requiredDistanceInterval;
    private final float acceptableAccuracy;
    private final long acceptableTimePeriod;
    private final long gpsWaitPeriod;
    private final long networkWaitPeriod;

    private DefaultProviderConfiguration(Builder builder) {
        this.requiredTimeInterval = builder.requiredTimeInterval;
        this.requiredDistanceInterval = builder.requiredDistanceInterval;
        this.acceptableAccuracy = builder.acceptableAccuracy;
        this.acceptableTimePeriod = builder.acceptableTimePeriod;
        this.gpsWaitPeriod = builder.gpsWaitPeriod;
        this.networkWaitPeriod = builder.networkWaitPeriod;
    }

    /** Minimum time between updates, in ms, passed to requestLocationUpdates. */
    public long requiredTimeInterval() {
        return requiredTimeInterval;
    }

    /** Minimum distance between updates, in metres, passed to requestLocationUpdates. */
    public long requiredDistanceInterval() {
        return requiredDistanceInterval;
    }

    /** A last known location is used only if its accuracy radius (metres) is at most this. */
    public float acceptableAccuracy() {
        return acceptableAccuracy;
    }

    /** A last known location is used only if it is at most this old (ms). */
    public long acceptableTimePeriod() {
        return acceptableTimePeriod;
    }

    /** How long (ms) to wait for a fix from the given ProviderType before giving up on it. */
    public long providerWaitPeriod(int providerType) {
        if (providerType == ProviderType.GPS) {
            return gpsWaitPeriod;
        }
        if (providerType == ProviderType.NETWORK) {
            return networkWaitPeriod;
        }
        throw new IllegalArgumentException("Unknown provider type: " + providerType);
    }

    public static final class Builder {
        private long requiredTimeInterval = 5 * 60 * 1000;
        private long requiredDistanceInterval = 0;
        private float acceptableAccuracy = 5.0f;
        private long acceptableTimePeriod = 5 * 60 * 1000;
        private long gpsWaitPeriod = 20 * 1000;
        private long networkWaitPeriod = 20 * 1000;

        public Builder requiredTimeInterval(long requiredTimeInterval) {
            if (requiredTimeInterval < 0) {
                throw new IllegalArgumentException("requiredTimeInterval cannot be negative");
            }
            this.requiredTimeInterval = requiredTimeInterval;
            return this;
        }

        public Builder requiredDistanceInterval(long requiredDistanceInterval) {
            if (requiredDistanceInterval < 0) {
                throw new IllegalArgumentException("requiredDistanceInterval cannot be negative");
            }
            this.requiredDistanceInterval = requiredDistanceInterval;
            return this;
        }

        public Builder acceptableAccuracy(float acceptableAccuracy) {
            if (acceptableAccuracy < 0) {
                throw new IllegalArgumentException("acceptableAccuracy cannot be negative");
            }
            this.acceptableAccuracy = acceptableAccuracy;
            return this;
        }

        public Builder acceptableTimePeriod(long acceptableTimePeriod) {
            if (acceptableTimePeriod < 0) {
                throw new IllegalArgumentException("acceptableTimePeriod cannot be negative");
            }
            this.acceptableTimePeriod = acceptableTimePeriod;
            return this;
        }

        /** providerType is ProviderType.GPS or ProviderType.NETWORK. */
        public Builder setWaitPeriod(int providerType, long milliseconds) {
            if (milliseconds < 0) {
                throw new IllegalArgumentException("wait period cannot be negative");
            }
            if (providerType == ProviderType.GPS) {
                gpsWaitPeriod = milliseconds;
            } else if (providerType == ProviderType.NETWORK) {
                networkWaitPeriod = milliseconds;
            } else {
                throw new IllegalArgumentException("Unknown provider type: " + providerType);
            }
            return this;
        }

        public DefaultProviderConfiguration build() {
            return new DefaultProviderConfiguration(this);
        }
    }
}
