/*
 * Hosts the FAQ screen: the activity gets FaqsViewModel through viewModels() and shows FaqsScreen,
 * whose back action finishes the activity.
 */
package es.lorravio.momo.features.faqs.view

import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import dagger.hilt.android.AndroidEntryPoint
import es.lorravio.momo.features.faqs.view.composable.FaqsScreen
import es.lorravio.momo.features.faqs.viewmodel.FaqsViewModel

@AndroidEntryPoint
class FaqsActivity : Hilt_FaqsActivity() {
    /**
     * Created lazily and scoped to this activity, so the same instance outlives configuration
     * changes.
     */
    val viewModel: FaqsViewModel by viewModels()

    override fun getLoggedViewModel(): FaqsViewModel = viewModel

    @Composable
    override fun Content() {
        FaqsScreen(
            onBackPressed = { finish() },
        )
    }
}
