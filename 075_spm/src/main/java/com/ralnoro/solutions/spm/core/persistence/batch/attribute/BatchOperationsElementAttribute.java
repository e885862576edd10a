/*
 * Applies one parsed attribute line from a batch file to the element currently held in the data
 * bean's cache. Callers either create attributes directly or pass an operation code that routes to
 * modify, delete or add. Each of those then dispatches on the attribute category to the matching
 * per-type utility class for text, email, date, URL or element-type values. The current element
 * must already be set in the cache bean before any of these methods run, since every path reads
 * its id from there. Operation codes or categories outside the handled values reach a default
 * branch that does nothing and raises no error.
 */
package com.ralnoro.solutions.spm.core.persistence.batch.attribute;

import com.ralnoro.solutions.spm.core.i18n.RB;
import com.ralnoro.solutions.spm.core.persistence.batch.BatchOperationsBase;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchDataBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchElementAttributeBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchElementBean;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchIgnoreExceptionException;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsErrorBroker;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsUtil;
import com.ralnoro.solutions.spm.core.persistence.brokers.OperationsObjectBroker;
import com.ralnoro.solutions.spm.core.persistence.domain.Element;

import java.io.IOException;
import java.util.Locale;

import org.apache.log4j.Logger;

public class BatchOperationsElementAttribute extends BatchOperationsBase {

	   static Logger logger =
	        Logger.getLogger(BatchOperationsElementAttribute.class.getName());
	   /**
	    * Bundle key for the localized list name shown in the debug start message of
	    * modifyElementAttributes.
	    */
	   private static  String OBJECT_LIST   = "bmf.object.type.attributes.txt";

	   /**
	    * Public so the per-type utilities can name the object type when a create fails.
	    */
	   public static  String OBJECT_TYPE       = "bmf.object.type.attribute.txt"; 

	    public BatchOperationsElementAttribute(String ekey, Locale locale){
	    	super(ekey, locale);
	    }
	    
	   /**
	    * Always adds, whatever operation code the bean carries, to the cached current element.
	    */
	   public void createElementAttributes(boolean debug, BatchElementAttributeBean bBean,
	    		String cultureId, BatchDataBean dataBean,  OperationsObjectBroker operationsBroker, BatchOperationsErrorBroker errorBroker) throws BatchIgnoreExceptionException, IOException {
		   Element element = dataBean.getCacheBean().getCurrentElement();
		   addAttributeCommon(bBean, dataBean, element.getId(), element.getElementTypeId(), operationsBroker, cultureId, errorBroker);
	    }


	    //	====================================================================
	    //	Element level Methods
	    //	====================================================================

	   public void modifyElementAttributes(boolean debug, BatchElementAttributeBean bBean,
	    		String cultureId, BatchDataBean dataBean,  OperationsObjectBroker operationsBroker, BatchOperationsErrorBroker errorBroker) throws BatchIgnoreExceptionException, IOException {
		   if (debug) {
				// The start message is formatted from the localized name of the attribute list.
				logger.debug(BatchOperationsUtil.generateInfoMsg("bmf.imsg.process.start.fmt",
				RB.getString(OBJECT_LIST)));
			}
	    	  
	    	   // operation codes: 1 modify, 2 delete, 3 add
	    	   switch (bBean.getOperationCode()) {
					case 1:
						modifyAttribute(bBean, dataBean, operationsBroker, cultureId, errorBroker);
						break;
					case 2:
						deleteAttribute(bBean, dataBean, operationsBroker, cultureId, errorBroker);
					break;
	
					case 3:
						addAttribute(bBean, dataBean, operationsBroker, cultureId, errorBroker);
					break;
					
					// An unknown operation code is skipped silently, so a bad code leaves the
					// element unchanged.
					default:
					break;
	    	   }
	    }
		
		/**
		 * Same work as createElementAttributes; reached through operation code 3.
		 */
		private void addAttribute(BatchElementAttributeBean bBean, BatchDataBean dataBean, OperationsObjectBroker operationsBroker, 
				   String cultureId, BatchOperationsErrorBroker errorBroker) throws BatchIgnoreExceptionException, IOException {
		    String elementTypeId = null;
		    String elementId = null;
		    Element element = dataBean.getCacheBean().getCurrentElement();

			elementId = element.getId();
			elementTypeId = element.getElementTypeId();
			addAttributeCommon(bBean, dataBean, elementId, elementTypeId, operationsBroker, cultureId, errorBroker);
		}

		// categories: 1 text, 2 email, 3 date, 4 URL, 5 element type
		private void addAttributeCommon(BatchElementAttributeBean bBean, BatchDataBean dataBean, String elementId, String elementTypeId, OperationsObjectBroker operationsBroker, 
				   String cultureId, BatchOperationsErrorBroker errorBroker) throws BatchIgnoreExceptionException, IOException {
				// Only text (category 1) receives the culture id, so email, date and URL values
				// are created without one.
				int acategory = bBean.getCategory();

				switch (acategory) {
					
					case 1:
						BatchTextAttributeUtil.createTextAttribute(bBean.getAttributeId(), elementId, cultureId, bBean.getValue(), operationsBroker, errorBroker);
					break;
					
					case 2:
						BatchEmailAttributeUtil.createEmailAttribute(bBean.getAttributeId(), elementId, bBean.getValue(), operationsBroker, errorBroker);  
					break;
					
					case 3:
						BatchDateAttributeUtil.createDateAttribute(bBean.getAttributeId(), elementId, bBean.getValue(), operationsBroker, errorBroker);
					break;
	
					case 4:
						BatchLinkAttributeUtil.createURLAttribute(bBean.getAttributeId(), elementId, bBean.getValue(), operationsBroker, errorBroker);
					break;
					
					case 5:
						// In migration mode, or when the line carries a GUID, the associated
						// element id is used directly. Otherwise the line points to another
						// element of the same batch by reference number, and that element's id is
						// looked up in the batch's element data, so the referenced element must
						// already be present there.
						if (dataBean.isMigrate() || bBean.isAssociatedElementGuidBased()) {
							BatchElementTypeAttributeUtil.createElementTypeAttribute(bBean.getAttributeId(), elementId, bBean.getAssociatedElementId(), operationsBroker, errorBroker);
						}  else {
							BatchElementBean eBean = dataBean.getElementData().getElement(bBean.getAssociatedElementRefNumber());
							BatchElementTypeAttributeUtil.createElementTypeAttribute(bBean.getAttributeId(), elementId, eBean.getId(), operationsBroker, errorBroker);
							
						}
		  			break;
					
					// An unrecognised category creates nothing.
					default:
					break;
				}
			}

		private void deleteAttribute(BatchElementAttributeBean bBean, BatchDataBean dataBean, OperationsObjectBroker operationsBroker, 
				   String cultureId, BatchOperationsErrorBroker errorBroker) throws BatchIgnoreExceptionException, IOException {
				// Each delete fetches the existing record through its utility, passing the shared
				// while-string key that describes the context in not-found messages; element-type
				// deletes also receive the whole bean.
				int category = bBean.getCategory();
				Element element = dataBean.getCacheBean().getCurrentElement();

				switch (category) {
						
						case 1:
							BatchTextAttributeUtil.deleteTextAttribute(bBean.getAttributeId(), element.getId(), cultureId,  "bmf.imsg.while.attributes.txt", operationsBroker, errorBroker);
						break;
						
						case 2:
							BatchEmailAttributeUtil.deleteEmailAttribute(bBean.getAttributeId(), element.getId(), cultureId,  "bmf.imsg.while.attributes.txt", operationsBroker, errorBroker);
						break;
						
						case 3:
							BatchDateAttributeUtil.deleteDateAttribute(bBean.getAttributeId(), element.getId(), cultureId,  "bmf.imsg.while.attributes.txt", operationsBroker, errorBroker);
						break;
						
						case 4:
							BatchLinkAttributeUtil.deleteURLAttribute(bBean.getAttributeId(), element.getId(), cultureId,  "bmf.imsg.while.attributes.txt", operationsBroker, errorBroker);
						break;
						
						case 5:
							BatchElementTypeAttributeUtil.deleteElementTypeAttribute(bBean, bBean.getAttributeId(), element.getId(), cultureId,  "bmf.imsg.while.attributes.txt", operationsBroker, errorBroker);
						break;
						
						default:
						break;
					}
				}

		/**
		 * Mirrors deleteAttribute but also passes the new value; the element-type case receives
		 * the bean and no separate value.
		 */
		private void modifyAttribute(BatchElementAttributeBean bBean, BatchDataBean dataBean, OperationsObjectBroker operationsBroker, 
				   String cultureId, BatchOperationsErrorBroker errorBroker) throws BatchIgnoreExceptionException, IOException {
	        Element element = dataBean.getCacheBean().getCurrentElement();

			switch (bBean.getCategory()) {
					case 1:
						BatchTextAttributeUtil.modifyTextAttribute(bBean.getAttributeId(), element.getId(), cultureId,  "bmf.imsg.while.attributes.txt", bBean.getValue(), operationsBroker, errorBroker);
					break;
					
					case 2:
						BatchEmailAttributeUtil.modifyEmailAttribute(bBean.getAttributeId(), element.getId(), cultureId,  "bmf.imsg.while.attributes.txt", bBean.getValue(), operationsBroker, errorBroker);
					break;
					
					case 3:
						BatchDateAttributeUtil.modifyDateAttribute(bBean.getAttributeId(), element.getId(), cultureId,  "bmf.imsg.while.attributes.txt", bBean.getValue(), operationsBroker, errorBroker);
					break;
					
					case 4:
						BatchLinkAttributeUtil.modifyURLAttribute(bBean.getAttributeId(), element.getId(), cultureId, "bmf.imsg.while.attributes.txt", bBean.getValue(), operationsBroker, errorBroker);
					break;
					
					case 5:
						BatchElementTypeAttributeUtil.modifyElementTypeAttribute(bBean, bBean.getAttributeId(), element.getId(), cultureId,  "bmf.imsg.while.attributes.txt",  operationsBroker, errorBroker);
					break;
					
					// An unknown category leaves the attribute unchanged.
					default:
					break;
			}
	    }
	}
