package com.ralnoro.solutions.itms.omil.meta;

import com.ralnoro.metadata.CMetadata;
import com.ralnoro.metadata.ClassifierMap;

/**
 * IMF staging transform data object class.
 */
public class MXGIMFTransformDO extends MXGNonSMFTransformDO {

    /**
     * Transform role - MXGIMFStagingLoader.
     */
    public static final String TRANSFORMROLE = "MXGIMFStagingLoader";

    /**
     * Constructor. Initialize with TransformRole MXGIMFStagingLoader.
     */
    public MXGIMFTransformDO() {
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
    public MXGIMFTransformDO(ClassifierMap persisted) {
        // An existing transform keeps whatever transform role it already carries.
        super(persisted);
    }

    /**
     * Constructor with an existing staging transform.
     * 
     * @param persisted The existing staging tansform.
     */
    public MXGIMFTransformDO(CMetadata persisted) {
        super(persisted);
    }
}
