package com.ralnoro.solutions.odcs.query.fm.axis;

import com.ralnoro.solutions.collections.ShortSet;
import com.ralnoro.solutions.odcs.query.Axis;
import com.ralnoro.solutions.odcs.query.QueryRuntime;
import com.ralnoro.solutions.odcs.query.fm.CubeFMInfo;
import com.ralnoro.solutions.odcs.query.fm.hierarchy.SourceHierarchy;
import com.ralnoro.solutions.odcs.util.CompressedIndexTree;

/**
 * This class provides a specialized FM Axis class used for specifying a Source axis within a query.
 * 
 */
public class SourceAxis
    extends FMAxis
{
    /**
     * These indices are not used by the methods shown here.
     */
    public static final int BASIS_ELIM_INDEX = 0;
    public static final int BASIS_ADJ_INDEX = 1;
    public static final int BASIS_BF_INDEX = 2;
    public static final int BASIS_TAI_INDEX = 3;

    /**
     * This is kept so the getters below can map source member indices to axis positions after the
     * axis is built.
     */
    private final SourceHierarchy sourceHierarchy;
    
    private SourceAxis(Axis axis, CubeFMInfo fmInfo, CompressedIndexTree tree, short[] memberIdxs, SourceHierarchy sourceHierarchy)
    {
        super(axis, fmInfo, tree, memberIdxs, true);
        this.sourceHierarchy = sourceHierarchy;
    }
    
    /**
     * Builds a source axis (also called "basis").
     */
    public static SourceAxis buildAxis(Axis axis, QueryRuntime runtime, boolean showAdjustments, boolean showTotal,
                                       boolean showTotalBeforeElims, boolean forceShowElim)
    {
        CubeFMInfo fmInfo = runtime.getFMInfo();
        
        // get the source hierarchy tree
        short sourceIdx = fmInfo.getSourceIdx();
        CompressedIndexTree tree = runtime.getQueryCube().getHierarchyTrees()[sourceIdx];
        
        // build a set of members that should be on the axis
        ShortSet tempSet = new ShortSet();
        
        // get source hierarchy structure from fmInfo
        SourceHierarchy sourceHierarchy = fmInfo.getSourceHierarchy();

        // first see if we need to add Total Before Elim
        if (showTotalBeforeElims)
        {
            // A negative index means the hierarchy has no such member, so it is skipped. This
            // check repeats for every optional member below.
            short totalBeforeIndex = sourceHierarchy.getSourceTotalBeforeElimMemberIdx();
            if (totalBeforeIndex >= 0)
            {
                tempSet.add(totalBeforeIndex);
            }
        }

        // next see if we need to add elim
        if (showTotalBeforeElims || showAdjustments || forceShowElim)
        {
            short elimIndex = sourceHierarchy.getSourceElimMemberIdx();
            if (elimIndex >= 0)
            {
                tempSet.add(elimIndex);
            }
        }
        
        // now see if we need to add adj
        if (showAdjustments)
        {
            short adjIndex = sourceHierarchy.getSourceAdjMemberIdx();
            if (adjIndex >= 0)
            {
                tempSet.add(adjIndex);
             }

            // if we are showing adjustments, then also show the Base Form and Total After Import members
            short baseFormIndex = sourceHierarchy.getSourceBaseFormMemberIdx();
            if (baseFormIndex >= 0)
            {
                tempSet.add(baseFormIndex);
            }
            
            short totalAfterImportsIndex = sourceHierarchy.getSourceTotalAfterImportMemberIdx();
            if (totalAfterImportsIndex >= 0)
            {
                tempSet.add(totalAfterImportsIndex);
            }
        }

        // now see if we need to add the source total member
        if (showTotal)
        {
            short totalIndex = sourceHierarchy.getSourceTotalMemberIdx();
            if (totalIndex >= 0)
            {
                tempSet.add(totalIndex);
            }
        }
        
        // our final act is to add all of the selected members
        tempSet.add(axis.getMemberIdxs());

        // return the new axis for the source members
        return new SourceAxis(axis, fmInfo, tree, tempSet.toArray(), sourceHierarchy);
    }
    
    /**
     * Returns the axis index of the total member, or the negative member index if the hierarchy has none.
     */
    public short getTotalIndex()
    {
        // A negative value is returned unchanged, so callers must test for a value below zero
        // before using it as an axis index. If the member exists but is not on the axis,
        // getAxisIndex decides the result.
        short rawTotalIdx = sourceHierarchy.getSourceTotalMemberIdx();
        if (rawTotalIdx >= 0)
            rawTotalIdx = getAxisIndex(rawTotalIdx);
        return (rawTotalIdx);
    }

    /**
     * Returns the axis index of the elim member, or the negative member index if the hierarchy has none.
     */
    public short getElimIndex()
    {
        short rawElimIdx = sourceHierarchy.getSourceElimMemberIdx();
        if (rawElimIdx >= 0)
            rawElimIdx = getAxisIndex(rawElimIdx);
        return (rawElimIdx);
    }

    /**
     * Returns the axis index of the adj member, or the negative member index if the hierarchy has none.
     */
    public short getAdjIndex()
    {
        short rawAdjIdx = sourceHierarchy.getSourceAdjMemberIdx();
        if (rawAdjIdx >= 0)
            rawAdjIdx = getAxisIndex(rawAdjIdx);
        return (rawAdjIdx);
    }

    /**
     * Returns the axis index of the Base Form member, or the negative member index if the hierarchy has none.
     */
    public short getBaseFormIndex()
    {
        short rawBfIdx = sourceHierarchy.getSourceBaseFormMemberIdx();
        if (rawBfIdx >= 0)
            rawBfIdx = getAxisIndex(rawBfIdx);
        return (rawBfIdx);
    }

    /**
     * Returns the axis index of the Total After Import member, or the negative member index if the hierarchy has none.
     */
    public short getTAIIndex()
    {
        short rawTaiIdx = sourceHierarchy.getSourceTotalAfterImportMemberIdx();
        if (rawTaiIdx >= 0)
            rawTaiIdx = getAxisIndex(rawTaiIdx);
        return (rawTaiIdx);
    }
}
