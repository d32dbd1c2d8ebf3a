package unnamed;

import java.util.ArrayList;

/**
 * Преобразует полученный ответ в результат и передаёт его колбэку.
 */
public final class RouteListRequest extends OnceCallback<RouteListResult> {

    /**
     * Конструктор с колбэком.
     *
     * @param callback колбэк, который получит объект результата
     */
    public RouteListRequest(Callback<RouteListResult> callback) {
        super(callback);
    }

    /** @param data ответ со статусом и списком узлов */
    @SuppressWarnings("UnnecessaryLocalVariable")
    @Override
    public final void onResponse(RouteListResponse data) {
        // A missing node list becomes an empty list, and a present one is copied, so the result
        // never shares the response's list.
        RouteListResult result = new NodeListResult(TrekSystemPrivateApi.convertStatus(data.status), data.nodes != null ? new ArrayList<>(data.nodes) : new ArrayList<NodeInfo>());
        deliver(result);
    }
}
