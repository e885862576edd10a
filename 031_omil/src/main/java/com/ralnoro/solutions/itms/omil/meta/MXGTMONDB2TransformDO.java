package com.ralnoro.solutions.itms.omil.meta;

import com.ralnoro.metadata.CMetadata;
import com.ralnoro.metadata.ClassifierMap;

/**
 * TMON/DB2 staging transform data object class.
 */
public class MXGTMONDB2TransformDO extends MXGNonSMFTransformDO {

    /**
     * Transform role - MXGTMONDB2StagingLoader.
     */
    public static final String TRANSFORMROLE = 
        "MXGTMONDB2StagingLoader";

    /**
     * Constructor. Initialize with TransformRole MXGTMONDB2StagingLoader.
     */
    public MXGTMONDB2TransformDO() {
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
    public MXGTMONDB2TransformDO(ClassifierMap persisted) {
        // An existing transform keeps whatever transform role it already carries.
        super(persisted);
    }

    /**
     * Constructor with an existing staging transform.
     * 
     * @param persisted The existing staging tansform.
     */
    public MXGTMONDB2TransformDO(CMetadata persisted) {
        super(persisted);
    }
}
