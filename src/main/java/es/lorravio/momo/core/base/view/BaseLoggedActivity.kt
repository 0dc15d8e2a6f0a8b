/*
 * Base activity for logged-in screens, where each subclass supplies a BaseLoggedViewModel that
 * also serves as its base view model. On creation it asks that view model to check for an app
 * restart. Its composable content watches two LiveData flags. One shows a session-expired bottom
 * modal that logs out on dismiss or on the screen's action. The other relaunches the app and ends
 * the process.
 */
package es.lorravio.momo.core.base.view

import android.content.Intent
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import dagger.hilt.android.AndroidEntryPoint
import es.lorravio.momo.core.base.view.composable.BottomModal
import es.lorravio.momo.core.base.view.composable.SessionExpiredScreen
import es.lorravio.momo.core.base.viewmodel.BaseLoggedViewModel
import es.lorravio.momo.core.base.viewmodel.BaseViewModel
import es.lorravio.momo.core.ext.doLogout
import es.lorravio.momo.core.util.log

@AndroidEntryPoint
abstract class BaseLoggedActivity : Hilt_BaseLoggedActivity() {

    private lateinit var loggedViewModel:  BaseLoggedViewModel
    abstract fun getLoggedViewModel(): BaseLoggedViewModel

    override fun getViewModel(): BaseViewModel {
        return getLoggedViewModel()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs on every creation, including recreation after a configuration change.
        getLoggedViewModel().checkIfAppRestarted()
    }

    @Composable
    override fun BaseContent(content: @Composable () -> Unit) {
        super.BaseContent(content)
        loggedViewModel = getLoggedViewModel()
        // observeAsState(false) yields false until the LiveData emits, so on first composition
        // neither the modal nor a restart fires.
        val isSessionExpired = loggedViewModel.isSessionExpired.observeAsState(false)
        val restart = loggedViewModel.restartApp.observeAsState(false)

        BottomModal(
            showModal = isSessionExpired.value,
            onDismiss = {
                log("Session expired Dismiss")
                this.doLogout()
            },
            content = {
                SessionExpiredScreen {
                    log("Session expired Screen")
                    this.doLogout()
                }
            }
        )

        if(restart.value){
            val intent = packageManager.getLaunchIntentForPackage(packageName)
            intent?.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
            // The process ends right after the launch intent is queued, so the relaunched task
            // starts in a fresh process.
            Runtime.getRuntime().exit(0)
        }

    }

}
