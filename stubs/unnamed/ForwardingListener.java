// Another name of the Play services task completion listener (TaskListener).
package unnamed;

public interface ForwardingListener extends TaskListener {}
