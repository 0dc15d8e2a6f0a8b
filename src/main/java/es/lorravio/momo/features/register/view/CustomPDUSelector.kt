/*
 * Shows a full-screen, searchable picker for one list of code and name pairs and hands the chosen
 * pair back to the screen that opened it. The view model loads the list for selectorKey, using the
 * current value in lower case, and exposes the list, the current pick and a loading flag. Tapping
 * a row calls uploadSelectedElement to change the pick. Tapping does not return anything. The pick
 * travels back only when the user leaves through the toolbar arrow or the system back, which write
 * elementKey and the pair into the previous back stack entry before popping. Lists keyed
 * "lk_paises" also show a flag image and a prefix in each row.
 */
package es.lorravio.momo.features.register.view

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import es.lorravio.momo.R
import es.lorravio.momo.ui.theme.GrayDark
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.compose.rememberNavController
import androidx.navigation.NavHostController
import es.lorravio.momo.core.base.view.composable.FullScreenLoadingView
import es.lorravio.momo.features.register.viewmodel.SelectorViewModel
import es.lorravio.momo.ui.composables.Toolbars
import es.lorravio.momo.ui.composables.UIElements
import es.lorravio.momo.ui.theme.AppTheme
import es.lorravio.momo.ui.theme.Black
import es.lorravio.momo.ui.theme.GrayLight

/**
 * Search icon at 24 dp, tinted GrayDark, with no content description. It is held as a composable
 * lambda so it can be passed wherever a slot is expected.
 */
internal val searchIcon: @Composable () -> Unit = {
    Icon(painter = painterResource(id = R.drawable.ic_search), contentDescription = null, modifier = Modifier.size(24.dp), tint = GrayDark)
}
/**
 * Fixed 50 dp spacer typed as a LazyItemScope lambda, so it can be handed to item { } as the last
 * entry of a lazy list to leave room at the bottom.
 */
internal val bottomSpacerItem: @Composable LazyItemScope.() -> Unit = {
    Spacer(modifier = Modifier.height(50.dp))
}

/**
 * selectorKey chooses which list to load and whether rows show flags. elementKey is only echoed
 * back to the caller under the "selectorKey" entry. value is the code already chosen, passed to
 * the view model in lower case.
 */
@Composable
fun CustomPDUSelector(
    navController: NavHostController,
    selectorKey: String,
    elementKey : String,
    value: String
) {
    // Obtained through Hilt from the nearest ViewModelStoreOwner; the list, the pick and the
    // loading flag below all come from this one instance.
    val model = hiltViewModel<SelectorViewModel>()
    var searchText by remember { mutableStateOf("") }
    // These initial values cover only the time before the flows emit: an empty list, a pair of
    // empty strings that the selected block treats as no pick, and loading set to true so the
    // spinner shows first.
    val listOfCountries by model.listOfCountries.collectAsState(emptyList())
    val selectedElement by model.selectedElement.collectAsState(Pair("", ""))
    val isLoading by model.isLoading.collectAsState(true)

    // Keyed on selectorKey, so the load runs once on entry and again only if the key changes, not
    // on every recomposition; a change of value alone does not reload.
    LaunchedEffect(selectorKey) {
        model.getListOfCountries(selectorKey,value.lowercase())
    }

    // Matches the search text against the code, the name or the phone prefix
    val filteredElements by remember(searchText, listOfCountries) {
        derivedStateOf {
            // A blank query, either empty or only spaces, shows the whole list unfiltered.
            if (searchText.isBlank()) {
                listOfCountries
            } else {
                // Example: for the query "TU", the pair ("pt", "Portugal") is kept because
                // "Portugal" contains "tu" when case is ignored, even though its code does not
                // match.
                listOfCountries.filter {
                    // The prefix lookup runs for each element on every filter pass. When it
                    // returns null, the safe call makes the prefix test false, so only the code
                    // and the name can match.
                    val pais = CodigoPais.buscarPorCodigo(it.first)
                    it.first.contains(searchText, ignoreCase = true) ||
                            it.second.contains(searchText, ignoreCase = true) ||
                                pais?.prefijo?.contains(searchText, ignoreCase = true) == true
                }
            }
        }
    }

    // The pick goes back to the previous entry's savedStateHandle, from the toolbar arrow and from
    // the system back alike.
    val returnSelection = {
        navController.previousBackStackEntry?.savedStateHandle?.set(
            "selectorKey",
            elementKey
        )
        navController.previousBackStackEntry?.savedStateHandle?.set(
            "selectorValue",
            selectedElement
        )
        navController.popBackStack()
    }
    // Intercepts the system back so it also goes through returnSelection; without it, back would
    // pop the screen with no result written. The keys are set before popBackStack because after
    // the pop previousBackStackEntry would point to a different entry.
    BackHandler(onBack = { returnSelection() })

    // The visible state starts hidden and targets shown, so the enter slide runs on first
    // composition, from a full height below its final position.
    AnimatedVisibility(
        modifier = Modifier.fillMaxSize().background(Color.White),
        visibleState = remember { MutableTransitionState(false).apply { targetState = true } },
        enter = slideInVertically(
            initialOffsetY = { it }
        ),
        exit = slideOutVertically(
            targetOffsetY = { it }
        )
    ) {
        // Placed inside the animated container, so the toolbar slides in together with the list.
        Scaffold (
            modifier = Modifier
                .fillMaxSize()
                .background(color = Color.White),
            topBar = {
                Toolbars.BackButtonToolbar(
                    title = "",
                    onBackClick = { returnSelection() },
                    containerColor = Color.Transparent,
                    contentColor = Black
                )
            },
            content = { innerPadding ->
                if (isLoading) {
                    // While loading, the spinner replaces the search field, the selected block and
                    // the list all at once.
                    FullScreenLoadingView()
                } else {

                    // Stacks the search field, the current pick and the full list, 15 dp apart, on
                    // the GrayLight background inside the Scaffold padding.
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(GrayLight)
                            .padding(innerPadding)
                            .padding(horizontal = 20.dp),
                        verticalArrangement = Arrangement.spacedBy(15.dp),
                        horizontalAlignment = Alignment.Start
                    ) {

                        // Each keystroke updates searchText, which is a key of the filter's
                        // remember. The filtered list is therefore rebuilt from the full list each
                        // time, not narrowed from the previous result.
                        UIElements.CustomTextField(
                            value = searchText,
                            icon = {
                                Icon(
                                    painter = painterResource(R.drawable.ic_search),
                                    tint = GrayDark,
                                    contentDescription = "",
                                )
                            },
                            onValueChange = { searchText = it },
                            label = "Buscar...",
                        )

                        Column {
                            Text(
                                text = "Seleccionado",
                                modifier = Modifier.padding(8.dp),
                                color = GrayDark,
                                fontSize = 18.sp
                            )

                            // The selected row appears only once the pick has a non-empty code.
                            // With the initial empty pair, only the "Seleccionado" heading shows.
                            if (selectedElement.first.isNotEmpty()) {
                                Row(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(horizontal = 10.dp),
                                    verticalAlignment = Alignment.CenterVertically,
                                    horizontalArrangement = Arrangement.Start
                                ) {

                                    // The flag and phone prefix are shown only for the list keyed
                                    // "lk_paises"; other lists show just the name and the
                                    // checkbox.
                                    if (selectorKey == "lk_paises") {
                                        val pais =  CodigoPais.buscarPorCodigo(selectedElement.first)
                                        val painter = LoadImageFromAssets(selectedElement.first.lowercase())
                                        // When no asset image comes back for the code, the row
                                        // leaves out the flag and keeps the prefix and the name.
                                        painter?.let {
                                            Image(
                                                bitmap = it.asImageBitmap(),
                                                contentDescription = "Imagen desde assets",
                                                modifier = Modifier.size(30.dp),
                                                contentScale = ContentScale.Fit
                                            )
                                        }
                                        Text(
                                            text = pais?.prefijo ?: "",
                                            modifier = Modifier.padding(8.dp),
                                            color = GrayDark,
                                            fontSize = 18.sp
                                        )
                                    }

                                    // weight(1f) lets the name take the remaining width. With
                                    // softWrap off and a single line, a long name is cut with an
                                    // ellipsis instead of pushing the checkbox off screen.
                                    Text(
                                        text = selectedElement.second,
                                        modifier = Modifier
                                            .padding(8.dp)
                                            .weight(1f),
                                        color = Black,
                                        fontSize = 18.sp,
                                        overflow = TextOverflow.Ellipsis,
                                        softWrap = false,
                                        maxLines = 1,
                                    )
                                    // Always drawn checked with a no-op handler, so tapping it
                                    // here never clears the pick.
                                    UIElements.CustomCheckbox(
                                        checked = true,
                                        onCheckedChange = { },
                                        modifier = Modifier.size(22.dp)
                                    )
                                }
                            }
                        }

                        Column {
                            Text(
                                text = "Todos",
                                modifier = Modifier.padding(8.dp),
                                color = GrayDark,
                                fontSize = 18.sp
                            )

                            // An empty result, from an empty list or from a query with no match,
                            // shows a message instead of the list.
                            if (filteredElements.isEmpty()) {
                                Text(text = "No se encontraron elementos...", modifier = Modifier.padding(16.dp))
                            } else {
                                LazyColumn(
                                    modifier = Modifier
                                        .fillMaxSize(),
                                    verticalArrangement = Arrangement.spacedBy(space = 25.dp)
                                ) {
                                    // Rows are compared by lowercased code, so a pick coded "ES"
                                    // marks the row coded "es". Tapping either the row or its
                                    // checkbox sends the element to the view model, which updates
                                    // selectedElement and the ticked row; the screen stays open.
                                    items(filteredElements) { element ->
                                        val selected = selectedElement.first.lowercase() == element.first.lowercase()
                                        Row(
                                            modifier = Modifier
                                                .fillMaxWidth()
                                                .padding(horizontal = 12.dp)
                                                .clickable { model.uploadSelectedElement(element) },
                                            verticalAlignment = Alignment.CenterVertically,
                                            horizontalArrangement = Arrangement.Start
                                        ) {

                                            if (selectorKey == "lk_paises") {
                                                val pais =  CodigoPais.buscarPorCodigo(element.first.lowercase())
                                                val painter = LoadImageFromAssets(element.first.lowercase())
                                                painter?.let {
                                                    Image(
                                                        bitmap = it.asImageBitmap(),
                                                        contentDescription = "Imagen desde assets",
                                                        modifier = Modifier.size(30.dp),
                                                        contentScale = ContentScale.Fit
                                                    )
                                                }
                                                Text(
                                                    text = pais?.prefijo ?: "",
                                                    modifier = Modifier.padding(8.dp),
                                                    color = GrayDark,
                                                    fontSize = 18.sp
                                                )
                                            }

                                            Text(
                                                text = element.second,
                                                modifier = Modifier
                                                    .padding(8.dp)
                                                    .weight(1f),
                                                color = Black,
                                                fontSize = 18.sp,
                                                overflow = TextOverflow.Ellipsis,
                                                softWrap = false,
                                                maxLines = 1,
                                            )
                                            UIElements.CustomCheckbox(
                                                checked = selected,
                                                onCheckedChange = { model.uploadSelectedElement(element)},
                                                modifier = Modifier.size(22.dp)
                                            )
                                        }
                                    }
                                    // A 32 dp trailing spacer so the last row can scroll clear of
                                    // the bottom edge.
                                    item{
                                        Spacer(modifier = Modifier.wrapContentWidth().height(32.dp))
                                    }
                                }
                            }
                        }
                    }
                }
            }
        )
    }
}

/**
 * Renders the picker with empty keys inside AppTheme; with an empty selectorKey, no row shows
 * flags.
 */
@Preview(showBackground = true)
@Composable
fun CustomPDUSelectorPreview() {
    val navController: NavHostController = rememberNavController()
    val model = hiltViewModel<SelectorViewModel>()
    AppTheme {
        CustomPDUSelector(navController, "", "", "")
    }
}
