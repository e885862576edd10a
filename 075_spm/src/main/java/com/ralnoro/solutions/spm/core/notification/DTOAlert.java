package com.ralnoro.solutions.spm.core.notification;

import com.ralnoro.solutions.spm.core.EnumCoreModule;
import com.ralnoro.solutions.spm.core.ExceptionCoreBaseUnchecked;
import com.ralnoro.solutions.spm.core.ResourceMgr;
import com.ralnoro.solutions.spm.core.data.DTOCell;
import com.ralnoro.solutions.spm.core.util.Utility;
import com.ralnoro.svcs.alerts.client.AlertCondition;

import java.util.ArrayList;
import java.util.List;

/**
 * Core alert.
 * </p>
 * The alert also maintains the select information on all it's recipients.
 *
 */
public final class DTOAlert extends DTOCell {
	/**
	 * Alert ID.
	 */
	private long m_Id;

	/**
	 * Alert name.
	 */
	private String m_Name;

	/**
	 * Alert recipients.
	 */
	private ArrayList m_Recipients;

	/**
	 * Outbound output media.
	 */
	private short m_OutputMedia;

	/**
	 * Alert criteria operator.
	 */
	private int m_CriteriaOp;

	/**
	 * Alert criteria value.
	 */
	private Object m_CriteriaValue;
	
	/** 
	 * Alert registration type
	 */
    private short m_RegistrationType;
    
	/**
	 * This is a reference to alert target of module/method.
	 */
	private String m_TargetDirective;
	
	/**
	 * Parameters for the alert target.
	 */
	private String m_TargetParms;

	/**
	 * This is an optional URL link
	 */
	private String m_TargetUrl;
	
	/**
	 * Constructs a DTOAlert
	 */
	public DTOAlert() {
		// The list must exist before clearDataMembers, which calls clear on it.
		m_Recipients = new ArrayList();
		clearDataMembers();
	}

	/**
	 * Constructs a DTOAlert passing in the Entity Key
	 * @param entityKey a String
	 */
	public DTOAlert(String entityKey) {
		super(entityKey);
		m_Recipients = new ArrayList();
		clearDataMembers();
	}
	
	/**
	 * Constructs a DTOAlert for the given cell.
	 * No checks are done to insure ID is valid.
	 * @param elementId
	 * @param columnId
	 * @param periodId
	 */
	public DTOAlert(String elementId, String columnId, String periodId) {
		// No entity key is passed to the super constructor here; only the three cell IDs are set.
		m_Recipients = new ArrayList();
		clearDataMembers();
		setElementId(elementId);
		setColumnId(columnId);
		setPeriodId(periodId);
	}

	/**
	 * Gets m_Name
	 * @return alert name
	 */
	public String getName() {
		return m_Name;
	}

	/**
	 * Sets alert name
	 * @param name alert name
	 */
	public void setName(String name) {
		// Invalid names are refused with an unchecked exception; a stored name is always trimmed.
		if (!Utility.stringIsValid(name, false, false)) {
			throw new ExceptionCoreBaseUnchecked(
				ResourceMgr.getResourceString(
					EnumCoreModule.CORE,
					"invalidName.ex.txt"));
		}
		m_Name = name.trim();
	}

	/**
	 * Gets m_OutputMedia
	 * @return alert output media
	 */
	public short getOutputMedia() {
		return m_OutputMedia;
	}

	/**
	 * Sets alert output media
	 * @param enumOutputMedia alert media output
	 */
	public void setOutputMedia(short enumOutputMedia) {
		m_OutputMedia = enumOutputMedia;
	}

	/**
	 * Gets all alert recipients.
	 * @return an <code>ArrayList</code>
	 */
	public List getRecipients() {
		// The live list is returned, so callers can add to it and skip the trim and duplicate
		// checks in addRecipient.
		return m_Recipients;
	}

	/**
	 * Adds a recipient to the <code>ArrayList</code>
	 * @param recipientId entity ID
	 */
	public void addRecipient(String recipientId) {
		if (!Utility.stringIsValid(recipientId, false, false)) {
			throw new ExceptionCoreBaseUnchecked(
				ResourceMgr.getResourceString(
					EnumCoreModule.NOTIFICATION,
					"invalidRecipient.ex.txt"));
		}
		// Duplicates are detected after trimming, so " a " and "a" count as the same recipient.
		if (m_Recipients.contains(recipientId.trim())) {
			throw new ExceptionCoreBaseUnchecked(
				ResourceMgr.getResourceString(
					EnumCoreModule.NOTIFICATION,
					"recipientAlreadyAssigned.ex.txt"));
		}
		m_Recipients.add(recipientId.trim());
	}

	/**
	 * Gets m_CriteriaOp
	 * @return criteria operator
	 */
	public int getCriteriaOp() {
		return m_CriteriaOp;
	}

	/**
	 * Sets m_CriteriaOp
	 * @param criteriaOp criteria operator
	 */
	public void setCriteriaOp(int criteriaOp) {
		m_CriteriaOp = criteriaOp;
	}

	/**
	 * Gets m_CriteriaValue
	 * @return criteria operand
	 */
	public Object getCriteriaValue() {
		return m_CriteriaValue;
	}

	/**
	 * Sets criteria operand.
	 * @param criteriaValue criteria value
	 */
	public void setCriteriaValue(Object criteriaValue) {
		m_CriteriaValue = criteriaValue;
	}

	/**
	 * Gets m_Id
	 * @return alert Id
	 */
	public long getId() {
		return m_Id;
	}

	/**
	 * Sets m_Id
	 * @param newId alert Id
	 */
	public void setId(long newId) {
		m_Id = newId;
	}
	
	/**
	 * Clears alert instance.
	 */
	public void clear() {
		// The super class is cleared first, then this class's own fields are reset.
		super.clear();
		clearDataMembers();
	}
	
	/**
     * Gets m_Cell member as a list of AlertCondition objects for the element, column, 
	 * period, and project.
	 */
    
    public List getCellConditions() {
    	// anything put into this arraylist 
        // must be an AlertCondition object
        ArrayList conds = new ArrayList();
        
        //construct a condition from the Element id and add to conditions list
        String guid = getElementId();
        if (null != guid) {
            AlertCondition cond = new AlertCondition("ELE", 
                4, guid);
            conds.add(cond);
        }
        
        //construct a condition from the Column id and add to conditions list
        guid = getColumnId();
        if (null != guid) {
            AlertCondition cond = new AlertCondition("COL", 
                4, guid);
            conds.add(cond);
        }
        
        //construct a condition from the Period id and add to conditions list
        guid = getPeriodId();
        if (null != guid) {
            AlertCondition cond = new AlertCondition("PER", 
                4, guid);
            conds.add(cond);
        }

        //construct a condition from the Container/Project id and add to conditions list
        guid = getContainerId();
        if (null != guid) {
            AlertCondition cond = new AlertCondition("PRJ", 
                4, guid);
            conds.add(cond);
        }
        
        return conds;
    }
    
	/**
	 * Gets m_Cell and criteria value information as a list of AlertCondition 
	 * objects.
	 */
	public List getConditions() {
		// anything put into this arraylist 
		// must be an AlertCondition object
		List conds = getCellConditions();

		//construct a condition from the alertOp and alertval
		// and add to conditions list
		AlertCondition cond = new AlertCondition("VAL", 
		    getCriteriaOp(), getCriteriaValue());
		conds.add(cond);
		return conds;
	}

	/**
	 * Sets alert conditions
	 * @param conds An ArrayList of <code>AlertConditions</code> objects
	 */
	public void setConditions(List conds) {
		AlertCondition cond;

		// Only the first VAL condition is used; cell conditions are ignored, and a list with no
		// VAL leaves the criteria unchanged. Every element must be an AlertCondition, or the cast
		// fails.
		for (int i = 0; i < conds.size(); i++) {
			cond = (AlertCondition) conds.get(i);
			if (cond.getAttribute().equals("VAL")) {
				setCriteriaOp(cond.getOperator());
				setCriteriaValue(cond.getValue());
				break;
			}
		}
	}

	/**
	 * Gets m_RegistrationType
	 * @return Registration type
	 */
	public short getRegistrationType() {
		return m_RegistrationType;
	}

	/**
	 * Sets registration type.
	 */
	public void setRegistrationType(short registrationType) {
		m_RegistrationType = registrationType;
	}
	
	/**
	 * Gets m_TargetDirective
	 * @return alert directive
	 */
	public String getTargetDirective() {
		return m_TargetDirective;
	}

	/**
	 * Sets m_TargetDirective
	 * @param directive alert directive
	 */
	public void setTargetDirective(String directive) {
		m_TargetDirective = directive;
	}
	
	/**
	 * Gets m_TargetParms
	 * @return alert target parameters
	 */
	public String getTargetParms() {
		return m_TargetParms;
	}

	/**
	 * Sets m_TargetParms
	 * @param parms alert target parameters
	 */
	public void setTargetParms(String parms) {
			m_TargetParms = parms;
	}
	
	/**
	 * Sets the optional URL link
	 * @param url url value
	 */
	
	public void setTargetUrl(String url){
	    m_TargetUrl = url;
	}
	
	/**
	 * Gets the optional URL link
	 * @return String the URL link
	 */
	
	public String getTargetUrl(){
	    return m_TargetUrl ;
	}
	
	/**
	 * Subclass override for validation.  Adds error messages to the
	 * super class's list.
	 * @return list of validation errors.
	 * @throws Exception
	 */
	protected List internalValidate() throws Exception {
		List errorList = super.internalValidate();
		assert null != errorList;

		// A name is required, and so is at least one recipient; each missing one adds its own
		// message.
		if (null == m_Name) {
			errorList.add(
				ResourceMgr.getResourceString(
					EnumCoreModule.CORE,
					"invalidName.ex.txt"));
		}

		if (0 == m_Recipients.size()) {
			errorList.add(ResourceMgr.getResourceString(
					EnumCoreModule.NOTIFICATION,
					"alertRecipientsMissing.ex.txt"));
		}
		return errorList;
	}

	/**
	 * Initializes all the class fields to default values.
	 */
	private void clearDataMembers() {
		// An Id of -1 marks an alert that has no ID yet. m_RegistrationType and m_TargetUrl are
		// not reset here.
		m_Id = -1;
		m_Name = null;
		m_OutputMedia = 0;
		// The default operator 4 matches the operator the cell conditions use.
		m_CriteriaOp = 4;
		m_CriteriaValue = null;
		m_Recipients.clear();
		m_TargetDirective = null;
		m_TargetParms = null;
		
	}
}
