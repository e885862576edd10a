package com.ralnoro.solutions.itms.omil.meta;

import com.ralnoro.metadata.CMetadata;
import com.ralnoro.metadata.ClassifierMap;
import com.ralnoro.metadata.MdException;

/**
 * Base class for Non-SMF staging transform data objects.
 */
public class MXGNonSMFTransformDO extends StagingTransformDO {

    /**
     * ITMS attribute name - File logical record length.
     */
    public static final String FILELOGICALRECORDLENGTH = 
        "FileLogicalRecordLength";
        
    /**
     * ITMS attribute name - SPIN library path.
     */
    public static final String SPINLIBPATH = "SpinLibraryPath";
        
    /**
     * Constructor. 
     */
    public MXGNonSMFTransformDO() {
        // Sets no transform role; each subclass sets its own after calling this.
        super();
    }

    /**
     * Constructor with an existing staging transform.
     * 
     * @param persisted The existing staging tansform.
     */
    public MXGNonSMFTransformDO(ClassifierMap persisted) {
        super(persisted);
    }

    /**
     * Constructor with an existing staging transform.
     * 
     * @param persisted The existing staging tansform.
     */
    public MXGNonSMFTransformDO(CMetadata persisted) {
        super(persisted);
    }

    /**
     * Set FileLogicalRecordLength of this staging transform.
     * 
     * @param val The specified FileLogicalRecordLength value
     * @throws MdException  Thrown for all Metadata Errors.
     */
    public void setFileLogicalRecordLength(int val) throws MdException {
        // Stored as decimal text typed INTEGER, so 80 is written as "80" and parsed back to 80.
        setITMSAttribute(FILELOGICALRECORDLENGTH, Integer.toString(val),
            "INTEGER");
    }

    /**
     * Get the file logical record length set for this staging transform.
     * 
     * @return int The file logical record length value, 0 if not set.
     * @throws MdException  Thrown for all Metadata Errors.
     */
    public int getFileLogicalRecordLength() throws MdException {
        int flrlt = 0;
        
        String flrltStr = getITMSAttribute(FILELOGICALRECORDLENGTH);
        
        // A missing attribute gives 0, so an explicit 0 cannot be told apart from unset.
        // Integer.parseInt throws NumberFormatException if the stored text is not a decimal
        // integer.
        if (flrltStr != null)
            flrlt = Integer.parseInt(flrltStr);
        
        return flrlt;
    }

    /**
     * Set the SPIN library path.
     * 
     * @param val The specified SPIN library path value
     * @throws MdException  Thrown for all Metadata Errors.
     */
    public void setSpinLibraryPath(String val) throws MdException {
        // Same attribute name and VARCHAR type as in MXGSMFTransformDO.
        setITMSAttribute(SPINLIBPATH, val, "VARCHAR");
    }

    /**
     * Get the SPIN library path.
     *
     * @return String The SPIN library path.
     * @throws MdException  Thrown for all Metadata Errors.
     */
    public String getSpinLibraryPath() throws MdException {
        return getITMSAttribute(SPINLIBPATH);
    }
}
