/*
 * Holds what one row of the card detail settings list needs: its title and subtitle text, optional
 * styling and end icon, its row type, a click handler, and, for editable rows, an edit callback
 * and an error flag.
 */
package es.lorravio.momo.features.cards.model

import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import es.lorravio.momo.features.cards.view.composables.CardDetailSettingItemType

/**
 * Callers must always pass title, endIcon, settingItemType and onClick, since none of them has a
 * default. onEditField is a var, so the edit callback can also be set after the row is built.
 */
data class CardDetailSettingItemInfo(
    val title: String,
    val titleMoreInfo: String? = null,
    val titleTextColor: Color? = null,
    val titleTextStyle: TextStyle? = null,
    val subtitle: String? = null,
    val endIcon: Int?,
    val endIconColor: Color? = null,
    val endIconAlignment: Alignment.Vertical = Alignment.Bottom,
    val settingItemType: CardDetailSettingItemType,
    val onClick: () -> Unit,
    var onEditField: ((textEdited: String) -> Unit)? = null, // Solo para cuando son items que sean editables
    val isEdtitable: Boolean? = null,
    val hasEditedError: Boolean = false,
    val showSpacerOnTop: Boolean = false,
    val showNextDividerDecoration: Boolean = true,
)
