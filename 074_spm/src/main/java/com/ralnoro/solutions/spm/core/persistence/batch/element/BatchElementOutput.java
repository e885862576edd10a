/*
 * Writes element data to a batch CSV output: first a localized header row, then data rows built
 * from a BatchElementBean. The header layout depends on whether the run creates or modifies
 * elements. Data rows always use the 18-column modify layout. Both methods write to the same
 * CSVWriter and rely on the two column-count constants.
 */
package com.ralnoro.solutions.spm.core.persistence.batch.element;

import com.ralnoro.solutions.spm.core.i18n.RB;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchDataBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchElementBean;
import com.ralnoro.solutions.spm.core.persistence.batch.constants.BatchOperationsConstants;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsUtil;
import com.ralnoro.solutions.spm.core.util.CSVWriter;
import com.ralnoro.solutions.spm.core.util.Utility;

public class BatchElementOutput {

	/**
	 * Column count of the modify layout. It must equal the number of header keys set in the modify
	 * branch and the number of slots filled per data row.
	 */
	public static final int ELEMENT_HEADERS_MODIFY = 18;
	/**
	 * Column count of the create layout. It drops six modify columns: operation code, container
	 * name and the four security columns, so 18 - 6 = 12.
	 */
	public static final int ELEMENT_HEADERS_CREATE = 12;
	
	private static final String OUTPUT_FILE = "bmf.object.output.file.element.txt";

	
	/**
	 * Builds the header array in column order by post-incrementing index. If a key is added
	 * without raising the matching constant, the array overflows with an
	 * ArrayIndexOutOfBoundsException. The resource keys are resolved through RB.
	 */
	public static void writeElementHeader(CSVWriter writer, boolean isCreate) throws Exception {

		int index = 0;
		int len;
		String[] headers;
		
		if(!isCreate){
			
			len = ELEMENT_HEADERS_MODIFY;
			headers = new String[len];		
			
			headers[index++] = RB.getString("bmf.header.operation.code.txt");
			headers[index++] = RB.getString("bmf.header.element.id.txt");
			headers[index++] = RB.getString("bmf.header.element.name.txt");
			headers[index++] = RB.getString("bmf.header.element.desc.txt");
			headers[index++] = RB.getString("bmf.header.container.txt");
			headers[index++] = RB.getString("bmf.header.container.name.txt");
			headers[index++] = RB.getString("bmf.header.element.type.txt");
			headers[index++] = RB.getString("bmf.header.periodicity.txt");
			headers[index++] = RB.getString("bmf.header.period.start.txt");
			headers[index++] = RB.getString("bmf.header.period.end.txt");
			headers[index++] = RB.getString("bmf.header.element.link.txt");
			headers[index++] = RB.getString("bmf.header.owner.txt");
			headers[index++] = RB.getString("bmf.header.order.txt");
			headers[index++] = RB.getString("bmf.header.security.opcode.txt");
			headers[index++] = RB.getString("bmf.header.security.identity.txt");
			headers[index++] = RB.getString("bmf.header.security.id.type.txt");
			headers[index++] = RB.getString("bmf.header.security.permissions.txt");
			headers[index++] = RB.getString("bmf.header.link.id.txt");
			
		}else{
			
			len = ELEMENT_HEADERS_CREATE;
			headers = new String[len];		
			
			headers[index++] = RB.getString("bmf.header.element.id.txt");
			headers[index++] = RB.getString("bmf.header.element.name.txt");
			headers[index++] = RB.getString("bmf.header.element.desc.txt");
			headers[index++] = RB.getString("bmf.header.container.txt");
			headers[index++] = RB.getString("bmf.header.element.type.txt");
			headers[index++] = RB.getString("bmf.header.periodicity.txt");
			headers[index++] = RB.getString("bmf.header.period.start.txt");
			headers[index++] = RB.getString("bmf.header.period.end.txt");
			headers[index++] = RB.getString("bmf.header.element.link.txt");
			headers[index++] = RB.getString("bmf.header.owner.txt");
			headers[index++] = RB.getString("bmf.header.order.txt");
			headers[index++] = RB.getString("bmf.header.link.id.txt");	
					
		}
		
		writer.writeNext(headers,len);
				
	}
	
	/**
	 * Fills lineData from slot 0 in modify-layout order, so lineData needs at least 18 entries.
	 * The shared StringBuilder is passed to each stripNewlines call.
	 */
	public static void writeElementResultsData(CSVWriter writer, String[] lineData,
			BatchDataBean dataBean, BatchElementBean bBean, StringBuilder sb) throws Exception {
		
		int index = 0;
						
		// On a migrate run the first column carries the migrate opcode. Otherwise it is a single
		// space, so the column is still present.
		if (dataBean.isMigrate()) { 
			lineData[index++] = BatchOperationsConstants.OPCODE_FOR_MIGRATE;		
		} else {
			lineData[index++] = " ";
		}//end operation code		
		lineData[index++] = bBean.getId();
		lineData[index++] = bBean.getElementName();
		// The description goes through convertNulls and then stripNewlines before it is written;
		// the owner below is handled the same way.
		lineData[index++] = BatchOperationsUtil.stripNewlines(BatchOperationsUtil.convertNulls(bBean
				.getDescription()), sb);
		lineData[index++] = bBean.getContainerId();
		lineData[index++] = bBean.getContainerName();
		lineData[index++] = bBean.getElementTypeName();
		lineData[index++] = bBean.getPeriodName();
		lineData[index++] = bBean.getStartPeriod();
		lineData[index++] = bBean.getEndPeriod();
		
		//Item not linked gets a Link ID of 0
		if (Utility.isBlank(bBean.getLinkId())) { 
			lineData[index++] = "0";
		} else {
			lineData[index++] = bBean.getLinkId();
		}
		
		lineData[index++] = BatchOperationsUtil.stripNewlines(BatchOperationsUtil.convertNulls(bBean
				.getOwner()), sb);
		// The order value is formatted for the data bean's locale. The output-file key and the
		// order header key are passed along with it.
		lineData[index++] = BatchOperationsUtil.formatInteger(OUTPUT_FILE,
				bBean.getOrder(), "bmf.header.order.txt", dataBean.getLocale());
		
		/* OPERATION CODE FOR SECURITY */
		// Always written as a blank
		lineData[index++] = " ";
		lineData[index++] = bBean.getSecurityIdentity();
		lineData[index++] = bBean.getSecurityIDType();
		lineData[index++] = bBean.getPermissions();
		
		//Link ID
		lineData[index++] = bBean.getNamedLinkString();
	
		// Writes ELEMENT_HEADERS_MODIFY columns even when the header used the create layout.
		writer.writeNext(lineData,ELEMENT_HEADERS_MODIFY);
		
	}//end writeElementResultsData()
			
}
