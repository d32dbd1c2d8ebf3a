// Stand-in for Firebase's user-agent publisher.
package unnamed;

public interface TagDescriptor {
    String getName();
}
