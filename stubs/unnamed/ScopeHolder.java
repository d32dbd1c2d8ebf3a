// Stand-in for a flag-scope marker of the bundled libraries; holds nothing here.
package unnamed;

public class ScopeHolder {
}
