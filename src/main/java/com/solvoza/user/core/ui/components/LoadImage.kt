package com.solvoza.user.core.ui.components

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale

import coil.compose.AsyncImage

/**
 * Loads an image from a URL; nothing is drawn while the URL is null.
 */
@Composable
fun LoadImage(imageUrl: String?, modifier: Modifier = Modifier, contentDescription: String?) {
    AsyncImage(model = imageUrl, contentDescription = contentDescription, modifier = modifier)
}

/**
 * Draws an already loaded painter.
 */
@Composable
fun LoadImage(painter: Painter, contentScale: ContentScale, modifier: Modifier = Modifier) {
    Image(painter = painter, contentDescription = null, modifier = modifier, contentScale = contentScale)
}

/**
 * Loads a decorative image whose URL comes from the static files.
 */
@Composable
fun LoadStaticImage(image: String?, modifier: Modifier = Modifier) {
    AsyncImage(model = image, contentDescription = null, modifier = modifier)
}
