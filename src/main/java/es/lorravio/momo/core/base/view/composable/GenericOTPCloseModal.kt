/*
 * Shows a full-screen modal that asks for an SMS code typed one character per box, then hands the
 * joined code to the view model. The box values live in one remembered list state. Each box's
 * change handler replaces a single entry, then moves focus to the next box or clears it after the
 * last one. The accept button stays disabled until every box holds a character, and the close
 * toolbar reports a cancel. With a null view model, both actions do nothing, which the preview
 * relies on.
 */
package es.lorravio.momo.core.base.view.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import es.lorravio.momo.R
import es.lorravio.momo.core.base.viewmodel.BaseViewModel
import es.lorravio.momo.core.util.log
import es.lorravio.momo.ui.composables.Toolbars
import es.lorravio.momo.ui.composables.UIElements
import es.lorravio.momo.ui.theme.Black
import es.lorravio.momo.ui.theme.PrimaryColor
import es.lorravio.momo.ui.theme.typography
import es.lorravio.momo.ui.theme.typographyAccent
import es.lorravio.momo.ui.theme.White
import es.lorravio.momo.ui.theme.AppTheme

/**
 * Builds the OTP modal from a title, a cause appended to the instruction sentence and a box count;
 * the count sets both the number of input boxes and how many filled boxes enable the accept
 * button.
 */
@Composable
fun GenericOTPCloseModal(
    title: String = "*Título*",
    cause: String = "*texto*",
    totalCharacters: Int = 4,
    baseLoggedViewModel: BaseViewModel?
){
    // Holds one string per box, all empty at first; remember keeps the list across recompositions,
    // and updates always assign a whole new list rather than editing this one.
    val smsCodeState = remember {
        mutableStateOf(List(totalCharacters) { "" })
    }

    // Counts only non-empty entries, so with four boxes holding "1", "2", "" and "4" the count is
    // 3 and the code is not complete.
    val isCodeComplete = smsCodeState.value.filterNot { digit -> digit.isNullOrEmpty() }.size >= totalCharacters
    // One requester per box, in the same order as the state list, so the change handler can reach
    // box index + 1 by position.
    val focusRequesters = List(totalCharacters) { FocusRequester() }
    val manager: FocusManager = LocalFocusManager.current
    // Runs on every recomposition of this composable, not only when the modal first appears.
    log("Mostrando pantalla generica de OTP")

    // The close action in the top bar is the only cancel path; it calls the view model's cancel
    // method when a view model is present.
    Scaffold(
        modifier = Modifier.background(White),
        topBar = {
            Toolbars.CloseToolbar(
                onCloseClick = {
                    baseLoggedViewModel?.onGenericOTPModalCanceled()
            },
                contentColor = Black,
                containerColor = White
            )
        },
        containerColor = White,
    ) { inPaddingValues ->
        Column(
            Modifier
                .fillMaxSize()
                .padding(inPaddingValues)
                .background(White)
        ) {
            Spacer(modifier = Modifier.height(40.dp))
            Icon(
                painter = painterResource(id = R.drawable.ic_otp_off),
                contentDescription = "Activate card",
                tint = PrimaryColor,
                modifier = Modifier
                    .size(50.dp)
                    .align(Alignment.CenterHorizontally)
            )
            Spacer(modifier = Modifier.height(20.dp))
            Text(
                title,
                style = typographyAccent.headlineSmall.copy(
                    color = Black,
                    fontWeight = FontWeight.Medium
                ),
                modifier = Modifier.align(Alignment.CenterHorizontally)
            )
            Spacer(modifier = Modifier.height(20.dp))
            Text(
                text = "Introduce la clave que te acabamos de enviar por sms para $cause",
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(horizontal = 60.dp),
                style = typography.bodyMedium.copy(
                    color= Black,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.Center
                )
            )
            Spacer(modifier = Modifier.height(60.dp))
            Text(
                text = "Clave sms",
                modifier = Modifier.align(Alignment.CenterHorizontally),
                style = typography.bodyLarge.copy(
                    color = PrimaryColor,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.Center
                )
            )
            Spacer(modifier = Modifier.height(15.dp))
            // Wraps its width to the boxes and centres them, with 8 dp between neighbours.
            Row(
                modifier = Modifier
                    .wrapContentWidth()
                    .align(Alignment.CenterHorizontally),
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // Recorremos cada caja y creamos un SmsCodeBox para cada una.

                smsCodeState.value.forEachIndexed { index, _ ->
                    SmsCodeBox(
                        value = smsCodeState.value[index],
                        onValueChange = { newChar ->
                            if (newChar.length <= 1) { // Asegurarse de que solo un carácter sea ingresado
                                // Copies the list and assigns the copy back, so the state receives
                                // a new value and the boxes and button recompose.
                                val mutableState = smsCodeState.value.toMutableList()
                                mutableState[index] = newChar
                                smsCodeState.value = mutableState

                                // Mover el foco al siguiente campo si se introduce un carácter
                                if (newChar.isNotEmpty()) {
                                    // With four boxes, typing in box 2 focuses box 3, and typing
                                    // in box 3 clears focus. Clearing a box (empty input) stores
                                    // "" and leaves focus where it is.
                                    if (index < totalCharacters - 1) {
                                        focusRequesters[index + 1].requestFocus()
                                    } else {
                                        manager.clearFocus() // Limpiar el foco en el último campo
                                    }
                                }
                            }
                        },
                        modifier = Modifier.focusRequester(focusRequesters[index])
                    )
                }
            }

            Spacer(modifier = Modifier.height(120.dp))
            // The accept action joins the boxes in order, so "1", "2", "3", "4" is sent as "1234".
            // The button is enabled only when isCodeComplete is true, so a partial code is never
            // submitted through it.
            UIElements.CustomPrimaryButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(55.dp)
                    .padding(horizontal = 50.dp),
                onClick = {baseLoggedViewModel?.onGenericOTPModal(smsCodeState.value.joinToString(""))},
                text = "Aceptar",
                enabled = isCodeComplete
            )
        }
    }

}

/**
 * Renders the modal with its default placeholder texts and four boxes.
 */
@Preview
@Composable
fun GenericOTPCloseModalPreview(){
    AppTheme {
        // Passes a null view model, so the close and accept actions skip their calls in the
        // preview.
        GenericOTPCloseModal(baseLoggedViewModel = null)
    }
}
