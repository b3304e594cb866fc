/*
 * Declares an empty final class with no fields or methods.
 */
package com.solvoza.user.dev;

public final class SolvozaUserApp_ComponentTreeDeps {
}
