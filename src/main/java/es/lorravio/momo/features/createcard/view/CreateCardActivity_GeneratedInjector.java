package es.lorravio.momo.features.createcard.view;

/**
 * An Activity that should be injected by the Hilt core components.
 */
public interface CreateCardActivity_GeneratedInjector {
  /**
   * Injects this Activity.
   */
  void injectCreateCardActivity(CreateCardActivity createCardActivity);
}
