package com.ralnoro.solutions.odcs.client.model;

/**
 * The <code>SourceSystemID</code> is the unique ID for a source system.
 *
  */
public final class SourceSystemID extends BaseEntityID {
    private static final long serialVersionUID = 1L;

	/**
     * Constructs a <code>SourceSystemID</code>, given no arguments.
     */
    public SourceSystemID() {
    }

    /**
     * Constructs a <code>SourceSystemID</code>, given an integer.
     * @param id the unique integer ID for this source system
     */
    public SourceSystemID(int id) {
        // An immutable key type with no fields of its own.
        super(id);
    }
}
