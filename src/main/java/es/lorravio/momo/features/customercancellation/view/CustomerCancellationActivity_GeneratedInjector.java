package es.lorravio.momo.features.customercancellation.view;

/**
 * An Activity that should be injected by the Hilt core components.
 */
public interface CustomerCancellationActivity_GeneratedInjector {
  /**
   * Injects this Activity.
   */
  void injectCustomerCancellationActivity(CustomerCancellationActivity customerCancellationActivity);
}
