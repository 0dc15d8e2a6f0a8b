/*
 * Shows a list of account movements grouped into month sections, with a loading placeholder, an
 * empty message and an optional "load more" button. MovementList collects the movement list and
 * the show-more flag from the view model, groups the movements with groupMovementsByMonth, then
 * draws a MonthHeader, a divider and one MovementDetailItem row per movement for each group. The
 * date helpers turn "yyyyMMdd" strings into display text. Group keys are display labels that the
 * sort comparator parses again, so the label pattern and the parse pattern must stay in step.
 */
package es.lorravio.momo.features.cards.view.composables

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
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
import es.lorravio.momo.core.util.noRippleClickable
import es.lorravio.momo.features.IMovementHandlerViewModel
import es.lorravio.momo.ui.composables.UIElements
import es.lorravio.momo.ui.theme.Black
import es.lorravio.momo.ui.theme.GrayDark
import es.lorravio.momo.ui.theme.GrayMedium
import es.lorravio.momo.ui.theme.typography

import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale

@Composable
fun MovementList(
    viewModel: IMovementHandlerViewModel,
    onMovementClick: (DetailMovement) -> Unit
) {
    // A null initial value stands for "not loaded yet" and selects the shimmer below, while an
    // emitted empty list selects the no-movements message.
    val detailMovements = viewModel.detailMovements.collectAsState(null).value
    // Keyed on the list, so grouping and sorting run again only when a new list is emitted, not on
    // every recomposition.
    val groupedMovements = remember(detailMovements) { detailMovements?.let { groupMovementsByMonth(it) } }
    // Defaults to true until the flow emits, so the button can show on the first frame.
    val showMore = viewModel.showViewMoreMovements.collectAsState(true).value
    if (groupedMovements != null) {
        if (groupedMovements.isNotEmpty()) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 0.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    modifier = Modifier.padding(vertical = 16.dp),
                    text = "Últimos movimientos",
                    style = typography.bodySmall.copy(fontWeight = FontWeight.Normal),
                    color = GrayDark

                )
                // Iterates the sorted map in order: "Este mes" first, then older months.
                groupedMovements.forEach { (month, movementsInMonth) ->
                    MonthHeader(month)
                    HorizontalDivider(
                        modifier = Modifier.padding(start = 0.dp, top = 7.dp, end = 0.dp, bottom = 15.dp),
                        color = GrayMedium
                    )
                    movementsInMonth.forEach { detalleMovement ->
                        MovementDetailItem(detalleMovement) { onMovementClick(detalleMovement) }
                    }
                }
               // Both branches end the column with a 16dp spacer, so the bottom gap is the same
               // with or without the button.
               if(showMore) {
                   Spacer(Modifier.height(16.dp))
                   LoadMoreButton(
                       onClick = {
                           viewModel.loadDetailMoreMovements()
                       }
                   )
                   Spacer(Modifier.height(16.dp))
               }
            else{
                   Spacer(Modifier.height(16.dp))
                }
            }
        } else {
            Text(
                modifier = Modifier.padding(horizontal = 0.dp, vertical = 16.dp),
                text = "No existen movimientos en la cuenta",
                style = typography.titleMedium
            )
        }
    } else {
        ShimmerLoading(Modifier.height(100.dp))
    }
}


@Composable
fun MovementDetailItem(movement: DetailMovement, onClick: () -> Unit) {
    // The weighted column takes all remaining width, which keeps the amount right-aligned and
    // makes long concepts ellipsize instead of pushing it off screen.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp)
            .noRippleClickable(onClick = onClick),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(id = movement.movementIcon),
            contentDescription = null,
            modifier = Modifier.size(27.dp),
            tint = Black
        )
        Spacer(modifier = Modifier.width(10.dp))
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(end = 10.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = movement.concepto,
                color = Black,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = typography.bodyMedium.copy(fontSize = 16.sp)
            )
            // An unparseable date shows as empty text, because the helper returns "" on failure.
            Text(
                modifier = Modifier,
                text = formatDatefromyyyyMMddTodMMMM(movement.fecha),
                color = GrayDark,
                style = typography.bodySmall
            )
        }
        FormattedBalanceText(
            style = typography.bodyLarge.copy(fontSize = 20.sp, fontWeight = FontWeight.Normal),
            secondaryStyle = typography.bodySmall.copy(fontWeight = FontWeight.Normal),
            amount = movement.importe,
            divisa = movement.divisa,
            showSign = true
        )
    }
}

@Composable
fun MonthHeader(month: String) {
    Text(
        text = month,
        modifier = Modifier.padding(vertical = 8.dp),
        style = typography.titleMedium.copy(fontSize = 18.sp, fontWeight = FontWeight.Medium),
        color = Black
    )
}

@Composable
fun LoadMoreButton(onClick: () -> Unit) {
    UIElements.CustomPrimaryButton(
        onClick = onClick,
        text = "Ver más movimientos",
    )
}

/**
 * With an English default locale, "20240305" becomes "5 March".
 */
fun formatDatefromyyyyMMddTodMMMM(fecha: String): String {
    return formatDateFromPatternAtoPatternB(fecha, "yyyyMMdd", "d MMMM")
}

/**
 * For example, "20240305" becomes "05/03/2024".
 */
fun formatDatefromyyyyMMddToddMMyyyySlashed(fecha: String): String {
    return formatDateFromPatternAtoPatternB(fecha, "yyyyMMdd", "dd/MM/yyyy")
}

/**
 * Any exception, such as input that does not match patternA or an invalid pattern, returns an
 * empty string instead of propagating. Both formatters use the default locale, so month names
 * follow the device language.
 */
private fun formatDateFromPatternAtoPatternB(date: String, patternA: String, patternB: String): String {
    return try {
        val mINPUT_DATE_FORMAT = DateTimeFormatter.ofPattern(patternA, Locale.getDefault())
        val mOUTPUT_DATE_FORMAT = DateTimeFormatter.ofPattern(patternB, Locale.getDefault())
        LocalDate.parse(date, mINPUT_DATE_FORMAT).format(mOUTPUT_DATE_FORMAT)
    } catch (e: Exception) {
        ""
    }
}

/**
 * Dates in the current month and year share the "Este mes" key. Any other date gets a "MMMM yyyy"
 * label; for example, "20240315" becomes "March 2024" under an English locale. groupBy keeps each
 * movement's original order within its group. The parse call has no try block here, so a fecha
 * that does not match "yyyyMMdd" throws.
 */
fun groupMovementsByMonth(movements: List<DetailMovement>): Map<String, List<DetailMovement>> {
    val formatter = DateTimeFormatter.ofPattern("yyyyMMdd", Locale.getDefault())
    val groupedMovements = movements.groupBy { movement ->
        LocalDate.parse(movement.fecha, formatter).let { date ->
            if (date.monthValue == LocalDate.now().monthValue && date.year == LocalDate.now().year) "Este mes"
            else date.format(DateTimeFormatter.ofPattern("MMMM yyyy", Locale.getDefault()))
        }
    }
    // "Este mes" always goes first, the remaining months newest first
    return groupedMovements.toSortedMap { monthYear1, monthYear2 ->
        if (monthYear1 == "Este mes") -1
        else if (monthYear2 == "Este mes") 1
        else {
            // A day is prepended so that the label parses back into a full date. For "March 2024"
            // against "May 2024", date2 compares greater, the result is positive, and May sorts
            // before March, giving newest first. The parse only succeeds when it runs under the
            // same locale that produced the label.
            val date1 = LocalDate.parse("01 $monthYear1", DateTimeFormatter.ofPattern("dd MMMM yyyy", Locale.getDefault()))
            LocalDate.parse("01 $monthYear2", DateTimeFormatter.ofPattern("dd MMMM yyyy", Locale.getDefault())).compareTo(date1)
        }
    }
}
