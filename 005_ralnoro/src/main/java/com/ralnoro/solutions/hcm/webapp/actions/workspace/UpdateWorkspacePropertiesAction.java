/*
 * Handles the workspace properties form. "save" applies document permissions and then renames and
 * redescribes the repository item. For organization, simulated organization and geographic
 * analyses, it first validates the fields and rewrites the stored XML document with the new name
 * and description. "cancel" and a completed "save" both clear the session's permissions table
 * model and forward to "success". "removeIdentity" takes one identity off the document's
 * permissions, keeps the resulting table model and the item path in the session, and forwards to
 * "updated". Any other command forwards straight to "success". Permission refusals are turned into
 * localized messages chosen by the exception type.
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
import com.ralnoro.solutions.hcm.core.documents.XMLDocumentFactory;
import com.ralnoro.solutions.hcm.core.documents.XMLDocumentInterface;
import com.ralnoro.solutions.hcm.core.documents.XMLDocumentReader;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.exceptions.PermissionDeniedException;
import com.ralnoro.solutions.hcm.core.geoanalysis.businessobjects.GeoXMLToObjectConvertor;
import com.ralnoro.solutions.hcm.core.geoanalysis.models.GeographicAnalysisContainer;
import com.ralnoro.solutions.hcm.core.metadata.GeographicAnalysisInterface;
import com.ralnoro.solutions.hcm.core.metadata.OrganizationAnalysisInterface;
import com.ralnoro.solutions.hcm.core.metadata.SimulatedOrgChartInterface;
import com.ralnoro.solutions.hcm.core.orgchart.helper.OrgXMLToObjectConvertor;
import com.ralnoro.solutions.hcm.core.orgchart.models.OrgProperty;
import com.ralnoro.solutions.hcm.core.security.dto.SecurityDTO;
import com.ralnoro.solutions.hcm.core.util.HcmCoreUtil;
import com.ralnoro.solutions.hcm.webapp.actions.common.HCMBaseAction;
import com.ralnoro.solutions.hcm.webapp.actions.workspace.forms.WorkspacePropertiesForm;
import com.ralnoro.solutions.hcm.webapp.i18n.RB;
import com.ralnoro.solutions.hcm.webapp.util.HCMAdminSecurityWebUtil;
import com.ralnoro.solutions.hcm.webapp.util.HCMWebValidationUtil;
import com.ralnoro.solutions.hcm.webapp.util.HcmWebUtil;
import com.ralnoro.solutions.hcm.webapp.util.RequestTypeDTO;

import java.util.Locale;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.swing.table.DefaultTableModel;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class UpdateWorkspacePropertiesAction extends	HCMBaseAction {

	private final static LoggerInterface logger = HcmCoreUtil.getLogger(UpdateWorkspacePropertiesAction.class.getName());

	@Override
	public ActionForward executeSpecific(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {

		WorkspacePropertiesForm wsPropForm = (WorkspacePropertiesForm) form;
		HttpSession session = request.getSession();
		Locale locale = HcmWebUtil.getHCMLocale(request);
		DefaultTableModel documentPermissionsTableModel = null;

		// The security DTO is taken from the session, where it must already be present. Its
		// session context drives the repository lookup, and it is passed to both permission
		// helpers.
		SecurityDTO securityDTO = (SecurityDTO) session.getAttribute("HCMSecurityDTO"); //$NON-NLS-1$
		String sbip = wsPropForm.getSbip();

		String command = wsPropForm.getCommand();

		if (command != null && (command.equals("cancel") || command.equals("save"))) { //$NON-NLS-1$ //$NON-NLS-2$
			if (command.equals("save")) {	//$NON-NLS-1$
				Messages messages = VisualsHelper.getMessages(request);
				String itemName = wsPropForm.getName();
				// Only a null or empty name is rejected here. A name made only of spaces passes
				// this check and is caught later by validateFields, but only for the three
				// analysis types.
				if(itemName==null || itemName.length() ==0){
					messages.addError(RB.getString("Admin.Customize.empprofileadd.error.blankprofilename.message.txt", HcmWebUtil.getHCMLocale(request))); //$NON-NLS-1$
					return mapping.findForward("updated"); //$NON-NLS-1$
				}	
				try {
					// Permissions are applied before the analysis fields are validated and before
					// the metadata update. A later validation failure therefore returns "updated"
					// after applyDocumentPermissions has already run.
					savePermissions(sbip, securityDTO, HcmWebUtil.getHCMLocale(request), request);
					SessionContextInterface sci = securityDTO.getSci();
					UserContextInterface uci = sci.getUserContext();
					RepositoryInterface repos = uci.getRepository(WorkspaceFilters.WS_REPOSITORY);
					MetadataInterface mi = repos.getObjectByPath(new PathUrl(sbip));
					// The type is compared without regard to case against three analysis types;
					// any other type skips the XML rewrite and gets only the metadata changes
					// below.
					String type= mi.getType();
					if("OrganizationAnalysis".equalsIgnoreCase(type)){	 //$NON-NLS-1$
						OrgXMLToObjectConvertor orgXMLToObjectConvertor = new OrgXMLToObjectConvertor();
						boolean isValid = validateFields(wsPropForm.getName(), wsPropForm.getDescription(), messages, HcmWebUtil.getHCMLocale(request));
						if(!isValid){
							return mapping.findForward("updated");  //$NON-NLS-1$
						}
						// The stored XML object is read through the convertor, its name and
						// description are replaced, and it is saved back under the same document
						// id. The XML copy and the repository metadata then carry the same name
						// and description.
						OrgProperty orgProperty  = (OrgProperty) new XMLDocumentReader().readUserObject(((OrganizationAnalysisInterface)mi).getDocumentId(), orgXMLToObjectConvertor);
						String docId = ((OrganizationAnalysisInterface)mi).getDocumentId();
						XMLDocumentInterface xmlDocument = XMLDocumentFactory.getDocument();
						orgProperty.setOrgName(wsPropForm.getName());
						orgProperty.setOrgDesc(wsPropForm.getDescription());
						xmlDocument.saveEditedDocumentNameAndDescription(docId, orgXMLToObjectConvertor
								.setDocumentObject(orgProperty), wsPropForm.getName(), wsPropForm.getDescription());
					}else if("OrganizationAnalysisSimulated".equalsIgnoreCase(type)){	 //$NON-NLS-1$
						OrgXMLToObjectConvertor orgXMLToObjectConvertor = new OrgXMLToObjectConvertor();
						boolean isValid = validateFields(wsPropForm.getName(), wsPropForm.getDescription(), messages, HcmWebUtil.getHCMLocale(request));
						if(!isValid){
							return mapping.findForward("updated");  //$NON-NLS-1$
						}
						// Same steps as the organization branch, but the document id comes through
						// the simulated chart interface.
						OrgProperty orgProperty  = (OrgProperty) new XMLDocumentReader().readUserObject(((SimulatedOrgChartInterface)mi).getDocumentId(), orgXMLToObjectConvertor);
						String docId = ((SimulatedOrgChartInterface)mi).getDocumentId();
						XMLDocumentInterface xmlDocument = XMLDocumentFactory.getDocument();
						orgProperty.setOrgName(wsPropForm.getName());
						orgProperty.setOrgDesc(wsPropForm.getDescription());
						xmlDocument.saveEditedDocumentNameAndDescription(docId, orgXMLToObjectConvertor
								.setDocumentObject(orgProperty), wsPropForm.getName(), wsPropForm.getDescription());
					}else if("GeographicAnalysis".equalsIgnoreCase(type)){ //$NON-NLS-1$
						GeoXMLToObjectConvertor geoXMLToObjectConvertor = new GeoXMLToObjectConvertor();
						boolean isValid = validateFields(wsPropForm.getName(), wsPropForm.getDescription(), messages, HcmWebUtil.getHCMLocale(request));
						if(!isValid){
							return mapping.findForward("updated"); //$NON-NLS-1$
						}
						// Geographic analyses use their own convertor and container type, but
						// follow the same read, edit and save pattern.
						GeographicAnalysisContainer geoContainer = (GeographicAnalysisContainer) new XMLDocumentReader().readUserObject(((GeographicAnalysisInterface)mi).getDocumentId(), geoXMLToObjectConvertor);
						String docId = ((GeographicAnalysisInterface)mi).getDocumentId();
						XMLDocumentInterface xmlDocument = XMLDocumentFactory.getDocument();
						geoContainer.setGeoDocumentName(wsPropForm.getName());
						geoContainer.setGeoDocumentDescription(wsPropForm.getDescription());
						xmlDocument.saveEditedDocumentNameAndDescription(docId, geoXMLToObjectConvertor
								.setDocumentObject(geoContainer), wsPropForm.getName(), wsPropForm.getDescription());
					}
					// Runs for every item type after any XML rewrite. The success message appends
					// the name read back from mi after update.
					mi.setName(wsPropForm.getName());
					mi.setDescription(wsPropForm.getDescription());
					mi.update();
					messages.addInfo(RB.getString("hcm.workspace.properties.message.success.txt", HcmWebUtil.getHCMLocale(request)) + " " + mi.getName());
					HcmWebUtil.sendUpdateEventAlert(request, mi);
				} catch(PermissionDeniedException e) {
					PermissionDeniedException.PermissionExcpetionType exceptionType = e.getExceptionType();
					switch (exceptionType) {
					case NO_WRITE_ACCESS :
						messages.addError(RB.get("hcm.workspace.properties.update.message.failure.NotWritable.txt",	locale)); //$NON-NLS-1$
						break;
					case SELF_DENY_DISALLOWED :
						messages.addError(RB.get("hcm.workspace.properties.update.message.failure.DisallowSelfDeny.txt", locale)); //$NON-NLS-1$
						break;
					case PARENT_UPDATE_WITHOUT_SELF_DISALLOWED :
						messages.addError(RB.get("hcm.workspace.properties.update.message.failure.DisallowGroupDeny.txt", locale)); //$NON-NLS-1$
						break;
					default :
						messages.addError(RB.get("hcm.workspace.properties.update.message.failure.NotWritable.txt",	locale)); //$NON-NLS-1$
					}
					logger.error(e);
				}
			}
			// Reached after cancel and after a save that did not return early. Returns taken
			// because of a blank name or a failed validation skip this line and leave the table
			// model in the session.
			session.removeAttribute("documentpermissionsdatamodel"); //$NON-NLS-1$
			return mapping.findForward("success");	
		} else if("removeIdentity".equals(command)) { //$NON-NLS-1$
			Messages messages = VisualsHelper.getMessages(request);
			try{
				documentPermissionsTableModel = removeIdentity(request, sbip, securityDTO, HcmWebUtil.getHCMLocale(request), wsPropForm);
				session.setAttribute("documentpermissionsdatamodel", documentPermissionsTableModel);			 //$NON-NLS-1$
			}catch(PermissionDeniedException e){
				PermissionDeniedException.PermissionExcpetionType exceptionType = e.getExceptionType();
				switch (exceptionType) {
				case NO_WRITE_ACCESS :
					messages.addError(RB.get("hcm.workspace.properties.update.message.failure.NotWritable.txt",	locale)); //$NON-NLS-1$
					break;
				case SELF_DENY_DISALLOWED :
					// The same exception types as in the save branch map to removal-specific texts
					// here.
					messages.addError(RB.get("hcm.workspace.properties.update.message.failure.DisallowSelfRemove.txt", locale)); //$NON-NLS-1$
					break;
				case PARENT_UPDATE_WITHOUT_SELF_DISALLOWED :
					messages.addError(RB.get("hcm.workspace.properties.update.message.failure.DisallowGroupRemove.txt", locale)); //$NON-NLS-1$
					break;
				default :
					messages.addError(RB.get("hcm.workspace.properties.update.message.failure.NotWritable.txt",	locale)); //$NON-NLS-1$
				}
				// When removal is refused, the session model is dropped instead of being replaced
				// with a new one.
				session.removeAttribute("documentpermissionsdatamodel"); //$NON-NLS-1$ 
			}
			// The item path is stored in both outcomes before forwarding to "updated".
			session.setAttribute("sbipurl", sbip); //$NON-NLS-1$
			return mapping.findForward("updated"); //$NON-NLS-1$ 
		}		
		return mapping.findForward("success");
	}
	
	/**
	 * Used only by the three analysis branches. Each check runs independently, so one call can add
	 * several errors; the result is false if any check fails. The description is tested with a
	 * different validator from the name.
	 */
	private boolean validateFields(String name, String description, Messages messages, Locale locale){
		boolean isValid =true;
		if(name==null || "".equals(name.trim())){ //$NON-NLS-1$
			isValid = false;
			messages.addError(RB.formatString("OrgChartForm.error.textentry.fmt.txt",locale, //$NON-NLS-1$
					RB.getString("OrgChart.field.name.txt",locale))); //$NON-NLS-1$
		}
		if(!HCMWebValidationUtil.isAlphanumericWithSpaceAndUnderScore(name.trim())){
			isValid = false;
			messages.addError(RB.getString("OrgChart.invalidcharacter.documentname.fmt.txt", locale)); //$NON-NLS-1$
		}
		if(!HCMWebValidationUtil.isAlphanumericWithUnderScoreSpaceDotHyphenComma(description.trim())){
			isValid = false;
			messages.addError(RB.getString("OrgChart.invalidcharacter.documentdescription.fmt.txt",locale)); //$NON-NLS-1$
		}
		return isValid;
	}
	
	
	
	/**
	 * Reads the identity to remove and its group, role or user flag from the form, then delegates.
	 * The returned table model is what executeSpecific stores in the session.
	 */
	private DefaultTableModel removeIdentity(HttpServletRequest request,
			String sbip, SecurityDTO securityDTO, Locale locale, WorkspacePropertiesForm wsPropForm) throws Exception {
		String tobeRemovedIdentity = wsPropForm.getRemoveIdentity();
		String tobeRemovedIdentityGroupRoleFlag = wsPropForm.getIdentityGroupRoleUserFlag();
		return HCMAdminSecurityWebUtil.removeDocumentIdentity(sbip,
				securityDTO, tobeRemovedIdentity,
				tobeRemovedIdentityGroupRoleFlag, locale, request);
	}
	
	/**
	 * A thin wrapper; a PermissionDeniedException thrown by the helper reaches the catch in
	 * executeSpecific, which maps it to a message.
	 */
	private void savePermissions(String sbip, SecurityDTO securityDTO, Locale locale, HttpServletRequest request)
			throws HCMCoreException {
		HCMAdminSecurityWebUtil.applyDocumentPermissions(sbip, securityDTO, locale, request);

	}

	@Override
	public RequestTypeDTO getAction(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response) {
		return new RequestTypeDTO("ALLOW_UNSECURED_OLS_ACTION_ID"); //$NON-NLS-1$
	}

}
