package com.solvoza.user.core.data;

public final class R {
  private R() {
  }
}
