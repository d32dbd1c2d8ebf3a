/*
 * Subclasses BillingClientInterface without adding any members.
 */
package unnamed;

public final class FontPathHelper extends BillingClientInterface {
}
