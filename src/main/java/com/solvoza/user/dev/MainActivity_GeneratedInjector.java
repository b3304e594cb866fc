/*
 * Declares the one hook that injects a MainActivity's dependencies.
 */
package com.solvoza.user.dev;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
