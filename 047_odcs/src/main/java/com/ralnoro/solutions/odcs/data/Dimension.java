/*
 * A revisioned entity for a dimension. It holds an internal dimension id, a dimension type id, a
 * default hierarchy id and three flags, and passes code, revision and start and end times to its
 * base class. Two static transforms turn a Dimension into its DimensionID or DimensionTypeID.
 * hasChanged both guards the fields that must not change, by throwing ODCSRuntimeException, and
 * reports whether any field that may change differs. Audit support comes from a fixed type name
 * and a property list.
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.audit.Auditable2;
import com.ralnoro.solutions.odcs.client.ODCSRuntimeException;
import com.ralnoro.solutions.odcs.client.etl.ETLDimension;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.util.transforms.TransformInterface;

/**
 * This is the Dimension implementation class.  It holds the attributes
 * which represent a Dimension.
 */
public final class Dimension extends TypicalSlowlyChangingEntity implements Auditable2
{
    /**
     * Casts its argument, so anything other than a Dimension throws ClassCastException; returns a
     * new DimensionID built from id.
     */
    public static final TransformInterface idTransform = new TransformInterface()
	{
		@Override
		public Object transform(Object o)
		{
			return new DimensionID(((Dimension)o).id);
		}
	};

	public static final TransformInterface dtIdTransform =
    	new TransformInterface()
	{
    	@Override
		public Object transform(Object o)
		{
    		return new DimensionTypeID(((Dimension)o).dimTypeId);
		}
	};

    /**
     * Each name matches a getter here, e.g. defaultHierarchyId to getDefaultHierarchyId and hidden
     * to isHidden.
     */
    private static final String[] AUDITABLE_PROPERTIES = { "defaultHierarchyId", "hidden",
        "editable", "editablePast" };


    int intDimId;
    int dimTypeId;
    int dfltHierId;

    boolean hidden;
    /**
     * These defaults hold for instances from the no-arg and ETL constructors, which don't set the
     * flags.
     */
    boolean editable = true;
    boolean editablePast = false;

    Dimension()
    {
    }

    /**
     * Takes id 0, revision 1 and zero start and end times; dfltHierId stays 0 and hidden stays
     * false.
     */
    public Dimension(int dimTypeId, int intDimId, ETLDimension etl)
    {
        super(0, etl.getCode(), 1, 0L, 0L);
        this.dimTypeId = dimTypeId;
        this.intDimId = intDimId;
    }

    public Dimension(int id, String code, int intDimId, int dimTypeId,
    					 int dfltHierId, boolean hidden,
						 boolean editable, boolean editablePast,
						 int revision, long startDateTime, long endDateTime)
    {
        super(id, code, revision, startDateTime, endDateTime);
        this.intDimId = intDimId;
        this.dimTypeId = dimTypeId;
        this.dfltHierId = dfltHierId;
        this.hidden = hidden;
        this.editable = editable;
        this.editablePast = editablePast;
    }


    public int getIntDimId()
    {
        return intDimId;
    }

    public boolean isHidden()
    {
        return hidden;
    }

    public boolean isEditable()
    {
        return editable;
    }

    public boolean isEditablePast()
    {
        return editablePast;
    }

    /**
     * Get the Default Hierarchy Id
     * @return the value of dfltHierId.
     */
    public int getDefaultHierarchyId()
    {
        return dfltHierId;
    }

    public int getDimTypeId()
    {
        return dimTypeId;
    }

    protected void affirmEqualsForUpdate(Dimension that)
    {
        // The base checks run first; after them, neither editable flag may differ from the stored
        // one.
        super.affirmEqualsForUpdate(that);

        if (editablePast != that.editablePast)
            throw new ODCSRuntimeException("the editablePast flag cannot be changed");
        if (editable != that.editable)
            throw new ODCSRuntimeException("the editable flag cannot be changed");
    }

    public boolean hasChanged(Object o)
    {
        return hasChanged( (Dimension)o);
    }

    /**
     * Runs the update guards first, then the identity checks. Only after they pass does it report
     * differences. For example, flipping hidden returns true, while flipping editablePast throws.
     */
    public boolean hasChanged(Dimension that)
    {
        affirmEqualsForUpdate(that);

        // A different internal id or type id throws ODCSRuntimeException with no message, rather
        // than counting as a change.
        if (this.intDimId != that.intDimId)
        {
            throw new ODCSRuntimeException();
        }

        if (this.dimTypeId != that.dimTypeId)
        {
            throw new ODCSRuntimeException();
        }

        if (this.hidden != that.hidden)
        {
            return true;
        }

        // A new default hierarchy counts as a change.
        if (this.dfltHierId != that.dfltHierId)
            return true;

        if (this.editable != that.editable)
            return true;

        return false;
    }

    /**
     * get the auditable object type name for Dimensions
     */
    public String getObjectTypeName() {
        return "odcs/dimension";
    }

    /**
     * get the array of Auditable properties
     */
    public String[] getAuditableProperties() {
        return AUDITABLE_PROPERTIES;
    }

}
