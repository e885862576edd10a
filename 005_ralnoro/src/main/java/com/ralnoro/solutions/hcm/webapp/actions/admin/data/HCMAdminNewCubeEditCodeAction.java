/*
 * Turns the cube wizard form kept in the session into SAS macro code, then saves the cube and runs
 * that code when the wizard finishes. onDisplay calls generateSASCode, which writes the generated
 * text and the list of numeric measure names onto the form; it puts the text on both the request
 * and the session under "sascode". onFinish takes the possibly edited code from the request, or
 * else from the session, and puts setup statements in front of it. It saves a cube record
 * (deleting any cube of the same name when replacing) and submits the code. If the run reports an
 * error status, it deletes the new record and re-saves the old one.
 */
package com.ralnoro.solutions.hcm.webapp.actions.admin.data;

import com.ralnoro.framework.webapp.forms.WizardInterface;
import com.ralnoro.framework.webapp.helpers.MenuHelper;
import com.ralnoro.framework.webapp.helpers.VisualsHelper;
import com.ralnoro.framework.webapp.util.Messages;
import com.ralnoro.services.logging.LoggerInterface;
import com.ralnoro.solutions.hcm.core.admin.beans.HcmMetaColumn;
import com.ralnoro.solutions.hcm.core.admin.beans.HcmMetaTable;
import com.ralnoro.solutions.hcm.core.admin.beans.HcmSASCubes;
import com.ralnoro.solutions.hcm.core.admin.brokers.AdminDataBroker;
import com.ralnoro.solutions.hcm.core.admin.operations.HcmAllTableOperation;
import com.ralnoro.solutions.hcm.core.admin.operations.HcmSASCubeOperation;
import com.ralnoro.solutions.hcm.core.data.PersistenceConstants;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.sasexecution.SASCodeSubmissionOperation;
import com.ralnoro.solutions.hcm.core.sasexecution.SASLogDTO;
import com.ralnoro.solutions.hcm.core.sasexecution.SASLogReader;
import com.ralnoro.solutions.hcm.core.util.HcmCoreUtil;
import com.ralnoro.solutions.hcm.webapp.forms.CubeWizardForm;
import com.ralnoro.solutions.hcm.webapp.i18n.RB;
import com.ralnoro.solutions.hcm.webapp.util.HCMWebConstants;
import com.ralnoro.solutions.hcm.webapp.util.HcmWebUtil;

import java.sql.Date;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;

/**
 * Admin UI wizard action for building the cube code.
 */
public class HCMAdminNewCubeEditCodeAction extends HCMAdminCubeWizardAction {

    /***
     * The Logger instance.
     */
    private final static LoggerInterface logger = HcmCoreUtil
            .getLogger(HCMAdminNewCubeEditCodeAction.class.getName());

    /**
     * Overridden to display custom form content.
     */
    @Override
    protected void onDisplay(ActionMapping mapping, ActionForm form,
            HttpServletRequest request, HttpServletResponse response) {

        super.onDisplay(mapping, form, request, response);
        HttpSession session = request.getSession();
        HashMap<String, List<String>> cubeDimensionMap = (HashMap) session
                .getAttribute("ADMIN_NEWCUBE_DIMENSION_MAP");

        CubeWizardForm newCubeForm = (CubeWizardForm) session
                .getAttribute("CUBE_WIZARD_FORM");

        try {

            // Code is only generated when an earlier wizard step left a form in the session;
            // otherwise neither "sascode" attribute is set by this call.
            if (newCubeForm != null) {

                generateSASCode(newCubeForm, cubeDimensionMap, request);

                // The request copy feeds the page being rendered, while the session copy is the
                // fallback onFinish reads when the submitted field comes back blank.
                request.setAttribute("sascode", newCubeForm.getCubeSasCode());
                session.setAttribute("sascode", newCubeForm.getCubeSasCode());

                // Storing the form again keeps the generated code and the measure list that
                // generateSASCode just set, which onFinish reads later.
                session.setAttribute("CUBE_WIZARD_FORM", newCubeForm);

            }
        } catch (HCMCoreException hce) {

            // A failure is only logged at debug level; the page still renders and the "sascode"
            // attributes are not set in this pass.
            logger.debug(
                    "Exception @onDisplay in HCMAdminNewCubeEditCodeAction",
                    hce);
        }

        // Runs whether or not code generation succeeded.
        MenuHelper.disableMenus(request);
    }

    /**
     * Overridden to save the New Cube.
     */
    @Override
    protected void onFinish(ActionMapping mapping, ActionForm form,
            HttpServletRequest request, HttpServletResponse response) {

        super.onFinish(mapping, form, request, response);

        Messages messages = VisualsHelper.getMessages(request);

        // This holds the code as the user left it in the page's edit field.
        String sasCode = request.getParameter("sascode");

        HttpSession session = request.getSession();

        if (sasCode == null || "".equals(sasCode.trim())) {
            sasCode = request.getParameter("sascode");
        }
        // A missing or whitespace-only field falls back to the code onDisplay stored in the
        // session.
        if (sasCode == null || "".equals(sasCode.trim())) {
            sasCode = (String) session.getAttribute("sascode");
        }

        CubeWizardForm newCubeForm = (CubeWizardForm) session
                .getAttribute("CUBE_WIZARD_FORM");

        // Without a session form an empty one is used, so the later loops see no measures or
        // dimensions unless the getters supply defaults.
        if (newCubeForm == null) {
            newCubeForm = new CubeWizardForm();
        }

        try {

            int returnCode = 0;
            // The submitted program is built as setup macro calls, the submission credentials text
            // and macro variable assignments, followed by the user's code. The user's code is
            // appended last so these variables exist when it runs.
            StringBuilder finalSasCode = new StringBuilder();
            String credentials = HcmWebUtil.getSubmissionCredentials();
            finalSasCode.append("%hcmlibol;");
            finalSasCode.append("%prebuild;");
            finalSasCode.append(credentials);
            finalSasCode.append("%let protocol=BRIDGE;");

            // cube_delete_type is the macro variable that the generated %cubegen call passes as
            // delete_type, so replacing a cube yields DELETE and a new cube yields
            // DELETE_PHYSICAL.
            if (newCubeForm.isReplaceCube()) {
            	finalSasCode.append("%let cube_delete_type=DELETE;");
            } else {
            	finalSasCode.append("%let cube_delete_type=DELETE_PHYSICAL;");
            }

            finalSasCode.append(sasCode);

            // This id is used both for the saved record and for deleting it if the run fails. It
            // comes from its own getNextIdForTable call, separate from the call generateSASCode
            // made when it wrote cubeID into the code.
            int cubeID = new HcmAllTableOperation()
                    .getNextIdForTable(
                            PersistenceConstants.SASCubeConstants.HCM_SAS_CUBES
                                    .toString(),
                            PersistenceConstants.SASCubeConstants.CUBE_ID
                                    .toString());

            // Measure names that generateSASCode stored on the form are joined with single spaces,
            // e.g. ["SALARY", "AGE"] becomes "SALARY AGE"; a null list gives an empty string.
            List<String> dbMeasures = newCubeForm.getCubeDBMeasures();
            int count = 0;
            StringBuilder DBMeasures = new StringBuilder();
            if (dbMeasures != null) {
                for (String measure : dbMeasures) {
                    if (count > 0) {
                        DBMeasures.append(' ');
                    }
                    DBMeasures.append(measure);
                    count++;
                }
            }

            StringBuilder measureColstr = new StringBuilder();
            count = 0;
            List<HcmMetaColumn> measureList = newCubeForm.getCubeMeasures();
            if (measureList != null) {
                for (HcmMetaColumn columns : measureList) {
                    if (columns == null) {
                        continue;
                    }
                    HcmMetaColumn metaCol = AdminDataBroker
                            .getMetaColumnFromColumnId(String.valueOf(columns
                                    .getId()));
                    if (metaCol == null) {
                        continue;
                    }
                    if (count > 0) {
                        measureColstr.append(' ');
                    }
                    measureColstr.append(metaCol.getHcmColumnName());
                    count++;
                }
            }

            // Dimension keys are space-joined in the map's key iteration order, skipping null
            // keys, and stored as the cube's dimension list.
            Map<String, List<String>> cubeDim = newCubeForm.getCubeDimensions();

            StringBuilder dimString = new StringBuilder();
            count = 0;

            if (cubeDim != null) {
                for (String key : cubeDim.keySet()) {
                    if (key == null) {
                        continue;
                    }
                    if (count > 0) {
                        dimString.append(' ');
                    }
                    dimString.append(key);
                    count++;
                }
            }
            HcmSASCubes hcmSASCubes = new HcmSASCubes();
            hcmSASCubes.setCubeId(cubeID);
            hcmSASCubes.setCubeName(newCubeForm.getCubeName());
            hcmSASCubes.setCubeDesc(newCubeForm.getCubeDesc());

            // The data source id on the form is resolved to its table so that the record stores
            // the table name rather than the id.
            HcmMetaTable metaTable = AdminDataBroker
                    .getTableFromTableId(newCubeForm.getCubeDataSource());
            hcmSASCubes.setBaseTableName(metaTable.getHcmTableName());

            hcmSASCubes.setMeasureStats(DBMeasures.toString());
            hcmSASCubes.setUserDefined(1);// flag for user
            hcmSASCubes.setSecurityCode(0L);// set default
            hcmSASCubes.setDimensions(dimString.toString());
            // Generate a build date
            hcmSASCubes.setBuildDate(new Date(new java.util.Date().getTime()));
            // The record keeps only the user's code, not the prefixed program with credentials
            // that is actually submitted.
            hcmSASCubes.setMacroCode(sasCode);
            
            // Starts as an empty bean so the restore check below has an object when no replacement
            // happens; it is overwritten only when replacing.
            HcmSASCubes existingSASCubes = new HcmSASCubes();
            if (newCubeForm.isReplaceCube()) {
            	// The existing row is read before it is deleted so it can be saved again if the
            	// new build fails.
            	existingSASCubes = new HcmSASCubeOperation().getHcmCubeByName(hcmSASCubes.getCubeName());
            	//delete it
        		AdminDataBroker.deleteCubeByName(hcmSASCubes.getCubeName());
            }
            // The record is saved before the SAS run, so a failed run must remove it afterwards
            // (done below).
            AdminDataBroker.saveCube(hcmSASCubes);

            // The call returns a log reader, and the status in its log DTO decides between the
            // error and success paths.
            SASLogReader reader = HcmWebUtil
                    .submitSASCodeAsyncWithWait(finalSasCode.toString(),
                            request);
            SASLogDTO dto = reader.getSASLogDTO();
            returnCode = dto.getStatus();

            // Only these two status codes count as failure; any other status produces the success
            // message.
            if (returnCode == SASCodeSubmissionOperation.SASERRORS
                    || returnCode == SASCodeSubmissionOperation.WORKSPACEERROR) {
                logger.debug("Error in logs while submitting sas code in NewCubeEditCodeAction");
                HcmSASCubeOperation hcmSASCubeOperation = new HcmSASCubeOperation();
                // Removes the record saved above by the same cubeID.
                hcmSASCubeOperation.deleteCube(String.valueOf(cubeID));
                // When replacing, the row read before the delete is saved back so the previous
                // cube definition survives a failed rebuild.
                if(newCubeForm.isReplaceCube() && existingSASCubes != null && !"".equals(existingSASCubes.getCubeName())) {
                	AdminDataBroker.saveCube(existingSASCubes);
                }
                messages.addError(RB.formatString("Admin.NewCube.error.msg.fmt.txt",
                        HcmWebUtil.getHCMLocale(request), newCubeForm
                                .getCubeName()));
            } else {
                messages.addInfo(RB
                        .formatString(
                                "Admin.NewCube.success.msg.fmt.txt",
                                HcmWebUtil.getHCMLocale(request), newCubeForm
                                        .getCubeName()));
            }
        } catch (HCMCoreException hce) {
            // Any HCMCoreException from lookups, saving or submission ends in the same error
            // message naming the cube.
            logger.debug("Exception @onFinish in HCMAdminNewCubeEditCodeAction",
                    hce);
            messages.addError(RB.formatString("Admin.NewCube.error.msg.fmt.txt",
                    HcmWebUtil.getHCMLocale(request), newCubeForm
                            .getCubeName()));
        } finally {
            // Runs after success, failure or exception, so the wizard's session models and the
            // cube table model never outlive this finish request.
            clearSessionModels(request);
            session.removeAttribute("cubetablemodel");
        }

        // The shared wizard object is read from the session so its finish action can be enabled
        // again for later use.
        WizardInterface basicWizard = (WizardInterface) session
                .getAttribute("com.ralnoro.framework.webapp.forms.Wizard");
        basicWizard.enableFinish();
        clearSessionModels(request);
        
        // Makes the admin data view select its "cubes" node after returning from the wizard.
        request.getSession().setAttribute(HCMWebConstants.SessionAttributeConstants.AdminDataDefaultSelectedNodeId.toString(), "cubes");
        
    }

    /**
     * Builds the full %cubegen program text from the form and session data and stores it with
     * setCubeSasCode. It also stores on the form the names of measures whose type is NUM, DATE or
     * CURRENCY. Broker lookups can throw HCMCoreException, which the caller catches.
     */
    private void generateSASCode(CubeWizardForm newCubeForm,
            HashMap<String, List<String>> cubeDimensionMap,
            HttpServletRequest request) throws HCMCoreException {

        HttpSession session = request.getSession();

        StringBuilder code = new StringBuilder();
        HcmMetaTable metaTable = AdminDataBroker.getTableFromTableId(newCubeForm.getCubeDataSource());

        // In SAS, a period ends a macro variable reference, so "&hcmlib.." resolves to the library
        // name followed by one dot and then the table name.
        code.append("%let baseds=&hcmlib..").append(metaTable.getHcmTableName()).append(';');
        code.append(System.getProperty("line.separator"));
        code.append("%setlocs;");
        code.append(System.getProperty("line.separator"));
        // The Java escape "\\" writes a single backslash into the generated code.
        code.append("%readlbls(basedir=&propspth,basefile=HCMlabels,slash=\\);");
        code.append(System.getProperty("line.separator"));
        code.append(System.getProperty("line.separator"));

        // Dimensions come from the form, while their display labels come from a map kept in the
        // session by an earlier step.
        HashMap<String, List<String>> cubeSelectedDimensionMap = (HashMap) newCubeForm.getCubeDimensions();
        HashMap<String, String> cubeDimensionDescMap = (HashMap) session.getAttribute("ADMIN_NEWCUBE_DIMENSION_DESC_MAP");

        // Statistics to be used for cube generation . Defaulting it to the
        // following statistics.
        String stats = "STAT_COUNT STAT_NMISS STAT_SUM STAT_MAX STAT_MIN STAT_USS STAT_AVG "
                + "STAT_RANGE STAT_CSS STAT_VAR STAT_STD STAT_STDERR STAT_CV STAT_T STAT_PRT STAT_LCLM STAT_UCLM";
        List<HcmMetaColumn> measureCols = newCubeForm.getCubeMeasures();

        StringBuilder anaColstr = new StringBuilder();
        StringBuilder measureColstr = new StringBuilder();
        StringBuilder formatstr = new StringBuilder();
        StringBuilder typeStr = new StringBuilder();
        StringBuilder colDescStr = new StringBuilder();
        StringBuilder useFmtStr = new StringBuilder();
        StringBuilder statsStr = new StringBuilder();
        // Measures to save in DB
        List<String> dbMeasures=new ArrayList<String>();
        int count = 0;

        // Kept measures share one index across all the lists. A separator is added before every
        // column after the first kept one, so the i-th '#'-separated entry in the format, type,
        // label, flag and stats lists describes the same measure.
        for (HcmMetaColumn columns : measureCols) {

            if (columns == null) {
                continue;
            }
            HcmMetaColumn metaCol = AdminDataBroker
                    .getMetaColumnFromColumnId(String.valueOf(columns.getId()));

            if (metaCol == null) {
                continue;
            }

            if (count > 0) {
                measureColstr.append(' ');
                anaColstr.append(' ');
                formatstr.append('#');
                typeStr.append('#');
                colDescStr.append('#');
                useFmtStr.append('#');
                statsStr.append('#');
            }

            // Each measure adds 17 comma-separated values in the same order as the stats list
            // above (COUNT, NMISS, SUM … LCLM, UCLM). They are read from the form's column, while
            // format, type and label come from the looked-up metadata column.
            statsStr.append(columns.getStatCount());
            statsStr.append(',').append(columns.getNMiss());
            statsStr.append(',').append(columns.getStatSum());
            statsStr.append(',').append(columns.getStatMax());
            statsStr.append(',').append(columns.getStatMin());
            statsStr.append(',').append(columns.getUss());
            statsStr.append(',').append(columns.getStatAvg());
            statsStr.append(',').append(columns.getStatRange());
            statsStr.append(',').append(columns.getCss());
            statsStr.append(',').append(columns.getVar());
            statsStr.append(',').append(columns.getStd());
            statsStr.append(',').append(columns.getStdErr());
            statsStr.append(',').append(columns.getCv());
            statsStr.append(',').append(columns.getT());
            statsStr.append(',').append(columns.getPrt());
            statsStr.append(',').append(columns.getLclm());
            statsStr.append(',').append(columns.getUclm());
            // Only NUM, DATE or CURRENCY columns (case-insensitive) become analysis variables and
            // DB measures, but the space separator above is still added for every kept column. For
            // example, types NUM, CHAR, NUM named A, B, C give "A  C".
            if (metaCol.getDataType().equalsIgnoreCase("NUM") || metaCol.getDataType().equalsIgnoreCase("DATE") || metaCol.getDataType().equalsIgnoreCase("CURRENCY") ) {
            	anaColstr.append(metaCol.getHcmColumnName()); 
            	dbMeasures.add(metaCol.getHcmColumnName());
            }
            // Every kept column goes into the measure column list regardless of type.
            measureColstr.append(metaCol.getHcmColumnName());
            
           
            formatstr.append(metaCol.getFormat());
            typeStr.append(metaCol.getDataType());
            colDescStr.append(metaCol.getColumnLabel());
            useFmtStr.append(metaCol.getUseFormat());
            count++;

        }
        // onFinish joins this list into the cube record's measure stats.
        newCubeForm.setCubeDBMeasures(dbMeasures);

        code.append(System.getProperty("line.separator"));
        code.append("/* analysis variables used in the CUBE */");
        code.append(System.getProperty("line.separator"));
        // trim removes leading or trailing spaces, for example when the first kept column is not
        // numeric.
        code.append("%let empanal=").append(anaColstr.toString().trim()).append(';');
        code.append(System.getProperty("line.separator"));
        code.append(System.getProperty("line.separator"));
        code.append(System.getProperty("line.separator"));
        code.append(System.getProperty("line.separator"));
        code.append(System.getProperty("line.separator"));
        code.append("%cubegen(");
        code.append(System.getProperty("line.separator"));
        code.append("cubename=").append(newCubeForm.getCubeName()).append(',');
        code.append(System.getProperty("line.separator"));
        // String.valueOf writes "null" when there is no description. The regex puts % before each
        // ( ) % " or ', e.g. "Pay (net)" becomes "Pay %(net%)", so %str treats them as text.
        code.append("label=%str(").append(String.valueOf(newCubeForm.getCubeDesc())
                .replaceAll("([()%\"'])", "%$1")).append("),");
        code.append(System.getProperty("line.separator"));
        code.append("baseds=&baseds,");
        code.append(System.getProperty("line.separator"));
        code.append("analvars=&empanal,");
        code.append(System.getProperty("line.separator"));
        code.append(System.getProperty("line.separator"));
        code.append("userhier=emp_uh,");
        code.append(System.getProperty("line.separator"));
        // This refers to the cube_delete_type variable that onFinish defines ahead of this code.
        code.append("delete_type=&cube_delete_type,");
        code.append(System.getProperty("line.separator"));
        code.append(System.getProperty("line.separator"));

        // Dimension arguments are numbered from 1 in the key iteration order, producing hier1,
        // hiernm1, hierord1 and so on.
        int dimCount = 1;

        // A null dimension map is treated as empty, so no hierarchy arguments are written.
        if (cubeSelectedDimensionMap == null) {
            cubeSelectedDimensionMap = new HashMap<String, List<String>>();
        }
        for(String dimension : cubeSelectedDimensionMap.keySet()) {

            if (dimension == null) {
                continue;
            }
            // The dimension's levels are joined with single spaces to form the hierN value.
            ArrayList<String> dimensionLevels = (ArrayList<String>) cubeSelectedDimensionMap
                    .get(dimension);
            StringBuilder hierarchies = new StringBuilder();

            int hierCount = 0;

            for (String hier: dimensionLevels) {
                if (hierCount > 0) {
                    hierarchies.append(' ');
                }
                hierarchies.append(hier);
                hierCount++;
            }

            code.append(System.getProperty("line.separator"));
            code.append("%let hierord=%scan(&hierords, 1);");
            code.append(System.getProperty("line.separator"));
            code.append("hier").append(dimCount).append('=')
                    .append(hierarchies).append(',');
            // Spaces are removed from the dimension name, and anything over 32 characters is cut
            // to its first 32, the SAS name length limit.
            String hierName = dimension.replaceAll(" ", "");
            if (hierName == null) {
                hierName = "";
            }
            if (hierName.length() <= 32) {
                code.append("hiernm").append(dimCount).append('=')
                        .append(hierName).append(',');
            } else {
                code.append("hiernm").append(dimCount).append('=')
                        .append(hierName.substring(0, 32)).append(',');
            }
            code.append(System.getProperty("line.separator"));
            // hiertype and hierlevs are always written with empty values.
            code.append("hierord").append(dimCount)
                    .append("=&hierord,hiertype").append(dimCount).append("=,hierlevs")
                    .append(dimCount).append("=,");
            code.append(System.getProperty("line.separator"));
            // The label defaults to the dimension key and is replaced only by a non-empty
            // description from the session map.
            String dimLabel = dimension;
            if (cubeDimensionDescMap != null
                    && (cubeDimensionDescMap.get(dimension) != null && !cubeDimensionDescMap
                            .get(dimension).equals(""))) {
                dimLabel = cubeDimensionDescMap.get(dimension);
            }
            code.append("hierlabel").append(dimCount).append("=\"")
                    .append(dimLabel).append("\",");
            dimCount++;
            code.append(System.getProperty("line.separator"));
            code.append(System.getProperty("line.separator"));
        }

        code.append(System.getProperty("line.separator"));
        code.append(System.getProperty("line.separator"));
        // selected_cols and selected_measures are always written empty, and stats_listGB always
        // gets the full default statistics list.
        code.append("selected_cols=,");
        code.append("/* statistics used in the CUBE */");
        code.append(System.getProperty("line.separator"));
        code.append(System.getProperty("line.separator"));
        code.append("selected_measures=,");
        code.append(System.getProperty("line.separator"));
        code.append(System.getProperty("line.separator"));
        code.append("stats_listGB=").append(stats).append(',');
        code.append(System.getProperty("line.separator"));
        code.append(System.getProperty("line.separator"));
        code.append("measures_cols_GB=").append(measureColstr.toString().trim())
                .append(',');
        code.append(System.getProperty("line.separator"));
        code.append(System.getProperty("line.separator"));
        code.append("measures_cols_desc_GB=").append(colDescStr).append(',');
        code.append(System.getProperty("line.separator"));
        code.append(System.getProperty("line.separator"));
        code.append("coltypeGB=").append(typeStr).append(',');
        code.append(System.getProperty("line.separator"));
        code.append(System.getProperty("line.separator"));
        code.append("col_fmtGB=").append(formatstr).append(',');
        code.append(System.getProperty("line.separator"));
        code.append(System.getProperty("line.separator"));
        code.append("col_flagsGB=use_fmt,");
        code.append(System.getProperty("line.separator"));
        // %quote masks the commas inside these lists so the macro call does not split them into
        // extra parameters.
        code.append("col_flags_valueGB=%quote(").append(useFmtStr).append("),");
        code.append(System.getProperty("line.separator"));
        code.append("stats_valueGB=%quote(").append(statsStr).append("),");
        code.append(System.getProperty("line.separator"));
        code.append(System.getProperty("line.separator"));
        // The id written here comes from its own getNextIdForTable call at display time, separate
        // from the call onFinish makes for the record.
        code.append("cubeID=").append(new HcmAllTableOperation()
                .getNextIdForTable(PersistenceConstants.SASCubeConstants.HCM_SAS_CUBES
                        .toString(),
                        PersistenceConstants.SASCubeConstants.CUBE_ID
                                .toString())).append(',');
        code.append(System.getProperty("line.separator"));
        // The last argument has no trailing comma, so the following ");" closes the %cubegen call
        // cleanly.
        code.append("preshippedCube=0");
        code.append(System.getProperty("line.separator"));
        code.append(");");

        // onDisplay reads this text back from the form to set the request and session attributes.
        newCubeForm.setCubeSasCode(code.toString());

    }

}
