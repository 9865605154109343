/*
 * Lists the three PIN screen modes, with no attached data.
 */
package mpj.model;

public enum PinScreenType {
    CREATE,
    EDIT,
    RESET;
}
