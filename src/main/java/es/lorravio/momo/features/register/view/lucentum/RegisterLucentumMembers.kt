/*
 * Builds the screen that offers the Lucentum card and asks whether the user is a member. A
 * Scaffold holds a transparent top bar with the shared header and a dismiss icon. Below it, a
 * dark-blue column scrolls vertically and shows a title, a rounded card image, a price note and
 * two buttons. The close action goes out through onDismissClick, while each button calls
 * navController.navigate with a fixed route string ("LucentumNoMember" or "LucentumMember"), so
 * the caller's navigation graph must define both routes. The preview feeds the screen a fresh nav
 * controller and a mock view model inside AppTheme.
 */
package es.lorravio.momo.features.register.view.lucentum

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController

import es.lorravio.momo.R
import es.lorravio.momo.features.changepassword.view.composable.DarkBlueBackground
import es.lorravio.momo.features.login.view.composables.HeaderComposable
import es.lorravio.momo.features.register.viewmodel.MockRegisterViewModel
import es.lorravio.momo.features.register.viewmodel.interfaces.IRegisterViewModel
import es.lorravio.momo.ui.composables.UIElements
import es.lorravio.momo.ui.theme.AppTheme
import es.lorravio.momo.ui.theme.typography
import es.lorravio.momo.ui.theme.White

/***********************************************************************************************************************
 * ****************************************** üü¢ REGISTER LUCENTUM MEMBERS ****************************************
 **********************************************************************************************************************/
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RegisterLucentumMembers(
    navController: NavHostController,
    onDismissClick: () -> Unit,
    registerViewModel: IRegisterViewModel
) {
    // SCAFFOLD GENERAL
    Scaffold(
        /*******************************************************************************************************************
         * ***************************************************** üü° TOP BAR ****************************************************
         ******************************************************************************************************************/
        topBar = {
            TopAppBar(
                title = { HeaderComposable() },
                actions = {
                    IconButton(onClick = { onDismissClick() }) {
                        // The IconButton only forwards its click to onDismissClick, so the caller
                        // decides what dismissing this screen does. The icon is drawn white at a
                        // fixed 24dp, and that matches the actionIconContentColor given to the top
                        // bar colors below.
                        UIElements.ImageIcon(
                            resourceId = R.drawable.ic_dismiss,
                            tint = White,
                            modifier = Modifier.size(24.dp)
                        )
                    }
                },
                colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = Color.Transparent,
                    titleContentColor = Color.White,
                    actionIconContentColor = Color.White,
                )
            )
        }
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(DarkBlueBackground)
                .padding(innerPadding)
                .padding(horizontal = 20.dp)
                .padding(top = 50.dp)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            /*******************************************************************************************************************
             * *************************************************** üèÄ INFO ***************************************************
             ******************************************************************************************************************/

            Column(
                modifier = Modifier
                    .weight(1f),
                verticalArrangement = Arrangement.spacedBy(50.dp),
                horizontalAlignment = Alignment.Start
            ) {

                // textAlign centers lines only within the Text's own width. The parent Column
                // aligns its children to Start and this Text is not fillMaxWidth, so a title that
                // fits on one line sits at the left edge. The centering shows only once the title
                // wraps onto several lines. The Spanish copy is a literal string rather than a
                // string resource.
                Text(
                    text = "¡Pasa por el aro y vive la Dimensión Lucentum!",
                    color = White,
                    textAlign = TextAlign.Center,
                    style = typography.titleLarge.copy(fontWeight = FontWeight.Medium)
                )

                // This nested column spaces the card box and the price text 50dp apart, the same
                // gap the enclosing info column puts between its own children. The card box below
                // keeps a 1.6 width-to-height ratio, so its height follows the available width.
                // For example, a 360dp-wide screen minus the 20dp horizontal padding on each side
                // gives a 320dp-wide box that is 200dp tall. The box and the image inside it are
                // both clipped to the same 8dp rounded shape, so the image corners match the box.
                Column(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.spacedBy(50.dp),
                    horizontalAlignment = Alignment.Start
                ) {

                    /*******************************************************************************************************************
                     * ************************************************** üÉè DATA *****************************************************
                     ******************************************************************************************************************/

                    // Box
                    BoxWithConstraints(
                        modifier = Modifier
                            .fillMaxWidth()
                            .aspectRatio(1.6f)
                            .clip(RoundedCornerShape(8.dp)) // Ensures the content is clipped to the shape
                    ) {
                        // Image fills the box
                        UIElements.FullScreenImage(
                            resourceId = R.drawable.img_card,
                            contentDescription = null,
                            modifier = Modifier
                                .fillMaxWidth()
                                .fillMaxHeight()
                                .clip(RoundedCornerShape(8.dp)) // Ensures the image is clipped to the shape
                        )
                    }

                    // The "\n\n" inside the literal puts a blank line between the price sentence
                    // and the note that the card is free for members. Like the title, the text is
                    // center-aligned only within its own width, and the price is part of the
                    // string itself.
                    Text(
                        text = "Consigue tu tarjeta Lucentum y apoya al equipo por 12,00€.\n\nGratuita para socios.",
                        color = White,
                        textAlign = TextAlign.Center,
                        style = typography.bodyMedium.copy(
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Normal
                        )
                    )
                }

                // spacedBy(50.dp) on the info column also places a 50dp gap before this Spacer.
                // With the Spacer's own 32dp, that gives 82dp between the price text and the
                // button column below.
                Spacer(modifier = Modifier.height(32.dp))
            }

            /*******************************************************************************************************************
             * *********************************************** üîΩ BUTTON DE ENTRADA **********************************************
             ******************************************************************************************************************/
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 20.dp),
                verticalArrangement = Arrangement.spacedBy(20.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // NO SOY SOCIO
                UIElements.CustomTransparentButton(
                    onClick = {
                        navController.navigate("LucentumNoMember")
                    },
                    text = "No soy socio",
                    modifier = Modifier
                        .fillMaxWidth()
                        .border(1.2.dp, color = White, shape = RoundedCornerShape(15.dp)),
                    fontColor = White
                )

                // SOY SOCIO
                UIElements.CustomPrimaryButton(
                    modifier = Modifier.fillMaxWidth(),
                    onClick = { navController.navigate("LucentumMember") },
                    text = "Soy socio",
                    fontColor = White,
                    containerColor = DarkBlueBackground
                )
            }
        }
    }
}


/***********************************************************************************************************************
 * ****************************************************** üü¢ PREVIEW *******************************************************
 **********************************************************************************************************************/
@Preview(showBackground = true)
@Composable
fun RegisterLucentumMembersPreview() {
    // rememberNavController keeps one controller across recompositions of the preview. It only
    // satisfies the NavHostController parameter, since this preview sets up no navigation graph.
    val navController = rememberNavController()
    // The mock is typed as IRegisterViewModel so it matches the parameter type that
    // RegisterLucentumMembers declares.
    val registerViewModel: IRegisterViewModel = MockRegisterViewModel()
    // AppTheme wraps the screen so the preview draws inside the app's theme rather than a bare
    // composition.
    AppTheme {
        // onDismissClick is an empty lambda here, so tapping the dismiss icon in the preview has
        // no effect.
        RegisterLucentumMembers(
            navController = navController,
            onDismissClick = { },
            registerViewModel = registerViewModel
        )
    }
}
