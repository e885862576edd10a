/*
 * Writes link data as CSV rows. Two header rows describe the layout: one for general link records
 * and one for parameter records. After that come one general row per link and one row per
 * parameter. Each row starts with a tag cell, which is a numeric keyword string or a word
 * depending on displayShort. The cells of writeLinkGeneral follow the modify header of
 * writeHeader1, and the cells of writeLinkParms follow writeHeader2.
 */
package com.ralnoro.solutions.spm.core.persistence.batch.link;

import com.ralnoro.solutions.spm.core.i18n.RB;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchDataBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchLinkBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchLinkParmsBean;
import com.ralnoro.solutions.spm.core.persistence.batch.constants.BatchOperationsConstants;
import com.ralnoro.solutions.spm.core.util.CSVWriter;

import java.util.ArrayList;
import java.util.Iterator;

public class BatchLinkOutput {

	/**
	 * The modify layout has 9 columns: tag, operation code, id and six link fields. The create
	 * layout has 8: tag, reference number and the same six fields.
	 */
	public final static int LINK_GENERAL_HEADERS_MODIFY   = 9;
	public final static int LINK_GENERAL_HEADERS_CREATE   = 8;
	public final static int LINK_PARMS_HEADERS       = 5;
	
	/*
	 * Outbound Data Constants
	 */
	private static final String HEADER_LINK_REFNUM = "bmf.header.link.refnum.txt";
	
	/**
	 * isCreate picks between the two layouts, and every column title except the tag is localized
	 * through RB.
	 */
	public static void writeHeader1(CSVWriter writer, boolean isCreate, boolean displayShort) throws Exception {
		String[] headers = null;
		int i=0;
		int len;
		if ( !isCreate ) {
			 len = LINK_GENERAL_HEADERS_MODIFY;
			 headers = new String[len];
			 if (displayShort) {
				 headers[i++] = "0";
			 }
			 else {
				 headers[i++] = "KEYWORD";
			 }
			 headers[i++] = RB.getString("bmf.header.operation.code.txt");
			 headers[i++] = RB.getString("bmf.header.link.id.txt");
			 headers[i++] = RB.getString("bmf.header.link.name.txt");
			 headers[i++] = RB.getString("bmf.header.link.desc.txt");
			 headers[i++] = RB.getString("bmf.header.link.type.txt");
			 headers[i++] = RB.getString("bmf.header.link.target.txt");
			 headers[i++] = RB.getString("bmf.header.link.pathurl.txt");
			 headers[i++] = RB.getString("bmf.header.link.advparms.txt");
		}
		else {
			 len = LINK_GENERAL_HEADERS_CREATE;
			 headers = new String[len];
			 if (displayShort) {
				 headers[i++] = "0";
			 }
			 else {
				 headers[i++] = "KEYWORD";
			 }
			 headers[i++] = RB.getString(HEADER_LINK_REFNUM);
			 headers[i++] = RB.getString("bmf.header.link.name.txt");
			 headers[i++] = RB.getString("bmf.header.link.desc.txt");
			 headers[i++] = RB.getString("bmf.header.link.type.txt");
			 headers[i++] = RB.getString("bmf.header.link.target.txt");
			 headers[i++] = RB.getString("bmf.header.link.pathurl.txt");
			 headers[i++] = RB.getString("bmf.header.link.advparms.txt");	
		}
		// The header count is passed as len so the writer receives exactly the number of cells
		// that were filled for the chosen layout.
		writer.writeNext(headers, len);
	}

	public static void writeHeader2(CSVWriter writer, boolean displayShort) throws Exception {
		String[] headers = new String[LINK_PARMS_HEADERS];
		int i=0;
		if (displayShort) {
			headers[i++] = "0";
		}
		else {
			headers[i++] = "KEYWORD";
		}
		headers[i++] = RB.getString("bmf.header.link.id.txt");
		headers[i++] = RB.getString("bmf.header.link.parms.name.txt");
		headers[i++] = RB.getString("bmf.header.link.parms.value.txt");
		headers[i++] = RB.getString("bmf.header.link.parms.order.txt");
		writer.writeNext(headers, LINK_PARMS_HEADERS);
	}

	/**
	 * lineData is a buffer supplied by the caller and must hold at least 9 entries. This method
	 * always writes the 9-column modify layout, whatever header was written earlier.
	 */
	public static void writeLinkGeneral(BatchLinkBean linkBean, CSVWriter writer, String[] lineData, BatchDataBean dataBean, boolean displayShort)  throws Exception {
		int i = 0;
		if (displayShort) {
			lineData[i++] = "6";
		}
		else {
			lineData[i++] = "GENERAL";	
		}

		// The operation-code cell holds the migrate code during migration; otherwise it holds a
		// single space.
		if (dataBean.isMigrate()) {
			lineData[i++] = BatchOperationsConstants.OPCODE_FOR_MIGRATE;
		}
		else {
			lineData[i++] = " ";
		}
		lineData[i++] = linkBean.getId();
		lineData[i++] = linkBean.getName();
		lineData[i++] = linkBean.getDescription();
		lineData[i++] = linkBean.getLinkType();
		// The target flag is written as "42" or "43" in short form, or as YES or NO in long form.
		if (linkBean.isTargetCurrentPage()) {
			if (displayShort) {
				lineData[i++] = "42";
			}
			else{
				lineData[i++] = "YES";
			}
		}
		else {
			if (displayShort) {
				lineData[i++] = "43";
			}
			else{
				lineData[i++] = "NO";
			}
		}
		lineData[i++] = linkBean.getPathURL();
		lineData[i++] = linkBean.getAdvancedParms();

		writer.writeNext(lineData, LINK_GENERAL_HEADERS_MODIFY);		
	}

	/**
	 * The same lineData buffer is reused for every parameter, and each row overwrites its first 5
	 * cells, so the buffer needs at least 5 entries. An empty parms list writes no rows. Every row
	 * takes the link id from the id argument, not from the parameter bean.
	 */
	public static void writeLinkParms(ArrayList<BatchLinkParmsBean> parms, String id, CSVWriter writer, String[] lineData, BatchDataBean dataBean, boolean displayShort)  throws Exception {
		Iterator<BatchLinkParmsBean> iter = parms.iterator();
		while(iter.hasNext()) {
			BatchLinkParmsBean pBean = iter.next();
			int i=0;
			if ( displayShort ) {
				lineData[i++] = "17";
			}
			else {
				lineData[i++] = "LINKPARM";
			}
			lineData[i++] = id;
			lineData[i++] = pBean.getName();
			lineData[i++] = pBean.getValue();
			// The order is written as a decimal string.
			lineData[i++] = Integer.toString(pBean.getOrder());
			
			writer.writeNext(lineData, LINK_PARMS_HEADERS);
		}
	}

}
