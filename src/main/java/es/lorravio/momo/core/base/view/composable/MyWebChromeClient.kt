package es.lorravio.momo.core.base.view.composable

import android.net.Uri
import android.webkit.PermissionRequest
import android.webkit.WebChromeClient

// Esta clase se encargará de conceder la cámara y el micrófono a la página que abre la app
class MyWebChromeClient(private val openedUrl: () -> String) : WebChromeClient() {
    // Only the origin of the URL the app opened (scheme, host and port) gets the camera and the
    // microphone, which the screen asked the user for; a page reached elsewhere, or any other
    // resource, is refused.
    override fun onPermissionRequest(request: PermissionRequest?) {
        val opened = Uri.parse(openedUrl())
        val capture = request?.resources.orEmpty().filter {
            it == PermissionRequest.RESOURCE_VIDEO_CAPTURE || it == PermissionRequest.RESOURCE_AUDIO_CAPTURE
        }
        val origin = request?.origin
        if (origin != null && origin.scheme == opened.scheme && origin.host == opened.host && origin.port == opened.port && capture.isNotEmpty()) {
            request.grant(capture.toTypedArray())
        } else {
            request?.deny()
        }
    }
}
