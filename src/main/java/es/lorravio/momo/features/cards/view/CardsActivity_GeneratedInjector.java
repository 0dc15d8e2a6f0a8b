/*
 * Declares the injection method that the activity's component must offer for CardsActivity.
 */
package es.lorravio.momo.features.cards.view;

public interface CardsActivity_GeneratedInjector {
  void injectCardsActivity(CardsActivity CardsActivity);
}
