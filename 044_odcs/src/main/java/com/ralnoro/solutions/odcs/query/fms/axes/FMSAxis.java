/*
 * Abstract axis that stands in front of a requested axis. The constructor stores the vcube, query,
 * account map and original axis, calls the subclass's buildMappedAxis once and times it. It then
 * copies the fact dimension index, flat subtree and role from the mapped axis, and the
 * relationship tree from the original. Most Axis methods delegate to the mapped axis, while
 * containsMemberDirectly, getFormulaEvalTypeMap and the findResult helpers read the original axis,
 * so their indices refer to a different member list. Because buildMappedAxis runs inside this
 * constructor, subclass field initializers have not yet run when it executes.
 */
package com.ralnoro.solutions.odcs.query.fms.axes;

import com.ralnoro.solutions.collections.FastIntMap;
import com.ralnoro.solutions.collections.FastRelationshipTree;
import com.ralnoro.solutions.odcs.client.NotFoundException;
import com.ralnoro.solutions.odcs.client.QueryBeanException;
import com.ralnoro.solutions.odcs.client.SingleDimAxis;
import com.ralnoro.solutions.odcs.client.Utils;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.HierarchyID;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.query.base.Axis;
import com.ralnoro.solutions.odcs.query.base.BaseAxis;
import com.ralnoro.solutions.odcs.query.base.BaseQuery;
import com.ralnoro.solutions.odcs.query.base.BaseVCube;
import com.ralnoro.solutions.odcs.query.fms.FMSQuery;
import com.ralnoro.solutions.odcs.query.fms.FMSVCube;
import com.ralnoro.solutions.odcs.query.fms.accounts.FMSAccount;
import com.ralnoro.solutions.odcs.util.ODCSLogger;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

/**
 * wrapper for the reporting engine that presents a single Axis, and translates
 * the members required by the FMSQuery...
 */
public abstract class FMSAxis extends Axis {
    /**
     * Logger named after this class; the class is resolved through classForName and cached in
     * fmsAxisClass the first time the initializer runs.
     */
    private static final ODCSLogger logger = new ODCSLogger((FMSAxis.fmsAxisClass == null ?
            (fmsAxisClass = FMSAxis.classForName("com.ralnoro.solutions.odcs.query.fms.axes.FMSAxis"))
            : FMSAxis.fmsAxisClass).getName());
    protected FMSVCube fmsVCube;
    protected FMSQuery fmsQuery;
    // original axis as specified by the user
    protected Axis origAxis;
    protected Axis mappedAxis;
    // member id to FMSAccount
    protected FastIntMap memberToFMSAccount;
    /**
     * Milliseconds spent in buildMappedAxis, reported by toString.
     */
    protected long buildTime;
    /**
     * Stays false unless a subclass sets it inside buildMappedAxis. createNewAxis passes it to the
     * new axis definition.
     */
    protected boolean ignoreInvalidMembers;

    public FMSAxis(FMSVCube fmsVCube,
                   FMSQuery fmsQuery, Axis axis)
            throws QueryBeanException, NotFoundException, SQLException {
        super();
        this.fmsVCube = fmsVCube;
        this.fmsQuery = fmsQuery;
        // The account map is stored before buildMappedAxis runs, so subclasses may use it while
        // building.
        this.memberToFMSAccount = fmsVCube.getMemberToFMSAccountMap();
        this.origAxis = axis;

        long t1 = System.currentTimeMillis();
        // This must follow the four assignments above, since subclasses read fmsVCube, fmsQuery
        // and origAxis while building. The three fields copied next come from its result.
        this.mappedAxis = this.buildMappedAxis();
        this.buildTime = System.currentTimeMillis() - t1;
        this.factDimIndex = mappedAxis.getFactDimIndex();
        this.flatSubTree = this.mappedAxis.getFlatSubTree();
        this.role = this.mappedAxis.getRole();
        // The tree comes from the original axis, not from the mapped one.
        this.frt = origAxis.getFRT();
        if (logger.isInfoEnabled()) {
            this.toString();
        }
    }

    /**
     * the actual implementation examines the original axis, builds a new axis and translates
     * cube components to execution members.
     *
     */
    protected abstract Axis buildMappedAxis()
            throws QueryBeanException, NotFoundException, SQLException;

    //for sub-classes

    /**
     * duplicate the original axis, but substitute new memberids
     *
     * @param newMembers - memberIDs that should be in the new axis
     * @return a duplicate 'axis' with the requested members. Note that the type of
     *         axis does change from 'Axis' to 'BaseAxis'
     */
    protected Axis createNewAxis(Collection newMembers)
            throws QueryBeanException, NotFoundException, SQLException {
        // The collection's iteration order becomes the order of members on the new axis, so an
        // unordered collection gives unordered positions.
        MemberID[] members =
                (MemberID[]) newMembers.toArray(new MemberID[newMembers.size()]);
        Axis old = this.getOrigAxis();
        SingleDimAxis axisDef =
                new SingleDimAxis(old.getDimensionID(),
                        old.getHierarchyID(),
                        members);
        // The original exclusions carry over, so the same excluded members apply to the new axis.
        axisDef.setExcludedMemberIDs(old.getExcludedMemberIDs());
        axisDef.setIgnoreInvalidMembers(this.ignoreInvalidMembers);

        // The new axis reuses the original's vcube, query and cube axis; only the member list
        // differs.
        return new BaseAxis(old.getQueryVCube(), old.getQuery(),
                axisDef, old.getCubeAxis());
    }

    //handy to know...
    protected List getOriginalMemberIDList() {
        MemberID[] header =
                this.getOrigAxis().getMemberIDs();
        // Arrays.asList gives a fixed-size view over the returned array, so callers cannot add or
        // remove elements.
        return Arrays.asList(header);
    }

    /**
     * Looks the member up on the original axis twice, once as given and once with its
     * virtual-child flag flipped, so the result holds zero, one or two indices. For example, id 40
     * found both as VC and as non-VC yields both positions.
     */
    public int[] findResultAxisIndicesForMemberAndVC(MemberID targetMID)
            {
        List matches = new ArrayList();
    	Integer mid = this.getOrigAxis().getAxisIndex(targetMID);
        if (mid != null) {
            matches.add(mid);
    	}
    	// this tally depends on possibility that the targetMID has been
    	// 'parked' on the axis somewhere, so be sure to grab it.
        MemberID toggledVC =
                new MemberID(targetMID.intValue(),
                             !targetMID.getIsVirtualChild());
        mid = this.getOrigAxis().getAxisIndex(toggledVC);
        if (mid != null) {
            matches.add(mid);
    	}
    	return Utils.toIntArray(matches);
    }

    /**
     * Collects, from the original axis, the index of the target's id with the virtual-child flag
     * set (only when the target itself is not VC). It then adds the index of each non-VC axis
     * member that isDescendant relates to the target.
     */
    public int[] findResultAxisIndicesForRegularRollup(MemberID targetMID)
            {
        List matches = new ArrayList();

        // find the axis index for parent, if it exists and if it is regular VC
        if (!targetMID.getIsVirtualChild()) {
            MemberID regularTarget =
                    new MemberID(targetMID.intValue(), true);
            Integer mid = this.getOrigAxis().getAxisIndex(regularTarget);
            if (mid != null) {
                matches.add(mid);
            }
        }

        // find the axis index for all regular members that roll up to this member.
        // note that this may be a virtual child, but the rollup only applies to not-VC
        FastRelationshipTree frtAxis = this.getOrigAxis().getFRT();
        MemberID[] axisMembers = this.getOrigAxis().getMemberIDs();
        for (int i = 0; i < axisMembers.length; i++) {
            MemberID sourceMID = axisMembers[i];
            if (sourceMID.getIsVirtualChild()) {
                continue;
            }
            if (frtAxis.isDescendant(targetMID.intValue(),
                                     sourceMID.intValue(), true)) {
                Integer sid = this.getOrigAxis().getAxisIndex(sourceMID);
                if (sid != null) {
                    matches.add(sid);
                }
            }
        }
        return Utils.toIntArray(matches);
    }

    // Find the Account Object for a member.
    public FMSAccount getAccountOrThrow(MemberID accountMemberID)
            throws QueryBeanException {
        FMSAccount account =
                (FMSAccount) this.memberToFMSAccount.get(accountMemberID.intValue());
        // A missing account raises a QueryBeanException instead of returning null, so callers can
        // use the result directly.
        if (account == null) {
            throw new QueryBeanException("could not find account object for id " +
                                         accountMemberID);
        }
        return account;
    }

    //common
    protected int[] findResultRollupIndices(MemberID task) {
        // A null member yields an empty array rather than an exception.
        if (task == null) {
            return new int[0];
        }
        List matches = new ArrayList();
        int targetId = task.intValue();

        MemberID[] filter = this.getOrigAxis().getMemberIDs();
        FastRelationshipTree frt = getFRT();
        for (int i = 0; i < filter.length; i++) {
            int sourceId = filter[i].intValue();
            if (frt.isDescendant(targetId,
                                 sourceId, true)) {
                // Adds the position i in the original member array rather than a getAxisIndex
                // lookup. For example, with original members A, B, C and only C passing
                // isDescendant, the result is [2].
                matches.add(new Integer(i));
            }
        }
        return Utils.toIntArray(matches);
    }

    //common

    protected FMSVCube getFMSVCube() {
        return fmsVCube;
    }

    protected FMSQuery getFMSQuery() {
        return fmsQuery;
    }

    public BaseVCube getQueryVCube() {
        return fmsVCube;
    }

    public BaseQuery getQuery() {
        return fmsQuery;
    }

    public Axis getOrigAxis() {
        return origAxis;
    }

    /**
     * pass the requests on to mappedAxis.
     */
    public Integer getAxisIndex(MemberID memberID) {
        return mappedAxis.getAxisIndex(memberID);
    }

    public Locator getAxisLocator() {
        return mappedAxis.getAxisLocator();
    }

    public int getCubeAxis() {
        return mappedAxis.getCubeAxis();
    }

    public DimensionID getDimensionID() {
        return mappedAxis.getDimensionID();
    }

    public Integer getDimensionInternalId() throws SQLException {
        return mappedAxis.getDimensionInternalId();
    }

    public MemberID[] getExcludedMemberIDs() {
        return mappedAxis.getExcludedMemberIDs();
    }

    public HierarchyID getHierarchyID() {
        return mappedAxis.getHierarchyID();
    }

    public boolean[] getInvalidMembers() {
        return mappedAxis.getInvalidMembers();
    }

    public MemberID[] getMemberIDs() {
        return this.mappedAxis.getMemberIDs();
    }

    public int getPhantomMemberCount() {
        return mappedAxis.getPhantomMemberCount();
    }

    public boolean hasExcludedMembers() {
        return mappedAxis.hasExcludedMembers();
    }

    public int hashCode() {
        return this.mappedAxis.hashCode();
    }

    public boolean isMemberExcluded(int id) {
        return mappedAxis.isMemberExcluded(id);
    }

    public boolean isMemberInvalid(int offset) {
        return mappedAxis.isMemberInvalid(offset);
    }

    public void setMemberInvalidReason(int offset, double reason) {
        mappedAxis.setMemberInvalidReason(offset, reason);
    }

    public double getMemberInvalidReason(int offset) {
        return mappedAxis.getMemberInvalidReason(offset);
    }

    public int length() {
        return mappedAxis.length();
    }

    public void postProcess() {
        mappedAxis.postProcess();
    }

    public void postRollup()
            throws NotFoundException, SQLException {
        mappedAxis.postRollup();
    }

    public void preRollup() {
        mappedAxis.preRollup();
    }

    public void setMemberInvalid(int offset) {
        mappedAxis.setMemberInvalid(offset);
    }

    /**
     * This compares identity, so only a subclass that returns the original axis object itself
     * reports false.
     */
    public boolean axisWasModified() {
        return this.origAxis != this.mappedAxis;
    }

    public void mask(Collection maskMembers) {
        mappedAxis.mask(maskMembers);
    }

    // checks the original axis, not the mapped one
    public boolean containsMemberDirectly(int memberID) {
        return this.origAxis.containsMemberDirectly(memberID);
    }

    /**
     * Starts with a space so subclasses can prefix a label, as in "Source Axis  was ... mapped to
     * ... in 12 ms".
     */
    public String toString() {
        StringBuffer ret = new StringBuffer();
        ret.append(" was ").append(origAxis.toString());
        ret.append(" mapped to ").append(this.mappedAxis.toString());
        ret.append(" in ").append(this.buildTime).append(" ms");
        return ret.toString();
    }

    public FastIntMap getFormulaEvalTypeMap() {
        return origAxis.getFormulaEvalTypeMap();
    }

    // resolves a class by name for the logger

    static Class classForName(String class_name) {
        // A missing class becomes a NoClassDefFoundError, an unchecked Error, so this can run
        // inside the static logger initializer.
        try {
            return Class.forName(class_name);
        } catch (ClassNotFoundException ex) {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }

    /**
     * Filled by the logger initializer on first use, then reused.
     */
    static Class fmsAxisClass;
}
