package com.ralnoro.solutions.itms.omil.meta;

import com.ralnoro.metadata.CMetadata;
import com.ralnoro.metadata.ClassifierMap;

/**
 * NTSMF staging transform data object class.
 */
public class MXGNTSMFTransformDO extends MXGNonSMFTransformDO {

    /**
     * Transform role - MXGNTSMFStagingLoader.
     */
    public static final String TRANSFORMROLE = "MXGNTSMFStagingLoader";

    /**
     * Constructor. Initialize with TransformRole MXGNTSMFStagingLoader.
     */
    public MXGNTSMFTransformDO() {
        // Role "MXGNTSMFStagingLoader" is distinct from NTSMFTransformDO's "NTSMFStagingLoader";
        // the cast requires a ClassifierMap.
        super();
        ((ClassifierMap) persisted).setTransformRole(TRANSFORMROLE);
    }

    /**
     * Constructor with an existing staging transform.
     * 
     * @param persisted The existing staging tansform.
     */
    public MXGNTSMFTransformDO(ClassifierMap persisted) {
        // An existing transform keeps whatever transform role it already carries.
        super(persisted);
    }

    /**
     * Constructor with an existing staging transform.
     * 
     * @param persisted The existing staging tansform.
     */
    public MXGNTSMFTransformDO(CMetadata persisted) {
        super(persisted);
    }
}
