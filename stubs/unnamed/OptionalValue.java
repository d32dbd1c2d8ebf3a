// Stand-in for Guava's Optional under the name the Phenotype pieces use.
package unnamed;

public abstract class OptionalValue<T> extends MaybeValue<T> {
}
