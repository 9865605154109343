package mpj.ui.screens.home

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
 * Lens of [profile]
 * @receiver PLens<ParentType, ParentType, HomeScreenState.Badges, HomeScreenState.Badges>
 * @return PLens<ParentType, ParentType, Boolean, Boolean>
 */
    public val <ParentType> PLens<ParentType, ParentType, HomeScreenState.Badges, HomeScreenState.Badges>.profile:
 PLens<ParentType, ParentType, Boolean, Boolean>
        get() =
            this + (PLens({ it: HomeScreenState.Badges -> it.profile }, { its: HomeScreenState.Badges, value: Boolean -> its.copy(profile = value) }))

/**
 * Getter of [profile]
 * @receiver Getter<ParentType, HomeScreenState.Badges>
 * @return Getter<ParentType, Boolean>
 */
    public val <ParentType> Getter<ParentType, HomeScreenState.Badges>.profile:
 Getter<ParentType, Boolean>
        get() =
            this + (PLens({ it: HomeScreenState.Badges -> it.profile }, { its: HomeScreenState.Badges, value: Boolean -> its.copy(profile = value) }))

/**
 * Traversal of [profile]
 * @receiver PTraversal<ParentType, ParentType, HomeScreenState.Badges, HomeScreenState.Badges>
 * @return PTraversal<ParentType, ParentType, Boolean, Boolean>
 */
    public val <ParentType> PTraversal<ParentType, ParentType,
        HomeScreenState.Badges, HomeScreenState.Badges>.profile:
 PTraversal<ParentType, ParentType, Boolean, Boolean>
        get() =
            this + (PLens({ it: HomeScreenState.Badges -> it.profile }, { its: HomeScreenState.Badges, value: Boolean -> its.copy(profile = value) }))

/**
 * Every of [profile]
 * @receiver PEvery<ParentType, ParentType, HomeScreenState.Badges, HomeScreenState.Badges>
 * @return PEvery<ParentType, ParentType, Boolean, Boolean>
 */
    public val <ParentType> PEvery<ParentType, ParentType,
        HomeScreenState.Badges, HomeScreenState.Badges>.profile:
 PEvery<ParentType, ParentType, Boolean, Boolean>
        get() =
            this + (PLens({ it: HomeScreenState.Badges -> it.profile }, { its: HomeScreenState.Badges, value: Boolean -> its.copy(profile = value) }))

/**
 * Setter of [profile]
 * @receiver PSetter<ParentType, ParentType, HomeScreenState.Badges, HomeScreenState.Badges>
 * @return PSetter<ParentType, ParentType, Boolean, Boolean>
 */
    public val <ParentType> PSetter<ParentType, ParentType, HomeScreenState.Badges, HomeScreenState.Badges>.profile:
 PSetter<ParentType, ParentType, Boolean, Boolean>
        get() =
            this + (PLens({ it: HomeScreenState.Badges -> it.profile }, { its: HomeScreenState.Badges, value: Boolean -> its.copy(profile = value) }))

/**
 * Lens of [profile]
 * @return PLens<HomeScreenState.Badges, HomeScreenState.Badges, Boolean, Boolean>
 */
    public val HomeScreenState.Badges.Companion.profile:
 PLens<HomeScreenState.Badges, HomeScreenState.Badges, Boolean, Boolean>
        get() =
            PLens({ it: HomeScreenState.Badges -> it.profile }, { its: HomeScreenState.Badges, value: Boolean -> its.copy(profile = value) })

/**
 * Fold of [profile]
 * @receiver Fold<ParentType, HomeScreenState.Badges>
 * @return Fold<ParentType, Boolean>
 */
    public val <ParentType> Fold<ParentType, HomeScreenState.Badges>.profile:
 Fold<ParentType, Boolean>
        get() =
            this + (PLens({ it: HomeScreenState.Badges -> it.profile }, { its: HomeScreenState.Badges, value: Boolean -> its.copy(profile = value) }))

/**
 * Optional of [profile]
 * @receiver PPrism<ParentType, ParentType, HomeScreenState.Badges, HomeScreenState.Badges>
 * @return POptional<ParentType, ParentType, Boolean, Boolean>
 */
    public val <ParentType>
            /**
             * Because the receiver is a prism, the result is an Optional, not a Lens. When the
             * prism finds no Badges in the parent, there is no flag to read, and setting profile
             * returns the parent unchanged. When it does match, reading gives profile and setting
             * builds a new Badges through copy, so the other two flags carry over. For example,
             * Badges(profile = true, lanreMex = false, help = true) with profile set to false
             * becomes Badges(false, false, true). The getter and setter lambdas here are repeated
             * word for word in every profile extension in this file. If the profile field is
             * renamed or retyped, every copy must change together, or the overloads will read and
             * write different things.
             */
            PPrism<ParentType, ParentType, HomeScreenState.Badges,
            HomeScreenState.Badges>.profile:
 POptional<ParentType, ParentType, Boolean, Boolean>
        get() =
            this + (PLens({ it: HomeScreenState.Badges -> it.profile }, { its: HomeScreenState.Badges, value: Boolean -> its.copy(profile = value) }))

/**
 * Optional of [profile]
 * @receiver POptional<ParentType, ParentType, HomeScreenState.Badges, HomeScreenState.Badges>
 * @return POptional<ParentType, ParentType, Boolean, Boolean>
 */
    public val <ParentType> POptional<ParentType, ParentType, HomeScreenState.Badges,
        HomeScreenState.Badges>.profile:
 POptional<ParentType, ParentType, Boolean, Boolean>
        get() =
                    this + (PLens({ it: HomeScreenState.Badges -> it.profile }, { its: HomeScreenState.Badges, value: Boolean -> its.copy(profile = value) }))

/**
 * Iso of [profile, lanreMex, help]
 * @return PIso<HomeScreenState.Badges, HomeScreenState.Badges, Triple<Boolean, Boolean, Boolean>, Triple<Boolean, Boolean, Boolean>>
 */
    public val HomeScreenState.Badges.Companion.iso:
 PIso<HomeScreenState.Badges, HomeScreenState.Badges, Triple<Boolean, Boolean, Boolean>, Triple<Boolean, Boolean, Boolean>>
        get() =
            PIso({ it: HomeScreenState.Badges -> Triple(it.profile, it.lanreMex, it.help) }, { (first, second, third): Triple<Boolean, Boolean, Boolean> -> HomeScreenState.Badges(first, second, third) })

/**
 * Lens of [lanreMex]
 * @return PLens<HomeScreenState.Badges, HomeScreenState.Badges, Boolean, Boolean>
 */
    public val HomeScreenState.Badges.Companion.lanreMex:
 PLens<HomeScreenState.Badges, HomeScreenState.Badges, Boolean, Boolean>
        get() =
            PLens({ it: HomeScreenState.Badges -> it.lanreMex }, { its: HomeScreenState.Badges, value: Boolean -> its.copy(lanreMex = value) })

/**
 * Fold of [lanreMex]
 * @receiver Fold<ParentType, HomeScreenState.Badges>
 * @return Fold<ParentType, Boolean>
 */
    public val <ParentType> Fold<ParentType, HomeScreenState.Badges>.lanreMex:
 Fold<ParentType, Boolean>
        get() =
            this + (PLens({ it: HomeScreenState.Badges -> it.lanreMex }, { its: HomeScreenState.Badges, value: Boolean -> its.copy(lanreMex = value) }))

/**
 * Optional of [lanreMex]
 * @receiver POptional<ParentType, ParentType, HomeScreenState.Badges, HomeScreenState.Badges>
 * @return POptional<ParentType, ParentType, Boolean, Boolean>
 */
    public val <ParentType> POptional<ParentType, ParentType, HomeScreenState.Badges,
        HomeScreenState.Badges>.lanreMex:
 POptional<ParentType, ParentType, Boolean, Boolean>
        get() =
                    this + (PLens({ it: HomeScreenState.Badges -> it.lanreMex }, { its: HomeScreenState.Badges, value: Boolean -> its.copy(lanreMex = value) }))

/**
 * Optional of [help]
 * @receiver POptional<ParentType, ParentType, HomeScreenState.Badges, HomeScreenState.Badges>
 * @return POptional<ParentType, ParentType, Boolean, Boolean>
 */
    public val <ParentType> POptional<ParentType, ParentType, HomeScreenState.Badges,
        HomeScreenState.Badges>.help: POptional<ParentType, ParentType, Boolean, Boolean>
        get() =
                    this + (PLens({ it: HomeScreenState.Badges -> it.help }, { its: HomeScreenState.Badges, value: Boolean -> its.copy(help = value) }))

/**
 * Optional of [help]
 * @receiver PPrism<ParentType, ParentType, HomeScreenState.Badges, HomeScreenState.Badges>
 * @return POptional<ParentType, ParentType, Boolean, Boolean>
 */
    public val <ParentType> PPrism<ParentType, ParentType, HomeScreenState.Badges,
        HomeScreenState.Badges>.help: POptional<ParentType, ParentType, Boolean, Boolean>
        get() =
                    this + (PLens({ it: HomeScreenState.Badges -> it.help }, { its: HomeScreenState.Badges, value: Boolean -> its.copy(help = value) }))

/**
 * Setter of [help]
 * @receiver PSetter<ParentType, ParentType, HomeScreenState.Badges, HomeScreenState.Badges>
 * @return PSetter<ParentType, ParentType, Boolean, Boolean>
 */
    public val <ParentType> PSetter<ParentType, ParentType, HomeScreenState.Badges, HomeScreenState.Badges>.help:
 PSetter<ParentType, ParentType, Boolean, Boolean>
        get() =
            this + (PLens({ it: HomeScreenState.Badges -> it.help }, { its: HomeScreenState.Badges, value: Boolean -> its.copy(help = value) }))

/**
 * Getter of [help]
 * @receiver Getter<ParentType, HomeScreenState.Badges>
 * @return Getter<ParentType, Boolean>
 */
    public val <ParentType> Getter<ParentType, HomeScreenState.Badges>.help:
 Getter<ParentType, Boolean> get() =
            this + (PLens({ it: HomeScreenState.Badges -> it.help }, { its: HomeScreenState.Badges, value: Boolean -> its.copy(help = value) }))

/**
 * Traversal of [help]
 * @receiver PTraversal<ParentType, ParentType, HomeScreenState.Badges, HomeScreenState.Badges>
 * @return PTraversal<ParentType, ParentType, Boolean, Boolean>
 */
    public val <ParentType> PTraversal<ParentType, ParentType,
        HomeScreenState.Badges, HomeScreenState.Badges>.help:
 PTraversal<ParentType, ParentType, Boolean, Boolean>
        get() =
            this + (PLens({ it: HomeScreenState.Badges -> it.help }, { its: HomeScreenState.Badges, value: Boolean -> its.copy(help = value) }))

/**
 * Every of [help]
 * @receiver PEvery<ParentType, ParentType, HomeScreenState.Badges, HomeScreenState.Badges>
 * @return PEvery<ParentType, ParentType, Boolean, Boolean>
 */
    public val <ParentType> PEvery<ParentType, ParentType,
        HomeScreenState.Badges, HomeScreenState.Badges>.help:
 PEvery<ParentType, ParentType, Boolean, Boolean>
        get() =
            this + (PLens({ it: HomeScreenState.Badges -> it.help }, { its: HomeScreenState.Badges, value: Boolean -> its.copy(help = value) }))

/**
 * Lens of [help]
 * @receiver PIso<ParentType, ParentType, HomeScreenState.Badges, HomeScreenState.Badges>
 * @return PLens<ParentType, ParentType, Boolean, Boolean>
 */
    public val <ParentType> PIso<ParentType, ParentType, HomeScreenState.Badges,
        HomeScreenState.Badges>.help:
 PLens<ParentType, ParentType, Boolean, Boolean>
        get() =
            this + (PLens({ it: HomeScreenState.Badges -> it.help }, { its: HomeScreenState.Badges, value: Boolean -> its.copy(help = value) }))

/**
 * Lens of [help]
 * @receiver PLens<ParentType, ParentType, HomeScreenState.Badges, HomeScreenState.Badges>
 * @return PLens<ParentType, ParentType, Boolean, Boolean>
 */
    public val <ParentType> PLens<ParentType, ParentType, HomeScreenState.Badges,
        HomeScreenState.Badges>.help: PLens<ParentType, ParentType, Boolean, Boolean>
        get() =
            this + (PLens({ it: HomeScreenState.Badges -> it.help }, { its: HomeScreenState.Badges, value: Boolean -> its.copy(help = value) }))

/**
 * Lens of [help]
 * @return PLens<HomeScreenState.Badges, HomeScreenState.Badges, Boolean, Boolean>
 */
    public val HomeScreenState.Badges.Companion.help:
 PLens<HomeScreenState.Badges, HomeScreenState.Badges, Boolean, Boolean>
        get() =
            PLens({ it: HomeScreenState.Badges -> it.help }, { its: HomeScreenState.Badges, value: Boolean -> its.copy(help = value) })

/**
 * Fold of [help]
 * @receiver Fold<ParentType, HomeScreenState.Badges>
 * @return Fold<ParentType, Boolean>
 */
    public val <ParentType> Fold<ParentType, HomeScreenState.Badges>.help:
 Fold<ParentType, Boolean>
        get() =
            this + (PLens({ it: HomeScreenState.Badges -> it.help }, { its: HomeScreenState.Badges, value: Boolean -> its.copy(help = value) }))

/**
 * Every of [lanreMex]
 * @receiver PEvery<ParentType, ParentType, HomeScreenState.Badges, HomeScreenState.Badges>
 * @return PEvery<ParentType, ParentType, Boolean, Boolean>
 */
    public val <ParentType> PEvery<ParentType, ParentType,
        HomeScreenState.Badges, HomeScreenState.Badges>.lanreMex:
 PEvery<ParentType, ParentType, Boolean, Boolean>
        get() =
            this + (PLens({ it: HomeScreenState.Badges -> it.lanreMex }, { its: HomeScreenState.Badges, value: Boolean -> its.copy(lanreMex = value) }))

/**
 * Setter of [lanreMex]
 * @receiver PSetter<ParentType, ParentType, HomeScreenState.Badges, HomeScreenState.Badges>
 * @return PSetter<ParentType, ParentType, Boolean, Boolean>
 */
    public val <ParentType> PSetter<ParentType, ParentType, HomeScreenState.Badges, HomeScreenState.Badges>.lanreMex:
 PSetter<ParentType, ParentType, Boolean, Boolean>
        get() =
            this + (PLens({ it: HomeScreenState.Badges -> it.lanreMex }, { its: HomeScreenState.Badges, value: Boolean -> its.copy(lanreMex = value) }))

/**
 * Getter of [lanreMex]
 * @receiver Getter<ParentType, HomeScreenState.Badges>
 * @return Getter<ParentType, Boolean>
 */
    public val <ParentType> Getter<ParentType, HomeScreenState.Badges>.lanreMex:
 Getter<ParentType, Boolean>
        get() =
            this + (PLens({ it: HomeScreenState.Badges -> it.lanreMex }, { its: HomeScreenState.Badges, value: Boolean -> its.copy(lanreMex = value) }))

/**
 * Traversal of [lanreMex]
 * @receiver PTraversal<ParentType, ParentType, HomeScreenState.Badges, HomeScreenState.Badges>
 * @return PTraversal<ParentType, ParentType, Boolean, Boolean>
 */
    public val <ParentType> PTraversal<ParentType, ParentType,
        HomeScreenState.Badges, HomeScreenState.Badges>.lanreMex:
 PTraversal<ParentType, ParentType, Boolean, Boolean>
        get() =
            this + (PLens({ it: HomeScreenState.Badges -> it.lanreMex }, { its: HomeScreenState.Badges, value: Boolean -> its.copy(lanreMex = value) }))

/**
 * Optional of [lanreMex]
 * @receiver PPrism<ParentType, ParentType, HomeScreenState.Badges, HomeScreenState.Badges>
 * @return POptional<ParentType, ParentType, Boolean, Boolean>
 */
    public val <ParentType>
            /**
             * This mirrors the profile version above. The prism receiver may not match, so the
             * focus is Optional: there is no lanreMex value when the parent holds no Badges,
             * and a set then leaves the parent as it was. On a match, the write goes through
             * copy(lanreMex = value), which returns a new Badges and never mutates the old
             * one. For example, Badges(false, true, false) with lanreMex set to false gives
             * Badges(false, false, false), and the profile and help flags are kept. Every
             * lanreMex extension in this file repeats the same getter and setter lambdas, so
             * they must be kept in step when the field changes.
             */
            PPrism<ParentType, ParentType, HomeScreenState.Badges,
            HomeScreenState.Badges>.lanreMex:
 POptional<ParentType, ParentType, Boolean, Boolean>
        get() =
                    this + (PLens({ it: HomeScreenState.Badges -> it.lanreMex }, { its: HomeScreenState.Badges, value: Boolean -> its.copy(lanreMex = value) }))

/**
 * Lens of [lanreMex]
 * @receiver PIso<ParentType, ParentType, HomeScreenState.Badges, HomeScreenState.Badges>
 * @return PLens<ParentType, ParentType, Boolean, Boolean>
 */
    public val <ParentType> PIso<ParentType, ParentType, HomeScreenState.Badges,
        HomeScreenState.Badges>.lanreMex:
 PLens<ParentType, ParentType, Boolean, Boolean>
        get() =
            this + (PLens({ it: HomeScreenState.Badges -> it.lanreMex }, { its: HomeScreenState.Badges, value: Boolean -> its.copy(lanreMex = value) }))

/**
 * Lens of [lanreMex]
 * @receiver PLens<ParentType, ParentType, HomeScreenState.Badges, HomeScreenState.Badges>
 * @return PLens<ParentType, ParentType, Boolean, Boolean>
 */
    public val <ParentType> PLens<ParentType, ParentType,
        HomeScreenState.Badges, HomeScreenState.Badges>.lanreMex:
 PLens<ParentType, ParentType, Boolean, Boolean>
        get() =
            this + (PLens({ it: HomeScreenState.Badges -> it.lanreMex }, { its: HomeScreenState.Badges, value: Boolean -> its.copy(lanreMex = value) }))

/**
 * Lens of [profile]
 * @receiver PIso<ParentType, ParentType, HomeScreenState.Badges, HomeScreenState.Badges>
 * @return PLens<ParentType, ParentType, Boolean, Boolean>
 */
    public val <ParentType>
            /**
             * An iso always yields exactly one Badges for each parent, so focusing on profile from
             * it stays a total Lens rather than an Optional. A read always returns a Boolean, and
             * a set always replaces the field. The set goes through copy(profile = value), so the
             * result is a new Badges with lanreMex and help unchanged. For example,
             * Badges(false, true, true) with profile set to true gives Badges(true, true, true).
             * Note that the companion iso in this file maps Badges to a Triple in the order
             * profile, lanreMex, help, and builds Badges back from that Triple by position.
             * Since all three fields are Boolean, reordering the constructor parameters of Badges
             * would still compile but would silently swap flags when going back through that iso.
             * The per-field lenses here use named copy arguments and are not affected by such a
             * reorder.
             */
            PIso<ParentType, ParentType, HomeScreenState.Badges, HomeScreenState.Badges>.profile:
 PLens<ParentType, ParentType, Boolean, Boolean>
        get() =
            this + (PLens({ it: HomeScreenState.Badges -> it.profile }, { its: HomeScreenState.Badges, value: Boolean -> its.copy(profile = value) }))
