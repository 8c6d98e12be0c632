/*
 * Base for the app's activities. It ties each one to a data-binding layout, a lazily built
 * toolbar, a loading dialog and a runtime permission helper. onCreate registers the activity with
 * ActivityStackManager, then runs setContentBefore, binding creation, getExtraData and initUI in
 * that order. onDestroy unregisters it and detaches the toolbar. Every permission request uses
 * request code 1 and reports to the single stored mListener, so a second request replaces the
 * first one's listener.
 */
package com.galbeto.trust.base

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import com.galbeto.trust.dialog.LoadProgressDialog
import com.galbeto.trust.manager.ActivityStackManager
import com.galbeto.trust.util.BindingUtil
import com.galbeto.trust.util.ProgressDialogUtil
import com.galbeto.trust.util.ScreenUtils
import com.galbeto.trust.view.toolbar.ToolbarView

abstract class BaseActivity<T : ViewDataBinding> : AppCompatActivity() {

    protected var mContext: Context? = null
    var mActivity: Activity? = null
        protected set
    protected var mSavedInstanceState: Bundle? = null
    /**
     * Set false in onStart and onResume and true in onStop and onDestroy. onPause does not change
     * it.
     */
    protected var isPause: Boolean = false

    protected var progressDialog: LoadProgressDialog? = null

    protected var imm: InputMethodManager? = null
    /**
     * This is assigned only when BindingUtil returns a binding. Otherwise any access throws
     * UninitializedPropertyAccessException and no content view is set.
     */
    lateinit var binding: T
        protected set

    @JvmName("bindingOf")
    fun getBinding(): T = binding
    private var rootView: View? = null
    private var toolbarView: ToolbarView? = null

    var mListener: PermissionListener? = null

    val toolbar: ToolbarView
        @JvmName("toolbar") get() = getToolbar()

    /**
     * Builds the toolbar on the first call and attaches it to rootView. Later calls return the
     * same instance until onDestroy clears it.
     */
    fun getToolbar(): ToolbarView {
        if (toolbarView == null) {
            toolbarView = ToolbarView(this).also {
                it.attachToolbar(rootView)
            }
        }
        return toolbarView!!
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityStackManager.getInstance().addActivity(this)
        mSavedInstanceState = savedInstanceState
        mContext = this
        mActivity = this
        imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

        // This runs before the binding exists, so subclasses may read intent data here but must
        // not touch binding or the toolbar.
        setContentBefore()
        BindingUtil.createBinding<T>(this@BaseActivity)?.let {
            binding = it
            rootView = binding.root
            setContentView(rootView)
        }
        getExtraData()
        initUI()
    }

    override fun onStart() {
        super.onStart()
        isPause = false
    }

    override fun onResume() {
        super.onResume()
        isPause = false
    }

    override fun onPause() {
        // The soft keyboard is hidden both on pause and on stop.
        ScreenUtils.hideSoftKeyboardIfShow(this)
        super.onPause()
    }

    override fun onStop() {
        ScreenUtils.hideSoftKeyboardIfShow(this)
        super.onStop()
        isPause = true
    }

    override fun onDestroy() {
        super.onDestroy()
        ActivityStackManager.getInstance().removeActivity(this)
        // Removes the toolbar from its parent and drops the field, so the view is not kept after
        // destruction.
        if (toolbarView != null) {
            if (toolbarView!!.parent is ViewGroup) {
                (toolbarView!!.parent as ViewGroup).removeView(toolbarView)
            }
            toolbarView = null
        }
        mActivity = null
        isPause = true
    }

    /**
     * A new dialog replaces progressDialog unless one is showing, which stays the one that
     * closeLoadingDialog closes. It is not shown while the activity is finishing.
     */
    protected open fun openLoadingDialog() {
        if (progressDialog?.isShowing != true) progressDialog = ProgressDialogUtil.getCustomProgressDialog(this)
        if (!isFinishing) {
            if (progressDialog?.isShowing!!.not()) {
                progressDialog?.show()
            }
        }
    }

    /**
     * Cancels and clears the dialog only when it is showing. A dialog that is not showing stays in
     * the field until openLoadingDialog replaces it.
     */
    open fun closeLoadingDialog() {
        progressDialog?.let {
            if (it.isShowing) {
                it.cancel()
                progressDialog = null
            }
        }
    }

    protected abstract fun initUI()
    protected open fun setContentBefore() {}
    protected open fun getExtraData() {}
    open fun requestRunTimePermission(permissions: Array<String>, listener: PermissionListener?, permissionType: Any) {
        mListener = listener
        // Below API 23, permissions are granted at install time, so onLessTarget is reported
        // instead of asking.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            mListener!!.onLessTarget()
            return
        }
        // Only permissions not yet granted are requested. For example, asking for CAMERA and
        // RECORD_AUDIO with CAMERA already held requests only RECORD_AUDIO. If none are missing,
        // onGranted is called at once with no dialog.
        val permissionList = ArrayList<String>()
        for (permission in permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                permissionList.add(permission)
            }
        }
        if (permissionList.isNotEmpty()) {
            val requestPermissions = permissionList.toTypedArray()
            // Request code 1 is the only code onRequestPermissionsResult handles.
            ActivityCompat.requestPermissions(this, requestPermissions, 1)
        } else {
            if (listener != null) {
                listener.onGranted()
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String?>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            // An empty result, as from an interrupted request, reports nothing to the listener.
            1 -> if (grantResults.isNotEmpty()) {
                val deniedPermission = ArrayList<String>()
                val grantedPermission = ArrayList<String>()
                // Results are paired with permissions by index and cover only the permissions
                // requested in that call, not ones granted earlier.
                for (i in grantResults.indices) {
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                        deniedPermission.add(permissions[i]!!)
                    } else {
                        grantedPermission.add(permissions[i]!!)
                    }
                }
                // If everything is granted, onGranted() is called with no list. Otherwise onDenied
                // and then onGranted receive the two lists; for example, CAMERA granted and
                // RECORD_AUDIO denied gives onDenied([RECORD_AUDIO]) followed by
                // onGranted([CAMERA]).
                if (deniedPermission.isEmpty()) {
                    mListener?.onGranted()
                } else {
                    mListener?.let { it.onDenied(deniedPermission)
                        it.onGranted(grantedPermission)
                    }
                }
            }
            else -> {
            }
        }
    }


}
