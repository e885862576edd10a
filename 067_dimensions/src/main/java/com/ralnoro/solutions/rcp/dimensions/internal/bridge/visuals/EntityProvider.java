/*
 * Wraps a single dimension, hierarchy or member and works out the broader OLAP objects from it on
 * demand. getDimension and getHierarchy climb from whatever was supplied, and getDimensionType and
 * getMetadata build on getDimension. Nothing is cached, so each call repeats the OLAPUtilities
 * lookup. A formulas flag travels with the wrapped object.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals;

import com.ralnoro.solutions.odcs.client.olap.DimensionType;
import com.ralnoro.solutions.odcs.client.olap.OLAPUtilities;
import com.ralnoro.solutions.rcp.dimensions.internal.core.DimensionsCoreActivator;
import com.ralnoro.storage.olap.DimensionInterface;
import com.ralnoro.storage.olap.HierarchyInterface;
import com.ralnoro.storage.olap.MemberInterface;
import com.ralnoro.storage.olap.MetadataInterface;
import com.ralnoro.storage.olap.OLAPException;

public class EntityProvider {

    /**
     * Each constructor sets only one of these three fields; the other two stay null.
     */
    private DimensionInterface _dimension;
    private HierarchyInterface _hierarchy;
    private MemberInterface _member;
    /**
     * Defaults to false; it is only stored and returned here.
     */
    private boolean _withFormulas;

    public EntityProvider(DimensionInterface dimension) {
        _dimension = dimension;
    }

    public EntityProvider(HierarchyInterface hierarchy) {
        _hierarchy = hierarchy;
    }

    public EntityProvider(MemberInterface member) {
        _member = member;
    }

    /**
     * Goes through getDimensionType, so it needs a dimension that can be resolved from the wrapped
     * object.
     */
    public MetadataInterface getMetadata() {
        DimensionType dimType = getDimensionType();
        return dimType.getMetadata();
    }

    public DimensionType getDimensionType() {
        DimensionInterface dimension = getDimension();
        return dimension != null ? OLAPUtilities.getDimensionType(dimension) : null;
    }

    /**
     * Prefers a directly wrapped dimension, then asks OLAPUtilities for the dimension of the
     * hierarchy or member. An OLAPException is logged and gives null, as does a provider that
     * holds nothing.
     */
    public DimensionInterface getDimension() {
        if (_dimension != null) {
            return _dimension;
        } else if (_hierarchy != null) {
            try {
                return OLAPUtilities.getDimension(_hierarchy);
            } catch (OLAPException ex) {
                DimensionsCoreActivator.logError(this, ex);
            }
        } else if (_member != null) {
            try {
                return OLAPUtilities.getDimension(_member);
            } catch (OLAPException ex) {
                DimensionsCoreActivator.logError(this, ex);
                return null;
            }
        }
        return null;
    }

    /**
     * A provider that wraps only a dimension returns null. A member's hierarchy is looked up, and
     * a lookup failure is logged and gives null.
     */
    public HierarchyInterface getHierarchy() {
        if (_hierarchy != null) {
            return _hierarchy;
        } else if (_member != null) {
            try {
                return OLAPUtilities.getHierarchy(_member);
            } catch (OLAPException ex) {
                DimensionsCoreActivator.logError(this, ex);
                return null;
            }
        }
        return null;
    }

    public MemberInterface getMember() {
        return _member;
    }

    public boolean isWithFormulas() {
        return _withFormulas;
    }

    public void setWithFormulas(boolean withFormulas) {
        _withFormulas = withFormulas;
    }

}
