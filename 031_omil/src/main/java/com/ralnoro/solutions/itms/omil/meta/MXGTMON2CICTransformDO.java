package com.ralnoro.solutions.itms.omil.meta;

import com.ralnoro.metadata.CMetadata;
import com.ralnoro.metadata.ClassifierMap;

/**
 * TMON/CICS staging transform data object class.
 */
public class MXGTMON2CICTransformDO extends MXGNonSMFTransformDO {

    /**
     * Transform role - MXGTMON2CICStagingLoader.
     */
    public static final String TRANSFORMROLE = 
        "MXGTMON2CICStagingLoader";

    /**
     * Constructor. Initialize with TransformRole MXGTMON2CICStagingLoader.
     */
    public MXGTMON2CICTransformDO() {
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
    public MXGTMON2CICTransformDO(ClassifierMap persisted) {
        // An existing transform keeps whatever transform role it already carries.
        super(persisted);
    }

    /**
     * Constructor with an existing staging transform.
     * 
     * @param persisted The existing staging tansform.
     */
    public MXGTMON2CICTransformDO(CMetadata persisted) {
        super(persisted);
    }
}
