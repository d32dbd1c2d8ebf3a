/*
 * Annotation type declaring the SignType enum with DEFAULT, SIGNED and FIXED.
 */
package unnamed;

public @interface Signing {

    enum SignType {
        DEFAULT,
        SIGNED,
        FIXED
    }
}
