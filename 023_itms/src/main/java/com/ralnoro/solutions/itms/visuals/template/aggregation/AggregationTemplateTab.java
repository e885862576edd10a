package com.ralnoro.solutions.itms.visuals.template.aggregation;

import com.ralnoro.etl.models.data.ILibrary;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.solutions.itms.common.util.CommonResource;
import com.ralnoro.solutions.itms.models.transformation.AggregationTransformationModel;
import com.ralnoro.solutions.itms.visuals.treetablecheckbox.CheckTreeManager;
import com.ralnoro.solutions.itms.visuals.treetablecheckbox.NodeData;
import com.ralnoro.solutions.itms.visuals.treetablecheckbox.TreeUtil;
import com.ralnoro.swing.visuals.treetable.TreeTable;
import com.ralnoro.workspace.MessageUtil;
import com.ralnoro.workspace.WAPanel;
import com.ralnoro.workspace.WAWizardDialog;
import com.ralnoro.workspace.WAdminResource;
import com.ralnoro.workspace.WsDescriptionWizardTab;

import java.awt.BorderLayout;
import java.awt.Color;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.tree.TreePath;

/**
 * This class is the main panel that we show as a part of the Wizard Dialog.
 * The panel consists of a Tree Table to enable the user to select the Aggregation
 * Tables to be created.
 */
public class AggregationTemplateTab extends WsDescriptionWizardTab {

    private static final long serialVersionUID = 1L;
    private static WAdminResource bundle = new WAdminResource(AggregationTemplateTab.class);
    protected AggregationTemplateModel aggTemplateModel = null;
    private JLabel m_jlNoOfSelectedTemplates = null;
    private TreeTable m_templateTreeTable = null;
    private boolean m_bModelConstructed  = false;
    private CheckTreeManager m_templateCheckTreeManager = null;
    private JScrollPane m_ttScrollPane = null;
    private List m_validSelectedTemplates = null;
    private List m_tablesToBeCreated = null;
    private Map availTemplates = null;
    protected AggregationTransformationModel aggModel = null;

    public AggregationTemplateTab() {
        this(bundle.getString("AggregationTemplateTab.Title.txt"));
    }

    public AggregationTemplateTab(String title) {
        super(title);
    }

    protected void initialize() {
        m_jlNoOfSelectedTemplates = new JLabel( bundle.getString("AggregationTemplateTab.TableCount.txt")+" 0");
        // Creating the tree table
        m_templateTreeTable = new TreeTable(aggTemplateModel);

        // Depth 2 shows the root, the group nodes and the template rows beneath them.
        if(m_bModelConstructed)
            m_templateTreeTable.expandToDepth(2,false);
        // Set the row height
        m_templateTreeTable.setRowHeight(22);
        m_templateTreeTable.setRootVisible(false);

        // Creating CheckTreeManager
        m_templateCheckTreeManager = new CheckTreeManager(m_templateTreeTable,aggTemplateModel);
        // Binding the count label
        m_templateCheckTreeManager.setCountLabel(m_jlNoOfSelectedTemplates, bundle.getString("AggregationTemplateTab.TableCount.txt"));
        m_templateTreeTable.setSelectionBackground(Color.WHITE);
        m_templateTreeTable.setSelectionForeground(Color.BLACK);
        // Making the table editable and then unsetting it is kept in this order; the model also
        // refuses all edits.
        m_templateTreeTable.setEditable(true);
        m_templateTreeTable.unsetEditable();
        // The model reads the selection model from this manager in setValueAt, so this binding
        // must follow the manager's creation.
        aggTemplateModel.setCheckTreeManager(m_templateCheckTreeManager);
        m_templateTreeTable.setCellSelectionEnabled(true);

        m_ttScrollPane = new  JScrollPane(m_templateTreeTable,
                     JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,
                     JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
    }

    protected void layoutWidgets() {
        WAPanel ttPanel = new WAPanel();
        ttPanel.setLayout(new BorderLayout(5, 5));
        WAPanel labelPanel = new WAPanel();
        labelPanel.setLayout(new BorderLayout());
        labelPanel.add(m_jlNoOfSelectedTemplates, BorderLayout.EAST);
        ttPanel.add(labelPanel, BorderLayout.NORTH);
        ttPanel.add(m_ttScrollPane, BorderLayout.CENTER);
        setLayout(new BorderLayout(5, 10));
        add(ttPanel, BorderLayout.CENTER);
    }

    /**<pre>
    *    Description :
    *  This method returns the names of the templates selected by user. Only checked nodes
    *  whose id ends with ".XML" are returned.
    *  @parameters : None.
    * </pre>
    */
    public List getSelectedTemplates() {
        List selTemplates = new ArrayList();
        // Get the selected rows from the checktree manager
        TreePath[] checkedPaths = m_templateCheckTreeManager.getSelectionModel().getSelectionPaths();
        List nodeDataList =  TreeUtil.getSelectedData(checkedPaths);
        if (nodeDataList != null)
        {
            int sz = nodeDataList.size();
            for(int i = 0; i < sz; i++) {
                NodeData myNodeData = (NodeData)nodeDataList.get(i);
                // Only template rows carry a file location as id; the group rows fail this test.
                // The comparison ignores case, so ".xml" matches too.
                if (myNodeData.getNodeID().toUpperCase().endsWith(".XML")) {
                    selTemplates.add(myNodeData.getName());
                }
            }
        }
        return selTemplates;
    }

    public boolean doDataExchange( boolean saveToModel ) throws MdException {

        WAWizardDialog waWizardDialog  = (WAWizardDialog)getTopLevelAncestor();
        if (saveToModel == false) { // Build the page from model
            // The page is built once; later entries keep the earlier model and check state even if
            // wizard data changed.
            if (!hasBeenShown()) {
                availTemplates = (Map)waWizardDialog.getWizardData("AggAvailTemplates");
                aggModel = (AggregationTransformationModel)waWizardDialog.getWizardData("AggXformModel");
                aggTemplateModel = new AggregationTemplateModel(availTemplates);
                m_bModelConstructed = true;
                initialize();
                layoutWidgets();
                setHasBeenShown(true);
            }
        }
        return true;
    }

    /**<pre>
    *    Description :
    *  This method is used to get the list of templates that need to be created. THis function
    *  uses the getTablesToJoin function to get the tables required by user selected template.
    *  @parameters : list of user selected tables and the list of templates available.
    * </pre>
    */

    private List getListOfTablesToCreate(List selected, Map available) {
        List tablesToCreate = new ArrayList();
        // For all elements of selected get the required tables, then the table itself
        int sz = selected.size();
        for (int i = 0; i < sz; i++) {
            String name = (String) selected.get(i);
            List tables = new ArrayList();
            // Get list of required tables for the current table.
            getTablesToJoin(name, available, tables);
            int tsz = tables.size();
            for (int j = 0; j < tsz; j++) {
                String tbName = (String)tables.get(j);
                if (!tablesToCreate.contains(tbName)) {
                    tablesToCreate.add(tbName);
                }
            }
            if (!tablesToCreate.contains(name)) {
                tablesToCreate.add(name);
            }
        }
        return tablesToCreate;
    }

    /**<pre>
    *    Description :
    *  This method is a recursive method to get the dependent tables for a particular template.
    *  @parameters : name of the template for which the dependent tables are to be found out.
    *                list of available template whose dependencies are known.
    *                list of tables in which the result must be returned.
    * </pre>
    */
    private void getTablesToJoin(String tableName, Map available, List joinedTables) {
        // The equality test here ignores case, while the contains checks in
        // getListOfTablesToCreate do not, so names differing only in case can both appear there.
        int sz = joinedTables.size();
        for (int i = 0; i < sz; i++) {
            String str = (String)joinedTables.get(i);
            // If the name is already in the list then it means that either it is the required
            // table or one of it's dependencies are in the list. This list is processed in the
            // sequence in which the elements are added.
            if (str.equalsIgnoreCase(tableName)) {
                return;
            }
        }
        // Names not in the available map contribute nothing further but are still added by the
        // caller.
        AggTemplateAttributes attrs = (AggTemplateAttributes)available.get(tableName);
        if (attrs != null) {
            if (attrs.hasDependentTables() == false) {
                return;
            } else {
                //Process dependent tables
                List depTbls = attrs.getDependantTables();
                int szDep = depTbls.size();
                // Marks this table while its dependencies are processed; removed afterwards.
                joinedTables.add(tableName);
                for (int j = 0; j < szDep; j++) {
                    String name = (String)depTbls.get(j);
                    // Recursing before adding places the dependency's own dependencies earlier in
                    // the list. A cycle such as A needs B and B needs A stops at the marker of
                    // the table whose dependencies are still being processed.
                    getTablesToJoin(name, available, joinedTables);
                    joinedTables.add(name); // Add the dependent table to the list
                }
                joinedTables.remove(tableName);
                return;
            }
        }
    }
    /** <pre>
    * Handler for transition out of tab.
    * </pre>
    */
    public void onNext() {
        WAWizardDialog waWizardDialog = (WAWizardDialog)getTopLevelAncestor();
        // The created list is stored before choosing the next state; without a library in wizard
        // data the next state is switched to the library tab.
        waWizardDialog.replaceWizardData("AggTablesToCreate", m_tablesToBeCreated);  //Contains a list of all the tables that need to be created
        super.setConditionState("NEXT");
        ILibrary iLibrary = (ILibrary)waWizardDialog.getWizardData("SASLibrary");
        if (iLibrary == null)
        super.setConditionState("LibraryTab");

    }

   /** <pre>
   * Handler for transition out of tab.
   * </pre>
   */
   public void onBack() {
       // Removing the data that has been saved
        WAWizardDialog waWizardDialog = (WAWizardDialog)getTopLevelAncestor();
        waWizardDialog.replaceWizardData("TemplateTables", null);
   }

   /** <pre>
   * Validate the data entered in the tab.
   * </pre>
   */
   public boolean validateData() {
       m_validSelectedTemplates = getSelectedTemplates();
        int templatesCount = m_validSelectedTemplates.size();
        // The size is never negative, so this only fires when nothing is checked.
        if(templatesCount <= 0) {
            MessageUtil.displayMessage(bundle.getString("AggregationTemplateTab.SelectTemplate.txt"),
                                       CommonResource.getString("Common.Select.txt"), -1);
            m_ttScrollPane.requestFocus();
            return false;
        }
        else if(templatesCount > 20) {
            String msgText = bundle.formatString("AggregationTemplateTab.SelectLessTemplates.fmt",
                                                 Integer.valueOf(20));// Recommended maximum is 20
            // User needs to be asked as this may create a large number of aggregations.
            int userChoice = MessageUtil.displayMessage(msgText, CommonResource.getString("Common.Select.txt"),
                                      3, 0);
            if(userChoice == 1) {
               m_ttScrollPane.requestFocus();
               return false;
            }
        }
        m_tablesToBeCreated = getListOfTablesToCreate(m_validSelectedTemplates, availTemplates);
        // The list only grows beyond the selection when dependencies were added, so a larger size
        // means extra tables need confirming.
        if((m_tablesToBeCreated.size() > templatesCount)) {
            List dependList = new ArrayList();
            dependList.addAll(m_tablesToBeCreated);
            // What remains after removing the selection are the tables added solely as
            // dependencies.
            dependList.removeAll(m_validSelectedTemplates);
            // Ask the user to confirm the dependent tables that must also be created
            String sMessage = bundle.getString("AggregationTemplateTab.DependentTables.msg.txt");
            String sTitle = bundle.getString("AggregationTemplateTab.DependentTables.Title.txt");
            int userChoice = MessageUtil.displayListMessage(sMessage, dependList, sTitle, 3,
                                                            0);
            if(userChoice == 1) {
                return false;
            }
        }
        return true;
   }

   /** <pre>
   * Builds the summary text of the tables to be created.
   * </pre>
   */

   public String createFinishString()
   {
       StringBuffer summNames = new StringBuffer();
       StringBuffer simpleNames = new StringBuffer();
       StringBuffer finishBuf = new StringBuffer();
       List templateNames = null;
       // Falls back to the raw selection when validation never built the full list.
       if (m_tablesToBeCreated != null) {
           templateNames = m_tablesToBeCreated;
       } else {
           templateNames = m_validSelectedTemplates;
       }
       int iSize = templateNames.size();
       for(int i=0; i < iSize ; i++)
       {
           String name = (String)templateNames.get(i);
           AggTemplateAttributes attrs = (AggTemplateAttributes)availTemplates.get(name);
           // Names missing from the available templates are left out of the summary.
           if (attrs != null) {
               // 0 = summarized template
               if (attrs.getAggType() == 0) {
                   summNames = summNames.append(name + ", ");
               } else {
                   simpleNames = simpleNames.append(name + ", ");
               }
           }
       }
       if (summNames.length() > 0) {
           // This removes the comma of the trailing ", ", leaving a trailing space; "A, B, "
           // becomes "A, B ".
           summNames.deleteCharAt(summNames.length()-2);
           finishBuf.append(bundle.formatString("AggregationTemplateTab.Finish.SummarizedTemplates.msg.fmt", summNames));
       }
       if (simpleNames.length() > 0) {
           simpleNames.deleteCharAt(simpleNames.length()-2);
           finishBuf.append(bundle.formatString("AggregationTemplateTab.Finish.SimpleTemplates.msg.fmt", simpleNames));

       }
       return finishBuf.toString();
   }
}
