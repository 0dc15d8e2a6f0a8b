/*
 * Shows a KYC document checklist and lets the user pick a file for each required document, then
 * uploads it through the view model. Documents are loaded once when the screen first appears, and
 * the list is matched by type code against the `Document` entries to mark each as uploaded or not.
 * A tap on "Subir" reuses the document's existing id or has the view model create one first. Only
 * then does it open the system file picker, whose result triggers the upload. A successful upload
 * slides in a confirmation screen that finishes the hosting activity, and view-model errors appear
 * in a bottom modal.
 */
package es.lorravio.momo.features.documentsKYC.view

import android.app.Activity
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import es.lorravio.momo.core.base.view.composable.BottomModal
import es.lorravio.momo.core.base.view.composable.FullScreenLoadingView
import es.lorravio.momo.core.base.view.composable.GenericErrorModalScreen
import es.lorravio.momo.features.documentsKYC.viewmodel.interfaces.IDocumentsViewModel
import es.lorravio.momo.ui.composables.Toolbars
import es.lorravio.momo.ui.theme.AppTheme
import es.lorravio.momo.ui.theme.Black
import es.lorravio.momo.ui.theme.PrimaryColor
import es.lorravio.momo.ui.theme.typography
import es.lorravio.momo.ui.theme.White
import kotlin.io.readBytes

@Composable
fun DocumentsKYCView(
    viewModel: IDocumentsViewModel,
    onBackClick: () -> Unit,
) {
    // This flag comes from LiveData and is nullable before its first value, hence the `?: false`
    // where it is passed to the modal; the other error fields are collected from state flows.
    val showGenericErrorModal by viewModel.showGenericErrorModal.observeAsState()
    val genericErrorTitle by viewModel.genericErrorTitle.collectAsState()
    val genericErrorMessage by viewModel.genericErrorMessage.collectAsState()
    val genericErrorIcon by viewModel.genericErrorIcon.collectAsState()
    val context = LocalContext.current
    val isLoading by viewModel.isLoading.collectAsState()
    val documentUpdateSuccess by viewModel.documentUpdateSuccess.collectAsState()
    var presentImporter by remember { mutableStateOf(false) }
    var selectedDocument by remember { mutableStateOf<Document?>(null) }
    // This holds the server id of the document that the next picked file belongs to. It must be
    // set before the picker launches, because the result callback reads it; it stays empty when
    // the matched record has no id.
    var selectedDocumentId by remember { mutableStateOf("") }
    val documents by viewModel.documents.collectAsState()

    // `GetContent` takes a MIME filter string at launch time and returns a null Uri when the user
    // cancels, in which case nothing happens.
    val documentLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.GetContent(),
        onResult = { uri: Uri? ->
            uri?.let {
                // This falls back to the name "documento" when the Uri has no last path segment.
                val fileName = it.lastPathSegment ?: "documento"
                val inputStream = context.contentResolver.openInputStream(it)
                // The whole file is read into memory and the stream is closed by `use`. The upload
                // only proceeds when the stream opened and could be read, though the bytes
                // themselves are not passed on here.
                val fileData = inputStream?.use { stream -> stream.readBytes() }
                fileData?.let {
                    viewModel.updateDocumentUri(uri)
                    viewModel.updateDocumentName(fileName)
                    // The upload goes to the id chosen when the picker was launched. Its
                    // completion callback raises the success flag that shows the confirmation
                    // overlay.
                    viewModel.uploadFile(selectedDocumentId, context) {
                        viewModel.updateDocumentUpdateSuccess(true)
                    }


                }
            }
        }
    )

    // The `Unit` key makes this fetch run once, on first composition, not on every recomposition;
    // its completion callback does nothing.
    LaunchedEffect(Unit) {
        viewModel.getDocuments() {

        }
    }

    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            Toolbars.BackButtonToolbar(
                "Perfil",
                onBackClick = onBackClick,
                containerColor = Color.Transparent,
                contentColor = Black
            )
        },
        containerColor = White,
        contentColor = White,
    ) { innerPadding ->

        if (isLoading) {
            // While the view model reports loading, the spinner replaces the whole list, including
            // the rows' click targets.
            FullScreenLoadingView()
        } else {
           Column(
               modifier = Modifier
                   .fillMaxSize()
                   .padding(innerPadding)
                   .padding(horizontal = 20.dp, vertical = 0.dp),
               verticalArrangement = Arrangement.spacedBy(20.dp),
               horizontalAlignment = Alignment.Start
           ) {
              Text(
                  "Documentos KYC",
                  color = Black,
                  textAlign = TextAlign.Start,
                  style = typography.titleLarge.copy(fontWeight = FontWeight.Medium)
              )

               // There is one row per `Document` entry, in declaration order, whether or not the
               // server list contains it.
               Document.entries.forEach { document ->

                   val isUploaded = documents.any { it.documentType == document.code && !it.files.isNullOrEmpty() }

                   Row(
                       modifier = Modifier
                           .fillMaxWidth()
                           .padding(
                               horizontal = 0.dp,
                               vertical = 0.dp
                           )
                           .clickable {
                               selectedDocument = document
                               presentImporter = true
                           },
                       horizontalArrangement = Arrangement.spacedBy(10.dp),
                       verticalAlignment = Alignment.CenterVertically
                   ) {
                       Text(
                           text = "${document.key}",
                           modifier = Modifier.weight(1f),
                           color = Black,
                           overflow = TextOverflow.Ellipsis,
                           maxLines = 1
                       )
                       Text(
                           text = if (isUploaded) "Subido" else "Subir",
                           modifier = Modifier.clickable {
                             // Tapping an already uploaded document does nothing, so a file cannot
                             // be replaced from this screen.
                             if (isUploaded) {
                                 return@clickable
                             } else {
                                 // When a record of this type already exists, the first match
                                 // supplies the id and no new document is created.
                                 if(documents.any { it.documentType == document.code }){
                                     val id = documents.first { it.documentType == document.code }
                                     selectedDocumentId = id.documentId ?: ""
                                     documentLauncher.launch(
                                         if (document.mimeTypes.contains("application/pdf")) "*/*" else "image/*"
                                     )
                                 }else{
                                     // When no record exists yet, the view model creates one. The
                                     // picker only opens in the callback, once the new id has been
                                     // stored, so the upload never runs without a target id.
                                     viewModel.createDocument(document.code){
                                         selectedDocumentId = it
                                         documentLauncher.launch(
                                             if (document.mimeTypes.contains("application/pdf")) "*/*" else "image/*"
                                         )
                                     }
                                 }

                             }

                           },
                           color = PrimaryColor
                       )
                   }
               }
           }

        }

    }

    // This is declared after the Scaffold, so it draws on top of it. It slides in from the bottom
    // when `documentUpdateSuccess` turns true.
    AnimatedVisibility(
        visible = documentUpdateSuccess,
        enter = slideInVertically { it } + fadeIn(),
        exit = slideOutVertically { it } + fadeOut()
    ) {
        DocumentConfirmationScreen {
            // `finish` only runs when the composition's context is an Activity; any other context
            // leaves the screen open.
            if (context is Activity) {
                context.finish()
            }
        }
    }

    // Both dismissing the sheet and pressing its close button go through
    // `onGenericErrorModalClose`, which lets the view model clear the flag. Missing title or
    // message texts show as empty strings.
    BottomModal(
        showModal = showGenericErrorModal ?: false,
        onDismiss = {
            viewModel.onGenericErrorModalClose()
        },
        content = {
            GenericErrorModalScreen(
                title = genericErrorTitle.orEmpty(),
                message = genericErrorMessage.orEmpty(),
                iconRes = genericErrorIcon,
                onCloseClick = {
                    viewModel.onGenericErrorModalClose()
                }
            )
        }
    )
}

@Preview(showBackground = true)
@Composable
fun GreetingPreview() {
    AppTheme {

    }
}
