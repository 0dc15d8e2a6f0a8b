/*
 * Shows the web page where the user signs a contract, with all state and actions supplied by an
 * IRegisterViewModel. On first composition it picks the URL. For a new account or a new card it
 * runs the matching view model flow and stores the URL that flow returns. For any other type it
 * stores the url argument. Once loading is off, the page is shown, and each redirect inside it
 * goes to the view model's sign-status check along with onComplete. Errors flagged by the view
 * model appear in a bottom modal.
 */
package es.lorravio.momo.features.register.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import es.lorravio.momo.core.base.view.composable.BottomModal
import es.lorravio.momo.core.base.view.composable.FullScreenLoadingView
import es.lorravio.momo.core.base.view.composable.GenericErrorModalScreen
import es.lorravio.momo.core.base.view.composable.WebViewWithScrollEndListener
import es.lorravio.momo.features.register.viewmodel.MockRegisterViewModel
import es.lorravio.momo.features.register.viewmodel.interfaces.IRegisterViewModel
import es.lorravio.momo.ui.composables.CloseButtonToolbar
import es.lorravio.momo.ui.theme.AppTheme
import es.lorravio.momo.ui.theme.Black
import es.lorravio.momo.ui.theme.GrayLight

/**
 * url is used only for types other than NewAccount and NewCard. onDecline is called by both
 * toolbar buttons and when the error modal is dismissed.
 */
@Composable
fun SignContractView(
    url: String,
    onComplete: () -> Unit,
    onDecline: () -> Unit,
    type: SignContractURLType,
    registerViewModel: IRegisterViewModel
) {
    val isLoading by registerViewModel.isLoading.collectAsState()
    val signAccountUrl by registerViewModel.signAccountUrl.collectAsState()
    // This value comes from LiveData, not a flow, so it is nullable until a value arrives. That is
    // why the modal below tests it with == true.
    val showGenericErrorModal by registerViewModel.showGenericErrorModal.observeAsState()
    val genericErrorTitle by registerViewModel.genericErrorTitle.collectAsState()
    val genericErrorMessage by registerViewModel.genericErrorMessage.collectAsState()
    val genericErrorIcon by registerViewModel.genericErrorIcon.collectAsState()



    // Resolve the contract URL to load depending on what is being signed
    LaunchedEffect(Unit) {
        // Keyed on Unit, this runs once when the view enters composition, so later changes to type
        // or url do not start another lookup.
        when (type) {
            is SignContractURLType.NewAccount -> registerViewModel.createAccountFlow {
                registerViewModel.updateURL(
                    it
                )
            }

            is SignContractURLType.NewCard -> registerViewModel.createNewCardFlow(type.walletId) {
                registerViewModel.updateURL(
                    it
                )
            }

            else -> registerViewModel.updateURL(url)
        }
    }

    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color.Transparent)
                    .padding(horizontal = 16.dp, vertical = 8.dp),
                contentAlignment = Alignment.TopStart
            ) {
                CloseButtonToolbar(
                    title = "",
                    onBackClick = { onDecline() },
                    onCloseClick = { onDecline() },
                    containerColor = Color.Transparent,
                    elementsColor = Black
                )
            }
        },
        containerColor = GrayLight,
        content = { innerPadding ->
            if (isLoading) {
                // While isLoading is true, the web view is not in the tree at all. It appears only
                // after the view model turns loading off.
                FullScreenLoadingView(
                )
            } else {
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(GrayLight)
                        .padding(innerPadding),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // onLoadingEnd clears the shared loading flag. Every redirect is passed to
                    // checkSignStatus with onComplete, so the view model decides whether signing
                    // has finished.
                    WebViewWithScrollEndListener(
                        url = signAccountUrl,
                        onScrolledToEnd = {},
                        onLoadingEnd = { registerViewModel.updateIsLoading(false) },
                        onRedirect = {
                            registerViewModel.checkSignStatus(
                                it, onComplete
                            )
                        },
                        modifier = Modifier.fillMaxSize()
                    )
                }
            }
        }
    )


    // Dismissing the modal declines and then clears the error. The close button inside only clears
    // the error and keeps the user on this screen.
    BottomModal(
        showModal = showGenericErrorModal == true,
        onDismiss = {
            onDecline()
            registerViewModel.onGenericErrorModalClose()
        }
    ) {
        // A missing title or message falls back to an empty string.
        GenericErrorModalScreen(
            title = genericErrorTitle.orEmpty(),
            message = genericErrorMessage.orEmpty(),
            iconRes = genericErrorIcon,
            onCloseClick = {
                registerViewModel.onGenericErrorModalClose()
            }
        )
    }
}


@Preview(showBackground = true)
@Composable
fun SignContractViewPreview() {
    // The mock view model lets the preview render without real flows. Because the type is
    // NewAccount, the url given here is not the one that gets loaded.
    val viewModel: IRegisterViewModel = MockRegisterViewModel()
    AppTheme {
        SignContractView(
            url = "https://www.google.com/webhp?hl=en&sa=X&ved=0ahUKEwiTqK3C9LCNAxWdUaQEHZpaPdoQPAgI",
            onComplete = {},
            onDecline = {},
            type = SignContractURLType.NewAccount,
            registerViewModel = viewModel
        )
    }
}
