package es.lorravio.momo.features.login.view

import android.content.Context
import android.graphics.Canvas
import android.webkit.WebView

/**
 * WebView that reports when its content has been scrolled to the end. Content that fits in the
 * view without scrolling counts as read to the end as soon as it is drawn.
 */
class ScrollableWebView(context: Context) : WebView(context) {

    private var onScrolledToEnd: (() -> Unit)? = null

    fun setOnScrolledToEndListener(listener: () -> Unit) {
        onScrolledToEnd = listener
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        if (isAtEnd()) {
            onScrolledToEnd?.invoke()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // contentHeight stays 0 until a page has content, so an empty view does not count.
        if (contentHeight > 0 && isAtEnd()) {
            onScrolledToEnd?.invoke()
        }
    }

    /**
     * The bottom edge of the view has reached the bottom of the content (one pixel of rounding
     * allowed).
     */
    private fun isAtEnd(): Boolean = scrollY + height >= computeVerticalScrollRange() - 1
}
