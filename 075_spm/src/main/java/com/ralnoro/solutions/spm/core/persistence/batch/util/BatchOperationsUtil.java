/*
 * Static helpers for batch jobs that read CSV-style token lines. They sort lines into ignorable or
 * keyword rows, map keywords to token indexes, check token counts and users, and turn failures
 * into the batch exception types. They keep a job return code on a BatchDataBean, and they build
 * localized messages through RB. They also load template data (time periods, element types, column
 * definitions, root scorecards) from brokers and wrap any failure in a batch exception. For the
 * log they write time-stamped lines, find the log4j file folder, and read back part of the log as
 * an attachment. No state is shared except the static logger; getAttachmentLog closes the broker's
 * log file, so logging through that broker ends there.
 */
package com.ralnoro.solutions.spm.core.persistence.batch.util;

import com.ralnoro.solutions.spm.core.exception.SPMException;
import com.ralnoro.solutions.spm.core.i18n.RB;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchDataBean;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchIgnoreExceptionException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchOperationsInitException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchScorecardParseException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchTokenCountException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchUserNotFoundException;
import com.ralnoro.solutions.spm.core.persistence.brokers.BatchOutputFileBroker;
import com.ralnoro.solutions.spm.core.persistence.brokers.OperationsObjectBroker;
import com.ralnoro.solutions.spm.core.persistence.domain.ElementType;
import com.ralnoro.solutions.spm.core.security.PermissionItem;
import com.ralnoro.solutions.spm.core.time.TimePeriodUtil;
import com.ralnoro.solutions.spm.core.time.TimePeriods;
import com.ralnoro.solutions.spm.core.util.CSVReader;
import com.ralnoro.solutions.spm.core.util.Utility;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.Date;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Appender;
import org.apache.log4j.FileAppender;
import org.apache.log4j.Logger;

public class BatchOperationsUtil {
	
	/**
	 * Class logger; it takes messages that cannot reach the batch log file, plus all caught
	 * exceptions.
	 */
	private static Logger logger = Logger.getLogger(BatchOperationsUtil.class.getName());
 
 	/**
 	 * Resource keys passed to BatchOperationsInitException to name the object type whose list
 	 * failed to load.
 	 */
 	private static final String EMSG_TIME_PERIODS_OBJECT = "bmf.object.type.time.periods.txt";
	 
 	private static final String EMSG_ELEMENT_TYPE_OBJECT = "bmf.object.type.element.types.txt";

 	private static final String EMSG_COLUMN_DEF_OBJECT = "bmf.object.type.column.definitions.txt";
	 
 	private static final String LP = "(";
	
	private static final String RP = "(";
	
	private static final char FSLASH = '/';
	
	private static final char BSLASH = '\\';
	
	/**
	 * Resource keys for object-type names; RB resolves PERIODS, ELEMENT_TYPES and COLUMN_DEFS in
	 * error messages, while the first four go into concatKeys as plain text.
	 */
	private static final String COLUMN = "bmf.object.type.column.txt";
	
	private static final String COLUMN_DEFS = "bmf.object.type.column.definitions.txt";
	
	private static final String ELEMENT = "bmf.object.type.element.txt";
	
	private static final String PERIOD = "bmf.object.type.time.period.txt";
	
	private static final String ELEMENT_TYPES = "bmf.object.type.element.types.txt";
	
	private static final String PERIODS = "bmf.object.type.time.periods.txt";

	private static final String POUNDSIGN = "#";

	private static final String WHITE = "white";
		
	private static final String YES_ANSWER = "YES";
			
	private static final String  YES_ANSWER_IDX = "1";
	
	private static final String NO_ANSWER_IDX = "2";
	
	/**
	 * Most log lines copied into an attachment, counted after the skipped first line.
	 */
	private static final int ATTACHMENT_LOG_LINES = 100;
	
	
	public BatchOperationsUtil(){
	}
	
	
	/**
	 * Closes a reader and only logs a failure, so cleanup code never throws; a null reader is
	 * ignored.
	 */
	public static void closeReader(CSVReader reader) {
		try {
			if (reader != null) reader.close();
		} catch (Exception e) {
		    logger.error(e);

		}
	}
	
	/**
	 * Writes a time stamped message to the batch log file.
	 * @param message
	 * @param outputFileBroker
	 */
	public static void logMessage(String message, BatchOutputFileBroker outputFileBroker) {
		// With a broker, the line is date-prefixed, newline-ended and flushed at once, so the log
		// is current even if the job dies. Without one, the text goes to debug output along with
		// an error that the log file is unavailable. Write failures are logged, not rethrown.
		Date today = new Date();
		StringBuilder sb = new StringBuilder(100);
		if (outputFileBroker != null) sb.append(outputFileBroker.getDateFormat().format(today)).append(" ");
		sb.append(message);
		
		if (outputFileBroker == null) {
		    logger.debug(sb.toString());
		    logger.error(RB.getString("bmf.emsg.error.log.file.txt"));
		}else {
			try {
				sb.append("\n");
				BufferedWriter logWriter = outputFileBroker.getLogWriter();
				logWriter.write(sb.toString());
				logWriter.flush();
			} catch (Exception e) {
				 logger.error(RB.getString("bmf.emsg.error.log.file.txt"));
			}
		}
	}
	   
	    
	   /**
	    * Ignore the tokens that have a blank, 0 or Keyword as the first token
	    * @param tok indicator array of type Strings
	    * @return true if the tokens are to be ignored, false otherwise.
	    */
	   public static boolean isIgnore(String[] tok) {
	   	    // tok must hold at least one element; an empty array throws on tok[0]. For example,
	   	    // first tokens " 0 " or "keyword" both cause the line to be skipped.
	   	    if (Utility.isBlank(tok[0])) return true;
		    String token = tok[0].trim();
			if (token.equals("0") || 
				token.equalsIgnoreCase("KEYWORD")) {
			    return true;
			} else {
				return false;
			}
	   }
	   
	   public static Object[] generateErrorMsg(String value) {
		   // Wraps one value as a one-element argument array for RB.formatString, as
		   // getAttachmentLog does with the line limit.
		   Object args[] = new Object[1];
		   args[0] = value;
		   return args;
	   }
	   
	   
	   /**
	    * Varargs wrapper; msg is a resource key, and msgParts fill its placeholders through
	    * RB.formatString.
	    */
	   public static String generateErrorMsg(String msg, Object... msgParts) {
		   return generateMessage(msg, msgParts);
	   }
	   
	      
	   public static String generateInfoMsg(String msg, Object... msgParts) {
		   return generateMessage(msg, msgParts);
	   }
	   
	   
	   /**
	    * Shared by the error and info variants, which differ only in name.
	    */
	   private static String generateMessage(String msg, Object[] msgParts) {
		   String message = RB.formatString(msg, msgParts);
		   return message;
	   }
	   
	   /**
		 * sets the error return code unless a more severe or special
		 * return code (3, 4, 5, 6) is already set
		 * @param dataBean
		 */
	   public static void flagForError(BatchDataBean dataBean) {

		   // Any rc other than 3–6 becomes 1, including 0 and 2; codes 3–6 are kept because they
		   // outrank a plain error.
		   int rc = dataBean.getRC();
		   if (rc == 3
			   ||  rc == 4
			   ||  rc == 5
			   ||  rc == 6) return; 
		   dataBean.setRC(1);			   
		}
	   
	   
	   /**
	    * Only rc 0 counts as success; the special codes 5 and 6 also return false here.
	    */
	   public static boolean isAllOK(BatchDataBean dataBean) {
		   return (dataBean.getRC() == 0);
	   }
	   
	   
	    /**
	     * The caller's builder is cleared and reused, and the result follows list order. For
	     * example, ["Read","Delete"] gives "RD", and names outside the four known ones, in any
	     * case, add nothing.
	     */
	    public static String getPermissionsString(PermissionItem pItem, StringBuilder sb) {
	    	sb.setLength(0);
			List permissions = pItem.getPermissionNames();
		    Iterator iter = permissions.iterator();
		    while (iter.hasNext()) {
		    	String permissionString = (String) iter.next();
		    	if (permissionString.equalsIgnoreCase("Read")) {
		    		sb.append('R');
		    	} else if (permissionString.equalsIgnoreCase("Update")) {
		    		sb.append('U');
		    	} else if (permissionString.equalsIgnoreCase("Delete")) {
		    		sb.append('D');
		    	} else if (permissionString.equalsIgnoreCase("Administer")) {
		    		sb.append('A');
		    	}
		    }
		    String permissionString = sb.toString();
		    return permissionString;
	    }
		
	    /**
	     * Accepts "1" or "yes" in any case as yes; "2", blank and every other value mean no.
	     */
	    public static boolean getYesKeyword(String in) {
			if (Utility.isBlank(in)) return false;
			if (in.equals(YES_ANSWER_IDX)  ||  in.equalsIgnoreCase(YES_ANSWER)) return true;
			if (in.equals(NO_ANSWER_IDX)) return false;
			return false; //: by default return no
		}
	    
	    /**
	     * A shape check only: any 36-character string with at least one hyphen passes, without
	     * checking hex digits or hyphen positions.
	     */
	    public static boolean isAGUID(String in) {
	    	if(Utility.isBlank(in)) return false;
	    	if (in.indexOf("-") !=-1 && in.length() == 36) return true;
	    	else return false;
	    }
	    
	    /**
	     * Puts tokenString first, then joins the tokens with commas. For example, tok {"a","b"}
	     * with "T:" gives "T:a,b", and an empty array yields just the prefix.
	     */
	    public static String dumpTokens(String[] tok, String tokenString) {
	    	StringBuilder sb = new StringBuilder(600);
	    	sb.append(tokenString);
	    	int sz = tok.length - 1;
	    	for (int i=0;i<tok.length;i++) {
	    		sb.append(tok[i]);
	    		if (i != sz) sb.append(",");
	    	}
	    	return sb.toString();
	    }
	    
	    /**
	     * Translate keyword into type.
	     * @param keyword
	     * @param objectType
	     * @return token index for the keyword, -1 if not recognized
	     */
	    public static int getKeywordIndex(String keyword, final int objectType) {
		
		// Numeric codes and names are tried per objectType, and names are compared upper-cased.
		// For objectType 7, "3" or "attribute definition" gives 15. The "6"/"GENERAL" keyword maps
		// to 9, 19 or 25 depending on type 8, 10 or 25, and any other objectType gives -1.
		if (Utility.isBlank(keyword)) return -1;
		
		String keyUpper = keyword.toUpperCase();
		//: translate numbers 1-5 to text equivalents to template object values...
		if (objectType == 7) {
		    if (keyword.equals("1") || keyUpper.equals("TEMPLATE"))  return 4;
		    if (keyword.equals("2") || keyUpper.equals("ELEMENT TYPE"))  return 5; 
		    if (keyword.equals("4") || keyUpper.equals("METRIC ATTRIBUTE"))  return 6; 
			if (keyword.equals("3") || keyUpper.equals("ATTRIBUTE DEFINITION"))  return 15;
			if (keyword.equals("5") || keyUpper.equals("TEMPLATE PERMISSIONS"))  return 16;
		}else if (objectType == 8) {
	    	if (isGeneralKeyword(keyword, keyUpper))return 9;
	    	if (keyword.equals("7") || keyUpper.equals("PERMISSIONS")) return 18;
	    }else if (objectType == 10) {
	    	if (isGeneralKeyword(keyword, keyUpper)) return 19;
			if (keyword.equals("8") || keyUpper.equals("INTERVAL"))return 20;
			if (keyword.equals("9") || keyUpper.equals("SPECIAL"))return 21;
	    }else if(objectType == 11) {
	    	if (keyword.equals("10") || keyUpper.equals("PROJECT_ELEMENTS")) return 8;
			if (keyword.equals("11") || keyUpper.equals("SCORECARD")) return 0;
			if (keyword.equals("12") || keyUpper.equals("FROMDATE")) return 12;
			if (keyword.equals("13") || keyUpper.equals("TODATE")) return 13;
			if (keyword.equals("14") || keyUpper.equalsIgnoreCase("PERIODICITY")) return 14;
	    }else if (objectType == 25) {
	    	if (isGeneralKeyword(keyword, keyUpper)) return 25;
	    	if (keyword.equals("17") || keyUpper.equals("LINKPARM")) return 26;
	    }
		return -1;
	}
	    
	/**
	 * Matches the numeric code "6" or the upper-cased word "GENERAL".
	 */
	public static boolean isGeneralKeyword(String keyword, String keyUpper) {
		if (keyword.equals("6") || keyUpper.equals("GENERAL")) return true; else return false;
	}
		
	public static void checkTokenCount(final int index, String[] tok, String what, int correct, BatchOperationsErrorBroker errorBroker) throws BatchIgnoreExceptionException, IOException, BatchTokenCountException {
		// Too few tokens is fatal only for index 4 or 8, or when one token is required; any other
		// shortfall becomes BatchIgnoreExceptionException, so only that line is skipped. For
		// example, 3 tokens with correct 5 and index 6 gives the ignore exception. Extra tokens
		// are never flagged.
		if (tok.length < correct) {
		    try {
	    		throw new BatchTokenCountException(what, errorBroker.getCurrentLineNumber(), tok.length, correct, errorBroker.getLocale());
		    }catch (BatchTokenCountException btce) {
		    	logger.error(btce);
				if (index == 4 || index == 8 || correct == 1) throw new BatchTokenCountException(what, errorBroker.getCurrentLineNumber(), tok.length, correct, errorBroker.getLocale());
				else throw new BatchIgnoreExceptionException(btce.getMessage());
		    }
		}
	}
	
	
	/**
	 * Builds a key from the element and column resource keys with their values, joined by "-". The
	 * period part is added only when period is not blank.
	 */
	public static String concatKeys(String element, String column, String period) {
		StringBuilder sb = new StringBuilder(256);
		sb.append(ELEMENT).append(LP).append(element).append(LP).append("-");
		sb.append(COLUMN).append(LP).append(column).append(LP).append("-");
		if (!Utility.isBlank(period)) sb.append(PERIOD).append(LP).append(period).append(LP);
						
		return sb.toString();
	}
	
	
	/**
	 * Any failure from TimePeriodUtil is logged and becomes BatchOperationsInitException with a
	 * localized message in the bean's locale, which stops job setup.
	 */
	public static TimePeriods getTimePeriods(String entityKey, String projectId, BatchDataBean dataBean) throws BatchOperationsInitException {
		TimePeriods timePeriods =null;
		try {
			TimePeriodUtil timePeriodUtil = TimePeriodUtil.getInstance(entityKey);
			timePeriods = timePeriodUtil.getTimePeriods(projectId);
		}catch (Exception e) {
	    	logger.error(e);
 	    	String emsg = generateErrorMsg("bmf.emsg.list.get.fmt", RB.getString(PERIODS));
	    	throw new BatchOperationsInitException(EMSG_TIME_PERIODS_OBJECT, emsg, dataBean.getLocale());
	    }
	    return timePeriods;
	}
	
	
    /**
     * Broker failures become BatchOperationsInitException; at debug level the count and each type
     * name in the default language are logged.
     */
    public static List getElementTypes(OperationsObjectBroker operationsBroker, String templateId, String defaultLanguageId) throws BatchOperationsInitException {
		List elementTypes = null;
		try {
			elementTypes = operationsBroker.getElementTypeOperation().getElementTypesForTemplate(templateId);
		} catch (Exception e) {
		    logger.error(e);
		    throw new BatchOperationsInitException(EMSG_ELEMENT_TYPE_OBJECT, BatchOperationsUtil.generateErrorMsg("bmf.emsg.list.get.fmt", RB.getString(ELEMENT_TYPES)), operationsBroker.getLocale());
		}
		if(logger.isDebugEnabled()) {
			logger.debug(BatchOperationsUtil.generateInfoMsg("bmf.imsg.getting.element.type.list.fmt", Integer.toString(elementTypes.size())));
			for (int i=0;i<elementTypes.size();i++) {
				ElementType elementType = (ElementType)elementTypes.get(i);
				logger.debug(BatchOperationsUtil.generateInfoMsg("bmf.imsg.element.type.equals.fmt", elementType.getNameForCultureId(defaultLanguageId)));
			}
		}
		return elementTypes;
	}
	
    
	/**
	 * Same error wrapping as getElementTypes, without the debug listing.
	 */
	public static List getColumnDefinitions(OperationsObjectBroker operationsBroker, String templateId, String defaultLanguageId) throws BatchOperationsInitException {
		List columns = null;
	    try {
		    	columns = operationsBroker.getColumnDefinitionOperation().getColumnDefsForTemplateId(templateId);
	    } catch (Exception e) {
	    	logger.error(e);
	    	throw new BatchOperationsInitException(EMSG_COLUMN_DEF_OBJECT, BatchOperationsUtil.generateErrorMsg("bmf.emsg.list.get.fmt", RB.getString(COLUMN_DEFS)), operationsBroker.getLocale());
	   }
	   return columns;
	}

	
	public static void validateUser(String user, String column, Map users, OperationsObjectBroker operationsBroker, BatchOperationsErrorBroker errorBroker) throws BatchIgnoreExceptionException {
		boolean found = false;
		boolean err   = false;
		
		// A blank user skips the map lookup and is always rejected.
		if (Utility.isBlank(user)) err = true;
		else {
		   found = isUserRegistered(users, user);
		}
		if (!err) if (found) return;
		// The not-found exception is built only for its localized message, which names the user,
		// the current line number and the localized column name. What escapes is
		// BatchIgnoreExceptionException, so the line is skipped and the job continues.
		try {
			throw new BatchUserNotFoundException(generateErrorMsg("bmf.emsg.user.notfound.fmt.txt", user, Integer.toString(errorBroker.getCurrentLineNumber()), RB.getString(column)));
		}catch (BatchUserNotFoundException bunf) {
			logger.error(bunf);
			throw new BatchIgnoreExceptionException(bunf.getMessage());
		}
	}
	

	 /**
	 * Check permission user for existence in map.
	 * 
	 * @param spmUsers
	 *            map of registered users
	 * @param userToFind
	 *            Unique user name, domain name or Login Name
	 * @return true if found
	 */
	public static boolean isUserRegistered(Map spmUsers, String userToFind) {
	        // Matching is exact, case-sensitive key lookup on the map.
	        boolean isValidUser = spmUsers.containsKey(userToFind);
		    return isValidUser;
	}
	
	
	/** The color is checked for a "#" in the string. If the
	 * color does not have a pound sign it is added. If it is white
	 * "white" is returned. If blank just set to null.
	 * 
	 * @param color color string
	 * @return formatted return
	 */
	public static String formatColorString(String color) {
		// Examples: "White" returns "white", "FF0000" returns "#ff0000", "#FF0000 " returns
		// "#FF0000" trimmed with its case kept, and blank returns null. The pound-sign check runs
		// before trimming.
		String returnColor = null;
		if (!Utility.isBlank(color)) {
		    if (color.equalsIgnoreCase(WHITE)) returnColor = WHITE;
		    else if (color.indexOf(POUNDSIGN) == -1) {
			     StringBuilder sb = new StringBuilder(16);
		         sb.append(POUNDSIGN).append(color.trim().toLowerCase());
		         returnColor = sb.toString();
		    }
		    else returnColor = color.trim();
		 }
		return returnColor;
	}
	
	
	 /**
	  * Generate a job completed message.
	  * @param jobTypeKey
	  * @param elapsedTime
	  * @param rc
	  * @return the status message
	  */
	 public static String generateJobResultStatusMessage(String jobTypeKey, long elapsedTime, int rc) {
	 	   
	 	    // rc 1 gives errors and 3 or 4 give failed, both with a pointer to the log. 0, 5 and 6
	 	    // give success. Any other code, such as 2, reads failed but without the pointer text.
	 	    String jobType = RB.getString(jobTypeKey);
	 	    boolean addErrorsText = false;
	 	    String status;
	 	    switch(rc) {
	 	        case 1:
	 	    	{
	 	    	     status = RB.getString("bmf.job.status.errors.txt");
	 	    	     addErrorsText = true;
	 	    	     break;
	 	    	}    
	 	    	case 3:
		 	    case 4:
		 	    {
		 	    	status = RB.getString("bmf.job.status.failed.txt");
	 	    	    addErrorsText = true;
	 	    	    break;
		 	    }    
	 	    	case 5:
	 	    	case 6:
	 	    	case 0:
	 	    	{
	 	    	     status = RB.getString("bmf.job.status.success.txt");
	 	    	     break;
	 	    	   
	 	    	}   
	 	    	default:
	 	    		status = RB.getString("bmf.job.status.failed.txt");
	 	    } 
	 	    String msg;
	 	    // Elapsed time is formatted as a plain number, with the unit left to the message
	 	    // resource.
	 	    if (!addErrorsText) msg = generateInfoMsg("bmf.email.job.submitted.fmt.txt", jobType, status, Long.toString(elapsedTime));
	 	    else {
	 	    	String consultMsg = RB.getString("bmf.email.consult.log.text.txt");
	 	        msg = generateInfoMsg("bmf.email.job.submitted.more.details.fmt.txt", jobType, status, Long.toString(elapsedTime), consultMsg);
	 	    }
	 	    return msg;
	 }
	 
	 
	 /**
	  * errorKey picks the localized message for BatchScorecardParseException, so each caller can
	  * report the failure in its own terms.
	  */
	 public static List getRootScorecards(String projectId, OperationsObjectBroker operationsBroker, String errorKey) throws BatchScorecardParseException {
			       
		 List rootScorecards = null;
		 try {
			  rootScorecards = operationsBroker.getScorecardLiteOperation().getImmediateScorecardsForProjectId(projectId);
		 }catch(Exception e) {
			  String emsg = RB.getString(errorKey);
			  logger.error(emsg,e);
			  throw new BatchScorecardParseException(emsg);
		 }
		 return rootScorecards;
	}
	 
	 
	 /**
	  * Get the output logfile on the deployment server from LOG4J configuration parm.
	  * @param templateName Name of template only (no path or extensions)
	  * @return Absolute path name i.e. - /SPM/logs/BBBBB.log
	  * @throws SPMException 
	  */
	 public static String getLogFileFromLog4jFolder(String templateName) throws SPMException {
		    // The folder comes from the "BMF" appender's file, and the broker then makes the final
		    // absolute name from it and the template name.
		    String pathName;
		    StringBuilder sb = new StringBuilder(100);
		    
	        pathName = makeFilePath(sb, templateName, getLog4jLogFileFolder());
	      
	     return BatchOutputFileBroker.getAbsoluteLogFileName(sb, pathName, templateName);
	 }
	 
	 
	 public static String makeFilePath(StringBuilder sb, String templateName, String outputFolder) {
	    
		// folder must be non-blank after trimming, or charAt throws. A separator is added only
		// when the folder lacks a trailing slash or backslash. For example, "/logs" and "T1" give
		// "/logs" + File.separatorChar + "T1", while "/logs/" gives "/logs/T1".
		String folder = outputFolder.trim();
		sb.setLength(0);
		sb.append(folder);
		char lastChar = folder.charAt(folder.length()-1);
		
		if (lastChar != FSLASH  && lastChar != BSLASH ) sb.append(File.separatorChar);
		sb.append(templateName);
		return sb.toString();
	 }
	 
	 
	 public static String getLog4jLogFileFolder() throws SPMException {
		 			
		// Fails with SPMException when the batch logger has no file appender named "BMF".
		String absoluteLogFileName = getBMFLogFileName("com.ralnoro.solutions.spm.core.persistence.batch", "BMF");
		if (absoluteLogFileName == null) {
			throw new SPMException(generateErrorMsg("bmf.emsg.output.file.appender.fmt.txt", RB.getString("com.ralnoro.solutions.spm.core.persistence.batch")));
		}
		File logfile =  new File(absoluteLogFileName);
		String logFileName = logfile.getName();
		// Cuts the path at the file name, so the trailing separator stays. For example,
		// "/logs/bmf.log" gives "/logs/".
		int pos = absoluteLogFileName.indexOf(logFileName);
		String logFilePath = absoluteLogFileName.substring(0, pos);
		return logFilePath;
	 }
	 
	 
	 public static String getAttachmentLog(String logFileName, BatchOutputFileBroker outputBroker) {
	
		 BufferedReader logReader = null;
		 File logfile = null;
		 StringBuilder sb = new StringBuilder(10000);
			 try {
				 
				 // The broker's log writer is closed first, so all buffered lines are in the file
				 // before it is read.
				 outputBroker.closeLogFile();
				 logfile =  new File(logFileName);
				 
				 // A missing file gives an empty string; the finally block still tries the delete.
				 if (logfile.exists()) {				
					  FileReader reader = new FileReader(logfile);
					  logReader = new BufferedReader(reader); 	 
					  int i = 0;
					  // the first line is skipped
					  String in = logReader.readLine();
					  in = logReader.readLine();
					  
					  // Copies at most ATTACHMENT_LOG_LINES lines. When the limit is reached, a
					  // localized cutoff note is appended, so readers know the attachment is
					  // truncated.
					  while (in != null && i < ATTACHMENT_LOG_LINES) {
						  sb.append(in).append("\n");
						  in = logReader.readLine();
						  i++;
					  }
					  if (i >= ATTACHMENT_LOG_LINES) {
						 Object[] args = BatchOperationsUtil.generateErrorMsg(Integer.toString(ATTACHMENT_LOG_LINES));
						 String imsg = RB.formatString("bmf.local.log.cutoff.txt", args);
						 sb.append("\n").append("\n").append(imsg);
					  }
				  }
			 }catch (Exception e) {
				 logger.error(RB.getString("bmf.emsg.local.log.attachment.txt"), e);
			 }finally {			
				// The log file is deleted after reading, whether reading succeeded or not, so each
				// job's local log is used once.
				try {
					if (logReader != null) logReader.close();
					logfile.delete();
				} catch (Exception e2) {
					logger.error(e2);
				}
			 } 
	     return sb.toString();	
	 }

	 private static String getBMFLogFileName(String bmfCategory, String bmfAppender) {
		
		 boolean gotAppender = false;
		 String logFileName = null;
		 // log4j's getAllAppenders lists only appenders attached to this category itself, not
		 // inherited ones. The first FileAppender whose name exactly equals bmfAppender wins.
		 Logger bmfLogger = Logger.getLogger(bmfCategory);
		 Enumeration appenders = bmfLogger.getAllAppenders();
		 
		 FileAppender fileAppender;
		 while (appenders.hasMoreElements() && !gotAppender) {
			  //: check the name of the appender
			 Appender appender = (Appender)appenders.nextElement();
			 if (appender instanceof FileAppender) {
				 fileAppender = (FileAppender)appender;
				 if (fileAppender.getName().equals(bmfAppender)) {
					 gotAppender = true;
					 logFileName = fileAppender.getFile();
				 }
			 }
		 }
		 if (gotAppender) return logFileName;
		 else return null;
	 }
}
