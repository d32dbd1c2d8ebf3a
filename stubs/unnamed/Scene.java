// Stand-in for the AndroidX Scene: the scene a root shows, kept in its transition_current_scene tag.
package unnamed;

public class Scene {
}
