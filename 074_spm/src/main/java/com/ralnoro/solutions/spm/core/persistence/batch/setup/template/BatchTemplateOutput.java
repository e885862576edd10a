/*
 * Writes batch template results as CSV rows: header rows for the modify or create layout and for
 * permissions, plus matching data rows for templates and template permissions. Each method fills a
 * string array cell by cell with a running index. The first cell is a numeric marker when
 * displayShort is set, or a keyword otherwise. The array and a fixed column count are then handed
 * to CSVWriter.writeNext. Data rows follow the column order of the modify and permissions headers,
 * so a header and its data row must be changed together.
 */
package com.ralnoro.solutions.spm.core.persistence.batch.setup.template;

import com.ralnoro.solutions.spm.core.i18n.RB;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchDataBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchPermissionsBaseBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchTemplateBean;
import com.ralnoro.solutions.spm.core.persistence.batch.constants.BatchOperationsConstants;
import com.ralnoro.solutions.spm.core.util.CSVWriter;

import java.io.IOException;

public class BatchTemplateOutput {
	/**
	 * Each count equals the number of cells its method assigns, so adding a column means raising
	 * the count too, or the extra assignment overruns the array.
	 */
	public static final int TEMPLATE_HEADERS_MODIFY = 7;
	public static final int TEMPLATE_HEADERS_CREATE = 4;
	public static final int TEMPLATE_PERMISSIONS_HEADERS = 6;


	/**
	 * Method handles template output header
	 * 
	 * @throws IOException
	 */
	public static void writeTemplateHeader(CSVWriter writer, boolean isCreate, boolean displayShort) 
		throws IOException {
	    int i = 0;
		int len = 0;
		String[] headers;
		// Modify layout: seven columns. Create layout: four columns, with a reference number in
		// place of the id, owner and new-name columns.
		if (!isCreate) {
			len = TEMPLATE_HEADERS_MODIFY;
			headers = new String[len];
			if (displayShort) {
				headers[i++] = "0";
			} else {
				headers[i++] = "KEYWORD";
			}
			headers[i++] = RB
					.getString("bmf.header.operation.code.txt");
			headers[i++] = RB.getString("bmf.header.template.id.txt");
			headers[i++] = RB.getString("bmf.header.template.name.txt");
			headers[i++] = RB.getString("bmf.header.template.new.name.txt");
			headers[i++] = RB.getString("bmf.header.owner.txt");
			headers[i++] = RB.getString("bmf.header.template.desc.txt");
		} else {
			len = TEMPLATE_HEADERS_CREATE;
			headers = new String[len];
			if (displayShort) {
				headers[i++] = "0";
			} else {
				headers[i++] = "KEYWORD";
			}
			headers[i++] = RB
					.getString("bmf.header.reference.number.txt");
			headers[i++] = RB.getString("bmf.header.template.name.txt");
			headers[i++] = RB.getString("bmf.header.template.desc.txt");
		}		    
	    // len is passed along with the array so the writer gets the column count of whichever
	    // layout was built.
	    writer.writeNext(headers, len);
	}

	/**
	 * Method handles template output permissions header
	 * 
	 * @throws Exception
	 */
	public static void writeTemplatePermissionsHeader(CSVWriter writer, boolean displayShort)
		throws Exception {
	    int i = 0;
		String[] headers = new String[TEMPLATE_PERMISSIONS_HEADERS];
		if (displayShort) {
			headers[i++] = "0";
		} else {
			headers[i++] = "KEYWORD";
		}
		headers[i++] = RB.getString("bmf.header.security.opcode.txt");
		headers[i++] = RB.getString("bmf.header.template.name.txt");
		headers[i++] = RB.getString("bmf.header.security.identity.txt");
		headers[i++] = RB.getString("bmf.header.security.id.type.txt");
		headers[i++] = RB.getString("bmf.header.security.permissions.txt");
		writer.writeNext(headers, TEMPLATE_PERMISSIONS_HEADERS);
	}
	
	/**
	 * Method handles actual template output data
	 * 
	 * @throws Exception
	 */
	public static void writeTemplateResultsData(CSVWriter writer, String[] lineData, BatchDataBean dataBean,
											   BatchTemplateBean tBean, boolean displayShort) 
		throws Exception {
		// lineData is owned by the caller and needs at least seven entries, because all seven
		// cells are assigned.
		int j = 0;
		if (displayShort) {
			lineData[j++] = "1";
		} else {
			lineData[j++] = "TEMPLATE";
		}
		// In migrate mode the operation-code column gets the migrate opcode; otherwise a blank
		// keeps the columns aligned.
		if (dataBean.isMigrate()) {
			lineData[j++] = BatchOperationsConstants.OPCODE_FOR_MIGRATE;
		} else {
			lineData[j++] = " ";
		}
		lineData[j++] = tBean.getId();
		lineData[j++] = tBean.getTemplateName();
		// Blank placeholder for the new-name column of the modify header, so owner and description
		// stay under their headings.
		lineData[j++] = " ";
		lineData[j++] = tBean.getOwner();
		lineData[j++] = tBean.getDescription();
		writer.writeNext(lineData, TEMPLATE_HEADERS_MODIFY);
	}

	/**
	 * Method handles template output permissions data
	 * 
	 * @throws Exception
	 */
	public static void writeTemplatePermissionsData(CSVWriter writer, String[] lineData, BatchDataBean dataBean,
					    						   String templateName, BatchPermissionsBaseBean pBean, 
					    						   boolean displayShort) 
		throws Exception {
		int j = 0;
		if (displayShort) {
			lineData[j++] = "5";
		} else {
			lineData[j++] = "TEMPLATE PERMISSIONS";
		}
		// Migrate rows carry the literal code 3 in the operation-code column; other rows leave it
		// blank.
		if (dataBean.isMigrate()) {
			lineData[j++] = Integer.toString(3);
		} else {
			lineData[j++] = " ";
		}
		lineData[j++] = templateName;
		lineData[j++] = pBean.getSecurityIdentity();
		lineData[j++] = pBean.getSecurityIDType();
		lineData[j++] = pBean.getPermissions();
		writer.writeNext(lineData, TEMPLATE_PERMISSIONS_HEADERS);
	}
}
