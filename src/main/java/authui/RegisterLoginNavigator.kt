package authui

import app.MarkerInterface

/**
 * Where the login screen goes next.
 */
interface RegisterLoginNavigator : MarkerInterface {
    /** To registration. */
    fun m2()

    /** After a remote support login: to loading the invitations. */
    fun Y1()

    /** After a profile login: to the account screen. */
    fun v()

    /** After a login started by an invitation link: to adding the invitation. */
    fun z0()

    /** The account-inactive dialog. */
    fun C()

    /** The check-your-inbox dialog, after a password reset was asked for. */
    fun K()

    /** The wrong-credentials dialog. */
    fun C0()

    /** The no-internet dialog. */
    fun i()

    /** The server-error dialog. */
    fun a()
}
