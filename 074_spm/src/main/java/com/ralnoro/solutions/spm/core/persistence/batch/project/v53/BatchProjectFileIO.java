/*
 * Turns the token arrays of three kinds of batch data-file lines (new project, modify project and
 * project permissions) into BatchProjectBean values, then checks those beans against data reached
 * through the OperationsObjectBroker. Each kind has a parse method that reads fixed token
 * positions into a bean and an additionalValidation method that runs after parsing and relies on
 * the fields parsing set. Parse failures of any type come back as BatchIgnoreExceptionException
 * carrying only the message. The private confirm helpers raise BatchDataParseException instead,
 * after logging the underlying error. The unqualified getLabel, getValue, getOperationCode,
 * getReferenceNumber and checkActionIfMigrate calls resolve to static helpers inherited from
 * BatchOperationsFileIO.
 */
package com.ralnoro.solutions.spm.core.persistence.batch.project.v53;

import com.ralnoro.solutions.spm.core.i18n.RB;
import com.ralnoro.solutions.spm.core.persistence.batch.BatchOperationsFileIO;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchDataBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchProjectBean;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchBrokerArgsMismatchException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchDataParseException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchIgnoreExceptionException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchInvalidGUIDException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchInvalidTemplateOrProjectException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchTokenCountException;
import com.ralnoro.solutions.spm.core.persistence.batch.project.BatchProjectVersionBroker;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsErrorBroker;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsSecurityPermissions;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsUtil;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchTokenUtil;
import com.ralnoro.solutions.spm.core.persistence.brokers.OperationsObjectBroker;
import com.ralnoro.solutions.spm.core.persistence.domain.Project;
import com.ralnoro.solutions.spm.core.util.Utility;

import java.io.IOException;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * Supports the Batch Manager File IO operations for Project objects: parsing
 * and validating new project, modify project and project permissions data.
 */
public class BatchProjectFileIO extends BatchOperationsFileIO
{
    /**
     * Shared by the permissions methods and the confirm helpers to log an error just before it is
     * converted into another exception type.
     */
    private static Logger logger = Logger
            .getLogger(BatchProjectFileIO.class.getName());

    /**
     * The minimmum number of tokens to process when working with Project
     * objects
     * 
     */
    public static final int PROJECT_GENERAL_MINCOLS = 7;

    /**
     * This identifies the keyword for a New Project object specification in
     * the data file
     */
    public static final int DFILE_NEWPROJECT_POS_KEYWORD = 0;
    /**
     * Token positions on a new project line, after the keyword at index 0. The highest index is 6,
     * so a complete line has exactly PROJECT_GENERAL_MINCOLS (7) tokens.
     */
    private static final int DFILE_NEWPROJECT_POS_PROJECT = 1;
    private static final int DFILE_NEWPROJECT_POS_DESC = 2;
    private static final int DFILE_NEWPROJECT_POS_DIM = 3;
    private static final int DFILE_NEWPROJECT_POS_HIER = 4;
    private static final int DFILE_NEWPROJECT_POS_TIMEDIM = 5;
    private static final int DFILE_NEWPROJECT_POS_TIMEHIER = 6;

    /**
     * The minimmum number of tokens to process when modifying Project
     * objects
     * 
     */
    public static final int PROJECT_MOD_GENERAL_MINCOLS = 12;

    /**
     * This identifies the keyword for a Modify Project object specification in
     * the data file
     */
    public static final int DFILE_MODPROJECT_POS_KEYWORD = 0;
    /**
     * Token positions on a modify project line, after the keyword at index 0. Index 11 is the
     * highest, so a complete line has PROJECT_MOD_GENERAL_MINCOLS (12) tokens. The operation code
     * decides which of these positions are actually read.
     */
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

    /**
     * One token at index 0 plus the five positions 1 to 5 below give the six tokens a non-skipped
     * permissions line must have.
     */
    private static final int PROJECT_MOD_PERMS_MINCOLS = 6;

    /**
     * Token positions on a project permissions line, read by parseModifyProjectDataPermissions.
     */
    private static final int DFILE_PERMISSIONS_POS_SECURITYOP = 1;
    private static final int DFILE_PERMISSIONS_POS_PROJECT_NAME = 2;
    private static final int DFILE_PERMISSIONS_POS_IDENTITY = 3;
    private static final int DFILE_PERMISSIONS_POS_IDTYPE = 4;
    private static final int DFILE_PERMISSIONS_POS_PERMS = 5;

    /**
     * Parses the tokens of a new project line into the given project bean.
     * 
     * @param pBean
     * @param tok
     * @param errorBroker
     * @throws BatchIgnoreExceptionException
     */
    public static void parseNewProjectData(BatchProjectBean pBean,
            String[] tok, BatchOperationsErrorBroker errorBroker)
            throws BatchIgnoreExceptionException
    {
        // Every exception raised in this block is rethrown as a new BatchIgnoreExceptionException
        // built from the message alone. Callers therefore see a single exception type, and the
        // original stack trace is not carried along.
        try
        {
            // The count is checked before any indexing, so a short line is rejected here rather
            // than partway through the setters. If the count is not rejected here, a missing token
            // still fails at the array access and reaches the generic catch below.
            BatchTokenUtil
                    .checkTokenCountNoIgnore(
                            tok,
                            PROJECT_GENERAL_MINCOLS,
                            "bmf.object.input.file.project.txt",
                            "bmf.object.type.project.txt",
                            errorBroker);

            // 1. Name
            pBean.setGuidBased(false);
            // The new project is identified by name alone, which is why it is flagged as not GUID
            // based just above. The name is later compared against the bean's name argument in
            // confirmProjectNameMatch.
            String projectName = getLabel(
                    "bmf.object.input.file.project.txt",
                    tok[DFILE_NEWPROJECT_POS_PROJECT],
                    false,
                    "bmf.header.project.name.txt",
                    errorBroker);
            // Every field below is stored as soon as it is read. If a later field fails, the bean
            // keeps the earlier values but never gets the processed flag.
            pBean.setProjectName(projectName);

            // 2. Description
            String description = getValue(
                    "bmf.object.input.file.project.txt",
                    tok[DFILE_NEWPROJECT_POS_DESC],
                    65536,
                    true,
                    "bmf.header.project.desc.txt",
                    errorBroker);
            // A blank description is accepted at this point; additionalValidationCreate later
            // replaces it with a single space.
            pBean.setDescription(description);

            // 3. Dimension String
            String dimension = getValue(
                    "bmf.object.input.file.project.txt",
                    tok[DFILE_NEWPROJECT_POS_DIM],
                    65536,
                    true,
                    "bmf.header.project.dim.txt",
                    errorBroker);
            // Only the raw text is stored here. Checking it against dimension data happens in
            // additionalValidationCreate through BatchProjectVersionBroker.
            pBean.setDimString(dimension);

            // 4. Hierarchy String
            String hierarchy = getValue(
                    "bmf.object.input.file.project.txt",
                    tok[DFILE_NEWPROJECT_POS_HIER],
                    65536,
                    true,
                    "bmf.header.project.hier.txt",
                    errorBroker);
            // Raw hierarchy text, checked later by validateProjectHierarchy.
            pBean.setHierString(hierarchy);

            // 5. Time Dimension String
            String timeDimension = getValue(
                    "bmf.object.input.file.project.txt",
                    tok[DFILE_NEWPROJECT_POS_TIMEDIM],
                    65536,
                    true,
                    "bmf.header.project.time.dim.txt",
                    errorBroker);
            // Raw time dimension text, checked later by validateProjectTimeDimension.
            pBean.setTimeDimString(timeDimension);

            // 6. Time Hierarchy String
            String timeHierarchy = getValue(
                    "bmf.object.input.file.project.txt",
                    tok[DFILE_NEWPROJECT_POS_TIMEHIER],
                    65536,
                    true,
                    "bmf.header.project.time.hier.txt",
                    errorBroker);
            // Raw time hierarchy text, checked later by validateProjectTimeHierarchy.
            pBean.setTimeHierString(timeHierarchy);

            // This line is reached only when all six fields have parsed, so the processed flag
            // marks a bean whose whole line was read.
            pBean.setProjectProcessed(true);

            return;
        }
        catch (BatchTokenCountException btc)
        {
            // A token count failure is turned into the ignore type with the same message.
            throw new BatchIgnoreExceptionException(btc.getMessage());
        }
        catch (BatchIgnoreExceptionException bie)
        {
            // The ignore exception is rethrown as a new instance with the same message, so it does
            // not fall into the generic catch below.
            throw new BatchIgnoreExceptionException(bie.getMessage());
        }
        catch (Exception e)
        {
            // Anything else, such as an index error, is wrapped the same way. If the original
            // exception has no message, the new one carries a null message.
            throw new BatchIgnoreExceptionException(e.getMessage());
        }
    }

    /**
     * Performs the validations of parsed new project data that are not
     * performed in <code>parseNewProjectData</code>: dimension, hierarchy,
     * time dimension, time hierarchy and project name match. A blank
     * description is replaced by a single space.
     * 
     * @param pBean
     * @param dataBean
     * @param operationsBroker
     * @param errorBroker
     * @throws IOException
     * @throws BatchDataParseException
     * @throws BatchIgnoreExceptionException
     */
    public static void additionalValidationCreate(BatchProjectBean pBean,
            BatchDataBean dataBean, OperationsObjectBroker operationsBroker,
            BatchOperationsErrorBroker errorBroker) throws IOException,
            BatchDataParseException, BatchIgnoreExceptionException
    {
        // Get the dimension types and set in the data bean
        List dimensionTypes = operationsBroker.getDimensionBroker(
                pBean.getTimeHierarchy()).getDimensionTypes();
        // Both lists come from the dimension broker selected by the bean's time hierarchy. They
        // are placed on dataBean before the four validators below, each of which receives that
        // bean.
        dataBean.setDimensionTypes(dimensionTypes);
        // Get time dimension info and set in the data bean
        List timeDimensions = operationsBroker.getDimensionBroker(
                pBean.getTimeHierarchy()).getTimeDimensions();
        // Time dimension data is stored beside the dimension types, so both are on dataBean before
        // validation starts.
        dataBean.setTimeDimensions(timeDimensions);

        // The validators run in a fixed order: dimension, hierarchy, time dimension, then time
        // hierarchy. The first one that throws stops the rest.
        BatchProjectVersionBroker.validateProjectDimension(
                pBean,
                dataBean,
                operationsBroker,
                errorBroker);
        BatchProjectVersionBroker.validateProjectHierarchy(
                pBean,
                dataBean,
                operationsBroker,
                errorBroker);
        BatchProjectVersionBroker.validateProjectTimeDimension(
                pBean,
                dataBean,
                operationsBroker,
                errorBroker);
        BatchProjectVersionBroker.validateProjectTimeHierarchy(
                pBean,
                dataBean,
                operationsBroker,
                errorBroker);

        // This check runs only after all four dimension checks have passed. A name mismatch throws
        // BatchDataParseException, and the description default below is then not applied.
        confirmProjectNameMatch(pBean, errorBroker.getTok(), errorBroker);

        // Any description that Utility.isBlank reports as blank is stored as " ", so a non-empty
        // value goes forward for a blank field.
        if (Utility.isBlank(pBean.getDescription()))
        {
            pBean.setDescription(" ");
        }
    }

    /**
     * Parses the tokens of a modify project line into the given project bean.
     * 
     * @param pBean
     * @param tok
     * @param dataBean
     * @param operationsBroker
     * @param errorBroker
     * @throws BatchIgnoreExceptionException
     */
    public static void parseModifyProjectData(BatchProjectBean pBean,
            String[] tok,
            BatchDataBean dataBean,
            OperationsObjectBroker operationsBroker,
            BatchOperationsErrorBroker errorBroker)
            throws BatchIgnoreExceptionException
    {
        // Every failure in this block is rewrapped as BatchIgnoreExceptionException by the catches
        // at the end.
        try
        {
            // Here the count comes after the two key arguments, which is the reverse of the order
            // used in checkTokenCountNoIgnore. Twelve tokens are required whatever the operation
            // code turns out to be.
            BatchTokenUtil
                    .checkTokenCount(
                            tok,
                            "bmf.object.input.file.project.txt",
                            "bmf.object.type.project.txt",
                            PROJECT_MOD_GENERAL_MINCOLS,
                            errorBroker);

            // 1. Operation: instanced at the top level: tok is assumed
            // to have a length of at least 2
            int operationCode = getOperationCode(
                    "bmf.object.input.file.project.txt",
                    tok[DFILE_MODPROJECT_POS_OPCODE],
                    "bmf.header.operation.code.txt",
                    errorBroker);

            // The code is stored before the early exit, so even a code-5 bean records its
            // operation.
            pBean.setOperationCode(operationCode);

            // Code 5 stops here with only the operation code set and without the processed flag.
            // additionalValidationModify has no case for 5, so such a bean passes through
            // untouched.
            if (operationCode == 5)
            {
                return;
            }

            // 2. Project ID
            String id;
            // Only code 3 decides how to read the identifier token. A migrate run reads it as a
            // GUID label; any other run reads a reference number and marks the bean as not GUID
            // based.
            if (operationCode == 3)
            {
                // The migrate flag and the operation code are passed to the inherited
                // checkActionIfMigrate before either branch runs. Any exception it raises ends up
                // in the catches at the end.
                checkActionIfMigrate(
                        dataBean.isMigrate(),
                        operationCode,
                        "bmf.object.input.file.project.txt",
                        "bmf.object.type.projects.txt",
                        errorBroker);
                // For example, with code 3 and isMigrate() true, tok[2] becomes the bean's id with
                // guidBased true. With isMigrate() false, tok[2] must instead parse as a reference
                // number.
                if (dataBean.isMigrate())
                {
                    id = getLabel(
                            "bmf.object.input.file.project.txt",
                            tok[DFILE_MODPROJECT_POS_PROJECT_ID],
                            false,
                            "bmf.header.project.id.txt",
                            errorBroker);
                    pBean.setId(id);
                    pBean.setGuidBased(true);
                }
                else
                {
                    // A reference number replaces the id, and guidBased is false, so the bean
                    // carries no GUID on this path.
                    int refNum = getReferenceNumber(
                            "bmf.object.input.file.project.txt",
                            tok[DFILE_MODPROJECT_POS_PROJECT_ID],
                            "bmf.header.project.id.txt",
                            false,
                            errorBroker);
                    pBean.setRefNumber(refNum);
                    pBean.setGuidBased(false);
                }
            }
            else
            {
                // Every code other than 3 and 5 reads tok[2] as a GUID label. Codes 1 and 2 later
                // have its format checked by confirmProjectGUID.
                id = getLabel(
                        "bmf.object.input.file.project.txt",
                        tok[DFILE_MODPROJECT_POS_PROJECT_ID],
                        false,
                        "bmf.header.project.id.txt",
                        errorBroker);
                pBean.setId(id);
                pBean.setGuidBased(true);
            }
            // 3. Project Name
            String name = getLabel(
                    "bmf.object.input.file.project.txt",
                    tok[DFILE_MODPROJECT_POS_PROJECT_NAME],
                    false,
                    "bmf.header.project.name.txt",
                    errorBroker);
            // The project name is read for every code that reaches this point. All three validated
            // codes compare it in confirmProjectNameMatch.
            pBean.setProjectName(name);

            // Code 2 reads only the id and the name. It leaves the new name, new description and
            // owner unset and skips the processed flag.
            if (operationCode != 2)
            {
                // 4. New Project Name
                String newName = getLabel(
                        "bmf.object.input.file.project.txt",
                        tok[DFILE_MODPROJECT_POS_NEWNAME],
                        true,
                        "bmf.header.project.newname.txt",
                        errorBroker);
                // The new name is read with true where the current name used false, so the two go
                // through getLabel differently.
                pBean.setNewProjectName(newName);
                // 6.New Description
                String desc = getValue(
                        "bmf.object.input.file.project.txt",
                        tok[DFILE_MODPROJECT_POS_NEWDESC],
                        65536,
                        true,
                        "bmf.header.project.newdesc.txt",
                        errorBroker);
                // The new description comes from position 6. Position 5 is not read by this
                // method.
                pBean.setNewDescription(desc);

                // 11. Owner
                String owner = getValue(
                        "bmf.object.input.file.project.txt",
                        tok[DFILE_MODPROJECT_POS_OWNER],
                        65536,
                        true,
                        "bmf.header.owner.txt",
                        errorBroker);
                // For code 1, additionalValidationModify checks the owner against the user list
                // only when it is not blank.
                pBean.setOwner(owner);

                // Only code 3 reads the dimension and hierarchy tokens at positions 7 to 10. For
                // code 1 those positions are present, because of the count check, but ignored.
                if (operationCode == 3)
                {
                    // 7. Dimension String
                    String dimension = getValue(
                            "bmf.object.input.file.project.txt",
                            tok[DFILE_MODPROJECT_POS_DIM],
                            65536,
                            true,
                            "bmf.header.project.dim.txt",
                            errorBroker);
                    pBean.setDimString(dimension);

                    // 8. Hierarchy String
                    String hierarchy = getValue(
                            "bmf.object.input.file.project.txt",
                            tok[DFILE_MODPROJECT_POS_HIER],
                            65536,
                            true,
                            "bmf.header.project.hier.txt",
                            errorBroker);
                    pBean.setHierString(hierarchy);
                    // 9. Time Dimension String
                    String timeDimension = getValue(
                            "bmf.object.input.file.project.txt",
                            tok[DFILE_MODPROJECT_POS_TIMEDIM],
                            65536,
                            true,
                            "bmf.header.project.time.dim.txt",
                            errorBroker);
                    pBean.setTimeDimString(timeDimension);
                    // 10. Time Hierarchy String
                    String timeHierarchy = getValue(
                            "bmf.object.input.file.project.txt",
                            tok[DFILE_MODPROJECT_POS_TIMEHIER],
                            65536,
                            true,
                            "bmf.header.project.time.hier.txt",
                            errorBroker);
                    pBean.setTimeHierString(timeHierarchy);
                }
                // Every code except 2 and 5 that gets this far is marked processed.
                pBean.setProjectProcessed(true);
            }

            // Codes 2 and 5 leave this method without the processed flag; every other code leaves
            // with it set.
            return;
        }
        catch (BatchIgnoreExceptionException bie)
        {
            // The ignore exception is rethrown with its message only, keeping it out of the
            // generic catch.
            throw new BatchIgnoreExceptionException(bie.getMessage());
        }
        catch (Exception e)
        {
            // Any other failure, including a rejected token count, is rewrapped with its message.
            throw new BatchIgnoreExceptionException(e.getMessage());
        }
    }

    /**
     * Performs the validations of parsed modify project data, depending on
     * the operation code of the project argument held by the data bean.
     * 
     * @param pBean
     * @param dataBean
     * @param operationsBroker
     * @param errorBroker
     * @throws BatchDataParseException
     * @throws BatchIgnoreExceptionException
     */
    public static void additionalValidationModify(BatchProjectBean pBean,
            BatchDataBean dataBean,
            OperationsObjectBroker operationsBroker,
            BatchOperationsErrorBroker errorBroker)
            throws BatchDataParseException, BatchIgnoreExceptionException
    {

        // The pBean argument is replaced, so every check below runs on the bean stored as
        // dataBean's project argument. That bean must already hold the parsed operation code and
        // fields.
        pBean = dataBean.getProjectArg();

        // Only codes 1, 2 and 3 trigger checks. Any other value, including the early-exit code 5,
        // falls to default and does nothing.
        switch (pBean.getOperationCode())
        {
            // The checks run in order: name match, GUID format, optional owner, then existence.
            // The first failure throws BatchDataParseException, so the broker lookup happens only
            // for a well-formed GUID.
            case 1:
                // Make sure project name matches.
                confirmProjectNameMatch(pBean, errorBroker.getTok(), errorBroker);
                // Make sure GUID is actually a GUID.
                confirmProjectGUID(pBean, errorBroker.getTok(), errorBroker);
                // If an owner is provided make sure they are real
                if (!Utility.isBlank(pBean.getOwner()))
                {
                        // The owner is checked against dataBean's SPM user list, with the owner
                        // header key for error reporting.
                        BatchOperationsUtil
                                .validateUser(
                                        pBean.getOwner(),
                                        "bmf.object.input.file.project.txt",
                                        "bmf.header.owner.txt",
                                        dataBean.getSpmUsers(),
                                        operationsBroker,
                                        errorBroker);
                }

                // A. Make sure project exists
                confirmProjectExists(
                        pBean,
                        errorBroker.getTok(),
                        operationsBroker,
                        errorBroker);
                // Existence is checked last for code 1. When it succeeds, confirmProjectExists has
                // attached the found Project to the bean.
                break;

            // Code 2 runs the same checks as code 1 except the owner check, which matches the
            // parse step reading no owner for code 2.
            case 2:
                // Make sure project name matches.
                confirmProjectNameMatch(pBean, errorBroker.getTok(), errorBroker);
                // Make sure GUID is actually a GUID.
                confirmProjectGUID(pBean, errorBroker.getTok(), errorBroker);
                // A. Make sure project exists
                confirmProjectExists(
                        pBean,
                        errorBroker.getTok(),
                        operationsBroker,
                        errorBroker);
                // After this case the code-2 bean holds the found Project, just as code 1 does.
                break;
                
            // Code 3 requires that the project does not exist. It then repeats the dimension setup
            // and validation done by additionalValidationCreate, but without replacing a blank
            // description.
            case 3:
                // Make sure project name matches.
                confirmProjectNameMatch(pBean, errorBroker.getTok(), errorBroker);
                // Make sure the project doesn't exist
                confirmProjectDoesntExist(pBean, errorBroker.getTok(),operationsBroker, errorBroker);
                // Get the dimension types and set in the data bean
                List dimensionTypes = operationsBroker.getDimensionBroker(
                        pBean.getTimeHierarchy()).getDimensionTypes();
                // As in the create path, the dimension types are placed on dataBean before the
                // validators that receive it.
                dataBean.setDimensionTypes(dimensionTypes);
                // Get time dimension info and set in the data bean
                List timeDimensions = operationsBroker.getDimensionBroker(
                        pBean.getTimeHierarchy()).getTimeDimensions();
                // Time dimension data is also stored before validation begins.
                dataBean.setTimeDimensions(timeDimensions);

                // The same fixed validator order as creation applies; the first one that throws
                // ends the case.
                BatchProjectVersionBroker.validateProjectDimension(
                        pBean,
                        dataBean,
                        operationsBroker,
                        errorBroker);
                BatchProjectVersionBroker.validateProjectHierarchy(
                        pBean,
                        dataBean,
                        operationsBroker,
                        errorBroker);
                BatchProjectVersionBroker.validateProjectTimeDimension(
                        pBean,
                        dataBean,
                        operationsBroker,
                        errorBroker);
                BatchProjectVersionBroker.validateProjectTimeHierarchy(
                        pBean,
                        dataBean,
                        operationsBroker,
                        errorBroker);
                // Code 3 ends after the fourth validator. On success the bean's dimension strings
                // have passed all four checks.
                break;
                
            default:
                break;
        }
    }

    /**
     * Parses the tokens of a project permissions line into a new project
     * bean.
     * 
     * @param tok
     * @param dataBean
     * @param errorBroker
     * @return the parsed project bean
     * @throws BatchIgnoreExceptionException
     */
    public static BatchProjectBean parseModifyProjectDataPermissions(
            String[] tok,
            BatchDataBean dataBean,
            BatchOperationsErrorBroker errorBroker)
            throws BatchIgnoreExceptionException
    {

        // The bean is created here rather than passed in. It is returned even for code 5, so there
        // is always a bean carrying the security operation.
        BatchProjectBean pBean = new BatchProjectBean();

        // The catches below convert every failure to BatchIgnoreExceptionException. Only failures
        // that are not already that type get logged first.
        try
        {
            // 1. Security Operation: instanced at the top level: tok is assumed 
            // to have a length of at least 2
            int secOpCode = getOperationCode(
                    "bmf.object.input.file.project.txt",
                    tok[DFILE_PERMISSIONS_POS_SECURITYOP],
                    "bmf.header.security.opcode.txt",
                    errorBroker);
            // The security code is read before any count check so that a code-5 line with fewer
            // than six tokens can still be accepted.
            pBean.setSecurityOperation(secOpCode);
            
            // A code-5 bean returns with only its security operation set, and
            // additionalValidationPermissionsModify skips it entirely.
            if (secOpCode == 5)
            {
                return pBean;
            }
            
            // Six tokens are required only once the code is known not to be 5.
            BatchTokenUtil
                    .checkTokenCount(
                            tok,
                            "bmf.object.input.file.project.txt",
                            "bmf.object.type.project.txt",
                            PROJECT_MOD_PERMS_MINCOLS,
                            errorBroker);

            // The expected length of six is recorded on the shared error broker after the count
            // has passed.
            errorBroker.setCurrentTokenLength(PROJECT_MOD_PERMS_MINCOLS);

            // 2. PROJECT NAME
            String pname = getValue(
                    "bmf.object.input.file.project.txt",
                    tok[DFILE_PERMISSIONS_POS_PROJECT_NAME],
                    65536,
                    false,
                    "bmf.header.template.id.txt",
                    errorBroker);
            // The name is stored for reference only. The later existence check looks the project
            // up by an ID copied from another bean, not by this name.
            pBean.setProjectName(pname);

            // 3. SECURITY IDENTITY
            String secID = getValue(
                    "bmf.object.input.file.project.txt",
                    tok[DFILE_PERMISSIONS_POS_IDENTITY],
                    65536,
                    false,
                    "bmf.header.security.identity.txt",
                    errorBroker);
            // The identity is checked later against the SPM user list by validateUser.
            pBean.setSecurityIdentity(secID);

            // 4. SECURITY IDENTITY TYPE
            String secIDType = getLabel(
                    "bmf.object.input.file.project.txt",
                    tok[DFILE_PERMISSIONS_POS_IDTYPE],
                    false,
                    "bmf.header.security.id.type.txt",
                    errorBroker);

            // The raw type is kept for now; additionalValidationPermissionsModify replaces it with
            // the value validateSecurityIDType returns.
            pBean.setSecurityIDType(secIDType);

            // 5. PERMISSIONS STRING
            String perms = getValue(
                    "bmf.object.input.file.project.txt",
                    tok[DFILE_PERMISSIONS_POS_PERMS],
                    65536,
                    true,
                    "bmf.header.security.permissions.txt",
                    errorBroker);
            // The permission string is stored unchecked; validateSecurityPermissionString examines
            // it later.
            pBean.setPermissions(perms);
        }
        catch (BatchIgnoreExceptionException bie)
        {
            throw new BatchIgnoreExceptionException(bie.getMessage());
        }
        catch (Exception e)
        {
            // Unexpected failures are logged here before being wrapped, whereas ignore exceptions
            // are passed on without logging.
            logger.error(e);
            throw new BatchIgnoreExceptionException(e.getMessage());
        }
        // Reached only when parsing succeeded for a code other than 5.
        return pBean;
    }

    /**
     * Validates parsed project permissions data: project existence, security
     * identity, security identity type and permission string.
     * 
     * @param permBean
     * @param pBean
     * @param dataBean
     * @param operationsBroker
     * @param errorBroker
     * @throws BatchIgnoreExceptionException
     */
    public static void additionalValidationPermissionsModify(
            BatchProjectBean permBean,
            BatchProjectBean pBean,
            BatchDataBean dataBean,
            OperationsObjectBroker operationsBroker,
            BatchOperationsErrorBroker errorBroker)
            throws BatchIgnoreExceptionException
    {
        // don't do any of this if security op value is 5
        if (permBean.getSecurityOperation() != 5)
        {
            // All failures in this block, including BatchDataParseException from the confirm
            // helper, leave as BatchIgnoreExceptionException.
            try
            {
                // the permissions bean takes the project ID of the project bean
                permBean.setId(pBean.getId());
                // confirm that a project with this ID exists
                confirmProjectExists(
                        permBean,
                        errorBroker.getTok(),
                        operationsBroker,
                        errorBroker);

                // confirm security identity
                BatchOperationsUtil.validateUser(
                        permBean.getSecurityIdentity(),
                        "bmf.object.input.file.project.txt",
                        "bmf.header.security.identity.txt",
                        dataBean.getSpmUsers(),
                        operationsBroker,
                        errorBroker);

                // confirm security id type
                String idType = BatchOperationsSecurityPermissions
                        .validateSecurityIDType(
                                permBean.getSecurityIDType(),
                                "bmf.object.input.file.project.txt",
                                errorBroker);
                // The value returned by the type check replaces the parsed one, so anything
                // downstream reads the validated form.
                permBean.setSecurityIDType(idType);

                // confirm permissions string
                BatchOperationsSecurityPermissions
                        .validateSecurityPermissionString(
                                permBean.getPermissions(),
                                "bmf.object.input.file.project.txt",
                                errorBroker);

            }
            catch (BatchDataParseException bdpe)
            {
                // A data parse failure from the existence or user checks is converted to the
                // ignore type with its message.
                throw new BatchIgnoreExceptionException(bdpe.getMessage());
            }
            catch (BatchIgnoreExceptionException bie)
            {
                // The ignore exception is rethrown as a new instance with its message.
                throw new BatchIgnoreExceptionException(bie.getMessage());
            }
            catch (Exception e)
            {
                // Other failures are logged first and then wrapped.
                logger.error(e);
                throw new BatchIgnoreExceptionException(e.getMessage());
            }
        }
    }

    /**
     * Looks the project up through the project operation by the bean's id. A lookup that throws is
     * logged and treated as not found. When nothing is found, it throws
     * BatchInvalidTemplateOrProjectException and immediately catches it, so the error is logged
     * and leaves as BatchDataParseException with the same message. When the project is found, it
     * is stored on the bean for later steps.
     */
    private static void confirmProjectExists(
            BatchProjectBean pBean,
            String[] tok,
            OperationsObjectBroker operationsBroker,
            BatchOperationsErrorBroker errorBroker)
            throws BatchDataParseException
    {
        // The variable starts as null, so both a failed lookup and a missing project reach the
        // not-found branch below.
        Project project = null;
        // look up the project by the ID held in the bean
        try
        {
            project = operationsBroker.getProjectOperation()
                    .getProjectForId(pBean.getId());
        }
        catch (Exception e)
        {
            // Swallowing the exception here turns any lookup error into a not-found result rather
            // than a separate failure.
            logger.error(e);
        }

        // When the project is missing, the error names the file, the current line number from the
        // error broker, the id header and the id that was searched.
        if (project == null)
        {
            try
            {
                throw new BatchInvalidTemplateOrProjectException(
                        "bmf.object.input.file.project.txt",
                        errorBroker.getCurrentLineNumber(),
                        "bmf.header.project.id.txt",
                        pBean.getId());
            }
            catch (BatchInvalidTemplateOrProjectException bitp)
            {
                logger.error(bitp);
                throw new BatchDataParseException(bitp.getMessage());
            }
        }
        else
        {
            // The found Project is stored on the bean, where later processing of this line can
            // reach it without a second lookup.
            pBean.setProject(project);
        }
        return;
    }

    /**
     * This method assures that the project DOES NOT exist.
     * 
     * @param pBean
     * @param tok
     * @param operationsBroker
     * @param errorBroker
     * @throws BatchDataParseException
     */
    private static void confirmProjectDoesntExist(
            BatchProjectBean pBean,
            String[] tok,
            OperationsObjectBroker operationsBroker,
            BatchOperationsErrorBroker errorBroker)
            throws BatchDataParseException
    {
          // No broker lookup happens here. The result depends entirely on the exists flag the bean
          // already carries.
          if (pBean.isProjectExists())
        {
            try
            {
                // The exception is thrown and caught at once, so it can be logged and passed on as
                // BatchDataParseException. Its extra argument is the localized already-exists
                // message from RB.
                throw new BatchInvalidTemplateOrProjectException(
                        "bmf.object.input.file.project.txt",
                        errorBroker.getCurrentLineNumber(),
                        "bmf.header.project.id.txt",
                        pBean.getId(),
                        RB.getString("bmf.emsg.template.project.already.exists.txt"));
            }
            catch (BatchInvalidTemplateOrProjectException bitp)
            {
                logger.error(bitp);
                throw new BatchDataParseException(bitp.getMessage());
            }
        }
    }

    /**
     * This method assures that the project GUID is an actual GUID and
     * complains if it is not.
     * 
     * @param pBean
     * @param tok
     * @param errorBroker
     * @throws BatchDataParseException
     */
    private static void confirmProjectGUID(
            BatchProjectBean pBean,
            String[] tok,
            BatchOperationsErrorBroker errorBroker)
            throws BatchDataParseException
    {
        // Only the format of the id is tested, through BatchOperationsUtil.isAGUID; whether the
        // project exists is checked separately.
        if (!BatchOperationsUtil.isAGUID(pBean.getId()))
        {
            try
            {
                // The invalid id and the current line number are recorded before the exception is
                // converted to BatchDataParseException.
                throw new BatchInvalidGUIDException(
                        "bmf.object.input.file.project.txt",
                        pBean.getId(),
                        errorBroker.getCurrentLineNumber());
            }
            catch (BatchInvalidGUIDException bige)
            {
                logger.error(bige);
                throw new BatchDataParseException(bige.getMessage());
            }
        }
    }
    
    /**
     * This method assures that the project name matches the project name
     * parameter and complains if it does not.
     * 
     * @param pBean
     * @param tok
     * @param errorBroker
     * @throws BatchDataParseException
     */
    private static void confirmProjectNameMatch(
            BatchProjectBean pBean,
            String[] tok,
            BatchOperationsErrorBroker errorBroker)
            throws BatchDataParseException
    {
        // The comparison ignores case, so a parsed name "Sales" matches an argument "SALES". A
        // null parsed name throws NullPointerException here instead of the mismatch error.
        if (!pBean.getProjectName().equalsIgnoreCase(pBean.getProjectNameArgument()))
        {
            try
            {
                // Both the parsed name and the argument go into the mismatch exception, and it is
                // logged before leaving as BatchDataParseException.
                throw new BatchBrokerArgsMismatchException(
                        "bmf.object.input.file.project.txt",
                        "bmf.object.type.project.txt",
                        pBean.getProjectName(),
                        pBean.getProjectNameArgument());
            }
            catch (BatchBrokerArgsMismatchException bbame)
            {
                logger.error(bbame);
                throw new BatchDataParseException(bbame.getMessage());
            }
        }
    }
}
