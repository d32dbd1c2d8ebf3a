// Stand-in for Play services' BaseImplementation.ApiMethodImpl: a pending result of one API call; a(result) receives
// the service's answer, f(result) sets it.
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.api.Status;

import unnamed.StatusProvider;

public abstract class a extends BasePendingResult<StatusProvider> {
    public final Object api, client;

    public a(Object api, Object client) {
        this.api = api;
        this.client = client;
    }

    public void a(Object result) {}

    public final void f(StatusProvider result) { setResult(result); }

    public StatusProvider createFailedResult(Status status) { return asResult(status); }

    /** The result a failed call ends with (createFailedResult's other name). */
    public StatusProvider asResult(Status status) { return status; }

    /** Sends the call to the connected client's service (none is connected on this machine). */
    public void invokeService(unnamed.ServiceApi.Client client) throws android.os.RemoteException {}
}
