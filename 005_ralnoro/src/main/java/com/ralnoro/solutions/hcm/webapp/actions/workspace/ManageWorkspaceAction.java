/*
 * Serves the workspace management page, built from a remote file selector whose state lives in the
 * HTTP session across requests. On the first request of a session it creates an action provider
 * and a selector, configures the selector once and stores both in the session. That setup covers
 * columns, renderers, toolbar icons, filters and the file-selection action. Later requests hand
 * the request to the stored provider so it can run the command it carries, then reuse the stored
 * selector. A refreshModel=true parameter, optionally with a location, flags the navigation and
 * search models for refresh; the provider block runs first because the selector is wired to that
 * provider.
 */
package com.ralnoro.solutions.hcm.webapp.actions.workspace;

import com.ralnoro.actionprovider.HttpAction;
import com.ralnoro.actionprovider.HttpActionProvider;
import com.ralnoro.actionprovider.strategies.ActionStrategyInterface;
import com.ralnoro.actionprovider.util.remotefile2.HttpRemoteFileActionUtil;
import com.ralnoro.framework.config.ConfigurationServiceInterface;
import com.ralnoro.framework.services.SASServicesException;
import com.ralnoro.framework.webapp.helpers.StrutsHelper;
import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.servlet.tbeans.form.html.Image;
import com.ralnoro.servlet.tbeans.remotefileselector2.html.CellContentsDateRenderer;
import com.ralnoro.servlet.tbeans.remotefileselector2.html.ColumnAsRowCellRenderer;
import com.ralnoro.servlet.tbeans.remotefileselector2.html.InformationServicesSearch;
import com.ralnoro.servlet.tbeans.remotefileselector2.html.InformationServicesSelector;
import com.ralnoro.servlet.tbeans.remotefileselector2.html.NoColumnTableHeaderRenderer;
import com.ralnoro.servlet.tbeans.remotefileselector2.html.RemoteFileSearch;
import com.ralnoro.servlet.tbeans.remotefileselector2.html.RemoteFileToolBar;
import com.ralnoro.servlet.tbeans.tableview.DefaultTableColumnModel;
import com.ralnoro.servlet.tbeans.tableview.TableColumn;
import com.ralnoro.servlet.tbeans.tableview.TableColumnModel;
import com.ralnoro.servlet.tbeans.tableview.html.TableView;
import com.ralnoro.servlet.util.BaseUtil;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.webapp.actions.common.HCMBaseAction;
import com.ralnoro.solutions.hcm.webapp.i18n.RB;
import com.ralnoro.solutions.hcm.webapp.util.HcmWebUtil;
import com.ralnoro.solutions.hcm.webapp.util.NavigationUtility;
import com.ralnoro.solutions.hcm.webapp.util.RequestTypeDTO;
import com.ralnoro.svcs.webapp.servlet.WebappServicesFacadeInterface;
import com.ralnoro.swing.models.remotefileselector2.RemoteFileNavigationModelInterface;
import com.ralnoro.swing.models.remotefileselector2.informationservices.InformationServicesNavigationModel;
import com.ralnoro.swing.models.remotefileselector2.informationservices.InformationServicesSearchModel;
import com.ralnoro.util.SimpleTemplate;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * This Action class is used for managing content in the workspace folder.
 * 
 */
public class ManageWorkspaceAction extends HCMBaseAction {

    /**
     * Session attribute key under which the action provider is cached; the same string is given to
     * the provider as its name.
     */
    private static final String ACTION_PROVIDER = "sas_actionProvider_informationServices_rfsActions";

    /**
     * Session attribute key for the cached selector, also used as the selector's id.
     */
    private static final String INFORMATION_SELECTOR =
        "sas_informationSelector_rfsActions";

    private WebappServicesFacadeInterface ServicesDelegate = null;

    /**
     * Static, so a value injected into any instance is seen by all instances of this action.
     */
    private static ConfigurationServiceInterface configService;

    public void setServicesDelegate(WebappServicesFacadeInterface servicesDelegate) {
        ServicesDelegate = servicesDelegate;
    }

    public void setConfigurationService(ConfigurationServiceInterface configurationService) {
        configService = configurationService;
    }

    /**
     * Display the InformationServices Dialog to manage the workspace
     * 
     * @throws HCMCoreException
     * @throws IOException
     * @throws SASServicesException
     */
    @Override
    public ActionForward executeSpecific(ActionMapping mapping, ActionForm form,
                                         HttpServletRequest request, HttpServletResponse response)
        throws HCMCoreException, IOException, SASServicesException {
        // May be null, in which case no content type is set below.
        String charset = BaseUtil.getOutputCharacterEncoding(request);
        String refreshModel = request.getParameter("refreshModel");
        String location = request.getParameter("location");

        // Defaulting to "false" lets the equals check further down run without a null test; any
        // value other than "true" means no refresh.
        if (refreshModel == null) {
            refreshModel = "false";
        }

        if (charset != null) {
            // tell the container what character set we are going to send back
            // must happen before getWriter() is called
            response.setContentType("text/html; charset=" + charset);
        }

        HttpSession session = request.getSession();

        HttpActionProvider sas_actionProvider = null;
        // Requests that synchronize on the same session object run this check-and-create one at a
        // time, so two concurrent requests of one session cannot each create and store their own
        // provider.
        synchronized (session) {
            if (session != null) {
                sas_actionProvider =
                        (HttpActionProvider)session.getAttribute(ACTION_PROVIDER);
            }
            // On the first request no command is run; only a later request, arriving through the
            // controller URL set below, is passed to executeCommand together with the response
            // writer.
            if (sas_actionProvider == null) {
                sas_actionProvider = new HttpActionProvider();

                sas_actionProvider.setLocale(HcmWebUtil.getHCMLocale(request));
                // Links the provider generates point back to this action under the application
                // context; for context path /hcm the URL is /hcm/ManageWorkspace.do.
                sas_actionProvider.setControllerURL(request.getContextPath() +
                                                    "/ManageWorkspace.do");

                sas_actionProvider.setName(ACTION_PROVIDER);
                if (session != null) {
                    session.setAttribute(ACTION_PROVIDER, sas_actionProvider);
                }
            } else {
                sas_actionProvider.executeCommand(request, response,
                                                  response.getWriter());
            }
        }

        // A second lock for the selector; the provider obtained above is used when the selector is
        // first built.
        synchronized (session) {
            InformationServicesSelector sas_informationSelector = null;
            if (session != null) {
                sas_informationSelector =
                        (InformationServicesSelector)session.getAttribute(INFORMATION_SELECTOR);
            }
            // Everything inside this branch runs once per session; later requests reuse the
            // configured selector as it was stored.
            if (sas_informationSelector == null) {
                SessionContextInterface sci =
                    ServicesDelegate.getSessionContext(request);
                UserContextInterface uci = sci.getUserContext();

                sas_informationSelector =
                        new InformationServicesSelector(uci, true, null, null);
                // The selector shares the provider cached in the session rather than owning a
                // separate one.
                sas_informationSelector.setActionProvider(sas_actionProvider);

                // provides access to the model
                InformationServicesNavigationModel selectorModel =
                    sas_informationSelector.getModel();

                sas_informationSelector.setId(INFORMATION_SELECTOR);


                /***********************************************************
                 * Setup the table columns
                 ***********************************************************/
                // Create a column model
                TableColumnModel fileColumnModel =
                    new DefaultTableColumnModel();

                // Actions Column
                TableColumn actionsColumn =
                    new TableColumn(selectorModel.getColumnIndex("FILE_METADATA_COLUMN"));
                // Only the actions column is given an explicit localized header in this block.
                actionsColumn.setHeaderValue(RB.get("Admin.Customize.employeeprofiledetails.sectionview.actions.txt",
                                                    HcmWebUtil.getHCMLocale(request)));
                // Columns are added in this order: actions, name, type, modified date,
                // description; each is bound to a named column of the navigation model through
                // getColumnIndex rather than by a fixed position.
                fileColumnModel.addColumn(actionsColumn);

                // Name Column
                TableColumn namesColumn =
                    new TableColumn(selectorModel.getColumnIndex("NAME_COLUMN"));
                fileColumnModel.addColumn(namesColumn);

                // Type Column
                fileColumnModel.addColumn(new TableColumn(selectorModel.getColumnIndex("TYPE_COLUMN")));

                // Modify Date Column
                TableColumn modifiedDateColumn =
                    new TableColumn(selectorModel.getColumnIndex("MODIFIED_DATE_COLUMN"));
                fileColumnModel.addColumn(modifiedDateColumn);

                // Summary Column
                TableColumn descriptionColumn =
                    new TableColumn(selectorModel.getColumnIndex("DESCRIPTION_COLUMN"));
                fileColumnModel.addColumn(descriptionColumn);

                ColumnAsRowCellRenderer colAsRowCellRenderer =
                    new ColumnAsRowCellRenderer();
                NoColumnTableHeaderRenderer noColHeaderRenderer =
                    new NoColumnTableHeaderRenderer();

                // Set the Description Cell Renderer
                descriptionColumn.setCellRenderer(colAsRowCellRenderer);

                // Make the description column not render a header
                descriptionColumn.setHeaderRenderer(noColHeaderRenderer);

                // Set the Date Cell Renderer
                modifiedDateColumn.setCellRenderer(new CellContentsDateRenderer(new SimpleDateFormat(com.ralnoro.servlet.tbeans.remotefileselector2.html.RB.getStringResource("InformationServicesSelector.",
                                                                                                                          "datePattern.lcl",
                                                                                                                          HcmWebUtil.getHCMLocale(request)),
                                                                                                     HcmWebUtil.getHCMLocale(request))));

                // Automatic column creation is switched off so the view keeps the custom column
                // model instead of building columns from the navigation model.
                TableView detailView =
                    (TableView)sas_informationSelector.getComponent("RFS_FILE_DETAILVIEW");
                detailView.setAutoCreateColumnsFromModel(false);
                detailView.setColumnModel(fileColumnModel);

                // Set the Actions Cell renderer that deals with missing models
                actionsColumn.setCellRenderer(new ActionsColumnCellRenderer());

                // Enable support for partial refresh on actions defined on this selector
                sas_informationSelector.setPartialRefreshActionsEnabled(true);

                // The toolbar is rendered through the HCMRFSToolBar.html template, and the two
                // images below are attached to it as named components.
                RemoteFileToolBar toolBar =
                    (RemoteFileToolBar)sas_informationSelector.getComponent("RFS_TOOLBAR");

                // Set up template for toolbar
                toolBar.setTemplateFileName("HCMRFSToolBar.html");
                // Add image for 'Refresh' link to toolbar for refresh workspace
                Image refreshImage = new Image();
                // Clicking calls refreshWorkspace() in the page, so the page must define that
                // script function.
                refreshImage.setImage("images/refresh_list.gif");
                refreshImage.setOnClick("refreshWorkspace();");
                refreshImage.setAlternateText(RB.getString("HCM.workspace.alt.text.refresh.txt",
                                                           HcmWebUtil.getHCMLocale(request)));

                // Add image for 'Import' link to toolbar for import content
                Image importImage = new Image();
                // Clicking calls importWorkspace(), which the page must likewise define.
                importImage.setImage("images/ImportContent.gif");
                importImage.setOnClick("importWorkspace();");
                importImage.setAlternateText(RB.getString("HCM.workspace.alt.text.import.txt",
                                                           HcmWebUtil.getHCMLocale(request)));

                // Add both icons to toolbar
                toolBar.setComponent("HCM_IMPORT_DATA_ICON", refreshImage);
                toolBar.setComponent("HCM_REFRESH_DATA_ICON", importImage);


                // Set the filter names on the navigation table model
                List<String> filterValues = WorkspaceFilters.getWorkspaceFilters();
                // The same filter list goes to the navigation model here and to the search model
                // below, so browsing and searching list the same kinds of items.
                selectorModel.setFilterValues(filterValues);

                RemoteFileSearch search =
                    (RemoteFileSearch)sas_informationSelector.getComponent("RFS_SEARCH");

                InformationServicesSearchModel searchModel =
                    (InformationServicesSearchModel)search.getModel();
                searchModel.setFilterValues(filterValues);

                TableView searchView =
                    (TableView)sas_informationSelector.getComponent("RFS_SEARCH_DETAILVIEW");
                searchView.setAutoCreateColumnsFromModel(false);
                // The search results view shares the very same column model instance, so it shows
                // the same five columns with the same renderers as the detail view.
                searchView.setColumnModel(fileColumnModel);

                // Selecting a file opens it through a script call in the page
                HttpActionProvider actionProvider =
                    sas_informationSelector.getActionProvider();
                // Looks up the provider's built-in select-file action for data cells so its URL
                // and strategy can be replaced.
                HttpAction selectFileAction =
                    (HttpAction)actionProvider.getDefaultAction("REMOTE_FILE_SELECTOR2_COMPOSITE_SUPPORT",
                                                                "DATA_CELL_AREA",
                                                                "SELECT_FILE_ACTION");
                // The %fullyQualifiedLocation placeholder is filled with the selected item's
                // location; for an item at /Shared/Reports the link becomes
                // javaScript:openSelectedItem('/Shared/Reports').
                selectFileAction.setURLTemplate(new SimpleTemplate("javaScript:openSelectedItem('%fullyQualifiedLocation')"));
                ActionStrategyInterface selectFileStrategy =
                    new WorkspaceSelectFileStrategy(false,
                                                    new HttpRemoteFileActionUtil());
                selectFileAction.setActionStrategy(selectFileStrategy);

            }

            // Runs on every request with refreshModel=true, including the first one right after
            // the selector is built.
            if (refreshModel.equals("true")) {
                RemoteFileNavigationModelInterface rfnmi =
                    sas_informationSelector.getModel();
                // If a new location is given, switch the selector to browse mode and select that location
                if (location != null && location.length() > 0) {
                    sas_informationSelector.setMode(0);
                    rfnmi.setLocation(location);
                }
                // Nothing is reloaded in this method; the refresh-needed flags on the navigation
                // and search models are left for those models to act on later.
                rfnmi.setRefreshNeeded(true);

                // Get the search panel from the browser and flag that it needs to be updated.

                InformationServicesSearch searchPanel =
                    (InformationServicesSearch)sas_informationSelector.getComponent("RFS_SEARCH");
                InformationServicesSearchModel searchModel =
                    (InformationServicesSearchModel)searchPanel.getModel();
                searchModel.setRefreshNeeded(true);

            }
            // Stored again on every request, so the session attribute is rewritten even when the
            // selector was taken from it.
            if (session != null) {
                session.setAttribute(INFORMATION_SELECTOR,
                                     sas_informationSelector);
            }
        }
        // Sets the back link with null and false before forwarding, whereas the import dialog
        // clears it.
        NavigationUtility.setBackLink(request, null, false);
        return StrutsHelper.forward(mapping, request);
    }

    @Override
    public RequestTypeDTO getAction(ActionMapping mapping, ActionForm form,
                                    HttpServletRequest request, HttpServletResponse response) {

        // Every request of this action is reported with the ALLOW_UNSECURED_OLS_ACTION_ID request
        // type.
        return new RequestTypeDTO("ALLOW_UNSECURED_OLS_ACTION_ID");
    }
}
