/*
 * Renders a change-password form made of three password fields, per-field error messages, a fixed
 * hint and an update button. The typed text lives in local remembered state, while each field's
 * validation state is collected from a flow on the view model. Typing only updates the local text.
 * The error styling and messages change only when the view model's flows emit, and the button
 * hands all three current strings to changePassword. The preview draws the same composable against
 * a mock view model.
 */
package es.lorravio.momo.features.changepassword.view.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import es.lorravio.momo.features.changepassword.viewmodel.interfaces.IChangePasswordViewModel
import es.lorravio.momo.features.changepassword.viewmodel.interfaces.PasswordStates
import es.lorravio.momo.features.changepassword.viewmodel.mock.MockPasswordViewModel
import es.lorravio.momo.ui.composables.UIElements
import es.lorravio.momo.ui.theme.AppTheme
import es.lorravio.momo.ui.theme.Black
import es.lorravio.momo.ui.theme.bodySM
import es.lorravio.momo.ui.theme.GrayDark
import es.lorravio.momo.ui.theme.RedError
import es.lorravio.momo.ui.theme.typography
import es.lorravio.momo.ui.theme.White

@Composable
fun ChangePasswordContent(
	viewModel: IChangePasswordViewModel
) {

	// The text is held in remember rather than rememberSaveable, so it is kept across
	// recompositions but lost if the composable leaves composition, for example on a configuration
	// change.
	val actualPassword = remember { mutableStateOf("") }
	val newPassword = remember { mutableStateOf("") }
	val confirmPassword = remember { mutableStateOf("") }

	// collectAsState subscribes to each state flow, and every emission recomposes the form. Any
	// value other than Valid turns the field's error styling on, even a state that has no message
	// below.
	val actualPasswordStatus = viewModel.currentPasswordState.collectAsState()
	val newPasswordStatus = viewModel.newPasswordState.collectAsState()
	val confirmPasswordStatus = viewModel.confirmPasswordState.collectAsState()

	Column(
		modifier = Modifier
			.fillMaxSize()
			.background(White) ,
		verticalArrangement = Arrangement.Top,
		horizontalAlignment = Alignment.Start ,
	) {

		Text(
			modifier = Modifier ,
			text = "Cambiar contraseña" ,
			color = Black ,
			style = typography.titleLarge.copy(
				fontWeight = FontWeight.Medium
			)
		)

		Spacer(modifier = Modifier.height(30.dp))
		UIElements.CustomPasswordTextField(
			value = actualPassword.value,
			label = "Contraseña actual",
			isError = actualPasswordStatus.value != PasswordStates.Valid,
			onValueChange = { actualPassword.value = it },
			labelColor = GrayDark,
			borderColor = GrayDark,
			focusedBorderColor = GrayDark,
			textColor = Black,
		)
		// With an error the gap below the field is 8 dp, then the message, then 10 dp; without one
		// it is a flat 20 dp, so the next field moves down by the message height minus 2 dp.
		if (actualPasswordStatus.value != PasswordStates.Valid) {
			Spacer(Modifier.height(8.dp))
			Text(
				text = when (actualPasswordStatus.value) {
					PasswordStates.Empty -> "La contraseña no puede estar vacía"
					PasswordStates.InvalidFormat -> "La contraseña debe contener más de 6 dígitos entre números y letras"
					else -> ""
				} ,
				style = bodySM.copy(color = RedError)
			)
			Spacer(Modifier.height(10.dp))

		}else{
			Spacer(Modifier.height(20.dp))
		}

		UIElements.CustomPasswordTextField(
			value = newPassword.value ,
			label = "Nueva contraseña" ,
			isError = newPasswordStatus.value != PasswordStates.Valid , // Pass isError
			onValueChange = { newPassword.value = it } ,
			labelColor = GrayDark,
			borderColor = GrayDark,
			focusedBorderColor = GrayDark,
			textColor = Black,
		)
		if (newPasswordStatus.value != PasswordStates.Valid) {
			Spacer(modifier = Modifier.height(8.dp))
			// Unlike the current-password message, this one is padded 10 dp horizontally.
			Text(
				modifier = Modifier.padding(horizontal = 10.dp),
				text = when (newPasswordStatus.value) {
					PasswordStates.Empty -> "La contraseña no puede estar vacía"
					PasswordStates.InvalidFormat -> "La contraseña debe contener más de 6 dígitos entre números y letras"
					// The mismatch message can appear under the new-password field as well as
					// under the confirmation field, depending on which flow reports it.
					PasswordStates.ConfirmPasswordNotMatch -> "Las contraseñas no coinciden"
					else -> ""
				} ,
				style = bodySM.copy(color = RedError)
			)
			Spacer(Modifier.height(10.dp))
		}else{
			Spacer(Modifier.height(20.dp))
		}

		UIElements.CustomPasswordTextField(
			value = confirmPassword.value ,
			label = "Repite la nueva contraseña" ,
			isError = confirmPasswordStatus.value != PasswordStates.Valid , // Pass isError
			onValueChange = { confirmPassword.value = it } ,
			labelColor = GrayDark,
			borderColor = GrayDark,
			focusedBorderColor = GrayDark,
			textColor = Black,
		)
		if (confirmPasswordStatus.value != PasswordStates.Valid) {
			Spacer(modifier = Modifier.height(8.dp))
			Text(
				modifier = Modifier.padding(horizontal = 10.dp),
				text = when (confirmPasswordStatus.value) {
					PasswordStates.Empty -> "La contraseña no puede estar vacía"
					PasswordStates.InvalidFormat -> "La contraseña debe contener más de 6 dígitos entre números y letras"
					PasswordStates.ConfirmPasswordNotMatch -> "Las contraseñas no coinciden"
					else -> ""
				} ,
				style = bodySM.copy(color = RedError)
			)
			Spacer(Modifier.height(10.dp))
		}
		else{
			// The gap is 15 dp here rather than 20 because the gray hint text follows instead of
			// another field.
			Spacer(Modifier.height(15.dp))
		}

		// Always visible, and worded the same as the InvalidFormat error message.
		Text(
			modifier = Modifier.padding(horizontal = 10.dp),
			text = "La contraseña debe contener más de 6 dígitos entre números y letras" ,
			style = bodySM.copy(color = GrayDark)
		)
		// Inside a Column that fills the screen, weight(1f) takes all the leftover height, which
		// pushes the button to the bottom.
		Spacer(modifier = Modifier.weight(1f))
		UIElements.CustomPrimaryButton(
			modifier = Modifier.fillMaxWidth(),
			text = "Actualizar",
			onClick = { viewModel.changePassword(actualPassword.value, newPassword.value, confirmPassword.value) },
		)

		Spacer(modifier = Modifier.height(20.dp))

	}
}

/**
 * The preview renders the form with MockPasswordViewModel inside AppTheme.
 */
@Preview(showBackground = false)
@Composable
fun ChangePasswordPreview() {
	AppTheme {
		ChangePasswordContent(
			viewModel = MockPasswordViewModel()
		)
	}
}
