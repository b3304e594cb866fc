package com.solvoza.user.feature.triphistory;

public final class R {
    private R() {}
}
