/*
 * Declares the one method that fills a FaqsActivity's injected dependencies.
 */
package es.lorravio.momo.features.faqs.view;

public interface FaqsActivity_GeneratedInjector {
  void injectFaqsActivity(FaqsActivity faqsActivity);
}
