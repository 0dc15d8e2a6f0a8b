package es.lorravio.momo.features.documentsKYC.view;

/**
 * An Activity that should be injected by the Hilt core components.
 */
public interface DocumentsKYCActivity_GeneratedInjector {
  /**
   * Injects this Activity.
   */
  void injectDocumentsKYCActivity(DocumentsKYCActivity documentsKYCActivity);
}
