/*
 * Maps the named pictures the screens ask for onto one theme's drawable ids. An implementation
 * supplies only the letter properties. The role functions and iconResId are fixed defaults over
 * those letters, so two themes differ only in which drawables sit behind each letter.
 */
package mpj.ui.theme

/**
 * The pictures of one theme (see [LeoPictures], [AlternateThemePictures]): drawable ids, one per
 * letter. The screens ask for a picture by its role; each role is one letter picture of the set, so
 * switching the theme switches every role's picture.
 */
interface PictureResources {
    /**
     * Each letter property is abstract, so every theme must give all of them. A role function
     * returns its letter's id unchanged, so the role and the letter always agree.
     */
    val pictureA: Int
    val pictureB: Int
    val pictureC: Int
    val pictureD: Int
    val pictureE: Int
    val pictureF: Int
    val pictureG: Int
    val pictureH: Int
    val pictureI: Int
    val pictureJ: Int
    val pictureK: Int
    val pictureL: Int
    val pictureM: Int
    val pictureN: Int
    val pictureO: Int
    val pictureP: Int
    val pictureQ: Int
    val pictureR: Int
    val pictureS: Int
    val pictureT: Int
    val pictureU: Int
    val pictureV: Int
    val pictureW: Int
    val pictureX: Int
    val pictureY: Int
    /**
     * The lowercase letters carry on the sequence after uppercase Y. There is no uppercase Z
     * property, so any new uppercase slot would shift nothing already assigned.
     */
    val picturea: Int
    val pictureb: Int
    val picturec: Int
    val pictured: Int
    val picturee: Int
    val picturef: Int
    val pictureg: Int
    val pictureh: Int
    val picturei: Int
    val picturej: Int
    val picturek: Int
    val picturel: Int
    val picturem: Int
    val picturen: Int
    val pictureo: Int
    val picturep: Int
    val pictureq: Int
    val picturer: Int
    val pictures: Int
    val picturet: Int
    val pictureu: Int
    val picturev: Int
    val picturew: Int
    val picturex: Int
    val picturey: Int
    val picturez: Int

    /**
     * Roles are taken in the alphabetical order of their names and given letters in turn. For
     * example, appFeedbackImage gets pictureA and the twenty-fifth role, programsPage2Image, gets
     * pictureY. Inserting a role in the middle would move every later role to another picture, so
     * add new roles at a free letter instead.
     */
    fun appFeedbackImage(): Int = pictureA
    fun appInstructionsPage1Image(): Int = pictureB
    fun appInstructionsPage2Image(): Int = pictureC
    fun appInstructionsPage3Image(): Int = pictureD
    fun appInstructionsPage4Image(): Int = pictureE
    fun appInstructionsPage6Image(): Int = pictureF
    fun audioMuted(): Int = pictureG
    fun avatarPlaceholder(): Int = pictureH
    fun commonGuideImage(): Int = pictureI
    fun demoAvatar(): Int = pictureJ
    fun featureGuidePage3Image(): Int = pictureK
    fun incompatibilityImage(): Int = pictureL
    fun info(): Int = pictureM
    fun location(): Int = pictureN
    fun noInternet(): Int = pictureO
    fun noiseReductionPage1Image(): Int = pictureP
    fun noiseReductionPage2Image(): Int = pictureQ
    fun nonRechargeableImage(): Int = pictureR
    fun pairingCompleted(): Int = pictureS
    fun parentalConsentImage(): Int = pictureT
    fun parentalControl(): Int = pictureU
    fun parentalControlImage(): Int = pictureV
    fun parentalControlPage2Image(): Int = pictureW
    fun programsPage1Image(): Int = pictureX
    fun programsPage2Image(): Int = pictureY
    /**
     * Here the sequence wraps from uppercase Y to lowercase a. The lowercase run then continues up
     * to pictures for warning and picturet for wifi.
     */
    fun programsPage3Image(): Int = picturea
    fun rechargeableImage(): Int = pictureb
    fun speechFocusPage1Image(): Int = picturec
    fun speechFocusPage2Image(): Int = pictured
    fun tipsMaintainImage(): Int = picturee
    fun tipsMaintainPage2Image(): Int = picturef
    fun tipsMaintainPage3Image(): Int = pictureg
    fun tipsSoundPage1Image(): Int = pictureh
    fun tipsSoundPage2Image(): Int = picturei
    fun tipsSoundPage4Image(): Int = picturej
    fun tipsUsePage1Image(): Int = picturek
    fun tipsUsePage2Image(): Int = picturel
    fun tipsUsePage3Image(): Int = picturem
    fun tipsUsePage4Image(): Int = picturen
    fun tipsUsePage5Image(): Int = pictureo
    fun tipsWhistlePage1Image(): Int = picturep
    fun tipsWhistlePage2Image(): Int = pictureq
    fun tipsWhistlePage3Image(): Int = picturer
    fun warning(): Int = pictures
    /** The theme's own icon, on its card in the theme selection. */
    val iconResId: Int
        get() = picturez

    /**
     * wifi continues the run with picturet, right after warning's pictures. The icon between them
     * takes picturez and is not part of that sequence.
     */
    fun wifi(): Int = picturet
}
