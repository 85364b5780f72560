/*
 * Immutable chat event for EventBus: Builder collects the type and the conversation, and build
 * copies them into a new Event whose fields are final.
 */
package com.renmeza.youdu.commom;

import cn.jpush.im.android.api.model.Conversation;

/**
 * A chat event posted on EventBus: its type and the conversation it is about.
 */
public class Event {
    private final EventType type;
    private final Conversation conversation;

    private Event(Builder builder) {
        this.type = builder.type;
        this.conversation = builder.conversation;
    }

    public EventType getType() {
        return type;
    }

    public Conversation getConversation() {
        return conversation;
    }

    /**
     * Each setter returns the builder for chaining, and any value left unset is null in the built
     * Event.
     */
    public static class Builder {
        private EventType type;
        private Conversation conversation;

        public Builder setType(EventType type) {
            this.type = type;
            return this;
        }

        public Builder setConversation(Conversation conversation) {
            this.conversation = conversation;
            return this;
        }

        public Event build() {
            return new Event(this);
        }
    }
}
