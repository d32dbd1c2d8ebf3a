// Stand-in for the measurement SDK's identifier: a UUID-form id.
package unnamed;

import java.util.UUID;


public final class Identifier {
    public final UUID id;

    private Identifier(UUID id) {
        this.id = id;
    }

    /** Parses the id; IllegalArgumentException when it is not in UUID form. */
    public static Identifier parse(String text) {
        return new Identifier(UUID.fromString(text));
    }

    @Override
    public String toString() {
        return id.toString();
    }
}
