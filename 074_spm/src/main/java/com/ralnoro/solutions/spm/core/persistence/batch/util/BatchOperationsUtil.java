package com.ralnoro.solutions.spm.core.persistence.batch.util;

import com.ralnoro.services.information.metadata.IdentityGroupInterface;
import com.ralnoro.services.information.metadata.IdentityInterface;
import com.ralnoro.solutions.spm.core.exception.SPMException;
import com.ralnoro.solutions.spm.core.i18n.RB;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchDataBean;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchIgnoreExceptionException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchOperationsInitException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchOutputFileException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchTokenCountException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchScorecardParseException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchUserNotFoundException;
import com.ralnoro.solutions.spm.core.persistence.brokers.BatchOutputFileBroker;
import com.ralnoro.solutions.spm.core.persistence.brokers.OperationsObjectBroker;
import com.ralnoro.solutions.spm.core.persistence.domain.ElementType;
import com.ralnoro.solutions.spm.core.security.PermissionItem;
import com.ralnoro.solutions.spm.core.services.MetadataWrapper;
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
import java.util.Locale;
import java.util.Map;

import org.apache.log4j.Appender;
import org.apache.log4j.FileAppender;
import org.apache.log4j.Logger;

/**
 * Helper class for Batch Management Facility
 * 
 */
public class BatchOperationsUtil {

    /**
     * Shared by every static helper here; it logs failures that the helpers swallow instead of
     * rethrowing.
     */
    private static Logger logger = Logger.getLogger(BatchOperationsUtil.class.getName());

    private static final String EMSG_TIME_PERIODS_OBJECT = "bmf.object.type.time.periods.txt";
    private static final String EMSG_ELEMENT_TYPE_OBJECT = "bmf.object.type.element.types.txt";
    private static final String EMSG_COLUMN_DEF_OBJECT = "bmf.object.type.column.definitions.txt";
    private static final String EMSG_USER_NOT_FOUND = "bmf.emsg.user.notfound.fmt.txt";
    private static final String EMSG_LOCAL_LOG_ATTACH = "bmf.emsg.local.log.attachment.txt";

    /**
     * concatKeys puts LP on both sides of each name.
     */
    private static final String LP = "(";
    private static final String RP = "(";


    /**
     * makeFilePath treats either slash as a finished folder ending, whatever the platform
     * separator is.
     */
    private static final char FSLASH = '/';
    private static final char BSLASH = '\\';

    private static final String COLUMN = "bmf.object.type.column.txt";
    private static final String COLUMN_DEFS = "bmf.object.type.column.definitions.txt";
    private static final String ELEMENT = "bmf.object.type.element.txt";
    private static final String PERIOD = "bmf.object.type.time.period.txt";
    private static final String ELEMENT_TYPES = "bmf.object.type.element.types.txt";
    private static final String PERIODS = "bmf.object.type.time.periods.txt";
    private static final String POUNDSIGN = "#";
    private static final String WHITE = "white";
    private static final String YES_ANSWER = "YES";
    private static final String YES_ANSWER_IDX = "1";
    private static final String NO_ANSWER_IDX = "2";
    /**
     * The most log lines getAttachmentLog copies into the result before it appends the cut-off
     * note.
     */
    private static final int ATTACHMENT_LOG_LINES = 100;
    
    /**
     * Close a CSVReader.
     * 
     * @param reader - CSVReader to close
     */
    public static void closeReader(CSVReader reader) {
        // A failed close is logged and swallowed, so callers can call this in cleanup without a
        // second try block. A null reader is a no-op.
        try {
            if (reader != null)
                reader.close();
        } catch(Exception ioe) {
            logger.error(ioe);
        }
    }

    /**
     * Write a message to the Output Log file
     * 
     * @param message - Message to write to the Output Log file
     * @param outputFileBroker - used for getting Output Log file writer and date format
     */
    public static void logMessage(String message, BatchOutputFileBroker outputFileBroker) {

        Date today = new Date();
        StringBuilder sb = new StringBuilder(100);
        // The timestamp prefix needs the broker's date format, so a message without a broker has
        // no date.
        if (outputFileBroker != null) {
            sb.append(outputFileBroker.getDateFormat().format(today)).append(" ");
        }
        sb.append(message);
        if (outputFileBroker != null) {
            try {
                // The newline is added only when the message goes to the file. A write or flush
                // failure is logged and not rethrown, so batch processing goes on.
                sb.append("\n");
                BufferedWriter logWriter = outputFileBroker.getLogWriter();
                logWriter.write(sb.toString());
                logWriter.flush();
            }catch( Exception e) {
                logger.error(RB.getString("bmf.emsg.error.log.file.txt")); 
            }
        } else {
            // With no broker, the text goes only to the debug log, and an error is logged on every
            // call.
            logger.debug(sb.toString());
            logger.error(RB.getString("bmf.emsg.error.log.file.txt")); 
        }
    }

    /**
     * Determine if the token should be ignored, i.e. is the first token blank, "0" or "KEYWORD"?
     * 
     * @param tok - Token array
     * @return - true if the token(s) should be ignored
     */
    public static boolean isIgnore(String [] tok) {
        boolean ignore = false;
        // tok[0] is read without a length check, so an empty array throws
        // ArrayIndexOutOfBoundsException. Callers must check with verifyTokensExist first.
        if (Utility.isBlank(tok[0])) {
            ignore = true;
        } else {
            String token = tok[0].trim();
            // The token is trimmed, "0" must match exactly, and KEYWORD matches in any case. For
            // example, " keyword " is ignored.
            if (token.equals("0") || token.equalsIgnoreCase("KEYWORD") ) {
                ignore = true;
            }	    
        }	

        return ignore;
    }
    
    /**
     * Simple helper method to generate error param.
     * 
     * @param value - object text to be used as a replacement for placeholder parameter in a generic error message
     * @return - array of Objects
     */
    public static Object[] generateErrorMsg(String value) {
        // Wraps one value as the argument array for RB.formatString.
        Object[] args = {value};
        return args;
    }

    
    /**
     * Simple helper method to generate error message. This method requires the parameter objects
     * to be Strings.
     * 
     * @param msg - String key from the ResourceBundle that matches the error message to be formatted
     * @param msgParts - parameter values to be substituted in the message
     * @return - formatted error message
     */
    public static String generateErrorMsg(String msg, Object... msgParts) {
        return generateMessage(msg,msgParts);
    }

    /**
     * Simple helper method to generate information message. This method requires the parameter objects
     * to be Strings.
     * 
     * @param msg - String key from the ResourceBundle that matches the information message to be formatted
     * @param msgParts - parameter values to be substituted in the message
     * @return - formatted information message
     */
    public static String generateInfoMsg(String msg, Object... msgParts) {
        return generateMessage(msg,msgParts);
    }
    
    /**
     * Generate the message from the parts and resource bundle message key.
     * 
     * @param msg - resource bundle message key
     * @param msgParts - parameter values to be substituted in the message
     * @return - formatted message
     */
    private static String generateMessage(String msg, Object [] msgParts) {
        String message = RB.formatString(msg, msgParts);
        return message;
    }

    /**
     * Flag for error. This means return code will be set to 1, unless the
     * return code is already 3, 4, 5 or 6.
     * 
     * @param dataBean - BatchDataBean for the data file being processed
     */
    public static void flagForError(BatchDataBean dataBean) {
        // return codes 3 through 6 are kept as they are
        int rc = dataBean.getRC();
        // Return codes 3 to 6 take precedence over a plain error, so they are never downgraded.
        // Every other code, including 0 and 2, becomes 1.
        if (rc != 3 && rc != 4 && rc != 5 && rc != 6) {
            dataBean.setRC(1);
        }
    }
    
    /**
     * The message is "All Ok" when return code is 0.
     * 
     * @param dataBean - BatchDataBean that has the return code set for the data file just processed
     * @return - true if the return code is all OK
     */
    public static boolean isAllOK(BatchDataBean dataBean) {
        // Only 0 counts; codes 5 and 6 also count as success in generateJobResultStatusMessage,
        // but not here.
        return dataBean.getRC() == 0;
    }

    /**
     * Get a String with all permissions for the permission item passed in.
     * 
     * @param pItem - detailed permissions information for an object
     * @param sb - a StringBuilder that will be reset therein
     * @return - permission string of 'RUDA' bits. 
     */
    public static String getPermissionsString(PermissionItem pItem, StringBuilder sb) {
        // The caller's builder is cleared, so any earlier contents are lost.
        sb.setLength(0);

        List permissions = pItem.getPermissionNames();
        String permissionString;
        Iterator iter = permissions.iterator();
        // Letters follow the order of the permission list, and unknown names are dropped. For
        // example, [Read, Delete, Execute] gives "RD", and an empty list gives "".
        while (iter.hasNext()) {
            permissionString = (String) iter.next();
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

        permissionString = sb.toString();
        
        return permissionString;
    }

    /**
     * Get a boolean that indicates if the input String value represents a 'Yes' the
     * option.
     * 
     * @param in - value of a certain feature or attribute
     * @return - true if the value is "1" or "yes"
     */
    public static boolean getYesKeyword(String in) {
        boolean yesKeyword = false;

        // Only "1" or "yes" in any case gives true. Surrounding spaces are not trimmed, so " 1" is
        // false. "2", blank and any other value all give false.
        if (Utility.isBlank(in)) {
            yesKeyword = false;
        } else if (in.equals(YES_ANSWER_IDX) || in.equalsIgnoreCase(YES_ANSWER)) {
            yesKeyword = true;
        } else if (in.equals(NO_ANSWER_IDX))  {
            yesKeyword = false;
        } else {
            yesKeyword = false;
        }     

        return yesKeyword;
    }
    
    /**
     * Get a boolean that indicates if the input String value represents a GUID.
     * 
     * @param in - input String value that might be a GUID
     * @return - true if the value is a GUID
     */
    public static boolean isAGUID(String in) {
        boolean isAGuid = false;

        // Only the length and one hyphen are checked, and the characters are not validated. Any
        // 36-character string with a hyphen passes.
        if (Utility.isBlank(in)) {
            isAGuid = false;
        } else if (in.indexOf("-") == -1)  {
            isAGuid = false;
        } else if (in.length() == 36 ) {
            isAGuid = true;
        } else {
            isAGuid = false;
        }     

        return isAGuid;
    }

    /**
     * Get an integer value (as index) that indicates the keyword in the input String value.
     * 
     * @param keyword the first token within a set of Tokens.
     * @param objectType - type of object being processed
     * @return integer value (index) of the parm keyword or -1 if not a keyword value.
     */
    public static int getKeywordIndex(String keyword, int objectType) { 

        // the return value is the particular index for the found KEYWORD   
        if (Utility.isBlank(keyword)) {
            return -1;
        } 

        // Each keyword is accepted either as its number or as its name. Names match
        // case-insensitively through the default-locale upper-casing, and numbers must match
        // exactly.
        String keyUpper = keyword.toUpperCase();

        // Only object types 7, 8, 10, 11 and 25 are recognized; any other type returns -1. The
        // same number can map to a different index per type; for example, "3" under type 7 gives
        // 15.
        if (objectType == 7) {
            if (keyword.equals("1") || keyUpper.equals("TEMPLATE")) {
                return 4;
            } else if (keyword.equals("2") || keyUpper.equals("ELEMENT TYPE")) {
                return 5;
            }  else if (keyword.equals("4") || keyUpper.equals("METRIC ATTRIBUTE")) {
                return 6;
            } else if (keyword.equals("3") || keyUpper.equals("ATTRIBUTE DEFINITION")) {
                return 15;
            } else if (keyword.equals("5") || keyUpper.equals("TEMPLATE PERMISSIONS")) {
                return 16;
            }             
        } else if (objectType == 8) {
            // GENERAL ("6") maps to a different index for each object type: 9 here, 19 for type
            // 10, and 25 for type 25.
            if (isGeneralKeyword(keyword, keyUpper)) {
                return 9;
            } else if (keyword.equals("7") || keyUpper.equals("PERMISSIONS")) {
                return 18;
            }
        } else if (objectType == 10) {
            if (isGeneralKeyword(keyword, keyUpper)) {
                return 19;
            } else if (keyword.equals("8") || keyUpper.equals("INTERVAL")) {
                return 20;
            } else if (keyword.equals("9") || keyUpper.equals("SPECIAL")) { 
                return 21;
            } 
        } else if (objectType == 11) {  
            if (keyword.equals("10") || keyUpper.equals("PROJECT_ELEMENTS")) {
                return 8;
            } else if (keyword.equals("11") || keyUpper.equals("SCORECARD")) {
                return 0;
            }  else if (keyword.equals("12") || keyUpper.equals("FROMDATE")) {
                return 12;
            } else if (keyword.equals("13") || keyUpper.equals("TODATE")) {
                return 13;
            } else if (keyword.equals("14") || keyUpper.equalsIgnoreCase("PERIODICITY")) {
                return 14;
            }             
        } else if (objectType == 25) {
            if (isGeneralKeyword(keyword, keyUpper)) { 
                // ID 6
                return 25;
            } else if (keyword.equals("17") || keyUpper.equals("LINKPARM")) {     
                // ID 17
                return 26;
            } 
        }

        return -1;
    }
    
    /**
     * Get a boolean that indicates if the input String value represents the GENERAL keyword.
     * 
     * @param keyword the keyword as given
     * @param keyUpper the keyword in upper case
     * @return true if the keyword is "6" or "GENERAL"
     */
    public static boolean isGeneralKeyword(String keyword, String keyUpper) {
        // keyUpper must already be the upper-cased keyword, because only "GENERAL" in upper case
        // is compared.
        if (keyword.equals("6") || keyUpper.equals("GENERAL")) {
            return true;
        } 
        
        return false;
    }
    
    /**
     * This is done for the given objects. Use the String values of these items and then 
     * construct a valid composite key value. 
     * 
     * @param element - Name of the Element to concatenate into the key
     * @param column - Name of the Column to concatenate into the key
     * @param period - Name of the Time Period to concatenate into the key
     * @return the composite key
     */
    public static String concatKeys(String element, String column, String period) {
        // The key uses the resource keys, not translated text. For example, element "E", column
        // "C" and period "P" give ELEMENT + "(E(-" + COLUMN + "(C(-" + PERIOD + "(P(". A blank
        // period leaves the key ending in "-".
        StringBuilder sb = new StringBuilder(256);

        sb.append(ELEMENT).append(LP).append(element).append(LP).append("-").append(COLUMN)
        .append(LP).append(column).append(LP).append("-");
        if (!Utility.isBlank(period)) {
            sb.append(PERIOD).append(LP).append(period).append(LP);
        } 

        return sb.toString();
    }


    /**
     * Get the Time Periods from the database.
     * 
     * @param entityKey - key used for getting the TimePeriodUtil instance
     * @param projectId - id the Time Periods are retrieved for
     * @param dataBean - used for the locale in case of errors
     * 
     * @return  - TimePeriods
     * 
     * @throws BatchOperationsInitException - if the Time Periods cannot be retrieved
     */
    public static TimePeriods getTimePeriods(String entityKey, String projectId, BatchDataBean dataBean)
    throws BatchOperationsInitException {

        TimePeriods timePeriods = null;

        // Any failure, including one from getInstance, is logged and rethrown as an init
        // exception, which carries the time-periods object key and the bean's locale.
        try {
            TimePeriodUtil timePeriodUtil = TimePeriodUtil.getInstance(entityKey);
            timePeriods = timePeriodUtil.getTimePeriods(projectId);
        } catch( Exception e) {
            logger.error(e);
            String emsg = generateErrorMsg("bmf.emsg.list.get.fmt", RB.getString(EMSG_TIME_PERIODS_OBJECT));
            throw new BatchOperationsInitException(EMSG_TIME_PERIODS_OBJECT, emsg, dataBean.getLocale());
        }

        return timePeriods;
    }

    /**
     * Get the List of Element Types that are linked to the given template. 
     * 
     * @param operationsBroker - used for getting the element type operation
     * @param templateId - id of the template
     * @param defaultLanguageId - the default language id for retrieving the name
     * 
     * @return List - Element Types linked to the given template
     * 
     * @throws BatchOperationsInitException
     */
    public static List getElementTypes(OperationsObjectBroker operationsBroker, String templateId,
            String defaultLanguageId) throws BatchOperationsInitException {

        List elementTypes = null;

        // Fetch the Element Types using what is defined for the template
        try {
            // Any failure here is logged and rethrown as an init exception with the broker's
            // locale.
            elementTypes = operationsBroker.getElementTypeOperation().getElementTypesForTemplate(templateId);
        } catch( Exception e) {
            logger.error(e);
            throw new BatchOperationsInitException(EMSG_ELEMENT_TYPE_OBJECT,
                    generateErrorMsg("bmf.emsg.list.get.fmt", RB.getString(EMSG_ELEMENT_TYPE_OBJECT)),
                    operationsBroker.getLocale());
        }

        // Log the Element Types for debugging
        if (logger.isDebugEnabled()) {
            // The per-type name lookup runs only when debug is on, so it costs nothing otherwise.
            logger.debug(generateInfoMsg("bmf.imsg.getting.element.type.list.fmt",Integer.toString(elementTypes.size())));
            for (int i=0; i < elementTypes.size(); i++) {
                ElementType elementType = (ElementType)elementTypes.get(i);
                logger.debug(generateInfoMsg("bmf.imsg.element.type.equals.fmt", elementType.getNameForCultureId(defaultLanguageId)));
            }
        }

        return elementTypes;
    }
    
    

    /**
     * Get the List of column definitions that are linked to the given template.
     * 
     * @param operationsBroker - used for getting the column definition operation
     * @param templateId - id of the template
     * @param defaultLanguageId - the default language id
     * 
     * @return List - column definitions linked to the given template
     * 
     * @throws BatchOperationsInitException
     */
    public static List getColumnDefinitions(OperationsObjectBroker operationsBroker, String templateId,
            String defaultLanguageId) throws BatchOperationsInitException {

        List columns = null;

        // Fetch the Columns using what is defined for the template
        try {
            // Any failure is logged and rethrown as an init exception with the broker's locale.
            columns = operationsBroker.getColumnDefinitionOperation().getColumnDefsForTemplateId(templateId);
        } catch( Exception e) {
            logger.error(e);
            throw new BatchOperationsInitException(EMSG_COLUMN_DEF_OBJECT,
                    generateErrorMsg("bmf.emsg.list.get.fmt", RB.getString(EMSG_COLUMN_DEF_OBJECT)),
                    operationsBroker.getLocale());
        }

        return columns;
    }

    /**
     * Check that the user exists in the users map or is a metadata group.
     * 
     * @param user - name of the user to validate against values in the users map
     * @param dataFile - for the message
     * @param column - for the message  
     * @param users - Map that contain the SPM user and user groups by name
     * @param operationsBroker - contains the user context (needed for looking up the metadata identity)
     * @param errorBroker - used for getting the line number
     */
    public static void validateUser(String user, String dataFile, String column, Map users, 
            OperationsObjectBroker operationsBroker, BatchOperationsErrorBroker errorBroker)
    throws BatchIgnoreExceptionException{
        boolean found = false;
        boolean err = false;

        // A blank user is always rejected, and no lookup is made.
        if (Utility.isBlank(user)) {
            err = true;
        } else {

            // Check the map of SPM users
            found = BatchOperationsUtil.isUserRegistered(users, user);

            // If user not found then check to see if it is a metadata group
            if (!found) {
                // The metadata lookup runs only when the user is not in the map. A metadata
                // identity counts only if it is a group; a single identity that is not registered
                // is still rejected.
                IdentityInterface ii = MetadataWrapper.getIdentity(operationsBroker.getUserContextInterface(), user, false);
                if (ii != null && ii instanceof IdentityGroupInterface) {
                    found = true;
                }
            }

        }

        if (err || !found) {
            // The not-found exception is built only to get its formatted message and log it.
            // Callers see a BatchIgnoreExceptionException, which skips the line.
            try {
                throw new BatchUserNotFoundException(generateErrorMsg(EMSG_USER_NOT_FOUND, user,
                        RB.getString(dataFile), Integer.toString(errorBroker.getCurrentLineNumber()), RB.getString(column)));
            } catch (BatchUserNotFoundException bunf) {
                logger.error(bunf);
                throw new BatchIgnoreExceptionException(bunf.getMessage());
            }
        }
    }
    
    /**
     * This function checks if the userToFind item is within spmUsers Map which
     * holds all of the spm registered users and groups.
     *
     * @param spmUsers All registered spm users and groups
     * @param userToFind user name to look for
     * @return boolean signifying validity of the user
     */
    public static boolean isUserRegistered(Map spmUsers, String userToFind) {
        // This is an exact key match, so case and spaces must match the registered name.
        boolean isValidUser = spmUsers.containsKey(userToFind);
        return isValidUser;
    }
    
    /**
     * This function formats the input color string. A pound sign is prefixed
     * and the value lower cased if no pound sign is present.
     *
     * @param color String from data file
     * @return properly formatted color string
     */
    public static String formatColorString(String color) {
        String returnColor = null;
        // A blank color gives null.
        if (!Utility.isBlank(color)) {
            // "white" in any case is returned lower-cased with no pound sign.
            if (color.equalsIgnoreCase(WHITE)) { // white has no pound sign
                returnColor = WHITE;
            } else {
                // Without a pound sign, the value is trimmed and lower-cased; for example, "
                // FF00AA" becomes "#ff00aa". With one, only trimming is done, so "#FF00AA "
                // becomes "#FF00AA".
                if (color.indexOf(POUNDSIGN) == -1) {
                    StringBuilder sb = new StringBuilder(16);
                    sb.append(POUNDSIGN).append(color.trim().toLowerCase());
                    returnColor = sb.toString();        
                } else {
                    // already has a pound sign, return the color as is
                    returnColor = color.trim(); 
                }      
            }
        }

        return returnColor;
    }
    
    /**
     * Used to generate the message for job result status. The status will show 
     * the elapsed time as well as if the job completed successfully, with errors
     * or failed to run.
     * 
     * @param jobTypeKey - ResourceBundle key for type of job
     * @param elapsedTime - time job took to run
     * @param rc - return code (0, 5 and 6=success, 1=errors, 3 and 4=failed)
     * @return - a string containing the localized job result status message
     */
    public static String generateJobResultStatusMessage(String jobTypeKey, long elapsedTime, int rc) {
        String msg;
        String jobType = RB.getString(jobTypeKey);
        String status;
        boolean addErrorsText = false;
        
        // 0, 5 and 6 are reported as success, and 1 as completed with errors. 3, 4 and any
        // unlisted code are reported as failed.
        switch(rc) {
          case 0:
          case 5:
          case 6:
              status = RB.getString("bmf.job.status.success.txt");
              break;
          case 1:
              status = RB.getString("bmf.job.status.errors.txt");
              addErrorsText = true;
              break;
          case 3:
          case 4:
              status = RB.getString("bmf.job.status.failed.txt");
              addErrorsText = true;
              break;
          default:
              status = RB.getString("bmf.job.status.failed.txt");
              break;
        }
        
        // Only codes 1, 3 and 4 add the "consult the log" text. An unlisted code is reported as
        // failed without it.
        if( !addErrorsText ) {
            msg = generateInfoMsg("bmf.email.job.submitted.fmt.txt", jobType, status, Long.toString(elapsedTime));
        } else {
            String consultMsg = RB.getString("bmf.email.consult.log.text.txt");
            msg = generateInfoMsg("bmf.email.job.submitted.more.details.fmt.txt", jobType, status, 
                    Long.toString(elapsedTime), consultMsg);
        }
                
        return msg;
    }

    /**
     * Get the List of Scorecards from the database
     * that pertain to the input project id.
     * 
     * @param projectId - id of the project the Scorecards are for
     * @param operationsBroker - source for the scorecard operation
     * @param errorKey - the ResourceBundle key that signifies which error had occurred
     * 
     * @return  List - of Scorecards
     * 
     * @throws BatchScorecardParseException - if the List of Scorecards cannot be retrieved
     */
    public static List getRootScorecards(String projectId, OperationsObjectBroker operationsBroker, String errorKey) 
    throws BatchScorecardParseException {
        
        List rootScorecards = null;

        try {
            // Only the immediate (root) scorecards of the project are fetched. Any failure is
            // logged with the caller's message key and rethrown as a parse exception.
            rootScorecards = operationsBroker.getScorecardLiteOperation().getImmediateScorecardsForProjectId(projectId);
        } catch( Exception e) {
            String emsg = RB.getString(errorKey);
            logger.error(emsg, e);
            throw new BatchScorecardParseException(emsg);
        }

        return rootScorecards;
    }

    /**
     * Get the absolute log file name in the folder of the Log4j log file.
     * 
     * @param templateName - name of the file
     * @return absolute log file name
     * @throws SPMException if the Log4j log file folder cannot be determined
     */
    public static String getLogFileFromLog4jFolder(String templateName) 
    throws SPMException {
        StringBuilder sb = new StringBuilder(100);

        // First get the folder that the Log4j log file is in
        String pathName = makeFilePath(sb, templateName, getLog4jLogFileFolder());

        // The same builder is reused by both calls, so pathName is taken as a String before it is
        // cleared again.
        return BatchOutputFileBroker.getAbsoluteLogFileName(sb, pathName, templateName);
    }

     /**
     * Function for generating a file name based on a combination of the folder path,
     * separator, and the file name.
     * 
     * @param sb - a StringBuilder that will be reset therein
     * @param templateName - the file name
     * @param outputFolder - the folder where the file will be created
     * @return the file path
     */
    public static String makeFilePath(StringBuilder sb, String templateName, String outputFolder) { 
        // The folder must not be blank after trimming, or charAt(-1) throws. For example,
        // "/var/log" and "a.txt" give "/var/log/a.txt" on Unix, and "C:\logs\" keeps its trailing
        // backslash.
        String folder = outputFolder.trim(); 
        sb.setLength(0);

        // add file path
        sb.append(folder);
        char lastChar = folder.charAt(folder.length() - 1);
        if (lastChar != BSLASH && lastChar != FSLASH) {
            sb.append(File.separatorChar);
        }

        // add the file name 
        sb.append(templateName);

        return sb.toString();
    }

    /**
     * Get the Log folder for the Log4j log file.
     * 
     * @return the folder of the Log4j log file
     * @throws SPMException if the file appender cannot be found
     */
    public static String getLog4jLogFileFolder() throws SPMException {
        // Only the FileAppender named "BMF" on the batch logger category is used.
        String absoluteLogFileName = getBMFLogFileName("com.ralnoro.solutions.spm.core.persistence.batch", "BMF");
        if (absoluteLogFileName == null ) {
            throw new SPMException(generateErrorMsg("bmf.emsg.output.file.appender.fmt.txt", 
                    RB.getString("com.ralnoro.solutions.spm.core.persistence.batch")));
        }
        
        // Get the folder for the log from the long absolute file name
        File logfile = new File(absoluteLogFileName);
        String logFileName = logfile.getName();
        // The folder is the text before the file name; for example, "/logs/bmf.log" gives
        // "/logs/", trailing separator included.
        int pos = absoluteLogFileName.indexOf(logFileName);
        String logFilePath = absoluteLogFileName.substring(0,pos);

        return logFilePath;
        
    }

    /**
     * Get the "cut off" of the log file which is inserted into the email body at the end of the email.
     * The log file is deleted afterwards.
     * 
     * @param logFileName - name of the log file to read
     * @param outputBroker - used to close the log file before it is read back into memory
     * @return - the String that represents up to 100 lines of the log, or an empty String otherwise
     */
    public static String getAttachmentLog(String logFileName, BatchOutputFileBroker outputBroker) {
        String in;
        BufferedReader logReader = null;
        File logfile = null;
        StringBuilder sb = new StringBuilder(10000);

        try {

            // The log is closed before it is read back, so the writer no longer holds the file.
            outputBroker.closeLogFile();

            logfile = new File(logFileName);

            if (logfile.exists()) {

                FileReader reader = new FileReader(logfile);
                logReader = new BufferedReader(reader);

                in = logReader.readLine();

                int i = 0;
                // Copying stops after ATTACHMENT_LOG_LINES lines or at end of file, and each line
                // ends with "\n".
                for( in=logReader.readLine();in!=null && i < ATTACHMENT_LOG_LINES; in=logReader.readLine(), i++) {
                    sb.append(in).append("\n");
                }   

                // Tell reader about the "cut off" of the log
                if (i >= ATTACHMENT_LOG_LINES) {
                    Object[] args = BatchOperationsUtil.generateErrorMsg(Integer.toString(ATTACHMENT_LOG_LINES));
                    String imsg = RB.formatString("bmf.local.log.cutoff.txt", args);
                    sb.append("\n").append("\n").append(imsg);
                }

            }

        } catch (Exception fnfe) {
            // Read errors are logged only, so the caller gets whatever text was gathered, or "".
            logger.error(RB.getString(BatchOperationsUtil.EMSG_LOCAL_LOG_ATTACH), fnfe);
        } finally {
            try {
                if (logReader != null)
                    logReader.close();

                // Kill the attachment
                logfile.delete();

            } catch (Exception ioe) {
                logger.error(ioe);
            }
        }

        return sb.toString();
    }

    /**
     * Convert a potentially null token, but not necessarily blank token into 
     * its String (non-null) equivalent. Inserts a space for null or empty values.
     * 
     * @param in - potentially null String
     * @return equivalent String wihout a null "in" it
     */ 
    public static String convertNulls(String in) {
        String pure = in;
        // Blank input, not only null, becomes a single space; for example, "" and "  " both give "
        // ". Other values are returned unchanged, untrimmed.
        if (Utility.isBlank(in)) {
            pure = " ";
        }
        return pure;
    }

    /**
     * Wrapper function for converting primitive int values to String.
     * 
     * @param file - used for exception error message
     * @param integerValue - number to convert to String
     * @param column - for identifying object in an error message
     * @param locale - used for NumberFormatException message
     * 
     * @return String representation of an integer value
     * 
     * @throws BatchOutputFileException - wraps NumberFormatException and converts to a BatchOutputFileException
     */
    public static String formatInteger(String file, int integerValue, 
            String column, Locale locale) throws BatchOutputFileException {
        String intString = null;

        try {
            intString = Integer.toString(integerValue);
        } catch( NumberFormatException nfe ) {
            // Log the error
            logger.error(nfe);
            throw new BatchOutputFileException(file, "bmf.emsg.integer.txt", column,
                    Integer.toString(integerValue), locale);
        }

        return intString;
    }

    /**
     * Remove the new line characters from data that may have come from 
     * the database or a text file. Note this is used to guard against
     * text content that may have gotten into the output text file.
     * 
     * @param in input text that may have new line chars in it
     * @param sb - a StringBuilder that will be cleaned therein
     * @return output text that has no new line chars in it
     */
    public static String stripNewlines(String in, StringBuilder sb) {
        String out;

        // Check for null input
        if (in == null)
            return null;
        // Text with no CR or LF is returned as the same instance, and the builder is left
        // untouched.
        if (in.indexOf("\r") == -1 
                && in.indexOf("\n") == -1)
            return in;

        int len = in.length();
        sb.setLength(0);
        for (int i=0; i < len; i++) {
            // Every CR and LF is dropped, not replaced, so words on either side are joined; for
            // example, "a\r\nb" becomes "ab". The caller's builder is cleared first.
            String c = in.substring(i,i+1);
            if (c.equals("\r") 
                    || c.equals("\n")) 
                continue;
            sb.append(c);
        }
        out = sb.toString();

        return out;
    }


    /**
     * Gets the name of the file used as output for a FileAppender.
     * 
     * @return the name of the file used as output, or <code>null</code> if no 
     * file was found.
     */
    private static String getBMFLogFileName(String bmfCategory, String bmfAppender){
        boolean gotAppender = false;
        String logFileName = null;
        Logger bmfLogger = Logger.getLogger(bmfCategory);
        Enumeration appenders = bmfLogger.getAllAppenders();

        // The first FileAppender with exactly this name wins. Appenders of other types with that
        // name are ignored.
        while (appenders.hasMoreElements() && !gotAppender) {
            Appender appender = (Appender)appenders.nextElement();

            if (appender instanceof org.apache.log4j.FileAppender) {
                FileAppender fileAppender = (FileAppender)appender;

                if (fileAppender.getName().equals(bmfAppender)) {
                    gotAppender = true;
                    logFileName = fileAppender.getFile();
                }
            }
        }

        // Null means no matching FileAppender, and getLog4jLogFileFolder turns that into an
        // SPMException.
        if (gotAppender) {
            return logFileName;
        } else {
            return null;
        }
    }  

    /**
     * Appends the tokens comma-separated after tokenString, for example a prefix with
     * {"a","b"} gives prefix+"a,b". An empty array gives just the prefix.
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
     * Throws only when tok has fewer than `correct` tokens. The exception stays fatal for index 4
     * or 8 or when a single token is required. Otherwise the line is downgraded to an ignorable
     * error so processing can continue.
     */
    public static void checkTokenCount(final int index, String[] tok, String what, int correct, BatchOperationsErrorBroker errorBroker) throws BatchIgnoreExceptionException, IOException, BatchTokenCountException {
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
     * Throws an ignorable exception when user is blank or not a key in users, so the caller can
     * skip the line. A found user returns silently.
     */
    public static void validateUser(String user, String column, Map users, OperationsObjectBroker operationsBroker, BatchOperationsErrorBroker errorBroker) throws BatchIgnoreExceptionException {
        boolean found = false;
        boolean err   = false;

        if (Utility.isBlank(user)) err = true;
        else {
           found = isUserRegistered(users, user);
        }
        if (!err) if (found) return;
        try {
            throw new BatchUserNotFoundException(generateErrorMsg("bmf.emsg.user.notfound.fmt.txt", user, Integer.toString(errorBroker.getCurrentLineNumber()), RB.getString(column)));
        }catch (BatchUserNotFoundException bunf) {
            logger.error(bunf);
            throw new BatchIgnoreExceptionException(bunf.getMessage());
        }
    }
}
