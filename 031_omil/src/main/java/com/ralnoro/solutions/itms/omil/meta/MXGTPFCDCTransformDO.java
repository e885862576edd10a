package com.ralnoro.solutions.itms.omil.meta;

import com.ralnoro.metadata.CMetadata;
import com.ralnoro.metadata.ClassifierMap;

/**
 * TPF CDC staging transform data object class.
 */
public class MXGTPFCDCTransformDO extends MXGNonSMFTransformDO {

    /**
     * Transform role - MXGTPFCDCStagingLoader.
     */
    public static final String TRANSFORMROLE = 
        "MXGTPFCDCStagingLoader";

    /**
     * Constructor. Initialize with TransformRole MXGTPFCDCStagingLoader.
     */
    public MXGTPFCDCTransformDO() {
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
    public MXGTPFCDCTransformDO(ClassifierMap persisted) {
        // An existing transform keeps whatever transform role it already carries.
        super(persisted);
    }

    /**
     * Constructor with an existing staging transform.
     * 
     * @param persisted The existing staging tansform.
     */
    public MXGTPFCDCTransformDO(CMetadata persisted) {
        super(persisted);
    }
}
