/*
 * Binder interface with three calls, each passing a wrapped object plus an event, request and
 * response strings, or an ad request config.
 */
package app.ads.aidl;

import adrequest.AdRequestParcel;

import android.os.IInterface;

import dynamic.WrappedObject;

public interface AdCallbackService extends IInterface {

    void sendEvent(WrappedObject wrapper);

    boolean sendRequest(WrappedObject wrapper, String request, String response);

    boolean sendConfig(WrappedObject wrapper, AdRequestParcel config);

}
