/*
 * Deletes one OLAP cube on an admin request. It looks the cube up by the "cubeid" parameter and
 * submits a generated SAS PROC OLAP DELETE step under the user's SAS session context. Only if that
 * step does not report failure does it remove the cube's record, inside a thread-bound
 * transaction. Either outcome adds a localized message. The request always ends on the cubes page
 * with the admin data menus selected, even when the parameters are missing.
 */
package com.ralnoro.solutions.hcm.webapp.actions.admin.data;

import com.ralnoro.framework.services.SASServicesException;
import com.ralnoro.framework.webapp.helpers.StrutsHelper;
import com.ralnoro.framework.webapp.helpers.VisualsHelper;
import com.ralnoro.framework.webapp.util.Messages;
import com.ralnoro.services.logging.LoggerInterface;
import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.solutions.hcm.core.admin.beans.HcmSASCubes;
import com.ralnoro.solutions.hcm.core.admin.operations.HcmSASCubeOperation;
import com.ralnoro.solutions.hcm.core.common.brokers.CommonBroker;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.persistence.HcmThreadBasedTransaction;
import com.ralnoro.solutions.hcm.core.util.HcmCoreUtil;
import com.ralnoro.solutions.hcm.webapp.actions.common.HCMBaseAction;
import com.ralnoro.solutions.hcm.webapp.i18n.RB;
import com.ralnoro.solutions.hcm.webapp.menu.helper.HCMMenuHelper;
import com.ralnoro.solutions.hcm.webapp.util.HCMObjectSecurityKey;
import com.ralnoro.solutions.hcm.webapp.util.HCMWebDataUtil;
import com.ralnoro.solutions.hcm.webapp.util.HcmWebUtil;
import com.ralnoro.solutions.hcm.webapp.util.RequestTypeDTO;
import com.ralnoro.svcs.webapp.servlet.WebappServicesFacadeInterface;

import java.rmi.RemoteException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class HCMAdminDataCubeDeleteAction extends HCMBaseAction {

    /**
     * Injected through the setter below; used here only to obtain the SAS session context for the
     * code submission.
     */
    private WebappServicesFacadeInterface ServicesDelegate;

    public void setServicesDelegate(WebappServicesFacadeInterface s) {
        this.ServicesDelegate = s;
    }

    private final static LoggerInterface logger = HcmCoreUtil.getLogger(HCMAdminDataCubeDeleteAction.class.getName());

    /**
     * Deletes the cube given by the request parameters "cubeid" and
     * "cubename" and returns to the cubes page.
     * 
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

        // Both parameters must be present; if either is null nothing is deleted, no message is
        // added, and the cubes page is still shown.
        String cubeId =
                request.getParameter("cubeid");
        String cubeName =
                request.getParameter("cubename");

        SessionContextInterface sci = null;
        Messages messages = VisualsHelper.getMessages(request);

        try {

            // Failures here are only logged at debug level, so sci stays null and is handed
            // unchanged to submitSASCode.
            sci = ServicesDelegate.getSessionContext(request);

        } catch (SASServicesException e) {
            logger.debug("SASServicesException in HCMAdminDataCubeDeleteAction"
                    + e);
        } catch (RemoteException e) {
            logger.debug("RemoteException in HCMAdminDataCubeDeleteAction" + e);
        }

        if (cubeId != null && cubeName != null) {
            // The cube is found by id alone; the "cubename" parameter is used only to name the
            // cube in the error message when no cube is found.
            HcmSASCubes hcmSASCube = new HcmSASCubeOperation().getHcmCube(cubeId);
            if (hcmSASCube == null) {
                messages.addError(RB.formatString("Admin.DeleteCube.error.msg.fmt.txt" , HcmWebUtil.getHCMLocale(request),cubeName));
            } else {
                // The stored name replaces the request value, so the SAS step and the messages use
                // the name held in the repository.
                cubeName = hcmSASCube.getCubeName();
                // The transaction is opened before the SAS step so the record deletion can be
                // committed or the work rolled back depending on the SAS result.
                HcmThreadBasedTransaction.begin();
                StringBuffer sasLog = new StringBuffer();
                int returnCode = 0;
                String sasCode = generateSASCode(cubeName);
                // sasLog is passed for the broker to fill but is not read afterwards.
                returnCode = CommonBroker.submitSASCode(sasCode, sasLog, sci);

                // Only a return code of exactly 1 counts as failure; any other value, such as 0,
                // goes on to delete the record and commit.
                if (returnCode == 1) {
                    HcmThreadBasedTransaction.rollback();
                    messages.addError(RB.formatString("Admin.DeleteCube.error.msg.fmt.txt" , HcmWebUtil.getHCMLocale(request),cubeName));
                } else {
                    HCMWebDataUtil.deleteCube(cubeId, cubeName);
                    HcmThreadBasedTransaction.commit();
                    messages.addInfo(RB.formatString(
                            "Admin.DeleteCube.success.msg.fmt.txt" , HcmWebUtil.getHCMLocale(request) , cubeName));
                }
            }
            // Drops the cached cube table that the rebuild action reads for its row count, so a
            // table still listing the deleted cube is not reused.
            request.getSession()
                    .removeAttribute("cubetablemodel");
        }
        request.setAttribute("content", "/HcmAdminCubes.jsp");
        HCMMenuHelper.setMenus(
                "HCMAdminMenu",
                "SecondaryMenuData",
                request);
        HCMMenuHelper.setSelectedMenus(
                "HCMAdminMenu",
                "data", request);
        return StrutsHelper.forward(mapping, "success");
    }

    /**
     * This method generates the SAS code that deletes the cube with the given
     * name.
     * 
     * @param cubeName
     * @return SAS code for deleting the cube
     */
    private String generateSASCode(String cubeName) {
        // Credentials come first, then the %prebuild call, then the delete step. For cube SALES
        // the step reads: proc olap  cube=SALES DELETE; metasvr host="&metaserver" port=&metaport
        // repository=&metaRepository olap_server="&HRschema"; run;. The ampersand names are SAS
        // macro variable references that SAS resolves when the code runs, not Java values.
        StringBuilder sasCode = new StringBuilder();
        sasCode.append(HcmWebUtil.getSubmissionCredentials());
        sasCode.append("%prebuild;");
        sasCode.append("proc olap  cube=").append(cubeName).append(" DELETE;");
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
        // Identifies this request by the cube-delete object security key.
        return new RequestTypeDTO(
                HCMObjectSecurityKey.AdminCubeConstants.HCM_ADMIN_DATA_CUBE_DELETE
                        .toString());
    }
}
