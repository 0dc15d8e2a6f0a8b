/*
 * Declares the one method that fills an EditEmailActivity's injected dependencies.
 */
package es.lorravio.momo.features.editcustomer.view;

public interface EditEmailActivity_GeneratedInjector {
  void injectEditEmailActivity(EditEmailActivity editEmailActivity);
}
