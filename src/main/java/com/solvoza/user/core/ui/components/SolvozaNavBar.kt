/*
 * Wraps Material 3's NavigationBar and NavigationBarItem with a white background and the app's
 * icon colours. Items are RowScope extensions, so they must be called inside a row scope such as
 * SolvozaNavBar's content.
 */
package com.solvoza.user.core.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.NavigationBarItemDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource

import com.solvoza.user.core.ui.theme.SolvozaTheme
import com.solvoza.user.core.ui.theme.brandGray

/**
 * The bottom navigation bar; its items are laid out in a row.
 */
@Composable
fun SolvozaNavBar(
    modifier: Modifier = Modifier,
    content: @Composable RowScope.() -> Unit
) {
    // The white container replaces the default container colour of the Material navigation bar.
    NavigationBar(
        modifier = modifier,
        containerColor = Color.White,
        content = content
    )
}

/**
 * One icon-only item of SolvozaNavBar, tinted with the primary colour while selected.
 */
@Composable
fun RowScope.SolvozaNavItem(
    icon: Int,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The transparent indicator means selection shows only through the icon colour, and the icons
    // carry no content description.
    NavigationBarItem(
        selected = selected,
        onClick = onClick,
        icon = { Icon(painter = painterResource(id = icon), contentDescription = null) },
        modifier = modifier,
        colors = NavigationBarItemDefaults.colors(
            selectedIconColor = SolvozaTheme.colors.primary,
            unselectedIconColor = brandGray,
            indicatorColor = Color.Transparent
        )
    )
}
