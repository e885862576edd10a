/*
 * Rebuilds the cubes an admin ticked in the cubes table when the command is "OKCubeRebuild". For
 * each selected id it loads the cube and saves its cube and measure permissions. It then generates
 * SAS code that deletes and recreates the cube, optionally checking the source table first, and
 * submits it either through an information-map build or asynchronously with a wait. On success it
 * stamps the build date and restores the saved permissions. Problems with one cube are reported or
 * logged, and the loop moves on to the next cube; the session's "cubetablemodel" gives the row
 * count and is removed afterwards.
 */
package com.ralnoro.solutions.hcm.webapp.actions.admin.data;

import com.ralnoro.framework.webapp.helpers.StrutsHelper;
import com.ralnoro.framework.webapp.helpers.VisualsHelper;
import com.ralnoro.framework.webapp.util.Messages;
import com.ralnoro.services.logging.LoggerInterface;
import com.ralnoro.solutions.hcm.core.admin.beans.HcmSASCubes;
import com.ralnoro.solutions.hcm.core.admin.brokers.AdminDataBroker;
import com.ralnoro.solutions.hcm.core.admin.operations.HcmSASCubeOperation;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.sasexecution.SASCodeSubmissionOperation;
import com.ralnoro.solutions.hcm.core.sasexecution.SASLogDTO;
import com.ralnoro.solutions.hcm.core.sasexecution.SASLogReader;
import com.ralnoro.solutions.hcm.core.security.access.CubeAccessControl;
import com.ralnoro.solutions.hcm.core.security.access.MeasureAccessControl;
import com.ralnoro.solutions.hcm.core.security.access.model.PermissionsViewTO;
import com.ralnoro.solutions.hcm.core.security.dto.SecurityDTO;
import com.ralnoro.solutions.hcm.core.util.ConfigurationUtility;
import com.ralnoro.solutions.hcm.core.util.HcmCoreUtil;
import com.ralnoro.solutions.hcm.webapp.actions.common.HCMBaseAction;
import com.ralnoro.solutions.hcm.webapp.i18n.RB;
import com.ralnoro.solutions.hcm.webapp.menu.helper.HCMMenuHelper;
import com.ralnoro.solutions.hcm.webapp.util.HCMObjectSecurityKey;
import com.ralnoro.solutions.hcm.webapp.util.HCMWebDataUtil;
import com.ralnoro.solutions.hcm.webapp.util.HcmWebUtil;
import com.ralnoro.solutions.hcm.webapp.util.RequestTypeDTO;

import java.sql.Date;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.swing.table.DefaultTableModel;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * This class rebuilds the cubes selected in the cubes table. The command
 * 'OKCubeRebuild' is passed as a request parameter to this action to invoke the
 * rebuild logic.
 */
public class HCMAdminDataCubeRebuildAction extends HCMBaseAction {

    private final static  LoggerInterface logger = HcmCoreUtil.getLogger(HCMAdminDataCubeRebuildAction.class.getName());

    /**
     * @see com.ralnoro.solutions.hcm.webapp.actions.common.HCMBaseAction
     *      .executeSpecific(
     *      org.apache.struts.action.ActionMapping,org.apache.
     *      struts.action.ActionForm,
     *      javax.servlet.http.HttpServletRequest,
     *      javax.servlet.http.HttpServletResponse)
     */
    @Override
    public ActionForward executeSpecific(ActionMapping mapping,
            ActionForm form, HttpServletRequest request,
            HttpServletResponse response) throws HCMCoreException {
        // Stays null when no command is sent, which makes the method fall back to a dialog forward
        // at the end.
        ActionForward af = null;
        String command = request.getParameter("command");
        HttpSession session = request.getSession();

        // The cached table's row count decides how many rows of form fields are read; without a
        // cached model the count is 0 and no cube is selected.
        DefaultTableModel tableModel = (DefaultTableModel) session.getAttribute("cubetablemodel");
        int rowCount = 0;
        if (tableModel != null) {
            rowCount = tableModel.getRowCount();
        }
        Messages messages = VisualsHelper.getMessages(request);
        if (command != null) {
            /**
             * if command is OKCubeRebuild take the actions through if block,
             * for any other command take the actions through else block.
             */
            if (command.equals("OKCubeRebuild")) {
                // create the list of Cube IDs to be rebuild
                List<String> selectedCubes = new ArrayList<String>();
                // The same repository name is used both to read permissions before the rebuild and
                // to restore them after it.
                String repos = ConfigurationUtility.getPropertyValue("HCMRepos");

                // extract the Cube ids to be rebuid form the table of cubes on
                // page, and add to the selectedCubes list.
                for (int i = 1; i <= rowCount; i++) {
                    // Rows are numbered from 1. With rowCount 3 the loop reads hiddenCubeId_1 to
                    // hiddenCubeId_3 and includeTextBox1 to includeTextBox3; the checkbox names
                    // have no underscore.
                    String cubeId = request.getParameter("hiddenCubeId_" + i);
                    String includeTextBox = request.getParameter("includeTextBox" + i);
                    // A row counts as selected only when the extractor returns 1.
                    if (HCMWebDataUtil.checkBoxValueExtractor(includeTextBox) == 1) {
                        selectedCubes.add(cubeId);
                    }
                }

                // Each flag is on only when its parameter is exactly "true"; a missing parameter
                // means off.
                String rebuildFlag = request.getParameter("rebuildSelectedCheckBox");
                String createImapFlag = request.getParameter("createImapCheckBox");

                // rebuild the Cube for each id in selectedCubes list
                for (String selectedCubeId : selectedCubes) {
                    // Ids with no cube in the repository are skipped with no message to the user.
                    HcmSASCubes hcmSASCubes = new HcmSASCubeOperation().getHcmCube(selectedCubeId);

                if (hcmSASCubes == null) {
                        // go to the next iteration of the loop, this Cube id is
                        // fetching null from repository.
                        continue;
                    }
                    // get the metadata id of the cube
                    String metaId = hcmSASCubes.getMetadataId();

                // read the current cube and measure permissions so they can be restored after the rebuild
                SecurityDTO securityDTO= (SecurityDTO) session.getAttribute("HCMSecurityDTO");
                // Update validation is turned off on both access controls before they are used to
                // read and later restore permissions.
                CubeAccessControl  cas = new CubeAccessControl();
                 cas.setValidateUpdate(false);
                 PermissionsViewTO pvto = null;

                 MeasureAccessControl mac = new MeasureAccessControl();
                 mac.setValidateUpdate(false);
                 String[] dbMeasures = new String[0];
                 // The stored measure statistics are split on single spaces into measure names;
                 // when they are null the measure list stays empty.
                 if(hcmSASCubes.getMeasureStats()!= null ){
                     dbMeasures = hcmSASCubes.getMeasureStats().split(" ");
                 }

                 Map<String, PermissionsViewTO> measureToMap = null;
                 // Any failure while reading permissions is only logged. pvto or measureToMap may
                 // then stay null, and the matching restore step is skipped after the rebuild.
                 try{
                    pvto = cas.getPermissions(hcmSASCubes.getCubeName(), repos, securityDTO);
                    List<String> measureList = new ArrayList<String>();
                    for(String measure : dbMeasures){
                        measureList.add(measure);
                    }
                    measureToMap = mac.getPermissions(hcmSASCubes.getCubeName(), measureList, repos, securityDTO);
                 }catch(Exception ex){
                     logger.debug("Exception while retriving permissions of cube :" +hcmSASCubes.getCubeName(), ex);
                 }



                // An HCMCoreException anywhere in the build or update is logged at debug level
                // only; no message is added and the loop continues with the next cube.
                try {
                        int returnCode = 0;
                        // create the sas code for rebuilding the cubes

                        StringBuilder finalSasCode = new StringBuilder();

                        String credentials = HcmWebUtil.getSubmissionCredentials();

                         // The code is assembled in a fixed order: library and prebuild macros,
                         // credentials, protocol, the delete type, the delete step, and then the
                         // cube's own macro code.
                         finalSasCode.append("%hcmlibol;");
                         finalSasCode.append("%prebuild;");
                        finalSasCode.append(credentials);
                        finalSasCode.append("%let protocol=BRIDGE;");

                        // With the rebuild flag on, the source table must exist and be authorized
                        // for this session. Otherwise an error is added and continue skips this
                        // cube before any SAS code is submitted.
                        if (rebuildFlag != null && "true".equals(rebuildFlag)) {

                        String tableName =hcmSASCubes.getBaseTableName();
                        logger.debug("Table Name ="+tableName);

                        boolean isTableExist = HcmWebUtil.isTableExist(tableName);

                        if(!isTableExist){

                              logger.debug("Source Table " +  tableName + " of Cube " + hcmSASCubes.getCubeName() +  " does not exist");
                              messages.addError(RB.formatString("Admin.CubeImap.Table.notexist.error.msg.fmt" , HcmWebUtil.getHCMLocale(request),tableName,hcmSASCubes.getCubeName()));
                               continue;
                          }
                        logger.debug("Source Table " +  tableName + " of Cube " + hcmSASCubes.getCubeName() +  " exists");

                        boolean isTableAuthorized = HcmWebUtil.isTableAuthorized(session,tableName);
                        if(!isTableAuthorized){

                            logger.debug("Source Table " +  tableName + " of Cube " + hcmSASCubes.getCubeName() +  " is not authorized");
                            messages.addError(RB.formatString("Admin.CubeImap.Table.notauthorized.error.msg.fmt" , HcmWebUtil.getHCMLocale(request),tableName,hcmSASCubes.getCubeName()));
                            continue;
                        }
                        logger.debug("Source Table " +  tableName + " of Cube " + hcmSASCubes.getCubeName() +  " is authorized");
                            // A cube with a metadata id gets DELETE_PHYSICAL; a cube without one,
                            // or any cube when the rebuild flag is off, gets DELETE. The value is
                            // read through &cube_delete_type in generateSASCodeForDelete.
                            if (metaId != null && !"".equals(metaId)) {
                                //meta
                                finalSasCode.append("%let cube_delete_type=DELETE_PHYSICAL;");
                            } else {
                                //nometa
                                finalSasCode.append("%let cube_delete_type=DELETE;");
                            }
                        } else {
                            finalSasCode.append("%let cube_delete_type=DELETE;");
                        }
                        //delete code
                        finalSasCode.append(generateSASCodeForDelete(hcmSASCubes.getCubeName()));
                        // The cube's stored macro code follows the delete step, so the cube is
                        // recreated after it is deleted in the same submission.
                        finalSasCode.append(hcmSASCubes.getMacroCode());


                        // With the information-map flag on, submission happens only through
                        // buildInfoMapForCube and the asynchronous path is not used. returnCode
                        // keeps the result of the last call made.
                        if (createImapFlag != null && "true".equals(createImapFlag)) {

                            // build an information map for each selected cube
                            for (String selectedCubeId1 : selectedCubes) {
                                HcmSASCubes hcmSASCubes1 = new HcmSASCubeOperation().getHcmCube(selectedCubeId1);

                                if (hcmSASCubes1 == null) {
                                    // go to the next iteration of the loop, this Cube id is fetching null from repository.
                                    continue;
                                }

                                StringBuilder macro = new StringBuilder();
                                macro.append(finalSasCode);
                                // The macro argument is the upper-cased cube name, and the map is
                                // named after the cube with a "_MAP" suffix.
                                macro.append("%hcmcubrf(cube=").append(hcmSASCubes1.getCubeName().toUpperCase()).append(");");
                                if(hcmSASCubes1 != null){
                                    returnCode = HCMWebDataUtil.buildInfoMapForCube(hcmSASCubes1.getCubeName(),
                                        hcmSASCubes1.getCubeDesc(), hcmSASCubes1.getCubeName() + "_MAP",
                                            request,macro.toString());
                                }


                            }
                        }  else {
                            // submit asynchronously and wait for the log
                        SASLogReader   reader = HcmWebUtil.submitSASCodeAsyncWithWait(finalSasCode.toString(), request);
                        // When the reader returns no log DTO, returnCode stays 0 and the cube is
                        // treated as rebuilt.
                        SASLogDTO dto = reader.getSASLogDTO();
                        if (dto != null) {
                            returnCode = dto.getStatus();
                        }



                       }
                        // Only SASERRORS and WORKSPACEERROR count as failure; every other status
                        // goes on to update the cube.
                        if (returnCode == SASCodeSubmissionOperation.SASERRORS || returnCode == SASCodeSubmissionOperation.WORKSPACEERROR) {

                            logger.debug("Error in cube submit logs in HCMDataCubeRebuildAction");
                            messages.addError(RB.formatString("Admin.RefreshAllCube.error.msg.txt", HcmWebUtil.getHCMLocale(request),
                                  hcmSASCubes.getCubeName() ));

                        } else {
                            // update the build date after cube rebuild
                            hcmSASCubes = new HcmSASCubeOperation().getHcmCube(selectedCubeId);
                            // The cube is loaded again first, so the update writes the current
                            // repository record. The build date is the current time truncated to a
                            // java.sql.Date.
                            hcmSASCubes.setBuildDate(new Date((new java.util.Date()).getTime()));
                            AdminDataBroker.updateCube(hcmSASCubes);
                            // set the same permissions back on the rebuilt cube
                            try{
                                // Only the permission sets that were read successfully are
                                // restored. A failure here shows the error message instead of the
                                // success message, even though the cube itself was rebuilt.
                                if (pvto != null && cas != null){
                                    cas.updatePermissions(hcmSASCubes.getCubeName(), repos, securityDTO, pvto);
                                }
                                if(measureToMap != null && mac!=null){
                                    mac.updatePermissions(hcmSASCubes.getCubeName(), repos , securityDTO, measureToMap);
                                }
                                messages.addInfo(RB.formatString(
                                    "Admin.RefreshAllCube.success.msg.txt",
                                    HcmWebUtil.getHCMLocale(request), hcmSASCubes.getCubeName()));
                            }catch(Exception ex){
                                logger.debug("Exception while updating security permission on cube" + hcmSASCubes.getCubeName(), ex);
                                messages.addError(RB.formatString("Admin.RefreshAllCube.error.msg.txt", HcmWebUtil.getHCMLocale(request),
                                      hcmSASCubes.getCubeName() ));
                            }

                        }
                    } catch (HCMCoreException hce) {
                        logger.debug("Exception while creating cube" + hcmSASCubes.getCubeName(), hce);

                    }

                }

                // Removed after all selected cubes are processed, so later requests do not reuse
                // the old row list.
                session.removeAttribute("cubetablemodel");
                // forward to HcmAdminCubes.jsp
                af = StrutsHelper.forward(mapping, "return");
            } else {
                // Any other command skips the rebuild and just returns to the cubes page.
                af = StrutsHelper.forward(mapping, "return");
            }

        }
        request.setAttribute("content", "/HcmAdminCubes.jsp");
        HCMMenuHelper.setMenus(
                "HCMAdminMenu",
                "SecondaryMenuData",
                request);
        HCMMenuHelper.setSelectedMenus(
                "HCMAdminMenu",
                "data", request);

        if (af == null) {
            // Reached only when no command parameter was sent.
            af = StrutsHelper.forwardDialog(mapping, request);
        }
        return af;
    }

    /**
     * Builds the same PROC OLAP step as the delete action, but the delete option comes from the
     * &cube_delete_type macro variable. Credentials and prebuild code are added by the caller
     * rather than here.
     */
    private  String generateSASCodeForDelete(String cubeName) {
        StringBuilder sasCode = new StringBuilder();

        sasCode.append("proc olap  cube=").append(cubeName).append(" &cube_delete_type;");
        sasCode.append(" metasvr host=\"&metaserver\"");
        sasCode.append(" port=&metaport repository=&metaRepository");
        sasCode.append(" olap_server=\"&HRschema\";");
        sasCode.append(" run;");
        return sasCode.toString();
    }

    @Override
    public RequestTypeDTO getAction(ActionMapping mapping,
            ActionForm form, HttpServletRequest request,
            HttpServletResponse response) {
        // Identifies this request by the refresh-cube object security key.
        return new RequestTypeDTO(HCMObjectSecurityKey.AdminDataConstants.HCM_ADMIN_DATA_REFRESH_CUBE.toString());
    }

}
