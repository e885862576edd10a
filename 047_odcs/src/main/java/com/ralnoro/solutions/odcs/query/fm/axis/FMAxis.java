/*
 * Rebuilds an existing query axis with a replacement member list and hierarchy tree, keeping the
 * source axis's cube axis index and excluded members, and holds the FM info for subclasses.
 */
package com.ralnoro.solutions.odcs.query.fm.axis;

import com.ralnoro.solutions.odcs.query.Axis;
import com.ralnoro.solutions.odcs.query.fm.CubeFMInfo;
import com.ralnoro.solutions.odcs.util.CompressedIndexTree;

/**
 * This class provides a base class for FM-specific axes (e.g., currency axis, org axis, etc.).
 * 
 */
public abstract class FMAxis
    extends Axis
{   
    protected final CubeFMInfo fmInfo;
    
    protected FMAxis(Axis sourceAxis, CubeFMInfo fmInfo, CompressedIndexTree hierarchyTree, short[] memberIdxs, boolean selected)
    {
        // Non-additive members are taken from the source axis even when memberIdxs differs from
        // its members.
        this(sourceAxis, fmInfo, hierarchyTree, memberIdxs, sourceAxis.getNonAdditiveMemberIdxs(), selected);
    }
    
    protected FMAxis(Axis sourceAxis, CubeFMInfo fmInfo, CompressedIndexTree hierarchyTree, short[] memberIdxs, 
                     short[] nonAdditiveMemberIdxs, boolean selected)
    {
        super(sourceAxis.getCubeAxisIdx(), memberIdxs, sourceAxis.getExcludedMemberIdxs(), nonAdditiveMemberIdxs, hierarchyTree, selected);
        this.fmInfo = fmInfo;
    }
}
