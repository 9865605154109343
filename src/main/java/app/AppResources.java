/*
 * Holds int resource identifiers grouped into nested classes by kind (attributes, arrays, views,
 * layouts, menus, drawables, themes, strings, dimensions), so other code can name a resource by
 * field instead of by raw number. There are no methods and no mutable state, and every field is a
 * public static final int. Most fields hold literal numbers. The named navigation ids and the
 * single named string take their values from the mpj.ui R classes. Java copies literal-valued
 * static final fields into the code that reads them, so changing one means recompiling every
 * caller.
 */
package app;

public final class AppResources {
  /**
   * Attribute ids with consecutive literal values; nothing here links a letter suffix to a
   * particular attribute beyond these numbers.
   */
  public static final class AttrIds {
    public static final int attrA = 2130772016;

    public static final int attrB = 2130772017;

    public static final int attrC = 2130772018;

    public static final int attrD = 2130772019;
  }

  /**
   * Array resource ids. As in the other groups the values are literals, so a change in the
   * resource table is not reflected here unless these numbers are edited by hand.
   */
  public static final class ArrayIds {
    public static final int arrayA = 2130903040;

    public static final int arrayB = 2130903041;

    public static final int arrayC = 2130903042;
  }

  /**
   * View and navigation ids. The fields before the literal block alias mpj.ui.R.id entries, so
   * their values follow that class; from viewA onward the fields hold fixed numbers.
   */
  public static final class ViewIds {
    // Named navigation ids (res/values/ui_ids.xml).
    public static final int ONBOARDING_START = mpj.ui.R.id.ONBOARDING_START;

    public static final int ONBOARDING_TO_HOME = mpj.ui.R.id.ONBOARDING_TO_HOME;

    public static final int actionProgramsListToProgramDetails = mpj.ui.R.id.actionProgramsListToProgramDetails;

    public static final int actionToPinBackupQuestion = mpj.ui.R.id.actionToPinBackupQuestion;

    public static final int actionZaltaRoCallEnded = mpj.ui.R.id.actionZaltaRoCallEnded;

    public static final int actionZaltaRoStarted = mpj.ui.R.id.actionZaltaRoStarted;

    public static final int alertDialog = mpj.ui.R.id.alertDialog;

    /**
     * The field name differs from the id it aliases (incompatible_firmware), so search for the R
     * name when tracing where this view is declared.
     */
    public static final int incompatibleFirmwareDialog = mpj.ui.R.id.incompatible_firmware;

    public static final int lanreMexToDetails = mpj.ui.R.id.lanreMexToDetails;

    public static final int lanreMexToHealth = mpj.ui.R.id.lanreMexToHealth;

    public static final int lanreMexToHelp = mpj.ui.R.id.lanreMexToHelp;

    public static final int lanreMexToHome = mpj.ui.R.id.lanreMexToHome;

    public static final int lanreMexToPairing = mpj.ui.R.id.lanreMexToPairing;

    public static final int lanreMexToSettings = mpj.ui.R.id.lanreMexToSettings;

    public static final int navLanreMexToPairing = mpj.ui.R.id.navLanreMexToPairing;

    public static final int navToCreatePin = mpj.ui.R.id.navToCreatePin;

    public static final int navToResetPin = mpj.ui.R.id.navToResetPin;

    /**
     * Aliases parentalControlDestination rather than an id with a matching name, so searching for
     * the field name alone will not find the destination's declaration.
     */
    public static final int pinBackupPopUpDestination = mpj.ui.R.id.parentalControlDestination;

    public static final int zaltaRoPopUpTarget = mpj.ui.R.id.zaltaRoPopUpTarget;

    /**
     * The literal view ids do not follow the letter order of the names and have gaps; viewI to
     * viewJ skips one value. Never compute one id from another or from a name.
     */
    public static final int viewA = 2131296610;

    public static final int viewA0 = 2131296736;

    public static final int viewB = 2131296611;

    public static final int viewB0 = 2131296783;

    public static final int viewC = 2131296612;

    public static final int viewC0 = 2131296880;

    public static final int viewD = 2131296613;

    public static final int viewE = 2131296614;

    public static final int viewF = 2131296615;

    public static final int viewG = 2131296616;

    public static final int viewH = 2131296617;

    public static final int viewI = 2131296618;

    public static final int viewJ = 2131296620;

    public static final int viewK = 2131296621;

    public static final int viewL = 2131296622;

    public static final int viewM = 2131296623;

    public static final int viewN = 2131296624;

    public static final int viewO = 2131296625;

    public static final int viewP = 2131296626;

    public static final int viewQ = 2131296627;

    public static final int viewR = 2131296628;

    public static final int viewS = 2131296629;

    public static final int viewT = 2131296630;

    public static final int viewU = 2131296631;

    public static final int viewV = 2131296632;

    public static final int viewW = 2131296633;

    public static final int viewX = 2131296634;

    public static final int viewY = 2131296635;

    public static final int viewZ = 2131296636;

    /**
     * The lowercase series starts below the uppercase one and its steps are uneven; viewa to viewb
     * differs by five, viewb to viewc by one.
     */
    public static final int viewa = 2131296323;

    public static final int viewa0 = 2131296637;

    public static final int viewb = 2131296328;

    public static final int viewb0 = 2131296638;

    public static final int viewc = 2131296329;

    public static final int viewc0 = 2131296639;

    public static final int viewd = 2131296330;

    public static final int viewd0 = 2131296640;

    public static final int viewe = 2131296331;

    public static final int viewe0 = 2131296641;

    public static final int viewf = 2131296350;

    public static final int viewf0 = 2131296642;

    public static final int viewg = 2131296362;

    public static final int viewg0 = 2131296643;

    public static final int viewh = 2131296403;

    public static final int viewh0 = 2131296644;

    public static final int viewi = 2131296407;

    public static final int viewi0 = 2131296645;

    public static final int viewj = 2131296468;

    public static final int viewj0 = 2131296667;

    public static final int viewk = 2131296481;

    public static final int viewk0 = 2131296668;

    public static final int viewl = 2131296486;

    public static final int viewl0 = 2131296687;

    public static final int viewm = 2131296492;

    public static final int viewm0 = 2131296688;

    public static final int viewn = 2131296527;

    public static final int viewn0 = 2131296689;

    public static final int viewo = 2131296597;

    public static final int viewo0 = 2131296690;

    public static final int viewp = 2131296598;

    public static final int viewp0 = 2131296691;

    public static final int viewq = 2131296599;

    public static final int viewq0 = 2131296697;

    public static final int viewr = 2131296600;

    public static final int viewr0 = 2131296704;

    public static final int views = 2131296601;

    public static final int views0 = 2131296712;

    public static final int viewt = 2131296603;

    public static final int viewt0 = 2131296713;

    public static final int viewu = 2131296604;

    public static final int viewu0 = 2131296714;

    public static final int viewv = 2131296605;

    public static final int viewv0 = 2131296715;

    public static final int vieww = 2131296606;

    public static final int vieww0 = 2131296716;

    public static final int viewx = 2131296607;

    public static final int viewx0 = 2131296723;

    public static final int viewy = 2131296608;

    public static final int viewy0 = 2131296724;

    public static final int viewz = 2131296609;

    public static final int viewz0 = 2131296725;
  }

  public static final class LayoutIds {
    public static final int layoutA = 2131492892;
  }

  /**
   * Two menu ids with adjacent values; nothing in this class checks at runtime that they exist in
   * the resource table.
   */
  public static final class MenuIds {
    public static final int menuA = 2131689472;

    public static final int menuB = 2131689473;
  }

  /**
   * Nine consecutive drawable literals, drawableA through drawableI.
   */
  public static final class DrawableIds {
    public static final int drawableA = 2131755008;

    public static final int drawableB = 2131755009;

    public static final int drawableC = 2131755010;

    public static final int drawableD = 2131755011;

    public static final int drawableE = 2131755012;

    public static final int drawableF = 2131755013;

    public static final int drawableG = 2131755014;

    public static final int drawableH = 2131755015;

    public static final int drawableI = 2131755016;
  }

  public static final class ThemeIds {
    public static final int themeA = 2131886080;
  }

  /**
   * String ids with gaps between values, for example between stringD and stringE and between
   * stringH and stringI, so they do not form a contiguous range.
   */
  public static final class StringIds {
    public static final int stringA = 2131951748;

    public static final int stringB = 2131951776;

    public static final int stringC = 2131951855;

    public static final int stringD = 2131951858;

    public static final int stringE = 2131951868;

    public static final int stringF = 2131951869;

    public static final int stringG = 2131951870;

    public static final int stringH = 2131951871;

    public static final int stringI = 2131952187;
  }

  /**
   * Two dimension ids with adjacent values.
   */
  public static final class DimenIds {
    public static final int dimenA = 2132148224;

    public static final int dimenB = 2132148225;
  }

  /**
   * Named strings (res/values/ui.xml).
   */
  public static final class Strings {
    /**
     * Aliases pin_backup_activated_message from mpj.ui, so the value is whatever that class
     * defines, not a literal like the StringIds fields.
     */
    public static final int pinBackupActivatedMessage = mpj.ui.R.string.pin_backup_activated_message;
  }
}
