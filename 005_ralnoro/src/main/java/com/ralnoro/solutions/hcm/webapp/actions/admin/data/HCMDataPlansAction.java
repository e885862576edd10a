/*
 * Runs the plan administration page: it keeps a sortable table of plans in the session and handles
 * two row commands. The "planMap" command submits SAS macros and records an information map for a
 * plan's report table, and "deletePlan" removes a plan. Row commands find the plan id in column 7
 * of the table that setupPlanTable stored under "plan_admin_table", so that table must already be
 * in the session. Both setupPlanTable and the row commands use the static planDAO, and deletion
 * also uses planAdmin, so both must be set through their setters before any request arrives.
 */
package com.ralnoro.solutions.hcm.webapp.actions.admin.data;

import com.ralnoro.actionprovider.HttpActionProvider;
import com.ralnoro.framework.webapp.helpers.StrutsHelper;
import com.ralnoro.framework.webapp.helpers.VisualsHelper;
import com.ralnoro.framework.webapp.util.Messages;
import com.ralnoro.services.logging.LoggerInterface;
import com.ralnoro.solutions.hcm.core.admin.beans.HcmSASInfoMaps;
import com.ralnoro.solutions.hcm.core.admin.brokers.AdminDataBroker;
import com.ralnoro.solutions.hcm.core.admin.operations.HcmAllTableOperation;
import com.ralnoro.solutions.hcm.core.admin.operations.HcmSASInfoMapOperation;
import com.ralnoro.solutions.hcm.core.data.PersistenceConstants;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.sasexecution.SASCodeSubmissionOperation;
import com.ralnoro.solutions.hcm.core.sasexecution.SASLogReader;
import com.ralnoro.solutions.hcm.core.util.HcmCoreUtil;
import com.ralnoro.solutions.hcm.webapp.actions.common.HCMBaseAction;
import com.ralnoro.solutions.hcm.webapp.actions.forms.HCMAdminDataPlanForm;
import com.ralnoro.solutions.hcm.webapp.i18n.RB;
import com.ralnoro.solutions.hcm.webapp.menu.helper.HCMMenuHelper;
import com.ralnoro.solutions.hcm.webapp.util.HCMObjectSecurityKey;
import com.ralnoro.solutions.hcm.webapp.util.HcmWebUtil;
import com.ralnoro.solutions.hcm.webapp.util.RequestTypeDTO;
import com.ralnoro.solutions.hcm.webservices.fminteg.client.PlanAdmin;
import com.ralnoro.solutions.hcm.webservices.fminteg.dao.Plan;
import com.ralnoro.solutions.hcm.webservices.fminteg.dao.PlanDAO;
import com.ralnoro.swing.models.SortableTableModelAdapter;

import java.sql.Date;
import java.util.ArrayList;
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

public class HCMDataPlansAction extends HCMBaseAction {
    /**
     * Static fields assigned by instance setters, so every instance of this action shares
     * whichever DAO and admin client were set last.
     */
    private static PlanDAO planDAO;    
    private static PlanAdmin planAdmin;
    
    public void setPlanDAO(PlanDAO dao) {
        planDAO = dao;
    }
    public void setPlanAdmin(PlanAdmin planAdm) {
        planAdmin = planAdm;
    }
    
    private static final LoggerInterface logger = HcmCoreUtil.getLogger(HCMDataPlansAction.class.getName());

    /**
     * Takes one of two paths. With no command, a "refresh" command or no selected row, it prepares
     * the action provider and the table; otherwise it runs a row command. Both paths then set the
     * content page and menus and forward.
     */
    public ActionForward executeSpecific(ActionMapping mapping, ActionForm form, 
            HttpServletRequest request, HttpServletResponse response) 
        throws com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException, Exception {
        
        HttpSession session = request.getSession();
        HttpActionProvider actionProvider = (HttpActionProvider) session.getAttribute("planActionProvider");
        
        HCMAdminDataPlanForm planForm = (HCMAdminDataPlanForm) form;
        String command = planForm.getCommand();
        String row = planForm.getSelectedRow();
        
        if (command == null || command.equals("refresh") || row == null) {
            String actionProviderRequest = request.getParameter("hcmplanaction");
            if (actionProviderRequest == null) {
                actionProviderRequest = "";
            }
            // The first visit only creates the provider and keeps it in the session. Later visits
            // hand it the request, and it writes to the response's writer.
            if (actionProvider == null) {
                actionProvider = new HttpActionProvider();
                actionProvider.setLocale(request.getLocale());
                actionProvider.setControllerURL("HcmAdmin.do?defaultSelectedNodeId=plans&hcmplanaction=true");
                actionProvider.setName("planActionProvider");
                session.setAttribute("planActionProvider", actionProvider);
            } else {
                actionProvider.executeCommand(request, response, response.getWriter());
            }
            if (session.getAttribute("plan_admin_table") == null || actionProviderRequest.equals("")) {                
                setupPlanTable(request);
            }
        } else {            
         // Get plan id
            SortableTableModelAdapter adapter = (SortableTableModelAdapter) session.getAttribute("plan_admin_table");
            // The selected row is a model index, and column 7 holds the plan id string written by
            // setupPlanTable. For example, row "2" reads the id from the third row.
            TableModel model = adapter.getModel();
            String planId = (String) model.getValueAt(Integer.parseInt(row), 7);
            
            Messages messages = VisualsHelper.getMessages(request);
            
            if (command.equals("planMap")) {            
                try {   
                    logger.debug("Attempting to create Imap for plan id : " + planId);
                    //Get plan
                    Plan planToExport = planDAO.getById(Integer.parseInt(planId));
                    
                    // Get name of table
                    String viewName = planToExport.getReportTableName();  
                    
                    // The check runs before the empty-name test. For a null view name it returns
                    // false, because no source name equals null, and the empty-name branch then
                    // reports the problem.
                    boolean mapExists = doesMapExist(viewName);
                    
                    if(mapExists) {
                        logger.debug("Information Map already exists for plan id : " + planId);
                        messages.addError(RB.get("metric.fm.plan.imap.exists.label.txt", HcmWebUtil.getHCMLocale(request)));
                    } else if(viewName != null && !(viewName.equals(""))) {
                        
                        StringBuilder code = new StringBuilder();
                        // For a view named PLAN_RPT this submits
                        // "%hcmlib;%updatedd(tablenm=PLAN_RPT);".
                        code.append("%hcmlib;%updatedd(tablenm="+ viewName + ");");
                        logger.debug("Submitting code : " + code);
                        SASLogReader logReader = HcmWebUtil.submitSASCodeAsyncWithWait(
                                code.toString(), request);
                        
                        // Check logs for SAS Errors
                        int returnCode = logReader.getSASLogDTO().getStatus();
                        // Only SASERRORS and NOSASERRORS are handled here. Any other status adds
                        // no message and creates no map.
                        if (returnCode == SASCodeSubmissionOperation.SASERRORS) {
                            logger.debug("Error calling %updatedd");
                            messages.addError(RB.getString("metric.fm.plan.update.dd.error.txt", HcmWebUtil.getHCMLocale(request)));
                        } else if (returnCode == SASCodeSubmissionOperation.NOSASERRORS) {
    
                            // Create imap entry method
                            // Get table id
                            int mapId = new HcmAllTableOperation().getNextIdForTable(
                                    PersistenceConstants.SASInfoMapConstants.HCM_SAS_INFOMAPS.toString(), 
                                    PersistenceConstants.SASInfoMapConstants.IMAP_ID.toString());
                                
                            // The id comes from the next free IMAP_ID in the info map table. An id
                            // of 42 gives the code "CD42".
                            String mapCode = "CD" + mapId;
                            String imapType = "0";
                            HcmSASInfoMaps hcmSASInfoMaps = new HcmSASInfoMaps();
                            hcmSASInfoMaps.setInfoMapId(mapId);
                            hcmSASInfoMaps.setInfoMapType(imapType);
                            hcmSASInfoMaps.setSourceName(viewName);
                            hcmSASInfoMaps.setInfoMapName(viewName+ "_MAP");
                            hcmSASInfoMaps.setInfoMapDesc(planToExport.getFmFormSetName());
                            hcmSASInfoMaps.setBuildDate(new Date(new java.util.Date().getTime()));
                            hcmSASInfoMaps.setInfoMapCode(mapCode);
                            hcmSASInfoMaps.setStoredInDb(false);
                        
                        
                            // Store information map entry in db 
                            logger.debug("Storing information map entry for " + viewName);
                            // The entry is stored before %hcmmaprf runs, so it stays even if that
                            // macro fails. A later planMap on the same plan then finds it through
                            // doesMapExist and reports that the map exists.
                            new HcmSASInfoMapOperation().store(hcmSASInfoMaps);
                            
                            // Create map entry using hcmmaprf
                            String credentials = HcmWebUtil.getSubmissionCredentials();
                            // The submission credentials are prepended to the macro. The debug
                            // message on the next line logs the macro without them.
                            String macro = credentials + "%hcmmaprf(imap=" + viewName + "_MAP)" + ";";
                            logger.debug("Submitting SAS Code %hcmmaprf(imap=" + viewName + "_MAP);");
                    
                            SASLogReader imapLogReader = HcmWebUtil.submitSASCodeAsyncWithWait(macro, request); 
                            int imapCompleteCode = imapLogReader.getSASLogDTO().getStatus();
                    
                            // Check logs for SAS Errors
                            if (imapCompleteCode == SASCodeSubmissionOperation.SASERRORS) {
                                logger.debug("IMAP Generation failed for " + viewName);
                                messages.addError(RB.get("metric.fm.plan.imap.fail.txt", HcmWebUtil.getHCMLocale(request)));
                            } else {
                                // Unlike the first submission, any status other than SASERRORS
                                // counts as success here. Rebuilding the table makes the map icon
                                // appear for this plan.
                                logger.debug("Plan reporting completed successfully for plan id: " + planToExport.getPlanId());
                                setupPlanTable(request);
                                messages.addInfo(RB.get("metric.fm.plan.imap.success.txt", HcmWebUtil.getHCMLocale(request)));
                            }
                        }
                    } else {
                        logger.debug("Plan view name is empty for plan id : " + planId);
                        messages.addError(RB.get("metric.fm.plan.imap.no.view.txt", HcmWebUtil.getHCMLocale(request)));
                    }
                    
                    
                } catch (Exception e) {
                    // Any exception in this path, such as a non-numeric id, a DAO failure or a
                    // failed submission, becomes the generic failure message and is not rethrown.
                    logger.error(e);
                    messages.addError(RB.get("metric.fm.plan.imap.fail.txt", HcmWebUtil.getHCMLocale(request)));
                }
                
            } else if (command.equals("deletePlan")) {
                try{
                    logger.debug("Attempting to delete plan id : " + planId);
                    Plan deletePlan = planDAO.getById(Integer.parseInt(planId));
                    // The table is rebuilt and success reported only if the lookup and the
                    // deletion both complete without throwing.
                    planAdmin.deletePlan(deletePlan);
                    setupPlanTable(request);
                    messages.addInfo(RB.get("metric.fm.delete.success.message.txt", HcmWebUtil.getHCMLocale(request)));
                } catch (Exception e) {
                    logger.error(e);
                    messages.addError(RB.get("metric.fm.delete.failure.message.txt", HcmWebUtil.getHCMLocale(request)));
                } 
            } 
            
            // The command is cleared after either row command, so the form no longer carries it.
            planForm.setCommand(null);
        }
        request.setAttribute("content", "/HcmAdminPlans.jsp");
        
        HCMMenuHelper.setMenus("HCMAdminMenu", "SecondaryMenuData", request);
        HCMMenuHelper.setSelectedMenus("HCMAdminMenu", "data", request);
        
        
        return StrutsHelper.forward(mapping, request);
    }
    
    
    /**
     * Scans every stored information map for a source name exactly equal to tableName, with no
     * trimming and case-sensitive. A null tableName yields false.
     */
    private static boolean doesMapExist(String tableName) throws Exception {
        List<HcmSASInfoMaps> imaps = AdminDataBroker.getInfoMapsList();
        
        for (int i = 0; i < imaps.size(); i++) {
            
            HcmSASInfoMaps map = imaps.get(i);
            String sourceTable = map.getSourceName();
                
            if(sourceTable.equals(tableName)) {
                return true;
            }
        }
        
        return false;
    }
    
    /**
     * Builds eight columns. Index 0 holds the action-menu link, 1 the map icon and 7 the plan id,
     * each headed "&nbsp;", and indexes 2-6 take localized labels. The adapter goes into the
     * session and "refresh" is set on the request.
     */
    private static void setupPlanTable(HttpServletRequest request) throws HCMCoreException {
        Vector<String> columnNames = new Vector<String>(); 
        columnNames.add(0, "&nbsp;"); 
        columnNames.add(1, "&nbsp;");
        columnNames.add(2, RB.getString("metric.fm.form.set.name.txt", HcmWebUtil.getHCMLocale(request)));
        columnNames.add(3, RB.getString("metric.fm.model.name.txt",HcmWebUtil.getHCMLocale(request)));
        columnNames.add(4, RB.getString("metric.fm.status.label.txt", HcmWebUtil.getHCMLocale(request)));
        columnNames.add(5, RB.getString("metric.fm.view.name.label.txt", HcmWebUtil.getHCMLocale(request)));
        columnNames.add(6, RB.getString("metric.fm.table.name.label.txt", HcmWebUtil.getHCMLocale(request)));
        columnNames.add(7, "&nbsp;");
        Vector<Vector<String>> rowData = new Vector<Vector<String>>();
        
        List<HcmSASInfoMaps> imaps = AdminDataBroker.getInfoMapsList();
        List<String> usedTables = new ArrayList<String>();
        
        for (int i = 0; i < imaps.size(); i++) {
            
            HcmSASInfoMaps map = imaps.get(i);
            String sourceTable = map.getSourceName();
            
            if(!usedTables.contains(sourceTable.trim())) {
                usedTables.add(sourceTable);
            }
        }
        
        List<Plan> plans = planDAO.getAll();
        String altText = RB.getString("metric.fm.plan.imap.exists.label.txt", HcmWebUtil.getHCMLocale(request)); 
        
        for (int i = 0; i < plans.size(); i++) {
            Plan plan = plans.get(i);
            Vector<String> singleRow = new Vector<String>(); 
            
            // The row index makes each menu image name distinct, for example action_menu_0 for the
            // first plan.
            singleRow.add(0, "<a href=\"javascript:showPopupMenu('action_menu_" + i + "')\">" +
                "<img src='images/actions.gif" + "' border=0 name='action_menu_" + i + "' /></A>");
            
            String viewName = plan.getReportTableName();
                    
            // The icon is shown when some information map's source name equals this plan's report
            // table name.
            if(viewName != null && usedTables.contains(viewName)) {
                singleRow.add(1, "<img src='images/InformationMap.gif" + "' alt='" + altText + "' border=0>");
            } else {
                singleRow.add(1, "");
            }
            singleRow.add(2, plan.getFmFormSetName());
            singleRow.add(3, plan.getFmModelCode());
            singleRow.add(4, Integer.toString(plan.getPlanStatus()));
            singleRow.add(5, plan.getReportTableName());
            singleRow.add(6, plan.getValueTableName());
            // executeSpecific reads the plan id back from this column when a row command arrives.
            singleRow.add(7, Integer.toString(plan.getPlanId()));
            
            rowData.add(singleRow);
        }
        TableModel defaultTableModel =  new DefaultTableModel( rowData, columnNames); 
        SortableTableModelAdapter adapter = new SortableTableModelAdapter(defaultTableModel); 
        
        request.getSession().setAttribute("plan_admin_table", adapter);
        request.setAttribute("refresh", "true");
    }

    @Override
    public RequestTypeDTO getAction(ActionMapping mapping, ActionForm form, HttpServletRequest request,
            HttpServletResponse response) {
        // Secures the action with the admin home-page link key.
        return new RequestTypeDTO(HCMObjectSecurityKey.HomePageConstants.HCM_HOME_PAGE_ADMIN_LINK.toString());
        
    }  
}
