package com.ralnoro.solutions.odcs.client.model;

/**
 * The <code>ServerID</code> is the natural key for a Server.
 *
  */
public final class ServerID extends BaseEntityID {
    private static final long serialVersionUID = 1L;

    /**
     * Constructs a <code>ServerID</code>, given no arguments.
     */
    public ServerID() {
    }
    
    /**
     * Constructs a <code>ServerID</code>, given an integer.
     * @param id the unique integer ID for this server
     */
    public ServerID(int id) {
        // An immutable key type with no fields of its own.
        super(id);
    }
}
