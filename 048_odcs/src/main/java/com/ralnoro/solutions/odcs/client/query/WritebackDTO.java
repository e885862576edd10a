package com.ralnoro.solutions.odcs.client.query;

/**
 * Describes one cell writeback; the inherited fields carry the cube, values and fact sets.
 */
public class WritebackDTO extends AbstractWritebackDTO
{
    private static final long serialVersionUID = 1L;

    private int[] dimensionIds;
    private int[] memberIds;
    private int[] readMemberIds;

    /**Default constructor*/
    public WritebackDTO()
    {
    }

    /**
     * Constructor using the same factSetId for both the data and formula
     * fact sets.
     * 
     * 
     * @param dimensionIds
     *            ids for each dimension
     * @param memberIds
     *            ids for each member
     * @param readMemberIds
     *            read only ids for each member not being written to
     * @param vCubeId
     *            virtual cube id
     * @param newValue
     *            new value for that cell
     * @param oldValue
     *            old value for that cell
     * @param factSetId
     *            id of the fact set data is being written to
     * @param fmObjectId
     *            id of the forecast object
     */
    public WritebackDTO(int[] dimensionIds, int[] memberIds,
                        int[] readMemberIds, int vCubeId, double newValue,
                        double oldValue, int factSetId, int fmObjectId)
    {
        // Passes factSetId twice, so data and formula writes go to the same fact set.
        this(dimensionIds, memberIds, readMemberIds, vCubeId, newValue,
             oldValue, factSetId, factSetId, fmObjectId);
    }

    /**
     * Constructor allowing for differing data and formula fact sets.
     * 
     * 
     * @param dimensionIds
     *            ids for each dimension
     * @param memberIds
     *            ids for each member
     * @param readMemberIds
     *            read only ids for each member not being written to
     * @param vCubeId
     *            virtual cube id
     * @param newValue
     *            new value for that cell
     * @param oldValue
     *            old value for that cell
     * @param factSetId
     *            id of the fact set data is being written to
     * @param formulaFactSetId
     *            id of the fact set formulas write back to
     * @param fmObjectId
     *            id of the forecast object
     */
    public WritebackDTO(int[] dimensionIds, int[] memberIds,
                        int[] readMemberIds, int vCubeId, double newValue,
                        double oldValue, int factSetId, int formulaFactSetId,
                        int fmObjectId)
    {
        // Arrays are stored as given, not copied; dimensionIds and memberIds are expected to line
        // up by position.
        this.dimensionIds = dimensionIds;
        this.memberIds = memberIds;
        this.readMemberIds = readMemberIds;
        this.vCubeId = vCubeId;
        this.newValue = newValue;
        this.oldValue = oldValue;
        this.factSetId = factSetId;
        this.formulaFactSetId = formulaFactSetId;
        this.fmObjectId = fmObjectId;
    }

    /**
     * Sets the list of dimensions.
     * 
     * @param dims
     *            list of dimensions
     */
    public void setDimensionIds(int[] dims)
    {
        // No length check is made against memberIds, so keeping the two arrays in step is up to
        // the caller.
        this.dimensionIds = dims;
    }

    /**
     * Gets the list of dimensions.
     * 
     * @return the list of dimensions
     */
    public int[] getDimensionIds()
    {
        return dimensionIds;
    }

    /**
     * Sets the list of members.
     * 
     * @param mems
     *            list of members
     */
    public void setMemberIds(int[] mems)
    {
        this.memberIds = mems;
    }

    /**
     * Gets the list of members.
     * 
     * @return the list of members
     */
    public int[] getMemberIds()
    {
        return memberIds;
    }

    /**
     * Sets the list of read only members.
     * 
     * @param mems
     *            list of read only members
     */
    public void setReadMemberIds(int[] mems)
    {
        this.readMemberIds = mems;
    }

    /**
     * Gets the list of read only members.
     * 
     * @return the list of read only members
     */
    public int[] getReadMemberIds()
    {
        return readMemberIds;
    }

    @Override
    public String toString()
    {
        // The arrays are concatenated directly, so their contents are not listed here. Only part
        // of the fields appear.
        return "dimensionIds: " + dimensionIds + "\nmembers: " + memberIds
                + "\nreadMemberIds: " + readMemberIds + "\ncube" + vCubeId
                + "\nnewValue: " + newValue + "\noldValue=" + oldValue;
    }
}
