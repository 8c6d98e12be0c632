/*
 * Base fragment that inflates a data-binding layout for its type parameter, keeps the host context
 * and activity, and offers toast, keyboard, loading-dialog and list-divider helpers. onCreateView
 * stores binding and mContentView, then onViewCreated hands the view to the subclass's
 * viewCreated. Most helpers test mActivity before touching the host, so those calls do nothing
 * after onDetach.
 */
package com.galbeto.trust.base

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.galbeto.trust.dialog.LoadProgressDialog
import com.galbeto.trust.extend.drawable
import com.galbeto.trust.extend.string
import com.galbeto.trust.util.BindingUtil
import com.galbeto.trust.util.ProgressDialogUtil
import com.galbeto.trust.util.ToastUtils

/**
 * Description：Fragment基类
 */
abstract class BaseFragment<T : ViewDataBinding> : Fragment() {

    /**
     * Set only in onCreateView when BindingUtil returns a binding; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: T protected set

    /**
     * The JvmName gives this function the JVM name bindingOf, because the property's getter
     * already takes getBinding.
     */
    @JvmName("bindingOf")
    fun getBinding(): T = binding
    protected var mContentView: View? = null
    var mContext: Context? = null
        protected set
    /**
     * Non-null only from onAttach to onDetach; the toast and loading-dialog helpers test it before
     * using the host.
     */
    var mActivity: FragmentActivity? = null

    /**
     * Holds the dialog shown by openLoadingDialog until closeLoadingDialog cancels it and clears
     * the reference.
     */
    protected var progressDialog: LoadProgressDialog? = null

    protected abstract fun viewCreated(view: View, savedInstanceState: Bundle?)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
        mActivity = activity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Every subclass receives options-menu callbacks.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // When this returns null, binding stays unset and the returned view is whatever
        // mContentView already held, which is null on first creation.
        val binding = BindingUtil.createBinding<T>(this, inflater, container)
        if (binding != null) {
            this.binding = binding
            mContentView = binding.root
        }
        return mContentView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewCreated(view, savedInstanceState)
    }

    override fun onDetach() {
        super.onDetach()
        // Only the activity reference is dropped; mContext keeps the detached context.
        mActivity = null
    }

    override fun startActivity(intent: Intent) {
        super.startActivity(intent)
    }

    override fun startActivityForResult(intent: Intent, requestCode: Int) {
        super.startActivityForResult(intent, requestCode)
    }

    /**
     * 提示信息用 Toast 弹出
     */
    open fun showErrorPrompt(content: String) {
        // Routes through the three-argument overload, so a subclass overriding that overload
        // covers both entry points.
        showErrorPrompt(content, 0, 0)
    }

    /**
     * 显示Toast提示
     */
    protected open fun showErrorPrompt(content: String, start: Int, end: Int) {
        // Skips the toast when detached, when the activity is finishing, or when the text is
        // empty.
        if (mActivity != null && !mActivity!!.isFinishing && !TextUtils.isEmpty(content)) {
            ToastUtils.textToast(content)
        }
    }

    /**
     * 显示Toast提示
     */
    protected open fun showErrorPrompt(
        @StringRes contentFormatRes: Int,
        @StringRes paramRes: Int
    ) {
        if (mActivity != null && !mActivity!!.isFinishing) {
            // The parameter resource is resolved first and passed to the format resource; the
            // result goes through the single-argument overload, which checks the activity again.
            showErrorPrompt(string(contentFormatRes, string(paramRes)))
        }
    }

    /**
     * 关闭键盘
     */
    open fun closeKeyBoard() {
        // Throws if called while detached, since mActivity is read with !!; peekDecorView returns
        // null before the window has a decor view, and then nothing is hidden.
        val view = mActivity!!.window.peekDecorView()
        if (view != null) {
            val inputMethodManager = mActivity!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    /**
     * 初始化加载的弹框
     */
    protected open fun openLoadingDialog() {
        if (mActivity == null) return
        // A new dialog is created on every call and replaces any earlier reference.
        progressDialog = ProgressDialogUtil.getCustomProgressDialog(mActivity)
        if (!mActivity!!.isFinishing && progressDialog?.isShowing != true) {
            progressDialog!!.show()
        }
    }

    /**
     * 关闭加载dialog
     */
    protected open fun closeLoadingDialog() {
        // A dialog that is not showing is left in place and its reference is not cleared.
        if (progressDialog != null && progressDialog!!.isShowing) {
            progressDialog!!.cancel()
            progressDialog = null
        }
    }

    fun getRecyclerViewDivider(@DrawableRes drawableId: Int): RecyclerView.ItemDecoration {
        val dividerItemDecoration = DividerItemDecoration(mActivity, DividerItemDecoration.VERTICAL)
        // Throws a NullPointerException if the drawable resolves to null.
        val drawable = drawable(drawableId)!!
        dividerItemDecoration.setDrawable(drawable)
        return dividerItemDecoration
    }
}
