/*
 * Field annotation kept at runtime that carries an array of entries, each nested TypeDefinition
 * pairing a string key with a referenced class.
 */
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.FIELD})
@Retention(RetentionPolicy.RUNTIME)
public @interface TypeDefinitions {
    TypeDefinition[] typeDefinitions();

    @Target({ElementType.FIELD})
    @Retention(RetentionPolicy.RUNTIME)
    public @interface TypeDefinition {
        String key();

        Class<?> ref();
    }
}
