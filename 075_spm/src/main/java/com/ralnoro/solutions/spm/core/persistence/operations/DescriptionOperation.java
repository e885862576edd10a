package com.ralnoro.solutions.spm.core.persistence.operations;

import com.ralnoro.solutions.spm.core.persistence.PersistentObject;
import com.ralnoro.solutions.spm.core.persistence.domain.Description;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Persistence operation for Descriptions.
 *
 */
public class DescriptionOperation extends CompoundKeyedOperations {
    /*
     * ----------------------------------------------------------------------------
     * constructors
     * ----------------------------------------------------------------------------
     */

    /**
     * Constructs a new instance with the given name.
     *
     * @param name
     */
    public DescriptionOperation(final String name) {
        super(name, "Description");
    }

    /**
     * No column is read, so every row decodes to an empty Description.
     */
    protected PersistentObject decode(final ResultSet resultSet) throws Exception {
        return new Description();
    }

    /**
     * Only a cast; a non-Description object throws ClassCastException.
     */
    protected PersistentObject decode(final PersistentObject po) throws Exception {
        return (Description) po;
    }

    /**
     * Returns a <code>List</code> of the names of properties used to record
     * key fields. The <code>List</code> is empty, as Description has no unique key.
     *
     * @return
     */
    protected List getKeyFields() {
        // No key fields, so the keyed base operation has nothing to match a Description on.
        return new ArrayList();
    }

    /**
     * Returns a <code>Map</code> whose keys are property names used to record key
     * fields, and whose values are the values of these fields. The <code>Map</code> is
     * empty, as Description has no unique key.
     *
     * @param po
     * @return
     */
    protected Map getKeyValues(final PersistentObject po) {
        return new HashMap();
    }

    /**
     * Returns a <code>Map</code> whose keys are the names of all properties of a
     * persistent object, and whose values are the current values of the properties.
     * The <code>Map</code> is empty.
     *
     * @param po
     * @return
     */
    protected Map getProperties(final PersistentObject po) {
        // With no properties written, a store call passes an empty map for a Description.
        final Map map = new HashMap();

        return map;
    }
}
