package contract

import dsl.ContractEntry
import dsl.ContractsDsl

/**
 * Declares the contract of a function.
 */
@ExperimentalContract
@SinceKotlin("1.3")
@ContractsDsl
@ContractEntry
public fun contract(builder: ContractBuilder.() -> Unit) {}
