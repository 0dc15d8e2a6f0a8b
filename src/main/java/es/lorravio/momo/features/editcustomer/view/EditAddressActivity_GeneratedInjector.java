/*
 * Declares the one method that fills an EditAddressActivity's injected dependencies.
 */
package es.lorravio.momo.features.editcustomer.view;

public interface EditAddressActivity_GeneratedInjector {
  void injectEditAddressActivity(EditAddressActivity editAddressActivity);
}
