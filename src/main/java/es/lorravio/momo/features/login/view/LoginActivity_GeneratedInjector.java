/*
 * Declares the single method a component uses to inject a LoginActivity.
 */
package es.lorravio.momo.features.login.view;

public interface LoginActivity_GeneratedInjector {
  void injectLoginActivity(LoginActivity loginActivity);
}
