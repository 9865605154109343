/*
 * Counts ticks while Timers is enabled. On each stats call it turns the count since the previous
 * call into a per-second rate and keeps a running min, max and mean across calls.
 */
package fm.icelink.diagnostics;

import fm.icelink.AtomicLong;
import fm.icelink.DoubleExtensions;
import fm.icelink.MathAssistant;
import fm.icelink.StringExtensions;

public class RateTimer extends Timer {

	public RateTimer(String tag) {
		super(tag);
	}

	private AtomicLong counter = new AtomicLong();
	private long lastWatchTick = 0;
	/**
	 * -1 marks that no sample exists yet, so the first rate becomes both min and max.
	 */
	private double min = -1;
	private double max = -1;
	private double avg = 0;
	private int averageCount = 0;
	private boolean hasData;

	@Override
	public boolean getHasData() {
		return hasData;
	}

	public void addTick() {
		if (Timers.getEnabled()) {
			hasData = true;
			counter.increment();
		}
	}

	@Override
	public String getStats() {

		long elapsedMs = getWatch().getElapsedMilliseconds();
		long c = counter.getValue();
		// Subtracting the count that was read, rather than zeroing the counter, keeps any ticks
		// added after the read for the next window.
		counter.subtract(c);
		long msSinceLast = elapsedMs - lastWatchTick;
		lastWatchTick = elapsedMs;

		// For example, 50 ticks over 500 ms gives 50 / 0.5 = 100 per second.
		double rate = (double) c / (msSinceLast / 1000.0);
		min = min != -1 ? MathAssistant.min(min, rate) : rate;
		max = max != -1 ? MathAssistant.max(max, rate) : rate;
		// Running mean: with rates 10 then 20, avg goes from 0 to 0 + 10/1 = 10, then to 10 + (20
		// - 10)/2 = 15.
		avg = avg + ((rate - avg) / ++averageCount);

		return StringExtensions.format("", new Object[]{getTag(), DoubleExtensions.toString(rate), DoubleExtensions.toString(min), DoubleExtensions.toString(max), DoubleExtensions.toString(avg)});

	}
}
