/* Stand-in for yayandroid LocationManager 2.x (not served by any registry here): the Google Play
 * services part of a LocationConfiguration. Google Play services are not here, so only
 * fallbackToDefault has an effect: whether the default providers are used instead. */
package com.yayandroid.locationmanager.configuration;

public final class GooglePlayServicesConfiguration {
    private final boolean fallbackToDefault;

    private GooglePlayServicesConfiguration(Builder builder) {
        this.fallbackToDefault = builder.fallbackToDefault;
    }

    public boolean fallbackToDefault() {
        return fallbackToDefault;
    }

    public static final class Builder {
        private boolean fallbackToDefault = true;

        public Builder fallbackToDefault(boolean fallbackToDefault) {
            this.fallbackToDefault = fallbackToDefault;
            return this;
        }

        // The settings below only concern Google Play services, which are not here; they are
        // accepted so the configuration reads the same, and have no effect.

        public Builder askForGooglePlayServices(boolean askForGooglePlayServices) {
            return this;
        }

        public Builder askForSettingsApi(boolean askForSettingsApi) {
            return this;
        }

        public Builder failOnConnectionSuspended(boolean failOnConnectionSuspended) {
            return this;
        }

        public Builder failOnSettingsApiSuspended(boolean failOnSettingsApiSuspended) {
            return this;
        }

        public Builder ignoreLastKnowLocation(boolean ignoreLastKnowLocation) {
            return this;
        }

        public Builder setWaitPeriod(long milliseconds) {
            return this;
        }

        public GooglePlayServicesConfiguration build() {
            return new GooglePlayServicesConfiguration(this);
        }
    }
}
