/*
 * Shows the accounts flow as a Compose screen driven by AccountsViewModel. onCreate reads a string
 * extra and an AccountBasicInfo array from the launching intent and passes both to
 * loadAccountsDetail. Content then collects view-model flows to decide which overlays sit on top
 * of the accounts list: movement detail, two proof modals, account detail, close account and
 * closed success, plus a loading view. Each overlay shows while its flow holds a non-null or true
 * value. The activity finishes when closeAccountsDetail turns true, and a PDF named by
 * openDownloadDocument is opened in an external viewer.
 */
package es.lorravio.momo.features.accounts.view

import android.content.Intent
import android.os.Build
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
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.core.content.FileProvider
import dagger.hilt.android.AndroidEntryPoint
import es.lorravio.momo.core.base.view.composable.BottomModal
import es.lorravio.momo.core.base.view.composable.FullScreenLoadingView
import es.lorravio.momo.core.util.logError
import es.lorravio.momo.features.accounts.model.AccountBasicInfo
import es.lorravio.momo.features.accounts.view.composables.AccountDetailScreen
import es.lorravio.momo.features.accounts.view.composables.AccountMovementTransactionProofScreen
import es.lorravio.momo.features.accounts.view.composables.AccountsScreen
import es.lorravio.momo.features.accounts.view.composables.CloseAccountScreen
import es.lorravio.momo.features.accounts.view.composables.OwnershipProofScreen
import es.lorravio.momo.features.accounts.view.composables.SuccessfullyClosedAccountScreen
import es.lorravio.momo.features.accounts.viewmodel.AccountsViewModel
import es.lorravio.momo.features.cards.view.composables.MovementDetailScreen
import java.io.File

@AndroidEntryPoint
class AccountsActivity : Hilt_AccountsActivity() {

    /**
     * viewModels() scopes the instance to this activity, so it survives configuration changes and
     * every composable below receives the same one.
     */
    private val viewModel: AccountsViewModel by viewModels()

    override fun getLoggedViewModel(): AccountsViewModel = viewModel

    /**
     * The suppression covers the untyped getParcelableArrayExtra overload used below API 33, where
     * the typed overload is unavailable.
     */
    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing extra becomes the empty string, so loadAccountsDetail never receives null for
        // it.
        val pararm3 = intent.getStringExtra("param3") ?: ""
        // On API 33 and later the typed overload is used. The result is null when "param4" is
        // absent; otherwise it is a list of the array's elements in their original order.
        val accountsFromIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val nullable: Array<AccountBasicInfo>? =
                intent.getParcelableArrayExtra("param4", AccountBasicInfo::class.java)
            val accountList = mutableListOf<AccountBasicInfo>()
            nullable?.let {
                for (i in 0 until nullable.size) {
                    accountList.add(nullable[i])
                }
                accountList
            }
        } else {
            // Older APIs return Parcelable[]. filterIsInstance keeps only AccountBasicInfo
            // entries, so an absent extra stays null and an array of other types gives an empty
            // list.
            intent.getParcelableArrayExtra("param4")?.filterIsInstance<AccountBasicInfo>()
        }
        viewModel.loadAccountsDetail(pararm3, accountsFromIntent)
    }

    @Composable
    override fun Content() {
        val openDocument = viewModel.openDownloadDocument.collectAsState()
        // Keyed on the document name, so the effect runs again only when the name changes, and an
        // empty name means nothing to open. Clearing before startActivity resets the flow so one
        // download opens one viewer. When the file is missing, openDocument returns null and the
        // name stays as it is.
        DisposableEffect(openDocument.value) {
            openDocument.value.takeIf { it.isNotEmpty() }?.let {
                openDocument(it)?.also { intent ->
                    viewModel.clearOpenDownloadDocument()
                    startActivity(intent)
                }

            }
            onDispose {}
        }
        AccountsActivityContent(viewModel)
    }

    @Composable
    fun AccountsActivityContent(model: AccountsViewModel) {

        // Each default passed to collectAsState applies until its flow first emits.
        val selectedMovement = model.selectedMovement.collectAsState(null)
        val showOwnershipProof = model.showOwnershipProof.collectAsState(false)
        val showMovementProof = model.showMovementProof.collectAsState(false)
        val showAccountDetailInfo = model.showAccountDetailInfo.collectAsState(false)
        val showCloseAccount = model.showCloseAccount.collectAsState(false)
        val showAccountClosedSuccess = model.showAccountClosedSuccess.collectAsState(false)
        val isLoading = model.loadingState.collectAsState(false)
        val closeAccounts = model.closeAccountsDetail.collectAsState(false)

        // The effect restarts whenever the flag changes but finishes the activity only on true.
        LaunchedEffect(key1 = closeAccounts.value) {
            if ( closeAccounts.value) {
                finish()
            }
        }
        // Box draws its children in declaration order, so the movement detail and both modals
        // appear above AccountsScreen.
        Box(
            modifier = Modifier.fillMaxSize()
        ) {
            AccountsScreen(
                model = model,
                onBackPressed = { finish() },
                onMovementClick = { model.onMovementSelected(it) }
            )

            // The offset lambda receives the full height, so the detail enters from below the
            // bottom edge and leaves the same way.
            AnimatedVisibility(
                visible = selectedMovement.value != null,
                enter = slideInVertically(initialOffsetY = { it }) + fadeIn(),
                exit = slideOutVertically(targetOffsetY = { it }) + fadeOut()
            ) {
                // Needed because MovementDetailScreen takes a non-null movement while the
                // visibility check sits outside this scope.
                selectedMovement.value?.let { movement ->
                    MovementDetailScreen(
                        movement = movement,
                        onDownloadClick = model::onRequestMovementProof,
                        onBackClick = model::closeMovementDetail
                    )
                }
            }

            BottomModal(
                showOwnershipProof.value, onDismiss = {
                    model.closeOwnershipProof()
                }) {
                OwnershipProofScreen(model)
            }
            BottomModal(showMovementProof.value, onDismiss = { model.closeMovementProof() }) {
                AccountMovementTransactionProofScreen(model)
            }
        }

        // The offset equals the full width, so these screens slide in from the right edge.
        AnimatedVisibility(
            visible = showAccountDetailInfo.value,
            enter = slideInHorizontally(initialOffsetX = { it }) + fadeIn(),
            exit = slideOutHorizontally(targetOffsetX = { it }) + fadeOut()
        ) {
            AccountDetailScreen(model)
        }

        AnimatedVisibility(
            visible = showCloseAccount.value,
            enter = slideInHorizontally(initialOffsetX = { it }) + fadeIn(),
            exit = slideOutHorizontally(targetOffsetX = { it }) + fadeOut()
        ) {
            CloseAccountScreen(model)
        }
        AnimatedVisibility(
            visible = showAccountClosedSuccess.value,
            enter = slideInVertically(initialOffsetY = { it }) + fadeIn(),
            exit = slideOutVertically(targetOffsetY = { it }) + fadeOut()
        ) {
            SuccessfullyClosedAccountScreen(onCloseClick = model::onSuccessfullyCloseAccountCloseClick)
        }
        // Composed after every overlay, so the loading view covers all of them while loadingState
        // is true.
        if (isLoading.value) {
            FullScreenLoadingView()
        }
    }

    /**
     * Builds a view intent for the PDF in the public Downloads directory. For example, "statement"
     * resolves to Downloads/statement.pdf.
     */
    private fun openDocument(documentName: String): Intent? {
        val fileName = "$documentName.pdf"
        val downloadsDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        val file = File(downloadsDir, fileName)

        return if (file.exists()) {
            // getUriForFile throws IllegalArgumentException if the file lies outside the paths
            // configured for this provider authority.
            val uri = FileProvider.getUriForFile(this, "es.lorravio.momo.fileprovider", file)
            val intent = Intent(Intent.ACTION_VIEW)
            intent.setDataAndType(uri, "application/pdf")  // Specific for PDF files
            // Plain assignment replaces any existing flags. The read grant lets the receiving
            // viewer open the content URI.
            intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            intent
        } else {
            // Returning null means the caller neither clears the name nor starts an activity.
            logError("Document does not exist: $file")
            null
        }
    }
}
