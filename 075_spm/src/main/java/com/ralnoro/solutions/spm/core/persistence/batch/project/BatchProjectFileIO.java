/*
 * Reads, checks and writes the project rows of a batch CSV file in three column layouts: a
 * seven-column create row, a twelve-column modify row and a six-column permissions row, whose
 * token positions are fixed by the constants below. The parse methods copy one row's tokens into a
 * BatchProjectBean and turn any failure into BatchIgnoreExceptionException. The
 * additionalValidation methods run afterwards on the parsed bean, checking it against live data
 * reached through OperationsObjectBroker. The write methods emit header and data rows in the same
 * layouts, so an exported file lines up with what the parsers read, and the current row's tokens
 * and line number for error messages come from the shared BatchOperationsErrorBroker.
 */
package com.ralnoro.solutions.spm.core.persistence.batch.project;

import com.ralnoro.solutions.spm.core.i18n.RB;
import com.ralnoro.solutions.spm.core.persistence.batch.BatchOperationsFileIO;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchDataBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchPermissionsBaseBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchProjectBean;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchBrokerArgsMismatchException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchDataParseException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchIgnoreExceptionException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchInvalidGUIDException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchInvalidTemplateOrProjectException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchTokenCountException;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsErrorBroker;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsSecurityPermissions;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsUtil;
import com.ralnoro.solutions.spm.core.persistence.brokers.OperationsObjectBroker;
import com.ralnoro.solutions.spm.core.persistence.domain.Project;
import com.ralnoro.solutions.spm.core.util.CSVWriter;
import com.ralnoro.solutions.spm.core.util.Utility;

import java.io.IOException;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * All members are static and callers pass the bean, tokens and brokers in, so the class keeps no
 * per-row state of its own between calls.
 */
public class BatchProjectFileIO extends BatchOperationsFileIO {
    private static Logger logger = Logger.getLogger(BatchProjectFileIO.class.getName());

    //Resource keys for the object type names
    public static final String OBJECT_TYPE = "bmf.object.type.project.txt";
    public static final String OBJECT_TYPE_GROUP = "bmf.object.type.projects.txt";
    public static final String DATA_FILE_TYPE = "bmf.object.input.file.project.txt";
    /**
     * Column counts used to size header arrays and as the width given to writeNext; the modify and
     * create counts equal the number of positions in the matching token blocks below (0 to 11 and
     * 0 to 6).
     */
    public static final int PROJECT_GENERAL_HEADERS_MODIFY = 12;
    public static final int PROJECT_GENERAL_HEADERS_CREATE = 7;
    public static final int PROJECT_PERMISSIONS_HEADERS = 6;
    public static final int PROJECT_GENERAL_MINCOLS = 7;

    //Actual file tokens
    public static final int DFILE_NEWPROJECT_POS_KEYWORD = 0;
    /**
     * Create-row positions: the keyword sits at 0 and the project values fill 1 to 6, giving the
     * seven columns of PROJECT_GENERAL_HEADERS_CREATE.
     */
    private static final int DFILE_NEWPROJECT_POS_PROJECT = 1;
    private static final int DFILE_NEWPROJECT_POS_DESC = 2;
    private static final int DFILE_NEWPROJECT_POS_DIM = 3;
    private static final int DFILE_NEWPROJECT_POS_HIER = 4;
    private static final int DFILE_NEWPROJECT_POS_TIMEDIM = 5;
    private static final int DFILE_NEWPROJECT_POS_TIMEHIER = 6;

    /**
     * Passed to checkTokenCount when parsing a modify row; it equals
     * PROJECT_GENERAL_HEADERS_MODIFY, so the parser expects as many columns as writeHeader1 writes
     * for a modify file.
     */
    private static final int PROJECT_MOD_GENERAL_MINCOLS = 12;

    /**
     * Modify-row positions 0 to 11; the description at 5 is written by writeProjectResultsData but
     * parseModifyProjectData reads only the new description at 6.
     */
    public static final int DFILE_MODPROJECT_POS_KEYWORD = 0;
    private static final int DFILE_MODPROJECT_POS_OPCODE = 1;
    private static final int DFILE_MODPROJECT_POS_PROJECT_ID = 2;
    private static final int DFILE_MODPROJECT_POS_PROJECT_NAME = 3;
    private static final int DFILE_MODPROJECT_POS_NEWNAME = 4;
    private static final int DFILE_MODPROJECT_POS_DESC = 5;
    private static final int DFILE_MODPROJECT_POS_NEWDESC = 6;
    private static final int DFILE_MODPROJECT_POS_DIM = 7;
    private static final int DFILE_MODPROJECT_POS_HIER = 8;
    private static final int DFILE_MODPROJECT_POS_TIMEDIM = 9;
    private static final int DFILE_MODPROJECT_POS_TIMEHIER = 10;
    private static final int DFILE_MODPROJECT_POS_OWNER = 11;

    private static final int PROJECT_MOD_PERMS_MINCOLS = 6;

    /**
     * Permissions-row positions 1 to 5; position 0 holds the keyword, as writeHeader2 and
     * writeProjectPermissionsData show.
     */
    private static final int DFILE_PERMISSIONS_POS_SECURITYOP = 1;
    private static final int DFILE_PERMISSIONS_POS_PROJECT_NAME = 2;
    private static final int DFILE_PERMISSIONS_POS_IDENTITY = 3;
    private static final int DFILE_PERMISSIONS_POS_IDTYPE = 4;
    private static final int DFILE_PERMISSIONS_POS_PERMS = 5;

    /**
     * Fills pBean from a create row and marks it as not GUID-based. projectProcessed is set true
     * only after every field has been read, so a row that fails part-way never reaches that flag.
     */
    public static void parseNewProjectData(BatchProjectBean pBean, String[] tok, BatchOperationsErrorBroker errorBroker)
        throws BatchIgnoreExceptionException {
        try {
            // The row width is checked before any tok index is read, so a short row is reported
            // through the token-count error rather than through an index error caught by the
            // generic handler.
            checkTokenCount(8, tok, OBJECT_TYPE, PROJECT_GENERAL_HEADERS_CREATE, errorBroker);

            pBean.setGuidBased(false);

            String projectName = getLabel(OBJECT_TYPE, tok[DFILE_NEWPROJECT_POS_PROJECT], false, "bmf.header.project.name.txt", errorBroker);
            pBean.setProjectName(projectName);

            String description = getValue(OBJECT_TYPE, tok[DFILE_NEWPROJECT_POS_DESC], 65535, true, "bmf.header.project.desc.txt", errorBroker);
            pBean.setDescription(description);

            String dimension = getValue(OBJECT_TYPE, tok[DFILE_NEWPROJECT_POS_DIM], 65535, true, "bmf.header.project.dim.txt", errorBroker);
            pBean.setDimString(dimension);

            String hierarchy = getValue(OBJECT_TYPE, tok[DFILE_NEWPROJECT_POS_HIER], 65535, true, "bmf.header.project.hier.txt", errorBroker);
            pBean.setHierString(hierarchy);

            String timeDimension = getValue(OBJECT_TYPE, tok[DFILE_NEWPROJECT_POS_TIMEDIM], 65535, true, "bmf.header.project.time.dim.txt", errorBroker);
            pBean.setTimeDimString(timeDimension);

            String timeHierarchy = getValue(OBJECT_TYPE, tok[DFILE_NEWPROJECT_POS_TIMEHIER], 65535, true, "bmf.header.project.time.hier.txt", errorBroker);
            pBean.setTimeHierString(timeHierarchy);

            pBean.setProjectProcessed(true);
        }
        catch (BatchTokenCountException btc) {
            throw new BatchIgnoreExceptionException(btc.getMessage());
        }
        catch (BatchIgnoreExceptionException bie) {
            throw new BatchIgnoreExceptionException(bie.getMessage());
        }
        catch (Exception e) {
            throw new BatchIgnoreExceptionException(e.getMessage());
        }
    }

    /**
     * Checks a parsed create bean against the data behind operationsBroker; the first failing
     * check ends the method with its exception, skipping the later checks and the description
     * default.
     */
    public static void additionalValidationCreate(BatchProjectBean pBean, BatchDataBean dataBean, OperationsObjectBroker operationsBroker, BatchOperationsErrorBroker errorBroker)
        throws IOException, BatchDataParseException, BatchIgnoreExceptionException {

        // Dimension types and time dimensions are fetched from the dimension broker chosen by the
        // bean's time hierarchy and stored on dataBean before the four validators run, since each
        // validator receives dataBean.
        List dimensionTypes = operationsBroker.getDimensionBroker(pBean.getTimeHierarchy()).getDimensionTypes();
        dataBean.setDimensionTypes(dimensionTypes);
        List timeDimensions = operationsBroker.getDimensionBroker(pBean.getTimeHierarchy()).getTimeDimensions();
        dataBean.setTimeDimensions(timeDimensions);

        // Validators run in a fixed order: dimension, hierarchy, time dimension, then time
        // hierarchy.
        BatchBrokerUtilProject.validateProjectDimension(pBean, dataBean, operationsBroker, errorBroker);

        BatchBrokerUtilProject.validateProjectHierarchy(pBean, dataBean, operationsBroker, errorBroker);

        BatchBrokerUtilProject.validateProjectTimeDimension(pBean, dataBean, operationsBroker, errorBroker);

        BatchBrokerUtilProject.validateProjectTimeHierarchy(pBean, dataBean, operationsBroker, errorBroker);

        // errorBroker.getTok() supplies the current row's tokens; the check compares the parsed
        // name with the bean's project name argument.
        confirmProjectNameMatch(pBean, errorBroker.getTok(), errorBroker);

        // A blank description is stored as a single space, so the bean leaves here with " " rather
        // than an empty value.
        if (Utility.isBlank(pBean.getDescription())) {
            pBean.setDescription(" ");
        }
    } 
    
    /**
     * Fills pBean from a modify row; which fields are read depends on the operation code in column
     * 1. Code 5 stops after storing the code, code 2 reads only the id and name, other codes also
     * read new name, new description and owner, and code 3 additionally reads the dimension,
     * hierarchy, time dimension and time hierarchy columns.
     */
    public static void parseModifyProjectData(BatchProjectBean pBean, String[] tok, BatchDataBean dataBean, OperationsObjectBroker operationsBroker, BatchOperationsErrorBroker errorBroker)
        throws BatchIgnoreExceptionException {
        try {
            //Check the number of columns we get
            checkTokenCount(8, tok, OBJECT_TYPE, PROJECT_MOD_GENERAL_MINCOLS, errorBroker);

            int operationCode = getOperationCode(OBJECT_TYPE, tok[DFILE_MODPROJECT_POS_OPCODE], "bmf.header.operation.code.txt", errorBroker);
            pBean.setOperationCode(operationCode);
            // The code is stored before returning, so later steps can see it while every other
            // field of pBean stays untouched.
            if (operationCode == 5) {
                return;
            }

            // For code 3 the id column is read one of two ways: when migrating, as a label stored
            // as the id with GUID-based true; otherwise as a reference number with GUID-based
            // false.
            if (operationCode == 3) {
                //First, make sure it's a migration
                checkActionIfMigrate(dataBean.isMigrate(), operationCode, OBJECT_TYPE, OBJECT_TYPE_GROUP, errorBroker);

                if (dataBean.isMigrate()) {
                    String id = getLabel(OBJECT_TYPE, tok[DFILE_MODPROJECT_POS_PROJECT_ID], false, "bmf.header.project.id.txt", errorBroker);
                    pBean.setId(id);
                    pBean.setGuidBased(true);
                }
                else { 
                    int refNum = getReferenceNumber(OBJECT_TYPE, tok[DFILE_MODPROJECT_POS_PROJECT_ID], "bmf.header.project.id.txt", false, errorBroker);
                    pBean.setRefNumber(refNum);
                    pBean.setGuidBased(false);
                }
            }
            else {
                // Every code other than 3 and 5 treats the id column as a label-style id;
                // additionalValidationModify later checks its GUID form for codes 1 and 2.
                String id = getLabel(OBJECT_TYPE, tok[DFILE_MODPROJECT_POS_PROJECT_ID], false, "bmf.header.project.id.txt", errorBroker);
                pBean.setId(id);
                pBean.setGuidBased(true);
            }

            String name = getLabel(OBJECT_TYPE, tok[DFILE_MODPROJECT_POS_PROJECT_NAME], false, "bmf.header.project.name.txt", errorBroker);
            pBean.setProjectName(name);

            // Code 2 stops after the name and never sets projectProcessed; e.g. a code-1 row goes
            // on to read new name, new description and owner and then marks the bean processed.
            if (operationCode != 2) {
                String newName = getLabel(OBJECT_TYPE, tok[DFILE_MODPROJECT_POS_NEWNAME], true, "bmf.header.project.newname.txt", errorBroker);
                pBean.setNewProjectName(newName);

                String desc = getValue(OBJECT_TYPE, tok[DFILE_MODPROJECT_POS_NEWDESC], 65535, true, "bmf.header.project.newdesc.txt", errorBroker);
                pBean.setNewDescription(desc);

                String owner = getValue(OBJECT_TYPE, tok[DFILE_MODPROJECT_POS_OWNER], 65535, true, "bmf.header.owner.txt", errorBroker);
                pBean.setOwner(owner);

                if (operationCode == 3) {
                    String dimension = getValue(OBJECT_TYPE, tok[DFILE_MODPROJECT_POS_DIM], 65535, true, "bmf.header.project.dim.txt", errorBroker);
                    pBean.setDimString(dimension);
                    String hierarchy = getValue(OBJECT_TYPE, tok[DFILE_MODPROJECT_POS_HIER], 65535, true, "bmf.header.project.hier.txt", errorBroker);
                    pBean.setHierString(hierarchy);
                    String timeDimension = getValue(OBJECT_TYPE, tok[DFILE_MODPROJECT_POS_TIMEDIM], 65535, true, "bmf.header.project.time.dim.txt", errorBroker);
                    pBean.setTimeDimString(timeDimension);
                    String timeHierarchy = getValue(OBJECT_TYPE, tok[DFILE_MODPROJECT_POS_TIMEHIER], 65535, true, "bmf.header.project.time.hier.txt", errorBroker);
                    pBean.setTimeHierString(timeHierarchy);
                }

                pBean.setProjectProcessed(true);
            }
        }
        catch (BatchTokenCountException btc) {
            throw new BatchIgnoreExceptionException(btc.getMessage());
        }
        catch (BatchIgnoreExceptionException bie) {
            throw new BatchIgnoreExceptionException(bie.getMessage());
        }
        catch (Exception e) {
            throw new BatchIgnoreExceptionException(e.getMessage());
        }
    }

    /**
     * Validates the modify bean stored on dataBean: the pBean argument is replaced at once by
     * dataBean.getProjectArg(), so the parsed bean must have been stored there. Codes other than
     * 1, 2 and 3 pass through with no checks.
     */
    public static void additionalValidationModify(BatchProjectBean pBean, BatchDataBean dataBean, OperationsObjectBroker operationsBroker, BatchOperationsErrorBroker errorBroker)
        throws BatchDataParseException, BatchIgnoreExceptionException {
        pBean = dataBean.getProjectArg();
        //Make sure what the user specifies is proper relative to what's really there
        int operationCode = pBean.getOperationCode();
        switch (operationCode) {
            // Code 1 checks the name, the id's GUID form, the owner only when one was given, and
            // last that a project with that id exists; confirmProjectExists also stores the loaded
            // Project on the bean.
            case 1:
                //Ensure the specified name matches their input ID
                confirmProjectNameMatch(pBean, errorBroker.getTok(), errorBroker);
                confirmProjectGUID(pBean, errorBroker.getTok(), errorBroker);
                if (!Utility.isBlank(pBean.getOwner())) {
                    BatchOperationsUtil.validateUser(pBean.getOwner(), "bmf.header.owner.txt", dataBean.getSpmUsers(), operationsBroker, errorBroker);
                }
                confirmProjectExists(pBean, errorBroker.getTok(), operationsBroker, errorBroker);
                break;
            // Code 2 runs the same checks as code 1 except the owner, which parseModifyProjectData
            // never reads for this code.
            case 2:
                //Ensure the specified name matches their input ID
                confirmProjectNameMatch(pBean, errorBroker.getTok(), errorBroker);
                confirmProjectGUID(pBean, errorBroker.getTok(), errorBroker);
                confirmProjectExists(pBean, errorBroker.getTok(), operationsBroker, errorBroker);
                break;
            // Code 3 requires that the project does not already exist, then validates the four
            // dimension and hierarchy strings as additionalValidationCreate does; as the last case
            // it needs no break.
            case 3:
                //Ensure the specified name matches their input ID
                confirmProjectNameMatch(pBean, errorBroker.getTok(), errorBroker);
                //They are trying to Create from an existing Project
                confirmProjectDoesntExist(pBean, errorBroker.getTok(), operationsBroker, errorBroker);

                //Prerequisite stuff necessary to do necessary validation for each dimension/hierarchy/time/timehier combination
                List dimensionTypes = operationsBroker.getDimensionBroker(pBean.getTimeHierarchy()).getDimensionTypes();
                dataBean.setDimensionTypes(dimensionTypes);
                List timeDimensions = operationsBroker.getDimensionBroker(pBean.getTimeHierarchy()).getTimeDimensions();
                dataBean.setTimeDimensions(timeDimensions);

                BatchBrokerUtilProject.validateProjectDimension(pBean, dataBean, operationsBroker, errorBroker);

                BatchBrokerUtilProject.validateProjectHierarchy(pBean, dataBean, operationsBroker, errorBroker);

                BatchBrokerUtilProject.validateProjectTimeDimension(pBean, dataBean, operationsBroker, errorBroker);

                BatchBrokerUtilProject.validateProjectTimeHierarchy(pBean, dataBean, operationsBroker, errorBroker);
        }
    }

    /**
     * Builds and returns a new bean from a permissions row. The security operation code is read
     * before the column count is checked, so a code-5 row returns a bean holding only that code,
     * whatever its width.
     */
    public static BatchProjectBean parseModifyProjectDataPermissions(String[] tok, BatchDataBean dataBean, BatchOperationsErrorBroker errorBroker)
        throws BatchIgnoreExceptionException {
        BatchProjectBean pBean = new BatchProjectBean();
        try {
            int secOpCode = getOperationCode(OBJECT_TYPE, tok[DFILE_PERMISSIONS_POS_SECURITYOP], "bmf.header.security.opcode.txt", errorBroker);
            pBean.setSecurityOperation(secOpCode);

            if (secOpCode == 5) {
                return pBean;
            }

            //Check the number of columns we get
            checkTokenCount(18, tok, OBJECT_TYPE, PROJECT_PERMISSIONS_HEADERS, errorBroker);

            errorBroker.setCurrentTokenLength(PROJECT_PERMISSIONS_HEADERS); //we've already done the checkCount above, we need to keep default column count set to this

            String pname = getValue(OBJECT_TYPE, tok[DFILE_PERMISSIONS_POS_PROJECT_NAME], 65535, false, "bmf.header.template.id.txt", errorBroker);
            pBean.setProjectName(pname);

            String secID = getValue(OBJECT_TYPE, tok[DFILE_PERMISSIONS_POS_IDENTITY], 65535, false, "bmf.header.security.identity.txt", errorBroker);
            pBean.setSecurityIdentity(secID);

            String secIDType = getLabel(OBJECT_TYPE, tok[DFILE_PERMISSIONS_POS_IDTYPE], false, "bmf.header.security.id.type.txt", errorBroker);
            pBean.setSecurityIDType(secIDType);

            // The permission string is taken as read here; its format is checked later in
            // additionalValidationPermissionsModify.
            String perms = getValue(OBJECT_TYPE, tok[DFILE_PERMISSIONS_POS_PERMS], 65535, true, "bmf.header.security.permissions.txt", errorBroker);
            pBean.setPermissions(perms);
        }
        catch (BatchTokenCountException btc) {
            throw new BatchIgnoreExceptionException(btc.getMessage());
        }
        catch (BatchIgnoreExceptionException bie) {
            throw new BatchIgnoreExceptionException(bie.getMessage());
        }
        catch (Exception e) {
            // Unlike the two handlers above, unexpected exceptions are logged before being
            // rewrapped, so their stack trace survives in the log.
            logger.error(e);
            throw new BatchIgnoreExceptionException(e.getMessage());
        }
        return pBean;
    }

    /**
     * Writes the first header row in the modify layout (twelve columns) or the create layout
     * (seven) chosen by isCreate. With displayShort the keyword cell holds the position number 0;
     * other cells are localized texts from RB whose keys match the keys the parsers pass for those
     * columns.
     */
    public static void writeHeader1(CSVWriter writer, boolean isCreate, boolean displayShort)
        throws Exception {
        String[] headers;
        int len;
        int i = 0;

        // i advances once per cell, so adding or removing a header also needs the matching length
        // constant changed, or the array write overflows or trailing cells stay null.
        if (!isCreate) {
            len = PROJECT_GENERAL_HEADERS_MODIFY;
            headers = new String[len];
            if (displayShort) {
                headers[i++] = Integer.toString(DFILE_MODPROJECT_POS_KEYWORD);
            }
            else {
                headers[i++] = "KEYWORD";
            }
            headers[i++] = RB.getString("bmf.header.operation.code.txt");
            headers[i++] = RB.getString("bmf.header.project.id.txt");
            headers[i++] = RB.getString("bmf.header.project.name.txt");
            headers[i++] = RB.getString("bmf.header.project.newname.txt");
            headers[i++] = RB.getString("bmf.header.project.desc.txt");
            headers[i++] = RB.getString("bmf.header.project.newdesc.txt");
            headers[i++] = RB.getString("bmf.header.project.dim.txt");
            headers[i++] = RB.getString("bmf.header.project.hier.txt");
            headers[i++] = RB.getString("bmf.header.project.time.dim.txt");
            headers[i++] = RB.getString("bmf.header.project.time.hier.txt");
            headers[i++] = RB.getString("bmf.header.owner.txt");
        }
        else {
            len = PROJECT_GENERAL_HEADERS_CREATE;
            headers = new String[len];
            if (displayShort) {
                headers[i++] = Integer.toString(DFILE_NEWPROJECT_POS_KEYWORD);
            }
            else {
                headers[i++] = RB.getString("KEYWORD");
            }
            headers[i++] = RB.getString("bmf.header.project.name.txt");
            headers[i++] = RB.getString("bmf.header.project.desc.txt");
            headers[i++] = RB.getString("bmf.header.project.dim.txt");
            headers[i++] = RB.getString("bmf.header.project.hier.txt");
            headers[i++] = RB.getString("bmf.header.project.time.dim.txt");
            headers[i++] = RB.getString("bmf.header.project.time.hier.txt");
        }

        writer.writeNext(headers, len);
    } 
    
    /**
     * Writes the permissions header row in the six-column layout; displayShort puts "0" in the
     * keyword cell, matching the keyword position.
     */
    public static void writeHeader2(CSVWriter writer, boolean displayShort)
        throws Exception {
        String[] headers;
        int len = BatchProjectFileIO.PROJECT_PERMISSIONS_HEADERS;
        int i = 0;

        headers = new String[len];

        if (displayShort) {
            headers[i++] = "0";
        }
        else {
            headers[i++] = "KEYWORD";
        }
        headers[i++] = RB.getString("bmf.header.security.opcode.txt");
        headers[i++] = RB.getString("bmf.header.project.name.txt");
        headers[i++] = RB.getString("bmf.header.security.identity.txt");
        headers[i++] = RB.getString("bmf.header.security.id.type.txt");
        headers[i++] = RB.getString("bmf.header.security.permissions.txt");

        writer.writeNext(headers, len);
    } 
    
    /**
     * Writes one project as a row in the twelve-column modify layout into the caller's lineData,
     * which must hold at least twelve entries. The keyword cell is "6" or "GENERAL"; the opcode
     * cell is OPCODE_FOR_MIGRATE for migration exports and a space otherwise.
     */
    public static void writeProjectResultsData(CSVWriter writer, String[] lineData, BatchDataBean dataBean, BatchProjectBean pBean, StringBuilder sb, boolean displayShort) 
        throws Exception {
        int j = 0;
        if (displayShort) {
            lineData[j++] = "6";
        }
        else {
            lineData[j++] = "GENERAL";
        }
        if (dataBean.isMigrate()) {
            lineData[j++] = OPCODE_FOR_MIGRATE;
        }
        else {
            lineData[j++] = " ";
        }
        lineData[j++] = pBean.getId();
        lineData[j++] = pBean.getProjectName();
        // The new-name and new-description columns (4 and 6) are written as single spaces, while
        // id, name, description and owner are copied as they are.
        lineData[j++] = " ";
        lineData[j++] = pBean.getDescription();
        lineData[j++] = " ";
        // Each of the four dimension and hierarchy cells falls back to a single space when blank,
        // e.g. an empty dimension string is written as " ".
        String value = pBean.getDimString();
        if (Utility.isBlank(value)) {
            lineData[j++] = " ";
        }
        else {
            lineData[j++] = value;
        }
    
        value = pBean.getHierString();
        if (Utility.isBlank(value)) {
            lineData[j++] = " ";
        }
        else {
            lineData[j++] = value;
        }

        value = pBean.getTimeDimString();
        if (Utility.isBlank(value)) {
            lineData[j++] = " ";
        }
        else {
            lineData[j++] = value;
        }

        value = pBean.getTimeHierString();
        if (Utility.isBlank(value)) {
            lineData[j++] = " ";
        }
        else {
            lineData[j++] = value;
        } 
        // After this cell j is 12, equal to PROJECT_GENERAL_HEADERS_MODIFY, the width passed to
        // writeNext below.
        lineData[j++] = pBean.getOwner();

        writer.writeNext(lineData, PROJECT_GENERAL_HEADERS_MODIFY);
    }

    /**
     * Writes one permission entry for the named project as a six-column row: keyword "7" or
     * "PERMISSIONS", operation code 3 when migrating or a space otherwise, then project name,
     * identity, ID type and permissions.
     */
    public static void writeProjectPermissionsData(CSVWriter writer, String[] lineData, BatchDataBean dataBean, String projectName, BatchPermissionsBaseBean permBean, StringBuilder sb, boolean displayShort) throws Exception {

        int j = 0;
        if (displayShort) {
            lineData[j++] = "7";
        }
        else {
            lineData[j++] = "PERMISSIONS";
        }
        if (dataBean.isMigrate()) {
            lineData[j++] = Integer.toString(3);
        }
        else {
            lineData[j++] = " ";
        }

        lineData[j++] = projectName;
        lineData[j++] = permBean.getSecurityIdentity();
        lineData[j++] = permBean.getSecurityIDType();
        lineData[j++] = permBean.getPermissions();

        writer.writeNext(lineData, PROJECT_PERMISSIONS_HEADERS);
    }

    /**
     * Validates a parsed permissions bean; code 5 skips all checks, matching the early return in
     * parseModifyProjectDataPermissions. Checks run in order: project exists, identity is a known
     * user, ID type is valid, permission string is valid, and any failure becomes
     * BatchIgnoreExceptionException.
     */
    public static void additionalValidationPermissionsModify(BatchProjectBean permBean, BatchProjectBean pBean, BatchDataBean dataBean, OperationsObjectBroker operationsBroker, BatchOperationsErrorBroker errorBroker)
        throws BatchIgnoreExceptionException {
        if (permBean.getSecurityOperation() == 5) {
            return;
        }

        try {
            //need to check that the project exists
            permBean.setId(pBean.getId());
            confirmProjectExists(permBean, errorBroker.getTok(), operationsBroker, errorBroker);

            //Ensure the user is valid
            BatchOperationsUtil.validateUser(permBean.getSecurityIdentity(), "bmf.header.security.identity.txt", dataBean.getSpmUsers(), operationsBroker, errorBroker);

            //Ensure the security ID Type is valid, and get its converted code
            String idType = BatchOperationsSecurityPermissions.validateSecurityIDType(permBean.getSecurityIDType(), OBJECT_TYPE, errorBroker);
            // The converted code replaces the ID type text read from the file, so later users of
            // permBean see the converted value.
            permBean.setSecurityIDType(idType);

            //Ensure the security permissions string is valid
            BatchOperationsSecurityPermissions.validateSecurityPermissionString(permBean.getPermissions(), OBJECT_TYPE, errorBroker);
        }
        catch (BatchDataParseException bdpe) {
            throw new BatchIgnoreExceptionException(bdpe.getMessage());
        }
        catch (BatchIgnoreExceptionException bie) {
            throw new BatchIgnoreExceptionException(bie.getMessage());
        }
        catch (Exception e) {
            logger.error(e);
            throw new BatchIgnoreExceptionException(e.getMessage());
        }
    }

    /**
     * Loads the project for the bean's id; any exception from the lookup is only logged, so a
     * failed lookup is reported the same way as a missing project.
     */
    private static void confirmProjectExists(BatchProjectBean pBean, String[] tok, OperationsObjectBroker operationsBroker, BatchOperationsErrorBroker errorBroker)
        throws BatchDataParseException {
        Project project = null;
        try {
            project = operationsBroker.getProjectOperation().getProjectForId(pBean.getId());
        }
        catch (Exception e) {
            logger.error(e);
        }

        // The exception is built and caught at once to obtain its formatted message, which is
        // logged and rethrown as BatchDataParseException; the other confirm methods below follow
        // the same pattern.
        if (project == null) {
            try {
                throw new BatchInvalidTemplateOrProjectException(OBJECT_TYPE, errorBroker.getCurrentLineNumber(), "bmf.header.project.id.txt", pBean.getId());
            }
            catch (BatchInvalidTemplateOrProjectException bitp) {
                logger.error(bitp);
                throw new BatchDataParseException(bitp.getMessage());
            }
        }
        //set the project for future use
        pBean.setProject(project);
    }

    /**
     * Decides from the bean's isProjectExists flag alone, without querying the broker, so the flag
     * must already be set when additionalValidationModify reaches code 3.
     */
    private static void confirmProjectDoesntExist(BatchProjectBean pBean, String[] tok, OperationsObjectBroker operationsBroker, BatchOperationsErrorBroker errorBroker)
        throws BatchDataParseException {
        if (pBean.isProjectExists()) {
            try {
                throw new BatchInvalidTemplateOrProjectException(OBJECT_TYPE, errorBroker.getCurrentLineNumber(), "bmf.header.project.id.txt", pBean.getId(), RB.getString("bmf.emsg.template.project.already.exists.txt"));
            }
            catch (BatchInvalidTemplateOrProjectException bitp) {
                logger.error(bitp);
                throw new BatchDataParseException(bitp.getMessage());
            }
        }
    }

    /**
     * Fails when BatchOperationsUtil.isAGUID rejects the bean's id; the error names the id and the
     * current line.
     */
    private static void confirmProjectGUID(BatchProjectBean pBean, String[] tok, BatchOperationsErrorBroker errorBroker)
        throws BatchDataParseException {
        if (!BatchOperationsUtil.isAGUID(pBean.getId())) {
            try {
                throw new BatchInvalidGUIDException(OBJECT_TYPE, pBean.getId(), errorBroker.getCurrentLineNumber());
            }
            catch (BatchInvalidGUIDException bige) {
                logger.error(bige);
                throw new BatchDataParseException(bige.getMessage());
            }
        }
    }

    /**
     * Compares the row's name with the bean's project name argument ignoring case, so "Sales"
     * matches "SALES"; getProjectName must be non-null or equalsIgnoreCase throws
     * NullPointerException, while a null argument simply fails the match.
     */
    private static void confirmProjectNameMatch(BatchProjectBean pBean, String[] tok, BatchOperationsErrorBroker errorBroker)
        throws BatchDataParseException {
        if (!pBean.getProjectName().equalsIgnoreCase(pBean.getProjectNameArgument())) {
            try {
                throw new BatchBrokerArgsMismatchException(BatchProjectFileIO.DATA_FILE_TYPE, BatchProjectFileIO.OBJECT_TYPE, pBean.getProjectName(), pBean.getProjectNameArgument());
            }
            catch (BatchBrokerArgsMismatchException bbame) {
                logger.error(bbame);
                throw new BatchDataParseException(bbame.getMessage());
            }
        }
    }
}
