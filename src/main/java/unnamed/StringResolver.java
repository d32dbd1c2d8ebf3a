/*
 * Maps an input string to a ResolvedEntry through its single resolve method.
 */
package unnamed;

public interface StringResolver
{
    ResolvedEntry resolve(final String input);
}
