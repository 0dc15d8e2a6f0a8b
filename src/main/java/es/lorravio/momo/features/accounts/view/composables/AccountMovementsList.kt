/*
 * Renders an account's movement history as a scrollable list grouped by month. AccountMovementList
 * collects the view model's detailMovements flow, groups each list with groupMovementsByMonth, and
 * emits a title, then a header, divider and clickable rows for each group, ending with a button
 * that asks the view model for more movements. A null value shows a shimmer placeholder and an
 * empty list shows a message. Both date helpers expect fecha in yyyyMMdd form and write month
 * names in the device's default locale.
 */
package es.lorravio.momo.features.accounts.view.composables

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import es.lorravio.momo.core.base.view.composable.FormattedBalanceText
import es.lorravio.momo.core.base.view.composable.ShimmerLoading
import es.lorravio.momo.core.model.DetailMovement
import es.lorravio.momo.features.accounts.viewmodel.interfaces.IAccountsViewModel
import es.lorravio.momo.ui.theme.Black
import es.lorravio.momo.ui.theme.GrayDark
import es.lorravio.momo.ui.theme.typography

import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale

@Composable
fun AccountMovementList(
    viewModel: IAccountsViewModel,
    onMovementClick: (DetailMovement) -> Unit
) {
    // Until the first emission, and whenever the flow emits null, the shimmer shows.
    val movements by viewModel.detailMovements.collectAsState(initial = null)

    // Agrupar los movimientos por mes
    val groupedMovements = remember(movements) {
        // Keyed on movements, so regrouping runs only when a new list arrives, not on every
        // recomposition. groupBy keeps keys in order of first appearance and items in their
        // original order. For example, movements dated in March, February and March give a March
        // group holding both March items, followed by a February group.
        movements?.let { groupMovementsByMonth(it) }
    }

    // The let block returns Unit, so the elvis fallback runs only when grouping produced null,
    // that is, before data arrives.
    groupedMovements?.let { groupedMovements ->

        if (groupedMovements.isNotEmpty()) {
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                item {
                    Text(
                        text = "Movimientos",
                        style = typography.bodyLarge.copy(
                            fontWeight = FontWeight.Medium,
                            fontSize = 20.sp
                        ),
                        modifier = Modifier.padding(vertical = 16.dp)
                    )
                }

                // Each group adds one header item, one divider item and one item per movement, so
                // the order of the list coming from the view model decides the order on screen.
                groupedMovements.forEach { (month, movementList) ->
                    item { MonthHeader(month) }

                    item {
                        HorizontalDivider(thickness = 1.dp)
                    }
                    items(movementList) { movement ->
                        MovementDetailItem(movement = movement, onClick = { onMovementClick(movement) })
                    }
                }
                // Shown after the last group whenever the list is non-empty. Loading more should
                // lead to a new flow emission, which regroups the whole list through remember.
                item {
                    Spacer(modifier = Modifier.height(16.dp))
                    LoadMoreButton { viewModel.loadDetailMoreMovements() }
                }
            }
        } else {
            Text(
                text = "No existen movimientos en la cuenta",
                modifier = Modifier.padding(vertical = 16.dp),
                style = typography.titleMedium
            )
        }

    } ?: ShimmerLoading(Modifier.height(100.dp))
}

@Composable
fun MovementDetailItem(
    movement: DetailMovement,
    onClick: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp)
            .clickable { onClick() },
        verticalAlignment = Alignment.CenterVertically
    ) {
        // movementIcon is used as a drawable resource id. With a null contentDescription,
        // accessibility services skip the icon.
        Icon(
            painter = painterResource(id = movement.movementIcon),
            contentDescription = null,
            modifier = Modifier.size(27.dp)
        )

        Spacer(modifier = Modifier.width(10.dp))
        // weight(1f) gives the text column all width left over by the icon and amount, so a long
        // concepto is cut to one line with an ellipsis instead of pushing the amount off the row.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(end = 10.dp)
        ) {

            Text(
                text = movement.concepto,
                style = typography.bodyMedium.copy(fontSize = 16.sp),
                maxLines = 1, // Limitar a una línea
                overflow = TextOverflow.Ellipsis,
                color = Black
            )
            Text(
                text = formatMovementDate(movement.fecha),
                style = typography.bodySmall,
                color = GrayDark
            )
        }
        FormattedBalanceText(
            style = typography.bodyLarge.copy(
                fontSize = 20.sp,
                fontWeight = FontWeight.Normal,

            ),
            secondaryStyle = typography.bodySmall.copy(
                fontWeight = FontWeight.Normal
            ),
            amount = movement.importe,
            divisa = movement.divisa
        )
    }
}

@Composable
fun MonthHeader(month: String) {
    Text(
        text = month,
        style = typography.titleMedium.copy(
            fontWeight = FontWeight.Medium,
            fontSize = 18.sp
        ),
        modifier = Modifier.padding(vertical = 8.dp)
    )
}

@Composable
fun LoadMoreButton(onClick: () -> Unit) {
    Button(
        onClick = onClick,
        content = { Text(text = "Cargar más movimientos") }
    )
}

/**
 * Parses a yyyyMMdd string and returns the day without a leading zero followed by the full month
 * name, for example 5 and March in an English locale. A malformed fecha throws
 * DateTimeParseException, which is not caught here. Both formatters are built again on every call.
 */
fun formatMovementDate(fecha: String): String {
    val inputFormatter = DateTimeFormatter.ofPattern("yyyyMMdd", Locale.getDefault())
    val outputFormatter = DateTimeFormatter.ofPattern("d MMMM", Locale.getDefault())
    return LocalDate.parse(fecha, inputFormatter).format(outputFormatter)
}

fun groupMovementsByMonth(movements: List<DetailMovement>): Map<String, List<DetailMovement>> {
    val dateFormatter = DateTimeFormatter.ofPattern("yyyyMMdd", Locale.getDefault())
    return movements.groupBy { movement ->
        val date = LocalDate.parse(movement.fecha, dateFormatter)
        // Movements in the current month and year go into the single "Este mes" bucket. Every
        // other month gets a key from its localized month name and year, so the same month in a
        // different year stays in its own group.
        if (date.monthValue == LocalDate.now().monthValue && date.year == LocalDate.now().year)
            "Este mes"
        else
            date.format(DateTimeFormatter.ofPattern("MMMM yyyy", Locale.getDefault()))

    }
}
