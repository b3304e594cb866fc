package com.solvoza.user.core.domain;

public final class R {
  private R() {
  }
}
