/*
 * Holds a label and a ValueProvider2 payload, both fixed at construction, plus a callback field
 * assigned later. The class also keeps a shared ConfigFactory instance.
 */
package com.galvimex.textmessages;

public final class PendingRequest {
    public static final ConfigFactory defaultInstance = ConfigFactory.getInstance();
    public final String label;
    public final ValueProvider2 payload;
    public RequestCallback callback;

    public PendingRequest(ValueProvider2 provider, String label) {
        this.label = label;
        this.payload = provider;
    }
}
