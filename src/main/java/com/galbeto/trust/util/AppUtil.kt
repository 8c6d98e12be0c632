/*
 * Answers app-wide questions through the TrustApp.sInstance context: whether this app's process
 * runs in the foreground, what its package name is, and whether any location provider is on. Each
 * call queries the system service afresh and keeps no state between calls.
 */
package com.galbeto.trust.util

import android.app.ActivityManager
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import com.galbeto.trust.application.TrustApp

object AppUtil {
    //判断App当前是否在在前台
    val isAppOnForeground: Boolean
        get() {
            val activityManager =
                TrustApp.sInstance.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val packageName = TrustApp.sInstance.packageName  //获取应用程序包名
            // A null process list counts as not in the foreground.
            val appProcesses =
                activityManager.runningAppProcesses ?: return false  //获取运行中的进程列表
            //遍历所有运行中的进程
            for (appProcess in appProcesses) {
                // Only a process whose name equals the package name counts, so a separately named
                // process of the app is ignored.
                if (appProcess.processName == packageName && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    return true  //找到了此应用程序正在前台运行的进程
                }
            }
            return false
        }

    @Throws(PackageManager.NameNotFoundException::class)
    fun getPackageName():String{
        // Flags 0 requests no extra package details; an unknown package throws
        // NameNotFoundException.
        val packageInfo = TrustApp.sInstance.packageManager.getPackageInfo(TrustApp.sInstance.packageName, 0)
        return packageInfo.packageName
    }

    /**
     * 判断定位是否开启，GPS、网络定位或融合定位开启一个就认为是开启的
     * @return true 表示开启
     */
    fun isGPSOpen(): Boolean {
        val locationManager = TrustApp.sInstance.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) // 判断GPS是否正常启动
        val network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER) // 判断网络定位是否启动
        val fused = locationManager.isProviderEnabled(LocationManager.FUSED_PROVIDER)
        // Any single enabled provider gives true; false only when all three are off.
        return gps || network || fused
    }
}
