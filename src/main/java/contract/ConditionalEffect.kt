/*
 * An effect that can be made conditional: implies attaches a Boolean condition and yields an
 * ImplicationEffect.
 */
package contract

import dsl.ContractsDsl

@ExperimentalContract
@SinceKotlin("1.3")
@ContractsDsl
public interface ConditionalEffect : Effect {
    @ExperimentalContract
    @ContractsDsl
    public infix fun implies(booleanExpression: Boolean): ImplicationEffect
}
