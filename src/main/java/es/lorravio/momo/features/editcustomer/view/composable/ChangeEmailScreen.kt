/*
 * Shows the email change screen inside a scaffold with a back toolbar. It chooses between the
 * change form and an in-progress view based on the view model's profile info. The profile info is
 * collected as Compose state, so when its newEmail value changes, the screen recomposes and swaps
 * the content. Back navigation is left to the caller through onBackClick.
 */
package es.lorravio.momo.features.editcustomer.view.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import es.lorravio.momo.features.editcustomer.viewmodel.interfaces.IProfileViewModel
import es.lorravio.momo.features.editcustomer.viewmodel.mock.MockProfileViewModel
import es.lorravio.momo.ui.composables.Toolbars
import es.lorravio.momo.ui.theme.Black
import es.lorravio.momo.ui.theme.White

@Composable
fun ChangeEmailScreen(
    viewModel: IProfileViewModel,
    onBackClick: () -> Unit,
) {
    // Reading value below subscribes this composable to profileInfo, so each new emission
    // recomposes the Box content.
    val profileState = viewModel.profileInfo.collectAsState()

    Scaffold(
        topBar = {
            Toolbars.BackButtonToolbar(
                title = "Perfil",
                onBackClick = onBackClick,
                containerColor = Color.Transparent,
                contentColor = Black
            )
        },
        contentColor = White,
    ) { innerPadding ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(White)
                .padding(
                    start = 20.dp,
                    top = 40.dp + innerPadding.calculateTopPadding(),
                    end = 20.dp,
                    bottom = innerPadding.calculateBottomPadding()
                ),
            contentAlignment = Alignment.TopStart,

            ) {
            // A non-null newEmail switches to the in-progress view. If the profile info itself is
            // null, the safe call also yields null, so the form is shown.
            if (profileState.value?.newEmail == null) {
                ChangeEmailContent(viewModel)
            } else {
                EmailChangeInProcessContent(viewModel)
            }
        }
    }
}

@Preview
@Composable
fun PreviewChangeEmailScreen() {
    // The empty trailing lambda is the back handler. Unlike the content preview, this one is not
    // wrapped in AppTheme.
    ChangeEmailScreen(
        MockProfileViewModel(),
    ) { }
}
