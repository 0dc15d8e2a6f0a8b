/*
 * Provides a comparator for sorting DetailMovement entries by fecha.
 */
package es.lorravio.momo.features.accounts.viewmodel

import es.lorravio.momo.core.model.DetailMovement

import kotlin.comparisons.compareValues

// Orders movements by date, newest first.
internal class MovementDateComparator<T> : Comparator<DetailMovement> {
    /**
     * The arguments are swapped so later dates come first, and compareValues puts a null fecha
     * after the dated entries.
     */
    override fun compare(a: DetailMovement, b: DetailMovement): Int = compareValues(b.fecha, a.fecha)
}
