package com.ralnoro.solutions.hcm.webapp.actions.common;

import com.ralnoro.framework.webapp.helpers.StrutsHelper;
import com.ralnoro.framework.webapp.helpers.VisualsHelper;
import com.ralnoro.services.logging.LoggerInterface;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.util.HcmCoreUtil;
import com.ralnoro.solutions.hcm.webapp.i18n.RB;
import com.ralnoro.solutions.hcm.webapp.util.HcmWebUtil;
import com.ralnoro.solutions.hcm.webapp.util.RequestTypeDTO;
import com.ralnoro.solutions.hcm.webapp.util.SecurityUtil;

import java.sql.SQLException;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * This class acts as a common base for all Actions. All the actions must
 * implement the method executeSpecific to implement the custom logic. Since the
 * execute method for every action has Common Logic like exception Handling do
 * the same, these activities are abstracted out by this class.
 */
public abstract class HCMBaseAction extends Action {

	private static final LoggerInterface logger = HcmCoreUtil.getLogger(HCMBaseAction.class);

	private static final String RB_KEY_EXCEPTION = "hcm.exception.";

	protected static final String ALLOW_UNSECURED_OLS_ACTION_ID = "ALLOW_UNSECURED_OLS_ACTION_ID";

	/**
	 * This Method is the common operation to be done by all the actions. All
	 * the specific actions must extend this class and must implement
	 * executeSpecific.
	 */
	@Override
	public final ActionForward execute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response) throws Exception {

		ActionForward af = null;

		try {
			// Verify access to page based on policies

			List<String> actionIdList = null;
			// Get the list of secure actions against request
			RequestTypeDTO requestTypeDTO = getAction(mapping, form, request, response);

			// Extract the list of secure actions from requestTypeDTO
			if (null != requestTypeDTO) {
				// With no DTO the list stays null and the access check below throws, which the
				// catch block turns into the error path.
				actionIdList = requestTypeDTO.getSecureActionIdList();
			}

			// Check whether access is allowed or not
			if (!isAccessAllowed(actionIdList, request)) {
				Locale locale = HcmWebUtil.getHCMLocale(request);
				request.setAttribute("HcmErrorKey", RB.getStringResource(
						"Security.Access.Error.txt", locale));

				// A denied request goes to the error page and returns without rethrowing, so
				// nothing is logged as an exception.
				return StrutsHelper.forward(mapping, "hcmerror");
			} else {
				// If access is allowed then check for other parameters against
				// request type and place it on request
				Map<String, Object> paramMap = requestTypeDTO.getParamMap();
				if (null != paramMap) {
					request.setAttribute("REQUEST_TYPE_PARAM_MAP", paramMap);
				}
			}
			// Returns the subclass's forward unchanged; the catch block only handles failures.
			af = executeSpecific(mapping, form, request, response);
		} catch (Exception ex) {
			logger.error(ex, ex);

			// Obtain the simple class name of the exception or of its cause.
			String className = getRunTimeType(ex);

			// If the control reached below, it means that some action class has
			// faulted. Use the name to display the message in proper context.
			Locale locale = HcmWebUtil.getHCMLocale(request);
			// The resource key is the prefix plus the simple class name, for example
			// "hcm.exception.SQLException"; a missing key leaves the message null.
			String message = getErrorMessage(className, RB_KEY_EXCEPTION, locale);
			VisualsHelper.setTitleAddOn(null, request);
			VisualsHelper.setPageTitle(RB.getString("hcm.exception.title", locale), request);
			request.setAttribute("HcmErrorKey", message);

			// The exception is rethrown after the error attributes are set, so the container's
			// error handling still runs with the message in place.
			throw ex;
		}
		return af;
	}

	/**
	 * Check whether access is allowed or not. Here we check the access by
	 * taking all of the secured actions in consideration. All of them must be
	 * allowed then access would be granted.
	 */
	private boolean isAccessAllowed(List<String> actionIdList, HttpServletRequest request)
			throws HCMCoreException {

		boolean isAllowed = true;

		// Every listed id must be permitted; the unsecured marker is skipped, so a list holding
		// only that marker always passes, and so does an empty list.
		for (String actionId : actionIdList) {
			if (!ALLOW_UNSECURED_OLS_ACTION_ID.equalsIgnoreCase(actionId)) {
				if (!SecurityUtil.isPermitted(actionId, request)) {
					isAllowed = false;
					break;
				}
			}
		}

		return isAllowed;
	}

	/**
	 * This method should return secure action id's(which are defined against
	 * object security) against incoming requestType. For unsecured requests
	 * send the value of ALLOW_UNSECURED_OLS_ACTION_ID.
	 * 
	 * @param mapping
	 *            The ActionMapping used to select this instance
	 * @param form
	 *            The ActionForm bean for this request (if any)
	 * @param request
	 *            The HTTP request we are processing
	 * @param response
	 *            The HTTP response we are processing
	 * @return The corresponding secure Strings and parameter map if any, if no
	 *         secure access is required for this request, then implementing
	 *         classes must send value of ALLOW_UNSECURED_OLS_ACTION_ID.
	 */
	public abstract RequestTypeDTO getAction(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response) throws Exception;

	/**
	 * This method returns the parameter map sent by the implementing classes.
	 */
	@SuppressWarnings("unchecked")
	protected Map<String, Object> getRequestTypeParamMap(HttpServletRequest request) {
		return (Map<String, Object>) request.getAttribute("REQUEST_TYPE_PARAM_MAP");
	}

	/**
	 * This method must be implemented by all the classes.
	 * 
	 * @param mapping
	 *            The ActionMapping used to select this instance
	 * @param form
	 *            The ActionForm bean for this request (if any)
	 * @param request
	 *            The HTTP request we are processing
	 * @param response
	 *            The HTTP response we are processing
	 */
	public abstract ActionForward executeSpecific(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response) throws Exception;

	/**
	 * Method to obtain the simple class name of the cause of the Exception, or
	 * of the Exception itself when it has no cause.
	 */
	private String getRunTimeType(Exception ex) {

		String className = "";

		try {
			// A cause that is an Error rather than an Exception makes this cast fail; the catch
			// below then leaves the name empty.
			Exception cause = (Exception) ex.getCause();

			if (cause != null) {
				className = cause.getClass().getName();
				String[] tokens = className.split("\\.");
				className = tokens[tokens.length - 1];
				if (className.equalsIgnoreCase("SQLException")) {
					int iErrorCode = ((SQLException) cause).getErrorCode();
					// A SQL error code of 138 is reported under the HCMConnectionException key
					// instead of the SQLException one.
					if (iErrorCode == 138) {
						className = "HCMConnectionException";
					}
				}
			} else {
				className = ex.getClass().getName();
				String[] tokens = className.split("\\.");
				className = tokens[tokens.length - 1];
				if (className.equalsIgnoreCase("SQLException")) {
					int iErrorCode = ((SQLException) ex).getErrorCode();
					if (iErrorCode == 138) {
						className = "HCMConnectionException";
					}
				}
			}

		} catch (Exception e) {
			logger.error(e, ex);
		}
		return className;
	}

	/**
	 * This method returns the formatted message as available in the resource
	 * bundle.
	 */
	private String getErrorMessage(String className, String RB_KEY, Locale locale) {

		String msg = null;

		try {
			// Any failure to find the message is logged and yields null rather than propagating
			// out of the error handler.
			msg = RB.getString(RB_KEY.concat(className), locale);
		} catch (Exception ex) {
			msg = null;
			logger.error(ex);
		}

		return msg;

	}

}
