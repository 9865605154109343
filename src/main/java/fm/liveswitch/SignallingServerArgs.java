/*
 * Abstract base that adds nothing to SignallingOutputArgs beyond a no-argument constructor.
 */
package fm.liveswitch;

abstract class SignallingServerArgs extends SignallingOutputArgs {
	public SignallingServerArgs() {
	}
}
