/*
 * Lets a dependency component fill the fields of a ContactActivity.
 */
package es.lorravio.momo.features.contact.view;

public interface ContactActivity_GeneratedInjector {

    void injectContactActivity(final ContactActivity contactActivity);
}
