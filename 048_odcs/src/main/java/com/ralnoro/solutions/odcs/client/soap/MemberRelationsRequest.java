package com.ralnoro.solutions.odcs.client.soap;

import com.ralnoro.solutions.odcs.client.util.CompressionUtil;

import java.io.Serializable;

/**
 * Request for the relations of a set of hierarchy members.
 */
public class MemberRelationsRequest
    implements Serializable
{
    private static final long serialVersionUID = 1L;

    /**
     * Request ancestors
     */
    public static final int ANCESTOR_PATH = 1;

    /**
     * Request siblings
     */
    public static final int SIBLINGS = 2;
    /**
     * Request all descendents
     */
    public static final int DESCENDENTS = 4;
    /**
     * Request leaf descendents
     */
    public static final int LEAF_DESCENDENTS = 8;
    /**
     * Request ancestor caterpillar fuzz nodes (siblings of ancestors)
     */
    public static final int ANCESTOR_CATERPILLAR = 16;

    /**
     * Same as ANCESTOR_PATH
     * @deprecated Replaced by ANCESTOR_PATH
     */
    @Deprecated
    public static final int PARENT_PATH = ANCESTOR_PATH;

    /**
     * Each id or depth array sits beside a compressed string form. Getters decode the string
     * lazily and cache the result.
     */
    private int vcubeId;
    private int dimTypeId;
    private boolean countOnly;
    /**
     * A bit set made from the relation constants, for example SIBLINGS|DESCENDENTS = 6.
     */
    private int options;
    private int[] rootMemberIds;
    private int[] memberIds;
    private int[] descendentRelativeDepth;
    private int[] leafDescendentRelativeDepth;
    private String compRootMemberIds;
    private String compMemberIds;
    private String compRelDepth;
    private String compLeafRelDepth;

    /**
     * Sets the dimension type id of the members about which relations information is
     * being requested.
     * @param dimTypeId The dimension type id
     */
    public void setDimTypeId(int dimTypeId)
    {
        this.dimTypeId = dimTypeId;
    }

    /**
     * Gets the dimension type id of the members about which relations information is
     * being requested.
     * @return The dimension type id
     */
    public int getDimTypeId()
    {
        return this.dimTypeId;
    }

    /**
     * Sets the member ids about which relations information is being requested.
     * @param compressedMemberIds An integer array, encoded as a compressed string
     */
    public void setCompressedMemberIds(String compressedMemberIds)
    {
        this.compMemberIds = compressedMemberIds;
        this.memberIds = null;
    }

    /**
     * Sets the ids of the members about which relations information is being requested.
     * @param memberIds
     */
    public void setMemberIds(int[] memberIds)
    {
        this.memberIds = memberIds;
        this.compMemberIds = null;
    }

    /**
     * Gets the member ids about which relations information is being requested,
     * decompressing them on first access if they were set in compressed form.
     * @return An integer array of member ids
     */
    public int[] getMemberIds()
    {
        // If neither form was set, the decoded result comes from decompressing a null string.
        if (this.memberIds == null) this.memberIds = CompressionUtil.uncompressStringToIntArray(this.compMemberIds);
        return memberIds;
    }

    /**
     * Gets the member ids to use as hierarchy roots instead of the default roots.
     * @return the root mbr ids
     */
    public int[] getRootMemberIds()
    {
        if (this.rootMemberIds == null) this.rootMemberIds = CompressionUtil.uncompressStringToIntArray(this.compRootMemberIds);
        return rootMemberIds;
    }

    /**
     * Sets the member ids to use as hierarchy roots instead of the default roots.
     * @param mbrIds the root mbr ids
     */
    public void setRootMemberIds(int[] mbrIds)
    {
        // Unlike the other setters, this one leaves compRootMemberIds in place. Setting null would
        // make the getter fall back to the compressed string.
        this.rootMemberIds = mbrIds;
    }

    /**
     * Sets the member ids to use as hierarchy roots instead of the default roots.
     * @param compressedRootMemberIds An integer array, encoded as a compressed string
     */
    public void setCompressedRootMemberIds(String compressedRootMemberIds)
    {
        this.compRootMemberIds = compressedRootMemberIds;
        this.rootMemberIds = null;
    }


    /**
     * Sets which relationships to retrieve for the requested members.<br>
     * Any combination of ANCESTOR_PATH, SIBLINGS, DESCENDENTS, LEAF_DESCENDENTS, and ANCESTOR_CATERPILLAR.
     * @param options
     */
    public void setOptions(int options)
    {
        this.options = options;
    }

    /**
     * Gets current options.  See {@link #setOptions(int)} for details.
     * @return The current options
     */
    public int getOptions()
    {
        return this.options;
    }

    /**
     * Sets whether to return member data or only a count of members.
     * @param onlyReturnCount true to only return a count of members
     */
    public void setCountOnly(boolean onlyReturnCount)
    {
        this.countOnly = onlyReturnCount;
    }

    /**
     * Determines whether count-only results are requested
     * @return true if only a member count should be returned
     */
    public boolean getCountOnly()
    {
        return this.countOnly;
    }

    /**
     * Sets the VCubeId.
     * @param vcubeId the vcube id
     */
    public void setVcubeId(int vcubeId)
    {
        this.vcubeId = vcubeId;
    }

    /**
     * Gets the VCubeId.
     * @return the vcube id
     */
    public int getVcubeId()
    {
        return this.vcubeId;
    }

    /**
     * Sets the descendent relative depth as a compressed int array.
     * @param compDepth The depth (relative to each requested member) below which to exclude members.
     * The members specified in
     * {@link MemberRelationsRequest#setCompressedMemberIds(String compressedMemberIds)}
     * represent level 0, where level 1 corresponds to their children.
     */
    public void setCompressedDescRelativeDepth(String compDepth)
    {
        // This does not clear descendentRelativeDepth. If that array is already set, the getter
        // keeps returning it and ignores this string.
        this.compRelDepth = compDepth;
    }

    /**
     * Sets the descendent relative depth of accompanying member ids.
     * @param descendentRelativeDepth The depth (relative to each requested member) below which to exclude members.
     * The members specified in
     * {@link MemberRelationsRequest#setCompressedMemberIds(String compressedMemberIds)}
     * represent level 0, where level 1 corresponds to their children.
     */
    public void setDescendentRelativeDepth(int[] descendentRelativeDepth)
    {
        this.descendentRelativeDepth = descendentRelativeDepth;
    }

    /**
     * Gets the descendent relative depth.  See {@link #setDescendentRelativeDepth(int[])}
     * @return The depth (relative to each requested member) below which to exclude members.
     */
    public int[] getDescendentRelativeDepth()
    {
        // The compressed depth is decoded only when no plain array has been set; the result is
        // then cached.
        if (this.descendentRelativeDepth == null) this.descendentRelativeDepth = CompressionUtil.uncompressStringToIntArray(this.compRelDepth);
        return this.descendentRelativeDepth;
    }

    /**
     * Sets the leaf descendent relative depth as a compressed int array.
     * @param compDepth The depth (relative to each  requested member) above which to exclude leaf members.
     * The members specified in
     * {@link MemberRelationsRequest#setCompressedMemberIds(String compressedMemberIds)}
     * represent level 0, where level 1 corresponds to their children.
     */
    public void setCompressedLeafDescRelativeDepth(String compDepth)
    {
        // This does not clear leafDescendentRelativeDepth. A plain array set earlier still wins in
        // the getter.
        this.compLeafRelDepth = compDepth;
    }

    /**
     * Sets the leaf descendent relative depth of accompanying member ids
     * @param leafDescendentRelativeDepth The depth (relative to each  requested member) above which to
     * exclude leaf members.
     * The members specified in
     * {@link MemberRelationsRequest#setCompressedMemberIds(String compressedMemberIds)}
     * represent level 0, where level 1 corresponds to their children.
     */
    public void setLeafDescendentRelativeDepth(int[] leafDescendentRelativeDepth)
    {
        this.leafDescendentRelativeDepth = leafDescendentRelativeDepth;
    }

    /**
     * Gets the leaf descendent relative depth.  See {@link #setLeafDescendentRelativeDepth(int[])} for details.
     * @return The depth (relative to each  requested member) above which to exclude leaf members.
     */
    public int[] getLeafDescendentRelativeDepth()
    {
        // Decoded once, only when no plain array is present, and then cached.
        if (this.leafDescendentRelativeDepth == null) this.leafDescendentRelativeDepth = CompressionUtil.uncompressStringToIntArray(this.compLeafRelDepth);
        return this.leafDescendentRelativeDepth;
    }

}
