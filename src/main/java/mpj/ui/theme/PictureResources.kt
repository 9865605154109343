package mpj.ui.theme

/**
 * Drawable ids of the pictures that differ between themes ([LeoPictures], [AlternateThemePictures]).
 */
interface PictureResources {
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
}
