// Stands in for Guava's Splitter.Strategy made for one separator.
package unnamed;

public class SeparatorStrategy implements Splitter.Strategy {
}
