package contract

import dsl.ContractsDsl

/**
 * Base effect interface.
 */
@ExperimentalContract
@SinceKotlin("1.3")
@ContractsDsl
public interface Effect
