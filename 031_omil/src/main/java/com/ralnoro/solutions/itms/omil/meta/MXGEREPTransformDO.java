package com.ralnoro.solutions.itms.omil.meta;

import com.ralnoro.metadata.CMetadata;
import com.ralnoro.metadata.ClassifierMap;

/**
 * EREP staging transform data object class.
 */
public class MXGEREPTransformDO extends MXGNonSMFTransformDO {

    /**
     * Transform role - MXGEREPStagingLoader.
     */
    public static final String TRANSFORMROLE = "MXGEREPStagingLoader";

    /**
     * Constructor. Initialize with TransformRole MXGEREPStagingLoader.
     */
    public MXGEREPTransformDO() {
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
    public MXGEREPTransformDO(ClassifierMap persisted) {
        // An existing transform keeps whatever transform role it already carries.
        super(persisted);
    }

    /**
     * Constructor with an existing staging transform.
     * 
     * @param persisted The existing staging tansform.
     */
    public MXGEREPTransformDO(CMetadata persisted) {
        super(persisted);
    }
}
