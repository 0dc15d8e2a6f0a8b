/*
 * Declares the one method a component exposes to inject a LanguageActivity.
 */
package es.lorravio.momo.features.language.view;

public interface LanguageActivity_GeneratedInjector {
    void injectLanguageActivity(LanguageActivity languageActivity);
}
