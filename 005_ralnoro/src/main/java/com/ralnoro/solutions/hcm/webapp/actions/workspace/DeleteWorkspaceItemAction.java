/*
 * Deletes a workspace repository item named by the "sbipurl" parameter, together with related data
 * kept outside the repository. It finds the item through the security DTO in the session and
 * branches on the metadata type string. Document types also lose their imported file on DAV, org
 * analyses their DAV XML, analyses their customize-menu entry, and information maps their cube
 * record. Every branch then removes the content record for the path, rebuilds the shortcut list
 * and reports success. Any exception is logged and shown as an error message, and both outcomes
 * forward to "success".
 */
package com.ralnoro.solutions.hcm.webapp.actions.workspace;

import com.ralnoro.framework.webapp.helpers.VisualsHelper;
import com.ralnoro.framework.webapp.util.Messages;
import com.ralnoro.services.information.RepositoryInterface;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.information.metadata.PathUrl;
import com.ralnoro.services.logging.LoggerInterface;
import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.solutions.hcm.core.admin.brokers.AdminCustomizeBroker;
import com.ralnoro.solutions.hcm.core.admin.operations.HcmSASInfoMapOperation;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.metadata.ExcelDocumentInterface;
import com.ralnoro.solutions.hcm.core.metadata.GenericDocumentInterface;
import com.ralnoro.solutions.hcm.core.metadata.GeographicAnalysisInterface;
import com.ralnoro.solutions.hcm.core.metadata.OrganizationAnalysisInterface;
import com.ralnoro.solutions.hcm.core.metadata.PDFDocumentInterface;
import com.ralnoro.solutions.hcm.core.metadata.PowerPointDocumentInterface;
import com.ralnoro.solutions.hcm.core.metadata.SimulatedOrgChartInterface;
import com.ralnoro.solutions.hcm.core.metadata.WordDocumentInterface;
import com.ralnoro.solutions.hcm.core.orgchart.brokers.OrgChartBroker;
import com.ralnoro.solutions.hcm.core.security.dto.SecurityDTO;
import com.ralnoro.solutions.hcm.core.util.HcmCoreUtil;
import com.ralnoro.solutions.hcm.webapp.actions.HCMInitAction;
import com.ralnoro.solutions.hcm.webapp.actions.common.HCMBaseAction;
import com.ralnoro.solutions.hcm.webapp.i18n.RB;
import com.ralnoro.solutions.hcm.webapp.util.HCMContentUtility;
import com.ralnoro.solutions.hcm.webapp.util.HcmWebUtil;
import com.ralnoro.solutions.hcm.webapp.util.RequestTypeDTO;
import com.ralnoro.svcs.dav.client.ContentDTO;
import com.ralnoro.svcs.dav.client.DAVContentServiceInterface;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * Delete an item from the workspace
 */

public class DeleteWorkspaceItemAction extends HCMBaseAction {

    /**
     * The field is static, so calling the setter on any instance replaces the service for all
     * instances and for the static deleteDavItems.
     */
    private static DAVContentServiceInterface davService;

    /**
     * @param ds
     */
    public void setDavContentService(final DAVContentServiceInterface ds) {
        DeleteWorkspaceItemAction.davService = ds;
    }

    /**
     * log
     */
    private static final LoggerInterface logger = HcmCoreUtil.getLogger(DeleteWorkspaceItemAction.class.getName());

    /* (non-Javadoc)
    * @see com.ralnoro.solutions.hcm.webapp.actions.common.HCMBaseAction#executeSpecific
    * (org.apache.struts.action.ActionMapping,
    * org.apache.struts.action.ActionForm,
    * javax.servlet.http.HttpServletRequest, javax.servlet.http.HttpServletResponse)
    */
    @Override
    public ActionForward executeSpecific(final ActionMapping mapping, final ActionForm form, final HttpServletRequest request, final HttpServletResponse response)
            throws HCMCoreException {

        final String sbipUrl = request.getParameter("sbipurl");

        final Messages messages = VisualsHelper.getMessages(request);
        final HttpSession session = request.getSession();
        // If the session has no such attribute, securityDTO is null and the first call in the try
        // block throws, which is reported as a delete failure.
        final SecurityDTO securityDTO = (SecurityDTO) session.getAttribute("HCMSecurityDTO");

        try {
            final SessionContextInterface sci = securityDTO.getSci();
            final UserContextInterface uci = sci.getUserContext();
            final RepositoryInterface repos = uci.getRepository(WorkspaceFilters.WS_REPOSITORY);

            final MetadataInterface mi = repos.getObjectByPath(new PathUrl(sbipUrl));
            final String type = mi.getType();
            // The path is read before any delete, because the content cleanup after the branches
            // still needs it.
            final PathUrl path = mi.getPathUrl();
            final String reposId = mi.getReposId();
            final String itemName = mi.getName();
            // All five document types follow the same steps: read the file name, delete the
            // metadata, then remove the imported file from DAV. The boolean from deleteDavItems is
            // ignored.
            if (type.equals("HCMWordDocument")) {
                final WordDocumentInterface wdi = (WordDocumentInterface) mi;
                // The file name is read before delete(), while the metadata object is still
                // intact.
                final String docName = wdi.getDocumentFileName();

                wdi.delete();

                deleteDavItems(docName, request);
            } else if (type.equals("HCMExcelDocument")) {
                final ExcelDocumentInterface edi = (ExcelDocumentInterface) mi;
                final String docName = edi.getDocumentFileName();

                edi.delete();

                deleteDavItems(docName, request);
            } else if (type.equals("HCMPPDocument")) {
                final PowerPointDocumentInterface ppdi = (PowerPointDocumentInterface) mi;
                final String docName = ppdi.getDocumentFileName();

                ppdi.delete();

                deleteDavItems(docName, request);
            } else if (type.equals("HCMPDFDocument")) {
                final PDFDocumentInterface pdi = (PDFDocumentInterface) mi;
                final String docName = pdi.getDocumentFileName();

                pdi.delete();

                deleteDavItems(docName, request);
            } else if (type.equals("HCMGenericDocument")) {
                final GenericDocumentInterface gdi = (GenericDocumentInterface) mi;
                final String docName = gdi.getDocumentFileName();

                gdi.delete();

                deleteDavItems(docName, request);
            } else if (!type.equals("EmployeeProfile")) {
                //Remove the geo analysis and name from the customize menu
                if (type.equals("GeographicAnalysis")) {
                    final GeographicAnalysisInterface gai = (GeographicAnalysisInterface) mi;
                    final String geoName = gai.getName();
                    final String geoId = gai.getDocumentId();

                    gai.delete();

                    // The customize-menu entry is removed after the metadata delete, using the
                    // name and document id read before it.
                    AdminCustomizeBroker.deleteHCMContent("GeographicAnalysis", geoName, geoId);
                    //delete the xml of org chart from the DAV server
                } else if (type.equals("OrganizationAnalysis")) {
                    final OrganizationAnalysisInterface oai = (OrganizationAnalysisInterface) mi;
                    final String name = oai.getName();
                    final String documentId = oai.getDocumentId();

                    // The DAV XML is removed before the metadata; if that removal throws, the
                    // metadata and the customize-menu entry are left in place.
                    OrgChartBroker.deleteDAVOrgXML(documentId, davService);
                    oai.delete();
                    AdminCustomizeBroker.deleteHCMContent("OrganizationAnalysis", name, documentId);
                    //delete the xml of simulated org chart from the DAV server
                } else if (type.equals("OrganizationAnalysisSimulated")) {
                    final SimulatedOrgChartInterface oai = (SimulatedOrgChartInterface) mi;
                    final String name = oai.getName();
                    final String documentId = oai.getDocumentId();

                    // Simulated org charts follow the same three steps as org analyses, with their
                    // own type name in the customize-menu call.
                    OrgChartBroker.deleteDAVOrgXML(documentId, davService);
                    oai.delete();
                    AdminCustomizeBroker.deleteHCMContent("OrganizationAnalysisSimulated", name, documentId);
                } else if (type.equals("InformationMap") || type.equals("InformationMap.Relational") || type.equals("InformationMap.OLAP")) {
                    // The repository id is read again before delete(), since the cube record is
                    // found by it afterwards.
                    final String metaDataId = mi.getReposId();
                    mi.delete();
                    // Delete Cube Info from database
                    final HcmSASInfoMapOperation hcmSASInfoMapOperation = new HcmSASInfoMapOperation();
                    hcmSASInfoMapOperation.deleteIMAPByMetaDataId(metaDataId);
                } else {
                    // Any other type only has its metadata deleted.
                    mi.delete();
                }
            }
            // This runs for every type, including "EmployeeProfile", and uses the absolute path
            // read before deletion.
            HCMContentUtility.deleteHCMContent(path.getAbsolutePath());
            // Rebuilds the shortcut list for this session context after the delete.
            HCMInitAction.setupShortcutList(sci, request);

            messages.addInfo(RB.get("HCM.workspace.delete.success.txt", HcmWebUtil.getHCMLocale(request)));
            // The item's id and name were read before the item was deleted
            HcmWebUtil.sendDeleteEventAlert(request, reposId, itemName);
        } catch (final Exception e) {
            // Earlier steps are not undone, so a failure after a partial delete still shows only
            // this message.
            messages.addError(RB.get("HCM.workspace.delete.failure.txt", HcmWebUtil.getHCMLocale(request)));
            logger.error(e);
        }

        // The forward is the same after success or failure; the outcome reaches the page only
        // through the messages.
        return mapping.findForward("success");
    }


    /**
     * @param fileName
     * @param request
     * @return
     */
    private static boolean deleteDavItems(final String fileName, final HttpServletRequest request) {

        // Builds a DTO for the file name under the fixed DAV import location and returns the
        // result of removeImportFromDav.
        final ContentDTO dto = new ContentDTO();
        dto.setFileName(fileName);
        dto.setPath(HCMContentUtility.DAV_IMPORT_LOCATION);

        return (new HCMContentUtility().removeImportFromDav(davService, dto, request));
    }


    @Override
    public RequestTypeDTO getAction(final ActionMapping mapping, final ActionForm form, final HttpServletRequest request, final HttpServletResponse response) {
        // Same request-type value as the other workspace actions.
        return new RequestTypeDTO("ALLOW_UNSECURED_OLS_ACTION_ID");
    }


}
