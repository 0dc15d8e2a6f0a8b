/*
 * Declares the hook the component uses to fill a BaseLoggedActivity's injected members.
 */
package es.lorravio.momo.core.base.view;

public interface BaseLoggedActivity_GeneratedInjector {
  void injectBaseLoggedActivity(BaseLoggedActivity baseLoggedActivity);
}
