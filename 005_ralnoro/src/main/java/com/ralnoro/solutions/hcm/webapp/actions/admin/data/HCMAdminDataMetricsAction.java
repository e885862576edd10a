/*
 * Handles the metrics admin page: it deletes a metric chosen by row, runs the metric refresh job,
 * or otherwise builds the metric table and hands requests to the page's action provider. The
 * session carries state between requests: the chosen category, the action provider, and the table
 * model under "metric_admin_table". setupMetricTable writes that table model, and the delete
 * command later reads a row of it by index, so a delete depends on a table built on an earlier
 * request. Every path except a failed row parse then sets the run-job link, the content page and
 * the menus before forwarding.
 */
package com.ralnoro.solutions.hcm.webapp.actions.admin.data;

import com.ralnoro.actionprovider.HttpActionProvider;
import com.ralnoro.framework.webapp.helpers.StrutsHelper;
import com.ralnoro.framework.webapp.helpers.VisualsHelper;
import com.ralnoro.framework.webapp.util.Messages;
import com.ralnoro.services.logging.LoggerInterface;
import com.ralnoro.solutions.hcm.core.admin.beans.HCMMetrics;
import com.ralnoro.solutions.hcm.core.admin.brokers.AdminDataBroker;
import com.ralnoro.solutions.hcm.core.common.domain.HierarchyDTO;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.sasexecution.SASCodeSubmissionOperation;
import com.ralnoro.solutions.hcm.core.sasexecution.SASLogReader;
import com.ralnoro.solutions.hcm.core.util.HcmCoreUtil;
import com.ralnoro.solutions.hcm.webapp.actions.common.HCMBaseAction;
import com.ralnoro.solutions.hcm.webapp.actions.forms.HcmAdminDataMetricListForm;
import com.ralnoro.solutions.hcm.webapp.i18n.RB;
import com.ralnoro.solutions.hcm.webapp.menu.helper.HCMMenuHelper;
import com.ralnoro.solutions.hcm.webapp.util.HCMObjectSecurityKey;
import com.ralnoro.solutions.hcm.webapp.util.HCMWebConstants;
import com.ralnoro.solutions.hcm.webapp.util.HCMWebDataUtil;
import com.ralnoro.solutions.hcm.webapp.util.HcmWebUtil;
import com.ralnoro.solutions.hcm.webapp.util.RequestTypeDTO;

import java.io.IOException;
import java.util.List;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableModel;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * <p>
 * <code>HCMAdminDataMetricsAction</code> class retrieves the list of metrics
 * and displays it in the SAS Table GUI. It also provides the functionality to delete a metric
 * and to run the metric refresh job.
 * 
 */
public class HCMAdminDataMetricsAction extends HCMBaseAction {

	/**
	 * Used only to log a description resource that could not be loaded while the table is built.
	 */
	private static final LoggerInterface logger = HcmCoreUtil.getLogger(HCMAdminDataMetricsAction.class.getName());

	/** METHOD: executeSpecific
	 * 
	 * @param mapping
	 * @param form
	 * @param request
	 * @param response
	 * @return the forward to the metrics page
	 * @throws HCMCoreException
	 * @throws IOException
	 * 
	 * Handles the delete and run_job commands and otherwise sets up the metric table.
	 *
	 */
	public ActionForward executeSpecific(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws HCMCoreException, IOException {

		// The session persists the category, the action provider and the table model from one
		// request to the next.
		HttpSession session = request.getSession();

		HttpActionProvider actionProvider = (HttpActionProvider)session.getAttribute("metricActionProvider");
		HcmAdminDataMetricListForm listForm = (HcmAdminDataMetricListForm)form;

		String command = listForm.getCommand();

		String row = listForm.getSelectedRow();

		String category = request.getParameter("category");

		// check to see if the category passed is null. If it is, pull the value from session if it exists. Otherwise the category will default to all

		if (category == null) {
			// This can still be null when no category was ever chosen, and null lists metrics of
			// every category.
			category = (String)session.getAttribute("category");
		}
		else {
			// The literal "all" is stored as null, so it clears any earlier filter and later
			// requests that send no category also see all metrics.
			if (category.equals("all"))
				category = null;

			session.setAttribute("category", category);
		}


		// for all commands except refresh, row must be non-null


		if (command != null && !command.equals("refresh") && row != null) {
			// Any exception from the delete or run_job work is printed here, and the request still
			// goes on to set up and render the page.
			try {

				// Row indices point into this cached model and not into the current metric list,
				// so a row of "2" reads the third row of whatever table was last built.
				TableModel model = (TableModel)session.getAttribute("metric_admin_table");

				if (command.equals("delete")) {

					String measureId = "";
					Messages messages = VisualsHelper.getMessages(request);

					try {
						// This read only works while setupMetricTable keeps the measure id in
						// column 6.
						measureId = (String)model.getValueAt(Integer.parseInt(row), 6);	// measure id is held in the hidden column 6.
					} catch (NumberFormatException nfe) {
						HCMCoreException hcmCoreEx = new HCMCoreException("Exception @HCMAdminDataMetricsAction.execute()");
						nfe.printStackTrace();
						hcmCoreEx.initCause(nfe);
						messages.addError(RB.get("metrics.builder.error.delete.message.txt", HcmWebUtil.getHCMLocale(request)));

						// Returning here skips the run-job link, content and menu attributes that
						// every other path sets.
						return StrutsHelper.forward(mapping, request);
					}

					HCMWebDataUtil.deleteHCMMetrics(measureId);  // delete

					// display the success message
					messages.addInfo(RB.get("metrics.builder.success.delete.message.txt", HcmWebUtil.getHCMLocale(request)));

					// The table is rebuilt with the same category, so the deleted metric drops out
					// and the remaining rows are renumbered.
					setupMetricTable(request, category);
				} else if (command.equals("run_job")) {
					StringBuilder code = new StringBuilder();

					// First submit the prebuild

					code.append("%prebuild;%let meas_lev=;%hcmmval;");

					// Fetch the list of hierarchies and build the code again

					List<HierarchyDTO> hierarchies = AdminDataBroker.getHierarchiesList();
					// For hierarchies with codes A and B the submitted code is "%prebuild;%let
					// meas_lev=;%hcmmval;%let meas_lev=A;%hcmmval;%let meas_lev=B;%hcmmval;". With
					// no hierarchies, only the first pass runs.
					for (int i = 0; i < hierarchies.size(); i++) {

						HierarchyDTO dto = hierarchies.get(i);

						String hiearchyCode = dto.getHierarchyCode();

						code.append("%let meas_lev=" + hiearchyCode + ";%hcmmval;");
					}
					// submit the code to run the refresh
					SASLogReader logReader = HcmWebUtil.submitSASCodeAsyncWithWait(code.toString(), request);
					int status = logReader.getSASLogDTO().getStatus();

					Messages messages = VisualsHelper.getMessages(request);
					// SASERRORS and WORKSPACEERROR produce an error message and NOSASERRORS
					// produces a success message. Any other status adds no message at all.
					if (status == SASCodeSubmissionOperation.SASERRORS || status == SASCodeSubmissionOperation.WORKSPACEERROR) {
						messages.addError(RB.get("metrics.manager.error.refresh.txt", HcmWebUtil.getHCMLocale(request)));
					} else if (status == SASCodeSubmissionOperation.NOSASERRORS) {
						messages.addInfo(RB.get("metrics.manager.success.refresh.txt", HcmWebUtil.getHCMLocale(request)));
					}
				}

			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {

			String actionProviderRequest = request.getParameter("hcmapaction");

			// A missing parameter becomes empty, and that later forces the table to be rebuilt.
			if (actionProviderRequest == null) {
				actionProviderRequest = "";
			}

			if (actionProvider == null) {
				// On the first visit the provider is only created and stored. Commands are
				// executed only on later requests, and the provider writes its output to the
				// response writer.
				actionProvider = new HttpActionProvider();
				actionProvider.setLocale(request.getLocale());
				actionProvider.setControllerURL("HcmAdmin.do?hcmapaction=true");
				actionProvider.setName("metricActionProvider");
				session.setAttribute("metricActionProvider", actionProvider);
			} else {
				actionProvider.executeCommand(request, response, response.getWriter());
			}

			// Action-provider requests that carry hcmapaction reuse the cached table, which keeps
			// its row indices stable. Any other request rebuilds it.
			if (session.getAttribute("metric_admin_table") == null || actionProviderRequest.equals("")) {
				setupMetricTable(request, category);
			}

		}

		// the run_job command executes the prebuild and the measures and levels code.
		// The apply code is the markup of the link that triggers it
		String template = "<td class=\"commonLabel\"><img src=\"{image}\" /></td><td class=\"commonLabel\"><a href=\"{url}\">{text}</a></td>";
		// The template's {image}, {url} and {text} placeholders go to getApplyChangesCode along
		// with the run-job security key.
		request.setAttribute(HCMWebConstants.RequestAttributeConstants.AdminDataRunJob.toString(), 
				HCMWebDataUtil.getApplyChangesCode(HCMObjectSecurityKey.AdminDataConstants.HCM_ADMIN_DATA_RUN_JOB.toString(),
						template, request));

		request.setAttribute("content", "/HcmAdminMetrics.jsp");
		HCMMenuHelper.setMenus("HCMAdminMenu", "SecondaryMenuData", request);
		HCMMenuHelper.setSelectedMenus("HCMAdminMenu", "data", request);

		return StrutsHelper.forward(mapping, request);

	}

	/** METHOD: getAction
	 * 
	 * @param mapping
	 * @param form
	 * @param request
	 * @param response
	 * @return the action to be authorized against
	 *
	 */
	public RequestTypeDTO getAction(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) {
		// Only the admin home link key is checked here, for delete, run_job and plain display
		// alike.
		RequestTypeDTO action = new RequestTypeDTO(HCMObjectSecurityKey.HomePageConstants.HCM_HOME_PAGE_ADMIN_LINK.toString());
		return action;
	}

	/** METHOD: setupMetricTable
	 * 
	 * @param request
	 * @param category
	 * @throws HCMCoreException
	 * 
	 * method called by this class to setup and populate the metric table
	 *
	 */
	private static void setupMetricTable(HttpServletRequest request, String category) throws HCMCoreException {

		// Columns 0 and 6 get blank headers. Column 0 holds the action menu icon and column 6 the
		// measure id that the delete command reads.
		Vector<String> columnNames = new Vector<String>();

		columnNames.add(0, "&nbsp;");
		columnNames.add(1, RB.getString("metrics.manager.type.txt", HcmWebUtil.getHCMLocale(request)));
		columnNames.add(2, RB.getString("metrics.manager.metric.name.txt", HcmWebUtil.getHCMLocale(request)));
		columnNames.add(3, RB.getString("Admin.Data.tablemodel.description.txt", HcmWebUtil.getHCMLocale(request)));
		columnNames.add(4, RB.getString("metrics.manager.formula.txt", HcmWebUtil.getHCMLocale(request)));
		columnNames.add(5, RB.getString("metrics.manager.sas.variable.txt", HcmWebUtil.getHCMLocale(request)));
		columnNames.add(6, "&nbsp;");


		Vector<Vector<String>> rowData = new Vector<Vector<String>>();

		String saratoga = RB.getString("metrics.manager.type.saratoga.txt", HcmWebUtil.getHCMLocale(request));
		String hcm = RB.getString("metrics.manager.type.hcm.txt", HcmWebUtil.getHCMLocale(request));

		// populate the various columns

		List<HCMMetrics> metrics = HCMWebDataUtil.getHCMMetrics(category);

		int rowCount = 0;

		for (int i = 0; i < metrics.size(); i++) {

			HCMMetrics metric = metrics.get(i);

			int metricType = metric.getType();

			// Metrics of any other type are skipped and take no row index.
			if (metricType == 1 || metricType == 2)	// only saratoga (1) or hcm (2) measures are listed
			{

				Vector<String> singleRow = new Vector<String>();

				// rowCount counts only listed rows, so the image names match the table row
				// indices. For types [1, 3, 2], the two rows get action_menu_0 and action_menu_1.
				singleRow.add(0, "<a href='#'><img src='images/actions.gif' border=0 name='action_menu_" + rowCount
						+ "' /></A>");

				String variable = metric.getVariable();

				if (metricType == 1) {
					singleRow.add(1, saratoga);
				} else {
					singleRow.add(1, hcm);
				}
				singleRow.add(2, metric.getSasLabel());


				String description = metric.getDescription();
				// A blank description falls back to the resource "Measure.<variable>.txt". If that
				// lookup throws, the cell is left empty and the error is logged.
				if (description == null || description.trim().length() == 0) {
					try {
						description = RB.get("Measure." + variable + ".txt", HcmWebUtil.getHCMLocale(request));
					} catch (Exception e) // resource may not be found. (fall back to blank)
					{
						description = "";
						logger.error(e);
					}
				}

				singleRow.add(3, description);
				singleRow.add(4, metric.getFormula());
				singleRow.add(5, variable);
				singleRow.add(6, Integer.toString(metric.getMeasureId()));
				rowData.add(singleRow);

				rowCount++;
			}
		}
		
		// The session copy replaces any earlier table and is the model that later delete requests
		// index into.
		TableModel defaultTableModel = new DefaultTableModel(rowData, columnNames);
		request.getSession().setAttribute("metric_admin_table", defaultTableModel);
		// The page reads this request attribute. It is set on every rebuild.
		request.setAttribute("refresh", "true");
	}


}
