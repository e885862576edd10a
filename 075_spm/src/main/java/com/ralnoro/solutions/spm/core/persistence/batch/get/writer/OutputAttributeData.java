/*
 * Writes the attribute values of a single element to the attribute CSV file. It asks the attribute
 * operation for the element's attributes, then creates the attribute writer on first use and
 * caches it in slot 2 of the output bean. It writes the file header once per bean, looks up each
 * attribute's definition and dispatches on its category to a type-specific utility that fetches
 * and writes the values. A BatchAttributeWriteBean carries the shared row buffer, default culture,
 * data bean, writer and current attribute to those utilities.
 */
package com.ralnoro.solutions.spm.core.persistence.batch.get.writer;

import com.ralnoro.solutions.spm.core.i18n.RB;
import com.ralnoro.solutions.spm.core.persistence.batch.attribute.BatchBrokerUtilAttribute;
import com.ralnoro.solutions.spm.core.persistence.batch.attribute.BatchDateAttributeUtil;
import com.ralnoro.solutions.spm.core.persistence.batch.attribute.BatchElementTypeAttributeUtil;
import com.ralnoro.solutions.spm.core.persistence.batch.attribute.BatchEmailAttributeUtil;
import com.ralnoro.solutions.spm.core.persistence.batch.attribute.BatchLinkAttributeUtil;
import com.ralnoro.solutions.spm.core.persistence.batch.attribute.BatchTextAttributeUtil;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchAttributeWriteBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchElementBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchOutputSPMDataBean;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchOperationsGetException;
import com.ralnoro.solutions.spm.core.persistence.batch.get.BatchOperationsGetUtil;
import com.ralnoro.solutions.spm.core.persistence.brokers.BatchOutputFileBroker;
import com.ralnoro.solutions.spm.core.persistence.brokers.OperationsObjectBroker;
import com.ralnoro.solutions.spm.core.persistence.domain.AbstractElementAttribute;
import com.ralnoro.solutions.spm.core.persistence.domain.Attribute;
import com.ralnoro.solutions.spm.core.persistence.domain.Element;
import com.ralnoro.solutions.spm.core.util.CSVWriter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

public class OutputAttributeData {
	
	private static Logger logger =	Logger.getLogger(OutputAttributeData.class.getName());
	
	/**
	 * The key is resolved through RB for the writer and header calls, but passed unresolved as the
	 * exception message in the catch block.
	 */
	public static final String EMSG_GET_ATTRIBUTE_FILE="bmf.emsg.get.error.outputfile.attribute.txt";
	
	public static void doAttributes(Element element, BatchOutputSPMDataBean outputBean,
			BatchOutputFileBroker outputBroker, BatchElementBean firstElementBean,
			boolean displayShort)
		throws BatchOperationsGetException {

		Map attrList = null;
		Attribute attribute = null;
		OperationsObjectBroker operationsBroker = outputBean.getOperationsBroker();

		BatchAttributeWriteBean bawBean = new BatchAttributeWriteBean(outputBean.getHeaders(),
				outputBean.getTemplate().getDefaultCultureId(),
				outputBean.getDataBean());
		bawBean.setElementBean(firstElementBean);
		// The displayShort argument is replaced by the bean's setting, so the value the caller
		// passes has no effect here.
		displayShort = outputBean.isDisplayShort();

		// The operation takes a list of elements and returns a map keyed by element id, so the
		// single element is wrapped in a one-item list and its entry is read back by id below.
		List elements = new ArrayList(1);
		elements.add(element);
    	try {
    		attrList = operationsBroker.getAttributeOperation()
    			.getAttributesForElements(elements);
        
    		// When no attributes come back the method returns before any writer is opened or
    		// header written.
    		if ((attrList == null) || attrList.isEmpty()) {
    			return;
    		}
            
    		List attributeList = (List)attrList.get(element.getId());

    		if (!attributeList.isEmpty()) {
    			// The writer is created on the first element that has attributes, using the data
    			// bean's input encoding. It is stored back in slot 2 so later elements append to
    			// the same file.
    			CSVWriter attributeWriter = outputBean.getWriter(2);
    			if (attributeWriter == null) {
    				attributeWriter = 
    					BatchOperationsGetUtil.getWriter(outputBroker, 2,
    						RB.getString(EMSG_GET_ATTRIBUTE_FILE), outputBean.getDataBean().getInputEncoding());
    				outputBean.setWriter(2, attributeWriter);
    			}
    			bawBean.setWriter(attributeWriter);
    			// The flag lives on the bean, so although this method runs once per element the
    			// column header is written only once.
    			if (!outputBean.isDidWriteAttributeHeader()) {
	    			BatchOperationsGetUtil.writeFileHeader(2,
	    					attributeWriter, RB.getString(EMSG_GET_ATTRIBUTE_FILE));
	    			outputBean.setDidWriteAttributeHeader(true);
    			}

    		}
            
    		int i =0;
    		for (Iterator iter = attributeList.iterator(); iter.hasNext(); i++) {
    			
    			AbstractElementAttribute eattr = (AbstractElementAttribute)iter.next();
    			bawBean.setElementAttribute(eattr);
    			
    			attribute 
    				= operationsBroker.getAttributeOperation().getAttributeForId(eattr.getAttributeId());
                  
    			// Element attributes whose definition cannot be found by id are skipped and
    			// produce no row.
    			if (attribute != null) {
    				
    				bawBean.setAttribute(attribute);
    				
                  
    				// The category selects the writer utility: 1 text, 2 email, 3 date, 4 link and
    				// 5 element type. Any other value matches no case and writes nothing for that
    				// attribute.
    				int attributeCategory 
    					=BatchBrokerUtilAttribute.getAttributeCategory(eattr, attribute) ;
    				switch(attributeCategory) {
    					case(3): {
                    
    						BatchDateAttributeUtil.getAndWriteDateAttributeData(bawBean,
    								operationsBroker.getElementAttributeDateOperation(), outputBean, displayShort);
                        
    						break;
    					}
    					case(2): {
                    
    						BatchEmailAttributeUtil.getAndWriteEmailAttributeData(bawBean,
    								operationsBroker.getElementAttributeEmailOperation(), outputBean, displayShort);
                        
    						break;
    					}
    					case (5): {
    						BatchElementTypeAttributeUtil.getAndWriteElementAttributeData(bawBean,
    								operationsBroker.getElementAttributeElementTypeOperation(), outputBean, displayShort);
                    
    						break;
    					}
    					case (1): {
                    
    						BatchTextAttributeUtil.getAndWriteTextAttributeData(bawBean,
    								operationsBroker.getElementAttributeTextOperation(), outputBean, displayShort);
                    
    						break;
    					}
    					case (4): {
                    
    						BatchLinkAttributeUtil.getAndWriteLinkAttributeData(bawBean,
    								operationsBroker.getElementAttributeEmailOperation(), outputBean, displayShort);
                    
    						break;
    					}
    				}                  

    				
    			}
        
    		}
    	}
    	catch (Exception e) {
    		// Any exception, including from a type-specific utility, is logged and replaced by one
    		// carrying only the attribute-file key.
    		logger.error(e);
    		
    		throw new BatchOperationsGetException(EMSG_GET_ATTRIBUTE_FILE);
    	}
	}
	
}
