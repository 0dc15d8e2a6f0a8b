/*
 * Lists four home tabs, three of which appear in the bottom bar.
 */
package es.lorravio.momo.ui.composables

enum class HomeTab { INICIO, OPERAR, PERFIL, ALERTAS }
