/*
 * Declares a singleton object with no members.
 */
package app.counter

object CounterCompanion
