/*
 * Hosts the cards screen: on creation it sets up tap-and-pay in the view model, reads the card id
 * from the launching intent and asks the view model to load that card's details. The Compose
 * content collects many view-model flows and stacks the main CardsScreen under animated overlays
 * and bottom modals. Each overlay shows while its flag is set and is hidden through a matching
 * view-model close callback. Three effects started once collect navigation events for blocking,
 * creating and signing cards, reading the current card state each time. Downloaded PDF proofs open
 * through a FileProvider intent, and push-tokenization results come back through onActivityResult
 * to the view model.
 */
package es.lorravio.momo.features.cards.view

import android.content.Intent
import android.os.Bundle
import android.os.Environment
import androidx.activity.viewModels
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.core.content.FileProvider
import dagger.hilt.android.AndroidEntryPoint
import es.lorravio.momo.core.base.view.composable.BottomModal
import es.lorravio.momo.core.base.view.composable.ShimmerLoading
import es.lorravio.momo.core.base.view.composable.WebViewScreen
import es.lorravio.momo.core.util.log
import es.lorravio.momo.core.util.logError
import es.lorravio.momo.features.cards.model.CardFullInfo
import es.lorravio.momo.features.accounts.view.composables.AccountMovementTransactionProofScreen
import es.lorravio.momo.features.cards.view.composables.ActivateCardSmsCodeModal
import es.lorravio.momo.features.cards.view.composables.CardActivationSuccessScreen
import es.lorravio.momo.features.cards.view.composables.CardLimitOnATMInfoModalScreen
import es.lorravio.momo.features.cards.view.composables.CardLimitOnCommercesInfoModalScreen
import es.lorravio.momo.features.cards.view.composables.CardLimitOnInternetnfoModalScreen
import es.lorravio.momo.features.cards.view.composables.CardsScreen
import es.lorravio.momo.features.cards.viewmodel.CardsViewModel
import es.lorravio.momo.ui.theme.White
import java.io.File

/**
 * Marks a Hilt entry point, so the viewModels delegate below can build the Hilt-provided
 * CardsViewModel, which survives configuration changes.
 */
@AndroidEntryPoint
class CardsActivity : Hilt_CardsActivity() {

    /**
     * The delegate is lazy; onCreate touches it first, when it calls initializeTapAndPay.
     */
    private val viewModel by viewModels<CardsViewModel>()

    /**
     * Función para obtener cada ViewModel
     */
    override fun getLoggedViewModel(): CardsViewModel = viewModel

    companion object {
        /**
         * Extra holding the card id; a missing extra becomes an empty string through orEmpty
         * before it reaches loadCardDetails.
         */
        const val CARD_INFO_KEY = "param1"

        /**
         * Matched in onActivityResult; results carrying any other request code only reach super.
         */
        const val REQUEST_CODE_PUSH_TOKENIZE = 1001
    }

    /**
     * Stays false until the first onResume, which separates the launch resume from later returns
     * to the screen.
     */
    private var hasActivityResumed = false;

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setBackgroundDrawableResource(android.R.color.white)

        // Runs before the details load and receives the activity itself.
        viewModel.initializeTapAndPay(this)

        val cardId = intent.getStringExtra(CARD_INFO_KEY).orEmpty()
        log("card_id = $cardId")

        val cards: List<CardFullInfo>? =
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                // From API 33 the typed overload returns an array of CardFullInfo directly.
                intent.getParcelableArrayExtra(
                    "param2",
                    CardFullInfo::class.java
                )?.toList()
            } else {
                // Older APIs return a plain Parcelable array, so elements that are not
                // CardFullInfo are dropped rather than failing the cast.
                intent.getParcelableArrayExtra("param2")?.mapNotNull {
                    it as? CardFullInfo
                }
            }

        // Only whether the array was present is logged, not its contents.
        log("card list is not null = ${cards != null}")

        viewModel.loadCardDetails(cardId)
    }

    override fun onResume() {
        super.onResume()
        // The first resume happens on launch; only later ones are reported
        if (hasActivityResumed) {
            // Every resume after the first calls both view-model hooks, always in this order.
            viewModel.onActivityResumed()
            viewModel.onActivityResume()
        } else {
            hasActivityResumed = true
        }
    }

    /**
     * Will draw the content of the screen depending on the state of the screen
     */
    @Composable
    override fun Content() {
        CardsActivityContent(viewModel)
    }

    @Composable
    fun CardsActivityContent(viewModel: CardsViewModel) {

        // The initial values apply until each flow first emits. The SMS and activation flags below
        // start as null, and the checks compare them with true so that null counts as hidden.
        val isLoading by viewModel.loadingState.collectAsState(initial = false)
        // Kept as a State object rather than delegated, because the whole State is passed to
        // MovementDetailOverlay and read through value.
        val movementSelected = viewModel.selectedMovement.collectAsState(initial = null)
        val showAddToGoogleWalletModal by viewModel.showAddToGooglePayModal.collectAsState(initial = false)
        val showCardAddedToGoogleWalletSuccessModal by viewModel.cardAddedToWalletSuccess.collectAsState(
            initial = false
        )

        val showMovementProof by viewModel.showMovementProof.collectAsState(false)

        val showCardDetailInfo by viewModel.showCardDetailInfo.collectAsState(false)
        val pinUrl by viewModel.pinUrl.collectAsState(null)

        val showActivateCardSMSModal by viewModel.showActivateCardSMSModal.collectAsState(initial = null)
        val showCardActivatedSuccess by viewModel.showCardActivatedSuccess.collectAsState(initial = null)

        val showCardLimitOnCommercesInfoModal by viewModel.showCardLimitOnCommercesInfoModal.collectAsState(initial = false)
        val showCardLimitOnInternetInfoModal by viewModel.showCardLimitOnInternetInfoModal.collectAsState(initial = false)
        val showCardLimitOnATMInfoModal by viewModel.showCardLimitOnATMInfoModal.collectAsState(initial = false)

        val cardState = viewModel.cardState.collectAsState()

        // A downloaded proof asked for ("¡Llévame al documento!") opens in a PDF viewer. The name
        // is cleared once the intent is built; a missing file leaves it set.
        val openDocument by viewModel.openDownloadDocument.collectAsState()
        // Keyed on the document name, so it runs again whenever the name changes; an empty name
        // does nothing. Clearing the name before startActivity resets the key, so a later request
        // for the same name changes it again.
        DisposableEffect(openDocument) {
            openDocument.takeIf { it.isNotEmpty() }?.let {
                openDocument(it)?.also { intent ->
                    viewModel.clearOpenDownloadDocument()
                    startActivity(intent)
                }
            }
            // Nothing needs releasing, since the intent is started synchronously.
            onDispose {}
        }

        // A Unit key runs each effect once, while this composable stays in composition. The
        // collectors read cardState's current value when they navigate.
        LaunchedEffect(Unit) {

            blockCardNavEffect(viewModel, this@CardsActivity, cardState)
        }

        LaunchedEffect(Unit) {
            createCardNavEffect(viewModel, this@CardsActivity, cardState)
        }

        LaunchedEffect(Unit) {

            signCardNavEffect(viewModel, this@CardsActivity, cardState)
        }

        // Box children draw in order, so each later overlay sits above CardsScreen and the
        // overlays before it.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(color = White),
            contentAlignment = Alignment.TopStart
        ) {

            // Back from the main screen finishes the activity; tapping a movement stores it in the
            // view model, which then shows the movement overlay.
            CardsScreen(
                viewModel = viewModel,
                onBackPressed = {
                    finish()
                },
                onMovementClick = {
                   viewModel.onMovementSelected(it)
                },
                activity = this@CardsActivity
            )

            // An offset equal to the full height makes the modal slide up from the bottom edge and
            // return there on exit.
            AnimatedVisibility(
                visible = showActivateCardSMSModal == true,
                enter = slideInVertically(
                    initialOffsetY = { it }
                ) + fadeIn(),
                exit = slideOutVertically(
                    targetOffsetY = { it }
                ) + fadeOut()
            ) {
                // Cancelling and dismissing both call onCardActivateCanceled, so the two ways out
                // leave the same state.
                ActivateCardSmsCodeModal(
                    onCodeEntered = { viewModel.onCardActivateRequest(it) },
                    onCancelProcess = { viewModel.onCardActivateCanceled() },
                    onDismiss = { viewModel.onCardActivateCanceled() }
                )
            }

            AnimatedVisibility(
                visible = showCardActivatedSuccess == true,
                enter = slideInVertically(
                    initialOffsetY = { it }
                ) + fadeIn(),
                exit = slideOutVertically(
                    targetOffsetY = { it }
                ) + fadeOut()
            ) {
                CardActivationSuccessScreen(
                    onCloseClick = { viewModel.onCardActivatedSuccessScreenClose() }
                )
            }

            AnimatedVisibility(
                visible = movementSelected.value != null,
                enter = slideInVertically(
                    initialOffsetY = { it }
                ) + fadeIn(),
                exit = slideOutVertically(
                    targetOffsetY = { it }
                ) + fadeOut()
            ) {
                // MovementDetailOverlay returns something that is invoked with this
                // AnimatedVisibilityScope, which lets the overlay use the enclosing animation
                // scope.
                MovementDetailOverlay(movementSelected, viewModel)(this)
            }

            // An offset equal to the full width makes this overlay enter from the right edge and
            // leave the same way.
            AnimatedVisibility(
                visible = showAddToGoogleWalletModal == true,
                enter = slideInHorizontally(
                    initialOffsetX = { it }
                ) + fadeIn(),
                exit = slideOutHorizontally(
                    targetOffsetX = { it }
                ) + fadeOut()
            ) {
                ActivateGooglePayOverlay(
                    viewModel = viewModel,
                    activity = this@CardsActivity
                )(this)
            }

            AnimatedVisibility(
                visible = showCardAddedToGoogleWalletSuccessModal,
                enter = slideInVertically(
                    initialOffsetY = { it }
                ) + fadeIn(),
                exit = slideOutVertically(
                    targetOffsetY = { it }
                ) + fadeOut()
            ) {
                CardAddedToGooglePayOverlay(
                    viewModel = viewModel,
                    activity = this@CardsActivity
                )(this)
            }

            AnimatedVisibility(
                visible = showCardDetailInfo,
                enter = slideInHorizontally(
                    initialOffsetX = { it }
                ) + fadeIn(),
                exit = slideOutHorizontally(
                    targetOffsetX = { it }
                ) + fadeOut()
            ) {
                // The card detail overlay follows the same pattern of invoking the returned
                // content with this scope.
                CardDetailOverlay(
                    viewModel = viewModel
                )(this)
            }

            AnimatedVisibility(
                visible = !pinUrl.isNullOrEmpty(),
                enter = slideInHorizontally(
                    initialOffsetX = { it }
                ) + fadeIn(),
                exit = slideOutHorizontally(
                    targetOffsetX = { it }
                ) + fadeOut()
            ) {
                WebViewScreen(
                    title = "Consultar PIN",
                    onBackClick = { viewModel.onViewPINClose() },
                    url = pinUrl.orEmpty()
                )
            }

            // For each bottom modal, dismissal and the inner close button call the same view-model
            // method, so both paths reset one flag.
            BottomModal(
                showModal = showMovementProof,
                onDismiss = { viewModel.closeMovementProof() }) {
                AccountMovementTransactionProofScreen(viewModel = viewModel)
            }

            BottomModal(
                showModal = showCardLimitOnATMInfoModal,
                onDismiss = { viewModel.closeCardLimitOnATMInfoModal() }) {
               CardLimitOnATMInfoModalScreen(onCloseClick = { viewModel.closeCardLimitOnATMInfoModal() })
            }

            BottomModal(
                showModal = showCardLimitOnInternetInfoModal,
                onDismiss = { viewModel.closeCardLimitOnInternetInfoModal() }) {
                CardLimitOnInternetnfoModalScreen(onCloseClick = { viewModel.closeCardLimitOnInternetInfoModal() })
            }

            BottomModal(
                showModal = showCardLimitOnCommercesInfoModal,
                onDismiss = { viewModel.closeCardLimitOnCommercesInfoModal() }) {
                CardLimitOnCommercesInfoModalScreen(onCloseClick = { viewModel.closeCardLimitOnCommercesInfoModal() })
            }

        }

        // Declared after the Box, so the loading layer draws above every overlay: a translucent
        // white outer area, 16 dp of padding, then an opaque white panel with the shimmer
        // centered.
        if (isLoading) {
            Box(
                modifier = Modifier
                    .background(White.copy(alpha = 0.8f))
                    .fillMaxSize()
                    .padding(16.dp)
                    .background(White),
                contentAlignment = Alignment.Center
            ) {
                ShimmerLoading()
            }
        }

    }


    /**
     * Looks for "<documentName>.pdf" in the public Downloads folder and builds the intent that
     * views it through the app's FileProvider. Returns null and logs when the file is absent.
     */
    private fun openDocument(documentName: String): Intent? {
        // Builds the path from the name plus a pdf extension; for example, "proof_42" resolves to
        // proof_42.pdf inside the public Downloads directory.
        val file = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "$documentName.pdf")
        return if (file.exists()) {
            // The authority must match a FileProvider declared in the manifest; getUriForFile
            // throws IllegalArgumentException for a file outside that provider's configured paths.
            val uri = FileProvider.getUriForFile(this, "es.lorravio.momo.fileprovider", file)
            Intent(Intent.ACTION_VIEW).apply {
                setDataAndType(uri, "application/pdf")
                // Grants the receiving viewer read access to the content URI, since it cannot open
                // the file path directly.
                flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            }
        } else {
            logError("Document does not exist: $file")
            null
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only tokenization results are forwarded, passing along the raw result code and data
        // intent.
        if (requestCode == REQUEST_CODE_PUSH_TOKENIZE) {
           viewModel.onTokenizationResult(resultCode = resultCode, data = data)
        }
    }


}
