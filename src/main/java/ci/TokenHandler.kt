package ci

/**
 * Takes care of the phone's push token, which the remote support backend needs to announce calls.
 */
interface TokenHandler
