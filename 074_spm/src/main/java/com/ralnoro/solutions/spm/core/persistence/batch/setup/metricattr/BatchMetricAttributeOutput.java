/*
 * Writes the metric attribute part of a batch CSV output: one header row, and one data row per
 * metric attribute bean. Header text comes from RB resource keys, except the first column, which
 * holds a short code or a keyword depending on displayShort. A create header has a reference
 * number column; a modify header has operation code, id and new name columns instead. Data rows
 * always follow the 13-column modify layout, so they line up only under a header written with
 * isCreate false.
 */
package com.ralnoro.solutions.spm.core.persistence.batch.setup.metricattr;

import com.ralnoro.solutions.spm.core.i18n.RB;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchDataBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchMetricAttributeBean;
import com.ralnoro.solutions.spm.core.persistence.batch.constants.BatchOperationsConstants;
import com.ralnoro.solutions.spm.core.util.CSVWriter;

public class BatchMetricAttributeOutput {

	/* Number of headers. */
	public static final int METRIC_ATTRIBUTE_HEADERS_MODIFY = 13;
	public static final int METRIC_ATTRIBUTE_HEADERS_CREATE = 11;
	
	/**
	 * Each branch fills its array through the post-incremented index i, so the number of
	 * assignments must equal len exactly; a new column needs both a new line and a larger
	 * constant.
	 */
	public static void writeMetricAttrHeader(CSVWriter writer, boolean isCreate, boolean displayShort) throws Exception {
		String[] headers = null;
		int i = 0;
		int len = 0;
		if(!isCreate) {
			len = METRIC_ATTRIBUTE_HEADERS_MODIFY;
			headers = new String[len];
			if (displayShort){
				headers[i++] = "0";
			}
			else{
				headers[i++] = "KEYWORD";
			}
			headers[i++] = RB.getString("bmf.header.operation.code.txt");
	        headers[i++] = RB.getString("bmf.header.metric.attribute.id.txt");
	        headers[i++] = RB.getString("bmf.header.metric.attribute.name.txt");
	        headers[i++] = RB.getString("bmf.header.metric.attribute.newname.txt");
	        headers[i++] = RB.getString("bmf.header.format.txt");
	        headers[i++] = RB.getString("bmf.header.format.type.txt");
	        headers[i++] = RB.getString("bmf.header.format.width.txt");
	        headers[i++] = RB.getString("bmf.header.format.dec.width.txt");
	        headers[i++] = RB.getString("bmf.header.format.alignment.txt");
	        headers[i++] = RB.getString("bmf.header.format.text.style.txt");
	        headers[i++] = RB.getString("bmf.header.format.text.color.txt");
	        headers[i++] = RB.getString("bmf.header.format.background.txt");
		} else {
			len = METRIC_ATTRIBUTE_HEADERS_CREATE;
			headers = new String[len];
			if (displayShort){
				headers[i++] = "0";
			}
			else{
				headers[i++] = "KEYWORD";
			}
			headers[i++] = RB.getString("bmf.header.reference.number.txt");
			headers[i++] = RB.getString("bmf.header.metric.attribute.name.txt");
			headers[i++] = RB.getString("bmf.header.format.txt");
			headers[i++] = RB.getString("bmf.header.format.type.txt");
			headers[i++] = RB.getString("bmf.header.format.width.txt");
			headers[i++] = RB.getString("bmf.header.format.dec.width.txt");
			headers[i++] = RB.getString("bmf.header.format.alignment.txt");
			headers[i++] = RB.getString("bmf.header.format.text.style.txt");
			headers[i++] = RB.getString("bmf.header.format.text.color.txt");
			headers[i++] = RB.getString("bmf.header.format.background.txt");
		}
		writer.writeNext(headers, len);
		
	
	}

	/**
	 * Overwrites the caller's lineData from index 0 in modify-header order, so it must hold at
	 * least 13 entries.
	 */
	public static void writeMetricAttrResultsData(CSVWriter writer, String[] lineData,BatchDataBean dataBean, BatchMetricAttributeBean mBean, boolean displayShort) throws Exception {
		int j = 0;
		if (displayShort){
			lineData[j++] = "4";
		}
		else{
			lineData[j++] = "METRIC ATTRIBUTE";
		}
		
		// A row that is not migrated gets a single space in the operation code column rather than
		// an opcode.
		if (dataBean.isMigrate())
			lineData[j++] = BatchOperationsConstants.OPCODE_FOR_MIGRATE;
		else
			lineData[j++] = " ";
		lineData[j++] = mBean.getId();
		lineData[j++] = mBean.getMetricAttributeName();
		lineData[j++] = " ";                                                            //new name column left blank
		lineData[j++] = mBean.getFormat();
		lineData[j++] = mBean.getFormatType();
		lineData[j++] = mBean.getWidth();
		lineData[j++] = mBean.getDecimalWidth();
		lineData[j++] = mBean.getAlignment();
		lineData[j++] = mBean.getTextStyle();
		lineData[j++] = mBean.getTextColor();
		lineData[j++] = mBean.getBackgroundColor(); 
		
		// 13 matches METRIC_ATTRIBUTE_HEADERS_MODIFY, which is why rows never carry a reference
		// number column.
		writer.writeNext(lineData, 13);
		
	}

}
