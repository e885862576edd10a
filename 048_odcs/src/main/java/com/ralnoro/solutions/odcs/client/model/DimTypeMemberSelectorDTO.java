package com.ralnoro.solutions.odcs.client.model;

import com.ralnoro.solutions.odcs.client.ODCSRuntimeException;
import com.ralnoro.solutions.util.ObjectUtil;

import java.util.StringTokenizer;

/**
 * A dimension type selector.
 * This lets you fully specify what a selected member is.
 *
 * This is used in places within ODCS where members of dimension types need to be selected.
 *
 */
public class DimTypeMemberSelectorDTO
    extends DTO
{

    /**
     * The serialVersionUID
     */
    private static final long serialVersionUID = 1L;

    /**
     * This class's object type name
     */
    public static final String OBJECT_TYPE_NAME = "fms/dimtypememberselector";
    /**
     * This is used in toString/parse for the separator between the member and
     * its member selection rule
     */
	public static final String MEMBER_SELECTION_SEP = ";";
    /**
     * This is used in toString/parse for the separator between the pairs of members and 
     * their member selection rules
     */
	public static final String MEMBER_MEMBER_SEP = ",";
	/**
	 * This rule is for the member's self
	 */
	public static final byte SELF_ONLY = (byte) MemberSelectionRuleType.INCLUDE_SELF.getValue();
	/**
	 * This rule is for the member's self and all its descendents
	 */
	public static final byte SELF_AND_DESCENDANT = (byte) MemberSelectionRuleType.INCLUDE_SELF_AND_DESCENDENTS.getValue();
	
    private DimTypeMemberSelectorID id;
    private DimensionTypeID dimensionTypeId;
    private MemberID[] memberIds;
    private byte[] memberSelectionRule;
    private CellProtectionRuleID cellProtectionRuleId;
    
    
    /**
     * Create the selector
     */
    public DimTypeMemberSelectorDTO() {
    }


    /**
     * Create the selector and parse the selector string.
     *
     * @param selector - see getSelector()
     */
    public DimTypeMemberSelectorDTO(String selector)
    {
        // A null selector leaves memberIds and memberSelectionRule null, which affirmValid later
        // rejects.
        parseSelector(selector);
    }
    
    /**
	 * Copy constructor; the selector id is not copied.
	 *
	 * @param modelDim the selector to copy
	 */
	public DimTypeMemberSelectorDTO(DimTypeMemberSelectorDTO modelDim) {
		
		// The id is not copied, so the copy is never equal to the source under equals until an id
		// is set.
		this.cellProtectionRuleId = modelDim.getCellProtectionRuleId();
		this.dimensionTypeId = modelDim.getDimensionTypeId();
		// Both arrays are cloned so changes to the copy do not reach the source; the source arrays
		// must be non-null or this throws NullPointerException.
		memberIds = new MemberID[modelDim.getMemberIds().length];
	    System.arraycopy(modelDim.getMemberIds(), 0, memberIds, 0, modelDim.getMemberIds().length);
        memberSelectionRule = new byte[modelDim.getMemberSelectionRule().length];  
        System.arraycopy(modelDim.getMemberSelectionRule(), 0, memberSelectionRule, 0, modelDim.getMemberSelectionRule().length);
	}

	public void affirmValid() {
        ObjectUtil.affirmNotNull("memberIds", memberIds);
        ObjectUtil.affirmNotNull("memberSelectionRule", memberSelectionRule);
    }

    /**
     * @return selector id
     */
    public DimTypeMemberSelectorID getId()
    {
        return id;
    }

    /**
     * @param id - selector id
     */
    public void setId(DimTypeMemberSelectorID id)
    {
        this.id = id;
    }

    /**
     * @return dimension type
     */
    public DimensionTypeID getDimensionTypeId()
    {
        return dimensionTypeId;
    }

    /**
     * @param dimensionTypeId - dimtype id
     */
    public void setDimensionTypeId(DimensionTypeID dimensionTypeId)
    {
        this.dimensionTypeId = dimensionTypeId;
    }

    /**
     * @return the selected members
     */
    public MemberID[] getMemberIds()
    {
        return memberIds;
    }

    /**
     * @param memberIds - array of members
     */
    public void setMemberIds(MemberID[] memberIds)
    {
        this.memberIds = memberIds;
    }

    /**
     * @return member selection rules for those members
     */
    public byte[] getMemberSelectionRule()
    {
        return memberSelectionRule;
    }

    /**
     * Set the member selection rules for those members
     *
     * @param memberSelectionRule
     */
    public void setMemberSelectionRule(byte[] memberSelectionRule)
    {
        this.memberSelectionRule = memberSelectionRule;
    }

    /**
     * @return return the target CellProtectionRule
     */
    public CellProtectionRuleID getCellProtectionRuleId()
    {
        return cellProtectionRuleId;
    }

    /**
     * @param cellProtectionRuleId - CellProtectionRuleID
     */
    public void setCellProtectionRuleId(CellProtectionRuleID cellProtectionRuleId)
    {
        this.cellProtectionRuleId = cellProtectionRuleId;
    }

    /**
     * Fill the member ids and member selection rules from a selector string
     *
     * @param selector - comprised of memberID;memberSelectionRule pairs separated by commas
     */
    protected void parseSelector(String selector)
    {
        if (selector == null)
            return;

        // Empty tokens are skipped, so ",," or a trailing comma adds no entries; "12;0,15;1" gives
        // members 12 and 15 with rules 0 and 1.
        StringTokenizer st = new StringTokenizer(selector, MEMBER_MEMBER_SEP);
        int numberOfTokens = st.countTokens();

        memberIds = new MemberID[numberOfTokens];
        memberSelectionRule = new byte[numberOfTokens];
        for (int i = 0; i < numberOfTokens; i++)
        {
            // A token without ";" throws ArrayIndexOutOfBoundsException, and a non-numeric part
            // throws NumberFormatException, leaving the arrays partly filled.
            String[] memberAndSelectionRule = st.nextToken().split(MEMBER_SELECTION_SEP);
            memberIds[i] = new MemberID(Integer.parseInt(memberAndSelectionRule[0]));
            memberSelectionRule[i] = Byte.parseByte(memberAndSelectionRule[1]);
        }

    }

    /**
     * return a string comprised of the member ids and member selection rules
     * The format is a CSV of memberID;memberSelectionRule pairs.
     */
    public String getSelector()
    {
        // Null arrays produce an empty string, which parseSelector reads back as zero members, not
        // as null arrays.
        StringBuilder sb = new StringBuilder();
        if ((memberIds != null) && (memberSelectionRule != null))
        {

            // The two arrays are parallel: entry j of the rules applies to entry j of the members.
            if (memberIds.length != memberSelectionRule.length)
                throw new ODCSRuntimeException("MemberID and MSR arrays must match in length");

            for (int j = 0; j < memberIds.length; j++)
            {
                if (j > 0)
                {
                    sb.append(MEMBER_MEMBER_SEP);
                }

                if (memberIds[j] == null)
                    throw new ODCSRuntimeException("MemberID can't be null");

                // Each member is written with its own string form, so round-tripping through
                // parseSelector works only if that form is the bare integer.
                sb.append(memberIds[j]).append(MEMBER_SELECTION_SEP)
                        .append(memberSelectionRule[j]);
            }
        }

        return sb.toString();
    }
    
    /**
     * returns true if the selector and the compared object is also a selector and refer to the same memberselector.
     */
    public boolean equals(Object obj){
    	// Without an id, a selector equals only itself.
    	if (this == obj){
    		return true;
    	}
    	if (id != null && obj instanceof DimTypeMemberSelectorDTO){
    		DimTypeMemberSelectorDTO selector = (DimTypeMemberSelectorDTO)obj;
    		return id.equals(selector.getId());    		
    	}
    	return false;
    }
    
    public int hashCode(){
    	if (id != null)
    		return id.hashCode();
    	else
    		return 0;
    }
    
    /**
     * Return the member cardinalities of the array of selectors
     *
     * @param selectors
     * @return int[] - cardinalities
     */
    public static int[] getCardinalities(DimTypeMemberSelectorDTO[] selectors)
    {
        int[] dimCardinalities = new int[selectors.length];
        for (int i = 0; i < selectors.length; i++)
        {
            // A selector with null memberIds throws NullPointerException here; an empty one is
            // rejected by name.
            dimCardinalities[i] = selectors[i].getMemberIds().length;
            if (dimCardinalities[i] == 0)
                throw new ODCSRuntimeException("Dimension " + selectors[i].getDimensionTypeId()
                        + " has no members");
        }

        return dimCardinalities;
    }

}
