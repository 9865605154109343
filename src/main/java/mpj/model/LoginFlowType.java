/*
 * Three login flow variants, as plain constants without attached data.
 */
package mpj.model;

public enum LoginFlowType {
    MY_PHONAK_PROFILE,
    REMOTE_SUPPORT,
    REMOTE_SUPPORT_REGISTER
}
