/*
 * Lays a loading, empty, error or custom overlay over a RelativeLayout's XML children and keeps
 * either one overlay or the content children visible. The styling attributes are read once in init
 * into fixed fields. The create methods apply those fields when each overlay is first inflated,
 * then store its binding. Every show method first makes sure its overlay exists and then calls
 * switchTo. switchTo records the state, stops the loading animation when leaving loading, and sets
 * the visibility of every child by comparing it with the stored overlay roots.
 */
package com.galbeto.trust.view

import android.content.Context
import android.graphics.ImageDecoder
import android.graphics.drawable.Animatable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import com.galbeto.trust.R
import com.galbeto.trust.databinding.ProgressViewEmptyBinding
import com.galbeto.trust.databinding.ProgressViewErrorBinding
import com.galbeto.trust.databinding.ProgressViewLoadingBinding

/**
 * Wraps a screen's content (the children declared in XML) and switches between it and a loading,
 * empty, error or custom view laid over the whole area:
 * - showContent(): the children, nothing over them;
 * - showLoading(): a spinning (or animated gif) image, children hidden;
 * - showEmpty(): progress_view_empty, children hidden;
 * - showNetworkError(retry): progress_view_error; a tap on it runs retry. Its offline line shows
 *   only while the device has no network;
 * - showCustom(): the layout of app:customLayout (e.g. a list's own empty page), children hidden.
 *
 * The custom layout is inflated with the view, so its views can be found (findViewById) and set
 * up before it is first shown. The state views are created when first needed.
 */
class ProgressLoadingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * state starts as CONTENT and only switchTo changes it, so the is methods report content
     * before any show call, even though no overlay exists yet.
     */
    enum class State { CONTENT, LOADING, EMPTY, ERROR, CUSTOM }

    var state: State = State.CONTENT
        private set

    /**
     * 0 means no app:customLayout; init checks this once.
     */
    private val customLayoutRes: Int
    /**
     * Colours are null when the attribute is absent, so a colour given in XML is applied even when
     * it is 0 (transparent). Sizes instead use 0 to mean keep the layout's own value.
     */
    private val emptyBackgroundColor: Int?
    private val emptyTitleTextColor: Int?
    private val emptyTitleTextSize: Float
    private val emptyContentTextColor: Int?
    private val emptyContentTextSize: Float
    /**
     * Pixel sizes; each dimension is applied on its own, so giving only a height of 48dp changes
     * only the image height.
     */
    private val emptyImageWidth: Int
    private val emptyImageHeight: Int
    private val errorBackgroundColor: Int?
    private val errorTitleTextColor: Int?
    private val errorTitleTextSize: Float
    private val errorContentTextColor: Int?
    private val errorContentTextSize: Float
    private val errorButtonTextColor: Int?
    private val errorImageWidth: Int
    private val errorImageHeight: Int
    private val loadingBackgroundColor: Int?
    private val loadingWidth: Int
    private val loadingHeight: Int
    /**
     * The gif is used only when this flag is true and loadingGifRes is non-zero; otherwise the
     * layout's own image turns with rotate_forever.
     */
    private val loadingWithGif: Boolean
    private val loadingGifRes: Int

    /**
     * Null until first needed; once set, the binding's root stays a child for the view's lifetime,
     * and switchTo recognises overlays by these roots.
     */
    private var loadingBinding: ProgressViewLoadingBinding? = null
    private var emptyBinding: ProgressViewEmptyBinding? = null
    private var errorBinding: ProgressViewErrorBinding? = null

    /** The view of app:customLayout, null without one. */
    var customView: View? = null
        private set

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.progressLoadingView, defStyleAttr, 0)
        // colorOrNull reads from a, so it must only be called before a.recycle() below.
        fun colorOrNull(index: Int): Int? = if (a.hasValue(index)) a.getColor(index, 0) else null
        customLayoutRes = a.getResourceId(R.styleable.progressLoadingView_customLayout, 0)
        emptyBackgroundColor = colorOrNull(R.styleable.progressLoadingView_emptyBackgroundColor)
        emptyTitleTextColor = colorOrNull(R.styleable.progressLoadingView_emptyTitleTextColor)
        emptyTitleTextSize = a.getDimension(R.styleable.progressLoadingView_emptyTitleTextSize, 0f)
        emptyContentTextColor = colorOrNull(R.styleable.progressLoadingView_emptyContentTextColor)
        emptyContentTextSize = a.getDimension(R.styleable.progressLoadingView_emptyContentTextSize, 0f)
        emptyImageWidth = a.getDimensionPixelSize(R.styleable.progressLoadingView_emptyImageWidth, 0)
        emptyImageHeight = a.getDimensionPixelSize(R.styleable.progressLoadingView_emptyImageHeight, 0)
        errorBackgroundColor = colorOrNull(R.styleable.progressLoadingView_errorBackgroundColor)
        errorTitleTextColor = colorOrNull(R.styleable.progressLoadingView_errorTitleTextColor)
        errorTitleTextSize = a.getDimension(R.styleable.progressLoadingView_errorTitleTextSize, 0f)
        errorContentTextColor = colorOrNull(R.styleable.progressLoadingView_errorContentTextColor)
        errorContentTextSize = a.getDimension(R.styleable.progressLoadingView_errorContentTextSize, 0f)
        errorButtonTextColor = colorOrNull(R.styleable.progressLoadingView_errorButtonTextColor)
        errorImageWidth = a.getDimensionPixelSize(R.styleable.progressLoadingView_errorImageWidth, 0)
        errorImageHeight = a.getDimensionPixelSize(R.styleable.progressLoadingView_errorImageHeight, 0)
        loadingBackgroundColor = colorOrNull(R.styleable.progressLoadingView_loadingBackgroundColor)
        loadingWidth = a.getDimensionPixelSize(R.styleable.progressLoadingView_loadingProgressBarWidth, 0)
        loadingHeight = a.getDimensionPixelSize(R.styleable.progressLoadingView_loadingProgressBarHeight, 0)
        loadingWithGif = a.getBoolean(R.styleable.progressLoadingView_isLoadingShowWithGif, false)
        loadingGifRes = a.getResourceId(R.styleable.progressLoadingView_loadingGifRes, 0)
        a.recycle()

        // Inflated without attaching, then added through addStateView so it fills the whole area.
        // It is hidden at once so it does not cover the content that init leaves visible.
        if (customLayoutRes != 0) {
            customView = LayoutInflater.from(context).inflate(customLayoutRes, this, false).also {
                it.visibility = View.GONE
                addStateView(it)
            }
        }
    }

    fun showContent() {
        switchTo(State.CONTENT)
    }

    fun showLoading() {
        // The overlay is added before switchTo so that switchTo's walk over the children makes it
        // visible; the animation starts only after that.
        val binding = loadingBinding ?: createLoading()
        switchTo(State.LOADING)
        startLoadingAnimation(binding)
    }

    /**
     * Shows the empty page; a given image, title or content replaces the one of the layout.
     */
    @JvmOverloads
    fun showEmpty(@DrawableRes image: Int = 0, title: CharSequence? = null, content: CharSequence? = null) {
        val binding = emptyBinding ?: createEmpty()
        // A 0 image or a null text keeps what the page showed last, including a value from an
        // earlier call, because the binding is reused.
        if (image != 0) binding.emptyStateImageView.setImageResource(image)
        title?.let { binding.emptyStateTitleTextView.text = it }
        content?.let { binding.emptyStateContentTextView.text = it }
        switchTo(State.EMPTY)
    }

    /**
     * Shows the error page; a tap on it runs retry (typically showLoading() and the request again).
     */
    fun showNetworkError(retry: () -> Unit) {
        val binding = errorBinding ?: createError()
        // Connectivity is checked again on every call, so the offline line reflects the network at
        // the moment the error is shown.
        binding.errorTvNetworkOffline.visibility = if (isOnline()) View.GONE else View.VISIBLE
        val onClick = View.OnClickListener { retry() }
        // Both layouts get the new listener, so each call replaces the previous retry and a tap on
        // either one runs only the latest.
        binding.errorStateRelativeLayout.setOnClickListener(onClick)
        binding.errorViewLinearLayout.setOnClickListener(onClick)
        switchTo(State.ERROR)
    }

    /** Shows the layout of app:customLayout; without one, like showEmpty(). */
    fun showCustom() {
        // Falls back to the empty page, so state becomes EMPTY rather than CUSTOM.
        if (customView == null) {
            showEmpty()
            return
        }
        switchTo(State.CUSTOM)
    }

    fun isContent() = state == State.CONTENT
    fun isLoading() = state == State.LOADING
    fun isEmpty() = state == State.EMPTY
    fun isError() = state == State.ERROR
    fun isCustom() = state == State.CUSTOM

    /**
     * Example: with XML children A and B and only the empty overlay built, switchTo(EMPTY) sets A
     * and B to GONE and the empty root to VISIBLE.
     */
    private fun switchTo(newState: State) {
        state = newState
        if (newState != State.LOADING) {
            loadingBinding?.let { stopLoadingAnimation(it) }
        }
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            // An overlay that is not built yet gives null here; no child is null, so that branch
            // never matches and the remaining children fall through to content.
            val show = when (child) {
                loadingBinding?.root -> newState == State.LOADING
                emptyBinding?.root -> newState == State.EMPTY
                errorBinding?.root -> newState == State.ERROR
                customView -> newState == State.CUSTOM
                else -> newState == State.CONTENT
            }
            child.visibility = if (show) View.VISIBLE else View.GONE
        }
    }

    /**
     * Every child added here is matched by switchTo as an overlay; every other child counts as
     * content.
     */
    private fun addStateView(view: View) {
        // Laid over the whole area; every child not added here is content.
        addView(view, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    private fun createLoading(): ProgressViewLoadingBinding {
        val binding = ProgressViewLoadingBinding.inflate(LayoutInflater.from(context), this, false)
        loadingBackgroundColor?.let { binding.root.setBackgroundColor(it) }
        // Only positive sizes override the layout. The params are assigned back so that the new
        // size is requested in the next layout pass.
        if (loadingWidth > 0 || loadingHeight > 0) {
            binding.ivLoading.layoutParams = binding.ivLoading.layoutParams.apply {
                if (loadingWidth > 0) width = loadingWidth
                if (loadingHeight > 0) height = loadingHeight
            }
        }
        // Set before the view is added, so the first startLoadingAnimation finds an Animatable
        // drawable when the gif decodes on API 28+.
        if (loadingWithGif && loadingGifRes != 0) {
            binding.ivLoading.setImageDrawable(loadGif(loadingGifRes))
        }
        addStateView(binding.root)
        loadingBinding = binding
        return binding
    }

    private fun createEmpty(): ProgressViewEmptyBinding {
        val binding = ProgressViewEmptyBinding.inflate(LayoutInflater.from(context), this, false)
        emptyBackgroundColor?.let { binding.root.setBackgroundColor(it) }
        style(binding.emptyStateTitleTextView, emptyTitleTextColor, emptyTitleTextSize)
        style(binding.emptyStateContentTextView, emptyContentTextColor, emptyContentTextSize)
        if (emptyImageWidth > 0 || emptyImageHeight > 0) {
            binding.emptyStateImageView.layoutParams = binding.emptyStateImageView.layoutParams.apply {
                if (emptyImageWidth > 0) width = emptyImageWidth
                if (emptyImageHeight > 0) height = emptyImageHeight
            }
        }
        addStateView(binding.root)
        emptyBinding = binding
        return binding
    }

    private fun createError(): ProgressViewErrorBinding {
        val binding = ProgressViewErrorBinding.inflate(LayoutInflater.from(context), this, false)
        errorBackgroundColor?.let { binding.root.setBackgroundColor(it) }
        style(binding.errorStateTitleTextView, errorTitleTextColor, errorTitleTextSize)
        style(binding.errorStateContentTextView, errorContentTextColor, errorContentTextSize)
        // The offline line takes the error button text colour; passing 0f keeps its size from the
        // layout.
        style(binding.errorTvNetworkOffline, errorButtonTextColor, 0f)
        if (errorImageWidth > 0 || errorImageHeight > 0) {
            binding.errorStateImageView.layoutParams = binding.errorStateImageView.layoutParams.apply {
                if (errorImageWidth > 0) width = errorImageWidth
                if (errorImageHeight > 0) height = errorImageHeight
            }
        }
        addStateView(binding.root)
        errorBinding = binding
        return binding
    }

    /**
     * getDimension already converted dp or sp to pixels, so the size is set in pixels; the default
     * sp unit would scale it a second time.
     */
    private fun style(textView: TextView, color: Int?, sizePx: Float) {
        color?.let { textView.setTextColor(it) }
        if (sizePx > 0f) textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, sizePx)
    }

    private fun startLoadingAnimation(binding: ProgressViewLoadingBinding) {
        val drawable = binding.ivLoading.drawable
        // An Animatable drawable, such as a decoded gif, plays by itself. Any other image is
        // rotated, and only when no animation is attached, so a repeated showLoading does not
        // restart the turn.
        if (drawable is Animatable) {
            drawable.start()
        } else if (binding.ivLoading.animation == null) {
            binding.ivLoading.startAnimation(AnimationUtils.loadAnimation(context, R.anim.rotate_forever))
        }
    }

    private fun stopLoadingAnimation(binding: ProgressViewLoadingBinding) {
        (binding.ivLoading.drawable as? Animatable)?.stop()
        // Clearing the animation lets the next startLoadingAnimation find none attached and start
        // the rotation again.
        binding.ivLoading.clearAnimation()
    }

    /** An animated gif as a drawable that plays (API 28+); otherwise its first frame. */
    private fun loadGif(res: Int) = try {
        // ImageDecoder returns a drawable that plays the gif; on older versions, or when decoding
        // throws, the plain resource drawable is used instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            ImageDecoder.decodeDrawable(ImageDecoder.createSource(resources, res))
        } else {
            context.getDrawable(res)
        }
    } catch (e: Exception) {
        context.getDrawable(res)
    }

    private fun isOnline(): Boolean = try {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // With no active network the capabilities are null, so the comparison with true gives
            // false and the offline line is shown.
            cm.getNetworkCapabilities(cm.activeNetwork)
                ?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
        } else {
            @Suppress("DEPRECATION")
            cm.activeNetworkInfo?.isConnected == true
        }
    } catch (e: SecurityException) {
        // Without the network-state permission the offline line stays hidden.
        true
    }
}
