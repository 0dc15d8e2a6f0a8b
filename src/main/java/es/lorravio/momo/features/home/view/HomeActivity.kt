/*
 * Hosts the home screen and turns the view model's signals into navigation to the cards, accounts,
 * transfer and profile-edit screens. While the activity runs, it copies the latest card list,
 * account list and profile from the view model into fields. Later navigation events put those
 * copies into the outgoing Intent extras. The back button does not leave the screen; it opens a
 * logout confirmation sheet, and a successful logout calls doLogout. Content draws the home
 * screen, the sheet and, while loading, a full-screen loader.
 */
package es.lorravio.momo.features.home.view

import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import dagger.hilt.android.AndroidEntryPoint
import es.lorravio.momo.core.base.view.composable.BottomModal
import es.lorravio.momo.core.base.view.composable.FullScreenLoadingView
import es.lorravio.momo.core.ext.doLogout
import es.lorravio.momo.features.accounts.view.AccountsActivity
import es.lorravio.momo.features.cards.model.CardFullInfo
import es.lorravio.momo.features.cards.view.CardsActivity
import es.lorravio.momo.features.editcustomer.view.EditAddressActivity
import es.lorravio.momo.features.editcustomer.view.EditEmailActivity
import es.lorravio.momo.features.home.model.HomeAccount
import es.lorravio.momo.features.home.model.ProfileInfo
import es.lorravio.momo.features.home.model.asAccountBasicInfo
import es.lorravio.momo.features.home.view.composables.DoLogoutPromptScreen
import es.lorravio.momo.features.home.view.composables.screen.HomeScreen
import es.lorravio.momo.features.home.viewmodel.HomeViewModel
import es.lorravio.momo.features.transfers.view.TransferActivity
import es.lorravio.momo.ui.theme.AppTheme
import kotlinx.coroutines.launch

@AndroidEntryPoint
class HomeActivity : Hilt_HomeActivity() {
    private val homeViewModel: HomeViewModel by viewModels()

    /**
     * Compose state read in Content, so changing it recomposes and shows or hides the logout
     * sheet.
     */
    private val showLogout = mutableStateOf(false)

    /**
     * Latest emitted lists, null until the first emission; navigating before then puts a null
     * extra.
     */
    private var cardList: List<CardFullInfo>? = null
    private var accountList: List<HomeAccount>? = null

    private var profileInfo: ProfileInfo? = null

    /**
     * Extra keys for every Intent built here; changing one string changes the key the target
     * screen receives.
     */
    companion object {
        const val CARD_ID_KEY = "param1"
        const val CARD_LIST_KEY = "param2"
        const val ACCOUNT_ID_KEY = "param3"
        const val ACCOUNT_LIST_KEY = "param4"
        const val PROFILE_KEY = "param5"
        const val ADDRESS_KEY = "param6"
    }

    override fun getLoggedViewModel(): HomeViewModel {
        return homeViewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // repeatOnLifecycle stops collecting when the activity is stopped and resumes on start, so
        // these fields can be stale while it is in the background.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                homeViewModel.cardsState.collect { cardList = it }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                homeViewModel.accountsState.collect { accountList = it }
            }
        }

        // A null info still starts CardsActivity, with a null card id extra.
        homeViewModel.navigateToCardDetails.observe(this) { info ->
            val intent = Intent(this, CardsActivity::class.java)
            intent.putExtra(CARD_ID_KEY, info?.idTarjeta)
            intent.putExtra(CARD_LIST_KEY, cardList?.toTypedArray())
            startActivity(intent)
        }

        homeViewModel.navigateToAccountDetails.observe(this) { account ->
            val intent = Intent(this, AccountsActivity::class.java)
            intent.putExtra(ACCOUNT_ID_KEY, account?.id)
            intent.putExtra(ACCOUNT_LIST_KEY, accountList?.map { it.asAccountBasicInfo() }?.toTypedArray())
            startActivity(intent)
        }

        // Only a true emission opens transfers; false is ignored.
        homeViewModel.navigateToTransfers.observe(this) {
            if (it) {
                val intent = Intent(this, TransferActivity::class.java)
                intent.putExtra(ACCOUNT_LIST_KEY, accountList?.map { account -> account.asAccountBasicInfo() }?.toTypedArray())
                startActivity(intent)
            }
        }

        homeViewModel.profileInfo.observe(this) {
            profileInfo = it
        }

        // Collected without repeatOnLifecycle, so this runs from creation until the scope is
        // cancelled, even while the activity is stopped.
        lifecycleScope.launch {
            homeViewModel.editAddress.collect {
                if (it) {
                    val intent = Intent(this@HomeActivity, EditAddressActivity::class.java)
                    intent.putExtra(ADDRESS_KEY, homeViewModel.addressType.value)
                    // The profile is attached only if profileInfo has already emitted; otherwise
                    // the extra is left out.
                    profileInfo?.let { info ->
                        intent.putExtra(PROFILE_KEY, info)
                    }
                    startActivity(intent)
                    // Setting the flag back to false after launching means the same true value is
                    // not handled again.
                    homeViewModel._editAddress.value = false
                }
            }
        }

        lifecycleScope.launch {
            homeViewModel.editEmail.collect {
                if (it) {
                    val intent = Intent(this@HomeActivity, EditEmailActivity::class.java)
                    profileInfo?.let { info ->
                        intent.putExtra(PROFILE_KEY, info)
                    }
                    startActivity(intent)
                    // Reset for the same reason as the address flag above.
                    homeViewModel._editEmail.value = false
                }
            }
        }

        // An enabled callback tied to this lifecycle replaces the default back behaviour, so back
        // only opens the logout prompt.
        onBackPressedDispatcher.addCallback(this, object: OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                showLogout.value = true
            }
        })
    }

    @Composable
    override fun Content() {
        val doLogoutSuccess by homeViewModel.doLogoutSuccess.observeAsState()
        val isLoading by homeViewModel.loadingState.collectAsState()
        // This check runs once per change of the value, not on every recomposition.
        LaunchedEffect(doLogoutSuccess) {
            // Null, the value before any emission, and false do nothing.
            if (doLogoutSuccess == true) {
                this@HomeActivity.doLogout()
            }
        }
        AppTheme {
            // The same view model is passed for both view-model parameters.
            HomeScreen(getLoggedViewModel(), getLoggedViewModel(), this)

            // Both the sheet's own dismiss and the prompt's dismiss clear showLogout.
            BottomModal(
                showModal = showLogout.value,
                onDismiss = { showLogout.value = false },
                content = {
                    DoLogoutPromptScreen(
                        onDismiss = { showLogout.value = false },
                        viewModel = homeViewModel
                    )
                }
            )

            // Drawn last inside AppTheme, so the loader appears above the screen and the sheet.
            if (isLoading) {
                FullScreenLoadingView()
            }
        }
    }
}
