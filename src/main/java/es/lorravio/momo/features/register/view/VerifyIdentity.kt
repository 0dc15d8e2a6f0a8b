/*
 * Shows the identity-verification step of registration: a full-screen loading view while the view
 * model reports loading, otherwise a centered icon, title and explanatory text with a "Siguiente"
 * button pinned to the bottom. The composable keeps no state of its own; it reads isLoading from
 * IRegisterViewModel and, on click, hands onComplete to getIdentityURL, so when onComplete runs is
 * up to the view model. A preview renders the screen with MockRegisterViewModel inside AppTheme.
 */
package es.lorravio.momo.features.register.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import es.lorravio.momo.R
import es.lorravio.momo.core.base.view.composable.FullScreenLoadingView
import es.lorravio.momo.features.register.viewmodel.MockRegisterViewModel
import es.lorravio.momo.features.register.viewmodel.interfaces.IRegisterViewModel
import es.lorravio.momo.ui.composables.UIElements
import es.lorravio.momo.ui.theme.AppTheme
import es.lorravio.momo.ui.theme.Black
import es.lorravio.momo.ui.theme.GrayLight
import es.lorravio.momo.ui.theme.PrimaryColor
import es.lorravio.momo.ui.theme.typography

@Composable
fun VerifyIdentity(
    onComplete: () -> Unit,
    registerViewModel: IRegisterViewModel
) {
    // collectAsState subscribes to the isLoading flow, and each new value recomposes this
    // function, switching between the two branches below.
    val isLoading by registerViewModel.isLoading.collectAsState()

    // While isLoading is true the whole scaffold, button included, is replaced, so the button
    // cannot be tapped in that state.
    if(isLoading) {
        FullScreenLoadingView()
    }
    else{
        // The gray background is applied before any padding, so it fills the full area, while
        // innerPadding, the 20dp sides and the 60dp top only inset the content.
        Scaffold { innerPadding ->

            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(GrayLight)
                    .padding(innerPadding)
                    .padding(horizontal = 20.dp)
                    .padding(top = 60.dp)
            ) {

                // weight(1f) gives this column all height left after the button column, which
                // pushes the button to the bottom of the screen.
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.spacedBy(20.dp)
                ) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_video),
                        contentDescription = "Activate card",
                        modifier = Modifier
                            .size(35.dp)
                            .align(Alignment.CenterHorizontally),
                        tint = PrimaryColor
                    )

                    Text(
                        "Verificación identidad",
                        modifier = Modifier.align(Alignment.CenterHorizontally),
                        style = typography.titleLarge.copy(
                            fontWeight = FontWeight.Medium
                        )
                    )

                    // The extra 40dp horizontal padding adds to the outer 20dp, so the paragraph
                    // sits 60dp in from each edge.
                    Text(
                        "Para poder verificar tu identidad necesitaremos que te grabes un breve vídeo, la verificación puede durar unos minutos, te avisaremos por email cuando haya finalizado.",
                        modifier = Modifier
                            .align(Alignment.CenterHorizontally)
                            .padding(horizontal = 40.dp),
                        style = typography.bodyMedium.copy(
                            color = Black,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Normal,
                            textAlign = TextAlign.Center
                        )
                    )
                }

                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = 20.dp),
                    verticalArrangement = Arrangement.spacedBy(20.dp)
                ) {
                    // onClick forwards onComplete instead of calling it, so navigation only
                    // happens if and when getIdentityURL invokes the callback.
                    UIElements.CustomPrimaryButton(
                        modifier = Modifier.fillMaxWidth(),
                        onClick = { registerViewModel.getIdentityURL(onComplete) },
                        text = "Siguiente"
                    )
                }
            }
        }
    }
}

@Preview
@Composable
fun VerifyIdentityPreview(){
    // Which branch the preview shows depends on the isLoading value that MockRegisterViewModel
    // exposes.
    val viewModel = MockRegisterViewModel()

    AppTheme {
        VerifyIdentity(onComplete = {}, registerViewModel = viewModel)
    }
}
