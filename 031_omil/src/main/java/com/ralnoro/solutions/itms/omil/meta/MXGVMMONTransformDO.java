package com.ralnoro.solutions.itms.omil.meta;

import com.ralnoro.metadata.CMetadata;
import com.ralnoro.metadata.ClassifierMap;

/**
 * VMMON staging transform data object class.
 */
public class MXGVMMONTransformDO extends MXGNonSMFTransformDO {

    /**
     * Transform role - MXGVMMONStagingLoader.
     */
    public static final String TRANSFORMROLE = 
        "MXGVMMONStagingLoader";

    /**
     * Constructor. Initialize with TransformRole MXGVMMONStagingLoader.
     */
    public MXGVMMONTransformDO() {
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
    public MXGVMMONTransformDO(ClassifierMap persisted) {
        // An existing transform keeps whatever transform role it already carries.
        super(persisted);
    }

    /**
     * Constructor with an existing staging transform.
     * 
     * @param persisted The existing staging tansform.
     */
    public MXGVMMONTransformDO(CMetadata persisted) {
        super(persisted);
    }
}
