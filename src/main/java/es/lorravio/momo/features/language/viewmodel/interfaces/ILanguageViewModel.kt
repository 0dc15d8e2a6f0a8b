/*
 * Declares an empty contract that LanguageViewModel implements for the language screen.
 */
package es.lorravio.momo.features.language.viewmodel.interfaces

interface ILanguageViewModel {
}
