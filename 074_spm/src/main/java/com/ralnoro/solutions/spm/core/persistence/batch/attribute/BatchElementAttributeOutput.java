/*
 * Turns stored element attributes into CSV rows for batch output and writes the matching header
 * row. Each getAndWrite method casts the attribute held in the write bean to its domain type,
 * builds a row bean with a category number (1 text, 2 email, 3 date, 4 URL, 5 element), copies in
 * the value or link, and hands it to writeElementAttrResultsData. That method fills the caller's
 * shared lineData array column by column and writes nine columns each time. Text rows are written
 * only in the default language, and link and email rows only when they belong to the attribute
 * being exported.
 */
package com.ralnoro.solutions.spm.core.persistence.batch.attribute;

import com.ralnoro.solutions.spm.core.i18n.RB;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchAttributeWriteBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchDataBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchElementAttributeBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchOutputSPMDataBean;
import com.ralnoro.solutions.spm.core.persistence.batch.constants.BatchOperationsConstants;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsUtil;
import com.ralnoro.solutions.spm.core.persistence.domain.ElementAttributeDate;
import com.ralnoro.solutions.spm.core.persistence.domain.ElementAttributeKey;
import com.ralnoro.solutions.spm.core.persistence.domain.ElementAttributeLinkEmail;
import com.ralnoro.solutions.spm.core.persistence.domain.ElementAttributeText;
import com.ralnoro.solutions.spm.core.persistence.operations.ElementAttributeDateOperation;
import com.ralnoro.solutions.spm.core.persistence.operations.ElementAttributeKeyOperation;
import com.ralnoro.solutions.spm.core.persistence.operations.ElementAttributeLinkEmailOperation;
import com.ralnoro.solutions.spm.core.persistence.operations.ElementAttributeTextOperation;
import com.ralnoro.solutions.spm.core.util.CSVWriter;

import java.text.SimpleDateFormat;
import java.util.Date;

public class BatchElementAttributeOutput {
	/**
	 * Column counts for the two header layouts; the modify count also sets how many lineData
	 * entries each result row writes.
	 */
	public static final int ATTRIBUTE_HEADERS_MODIFY = 9;
	public static final int ATTRIBUTE_HEADERS_CREATE = 5;
	/**
	 * A shared SimpleDateFormat is not thread-safe, so every use synchronizes on it to keep
	 * concurrent output calls from garbling date values.
	 */
	private static SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");

	public static void getAndWriteTextAttributeData(BatchAttributeWriteBean bawBean,
			ElementAttributeTextOperation textOp, BatchOutputSPMDataBean outputBean,
			boolean displayShort) throws Exception {
		ElementAttributeText eaText = (ElementAttributeText) bawBean.getElementAttribute();
		
		// Only the default-language copy of a text attribute produces a row, so a value stored in
		// several cultures is exported once.
		if (eaText.getCultureId().equals(bawBean.getDefaultLanguageId())) {
			BatchElementAttributeBean bBean = BatchBrokerUtilAttribute.createAttributeBean(
					1,
					bawBean.getElementBean(), bawBean.getAttribute(), bawBean.getDefaultLanguageId());
			bBean.setValue(eaText.getValue());
			// The link id ends up in the last CSV column through the named link string.
			bBean.setNamedLinkString(eaText.getLinkId());
			writeElementAttrResultsData(bawBean.getWriter(), bawBean.getLineData(), bawBean.getDataBean(), 
					bBean, outputBean, displayShort);
		}
	}
	
	public static void getAndWriteLinkAttributeData(BatchAttributeWriteBean bawBean,
			ElementAttributeLinkEmailOperation linkOp, BatchOutputSPMDataBean outputBean,
			boolean displayShort) throws Exception {
		// The same stored link/email domain type backs both URL and email attributes, so this cast
		// matches the one in getAndWriteEmailAttributeData.
		ElementAttributeLinkEmail eaLinkEmail = (ElementAttributeLinkEmail) bawBean.getElementAttribute();
		
		// only write link data belonging to this attribute
		if (eaLinkEmail.getAttributeId().equals(bawBean.getAttribute().getId())) {
			BatchElementAttributeBean bBean = BatchBrokerUtilAttribute.createAttributeBean(
					4,
					bawBean.getElementBean(), bawBean.getAttribute(), bawBean.getDefaultLanguageId());
			bBean.setValue(eaLinkEmail.getValue());
			bBean.setNamedLinkString(eaLinkEmail.getLinkId());
			writeElementAttrResultsData(bawBean.getWriter(), bawBean.getLineData(), bawBean.getDataBean(), 
					bBean, outputBean, displayShort);
		}
	}
	
	public static void getAndWriteEmailAttributeData(BatchAttributeWriteBean bawBean,
			ElementAttributeLinkEmailOperation emailOp, BatchOutputSPMDataBean outputBean,
			boolean displayShort) throws Exception {
		ElementAttributeLinkEmail eaLinkEmail = (ElementAttributeLinkEmail) bawBean.getElementAttribute();
		
		// only write email data belonging to this attribute
		if (eaLinkEmail.getAttributeId().equals(bawBean.getAttribute().getId())) {
			BatchElementAttributeBean bBean = BatchBrokerUtilAttribute.createAttributeBean(
					2,
					bawBean.getElementBean(), bawBean.getAttribute(), bawBean.getDefaultLanguageId());
			// Unlike the URL path, no link id is copied for an email row.
			bBean.setValue(eaLinkEmail.getValue());
			writeElementAttrResultsData(bawBean.getWriter(), bawBean.getLineData(), bawBean.getDataBean(), 
					bBean, outputBean, displayShort);
		}
	}
	
	public static void getAndWriteElementAttributeData(BatchAttributeWriteBean bawBean,
			ElementAttributeKeyOperation elementOp, BatchOutputSPMDataBean outputBean,
			boolean displayShort) throws Exception {
		ElementAttributeKey eaKey = (ElementAttributeKey) bawBean.getElementAttribute();
		
		// Element attributes are written without any language or attribute-id filter.
		BatchElementAttributeBean bBean = BatchBrokerUtilAttribute.createAttributeBean(
				5,
				bawBean.getElementBean(), bawBean.getAttribute(), bawBean.getDefaultLanguageId());
		// The stored instance id is kept as the original associated element id, which the writer
		// places in the linked-element column and, when migrating, in the value column as well.
		bBean.setOriginalAssociatedElementId(eaKey.getInstanceId());
		writeElementAttrResultsData(bawBean.getWriter(), bawBean.getLineData(), bawBean.getDataBean(), 
				bBean, outputBean, displayShort);
	}
	
	public static void getAndWriteDateAttributeData(BatchAttributeWriteBean bawBean,
			ElementAttributeDateOperation dateOp, BatchOutputSPMDataBean outputBean,
			boolean displayShort) throws Exception {
		ElementAttributeDate eaDate = (ElementAttributeDate) bawBean.getElementAttribute();
		
		BatchElementAttributeBean bBean = BatchBrokerUtilAttribute.createAttributeBean(
				3,
				bawBean.getElementBean(), bawBean.getAttribute(), bawBean.getDefaultLanguageId());
		// The stored value is turned through its millisecond time into a plain java.util.Date
		// before formatting, giving a two-digit month, two-digit day and four-digit year separated
		// by slashes.
		long timeValue = eaDate.getValue().getTime(); 
		Date attrDate = new java.util.Date(timeValue);
		synchronized (sdf) {
			bBean.setValue(sdf.format(attrDate));
		}
		bBean.setNamedLinkString(eaDate.getLinkId());
		
		writeElementAttrResultsData(bawBean.getWriter(), bawBean.getLineData(), bawBean.getDataBean(), 
				bBean, outputBean, displayShort);
	}
	
    /**
     * isCreate selects the five-column create layout (element id, category, category label, value,
     * link id); otherwise the nine-column modify layout is written, whose order matches the
     * columns filled by writeElementAttrResultsData.
     */
    public static void writeAttributeHeader(CSVWriter writer, boolean isCreate) throws Exception {
        int i = 0;
        int len;
        String[] headers;
        
        if (!isCreate) {
        	len = ATTRIBUTE_HEADERS_MODIFY;
        	headers = new String[len];
            // add field headers
            headers[i++] = RB.getString("bmf.header.operation.code.txt"); 
            headers[i++] = RB.getString("bmf.header.element.id.txt"); 
            headers[i++] = RB.getString("bmf.header.element.name.txt");
            headers[i++] = RB.getString("bmf.header.container.name.txt");
            headers[i++] = RB.getString("bmf.header.attribute.category.txt");
            headers[i++] = RB.getString("bmf.header.attribute.category.label.txt");
            headers[i++] = RB.getString("bmf.header.cell.value.txt");
            headers[i++] = RB.getString("bmf.header.attribute.linked.element.orig.txt");
            headers[i++] = RB.getString("bmf.header.link.id.txt");
        } else {
        	len = ATTRIBUTE_HEADERS_CREATE;
        	headers = new String[len];
            headers[i++] = RB.getString("bmf.header.element.id.txt"); 
            headers[i++] = RB.getString("bmf.header.attribute.category.txt");
            headers[i++] = RB.getString("bmf.header.attribute.category.label.txt");
            headers[i++] = RB.getString("bmf.header.cell.value.txt");
            headers[i++] = RB.getString("bmf.header.link.id.txt");
        }
        // len equals the array length in both branches, so every header is written.
        writer.writeNext(headers, len);
    }
	
	
    /**
     * write results to CSV file
     * @throws Exception 
     */
    public static void writeElementAttrResultsData(CSVWriter writer, String[] lineData, BatchDataBean dataBean,
    		BatchElementAttributeBean bBean, BatchOutputSPMDataBean outputBean, boolean displayShort) throws Exception {
        // lineData is a caller-owned buffer reused across rows; it must hold at least nine
        // entries, and for categories 1 to 5 every index from 0 to 8 is overwritten.
        int j = 0;
        
        // Column 0 carries the migrate operation code only in migrate mode; otherwise it holds a
        // single space.
        if (dataBean.isMigrate() ) {
            lineData[j++] = BatchOperationsConstants.OPCODE_FOR_MIGRATE;
        } else {
            lineData[j++] = " ";
        }        
        lineData[j++] = bBean.getId();
        lineData[j++] = bBean.getElementName();
        lineData[j++] = bBean.getContainerName();
        
        // attribute type
        int category = bBean.getCategory();
        // displayShort writes the category as its number, e.g. 4, instead of its name, e.g. URL;
        // these numbers match the category codes the attribute builder dispatches on.
        switch(category) {
    	case 1: 
            if (displayShort) {
            	lineData[j++] = "1";
            } else {
            	lineData[j++] = "TEXT";
            }
    		break;
        case 2:
            if (displayShort) {
            	lineData[j++] = "2";
            } else {
            	lineData[j++] = "EMAIL";
            }
    		break;
        case 3:
            if (displayShort) {
            	lineData[j++] = "3";
            } else {
            	lineData[j++] = "DATE";
            }
    		break;
        case 4:
            if (displayShort) {
            	lineData[j++] = "4";
            } else {
            	lineData[j++] = "URL";
            }
    		break;
        case 5:
            if (displayShort) {
            	lineData[j++] = "5";
            } else {
            	lineData[j++] = "ELEMENT TYPE";
            }
    		break;
        }
        
        // attribute label
        lineData[j++] = bBean.getLabel();
        
        // attribute value
        if (category == 5) {
        	// element attribute: original associated element ID, in the value column only when migrating
        	if (!dataBean.isMigrate()) {
        		// For category 5 with instance id X, a run that is not migrating gives a space in
        		// the value column and X in the linked-element column; a migrating run gives X in
        		// both.
        		lineData[j++] = " ";
        	} else {
        		lineData[j++] = bBean.getOriginalAssociatedElementId();	
        	}
        	lineData[j++] = bBean.getOriginalAssociatedElementId();
        } else {
            // Other categories pass the value through convertNulls and stripNewlines, using the
            // output bean's scratch buffer, so a multi-line text stays within one CSV cell; the
            // linked-element column then gets a space.
            lineData[j++] = BatchOperationsUtil.stripNewlines(
                    BatchOperationsUtil.convertNulls(bBean.getValue()), outputBean.getUtilBuffer());
        	lineData[j++] = " ";
        }
                
        // link id
        lineData[j++] = bBean.getNamedLinkString();
        
        // Writes the first nine entries of lineData, matching the modify header layout.
        writer.writeNext(lineData, ATTRIBUTE_HEADERS_MODIFY);
    } 

}
