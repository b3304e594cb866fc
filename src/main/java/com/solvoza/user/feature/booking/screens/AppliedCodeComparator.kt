package com.solvoza.user.feature.booking.screens

import com.solvoza.user.core.model.response.Coupon

// Descending order on "is the applied code", so the applied coupon comes first.
class AppliedCodeComparator(private val appliedCode: String) : Comparator<Coupon> {
    override fun compare(o1: Coupon, o2: Coupon): Int {
        // The operands are swapped (o2 first), so true sorts before false; equal results keep
        // their relative order in a stable sort.
        return compareValues(
                appliedCode == o2.code,
                appliedCode == o1.code
        )
    }

}
