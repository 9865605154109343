/*
 * Declares an empty public class in the call statistics package.
 */
package fm.icelink.callstats;

public class Constant {
}
