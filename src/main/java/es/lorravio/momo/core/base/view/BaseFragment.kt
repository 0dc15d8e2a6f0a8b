/*
 * An empty class that holds no state and defines no behaviour.
 */
package es.lorravio.momo.core.base.view

class BaseFragment {
}
