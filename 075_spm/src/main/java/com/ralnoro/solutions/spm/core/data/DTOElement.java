/*
 * Carries one element's fields: its ids, owner, weight, security owner and use type, description,
 * label, period type and culture. Setters check their own input as it arrives, each throwing at
 * once on bad input, while internalValidate checks afterwards that the id, container, element
 * type, security use type and label were set, so BaseDTO.validate can report every gap in one
 * message. Both constructors and clear return all fields to defaults: null for references, 0.0 for
 * the weight and N for the security use type.
 */
package com.ralnoro.solutions.spm.core.data;

import com.ralnoro.solutions.spm.core.EnumCoreModule;
import com.ralnoro.solutions.spm.core.ResourceMgr;
import com.ralnoro.solutions.spm.core.time.PeriodType;
import com.ralnoro.solutions.spm.core.util.Utility;

import java.security.InvalidParameterException;
import java.util.ArrayList;
import java.util.List;

public class DTOElement
extends BaseDTO
{
	//-------------------------------------
	// data members:
	//-------------------------------------
    private String m_Id;
    private String m_ContainerId;
    /**
     * Optional; null is allowed and means no link.
     */
    private String m_LinkId;
    private String m_ElementTypeId;
    private String m_OwnerId;
    /**
     * Any double is stored as given, with no range check.
     */
    private double m_Weight;
    private String m_SecurityOwnerId;
    /**
     * Holds one of N, C, E or H once set, since the setter rejects anything else.
     */
    private String m_SecurityUseType;
    private String m_Description;
    private String m_Label;
    private PeriodType m_PeriodType;
    private String m_CultureId;

	//-------------------------------------
	// construction
	//-------------------------------------
	public DTOElement()
	{
		clearDataMembers();
	}

	public DTOElement(String entityKey)
	{
		clearDataMembers();
	}
	//-------------------------------------
	// public
	//-------------------------------------

	public String getId()
	{
		return m_Id;
	}
	
	public void setId(String newId)
	{
		Utility.validateId(newId);
		m_Id = newId;
	}
	
	public String getContainerId()
	{
		return m_ContainerId;
	}
	
	public void setContainerId(String containerId)
	{
		Utility.validateId(containerId);
		m_ContainerId = containerId;
	}

	public String getElementTypeId()
	{
		return m_ElementTypeId;
	}
	
	public void setElementTypeId(String elementTypeId)
	{
		Utility.validateId(elementTypeId);
		m_ElementTypeId = elementTypeId;
	}
	
	public String getLinkId()
	{
		return m_LinkId;
	}
	
	public void setLinkId(String linkId)
	{
		// Null skips the id check, so it can clear the link; any other value must pass
		// Utility.validateId.
		if (linkId != null) {
			Utility.validateId(linkId);
		}
		m_LinkId = linkId;
	}
	
	public String getOwnerId()
	{
		return m_OwnerId;
	}
	
	public void setOwnerId(String ownerId)
	{
		// Owner ids go through the user-id check rather than the generic id check used by the
		// other id setters.
		Utility.validateUserId(ownerId);
		m_OwnerId = ownerId;
	}
	
	public double getElementWeight()
	{
		return m_Weight;
	}
	
	public void setElementWeight(double elementWeight)
	{
		m_Weight = elementWeight;
	}
	
	public String getSecurityOwnerId()
	{
		return m_SecurityOwnerId;
	}
	
	public void setSecurityOwnerId(String securityOwnerId)
	{
		DataUtil.validateSecurityOwnerId(securityOwnerId);
		m_SecurityOwnerId = securityOwnerId;
	}
	
	public String getSecurityUseType()
	{
		return m_SecurityUseType;
	}
	
	public void setSecurityUseType(String securityUseType)
	{
		// Throws ExceptionCoreBaseUnchecked for an empty value or one outside N, C, E and H; for
		// example "X" is refused.
		DataUtil.validateSecurityUseType(securityUseType);
		m_SecurityUseType = securityUseType;
	}

	public String getDescription()
	{
		return m_Description;
	}
	
	public void setDescription(String description)
	{
		m_Description = description;
	}
	
	public String getLabel()
	{
		return m_Label;
	}
	
	public void setLabel(String label)
	{
		// The label is refused with an InvalidParameterException, which is unchecked, before the
		// field is touched, so a failed call leaves the old label in place.
		if (!Utility.stringIsValid(label, false, false))
		{
			throw new InvalidParameterException(ResourceMgr.getResourceString(EnumCoreModule.SCORECARD, 
					                                       "invalidLabel.ex.txt")); 
		}
		
		m_Label = label;
	}
	
	public void setPeriodType(PeriodType periodType) {
		// Period type and culture id are stored without checks and are not required by
		// internalValidate.
		m_PeriodType = periodType;
	}
	
	public PeriodType getPeriodType() {
		return m_PeriodType;
	}

	public String getCultureId() {
		return m_CultureId;
	}

	public void setCultureId(String cultureId) {
		m_CultureId = cultureId;
	}

	
	//-------------------------------------
	// overrides:
	//-------------------------------------
	@Override
	public void clear()
	{
		// The base reset runs first, then this class's defaults are applied.
		super.clear();
		clearDataMembers();
	}

	//-------------------------------------
	// protected
	//-------------------------------------
	@Override
	protected List internalValidate() 
	throws Exception
	{
		// Each missing field adds one message in this order; with only the label unset the list
		// holds one entry and validate throws the root text followed by that message and a period.
		List errorList = new ArrayList();

		if (null == m_Id)
		{
			errorList.add(ResourceMgr.getResourceString(EnumCoreModule.DATA, "idMissing.ex.txt"));
		}
		
		if (null == m_ContainerId)
		{
			errorList.add(ResourceMgr.getResourceString(EnumCoreModule.DATA, "containerIdMissing.ex.txt"));
		}
		
		if (null == m_ElementTypeId)
		{
			errorList.add(ResourceMgr.getResourceString(EnumCoreModule.DATA, "elementTypeIdMissing.ex.txt"));
		}
		
		if (null == m_SecurityUseType)
		{
			errorList.add(ResourceMgr.getResourceString(EnumCoreModule.DATA, "securityUseTypeMissing.ex.txt"));
		}
		
		if (null == m_Label)
		{
			errorList.add(ResourceMgr.getResourceString(EnumCoreModule.DATA, "labelMissing.ex.txt"));
		}

		return errorList;
	}
	
	private void clearDataMembers()
	{
		m_Id              = null;
		m_ContainerId     = null;
		m_LinkId          = null;
		m_ElementTypeId   = null;
		m_OwnerId         = null;
		m_Weight           = 0.0;
		m_SecurityOwnerId = null;
		// Starts as N rather than null, so the security use type is set by default until a setter
		// changes it.
		m_SecurityUseType = "N";
		m_Description     = null;
		m_Label           = null;
		m_PeriodType      = null;
		m_CultureId        = null;
		
	}
}
