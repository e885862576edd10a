/*
 * Identifies a fact set by the name "FactSet", its fact-set id and a three-part version key of
 * mapping, immutable and mutable versions. It also decides whether a cached entry of the same fact
 * set can stand in for a requested version: the ids must match, the mapping versions must match
 * unless that check is turned off, and the cached entry must have a newer immutable version, or
 * the same immutable version with an equal or newer mutable version.
 */
package com.ralnoro.solutions.odcs.datasynch;

import com.ralnoro.solutions.odcs.fact.CompressedFactList;

import org.apache.log4j.Logger;

public class CompressedFactListId extends NameIdVersionKey {
    private static final Logger logger = Logger.getLogger(CompressedFactListId.class);

    public CompressedFactListId(CompressedFactList cfl) {
        // The version parts go in the fixed order mapping, immutable, mutable, which
        // isSupercededBy reads back by index 0, 1 and 2.
        super("FactSet", cfl.getFactSetId(), new CompositeKey(new Object[] {new Long(cfl.getMappingVersion()), new Long(cfl.getImmutableVersion()), new Long(cfl.getMutableVersion())}));
    }

    public CompressedFactListId(String name, long id, Comparable version) {
        super(name, id, version);
    }

    public boolean isSupercededBy(CompressedFactListId hasFactListId) {
        // Requires matching mapping versions by default.
        return isSupercededBy(hasFactListId, true);
    }

    public boolean isSupercededBy(CompressedFactListId hasFactListId, boolean includeMappingVersion) {
        boolean found = false;

        long needsFactSet = ((Long)this.getId()).longValue();
        long hasFactSet = ((Long)hasFactListId.getId()).longValue();
        if (needsFactSet == hasFactSet) {
            CompositeKey needsVers = (CompositeKey)this.getVersion();
            CompositeKey hasVers = (CompositeKey)hasFactListId.getVersion();
        
            Object[] needsKeys = needsVers.keys();
            Object[] hasKeys = hasVers.keys();
            
            long[] needsKeysPrimitiveLong = new long[] { ((Long)needsKeys[0]).longValue(), ((Long)needsKeys[1]).longValue(), ((Long)needsKeys[2]).longValue() };
            long[] hasKeysPrimitiveLong = new long[] { ((Long)hasKeys[0]).longValue(), ((Long)hasKeys[1]).longValue(), ((Long)hasKeys[2]).longValue() };
            
            // Example: needing 5/3/7, a cached 5/4/0 or 5/3/7 qualifies but 5/3/6 does not; with
            // the mapping check off, 4/4/0 also qualifies.
            if (((!includeMappingVersion) || (hasKeysPrimitiveLong[0] == needsKeysPrimitiveLong[0])) && 
                    ((hasKeysPrimitiveLong[1] > needsKeysPrimitiveLong[1])    ||
                         ((hasKeysPrimitiveLong[1] == needsKeysPrimitiveLong[1]) && 
                              (hasKeysPrimitiveLong[2] >= needsKeysPrimitiveLong[2])))) {
                found = true;
            }
            
            if (found && logger.isDebugEnabled()) {
                logger.debug("failed to find remote fact set " + needsFactSet + " version " + needsKeysPrimitiveLong[0] + "/" + needsKeysPrimitiveLong[1] + "/" + needsKeysPrimitiveLong[2] + " but found and will utilize more recent version " + hasKeysPrimitiveLong[0] + "/" + hasKeysPrimitiveLong[1] + "/" + hasKeysPrimitiveLong[2] + " of the same fact set instead as a performance optimization");
            }
        }
        
        return found;
    }
}
