/*
 * Single-method contract: check() reports whether some condition currently holds.
 */
package unnamed;

public interface BooleanCondition {
    boolean check();
}
