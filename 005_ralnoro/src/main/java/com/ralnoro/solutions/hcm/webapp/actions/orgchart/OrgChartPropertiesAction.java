/*
 * Runs the org chart options dialog as a Struts action. It builds the dialog from the stored
 * OrgProperty, redraws it when the scorecard choice changes, and on save writes the posted values
 * back. executeSpecific picks a path from the command parameter: no command opens the dialog,
 * SCORECARD redraws it with unsaved edits, save persists, and cancel leaves. State lives in
 * session attributes between requests, chiefly the form stored by createForm, the table models
 * whose row counts drive parsing, the node-flag snapshot and the scorecard choice that
 * setHierarchyProjects reads. removeFromSession clears that state after a successful save or a
 * cancel.
 */
package com.ralnoro.solutions.hcm.webapp.actions.orgchart;

import com.ralnoro.framework.config.ConfigurationServiceInterface;
import com.ralnoro.framework.services.SASServicesException;
import com.ralnoro.framework.webapp.helpers.StrutsHelper;
import com.ralnoro.framework.webapp.helpers.VisualsHelper;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.logging.LoggerInterface;
import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.servlet.tbeans.models.JavaScriptNode;
import com.ralnoro.servlet.tbeans.models.TreeNode;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.orgchart.brokers.OrgChartBroker;
import com.ralnoro.solutions.hcm.core.orgchart.models.OrgProperty;
import com.ralnoro.solutions.hcm.core.security.dto.SecurityDTO;
import com.ralnoro.solutions.hcm.core.util.HcmCoreUtil;
import com.ralnoro.solutions.hcm.webapp.actions.common.HCMBaseAction;
import com.ralnoro.solutions.hcm.webapp.forms.orgchart.OrgChartForm;
import com.ralnoro.solutions.hcm.webapp.i18n.RB;
import com.ralnoro.solutions.hcm.webapp.session.HCMSessionHelper;
import com.ralnoro.solutions.hcm.webapp.util.HCMObjectSecurityKey;
import com.ralnoro.solutions.hcm.webapp.util.HCMScorecardUtil;
import com.ralnoro.solutions.hcm.webapp.util.HcmWebUtil;
import com.ralnoro.solutions.hcm.webapp.util.NavigationUtility;
import com.ralnoro.solutions.hcm.webapp.util.OrgChartUtil;
import com.ralnoro.solutions.hcm.webapp.util.RequestInfo;
import com.ralnoro.solutions.hcm.webapp.util.RequestTypeDTO;
import com.ralnoro.svcs.webapp.servlet.WebappServicesFacadeInterface;
import com.ralnoro.webapp.beans.ProjectBean;

import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.swing.DefaultComboBoxModel;
import javax.swing.table.DefaultTableModel;
import javax.swing.tree.TreeModel;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * The Class OrgChartPropertiesAction. The purpose of this class is to provide a way of user to set the required properties for the orgChart workspace.
 */
public final class OrgChartPropertiesAction extends HCMBaseAction {

    /** The Constant logger. */
    private static final LoggerInterface logger = HcmCoreUtil.getLogger(OrgChartPropertiesAction.class);

    /**
     * Prefix joined to resource keys for this page; for example, RB_KEY + "Option.txt" gives
     * "OrgChart.Option.txt".
     */
    private static final String RB_KEY = "OrgChart.";
    /**
     * Read once when the class loads, so a later change to the logger level does not affect the
     * debug guard in setHierarchyProjects.
     */
    private static boolean debugEnabled = logger.isDebugEnabled();
    private static final String SCORECARD_COMMAND = "SCORECARD";

    // ~ Instance fields ///////////////////////////////////////////
    /** The ServicesDelegate. */
    private WebappServicesFacadeInterface ServicesDelegate;

    /**
     * Sets the services delegate.
     * 
     * @param servicesDelegate
     *            the new services delegate
     */
    public void setServicesDelegate(WebappServicesFacadeInterface servicesDelegate) {
        this.ServicesDelegate = servicesDelegate;
    }

    /** The Configuration Service */
    private static ConfigurationServiceInterface configService;

    /**
     * Sets the configuration service.
     * 
     * @param configurationService
     *            the new configuration service
     */
    public void setConfigurationService(ConfigurationServiceInterface configurationService) {
        // The field is static, so setting it on any instance changes the service that every
        // instance passes to setHierarchyProjects.
        configService = configurationService;
    }

    /*
     * (non-Javadoc)
     * @see com.ralnoro.solutions.hcm.webapp.actions.common.HCMBaseAction#executeSpecific(org.apache.struts.action.ActionMapping,
     * org.apache.struts.action.ActionForm , javax.servlet.http.HttpServletRequest, javax.servlet.http.HttpServletResponse)
     */
    @Override
    public ActionForward executeSpecific(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)
            throws SASServicesException, HCMCoreException, IOException {
        HttpSession session = request.getSession();
        ActionForward af = null;
        String[] selectedNodePropertiesColumn = null;
        // create object for SessionContextInterface class
        SessionContextInterface sci = ServicesDelegate.getSessionContext(request);

        NavigationUtility.clearBackToLink(request);

        SecurityDTO securityDTO = (SecurityDTO) session.getAttribute("HCMSecurityDTO");
        // Org chart settings held in the session. Most paths use it without a null check, so the
        // session must hold it when the dialog is opened or submitted.
        OrgProperty orgProperty = (OrgProperty) session.getAttribute("com.ralnoro.solutions.hcm.webapp.org.orgproperty");
        // Collects the values posted in this request. On save they are copied onto orgProperty,
        // and on SCORECARD they drive the redrawn models so unsaved edits survive.
        OrgProperty orgProperty_temp = new OrgProperty();

        Locale locale = HcmWebUtil.getHCMLocale(request);
        String view = (String) session.getAttribute("com.ralnoro.solutions.hcm.webapp.org.viewtype");

        // Returning from another page goes straight back to the view that matches the session's
        // view type; any other view type falls through to normal handling.
        if (request.getParameter("fromBack") != null) {
            if ("analysis".equalsIgnoreCase(view)) {
                return (StrutsHelper.forward(mapping, "orgchartview"));
            } else if ("presentation".equalsIgnoreCase(view)) {
                return (StrutsHelper.forward(mapping, "orgchartDiagramview"));
            }
        }

        HashMap parms = RequestInfo.getRequestMap(request);
        String cmd = (String) parms.get("command");
        String scoreCardProject = request.getParameter("scorecardProjects");
        String employeeNodeChecked = request.getParameter("employeeNodeChecked");
        String departmentNodeChecked = request.getParameter("departmentNodeChecked");
        String sameHierCheck = request.getParameter("scorecardcheck");

        // Set by createForm, so it is null until the dialog has been opened in this session, or
        // after removeFromSession cleared it.
        OrgChartForm orgChartForm = (OrgChartForm) session.getAttribute("orgchartform");


        // Every submit except cancel, including SCORECARD and save, parses the posted row settings
        // first. The two table models must already be in the session because their row counts tell
        // how many rows to read.
        if ((cmd != null) && !(cmd.equalsIgnoreCase("cancel"))) {
            // Get the previously added values from session
            DefaultTableModel tableModel = (DefaultTableModel) session.getAttribute("treeDisplayModel");
            int totalDisplayRows = tableModel.getRowCount();

            DefaultTableModel treeColumnModel = (DefaultTableModel) session.getAttribute("treeDisplayColumnModel");
            int totalDisplayColumnRows = treeColumnModel.getRowCount();

            int totalRows = totalDisplayRows + totalDisplayColumnRows;

            // Insertion-ordered maps keyed by the chosen attribute, so page row order is kept. A
            // repeated choice keeps its first position but takes the later row's style value.
            final Map<String, Integer> hashDisplay = new LinkedHashMap<String, Integer>();
            final Map<String, Integer> hashRollover = new LinkedHashMap<String, Integer>();
            selectedNodePropertiesColumn = new String[totalDisplayRows];
            // Display rows are numbered from 1, and each row's drop-down and style checkboxes
            // share that suffix. Every row, including NONE, is kept in
            // selectedNodePropertiesColumn for the save path.
            for (int i = 1; i <= totalDisplayRows; i++) {
                String boldCheckBox = request.getParameter("boldCheckBox_" + i);
                String italicCheckBox = request.getParameter("italicCheckBox_" + i);
                String parenthesesCheckBox = request.getParameter("parenthesesCheckBox_" + i);
                String displayDropDown = request.getParameter("displayDropDown_" + i);
                selectedNodePropertiesColumn[i - 1] = displayDropDown;

                if (!"NONE".equalsIgnoreCase(displayDropDown)) {
                    // getDisplayIntValue folds the three checkbox parameters into one integer;
                    // rows set to NONE get no map entry.
                    hashDisplay.put(displayDropDown, HcmWebUtil.getDisplayIntValue(boldCheckBox, italicCheckBox, parenthesesCheckBox));
                }
            }
            int j = 0;
            // Rollover rows continue the checkbox numbering after the display rows but restart the
            // drop-down numbering at 1 through j. With 3 display rows and 2 rollover rows, the
            // checkboxes are boldCheckBox_4 and _5 while the drop-downs are
            // displayColumnDropDown_1 and _2.
            for (int i = totalDisplayRows + 1; i <= totalRows; i++) {
                j++;
                String boldCheckBox = request.getParameter("boldCheckBox_" + i);
                String italicCheckBox = request.getParameter("italicCheckBox_" + i);
                String parenthesesCheckBox = request.getParameter("parenthesesCheckBox_" + i);
                String displayColumnDropDown = request.getParameter("displayColumnDropDown_" + j);

                if (!"NONE".equalsIgnoreCase(displayColumnDropDown)) {
                    hashRollover.put(displayColumnDropDown, HcmWebUtil.getDisplayIntValue(boldCheckBox, italicCheckBox, parenthesesCheckBox));
                }
            }
            orgProperty_temp.setHashRollover(hashRollover);
            orgProperty_temp.setHashDisplay(hashDisplay);
            // When the stored property is flagged as modified, its rollover map replaces the one
            // just parsed from the request.
            if ("true".equalsIgnoreCase(orgProperty.getIsModified())) {
                orgProperty_temp.setHashRollover(orgProperty.getHashRollover());
            }


            // Determine and save which radio button was selected

            String displayFormat = request.getParameter("treeDisplayRadioModel");
            logger.debug("displayFormat  =" + displayFormat);
            orgProperty_temp.setDisplayFormat(displayFormat);

            // Unchecked checkboxes are not posted, so a null parameter means false; only the value
            // "on" counts as checked.
            if ((employeeNodeChecked != null) && (employeeNodeChecked.equalsIgnoreCase("on"))) {
                orgProperty_temp.setEmployeeNodeChecked(true);
            } else {
                orgProperty_temp.setEmployeeNodeChecked(false);
            }

            if ((departmentNodeChecked != null) && (departmentNodeChecked.equalsIgnoreCase("on"))) {
                orgProperty_temp.setDepartmentNodeChecked(true);
            } else {
                orgProperty_temp.setDepartmentNodeChecked(false);
            }

            // The same override as for the rollover map: a modified stored property keeps its own
            // department flag.
            if ("true".equalsIgnoreCase(orgProperty.getIsModified())) {
                orgProperty_temp.setDepartmentNodeChecked(orgProperty.isDepartmentNodeChecked());
            }

            // A submit that arrives without an earlier open in this session builds the form and
            // all dialog models from the stored property, as the opening path does.
            if (orgChartForm == null) { // When the form is not saved
                // Form not previously populated need to create it now for the first time when we might or might not have properties
                orgChartForm = createForm(orgProperty, request);
                // createForm returns null when no hierarchies exist. The dialog cannot be shown,
                // so the error page receives the localized message.
                if (orgChartForm == null) {
                    String msg = RB.getString(RB_KEY + "OrgChartHierarchy.NoHierFound.txt", locale);
                    logger.error(msg);
                    request.setAttribute("HcmErrorKey", msg);
                    return StrutsHelper.forward(mapping, "ConfigError");
                }
                String infoTableDescription = OrgChartUtil.getInfoTableDescription(orgChartForm.getInfoTable());
                request.setAttribute("infotabledesc", infoTableDescription);
                // The scorecard checkbox is posted only when checked, so its presence alone marks
                // the same-hierarchy choice. setHierarchyProjects reads the session copy set here.
                if (sameHierCheck == null) {
                    request.setAttribute("selectedscorecardproject", "false");
                    session.setAttribute("selectedscorecardproject", "false");
                } else

                {
                    request.setAttribute("selectedscorecardproject", "true");
                    session.setAttribute("selectedscorecardproject", "true");
                }
                setHierarchyProjects(orgProperty, sci, configService, request);

                OrgChartUtil.setTreeDisplayColumnModel(orgProperty, session, locale);

                HCMSessionHelper.subscribeSessionAttributeForRefreshCache("displayRolloverColumnModel", request);
                OrgChartUtil.setTreeDisplayRolloverColumnModel(orgProperty, request, securityDTO, locale);

                OrgChartUtil.setDisplayRadioBoxModel(orgProperty, session, locale);

            }
            String infoTableDescription = OrgChartUtil.getInfoTableDescription(orgChartForm.getInfoTable());
            request.setAttribute("infotabledesc", infoTableDescription);
        }


        // The literal text "null" from the page is treated like a missing value. In both cases the
        // empty string is what save stores.
        if ((scoreCardProject != null) && !(scoreCardProject.equalsIgnoreCase("null"))) {
            session.setAttribute("hierarchy", scoreCardProject);
        } else {
            scoreCardProject = "";
        }


        // SCORECARD redraws the dialog after the scorecard option changes. The project list is
        // rebuilt for the new choice, and the models are built from orgProperty_temp so the page
        // shows the values just posted rather than the stored ones.
        if ((cmd != null) && (cmd.equalsIgnoreCase(SCORECARD_COMMAND))) {
            if (sameHierCheck == null) {
                request.setAttribute("selectedscorecardproject", "false");
                session.setAttribute("selectedscorecardproject", "false");
            } else {
                request.setAttribute("selectedscorecardproject", "true");
                session.setAttribute("selectedscorecardproject", "true");
            }
            setHierarchyProjects(orgProperty, sci, configService, request);
            // The posted display format is handed back to the page along with the rebuilt models.
            request.setAttribute("displayFormat", orgProperty_temp.getDisplayFormat());

            OrgChartUtil.setTreeDisplayColumnModel(orgProperty_temp, session, locale);

            HCMSessionHelper.subscribeSessionAttributeForRefreshCache("displayRolloverColumnModel", request);
            OrgChartUtil.setTreeDisplayRolloverColumnModel(orgProperty_temp, request, securityDTO, locale);

            OrgChartUtil.setDisplayRadioBoxModel(orgProperty_temp, session, locale);
            orgChartForm.setEmployeeNodeChecked(orgProperty_temp.isEmployeeNodeChecked());
            orgChartForm.setDepartmentNodeChecked(orgProperty_temp.isDepartmentNodeChecked());
        } else if ((cmd != null) && cmd.equalsIgnoreCase("save")) {
            // Saving needs WriteMetadata set to "true" in the document permissions. Without it
            // nothing is saved and the request falls through to redraw the dialog.
            HashMap<String, String> docPerm = (HashMap) session.getAttribute("DOCUMENT_OMR_PERMISSIONS");
            if ((docPerm.get("WriteMetadata") != null) && (Boolean.parseBoolean(docPerm.get("WriteMetadata")))) {
                // Unlike the SCORECARD path, which only checks that the checkbox is present, save
                // stores "true" only for the value "on".
                if ((sameHierCheck != null) && (sameHierCheck.equalsIgnoreCase("on"))) {
                    orgProperty.setIsSameHierarchy("true");
                } else {
                    orgProperty.setIsSameHierarchy("false");
                }

                orgProperty.setNodeAttributes(selectedNodePropertiesColumn);
                orgProperty.setScoreCardProject(scoreCardProject);
                orgProperty.setEmployeeNodeChecked(orgProperty_temp.isEmployeeNodeChecked());
                orgProperty.setDepartmentNodeChecked(orgProperty_temp.isDepartmentNodeChecked());
                orgProperty.setHashDisplay(orgProperty_temp.getHashDisplay());
                orgProperty.setHashRollover(orgProperty_temp.getHashRollover());
                orgProperty.setDisplayFormat(orgProperty_temp.getDisplayFormat());

                // The property is persisted only after every field has been copied, then put back
                // in the session for the chart view.
                OrgChartBroker.saveOrgProperty(orgProperty);

                session.setAttribute("com.ralnoro.solutions.hcm.webapp.org.orgproperty", orgProperty);

                Boolean blnFlagForEmployeeNode = (Boolean) session.getAttribute("flagForChangeinEmployeeCheckedNode");
                Boolean blnFlagForDepartmentNode = (Boolean) session.getAttribute("flagForChangeinDepartmentCheckedNode");
                // The snapshot was taken when the dialog was opened with no command. If either
                // node flag now differs, the view is told to refresh the tree for this org chart's
                // GUID.
                if (blnFlagForEmployeeNode != null && blnFlagForDepartmentNode != null) {
                    boolean flagForEmployeeNode = blnFlagForEmployeeNode;
                    boolean flagForDepartmentNode = blnFlagForDepartmentNode;
                    // Check if there is a change in Employee or Department Node Checked
                    if (orgProperty.isEmployeeNodeChecked() != flagForEmployeeNode || orgProperty.isDepartmentNodeChecked() != flagForDepartmentNode)
                    {

                        request.setAttribute("refreshEmployeeNodeCheck", "true");
                        request.setAttribute("guid", orgProperty.getOrgGUId());
                    }
                }

                // Only the first document found for the org chart's GUID gets a new timestamp and
                // an update alert. If none is found, neither happens and only the save is logged.
                List<MetadataInterface> documentList = null;
                /*
                 * update the time stamp of the saved document
                 */
                documentList = HcmCoreUtil.getHCMDocumentsByURI(sci, securityDTO.getInfoService(), orgProperty.getOrgGUId());
                MetadataInterface mi = null;
                String documentName = orgProperty.getOrgName();

                if ((documentList != null) && (documentList != null) && (documentList.size() > 0)) {
                    mi = documentList.get(0);
                    HcmWebUtil.updateTimeStamp(mi);
                }
                logger.info("Saved modfied settings successfully for OrgChart : " + documentName);
                if (mi != null) {
                    boolean alertSent = HcmWebUtil.sendUpdateEventAlert(request, mi);

                    if (alertSent) {
                        logger.info("Successfully sent refresh alert for " + documentName);
                    } else {
                        logger.info("Could not send refresh alert for " + documentName);
                    }
                }

                // The forward is built before the session is cleared, and refreshmodel tells the
                // chart view to reload with the new settings.
                af = (StrutsHelper.forward(mapping, "orgchartview"));
                removeFromSession(session);
                request.setAttribute("refreshmodel", "true");
                return af;
            }
        } else if ((cmd != null) && cmd.equalsIgnoreCase("cancel")) {
            // Cancel discards the dialog state and leaves without touching the stored property.
            removeFromSession(session);
            af = (StrutsHelper.forward(mapping, "orgchartview"));
            return af;
        } else if (cmd == null) {

            // No command means the dialog is being opened. The form is built, and the stored node
            // flags are remembered so save can detect a change.
            orgChartForm = createForm(orgProperty, request);
            session.setAttribute("flagForChangeinEmployeeCheckedNode", Boolean.valueOf(orgProperty.isEmployeeNodeChecked()));

            session.setAttribute("flagForChangeinDepartmentCheckedNode", Boolean.valueOf(orgProperty.isDepartmentNodeChecked()));

            if (orgChartForm == null) {
                String msg = RB.getString(RB_KEY + "OrgChartHierarchy.NoHierFound.txt", locale);
                logger.error(msg);
                request.setAttribute("HcmErrorKey", msg);
                return StrutsHelper.forward(mapping, "ConfigError");
            }
            String infoTableDescription = OrgChartUtil.getInfoTableDescription(orgChartForm.getInfoTable());
            request.setAttribute("infotabledesc", infoTableDescription);
            // Restores the saved scorecard choice into the session so setHierarchyProjects and the
            // page start from it. Here the stored string "true" selects the same-hierarchy filter.
            scoreCardProject = orgProperty.getScoreCardProject();
            sameHierCheck = orgProperty.getIsSameHierarchy();
            if (!HcmCoreUtil.isEmpty(scoreCardProject) && !(scoreCardProject.equalsIgnoreCase("null"))) {
                session.setAttribute("hierarchy", scoreCardProject);
            }
            if ((sameHierCheck != null) && (sameHierCheck.equalsIgnoreCase("true"))) {
                session.setAttribute("selectedscorecardproject", "true");
            } else {
                session.setAttribute("selectedscorecardproject", "false");
            }

            setHierarchyProjects(orgProperty, sci, configService, request);

            request.setAttribute("displayFormat", orgProperty.getDisplayFormat());

            OrgChartUtil.setTreeDisplayColumnModel(orgProperty, session, locale);

            HCMSessionHelper.subscribeSessionAttributeForRefreshCache("displayRolloverColumnModel", request);
            OrgChartUtil.setTreeDisplayRolloverColumnModel(orgProperty, request, securityDTO, locale);

            OrgChartUtil.setDisplayRadioBoxModel(orgProperty, session, locale);
        }

        // Every path that redraws the dialog ends here: page title, org chart name, the shared
        // labels, and then the dialog forward.
        VisualsHelper.setPageTitle(RB.getString(RB_KEY + "Option.txt", locale), request);
        VisualsHelper.setTitleAddOn(orgProperty.getOrgName(), request);

        final String sourceLabel = RB.getString("ModifyCategories.SourceLabel.txt", locale);
        final String targetLabel = RB.getString("ModifyCategories.TargetLabel.txt", locale);

        String documentProjectslabel = RB.getStringResource("OrgChart", ".ScoreCardOption.txt", locale);

        request.setAttribute("sourceLabel", sourceLabel);
        request.setAttribute("targetLabel", targetLabel);
        request.setAttribute("docProjectsLabel", documentProjectslabel);

        af = StrutsHelper.forwardDialog(mapping, request);
        return af;

    }

    /**
     * Walk tree. Recursively finds node.
     * 
     * @param model
     *            the model
     * @param parentNode
     *            the parent node
     * @param nodeId
     *            the node id
     * @return the tree node
     */
    private static TreeNode walkTree(TreeModel model, TreeNode parentNode, String nodeId) {
        // Depth-first search by case-insensitive name. The parent is returned if it matches;
        // otherwise each child is compared and non-leaf children are searched recursively. Returns
        // null when nothing under parentNode matches.
        int cc = model.getChildCount(parentNode);
        TreeNode childNode = null;
        TreeNode foundNode = null;
        if (parentNode.getName().equalsIgnoreCase(nodeId)) {
            return parentNode;
        }
        for (int i = 0; i < cc; i++) {
            childNode = (TreeNode) model.getChild(parentNode, i);
            if (childNode.getName().equalsIgnoreCase(nodeId)) {
                foundNode = childNode;
                break;
            }
            if (model.isLeaf(childNode)) {
                continue;
            } else {
                if (foundNode != null)
                    break;
                foundNode = walkTree(model, childNode, nodeId);
            }
        }
        return foundNode;

    }


    /**
     * Removes the from session. Removes all objects in the session that are used in the orgchart property page
     * 
     * @param session
     *            the session
     */
    private static void removeFromSession(HttpSession session) {
        // Removing orgchartform and the node-flag snapshot makes the next visit start again from
        // the stored property. The stored OrgProperty and the two table models stay in the
        // session.
        session.removeAttribute("VISITED_NODE_MAP");
        session.removeAttribute("orgChartPath");
        session.removeAttribute("scorecardProjects");
        session.removeAttribute("hierarchy");
        session.removeAttribute("selectedscorecardproject");
        session.removeAttribute("orgChartPath");
        session.removeAttribute("orgchartform");
        session.removeAttribute("VISITED_NODE_MAP");
        session.removeAttribute("flagForChangeinEmployeeCheckedNode");
        session.removeAttribute("flagForChangeinDepartmentCheckedNode");
        session.removeAttribute("ttable");


    }

    /**
     * Sets the hierarchy projects.
     * 
     * @param orgProperty
     *            the org property
     * @param sci
     *            the sci
     * @param csi
     *            the csi
     * @param request
     *            the request
     */
    private static void setHierarchyProjects(OrgProperty orgProperty, SessionContextInterface sci, ConfigurationServiceInterface csi,
            HttpServletRequest request) {
        HttpSession session = request.getSession();
        String hierarchyCode = orgProperty.getHierarchyCode();
        List<ProjectBean> projectListhier = null;

        Locale locale = HcmWebUtil.getHCMLocale(request);
        try {
            // Precondition: selectedscorecardproject must already be in the session, and every
            // caller sets it first. "true" passes the org chart's hierarchy code to the lookup;
            // anything else passes null instead.
            if (((String) session.getAttribute("selectedscorecardproject")).equalsIgnoreCase("true")) {
                projectListhier = HCMScorecardUtil.getHCMProjects(csi, sci, request, hierarchyCode);
            } else {
                projectListhier = HCMScorecardUtil.getHCMProjects(csi, sci, request, null);
            }
        } catch (Exception e) {
            // Any lookup failure is logged only at debug level and leaves the list null, which
            // produces the empty model below.
            logger.debug("Exception in getting scorecard Projects in setHierarchyProjects", e);
        }

        if (debugEnabled) {
            logger.debug("projects on hierarchyID : " + projectListhier);
        }
        if (projectListhier == null) {
            // With no list, the chooser gets an empty model without the none entry.
            session.setAttribute("scorecardProjects", new DefaultComboBoxModel<JavaScriptNode>());
            return;
        }
        // A list of 2 projects gives 3 entries: first the localized none entry with value "none",
        // then each project by name and id in list order.
        DefaultComboBoxModel scorecardProjectsModel = new DefaultComboBoxModel<JavaScriptNode>();
        JavaScriptNode node = new JavaScriptNode();

        node.setText(RB.getString(RB_KEY + "ScoreCardNone.txt", locale));
        node.setValue("none");
        scorecardProjectsModel.addElement(node);

        for (int i = 0; i < projectListhier.size(); i++) {
            node = new JavaScriptNode();
            ProjectBean project = projectListhier.get(i);
            node.setText(project.getProjectName());
            node.setValue(project.getProjectId());
            scorecardProjectsModel.addElement(node);
        }

        session.setAttribute("scorecardProjects", scorecardProjectsModel);

    }

    /**
     * This returns the orgChartForm.
     * 
     * @param orgProperty
     *            the org property
     * @param request
     *            the request
     * @return the org chart form
     * @throws HCMCoreException
     *             the HCM core exception
     */

    private static OrgChartForm createForm(OrgProperty orgProperty, HttpServletRequest request) throws HCMCoreException {
        HttpSession session = request.getSession();
        OrgChartForm orgChartForm = new OrgChartForm();

        // With no hierarchies there is nothing to build the form from. Callers turn the null
        // result into the ConfigError forward.
        HashMap map = OrgChartBroker.Hierarchies();
        if (map.isEmpty()) {
            return null;
        }

        orgChartForm.setOrgName(orgProperty.getOrgName());
        orgChartForm.setOrgDesc(orgProperty.getOrgDesc());
        orgChartForm.setHierarchy(orgProperty.getHierarchyCode());
        orgChartForm.setHierachyDesc(orgProperty.getHierarchyDescription());
        orgChartForm.setInfoTable(OrgChartUtil.getInfoTableName(orgProperty.getMeasureSource()));
        orgChartForm.setEmployeeNodeChecked(orgProperty.isEmployeeNodeChecked());
        orgChartForm.setDepartmentNodeChecked(orgProperty.isDepartmentNodeChecked());

        // Stored so later submits reuse it instead of rebuilding it; removeFromSession drops it.
        session.setAttribute("orgchartform", orgChartForm);

        return orgChartForm;
    }

    /*
     * (non-Javadoc)
     * @see com.ralnoro.solutions.hcm.webapp.actions.common.HCMBaseAction#getAction(org.apache.struts.action.ActionMapping , org.apache.struts.action.ActionForm,
     * javax.servlet.http.HttpServletRequest, javax.servlet.http.HttpServletResponse)
     */
    @Override
    public RequestTypeDTO getAction(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) {
        // Every request to this action reports the org chart options key, whatever its command.
        return new RequestTypeDTO(HCMObjectSecurityKey.OrgChartConstants.ORG_CHART_OPTIONS.toString());
    }
}
