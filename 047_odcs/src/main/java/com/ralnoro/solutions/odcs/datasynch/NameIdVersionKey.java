package com.ralnoro.solutions.odcs.datasynch;

/**
 * A composite key made of a name, an id and a version.
 */
public class NameIdVersionKey extends CompositeKey {
    public NameIdVersionKey(String name, long id, Comparable version) {
        // Keys are stored in the order name, id, version, and the accessors below depend on that
        // order.
        super(new Object[] { name, new Long(id), version });
    }

    public NameIdVersionKey(String name, long id, long version) {
        super(new Object[] { name, new Long(id), new Long(version) });
    }

    // convenience accessors to avoid array subscripting in callers
    public Comparable getName() {
        return (Comparable) keys()[0];
    }

    public Comparable getId() {
        return (Comparable) keys()[1];
    }

    public Comparable getVersion() {
        return (Comparable) keys()[2];
    }
}
