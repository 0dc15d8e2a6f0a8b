/*
 * Renders the home profile tab: a personal-data card followed by settings, security and help
 * sections, the app version, and two bottom modals for biometric problems. Read-only state comes
 * from IHomeViewModel, either as LiveData (profile, logout result) or as collected flows
 * (biometric availability and activation, version). Most rows only start another Activity from the
 * current context, while the biometric switch and the logout row call back into the view model.
 * Logout is two steps: the row asks the model to log out, and an effect here reacts to
 * doLogoutSuccess turning true by calling the context-level doLogout. The two local flags decide
 * which biometric modal is visible.
 */
package es.lorravio.momo.features.home.view.composables.screen

import android.content.Context
import android.content.Intent
import android.provider.Settings
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity
import androidx.hilt.navigation.compose.hiltViewModel
import es.lorravio.momo.R
import es.lorravio.momo.core.base.view.composable.BottomModal
import es.lorravio.momo.core.base.view.composable.GenericErrorModalScreen
import es.lorravio.momo.core.base.view.composable.GenericInfoModalScreen
import es.lorravio.momo.core.ext.doLogout
import es.lorravio.momo.core.util.BiometricAuthResult
import es.lorravio.momo.features.contact.view.ContactActivity
import es.lorravio.momo.features.changepassword.view.ChangePasswordActivity
import es.lorravio.momo.features.changepin.view.ChangePinActivity
import es.lorravio.momo.features.customercancellation.view.CustomerCancellationActivity
import es.lorravio.momo.features.documentsKYC.view.DocumentsKYCActivity
import es.lorravio.momo.features.faqs.view.FaqsActivity
import es.lorravio.momo.features.home.model.ProfileInfo
import es.lorravio.momo.features.home.view.composables.PersonalInfoCard
import es.lorravio.momo.features.home.view.composables.settings.SectionHeader
import es.lorravio.momo.features.home.view.composables.settings.SettingItem
import es.lorravio.momo.features.home.view.composables.settings.SettingSection
import es.lorravio.momo.features.home.viewmodel.HomeViewModel
import es.lorravio.momo.features.home.viewmodel.interfaces.IHomeViewModel
import es.lorravio.momo.features.language.view.LanguageActivity
import es.lorravio.momo.features.legalinfo.view.LegalInfoActivity
import es.lorravio.momo.features.notifications.view.NotificacionesActivity
import es.lorravio.momo.ui.theme.AppTheme
import es.lorravio.momo.ui.theme.GrayDark
import es.lorravio.momo.ui.theme.GrayLight
import es.lorravio.momo.ui.theme.GrayMedium

/**
 * The model defaults to a Hilt-provided HomeViewModel, so callers and tests can pass any
 * IHomeViewModel. The activity is required separately because the biometric toggle and the
 * security-settings shortcut both receive it rather than the composition's LocalContext.
 */
@Composable
fun ProfileScreen(
    model: IHomeViewModel = hiltViewModel<HomeViewModel>(),
    activity: FragmentActivity,
) {
    // observeAsState yields null until the LiveData first emits, which is why both values below
    // are read with null handling.
    val profile = model.profileInfo.observeAsState()
    val doLogoutSuccess = model.doLogoutSuccess.observeAsState()

    // These three are collected flows, so they always hold a current value and recompose this
    // screen whenever the model updates them.
    val biometricAvailable = model.isBiometricAvailable.collectAsState()
    val biometricActivated = model.isBiometricActivated.collectAsState()
    val appVersion = model.appVersion.collectAsState()
    // This context starts every navigation Activity and runs the context-level logout in the
    // effect below.
    val context = LocalContext.current

    // Each flag drives exactly one BottomModal at the end of this function. They are set only from
    // the biometric row's onClick and cleared by that modal's dismiss or close actions. Because
    // they use remember, they reset to false if the screen leaves the composition.
    val showBiometricNotAvailableDialog = remember { mutableStateOf(false) }
    val showBiometricNotEnrolledDialog = remember { mutableStateOf(false) }

    LaunchedEffect(doLogoutSuccess.value) {
        (doLogoutSuccess.value ?: false).let {
            // A null LiveData value before the first emission counts as false. The context-level
            // logout runs in an effect keyed on doLogoutSuccess, so it runs once each time the
            // value becomes true rather than on every recomposition.
            if (it) {
                context.doLogout()
            }
        }
    }

    // The horizontal padding comes before verticalScroll, so the scrollable content is inset by
    // 20dp on each side. The GrayLight background still covers the full area.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(GrayLight)
            .padding(start = 20.dp, end = 20.dp)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(modifier = Modifier.height(45.dp))
        SectionHeader("Datos personales")
        // Until the profile emits, the card is drawn with placeholder values instead of being
        // omitted. This keeps the layout height stable when the real data arrives, at which point
        // the real ProfileInfo replaces the placeholder on recomposition.
        profile.value?.let {
            PersonalInfoCard(it, model)
        } ?: run {
            PersonalInfoCard(ProfileInfo(emptyList(), "No disponible", "No disponible", "S", "No disponible"), model)
        }

        Spacer(modifier = Modifier.height(30.dp))
        SettingSection("Configuración") {
            SettingItem(
                R.drawable.ic_notificacion_off,
                "Notificaciones",
                false,
                onClick = {
                    context.startActivity(
                        Intent(
                            context,
                            NotificacionesActivity::class.java
                        )
                    )
                })
            HorizontalDivider(color = GrayMedium)
            // The row's label is a fixed string, so it does not change with the language chosen in
            // LanguageActivity.
            SettingItem(R.drawable.ic_universal_off, "Castellano", false, onClick = {
                context.startActivity(
                    Intent(
                        context,
                        LanguageActivity::class.java
                    )
                )
            })
        }
        Spacer(modifier = Modifier.height(30.dp))
        SettingSection("Seguridad") {
            // The switch position mirrors isBiometricActivated and is never flipped locally. A
            // toggle only reports the requested value to the model together with the activity, and
            // the switch moves only if the model later updates isBiometricActivated.
            SettingItem(
                R.drawable.ic_kyc_off,
                "Acceso por biometría",
                hasSwitch = true,
                checked = biometricActivated.value,
                enabled = when (biometricAvailable.value) {
                    // enabled takes a Boolean that is true only for BiometricAvailable. Every
                    // other result, including a null state, gives false.
                    BiometricAuthResult.BiometricAvailable -> true
                    else -> false
                },
                onClick = {
                    when (biometricAvailable.value) {
                        // onClick only shows a modal for the unavailable and not-enrolled results.
                        // BiometricAvailable and any other value fall into the empty branch, so a
                        // change of state goes through onCheckedChange instead.
                        BiometricAuthResult.BiometricUnavailable -> showBiometricNotAvailableDialog.value =
                            true

                        BiometricAuthResult.BiometricNotEnrolled -> showBiometricNotEnrolledDialog.value =
                            true

                        else -> {}
                    }
                },
                onCheckedChange = { isChecked ->
                    model.onBiometricAuthStateChanged(activity, isChecked)
                }
            )
            HorizontalDivider(color = GrayMedium)
            SettingItem(R.drawable.ic_kyc_off, "Documentos KYC", false, onClick = {
                context.startActivity(
                    Intent(
                        context,
                        DocumentsKYCActivity::class.java
                    )
                )
            })
            HorizontalDivider()
            SettingItem(R.drawable.ic_pin_off, "Contraseña", false, onClick = {
                context.startActivity(
                    Intent(
                        context,
                        ChangePasswordActivity::class.java
                    )
                )
            })
            HorizontalDivider(color = GrayMedium)
            SettingItem(R.drawable.ic_pin_off, "PIN", false, onClick = {
                context.startActivity(
                    Intent(
                        context,
                        ChangePinActivity::class.java
                    )
                )
            })
        }
        Spacer(modifier = Modifier.height(30.dp))
        SettingSection("Ayuda") {
            SettingItem(R.drawable.ic_auriculares_off, "Atención al cliente", false, onClick = {
                context.startActivity(
                    Intent(
                        context,
                        ContactActivity::class.java
                    )
                )
            })
            HorizontalDivider(color = GrayMedium)
            SettingItem(R.drawable.ic_pregunta_off, "Preguntas frecuentes", false, onClick = {
                context.startActivity(
                    Intent(
                        context,
                        FaqsActivity::class.java
                    )
                )
            })
            HorizontalDivider(color = GrayMedium)
            SettingItem(R.drawable.ic_hoja1_off, "Información legal", false, onClick = {
                context.startActivity(
                    Intent(
                        context,
                        LegalInfoActivity::class.java
                    )
                )
            })
            HorizontalDivider(color = GrayMedium)
            SettingItem(R.drawable.ic_baja_off, "Darme de baja", false, onClick = {
                context.startActivity(
                    Intent(
                        context,
                        CustomerCancellationActivity::class.java
                    )
                )
            })
            HorizontalDivider(color = GrayMedium)
            // This row does not end the session itself. model.doLogout is expected to set
            // doLogoutSuccess, and the LaunchedEffect keyed on that value then calls
            // context.doLogout.
            SettingItem(R.drawable.ic_logout_off, "Salir", false, onClick = {
                model.doLogout()
            })
        }
        Spacer(modifier = Modifier.height(10.dp))
        // The text is centred through the Column scope's align, overriding the Column's Start
        // alignment for this item only.
        Text(
            text = "Versión: ${appVersion.value}",
            color = GrayDark,
            modifier = Modifier.align(alignment = Alignment.CenterHorizontally)
        )
        Spacer(modifier = Modifier.height(100.dp))
    }
    // Both BottomModal calls sit outside the Column, so they are not part of the scrolling
    // content. The two modals are independent, though only one flag is set per click.
    BottomModal(
        showModal = showBiometricNotAvailableDialog.value,
        onDismiss = { showBiometricNotAvailableDialog.value = false },
        content = {
            GenericErrorModalScreen(
                "Aviso",
                "Tu dispositivo no dispone de autenticación biométrica.",
                R.drawable.ic_escudo_off,
                onCloseClick = { showBiometricNotAvailableDialog.value = false },
            )
        }
    )
    // The button clears its flag before opening settings, so the modal is already gone when the
    // user comes back from system settings.
    BottomModal(
        showModal = showBiometricNotEnrolledDialog.value,
        onDismiss = { showBiometricNotEnrolledDialog.value = false },
        content = {
            GenericInfoModalScreen(
                "Aviso",
                "No tienes configurada una huella, primero debes configurarla.",
                R.drawable.ic_escudo_off,
                onCloseClick = { showBiometricNotEnrolledDialog.value = false },
                onButtonClick = {
                    showBiometricNotEnrolledDialog.value = false
                    openBiometricSettings(activity)
                },
            )
        }
    )
    // Runs each time the profile enters the composition, not on every recomposition.
    LaunchedEffect(Unit) { model.onProfileLoaded() }
}

/**
 * The preview draws only an empty AppTheme. ProfileScreen is not invoked here, since it needs a
 * FragmentActivity.
 */
@Composable
@Preview(showBackground = true)
fun ProfileScreenPreview() {
    AppTheme {
    }
}

/**
 * Opens the system security settings screen so the user can enroll biometrics. It is called from
 * the not-enrolled modal with the screen's activity as the context.
 */
fun openBiometricSettings(context: Context) {
    try {
        val intent = Intent(Settings.ACTION_SECURITY_SETTINGS)
        // Assigning flags replaces any existing flags on the intent. NEW_TASK lets the call work
        // even when the given context is not an Activity.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(intent)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
