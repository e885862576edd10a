/*
 * Typed key for MetadataETLStatusDTO; the Integer constructor throws NullPointerException on null.
 */
package com.ralnoro.solutions.odcs.client.model;

public class MetadataETLStatusID extends BaseEntityID {
    public MetadataETLStatusID() {
    }

    public MetadataETLStatusID(int id) {
        super(id);
    }

    public MetadataETLStatusID(Integer id) {
        super(id.intValue());
    }
}
