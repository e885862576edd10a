/*
 * Identifies a compressed fact list for data synchronization by a name, its fact set id and a
 * version key.
 */
package com.ralnoro.solutions.odcs.datasynch;

import com.ralnoro.solutions.odcs.fact.CompressedFactList;

public class CompressedFactListId extends NameIdVersionKey {
    public CompressedFactListId(CompressedFactList cfl) {
        // The version order is mapping, immutable, mutable, and MapSynch reads it back by index 0,
        // 1 and 2.
        super("FactSet", cfl.getFactSetId(), new CompositeKey(new Object[] {
            new Long(cfl.getMappingVersion()),
            new Long(cfl.getImmutableVersion()),
            new Long(cfl.getMutableVersion())}
        ));
    }
    
    public CompressedFactListId(String name, long id, Comparable version) {
        super(name, id, version);
    }
}
