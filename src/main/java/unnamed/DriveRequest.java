/*
 * An abstract base for requests sent through a DriveService client. The standard query options are
 * private fields marked with ParamKey, one of them mapped to the key oauth_token. Both put and set
 * go through setParameter, which stores the value via the superclass set and returns this request
 * so calls can be chained. Both client getters cast the inherited client to DriveService.
 */
package unnamed;

public abstract class DriveRequest<T> extends JsonClientRequest<T> {

    @ParamKey
    private Boolean prettyPrint;

    @Override
    public final JsonApiClient getClient() {
        return (DriveService) client;
    }

    @ParamKey
    private String fields;

    @ParamKey
    private String quotaUser;

    @ParamKey
    private String alt;

    @ParamKey("oauth_token")
    private String oauthToken;

    @ParamKey
    private String userIp;

    @ParamKey
    private String key;

    public DriveRequest(DriveService client, String method, String uriTemplate, Object content, Class<T> responseClass) {
        super(client, method, uriTemplate, content, responseClass);
    }

    @Override
    public final JsonApiClient getJsonClient() {
        return (DriveService) client;
    }

    @Override
    public void put(Object value, String name) {
        this.setParameter(value, name);
    }

    @Override
    public JsonClientRequest set(Object value, String name) {
        return this.setParameter(value, name);
    }

    /**
     * The route that put and set both take, so subclasses can chain parameter calls and keep the
     * DriveRequest type.
     */
    public DriveRequest setParameter(Object value, String name) {
        super.set(value, name);
        return (DriveRequest) this;
    }

}
