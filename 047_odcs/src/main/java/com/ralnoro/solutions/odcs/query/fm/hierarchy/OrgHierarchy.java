package com.ralnoro.solutions.odcs.query.fm.hierarchy;

import com.ralnoro.solutions.odcs.client.ODCSRuntimeException;
import com.ralnoro.solutions.odcs.collections.ImmutableIndexSetFactory;
import com.ralnoro.solutions.odcs.collections.IndexSet;
import com.ralnoro.solutions.odcs.collections.IndexSetFactory;
import com.ralnoro.solutions.odcs.query.QueryCube;
import com.ralnoro.solutions.odcs.util.CompressedIndexTree;
import com.ralnoro.solutions.odcs.util.PropertyUtil;

import java.io.Serializable;

import org.apache.log4j.Logger;

/**
 * Contains all metadata relating ORG
 * members to functional currencies.
 *
 * This class is thread safe.
 */
public final class OrgHierarchy implements Serializable {

    private static final Logger logger = Logger.getLogger(OrgHierarchy.class);

    private final int[] functionalCurrencies;
    private final IndexSet functionalCrncs;

    /**
     * Does a deep copy of specified OrgHierarchy
     * @param that to be copied
     */
    public OrgHierarchy(final OrgHierarchy that) {
        try {
            // Cloning both arrays and sets keeps the copy independent, so later changes to either
            // instance never show in the other; a null field stays null.
            functionalCurrencies = that.functionalCurrencies == null ? null : that.functionalCurrencies.clone();
            functionalCrncs = that.functionalCrncs == null ? null : (IndexSet) that.functionalCrncs.clone();
        } catch (final CloneNotSupportedException e) {
            // The checked clone failure is rethrown unchecked with the original cause attached, so
            // callers need no throws clause.
            final ODCSRuntimeException r = new ODCSRuntimeException("cannot clone OrgHierarchy");
            r.initCause(e);
            throw r;
        }
    }

    /**
     * Builds a new OrgHierarchy metadata container.
     * @param qcube used to extract ORG structure and functional currencies from
     */
    public OrgHierarchy(final QueryCube qcube) {

        // store functional currency member index for each ORG member
        final int orgIdx = qcube.getOrgIdx();
        final CompressedIndexTree orgTree = qcube.getHierarchyTrees()[orgIdx];
        final CompressedIndexTree crnc = qcube.getHierarchyTrees()[qcube.getCurrencyIdx()];
        // One slot per ORG member, indexed like the ORG tree; -1 means no functional currency was
        // resolved.
        functionalCurrencies = new int[orgTree.size()];
        final IndexSet funcs = IndexSetFactory.getInstance(crnc.getMaxIndex());

        // Only one property is requested, so row 0 of the result holds that property's value for
        // every ORG member.
        final int funcCrncId = PropertyUtil.getFunctionalCurrencyId().intValue();
        final String[] vals = qcube.getMemberPropertyValues(orgIdx, new int[]{funcCrncId})[0];
        // Walks backwards over the values; each index is handled on its own, so the order only
        // affects the order of logged errors.
        for (int i = vals.length - 1; i >= 0; --i) {

            // first, try to directly match the value to an integer id
            final String val = vals[i];
            if (val == null) {
                functionalCurrencies[i] = -1;
            } else {
                try {
                    // A numeric value is taken as a currency id; any other text falls through to a
                    // lookup by currency code.
                    final int crncId = Integer.parseInt(val);
                    functionalCurrencies[i] = crnc.idx(crncId);
                } catch (final NumberFormatException x) {

                    // if no id, locate functional currency by code
                    functionalCurrencies[i] = crnc.idx(val);
                }

                // remember that the functional currency exists somewhere
                if (functionalCurrencies[i] >= 0) {
                    funcs.add(functionalCurrencies[i]);
                    // A resolved currency needs no further checks, so the ALL/EXT validation below
                    // is skipped.
                    continue;
                }
            }

            // only the "all" and "ext" members are allowed to have no functional currency
            // and all their VC's as well
            final String orgCode = orgTree.code(i);
            // A missing currency is tolerated for ALL, EXT and their VC children; for example a VC
            // whose parent is EXT logs nothing, while a VC under any other parent does.
            if (functionalCurrencies[i] < 0 && !"ALL".equals(orgCode) && !"EXT".equals(orgCode) && (!orgTree.isVC(i) ||
                    (!"ALL".equals(orgTree.code(orgTree.parent(i))) && !"EXT".equals(orgTree.code(orgTree.parent(i)))))) {

                // error if ORG property for functional currency is missing or invalid
                logger.error("the functional currency for ORG member \"" + orgCode + "\" is missing or invalid in cube \"" +
                        qcube.getVCubeCode() + "\"");
            }
        }
        // The set is frozen so the shared instance cannot change after construction.
        functionalCrncs = ImmutableIndexSetFactory.getInstance(funcs);
    }

    /**
     * Returns the ORGs' functional currency
     * @param orgMbrIdx ORG member to be inquired
     * @return the currency's index in the cube's currency hierarchy
     */
    public int getFunctionalCurrency(final int orgMbrIdx) {
        // Returns -1 when the member has no resolved functional currency.
        return functionalCurrencies[orgMbrIdx];
    }

    /**
     * Returns all currencies used as functional currency
     * by any ORG member of the cube.
     * @return set of functional currencies
     */
    public IndexSet getFunctionalCurrencies() {
        return functionalCrncs;
    }

}
