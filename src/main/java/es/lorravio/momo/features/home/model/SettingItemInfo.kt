/*
 * Describes one Compose settings row with title, icon, click action and optional toggle.
 */
package es.lorravio.momo.features.home.model

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * Writing isToogled.value recomposes any reader, and onToogleChange does nothing unless supplied.
 */
data class SettingItemInfo(
    val title: String,
    val icon: Int,
    val isToogleable: Boolean = false,
    var isToogled: MutableState<Boolean> = mutableStateOf(false),
    val isEnabled: Boolean = true,
    val onClick: () -> Unit,
    val onToogleChange: (Boolean) -> Unit = {}
)
