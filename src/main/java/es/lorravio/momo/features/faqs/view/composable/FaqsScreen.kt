/*
 * Renders a scrollable help screen that lists frequently asked questions, grouped into sections,
 * under a back-button toolbar. The section data is hard-coded Spanish text built inside the
 * screen. A one-shot effect pushes it into a remembered snapshot list, so the first frame shows
 * only the heading and the sections appear on the next recomposition. Each section is handed to
 * FaqSectionItem, which decides how its questions and answers are drawn. The only input is the
 * back callback, which is forwarded to the toolbar.
 */
package es.lorravio.momo.features.faqs.view.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import es.lorravio.momo.R
import es.lorravio.momo.features.faqs.model.FaqSection
import es.lorravio.momo.ui.brand.BrandOverrides
import es.lorravio.momo.ui.composables.Toolbars
import es.lorravio.momo.ui.theme.Black
import es.lorravio.momo.ui.theme.typographyAccent
import es.lorravio.momo.ui.theme.White

/**
 * Holds no navigation logic itself: pressing back only invokes onBackPressed, so the caller
 * decides where the user goes.
 */
@Composable
fun FaqsScreen(
    onBackPressed: () -> Unit
) {
    // A snapshot-state list is used so that adding to it later, from the effect, causes the Column
    // below to recompose. Because it lives in remember, it survives recompositions but starts
    // empty again whenever the screen leaves and re-enters composition. In that case the effect
    // also runs again, so sections are not added twice.
    val faqSections = remember { mutableStateListOf<FaqSection>() }

    // The FAQ content is static and loaded once on first composition
    LaunchedEffect(key1 = Unit) {
        // Each section passes two lists of equal length, one detail string per question in the
        // same order. The sections have 1, 2 and 1 questions. Adding a question without a matching
        // detail string breaks that pairing.
        faqSections.addAll(
            listOf(
                FaqSection(
                    title = "Sobre Pagalia",
                    faqSectionIcon = R.drawable.ic_chat_off,
                    faqs = listOf("¿Quiénes somos?"),
                    expandedFaqDetails = listOf(
                        "PAGALIA, EDE, S.L.U. somos una entidad de dinero electrónico autorizada por el Banco de España (19 de agosto de 2014), con capacidad para la emisión, distribución y reembolso de dinero electrónico para el procesamiento propio de pagos. Estamos especializados en ofrecer soluciones financieras digitales que simplifican y potencian la gestión del dinero en un mundo cada vez más conectado.\n\n \n\nNuestra misión es transformar la manera en que las personas y las empresas realizan sus pagos, transfieren fondos y gestionan sus finanzas, garantizando seguridad, eficiencia y accesibilidad en cada operación.\n\n \n\nNos distinguimos por un firme compromiso con la innovación y la tecnología, diseñando productos que se adaptan a las necesidades del mercado actual. Con un enfoque centrado en el cliente, poniendo a su disposición herramientas que facilitan transacciones ágiles y transparentes, permitiéndoles dedicar más tiempo a lo que realmente importa.\n\n \n\nEn PAGALIA creemos en un futuro inclusivo donde todos tengan acceso a servicios financieros modernos y sostenibles. Nos esforzamos por fomentar la confianza, el progreso y la sostenibilidad económica, contribuyendo al bienestar de la sociedad.\n\n \n\nEstamos aquí para proporcionarte las soluciones financieras más eficientes y para acompañarte en cada momento de las decisiones de pago que quieras realizar o implementar para tur negocio. Confía en PAGALIA, tu socio de dinero electrónico que convierte cada operación en una experiencia segura y sencilla."
                    )
                ),
                FaqSection(
                    title = "Contraseñas",
                    faqSectionIcon = R.drawable.ic_pin_off,
                    faqs = listOf(
                        "¿Cómo restablezco mi contraseña?",
                        "¿Cómo cambio mi contraseña?"
                    ),
                    expandedFaqDetails = listOf(
                        "En la pantalla de inicio de sesión, selecciona '¿Problemas para entrar? y sigue las instrucciones para restablecerla.",
                        "Ve a 'Perfil' y selecciona 'Contraseña'"
                    )
                ),
                FaqSection(
                    title = "Seguridad",
                    faqSectionIcon = R.drawable.ic_escudo_off,
                    faqs = listOf(
                        "¿Es seguro usar Pagalia?",
                    ),
                    expandedFaqDetails = listOf(
                        "PAGALIA EDE, S.L.U. (en adelante “La Organización”) ha adoptado todas la medidas técnicas y organizativas necesarias para garantizar la seguridad de los datos de carácter personal y evitar su alteración, pérdida, tratamiento o acceso no autorizado. El nivel de seguridad adoptado para la aplicación Pagalia está en consonancia con la naturaleza de los datos personales suministrados.\n\nLa Organización custodia y procesa de forma segura, extremo a extremo, los datos personales del usuario, las transacciones de pagos, así como los traspasos e ingresos, asegurando los aspectos de integridad, confidencialidad y disponibilidad.\n\n \n\nLa custodia de toda la información se realiza en las instalaciones de la Organización, de manera que la información que registra y procesa, está respaldada por equipos y comunicaciones de alta disponibilidad para que esté siempre a su servicio.\n\n \n\nLa información que se envía desde la páginas web www.pagalia.example así como al dispositivo móvil, está encriptada mediante protocolo de seguridad HTTPS. Asimismo, la Organización tiene implementado un certificado de seguridad SSL (Geotrust) con validación Extendida (True BusinessID with Extended Validation).\n\n \n\nAdemás, como entidad financiera, la Organización está autorizada por el Banco de España como Entidad de Dinero Electrónico, con número de licencia 6705, bajo la supervisión y estrictos controles del Regulador. No sólo cuida la seguridad de los datos, sino que, además, asegura el dinero del usuario."
                    )
                )
            )
        )
    }


    // The toolbar receives the title text, the back callback and the two theme colours. Its inner
    // content is padded by the Scaffold's contentPadding so the list starts below the toolbar.
    Scaffold(
        topBar = {
            Toolbars.BackButtonToolbar(
                "Perfil",
                onBackPressed,
                White,
                Black
            )
        },
        contentColor = White
    ) { contentPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(contentPadding)
                .background(White)
                .padding(20.dp)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Modifier order matters in the Column above. The content padding is applied before
            // background, so the white fill starts under the toolbar. The 20 dp padding comes
            // after background, so it insets the text inside the white area. verticalScroll comes
            // last, so scrolling happens inside that inset. The heading's own top padding adds to
            // the Column's, giving 40 dp above it.
            Text(
                "Preguntas frecuentes",
                modifier = Modifier.padding(top = 20.dp),
                color = Black,
                style = typographyAccent.headlineSmall.copy(
                    fontWeight = BrandOverrides.homeAccountsBalanceFontWeight
                )
            )
            // Separates the heading from the first section. While the list is still empty on the
            // first frame, only the heading and this gap are shown.
            Spacer(modifier = Modifier.height(20.dp))
            // Reading the state list here subscribes this scope to it, so the sections appear once
            // the effect has filled it. A plain Column composes every section at once rather than
            // lazily, which is workable for the small fixed list.
            faqSections.forEach { item ->
                FaqSectionItem(item)
            }
        }
    }
}


/**
 * Design-time preview of the full screen with a no-op back action.
 */
@Preview
@Composable
fun FaqsScreenPreview() {
    // The empty lambda means pressing back in the preview does nothing.
    FaqsScreen(
        onBackPressed = { }
    )
}
