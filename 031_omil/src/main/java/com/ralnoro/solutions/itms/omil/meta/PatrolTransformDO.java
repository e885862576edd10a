package com.ralnoro.solutions.itms.omil.meta;

import com.ralnoro.metadata.CMetadata;
import com.ralnoro.metadata.ClassifierMap;
import com.ralnoro.metadata.MdException;

/**
 * PATROL staging transform data object class.
 */
public class PatrolTransformDO extends StagingTransformDO {

    /**
     * ITMS attribute name - Let.
     */
    public static final String LET = "Let";
    
    /**
     * TransformRole - PatrolStagingLoader.
     */
    public static final String TRANSFORMROLE = "PatrolStagingLoader";

    /**
     * Constructor. Initialize with TransformRole PatrolStagingLoader.
     */
    public PatrolTransformDO() {
        // The role is set right after super(); the cast requires persisted to be a ClassifierMap
        // by then.
        super();
        ((ClassifierMap) persisted).setTransformRole(TRANSFORMROLE);
    }

    /**
     * Constructor with an existing staging transform.
     * 
     * @param persisted The existing staging tansform.
     */
    public PatrolTransformDO(ClassifierMap persisted) {
        // An existing transform keeps whatever transform role it already carries.
        super(persisted);
    }

    /**
     * Constructor with an existing staging transform.
     * 
     * @param persisted The existing staging tansform.
     */
    public PatrolTransformDO(CMetadata persisted) {
        super(persisted);
    }

    /**
     * Set the Let attribute value for the PATROL staging transform. 
     * 
     * @param val The Let attribute value.
     * @throws MdException  Thrown for all Metadata Errors.
     */
    public void setLet(String val) throws MdException {
        // Stored as a VARCHAR ITMS attribute under the name "Let"; the text is passed through
        // unchanged.
        setITMSAttribute(LET, val, "VARCHAR");
    }

    /**
     * Get the Let attribute value for the PATROL staging transform.
     * 
     * @return the Let attribute value.
     * @throws MdException  Thrown for all Metadata Errors.
     */
    public String getLet() throws MdException {
        // Reads back the same "Let" attribute written by setLet.
        return getITMSAttribute(LET);
    }

}
