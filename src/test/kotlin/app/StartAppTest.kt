/*
 * Inherits every StartApp test unchanged, so they also run as StartAppTest.
 */
package app

class StartAppTest : StartApp()
