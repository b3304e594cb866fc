/*
 * Declares the one hook that injects a SolvozaUserApp's dependencies.
 */
package com.solvoza.user.dev;

public interface SolvozaUserApp_GeneratedInjector {
  void injectSolvozaUserApp(SolvozaUserApp solvozaUserApp);
}
