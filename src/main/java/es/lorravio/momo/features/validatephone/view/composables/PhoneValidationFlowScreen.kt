/*
 * Runs phone-number verification as a short sequence of steps, picked by a local state value in
 * PhoneValidationFlowScreen: an intro, a confirm-or-edit step, SMS code entry and an optional
 * success screen. Each step gets onNext and onCancel lambdas from the flow; onNext moves to the
 * next step and every cancel goes straight to the caller's onDecline. The confirm and SMS steps do
 * not move forward when their buttons are tapped. They call the view model, then move on when its
 * codeRequested or validated flags turn true. The view model's loading flag overlays a shimmer on
 * whichever step is showing.
 */
package es.lorravio.momo.features.validatephone.view.composables

import android.content.res.Configuration
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import es.lorravio.momo.R
import es.lorravio.momo.core.base.view.composable.ShimmerLoading
import es.lorravio.momo.core.base.view.composable.SmsCodeBox
import es.lorravio.momo.core.util.noRippleClickable
import es.lorravio.momo.features.cards.view.composables.PlaceholderBasicTextField
import es.lorravio.momo.features.login.viewmodel.LoginViewModel
import es.lorravio.momo.features.validatephone.viewmodel.interfaces.IPhoneValidationViewModel
import es.lorravio.momo.ui.composables.Toolbars
import es.lorravio.momo.ui.composables.UIElements
import es.lorravio.momo.ui.theme.AppTheme
import es.lorravio.momo.ui.theme.Black
import es.lorravio.momo.ui.theme.GrayDark
import es.lorravio.momo.ui.theme.PrimaryColor
import es.lorravio.momo.ui.theme.typography
import es.lorravio.momo.ui.theme.typographyAccent
import es.lorravio.momo.ui.theme.White

// Main composable to handle the entire validation flow
@Composable
fun PhoneValidationFlowScreen(
    isFirstStep: Boolean = true,
    onComplete: () -> Unit,
    onDecline: () -> Unit,
    viewModel: IPhoneValidationViewModel,
    loginViewModel: LoginViewModel? = null
) {
    // The step is held in remembered state, so isFirstStep is read only on first composition; a
    // later change to it does not reset the flow. With isFirstStep false the intro is skipped and
    // the flow opens on the confirm step.
    var currentScreen by remember { mutableStateOf(if (isFirstStep) PhoneValidationScreenState.First else PhoneValidationScreenState.ConfirmPhone) }
    // Collected here once for the whole flow, so the loading overlay below covers every step, not
    // only the one that started the request.
    val isLoading = viewModel.loadingState.collectAsState()
    // Each branch passes a lambda that reassigns currentScreen, and that reassignment is the only
    // way the flow moves between steps.
    when (currentScreen) {
        PhoneValidationScreenState.First -> FirstPhoneValidationScreen(
            onNext = {
                currentScreen = PhoneValidationScreenState.ConfirmPhone
            },
            onCancel = onDecline
        )

        PhoneValidationScreenState.ConfirmPhone -> ConfirmPhoneValidationScreen(
            onNext = {
                currentScreen = PhoneValidationScreenState.SMSVerification
            },
            onCancel = onDecline,
            viewModel = viewModel
        )

        // This step's onNext goes to Success only when a LoginViewModel was passed and
        // notNeedIdentify() is true. With no LoginViewModel, or when it returns false, onComplete
        // runs at once and the success screen is never shown.
        PhoneValidationScreenState.SMSVerification -> ValidateSMSPhoneValidationScreen(
            onNext = {
                if (loginViewModel != null && loginViewModel.notNeedIdentify()) {
                    currentScreen = PhoneValidationScreenState.Success
                } else {
                    onComplete()
                }
            },
            onCancel = onDecline,
            viewModel = viewModel
        )

        PhoneValidationScreenState.Success -> SuccessScreen(
            onComplete = onComplete
        )
    }
    // Emitted after the current step whenever the view model reports loading. It fills the space
    // with 80%-opaque white and centres the shimmer, so the step's content shows faintly behind
    // it.
    if (isLoading.value) {
        Box(
            modifier = Modifier
                .background(White.copy(alpha = 0.8f))
                .fillMaxSize()
                .padding(16.dp),
            contentAlignment = Alignment.Center
        ) {
            ShimmerLoading()
        }
    }
}

// First screen composable
@Composable
fun FirstPhoneValidationScreen(onNext: () -> Unit, onCancel: () -> Unit) {
    // weight(1f) on the inner message column gives it all the height left after the button column,
    // which keeps the two buttons pinned at the bottom. The outer SpaceBetween has no other gap to
    // fill.
    Scaffold { innerPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(White)
                .padding(innerPadding)
                .padding(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.SpaceBetween
        ) {
            Column(
                modifier = Modifier.fillMaxSize().weight(1f).padding(53.dp)
                    .align(Alignment.CenterHorizontally),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Center,
            ) {
                Text(
                    text = "Verificar teléfono",
                    color = Black,
                    fontWeight = FontWeight.Medium,
                    textAlign = TextAlign.Center,
                    style = typographyAccent.headlineSmall,
                )
                Spacer(modifier = Modifier.height(15.dp))
                Text(
                    text = "Necesitamos que verifiques tu número de teléfono para que quede vinculado a la cuenta\n\n¡Será solo un minuto!",
                    modifier = Modifier.padding(horizontal = 10.dp),
                    color = Black,
                    fontSize = 16.sp,
                    textAlign = TextAlign.Center,
                    style = typography.bodyMedium,
                )
                Spacer(modifier = Modifier.height(30.dp))
                Image(
                    painter = painterResource(R.drawable.image_checking_phone),
                    contentDescription = null,
                    modifier = Modifier
                        .size(250.dp),
                    colorFilter = ColorFilter.tint(PrimaryColor)
                )
            }
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 20.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The decline button calls onCancel directly, which is the flow's onDecline. It
                // leaves the flow's step unchanged and hands the exit to the caller.
                UIElements.CustomTransparentButton(
                    onCancel,
                    "Lo haré en otro momento",
                    Modifier.fillMaxWidth()
                )
                Spacer(modifier = Modifier.height(10.dp))
                // onNext only switches the flow to the confirm step; nothing is sent to the view
                // model from this screen.
                UIElements.CustomPrimaryButton(Modifier.fillMaxWidth(), onNext, "¡Vamos!")
            }
        }
    }
}

// Second screen composable
@Composable
fun ConfirmPhoneValidationScreen(
    onNext: () -> Unit,
    onCancel: () -> Unit,
    viewModel: IPhoneValidationViewModel
) {
    // All of this screen's local state is remembered inside the Scaffold content lambda, so it
    // lives as long as this step stays in the composition and starts fresh each time the step is
    // shown again.
    Scaffold { innerPadding ->
        var isInEditMode = remember { mutableStateOf(false) }
        // Holds what the row shows and edits. It is seeded from the view model's number by the
        // effects below, not at creation, so it is empty for the first frame.
        var phoneEditText = remember { mutableStateOf("") }
        val phoneNumber = viewModel.currentPhoneNumber.collectAsState()
        val codeRequested = viewModel.userPhoneValidationCodeRequested.collectAsState()
        val phoneUpdateSuccess = viewModel.phoneUpdateSuccess.collectAsState()
        // Keyed on the stored number, so the field is overwritten whenever the view model
        // publishes a new number. If the user has typed "600111222" and the stored number changes,
        // their text is replaced by the new value.
        LaunchedEffect(phoneNumber.value) {
            phoneEditText.value = phoneNumber.value
        }
        // When phoneUpdateSuccess turns true, the stored number is copied back into the edit
        // field once. Text typed afterwards is kept.
        LaunchedEffect(phoneUpdateSuccess.value) {
            if (phoneUpdateSuccess.value) {
                phoneEditText.value = phoneNumber.value
            }
        }
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(White)
                .padding(innerPadding)
                .padding(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.SpaceBetween
        ) {
            Column(
                modifier = Modifier.fillMaxSize().weight(1f).padding(53.dp)
                    .align(Alignment.CenterHorizontally),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Center
            ) {
                Image(
                    painter = painterResource(R.drawable.ic_phone_iphone),
                    contentDescription = null,
                    modifier = Modifier
                        .size(50.dp),
                    colorFilter = ColorFilter.tint(PrimaryColor)
                )
                Spacer(modifier = Modifier.height(30.dp))
                Text(
                    text = "Verificar teléfono",
                    color = Black,
                    fontWeight = FontWeight.Medium,
                    textAlign = TextAlign.Center,
                    style = typographyAccent.headlineSmall,
                )
                Spacer(modifier = Modifier.height(15.dp))
                Text(
                    text = "Te enviaremos un sms a este número, ¿es correcto? ",
                    modifier = Modifier
                        .padding(horizontal = 10.dp),
                    color = Black,
                    fontSize = 16.sp,
                    textAlign = TextAlign.Center,
                    style = typography.bodyMedium,
                )
                Spacer(modifier = Modifier.height(60.dp))
                // Both slots of this row swap as a pair on isInEditMode: the field or the text,
                // then the tick icon or the pencil icon.
                Row(
                    modifier = Modifier,
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // Holds the stored number as it was when the pencil was tapped. The tick icon
                    // uses it to tell whether the user changed anything.
                    var initialEditedText = remember { mutableStateOf("") }
                    if (isInEditMode.value) {
                        // Editing writes straight into phoneEditText on each keystroke. The view
                        // model is not told until the tick icon is tapped.
                        PlaceholderBasicTextField(
                            text = phoneEditText.value,
                            onTextChanged = { phoneEditText.value = (it) },
                            modifier = Modifier.width(IntrinsicSize.Min)
                        )
                    } else {
                        Text(
                            text = phoneEditText.value,
                            modifier = Modifier.width(IntrinsicSize.Min),
                            color = Black,
                            style = typography.bodyMedium.copy(fontSize = 16.sp),
                        )
                    }
                    Spacer(modifier = Modifier.width(12.dp))
                    if (isInEditMode.value) {
                        Icon(
                            painter = painterResource(R.drawable.ic_ok_off),
                            contentDescription = null,
                            modifier = Modifier
                                .size(24.dp)
                                .noRippleClickable {
                                    // editPhone is called only when the edited text differs from
                                    // the number captured when editing began. Tapping the pencil
                                    // on "600111222" and then the tick without changes leaves edit
                                    // mode with no call.
                                    if (phoneEditText.value.removeSuffix("€") != initialEditedText.value) {
                                        // The second argument is always null from this screen.
                                        viewModel.editPhone(phoneEditText.value, null)
                                    }
                                    // Edit mode is left whether or not editPhone was called. The
                                    // typed text stays on screen until the stored number or
                                    // phoneUpdateSuccess changes and an effect above overwrites
                                    // it.
                                    isInEditMode.value = !isInEditMode.value
                                },
                            tint = PrimaryColor
                        )
                    } else {
                        Icon(
                            painter = painterResource(R.drawable.ic_editar_off),
                            contentDescription = null,
                            modifier = Modifier
                                .size(24.dp)
                                .noRippleClickable {
                                    // Captures the current stored number, not the text on screen,
                                    // as the baseline for the tick's comparison.
                                    initialEditedText.value = phoneNumber.value
                                    isInEditMode.value = !isInEditMode.value
                                },
                            tint = PrimaryColor
                        )
                    }
                }
                Spacer(modifier = Modifier.height(60.dp))
                Text(
                    text = "Consulta con tu operadora de telefonía móvil la posibilidad de cargo adicional por la recepción de sms.",
                    modifier = Modifier
                        .padding(horizontal = 10.dp),
                    color = GrayDark,
                    fontSize = 16.sp,
                    textAlign = TextAlign.Center,
                    style = typography.bodyMedium,
                )
            }
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 20.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                UIElements.CustomTransparentButton(
                    onCancel,
                    "Cancelar y salir",
                    Modifier.fillMaxWidth()
                )
                Spacer(modifier = Modifier.height(10.dp))
                // This only asks the view model to send the code; the step changes when
                // userPhoneValidationCodeRequested turns true, handled at the end of this screen.
                UIElements.CustomPrimaryButton(
                    Modifier.fillMaxWidth(),
                    { viewModel.requestPhoneVerificationCode() },
                    "Envíame ese sms"
                )
            }
        }
        // Runs on every composition while the flag is true. The flow's onNext sets the step to SMS
        // verification, which removes this screen from the composition.
        if (codeRequested.value) {
            onNext()
        }
    }
}

// Third screen composable
@Composable
fun ValidateSMSPhoneValidationScreen(
    onNext: () -> Unit,
    onCancel: () -> Unit,
    totalCharacters: Int = 4,
    viewModel: IPhoneValidationViewModel
) {
    // The code slots and the focus wiring are built inside the Scaffold lambda, and the slots are
    // remembered so typed characters survive recomposition.
    Scaffold { innerPadding ->
        val smsCode = remember { mutableStateListOf(*Array(totalCharacters) { "" }) }
        // Counts filled slots against 4. With the default four slots, ["1", "2", "", "3"] gives 3
        // and the Verificar button stays disabled; filling the gap makes it 4 and enables it.
        val isCodeComplete = smsCode.count { it.isNotEmpty() } >= 4

        // One requester per slot, attached to the matching box by index. This lets a slot move
        // focus to the next one after it is filled.
        val focusRequesters = List(totalCharacters) { FocusRequester() }
        val focusManager = LocalFocusManager.current
        val phoneValidated = viewModel.userPhoneValidated.collectAsState()
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(White)
                .padding(innerPadding)
                .padding(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.SpaceBetween
        ) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(White)
                    .padding(innerPadding)
                    .padding(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.SpaceBetween
            ) {
                Column(
                    modifier = Modifier.fillMaxSize().weight(1f).padding(40.dp)
                        .align(Alignment.CenterHorizontally),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.Center
                ) {
                    Image(
                        painter = painterResource(R.drawable.ic_phone_iphone),
                        contentDescription = null,
                        modifier = Modifier
                            .size(50.dp),
                        colorFilter = ColorFilter.tint(PrimaryColor)
                    )
                    Spacer(modifier = Modifier.height(30.dp))
                    Text(
                        text = "Verificar teléfono",
                        color = Black,
                        fontWeight = FontWeight.Medium,
                        textAlign = TextAlign.Center,
                        style = typographyAccent.headlineSmall,
                    )
                    Spacer(modifier = Modifier.height(15.dp))
                    Text(
                        text = "Introduce la clave que te acabamos de enviar por sms",
                        modifier = Modifier
                            .padding(horizontal = 10.dp),
                        color = Black,
                        fontSize = 16.sp,
                        textAlign = TextAlign.Center,
                        style = typography.bodyMedium,
                    )
                    Spacer(modifier = Modifier.height(60.dp))
                    Row(
                        modifier = Modifier
                            .wrapContentWidth()
                            .align(Alignment.CenterHorizontally),
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = Alignment.Top
                    ) {
                        // Draws one SmsCodeBox per slot in order. The lambda's index selects both
                        // the slot to update and the requester of the box that follows.
                        smsCode.forEachIndexed { index, char ->
                            SmsCodeBox(
                                char,
                                onValueChange = { newChar ->
                                    // Only allow single character input
                                    if (newChar.length <= 1) {
                                        // Any input of one character or less is stored, including
                                        // "" when a character is deleted. Longer input, such as
                                        // pasting "1234" into one box, is dropped whole and the
                                        // slot keeps its previous value.
                                        smsCode[index] = newChar
                                        // Focus moves only when a character was entered. Deleting
                                        // leaves focus on the same slot and does not step back.
                                        if (newChar.isNotEmpty()) {
                                            // For slots 0 to 2 of four, focus moves to the next
                                            // box. Filling slot 3, the last one, clears focus
                                            // instead, which moves input focus away from the code
                                            // boxes.
                                            if (index < totalCharacters - 1) {
                                                focusRequesters[index + 1].requestFocus()
                                            } else {
                                                focusManager.clearFocus()
                                            }
                                        }
                                    }
                                },
                                modifier = Modifier.focusRequester(focusRequesters[index])
                            )
                        }
                    }
                }
                Spacer(modifier = Modifier.height(60.dp))
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = 20.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    UIElements.CustomTransparentButton(
                        onCancel,
                        "Cancelar y salir",
                        Modifier.fillMaxWidth()
                    )
                    Spacer(modifier = Modifier.height(10.dp))
                    // Joins the slots in order into one string, so ["1", "2", "3", "4"] is sent as
                    // "1234". The button is enabled only while isCodeComplete holds.
                    UIElements.CustomPrimaryButton(Modifier.fillMaxWidth(), {
                        viewModel.confirmPhoneVerificationCode(
                            smsCode.joinToString(
                                ""
                            )
                        )
                    }, "Verificar", isCodeComplete)
                }
            }
            // Navigation is driven by the view model's validated flag, acted on in an effect.
            // The Verificar button only submits the code, and this check moves on once
            // userPhoneValidated turns true.
            LaunchedEffect(phoneValidated.value) {
                if (phoneValidated.value) {
                    onNext()
                }
            }
        }
    }
}

// Success screen composable
@Composable
fun SuccessScreen(
    onComplete: () -> Unit
) {
    // Reached only when the SMS step found a LoginViewModel whose notNeedIdentify() is true. The
    // close toolbar calls onComplete, which ends the flow.
    Scaffold(topBar = {
        Toolbars.CloseToolbar(onComplete)
    }) { innerPadding ->

    }
}

// Previews
@Preview(showSystemUi = true)
@Composable
fun PhoneValidationFlowScreenPreviewLight() {
    AppTheme {
    }
}

/**
 * Uses the same preview setup as the light variant but with the night UI mode configuration.
 */
@Preview(showSystemUi = true, uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
fun PhoneValidationFlowScreenPreviewDark() {
    AppTheme {
    }
}

@Preview(showSystemUi = true)
@Composable
fun PreviewSecondPhoneValidationScreen() {
    AppTheme {
    }
}

@Preview(showSystemUi = true)
@Composable
fun PreviewThirdPhoneValidationScreen() {
    AppTheme {
    }
}

@Preview(showSystemUi = true)
@Composable
fun PreviewFirstPhoneValidationScreen() {
    AppTheme {
    }
}

@Preview(showSystemUi = true)
@Composable
fun PreviewSuccessScreen() {
    AppTheme {
    }
}
