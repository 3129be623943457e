/*
 * Implements every IgniteServiceBase hook as a no-op. All four state queries report false, and the
 * context and service API come back null. Connect and each connection, message and credential
 * callback does nothing. Constructing one only passes the holder and the callback to the base
 * class.
 */
package app.ignite;

import android.content.ComponentName;
import android.content.Context;
import android.os.IBinder;

import app.ignitecallback.IgniteCallback;

import com.digitalturbine.ignite.cl.aidl.IIgniteServiceAPI;

public final class IgniteConnection extends IgniteServiceBase {
    /**
     * Callers that gate on any of these four checks always take the not-connected path with this
     * class.
     */
    @Override
    public final boolean isConnected() {
        return false;
    }

    @Override
    public final boolean isAuthenticated() {
        return false;
    }

    @Override
    public final boolean isBound() {
        return false;
    }

    @Override
    public final boolean isReady() {
        return false;
    }

    /**
     * Both getters return null, so a caller that dereferences the result without a check throws
     * NullPointerException.
     */
    @Override
    public final Context getContext() {
        return null;
    }

    @Override
    public final IIgniteServiceAPI getServiceApi() {
        return null;
    }

    public IgniteConnection(ContextHolder contextHolder, IgniteCallback callback) {
        super(contextHolder, callback);
    }

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {

    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {

    }

    @Override
    public final void connect() {

    }

    @Override
    public final void handleServiceConnected(ComponentName componentName, IBinder iBinder) {

    }

    @Override
    public final void onConnectionError(String message) {

    }

    @Override
    public final void onAuthenticationError(String message) {

    }

    @Override
    public final void handleMessage(String message) {

    }

    @Override
    public final void onCredentialsRequestSuccess(String first, String second) {

    }

    @Override
    public final void onCredentialsRequestFailed(String error) {

    }
}
