/*
 * Runs single location requests through the yayandroid location library, bounded by a 5000 ms
 * timeout, and reports each outcome to one callback. updateLocation and getGPS store the callback
 * and a mode flag, start the timer and ask the library for a fix. The shared listener then either
 * hands back raw coordinates or runs a Geocoder call on a new thread that posts its result to the
 * app handler. After the first outcome the timer is cancelled and the library manager and listener
 * are dropped, so the next request rebuilds them through init. Callback code 0 means success, -1 a
 * geocoder failure, and other values are the library's FailType.
 */
package com.galbeto.trust.manager;

import android.content.Context;
import android.location.Criteria;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;

import com.galbeto.trust.application.TrustApp;
import com.galbeto.trust.bean.LocationBean;
import com.yayandroid.locationmanager.configuration.DefaultProviderConfiguration;
import com.yayandroid.locationmanager.configuration.GooglePlayServicesConfiguration;
import com.yayandroid.locationmanager.configuration.LocationConfiguration;
import com.yayandroid.locationmanager.constants.FailType;
import com.yayandroid.locationmanager.constants.ProviderType;

import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;

public class LocationCustomManager {
    private com.yayandroid.locationmanager.LocationManager yayLocationManager;
    /**
     * Receives the next outcome, and a new request replaces it. While it is null the listener
     * neither reports nor releases the manager.
     */
    private onLocationCustomManagerInterface tempCallback;
    private com.yayandroid.locationmanager.listener.LocationListener yayLocationListener;
    /**
     * Set per request. true returns coordinates at once, while false routes the fix through the
     * Geocoder thread.
     */
    private boolean justNeedGPS = false;
    private Timer timer;
    private TimerTask timerTask;
    private Call call;

    private static final int MSG_LOCATION_CALL = 1;
    /**
     * Milliseconds before the timer forces a TIMEOUT failure.
     */
    private static final int OVERTIME = 5000;
    private LocationManager locationManager;

    public interface onLocationCustomManagerInterface {
        void onLocationCustomManagerCallBack(int code, LocationBean location);
    }

    /**
     * java.util.Timer rejects scheduling once it or the task has been cancelled, so a request after
     * an outcome runs init again first (the outcome also releases the library manager).
     */
    private void startTimer() {
        if (timer != null && timerTask != null)
            timer.schedule(timerTask, OVERTIME);
    }

    private void cancelTimer() {
        if (timer != null)
            timer.cancel();
        if (timerTask != null)
            timerTask.cancel();
    }

    /**
     * Called by the constructor and again by a request once the previous outcome has released the
     * library manager. It rebuilds the timer, task, listener and manager together so that they
     * match.
     */
    private void init() {
        timer = new Timer();
        // After OVERTIME ms this reports FailType.TIMEOUT through the same listener. The timeout
        // then gets the same cleanup as a library failure. It is posted to the app handler rather
        // than run on the Timer thread.
        timerTask = new TimerTask() {
            @Override
            public void run() {
                TrustApp.sInstance.getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        if (yayLocationListener != null) {
                            yayLocationListener.onLocationFailed(FailType.TIMEOUT);
                        }
                    }
                });


            }
        };
        locationManager = (LocationManager) TrustApp.sInstance.getSystemService(Context.LOCATION_SERVICE);
        yayLocationListener = new com.yayandroid.locationmanager.listener.LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                // Cancelling first keeps the pending timeout from running after this outcome.
                cancelTimer();
                // The null manager check drops events that arrive after an earlier outcome has
                // already released the manager.
                if (tempCallback != null && yayLocationManager != null) {
                    if (location == null) {
                        // A null fix still reports code 0, so callers must check the bean for
                        // null.
                        tempCallback.onLocationCustomManagerCallBack(0, null);
                    } else {
                        if (justNeedGPS) {
                            LocationBean locationBean = new LocationBean();
                            locationBean.setGps_lon("" + location.getLongitude());
                            locationBean.setGps_lat("" + location.getLatitude());
                            tempCallback.onLocationCustomManagerCallBack(0, locationBean);
                        } else {
                            // Here the callback runs later on the app handler, while the other
                            // branches call it on whichever thread delivered this event.
                            updateToLocationFromGeo(location, tempCallback);
                        }
                    }
                    // The library manager and listener are released after the first outcome. Another
                    // request on this instance builds them again.
                    if (yayLocationManager != null) {
                        yayLocationManager.cancel();
                        yayLocationManager = null;
                    }
                    yayLocationListener = null;
                }
            }

            @Override
            public void onProcessTypeChanged(int processType) {

            }

            @Override
            public void onLocationFailed(int type) {
                // The code passed to the callback is the library's FailType value, including
                // TIMEOUT from the timer task.
                cancelTimer();
                if (tempCallback != null && yayLocationManager != null) {
                    tempCallback.onLocationCustomManagerCallBack(type, null);
                    if (yayLocationManager != null) {
                        yayLocationManager.cancel();
                        yayLocationManager = null;
                    }
                    yayLocationListener = null;
                }
            }

            @Override
            public void onPermissionGranted(boolean alreadyHadPermission) {

            }

            @Override
            public void onProviderEnabled(String provider) {

            }

            @Override
            public void onProviderDisabled(String provider) {

            }

            @Override
            public void onStatusChanged(String s, int i, Bundle bundle) {

            }
        };

        // keepTracking(false) asks for one fix. Google Play Services is tried first, with a
        // fallback to the GPS and network providers. The library's wait periods are separate from
        // OVERTIME, which ends the request after 5000 ms whatever stage the library has reached.
        LocationConfiguration configuration = new LocationConfiguration.Builder()
                .keepTracking(false)
                .useGooglePlayServices(new GooglePlayServicesConfiguration.Builder()
                        .fallbackToDefault(true)
                        .askForGooglePlayServices(true)
                        .askForSettingsApi(true)
                        .failOnConnectionSuspended(true)
                        .failOnSettingsApiSuspended(true)
                        .ignoreLastKnowLocation(true)
                        .setWaitPeriod(2000)
                        .build())
                .useDefaultProviders(new DefaultProviderConfiguration.Builder()
                        .requiredTimeInterval(2000)
                        .requiredDistanceInterval(0)
                        .acceptableAccuracy(5.0f)
                        .acceptableTimePeriod(2000)
                        .setWaitPeriod(ProviderType.GPS, 3000)
                        .setWaitPeriod(ProviderType.NETWORK, 3000)
                        .build())
                .build();
        // Passing the application context keeps the library from holding an Activity, and every
        // event goes to yayLocationListener.
        yayLocationManager = new com.yayandroid.locationmanager.LocationManager.Builder(TrustApp.sInstance.getApplicationContext())
                .configuration(configuration)
                .notify(yayLocationListener)
                .build();

    }

    public void updateLocation(onLocationCustomManagerInterface mCallback) {
        // A null manager means the last request has finished, so init builds fresh objects before
        // the timer is scheduled.
        if (yayLocationManager == null) init();
        tempCallback = mCallback;
        justNeedGPS = false;
        // The timer starts before get() so the timeout also covers a library that never answers.
        startTimer();
        yayLocationManager.get();
    }

    public void clearCallback() {
        // Outcomes that arrive after this are not passed to any callback.
        tempCallback = null;
    }

    /**
     * Follows the same flow as updateLocation, but the fix is reported directly as latitude and
     * longitude strings, without geocoding.
     */
    public void getGPS(onLocationCustomManagerInterface mCallback) {
        if (yayLocationManager == null) init();
        tempCallback = mCallback;
        justNeedGPS = true;
        startTimer();
        yayLocationManager.get();
    }

    private Location obtainLocation() {
        // Criteria for the best provider are coarse accuracy, high power allowed, cost allowed,
        // and no speed, altitude or bearing. getBestProvider with true considers only enabled
        // providers.
        Criteria criteria = new Criteria();
        criteria.setAccuracy(Criteria.ACCURACY_COARSE);//低精度
        criteria.setSpeedRequired(false);
        criteria.setAltitudeRequired(false);
        criteria.setBearingRequired(false);
        criteria.setCostAllowed(true);
        criteria.setPowerRequirement(Criteria.POWER_HIGH);//高耗电
        //从可用的位置提供器中，匹配以上标准的最佳提供器
        String provider = locationManager.getBestProvider(criteria, true);

        if (TextUtils.isEmpty(provider)) {
            return null;
        } else {
            // The chosen provider's last known fix is returned at once and may be null or old.
            // Updates are also requested from gps and network, every 0 ms and 1 m, on the main
            // looper, and are delivered to locationListener.
            Location location = locationManager.getLastKnownLocation(provider);
            if (checkLocation("gps")) {
                locationManager.requestLocationUpdates("gps", 0, 1, locationListener, Looper.getMainLooper());
            }

            if (checkLocation("network")) {
                locationManager.requestLocationUpdates("network", 0, 1, locationListener, Looper.getMainLooper());
            }
            return location;
        }
    }

    private boolean checkLocation(String provider) {
        // getAllProviders lists providers whether enabled or not, so true only means that the
        // device has the named provider.
        List<String> providerList = locationManager.getAllProviders();

        for (String pro : providerList) {
            System.out.println("LocationManager provider:" + pro);
            if (pro.equals(provider))
                return true;
        }

        return false;
    }

    //位置变化监听器
    LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
        }

        @Override
        public void onStatusChanged(String s, int i, Bundle bundle) {

        }

        @Override
        public void onProviderEnabled(String s) {

        }

        @Override
        public void onProviderDisabled(String s) {

        }
    };

    /**
     * Among enabled providers, picks the cached fix with the smallest accuracy radius. Providers
     * with no cached fix are skipped, and null means none had one.
     */
    private Location getLastKnownLocation() {
        List<String> providers = locationManager.getProviders(true);
        Location bestLocation = null;
        for (String provider : providers) {
            Location l = locationManager.getLastKnownLocation(provider);
            if (l == null) {
                continue;
            }
            if (bestLocation == null || l.getAccuracy() < bestLocation.getAccuracy()) {
                bestLocation = l;
            }
        }
        return bestLocation;
    }


    /**
     * Building everything here lets the first request skip init.
     */
    public LocationCustomManager() {
        init();
    }


    private void updateToLocationFromGeo(Location location, onLocationCustomManagerInterface mCallback) {

        // Geocoder.getFromLocation blocks, so it runs on a new thread rather than on the thread
        // that delivered the fix.
        new Thread(new ServerLocationRun(location, mCallback)).start();
    }

    public void clearUpdates() {
        if (call != null)
            call.cancel();
    }

    class ServerLocationRun implements Runnable {
        onLocationCustomManagerInterface mCallback;
        Location location;

        public ServerLocationRun(Location location, onLocationCustomManagerInterface callback) {

            this.location = location;
            this.mCallback = callback;
        }

        @Override
        public void run() {
            // If the geocoder throws, for example with no network, the callback hears a failure
            // (code -1, no location).
            Geocoder geocoder = new Geocoder(TrustApp.sInstance, Locale.US);
            try {
                // Asks for at most 10 addresses. On success the bean carries only the fix's
                // latitude and longitude as strings and is posted to the app handler.
                geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 10);
                final LocationBean finalLocationBean = new LocationBean();
                finalLocationBean.setGps_lat("" + location.getLatitude());
                finalLocationBean.setGps_lon("" + location.getLongitude());
                TrustApp.sInstance.getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        mCallback.onLocationCustomManagerCallBack(0, finalLocationBean);
                    }
                });


            } catch (Exception e) {
                e.printStackTrace();
                TrustApp.sInstance.getHandler().post(() -> mCallback.onLocationCustomManagerCallBack(-1, null));
            }
        }
    }
}
