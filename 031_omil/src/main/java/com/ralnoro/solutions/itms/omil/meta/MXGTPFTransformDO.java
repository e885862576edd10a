package com.ralnoro.solutions.itms.omil.meta;

import com.ralnoro.metadata.CMetadata;
import com.ralnoro.metadata.ClassifierMap;

/**
 * TPF staging transform data object class.
 */
public class MXGTPFTransformDO extends MXGNonSMFTransformDO {

    /**
     * Transform role - MXGTPFStagingLoader.
     */
    public static final String TRANSFORMROLE = 
        "MXGTPFStagingLoader";

    /**
     * Constructor. Initialize with TransformRole MXGTPFStagingLoader.
     */
    public MXGTPFTransformDO() {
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
    public MXGTPFTransformDO(ClassifierMap persisted) {
        // An existing transform keeps whatever transform role it already carries.
        super(persisted);
    }

    /**
     * Constructor with an existing staging transform.
     * 
     * @param persisted The existing staging tansform.
     */
    public MXGTPFTransformDO(CMetadata persisted) {
        super(persisted);
    }
}
