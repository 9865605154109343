/*
 * Marker effect type returned by the contract builder's callsInPlace call.
 */
package contract

import dsl.ContractsDsl

@ExperimentalContract
@SinceKotlin("1.3")
@ContractsDsl
public interface CallsInPlaceEffect : Effect
