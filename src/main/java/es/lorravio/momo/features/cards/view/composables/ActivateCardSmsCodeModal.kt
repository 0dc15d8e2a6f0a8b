/*
 * Shows a full-screen form that asks for the SMS code sent to activate a card, with one
 * single-character box per code position. The code is kept as a remembered list of strings, one
 * slot per box. Each box's change handler replaces that list with an edited copy and moves focus
 * to the next box. The accept button stays disabled until every slot holds a character, and then
 * passes the slots joined into one string to onCodeEntered. The toolbar's back button calls
 * onCancelProcess and its close button calls onDismiss.
 */
package es.lorravio.momo.features.cards.view.composables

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
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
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
import es.lorravio.momo.core.base.view.composable.SmsCodeBox
import es.lorravio.momo.ui.composables.Toolbars
import es.lorravio.momo.ui.composables.UIElements
import es.lorravio.momo.ui.theme.AppTheme
import es.lorravio.momo.ui.theme.Black
import es.lorravio.momo.ui.theme.PrimaryColor
import es.lorravio.momo.ui.theme.typography
import es.lorravio.momo.ui.theme.typographyAccent
import es.lorravio.momo.ui.theme.White

@Composable
fun ActivateCardSmsCodeModal(
    totalCharacters: Int = 4, onCodeEntered: (String) -> Unit, onCancelProcess: () -> Unit, onDismiss: () -> Unit
) {
    // Each slot starts as an empty string and holds at most one character. Edits assign a new list
    // rather than changing this one in place, because the state only reacts when its value is
    // replaced.
    val smsCode = remember { mutableStateOf(MutableList(totalCharacters) { "" }) }
    // This is recomputed on every recomposition. For example, ["1","2","","4"] gives false, so the
    // button stays disabled until the third box is filled.
    val isCodeComplete = smsCode.value.all { it.isNotEmpty() }
    // There is one requester per box, and each is attached to the box at the same index so a
    // handler can move focus to the box that follows it.
    val focusRequesters = List(totalCharacters) { FocusRequester() }
    // This is used only to drop focus once the last box has been filled.
    val focusManager = LocalFocusManager.current

    // The screen has a single column: icon, title, instructions, the row of code boxes, then the
    // accept button.
    Scaffold(
        topBar = {
            Toolbars.BackAndCloseButtonToolbar(
                title = "Mis tarjetas",
                textAlign = TextAlign.Start,
                onBackClick = onCancelProcess,
                onCloseClick = onDismiss,
                containerColor = White,
                contentColor = Black
            )
        },
        containerColor = White,
        content = { innerPadding ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(innerPadding)
                    .padding(horizontal = 50.dp)
                    .background(color = White)
            ) {
                Spacer(modifier = Modifier.height(40.dp))
                // ICON
                Icon(
                    painter = painterResource(id = R.drawable.ic_tarjeta_off),
                    contentDescription = "Activate card",
                    modifier = Modifier
                        .size(50.dp)
                        .align(Alignment.CenterHorizontally),
                    tint = PrimaryColor
                )

                Spacer(modifier = Modifier.height(20.dp))
                // ACTIVATE CARD TEXT
                Text(
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    text = "Activar tarjeta",
                    style = typographyAccent.headlineSmall.copy(
                        color = Black, fontWeight = FontWeight.Medium
                    )
                )

                Spacer(modifier = Modifier.height(20.dp))
                // CARD ACTIVATION TEXT
                Text(
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(horizontal = 10.dp),
                    text = "Introduce la clave que te acabamos de enviar por sms para activar la tarjeta",
                    style = typography.bodyMedium.copy(
                        color = Black,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Normal,
                        textAlign = TextAlign.Center
                    )
                )

                Spacer(modifier = Modifier.height(60.dp))
                // INSERT CODE TEXT
                Text(
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    text = "Clave sms",
                    style = typography.bodyLarge.copy(
                        color = PrimaryColor,
                        fontSize = 20.sp,
                        fontWeight = FontWeight.Normal,
                        textAlign = TextAlign.Center
                    )
                )

                Spacer(modifier = Modifier.height(15.dp))
                Row(
                    modifier = Modifier
                        .wrapContentWidth()
                        .align(Alignment.CenterHorizontally),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    // One SmsCodeBox is built per slot, in list order, so a slot's index always
                    // matches its box's position in the row.
                    smsCode.value.forEachIndexed { index, char ->
                        val onValueChange = remember(index, totalCharacters, focusRequesters, focusManager) {
                            { newChar: String ->
                                if (newChar.length <= 1) {
                                    // The list is copied, the slot is set in the copy, and the
                                    // copy is assigned back, which is what triggers recomposition
                                    // with the new value.
                                    smsCode.value =
                                        smsCode.value.toMutableList().also { updatedCode ->
                                            updatedCode[index] = newChar
                                        }
                                    // Clearing a box stores the empty string but leaves focus
                                    // where it is, so deleting never moves the cursor backwards.
                                    if (newChar.isNotEmpty()) {
                                        // With 4 boxes, entering a character in index 0, 1 or 2
                                        // focuses index 1, 2 or 3. Entering one in index 3 clears
                                        // focus instead.
                                        if (index < totalCharacters - 1) {
                                            focusRequesters[index + 1].requestFocus()
                                        } else {
                                            focusManager.clearFocus()
                                        }
                                    }
                                }
                            }
                        }

                        // The box always shows the stored slot value, so input rejected above
                        // never appears on screen.
                        SmsCodeBox(
                            value = smsCode.value[index],
                            onValueChange = onValueChange,
                            modifier = Modifier.focusRequester(focusRequesters[index]),
                        )
                    }
                }

                Spacer(modifier = Modifier.height(120.dp))
                //BUTTON
                val onClick = remember(onCodeEntered) { { onCodeEntered(smsCode.value.joinToString("")) } }
                // The button can only be clicked when isCodeComplete is true, so onCodeEntered
                // always receives one character per box.
                UIElements.CustomPrimaryButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(55.dp),
                    onClick = onClick,
                    text = "Aceptar",
                    enabled = isCodeComplete
                )
            }
        }
    )
}

@Preview
@Composable
fun ActivateCardSmsCodeModalPreview() {
    // The preview uses the light theme and the default 4 boxes, with callbacks that do nothing.
    AppTheme(darkTheme = false) {
        ActivateCardSmsCodeModal(onCodeEntered = {}, onCancelProcess = {}, onDismiss = {})
    }
}
