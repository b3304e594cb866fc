/*
 * Renders one lazy-list row as a CouponCard whose click either applies or removes that coupon
 * through CouponItemClick. The row reads items[index], turns a null title, code or desc into empty
 * strings, and marks the card applied when its code equals appliedCode.
 */
package com.solvoza.user.feature.booking.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.solvoza.user.core.model.response.Coupon

class CouponItemContent(
    private val items: List<Any?>,
    private val appliedCode: String,
    private val onClickApply: (String) -> Unit,
    private val onClickRemoveCoupon: () -> Unit
) {
    /**
     * This is an extension on LazyItemScope so fillParentMaxWidth is available; index must lie
     * within items, and the item there must be a Coupon or the cast throws.
     */
    @Composable
    fun LazyItemScope.invoke(index: Int) {
        // Get item from list at index
        val item = items[index]

        // Cast to Coupon
        val coupon = item as Coupon

        // Build modifier for the card
        val modifier = Modifier
            .fillParentMaxWidth()
            .padding(
                start = 0.dp,
                top = 0.dp,
                end = 0.dp,
                bottom = 12.dp
            )
            .clickable(
                onClick = CouponItemClick(
                    appliedCode = appliedCode,
                    coupon = coupon,
                    onClickApply = onClickApply,
                    onClickRemoveCoupon = onClickRemoveCoupon
                )
            )

        // Get coupon properties with null safety
        val title = coupon.title ?: ""
        val code = coupon.code ?: ""
        val desc = coupon.desc ?: ""
        // This compares the raw nullable code, not the empty fallback, so a coupon with a null
        // code is never shown as applied, even when appliedCode is "".
        val isApplied = appliedCode == coupon.code
        val toolTipText = coupon.toolTipText

        // Call CouponCard
        CouponCard(
            title = title,
            code = code,
            desc = desc,
            isApplied = isApplied,
            toolTipText = toolTipText,
            modifier = modifier
        )
    }
}
