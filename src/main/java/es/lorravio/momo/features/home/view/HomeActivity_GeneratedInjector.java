/*
 * Declares the one method a component exposes to inject a HomeActivity.
 */
package es.lorravio.momo.features.home.view;

public interface HomeActivity_GeneratedInjector {
    void injectHomeActivity(HomeActivity homeActivity);
}
