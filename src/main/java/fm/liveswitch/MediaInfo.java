/*
 * Overrides both property hooks of Info only to forward each call unchanged to the base
 * implementation.
 */
package fm.liveswitch;

import java.util.HashMap;

public abstract class MediaInfo extends Info {
	@Override
	public void deserializeProperties(String name, String value) {
		super.deserializeProperties(name, value);
	}

	@Override
	public void serializeProperties(HashMap<String, String> dst) {
		super.serializeProperties(dst);
	}
}
