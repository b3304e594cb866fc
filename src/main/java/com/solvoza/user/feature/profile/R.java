package com.solvoza.user.feature.profile;

public final class R {
    private R() {}
}
