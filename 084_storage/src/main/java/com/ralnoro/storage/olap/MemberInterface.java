package com.ralnoro.storage.olap;

/**
 * MemberInterface extends MetadataEntityInterface with 
 * meta-data relating to members
 *
 */
public interface MemberInterface extends MetadataEntityInterface
{
    /**
     * Designates that the member type is unspecified
     */
    public static final int TYPE_UNSPECIFIED = 0;
    /**
     * Designates a regular member
     */
    public static final int TYPE_REGULAR = 1;
    /**
     * Designates an "ALL" member
     */
    public static final int TYPE_ALL = 2;
    /**
     * Designates a formula (aka calculated) member
     */
    public static final int TYPE_FORMULA = 3;
    /**
     * Designates a measure member
     */
    public static final int TYPE_MEASURE = 4;

    /**
     * Returns the cube containing this member
     * 
     * @return the cube containing this member
     * @exception OLAPException if OLAPError occurs
     * 
     */
    public CubeInterface getCube()
        throws OLAPException;
    /**
     * Returns the type of this member.
     * <p>
     * Value will be one of the fields in this interface
     *
     * @return the type that this member models.
     * @exception OLAPException if OLAPError occurs
     * 
     */
    public int getType()
        throws OLAPException;
    /**
     * Returns the level to which this member belongs.
     *
     * @return the level to which this member belongs.
     * @exception OLAPException if OLAPError occurs
     * 
     */
    public LevelInterface getLevel()
        throws OLAPException;
    /**
     * Returns the dimension to which this member belongs.
     *
     * @return the dimension to which this member belongs.
     * @exception OLAPException if OLAPError occurs
     * 
     */
    public DimensionInterface getDimension()
        throws OLAPException;
    /**
     * Returns a list of Properties associated with this member
     *
     * @return an array of the properties associated with this member
     * @exception OLAPException if OLAPError occurs
     * 
     */
    public PropertyInterface[] getProperties()
        throws OLAPException;
    /**
     * Returns the number of children for this member
     *
     * @return the number of children for this member
     * @exception OLAPException if OLAPError occurs
     * 
     */
    public int getChildCount()
        throws OLAPException;
    /**
     * Returns a list of the children of this member
     * <p>
     *
     * Should throw an exception if children not available
     * @return the list of children for this member
     * @exception OLAPException if OLAPError occurs
     * 
     */
    public MemberInterface[] getChildren() 
        throws OLAPException;

    /**
     * Returns the parent member for this member
     *
     * @return the parent member of this member
     * @exception OLAPException if OLAPError occurs
     * 
     */
    public MemberInterface getParentMember()
        throws OLAPException;

    /**
     * Returns a Filter object that allows you to select, toggle,
     * show, or hide children of this member.
     * <p>
     * This causes an exception if not supported in a DataProvider.
     *
     * @return the Filter for this member.
     * @exception OLAPException if OLAPError occurs
     * @exception UnsupportedOperationException if not supported by the DataProvider.
     * 
     */
    public Filter getFilter()
        throws OLAPException;
}
