/*
 * The result of ConditionalEffect.implies; it declares nothing beyond Effect.
 */
package contract

import dsl.ContractsDsl

@ExperimentalContract
@SinceKotlin("1.3")
@ContractsDsl
public interface ImplicationEffect : Effect
