package es.lorravio.momo.core.base.view.composable

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.ModalBottomSheetProperties
import androidx.compose.material3.SheetValue
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import es.lorravio.momo.ui.theme.White

/**
 * Bottom sheet that shows [content] while showModal is true. A tap outside, a swipe down or back
 * calls onDismiss, which must set showModal to false; with isCancelable false those are ignored
 * and only the content can close the sheet.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BottomModal(
    showModal: Boolean,
    onDismiss: () -> Unit,
    isCancelable: Boolean = true,
    content: @Composable () -> Unit
) {
    if (!showModal) return
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true,
        confirmValueChange = { isCancelable || it != SheetValue.Hidden }
    )
    ModalBottomSheet(
        onDismissRequest = { if (isCancelable) onDismiss() },
        sheetState = sheetState,
        containerColor = White,
        properties = ModalBottomSheetProperties(shouldDismissOnBackPress = isCancelable)
    ) {
        Column(modifier = Modifier.padding(start = 20.dp, end = 20.dp, bottom = 20.dp)) {
            content()
        }
    }
}
