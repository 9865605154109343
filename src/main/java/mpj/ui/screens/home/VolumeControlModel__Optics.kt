/*
 * Builds Arrow optics that read and rewrite single fields of VolumeControlModel without changing
 * the model in place. For each of its five fields, a base lens on the companion object reads the
 * property and writes it back through copy. The extensions on Iso, Lens, Optional, Prism, Setter,
 * Traversal, Getter, Fold and Every compose that base lens onto an outer optic whose focus is a
 * VolumeControlModel. Callers can then reach a field from any larger state S in one chain. A
 * closing isomorphism converts the whole model to and from a five-element tuple.
 */
package mpj.ui.screens.home

import arrow.core.Tuple5
import arrow.optics.Every
import arrow.optics.Fold
import arrow.optics.Getter
import arrow.optics.Iso
import arrow.optics.Lens
import arrow.optics.Optional
import arrow.optics.PIso
import arrow.optics.PLens
import arrow.optics.Prism
import arrow.optics.Setter
import arrow.optics.Traversal

/**
 * The getter runs on every access, so each read of this property builds a fresh PLens. Set passes
 * the new value to copy as given, with no range check: setting volume to 15 on a model with
 * maxVolume 10 gives a model holding volume 15 and maxVolume 10.
 */
public inline val VolumeControlModel.Companion.volume: Lens<VolumeControlModel, Int>
  get() = PLens(
  get = {  it.volume }, set = { it, volume -> it.copy(volume = volume) }
  
)

/**
 * Composing an Iso with a Lens yields a Lens because the iso always reaches exactly one model. Get
 * on the result maps S to the model and reads volume; set rebuilds S from the updated model.
 */
public inline val <S> Iso<S, VolumeControlModel>.volume: Lens<S, Int>
  get() = this.compose(VolumeControlModel.Companion.volume)

public inline val <S> Lens<S, VolumeControlModel>.volume: Lens<S, Int>
  get() =  this.compose(VolumeControlModel.Companion.volume)

/**
 * This is a function rather than a property, so call sites write volume() here but volume on the
 * Iso, Lens, Getter and Every forms. The result stays an Optional: when the outer optic finds no
 * model in S, reading yields nothing and setting returns S unchanged.
 */
public fun <S> Optional<S, VolumeControlModel>.volume():Optional<S, Int> =
    this.compose(VolumeControlModel.Companion.volume)

/**
 * A Prism composed with a Lens loses its reverse direction and becomes an Optional, since a volume
 * value alone cannot rebuild the model it came from.
 */
public fun <S> Prism<S, VolumeControlModel>.volume():Optional<S, Int> =
    this.compose(VolumeControlModel.Companion.volume)

/**
 * The result can modify or set volume but not read it, as the outer Setter offers no getter.
 */
public fun <S> Setter<S, VolumeControlModel>.volume(): Setter<S, Int> =
    this.compose(VolumeControlModel.Companion.volume)

/**
 * The volume of each model the traversal focuses is visited in turn, so one modify call updates
 * all of them.
 */
public fun <S> Traversal<S, VolumeControlModel>.volume(): Traversal<S, Int> =
    this.compose(VolumeControlModel.Companion.volume)

/**
 * Read-only: composing with a Getter drops the set half of the lens.
 */
public inline val <S> Getter<S, VolumeControlModel>.volume: Getter<S, Int>
  get() = this.compose(VolumeControlModel.Companion.volume)

/**
 * Collects the volume of each model the Fold reaches; the result can be folded or searched but not
 * written.
 */
public fun <S> Fold<S, VolumeControlModel>.volume():Fold<S, Int> =
    this.compose(VolumeControlModel.Companion.volume)

/**
 * Every combines traversal and fold, so the composed optic both reads and updates the volume of
 * each focused model.
 */
public inline val <S> Every<S, VolumeControlModel>.volume: Every<S, Int>
  get() = this.compose(VolumeControlModel.Companion.volume)

/**
 * Same shape as the volume lens, and written independently: lowering maxVolume to 5 on a model
 * whose volume is 8 leaves volume at 8.
 */
public inline val VolumeControlModel.Companion.maxVolume: Lens<VolumeControlModel, Int>
  get() = PLens(
  get = {  it.maxVolume }, set = { it, maxVolume -> it.copy(maxVolume = maxVolume) }
  
)

public inline val <S> Iso<S, VolumeControlModel>.maxVolume: Lens<S, Int>
  get() = this.compose(VolumeControlModel.Companion.maxVolume)

public inline val <S> Lens<S, VolumeControlModel>.maxVolume: Lens<S, Int>
  get() =  this.compose(VolumeControlModel.Companion.maxVolume)

public fun <S> Optional<S, VolumeControlModel>.maxVolume():Optional<S, Int> =
    this.compose(VolumeControlModel.Companion.maxVolume)

public fun <S> Prism<S, VolumeControlModel>.maxVolume():Optional<S, Int> =
    this.compose(VolumeControlModel.Companion.maxVolume)

public fun <S> Setter<S, VolumeControlModel>.maxVolume(): Setter<S, Int> =
    this.compose(VolumeControlModel.Companion.maxVolume)

public fun <S> Traversal<S, VolumeControlModel>.maxVolume(): Traversal<S, Int> =
    this.compose(VolumeControlModel.Companion.maxVolume)

public inline val <S> Getter<S, VolumeControlModel>.maxVolume: Getter<S, Int>
  get() = this.compose(VolumeControlModel.Companion.maxVolume)

public fun <S> Fold<S, VolumeControlModel>.maxVolume():Fold<S, Int> =
    this.compose(VolumeControlModel.Companion.maxVolume)

public inline val <S> Every<S, VolumeControlModel>.maxVolume: Every<S, Int>
  get() = this.compose(VolumeControlModel.Companion.maxVolume)

/**
 * Setting this Boolean to the value it already holds still goes through copy and returns a model
 * equal in every field.
 */
public inline val VolumeControlModel.Companion.volumeEnabled: Lens<VolumeControlModel, Boolean>
  get() = PLens(
  get = {  it.volumeEnabled }, set = { it, volumeEnabled -> it.copy(volumeEnabled = volumeEnabled) }
  
)

public inline val <S> Iso<S, VolumeControlModel>.volumeEnabled: Lens<S, Boolean>
  get() = this.compose(VolumeControlModel.Companion.volumeEnabled)

public inline val <S> Lens<S, VolumeControlModel>.volumeEnabled: Lens<S, Boolean>
  get() =  this.compose(VolumeControlModel.Companion.volumeEnabled)

public fun <S> Optional<S, VolumeControlModel>.volumeEnabled():Optional<S, Boolean> =
    this.compose(VolumeControlModel.Companion.volumeEnabled)

public fun <S> Prism<S, VolumeControlModel>.volumeEnabled():Optional<S, Boolean> =
    this.compose(VolumeControlModel.Companion.volumeEnabled)

public fun <S> Setter<S, VolumeControlModel>.volumeEnabled(): Setter<S, Boolean> =
    this.compose(VolumeControlModel.Companion.volumeEnabled)

public fun <S> Traversal<S, VolumeControlModel>.volumeEnabled(): Traversal<S, Boolean> =
    this.compose(VolumeControlModel.Companion.volumeEnabled)

public inline val <S> Getter<S, VolumeControlModel>.volumeEnabled: Getter<S, Boolean>
  get() = this.compose(VolumeControlModel.Companion.volumeEnabled)

public fun <S> Fold<S, VolumeControlModel>.volumeEnabled():Fold<S, Boolean> =
    this.compose(VolumeControlModel.Companion.volumeEnabled)

public inline val <S> Every<S, VolumeControlModel>.volumeEnabled: Every<S, Boolean>
  get() = this.compose(VolumeControlModel.Companion.volumeEnabled)

/**
 * Setting muteActive leaves volumeEnabled, muteEnabled and volume as they were. Any combination of
 * these flags therefore comes only from what callers set.
 */
public inline val VolumeControlModel.Companion.muteActive: Lens<VolumeControlModel, Boolean>
  get() = PLens(
  get = {  it.muteActive }, set = { it, muteActive -> it.copy(muteActive = muteActive) }
  
)

public inline val <S> Iso<S, VolumeControlModel>.muteActive: Lens<S, Boolean>
  get() = this.compose(VolumeControlModel.Companion.muteActive)

public inline val <S> Lens<S, VolumeControlModel>.muteActive: Lens<S, Boolean>
  get() =  this.compose(VolumeControlModel.Companion.muteActive)

public fun <S> Optional<S, VolumeControlModel>.muteActive():Optional<S, Boolean> =
    this.compose(VolumeControlModel.Companion.muteActive)

public fun <S> Prism<S, VolumeControlModel>.muteActive():Optional<S, Boolean> =
    this.compose(VolumeControlModel.Companion.muteActive)

public fun <S> Setter<S, VolumeControlModel>.muteActive(): Setter<S, Boolean> =
    this.compose(VolumeControlModel.Companion.muteActive)

public fun <S> Traversal<S, VolumeControlModel>.muteActive(): Traversal<S, Boolean> =
    this.compose(VolumeControlModel.Companion.muteActive)

public inline val <S> Getter<S, VolumeControlModel>.muteActive: Getter<S, Boolean>
  get() = this.compose(VolumeControlModel.Companion.muteActive)

public fun <S> Fold<S, VolumeControlModel>.muteActive():Fold<S, Boolean> =
    this.compose(VolumeControlModel.Companion.muteActive)

public inline val <S> Every<S, VolumeControlModel>.muteActive: Every<S, Boolean>
  get() = this.compose(VolumeControlModel.Companion.muteActive)

/**
 * Last of the five base lenses; the extensions below follow the same composition rules as those
 * for volume.
 */
public inline val VolumeControlModel.Companion.muteEnabled: Lens<VolumeControlModel, Boolean>
  get() = PLens(
  get = {  it.muteEnabled }, set = { it, muteEnabled -> it.copy(muteEnabled = muteEnabled) }
  
)

public inline val <S> Iso<S, VolumeControlModel>.muteEnabled: Lens<S, Boolean>
  get() = this.compose(VolumeControlModel.Companion.muteEnabled)

public inline val <S> Lens<S, VolumeControlModel>.muteEnabled: Lens<S, Boolean>
  get() =  this.compose(VolumeControlModel.Companion.muteEnabled)

public fun <S> Optional<S, VolumeControlModel>.muteEnabled():Optional<S, Boolean> =
    this.compose(VolumeControlModel.Companion.muteEnabled)

public fun <S> Prism<S, VolumeControlModel>.muteEnabled():Optional<S, Boolean> =
    this.compose(VolumeControlModel.Companion.muteEnabled)

public fun <S> Setter<S, VolumeControlModel>.muteEnabled(): Setter<S, Boolean> =
    this.compose(VolumeControlModel.Companion.muteEnabled)

public fun <S> Traversal<S, VolumeControlModel>.muteEnabled(): Traversal<S, Boolean> =
    this.compose(VolumeControlModel.Companion.muteEnabled)

public inline val <S> Getter<S, VolumeControlModel>.muteEnabled: Getter<S, Boolean>
  get() = this.compose(VolumeControlModel.Companion.muteEnabled)

public fun <S> Fold<S, VolumeControlModel>.muteEnabled():Fold<S, Boolean> =
    this.compose(VolumeControlModel.Companion.muteEnabled)

/**
 * Reads and updates muteEnabled on each model the Every reaches.
 */
public inline val <S> Every<S, VolumeControlModel>.muteEnabled: Every<S, Boolean>
  get() = this.compose(VolumeControlModel.Companion.muteEnabled)

// Maps the model to a tuple of its fields in declaration order and back.
public fun VolumeControlModel.Companion.iso():
    Iso<VolumeControlModel, Tuple5<Int, Int, Boolean, Boolean, Boolean>> = PIso(
  get = { Tuple5(it.volume, it.maxVolume, it.volumeEnabled, it.muteActive, it.muteEnabled) },
  reverseGet = { (volume_, maxVolume_, volumeEnabled_, muteActive_, muteEnabled_) ->
    VolumeControlModel(volume = volume_, maxVolume = maxVolume_, volumeEnabled = volumeEnabled_, muteActive = muteActive_, muteEnabled = muteEnabled_)
  }

)
