/*
 * Accepts a Boolean and returns without using it.
 */
package app.counter

fun consume(b: Boolean) {}
