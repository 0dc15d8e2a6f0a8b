/*
 * Declares the single call a component uses to inject a TransferActivity.
 */
package es.lorravio.momo.features.transfers.view;

public interface TransferActivity_GeneratedInjector {
  void injectTransferActivity(TransferActivity transferActivity);
}
