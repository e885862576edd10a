/*
 * Holds one revision of a dimension as a slowly changing entity, adding intDimId, a dimension type
 * id, a default hierarchy id and the hidden, editable and editablePast flags, which
 * DimensionFactory reads and sets directly within the package. hasChanged decides whether an
 * incoming copy differs from a stored one, after rejecting any change to the editable flags,
 * intDimId or dimension type through ODCSRuntimeException. The audit methods expose a fixed object
 * type name and the list of properties to audit.
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.audit.Auditable2;
import com.ralnoro.solutions.odcs.client.ODCSRuntimeException;
import com.ralnoro.solutions.odcs.client.etl.ETLDimension;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.util.transforms.TransformInterface;


public final class Dimension extends TypicalSlowlyChangingEntity implements Auditable2 {


    /**
     * Maps a Dimension to a DimensionID wrapping its id; DimensionFactory.getDimIds applies it to
     * turn query results into id lists.
     */
    public static final TransformInterface idTransform = new TransformInterface() {

        public Object transform(Object o) {
            return new DimensionID(((Dimension)o).id);
        }

    };


    public static final TransformInterface dtIdTransform = new TransformInterface() {

		public Object transform(Object o) {
            return new DimensionTypeID(((Dimension)o).dimTypeId);
        }

	};



    private static final String[] AUDITABLE_PROPERTIES = {

            "defaultHierarchyId",

            "hidden",

            "editable",

            "editablePast",

            };



    int intDimId;


    int dimTypeId;
    int dfltHierId;

    boolean hidden;
    /**
     * A Dimension built without these arguments starts editable, with editablePast false.
     */
    boolean editable = true;

    boolean editablePast = false;






    Dimension() {

    }

    public Dimension(int dimTypeId, int intDimId, ETLDimension e) {

        // The ETL form takes only the code from the ETLDimension and starts with id 0, revision 1
        // and zero validity times.
        super(0, e.getCode(), 1, 0L, 0L);

        this.dimTypeId = dimTypeId;
        this.intDimId = intDimId;

    }

    public Dimension(int id, String code, int intDimId, int dimTypeId, int dfltHierId, boolean hidden, boolean editable, boolean editablePast, int revision, long startDateTime, long endDateTime) {

        super(id, code, revision, startDateTime, endDateTime);

        this.intDimId = intDimId;

        this.dimTypeId = dimTypeId;

        this.dfltHierId = dfltHierId;

        this.hidden = hidden;

        this.editable = editable;
        this.editablePast = editablePast;

    }



    public int getIntDimId() {return intDimId;}



    public boolean isHidden() {return hidden;}



    public boolean isEditable() {return editable;}



    public boolean isEditablePast() {

        return editablePast;

    }



    public int getDefaultHierarchyId() {
        return dfltHierId;
    }





    public int getDimTypeId() {

        return dimTypeId;

    }






    protected void affirmEqualsForUpdate(Dimension o) {

        super.affirmEqualsForUpdate(o);
   

        if (editablePast != o.editablePast) {

            throw new ODCSRuntimeException("the editablePast flag cannot be changed");

        }

        if (editable != o.editable) {

            throw new ODCSRuntimeException("the editable flag cannot be changed");

        }

    }






    public boolean hasChanged(Object o) {
        return hasChanged((Dimension)o);
    }

    /**
     * Called with the stored revision as this and the incoming one as o. A differing intDimId or
     * dimension type throws; a difference in hidden or default hierarchy id returns true, so
     * stored hidden false against incoming hidden true gives true.
     */
    public boolean hasChanged(Dimension o) { 

        affirmEqualsForUpdate(o);

        if (intDimId != o.intDimId) {

            throw new ODCSRuntimeException();

        }

        if (dimTypeId != o.dimTypeId) {

            throw new ODCSRuntimeException();

        }

        if (hidden != o.hidden) {

            return true;

        }

        if (dfltHierId != o.dfltHierId) {

            return true;

        }

        if (editable != o.editable) {

            return true;

        }
        
        return false;
    
    }






    public String getObjectTypeName() {

        return "odcs/dimension";

    }






    public String[] getAuditableProperties() {

        // The same array is returned on each call, so callers share it.
        return AUDITABLE_PROPERTIES;

    }






}
