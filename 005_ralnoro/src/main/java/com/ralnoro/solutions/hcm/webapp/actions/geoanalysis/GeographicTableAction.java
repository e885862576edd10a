/*
 * Passes a table command to the action provider of the geographic summary table model kept in the
 * session, then forwards to "appcontent". The model's session key is the model prefix, from the
 * request map or else the session, followed by "GEO_SUMMARY_TABLE_MODEL". The provider is taken
 * from the model, else from the session attribute "ap", else created and stored there. It is then
 * attached to the model so later requests reuse it. Without a model no command runs and the
 * request only forwards.
 */
package com.ralnoro.solutions.hcm.webapp.actions.geoanalysis;

import com.ralnoro.actionprovider.HttpActionProvider;
import com.ralnoro.framework.audit.Logger;
import com.ralnoro.framework.webapp.helpers.StrutsHelper;
import com.ralnoro.solutions.hcm.core.profile.models.ProfileSummaryTableModel;
import com.ralnoro.solutions.hcm.webapp.actions.common.HCMBaseAction;
import com.ralnoro.solutions.hcm.webapp.util.RequestInfo;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.HashMap;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * <pre>
 * Description: Action that checks if the action in request is model specific, and if
 * so passes control to the appropriate guts to handle it.  Otherwise, ignores request.
 *
 *
 * </pre>
 *
 */
public class GeographicTableAction extends HCMBaseAction
{
	private static final Logger logger = Logger.getLogger(GeographicTableAction.class);

	/**
	 * Main method for processing request.
	 * 
	 * @param mapping the ActionMapping used to select this instance
	 * @param form the ActionForm bean for this request (if any)
	 * @param request the HTTP request we are processing
	 * @param response the HTTP response we are creating
	 * @return the object containing system forwarding information.
	 */
	@Override
	public ActionForward executeSpecific(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws IOException, ServletException, Exception
	{
		boolean isDebug = logger.isDebugEnabled();

		HashMap requestInfo = RequestInfo.getRequestMap(request);
		HttpSession mySession = request.getSession();

		String modelPrefix = (String) requestInfo.get("MODEL_PREFIX");
		// A blank prefix in the request falls back to the one stored in the session; prefix "P1_"
		// gives key "P1_GEO_SUMMARY_TABLE_MODEL".
		if(modelPrefix == null || modelPrefix.trim().length() == 0)
		{
			modelPrefix = (String)mySession.getAttribute("MODEL_PREFIX");
		}
		String modelName = modelPrefix + "GEO_SUMMARY_TABLE_MODEL";
		// The resolved prefix is made available to the view.
		request.setAttribute("MODEL_PREFIX", modelPrefix);

		ProfileSummaryTableModel model = (ProfileSummaryTableModel) mySession.getAttribute(modelName);
		// The writer is obtained here and handed to the provider, which writes the command's
		// output to it.
		PrintWriter out = response.getWriter();
		
		String apName = "ap";
		HttpActionProvider ap = null;
		if(model != null)
		{
			ap = model.getHttpActionProvider();
		}
		if(ap == null)
		{
			ap = (HttpActionProvider)mySession.getAttribute(apName);
		}
		if (ap == null)
		{
			ap = new HttpActionProvider();
			// Stored so that later requests whose model holds no provider find this same one.
			mySession.setAttribute(apName, ap);
		}
		if(model != null)
		{
			model.setHttpActionProvider(ap);
			if(ap != null)
			{
				// The command is handled entirely by the provider, using the request, response and
				// writer.
				ap.executeCommand(request, response, out);
			}
			// The model is put back under the same key after the command, keeping the attached
			// provider in the session.
			mySession.setAttribute(modelName, model);
		}
		ActionForward fwd = StrutsHelper.forward(mapping, "appcontent");

		if (isDebug) logger.debug("NORMAL EXIT");
		return fwd;
	}
}
