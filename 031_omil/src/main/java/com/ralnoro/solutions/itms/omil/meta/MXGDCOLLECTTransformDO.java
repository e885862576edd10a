package com.ralnoro.solutions.itms.omil.meta;

import com.ralnoro.metadata.CMetadata;
import com.ralnoro.metadata.ClassifierMap;

/**
 * DCOLLECT staging transform data object class.
 */
public class MXGDCOLLECTTransformDO extends MXGNonSMFTransformDO {

    /**
     * Transform role - MXGDCOLLECTStagingLoader.
     */
    public static final String TRANSFORMROLE = 
        "MXGDCOLLECTStagingLoader";

    /**
     * Constructor. Initialize with TransformRole MXGDCOLLECTStagingLoader.
     */
    public MXGDCOLLECTTransformDO() {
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
    public MXGDCOLLECTTransformDO(ClassifierMap persisted) {
        // An existing transform keeps whatever transform role it already carries.
        super(persisted);
    }

    /**
     * Constructor with an existing staging transform.
     * 
     * @param persisted The existing staging tansform.
     */
    public MXGDCOLLECTTransformDO(CMetadata persisted) {
        super(persisted);
    }
}
