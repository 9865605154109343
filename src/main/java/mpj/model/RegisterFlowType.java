/*
 * Two-value tag carrying no data beyond the constant itself.
 */
package mpj.model;

public enum RegisterFlowType {
    USUAL,
    REMOTE_SUPPORT
}
