/*
 * Writes batch template export rows through a CSV writer: a header and a data row for a template,
 * and a header and data rows for its permissions. Each public method takes a format version and
 * hands off to a private writer. Each private writer picks its column layout from the action: a
 * wide layout for action 2 or 3 and a shorter one for any other action. A data row lines up with
 * its header only when both calls use the same action, since the action sets the column count in
 * each. Header text comes from resource bundle keys through RB.getString.
 */
package com.ralnoro.solutions.spm.core.persistence.batch.setup.template;

import com.ralnoro.solutions.spm.core.i18n.RB;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchDataBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchPermissionsBaseBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchTemplateBean;
import com.ralnoro.solutions.spm.core.persistence.batch.constants.BatchOperationsConstants;
import com.ralnoro.solutions.spm.core.util.CSVWriter;

import java.io.UnsupportedEncodingException;

/**
 * <p>Title: BatchTemplateOutput</p>
 * <p>Description:  Template export io</p>
 *  
 */
public class BatchTemplateOutput {
    /**
     * Fixed value written in the reference number column of a template row for actions other than
     * 2 and 3; it is not read from the bean.
     */
    private static final String TEMPLATE_REFERENCE_NUMBER = "1";
	/**
	 * Every member is static, so no instance is needed; the constructor sets no state.
	 */
	public BatchTemplateOutput() {
	}

	/**
	 * The version only picks a branch, and every value, unknown ones included, reaches the default
	 * case, so the header depends only on action and displayShort.
	 */
	public static void writeTemplateHeader(CSVWriter writer, int versionIn, 
		int action, boolean displayShort) throws UnsupportedEncodingException, Exception {
		switch (versionIn) {
		// This is the place to add new capabilities for the newer versions
		default:
			// Resolves to the private three-argument overload rather than back to this method,
			// because this argument list has no version.
			writeTemplateHeader (writer, action, displayShort);
			break;
		}			    
	}

    /**
     * Every version falls through to the default case here too; lineData is a buffer owned by the
     * caller, and the private writer overwrites it from index 0.
     */
    public static void writeTemplateResultsData (CSVWriter writer, 
     int versionIn, int action, String [] lineData, BatchDataBean dataBean, 
     BatchTemplateBean tBean, boolean displayShort) throws UnsupportedEncodingException, Exception {
        switch (versionIn) {
        // This is the place to add new capabilities for the newer versions
        default:
			writeTemplateResultsData (writer, action, lineData, dataBean,
			 tBean, displayShort);
			break;
        }
    }
    
    /**
     * Version 1 uses the older layout, which writes nothing unless the action is 2 or 3; version 2
     * uses the newer layout; any other version reaches the empty default and writes no row.
     */
    public static void writeTemplatePermissionsHeader(CSVWriter writer, 
            int versionIn, int action, boolean displayShort) throws Exception {
        switch (versionIn) {
        case 1:
            writeTemplatePermissionsHeader54 (writer, action, displayShort);            
            break;
        case 2:
            writeTemplatePermissionsHeaderPost54 (writer, action, displayShort);
            break;
        // This is the place to add new capabilities for the newer versions
        default:
            break;
        }               
    }

    /**
     * Only version 1 takes the older layout; every other value, including 2 and versions not yet
     * known, goes to the newer writer in the default case.
     */
    public static void writeTemplatePermissionsData (CSVWriter writer, 
     int versionIn, int action, String [] lineData, BatchDataBean dataBean,
     String templateName, BatchPermissionsBaseBean pBean, boolean displayShort)
     throws UnsupportedEncodingException, Exception {
        switch (versionIn) {
        case 1:
            writeTemplatePermissionsData54 (writer, action, lineData, dataBean,
             templateName, pBean, displayShort);
            break;
        // This is the place to add new capabilities for the newer versions
        default:
        	writeTemplatePermissionsDataPost54 (writer, action, lineData, dataBean,
             templateName, pBean, displayShort);
            break;
        }        
    }
    
    /////////////////////////////////////////////////////////////
    // Private methods
    /////////////////////////////////////////////////////////////
	private static void writeTemplateHeader(CSVWriter writer, int action,
	 boolean displayShort) 
	 throws UnsupportedEncodingException, Exception {
		// i is the next free header slot; each assignment uses i++, so cells are filled strictly
		// in column order.
		int i = 0;
		
		int len;
		String [] headers;
		
		// Actions 2 and 3 get seven columns, adding operation code, id, new name and owner; any
		// other action gets four. For example, action 2 with displayShort false yields KEYWORD,
		// operation code, id, name, new name, owner, description.
		if (action == 3 || 
		 action == 2) {
			len = 7;
			headers = new String [len];
			
		    // The first cell is the short code 0 in short mode and the literal KEYWORD otherwise;
		    // template data rows put 1 or TEMPLATE in the same position.
		    if (displayShort) {
		    	headers[i++] = "0";
		    } else {
			    headers[i++] = "KEYWORD";
		    }				
			headers[i++] = RB
			 .getString("bmf.header.operation.code.txt");		
			headers[i++] = RB
			 .getString("bmf.header.template.id.txt");
			headers[i++] = RB
			 .getString("bmf.header.template.name.txt");
			headers[i++] = RB
			 .getString("bmf.header.template.new.name.txt");
			headers[i++] = RB
			 .getString("bmf.header.owner.txt");
			headers[i++] = RB.getString("bmf.header.template.desc.txt");			
		} else {
			len = 4;
			headers = new String [len];
			
		    if (displayShort) {
		    	headers[i++] = "0";
		    } else {
		    	headers[i++] = "KEYWORD";
		    }					    
			headers[i++] = RB
			 .getString("bmf.header.reference.number.txt");
			headers[i++] = RB
			 .getString("bmf.header.template.name.txt");
			headers[i++] = RB.getString("bmf.header.template.desc.txt");		    
		}
		
		// len equals the number of cells filled above, seven or four, and is passed along with the
		// array.
		writer.writeNext(headers, len);

	}
		
    /**
     * Unlike the older layout, this one also writes a five-column header for actions other than 2
     * and 3, leaving out only the operation code column.
     */
    private static void writeTemplatePermissionsHeaderPost54(CSVWriter writer, int action, 
            boolean displayShort) throws UnsupportedEncodingException, Exception {
        
        int i = 0;
        int len;
        String [] headers;
        
        if (action == 3 || 
                action == 2) {
            len = 6;
            headers = new String [len];
            
            if (displayShort) {
                headers[i++] = "0";
            } else {
                headers[i++] = "KEYWORD";
            }               
            headers[i++] = RB
             .getString("bmf.header.security.opcode.txt");      
            headers[i++] = RB
             .getString("bmf.header.template.name.txt");
            headers[i++] = RB.getString(
             "bmf.header.security.identity.txt");
            headers[i++] = RB.getString(
             "bmf.header.security.id.type.txt");
            headers[i++] = RB.getString(
             "bmf.header.security.permissions.txt"); 
            		
        } else {
            len = 5;
            headers = new String [len];
            
            if (displayShort) {
                headers[i++] = "0";
            } else {
                headers[i++] = "KEYWORD";
            }               
            headers[i++] = RB
             .getString("bmf.header.template.name.txt");
                       
            headers[i++] = RB.getString(
                    "bmf.header.security.identity.txt");
            headers[i++] = RB.getString(
                    "bmf.header.security.id.type.txt");
            headers[i++] = RB.getString(
                    "bmf.header.security.permissions.txt");                    
        }
        
        writer.writeNext(headers, len);

    }    	
    
    /**
     * Only actions 2 and 3 produce a row here; for any other action the method returns without
     * touching the writer.
     */
    private static void writeTemplatePermissionsHeader54(CSVWriter writer, int action, 
            boolean displayShort) throws UnsupportedEncodingException, Exception {
        
        // For 5.4, there is no permissions create
            if (action == 3 || 
                    action == 2) {
                int i = 0;
                int len = 6;
                String [] headers = new String [len];
                
                if (displayShort) {
                    headers[i++] = "0";
                } else {
                    headers[i++] = "KEYWORD";
                }               
                headers[i++] = RB
                 .getString("bmf.header.security.opcode.txt");      
                headers[i++] = RB
                 .getString("bmf.header.template.name.txt");
                headers[i++] = RB.getString(
                 "bmf.header.security.identity.txt");
                headers[i++] = RB.getString(
                 "bmf.header.security.id.type.txt");
                headers[i++] = RB.getString(
                 "bmf.header.security.permissions.txt");    
                
                writer.writeNext(headers, len);            	
            }
    }   
	
	/**
	 * Fills lineData in the same column order as the template header for the same action. lineData
	 * needs at least seven slots for action 2 or 3 and four otherwise, or an
	 * ArrayIndexOutOfBoundsException is thrown; slots past len keep whatever the caller left
	 * there.
	 */
	private static void writeTemplateResultsData(CSVWriter writer,
	 int action, String[] lineData, BatchDataBean dataBean, 
	 BatchTemplateBean tBean, boolean displayShort) 
	 throws UnsupportedEncodingException, 
			Exception {
		int j = 0;
		int len;
		
		if (action == 3 || 
		 action == 2) {
			// Example: action 3, a migrate run and short mode give 1, the migrate opcode, id,
			// name, a blank new name, owner, description.
			len = 7;			
			// Short mode writes the code 1 in place of the word TEMPLATE, matching the 0 or
			// KEYWORD cell of the header.
			if (displayShort) {
				lineData[j++] = "1";
			} else {
				lineData[j++] = 
				    "TEMPLATE";
			}
			
			// Operation code
			if (dataBean.isMigrate()) {
				// Only migrate runs fill the operation column; other runs write a single space, so
				// the column is still present and later cells stay in place.
				lineData[j++] = BatchOperationsConstants.OPCODE_FOR_MIGRATE;
			} else {
				lineData[j++] = " ";
			}
			
			// Template id
			lineData[j++] = tBean.getId();			
			// Template name
			lineData[j++] = tBean.getTemplateName();
			// Template new name
			lineData[j++] = " ";
			// Template owner
			lineData[j++] = tBean.getOwner();
			// Template description
			lineData[j++] = tBean.getDescription();
		} else {
			// The short layout writes the fixed reference number instead of the bean id and has no
			// owner or operation column.
			len = 4;			
			if (displayShort) {
				lineData[j++] = "1";
			} else {
				lineData[j++] = "TEMPLATE";
			}		
		    // template refnum
	        lineData[j++] = TEMPLATE_REFERENCE_NUMBER;			
			// Template name
			lineData[j++] = tBean.getTemplateName();
			// Template description
			lineData[j++] = tBean.getDescription();			
		}
		
		// Only the first len cells, seven or four, are handed to the writer with the array.
		writer.writeNext(lineData, len);		
	}
		
    /**
     * Writes one permission entry of a template. templateName comes from the caller rather than
     * from pBean, and lineData must hold at least six slots for action 2 or 3 and five otherwise.
     */
    private static void writeTemplatePermissionsDataPost54(
            CSVWriter writer, int action, String [] lineData, BatchDataBean dataBean,
            String templateName, BatchPermissionsBaseBean pBean, boolean displayShort)
            throws UnsupportedEncodingException, Exception {
        
        int j = 0;
        int len;
        
        if (action == 3 || 
                action == 2) {
            len = 6;            
            if (displayShort) {
                // The short code 7 stands in for the word PERMISSIONS in the first cell.
                lineData[j++] = "7";
            } else {
                lineData[j++] = "PERMISSIONS";
            }
            
            // operation was included in the header
            if (dataBean.isMigrate()) {
                // Migrate runs write the string 3 in the operation column and other runs a single
                // space, so the six cells line up with the six-column header.
                lineData[j++] = Integer.toString(3);
            } else {
                lineData[j++] = " ";
            }
           
            // Template name
            lineData[j++] = templateName;               
            // Security identity
            lineData[j++] = pBean.getSecurityIdentity();
            // Security id type
            lineData[j++] = pBean.getSecurityIDType();
            // Security permissions    
            lineData[j++] = pBean.getPermissions();
        } else {
            // This branch fills and writes 5 entries, matching the 5-column create header.
            len = 5;            
            if (displayShort) {
                lineData[j++] = "7";
            } else {
                lineData[j++] = "PERMISSIONS";
            }
            // Template name
            lineData[j++] = templateName;               
            // Security identity
            lineData[j++] = pBean.getSecurityIdentity();
            // Security id type
            lineData[j++] = pBean.getSecurityIDType();
            // Security permissions
            lineData[j++] = pBean.getPermissions();                        
            
        }
        
        // len tells the writer how many leading cells of lineData belong to this row.
        writer.writeNext(lineData, len);        
    }			

	/**
	 * Builds the same six-column row as the newer writer for actions 2 and 3. For any other action
	 * it writes nothing, as does the older header.
	 */
	private static void writeTemplatePermissionsData54(CSVWriter writer, 
            int action, String[] lineData, BatchDataBean dataBean, 
            String templateName, BatchPermissionsBaseBean pBean, boolean displayShort) 
            throws UnsupportedEncodingException, 
                   Exception {
        int j = 0;
        
        if (action == 3 || 
        		action == 2) {
            int len = 6;            
            if (displayShort) {
                lineData[j++] = "7";
            } else {
                lineData[j++] = "PERMISSIONS";
            }
            if (dataBean.isMigrate()) {
                // Writes the string 3 for migrate runs and a blank otherwise, as the newer writer
                // does.
                lineData[j++] = Integer.toString(3);
            } else {
                lineData[j++] = " ";
            }
            // Template name
            lineData[j++] = templateName;               
            // Security identity
            lineData[j++] = pBean.getSecurityIdentity();
            // Security id type
            lineData[j++] = pBean.getSecurityIDType();
            // Security permissions
            lineData[j++] = pBean.getPermissions();
            
            // The write sits inside the branch, so no row is emitted for actions other than 2 and
            // 3.
            writer.writeNext(lineData, len);            
        }
	}				
}
