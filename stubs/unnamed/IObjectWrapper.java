// Stand-in for Play services' IObjectWrapper: what a camera update or an icon carries.
package unnamed;

public interface IObjectWrapper {}
