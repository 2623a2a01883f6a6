package com.zenmeria.healthdoc.event.sign;

/**
 * Posted on the app's event bus after a sign-up order has been agreed or rejected; id is the
 * order's id.
 */
public class SignAuditEvent {
    /**
     * Carries only the id; whether the order was agreed or rejected is not included.
     */
    public String id;

    public SignAuditEvent(String id) {
        this.id = id;
    }
}
