package com.ralnoro.solutions.spm.core.persistence.batch.element;

import com.ralnoro.solutions.spm.core.i18n.RB;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchCacheBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchDataBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchElementBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchPermissionsBaseBean;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchObjectNotFoundException;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchPeriodUtil;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsErrorBroker;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsSecurityPermissions;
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

/**
 * Builds output beans for a single element, one per permission entry.
 */
public class BatchGetElementData {

	private static Logger logger = Logger
			.getLogger(com.ralnoro.solutions.spm.core.persistence.batch.element.BatchGetElementData.class.getName());

    /**
     * This nifty class function returns a List of Element Beans linked in 
     * 1 to many relationships with Permissions (hence the name).
     * 
     * list of Element beans (total bean data for one element as describe
     * in <code>com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchElementBean</code>.
     * 
     * @param element Element object
     * @param dataBean The primary data bean holding most of the data to process the batch
     * operation stuffed inside it, for easy access.
     * @param operationsBroker The operations object broker used for creating the brokers to
     * talk to the DB to get the particular block of data specified.
     * @param template Template object.
     * @param projectId The selected project ID.
     * @param displayShort 
     * @return a List of BatchElementBean objects
     * @throws Exception unhandled, handled somewhere else.
     */
    public static List getElementBeans(Element element, BatchDataBean dataBean,
			OperationsObjectBroker operationsBroker, Template template,
			String projectId, BatchCacheBean cacheBean, 
			boolean displayShort,
            BatchOperationsErrorBroker errorBroker)
			throws Exception {

		// All names and descriptions are read in the template's default culture.
		String cultureId = template.getDefaultCultureId();
		List elementBeans = new ArrayList();
		String elementId;
		String containerId;
		String tempString;
		String value;
		PeriodType periodType;
		ArrayList permissionObjects = null;
		String periodLabel;
		BatchElementBean bBean = new BatchElementBean(); 

		elementId = element.getId();
		bBean.setId(elementId);
		
		containerId = element.getContainerId();
		bBean.setContainerId(containerId);
		// An element sitting directly in the selected project gets container reference number 0.
		if(!Utility.isBlank(containerId) && containerId.equals(projectId)){
			bBean.setContainerRefNumber(0);
		}
		bBean.setElementName(element.getName(cultureId));
		bBean.setDescription(element.getDescriptionForCultureId(cultureId));
		bBean
				.setElementTypeName(getElementTypeNameFromId(element
						.getElementTypeId(), dataBean.getElementTypes(
						operationsBroker, template.getId(), cultureId), cultureId, "bmf.imsg.while.elements.txt"));
		// Element period labels are resolved against the cached current period type.
		periodType = cacheBean.getCurrentPeriodType();

		// Period Type Exception Trap
		if (periodType == null) {
							
			logger.info(RB.formatString("bmf.imsg.element.period.type.not.found.fmt",
					BatchOperationsUtil.generateErrorMsg(element
							.getPeriodType())));
			return elementBeans;
		}// end periodType trap
		bBean.setPeriodName(periodType.getName());
		
		periodLabel = BatchPeriodUtil.getPeriodLabelFromId(element
				.getFromPeriodId(), dataBean.getPeriodData(), cacheBean.getTps(), 
                periodType, displayShort);
		
		//Null exception trap for period
		if(Utility.isBlank(periodLabel)) {
			
			logger.info(RB.formatString("bmf.imsg.element.period.not.found.fmt",
					BatchOperationsUtil.generateErrorMsg(element.getFromPeriodId())));
			return elementBeans;
			 
		}//end null exception trap.
		
		bBean.setStartPeriod(periodLabel);
		periodLabel = BatchPeriodUtil.getPeriodLabelFromId(element
				.getToPeriodId(), dataBean.getPeriodData(), cacheBean.getTps(), 
                periodType, displayShort);
		
		//Null exception trap for period
		if(Utility.isBlank(periodLabel)) {
			
            logger.info(RB.formatString("bmf.imsg.element.period.not.found.fmt",
					BatchOperationsUtil.generateErrorMsg(element.getToPeriodId())));
			return elementBeans;
			 
		}//end null exception trap.
		
		bBean.setEndPeriod(periodLabel);
		value = element.getLinkId();
		// An element linked to itself is treated as not linked and gets link ID "0", matching the
		// output convention for unlinked items.
		if (elementId.equals(value))
			bBean.setLinkId("0");
		else
			bBean.setLinkId(value);
		
        // The security owner id is written as the owner of the object
        tempString = element.getSecurityOwnerId();
		bBean.setOwner(tempString);
		bBean.setOrder(element.getLevel());
		bBean.setNamedLinkString(element.getNameLinkId());

		// Do the Permissions
		if (!template.isProtected()) {
            permissionObjects = BatchOperationsSecurityPermissions
 				.getObjectPermissions(
						1,
						elementId, displayShort, operationsBroker);
        }
		// No permissions still produces one bean, so every element that gets this far appears in
		// the output.
		if (permissionObjects == null || permissionObjects.isEmpty())
			elementBeans.add(bBean);
		else { // Pretty much the normal operation
			// Each permission gets its own clone of the base bean, so two permissions give two
			// rows with identical element data and different security fields.
			Iterator iter = permissionObjects.iterator();
			BatchPermissionsBaseBean permBean;
			BatchElementBean neBean;
			while (iter.hasNext()) {
				permBean = (BatchPermissionsBaseBean) iter.next();
				// One bean per permission
				neBean = (BatchElementBean) bBean.clone();
			    neBean.setSecurityIdentity(permBean.getSecurityIdentity());
                neBean.setSecurityIDType(permBean.getSecurityIDType());
                neBean.setPermissions(permBean.getPermissions());
				elementBeans.add(neBean);
			}// end iteration
		}// end else
		
		return elementBeans;

	}//end  getElementBeans()

	/**
     * This method returns the name of the ElementType with the given ID
     * from the given list of Element Types.
     * 
     * @param elementTypeId The element type ID
     * @param eTypes List of the Element Types
     * @param cultureId 
     * @param whileString used to define where this is called from (elements, roles, columns, etc).
     * @return an <code>String</code> holding the ElementType type name
     * @throws BatchObjectNotFoundException if no element type has the given ID
     */
	private static String getElementTypeNameFromId(String elementTypeId, List eTypes,
			String cultureId, String whileString) throws BatchObjectNotFoundException {

		// Returns the name of the first element type whose ID matches, in the given culture.
		String elementTypeName = null;
		ElementType elementType;

		boolean debug = logger.isDebugEnabled();
		if (debug) {
			
			logger.debug(BatchOperationsUtil.generateInfoMsg("bmf.imsg.getting.element.type.list.fmt",
					Integer.toString(eTypes.size())));
			
		}

		boolean found = false;
		
		Iterator iter = eTypes.iterator();
		
		// Stops at the first match; later duplicates with the same ID are ignored.
		while (iter.hasNext() && !found) {
			
			elementType = (ElementType) iter.next();
			
			if (debug) 
                logger.debug(BatchOperationsUtil.generateInfoMsg("bmf.imsg.element.type.equals.fmt",
						elementType.getId()));
			// elementType.getId() is dereferenced, so every type in the list needs a non-null ID;
			// a null elementTypeId simply never matches.
			if (elementType.getId().equals(elementTypeId)) {
				
				elementTypeName = elementType.getNameForCultureId(cultureId);
				
				found = true;
			
			}//end compare
		
		}// end while
		
		// An unmatched ID, including an empty type list, is an error rather than a blank name;
		// whileString tells the message where the lookup happened.
		if (!found) {
			
			throw new BatchObjectNotFoundException(elementTypeId, 
					"bmf.header.element.type.txt", whileString);
		
		}//end if
		
		return elementTypeName;
	}// end getElementTypeNameFromId()



}//end BatchGetElementData
