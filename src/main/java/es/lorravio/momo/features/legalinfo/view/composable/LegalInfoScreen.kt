/*
 * Draws the legal information screen: a toolbar with a back action, a heading and one tappable row
 * per legal document. The rows are added once to a remembered state list inside a launched effect.
 * Each row's click asks the view model to show that document's URL, which the hosting activity
 * renders as a web view.
 */
package es.lorravio.momo.features.legalinfo.view.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import es.lorravio.momo.R
import es.lorravio.momo.features.faqs.model.FaqSection
import es.lorravio.momo.features.faqs.view.composable.FaqSectionItemAction
import es.lorravio.momo.features.legalinfo.viewmodel.interfaces.ILegalInfoViewModel
import es.lorravio.momo.ui.brand.BrandOverrides
import es.lorravio.momo.ui.composables.Toolbars
import es.lorravio.momo.ui.theme.AppTheme
import es.lorravio.momo.ui.theme.Black
import es.lorravio.momo.ui.theme.typographyAccent
import es.lorravio.momo.ui.theme.White

@Composable
fun LegalInfoScreen(viewModel: ILegalInfoViewModel, onBackClick: () -> Unit) {

    // A snapshot state list, so rows added by the effect after the first frame trigger
    // recomposition; remember keeps it across recompositions.
    val faqSections = remember { mutableStateListOf<FaqSection>() }

    val blackColor = Black
    val whiteColor = White

    // Keyed on Unit, the effect runs once per entry into composition, so the three sections are
    // added a single time; on re-entry remember starts a fresh list too, so rows are not
    // duplicated.
    LaunchedEffect(Unit) {
        faqSections.addAll(
            listOf(FaqSection(
                title = "Terminos y condiciones",
                faqs = listOf(),
                faqSectionIcon = R.drawable.ic_hoja2_off,
                onClick = {
                    viewModel.onShowWebView("https://legal.example/app/tyc-20241212.html")
                }),
                FaqSection(
                    title = "Privacidad",
                faqs = listOf(),
                faqSectionIcon = R.drawable.ic_escudo_off,
                onClick = {
                    viewModel.onShowWebView("https://legal.example/app/politica-privacidad-20241212.html")
                }),
                FaqSection(
                    title = "Aviso legal",
                faqs = listOf(),
                faqSectionIcon = R.drawable.ic_movil_off,
                onClick = {
                    viewModel.onShowWebView("https://legal.example/app/aviso-legal-20241212.html")
                }))
        )
    }


    Scaffold(topBar = {
        Toolbars.BackButtonToolbar(
            title = "Perfil", onBackClick = {
                onBackClick()
            }, containerColor = whiteColor, contentColor = blackColor
        )
    }, containerColor = whiteColor) { innerPadding ->

        Column(modifier = Modifier
            .fillMaxSize()
            .padding(innerPadding)
            .background(whiteColor)
            .padding(20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            Text(text = "Información legal",
                modifier = Modifier.padding(top = 20.dp),
                style = typographyAccent.headlineSmall.copy(
                    color = blackColor,
                    fontWeight = BrandOverrides.homeAccountsBalanceFontWeight,
                ))

            Spacer(modifier = Modifier.height(20.dp))

            // Rows appear in insertion order: terms, privacy, then legal notice.
            faqSections.forEach { section ->
                FaqSectionItemAction(section = section)
            }
        }
    }
}

@Composable
fun LegalInfoScreenPreview() {
    // The theme wraps an empty body, so nothing from the screen is drawn here.
    AppTheme(false) {

    }
}
