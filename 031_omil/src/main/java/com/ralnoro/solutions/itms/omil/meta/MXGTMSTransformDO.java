package com.ralnoro.solutions.itms.omil.meta;

import com.ralnoro.metadata.CMetadata;
import com.ralnoro.metadata.ClassifierMap;

/**
 * TMS staging transform data object class.
 */
public class MXGTMSTransformDO extends MXGNonSMFTransformDO {

    /**
     * Transform role - MXGTMSStagingLoader.
     */
    public static final String TRANSFORMROLE = 
        "MXGTMSStagingLoader";

    /**
     * Constructor. Initialize with TransformRole MXGTMSStagingLoader.
     */
    public MXGTMSTransformDO() {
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
    public MXGTMSTransformDO(ClassifierMap persisted) {
        // An existing transform keeps whatever transform role it already carries.
        super(persisted);
    }

    /**
     * Constructor with an existing staging transform.
     * 
     * @param persisted The existing staging tansform.
     */
    public MXGTMSTransformDO(CMetadata persisted) {
        super(persisted);
    }
}
