/*
 * Builds a BatchElementBean from a domain Element for batch output, taking names and descriptions
 * in the template's default culture. getElementBean copies the element's identifiers and resolves
 * its element type name through getElementTypeNameFromId, using the element type list from the
 * data bean. It then turns the from and to period ids into labels, using the cache bean's current
 * period type. If the period type or either label cannot be resolved, it logs at info level and
 * returns null rather than a partial bean; an unknown element type instead throws.
 */
package com.ralnoro.solutions.spm.core.persistence.batch.element;

import com.ralnoro.solutions.spm.core.i18n.RB;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchCacheBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchDataBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchElementBean;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchObjectNotFoundException;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchPeriodUtil;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsErrorBroker;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsUtil;
import com.ralnoro.solutions.spm.core.persistence.brokers.OperationsObjectBroker;
import com.ralnoro.solutions.spm.core.persistence.domain.Element;
import com.ralnoro.solutions.spm.core.persistence.domain.ElementType;
import com.ralnoro.solutions.spm.core.persistence.domain.Template;
import com.ralnoro.solutions.spm.core.time.PeriodType;
import com.ralnoro.solutions.spm.core.util.Utility;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;

public class BatchGetElementData {
	
	private static Logger logger = Logger.getLogger(BatchGetElementData.class.getName());
	
	/**
	 * Callers must handle a null return, which means the element was skipped because of a period
	 * problem. The element id must be non-null, since it is later compared with equals against the
	 * link id.
	 */
	public static BatchElementBean getElementBean(Element element, BatchDataBean dataBean, OperationsObjectBroker operationsBroker, Template template, String projectId, BatchCacheBean cacheBean, boolean displayShort, BatchOperationsErrorBroker errorBroker) throws Exception
	{
		
		String cultureId = template.getDefaultCultureId();
		BatchElementBean bBean = null;
		ArrayList permissionObjects = null;
		bBean = new BatchElementBean();
        String elementId = element.getId();
        bBean.setId( elementId );
        
        String containerId = element.getContainerId();
        bBean.setContainerId(containerId);
        // Only a container equal to the project gets reference number 0; any other container's
        // reference number is left for other code to set.
        if (!Utility.isBlank(containerId) && containerId.equals(projectId)) //if the container is the project, set the ref number to 0
        	bBean.setContainerRefNumber(0);
        bBean.setElementName( element.getName(cultureId) );
        bBean.setDescription( element.getDescriptionForCultureId(cultureId) );
        
        //find the element type name
        bBean.setElementTypeName( getElementTypeNameFromId(element.getElementTypeId(), 
        		                                              dataBean.getElementTypes(operationsBroker, template.getId(), cultureId), 
        		                                              cultureId, "bmf.imsg.while.elements.txt"));
        
        // The period type comes from the cache bean, not from the element; the element's own
        // period type is used only in the log message below.
        PeriodType periodType = cacheBean.getCurrentPeriodType();
        if (periodType == null){
        	if (logger.isInfoEnabled())
        		logger.info(RB.formatString("bmf.imsg.element.period.type.not.found.fmt", BatchOperationsUtil.generateErrorMsg(element.getPeriodType())));
        	return null;
        }
        bBean.setPeriodName( periodType.getName() );
        
        String periodLabel = null;
        //the fromPeriod
        periodLabel = BatchPeriodUtil.getPeriodLabelFromId(element.getFromPeriodId(), dataBean.getPeriodData(), cacheBean.getTps(), periodType, displayShort);
        // A blank label means the from period id could not be resolved in the period data; the
        // method returns before the end period is looked up.
        if (Utility.isBlank(periodLabel))
        {
        	if (logger.isInfoEnabled())
        		logger.info(RB.formatString("bmf.imsg.element.period.not.found.fmt", BatchOperationsUtil.generateErrorMsg(element.getFromPeriodId())));
        	return null;
        }
        else{
        	bBean.setStartPeriod(periodLabel);
        }
        
        //the toPeriod
        periodLabel = BatchPeriodUtil.getPeriodLabelFromId(element.getToPeriodId(), dataBean.getPeriodData(), cacheBean.getTps(), periodType, displayShort);
        // The same check for the to period, so a bean is returned only when both labels resolved.
        if (Utility.isBlank(periodLabel))
        {
        	if (logger.isInfoEnabled())
        		logger.info(RB.formatString("bmf.imsg.element.period.not.found.fmt", BatchOperationsUtil.generateErrorMsg(element.getToPeriodId())));
        	return null;
        }
        else{
        	bBean.setEndPeriod(periodLabel);
        }
        
        //the link id
        String value = element.getLinkId();
        // An element that links to itself is written with link id "0"; any other value, including
        // null, is copied unchanged.
        if (elementId.equals(value)) 
        { 
        	bBean.setLinkId("0");
    	}
        else
        {
        	bBean.setLinkId(value);
        }
        
        //the owner
        bBean.setOwner(element.getSecurityOwnerId());
        
        //the order
        bBean.setOrder(element.getLevel());
        
        //the named link string
        bBean.setNamedLinkString(element.getNameLinkId());
        
        return bBean;
      }
	
	/**
     * Gets the element type Name from the type Id
     */
    private static String getElementTypeNameFromId(String elementTypeId, List eTypes, String cultureId, String whileString) throws BatchObjectNotFoundException {
    	String elementTypeName = null;
        boolean debug = logger.isDebugEnabled();
        if(debug){
        	logger.debug(BatchOperationsUtil.generateInfoMsg("bmf.imsg.getting.element.type.list.fmt", Integer.toString(eTypes.size())));
        }
        // The scan stops at the first type whose id matches, so if ids are duplicated the first
        // entry's name wins.
        boolean found = false;
        Iterator iter = eTypes.iterator();
        while(iter.hasNext()&& !found){
            ElementType elementType = (ElementType)iter.next();
            if(debug){
            	logger.debug(BatchOperationsUtil.generateInfoMsg("bmf.imsg.element.type.equals.fmt", elementType.getId()));
            }
            // Each listed type must have a non-null id; a null elementTypeId never matches and so
            // ends in the exception below.
            if( elementType.getId().equals(elementTypeId) ){
                elementTypeName = elementType.getNameForCultureId(cultureId);
                found = true;
            }
        }//end while
        if(!found){
        	// whileString is passed through as the message key describing what was being read when
        	// the type went missing.
        	throw new BatchObjectNotFoundException(elementTypeId, "bmf.header.element.type.txt", whileString); 
        }
        
        return elementTypeName;
    }//end getElementTypeNameFromId

}
