/*
 * Lets a dependency component fill the fields of a ChangePinActivity.
 */
package es.lorravio.momo.features.changepin.view;

public interface ChangePinActivity_GeneratedInjector {

    void injectChangePinActivity(final ChangePinActivity changePinActivity);
}
