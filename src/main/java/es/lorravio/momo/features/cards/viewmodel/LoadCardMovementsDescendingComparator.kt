/*
 * Orders DetailMovement items by fecha in descending order.
 */
package es.lorravio.momo.features.cards.viewmodel

import es.lorravio.momo.core.model.DetailMovement

import java.util.Comparator

import kotlin.comparisons.compareValues

private class LoadCardMovementsDescendingComparator : Comparator<DetailMovement> {
    override fun compare(o1: DetailMovement, o2: DetailMovement): Int {
        // Passing o2 before o1 reverses natural order, so larger fecha values sort first.
        return compareValues(o2.fecha, o1.fecha)
    }
}
