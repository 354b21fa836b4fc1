/*
 * Delivers process lifecycle events to MyApplication. Only ON_START is acted on, by calling
 * onMoveToForeground, and the any-event pass returns without calling anything. When a
 * MethodCallsLogger is supplied, it stops the same method from being called twice for one event.
 */
package com.bririlix.open;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class MyApplication_LifecycleAdapter implements GeneratedAdapter {
    public final MyApplication mReceiver;

    public MyApplication_LifecycleAdapter(MyApplication receiver) {
        this.mReceiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            if (hasLogger) {
                // Record the call and skip it if it was already made for this event
                if (!logger.approveCall("onMoveToForeground", 1)) {
                    return;
                }
            }
            mReceiver.onMoveToForeground();
        }
    }
}
