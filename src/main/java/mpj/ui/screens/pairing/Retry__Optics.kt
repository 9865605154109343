/*
 * Provides Arrow optics for Retry's Boolean field oneSideOnly. retryIso and retryLens both read
 * oneSideOnly and build a new Retry from a Boolean. Each extension property composes retryLens
 * onto an optic that already focuses a Retry inside some structure S, so that Retry's flag can be
 * read or updated as a Boolean. Composing onto an Iso yields a lens, and composing onto a Prism
 * yields an optional.
 */
package mpj.ui.screens.pairing

import arrow.optics.Fold
import arrow.optics.Getter
import arrow.optics.PEvery
import arrow.optics.PIso
import arrow.optics.PLens
import arrow.optics.POptional
import arrow.optics.PPrism
import arrow.optics.PSetter
import arrow.optics.PTraversal

/**
 * The iso maps in both directions: Retry(true) reads as true, and false builds Retry(false).
 */
public val Retry.Companion.retryIso: PIso<Retry, Retry, Boolean, Boolean>
  get() = PIso(
    get = { it.oneSideOnly },
    reverseGet = { Retry(it) }
  )

public val <S> Fold<S, Retry>.oneSideOnlyFold : Fold<S, Boolean> 
  get() = compose(Retry.retryLens)
public val <S> Getter<S, Retry>.oneSideOnlyGetter : Getter<S, Boolean> 
  get() = compose(Retry.retryLens)
public val <S> PEvery<S, S, Retry, Retry>.oneSideOnlyEvery : PEvery<S, S, Boolean, Boolean> 
  get() = compose(Retry.retryLens)
public val <S> PIso<S, S, Retry, Retry>.oneSideOnlyIso : PLens<S, S, Boolean, Boolean> 
  get() = compose(Retry.retryLens)
public val <S> PLens<S, S, Retry, Retry>.oneSideOnlyLens : PLens<S, S, Boolean, Boolean> 
  get() = compose(Retry.retryLens)
public inline val Retry.Companion.retryLens : PLens<Retry, Retry, Boolean, Boolean> 
  /**
   * The setter ignores the old Retry and builds a new one from the Boolean alone, so setting false
   * on Retry(true) returns Retry(false).
   */
  inline get() = PLens(
    get = { it.oneSideOnly },
    set = { _, it -> Retry(it) }
)
public val <S> POptional<S, S, Retry, Retry>.oneSideOnlyOptional : POptional<S, S, Boolean, Boolean> 
  get() = compose(Retry.retryLens)
public val <S> PPrism<S, S, Retry, Retry>.oneSideOnlyPrism : POptional<S, S, Boolean, Boolean> 
  get() = compose(Retry.retryLens)
public val <S> PSetter<S, S, Retry, Retry>.oneSideOnlySetter : PSetter<S, S, Boolean, Boolean> 
  get() = compose(Retry.retryLens)
public val <S> PTraversal<S, S, Retry, Retry>.oneSideOnlyTraversal : PTraversal<S, S, Boolean, Boolean> 
  get() = compose(Retry.retryLens)
