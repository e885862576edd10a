/*
 * Supplies the Variable-specific hooks for a compound-keyed persistence operation: it gives the
 * base class the entity name "Variable", and each hook returns either an empty list or map, a
 * fresh Variable, or the object it was given.
 */
package com.ralnoro.solutions.spm.core.persistence.operations;

import com.ralnoro.solutions.spm.core.persistence.PersistentObject;
import com.ralnoro.solutions.spm.core.persistence.domain.Variable;

import java.sql.ResultSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

/**
 * An operation for Variables
 * 
 */
public class VariableOperation extends CompoundKeyedOperations {

    public VariableOperation(String projectProviderKey) {
        super(projectProviderKey,
                "Variable");
    }

    /**
     * Builds a new, empty Vector on each call, so no key column names are reported.
     */
    protected List getKeyFields() {
        final List colList = new Vector();
        return colList;
    }

    protected Map getKeyValues(PersistentObject persistentObject) {
        Map returnMap = new HashMap();

        return returnMap;
    }

    protected Map getProperties(PersistentObject persistentObject) {
        Map returnMap = new HashMap();

        return returnMap;
    }

    /**
     * Reads no columns from the result set and returns a new Variable in its default state.
     */
    protected PersistentObject decode(ResultSet rs) throws Exception {
        Variable variable = new Variable();

        return variable;
    }

    /**
     * Casts and returns the same instance; a non-Variable argument throws ClassCastException.
     */
    protected PersistentObject decode(PersistentObject persistentObject) throws Exception {
        Variable variable = (Variable) persistentObject;

        return variable;
    }
}
