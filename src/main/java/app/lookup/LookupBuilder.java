/*
 * Collects items under lowercased IDs in a plain map meant for one thread, then copies them into a
 * concurrent case-insensitive lookup. Puts made after build do not reach lookups already built.
 */
package app.lookup;

import annotations.SingleThreaded;
import checks.Checks;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

@SingleThreaded
public final class LookupBuilder<I> {

    public final Map<String, I> items;

    public LookupBuilder() {
        this.items = new HashMap<>();
    }

    public static <I> LookupBuilder<I> create() {
        return new LookupBuilder<>();
    }

    public CaseInsensitiveLookup<I> build() {
        return new CaseInsensitiveLookup<>(items);
    }

    public LookupBuilder<I> put(final String id, final I item) {
        Checks.requireText(id, "ID");
        Checks.requireValue(item, "Item");

        // Lowercasing with the root locale matches how find lowercases, so IDs differing only in
        // case share one key and the later put replaces the earlier item.
        items.put(id.toLowerCase(Locale.ROOT), item);
        return this;
    }

    @Override
    public String toString() {
        return items.toString();
    }
}
