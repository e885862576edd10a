package com.ralnoro.solutions.itms.omil;

import com.ralnoro.metadata.AssociationList;
import com.ralnoro.metadata.Column;
import com.ralnoro.metadata.MdException;
import com.ralnoro.metadata.PhysicalTable;
import com.ralnoro.metadata.PropertySet;
import com.ralnoro.metadata.Prototype;
import com.ralnoro.metadata.Root;
import com.ralnoro.metadata.SASLibrary;
import com.ralnoro.metadata.StepPrecedence;
import com.ralnoro.metadata.TransformationStep;
import com.ralnoro.solutions.itms.omil.meta.ITMSTransformDO;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

/**
 * This is a superclass to ITMS transforms.  Its primary function is to support
 * generating SAS code to support a transform.
 *
 */
public class ITMSTransform extends Executable implements PrivateCodeInterface {
    ///
    /// PrivateCodeInterface
    private String privateCodeID        = null;
    private String privateCode          = null;
    private String privateCodeForPublishing = null; // includes privateCode
    private String privateCodeReference = null;
    //
    // For timings to debug the code generation
    protected boolean timerFlag = false; // so that we do not need to continuously read the system property

    /**
     * The flag is read once per instance. An absent property means no timing, and any value other
     * than "true" also disables it.
     */
    public ITMSTransform() {
        String timerFlagString = System.getProperty("itms.codegen.timer");
        if (timerFlagString != null)
            timerFlag = Boolean.valueOf(timerFlagString).booleanValue();
    }
    /**
     * Get the Step that corresponds to this Executable
     */
    public TransformationStep getStep() throws MdException {
        return ((ITMSTransformDO)dObject).getStep();
    }
    /**
     * Set the predecessor dependency for this transform.
     *
     * @param so StepPrecedence of the predecessor steps.
     */
    public void setPredecessorDependancies(StepPrecedence so) throws MdException {
        ((ITMSTransformDO)dObject).setPredecessorDependancies(so);
    }
    /**
     * Set the successor dependency for this transform.
     *
     * @param si StepPrecedence of the successor steps.
     */
    public void setSuccessorDependancies(StepPrecedence si) throws MdException {
        ((ITMSTransformDO)dObject).setSuccessorDependancies(si);
    }
    /**
     * Sets the Java class name of this ITMSTransform.
     *
     * @param className String containing the Java class name.
     */
    public void setClass(String className) throws MdException {
        ((ITMSTransformDO)dObject).setClass(className);
    }
    /**
     * Get the property set of options object for this Executable.
     *
     * @return stepOptions PropertySet transform options.
     */
    public PropertySet getOptions() throws  MdException {
        return ((ITMSTransformDO)dObject).getOptions();
    }
    /**
     * Sets the property set of options object for this Executable.
     */
    public void setOptions(PropertySet ps) throws MdException {
        ((ITMSTransformDO)dObject).setOptions(ps);
    }
    /**
     * Sets the Prototype of the TransformationStep.
     */
    public void setPrototype(Prototype pt) throws MdException {
        ((ITMSTransformDO)dObject).setPrototype(pt);
    }
    /**
     * Sets the role associated with this transformation step.
     */
    public void setStepTransformRole(String role) throws MdException {
        ((ITMSTransformDO)dObject).setStepTransformRole(role);
    }
    /**
     * Returns the role associated with this ITMSTransform, stored in the underlying
     * TransformationStep.
     * @return String containing the role of this transformation step
     */
    public String getStepTransformRole() throws MdException {
        return ((ITMSTransformDO)dObject).getStepTransformRole();
    }
    /**
     * Returns the value of the IsStepActive attribute of the TransformationStep
     * (1 for true, 0 for false).
     */
    public int isStepActive() throws MdException {
        return ((ITMSTransformDO)dObject).isStepActive();
    }
    /**
     * Set the value of the IsStepActive attribute of the TransformationStep
     * @param active is 1 for true, 0 for false
     */
    public void setIsStepActive(int active) throws MdException {
        ((ITMSTransformDO)dObject).setIsStepActive(active);
    }
    /**
     * Set the display name for this transform.
     */
    public void setStepName(String stepName) throws MdException {
        ((ITMSTransformDO)dObject).setStepName(stepName);
    }
    /**
     * Get the display name for this transform.
     * @return The step name of this transform.
     */
    public String getStepName() throws MdException {
        return ((ITMSTransformDO)dObject).getStepName();
    }
    /**
     * Allows a transform to bundle up all SAS-code generation tasks
     * into one method. The other methods in this class chop up the
     * generateCode logically into split methods - generateHeader, generateBody,
     * and generateTrailer.
     *
     * Generates (appends) the required SAS code for this transformation step.
     * @param code - StringBuffer where SAS code will be appended
     */
    public void generateCode(StringBuffer code) {
        // A null buffer is replaced locally, so the generated code is discarded and the caller
        // gets nothing back.
        if(code == null) {
            code = new StringBuffer();
        }
        // Header opens %_ITMSTransform and the trailer closes and runs it. Skipping either leaves
        // unbalanced SAS macro code.
        generateHeader(code);
        generateBody(code);
        generateTrailer(code);
    }
    /**
     * The emitted %rcSet only raises trans_rc for positive values. It never lowers it.
     */
    public void generateRcSetMacro(StringBuffer code) {
        // %rcSet(i) macro.
        // Set global rc if it is greater than 0
        code.append("\n").append("%macro rcSet(someRc);%global trans_rc;%if ").append("&someRC gt 0 %then %let trans_rc = &someRc; ").append("%mend; \n");
    }
    /**
     * Generate libnames for the IT Data Mart
     */
    protected void generateDataMartLibnames(ITDataMart itDM, StringBuffer code) {
        ITDataMartCG.generateLibnames(itDM, code);
    }
    /**
     * Clear libnames for the IT Data Mart
     */
    protected void generateClearDataMartLibnames(ITDataMart itDM, StringBuffer code) {
        ITDataMartCG.generateClearLibnames(itDM, code);
    }
    /**
     * Write to the provided StringBuffer the commands to generate a header for this transformation step.
     *
     * @param code
     */
    public void generateHeader(StringBuffer code) {
        // Timer is created only when the itms.codegen.timer system property is "true". The later
        // reporting block relies on the same flag, so et is never dereferenced while null.
        ElapsedTimer et = null;
        if (timerFlag)
            et = new ElapsedTimer();
        try {
            code.append("%MACRO _ITMSTransform;\n");
            code.append("\n%let itmsrc=0;\n");
            code.append("\n%if &etls_debug eq %str() %then %let etls_debug = 0;\n");
            code.append("%if %str(&etls_debug) eq 0 %then\n");
            code.append("   OPTIONS NOMPRINT%str(;);\n");
            code.append("%else\n");
            code.append("   OPTIONS MPRINT%str(;);\n");
            code.append("OPTIONS NOFMTERR;\n");
            // ------------------
            // Transform descriptors
            code.append(SASCodeHelper.lineTerm).append("/* Generate macro variables for basic transform descriptors */").append(SASCodeHelper.lineTerm);
            SASCodeHelper.generateLet(code, "transformName",            getName());
            SASCodeHelper.generateLet(code, "transformDesc",            getDesc());
            SASCodeHelper.generateLet(code, "transformID",              getId());
            SASCodeHelper.generateLet(code, "transformType",            this.getClass().getName());
            SASCodeHelper.generateLet(code, "transformRole",            getTransformRole());
            SASCodeHelper.generateLet(code, "transformCreated",         getMetadataCreated());
            SASCodeHelper.generateLet(code, "transformUpdated",         getMetadataUpdated());
            SASCodeHelper.generateLet(code, "transformSoftwareVersion", getSoftwareVersion());
            SASCodeHelper.generateLet(code, "trans_rc",                 "0");

            //
            // Default logging level
            generateLoggerLevel(code);

            // Data mart libnames
            ITDataMart itDM = getITDataMart();
            if(itDM == null) {
                code.append("/* No known IT Data Mart found */\n");
            } else {
                generateDataMartLibnames(itDM, code);
            }
            // Source tables
            Collection sourceTables = getSourceTables();

            if(sourceTables != null && sourceTables.size() > 0) {
                code.append(SASCodeHelper.lineTerm).append("/* Issue LIBNAMES for source tables, if any */").append(SASCodeHelper.lineTerm);
                SASCodeHelper.generateLibnames(code, sourceTables);
            }
            // Target tables
            Collection targetTables = getTargetTables();
            if(targetTables != null && targetTables.size() > 0) {
                code.append(SASCodeHelper.lineTerm).append("/* Issue LIBNAMES for target tables, if any */").append(SASCodeHelper.lineTerm);
                SASCodeHelper.generateLibnames(code, targetTables);
            }

            code.append(SASCodeHelper.lineTerm); // Spacing in the output code is good ;-)
        } catch (MdException mdEx) {
            mdEx.printStackTrace();
        }
        //
        if (timerFlag) {
            String message = RB.messageString("ITMSTransform.Elapsed.generateHeader.msg.fmt",
                                              et.getElapsed());

            System.out.println(message);
        }

    }

    /**
     * Write to the provided StringBuffer the commands to generate the body content of this transformation step.
     * @param code StringBuffer where generated code will be appended
     */
    public void generateBody(StringBuffer code) {
        ElapsedTimer et = null;
        if (timerFlag)
            et = new ElapsedTimer();
        code.append(SASCodeHelper.lineTerm).append("/* Properties of this transform */").append(SASCodeHelper.lineTerm);
        // Options
        generateOptions(code);

        code.append(SASCodeHelper.lineTerm);

        // Invoke the stored private code macro
        if(this instanceof PrivateCodeInterface) {
            includePrivateCode(code);
        }
        // Folds itmsrc from the private macro into trans_rc. Values above 4 skip to
        // %transformCleanup.
        code.append("%rcSet(&itmsrc);\n");
        code.append("/* Check RC from compiled macro */\n");
        code.append("%if %eval(&trans_rc gt 4) %then %do;\n");
        code.append("    %rmLogErr(ITMS,%rmmsg(sashelp.itms_msg,\n");
        code.append("              transform_macro_failure_logError,\n");
        code.append("              noquote,\n");
        code.append("              &transformName,&transformID,&trans_rc));\n");
        code.append("    %goto transformCleanup;\n");
        code.append("    %end;\n\n");

        if (timerFlag) {
            String message = RB.messageString("ITMSTransform.Elapsed.generateBody.msg.fmt",
                                              et.getElapsed());

            System.out.println(message);
        }

    }
    /**
     * Write to the provided StringBuffer the commands to generate a footer for this transformation step.
     *
     * @param code StringBuffer where generated code will be appended
     */
    public void generateTrailer(StringBuffer code) {
        ElapsedTimer et = null;
        if (timerFlag)
            et = new ElapsedTimer();
        // The label must stay inside %_ITMSTransform, because generateBody's %goto jumps to it.
        code.append("\n%transformCleanup:\n");
        code.append("/* Perform any necessary cleanup activities for this transform */ \n");
        generateTransformCleanup(code);
        // Close and invoke the transform macro.
        code.append("%mend /* _ITMSTransform */;\n");
        // Runs the macro right after it is defined. Libnames are cleared after it has run.
        code.append("%_ITMSTransform;\n");
        // Write the logical library name clearing code.
        generateClearLibnames(code);
        // Log the transform result according to its return code
        code.append(SASCodeHelper.lineTerm).append("/* Check RC from last step before continuing */\n");
        code.append("%macro itms_rcCheck;\n");
        code.append("   %if (&trans_rc eq 0) %then %do;\n");
        code.append("      %rmLogInf(ITMS,%rmmsg(sashelp.itms_msg,\n");
        code.append("                xform_resultrc_logInfo,\n");
        code.append("                noquote));\n");
        code.append("      %end;\n");
        // 4 is logged as a warning and 5 or more as an error. Values 1 to 3 are not logged at all.
        code.append("   %if (&trans_rc eq 4) %then %do;\n");
        code.append("      %rmLogWrn(ITMS,%rmmsg(sashelp.itms_msg,\n");
        code.append("                xform_resultrc_logWarn,\n");
        code.append("                noquote,&trans_rc));\n");
        code.append("      %end;\n");
        code.append("   %if (&trans_rc ge 5) %then %do;\n");
        code.append("      %rmLogErr(ITMS,%rmmsg(sashelp.itms_msg,\n");
        code.append("                xform_resultrc_logError,\n");
        code.append("                noquote,&trans_rc));\n");
        code.append("      %end;\n");
        code.append("%mend /* itms_rcCheck */;\n");
        code.append("%itms_rcCheck;\n");

        if (timerFlag) {
            String message = RB.messageString("ITMSTransform.Elapsed.generateTrailer.msg.fmt",
                                              et.getElapsed());

            System.out.println(message);
        }

    }
    public void generateTransformCleanup(StringBuffer code) {
        // default is no action
        
    }
    public void generateClearLibnames(StringBuffer code) {
        code.append(SASCodeHelper.lineTerm);
        // Source and target libnames
        SASCodeHelper.generateClearLibnames(code, getSourceTables());
        SASCodeHelper.generateClearLibnames(code, getTargetTables());
        code.append(SASCodeHelper.lineTerm);
        // Reset the context of mstored
        if(this instanceof PrivateCodeInterface) {
            includeSasMstoreWorkaround(code);
        }
        // DataMart for derived assets
        ITDataMart itDM = getITDataMart();
        if(itDM != null) {
            generateClearDataMartLibnames(itDM, code);
        }
    }

    ///
    /// Table lookups
    public AssociationList getClassifierSources() throws MdException {
        return ((ITMSTransformDO)dObject).getClassifierSources();
    }

    public void setClassifierSources(AssociationList assocList) {
        ((ITMSTransformDO)dObject).setClassifierSources(assocList);
    }

    public AssociationList getClassifierTargets() throws MdException {
        return ((ITMSTransformDO)dObject).getClassifierTargets();
    }

    public void setClassifierTargets(AssociationList assocList) {
         ((ITMSTransformDO)dObject).setClassifierTargets(assocList);
    }
    
    /**
     * Adds the provided PhysicalTable to the classifierTargets associationList.
     * @param pt PhysicalTable added to the associationList of classifierTargets
     */
    public void addTargetTable(PhysicalTable pt) {
        try {
            // Fetches the list, adds to it and stores it back. A null list from
            // getClassifierTargets throws NullPointerException, which is not caught.
            AssociationList aclt = getClassifierTargets();
            aclt.add(pt);
            setClassifierTargets(aclt);
        } catch(MdException mdex) {
            mdex.printStackTrace();
        }
    }
    
    public void addTargetTable(ITMSPhysicalTable itpt) {
        addTargetTable(itpt.getTable());
    }

    /**
     * Adds the provided PhysicalTable to the classifierSources associationList.
     * @param pt PhysicalTable added to the associationList of classifierSources
     */
    public void addSourceTable(PhysicalTable pt) {
        try {
            AssociationList acls = getClassifierSources();
            acls.add(pt);
            setClassifierSources(acls);
        } catch(MdException mdex) {
            mdex.printStackTrace();
        }
    }

    public void addSourceTable(ITMSPhysicalTable itpt) {
        addSourceTable(itpt.getTable());
    }
    /**
     * Return a HashSet containing this transform's target PhysicalTable objects.
     *
     * @return HashSet containing PhysicalTable objects.
     */
    public HashSet getTargetTables() {
        ElapsedTimer et = null;
        if (timerFlag)
            et = new ElapsedTimer();
        // Never null. The set is empty when there are no associations or when loading fails.
        HashSet physicalTables = new HashSet();
        try {
            AssociationList aclt = getClassifierTargets();

            if((aclt != null)) {
                int associationCnt = aclt.size();
                Object adObj = null;
                for(int i = 0; i < associationCnt; i++) {
                    // Each association is loaded through the factory. Only results that are
                    // PhysicalTable or ITMSPhysicalTable are kept, and others are dropped
                    // silently.
                    adObj = ITMSFactory.getInstance().loadInstance((Root)aclt.get(i));
                    if((adObj instanceof PhysicalTable) ||
                       (adObj instanceof ITMSPhysicalTable)) {
                        //pass it back
                        physicalTables.add(adObj);
                    }// END if((adObj instanceof PhysicalTable)
                }// END for(int i = 0; i < associationCnt; i++)
            }// END if(aclt != null)
        } catch(MdException mde) {
            mde.printStackTrace();
        }
        if (timerFlag) {
            String message = RB.messageString("ITMSTransform.Elapsed.getTargetTables.msg.fmt",
                                              et.getElapsed());

            System.out.println(message);
        }

        return physicalTables;
    }

    /**
     * Return a HashSet containing this transform's source PhysicalTable objects.
     *
     * @return HashSet containing PhysicalTable objects.
     */
    public HashSet getSourceTables() {
        ElapsedTimer et = null;
        if (timerFlag)
            et = new ElapsedTimer();
        HashSet physicalTables = new HashSet();
        try {
            AssociationList aclt = getClassifierSources();
            if((aclt != null)) {
                int associationCnt = aclt.size();
                Object adObj = null;
                for(int i = 0; i < associationCnt; i++) {
                    adObj = ITMSFactory.getInstance().loadInstance((Root)aclt.get(i));
                    if((adObj instanceof PhysicalTable) ||
                       (adObj instanceof ITMSPhysicalTable)) {
                        //pass it back
                        physicalTables.add(adObj);
                    }// END if((adObj instanceof PhysicalTable)
                }// END for(int i = 0; i < associationCnt; i++)
            }// END if(aclt != null)
        } catch(MdException mde) {
            mde.printStackTrace();
        }
        if (timerFlag) {
            String message = RB.messageString("ITMSTransform.Elapsed.getSourceTables.msg.fmt",
                                              et.getElapsed());

            System.out.println(message);
        }
        return physicalTables;
    }
    //
    // Library Safe Publishing
    //
    /**
     * Find the IT Data Mart associated with the target tables.
     *
     * @return ITDataMart object found on a target
     */
    protected ITDataMart getITDataMart() {
        ITDataMart itDataMart = null;
        try {
            Iterator iter = getTargetTables().iterator();
            Object aoObject = null;
            PhysicalTable aoPT = null;

            // ITMSPhysicalTable and plain PhysicalTable targets both stop at the first non-null
            // mart. Which mart is found then depends on HashSet iteration order.
            while(iter.hasNext()) {
                aoObject = iter.next();
                if(aoObject instanceof ITMSPhysicalTable) {
                    itDataMart = ((ITMSPhysicalTable)aoObject).getITDataMart();
                    if (itDataMart != null)
                        break;
                } else if(aoObject instanceof PhysicalTable) {
                    aoPT = (PhysicalTable) aoObject;
                    itDataMart = PhysicalTableCG.getITDataMart(aoPT);
                    if (itDataMart != null)
                        break;
                } // END if
            } // End of while
        } catch(MdException mde) {
            mde.printStackTrace();
        }
        return itDataMart;
    }
    
    /**
     * Builds three pieces of SAS text. The first is the stored macro body (privateCode). The
     * second is the full publishing macro that compiles and stores it, with checks
     * (privateCodeForPublishing). The third is the call used at run time (privateCodeReference).
     * On MdException the fields that were not yet assigned stay null. The lazy getters then call
     * this method again on the next access.
     */
    public void initializePrivateCode() {
        try {
            // Initialize
            Random rand = new Random();
            // A random non-negative suffix keeps the macro name distinct on each initialization.
            // Math.abs of Integer.MIN_VALUE stays negative, which would put a '-' in the name.
            String suffixStr = Integer.toString(Math.abs(rand.nextInt()));
            privateCodeID = new StringBuffer()
                .append(getId().replace('.','_').replace('$', '_')).append("_").append(suffixStr).toString();
            StringBuffer checkStore = new StringBuffer();
            checkStore.append("%MACRO _TEMP;\n");
            checkStore.append("%GLOBAL action_rc;\n");
            checkStore.append("%GLOBAL action_msg;\n");
            // 999 is the starting code. It stays only if no later branch sets action_rc.
            checkStore.append("%LET action_rc=999;\n");
            SASLibrary privateLibrary = getPrivatePublishLocation();
            String privateLibrarySafeName = privateLibrary.getLibref();
            String privateLibraryFilePath = SASCodeHelper.getSASLibraryPath(privateLibrary);
            // Need to check make sure the library exists and is active.
            //
            checkStore.append("%LET SYSLIBRC=%SYSFUNC(LIBNAME(");
            checkStore.append(privateLibrarySafeName).append(",").append(privateLibraryFilePath).append("));\n");
            checkStore.append("%IF &SYSLIBRC GT 0 %THEN %DO;\n");
            checkStore.append("   %LET action_rc=&SYSLIBRC;\n");
            checkStore.append("   %LET action_msg=%SYSFUNC(SYSMSG());\n");
            checkStore.append("   %GOTO PublishFinish;\n");
            checkStore.append("   %END;\n");
            checkStore.append("%LET TEMPF=TEST;\n");
            // This write test targets ADMIN.SASMACR, not the private library assigned above. It
            // fails with 997 when the catalog cannot be opened for output.
            checkStore.append("%LET SYSFILRC=%SYSFUNC(FILENAME(TEMPF,ADMIN.SASMACR.TEST.SOURCE,CATALOG));\n");
            checkStore.append("%LET FID=%SYSFUNC(FOPEN(&TEMPF,O));\n");
            checkStore.append("%IF \"&FID\" LE \"0\" %THEN %DO;\n");
            checkStore.append("   %LET action_rc=997;\n");
            checkStore.append("   %LET action_msg=%SYSFUNC(SYSMSG());\n");
            checkStore.append("   %GOTO PublishFinish;\n");
            checkStore.append("   %END;\n");
            checkStore.append("%LET FRC=%SYSFUNC(FPUT(&FID,TEST ENTRY));\n");
            checkStore.append("%LET FRC=%SYSFUNC(FWRITE(&FID));\n");
            checkStore.append("%LET FID=%SYSFUNC(FCLOSE(&FID));\n");
            checkStore.append("%LET FRC=%SYSFUNC(FILENAME(&TEMPF));\n");
            // The SASMACR catalog must now exist in ADMIN before the macro is compiled into the
            // store.
            checkStore.append("%IF %SYSFUNC(CEXIST(ADMIN.SASMACR,U)) EQ 0 %THEN %DO;\n");
            checkStore.append("   %LET action_rc=997;\n");
            checkStore.append("   %LET action_msg=%SYSFUNC(SYSMSG());\n");
            checkStore.append("   %GOTO PublishFinish;\n");
            checkStore.append("   %END;\n");
            // Target the private publish library as the macro store.
            checkStore.append("options mstored sasmstore=").append(privateLibrary.getLibref()).append(";\n");
            StringBuffer privateCodeSB = new StringBuffer();
            // This sequence uses the compiler to auto generate macro
            // definitions into a secure source stored in a catalog.
            //
            privateCodeSB.append("%macro ").append(privateCodeID).append(" / store secure;\n");
            generatePrivateCode(privateCodeSB);
            privateCodeSB.append("%mend;\n");
            privateCode = privateCodeSB.toString();
            // Place in the above store check block
            checkStore.append(privateCode);
            // Add workaround code for sasmstore interference
            includeSasMstoreWorkaround(checkStore);
            // Success is judged only by whether the compiled macro entry now exists in the private
            // SASMACR catalog.
            checkStore.append("%IF %SYSFUNC(CEXIST(").append(privateLibrarySafeName).append(".SASMACR.");
            checkStore.append(privateCodeID).append(".MACRO)) EQ 0 %THEN %DO;\n");
            checkStore.append("   %LET ACTION_RC=997;\n");
            checkStore.append("   %LET ACTION_MSG=%SYSFUNC(SYSMSG());\n");
            checkStore.append("%END;\n");
            checkStore.append("%ELSE %DO;\n");
            checkStore.append("   %LET ACTION_RC=0;\n");
            checkStore.append("   %LET ACTION_MSG=;\n");
            checkStore.append("   %END;\n");
            //  Close the logical libname for the private macro.
            SASCodeHelper.generateClearLibname(checkStore,privateLibrary);
            // Every failure branch above jumps here. A non-zero rc is reported with the SAS system
            // message when no message was set.
            checkStore.append("%PublishFinish:\n");
            checkStore.append("%IF \"&action_rc\" ne \"0\" %THEN %DO;\n");
            checkStore.append("%IF \"&action_msg\" eq \"\" %THEN \n");
            checkStore.append("%LET action_msg=%SYSFUNC(SYSMSG());\n");
            checkStore.append("%PUT Publishing failed, rc=&action_rc,msg=&action_msg;\n");
            checkStore.append("%END;\n");
            checkStore.append("%MEND;\n");
            checkStore.append("%_TEMP;\n");
            checkStore.append("DATA _NULL_; RUN;\n");
            // Capture the private publishing to its subportion of overall publishing macro
            privateCodeForPublishing = checkStore.toString();
            // Make privateCodeReference work:
            privateCodeReference = new StringBuffer()
                .append("options mstored sasmstore=")
                .append(privateLibrary.getLibref()).append(";\n")
                .append("%").append(privateCodeID).append(";\n")
                .toString();
        } catch(MdException mde) {
            mde.printStackTrace();
        }
    }// END public void initializePrivateCode()
    public String getPrivateCodeID() {
        return privateCodeID;
    }
    /**
     * Redirects mstored to ALTWORK and compiles a dummy macro into it, so the previous store is no
     * longer the active one.
     */
    private void includeSasMstoreWorkaround(StringBuffer code) {
        code.append("LIBNAME ALTWORK \"%sysfunc(pathname(WORK))\";\n");
        code.append("options mstored sasmstore=ALTWORK;\n");
        code.append("%macro dummy / store; %mend;\n\n");
    }
    /**
     * Where the private code will reside in the target. This is considered to be within the
     * administration library established by the data mart. Thus, it is necessary to reference
     * the data mart on some target table.
     *
     * @return SASLibrary instance of the securable library to  be used for the publish location.
     * @throws MdException
     */
    public SASLibrary getPrivatePublishLocation() throws MdException {
        Object mtObj = null;
        SASLibrary privateSASLibrary = null;
        // getTargetTables never returns null, so this checks only for emptiness.
        if (getTargetTables().iterator().hasNext()) {
            // We just want the Admin Library
            ITDataMart itDM = getITDataMart();
            if (itDM == null)
                throw new RuntimeException("There must be an IT Data Mart associated with one or more tables.");
            privateSASLibrary = itDM.getAdminLibrary();
            if (privateSASLibrary == null)
                throw new RuntimeException("The associated IT Data Mart must have the Admin library specified.");

        } else {
            throw new RuntimeException("This transformation must have at least one target table.");
        }
        return privateSASLibrary;
    }// END public SASLibrary getPrivatePublishLocation()
    public void includePrivateCode(StringBuffer code) {
        // Initializes lazily on the first request. Afterwards the same random id is reused for
        // this instance.
        if (privateCodeReference == null)
            initializePrivateCode();
        code.append(privateCodeReference);
    }
    public String getPrivateCode() {
        if (privateCode == null)
            initializePrivateCode();
        return privateCode;
    }
    public String getPrivateCodeForPublishing() {
        if (privateCodeForPublishing == null)
            initializePrivateCode();
        return privateCodeForPublishing;
    }
    /**
     * Header, body and trailer must stay in this order, because the header's %goto targets the
     * label written by the trailer.
     */
    public void generatePrivateCode(StringBuffer code) {
        ElapsedTimer et = null;
        if (timerFlag)
            et = new ElapsedTimer();
        generatePrivateCodeHeader(code);
        if (timerFlag) {
            String message = RB.messageString("ITMSTransform.Elapsed.generatePrivateCodeHeader.msg.fmt",
                                              et.getElapsed());

            System.out.println(message);
            et.reset();
        }

        generatePrivateCodeBody(code);
        if (timerFlag) {
            String message = RB.messageString("ITMSTransform.Elapsed.generatePrivateCodeBody.msg.fmt",
                                              et.getElapsed());

            System.out.println(message);
            et.reset();
        }
        generatePrivateCodeTrailer(code);
        if (timerFlag) {
            String message = RB.messageString("ITMSTransform.Elapsed.generatePrivateCodeTrailer.msg.fmt",
                                              et.getElapsed());

            System.out.println(message);
        }
    }// END public void generatePrivateCode(StringBuffer code)
    public void generatePrivateCodeBody(StringBuffer code) {
        generateVersionValidation(code);
        ElapsedTimer et = null;
        if (timerFlag)
            et = new ElapsedTimer();
        // Generate rmcmpcol macro
        generateRmCmpCol(code);
        if (timerFlag) {
            String message = RB.messageString("ITMSTransform.Elapsed.generateRmCmpCol.msg.fmt",
                                              et.getElapsed());

            System.out.println(message);
        }
    }// END public void generatePrivateCodeBody(StringBuffer code)
    /**
     * Skips the private body when any of itmsrc, job_rc or trans_rc is above 4. It propagates the
     * largest value to all three and jumps to %privateFinish, which generatePrivateCodeTrailer
     * supplies.
     */
    public void generatePrivateCodeHeader(StringBuffer code) {
        generateMsgFmt(code);
        code.append("%rmsetlvl(&loggerlevel);\n");
        code.append("%rmsetsys();\n");
        code.append("/* Check for previous failure */\n");
        code.append("%let max_rc = &itmsrc;\n");
        // Each comparison is against itmsrc, not the running max_rc. If both job_rc and trans_rc
        // exceed itmsrc, trans_rc wins, even when job_rc is larger.
        code.append("%if &job_rc gt &itmsrc %then %let max_rc = &job_rc;\n");
        code.append("%if &trans_rc gt &itmsrc %then %let max_rc = &trans_rc;\n");
        code.append("%if %eval(&max_rc gt 4) %then %do;\n");
        code.append("    %rmLogErr(ITMS,%rmmsg(sashelp.itms_msg,\n");
        code.append("              transform_skipped_logError,\n");
        code.append("              noquote,\n");
        code.append("              &transformName,\n");
        code.append("              &transformID,\n");
        code.append("              &max_rc));\n");
        code.append("    %let itmsrc=&max_rc;\n");
        code.append("    %let job_rc=&max_rc;\n");
        code.append("    %let trans_rc=&max_rc;\n");
        code.append("    %goto privateFinish;\n");
        code.append("\t  %end;\n\n");
    }// END public void generatePrivateCodeHeader(StringBuffer code)
    public void generateLoggerLevel(StringBuffer code) {
        code.append("%global loggerlevel;\n");
        code.append("%let loggerlevel=INFO;\n");
    }// END public void generateLoggerLevel(StringBuffer code)
    public void generateMsgFmt(StringBuffer code) {
        code.append("%rmcrmsg();\n");
    }// END public void generateMsgFmt(StringBuffer code)
    public void generateVersionValidation(StringBuffer code) {
        code.append("%RMVERCHK;\n");
    }// END public void generateVersionValidation(StringBuffer code)
    public void generatePrivateCodeTrailer(StringBuffer code) {
        code.append("%privateFinish:\n");
    }// END public void generatePrivateCodeTrailer(StringBuffer code)
    public void generateRmCmpCol(StringBuffer code) {
        try {
            List assocDObjs = getClassifierTargets();
            generateRmCmpCol(assocDObjs, code);
        } catch(MdException mde) {
            mde.printStackTrace();
        }
    }// public void generateRmCmpCol(StringBuffer code)
    /**
     * Expects every element of assocDObjs to be a PhysicalTable. A null list throws
     * NullPointerException before the try block can help.
     */
    public void generateRmCmpCol(List assocDObjs, StringBuffer code) {
        try {
            Iterator iter = assocDObjs.iterator();
            // %rmcmpcol is defined only when there is at least one target. With no targets, no
            // macro is emitted at all.
            if(iter.hasNext()) {
                code.append("%macro rmcmpcol(table=,genattrib=N);\n");
                //    table=          Target table name
                //    genattrib=N     Optional.  Generate attribute information if Y.
                //
                PhysicalTable pt = null;
                Column col      = null;
                while(iter.hasNext()) {
                    // Every association in the list is cast to PhysicalTable. An entry of any
                    // other type throws ClassCastException, which the MdException handler does not
                    // catch.
                    pt = (PhysicalTable)iter.next();
                    // One %if block per target table, compared case-insensitively. %rmcmpcol emits
                    // nothing for a table name that has no block.
                    code.append(indent(1)).append("%if %upcase(&table) eq %upcase(").append(pt.getSASTableName()).append(") %then %do;\n");

                    code.append(indent(2)).append("%if %upcase(&genattrib) eq Y %then %do;\n");
                    Iterator colIt = pt.getColumns().iterator();
                    StringBuffer attrBuffer     = new StringBuffer();
                    StringBuffer logicColBuffer = new StringBuffer();
                    Object obj = null;
                    while(colIt.hasNext()) {
                        col = (Column)colIt.next();
                        obj = ITMSFactory.getInstance().loadInstance(col);
                        // Only generate code for computed columns
                        if(obj instanceof ComputedColumn) {
                            // Rank and AbstractStatistic columns are computed columns, but they
                            // get no attribute and no expression here. Only the remaining computed
                            // columns are emitted.
                            if((obj instanceof Rank) || (obj instanceof AbstractStatistic)) {
                                // do nothing
                            } else {
                                ColumnCG.addAttrib((ComputedColumn)obj, attrBuffer);
                                // Flow this into the statements under the table
                                wrapExpression((ComputedColumn)obj, logicColBuffer);
                            }// END if(obj instanceof Rank) {
                        }// END if(obj instanceof ComputedColumn) {but not a rank
                    }// END while(colIt.hasNext())
                    // Output
                    code.append(attrBuffer);
                    // The attribute statements go inside the genattrib=Y block. The expression
                    // statements follow it, so they run whether or not attributes are requested.
                    code.append(indent(2)).append("%end;\n");
                    code.append(logicColBuffer);
                    // End tack on ...
                    code.append(indent(1)).append("%end; %* End of ").append(pt.getSASTableName()).append(";\n");
                }// END while(iter.hasNext())
                // Trailer
                code.append("%mend;\n");
            }// END if(iter.hasNext())
        } catch(MdException mde) {
            mde.printStackTrace();
        }
    }// public void generateRmCmpCol(List assocDObjs, StringBuffer code)
    /**
     * Decides whether the column expression is one statement or several. The check is a semicolon
     * outside quotes and slash-star comments. A single statement becomes "name = expr;", and
     * anything else is emitted as written. For example, "a+b" gives "col = a+b;", while "x=1;
     * col=x*2;" passes through unchanged.
     */
    private void wrapExpression(ComputedColumn ccol, StringBuffer localBuffer){
        int inSingleQuote = 0; // Toggled flag
        int inDoubleQuote = 0;
        int inStarSlashComment = 0;
        boolean singleStmt = true;
        StringBuffer newBuffer = new StringBuffer();
        char c;
        int len;
        //
        String expr = null;
        try {
            expr = ccol.getExpression();
        } catch(MdException mde) {
            mde.printStackTrace();
        }
        if(expr == null) {
            return;
        }
        len = expr.length();
        if(len < 1) {
            return;
        }
        for(int i = 0; i < len; i++) {
            c = expr.charAt(i);

            // Start by checking for any comment or quoted expression
            if(c == '\'') {
                // A quote toggles its flag on every occurrence. An unbalanced quote therefore
                // leaves the flag set, and every later semicolon is ignored.
                inSingleQuote = (inSingleQuote == 0) ? 1 : 0;
            } else if(c == '\"') {
                inDoubleQuote = (inDoubleQuote == 0) ? 1 : 0;
            } else if(c == '*') {
                // Check for slash star or star slash
                //
                if(i > 0 && expr.charAt(i-1) == '/') {
                    inStarSlashComment = 1;
                } else if(i + 1 < len && expr.charAt(i+1) == '/') {
                    inStarSlashComment = 0;
                }
            } else if (c == ';' && inSingleQuote == 0 &&
                       inDoubleQuote == 0 && inStarSlashComment == 0) {
                // Stops at the first top-level semicolon. One is enough to treat the expression as
                // already holding full statements.
                singleStmt = false;
                break;
            }
        }// END for(int i = 0; i < len; i++)

        // newBuffer is local and still empty here, so this reset has no effect.
        newBuffer.setLength(0);
        if(singleStmt) {
            newBuffer.append(ccol.getSASColumnName()).append(" = ");
            newBuffer.append(expr).append(";");
        } else {
            newBuffer.append(expr);
        }
        //
        localBuffer.append(SASCodeHelper.lineWrap(newBuffer));
    }// END private void wrapExpression(ComputedColumn ccol, StringBuffer localBuffer)
    /*
     * A low tech indentation method.
     */
    private String indent(int indentSize) {
        return SASCodeHelper.indent(indentSize);
    }
    public boolean delete() throws MdException { 
        return ((ITMSTransformDO) dObject).delete();
    }
}
