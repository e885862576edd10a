package com.ralnoro.solutions.odcs.client.model;

/**
 * The <code>PropertyID</code> is the natural key for a Property.
 *
  */
public final class PropertyID extends BaseEntityID {
    /**
     * An immutable key type, so factories and maps can share instances of it.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Constructs a <code>PropertyID</code>, given no arguments.
     */
    public PropertyID() {
    }
    
    /**
     * Constructs a <code>PropertyID</code>, given an integer.
     * @param id the unique integer ID for this property
     */
    public PropertyID(int id) {
        super(id);
    }
}
