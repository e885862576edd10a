/*
 * Writes one element's attribute records to the attribute output file. doAttributes asks the
 * attribute operation for the element's attributes. It then reuses writer slot 2 of the output
 * bean, or creates it, and writes the header once per bean, guarded by the bean's flag. For each
 * element attribute it looks up the Attribute definition and dispatches on its category to the
 * matching BatchElementAttributeOutput method. A BatchAttributeWriteBean carries the headers,
 * culture, data bean, element bean, writer and current attribute across those calls. Failures are
 * logged and rethrown, encoding errors as UnsupportedEncodingException and all others as
 * BatchOperationsGetException.
 */
package com.ralnoro.solutions.spm.core.persistence.batch.get.writer;

import com.ralnoro.solutions.spm.core.i18n.RB;
import com.ralnoro.solutions.spm.core.persistence.batch.attribute.BatchBrokerUtilAttribute;
import com.ralnoro.solutions.spm.core.persistence.batch.attribute.BatchElementAttributeOutput;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchAttributeWriteBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchElementBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchOutputSPMDataBean;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchOperationsGetException;
import com.ralnoro.solutions.spm.core.persistence.batch.get.BatchOperationsGetUtil;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsUtil;
import com.ralnoro.solutions.spm.core.persistence.brokers.BatchOutputFileBroker;
import com.ralnoro.solutions.spm.core.persistence.brokers.OperationsObjectBroker;
import com.ralnoro.solutions.spm.core.persistence.domain.AbstractElementAttribute;
import com.ralnoro.solutions.spm.core.persistence.domain.Attribute;
import com.ralnoro.solutions.spm.core.persistence.domain.Element;
import com.ralnoro.solutions.spm.core.util.CSVWriter;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

public class OutputAttributeData {
		
	private static Logger logger = Logger.getLogger(OutputAttributeData.class.getName());
	
	/**
	 * Public resource key for the localized name of the attribute output file.
	 */
	public final static String OUTPUT_FILE				= "bmf.object.output.file.attribute.txt";
	
	// General Messages begin with IMSG
	private static final String IMSG_BEGIN_WRITE    = "bmf.imsg.get.init.writer.begin.output.fmt";
	/**
	 * Message format keys for the debug lines logged around the write; each is filled with the
	 * bean's attribute file name.
	 */
	private static final String IMSG_END_WRITE      = "bmf.imsg.get.init.writer.end.output.fmt";
	
	// Error Messages begin with EMSG
	private static final String EMSG_WRITE_FAILED           = "bmf.emsg.get.output.error.fmt";
	
	/**
	 * Used as the lookup key for the localized error text when the writer or header fails, and
	 * passed unchanged as the message when doAttributes fails.
	 */
	public final static String EMSG_GET_ATTRIBUTE_FILE 		= "bmf.emsg.get.error.outputfile.attribute.txt";

	
	
	/*
	 * Get all the attributes associated with the current element and write them to the output file
	 * 
	 */
	public static void doAttributes( Element element, BatchOutputSPMDataBean outputBean, BatchOutputFileBroker outputBroker, BatchElementBean firstElementBean, boolean displayShort )
		throws UnsupportedEncodingException, BatchOperationsGetException, Exception {
		
		                
		                // attrList maps each element id to that element's list of element
		                // attributes.
		                Map attrList						= null;
		                Attribute attribute 				= null;
		                
		OperationsObjectBroker operationsBroker = outputBean.getOperationsBroker();
		// create bean and initialize with headers, culture and data bean
		BatchAttributeWriteBean bawBean = new BatchAttributeWriteBean( outputBean.getHeaders(), outputBean.getTemplate().getDefaultCultureId(), outputBean.getDataBean() );
                // The element bean is set before any attribute is written, so every category
                // writer sees the same element.
                bawBean.setElementBean( firstElementBean );
				// The displayShort argument is overwritten here with the bean's setting, so the
				// value a caller passes has no effect.
				displayShort = outputBean.isDisplayShort();
		
				// The attribute operation takes a list of elements, so the single element is
				// wrapped in a one-entry list.
				List elements = new ArrayList(1);
				elements.add( element );
				
				try {
						
                                        if(outputBean.isDebug())logger.debug(BatchOperationsUtil.generateInfoMsg(IMSG_BEGIN_WRITE,  outputBean.getEatterOutputFile()));
					/*
					 * returns a map with key equal to element id and list of attributes as the value.
					 */
					attrList = operationsBroker.getAttributeOperation().getAttributesForElements(elements);
					// With no attributes at all, the method returns before any writer is created
					// or any header is written.
					if (attrList == null || attrList.isEmpty() ) {
						return;
					}
                                        List attributeList = (List)attrList.get(element.getId());
                                        
					// The writer and header are set up only when the element has at least one
					// attribute; for an empty list the loop below does nothing.
					if (!attributeList.isEmpty()) {
                                                // Slot 2 is the attribute file, the same index that
                                                // DoOutputSPMData.getWriters uses. The writer is
                                                // created lazily with the data bean's input encoding
                                                // and cached on the bean, so later elements reuse
                                                // it.
                                                CSVWriter attributeWriter = outputBean.getWriter( 2 );
                                                if(null == attributeWriter) {
                                                	attributeWriter = BatchOperationsGetUtil.getWriter( outputBroker, 2, 
                                                			RB.getString(EMSG_GET_ATTRIBUTE_FILE), 
                                                				outputBean.getDataBean().getInputEncoding() );
                                                		outputBean.setWriter( 2, attributeWriter);
                                                }
						bawBean.setWriter( attributeWriter );
						// only output the header if it hasn't already been done,
						// and only if there are attributes to write
						if ( !outputBean.isDidWriteAttributeHeader()) {
							writeHeader(attributeWriter);
							// Setting the flag on the shared bean keeps later elements from
							// writing the header a second time into the same file.
							outputBean.setDidWriteAttributeHeader(true);
						}
					}
                                        int i = 0;
					Iterator iter = attributeList.iterator();
					while (iter.hasNext()) {
                                                AbstractElementAttribute eattr = (AbstractElementAttribute)iter.next();
                                                // The write bean is refreshed with each element
                                                // attribute, and the category writers read the
                                                // current attribute from it.
                                                bawBean.setElementAttribute( eattr );

                                                /*
                                                 Write the element attribute data to the output file using
                                                 the operation that matches the category of the attribute.
                                                 */
                                                attribute = operationsBroker.getAttributeOperation().getAttributeForId( eattr.getAttributeId() );
                                                // An element attribute whose definition cannot be
                                                // found is skipped and writes nothing.
                                                if(null != attribute ) {
                                                			bawBean.setAttribute( attribute );
							  int attributeCategory = BatchBrokerUtilAttribute.getAttributeCategory( eattr, attribute);
							  // Categories 1 to 5 select the text, email, date, link and
							  // element-type writers; any other category value writes nothing for
							  // that attribute.
							  switch (attributeCategory) {
                        case 1:
                                  BatchElementAttributeOutput.getAndWriteTextAttributeData(
                                                  bawBean, operationsBroker.getElementAttributeTextOperation(), outputBean, displayShort );
                                  break;
                                  
                        case 2:
                                  BatchElementAttributeOutput.getAndWriteEmailAttributeData(
                                                  bawBean, operationsBroker.getElementAttributeEmailOperation(), outputBean, displayShort );
                                  break;
                                  
                        case 3:
                                  BatchElementAttributeOutput.getAndWriteDateAttributeData(
                                                  bawBean, operationsBroker.getElementAttributeDateOperation(), outputBean, displayShort );
                                  break;
                                  
                        case 4:
                                  BatchElementAttributeOutput.getAndWriteLinkAttributeData(
                                                  bawBean, operationsBroker.getElementAttributeEmailOperation(), outputBean,displayShort );
                                  break;
        
                        case 5:
                                  BatchElementAttributeOutput.getAndWriteElementAttributeData(
                                                  bawBean, operationsBroker.getElementAttributeElementTypeOperation(), outputBean, displayShort );
                                  break;                          
							  }
							            }
                                                i++;


					}
					// Reached only after every attribute has been handled; an early failure skips
					// this and goes to the catch blocks.
					if(outputBean.isDebug())logger.debug(BatchOperationsUtil.generateInfoMsg(IMSG_END_WRITE, outputBean.getEatterOutputFile()));
					return;
				} catch (UnsupportedEncodingException uce) {
                                        // The encoding failure is logged along with the file name,
                                        // then rethrown as a new exception that carries only its
                                        // message.
                                        logger.error(uce);
                                        logger.error(BatchOperationsUtil.generateErrorMsg(EMSG_WRITE_FAILED, outputBean.getEatterOutputFile()));
                                        throw new UnsupportedEncodingException( uce.getMessage() );
				} catch (Exception e ) {
                                        // Any other failure, including one from a category writer,
                                        // is logged with the file name and turned into a
                                        // BatchOperationsGetException.
                                        logger.error(e);
                                        logger.error(BatchOperationsUtil.generateErrorMsg(EMSG_WRITE_FAILED, outputBean.getEatterOutputFile()));
                                        throw new BatchOperationsGetException(EMSG_GET_ATTRIBUTE_FILE);
				}				                
	}
	
	/** 
	 * Writes the header line for the bmf object attribute file.
	 * 
	 * @param writer - the writer of the attribute file.
	 */
	
	public static void writeHeader( CSVWriter writer ) 
		throws BatchOperationsGetException {
		
		// Any failure from the header writer becomes a BatchOperationsGetException with the
		// localized attribute-file message; the cause is only logged.
		try {
                        BatchElementAttributeOutput.writeAttributeHeader( writer, false );
		} catch ( Exception e ) {
			logger.error(e);
			throw new BatchOperationsGetException(RB.getString(EMSG_GET_ATTRIBUTE_FILE));
		}
	}
}
