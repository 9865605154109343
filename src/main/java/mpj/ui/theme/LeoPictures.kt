/*
 * Supplies the default Leo drawable ID for every letter-picture slot of PictureResources.
 * AppTheme.pictures falls back to this object when LocalTheme holds null, and Theme.pictures()
 * returns it for Theme.LEO. Composables therefore see it both before any theme is chosen and after
 * Leo is picked. Each property is a stored Int set once when the object is first accessed, so a
 * theme change replaces the whole object rather than any value in it.
 */
package mpj.ui.theme

import mpj.ui.R

/**
 * Leo theme pictures
 * Provides the default Leo theme values for all picture resources
 */
object LeoPictures : PictureResources {
    /**
     * Uppercase slots point at leo_picture_upper_* files because resource names must be lowercase.
     * For example, pictureB resolves to R.drawable.leo_picture_upper_b.
     */
    override val pictureA: Int = R.drawable.leo_picture_upper_a
    override val pictureB: Int = R.drawable.leo_picture_upper_b
    override val pictureC: Int = R.drawable.leo_picture_upper_c
    override val pictureD: Int = R.drawable.leo_picture_upper_d
    override val pictureE: Int = R.drawable.leo_picture_upper_e
    override val pictureF: Int = R.drawable.leo_picture_upper_f
    override val pictureG: Int = R.drawable.leo_picture_upper_g
    override val pictureH: Int = R.drawable.leo_picture_upper_h
    override val pictureI: Int = R.drawable.leo_picture_upper_i
    override val pictureJ: Int = R.drawable.leo_picture_upper_j
    override val pictureK: Int = R.drawable.leo_picture_upper_k
    override val pictureL: Int = R.drawable.leo_picture_upper_l
    override val pictureM: Int = R.drawable.leo_picture_upper_m
    override val pictureN: Int = R.drawable.leo_picture_upper_n
    override val pictureO: Int = R.drawable.leo_picture_upper_o
    override val pictureP: Int = R.drawable.leo_picture_upper_p
    override val pictureQ: Int = R.drawable.leo_picture_upper_q
    override val pictureR: Int = R.drawable.leo_picture_upper_r
    override val pictureS: Int = R.drawable.leo_picture_upper_s
    override val pictureT: Int = R.drawable.leo_picture_upper_t
    override val pictureU: Int = R.drawable.leo_picture_upper_u
    override val pictureV: Int = R.drawable.leo_picture_upper_v
    override val pictureW: Int = R.drawable.leo_picture_upper_w
    override val pictureX: Int = R.drawable.leo_picture_upper_x
    override val pictureY: Int = R.drawable.leo_picture_upper_y
    /**
     * From here the slots are lowercase letters named leo_picture_* without the upper_ infix, so
     * picturea and pictureA are separate drawables.
     */
    override val picturea: Int = R.drawable.leo_picture_a
    override val pictureb: Int = R.drawable.leo_picture_b
    override val picturec: Int = R.drawable.leo_picture_c
    override val pictured: Int = R.drawable.leo_picture_d
    override val picturee: Int = R.drawable.leo_picture_e
    override val picturef: Int = R.drawable.leo_picture_f
    override val pictureg: Int = R.drawable.leo_picture_g
    override val pictureh: Int = R.drawable.leo_picture_h
    override val picturei: Int = R.drawable.leo_picture_i
    override val picturej: Int = R.drawable.leo_picture_j
    override val picturek: Int = R.drawable.leo_picture_k
    override val picturel: Int = R.drawable.leo_picture_l
    override val picturem: Int = R.drawable.leo_picture_m
    override val picturen: Int = R.drawable.leo_picture_n
    override val pictureo: Int = R.drawable.leo_picture_o
    override val picturep: Int = R.drawable.leo_picture_p
    override val pictureq: Int = R.drawable.leo_picture_q
    override val picturer: Int = R.drawable.leo_picture_r
    /**
     * pictures here means the letter s slot, not AppTheme.pictures. Any rename must keep this name
     * matching AlternateThemePictures, or one of the two objects stops satisfying
     * PictureResources.
     */
    override val pictures: Int = R.drawable.leo_picture_s
    override val picturet: Int = R.drawable.leo_picture_t
    override val pictureu: Int = R.drawable.leo_picture_u
    override val picturev: Int = R.drawable.leo_picture_v
    override val picturew: Int = R.drawable.leo_picture_w
    override val picturex: Int = R.drawable.leo_picture_x
    override val picturey: Int = R.drawable.leo_picture_y
    override val picturez: Int = R.drawable.leo_picture_z
}
