// Stand-in for the maker's IOM interface com.ralnoro.iom.SASMDX.IMemSet: the members an MDX metadata query selected.
package com.ralnoro.iom.SASMDX;

import com.ralnoro.iom.SASIOMDefs.LongSeqHolder;
import com.ralnoro.iom.SASIOMDefs.StringSeqHolder;
import com.ralnoro.iom.SASIOMDefs.UUIDSeqHolder;
import com.ralnoro.iom.SASIOMDefs.VariableArray2dOfStringHolder;

public interface IMemSet
{
    /** Reads <code>count</code> members from <code>start</code>, one sequence per field; returns the number read. */
    int ReadRows(int start, int count, StringSeqHolder names, StringSeqHolder uniqueNames,
        StringSeqHolder captions, StringSeqHolder descriptions, StringSeqHolder levelNames,
        StringSeqHolder hierarchyNames, LongSeqHolder levelNumbers, LongSeqHolder ordinals,
        StringSeqHolder parentNames, StringSeqHolder parentUniqueNames, LongSeqHolder orderKeys,
        UUIDSeqHolder uuids, StringSeqHolder keyUniqueNames, LongSeqHolder childCounts,
        LongSeqHolder flags, StringSeqHolder labels, LongSeqHolder parentCounts,
        StringSeqHolder captionPaths, LongSeqHolder types, VariableArray2dOfStringHolder properties);

    void Close();
}
