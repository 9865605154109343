/*
 * Declares an empty final class with no fields or methods.
 */
package mpj.interactors;

public final class Interactors {

}
