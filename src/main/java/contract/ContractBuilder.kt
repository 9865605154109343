package contract

import dsl.ContractsDsl
import kotlin.contracts.InvocationKind

/**
 * A scope for contract effects to be described in.
 */
@ExperimentalContract
@SinceKotlin("1.3")
@ContractsDsl
public interface ContractBuilder {
    /**
     * Describes the effect of the function returning successfully, without checking the return value.
     */
    @ContractsDsl
    public fun returns(): ReturnsEffect

    /**
     * Describes the effect of the function returning successfully with the given [value].
     */
    @ContractsDsl
    public fun returnsValue(value: Any?): ReturnsEffect

    /**
     * Describes the effect of the function returning a non-null value.
     */
    @ContractsDsl
    public fun returnsNotNull(): ReturnsNotNullEffect

    /**
     * Describes the effect of the function calling the [lambda] parameter in place with the given [kind].
     */
    @ContractsDsl
    public fun <R> callsInPlace(lambda: () -> R, kind: InvocationKind = InvocationKind.UNKNOWN): CallsInPlaceEffect
}
