/*
 * Re-keys a fact list's name, id and version as a delta-compressed id; constructors cast name to
 * String and id to Long, failing otherwise.
 */
package com.ralnoro.solutions.odcs.datasynch;

/**
 * Identifies a delta-compressed CompressedFactList
 */
public class DeltaCompressedFactListId extends CompressedFactListId {

    public DeltaCompressedFactListId(CompressedFactListId cflid){
        super((String)cflid.getName(), ((Long)cflid.getId()).longValue(), cflid.getVersion());
    }
    public DeltaCompressedFactListId(Comparable name, Comparable id, Comparable version) {
        super((String)name, ((Long)id).longValue(), version);
    }

}
