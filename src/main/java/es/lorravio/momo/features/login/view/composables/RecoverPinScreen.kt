/*
 * Lays out a full-screen column with a centred block of title, explanation text and illustration,
 * and two full-width buttons below it. The composable holds no state; it only hands taps to the
 * caller's callbacks, send-email to the primary button and back to the white button.
 */
package es.lorravio.momo.features.login.view.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import es.lorravio.momo.R
import es.lorravio.momo.ui.composables.UIElements
import es.lorravio.momo.ui.theme.Black
import es.lorravio.momo.ui.theme.typography

@Composable
fun RecoverPinScreen(onSendEmailClick: () -> Unit, onBackClick: () -> Unit) {
    // SpaceBetween pushes the button column to the bottom, since the upper column takes all
    // leftover height.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(20.dp),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // weight(1f) gives this column all the height the buttons don't use, and Center keeps the
        // title, text and image in its middle.
        Column (
            modifier = Modifier
                .weight(1f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text("Recuperar PIN", style = typography.headlineSmall, color = Black,
                fontWeight = FontWeight.Medium)
            Spacer(modifier = Modifier.height(8.dp))
            Text("Si quieres o lo necesitas te enviamos un email con los pasos a seguir para recuperar tu PIN",
                style = typography.bodyMedium, color = Black)
            Spacer(modifier = Modifier.height(32.dp))
            // The null content description makes accessibility services skip the image, and its
            // size is fixed at 235 by 214 dp.
            Image(
                painter = painterResource(id = R.drawable.image_we_got_a_problem),
                contentDescription = null,
                modifier = Modifier.size(235.dp, 214.dp))
        }
        // Horizontal padding is zero here because the outer column already pads 20 dp on every
        // side.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 20.dp, horizontal = 0.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            UIElements.CustomPrimaryButton(modifier = Modifier.fillMaxWidth(),
                onClick = onSendEmailClick, text = "Envíame ese email")
            Spacer(modifier = Modifier.height(16.dp))
            UIElements.CustomWhiteButton(modifier = Modifier.fillMaxWidth(),
                onClick = onBackClick, text = "Volver")
        }
    }
}
