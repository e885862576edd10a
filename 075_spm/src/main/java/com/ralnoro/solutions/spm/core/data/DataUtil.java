package com.ralnoro.solutions.spm.core.data;

import com.ralnoro.solutions.cdc.DataCache;
import com.ralnoro.solutions.spm.core.EnumCoreModule;
import com.ralnoro.solutions.spm.core.ExceptionCoreBase;
import com.ralnoro.solutions.spm.core.ExceptionCoreBaseUnchecked;
import com.ralnoro.solutions.spm.core.ResourceMgr;
import com.ralnoro.solutions.spm.core.persistence.domain.Attribute;
import com.ralnoro.solutions.spm.core.persistence.domain.ColumnDefinition;
import com.ralnoro.solutions.spm.core.persistence.domain.Element;
import com.ralnoro.solutions.spm.core.persistence.domain.ElementColumn;
import com.ralnoro.solutions.spm.core.persistence.domain.ElementType;
import com.ralnoro.solutions.spm.core.persistence.domain.Project;
import com.ralnoro.solutions.spm.core.persistence.domain.Scorecard;
import com.ralnoro.solutions.spm.core.persistence.domain.range.Range;
import com.ralnoro.solutions.spm.core.persistence.operations.AttributeOperation;
import com.ralnoro.solutions.spm.core.persistence.operations.ColumnDefinitionOperation;
import com.ralnoro.solutions.spm.core.persistence.operations.ElementColumnOperation;
import com.ralnoro.solutions.spm.core.persistence.operations.ElementOperation;
import com.ralnoro.solutions.spm.core.persistence.operations.ElementTypeOperation;
import com.ralnoro.solutions.spm.core.persistence.operations.LabelOperation;
import com.ralnoro.solutions.spm.core.persistence.operations.ProjectOperationLite;
import com.ralnoro.solutions.spm.core.persistence.operations.RangeOperationLite;
import com.ralnoro.solutions.spm.core.persistence.operations.ScorecardOperationLite;
import com.ralnoro.solutions.spm.core.persistence.operations.TemplateOperationLite;
import com.ralnoro.solutions.spm.core.util.Utility;

import java.sql.Date;
import java.text.MessageFormat;

/**
 * Static helpers that look up labels and culture ids and check that referenced entities exist,
 * each through an operation object built from the session key.
 */
public final class DataUtil {

    private DataUtil() {
    }

    /** The scorecard core's data cache (SpmDAOFactory's), or null until its descriptor has been read. */
    public static DataCache getDataCache() {
        return DataCache.getDataCache("SPMDataCache");
    }

    /**
     * The element's default culture picks which label is returned.
     */
    public static String getElementLabel(String sessionKey, String elementId) throws Exception {
        String cultureId = getEleCultureId(sessionKey, elementId);  
        return DataUtil.getLabel(sessionKey, elementId, cultureId);
    }
    
    public static String getAttributeLabel(String sessionKey, String attributeId) throws Exception {
        String cultureId = getAttrCultureId(sessionKey, attributeId);  
        return DataUtil.getLabel(sessionKey, attributeId, cultureId);
    }

	public static String getColumnLabel(String sessionKey, String columnId)
	throws Exception
	{
        // Id checks in this class are assertions, so they are skipped when assertions are disabled
        // and a bad id reaches the operation object.
        assert (Utility.IdIsValid(columnId));

        ColumnDefinitionOperation cdop;
        ColumnDefinition          colDef;
        String                    formatStr, formattedStr;
        Object[]                  formatArgs;

		cdop = new ColumnDefinitionOperation(sessionKey);
		colDef = cdop.getColumnDefinitionForId(columnId);
        // A missing column raises a checked exception whose message contains the column id.
        if (colDef == null)
        {
        	formatStr = ResourceMgr.getResourceString(EnumCoreModule.SCORECARD, "ColumnNotFound.ex.fmt.txt");
            formatArgs = new Object[] {columnId};
            formattedStr = MessageFormat.format(formatStr, formatArgs);
            throw new ExceptionCoreBase(formattedStr);
        }
        
        return colDef.getLabel();
	}

    public static String getEleCultureId(String sessionKey, String elementId)
	throws Exception {

        ElementOperation          eop;
        String						 cultureId;

        assert (Utility.IdIsValid(elementId));
        
        eop = new ElementOperation(sessionKey);
        // The returned culture id is only checked by assertion.
        cultureId = eop.getDefaultCultureForElementId(elementId);
        assert (Utility.IdIsValid(cultureId));
        
        return cultureId;
	}
    
    public static String getAttrCultureId(String sessionKey, String attributeId)
	throws Exception {

        AttributeOperation          atop;
        String						 cultureId;

        assert (Utility.IdIsValid(attributeId));
        
        atop = new AttributeOperation(sessionKey);
        cultureId = atop.getDefaultCultureForAttributeId(attributeId);
        assert (Utility.IdIsValid(cultureId));
        
        return cultureId;
	}
    
    public static String getDefaultCultureId(String sessionKey, String templateId)
    throws Exception {

        TemplateOperationLite		top;
        String						cultureId;

        assert (Utility.IdIsValid(templateId));
        
        top = new TemplateOperationLite(sessionKey);
        cultureId = top.getDefaultCultureForTemplateId(templateId);
        assert (Utility.IdIsValid(cultureId));
        
        return cultureId;
	}
    
    /**
     * Returns the label for the entity in the given culture, trimmed of surrounding whitespace.
     */
    public static String getLabel (String sessionKey, String entityId, String cultureId)
    throws Exception {
        
        LabelOperation  lop;
        String			label;
        
        // throw exception if entityId or cultureId are invalid
        assert (Utility.IdIsValid(entityId));
        assert (Utility.IdIsValid(cultureId));
        lop = new LabelOperation(sessionKey);
        label = lop.getLabelString(entityId, cultureId);
        // A missing label raises ExceptionDataNotFound with the entity and culture ids in the
        // message.
        if (label == null) {
        	Object[] formatArgs = new Object[] {entityId, cultureId};
            String msg = MessageFormat.format(ResourceMgr.getResourceString(EnumCoreModule.DATA, "noLabelForEntity.fmt.txt"), formatArgs);
            throw new ExceptionDataNotFound (msg);
        }
        return label.trim();
    }
    
    /**
     * Verifies that the security ownerId argument is non-empty.
     *
     * @param  securityOwnerId The security effective ownerId to validate.
     * @exception ExceptionCoreBaseUnchecked When the security effective ownerId is invalid.
     */
    public static void validateSecurityOwnerId(String securityOwnerId)
    {
    	if (!Utility.stringIsValid(securityOwnerId, false, false))
        {
    		throw new ExceptionCoreBaseUnchecked(ResourceMgr.getResourceString(EnumCoreModule.DATA, "invalidSecOwnerId.ex.txt"));
        }
    }

    /**
     * Verifies that the security use type is valid.
     *
     * @param securityUseType The security use type to validate: N, C, E or H.
     */
    public static void validateSecurityUseType(String securityUseType)
    {
    	// The empty-string check comes first so that equals is never called on null.
    	if (!Utility.stringIsValid(securityUseType, false, false) ||
    		  (securityUseType.equals("N") == false &&
    			 securityUseType.equals("C") == false &&
    		   securityUseType.equals("E") == false &&
    		   securityUseType.equals("H") == false))
        {
    		throw new ExceptionCoreBaseUnchecked(ResourceMgr.getResourceString(EnumCoreModule.DATA, "invalidSecUseType.ex.txt"));
        }
    }

    /**
     * Verifies that the period is non-empty.
     *
     * @param  periodId The period Id to validate.
     * @exception ExceptionCoreBaseUnchecked When the periodId is invalid.
     */
    public static void validatePeriod(String periodId)
    {
    	if (!Utility.stringIsValid(periodId, false, false))
        {
    		throw new ExceptionCoreBaseUnchecked(ResourceMgr.getResourceString(EnumCoreModule.FORMULA, "invalidPeriodId.ex.txt"));
        }
    }
    
    /**
     * This method verifies the id passed in.
     *
     * @param  elementId The elementId to test for.
     * @exception Exception If the elementId is not found.
     */
    public static void validateElement(String sessionKey, String elementId)
    throws Exception {

        ElementOperation    eop;
        Element             elem;
        String              formatStr, formattedStr;
        Object[]            formatArgs;

        assert (Utility.IdIsValid(elementId));
        
        eop = new ElementOperation(sessionKey);
        elem = eop.getElementWithId(elementId);
        if (elem == null)
        {
        	formatStr = ResourceMgr.getResourceString(EnumCoreModule.DATA, "ElementNotFound.ex.fmt.txt");
            formatArgs = new Object[] {elementId};
            formattedStr = MessageFormat.format(formatStr, formatArgs);
            throw new ExceptionCoreBase(formattedStr);
        }
    }

    /**
     * This method verifies the id passed in.
     *
     * @param  attributeId The attributeId to test for.
     * @exception Exception If the attributeId is not found.
     */
    public static void validateAttribute(String sessionKey, String attributeId)
    throws Exception {

        AttributeOperation  atop;
        Attribute           attr;
        String              formatStr, formattedStr;
        Object[]            formatArgs;

        assert (Utility.IdIsValid(attributeId));
        
        atop = new AttributeOperation(sessionKey);
        attr = atop.getAttributeForId(attributeId);
        if (attr == null)
        {
        	formatStr = ResourceMgr.getResourceString(EnumCoreModule.DATA, "AttributeNotFound.ex.fmt.txt");
            formatArgs = new Object[] {attributeId};
            formattedStr = MessageFormat.format(formatStr, formatArgs);
            throw new ExceptionCoreBase(formattedStr);
        }
    }     
    /**
     * This method verifies the id passed in.
     *
     * @param  columnId The columnId to test for.
     * @exception ExceptionCoreBase If the columnId is not found.
     */
    public static void validateColumn(String sessionKey, String columnId)
    throws Exception
    {
        assert (Utility.IdIsValid(columnId));

        ColumnDefinitionOperation cdop;
        ColumnDefinition          colDef;

		cdop = new ColumnDefinitionOperation(sessionKey);
		colDef = cdop.getColumnDefinitionForId(columnId);
        if (colDef == null)
        {
           // Unlike getColumnLabel, this message does not include the column id.
           throw new ExceptionCoreBase(ResourceMgr.getResourceString(EnumCoreModule.DATA, "columnNotExist.ex.txt"));
        }
    }

    /**
     * This method verifies that the cell formed by the parameters
     * exists in the database.  An exception is thrown if it does
     * not exist.
     *
     * @param  elementId The element identifier for the requested cell.
     * @param  columnId The column identifier for the requested cell.
     * @param  periodId The period identifier for the requested cell.
     * @exception ExceptionCoreBase If the element column does not exist.
     */
    public static void validateCell(String sessionKey, String elementId, String columnId, String periodId)
    throws Exception
    {
        // The cheaper single-entity checks run first, so a missing element or column is reported
        // before the combined cell lookup.
        validateElement(sessionKey, elementId);
        validateColumn(sessionKey, columnId);
        validatePeriod(periodId);
        validateElementCell(sessionKey, elementId, columnId, periodId);
    }
        
    /**
     * This method verifies that the container type and container instance
     * are valid by executing a lookup to the database.
     *
     * @param  elementTypeId The type Id for the requested container.
     * @param  containerId The instance Id for the requested container.
     * @exception ExceptionCoreBase If the container does not exist.
     */
    public static void validateContainer(String sessionKey, String elementTypeId, String containerId)
    throws Exception
    {
        // The type must exist before its scope is read to decide the container kind.
        validateElementType(sessionKey, elementTypeId);
        // The container id is checked with validateId, not just an assertion, before any lookup.
        Utility.validateId(containerId);
        String elementType = getElementType(sessionKey, elementTypeId);
        // Scope "P" means the container is a project; the only other scope getElementType allows,
        // "S", means a scorecard.
        if (elementType.equals("P")) {
        	validateProject(sessionKey, containerId);
        } else {
        	validateScorecard(sessionKey, containerId);
        }
    }

    /**
     * This method verifies the id passed in.
     *
     * @param  rangeId The rangeId to test for.
     * @exception Exception If the rangeId is not found.
     */
    public static void validateRange(String sessionKey, String rangeId)
    throws Exception {

        RangeOperationLite  rop;
        Range               range;
        String              formatStr, formattedStr;
        Object[]            formatArgs;

        assert (Utility.IdIsValid(rangeId));
        
        rop = new RangeOperationLite(sessionKey);
        // Passes null as the second argument to the range lookup.
        range = rop.getRangeForId(rangeId, null);
        if (range == null)
        {
        	formatStr = ResourceMgr.getResourceString(EnumCoreModule.SCORECARD, "RangeNotFound.ex.fmt.txt");
            formatArgs = new Object[] {rangeId};
            formattedStr = MessageFormat.format(formatStr, formatArgs);
            throw new ExceptionCoreBase(formattedStr);
        }
    }
    
    /**
     * This method verifies the id passed in.
     *
     * @param  elementTypeId The elementTypeId to test for.
     * @exception Exception If the elementTypeId is not found.
     */
    public static void validateElementType(String sessionKey, String elementTypeId)
    throws Exception {

        ElementTypeOperation  etop;
        ElementType           elementType;
        String                formatStr, formattedStr;
        Object[]              formatArgs;

        assert (Utility.IdIsValid(elementTypeId));
        
        etop = new ElementTypeOperation(sessionKey);
        elementType = etop.getElementTypeForId(elementTypeId);
        if (elementType == null)
        {
        	formatStr = ResourceMgr.getResourceString(EnumCoreModule.SCORECARD, "ElementTypeNotFound.ex.fmt.txt");
            formatArgs = new Object[] {elementTypeId};
            formattedStr = MessageFormat.format(formatStr, formatArgs);
            throw new ExceptionCoreBase(formattedStr);
        }
    }
    
    /**
     * This method verifies the id passed in.
     *
     * @param  projectId The projectId to test for.
     * @exception Exception If the projectId is not found.
     */
    public static void validateProject(String sessionKey, String projectId)
    throws Exception {

        ProjectOperationLite  pop;
        Project               project;
        String                formatStr, formattedStr;
        Object[]              formatArgs;

        assert (Utility.IdIsValid(projectId));
        
        pop = new ProjectOperationLite(sessionKey);
        project = pop.getProjectForId(projectId);
        if (project == null)
        {
        	formatStr = ResourceMgr.getResourceString(EnumCoreModule.SCORECARD, "ProjectNotFound.ex.fmt.txt");
            formatArgs = new Object[] {projectId};
            formattedStr = MessageFormat.format(formatStr, formatArgs);
            throw new ExceptionCoreBase(formattedStr);
        }
    }
    
    /**
     * This method verifies the id passed in.
     *
     * @param  scorecardId The scorecardId to test for.
     * @exception Exception If the scorecardId is not found.
     */
    public static void validateScorecard(String sessionKey, String scorecardId)
    throws Exception {

        ScorecardOperationLite sop;
        Scorecard              sc;
        String                 formatStr, formattedStr;
        Object[]               formatArgs;

        assert (Utility.IdIsValid(scorecardId));
        
        sop = new ScorecardOperationLite(sessionKey);
        sc = sop.getScorecardForId(scorecardId);
        if (sc == null)
        {
        	formatStr = ResourceMgr.getResourceString(EnumCoreModule.SCORECARD, "ScorecardNotFound.ex.fmt.txt");
            formatArgs = new Object[] {scorecardId};
            formattedStr = MessageFormat.format(formatStr, formatArgs);
            throw new ExceptionCoreBase(formattedStr);
        }
    }
    
    
    /**
     * This method converts the supplied stream and value into a formula
     * identifier of the form --  ["stream"='"value"']
     * This method exists as a convenient way
     * to consistently produce these formula id's.
     * 
     * @param elementId The identifier in the formula that corresponds to the element id.
     * @param columnId The identifier in the formula that corresponds to the column id.
     * @param periodId The identifier in the formula that corresponds to the period id.
     * @return  The created identifier.
     */
    static public String toFormulaToken(String elementId, String columnId, String periodId)
    {
    	// Each non-null part is appended in the fixed order element, column, period; all null
    	// gives an empty string.
    	StringBuffer result = new StringBuffer("");
    	
        if (null != elementId) {
            result.append("[");
            result.append("ELE");
		    result.append("='");
		    result.append(elementId);
            result.append("']");
		}
        if (null != columnId) {
            result.append("[");
            result.append("COL");
		    result.append("='");
		    result.append(columnId);
            result.append("']");
		}
        if (null != periodId) {
            result.append("[");
            result.append("PER");
		    result.append("='");
		    result.append(periodId);
            result.append("']");
		}
        
        return result.toString();
    }
    
	/**
	 * Converts a java.util.Date object to a java.sql.Date.
	 * @param theDate The java.util.Date object to convert.
	 * @return The converted java.sql.Date.
	 */
	public static Date dateToSqlDate(java.util.Date theDate)
	{
		assert null != theDate;
		
		// if this is already a java.sql.Date object, simply return the value.
		if (theDate instanceof Date)
		{
			return (Date) theDate;
		}

		// Keeps the millisecond value, so the time of day is carried into the SQL date.
		return new Date(theDate.getTime());
	}

    /**
     * This method verifies that the element/column pair passed
     * in exist.
     *
     * @param  elementId The identifier of the element to test for.
     * @param  columnId The identifier of the column to test for.
     * @param  periodId The identifier of the period to test for.
     * @exception Exception If the elementId/columnId pair is not found.
     */
    private static void validateElementCell(String sessionKey, String elementId, String columnId, String periodId)
    throws Exception
    {
        assert (Utility.IdIsValid(elementId));
        assert (Utility.IdIsValid(columnId));
        // The period is only required to be non-empty, not to match the id format.
        assert (Utility.stringIsValid(periodId, false, false));
        
        ElementColumnOperation ecop;
        ElementColumn          ec;
        
        ecop = new ElementColumnOperation(sessionKey);
        // The cell exists only if an element column row matches all three ids.
        ec = ecop.getElementColumnFor(elementId, columnId, periodId);
        if (ec == null)
        {
           throw new ExceptionCoreBase(ResourceMgr.getResourceString(EnumCoreModule.DATA, "cellNotExist.ex.txt"));
        }
    }
    
    /**
     * This method retrieves the element type for the element type ID.
     * @param sessionKey User unique session key.
     * @param elementTypeId The element type ID to get the type of.
     * @return The type of the element type ID.
     * @throws Exception When something goes wrong.
     */
    private static String getElementType(String sessionKey, String elementTypeId)
	throws Exception {
    	
    	assert (Utility.IdIsValid(elementTypeId));
    	
    	ElementTypeOperation  etop;
    	ElementType           et;
    	String 		      elementType;
    	String                formatStr, formattedStr;
    	Object[]              formatArgs;

        
    	etop = new ElementTypeOperation(sessionKey);
    	et = etop.getElementTypeForId(elementTypeId);
    	if (et == null)
    	{
    		formatStr = ResourceMgr.getResourceString(EnumCoreModule.SCORECARD, "ElementTypeNotFound.ex.fmt.txt");
    		formatArgs = new Object[] {elementTypeId};
    		formattedStr = MessageFormat.format(formatStr, formatArgs);
    		throw new ExceptionCoreBase(formattedStr);
    	} 
    	// The scope must be "P" or "S"; any other value raises an exception instead of falling to
    	// the scorecard branch in validateContainer.
    	elementType = et.getScope();
    	// validate that the returned element type is S or P
    	 if (!(elementType.equals("P") || elementType.equals("S"))) {
    	    	throw new ExceptionCoreBase(ResourceMgr.getResourceString(EnumCoreModule.DATA, "invalidEleTypeScope.ex.txt"));
    	    }
    	return elementType;
    }
}
