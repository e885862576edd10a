/*
 * Source axis that widens the requested axis with the vcube's configured source members and later
 * finds them by role. buildMappedAxis always tries the total-before-elimination and elimination
 * members. It adds the adjustment, base-form and total-after-import members only when the query's
 * isReEnabled holds, and the total member only when isCtaEnabled holds. Any member the vcube
 * returns as null is skipped, and the user's own members are appended last. The get...Index
 * methods return a special member's position on the mapped axis or null. The
 * findResult...WriteToIndices methods return original-axis positions of members that isDescendant
 * relates to a given vcube member.
 */
package com.ralnoro.solutions.odcs.query.fms.axes;

import com.ralnoro.solutions.odcs.client.NotFoundException;
import com.ralnoro.solutions.odcs.client.QueryBeanException;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.query.base.Axis;
import com.ralnoro.solutions.odcs.query.fms.FMSQuery;
import com.ralnoro.solutions.odcs.query.fms.FMSVCube;
import com.ralnoro.solutions.odcs.util.ODCSLogger;

import java.sql.SQLException;
import java.util.HashSet;
import java.util.Set;

/**
 * used to calculate the source axis and its dependencies.
 */
public class SourceAxis extends FMSAxis {
    /**
     * Logger named after this class; the class is resolved through classForName and cached in
     * sourceAxisClass on first use.
     */
    private static final ODCSLogger logger = new ODCSLogger((SourceAxis.sourceAxisClass == null ?
            (sourceAxisClass = SourceAxis.classForName("com.ralnoro.solutions.odcs.query.fms.axes.SourceAxis"))
            : SourceAxis.sourceAxisClass).getName());
    private boolean reProcessingEnabled;
    private boolean ctaProcessingEnabled;
    public static final int BASIS_ELIM_INDEX = 0;
    public static final int BASIS_ADJ_INDEX = 1;
    public static final int BASIS_BF_INDEX = 2;
    public static final int BASIS_TAI_INDEX = 3;

    public SourceAxis(FMSVCube fmsCube, FMSQuery fmsQuery, Axis axis)
            throws QueryBeanException, NotFoundException, SQLException {
        super(fmsCube, fmsQuery, axis);
    }

    protected Axis buildMappedAxis()
            throws QueryBeanException, NotFoundException, SQLException {
        // A HashSet drops a special member that the user also requested, but it gives no fixed
        // order. Positions on the mapped axis must therefore be read through getAxisIndex or the
        // get...Index methods, not assumed.
        Set unionOfMembers = new HashSet();
        MemberID co;

        // Each vcube getter may return null; every add here is guarded, so none of these adds puts
        // a null into the set.
        co = fmsVCube.getSourceTotalBeforeElimMemberID();
        if (co != null) {
            unionOfMembers.add(co);
        }
        co = fmsVCube.getSourceElimMemberID();
        if (co != null) {
            unionOfMembers.add(co);
        }
        // These three are added only when isReEnabled holds. With it off, getAdjIndex,
        // getBaseFormIndex and getTAIIndex find a member only if the user requested it directly.
        if (fmsQuery.isReEnabled()) {
            co = fmsVCube.getSourceAdjMemberID();
            if (co != null) {
                unionOfMembers.add(co);
            }
            co = fmsVCube.getSourceBaseFormMemberID();
            if (co != null) {
                unionOfMembers.add(co);
            }
            co = fmsVCube.getSourceTotalAfterImportMemberID();
            if (co != null) {
                unionOfMembers.add(co);
            }
        }
        // The total member is added only when isCtaEnabled holds, so with it off getTotalIndex
        // depends on the user having requested that member.
        if (fmsQuery.isCtaEnabled()) {
            co = fmsVCube.getSourceTotalMemberID();
            if (co != null) {
                unionOfMembers.add(co);
            }
        }

        // the original members
        unionOfMembers.addAll(getOriginalMemberIDList());
        return createNewAxis(unionOfMembers);
    }

    /**
     * Returns null when the vcube has no total member or when the mapped axis does not hold it.
     * For example, with CTA off and total not requested, the result is null.
     */
    public Integer getTotalIndex() {
        Integer result = null;
        MemberID mid = fmsVCube.getSourceTotalMemberID();
        if (mid != null) {
            result = getAxisIndex(mid);
        }
        return result;
    }

    public Integer getElimIndex() {
        Integer result = null;
        MemberID mid = fmsVCube.getSourceElimMemberID();
        if (mid != null) {
            result = getAxisIndex(mid);
        }
        return result;
    }

    public Integer getAdjIndex() {
        Integer result = null;
        MemberID mid = fmsVCube.getSourceAdjMemberID();
        if (mid != null) {
            result = getAxisIndex(mid);
        }
        return result;
    }

    public Integer getBaseFormIndex() {
        Integer result = null;
        MemberID mid = fmsVCube.getSourceBaseFormMemberID();
        if (mid != null) {
            result = getAxisIndex(mid);
        }
        return result;
    }

    public Integer getTAIIndex() {
        Integer result = null;
        MemberID mid = fmsVCube.getSourceTotalAfterImportMemberID();
        if (mid != null) {
            result = getAxisIndex(mid);
        }
        return result;
    }

    /**
     * These five methods each pass one vcube member to findResultRollupIndices. Each returns
     * positions on the original axis, and an empty array when the vcube returns null.
     */
    public int[] findResultCTAWriteToIndices() {
        return this.findResultRollupIndices(fmsVCube.getSourceCTAMemberID());
    }

    public int[] findResultREElimWriteToIndices() {
        return this.findResultRollupIndices(fmsVCube.getSourceREElimMemberID());
    }

    public int[] findResultREAdjWriteToIndices() {
        return this.findResultRollupIndices(fmsVCube.getSourceREAdjMemberID());
    }

    public int[] findResultREFormWriteToIndices() {
        return this.findResultRollupIndices(fmsVCube.getSourceREFormMemberID());
    }

    public int[] findResultREImportWriteToIndices() {
        return this.findResultRollupIndices(fmsVCube.getSourceREImportMemberID());
    }

    public String toString() {
        StringBuffer ret = new StringBuffer();
        ret.append("Source Axis ");
        ret.append(super.toString());
        return ret.toString();
    }

    // resolves a class by name for the logger

    static Class classForName(String class_name) {
        try {
            return Class.forName(class_name);
        } catch (ClassNotFoundException ex) {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }

    static Class sourceAxisClass;
}
