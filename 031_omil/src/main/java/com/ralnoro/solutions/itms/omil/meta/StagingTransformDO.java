package com.ralnoro.solutions.itms.omil.meta;

import com.ralnoro.metadata.AssociationList;
import com.ralnoro.metadata.AssociationProperty;
import com.ralnoro.metadata.CMetadata;
import com.ralnoro.metadata.ClassifierMap;
import com.ralnoro.metadata.MdException;
import com.ralnoro.metadata.MdObjectFactory;
import com.ralnoro.metadata.MdStore;
import com.ralnoro.metadata.Prototype;
import com.ralnoro.solutions.itms.omil.ITMSFactory;
import com.ralnoro.solutions.itms.omil.ITMSUtil;

/**
 * StagingTransformDO is a class that represents an Intelligence Customer Profiler Data Item. 
 * A StagingTransformDO is SAS Implemented Feature Transformation and refers 
 * to a  staging feature.  
 */
public class StagingTransformDO
	extends ITMSTransformDO
{
	/**
	 * Names of the ITMS properties and extended attribute kept for a staging transform; the *TYPE
	 * names are looked up through ITMSUtil.getPropertyType.
	 */
	public static final String DUPMODE = "DupMode";
	public static final String FUTURE = "Future";
	public static final String DUPMODETYPE = "DupModeType";
	public static final String FUTURETYPE = "FutureType";
	public static final String RAWDATA = "RawData";
	private Prototype pfdTemplate = null;
	private AssociationProperty ap = null;
	
	/**
	 * StagingTransformDO default constructor.
	 */
	public StagingTransformDO() 
	{
	}

	/**
	 * Method setPrototype.
	 * @throws MdException
	 */
	public void setPrototype()
		throws MdException
	{
		// Create PFDTEMPLATE Prototype
		pfdTemplate = (Prototype) MdObjectFactory.createComplexMetadataObject(
										ITMSFactory.getInstance().getStore(), 
										null,
										"PFDTEMPLATE",
										"Prototype",
										ITMSFactory.getInstance().getRepository(),
										null);
										
		// Rules for the Prototype
		ap = (AssociationProperty) MdObjectFactory.createComplexMetadataObject(
										ITMSFactory.getInstance().getStore(), 
										null,
										"Place table here",
										"AssociationProperty",
										ITMSFactory.getInstance().getRepository(),
										null);
		// The rule is the only entry in the prototype's PrototypeProperties list and applies to
		// the ClassifierTargets association.
		ap.setAssociationName("ClassifierTargets");									
        ap.setMaximum("0");
        ap.setMinimum("1");
        ap.setMetadataType("OUTPUT");
        ap.setIsVisible("1");
        
        AssociationList apList = new AssociationList("PrototypeProperties");
        apList.add(ap);
        pfdTemplate.setPrototypeProperties(apList);
        // Runs last, so the prototype is handed over only after its property list has been
        // attached.
        setPrototype(pfdTemplate);
	}
	
    /**
     * StagingTransformDO constructor comment.
     */
    public StagingTransformDO(ClassifierMap persisted) 
    {
        super(persisted);
    }

    /**
     * StagingTransformDO constructor comment.
     */
    public StagingTransformDO(CMetadata obj) 
    {
        super(obj);
    }

	/**
	 * Method setFuture.
	 * @param value
	 * @throws MdException
	 */
	public void setFuture(String value) throws MdException 
	{
		// Stored in the ITMS property set and typed by FutureType; getFuture reads the property's
		// default value back.
		setITMSProperty(FUTURE,
						value,
						ITMSUtil.getPropertyType(FUTURETYPE));
	}

	/**
	 * Method getFuture.
	 * @return String
	 * @throws MdException
	 */
	public String getFuture() throws MdException 
	{
		return getITMSPropertyDefaultValue(FUTURE);
	}

	/**
	 * Method setDupMode.
	 * @param value
	 * @throws MdException
	 */
	public void setDupMode(String value) throws MdException 
	{
		setITMSProperty(DUPMODE,
						value,
						ITMSUtil.getPropertyType(DUPMODETYPE));
	}

	/**
	 * Method getDupMode.
	 * @return String
	 * @throws MdException
	 */
	public String getDupMode() throws MdException 
	{
		return getITMSPropertyDefaultValue(DUPMODE);
	}
	
	/*************************************************************************************
	 * 
	 * Extended Attributes
	 * 
	 *************************************************************************************
	 */
	/**
	 * Method setRawData.
	 * @param value
	 * @throws MdException
	 */
	public void setRawData(String value) throws MdException 
	{
		// Kept as an extended attribute typed "String" rather than as an ITMS property, so it is
		// read with getITMSAttribute.
		setITMSAttribute(RAWDATA,
						value,
						"String");
	}

	/**
	 * Method getRawData.
	 * @return String
	 * @throws MdException
	 */
	public String getRawData() throws MdException 
	{
		return getITMSAttribute(RAWDATA);
	}
}
