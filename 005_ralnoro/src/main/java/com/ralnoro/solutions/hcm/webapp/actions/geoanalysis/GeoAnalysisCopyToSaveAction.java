/*
 * Saves a copy of the geographic analysis held in the session under the session key "geomappanel",
 * using a new name, description and folder taken from the request. When geo_command is PROCEED,
 * the request fields are validated, a new content item is written through HCMContentUtility, and
 * the session container is repointed to the new item's id. The container is then stored as a new
 * user object through XMLDocumentReader before forwarding to "save"; any other command forwards to
 * "cancel". Validation failures and a missing new id both return to "mapError" with the entered
 * name and description put back on the request. The session must hold HCMSecurityDTO and
 * "geomappanel", and setInformationService must be called before a request arrives.
 */
package com.ralnoro.solutions.hcm.webapp.actions.geoanalysis;

import com.ralnoro.framework.webapp.helpers.VisualsHelper;
import com.ralnoro.framework.webapp.util.Messages;
import com.ralnoro.services.information.InformationServiceInterface;
import com.ralnoro.services.logging.LoggerInterface;
import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.solutions.hcm.core.documents.XMLDocumentReader;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.geoanalysis.businessobjects.GeoXMLToObjectConvertor;
import com.ralnoro.solutions.hcm.core.geoanalysis.models.GeographicAnalysisContainer;
import com.ralnoro.solutions.hcm.core.security.dto.SecurityDTO;
import com.ralnoro.solutions.hcm.core.util.HcmCoreUtil;
import com.ralnoro.solutions.hcm.webapp.actions.common.HCMBaseAction;
import com.ralnoro.solutions.hcm.webapp.i18n.RB;
import com.ralnoro.solutions.hcm.webapp.menu.helper.HCMMenuHelper;
import com.ralnoro.solutions.hcm.webapp.util.HCMContentUtility;
import com.ralnoro.solutions.hcm.webapp.util.HCMObjectSecurityKey;
import com.ralnoro.solutions.hcm.webapp.util.HCMWebValidationUtil;
import com.ralnoro.solutions.hcm.webapp.util.HcmWebUtil;
import com.ralnoro.solutions.hcm.webapp.util.RequestTypeDTO;

import java.rmi.RemoteException;
import java.util.Locale;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class GeoAnalysisCopyToSaveAction extends HCMBaseAction {

	private static final LoggerInterface logger = HcmCoreUtil
			.getLogger(GeoAnalysisCopyToSaveAction.class.getName());

	/**
	 * Injected through the setter and passed to writeHCMPublicType, which creates the new content
	 * item.
	 */
	private InformationServiceInterface infoService;

	/**
	 * Set the SAS Service wrapper for the Information Service.
	 * 
	 * @param infoService
	 *            the SAS Information services interface
	 */
	public void setInformationService(InformationServiceInterface infoService) {
		this.infoService = infoService;
	}

	@Override
	public ActionForward executeSpecific(ActionMapping mapping,
			ActionForm form, HttpServletRequest request,
			HttpServletResponse res) throws HCMCoreException, RemoteException {

		ActionForward forward = null;
		HttpSession session = request.getSession();
		SecurityDTO securityDTO = (SecurityDTO) session
				.getAttribute("HCMSecurityDTO");
		String command = request.getParameter("geo_command");
		GeographicAnalysisContainer geoContainer = (GeographicAnalysisContainer) session
				.getAttribute("geomappanel");
		// The command is compared ignoring case, so "proceed" also saves; a null or any other
		// value goes to the cancel forward.
		if ("PROCEED".equalsIgnoreCase(command)) {
			command = null;
			String savePath = request.getParameter("treePath");
			String geoName = request.getParameter("documentName");
			String geoDescription = request.getParameter("documentDescription");
			Messages messages = VisualsHelper.getMessages(request);
			Locale locale = HcmWebUtil.getHCMLocale(request);
			// Every check below runs before the flag is tested, so the user sees all field errors
			// at once rather than only the first.
			boolean errorDetected = false;
			if (geoName == null || "".equals(geoName.trim())) {
				messages.addError(RB
						.getString(
								"GeographicPropertiesForm.error.textentry.fmt.txt",
								locale));
				errorDetected = true;
			}
			if (!HCMWebValidationUtil.isAlphanumericWithSpaceAndUnderScore(geoName)) {
				messages.addError(RB.getString(
						"GeographicDocument.invalidcharacter.documentname.fmt.txt", locale));
				errorDetected = true;
			}
			// The description is optional: a null value skips the check, and the trimmed value is
			// tested, so an all-blank description passes.
			if (geoDescription != null
					&& !HCMWebValidationUtil
							.isAlphanumericWithUnderScoreSpaceDotHyphenComma(geoDescription.trim())) {
				messages.addError(RB.getString(
						"GeographicDocument.invalidcharacter.documentdescription.fmt.txt", locale));
				errorDetected = true;
			}
			if (savePath == null || "".equals(savePath.trim())) {
				messages.addError(RB.getString(
						"GeographicAnalysis.field.folder.save.txt", locale));
				errorDetected = true;
			}
			// The entered values are put back on the request so that the error page can refill the
			// form fields.
			if (errorDetected) {
				request.setAttribute("geodocumentName", geoName);
				request.setAttribute("geodocumentDescription",
						geoDescription);
				return mapping.findForward("mapError");
			}
			request.setAttribute("geo_command", "SAVE");
			request.setAttribute("drillType", "N");
			request.setAttribute("_from", "geomenu");
			HCMContentUtility hcmUtil = new HCMContentUtility(
					"GeographicAnalysis");
			SessionContextInterface sci = securityDTO.getSci();

			hcmUtil.setName(geoName);
			hcmUtil.setFolderSbip(savePath);
			// A description is set when it is null or has non-blank text; an all-blank value such
			// as "   " is not passed to the content item.
			if (geoDescription == null || !"".equals(geoDescription.trim())) {
				hcmUtil.setDescription(geoDescription);
			}
			boolean success = hcmUtil.writeHCMPublicType(sci, infoService,
					request);
			String docId = hcmUtil.getItemGuid();
			// A generic save error is added only when the write failed and no message is queued
			// yet, so a more specific error from the write is not followed by a duplicate.
			if (!success && messages.getErrorCount() == 0) {
				messages.addError(RB.formatString(
						"OMRdocument.save.error.txt", geoName, locale));
			}
			// The returned item id, not the success flag, decides the outcome: a write that
			// reports failure but still yields an id continues to the save path.
			if (docId == null || "".equals(docId)) {
				request.setAttribute("geodocumentName", geoName);
				request.setAttribute("geodocumentDescription",
						geoDescription);
				return mapping.findForward("mapError");
			} else {
				// The session container is changed in place, so from here the open analysis in the
				// session refers to the new copy, with metadata writing allowed.
				geoContainer.setGuid(docId);
				geoContainer.setFolderLocation(savePath);
				geoContainer.setGeoDocumentName(geoName);
				geoContainer.setGeoDocumentDescription(geoDescription);
				geoContainer.setMetatDataWritePerm(true);
				if (logger.isDebugEnabled()) {
					logger.debug("## New Copied GUID : "
							+ geoContainer.getGuid());
					logger.debug("Current level "
							+ session.getAttribute("current_level"));
				}
				/**
				 * Get the user context.
				 */
				UserContextInterface usercontextinterface = sci
						.getUserContext();
				/**
				 * Create the XMLDocumentReader for a Geographic Analysis.
				 */
				XMLDocumentReader<GeographicAnalysisContainer> xmlDocumentReader = new XMLDocumentReader();
				/**
				 * Save the document.
				 */
				xmlDocumentReader.saveNewUserObject(
						geoContainer.getGuid(),
						geoContainer.getGeoDocumentName(),
						geoContainer.getGeoDocumentDescription(),
						new GeoXMLToObjectConvertor(),
						usercontextinterface.getName(), geoContainer);
				request.setAttribute("rightContent", "/HCMGeoMap.jsp");
				VisualsHelper.setPageTitle(
						RB.get("GeographicAnalysis.title.txt", locale),
						request);
				VisualsHelper.setTitleAddOn(
						geoContainer.getGeoDocumentName(), request);
				HCMMenuHelper.setMenus(null, "SecondaryMenuGeo",
						request);
				forward = mapping.findForward("save");
			}
		} else {
			forward = mapping.findForward("cancel");
		}
		return forward;
	}

	@Override
	public RequestTypeDTO getAction(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		// Identifies this request to the base action's permission handling as a map copy-to
		// operation.
		return new RequestTypeDTO(HCMObjectSecurityKey.GeoConstants.MAP_COPYTO.toString());
	}
}
