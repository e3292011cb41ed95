/*
 * Shows a web page in a WebView, with the layout supplied through layoutId. initViews reads the
 * "url" and "title" extras from the launching intent, sets the toolbar text, starts the load, then
 * configures settings and installs the two inner clients. The chrome client drives the progress
 * bar and may set the activity title. The view client routes link clicks. onDestroy blanks and
 * detaches the WebView before destroying it.
 */
package com.obtevia.lawyer.activity

import android.content.Intent
import android.net.Uri
import android.net.http.SslError
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView

import kotlinx.android.synthetic.main.activity_showweb.*

import work.yun16.haxibao.R

class ShowWebInfo : BaseActivity() {
    private var url: String? = null
    private var titleStr: String? = null
    override fun setViewClick() {}
    override fun initViews() {
        url = intent.getStringExtra("url")
        titleStr = intent.getStringExtra("title")
        val toolbar_title = findViewById<TextView>(R.id.toolbar_title)
        toolbar_title.text = titleStr
        setBack()
        // Calling toString() on a null extra yields the string "null".
        webView!!.loadUrl(url.toString())
        webView!!.settings.domStorageEnabled = true
        webView!!.settings.javaScriptEnabled = true
        webView!!.settings.useWideViewPort = true
        webView!!.settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        webView!!.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        webView!!.settings.setLoadWithOverviewMode(true)
        webView!!.setWebChromeClient(JiuWenWebChromeClient())
        webView!!.setWebViewClient(JiuWenWebViewClient())
    }

    private inner class JiuWenWebChromeClient : WebChromeClient() {
        override fun onProgressChanged(view: WebView, newProgress: Int) {
            // At 100 the bar hides. Any lower value shows it again and sets its value, so 40 shows
            // the bar at 40.
            if (newProgress == 100) {
                progress!!.visibility = View.GONE
            } else {
                if (progress!!.visibility == View.GONE) {
                    progress!!.visibility = View.VISIBLE
                }
                progress!!.progress = newProgress
            }
            super.onProgressChanged(view, newProgress)
        }

        override fun onReceivedTitle(view: WebView, titles: String?) {
            // Only use the page title when no title was passed in
            if (titleStr == null || titleStr!!.length == 0) {
                if (titles != null && titles.length != 0) {
                    // This sets the activity's title property, not the toolbar_title view filled
                    // in initViews.
                    title = titles
                }
            }
        }
    }

    private inner class JiuWenWebViewClient : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            // Returning true stops the WebView from handling the url itself. An exception, such as
            // having no app for the scheme, returns false and lets the WebView proceed.
            return try {
                // Non-web schemes are handed off to other apps
                if (!url.startsWith("http:") && !url.startsWith("https:")) {
                    val intent = Intent(Intent.ACTION_VIEW,
                            Uri.parse(url))
                    startActivity(intent)
                } else {
                    view.loadUrl(url)
                }
                true
            } catch (e: Exception) {
                false
            }
        }

        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
        }

        override fun onReceivedSslError(
                view: WebView, handler: SslErrorHandler,
                error: SslError
        ) {
            // Any certificate error cancels the load rather than proceeding with the page.
            handler.cancel()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (webView != null) {
            // Loading empty html and clearing history drop the current page before the view is
            // removed from its parent and then destroyed.
            webView!!.loadDataWithBaseURL(null, "",
                "text/html", "utf-8", null)
            webView!!.clearHistory()
            (webView!!.parent as ViewGroup).removeView(webView)
            webView!!.destroy()
        }
    }

    override val layoutId: Int
        protected get() = R.layout.activity_showweb

    override fun onClick(view: View?) {}
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        var result = true
        // Any options item, not only home, goes back one page while history exists. The base class
        // handles the item only once there is no page to go back to.
        if (webView!!.canGoBack()) {
            webView!!.goBack()
        } else {
            result = super.onOptionsItemSelected(item)
        }
        return result
    }
}
