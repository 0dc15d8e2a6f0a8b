/*
 * Declares the call that fills a BlockCardActivity with its injected dependencies.
 */
package es.lorravio.momo.features.blockcard.view;

public interface BlockCardActivity_GeneratedInjector {
  void injectBlockCardActivity(BlockCardActivity blockCardActivity);
}
