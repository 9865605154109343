/*
 * Holds a copy of a map whose keys are already lowercase and answers lookups by lowercasing the
 * requested ID. This makes queries that differ only in case match.
 */
package app.lookup;

import annotations.ConcurrentAccess;

import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

@ConcurrentAccess
public final class CaseInsensitiveLookup<I> implements ItemLookup<I> {

    public final Map<String, I> items;

    public CaseInsensitiveLookup(final Map<String, I> items) {
        this.items = new ConcurrentHashMap<>(items);
    }

    @Override
    public I find(final String itemId) {
        if (itemId == null) {
            // Because ConcurrentHashMap doesn't allow null keys.
            return null;
        }
        // Keys in the source map that contain uppercase letters can never be found, because the
        // lookup key is lowercased first.
        return items.get(itemId.toLowerCase(Locale.ROOT));
    }

    @Override
    public String toString() {
        return items.toString();
    }
}
