/*
 * Names the deep-link targets handled, with NO_DEEP_LINK meaning none.
 */
package mpj.model;

public enum DeepLink {
    REMOTE_SUPPORT_INVITE,
    INCOMING_CALL,
    NO_DEEP_LINK
}
