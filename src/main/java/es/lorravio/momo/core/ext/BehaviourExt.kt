/*
 * Returns to the login screen from any Context by starting LoginActivity in a new task that
 * replaces the existing back stack.
 */
package es.lorravio.momo.core.ext

import android.content.Context
import android.content.Intent

import es.lorravio.momo.core.util.log
import es.lorravio.momo.features.login.view.LoginActivity

fun Context.doLogout() {
    log("Do Logout requested by $this")
    val intent = Intent(this, LoginActivity::class.java)
    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
    startActivity(intent)
}
