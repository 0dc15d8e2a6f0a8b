/*
 * Declares the call that fills an AccountsActivity with its injected dependencies.
 */
package es.lorravio.momo.features.accounts.view;

public interface AccountsActivity_GeneratedInjector {
  void injectAccountsActivity(AccountsActivity accountsActivity);
}
