/*
 * Base for tagged diagnostic timers whose stopwatch starts as soon as the timer is built.
 * Subclasses report stats and say whether they have data, and destroy stops the watch and removes
 * the timer from Timers.
 */
package fm.icelink.diagnostics;

import fm.icelink.ManagedStopwatch;

public abstract class Timer {

	public Timer(String tag) {
		this.setTag(tag);
		this.setWatch(new ManagedStopwatch());
		this.getWatch().start();
	}

	private String _tag;
	public String getTag() {
		return _tag;
	}
	private void setTag(String value) {
		_tag = value;
	}

	private ManagedStopwatch _watch;
	public ManagedStopwatch getWatch() {
		return _watch;
	}
	private void setWatch(ManagedStopwatch value) {
		_watch = value;
	}

	public abstract String getStats();

	public abstract boolean getHasData();

	public void destroy() {
		this.getWatch().stop();
		Timers.removeTimer(this);
	}
}
