/*
 * Produces a space-separated tag string from a fixed set fixed at construction plus whatever the
 * registry holds when getName is called.
 */
package unnamed;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

public final class TagSetDescriptor implements TagDescriptor {
    public final String tagsString;
    public final ProviderRegistry registry;

    public TagSetDescriptor(final Set<NamedVersion> tags, final ProviderRegistry registry) {
        // The constructor's set is formatted once; later changes to that set are not reflected.
        tagsString = formatEntries(tags);
        this.registry = registry;
    }

    /**
     * Each entry is written as its a() and b() values joined by "/", with one space between
     * entries; an empty set gives "".
     */
    public static String formatEntries(final Set<NamedVersion> set) {
        final StringBuilder builder = new StringBuilder();
        final Iterator<NamedVersion> iterator = set.iterator();
        while (iterator.hasNext()) {
            final NamedVersion v = iterator.next();
            builder.append(v.a());
            builder.append('/');
            builder.append(v.b());
            if (iterator.hasNext()) {
                builder.append(' ');
            }
        }
        return builder.toString();
    }

    @Override
    public final String getName() {
        // The snapshot is taken on every call, so registry changes appear in the next name.
        final Set<NamedVersion> entries = unmodifiableBySource(registry);
        if (entries.isEmpty()) {
            return tagsString;
        }
        // A fixed part "x/1" and a registry entry "y/2" give "x/1 y/2"; an empty fixed part leaves
        // a leading space.
        return tagsString + ' ' + formatEntries(entries);
    }

    // Unmodifiable copy of the registry's entries, taken while holding their lock.
    private static Set<NamedVersion> unmodifiableBySource(final ProviderRegistry registry) {
        synchronized (registry.entries) {
            return Collections.unmodifiableSet(new LinkedHashSet<NamedVersion>(registry.entries));
        }
    }
}
