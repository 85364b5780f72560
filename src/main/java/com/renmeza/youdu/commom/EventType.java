package com.renmeza.youdu.commom;

/**
 * Kinds of the chat events posted on EventBus as {@link Event}.
 */
public enum EventType {
    /** A single conversation was created on opening a chat. */
    createConversation
}
