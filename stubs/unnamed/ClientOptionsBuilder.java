// Another name of the Play services sign-in client builder (SignInClientBuilder), as the auth API keeps it.
package unnamed;

public class ClientOptionsBuilder extends SignInClientBuilder {}
