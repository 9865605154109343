/*
 * The effect returned by returnsNotNull; it can also be made conditional through the inherited
 * implies.
 */
package contract

import dsl.ContractsDsl

@ExperimentalContract
@SinceKotlin("1.3")
@ContractsDsl
public interface ReturnsNotNullEffect : ConditionalEffect
