/*
 * Prepares a Finance planning form for opening in Excel and forwards to the servlet that displays
 * it. executeAction takes the form id from a request parameter or attribute and the form type from
 * a parameter, and refuses any form that is not a Finance form. For an accepted form it gathers
 * the form, its form set, the cycle's locked time members, the target members, the writeable model
 * map and the exclusions from the form, form set and cycle services. From these it builds two XML
 * strings, one describing the form entry and one describing the DAV template location, and stores
 * both in the session context. The host, port and secure flag used in the DAV location are read
 * once in onInit, and the services arrive through setters.
 */
package com.ralnoro.solutions.finance.webapp.actions;

import com.ralnoro.framework.config.ApplicationRegistration;
import com.ralnoro.framework.services.SASServicesException;
import com.ralnoro.framework.webapp.helpers.StrutsHelper;
import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.solutions.finance.commons.ui.Exceptions.MissingRequiredRequestParameter;
import com.ralnoro.solutions.finance.webapp.util.FinanceWebKey;
import com.ralnoro.solutions.finance.commons.ui.enums.FormType;
import com.ralnoro.solutions.finance.commons.ui.services.FormService;
import com.ralnoro.solutions.finance.models.BaseEntityID;
import com.ralnoro.solutions.finance.models.FinanceClientException;
import com.ralnoro.solutions.finance.models.FinanceServerException;
import com.ralnoro.solutions.finance.models.cycle.ejb.interfaces.CycleManager;
import com.ralnoro.solutions.finance.models.planning.FormID;
import com.ralnoro.solutions.finance.models.planning.FormSetID;
import com.ralnoro.solutions.finance.models.planning.dto.FormDTO;
import com.ralnoro.solutions.finance.models.planning.dto.FormSetDTO;
import com.ralnoro.solutions.finance.models.planning.dto.IFormDTO;
import com.ralnoro.solutions.finance.models.planning.ejb.interfaces.FormSetManager;
import com.ralnoro.solutions.finance.models.util.ExcelTemplateXml;
import com.ralnoro.solutions.finance.webapp.Constants;
import com.ralnoro.solutions.finance.webapp.exceptions.ErrorGettingTheFormTemplateFileException;
import com.ralnoro.solutions.finance.webapp.exceptions.ExcelCannotEditTheFormException;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.HierarchyID;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.security.AccessDeniedException;
import com.ralnoro.solutions.security.ejb.interfaces.SecurityManagement;
import com.ralnoro.svcs.authentication.client.SecurityContext;
import com.ralnoro.svcs.authentication.client.SecurityContextHolder;

import java.rmi.RemoteException;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Level;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * This Action is responsible for preparing the forward to the Excel
 * Servlet that is responsible for displaying excel.
 *
 */
public class LaunchExcelAction extends AbstractFmFormAction {

 
    /**
     * Name of the forward returned once both XML strings are in the session context.
     */
    private static final String EXCELSERVLET_FORWARD = "excelservlet";

    /**
     * The business layer service used to obtain information regarding a cycle Id.
     */
    private CycleManager cycleManager;
    
    /**
     * The business layer service used to obtain information regarding a form set Id.
     */
    private FormSetManager formSetManager;

    /**
     * Supplies the form itself, its write currency, its top-level flag, its excluded members and
     * its template file name.
     */
    private FormService formService;

    /**
     * Registration read in onInit; it serves only as the source of the three fields below.
     */
    private ApplicationRegistration serverInfo;

    /**
     * Host and port of the registered application, passed into the DAV location XML and written to
     * the info log.
     */
    private String appServerHost;

    private int appServerPort;

    /**
     * Secure flag of that registration, passed as the last argument of the DAV location XML.
     */
    private boolean isSecure;

    /**
     * Used here only to obtain the authentication service URL, which becomes the broker URL of the
     * DAV location XML.
     */
    private SecurityManagement authenticationUrlService;
    
    
    /**
     * @param formService the formService to set
     */
    public final void setFormService(final FormService formService) {
		this.formService = formService;
	}

	/**
     * Performs form launch in the Excel viewer
     */
    public ActionForward executeAction(final ActionMapping mapping,
            final ActionForm actionForm,
            final HttpServletRequest request,
            final HttpServletResponse response)
            throws SASServicesException, RemoteException,
            FinanceServerException, FinanceClientException {

        // The form ends up read-only if it is locked or if EDITMODE is not exactly TRUE. The value
        // feeds both XML strings and the info log.
        boolean readOnly;

        // Read once, so that both logging guards at the end compare against the same level.
        final Level logLevel = logger.getEffectiveLevel();
        // Receives the two XML strings at the end of a successful launch.
        final SessionContextInterface sessionContext = servicesFacade.getSessionContext(request);

        // Security context of the current thread. It is passed to every service call and also
        // supplies the auth key and the user id for logging.
        final SecurityContext security = SecurityContextHolder.getSecurityContext();

        // check for the formId in the request.
        final String formIdParm = request.getParameter("FormID");
        // The attribute route lets another action forward here with the id set as an attribute
        // instead of a parameter.
        final String formIdAttr = (String) request.getAttribute("FormID");

        // A parameter takes precedence. With FormID=17 as a parameter and FormID=23 as an
        // attribute, 17 is used.
        String formIdStr = null;
        if (null != formIdParm) {
            formIdStr = formIdParm;
        } else if (null != formIdAttr) {
            formIdStr = formIdAttr;
        }

        // With neither source present, the user gets a localized error and the missing parameter
        // is logged and emailed. The helper's error forward is returned instead of launching
        // Excel.
        if (null == formIdStr) {
        	
        	final LocalizedMessageAndActionForwardHolder localizedMessageAndActionForwardHolder = FormActionMessageHelper.AddActionErrorMessage(
        			"form.viewOrEdit.failed.fmt.txt",
        			"form.couldNotDetermineTheFormId.txt",
        			mapping);

        	final MissingRequiredRequestParameter missingRequiredRequestParameter = new MissingRequiredRequestParameter("FormID");
        	errorReporter.logAndEmailErrorReport(
        			request,
        			missingRequiredRequestParameter);
        	
            return localizedMessageAndActionForwardHolder.getForward();
        }

        final String formTypeParam = request.getParameter(FinanceWebKey.FORM_TYPE);
        // The form type has only a parameter route. Without it, the request ends the same way as a
        // missing id.
        if (null == formTypeParam) {
            final LocalizedMessageAndActionForwardHolder localizedMessageAndActionForwardHolder = FormActionMessageHelper.AddActionErrorMessage(
            		"form.viewOrEdit.failed.fmt.txt",
            		"form.couldNotDetermineTheFormType.txt",
                    mapping);
        	
        	final MissingRequiredRequestParameter missingRequiredRequestParameter = new MissingRequiredRequestParameter(FinanceWebKey.FORM_TYPE);
        	errorReporter.logAndEmailErrorReport(
        			request,
        			missingRequiredRequestParameter);

            return localizedMessageAndActionForwardHolder.getForward();
        }

        // FormType is an enum, so a name matching none of its constants makes valueOf throw
        // IllegalArgumentException before the check below runs.
        final FormType formType = FormType.valueOf(formTypeParam);
        // Any other type, for example OperationalPlanning, is refused with an error saying Excel
        // can only handle financial forms.
        if (FormType.Finance != formType) {

            final LocalizedMessageAndActionForwardHolder localizedMessageAndActionForwardHolder = FormActionMessageHelper.AddActionErrorMessage(
            		"form.viewOrEdit.failed.fmt.txt",
            		"form.excelCanOnlyBeUsedToViewOrEditFinancialForms.txt",
                    mapping);

            final ExcelCannotEditTheFormException excelCannotEditTheFormException = new ExcelCannotEditTheFormException(localizedMessageAndActionForwardHolder.getLocalizedMessage());
			errorReporter.logAndEmailErrorReport(
        			request,
        			excelCannotEditTheFormException);
        	
            return localizedMessageAndActionForwardHolder.getForward();
        }

        // new Integer throws NumberFormatException for a non-numeric id such as "abc". formType
        // then converts the number into the id type that the services use.
        final BaseEntityID formId = formType.formId(new Integer(formIdStr));

        // Retrieve the form
        final IFormDTO formDTO = formService.getForm(formId, formType, security);

        //If the form is locked, then do view only.
        readOnly = false;
        // A locked form is always opened read-only, whatever EDITMODE says.
        if (formDTO.isLocked()) {
            readOnly = true;
        }

        //Only an "EDITMODE" attribute of "TRUE" allows editing the form.
        if (!"TRUE".equals(request.getAttribute("EDITMODE"))){
            // The comparison is case-sensitive, so an EDITMODE of "true", or no attribute at all,
            // leaves the form read-only. Only an unlocked form with "TRUE" is editable.
            readOnly = true;
        }

        final MemberID targetMemberId = formDTO.getTargetMemberId();
        // Only Finance forms get this far. The cast reads the form set id from the FormDTO view of
        // the form.
        final FormSetID formSetId = ((FormDTO) formDTO).getFormSetId();


        FormSetDTO formSetDTO = null;
        try {
            // get the form set
            formSetDTO = formSetManager.getFormSet(formSetId, security);
        } catch (AccessDeniedException e) {
            // An access denial on the form set is rethrown as the declared FinanceServerException.
            // The two form set calls below wrap it the same way.
            throw new FinanceServerException(e);
        }

        // The form set's target dimension and hierarchy go into the form entry XML alongside the
        // target member list.
        final HierarchyID targetHierarchyId = formSetDTO.getTargetHierarchyId();
        final DimensionID targetDimensionId = formSetDTO.getTargetDimensionId();

        // calculate the write currency of this target member.
        final MemberID writeCurrencyMemberId = formService.getFormWriteCurrencyMemberId(formId, formType, security);

        // Locked time members of the cycle the form set belongs to, passed unchanged into the form
        // entry XML.
        final MemberID[] lockedTimeMemberIds = cycleManager.getLockedTimeMemberIds(
                formSetDTO.getCycleId(),
                security);

        MemberID[] targetMemberIds = null;
        try {
            // Members of the form set, looked up relative to this form's target member.
            targetMemberIds = formSetManager.getMembersForFormSet(
                    formSetId,
                    targetMemberId,
                    security);
        } catch (AccessDeniedException e) {
            throw new FinanceServerException(e);
        }

        Map writeableModelMap = null;
        try {
            // A raw Map from the form set service, passed unchanged as the writeable model map of
            // the XML.
            writeableModelMap = formSetManager.getVCubeAnalysisMap(formSetId, security);
        } catch (AccessDeniedException e) {
            throw new FinanceServerException(e);
        }


        // Both values come from the form service for this form and are used only in the form entry
        // XML.
        final boolean isTopLevelMember = formService.isTopLevelForm(formId, formType, security);
        final List<MemberID> excludedMembers = formService.getExcludedForms(formId, formType, security);


        // Create systemDef XML section
        final String systemDefXML = ExcelTemplateXml.createFormEntryXml(
                formSetDTO.getDefaultFormTemplateId(),
                formSetId,
                formSetDTO.getName(),
                targetDimensionId,
                targetHierarchyId,
                targetMemberIds,
                lockedTimeMemberIds,
                writeableModelMap,
                formSetDTO.getWorkflowMethod(),
                writeCurrencyMemberId,
                targetMemberId,
                isTopLevelMember,
                excludedMembers,
                (FormID) formId,
                300000,  // cell timeout of 5 min
                readOnly);

        final String davFileName;
        try {
            // Any exception here, checked or unchecked, becomes a template-missing error that is
            // logged and emailed. The user is then sent to the error forward and nothing is stored
            // in the session.
            davFileName = formService.getFormTemplateFileName(formId, formType, security);
        } catch (final Exception cause) {

            final LocalizedMessageAndActionForwardHolder localizedMessageAndActionForwardHolder = FormActionMessageHelper.AddActionErrorMessage(
                    "form.viewOrEdit.failed.fmt.txt",
                    "form.formTemplateIsMissing.txt",
                    mapping);
            final ErrorGettingTheFormTemplateFileException errorGettingTheFormTemplateFileException = new ErrorGettingTheFormTemplateFileException(
                    localizedMessageAndActionForwardHolder.getLocalizedMessage(),
                    cause);
            errorReporter.logAndEmailErrorReport(
                    request,
                    errorGettingTheFormTemplateFileException);

        	return localizedMessageAndActionForwardHolder.getForward();
        }
        // The form's description becomes the display name of the file in the DAV location XML.
        final String davFileDisplayName = formDTO.getDescription();

        final String authenticationServiceUrl = authenticationUrlService.getAuthenticationServiceURL();
        // This is a different ExcelTemplateXml class from the imported one, hence the fully
        // qualified name. readOnly is the checkout flag, and sendback is always true.
        final String davLocationXML = com.ralnoro.solutions.content.util.ExcelTemplateXml.createDavLocationXml(
                          authenticationServiceUrl, // brokerURL
                          appServerHost,
                          appServerPort,
                          security.getKey(),  // authKey
                          "/Solutions/Finance/PlanningForms",
                          davFileName,
                          davFileDisplayName,
                          readOnly, // checkout
                          true, // sendback
                          isSecure);

        // Each launch overwrites both attributes, so only the XML of the most recently launched
        // form remains in this session context.
        sessionContext.setAttribute("SystemDefXML", systemDefXML);
        sessionContext.setAttribute("DavLocationXML", davLocationXML);

        // Forward to the excelservlet, which reads the XML from the session.
        if (Level.INFO.isGreaterOrEqual(logLevel)) {
            // INFO.isGreaterOrEqual(level) holds when the effective level is INFO or more verbose.
            // Otherwise this long concatenation is skipped entirely.
            logger.info("Launching Excel Financial Form  for user: " + security.getId()
                + " for form id=" + formId          + " name=" + formDTO.getName()
                + " for formSet id=" + formSetId    + " name=" + formSetDTO.getName()
                + " readOnly=" + readOnly
                + " formTemplate fileName= " + davFileName
                + " on server=" + appServerHost + ":" + appServerPort);
        }
        // Same guard at DEBUG level. The form entry XML is logged in full, starting on a new line.
        if (Level.DEBUG.isGreaterOrEqual(logLevel)) {
            logger.debug("Launching excel - SystemDefXML: " + Constants.NEWLINE + systemDefXML);
            // the DAV location XML carries the authentication key, so its content is not logged
            logger.debug("Launching excel - DavLocationXML created for file: " + davFileName);
        }

        return StrutsHelper.forward(mapping, EXCELSERVLET_FORWARD);
    }

    /**
     * Method is sets the cycle manager ejb bean used to obtain information about the
     * cycles.
     *
     * @param cycleManager  instance of the bean
     */
    public void setCycleManager(final CycleManager cycleManager) {
        this.cycleManager = cycleManager;
    }

    /**
     * Method is sets the form set manager ejb bean used to obtain information about the.
     * form sets.
     *
     * @param formSetManager  instance of the bean
     */
    public void setFormSetManager(final FormSetManager formSetManager) {
        this.formSetManager = formSetManager;
    }

    public void setAuthenticationUrlService(final SecurityManagement securityManagementBean) {
        this.authenticationUrlService = securityManagementBean;

    }

    @Override
    protected void onInit() {
        super.onInit();

        // The registration is looked up once here, so every call to executeAction uses the same
        // stored host, port and secure flag.
        serverInfo = configurationService.getApplication("Solutions Svc 5.1").getRegistration();
        appServerHost = serverInfo.getHost();
        appServerPort = serverInfo.getPort();
        isSecure = serverInfo.isSecure();
    }

}
