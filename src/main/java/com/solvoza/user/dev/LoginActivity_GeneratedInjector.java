/*
 * Declares the one hook that injects a LoginActivity's dependencies.
 */
package com.solvoza.user.dev;

public interface LoginActivity_GeneratedInjector {
  void injectLoginActivity(LoginActivity loginActivity);
}
