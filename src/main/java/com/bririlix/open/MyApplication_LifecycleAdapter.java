package com.bririlix.open;

import b.l.d;
import b.l.e;
import b.l.i;
import b.l.n;

/**
 * Routes lifecycle events to MyApplication.onMoveToForeground. Only ON_START is handled.
 */
public class MyApplication_LifecycleAdapter implements d {
    public final MyApplication mReceiver;

    public MyApplication_LifecycleAdapter(MyApplication receiver) {
        this.mReceiver = receiver;
    }

    @Override
    public void a(i owner, e.a_2 event, boolean onAny, n logger) {
        // Without a logger nothing is recorded, so every ON_START reaches onMoveToForeground.
        boolean hasLogger = logger != null;
        // Calls flagged onAny are ignored because no handler here listens to every event.
        if (onAny) {
            return;
        }
        if (event == e.a_2.ON_START) {
            if (hasLogger) {
                // Record the call and skip it if it was already made for this event
                Integer calledMask = logger.a.get("onMoveToForeground");
                int mask = calledMask != null ? calledMask : 0;
                boolean wasCalled = (mask & 1) != 0;
                logger.a.put("onMoveToForeground", mask | 1);
                if (wasCalled) {
                    return;
                }
            }
            mReceiver.onMoveToForeground();
        }
    }
}
