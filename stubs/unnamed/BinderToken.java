// Stand-in for the Play services token of a binder (what a BinderWrapper is).
package unnamed;

public interface BinderToken {}
