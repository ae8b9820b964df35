/*
 * Holds a snapshot of one delivered message: timestamp, message and sender IDs, its
 * FcmMessageType, topic, package name, TTL, priority, app version, token and sender address, plus
 * the OS and event values. Every field is public and final, so none can be reassigned after
 * construction. The constructor takes no os or event argument; both come from local constants, not
 * from the caller.
 */
package com.galvimex.textmessages;

public final class MessageRecord {
    public final long timestamp;
    public final String messageId;
    public final String senderId;
    public final FcmMessageType type;
    public final ClientOs os;
    public final String topic;
    public final String packageName;
    public final int ttl;
    public final int priority;
    public final String appVersion;
    public final MessageEventType event;
    public final String token;
    public final String fromAddress;

    // The client OS is always ANDROID and the event always MESSAGE_DELIVERED.
    public MessageRecord(long timestamp, String messageId, String senderId, FcmMessageType type, String topic, String packageName, int ttl, int priority, String appVersion, String token, String fromAddress) {
        ClientOs os = ClientOs.ANDROID;
        MessageEventType event = MessageEventType.MESSAGE_DELIVERED;
        this.timestamp = timestamp;
        this.messageId = messageId;
        this.senderId = senderId;
        this.type = type;
        this.os = os;
        this.topic = topic;
        this.packageName = packageName;
        this.ttl = ttl;
        this.priority = priority;
        this.appVersion = appVersion;
        this.event = event;
        this.token = token;
        this.fromAddress = fromAddress;
    }
}
