/*
 * Shows a card-request confirmation step: a title, two centred descriptions, a tinted image and
 * two full-width buttons that hand control back through onClose and onComplete. Loading and error
 * state come from the IRegisterViewModel. While loading, a full-screen loader replaces everything.
 * Otherwise the Scaffold content is drawn with a bottom error modal, and that modal closes through
 * onGenericErrorModalClose on both dismiss and its close button. The preview renders the screen
 * with MockRegisterViewModel inside AppTheme.
 */
package es.lorravio.momo.features.register.view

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
import es.lorravio.momo.ui.theme.AppTheme
import es.lorravio.momo.ui.theme.Black
import es.lorravio.momo.ui.theme.GrayLight
import es.lorravio.momo.ui.theme.PrimaryColor
import es.lorravio.momo.ui.theme.typography

/**
 * The screen does not change navigation itself; onComplete and onClose are only forwarded to the
 * two buttons. The only call back into the view model is onGenericErrorModalClose.
 */
@Composable
fun CardRegistrationScreen(
    onComplete: () -> Unit,
    onClose: () -> Unit,
    title: String,
    firstDescription: String,
    secondDescription: String,
    registerViewModel: IRegisterViewModel,
) {
    // Standard modal observers
    val showGenericErrorModal by registerViewModel.showGenericErrorModal.observeAsState()
    // These use collectAsState without an initial value, so they must be state flows that already
    // hold a current value. Title and message may be null, which is why they get orEmpty further
    // down.
    val genericErrorTitle by registerViewModel.genericErrorTitle.collectAsState()
    val genericErrorMessage by registerViewModel.genericErrorMessage.collectAsState()
    val genericErrorIcon by registerViewModel.genericErrorIcon.collectAsState()
    val isLoading by registerViewModel.isLoading.collectAsState()

    // The error modal sits inside the else branch, so while isLoading is true a pending error is
    // not shown. It appears once loading ends, if showGenericErrorModal is still true.
    if (isLoading) {
        FullScreenLoadingView()
    } else {
        // Scaffold's paddingValues are applied first, and the fixed 20dp side and 60dp top padding
        // are added on top of them.
        Scaffold { paddingValues ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(GrayLight)
                    .padding(paddingValues)
                    .padding(horizontal = 20.dp)
                    .padding(top = 60.dp)
            ) {
                // Main content
                Box(
                    modifier = Modifier
                        .weight(1f),
                    contentAlignment = Alignment.Center
                ) {
                    // The enclosing Box takes weight(1f), so it fills all height left after the
                    // button column. That keeps the buttons pinned to the bottom and centres this
                    // content in the space above them.
                    Column(
                        modifier = Modifier.fillMaxWidth(),
                        verticalArrangement = Arrangement.spacedBy(20.dp),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Text(
                            text = title,
                            style = typography.titleLarge.copy(fontWeight = FontWeight.Medium),
                            modifier = Modifier.align(Alignment.CenterHorizontally)
                        )
                        // Both descriptions use the same style: 16sp black, centred, inset 40dp
                        // per side. An empty string still counts as a child, so spacedBy still
                        // adds its 20dp gaps around it.
                        Text(
                            text = firstDescription,
                            style = typography.bodyMedium.copy(
                                color = Black,
                                fontSize = 16.sp,
                                fontWeight = FontWeight.Normal,
                                textAlign = TextAlign.Center
                            ),
                            modifier = Modifier
                                .align(Alignment.CenterHorizontally)
                                .padding(horizontal = 40.dp)
                        )

                        Text(
                            text = secondDescription,
                            style = typography.bodyMedium.copy(
                                color = Black,
                                fontSize = 16.sp,
                                fontWeight = FontWeight.Normal,
                                textAlign = TextAlign.Center
                            ),
                            modifier = Modifier
                                .align(Alignment.CenterHorizontally)
                                .padding(horizontal = 40.dp)
                        )

                        // The image has a fixed 270 by 367 dp size, so on short screens the
                        // weighted box may not fit it fully. contentDescription is null, so
                        // accessibility services treat it as decorative.
                        Image(
                            painter = painterResource(R.drawable.payment_processed),
                            contentDescription = null,
                            modifier = Modifier.size(270.dp, 367.dp),
                            colorFilter = ColorFilter.tint(PrimaryColor)
                        )
                    }
                }
                // Bottom padding of 20dp keeps the buttons off the screen edge, and spacedBy puts
                // 20dp between them.
                Column(
                    modifier = Modifier.fillMaxWidth().padding(bottom = 20.dp),
                    verticalArrangement = Arrangement.spacedBy(20.dp)
                ){
                    // The secondary, transparent action is placed above the primary one and calls
                    // onClose directly.
                    UIElements.CustomTransparentButton(
                        onClick = onClose,
                        text = "Ahora mismo no",
                        modifier = Modifier.fillMaxWidth()
                    )
                    // The primary action calls onComplete directly, with no validation or
                    // view-model call first.
                    UIElements.CustomPrimaryButton(
                        onClick = onComplete,
                        text = "Siguiente",
                        modifier = Modifier.fillMaxWidth()
                    )
                }

            }
        }

        // Error Modal
        BottomModal(
            showModal = showGenericErrorModal == true,
            onDismiss = { registerViewModel.onGenericErrorModalClose() }
        ) {
            // orEmpty turns a null title or message into an empty string. iconRes is passed
            // through unchanged, so it may be null.
            GenericErrorModalScreen(
                title = genericErrorTitle.orEmpty(),
                message = genericErrorMessage.orEmpty(),
                onCloseClick = { registerViewModel.onGenericErrorModalClose() },
                iconRes = genericErrorIcon,
            )
        }
    }
}

/**
 * The preview passes empty descriptions, so only the title, image and buttons show visible text.
 */
@Preview(showBackground = true)
@Composable
fun CardRegistrationScreenPreview() {
    val mockViewModel = MockRegisterViewModel()

    AppTheme {
        CardRegistrationScreen(
            onComplete = {},
            onClose = {},
            title = "Confirmar solicitud de tarjeta",
            firstDescription = "",
            secondDescription = "",
            registerViewModel = mockViewModel
        )
    }
}
