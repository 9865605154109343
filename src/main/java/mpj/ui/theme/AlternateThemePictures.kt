/*
 * Maps every letter-picture slot of PictureResources to an alternate-theme drawable ID, slot for
 * slot with LeoPictures. Theme.pictures() returns this object for Theme.MY_PHONAK.
 * AppTheme.pictures hands it to composables whenever LocalTheme provides that theme, and falls
 * back to LeoPictures for LEO or no theme. Each value is a plain Int resource ID stored once when
 * the object is first accessed, so switching themes swaps the whole object and never changes a
 * value inside it.
 */
package mpj.ui.theme

import mpj.ui.R

/**
 * Alternate theme pictures
 * Provides the alternate theme values for all picture resources
 */
object AlternateThemePictures : PictureResources {
    /**
     * Android resource file names allow only lowercase, so uppercase slots use an upper_ infix:
     * pictureA resolves to alternate_picture_upper_a, while picturea below resolves to
     * alternate_picture_a. Renaming or deleting a drawable breaks the build here, because the
     * R.drawable field disappears with it.
     */
    override val pictureA: Int = R.drawable.alternate_picture_upper_a
    override val pictureB: Int = R.drawable.alternate_picture_upper_b
    override val pictureC: Int = R.drawable.alternate_picture_upper_c
    override val pictureD: Int = R.drawable.alternate_picture_upper_d
    override val pictureE: Int = R.drawable.alternate_picture_upper_e
    override val pictureF: Int = R.drawable.alternate_picture_upper_f
    override val pictureG: Int = R.drawable.alternate_picture_upper_g
    override val pictureH: Int = R.drawable.alternate_picture_upper_h
    override val pictureI: Int = R.drawable.alternate_picture_upper_i
    override val pictureJ: Int = R.drawable.alternate_picture_upper_j
    override val pictureK: Int = R.drawable.alternate_picture_upper_k
    override val pictureL: Int = R.drawable.alternate_picture_upper_l
    override val pictureM: Int = R.drawable.alternate_picture_upper_m
    override val pictureN: Int = R.drawable.alternate_picture_upper_n
    override val pictureO: Int = R.drawable.alternate_picture_upper_o
    override val pictureP: Int = R.drawable.alternate_picture_upper_p
    override val pictureQ: Int = R.drawable.alternate_picture_upper_q
    override val pictureR: Int = R.drawable.alternate_picture_upper_r
    override val pictureS: Int = R.drawable.alternate_picture_upper_s
    override val pictureT: Int = R.drawable.alternate_picture_upper_t
    override val pictureU: Int = R.drawable.alternate_picture_upper_u
    override val pictureV: Int = R.drawable.alternate_picture_upper_v
    override val pictureW: Int = R.drawable.alternate_picture_upper_w
    override val pictureX: Int = R.drawable.alternate_picture_upper_x
    override val pictureY: Int = R.drawable.alternate_picture_upper_y
    /**
     * Lowercase slots start here and drop the upper_ infix. Every property name must match
     * LeoPictures, so a screen reads the same slot from whichever object the theme selects.
     */
    override val picturea: Int = R.drawable.alternate_picture_a
    override val pictureb: Int = R.drawable.alternate_picture_b
    override val picturec: Int = R.drawable.alternate_picture_c
    override val pictured: Int = R.drawable.alternate_picture_d
    override val picturee: Int = R.drawable.alternate_picture_e
    override val picturef: Int = R.drawable.alternate_picture_f
    override val pictureg: Int = R.drawable.alternate_picture_g
    override val pictureh: Int = R.drawable.alternate_picture_h
    override val picturei: Int = R.drawable.alternate_picture_i
    override val picturej: Int = R.drawable.alternate_picture_j
    override val picturek: Int = R.drawable.alternate_picture_k
    override val picturel: Int = R.drawable.alternate_picture_l
    override val picturem: Int = R.drawable.alternate_picture_m
    override val picturen: Int = R.drawable.alternate_picture_n
    override val pictureo: Int = R.drawable.alternate_picture_o
    override val picturep: Int = R.drawable.alternate_picture_p
    override val pictureq: Int = R.drawable.alternate_picture_q
    override val picturer: Int = R.drawable.alternate_picture_r
    /**
     * This pictures is the lowercase s slot, an Int. It is not AppTheme.pictures, which returns a
     * whole PictureResources object.
     */
    override val pictures: Int = R.drawable.alternate_picture_s
    override val picturet: Int = R.drawable.alternate_picture_t
    override val pictureu: Int = R.drawable.alternate_picture_u
    override val picturev: Int = R.drawable.alternate_picture_v
    override val picturew: Int = R.drawable.alternate_picture_w
    override val picturex: Int = R.drawable.alternate_picture_x
    override val picturey: Int = R.drawable.alternate_picture_y
    override val picturez: Int = R.drawable.alternate_picture_z
}
