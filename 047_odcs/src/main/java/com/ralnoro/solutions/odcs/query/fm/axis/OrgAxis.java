package com.ralnoro.solutions.odcs.query.fm.axis;

import com.ralnoro.solutions.collections.ShortSet;
import com.ralnoro.solutions.odcs.client.Utils;
import com.ralnoro.solutions.odcs.query.Axis;
import com.ralnoro.solutions.odcs.query.QueryRuntime;
import com.ralnoro.solutions.odcs.query.fm.CubeFMInfo;
import com.ralnoro.solutions.odcs.util.CompressedIndexTree;

import org.apache.log4j.Logger;

/**
 * This class provides a specialized FM Axis class used for specifying a Organization axis within a query.
 * 
 *
 */
public final class OrgAxis
    extends FMAxis
{
    private OrgAxis(Axis axis, CubeFMInfo fmInfo, CompressedIndexTree tree, short[] memberIdxs)
    {
        super(axis, fmInfo, tree, memberIdxs, true);
    }
    
    /**
     * Builds an organization axis.
     */
    public static OrgAxis buildAxis(Axis axis, QueryRuntime runtime, boolean expandToGetVCs)
    {
        // get the org hierarchy tree and org info

        CubeFMInfo fmInfo = runtime.getFMInfo();
        // The org member indices are looked up in the hierarchy tree at the org index.
        CompressedIndexTree tree = runtime.getQueryCube().getHierarchyTrees()[fmInfo.getOrgIdx()];
        
        // just create the org axis with the members already on the axis, unless we need to expand the
        // set of selected members.
        if (!expandToGetVCs)
            return new OrgAxis(axis, fmInfo, tree, axis.getMemberIdxs());

        // if we got here, then we are expanding the set of selected members with the non-VCs
        // of all VC members that are currently on the axis.
        if (logger.isDebugEnabled())
            logger.debug("Expanding Org axis.  Orig members: " + Utils.toString(axis.getMemberIdxs()));

        // A set drops duplicates, so a non-VC member that is already selected is not added twice.
        ShortSet tempSet = new ShortSet();
        
        // first, put all existing members into the set
        tempSet.add(axis.getMemberIdxs());
        
        // next, insert the non-VCs for any VC memberIdx on the axis
        for (short i = 0; i < axis.getMemberIdxs().length; i++)
        {
            short memberIdx = axis.getMemberIdxs()[i];
            // Only the original axis members are checked. A non-VC added here is never expanded
            // again.
            if (tree.isVC(memberIdx))
            {
                short nonVCMemberIdx = tree.nonVCOf(memberIdx);
                tempSet.add(nonVCMemberIdx);
            }
        }
        
        // The order of the new members is whatever ShortSet.toArray produces. It is not the
        // original selection order.
        if (logger.isDebugEnabled())
            logger.debug("Finished expanding Org axis.  New members: " + tempSet);

        // now create the actual axis
        return new OrgAxis(axis, fmInfo, tree, tempSet.toArray());
    }

    /**
     * This field is initialized before orgAxisClass is written, so the lookup sees null and loads
     * the class by name.
     */
    private static final Logger logger = Logger.getLogger(OrgAxis.orgAxisClass == null ? 
            (orgAxisClass = OrgAxis.classForName("com.ralnoro.solutions.odcs.query.fm.axis.OrgAxis")) : 
                OrgAxis.orgAxisClass);
    static Class orgAxisClass;

	static Class classForName(String className) {
		try {
			return Class.forName(className);
	} catch (ClassNotFoundException e) {
		throw new NoClassDefFoundError(e.getMessage());
	}

	}
}
