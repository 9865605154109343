/*
 * Two dialog kinds, INFO and ALERT, carrying no further data.
 */
package mpj.model;

public enum DialogType {
    INFO,
    ALERT
}
