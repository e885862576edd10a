/*
 * Writes link records and their parameter records as CSV rows, each header and data row starting
 * with either a full keyword or a numeric short code depending on displayShort. Each public method
 * takes a format version, but its switch has only a default branch, so every version goes to the
 * same private writer. The action value picks between two column layouts. For actions 2 and 3, a
 * link is identified by its identifier string, and the general row also gets an operation-code
 * column. For other actions, it is identified by reference number. The header and data writers for
 * the same action build matching column orders, so a header and rows written with the same action
 * line up.
 */
package com.ralnoro.solutions.spm.core.persistence.batch.link;

import com.ralnoro.solutions.spm.core.i18n.RB;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchDataBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchLinkBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchLinkParmsBean;
import com.ralnoro.solutions.spm.core.persistence.batch.constants.BatchOperationsConstants;
import com.ralnoro.solutions.spm.core.util.CSVWriter;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * Output Link information
 * 
 * 
 */
public class BatchLinkOutput {
	/**
	 * These resource-bundle keys are resolved through RB into localized column titles. The three
	 * LINKPARM keys are public, so other code can reach them.
	 */
	private static final String HEADER_LINK_NAME = "bmf.header.link.name.txt";
	private static final String HEADER_LINK_TYPE = "bmf.header.link.type.txt";
	private static final String HEADER_LINK_DESC = "bmf.header.link.desc.txt";
	private static final String HEADER_LINK_TARGETTYPE = "bmf.header.link.target.type.txt";
	private static final String HEADER_LINK_PATHURL = "bmf.header.link.pathurl.txt";
	private static final String HEADER_LINK_ADVPARMS = "bmf.header.link.advparms.txt";
	public static final String HEADER_LINKPARM_NAME = "bmf.header.link.parms.name.txt";
	public static final String HEADER_LINKPARM_ORDER = "bmf.header.link.parms.order.txt";
	public static final String HEADER_LINKPARM_VALUE = "bmf.header.link.parms.value.txt";
	private static final String HEADER_LINK_REFNUM = "bmf.header.link.refnum.txt";

	
	/**
	 * Any versionIn value produces the same header, because the switch falls straight to its
	 * default branch.
	 */
	public static void writeLinkHeader(CSVWriter writer, int versionIn, int action, boolean displayShort) throws UnsupportedEncodingException, Exception {
		switch (versionIn) {
		default:
			writeLinkHeader(writer, action, displayShort);
			break;	
		}
	}

	/**
	 * Writes out the link parameter header
	 * 
	 * @param writer
	 * @throws UnsupportedEncodingException
	 * @throws Exception
	 */
	public static void writeLinkParmHeader(CSVWriter writer, int versionIn, int action, boolean displayShort) throws UnsupportedEncodingException, Exception {
		// As with writeLinkHeader, versionIn does not change the output.
		switch (versionIn) {
		default:
			writeLinkParmHeader(writer, action, displayShort );
			break;	
		}
	}

	/**
     * Writes out the general information for a Link
     * 
     * @param linkBean
     * @param writer
     * @throws UnsupportedEncodingException
     * @throws Exception
     */
	public static void writeLinkGeneral(BatchLinkBean linkBean, int versionIn,  int action, CSVWriter writer, String[] lineData, BatchDataBean dataBean, boolean displayShort) throws UnsupportedEncodingException, Exception {
		// lineData is a caller-owned buffer overwritten in place. It must hold at least nine
		// entries for actions 2 and 3 and eight otherwise, or the private writer fails with an
		// index error.
		switch (versionIn) {
		default:
			writeLinkGeneral(linkBean , writer, action, lineData, dataBean, displayShort);
			break;	
		}
	}	
	
	/**
     * Writes out the Link parameters
     * 
     * @param parms
     * @param writer
     * @throws UnsupportedEncodingException
     * @throws Exception
     */
	public static void writeLinkParms(ArrayList<BatchLinkParmsBean> parms, int versionIn, int action, String id,  CSVWriter writer, String[] lineData, BatchDataBean dataBean, boolean displayShort) throws UnsupportedEncodingException, Exception {
		// id is written in place of each parameter's reference number only for actions 2 and 3.
		// For other actions it is ignored.
		switch (versionIn) {
		default:
			writeLinkParms(parms, action, id, writer, lineData, dataBean, displayShort);
			break;	
		}
	}
	
	
    /**
     * Writes out all the link header
     * 
     * @param writer
     * @throws UnsupportedEncodingException
     * @throws Exception
     */
    private static void writeLinkHeader(CSVWriter writer, int action, boolean displayShort) throws UnsupportedEncodingException,
            Exception {
        // i walks the header array, while len is both the array size and the column count handed
        // to writeNext.
        int i = 0;
        int len;
        String[] headers ;
        // Actions 2 and 3 get nine columns: an operation-code column plus the link identifier take
        // the place of the single reference-number column of the eight-column layout.
        if (action == 3 || action == 2) {
            len = 9;
            headers = new String[len];       
            // The first cell marks the row kind: a numeric code in short display, the literal
            // KEYWORD otherwise.
            if ( displayShort) {
                headers[i++] = "0";                  
            } else {
                headers[i++] = "KEYWORD";
            }
            headers[i++] = RB.getString("bmf.header.operation.code.txt");
            headers[i++] = RB.getString("bmf.header.link.id.txt");
            headers[i++] = RB.getString(BatchLinkOutput.HEADER_LINK_NAME);
            headers[i++] = RB.getString(BatchLinkOutput.HEADER_LINK_DESC);
            headers[i++] = RB.getString(BatchLinkOutput.HEADER_LINK_TYPE);
            headers[i++] = RB.getString(BatchLinkOutput.HEADER_LINK_TARGETTYPE);
            headers[i++] = RB.getString(BatchLinkOutput.HEADER_LINK_PATHURL);
            headers[i++] = RB.getString(BatchLinkOutput.HEADER_LINK_ADVPARMS);
        } else {
            len = 8;
            headers = new String[len];            
            if ( displayShort) {
                headers[i++] = "0";                  
            } else {
                headers[i++] = "KEYWORD";
            }
            headers[i++] = RB.getString("bmf.header.reference.number.txt");
            headers[i++] = RB.getString(BatchLinkOutput.HEADER_LINK_NAME);
            headers[i++] = RB.getString(BatchLinkOutput.HEADER_LINK_DESC);
            headers[i++] = RB.getString(BatchLinkOutput.HEADER_LINK_TYPE);
            headers[i++] = RB.getString(BatchLinkOutput.HEADER_LINK_TARGETTYPE);
            headers[i++] = RB.getString(BatchLinkOutput.HEADER_LINK_PATHURL);
            headers[i++] = RB.getString(BatchLinkOutput.HEADER_LINK_ADVPARMS);            	
        }

        // The header row is written in one call once every title has been filled.
        writer.writeNext(headers, len);
    }

    /**
     * Writes out the LINKPARM header
     * 
     * @param writer
     * @throws UnsupportedEncodingException
     * @throws Exception
     */
    private static void writeLinkParmHeader(CSVWriter writer, int action, boolean displayShort) throws UnsupportedEncodingException,
            Exception {
        int i = 0;
        int len;
        String[] headers ;
        // Both branches produce five columns and differ only in the second title: reference number
        // for other actions, link identifier for actions 2 and 3.
        if (action != 3 && action != 2) {
            len = 5;
            headers = new String[len];
            if ( displayShort) {
                headers[i++] = "0";                  
            } else {
                headers[i++] = "KEYWORD";
            }
         
            headers[i++] = RB.getString("bmf.header.reference.number.txt");                
            headers[i++] = RB.getString(BatchLinkOutput.HEADER_LINKPARM_NAME);
            headers[i++] = RB.getString(BatchLinkOutput.HEADER_LINKPARM_VALUE);
            headers[i++] = RB.getString(BatchLinkOutput.HEADER_LINKPARM_ORDER);
        } else {
            len = 5;
            headers= new String[len];
            if ( displayShort) {
                headers[i++] = "0";                  
            } else {
                headers[i++] = "KEYWORD";
            }          
            headers[i++] = RB.getString("bmf.header.link.id.txt");  
            headers[i++] = RB.getString(BatchLinkOutput.HEADER_LINKPARM_NAME);
            headers[i++] = RB.getString(BatchLinkOutput.HEADER_LINKPARM_VALUE);
            headers[i++] = RB.getString(BatchLinkOutput.HEADER_LINKPARM_ORDER);
            
        }

        writer.writeNext(headers, len);
    }

    /**
     * Write out the general information for a Link
     * 
     * @param linkBean
     * @param writer
     * @throws UnsupportedEncodingException
     * @throws Exception
     */
   
    private static void writeLinkGeneral(BatchLinkBean linkBean, CSVWriter writer,  int action, String[] lineData, BatchDataBean dataBean, boolean displayShort) throws UnsupportedEncodingException, Exception {
        // i restarts at zero so this row overwrites the buffer from its first cell, regardless of
        // what an earlier row left there.
        int i = 0;              
        int len ;
        
        // Cell order mirrors writeLinkHeader for the same action. For example, with action 2, cell
        // 2 holds the link id under the link-id title and cell 8 the advanced parameters under
        // their title.
        if (action == 3 || action == 2) {
            len = 9;
            if (displayShort) {
                lineData[i++] = "6";
            } else {
                lineData[i++] = "GENERAL";
            }
            
            // The operation-code cell carries the migrate opcode when the data bean is migrating,
            // otherwise a single space rather than an empty cell.
            if ( dataBean.isMigrate())
                lineData[i++] = BatchOperationsConstants.OPCODE_FOR_MIGRATE;
            else
                lineData[i++] = " ";
            lineData[i++] = linkBean.getId();
            lineData[i++] = linkBean.getName();
            lineData[i++] = linkBean.getDescription();
            lineData[i++] = linkBean.getLinkType();
            // The target type must be non-null here, since toString is called directly on the
            // returned Integer.
            lineData[i++] = linkBean.getLinkTargetTypeInteger().toString();
            lineData[i++] = linkBean.getPathURL();
            lineData[i++] = linkBean.getAdvancedParms();
            
            
        } else {
            len = 8;
            if (displayShort) {
                lineData[i++] = "6";
            } else {
                lineData[i++] = "GENERAL";
            }            
            // Other actions use the numeric reference number, turned into text, in the second cell
            // instead of the link id.
            lineData[i++] = Integer.toString(linkBean.getRefNumber());
            lineData[i++] = linkBean.getName();
            lineData[i++] = linkBean.getDescription();
            lineData[i++] = linkBean.getLinkType();
            lineData[i++] = linkBean.getLinkTargetTypeInteger().toString();
            lineData[i++] = linkBean.getPathURL();
            lineData[i++] = linkBean.getAdvancedParms();

        }
        // len tells writeNext how many buffer cells belong to this row. With the eight-column
        // layout, a ninth slot may still hold a value from an earlier, wider row.
        writer.writeNext(lineData, len);
    }

    /**
     * Write out Link parameters
     * 
     * @param parms
     * @param writer
     * @throws UnsupportedEncodingException
     * @throws Exception
     */
    private static void writeLinkParms(ArrayList<BatchLinkParmsBean> parms, int action, String id, CSVWriter writer, String[] lineData, BatchDataBean dataBean, boolean displayShort) throws UnsupportedEncodingException, Exception {
        // One row is written per parameter in list order, so an empty list writes nothing.
        if (action != 3 && action != 2) {
            int len = 5;
            Iterator<BatchLinkParmsBean>iter = parms.iterator();
            while(iter.hasNext()) {
                BatchLinkParmsBean pBean = iter.next();
                // i resets for each parameter because the same lineData buffer is reused for every
                // row.
                int i = 0;
                if (displayShort) {
                    lineData[i++] = "17";                 
                } else {
                    lineData[i++] = "LINKPARM";
                }
                // The parameter's own reference number goes in the second cell, matching the
                // reference-number title of writeLinkParmHeader for these actions.
                lineData[i++] = Integer.toString(pBean.getRefNumber());
                lineData[i++] = pBean.getName();
                lineData[i++] = pBean.getValue();
                lineData[i++] = Integer.toString(pBean.getOrder());
                // Each row is written before the buffer is overwritten for the next parameter, so
                // rows never mix values.
                writer.writeNext(lineData, len);
            }
        } else {
            // This branch differs from the one above only in the second cell.
            int len = 5;
            Iterator<BatchLinkParmsBean>iter = parms.iterator();
            while(iter.hasNext()) {
                BatchLinkParmsBean pBean = iter.next();
                int i = 0;
                if (displayShort) {
                    lineData[i++] = "17";                 
                } else {
                    lineData[i++] = "LINKPARM";
                }
                // Every parameter row carries the same caller-supplied link id, which matches the
                // id column of the GENERAL row for actions 2 and 3.
                lineData[i++] = id;
                lineData[i++] = pBean.getName();
                lineData[i++] = pBean.getValue();
                lineData[i++] = Integer.toString(pBean.getOrder());
                // As above, the five filled cells are flushed before the next iteration reuses
                // lineData.
                writer.writeNext(lineData, len);
            }       
        }
    }
    
   
}
