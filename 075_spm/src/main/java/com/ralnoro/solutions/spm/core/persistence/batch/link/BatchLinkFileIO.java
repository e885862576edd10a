package com.ralnoro.solutions.spm.core.persistence.batch.link;

import com.ralnoro.solutions.spm.core.i18n.RB;
import com.ralnoro.solutions.spm.core.persistence.batch.BatchOperationsFileIO;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchDataBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchLinkBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchLinkParmsBean;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchDataParseException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchIgnoreExceptionException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchTokenCountException;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsErrorBroker;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsUtil;
import com.ralnoro.solutions.spm.core.persistence.brokers.OperationsObjectBroker;
import com.ralnoro.solutions.spm.core.util.CSVWriter;

import edu.emory.mathcs.backport.java.util.Collections;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;

import org.apache.log4j.Logger;

/**
 * Utility class to handle the parsing of input files
 * and writing of output files for Links.
 */
public class BatchLinkFileIO extends BatchOperationsFileIO {
	
	private static Logger logger = Logger.getLogger(BatchLinkFileIO.class.getName());
	
	// Link object label key for resource bundle
	public static final String OBJECT_TYPE 			= "bmf.object.type.link.txt";
	// Link object group label key for resource bundle
	public static final String OBJECT_TYPE_GROUP 	= "bmf.object.type.links.txt";

	// Link data file type key for resource bundle
	public static final String DATA_FILE_TYPE = "bmf.object.input.file.link.txt";  
	
	// Link header definitions for resource bundle
	public static final String HEADER_LINK_ID		    = "bmf.header.link.id.txt";
	private static final String HEADER_LINK_NAME		= "bmf.header.link.name.txt";
	private static final String HEADER_LINK_TYPE		= "bmf.header.link.type.txt";
	private static final String HEADER_LINK_TARGET		= "bmf.header.link.target.txt";
	private static final String HEADER_LINK_PATHURL		= "bmf.header.link.pathurl.txt";
	private static final String HEADER_LINK_ADVPARMS	= "bmf.header.link.advparms.txt";
	private static final String HEADER_LINK_DESC	    = "bmf.header.link.desc.txt";
	private static final String HEADER_LINKPARM_NAME	= "bmf.header.link.parms.name.txt";
	private static final String HEADER_LINKPARM_VALUE	= "bmf.header.link.parms.value.txt";
	private static final String HEADER_LINKPARM_ORDER	= "bmf.header.link.parms.order.txt";
	
	// Link error definitions for resource bundle
	private static final String EMSG_LINK_TYPE			= "bmf.emsg.link.invalid.type.fmt";
	private static final String EMSG_LINK_PARM_NAME		= "bmf.emsg.link.invalid.parameter.name.fmt";
	private static final String EMSG_LINK_PARM_ORDER	= "bmf.emsg.link.invalid.order.fmt";
	
	// Indices for input file new link fields
	private static final int LINK_NEWLINK_MINCOLS = 8;
	public static final int DFILE_POS_NEWLINK_KEYWORD		= 0;
	public static final int DFILE_POS_NEWLINK_REF  = 1;	
	private static final int DFILE_POS_NEWLINK_NAME		= 2;
	private static final int DFILE_POS_NEWLINK_DESC		= 3;	
	private static final int DFILE_POS_NEWLINK_TYPE			= 4;
	private static final int DFILE_POS_NEWLINK_TARGET  = 5;
	private static final int DFILE_POS_NEWLINK_PATHURL	= 6;	
	private static final int DFILE_POS_NEWLINK_ADVPARMS		= 7;
	
	// Indices for input file new link parm fields
	private static final int LINK_NEWLINKPARM_MINCOLS = 5;
	public static final int DFILE_POS_NEWLINKPARM_KEYWORD	= 0;
	private static final int DFILE_POS_NEWLINKPARM_REF  = 1;	
	private static final int DFILE_POS_NEWLINKPARM_NAME		= 2;
	private static final int DFILE_POS_NEWLINKPARM_VALUE 	= 3;	
	private static final int DFILE_POS_NEWLINKPARM_ORDER 	= 4;
	
	// Indicies for input file modify link fields
	public static final int LINK_MODLINK_MINCOLS = 9;
	public static final int DFILE_POS_MODLINK_KEYWORD	= 0;
	public static final int DFILE_POS_MODLINK_OPCODE	= 1;
	public static final int DFILE_POS_MODLINK_ID		= 2;
	private static final int DFILE_POS_MODLINK_NAME		= 3;
	private static final int DFILE_POS_MODLINK_DESC		= 4;	
	private static final int DFILE_POS_MODLINK_TYPE		= 5;
	private static final int DFILE_POS_MODLINK_TARGET   = 6;
	private static final int DFILE_POS_MODLINK_PATHURL	= 7;	
	private static final int DFILE_POS_MODLINK_ADVPARMS	= 8;
	
	// Indicies for input file modify link parm fields
	public static final int LINK_MODLINKPARM_MINCOLS = 5;
	public static final int DFILE_POS_MODLINKPARM_KEYWORD	= 0;
	private static final int DFILE_POS_MODLINKPARM_LINKID   = 1;
	private static final int DFILE_POS_MODLINKPARM_NAME		= 2;
    private static final int DFILE_POS_MODLINKPARM_VALUE     = 3;
    private static final int DFILE_POS_MODLINKPARM_ORDER    = 4;
	
	// Header counts for output files
	public static final int LINK_GENERAL_HEADERS_MODIFY = 9;
	public static final int LINK_GENERAL_HEADERS_CREATE = 8;
	public static final int LINK_PARMS_HEADERS = 5;
	
	/**
	 * Parse new link data
	 * @param tok
	 * @param dataBean
	 * @param errorBroker
	 * @return
	 * @throws BatchTokenCountException
	 */
	public static BatchLinkBean parseNewLinkData(String[] tok,
			BatchDataBean dataBean, BatchOperationsErrorBroker errorBroker)
			throws BatchIgnoreExceptionException, BatchTokenCountException, IOException {
		BatchLinkBean lBean = new BatchLinkBean();		
		// This must run before any token is indexed. With fewer than 8 columns the reads below
		// would throw ArrayIndexOutOfBoundsException instead of giving a reported token-count
		// error.
		checkTokenCount(25, tok, OBJECT_TYPE, LINK_NEWLINK_MINCOLS, errorBroker);
		
		int refNum = getReferenceNumber(OBJECT_TYPE, tok[DFILE_POS_NEWLINK_REF], "bmf.header.reference.number.txt", false, errorBroker);
		String name = getLabel(OBJECT_TYPE, tok[DFILE_POS_NEWLINK_NAME], false, HEADER_LINK_NAME, errorBroker);
		String desc = getLabel(OBJECT_TYPE, tok[DFILE_POS_NEWLINK_DESC], true, HEADER_LINK_DESC, errorBroker);
		// Type and target are required for a new link, but path, advanced parameters and
		// description may be blank.
		String type = getValue(OBJECT_TYPE, tok[DFILE_POS_NEWLINK_TYPE], 65535, false, HEADER_LINK_TYPE, errorBroker);
		String targetCurrent = getValue(OBJECT_TYPE, tok[DFILE_POS_NEWLINK_TARGET], 65535, false, HEADER_LINK_TARGET, errorBroker);		
		String path = getValue(OBJECT_TYPE, tok[DFILE_POS_NEWLINK_PATHURL], 65535, true, HEADER_LINK_PATHURL, errorBroker);
		String advparms = getValue(OBJECT_TYPE, tok[DFILE_POS_NEWLINK_ADVPARMS], 65535, true, HEADER_LINK_ADVPARMS, errorBroker);
		
		lBean.setRefNumber(refNum);
		lBean.setName(name);
		lBean.setDescription(desc);
		lBean.setLinkType(type);
		lBean.setTargetCurrentPage(BatchOperationsUtil.getYesKeyword(targetCurrent));
		lBean.setPathURL(path);
		lBean.setAdvancedParms(advparms);
		
		return lBean;
	}

	/**
	 * Parse modify Link data
	 * @param tok
	 * @param dataBean
	 * @param errorBroker
	 * @return
	 * @throws BatchTokenCountException
	 */
	public static BatchLinkBean parseModLinkData(String[] tok, 
			BatchDataBean dataBean, BatchOperationsErrorBroker errorBroker) throws BatchIgnoreExceptionException,
    		BatchTokenCountException, IOException {
	    BatchLinkBean lBean = new BatchLinkBean();
		String type     = null;
		String advparms = null;
		String path     = null;
		String targetCurrent = null;
		String desc = null;
		String name = null;
		String id = null;
		
		checkTokenCount(25, tok, OBJECT_TYPE, LINK_MODLINK_MINCOLS, errorBroker);	    		        
        
		int opcode = getOperationCode(OBJECT_TYPE, tok[DFILE_POS_MODLINK_OPCODE], "bmf.header.operation.code.txt", errorBroker);
		lBean.setOperationCode(opcode);	
		
		// Opcode 5 skips all field parsing. Every field stays null, and the setters below store
		// nulls on purpose.
		if ( opcode != 5 ) {
			// Only opcode 3 goes through the migrate check. It accepts either a guid id or a plain
			// reference number, while every other opcode always takes a guid id.
			if ( opcode == 3 ) {
				checkActionIfMigrate(dataBean.isMigrate(), opcode, OBJECT_TYPE, OBJECT_TYPE_GROUP, errorBroker);
				// If we are doing a migrate then the structural reference is a guid id,
				// otherwise it is a simple reference number given in the data.
				if ( dataBean.isMigrate() ) {
					id = getValue(OBJECT_TYPE, tok[DFILE_POS_MODLINK_ID], 
							  65535, false, HEADER_LINK_ID, errorBroker);
					lBean.setId(id);
					lBean.setGuidBased(true);
				} else {
					int refnum = getReferenceNumber(OBJECT_TYPE, tok[DFILE_POS_MODLINK_ID], "bmf.header.reference.number.txt", false, errorBroker);
					lBean.setRefNumber(refnum);					
				}
			} else {
				id = getValue(OBJECT_TYPE, tok[DFILE_POS_MODLINK_ID], 
						  65535, false, HEADER_LINK_ID, errorBroker);
				lBean.setId(id);
				lBean.setGuidBased(true);
			}
			
			// Operation code 2 only needs the link identifier
			if ( opcode == 2 ) {
				return lBean;
			}
			name = getLabel(OBJECT_TYPE, tok[DFILE_POS_MODLINK_NAME], false, HEADER_LINK_NAME, errorBroker);
			desc = getLabel(OBJECT_TYPE, tok[DFILE_POS_MODLINK_DESC], true, HEADER_LINK_DESC, errorBroker);
			// The type is optional on modify but required on create. A blank type still reaches
			// validateLinkType, which rejects it unless the opcode is 5 or 2.
			type = getValue(OBJECT_TYPE, tok[DFILE_POS_MODLINK_TYPE], 65535, true, HEADER_LINK_TYPE, errorBroker);
			targetCurrent = getValue(OBJECT_TYPE, tok[DFILE_POS_MODLINK_TARGET], 65535, true, HEADER_LINK_TARGET, errorBroker);		
			path = getValue(OBJECT_TYPE, tok[DFILE_POS_MODLINK_PATHURL], 65535, true, HEADER_LINK_PATHURL, errorBroker);
			advparms = getValue(OBJECT_TYPE, tok[DFILE_POS_MODLINK_ADVPARMS], 65535, true, HEADER_LINK_ADVPARMS, errorBroker);
		}
		
		lBean.setName(name);
		lBean.setDescription(desc);
		lBean.setLinkType(type);
		// A null or blank target value is passed straight to getYesKeyword. The resulting flag
		// depends on how that method treats input that is not a yes keyword.
		lBean.setTargetCurrentPage(BatchOperationsUtil.getYesKeyword(targetCurrent));
		lBean.setPathURL(path);
		lBean.setAdvancedParms(advparms);
		
	    return lBean;
	}
	
	/**
	 * Perform additional validation on a newly created link entry.
	 * @param lBean
	 * @param dataBean
	 * @param operationsBroker
	 * @param errorBroker 
	 * @throws BatchIgnoreExceptionException 
	 */
	public static void additionalValidationCreate(BatchLinkBean lBean, BatchDataBean dataBean,
			OperationsObjectBroker operationsBroker, BatchOperationsErrorBroker errorBroker) throws BatchIgnoreExceptionException, 
			Exception {
		validateLinkType(lBean, errorBroker.getCurrentLineNumber());
		validateLinkParms(lBean, dataBean, operationsBroker, errorBroker);
	}
	
	/**
	 * Perform additional validation on a modified link entry.
	 * @param lBean
	 * @param dataBean
	 * @param operationsBroker 
	 * @param errorBroker 
	 * @throws BatchIgnoreExceptionException 
	 */
	public static void additionalValidationModify(BatchLinkBean lBean, BatchDataBean dataBean,
			OperationsObjectBroker operationsBroker, BatchOperationsErrorBroker errorBroker) throws BatchIgnoreExceptionException, 
			Exception {
		validateLinkType(lBean, errorBroker.getCurrentLineNumber());
		validateLinkParms(lBean, dataBean, operationsBroker, errorBroker);
	}
	
	/**
	 * Parse new link parameter data
	 * @param tok
	 * @param dataBean
	 * @param errorBroker
	 * @return
	 * @throws BatchIgnoreExceptionException
	 */
	public static BatchLinkParmsBean parseNewLinkParmsData(String[] tok, 
			BatchDataBean dataBean, BatchOperationsErrorBroker errorBroker) throws BatchIgnoreExceptionException,Exception {
		BatchLinkParmsBean pBean = new BatchLinkParmsBean();		
		checkTokenCount(26, tok, OBJECT_TYPE, LINK_NEWLINKPARM_MINCOLS, errorBroker);
		
		int refNum  = getReferenceNumber(OBJECT_TYPE, tok[DFILE_POS_NEWLINKPARM_REF], "bmf.header.reference.number.txt", false, errorBroker);
		String name = getValue(OBJECT_TYPE, tok[DFILE_POS_NEWLINKPARM_NAME], 65535, false, HEADER_LINKPARM_NAME, errorBroker);
		String value = getValue(OBJECT_TYPE, tok[DFILE_POS_NEWLINKPARM_VALUE], 65535, false, HEADER_LINKPARM_VALUE, errorBroker);
		int order = getInteger(OBJECT_TYPE, tok[DFILE_POS_NEWLINKPARM_ORDER], false, HEADER_LINKPARM_ORDER, errorBroker);
		
		pBean.setRefNumber(refNum);
		pBean.setName(name);
		pBean.setValue(value);
		pBean.setOrder(order);		
		
		return pBean;
	}	
	
	/**
	 * Parse new link parameter data for modify link.
	 * @param tok
	 * @param dataBean
	 * @param errorBroker
	 * @return
	 * @throws BatchIgnoreExceptionException
	 */
	public static BatchLinkParmsBean parseModLinkParmsData(String[] tok, 
			BatchDataBean dataBean, BatchOperationsErrorBroker errorBroker) throws BatchIgnoreExceptionException,Exception {
		BatchLinkParmsBean pBean = new BatchLinkParmsBean();		
		// This check uses the new-parameter minimum of 5. That value equals the modify minimum, so
		// indices 1 to 4 are always in range.
		checkTokenCount(26, tok, OBJECT_TYPE, LINK_NEWLINKPARM_MINCOLS, errorBroker);
		
		// Parse input line data
		String id   = getValue(OBJECT_TYPE, tok[DFILE_POS_MODLINKPARM_LINKID], 65535, false, HEADER_LINK_ID, errorBroker);
		String name = getValue(OBJECT_TYPE, tok[DFILE_POS_MODLINKPARM_NAME], 65535, false, HEADER_LINKPARM_NAME, errorBroker);
		String value = getValue(OBJECT_TYPE, tok[DFILE_POS_MODLINKPARM_VALUE], 65535, false, HEADER_LINKPARM_VALUE, errorBroker);
		int order = getInteger(OBJECT_TYPE, tok[DFILE_POS_MODLINKPARM_ORDER], false, HEADER_LINKPARM_ORDER, errorBroker);
		
		pBean.setId(id);
		pBean.setName(name);
		pBean.setValue(value);
		pBean.setOrder(order);
		
		return pBean;
	}
	
	/**
	 * Writes the general header info into the CSVWriter for Link data.
	 * @param writer
	 * @param headers
	 * @param displayShort
	 * @throws Exception
	 */
	public static void writeHeader1(CSVWriter writer, String[] headers, boolean displayShort) throws Exception {
	    int i = 0;
	    if ( displayShort ) {
	        // The short format writes numeric codes in place of keywords: "0" for the keyword
	        // column, "6" for GENERAL, "17" for LINKPARM, and "42" or "43" for YES or NO. The
	        // input parsers accept these same codes.
	        headers[i++] = "0";
	    } else {
	        headers[i++] = "KEYWORD";
	    }
	    headers[i++] = RB.getString("bmf.header.operation.code.txt");
	    headers[i++] = RB.getString(HEADER_LINK_ID);
	    headers[i++] = RB.getString(HEADER_LINK_NAME);
	    headers[i++] = RB.getString(HEADER_LINK_DESC);	    
	    headers[i++] = RB.getString(HEADER_LINK_TYPE);
	    headers[i++] = RB.getString(HEADER_LINK_TARGET);
	    headers[i++] = RB.getString(HEADER_LINK_PATHURL);
	    headers[i++] = RB.getString(HEADER_LINK_ADVPARMS);
	    // The headers array must hold at least 9 slots, and only the first 9 are written. The
	    // general header always uses the modify layout, with its opcode column, even on create.
	    writer.writeNext(headers, LINK_GENERAL_HEADERS_MODIFY);
	}
	
	/**
	 * Writes the link parameter down-load header info into the CSVWriter.
	 * @param writer
	 * @param headers
	 * @param displayShort
	 * @throws Exception
	 */
	public static void writeHeader2(CSVWriter writer, String[] headers, boolean displayShort) throws Exception {
	    int i = 0;
	    if ( displayShort ) {
	        headers[i++] = "0";
	    } else {
	        headers[i++] = "KEYWORD";
	    }
	    headers[i++] = RB.getString(HEADER_LINK_ID);
	    headers[i++] = RB.getString(HEADER_LINKPARM_NAME);
	    headers[i++] = RB.getString(HEADER_LINKPARM_VALUE);
	    headers[i++] = RB.getString(HEADER_LINKPARM_ORDER);
	    writer.writeNext(headers, LINK_PARMS_HEADERS);
	}	
	
	/**
	 * Writes the general link info into the CSVWriter.
	 * @param linkBean
	 * @param writer
	 * @param lineData
	 * @param dataBean
	 * @param displayShort
	 * @throws Exception
	 */
	public static void writeLinkGeneral(BatchLinkBean linkBean, CSVWriter writer, String[] lineData, 
	        BatchDataBean dataBean, boolean displayShort) throws Exception {
	    int i = 0;
        if ( displayShort ) {
            lineData[i++] = "6";
        } else {
            lineData[i++] = "GENERAL";
        }
        if ( dataBean.isMigrate() ) {
            // Migrate output carries the migrate opcode, so the file can be fed back as a modify
            // by guid. Otherwise a blank keeps the column count at 9.
            lineData[i++] = OPCODE_FOR_MIGRATE;
        } else {
            lineData[i++] = " ";
        }
        lineData[i++] = linkBean.getId();
        lineData[i++] = linkBean.getName();
        lineData[i++] = linkBean.getDescription();
        lineData[i++] = linkBean.getLinkType();
        if ( linkBean.isTargetCurrentPage() ) {
            if ( displayShort ) {
                lineData[i++] = "42";
            } else {
                lineData[i++] = "YES";
            }
        } else {
            if ( displayShort ) {
                lineData[i++] = "43";
            } else {
                lineData[i++] = "NO";
            }
        }
        lineData[i++] = linkBean.getPathURL();
        lineData[i++] = linkBean.getAdvancedParms();
        // lineData is reused across rows and has to be at least 9 long. Every slot up to index 8
        // is overwritten on each call, so no stale value leaks into the row.
        writer.writeNext(lineData, LINK_GENERAL_HEADERS_MODIFY);
	}
	
	
	/**
	 * Writes the link parameters into the CSVWriter.
	 * @param parms
	 * @param id
	 * @param writer
	 * @param lineData
	 * @param dataBean
	 * @param displayShort
	 * @throws Exception
	 */
	public static void writeLinkParms(ArrayList<BatchLinkParmsBean> parms, String id, CSVWriter writer, 
	        String[] lineData, BatchDataBean dataBean, boolean displayShort) throws Exception {
	    Iterator<BatchLinkParmsBean> iter = parms.iterator();        
        while ( iter.hasNext() ) {
            BatchLinkParmsBean pBean = iter.next();
            int i = 0;
            if ( displayShort ) {
                lineData[i++] = "17";
            } else {
                lineData[i++] = "LINKPARM";
            }
            // The same link id is written on every parameter row, which ties each row to its link
            // when the file is read back.
            lineData[i++] = id;
            lineData[i++] = pBean.getName();
            lineData[i++] = pBean.getValue();
            lineData[i++] = Integer.toString(pBean.getOrder());
            // lineData is shared by all parameter rows. Slots 0 to 4 are rewritten each time, and
            // only the first 5 are written.
            writer.writeNext(lineData, LINK_PARMS_HEADERS);
        }
	}
		
	/**
	 * Private helper method to validage the Link Type of a Link and save the internal
	 * integer representation.
	 * @param lBean
	 * @param lineNumber
	 * @throws BatchIgnoreExceptionException
	 */
	private static void validateLinkType(BatchLinkBean lBean, int lineNumber) throws BatchIgnoreExceptionException {
		boolean err = false;
		// Operation codes 5 and 2 carry no link data to validate
		if ( (lBean.getOperationCode() != 5) && 
				(lBean.getOperationCode() != 2) ) {
			// type is null when a modify row leaves the optional type column blank; that is
			// reported as an invalid type.
			String type = lBean.getLinkType();
			// The type is matched either as its short numeric code or as the keyword in any letter
			// case. The internal integers do not follow the order of the codes: FILE maps to 7,
			// DIRECTIVE to 8 and FMREPORT to 9.
			if ( type == null ) {
				err = true;
			} else if ( type.equals("18") || 
					type.equalsIgnoreCase("EXTERNAL") ) {
				lBean.setLinkTypeInteger(new Integer(1));
			} else if ( type.equals("19") ||
					type.equalsIgnoreCase("PROJECT") ) {
				lBean.setLinkTypeInteger(new Integer(2));	 
			} else if ( type.equals("20") ||
					type.equalsIgnoreCase("PORTAL") ) {
				lBean.setLinkTypeInteger(new Integer(3));
			} else if ( type.equals("21") ||
					type.equalsIgnoreCase("STOREDPROCESS") ) {
				lBean.setLinkTypeInteger(new Integer(4));
			} else if ( type.equals("22") ||
					type.equalsIgnoreCase("WEBREPORT") ) {
				lBean.setLinkTypeInteger(new Integer(5));
			} else if ( type.equals("23") ||
					type.equalsIgnoreCase("IMAP") ) {
				lBean.setLinkTypeInteger(new Integer(6));
			} else if ( type.equals("24") ||
					type.equalsIgnoreCase("FMREPORT") ) {
				lBean.setLinkTypeInteger(new Integer(9));
			} else if ( type.equals("44") ||
					type.equalsIgnoreCase("DIRECTIVE") ) {
				lBean.setLinkTypeInteger(new Integer(8));
			} else if ( type.equals("45") ||
					type.equalsIgnoreCase("FILE") ) {
				lBean.setLinkTypeInteger(new Integer(7));
			} else {
				err = true;
			}
			if ( err ) {
			try	{
					// The parse exception is built and caught right away only to turn it into the
					// BatchIgnoreExceptionException that callers handle. That exception carries
					// the same message.
					throw new BatchDataParseException(
							BatchOperationsUtil.generateErrorMsg(EMSG_LINK_TYPE, 
							type, 
							Integer.toString(lineNumber), 
							RB.getString(HEADER_LINK_TYPE)));
				} catch( BatchDataParseException bdpe ) {
					throw new BatchIgnoreExceptionException(bdpe.getMessage());
				}
			}
		}
	}
	
	/**
	 * Private helper method to verify the parameters for the link.
	 * @param lBean
	 * @param dataBean
	 * @param operationsBroker
	 * @param errorBroker
	 * @throws IOException
	 */
	private static void validateLinkParms(BatchLinkBean lBean, BatchDataBean dataBean, 
			OperationsObjectBroker operationsBroker, BatchOperationsErrorBroker errorBroker) throws
			IOException {
		// Operation codes 5 and 2 carry no link data to validate
		if ( (lBean.getOperationCode() != 5) && 
				(lBean.getOperationCode() != 2) ) {
			ArrayList<Integer> usedOrderValues = new ArrayList<Integer>();
			ArrayList<Integer> toDelete = new ArrayList<Integer>();
			ArrayList<BatchLinkParmsBean> parms = lBean.getParms();
			int i=0;
			Iterator<BatchLinkParmsBean> iter = parms.iterator();
			while ( iter.hasNext() ) {
				BatchLinkParmsBean pBean = iter.next();
				try {
					// The broker takes this parameter's own token and line number before
					// validation, so an error written in the catch block reports the parameter
					// line and not the link line.
					errorBroker.setCurrentTokenAndLineNumber(pBean.getTok(), pBean.getLineNumber());
					// A failing parameter is recorded and queued for removal, but the loop goes
					// on. One bad parameter never stops the others from being checked, and the
					// link itself stays.
					validateLinkParm(lBean, pBean, usedOrderValues);
				} catch(BatchIgnoreExceptionException bie) {
					// Write an error to the error output file;
					errorBroker.writeError();
					
					// Log the error
					BatchOperationsUtil.logMessage(bie.getMessage(), operationsBroker.getOutputFileBroker());
					
					// Flag the object that we had an error
					BatchOperationsUtil.flagForError(dataBean);
					
					// Remove this parameter from consideration
					toDelete.add(new Integer(i));
				}
				// The index counts every parameter, including those that failed. That keeps the
				// positions in toDelete aligned with the positions in parms.
				i++;
			}
			
			// Clean-up the lBean, removing from the highest index down
			if ( toDelete.size() > 0 ) {
				// toDelete is filled in ascending index order by the loop above, so a reverse sort
				// is enough to get the descending order the removal needs.
				Comparator reverse = Collections.reverseOrder();
				Collections.sort(toDelete,reverse);
				Iterator<Integer> iter2 = toDelete.iterator();
				while ( iter2.hasNext() ) {
					Integer deleteItem = iter2.next();
					// Indices are removed from highest to lowest because each
					// ArrayList.remove(int) shifts the later elements left. Removing index 1
					// before index 3 would make the old index 3 sit at 2, so the wrong parameter
					// would be dropped.
					parms.remove(deleteItem.intValue());
				}
			}
			usedOrderValues = null;
		}
	}
		
	/**
	 * Private helper method to validage the name of the link parameter, normalize it
	 * and check that its order value is not already used.
	 * @param lBean
	 * @param pBean
	 * @param usedOrderVals
	 * @throws BatchIgnoreExceptionException
	 */
	private static void validateLinkParm(BatchLinkBean lBean, BatchLinkParmsBean pBean, 
			ArrayList<Integer> usedOrderVals) throws BatchIgnoreExceptionException {
		// Each name is accepted either as its short numeric code or as the keyword in any letter
		// case, and it is always stored as the upper-case keyword. For example, "26" or
		// "entitykey" both become "ENTITYKEY".
		String parm = pBean.getName();
		boolean err = false;
		if ( parm.equals("25") || 
				parm.equalsIgnoreCase("NONE") ) {
			pBean.setName("NONE");
		} else if ( parm.equals("26") || 
				parm.equalsIgnoreCase("ENTITYKEY") ) {
			pBean.setName("ENTITYKEY");
		} else if ( parm.equals("27") || 
				parm.equalsIgnoreCase("PROJECT") ) {
			pBean.setName("PROJECT");
		} else if ( parm.equals("28") || 
				parm.equalsIgnoreCase("PROJECTID") ) {
			pBean.setName("PROJECTID");
		} else if ( parm.equals("29") || 
				parm.equalsIgnoreCase("SCORECARD") ) {
			pBean.setName("SCORECARD");
		} else if ( parm.equals("30") || 
				parm.equalsIgnoreCase("SCORECARDID") ) {
			pBean.setName("SCORECARDID");
		} else if ( parm.equals("31") || 
				parm.equalsIgnoreCase("ELEMENT") ) {
			pBean.setName("ELEMENT");
		} else if ( parm.equals("32") || 
				parm.equalsIgnoreCase("ELEMENTID") ) {
			pBean.setName("ELEMENTID");
		} else if ( parm.equals("33") || 
				parm.equalsIgnoreCase("COLUMN") ) {
			pBean.setName("COLUMN");
		} else if ( parm.equals("34") || 
				parm.equalsIgnoreCase("COLUMNID") ) {
			pBean.setName("COLUMNID");
		} else if ( parm.equals("35") || 
				parm.equalsIgnoreCase("PERIODID") ) {
			pBean.setName("PERIODID");
		} else if ( parm.equals("36") || 
				parm.equalsIgnoreCase("PERIOD") ) {
			pBean.setName("PERIOD");
		} else if ( parm.equals("37") || 
				parm.equalsIgnoreCase("PERIODSTARTDATE") ) {
			pBean.setName("PERIODSTARTDATE");
		} else if ( parm.equals("38") || 
				parm.equalsIgnoreCase("PERIODENDDATE") ) {
			pBean.setName("PERIODENDDATE");
		} else if ( parm.equals("39") || 
				parm.equalsIgnoreCase("DISPLAYDATE") ) {
			pBean.setName("DISPLAYDATE");
		} else if ( parm.equals("40") || 
				parm.equalsIgnoreCase("METRICVALUE") ) {
			pBean.setName("METRICVALUE");
		} else if ( parm.equals("41") || 
				parm.equalsIgnoreCase("METRICTEXT") ) {
			pBean.setName("METRICTEXT");
		} else {
			err = true;
		}
		
		if ( err ) {
			try {
				throw new BatchDataParseException(
						BatchOperationsUtil.generateErrorMsg(EMSG_LINK_PARM_NAME, 
								parm, 
								Integer.toString(pBean.getLineNumber()), 
								RB.getString(HEADER_LINKPARM_NAME)));
			} catch( BatchDataParseException bdpe ) {
				throw new BatchIgnoreExceptionException(bdpe.getMessage());
			}
		}
		
		// Order values need to be unique only within one link, because validateLinkParms makes a
		// new usedOrderValues list for each link.
		int order = pBean.getOrder();
		Iterator<Integer> iter2 = usedOrderVals.iterator();
		boolean found = false;
		// This is a linear scan over the orders already accepted for this link, so the cost grows
		// with the square of the parameter count. Only the first parameter to claim an order keeps
		// it, and any later duplicate is rejected.
		while ( iter2.hasNext() && (found == false) ) {
			Integer orderVal = iter2.next();
			if ( order == orderVal.intValue() ) {
			    found = true;
			}
		}
		if ( found ) {
			try {
					throw new BatchDataParseException(BatchOperationsUtil.generateErrorMsg(EMSG_LINK_PARM_ORDER,
					        Integer.valueOf(order), Integer.toString(pBean.getLineNumber()), RB.getString(HEADER_LINKPARM_ORDER)));
			} catch (BatchDataParseException bdpe ) {
				throw new BatchIgnoreExceptionException(bdpe.getMessage());
			}
		}
		// The order is recorded only after the name and duplicate checks pass. A rejected
		// parameter never reserves its order value, so a later parameter with the same order can
		// still be accepted.
		usedOrderVals.add(new Integer(order));
	}
}
