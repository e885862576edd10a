package com.ralnoro.solutions.spm.core.persistence.batch.scorecard;

import com.ralnoro.solutions.spm.core.exception.SPMException;
import com.ralnoro.solutions.spm.core.i18n.RB;
import com.ralnoro.solutions.spm.core.persistence.batch.BatchOperationsFileIO;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchDataBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchScorecardBean;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchGenericValueException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchIgnoreExceptionException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchInvalidGUIDException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchObjectNotFoundException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchProjectTypeException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchReferenceNumberException;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsErrorBroker;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsSecurityPermissions;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsUtil;
import com.ralnoro.solutions.spm.core.persistence.brokers.OperationsObjectBroker;
import com.ralnoro.solutions.spm.core.util.CSVWriter;
import com.ralnoro.solutions.spm.core.util.Utility;

import java.io.IOException;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * This class handles all Scorecard data bulk management data file I/O operations.  It runs through and reads the
 * Scorecard data file, handling all of the parsing, validation and error exception details.  It also provides for
 * the generation of the results Scorecard file and its data.
 */
public class BatchScorecardFileIO extends BatchOperationsFileIO {

    private static Logger logger = Logger.getLogger(BatchScorecardFileIO.class.getName());



    private static final int SCORECARD_NEWSCORECARD_MINCOLS = 7;



    private static final int SCORECARD_MODIFYSCORECARD_MINCOLS = 12;



    /**
     * The maximum number of headers in the Scorecard data file when the file operation is to modify
     * existing Scorecards.  The constant MUST be maintained when adding or removing any fields from the
     * Scorecard data file table format.
     */
    public static final int SCORECARD_HEADERS_MODIFY = 12;



    /**
     * The maximum number of headers in the Scorecard data file when the file operation is to create
     * new Scorecards.  The constant MUST be maintained when adding or removing any fields from the
     * Scorecard data file table format.
     */
    public static final int SCORECARD_HEADERS_CREATE = 7;



    /**
     * The value of the Parent ID that shall indicate the Scorecard is a root-level Scorecard.
     */
    private static final int ROOT_SCORECARD_INDICATOR = 0;



    /**
     * The position of the Scorecard ID in the Scorecard data file when the operation is to import
     * new Scorecards.
     */
    private static final int DFILE_POS_NEWSCORECARD_ID = 0;



    /**
     * The position of the Scorecard Name in the Scorecard data file when the operation is to import
     * new Scorecards.
     */
    private static final int DFILE_POS_NEWSCORECARD_NAME = 1;



    /**
     * The position of the Parent ID in the Scorecard data file when the operation is to import
     * new Scorecards.
     */
    private static final int DFILE_POS_NEWSCORECARD_PARENTID = 2;



    /**
     * The position of the Owner in the Scorecard data file when the operation is to import
     * new Scorecards.
     */
    private static final int DFILE_POS_NEWSCORECARD_OWNER = 3;



    /**
     * The position of the Scorecard's Order in the Scorecard data file when the operation is to import
     * new Scorecards.
     */
    private static final int DFILE_POS_NEWSCORECARD_ORDER = 4;



    /**
     * The position of the Scorecard Description in the Scorecard data file when the operation is to import
     * new Scorecards.
     */
    private static final int DFILE_POS_NEWSCORECARD_DESC = 5;



    /**
     * The position of the Scorecard Code in the Scorecard data file when the operation is to import
     * new Scorecards.
     */
    private static final int DFILE_POS_NEWSCORECARD_CODE = 6;



    /**
     * The position of the Operation Code in the Scorecard data file when the operation is to modify
     * existing Scorecards.
     */
    public static final int DFILE_POS_MODIFYSCORECARD_OP = 0;



    /**
     * The position of the ID in the Scorecard data file when the operation is to modify
     * existing Scorecards.
     */
    private static final int DFILE_POS_MODIFYSCORECARD_ID = 1;



    /**
     * The position of the Scorecard Name in the Scorecard data file when the operation is to modify
     * existing Scorecards.
     */
    private static final int DFILE_POS_MODIFYSCORECARD_NAME = 2;



    /**
     * The position of the Parent ID in the Scorecard data file when the operation is to modify
     * existing Scorecards.
     */
    private static final int DFILE_POS_MODIFYSCORECARD_PARENTID = 3;



    /**
     * The position of the Owner in the Scorecard data file when the operation is to modify
     * existing Scorecards.
     */
    private static final int DFILE_POS_MODIFYSCORECARD_OWNER = 4;



    /**
     * The position of the Order in the Scorecard data file when the operation is to modify
     * existing Scorecards.
     */
    private static final int DFILE_POS_MODIFYSCORECARD_ORDER = 5;



    /**
     * The position of the Description in the Scorecard data file when the operation is to modify
     * existing Scorecards.
     */
    private static final int DFILE_POS_MODIFYSCORECARD_DESC = 6;



    /**
     * The position of the Scorecard Code in the Scorecard data file when the operation is to modify
     * existing Scorecards.
     */
    private static final int DFILE_POS_MODIFYSCORECARD_CODE = 7;



    /**
     * The position of the Security Operation Code in the Scorecard data file when the operation is to
     * modify existing Scorecards.
     */
    private static final int DFILE_POS_MODIFYSCORECARD_SECURITYOP = 8;



    /**
     * The position of the User's Login name or User Group name in the Scorecard data file when the operation
     * is to modify existing Scorecards.
     */
    private static final int DFILE_POS_MODIFYSCORECARD_IDENTITY = 9;



    /**
     * The position of the Security ID Type in the Scorecard data file when the operation
     * is to modify existing Scorecards.
     */
    private static final int DFILE_POS_MODIFYSCORECARD_IDTYPE = 10;



    /**
     * The position of the Security Permissions String in the Scorecard data file when the operation
     * is to modify existing Scorecards.
     */
    private static final int DFILE_POS_MODIFYSCORECARD_PERMS = 11;



    /**
     * The message resource bundle property key for the object data being processed in the Scorecard data file.
     * This key is used to provide the user with clear error information when processing the Scorecard data.
     */
    public static final String OBJECT_TYPE = "bmf.object.type.scorecard.txt";



    /** The message resource bundle property key for the object type group. */
    public static final String OBJECT_TYPE_GROUP = "bmf.object.type.scorecards.txt";



    /**
     * The message resource bundle property key for the object data's Scorecard description data in the Scorecard
     * data file being processed.  This key is used to provide the user with clear error information when processing
     * the Scorecard data.
     */
    public static final String HEADER_DESC = "bmf.header.scorecard.desc.txt";



    /**
     * The message resource bundle property key for the type of object data file being processed,
     * the Scorecard data file.
     */
    public static final String DATA_FILE_TYPE = "bmf.object.input.file.scorecard.txt";



    /**
     * The message resource bundle key for the output file type being produced as a result of having
     * processed the Scorecard data file.
     */
    private static final String OUTPUT_FILE = "bmf.object.output.file.scorecard.txt";



    /**
     * Parses the Scorecard data when the operation is to "Add" or create a new Scorecard in the application.
     * This method provides cursory level validation of the data, including checks for mandatory field presence,
     * size of the data being entered, etc.  When parsing of the line is complete, the parsed Scorecard Bean,
     * a BatchScorecardBean, is returned to the caller for if anything more than the cursory validation is required.
     *
     * @param debug  not used here
     * @param tok  The next Scorecard data line taken from the Scorecard data file
     * @param dataBean  not used here
     * @param operationsBroker  not used here
     * @param errorBroker  the broker responsible for management of all errors encountered by this program
     * @return The parsed BatchScorecardBean containing all of the information parsed from the Scorecard data line
     * @throws BatchIgnoreExceptionException if a problem with the line of data was encountered and an exception occurred
     * at this level as a result
     * @throws IOException
     * @throws SPMException
     */
    public static BatchScorecardBean parseNewScorecardData(boolean debug, String tok[], BatchDataBean dataBean,
            OperationsObjectBroker operationsBroker, BatchOperationsErrorBroker errorBroker)
            throws BatchIgnoreExceptionException, IOException, SPMException {
        // The column-count check runs before any tok[] index is read; it guards the fixed
        // positions 0 through 6 against a short line.
        checkTokenCount(0, tok, OBJECT_TYPE, SCORECARD_NEWSCORECARD_MINCOLS, errorBroker);
        // The error broker records the expected width so that errors raised while reading the
        // following fields report against a 7-column row.
        errorBroker.setCurrentTokenLength(SCORECARD_NEWSCORECARD_MINCOLS);
        int refNum = getReferenceNumber(OBJECT_TYPE, tok[DFILE_POS_NEWSCORECARD_ID], "bmf.header.scorecard.id.txt", false, errorBroker);
        String scName = getLabel(OBJECT_TYPE, tok[DFILE_POS_NEWSCORECARD_NAME], false, "bmf.header.scorecard.name.txt", errorBroker);
        // The trailing true lets the parent be blank or 0, which marks a root-level Scorecard.
        int parent = getReferenceNumber(OBJECT_TYPE, tok[DFILE_POS_NEWSCORECARD_PARENTID], "bmf.header.scorecard.parent.txt", true, errorBroker);
        String owner = getValue(OBJECT_TYPE, tok[DFILE_POS_NEWSCORECARD_OWNER], 60,
                false, "bmf.header.owner.txt", errorBroker);
        int order = getInteger(OBJECT_TYPE, tok[DFILE_POS_NEWSCORECARD_ORDER], false, "bmf.header.order.txt", errorBroker);
        String desc = getLabel(OBJECT_TYPE, tok[DFILE_POS_NEWSCORECARD_DESC], true, HEADER_DESC, errorBroker);
        String code = getValue(OBJECT_TYPE, tok[DFILE_POS_NEWSCORECARD_CODE], 36, true,
                "bmf.header.scorecard.code.txt", errorBroker);
        BatchScorecardBean bBean = new BatchScorecardBean();
        // Rows in the create file are always keyed by reference number, never by GUID, so later
        // lookups go through the reference-number map.
        bBean.setGuidBased(false);
        bBean.setRefNumber(refNum);
        bBean.setScorecardName(scName);
        bBean.setContainerRefNumber(parent);
        // Only a non-zero parent clears the root-level flag; a parent of 0 leaves the bean's
        // default flag untouched, so a root Scorecard relies on that default.
        if (parent != ROOT_SCORECARD_INDICATOR) {
            bBean.setRootLevelScorecard(false);
        }
        bBean.setOwner(owner);
        bBean.setOrder(order);
        bBean.setDescription(desc);
        // The create-file path always stamps operation code 4, which none of the modify-file cases
        // (1, 2, 3, 5) use, so later stages can tell a create-file row from a modify-file "Add"
        // row.
        bBean.setOperationCode(4);
        bBean.setCode(code);
        return bBean;
    }



    /**
     * Parses the Scorecard data when the operation is to "Modify", a.k.a. Update existing Scorecards in the application.
     * This method provides cursory level validation of the data, including checks for mandatory field presence,
     * size of the data being entered, etc.  When parsing of the line is complete, the parsed Scorecard Bean,
     * a BatchScorecardBean, is returned to the caller for if anything more than the cursory validation is required.
     *
     * @param debug  not used here
     * @param tok  The next Scorecard data line taken from the Scorecard data file
     * @param operationCode  the operation specified via the Scorecard's "Modify" data element (i.e. Add/Modify/Delete)
     * @param dataBean  the BatchDataBean holding the migrate flag
     * @param operationsBroker  not used here
     * @param errorBroker  the broker responsible for management of all errors encountered by this program
     * @return The parsed BatchScorecardBean containing all of the information parsed from the Scorecard data line
     * @throws BatchIgnoreExceptionException if a problem with the line of data was encountered and an exception occurred
     * at this level as a result
     * @throws IOException
     * @throws SPMException
     */
    public static BatchScorecardBean parseModifyScorecardData(boolean debug, String tok[], int operationCode,
            BatchDataBean dataBean, OperationsObjectBroker operationsBroker, BatchOperationsErrorBroker errorBroker)
            throws BatchIgnoreExceptionException, IOException, SPMException {
        boolean modified = false;
        // The row must hold all 12 modify columns before any case reads positions as high as 11,
        // even for operations that use only the ID.
        checkTokenCount(0, tok, OBJECT_TYPE, SCORECARD_MODIFYSCORECARD_MINCOLS, errorBroker);
        String id;
        errorBroker.setCurrentTokenLength(SCORECARD_MODIFYSCORECARD_MINCOLS);
        BatchScorecardBean bBean = new BatchScorecardBean();
        bBean.setOperationCode(operationCode);
        // Only codes 1, 2, 3 and 5 are handled; any other code returns a bean carrying just that
        // operation code, with no fields parsed and no error raised here.
        switch (operationCode) {
            case 1:
                getScorecardModifyCommon(dataBean.isMigrate(), operationCode, bBean, tok, false, errorBroker);
                // For code 1, the permissions flag is set only when the security operation is not
                // 5, since 5 means no identity, ID type or permission columns were parsed.
                modified = getScorecardModifyPermissions(bBean, tok, errorBroker);
                if (modified) {
                    bBean.setPermissionsModified(true);
                }
                break;
            case 2:
                // For code 2, only the ID is read; all other columns on the row are ignored. GUID
                // format is checked later, in additionalValidationModify.
                id = getValue(OBJECT_TYPE, tok[DFILE_POS_MODIFYSCORECARD_ID], 65535,
                        false, "bmf.header.scorecard.id.txt", errorBroker);
                bBean.setId(id);
                break;
            case 3:
                // For code 3, security columns are not parsed; the row is only checked for a
                // security operation that is invalid on an add.
                getScorecardModifyCommon(dataBean.isMigrate(), operationCode, bBean, tok, true, errorBroker);
                checkForInvalidSecurityOperations(OBJECT_TYPE, tok[DFILE_POS_MODIFYSCORECARD_SECURITYOP],
                        "bmf.header.security.opcode.txt", errorBroker);
                break;
            case 5:
                // For code 5, the security operation itself is stored as 5; no ID is parsed, so
                // nothing identifies a particular Scorecard for this row.
                bBean.setSecurityOperation(5);
                break;
        } // end switch()
        return (bBean);
    }



    /**
     * Writes the table header row for the Scorecard data being written out to the results data file.
     *
     * @param writer  the data file writer that is used to write to files
     * @param isCreate  true if the operation is to "add" new Scorecards to the application
     * @throws Exception
     */
    public static void writeScorecardHeader(CSVWriter writer, boolean isCreate)
            throws Exception {
        String headers[];
        int len, i = 0;
        // The order of the entries must match the DFILE_POS_* constants for the same mode, or the
        // written header will not line up with data read back from it.
        if (!isCreate) {
            len = BatchScorecardFileIO.SCORECARD_HEADERS_MODIFY;
            headers = new String[len];
            headers[i++] = RB.getString("bmf.header.operation.code.txt");
            headers[i++] = RB.getString("bmf.header.scorecard.id.txt");
            headers[i++] = RB.getString("bmf.header.scorecard.name.txt");
            headers[i++] = RB.getString("bmf.header.scorecard.parent.txt");
            headers[i++] = RB.getString("bmf.header.owner.txt");
            headers[i++] = RB.getString("bmf.header.order.txt");
            headers[i++] = RB.getString(BatchScorecardFileIO.HEADER_DESC);
            headers[i++] = RB.getString("bmf.header.scorecard.code.txt");
            headers[i++] = RB.getString("bmf.header.security.opcode.txt");
            headers[i++] = RB.getString("bmf.header.security.identity.txt");
            headers[i++] = RB.getString("bmf.header.security.id.type.txt");
            headers[i++] = RB.getString("bmf.header.security.permissions.txt");
        } else {
            len = BatchScorecardFileIO.SCORECARD_HEADERS_CREATE;
            headers = new String[len];
            headers[i++] = RB.getString("bmf.header.scorecard.id.txt");
            headers[i++] = RB.getString("bmf.header.scorecard.name.txt");
            headers[i++] = RB.getString("bmf.header.scorecard.parent.txt");
            headers[i++] = RB.getString("bmf.header.owner.txt");
            headers[i++] = RB.getString("bmf.header.order.txt");
            headers[i++] = RB.getString(BatchScorecardFileIO.HEADER_DESC);
            headers[i++] = RB.getString("bmf.header.scorecard.code.txt");
        }
        // The length passed here is the array size, so the row count of the header always matches
        // the mode's column constant.
        writer.writeNext(headers, len);
    }



    /**
     * Writes out the results table's Scorecard data onto a row in the data file.
     *
     * @param writer  the data file writer that is used to write to files
     * @param lineData  the String array into which we will populate the data for output
     * @param dataBean  the BatchDataBean holding the migrate flag and the locale
     * @param bBean  the BatchScorecardBean that contains all of the validated bulk management data for the Scorecard
     * @param sb  the StringBuilder used for removing any pesky newlines that may be in the input data
     * @throws Exception
     */
    public static void writeScorecardResultsData(CSVWriter writer, String lineData[], BatchDataBean dataBean,
            BatchScorecardBean bBean, StringBuilder sb)
            throws Exception {
        int j = 0;
        // Results rows always use the 12-column modify layout, even after a create run, so the
        // output file can be fed back as a modify file; the operation column is set to the migrate
        // code only for migrations.
        if (dataBean.isMigrate()) {
            lineData[j++] = BatchOperationsFileIO.OPCODE_FOR_MIGRATE;
        } else {
            // A single space, not an empty string, is written for the operation column and, below,
            // for the security-operation column.
            lineData[j++] = " ";
        }
        lineData[j++] = bBean.getId();
        lineData[j++] = bBean.getScorecardName();
        if (Utility.isBlank(bBean.getContainerId())) {
            lineData[j++] = "0"; // Guarantees that this is always a number of some kind so we don't risk complicated
                                 // scripting parsing code breaking.
        } else {
            lineData[j++] = bBean.getContainerId();
        }
        // Free-text fields are passed through stripNewlines with the shared StringBuilder so one
        // input record stays on one output line.
        lineData[j++] = stripNewlines(convertNulls(bBean.getOwner()), sb);
        // The order is written with the locale held by the data bean, so the number's format
        // follows that locale.
        lineData[j++] = formatInteger(OUTPUT_FILE, bBean.getOrder(), "bmf.header.order.txt", dataBean.getLocale());
        lineData[j++] = stripNewlines(convertNulls(bBean.getDescription()), sb);
        // Code, identity, ID type and permissions are written as they stand, without the newline
        // stripping used for owner and description.
        lineData[j++] = bBean.getCode();
        lineData[j++] = " ";
        lineData[j++] = bBean.getSecurityIdentity();
        lineData[j++] = bBean.getSecurityIDType();
        lineData[j++] = bBean.getPermissions();
        // The row is cut to 12 columns even if the shared lineData array is longer.
        writer.writeNext(lineData, BatchScorecardFileIO.SCORECARD_HEADERS_MODIFY);
    }



    /**
     * Generic parsing routine that handles fields parsed from Scorecard data that are always used in both the
     * "Add"/"Create" and "Modify"/"Update" code operations.  This method provides cursory level validation of the data,
     * including checks for mandatory field presence, size of the data being entered, etc.
     *
     * @param migrate  true if the operation being performed is a data migration file
     * @param action  the operation specified by the user in the Scorecard's "Modify" data
     * @param bBean  the Scorecard bean into which all of the parsed data from the line of data is stored
     * @param tok  the current line of data that is being used to populate the parsed Scorecard bean
     * @param isAdd  ignored; it is recomputed from the action
     * @param errorBroker  the broker responsible for management of all errors encountered by this program
     * @throws BatchIgnoreExceptionException
     * @throws IOException
     */
    private static void getScorecardModifyCommon(boolean migrate, int action, BatchScorecardBean bBean,
            String tok[], boolean isAdd, BatchOperationsErrorBroker errorBroker)
            throws BatchIgnoreExceptionException, IOException {
        String id, scName, owner, desc, code;
        int order, refNum;
        // For a migration this is checked before any field is read, so an action not allowed for
        // migration fails the row first.
        checkActionIfMigrate(migrate, action, OBJECT_TYPE, OBJECT_TYPE_GROUP, errorBroker);
        // The isAdd parameter is overwritten here, so the value passed by the caller has no
        // effect.
        isAdd = ifAdd(action);
        if (!isAdd) {
            id = getValue(OBJECT_TYPE, tok[DFILE_POS_MODIFYSCORECARD_ID], 65535,
                    false, "bmf.header.scorecard.id.txt", errorBroker);
            bBean.setId(id);
            bBean.setGuidBased(true);
        } else {
            // On an add the ID column must not be blank. A migrated add keeps the given GUID,
            // while a normal add takes a reference number that other rows can name as their
            // parent.
            checkForGenericValueBlankValues(OBJECT_TYPE, tok[DFILE_POS_MODIFYSCORECARD_ID], "bmf.header.scorecard.id.txt", errorBroker);
            if (migrate) {
                id = getValue(OBJECT_TYPE, tok[DFILE_POS_MODIFYSCORECARD_ID], 65535,
                        false, "bmf.header.scorecard.id.txt", errorBroker);
                bBean.setId(id);
                bBean.setGuidBased(true);
            } else {
                refNum = getReferenceNumber(OBJECT_TYPE, tok[DFILE_POS_MODIFYSCORECARD_ID], "bmf.header.scorecard.id.txt",
                        false, errorBroker);
                bBean.setRefNumber(refNum);
                bBean.setGuidBased(false);
            }
        } // endif
        if (isAdd) {
            scName = getLabel(OBJECT_TYPE, tok[DFILE_POS_MODIFYSCORECARD_NAME], false, "bmf.header.scorecard.name.txt",
                    errorBroker);
        } else {
            // On a modify, name, owner and order may be blank, which leaves the existing value
            // unchanged; on an add they are mandatory.
            scName = getLabel(OBJECT_TYPE, tok[DFILE_POS_MODIFYSCORECARD_NAME], true, "bmf.header.scorecard.name.txt",
                    errorBroker);
        }
        bBean.setScorecardName(scName);
        getScorecardParent(migrate, bBean, tok, isAdd, errorBroker);
        if (isAdd) {
            owner = getValue(OBJECT_TYPE, tok[DFILE_POS_MODIFYSCORECARD_OWNER], 60,
                    false, "bmf.header.owner.txt", errorBroker);
        } else {
            owner = getValue(OBJECT_TYPE, tok[DFILE_POS_MODIFYSCORECARD_OWNER], 60,
                    true, "bmf.header.owner.txt", errorBroker);
        }
        bBean.setOwner(owner);
        if (isAdd) {
            order = getInteger(OBJECT_TYPE, tok[DFILE_POS_MODIFYSCORECARD_ORDER], false, "bmf.header.order.txt", errorBroker);
        } else {
            order = getInteger(OBJECT_TYPE, tok[DFILE_POS_MODIFYSCORECARD_ORDER], true, "bmf.header.order.txt", errorBroker);
            // Integer.MAX_VALUE is taken here as a blank optional order and is turned into 0, so a
            // blank order on a modify is stored as 0 and not as a huge value.
            if (order == Integer.MAX_VALUE) {
                order = 0;
            }
        } // endif isAdd
        bBean.setOrder(order);
        desc = getLabel(OBJECT_TYPE, tok[DFILE_POS_MODIFYSCORECARD_DESC], true, HEADER_DESC, errorBroker);
        bBean.setDescription(desc);
        code = getValue(OBJECT_TYPE, tok[DFILE_POS_MODIFYSCORECARD_CODE], 36, true,
                "bmf.header.scorecard.code.txt", errorBroker);
        bBean.setCode(code);
    }



    /**
     * Parses the Parent ID column, given either as a GUID or as a reference number, and stores it in the bean.
     * A parent of "0" marks a root-level Scorecard.
     */
    private static void getScorecardParent(boolean migrate, BatchScorecardBean bBean, String[] tok,
            boolean isAdd, BatchOperationsErrorBroker errorBroker)
            throws BatchIgnoreExceptionException, IOException {
        String parentId;
        int refNum;
        // The parent column must not be blank in either mode; "0" is what marks a root.
        checkForGenericValueBlankValues(OBJECT_TYPE, tok[DFILE_POS_MODIFYSCORECARD_PARENTID], "bmf.header.scorecard.parent.txt", errorBroker);
        if (!isAdd) {
            // On a modify the parent may be given either as a GUID or as a reference number, and
            // the form of the token decides which. Reference number 0 makes the Scorecard
            // root-level.
            if (BatchOperationsUtil.isAGUID(tok[DFILE_POS_MODIFYSCORECARD_PARENTID])) {
                parentId = getValue(OBJECT_TYPE, tok[DFILE_POS_MODIFYSCORECARD_PARENTID],
                        65535, false, "bmf.header.scorecard.parent.txt", errorBroker);
                bBean.setContainerId(parentId);
                bBean.setRootLevelScorecard(false);
                bBean.setContainerGuidBased(true);
            } else {
                refNum = getReferenceNumber(OBJECT_TYPE, tok[DFILE_POS_MODIFYSCORECARD_PARENTID], "bmf.header.scorecard.parent.txt", true, errorBroker);
                if (refNum == 0) {
                    bBean.setRootLevelScorecard(true);
                } else {
                    bBean.setRootLevelScorecard(false);
                    bBean.setContainerGuidBased(false);
                } // endif
                // The reference number is stored even when it is 0, which gives a root parent a
                // defined container reference.
                bBean.setContainerRefNumber(refNum);
            } // endif
        } else {
            // On a non-migrate add, a token that is not a GUID is read as a reference number.
            // During a migration, or when the token is a GUID, it is kept as a string ID, with the
            // literal "0" meaning root.
            if (!migrate && !BatchOperationsUtil.isAGUID(tok[DFILE_POS_MODIFYSCORECARD_PARENTID])) {
                refNum = getReferenceNumber(OBJECT_TYPE, tok[DFILE_POS_MODIFYSCORECARD_PARENTID], "bmf.header.scorecard.parent.txt", true, errorBroker);
                if (refNum == 0) {
                    bBean.setRootLevelScorecard(true);
                } else {
                    bBean.setRootLevelScorecard(false);
                    // On this path a root parent never sets the container reference number, which
                    // keeps its default.
                    bBean.setContainerRefNumber(refNum);
                } // endif
            } else {
                parentId = getValue(OBJECT_TYPE, tok[DFILE_POS_MODIFYSCORECARD_PARENTID],
                        65535, false, "bmf.header.scorecard.parent.txt", errorBroker);
                if (parentId.equals("0")) {
                    bBean.setRootLevelScorecard(true);
                    bBean.setContainerRefNumber(0);
                } else {
                    bBean.setRootLevelScorecard(false);
                    bBean.setContainerId(parentId);
                    bBean.setContainerGuidBased(true);
                } // endif
            } // endif
        } // endif
    }



    /**
     * Parsing routine that handles the security fields parsed from the Scorecard data for the
     * "Modify"/"Update" code operation.  This method provides cursory level validation of the data,
     * including checks for mandatory field presence, size of the data being entered, etc.
     *
     * @param bBean  the Scorecard bean into which all of the parsed data from the line of data is stored
     * @param tok  the current line of data that is being used to populate the parsed Scorecard bean
     * @param errorBroker  the broker responsible for management of all errors encountered by this program
     * @return true if the security operation is not the remove-all operation, in which case the identity,
     * ID type and permissions have been parsed
     * @throws BatchIgnoreExceptionException
     * @throws IOException
     * @throws SPMException
     */
    private static boolean getScorecardModifyPermissions(BatchScorecardBean bBean, String tok[],
            BatchOperationsErrorBroker errorBroker)
            throws BatchIgnoreExceptionException, IOException, SPMException {
        boolean modPermissions = false;
        String secIDType, secID, perms;
        int secOpCode = getOperationCode(OBJECT_TYPE, tok[DFILE_POS_MODIFYSCORECARD_SECURITYOP], "bmf.header.security.opcode.txt", errorBroker);
        bBean.setSecurityOperation(secOpCode);
        // Security operation 5 carries no identity, ID type or permissions; the caller uses the
        // returned flag to mark the bean's permissions as modified.
        if (secOpCode != 5) {
            modPermissions = true;
            secID = getValue(OBJECT_TYPE, tok[DFILE_POS_MODIFYSCORECARD_IDENTITY], 65535,
                    false, "bmf.header.security.identity.txt", errorBroker);
            bBean.setSecurityIdentity(secID);
            // The ID type is read as a label and is normalised later by validateSecurityIDType.
            secIDType = getLabel(OBJECT_TYPE, tok[DFILE_POS_MODIFYSCORECARD_IDTYPE], false, "bmf.header.security.id.type.txt", errorBroker);
            bBean.setSecurityIDType(secIDType);
            perms = getValue(OBJECT_TYPE, tok[DFILE_POS_MODIFYSCORECARD_PERMS], 65535,
                    true, "bmf.header.security.permissions.txt", errorBroker);
            bBean.setPermissions(perms);
        }
        return (modPermissions);
    }



    /**
     * Performs all of the necessary data validation on a Scorecard after it has already been parsed into memory.
     * The parsed Scorecard data bean is passed into this method, and after it completes, the given BatchScorecardBean
     * contains ALL of the needed ID information already.  Hence the function of this method is to be sure that
     * each and every single field in the BatchScorecardBean contains only valid data, and if not enough information
     * could be determined to be found to be valid, the method throws an Exception and lets the caller know not to
     * process this data any further.
     *
     * @param bBean  the BatchScorecardBean that represents all of the raw format Scorecard data for a given Scorecard
     * @param scorecardData  the helper class that contains and manages all information needed RE: all Scorecards data
     * @param spmUserList  the full list of SAS identities this application can use (used for validating the owner)
     * @param operationsBroker  the top-level operations broker, used here to perform SPM-specific business logic
     * @param errorBroker  the broker responsible for management of all errors encountered by this program
     * @throws BatchIgnoreExceptionException if a problem with the line of data was encountered and an exception occurred
     * at this level as a result
     * @throws IOException
     * @throws SPMException
     */
    public static void additionalValidationCreate(BatchScorecardBean bBean, BatchScorecardData scorecardData,
            Map spmUserList, OperationsObjectBroker operationsBroker, BatchOperationsErrorBroker errorBroker)
            throws BatchIgnoreExceptionException, IOException, SPMException {
        int order;
        BatchScorecardBean results;
        // The duplicate check also saves the bean, so it must run first: a child row later in the
        // file can then find this Scorecard as its parent by reference number.
        validateNoDupScorecard(bBean, scorecardData, errorBroker);
        // The parent must already be saved under its reference number, which means parents have to
        // appear on earlier lines of the file than their children.
        if (!bBean.isRootLevelScorecard()) {
            results = scorecardData.getScorecard(bBean.getContainerRefNumber());
            if (results == null) {
                // Errors are thrown and caught at once so they are logged in their specific form,
                // then surfaced to the caller as BatchIgnoreExceptionException, which tells it to
                // skip this row.
                try {
                    throw (new BatchObjectNotFoundException(DATA_FILE_TYPE, "bmf.header.scorecard.parent.txt",
                            "bmf.imsg.while.validating.scorecards.txt",
                            errorBroker.getCurrentLineNumber()));
                } catch (BatchObjectNotFoundException bonfe) {
                    logger.error(bonfe);
                    throw (new BatchIgnoreExceptionException(bonfe.getMessage()));
                }
            } // endif
            // The child takes its parent's ID from the saved parent bean; this may still be unset
            // if the parent has not been created yet.
            bBean.setContainerId(results.getId());
        } // endif
        order = bBean.getOrder();
        // Zero is accepted as an order; only negative values are rejected.
        if (order < 0) {
            try {
                throw (new BatchGenericValueException(OBJECT_TYPE, Integer.toString(order),
                        errorBroker.getCurrentLineNumber(), RB.getString("bmf.emsg.negative.value.txt"),
                        RB.getString("bmf.header.order.txt")));
            } catch (BatchGenericValueException bgve) {
                logger.error(bgve);
                throw (new BatchIgnoreExceptionException(bgve.getMessage()));
            }
        } // endif
        // On create the owner is always validated, since the parser required it to be present.
        BatchOperationsUtil.validateUser(bBean.getOwner(), "bmf.header.owner.txt", spmUserList, operationsBroker, errorBroker);
    }



    /**
     * Saves the Scorecard under its reference number, failing if that reference number is already in use.
     */
    static void validateNoDupScorecard(BatchScorecardBean bBean, BatchScorecardData scorecardData,
            BatchOperationsErrorBroker errorBroker)
            throws BatchIgnoreExceptionException, IOException {
        // The first bean saved under a reference number wins; any later row that reuses the same
        // number is rejected.
        BatchScorecardBean sBean = scorecardData.getScorecard(bBean.getRefNumber());
        if (sBean == null) {
            scorecardData.saveScorecard(bBean.getRefNumber(), bBean);
            return;
        } // endif
        try {
            throw (new BatchReferenceNumberException(bBean.getRefNumber(), DATA_FILE_TYPE, errorBroker.getCurrentLineNumber()));
        } catch (BatchReferenceNumberException brne) {
            logger.error(brne);
            throw (new BatchIgnoreExceptionException(brne.getMessage()));
        }
    }



    /**
     * Validates a parsed Scorecard from the modify data file according to its operation code.
     */
    public static void additionalValidationModify(BatchScorecardBean bBean, BatchDataBean dataBean,
            Map spmUserList, OperationsObjectBroker operationsBroker, BatchOperationsErrorBroker errorBroker,
            boolean isHierarchicalProject)
            throws BatchIgnoreExceptionException, IOException, SPMException {
        int order;
        String idType;
        switch (bBean.getOperationCode()) {
            case 1:
                // A modify must name an existing Scorecard, so its ID has to be a real GUID and
                // not a reference number.
                validateScorecardGUID(bBean, errorBroker);
                if (!bBean.isRootLevelScorecard()) {
                    String id = validateParentScorecard(bBean.getContainerId(), bBean.getContainerRefNumber(),
                            dataBean, errorBroker);
                    bBean.setContainerId(id);
                } // endif
                // A blank owner on a modify means "leave unchanged", so the owner is validated
                // only when it is present.
                if (!Utility.isBlank(bBean.getOwner())) {
                    BatchOperationsUtil.validateUser(bBean.getOwner(), "bmf.header.owner.txt", spmUserList, operationsBroker, errorBroker);
                } // endif
                order = bBean.getOrder();
                if (order < 0) {
                    try {
                        throw (new BatchGenericValueException(OBJECT_TYPE, Integer.toString(order), 
                                errorBroker.getCurrentLineNumber(), RB.getString("bmf.emsg.negative.value.txt"), 
                                RB.getString("bmf.header.order.txt")));
                    } catch (BatchGenericValueException bgve) {
                        logger.error(bgve);
                        throw (new BatchIgnoreExceptionException(bgve.getMessage()));
                    }
                } // endif
                // Identity, ID type and permissions are validated only when they were parsed,
                // which happens only when the security operation is not 5.
                if (bBean.getSecurityOperation() != 5) {
                    BatchOperationsUtil.validateUser(bBean.getSecurityIdentity(), "bmf.header.security.identity.txt", spmUserList, operationsBroker, errorBroker);
                    idType = BatchOperationsSecurityPermissions.validateSecurityIDType(bBean.getSecurityIDType(), OBJECT_TYPE, errorBroker);
                    bBean.setSecurityIDType(idType);
                    BatchOperationsSecurityPermissions.validateSecurityPermissionString(bBean.getPermissions(), OBJECT_TYPE, errorBroker);
                } // endif
                break;
            case 3: 
                // Adds keyed by reference number go through the duplicate check, while GUID-keyed
                // adds from a migration are saved by ID with no duplicate check, so a repeated
                // GUID replaces the earlier entry.
                if (!bBean.isGuidBased()) {
                    validateNoDupScorecard(bBean, dataBean.getScorecardData(), errorBroker);
                } else {
                    // This save happens before the hierarchical-project check below, so a row that
                    // is then rejected has already been registered and can still be found as a
                    // parent.
                    dataBean.getScorecardData().saveScorecard(bBean.getId(), bBean);
                } // endif
                validateHierarchicalProjectScorecardAdd(bBean, errorBroker, isHierarchicalProject);
                if (!bBean.isRootLevelScorecard()) {
                    String id = validateParentScorecard(bBean.getContainerId(), bBean.getContainerRefNumber(),
                            dataBean, errorBroker);
                    bBean.setContainerId(id);
                } // endif
                if (!Utility.isBlank(bBean.getOwner())) {
                    BatchOperationsUtil.validateUser(bBean.getOwner(), "bmf.header.owner.txt", spmUserList, operationsBroker, errorBroker);
                } // endif
                order = bBean.getOrder();
                if (order < 0) {
                    try {
                        throw (new BatchGenericValueException(OBJECT_TYPE, Integer.toString(order),
                                errorBroker.getCurrentLineNumber(), RB.getString("bmf.emsg.negative.value.txt"), 
                                RB.getString("bmf.header.order.txt")));
                    } catch (BatchGenericValueException bgve) {
                        logger.error(bgve);
                        throw (new BatchIgnoreExceptionException(bgve.getMessage()));
                    }
                } // endif
                break;
            case 2:
                validateScorecardGUID(bBean, errorBroker);
                break;
            case 5:
                break;
        } // end switch()
    }



    /**
     * Validates that a Scorecard's ID (a.k.a. it's GUID) is indeed a GUID -- no more, no less.
     *
     * @param bBean  the current Scorecard data
     * @param errorBroker  the broker responsible for management of all errors encountered by this program
     * @throws BatchIgnoreExceptionException if the Scorecard's ID is NOT a GUID
     * @throws IOException
     */
    private static void validateScorecardGUID(BatchScorecardBean bBean, BatchOperationsErrorBroker errorBroker)
            throws BatchIgnoreExceptionException, IOException {
        // This only checks the format; whether a Scorecard with that GUID exists is not checked
        // here.
        if (!BatchOperationsUtil.isAGUID(bBean.getId())) {
            try {
                throw (new BatchInvalidGUIDException(OBJECT_TYPE, bBean.getId(), errorBroker.getCurrentLineNumber())); 
            } catch (BatchInvalidGUIDException bige) {
                logger.error(bige);
                throw (new BatchIgnoreExceptionException(bige.getMessage()));
            }
        }  // endif
    }



    /**
     * Rejects adding a Scorecard when the project is hierarchical.
     */
    private static void validateHierarchicalProjectScorecardAdd(BatchScorecardBean bBean,
            BatchOperationsErrorBroker errorBroker, boolean isHierarchicalProject)
            throws BatchIgnoreExceptionException, IOException {
        // On a hierarchical project every add is rejected, whatever the row's other contents.
        if (isHierarchicalProject) {
            try {
                throw (new BatchProjectTypeException(DATA_FILE_TYPE, 
                        errorBroker.getCurrentLineNumber(), "bmf.header.operation.code.txt",
                        "bmf.imsg.hierarchical.warning.modify.reason.txt"));
            } catch (BatchProjectTypeException bpte) {
                logger.error(bpte);
                throw (new BatchIgnoreExceptionException(bpte.getMessage()));
            }
        }
    }



    /**
     * Looks up the parent Scorecard and returns its ID, failing if it cannot be found.
     */
    static String validateParentScorecard(String id, int refnum, BatchDataBean dataBean,
            BatchOperationsErrorBroker errorBroker)
            throws BatchIgnoreExceptionException, IOException {
        String result = null;
        try {
            // The lookup uses the GUID when one is given and otherwise the reference number, and
            // the migrate flag is passed through to findScorecard; a null result means the parent
            // cannot be resolved.
            result = dataBean.getScorecardData().findScorecard(id, refnum, dataBean.isMigrate());
            if (result == null) {
                throw (new BatchObjectNotFoundException(DATA_FILE_TYPE, "bmf.header.scorecard.parent.txt",
                        "bmf.imsg.while.validating.scorecards.txt",
                        errorBroker.getCurrentLineNumber())); 
            } // endif
            return (result);
        } catch (BatchObjectNotFoundException bonf) {
            logger.error(bonf);
            throw (new BatchIgnoreExceptionException(bonf.getMessage()));
        }
    }
}
