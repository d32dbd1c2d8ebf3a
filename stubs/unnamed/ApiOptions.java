// Stand-in for Play services' Api.ApiOptions under its other name.
package unnamed;

public interface ApiOptions extends Api.ApiOptions {}
