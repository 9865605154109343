package ui

import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

/** The colour of the resource id in this view's context. */
fun View.getColorCompat(colorRes: Int): Int = ContextCompat.getColor(context, colorRes)

fun View.setClickListener(action: () -> Unit) = setOnClickListener { action() }

/** Hands [value] to the destination below this one, read back from its saved state under [key]. */
fun <T> Fragment.setNavigationResult(key: String, value: T) {
    findNavController().previousBackStackEntry?.savedStateHandle?.set(key, value)
}
