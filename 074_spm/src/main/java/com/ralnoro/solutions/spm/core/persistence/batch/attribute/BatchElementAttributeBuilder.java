/*
 * Applies one batch attribute row to the element currently held in the batch cache, choosing the
 * work first by operation code and then by attribute category. modifyElementAttributes is the
 * general entry point: code 1 modifies, 2 deletes and 3 creates, while createElementAttributes
 * creates regardless of the code. Each branch forwards the attribute id, the current element's id
 * and the row's value or link string to the matching text, email, date, URL or element-type
 * utility, which works through the operations broker and the error broker. The current element
 * must be set in the cache before any call, since every path reads it from there.
 */
package com.ralnoro.solutions.spm.core.persistence.batch.attribute;

import com.ralnoro.solutions.spm.core.i18n.RB;
import com.ralnoro.solutions.spm.core.persistence.batch.attribute.util.BatchDateAttributeUtil;
import com.ralnoro.solutions.spm.core.persistence.batch.attribute.util.BatchElementTypeAttributeUtil;
import com.ralnoro.solutions.spm.core.persistence.batch.attribute.util.BatchEmailAttributeUtil;
import com.ralnoro.solutions.spm.core.persistence.batch.attribute.util.BatchLinkAttributeUtil;
import com.ralnoro.solutions.spm.core.persistence.batch.attribute.util.BatchTextAttributeUtil;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchDataBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchElementAttributeBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchElementBean;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchIgnoreExceptionException;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsErrorBroker;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsUtil;
import com.ralnoro.solutions.spm.core.persistence.brokers.OperationsObjectBroker;
import com.ralnoro.solutions.spm.core.persistence.domain.Element;

import java.io.IOException;

import org.apache.log4j.Logger;

/**
 * Stateless holder of static entry points; the only field is the logger.
 */
public class BatchElementAttributeBuilder {
	static Logger logger = Logger.getLogger(BatchElementAttributeBuilder.class.getName());
	
    /**
     * create an element attribute for the current element
     * @param bBean
     * @throws BatchIgnoreExceptionException
     * @throws IOException
     */
    public static void createElementAttributes(boolean debug, BatchElementAttributeBean bBean, 
    		String cultureId, BatchDataBean dataBean, OperationsObjectBroker operationsBroker,
    		BatchOperationsErrorBroker errorBroker) throws BatchIgnoreExceptionException, IOException {
    	// Skips the operation-code switch, so the row is handled as a create even when its code
    	// says update or delete.
    	Element element = dataBean.getCacheBean().getCurrentElement();
		addAttributeCommon(bBean, dataBean, element.getId(), element.getElementTypeId(), 
				operationsBroker, cultureId, errorBroker);
    }
    
    /**
     * add a new element attribute
     * @param bBean
     * @throws BatchIgnoreExceptionException
     * @throws IOException
     */
    private static void addAttribute(BatchElementAttributeBean bBean, BatchDataBean dataBean, 
    		OperationsObjectBroker operationsBroker, String cultureId,
    		BatchOperationsErrorBroker errorBroker) throws BatchIgnoreExceptionException, IOException {
    	String elementTypeId = null;
    	String elementId = null;
    	
		// The target is read from the cache on each call, so the attribute is attached to whatever
		// element the batch last made current.
		Element element = dataBean.getCacheBean().getCurrentElement();
		elementId = element.getId();
		elementTypeId = element.getElementTypeId();
		addAttributeCommon(bBean, dataBean, elementId, elementTypeId, operationsBroker, 
				cultureId, errorBroker);
    }
    
    /**
     * generic add/modify/delete element attribute based on operation code
     * @param bBean
     * @throws BatchIgnoreExceptionException
     * @throws IOException
     */
    public static void modifyElementAttributes(boolean debug, BatchElementAttributeBean bBean, 
    		String cultureId, BatchDataBean dataBean, OperationsObjectBroker operationsBroker, 
    		BatchOperationsErrorBroker errorBroker) throws BatchIgnoreExceptionException, IOException {
    	
		// Logged once per row before dispatch, and only when the caller passes debug as true; the
		// message names the attributes object type.
		if (debug) {
			logger.debug(BatchOperationsUtil.generateInfoMsg("bmf.imsg.process.start.fmt", 
					RB.getString("bmf.object.type.attributes.txt")));
		}
		
    	// 1 = update, 2 = delete, 3 = create
    	switch(bBean.getOperationCode()) {
    	// Codes outside 1 to 3 match no case, so the row is ignored without any error being
    	// reported.
    	case 1:
			modifyAttribute(bBean, dataBean, operationsBroker, cultureId, errorBroker);
			break;
    	case 2:
    		deleteAttribute(bBean, dataBean, operationsBroker, cultureId, errorBroker);
    		break;
		case 3:
			addAttribute(bBean, dataBean, operationsBroker, cultureId, errorBroker);
			break;
    	}
    }
    
    /**
     * Helper method for adding a new element attribute
     * @param bBean
     * @param elementId
     * @throws BatchIgnoreExceptionException
     * @throws IOException
     */
    private static void addAttributeCommon(BatchElementAttributeBean bBean, BatchDataBean dataBean, 
    		String elementId, String elementTypeId, OperationsObjectBroker operationsBroker,
			String cultureId, BatchOperationsErrorBroker errorBroker) 
    	throws BatchIgnoreExceptionException, IOException {
    	// 1 = text, 2 = email, 3 = date, 4 = link, 5 = element
    	switch(bBean.getCategory()) {
    	// Among the create paths, only text passes the culture, so text values are stored per
    	// language; the email create (category 2) takes neither culture nor link string.
    	case 1: 
    		BatchTextAttributeUtil.createTextAttribute(bBean.getAttributeId(), elementId, 
    				cultureId, bBean.getValue(), bBean.getNamedLinkString(), operationsBroker, errorBroker);
    		break;
        case 2:
        	BatchEmailAttributeUtil.createEmailAttribute(bBean.getAttributeId(), elementId, 
        			bBean.getValue(), operationsBroker, errorBroker);
    		break;
        case 3:
        	BatchDateAttributeUtil.createDateAttribute(bBean.getAttributeId(), elementId, 
        			bBean.getValue(), bBean.getNamedLinkString(), operationsBroker, errorBroker);
    		break;
        case 4:
        	BatchLinkAttributeUtil.createURLAttribute(bBean.getAttributeId(), elementId, 
        			bBean.getValue(), bBean.getNamedLinkString(), operationsBroker, errorBroker);
    		break;
        case 5:
        	// When migrating, or when the row identifies the associated element by GUID, the
        	// associated element id is used as given. Otherwise the row holds a reference number
        	// pointing at another element of the same batch, e.g. ref number 7 resolves to the
        	// element bean stored under 7 in the batch element data, and that bean's id is stored
        	// instead.
        	if (dataBean.isMigrate() || (bBean.isAssociatedElementGuidBased())) {
        		BatchElementTypeAttributeUtil.createElementTypeAttribute(bBean.getAttributeId(), 
        				elementId, bBean.getAssociatedElementId(), operationsBroker, errorBroker);	
        	} else {
        		// The referenced element must already be present in the batch element data, since
        		// getId() is called on the lookup result without a check.
        		BatchElementBean eBean = dataBean.getElementData().getElement(
        				bBean.getAssociatedElementRefNumber());
        		BatchElementTypeAttributeUtil.createElementTypeAttribute(bBean.getAttributeId(), 
        				elementId, eBean.getId(), operationsBroker, errorBroker);
        	}
    		break;
    	}
    }
    
    /**
     * delete an element attribute
     * @param bBean
     * @throws BatchIgnoreExceptionException
     * @throws IOException
     */
    private static void deleteAttribute(BatchElementAttributeBean bBean, BatchDataBean dataBean, 
    		OperationsObjectBroker operationsBroker, String cultureId,
    		BatchOperationsErrorBroker errorBroker) 
    	throws BatchIgnoreExceptionException, IOException {
    	// Unlike the create paths, every delete passes the culture and a shared message key along;
    	// an unknown category matches no case and does nothing.
    	int category = bBean.getCategory();
    	Element element = dataBean.getCacheBean().getCurrentElement();
    	
    	switch(category) {
    	case 1:
    		BatchTextAttributeUtil.deleteTextAttribute(bBean.getAttributeId(), element.getId(), 
    				cultureId, "bmf.imsg.while.attributes.txt", dataBean, operationsBroker, errorBroker);
    		break;
    	case 2:
    		BatchEmailAttributeUtil.deleteEmailAttribute(bBean.getAttributeId(), element.getId(), 
    				cultureId, "bmf.imsg.while.attributes.txt", dataBean, operationsBroker, errorBroker);
    		break;
    	case 3:
    		BatchDateAttributeUtil.deleteDateAttribute(bBean.getAttributeId(), element.getId(), 
    				cultureId, "bmf.imsg.while.attributes.txt", dataBean, operationsBroker, errorBroker);
    		break;
    	case 4:
    		BatchLinkAttributeUtil.deleteURLAttribute(bBean.getAttributeId(), element.getId(), 
    				cultureId, "bmf.imsg.while.attributes.txt", dataBean, operationsBroker, errorBroker);
    		break;
    	case 5:
    		// The element-type delete receives the whole row bean rather than a value, and it does
    		// not take the data bean.
    		BatchElementTypeAttributeUtil.deleteElementTypeAttribute(bBean, bBean.getAttributeId(), 
    				element.getId(), cultureId, "bmf.imsg.while.attributes.txt", operationsBroker, errorBroker);
    		break;
    	}
    }
    
    /**
     * update an element attribute
     * @param bBean
     * @throws BatchIgnoreExceptionException
     * @throws IOException
     */
    private static void modifyAttribute(BatchElementAttributeBean bBean, BatchDataBean dataBean, 
    		OperationsObjectBroker operationsBroker, String cultureId, 
    		BatchOperationsErrorBroker errorBroker) 
    	throws BatchIgnoreExceptionException, IOException {
    	// Modifies mirror deletes but also forward the new value and, for text, date and URL, the
    	// named link string; category 5 again hands over the whole row bean instead of a value.
    	Element element = dataBean.getCacheBean().getCurrentElement();
    	
        switch(bBean.getCategory()) {
        case 1: 
    		BatchTextAttributeUtil.modifyTextAttribute(bBean.getAttributeId(), element.getId(), 
    				cultureId, "bmf.imsg.while.attributes.txt", bBean.getValue(), 
    				bBean.getNamedLinkString(), dataBean, operationsBroker, errorBroker);
    		break;
        case 2:
        	BatchEmailAttributeUtil.modifyEmailAttribute(bBean.getAttributeId(), element.getId(), 
        			cultureId, "bmf.imsg.while.attributes.txt", bBean.getValue(), dataBean, 
        			operationsBroker, errorBroker);
    		break;
        case 3:
        	BatchDateAttributeUtil.modifyDateAttribute(bBean.getAttributeId(), element.getId(), 
        			cultureId, "bmf.imsg.while.attributes.txt", bBean.getValue(), 
        			bBean.getNamedLinkString(), dataBean, operationsBroker, errorBroker);
    		break;
        case 4:
        	BatchLinkAttributeUtil.modifyURLAttribute(bBean.getAttributeId(), element.getId(), 
        			cultureId, "bmf.imsg.while.attributes.txt", bBean.getValue(), 
        			bBean.getNamedLinkString(), dataBean, operationsBroker, errorBroker);
    		break;
        case 5:
        	BatchElementTypeAttributeUtil.modifyElementTypeAttribute(bBean, bBean.getAttributeId(), 
        			element.getId(), cultureId, "bmf.imsg.while.attributes.txt", operationsBroker, errorBroker);
    		break;
    	}
    }
}
