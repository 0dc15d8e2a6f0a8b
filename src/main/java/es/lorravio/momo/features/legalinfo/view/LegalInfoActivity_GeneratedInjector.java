/*
 * Declares the single method a component uses to inject a LegalInfoActivity.
 */
package es.lorravio.momo.features.legalinfo.view;

public interface LegalInfoActivity_GeneratedInjector {
  void injectLegalInfoActivity(LegalInfoActivity legalInfoActivity);
}
