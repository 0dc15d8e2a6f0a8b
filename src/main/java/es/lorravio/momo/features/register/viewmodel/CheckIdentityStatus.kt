/*
 * Calls onComplete in a viewModelScope coroutine, cancelled once the ViewModel clears.
 */
package es.lorravio.momo.features.register.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

fun RegisterViewModel.checkIdentityStatus(onComplete: () -> Unit) {
    viewModelScope.launch {
        onComplete()
    }
}
