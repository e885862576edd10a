/*
 * An auditable entity that ties a rule id and a dimension type id to a selector string. Its fields
 * are package-private, so the factory and mill in this package read and write them directly.
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.audit.Auditable;

/**
 * A Cell Protection Rule Member Selector that is specified in the context
 * of a Dimension Type.
 */
public final class DimTypeMemberSelector
extends Entity
implements Auditable
{
    private static final long	serialVersionUID	= 1L;
    
    public static final String OBJECT_TYPE_NAME = "fms/dimtypememberselector";

    int id;
    int cellProtectionRuleId;
    int dimTypeId;
    String selector;

    /**
     * Used by the factory and the mill, which fill the fields after construction.
     */
    public DimTypeMemberSelector()
	{
	}
	
    public DimTypeMemberSelector(int id,
                                 int cellProtectionRuleId,
                                 int dimTypeId,
                                 String selector)
    {
        this.id = id;
        this.cellProtectionRuleId = cellProtectionRuleId;
        this.dimTypeId = dimTypeId;
        this.selector = selector;
    }

    public int getId()
    {
        return id;
    }

    public int getCellProtectionRuleId()
    {
        return cellProtectionRuleId;
    }

    public int getDimTypeId()
    {
        return dimTypeId;
    }

    public String getSelector()
    {
        return selector;
    }

    public void setCellProtectionRuleId(int cellProtectionRuleId)
    {
        this.cellProtectionRuleId = cellProtectionRuleId;
    }

	/**
	 * Uses only dimTypeId. This is consistent with equals, because equal objects always share
	 * dimTypeId.
	 */
	public int hashCode()
    {
        return dimTypeId;
    }

    /**
     * Equality ignores id and compares dimTypeId, rule id and selector, so a saved and an unsaved
     * copy can be equal. this.selector must be non-null, or the comparison throws
     * NullPointerException.
     */
    public boolean equals(Object o)
    {
        if (this == o)
		{
            return true;
        }
		if (o instanceof DimTypeMemberSelector)
		{
            DimTypeMemberSelector that = (DimTypeMemberSelector)o;
            if (this.dimTypeId == that.dimTypeId &&
                this.cellProtectionRuleId == that.cellProtectionRuleId &&
                this.selector.equals(that.selector))
            {
                return true;
            }
            return false;
        }
		return false;
    }

    // Auditable methods

	public String getObjectId() {
		// The audit id is the numeric id as text, e.g. 42 gives "42".
		return String.valueOf(id);
	}

	public String getObjectTypeName() {
		return OBJECT_TYPE_NAME;
	}

}
