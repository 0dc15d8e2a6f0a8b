/*
 * Lays out the first registration screen as a Scaffold with a close toolbar. A centred title, a
 * description and an image fill the free height, and two full-width buttons sit at the bottom.
 * Each button only navigates through navController by route name, so the routes "LucentumStep1"
 * and "step2" must exist in the navigation graph of the host.
 */
package es.lorravio.momo.features.register.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import es.lorravio.momo.R
import es.lorravio.momo.features.register.viewmodel.MockRegisterViewModel
import es.lorravio.momo.features.register.viewmodel.interfaces.IRegisterViewModel
import es.lorravio.momo.ui.composables.Toolbars
import es.lorravio.momo.ui.composables.UIElements
import es.lorravio.momo.ui.theme.AppTheme
import es.lorravio.momo.ui.theme.Black
import es.lorravio.momo.ui.theme.White
import es.lorravio.momo.ui.theme.typography
import es.lorravio.momo.ui.theme.typographyAccent

/**
 * First registration step. "Empezar" goes on to the account data (step2); the Lucentum button
 * opens the club card branch (LucentumStep1). The close icon leaves registration through
 * onDismissClick.
 */
@Composable
fun RegisterUserStep1(
    navController: NavHostController,
    onDismissClick: () -> Unit,
    registerViewModel: IRegisterViewModel
) {
    // innerPadding from the Scaffold keeps the content below the toolbar, and the extra padding
    // adds 20 dp side margins.
    Scaffold(
        topBar = {
            Toolbars.CloseToolbar(
                onCloseClick = onDismissClick,
                contentColor = Black
            )
        },
        containerColor = White
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
                .padding(horizontal = 20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // weight(1f) gives this column all the height left over after the button column, and
            // Arrangement.Center centres the title, text and image within that space.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = "Crear cuenta",
                    color = Black,
                    style = typographyAccent.headlineSmall.copy(fontWeight = FontWeight.Medium)
                )
                Spacer(modifier = Modifier.height(15.dp))
                // The \n breaks the description into two lines, each centred by TextAlign.Center.
                Text(
                    text = "Abre tu cuenta en unos minutos.\nSolo necesitas tu documento de identidad y tu móvil.",
                    color = Black,
                    textAlign = TextAlign.Center,
                    style = typography.bodyMedium.copy(fontSize = 16.sp, fontWeight = FontWeight.Normal)
                )
                Spacer(modifier = Modifier.height(32.dp))
                // The image is a fixed 270 dp square at any screen size.
                Image(
                    painter = painterResource(R.drawable.image_lets_start_account),
                    contentDescription = null,
                    modifier = Modifier.size(270.dp)
                )
            }

            // This column is not weighted, so it takes its natural height at the bottom. spacedBy
            // puts 16 dp between the two buttons, and the bottom padding keeps them 20 dp from the
            // edge.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 20.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // Navigates by route string, which must match a route registered in the navigation
                // graph.
                UIElements.CustomTransparentButton(
                    onClick = { navController.navigate("LucentumStep1") },
                    text = "Tarjeta Lucentum",
                    modifier = Modifier.fillMaxWidth()
                )
                // The primary action comes last, so it is the lowest element on screen.
                UIElements.CustomPrimaryButton(
                    modifier = Modifier.fillMaxWidth(),
                    onClick = { navController.navigate("step2") },
                    text = "Empezar"
                )
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
fun RegisterUserStep1Preview() {
    // Wrapped in AppTheme so the theme's typography and colours apply in the preview.
    AppTheme {
        // rememberNavController gives the preview its own controller, and the dismiss callback
        // does nothing.
        RegisterUserStep1(
            navController = rememberNavController(),
            onDismissClick = {},
            registerViewModel = MockRegisterViewModel()
        )
    }
}
