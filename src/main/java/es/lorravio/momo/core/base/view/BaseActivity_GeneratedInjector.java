/*
 * Declares the hook the component uses to fill a BaseActivity's injected members.
 */
package es.lorravio.momo.core.base.view;

public interface BaseActivity_GeneratedInjector {
  void injectBaseActivity(BaseActivity baseActivity);
}
