package com.ralnoro.solutions.itms.omil.meta;

import com.ralnoro.metadata.CMetadata;
import com.ralnoro.metadata.ClassifierMap;
import com.ralnoro.metadata.MdException;
import com.ralnoro.solutions.itms.omil.ITMSUtil;

/**
 * NTSMF staging transform data object class.
 */
public class NTSMFTransformDO extends StagingTransformDO {

    /**
     * Property name - Delimiter.
     */
    public static final String DELIMITER = "Delimiter";
                
    /**
     * TransformRole - NTSMFStagingLoader.
     */
    public static final String TRANSFORMROLE = "NTSMFStagingLoader";

    /**
     * Constructor. Initialize with TransformRole NTSMFStagingLoader.
     */
    public NTSMFTransformDO() {
        // Role "NTSMFStagingLoader" is distinct from MXGNTSMFTransformDO's
        // "MXGNTSMFStagingLoader"; the cast requires a ClassifierMap.
        super();
        ((ClassifierMap) persisted).setTransformRole(TRANSFORMROLE);
    }

    /**
     * Constructor with an existing staging transform.
     * 
     * @param persisted The existing staging tansform.
     */
    public NTSMFTransformDO(ClassifierMap persisted) {
        // An existing transform keeps whatever transform role it already carries.
        super(persisted);
    }

    /**
     * Constructor with an existing staging transform.
     * 
     * @param persisted The existing staging tansform.
     */
    public NTSMFTransformDO(CMetadata persisted) {
        super(persisted);
    }

    /**
     * Set Delimiter of the transform.
     * 
     * @param delim The specified Delim value
     * @throws MdException  Thrown for all Metadata Errors.
     */
    public void setDelimiter(String delim) throws MdException {
        // The property type is looked up under "DelimiterType", not under the property name
        // "Delimiter".
        setITMSProperty(DELIMITER, delim, ITMSUtil.getPropertyType("DelimiterType"));
    }

    /**
     * Get the delimiter set for this staging transform.
     * 
     * @return the delimiter.
     * @throws MdException  Thrown for all Metadata Errors.
     */
    public String getDelimiter() throws MdException {
        // Read through the property default value, the counterpart of setITMSProperty in
        // setDelimiter.
        return getITMSPropertyDefaultValue(DELIMITER);
    }
}
