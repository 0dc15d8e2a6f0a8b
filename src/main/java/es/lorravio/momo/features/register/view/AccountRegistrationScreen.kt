/*
 * Renders an account-registration prompt whose text comes from the caller and whose loading and
 * error state comes from an IRegisterViewModel. While the view model reports loading, only a
 * full-screen loader is drawn. Otherwise a gray column shows the title, two descriptions and a
 * tinted image above two full-width buttons, and a bottom modal shows a generic error whenever the
 * view model flags one. Button taps go to the onClose and onComplete callbacks, so navigation is
 * left to the caller, while closing the modal is reported back to the view model.
 */
package es.lorravio.momo.features.register.view

import android.annotation.SuppressLint
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import es.lorravio.momo.R
import es.lorravio.momo.core.base.view.composable.BottomModal
import es.lorravio.momo.core.base.view.composable.FullScreenLoadingView
import es.lorravio.momo.core.base.view.composable.GenericErrorModalScreen
import es.lorravio.momo.features.register.viewmodel.MockRegisterViewModel
import es.lorravio.momo.features.register.viewmodel.interfaces.IRegisterViewModel
import es.lorravio.momo.ui.composables.UIElements
import es.lorravio.momo.ui.theme.Black
import es.lorravio.momo.ui.theme.GrayLight
import es.lorravio.momo.ui.theme.PrimaryColor
import es.lorravio.momo.ui.theme.typography
import es.lorravio.momo.ui.theme.AppTheme

@SuppressLint("ViewModelConstructorInComposable")
@Composable
fun AccountRegistrationScreen(
    onComplete: () -> Unit,
    onClose: () -> Unit,
    title: String,
    firstDescription: String,
    secondDescription: String,
    registerViewModel: IRegisterViewModel
) {

    // Comes from LiveData through observeAsState, so the value is nullable until the first
    // emission; the modal check below compares with true, so null counts as hidden.
    val showGenericErrorModal by registerViewModel.showGenericErrorModal.observeAsState()

    // The title, message and icon are collected as separate states, so any one of them changing
    // recomposes the modal's content without touching the others.
    val genericErrorTitle by registerViewModel.genericErrorTitle.collectAsState()
    val genericErrorMessage by registerViewModel.genericErrorMessage.collectAsState()
    val genericErrorIcon by registerViewModel.genericErrorIcon.collectAsState()

    // Reading value inside this composable subscribes it to the loading state, so each change
    // swaps the whole screen between the loader and the content.
    val isLoading = registerViewModel.isLoading.collectAsState()
    val localIsLoading = isLoading.value

    if (localIsLoading) {
        // Nothing else is composed in this branch, so an error raised while loading only shows
        // once loading turns false.
        FullScreenLoadingView()
    } else {
        // The Scaffold's innerPadding is applied after the gray background, so the gray also fills
        // the system-bar insets and the fixed 20 dp side and 60 dp top margins.
        Scaffold { innerPadding ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(GrayLight)
                    .padding(innerPadding)
                    .padding(horizontal = 20.dp)
                    .padding(top = 60.dp),
            ) {
                // weight(1f) gives this box all the height the button column below does not use,
                // which keeps the buttons pinned to the bottom and centres the text and image in
                // the space above.
                Box(
                    modifier = Modifier.weight(1f),
                    contentAlignment = Alignment.Center
                ) {

                    // spacedBy(20.dp) puts equal gaps between the title, both descriptions and the
                    // image.
                    Column(
                        modifier = Modifier.fillMaxWidth(),
                        verticalArrangement = Arrangement.spacedBy(20.dp),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {

                        Text(text = title,
                            modifier = Modifier
                                .align(Alignment.CenterHorizontally),
                            color = Black,
                            style = typography.titleLarge.copy(
                                fontWeight = FontWeight.Medium
                            ))

                        // Both descriptions use 40 dp of extra side padding and centred text, so
                        // long strings wrap inside a narrower block than the title.
                        Text(text = firstDescription,
                            modifier = Modifier
                                .align(Alignment.CenterHorizontally)
                                .padding(horizontal = 40.dp),
                            style = typography.bodyMedium.copy(
                                color = Black,
                                fontSize = 16.sp,
                                fontWeight = FontWeight.Normal,
                                textAlign = TextAlign.Center,
                            ))

                        Text(text = secondDescription,
                            modifier = Modifier
                                .align(Alignment.CenterHorizontally)
                                .padding(horizontal = 40.dp),
                            style = typography.bodyMedium.copy(
                                color = Black,
                                fontSize = 16.sp,
                                fontWeight = FontWeight.Normal,
                                textAlign = TextAlign.Center
                            ))

                        // ColorFilter.tint recolours every non-transparent pixel of the drawable
                        // with PrimaryColor, so the image follows the theme colour rather than its
                        // own colours.
                        Image(
                            painter = painterResource(R.drawable.image_lets_start_account),
                            contentDescription = null,
                            modifier = Modifier.size(270.dp, 367.dp),
                            colorFilter = ColorFilter.tint(PrimaryColor)
                        )
                    }

                }

                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = 20.dp),
                    verticalArrangement = Arrangement.spacedBy(20.dp),
                ) {

                    // Passes only the click handler and label by position, so their order must
                    // match the button's parameter list.
                    UIElements.CustomTransparentButton(
                        { onClose() },
                        "Ahora mismo no",
                        modifier = Modifier.fillMaxWidth(),
                    )

                    // The modifier is named, so it may come first, but the handler and label after
                    // it still fill the first two positional parameters in that order.
                    UIElements.CustomPrimaryButton(
                        modifier = Modifier.fillMaxWidth(),
                        { onComplete() },
                        "Siguiente",
                    )

                }
            }
        }

        // Bottom modal view
        BottomModal(
            showModal = showGenericErrorModal == true,
            onDismiss = { registerViewModel.onGenericErrorModalClose() }
        ) {
            // Null title and message become empty strings through orEmpty, while a null icon is
            // handed on as it is.
            GenericErrorModalScreen(
                title = genericErrorTitle.orEmpty(),
                message = genericErrorMessage.orEmpty(),
                iconRes = genericErrorIcon,
                onCloseClick = { registerViewModel.onGenericErrorModalClose() },
            )
        }
    }

}

/**
 * Preview on a Pixel 6 frame with a white background, used only in the IDE.
 */
@Composable
@Preview(showBackground = true, device = Devices.PIXEL_6)
fun AccountRegistrationScreenPreview() {

    // The mock view model stands in for the real one, so the preview's loading and error states
    // are whatever its fields start with.
    val viewModel: IRegisterViewModel = MockRegisterViewModel()

    AppTheme {
        // Both descriptions are empty here, so the preview shows only the title, the image and the
        // buttons as visible content.
        AccountRegistrationScreen(
            onComplete = {},
            onClose = {},
            title = "Alta de cuenta",
            firstDescription =  "",
            secondDescription = "",
            registerViewModel = viewModel
        )
    }
}
