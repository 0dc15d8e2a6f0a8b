/*
 * Shows the language screen: Hilt injects LanguageViewModel, which viewModels() creates lazily on
 * first access. Content() draws LanguageContent, and its back action calls finish(), which closes
 * this activity.
 */
package es.lorravio.momo.features.language.view

import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import dagger.hilt.android.AndroidEntryPoint
import es.lorravio.momo.features.language.view.composable.LanguageContent
import es.lorravio.momo.features.language.viewmodel.LanguageViewModel

/**
 * The base class reads the view model through getLoggedViewModel().
 */
@AndroidEntryPoint
class LanguageActivity : Hilt_LanguageActivity() {
    val viewModel: LanguageViewModel by viewModels()

    override fun getLoggedViewModel(): LanguageViewModel = viewModel

    @Composable
    override fun Content() {
        LanguageContent(
            onBackPressed = { finish() }
        )
    }
}
