/*
 * Callbacks for a permission request: granted, with or without the granted list, denied with the
 * list, and onLessTarget.
 */
package com.galbeto.trust.base

interface PermissionListener {
    fun onGranted()
    fun onGranted(grantedPermission: MutableList<String>)
    fun onDenied(deniedPermission: MutableList<String>)
    fun onLessTarget()
}
