package es.lorravio.momo.features.createcard.view;

/**
 * An Activity that should be injected by the Hilt core components.
 */
public interface CreateAccountActivity_GeneratedInjector {
  /**
   * Injects this Activity.
   */
  void injectCreateAccountActivity(CreateAccountActivity createAccountActivity);
}
