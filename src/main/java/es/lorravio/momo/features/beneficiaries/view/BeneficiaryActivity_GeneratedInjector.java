/*
 * Declares the call that fills a BeneficiaryActivity with its injected dependencies.
 */
package es.lorravio.momo.features.beneficiaries.view;

public interface BeneficiaryActivity_GeneratedInjector {
  void injectBeneficiaryActivity(BeneficiaryActivity beneficiaryActivity);
}
