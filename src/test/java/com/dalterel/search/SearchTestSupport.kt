package com.dalterel.search

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

/** Every view under [root], depth first. */
fun allViews(root: View): List<View> =
    listOf(root) + ((root as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { allViews(group.getChildAt(it)) } } ?: emptyList())

/** The texts shown under [root]. */
fun shownTexts(root: View): List<String> =
    allViews(root).filterIsInstance<TextView>().filter { it.isShown }.map { it.text.toString() }

/** The shown view under [root] whose text is [text]. */
fun viewWithText(root: View, text: String): TextView? =
    allViews(root).filterIsInstance<TextView>().firstOrNull { it.isShown && it.text.toString() == text }
