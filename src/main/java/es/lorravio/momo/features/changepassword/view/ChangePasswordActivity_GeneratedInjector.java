/*
 * Lets a dependency component fill the fields of a ChangePasswordActivity.
 */
package es.lorravio.momo.features.changepassword.view;

public interface ChangePasswordActivity_GeneratedInjector {

    void injectChangePasswordActivity(final ChangePasswordActivity changePasswordActivity);
}
