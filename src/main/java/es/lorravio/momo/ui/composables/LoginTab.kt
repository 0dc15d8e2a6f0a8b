/*
 * Lists the two login tabs, PIN and HUELLA, as plain constants.
 */
package es.lorravio.momo.ui.composables

enum class LoginTab { PIN, HUELLA }
