// Stand-in for the options of a Play services service client.
package unnamed;

public class ServiceOptions implements Api.ApiOptions {}
