/* Stand-in for yayandroid LocationManager 2.x (not served by any registry here): gets a location
 * through Android's own android.location.LocationManager. Google Play services are not here, so
 * the default providers are used: GPS first, then network, each for its configured wait period. */
package com.yayandroid.locationmanager;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;

import com.yayandroid.locationmanager.configuration.DefaultProviderConfiguration;
import com.yayandroid.locationmanager.configuration.GooglePlayServicesConfiguration;
import com.yayandroid.locationmanager.configuration.LocationConfiguration;
import com.yayandroid.locationmanager.constants.FailType;
import com.yayandroid.locationmanager.constants.ProcessType;
import com.yayandroid.locationmanager.constants.ProviderType;
import com.yayandroid.locationmanager.listener.LocationListener;

import java.util.ArrayList;
import java.util.List;

/**
 * get() checks, in order: the location permission (else FailType.PERMISSION_DENIED), that the GPS
 * or network provider is enabled (else FailType.NETWORK_NOT_AVAILABLE), and the enabled
 * providers' last known locations: one no older than acceptableTimePeriod and no less accurate
 * than acceptableAccuracy is reported at once. Otherwise it listens to the enabled providers one
 * after the other (GPS, then network); a provider that gives no fix within its wait period is
 * dropped, and when none is left FailType.TIMEOUT is reported. Without keepTracking, listening
 * stops after the first fix. Updates and timeouts are delivered on the main looper.
 */
public class LocationManager {
    private final Context context;
    private final LocationConfiguration configuration;
    private final LocationListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final android.location.LocationListener providerListener = new ProviderListener();
    private final Runnable timeoutRunnable = new Runnable() {
        @Override
        public void run() {
            stopListening();
            listenToNextProvider(FailType.TIMEOUT);
        }
    };

    private android.location.LocationManager systemManager;
    private DefaultProviderConfiguration providerConfiguration;
    private final List<String> pendingProviders = new ArrayList<>();
    private String currentProvider;
    /** Changed by get() and cancel(), so a run of get() can tell it was cancelled meanwhile. */
    private int requestGeneration = 0;

    private LocationManager(Builder builder) {
        this.context = builder.context;
        this.configuration = builder.configuration;
        this.listener = builder.listener;
    }

    public static class Builder {
        private final Context context;
        private LocationConfiguration configuration;
        private LocationListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder configuration(LocationConfiguration configuration) {
            this.configuration = configuration;
            return this;
        }

        public Builder notify(LocationListener listener) {
            this.listener = listener;
            return this;
        }

        public LocationManager build() {
            if (context == null) {
                throw new IllegalStateException("A context is required");
            }
            if (configuration == null) {
                throw new IllegalStateException("A LocationConfiguration is required");
            }
            return new LocationManager(this);
        }
    }

    /** Starts a new location request; a request still running is cancelled first. */
    public void get() {
        cancel();
        int generation = requestGeneration;

        GooglePlayServicesConfiguration playServices = configuration.googlePlayServicesConfiguration();
        if (playServices != null && !playServices.fallbackToDefault()) {
            notifyFailed(FailType.GOOGLE_PLAY_SERVICES_NOT_AVAILABLE);
            return;
        }
        providerConfiguration = configuration.defaultProviderConfiguration();
        if (providerConfiguration == null) {
            providerConfiguration = new DefaultProviderConfiguration.Builder().build();
        }

        if (!hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                && !hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION)) {
            notifyFailed(FailType.PERMISSION_DENIED);
            return;
        }
        if (listener != null) {
            listener.onPermissionGranted(true);
        }
        if (generation != requestGeneration) {
            return;
        }

        systemManager = (android.location.LocationManager)
                context.getSystemService(Context.LOCATION_SERVICE);
        if (systemManager == null) {
            notifyFailed(FailType.UNKNOWN);
            return;
        }
        List<String> enabledProviders = new ArrayList<>();
        if (isProviderEnabled(android.location.LocationManager.GPS_PROVIDER)) {
            enabledProviders.add(android.location.LocationManager.GPS_PROVIDER);
        }
        if (isProviderEnabled(android.location.LocationManager.NETWORK_PROVIDER)) {
            enabledProviders.add(android.location.LocationManager.NETWORK_PROVIDER);
        }
        if (enabledProviders.isEmpty()) {
            notifyFailed(FailType.NETWORK_NOT_AVAILABLE);
            return;
        }

        Location lastKnown = acceptableLastKnownLocation(enabledProviders);
        if (lastKnown != null) {
            if (listener != null) {
                listener.onLocationChanged(lastKnown);
            }
            if (!configuration.keepTracking() || generation != requestGeneration) {
                return;
            }
        }

        pendingProviders.addAll(enabledProviders);
        listenToNextProvider(FailType.TIMEOUT);
    }

    /** Stops listening and drops a pending timeout; nothing more is reported for this request. */
    public void cancel() {
        requestGeneration++;
        pendingProviders.clear();
        stopListening();
    }

    private void stopListening() {
        handler.removeCallbacks(timeoutRunnable);
        if (systemManager != null && currentProvider != null) {
            systemManager.removeUpdates(providerListener);
        }
        currentProvider = null;
    }

    /**
     * Listens to the next pending provider with its wait period. When none is left (or none can
     * be listened to), reports failType, or PERMISSION_DENIED if the last one refused.
     */
    private void listenToNextProvider(int failType) {
        while (!pendingProviders.isEmpty()) {
            String provider = pendingProviders.remove(0);
            try {
                systemManager.requestLocationUpdates(provider,
                        providerConfiguration.requiredTimeInterval(),
                        (float) providerConfiguration.requiredDistanceInterval(),
                        providerListener, Looper.getMainLooper());
            } catch (SecurityException e) {
                failType = FailType.PERMISSION_DENIED;
                continue;
            } catch (IllegalArgumentException e) {
                continue;
            }
            currentProvider = provider;
            boolean gps = android.location.LocationManager.GPS_PROVIDER.equals(provider);
            handler.postDelayed(timeoutRunnable, providerConfiguration.providerWaitPeriod(
                    gps ? ProviderType.GPS : ProviderType.NETWORK));
            if (listener != null) {
                listener.onProcessTypeChanged(gps
                        ? ProcessType.GETTING_LOCATION_FROM_GPS_PROVIDER
                        : ProcessType.GETTING_LOCATION_FROM_NETWORK_PROVIDER);
            }
            return;
        }
        notifyFailed(failType);
    }

    private Location acceptableLastKnownLocation(List<String> providers) {
        for (String provider : providers) {
            Location location;
            try {
                location = systemManager.getLastKnownLocation(provider);
            } catch (SecurityException | IllegalArgumentException e) {
                continue;
            }
            if (location == null) {
                continue;
            }
            long age = System.currentTimeMillis() - location.getTime();
            if (age <= providerConfiguration.acceptableTimePeriod()
                    && location.hasAccuracy()
                    && location.getAccuracy() <= providerConfiguration.acceptableAccuracy()) {
                return location;
            }
        }
        return null;
    }

    private boolean isProviderEnabled(String provider) {
        try {
            return systemManager.isProviderEnabled(provider);
        } catch (SecurityException | IllegalArgumentException e) {
            return false;
        }
    }

    private boolean hasPermission(String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid())
                == PackageManager.PERMISSION_GRANTED;
    }

    private void notifyFailed(int failType) {
        if (listener != null) {
            listener.onLocationFailed(failType);
        }
    }

    private final class ProviderListener implements android.location.LocationListener {
        @Override
        public void onLocationChanged(Location location) {
            if (currentProvider == null) {
                return; // a late update after the request ended
            }
            handler.removeCallbacks(timeoutRunnable);
            if (!configuration.keepTracking()) {
                pendingProviders.clear();
                stopListening();
            }
            if (listener != null) {
                listener.onLocationChanged(location);
            }
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
            if (listener != null) {
                listener.onStatusChanged(provider, status, extras);
            }
        }

        @Override
        public void onProviderEnabled(String provider) {
            if (listener != null) {
                listener.onProviderEnabled(provider);
            }
        }

        @Override
        public void onProviderDisabled(String provider) {
            if (listener != null) {
                listener.onProviderDisabled(provider);
            }
        }
    }
}
