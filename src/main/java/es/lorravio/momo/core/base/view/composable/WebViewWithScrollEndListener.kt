/*
 * Shows a web page inside Compose by wrapping a ScrollableWebView in AndroidView, or shows a gray
 * box with placeholder text when isInPreview() returns true. A factory builds the view and sets it
 * up: it enables JavaScript and installs a WebViewClient that reports finished loads and followed
 * links. It also installs a chrome client that reads the latest url through rememberUpdatedState,
 * and it registers the scroll-end listener. The update step loads the url into the view, and the
 * release step stops loading and destroys the view when AndroidView discards it.
 */
package es.lorravio.momo.core.base.view.composable

import android.content.Context
import android.content.res.Resources
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.viewinterop.AndroidView
import es.lorravio.momo.features.login.view.ScrollableWebView
import es.lorravio.momo.features.login.view.composables.isInPreview
import es.lorravio.momo.ui.theme.GrayLight

@Composable
fun WebViewWithScrollEndListener(
    url: String,
    onScrolledToEnd: () -> Unit,
    onLoadingEnd: () -> Unit,
    onRedirect: ((String) -> Unit)? = null,
    modifier: Modifier = Modifier
) {
    if (isInPreview()) {
        Box(
            modifier = modifier
                .fillMaxSize()
                .background(GrayLight),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = "WebView Placeholder",
                modifier = modifier.fillMaxSize(),
                color = Color.Black
            )
        }
    } else {
        Box(
            modifier = modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            // The web chrome client checks permission requests against the URL given last.
            val currentUrl by rememberUpdatedState(url)
            // The factory is keyed on the three callbacks, so passing new lambdas gives a new
            // factory. The url is not a key because the chrome client reads it through currentUrl
            // and loading is done by the update step.
            val webViewFactory = remember(onLoadingEnd, onRedirect, onScrolledToEnd) {
                { context: Context ->
                    ScrollableWebView(context).apply {
                        layoutParams = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        )

                        settings.javaScriptEnabled = true
                        webViewClient = object : WebViewClient() {
                            override fun onPageFinished(view: WebView?, url: String?) {
                                super.onPageFinished(view, url)

                                // This is the height in pixels of the whole device screen, taken
                                // from the system display metrics rather than from this view's
                                // parent. Once the delayed step runs, it replaces the MATCH_PARENT
                                // height set at creation.
                                val fullHeight = Resources.getSystem().displayMetrics.heightPixels

                                // The resize is posted to the view's message queue and runs 100 ms
                                // later, not inside this callback.
                                view?.postDelayed({
                                    view.layoutParams?.apply {
                                        height = fullHeight
                                    }
                                    view.requestLayout()
                                }, 100L)

                                // Forzar el enfoque
                                this@apply.isFocusable = true
                                this@apply.isFocusableInTouchMode = true
                                this@apply.requestFocus()

                                // This callback fires after focus is requested but before the
                                // delayed resize has run.
                                onLoadingEnd()
                            }

                            /**
                             * Intercepta el uso de redirecciones dentro del webview
                             */
                            override fun shouldOverrideUrlLoading(
                                view: WebView?,
                                request: WebResourceRequest?
                            ): Boolean {
                                // A null request or null url skips the redirect callback, but the
                                // navigation still goes ahead because the method returns false.
                                val newUrl = request?.url?.toString()
                                if (newUrl != null) {
                                    onRedirect?.invoke(newUrl)
                                }
                                // Devuelve false para que el WebView cargue la nueva URL
                                return false
                            }
                        }
                        webChromeClient = MyWebChromeClient { currentUrl }

                        setOnScrolledToEndListener(onScrolledToEnd)
                    }
                }
            }

            // This runs when AndroidView discards the view. destroy is called last because a
            // WebView cannot be used after it.
            val onRelease: (ScrollableWebView) -> Unit = {
                // Limpiar recursos cuando se libera la WebView
                it.stopLoading()
                it.clearHistory()
                it.removeAllViews()
                it.destroy()
            }

            // The lambda is remembered per url, so a new url hands AndroidView a new update lambda
            // and the page loads again. An unchanged url keeps the same lambda instance.
            val loadUrl: (ScrollableWebView) -> Unit = remember(url) {
                { webView ->
                    webView.loadUrl(url)
                }
            }

            AndroidView(
                factory = webViewFactory,
                modifier = Modifier.fillMaxSize(),
                onRelease = onRelease,
                update = loadUrl
            )
        }
    }
}
