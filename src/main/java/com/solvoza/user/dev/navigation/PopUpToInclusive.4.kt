package com.solvoza.user.dev.navigation

import androidx.navigation.PopUpToBuilder

/**
 * popUpTo option that also removes the target destination itself.
 */
internal object PopUpToInclusive : Function1<PopUpToBuilder, Unit> {
    override fun invoke(builder: PopUpToBuilder) {
        // Without this, the target destination would stay on the back stack.
        builder.inclusive = true
    }
}
