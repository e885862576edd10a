package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.odcs.client.model.BaseEntityID;

/**
 * An ID that can be associated with a server-side CompressedList collection.
 */
public final class CompressedListID extends BaseEntityID {
    /**
     * Only wraps the int ID in the base entity type.
     */
    public CompressedListID(int id) {
        super(id);
    }
}
