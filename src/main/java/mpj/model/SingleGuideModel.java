/*
 * Enum of one-page guides, each built once with a title string resource, a single GuidePageModel
 * page and a button label resource. The page holds a drawable, a title and a description resource.
 * All three values are public final fields, and the enum has no methods. Related constants share a
 * title, drawable or button and differ in the rest of the page.
 */
package mpj.model;

import com.galvemex.phonak.junior.R;

public enum SingleGuideModel {
    /**
     * Shares its title, drawable and page title with PAIRING_NON_RECHARGEABLE. The only difference
     * is the description: help_nonrechargeable_description here,
     * pairing_nonrechargeable_description there.
     */
    HELP_NON_RECHARGEABLE(
            R.string.pairing_help,
            new GuidePageModel(
                    R.drawable.ic_illustration_ftu_hipairing_nonrecharge,
                    R.string.pairing_help_nonrechargeable_title,
                    R.string.help_nonrechargeable_description
            ),
            R.string.got_it
    ),
    HELP_RECHARGEABLE(
            R.string.pairing_help,
            new GuidePageModel(
                    R.drawable.ic_illustration_ftu_hipairing_recharge,
                    R.string.pairing_help_rechargeable_title,
                    R.string.help_rechargeable_description
            ),
            R.string.got_it
    ),
    /**
     * Has no PAIRING_ counterpart. It reuses the hipairing_missing drawable that MultiGuideModel
     * uses as the last page of three guides.
     */
    HELP_MISSING(
            R.string.pairing_help,
            new GuidePageModel(
                    R.drawable.ic_illustration_ftu_hipairing_missing,
                    R.string.pairing_help_missing_title,
                    R.string.pairing_help_missing_description
            ),
            R.string.got_it
    ),
    /**
     * The three INCOMPATIBILITY_ constants share title, the cantconnect drawable and the
     * R.string.close button. The help and pairing constants use got_it instead.
     */
    INCOMPATIBILITY_HD(
            R.string.incompatibility, new GuidePageModel(
            R.drawable.ic_illustration_ftu_hipairing_cantconnect,
            R.string.incompatibility_hd_title,
            R.string.incompatibility_hd_description
    ), R.string.close
    ),
    INCOMPATIBILITY_BIMODAL(
            R.string.incompatibility, new GuidePageModel(
            R.drawable.ic_illustration_ftu_hipairing_cantconnect,
            R.string.incompatibility_bimodal_title,
            R.string.incompatibility_bimodal_description
    ), R.string.close
    ),
    INCOMPATIBILITY_FITTING(
            R.string.incompatibility, new GuidePageModel(
            R.drawable.ic_illustration_ftu_hipairing_cantconnect,
            R.string.incompatibility_fitting_title,
            R.string.incompatibility_fitting_description
    ), R.string.close
    ),
    PAIRING_NON_RECHARGEABLE(
            R.string.pairing_help,
            new GuidePageModel(
                    R.drawable.ic_illustration_ftu_hipairing_nonrecharge,
                    R.string.pairing_help_nonrechargeable_title,
                    R.string.pairing_nonrechargeable_description
            ),
            R.string.got_it
    ),
    PAIRING_RECHARGEABLE(
            R.string.pairing_help,
            new GuidePageModel(
                    R.drawable.ic_illustration_ftu_hipairing_recharge,
                    R.string.pairing_help_rechargeable_title,
                    R.string.pairing_rechargeable_description
            ),
            R.string.got_it
    );

    public final int titleRes;
    /**
     * A single page rather than a list, so code written against MultiGuideModel.pages does not
     * apply directly.
     */
    public final GuidePageModel page;
    public final int buttonTextRes;

    SingleGuideModel(int titleRes, GuidePageModel page, int buttonTextRes) {
        this.titleRes = titleRes;
        this.page = page;
        this.buttonTextRes = buttonTextRes;
    }
}
