// Stand-in for the ConstraintLayout solver's Dependency: told when a node it depends on is resolved.
package unnamed;

public interface DependencyListener {
    void update(DependencyListener node);
}
