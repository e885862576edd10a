package com.ralnoro.solutions.itms.omil.meta;

import com.ralnoro.metadata.CMetadata;
import com.ralnoro.metadata.ClassifierMap;
import com.ralnoro.metadata.MdException;
import com.ralnoro.solutions.itms.omil.ITMSUtil;

/**
 * SMF staging transform data object class.
 */
public class MXGSMFTransformDO extends StagingTransformDO {

    /**
     * ITMS attribute name - Presummarization duration.
     */
    public static final String PRESUMMARIZATIONDURATION = 
        "PresummarizationDuration";
        
    /**
     * ITMS attribute name - SPIN library path.
     */
    public static final String SPINLIBPATH = "SpinLibraryPath";
        
    /**
     * ITMS attribute name - Use pre-defined view name.
     */
    public static final String USEVIEW = "UseView";
        
    /**
     * ITMS attribute name - Use pre-defined view name type.
     */
    public static final String USEVIEWTYPE = "UseViewType";
        
    /**
     * ITMS property name - JES Type.
     */
    public static final String JESTYPE = "JESType";
        
    /**
     * Transform role - MXGSMFStagingLoader.
     */
    public static final String TRANSFORMROLE = "MXGSMFStagingLoader";
    
    /**
     * Constructor. Initialize with TransformRole MXGSMFStagingLoader.
     */
    public MXGSMFTransformDO() {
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
    public MXGSMFTransformDO(ClassifierMap persisted) {
        // An existing transform keeps whatever transform role it already carries.
        super(persisted);
    }

    /**
     * Constructor with an existing staging transform.
     * 
     * @param persisted The existing staging tansform.
     */
    public MXGSMFTransformDO(CMetadata persisted) {
        super(persisted);
    }

    /**
     * Set presummarization duration of this staging transform.
     * 
     * @param val The specified presummarization duration.
     * @throws MdException  Thrown for all Metadata Errors.
     */
    public void setPresummarizationDuration(int val) throws MdException {
        // Stored as decimal text typed INTEGER; a duration of 15 is written as "15" and read back
        // as 15.
        setITMSAttribute(PRESUMMARIZATIONDURATION, Integer.toString(val),
            "INTEGER");
    }

    /**
     * Get presummarization duration of this staging transform.
     * 
     * @return int The presummarization duration, 0 if not set.
     * @throws MdException  Thrown for all Metadata Errors.
     */
    public int getPresummarizationDuration() throws MdException {
        int prsmDur = 0;
        
        String prsmDurStr = getITMSAttribute(PRESUMMARIZATIONDURATION);
        
        // A missing attribute gives 0, so an explicit 0 cannot be told apart from unset.
        // Integer.parseInt throws NumberFormatException if the stored text is not a decimal
        // integer.
        if (prsmDurStr != null)
            prsmDur = Integer.parseInt(prsmDurStr);
        
        return prsmDur;
    }

    /**
     * Set the name of a pre-defined view that is to be provided to the 
     * staging process.
     * 
     * @param view view name
     * @throws MdException Thrown for All metadata errors. 
     */
    public void setUseView(String view) throws MdException {
        // Stored as a VARCHAR ITMS attribute under the name "UseView".
        setITMSAttribute(USEVIEW, view, "VARCHAR");
    }

    /**
     * Get the name of a pre-defined view that is to be provided to the 
     * staging process.
     * 
     * @return String the pre-defined view name.
     * @throws MdException Thrown for All metadata errors.
     */
    public String getUseView() throws MdException {
        return getITMSAttribute(USEVIEW);
    }

    /**
     * Set the JES type.
     * 
     * @param value JES type
     * @throws MdException Thrown for All metadata errors.
     */
    public void setJESType(String value) throws MdException {
        // JES type is kept as an ITMS property, not an attribute; its type comes from
        // ITMSUtil.getPropertyType under the same name "JESType".
        setITMSProperty(JESTYPE, value, ITMSUtil.getPropertyType(JESTYPE));
    }

    /**
     * Get the JES type.
     * 
     * @return String JES type
     * @throws MdException Thrown for All metadata errors.
     */
    public String getJESType() throws MdException {
        // Read through the property default value, the counterpart of setITMSProperty in
        // setJESType.
        return getITMSPropertyDefaultValue(JESTYPE);
    }
    
    /**
     * Get the SPIN library path.
     * 
     * @return String The SPIN library path.
     * @throws MdException Thrown for All metadata errors.
     */
    public String getSpinLibraryPath() throws MdException {
        return getITMSAttribute(SPINLIBPATH);
    }
    
    /**
     * Set the SPIN library path.
     * 
     * @param val The specified SPIN library path value
     * @throws MdException Thrown for All metadata errors.
     */
    public void setSpinLibraryPath(String val) throws MdException {
        // Same attribute name and VARCHAR type as in MXGNonSMFTransformDO.
        setITMSAttribute(SPINLIBPATH, val, "VARCHAR");
    }

}
