package com.selnolia.models;

/**
 * One chat message: its text, its sender ("You" or "ChatBot") and when it was sent, in milliseconds.
 * ChatBotActivity fills it with setValue/setLabel/setExpiryTime, ChatAdapter reads it back.
 */
public class TokenHolder {

    /**
     * message and sender stay null until their setters are called.
     */
    private String message;
    private String sender;
    /**
     * Zero until setExpiryTime is called. ChatAdapter reads it as the send time.
     */
    private long timestamp;

    public String getMessage() {
        return message;
    }

    public void setValue(String message) {
        this.message = message;
    }

    public String getSender() {
        return sender;
    }

    public void setLabel(String sender) {
        this.sender = sender;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setExpiryTime(long timestamp) {
        this.timestamp = timestamp;
    }
}
