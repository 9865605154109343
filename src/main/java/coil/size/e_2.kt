/*
 * Resolver that returns the fixed Size it was built with; equal when sizes match.
 */
package coil.size

public class e_2(private val size: Size) : h_2 {

    override suspend fun i() = size

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is e_2 && size == other.size
    }

    override fun hashCode(): Int = size.hashCode()
}
