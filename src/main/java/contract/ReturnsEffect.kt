/*
 * The effect returned by returns and returnsValue; it inherits implies from ConditionalEffect.
 */
package contract

import dsl.ContractsDsl

@ExperimentalContract
@SinceKotlin("1.3")
@ContractsDsl
public interface ReturnsEffect : ConditionalEffect
