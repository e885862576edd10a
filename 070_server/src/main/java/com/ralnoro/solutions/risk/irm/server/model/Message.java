package com.ralnoro.solutions.risk.irm.server.model;

import com.ralnoro.solutions.risk.irm.mid.api.core.NamedEntity;

public class Message extends NamedEntity {

    private String _value;

    /**
     * Default Constructor.
     */
    public Message() {
    }

    /**
     * Create a new message with the given name and value.
     *
     * @param name  Name of the new message.
     * @param value Value to put in the new message.
     */
    public Message(String name, String value) {
        // Each message made this way gets a freshly generated unique key instead of one supplied
        // by the caller.
        this._name = name;
        this._value = value;
        this.setKey(this.createUniqueKey());
    }

    /**
     * Copy content from the given rhs instance.
     *
     * @param rhs instance from which to copy content.
     */
    public void copyFrom(Message rhs) {
        // The key copied here comes only from super.copyFrom, so whether it matches rhs depends on
        // NamedEntity.
        super.copyFrom(rhs);
        this._value = rhs._value;
    }

    /**
     * Get basic readable string representation.
     */
    public String toString() {
        return "Message [" + this.getKey() + ":" + this.getName() + "] - " + getValue();
    }

    /**
     * @return the value of this message.
     */
    public String getValue() {
        return _value;
    }

    /**
     * Set the message.
     *
     * @param value
     */
    public void setValue(String value) {
        _value = value;
    }
}
