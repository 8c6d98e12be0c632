/*
 * Shows a web page inside this activity. The page comes from an intent extra that is read before
 * the layout is built. initUI swaps the two settings keys for fixed terms and privacy addresses,
 * each with a matching toolbar title, and loads any other value as given. The back icon closes the
 * screen.
 */
package com.galbeto.trust

import android.webkit.WebChromeClient
import android.webkit.WebSettings
import com.galbeto.trust.base.BaseActivity
import com.galbeto.trust.config.IntentExtraKeyConfig
import com.galbeto.trust.databinding.ActivityWebBinding
import com.galbeto.trust.extend.string
import com.dalrotia.base.ext.click

class WebViewActivity : BaseActivity<ActivityWebBinding>() {

    private lateinit var currPage: String

    override fun setContentBefore() {
        // BaseActivity.onCreate calls this before initUI, so currPage is always set by the time
        // initUI reads it. A missing extra becomes an empty string, which avoids a lateinit access
        // exception.
        currPage = intent.getStringExtra(IntentExtraKeyConfig.EXTRA_TARGET_PAGE) ?: ""
    }

    override fun initUI() {
        val toolbarView = getToolbar()
        // The key is compared first and then overwritten with the page address. Only these two
        // keys set a toolbar title, so any other page shows none.
        if (IntentExtraKeyConfig.EXTRA_SETTINGS_TERM_OF_USE == currPage) {

            currPage = "https://www.app-site.example/terms.html"
            toolbarView.center(string(R.string.label_service_agreement))
        } else if (IntentExtraKeyConfig.EXTRA_SETTINGS_PRIVACY_POLICY == currPage) {
            currPage = "https://www.app-site.example/privacy.html"
            toolbarView.center(string(R.string.label_privacy_policy_title))
        }
        toolbarView.left(R.drawable.icon_back).click { finish() }
        binding.apply {
            mWebView.webChromeClient = WebChromeClient()
            mWebView.settings.apply {
                javaScriptEnabled = true
                javaScriptCanOpenWindowsAutomatically = true
                useWideViewPort = true
                loadWithOverviewMode = true
                // LOAD_CACHE_ELSE_NETWORK serves cached copies even when they have expired, so a
                // changed page can keep showing its old version.
                cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
                loadsImagesAutomatically = true
                defaultTextEncodingName = "utf-8"
                setSupportZoom(true)
                builtInZoomControls = true
                displayZoomControls = false
                allowContentAccess = true
                // Plain-http subresources on an https page are blocked.
                mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
            }
            mWebView.loadUrl(currPage)
            mWebView.resumeTimers()
            mWebView.invalidate()
        }
    }

}
