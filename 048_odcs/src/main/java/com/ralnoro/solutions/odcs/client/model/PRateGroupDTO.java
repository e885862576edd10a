/*
 * Entity data object naming a group of percentage rate sets together with dimension type IDs, with
 * bean setters and an all-fields constructor on top of the inherited code, name, description and
 * locale.
 */
package com.ralnoro.solutions.odcs.client.model;

import com.ralnoro.solutions.object.client.ObjectIdentityInterface;

/**
 * A Percentage Rate Group data object is used to hold a set of percentage rate sets IDs
 * and their corresponding dimension type IDs. 
 * 
 */
public final class PRateGroupDTO extends BaseEntityDTO implements ObjectIdentityInterface {

    private static final long serialVersionUID = 1L;

    public static final String OBJECT_TYPE_NAME =  "odcs/prate_group";
    
    /**
     * Both arrays start as the shared empty arrays, so the getters return non-null unless null is
     * passed in.
     */
    private PRateSetID[] prateSetIds = PRateSetID.EMPTY_ARRAY;
    private DimensionTypeID[] dimTypeIds = DimensionTypeID.EMPTY_ARRAY;
    
	/** Default constructor for bean */
	public PRateGroupDTO() {
	}

    /**
     * The dimension type IDs come before the rate set IDs in this parameter list.
     */
    public PRateGroupDTO(
        String code,
        String name,
        String desc,
        LocaleID localeId,
        DimensionTypeID[] dimTypeIds,
        PRateSetID[] prateSetIds) {

        super(code, name, desc, localeId);
        this.prateSetIds = prateSetIds;
        this.dimTypeIds = dimTypeIds;
    }
    
	public void affirmValid() {

	}    

    public DimensionTypeID[] getDimTypeIds() {
        return dimTypeIds;
    }

    public void setDimTypeIds(DimensionTypeID[] dimTypeIds) {
        this.dimTypeIds = dimTypeIds;
    }

    public PRateGroupID getId() {
        // Casts the inherited id; an ID of any other type stored there throws ClassCastException.
        return (PRateGroupID) super.id;
    }

    public void setId(PRateGroupID id) {
        this.id = id;
    }

    public PRateSetID[] getPrateSetIds() {
        return prateSetIds;
    }

    public void setPrateSetIds(PRateSetID[] prateSetIds) {
        this.prateSetIds = prateSetIds;
    }
    
    public String getObjectTypeName() {
        return PRateGroupDTO.OBJECT_TYPE_NAME;
    }

}
