/*
 * Resolves a square Size from the held Context's display metrics, using the longer screen side for
 * both dimensions, e.g. 1080 by 2400 gives 2400 by 2400; equality follows the Context.
 */
package coil.size

import android.content.Context
import kotlin.math.max

public class d_2(private val context: Context) : h_2 {

    override suspend fun i(): Size {
        val metrics = context.resources.displayMetrics
        val maxSize = a(max(metrics.widthPixels, metrics.heightPixels))
        return Size(maxSize, maxSize)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is d_2 && context == other.context
    }

    override fun hashCode(): Int = context.hashCode()
}
