package com.ralnoro.solutions.odcs.metadata;

import com.ralnoro.solutions.collections.FastRelationshipTree;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.client.model.MemberDTO;
import com.ralnoro.solutions.odcs.data.beans.ChildParent;
import com.ralnoro.solutions.odcs.data.beans.Hierarchy;
import com.ralnoro.solutions.odcs.data.beans.Member;
import com.ralnoro.solutions.odcs.data.beans.MemberNLS;

import java.util.List;
import java.util.Map;

/**
 * This class builds relationship trees from the child/parent relationships of hierarchies.
 */
public final class RelationshipTreeHelper {

    /** Cache */
    private static final Cache CACHE = new Cache();

    public static FastRelationshipTree getTree(com.ralnoro.solutions.odcs.client.model.HierarchyID hierarchyID, Locator locator)
        throws java.sql.SQLException
    {
        return getTree(hierarchyID.intValue(), locator, true /* withMembers */);
    }

    public static FastRelationshipTree getTree(int hierarchyId, Locator locator)
            throws java.sql.SQLException {
        return getTree(hierarchyId, locator, true);
    }

    public static FastRelationshipTree getTree(int hierarchyId, Locator locator, boolean withMembers)
            throws java.sql.SQLException {
        return CACHE.getTree(hierarchyId, locator, withMembers);
    }

    /**
     * Inner class that builds the tree of a hierarchy.
     */
    private final static class Cache {

        /**
         * Return the tree of a hierarchy.
         * @param hierarchyId id of the hierarchy to request
         * @param locator current locator to allow data access when loading new objects
         * @param withMembers whether to attach the member DTOs to the tree nodes
         */
        FastRelationshipTree getTree(int hierarchyId, Locator locator, boolean withMembers)
                throws java.sql.SQLException {
            // Despite the name, this class keeps no trees: every call reloads relationships and
            // builds a new tree.
            List rels = ChildParentHelper.getRelationships(hierarchyId, locator);

            // Member and NLS Caches for later look-ups
            Map members = null;
            Map nlsMap = null;
            // Member and NLS maps are loaded once per dimension, not per child, so the loop below
            // only does map look-ups.
            if (withMembers) {
                Hierarchy hierarchy = HierarchyHelper.getHierarchy(hierarchyId, locator);
                Integer dimensionId = new Integer(hierarchy.getDimensionInternalRecordKey());

                members = MemberHelper.getMemberMap(dimensionId, locator);
                nlsMap = MemberHelper.getMemberNLSMap(dimensionId, locator);
            }

            // Construct the tree
            FastRelationshipTree tree = new FastRelationshipTree();
            for (int i = 0; i < rels.size(); i++) {
                ChildParent cp = (ChildParent)rels.get(i);

                // Fetch member or hierarchy
                int recordKey = cp.getChildMemberRecordKey();
                
                MemberDTO member = null;
                if (withMembers) {
                    Integer memberId = new Integer(recordKey);

                    Member m = (Member)members.get(memberId);
                    // A child key with no member in the dimension's member map gives a null and
                    // fails on the call.
                    member = m.toDTO( (MemberNLS)nlsMap.get(memberId));
                }
                // Add it
                tree.addChildAt(recordKey, cp.getParentMemberRecordKey(), -1, member);
            }

            // pre-cache tree
            tree.getIdFromIndex(0);

            return tree;
        } // end of getTree method
    }
}
