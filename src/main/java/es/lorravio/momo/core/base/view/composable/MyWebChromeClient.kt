package es.lorravio.momo.core.base.view.composable

import android.webkit.PermissionRequest
import android.webkit.WebChromeClient

// Esta clase se encargará de forzar la concesión de permisos en Android
class MyWebChromeClient: WebChromeClient() {
    // Sobrescribimos el metodo onPermissionRequest para forzar un bypass
    override fun onPermissionRequest(request: PermissionRequest?) {
        // Simplemente concedemos el permiso
        request?.grant(request.resources)
    }
}
