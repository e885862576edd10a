/*
 * Applies one parsed attribute record to the element currently held in the batch cache. It
 * dispatches first on the bean's operation code and then on its attribute category to the
 * per-category utility that creates, modifies or deletes the attribute. createElementAttributes
 * always creates. modifyElementAttributes routes code 1 to modifyAttribute, 2 to deleteAttribute
 * and 3 to addAttribute, and addAttribute shares addAttributeCommon with the create path. Every
 * path reads the target element from dataBean's cache bean, not from the attribute bean, so the
 * element the record belongs to must already be current in the cache before any call. Categories
 * are 1 text, 2 email, 3 date, 4 link and 5 element, and any other value matches no case and does
 * nothing.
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

import org.apache.log4j.Logger;

public class BatchElementAttributeBuilder {
	/**
	 * Class logger; in this class it is only used at debug level, by modifyElementAttributes.
	 */
	static Logger logger = Logger.getLogger(BatchElementAttributeBuilder.class.getName());
	/**
	 * Create entry point: adds the attribute to the cache's current element whatever operation
	 * code the bean carries. The element id and type id come from that Element, so a null current
	 * element throws NullPointerException before any utility runs. BatchIgnoreExceptionException
	 * from the category utilities propagates unchanged to the caller.
	 */
	public static void createElementAttributes(BatchElementAttributeBean bBean, String cultureId, BatchDataBean dataBean,
                                                         OperationsObjectBroker operationsBroker, BatchOperationsErrorBroker errorBroker)
                                                                                                                               throws BatchIgnoreExceptionException{
        Element element = dataBean.getCacheBean().getCurrentElement();
        addAttributeCommon(bBean,dataBean,element.getId(),element.getElementTypeId(), operationsBroker,cultureId,errorBroker);
    }
    
    /**
     * Add branch (operation code 3) of modifyElementAttributes. It resolves the current element
     * exactly as createElementAttributes does and hands off to addAttributeCommon, so both add
     * routes build identical attributes from the same bean fields.
     */
    private static void addAttribute(BatchElementAttributeBean bBean, BatchDataBean dataBean,
                                              OperationsObjectBroker operationsBroker,String cultureId,
                                              BatchOperationsErrorBroker errorBroker)
                                                                                    throws BatchIgnoreExceptionException{
        String elementTypeId = null;
    	String elementId = null;
        Element element = dataBean.getCacheBean().getCurrentElement();
    	elementId = element.getId();
        elementTypeId = element.getElementTypeId();
        
        addAttributeCommon(bBean,dataBean,elementId,elementTypeId, operationsBroker,cultureId,errorBroker);
    }
    /**
     * Entry point for modify-file records, where the operation code set by the parser selects
     * modify, delete or add. Any other code matches no case and the call returns without touching
     * the element. That includes 4, the code that BatchElementAttributeFileIO.parseNew gives to
     * new-attribute beans, so those beans have an effect only through createElementAttributes.
     */
    public static void modifyElementAttributes(BatchElementAttributeBean bBean, String cultureId,
                                                BatchDataBean dataBean, OperationsObjectBroker operationsBroker,
                                                BatchOperationsErrorBroker errorBroker)
                                                                                      throws BatchIgnoreExceptionException {

        // The guard avoids building the localized start message, including the resource bundle
        // lookup, when debug output is off.
        if(logger.isDebugEnabled()){
        	logger.debug(BatchOperationsUtil.generateInfoMsg("bmf.imsg.process.start.fmt", RB.getString("bmf.object.type.attributes.txt")));
        }

        // operation codes: 1 = modify, 2 = delete, 3 = add
        switch (bBean.getOperationCode()) {
                case 1:
                        modifyAttribute(bBean,dataBean, operationsBroker,cultureId,errorBroker);
                        break;

                case 2:
                        deleteAttribute(bBean, dataBean, operationsBroker,cultureId,errorBroker);
                        break;

                case 3:
                        addAttribute(bBean,dataBean, operationsBroker,cultureId,errorBroker);
                        break;
        }
}

    /**
     * Creates one attribute on elementId, chosen by category, passing the bean's attribute id plus
     * only the fields that category uses. Text gets the culture, value and named-link string.
     * Email gets the value alone. Date and link get value and named-link string, and element gets
     * the id of the associated element. A category outside 1 to 5 creates nothing and raises no
     * error here.
     */
    private static void addAttributeCommon(BatchElementAttributeBean bBean,BatchDataBean dataBean,
                                                 String elementId, String elementTypeId,
                                                 OperationsObjectBroker operationsBroker, String cultureId,
                                                 BatchOperationsErrorBroker errorBroker)
                                                                              throws BatchIgnoreExceptionException{
        // categories: 1 = text, 2 = email, 3 = date, 4 = link, 5 = element
        switch (bBean.getCategory()) {
                case 1:
                BatchTextAttributeUtil.createTextAttribute(bBean.getAttributeId(), elementId,
                                                                   cultureId, bBean.getValue(),
                                                                   bBean.getNamedLinkString(),
                                                                   operationsBroker,errorBroker);
                break;

                // Email is the only category created with neither a culture nor a named link.
                case 2:
                BatchEmailAttributeUtil.createEmailAttribute(bBean.getAttributeId(), elementId,
                                                                     bBean.getValue(), operationsBroker,
                                                                     errorBroker);
                break;

                case 3:
                BatchDateAttributeUtil.createDateAttribute(bBean.getAttributeId(), elementId,
                                                                   bBean.getValue(),
                                                                   bBean.getNamedLinkString(),
                                                                   operationsBroker,errorBroker);
                break;

                case 4:
                BatchLinkAttributeUtil.
                createURLAttribute(bBean.getAttributeId(),
                                      elementId,
                                      bBean.getValue(),
                                      bBean.getNamedLinkString(),
                                      operationsBroker, errorBroker);
                break;

                case 5:
                // An element attribute points at another element. When not migrating and the
                // record named that element by batch reference number, the reference is looked up
                // in the batch's element data and that BatchElementBean's id is used. For example,
                // an associated reference of 7 becomes the id held by the element parsed under
                // reference 7. When migrating, or when a GUID was given, the bean's associated
                // element id is passed as it stands.
                if (!dataBean.isMigrate() &&
                        !bBean.isAssociatedElementGuidBased()) {
                        BatchElementBean eBean =
                                dataBean.getElementData().getElement(bBean.getAssociatedElementRefNumber());
                        BatchElementTypeAttributeUtil.createElementTypeAttribute(bBean.getAttributeId(), elementId,
                                                                                 eBean.getId(),  operationsBroker,
                                                                                 errorBroker);
                }else{
                	BatchElementTypeAttributeUtil.createElementTypeAttribute(bBean.getAttributeId(), elementId,
                                                         bBean.getAssociatedElementId(),
                                                         operationsBroker, errorBroker);

                }
                break;

        }
    }
    
    /**
     * Removes the attribute with the bean's attribute id from the current element. Categories 1 to
     * 4 pass the culture, the message key and dataBean to their utilities. Category 5 passes the
     * whole bean in place of dataBean; for delete records the parser has stored on that bean the
     * original associated element id read from the linked-element column. An unmatched category
     * deletes nothing.
     */
    private static void deleteAttribute(BatchElementAttributeBean bBean, BatchDataBean dataBean, 
                                                  OperationsObjectBroker operationsBroker, String cultureId,
                                                  BatchOperationsErrorBroker errorBroker)
                                                                                        throws BatchIgnoreExceptionException{
                	int category = bBean.getCategory();
                	// The element is read once and reused by every case. The element id parsed
                	// onto the bean reaches only the category 5 utility, which receives the bean
                	// itself.
                	Element element = dataBean.getCacheBean().getCurrentElement();
                	
                    switch (category){
				         case 1:
						                        BatchTextAttributeUtil.deleteTextAttribute(bBean.getAttributeId(),
		                                         element.getId(),
		                                         cultureId, "bmf.imsg.while.attributes.txt",
		                                         dataBean, operationsBroker, errorBroker);
						                        break;

				         case 2:
						                        BatchEmailAttributeUtil.deleteEmailAttribute(bBean.getAttributeId(),
		                                         element.getId(),
		                                         cultureId,
		                                         "bmf.imsg.while.attributes.txt",
		                                         dataBean, operationsBroker, errorBroker);
						                        break;

				        case 3:
						                       BatchDateAttributeUtil.deleteDateAttribute(bBean.getAttributeId(),
		                                        element.getId(), cultureId,
		                                        "bmf.imsg.while.attributes.txt", dataBean,
		                                        operationsBroker, errorBroker);
						                       break;

				        case 4:
						                      BatchLinkAttributeUtil.deleteURLAttribute(bBean.getAttributeId(),
		                                       element.getId(),
		                                       cultureId,
		                                       "bmf.imsg.while.attributes.txt", dataBean,
		                                       operationsBroker, errorBroker);
						                      break;

				         // Last case of the switch, so no break is needed after it.
				         case 5:
						                       BatchElementTypeAttributeUtil.deleteElementTypeAttribute(bBean, bBean.getAttributeId(),
		                                        element.getId(), cultureId,
		                                        "bmf.imsg.while.attributes.txt",
		                                        operationsBroker, errorBroker);
                  }
    }
    
    /**
     * Updates an existing attribute of the current element with the bean's new value, dispatching
     * on category like the other methods. Text, date and link also pass the named-link string, and
     * email passes only the value. The element category passes the bean itself, which for modify
     * records carries the original associated element id. Unknown categories are ignored, and a
     * null current element fails with NullPointerException.
     */
    private static void modifyAttribute(BatchElementAttributeBean bBean,BatchDataBean dataBean, 
                                                  OperationsObjectBroker operationsBroker,String cultureId,
                                                  BatchOperationsErrorBroker errorBroker)
                                                                                        throws BatchIgnoreExceptionException{
    	Element element = dataBean.getCacheBean().getCurrentElement();
    	switch (bBean.getCategory()){
		    case 1:
							BatchTextAttributeUtil.modifyTextAttribute(bBean.getAttributeId(),
			                                        element.getId(),
			                                        cultureId, "bmf.imsg.while.attributes.txt",
			                                        bBean.getValue(), bBean.getNamedLinkString(),
			                                        dataBean, operationsBroker, errorBroker);
							break;

		    case 2:
							BatchEmailAttributeUtil.modifyEmailAttribute(bBean.getAttributeId(),
			                                         element.getId(),
			                                         cultureId,
			                                         "bmf.imsg.while.attributes.txt",
			                                         bBean.getValue(), dataBean, operationsBroker, errorBroker);
							break;

		   case 3:
							BatchDateAttributeUtil.modifyDateAttribute(bBean.getAttributeId(),
			                                        element.getId(), cultureId,
			                                        "bmf.imsg.while.attributes.txt",
			                                        bBean.getValue(),
			                                        bBean.getNamedLinkString(), dataBean,
			                                        operationsBroker, errorBroker);
							break;

		   case 4:
							BatchLinkAttributeUtil.modifyURLAttribute(bBean.getAttributeId(),
			                                       element.getId(),
			                                       cultureId,
			                                       "bmf.imsg.while.attributes.txt",
			                                       bBean.getValue(),
			                                       bBean.getNamedLinkString(), dataBean,
			                                       operationsBroker, errorBroker);
							break;

		   case 5:
							BatchElementTypeAttributeUtil.modifyElementTypeAttribute(bBean, bBean.getAttributeId(),
			                                         element.getId(), cultureId,
			                                         "bmf.imsg.while.attributes.txt",
			                                         operationsBroker, errorBroker);
		}
    }
    





}
