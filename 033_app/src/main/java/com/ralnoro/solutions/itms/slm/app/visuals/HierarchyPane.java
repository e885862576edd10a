package com.ralnoro.solutions.itms.slm.app.visuals;

import com.ralnoro.entities.Entity;
import com.ralnoro.rmi.Connection;
import com.ralnoro.solutions.app.visuals.AbstractPanel;
import com.ralnoro.solutions.app.visuals.util.ColumnInfo;
import com.ralnoro.solutions.app.visuals.util.DefaultTreeTableModel;
import com.ralnoro.solutions.app.visuals.util.JTreeTableItemSelectable;
import com.ralnoro.solutions.itms.slm.SLMMidTierException;
import com.ralnoro.solutions.itms.slm.app.App;
import com.ralnoro.solutions.itms.slm.app.AppView;
import com.ralnoro.solutions.itms.slm.app.i18n.RB;
import com.ralnoro.solutions.itms.slm.app.util.EventHandler;
import com.ralnoro.solutions.itms.slm.app.util.ExceptionHandler;
import com.ralnoro.solutions.itms.slm.app.util.ListenerInterface;
import com.ralnoro.solutions.itms.slm.app.util.LogHandler;
import com.ralnoro.solutions.itms.slm.app.util.Mnemonics;
import com.ralnoro.solutions.itms.slm.app.util.NonpersistedEntity;
import com.ralnoro.solutions.itms.slm.app.util.UnSavedTreeNodeStack;
import com.ralnoro.solutions.itms.slm.esbo.ITMSESBO;
import com.ralnoro.solutions.itms.slm.esbo.MeasurableNodeESBO;
import com.ralnoro.swing.util.Action;
import com.ralnoro.util.transforms.TransformException;
import com.ralnoro.util.transforms.TransformInterface;
import com.ralnoro.visuals.AutoSizingGridLayout;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;

/**
 * This class displays the hierarchy information for a node from 
 * a sla, slm plan or mini-catalog
 */

public class HierarchyPane extends AbstractPanel implements ListenerInterface {

	// The entity name

	private static String _entityName = null;

	// The application object

	private App _app = null;

	// The entity object

	private Entity _entity = null;  

	// The objective panel for this pane

	private ObjectiveTypePanel _objTypePanel = null;

	// The connection object

	private Connection _conn = null; 

	/** 
	 * _treeNode is the tree being edited.  For entities other than contracts it is
	 * a clone of the tree passed in, which is kept in _backupTreeNode.
	 */

	private DefaultMutableTreeNode _treeNode = null;  // Working tree node to edit
	private DefaultMutableTreeNode _backupTreeNode = null;  // original tree passed in

	// pane to add or remove nodes from the tree
	private AddRemoveHierarchyPanel _arhp = null;

	// tree table pane showing the hierarchy
	JTreeTablePane _jttp = null;

	/**
	 * actionsToRegisterMap is a map of MeasurableNode entities that have new synch actions that
	 * have been set on the entity.  Used temporarily when doing a save, the actions
	 * will be registered and the entries removed from this map.
	 * The key of the map is the entity's type followed by its id, the value is the actionName
	 */

	private Map actionsToRegisterMap = new HashMap();

	/**
	 * entityToActionMap maps the entities of the rebuilt tree to the synch actions
	 * that still have to be registered.
	 */

	private Map entityToActionMap = new HashMap();


	/** these keep track of what they last selected
	 */

	private Entity _lastSelectedEntity = null;

	/** these keep track of what the top node is supposed to be to the minute it is saved
	 */

	private Entity _availObjective = null;
	private Entity _responseObjective = null;
	private Entity _thruObjective = null;
	private Entity _compObjective = null;

	private String _topNodeName = null; 

	private String _topNodeTimePeriodAvailability = null;
	private String _topNodeRangeSetAvailability = null;
	private String _topNodeInputMetricAvailability = null;
	private String _topNodeCalculationAvailability = null;
	private String _topNodeReportingStatisticAvailability = null;
	private String _topNodeTargetStringAvailability = null; // not set
	private String _topNodeOperatorAvailability = null;
	private Double _topNodeValueAvailability = null;
	private String _topNodeUnitsAvailability = null;

	private String _topNodeTimePeriodThroughput = null;
	private String _topNodeRangeSetThroughput = null;
	private String _topNodeInputMetricThroughput = null;
	private String _topNodeCalculationThroughput = null;
	private String _topNodeReportingStatisticThroughput = null;
	private String _topNodeTargetStringThroughput = null; // not set
	private String _topNodeOperatorThroughput = null;
	private Double _topNodeValueThroughput = null;
	private String _topNodeUnitsThroughput = null;

	private String _topNodeTimePeriodRespTime = null;
	private String _topNodeRangeSetRespTime = null;
	private String _topNodeInputMetricRespTime = null;
	private String _topNodeCalculationRespTime = null;
	private String _topNodeReportingStatisticRespTime = null;
	private String _topNodeTargetStringRespTime = null; // not set
	private String _topNodeOperatorRespTime = null;
	private Double _topNodeValueRespTime = null;
	private String _topNodeUnitsRespTime = null;

	private String _topNodeTimePeriodComp = null;
	private String _topNodeRangeSetComp = null;
	private String _topNodeInputMetricComp = null;
	private String _topNodeCalculationComp = null;
	private String _topNodeReportingStatisticComp = null;
	private String _topNodeTargetStringComp = null; // not set
	private String _topNodeOperatorComp = null;
	private Double _topNodeValueComp = null;
	private String _topNodeUnitsComp = null;

	// Changed

	private boolean _changed = false;

	private static final Dimension BUTTON_SIZE = new Dimension(80, 25);

	// Cached column classes

	static Class treeTableModelClass;
	static Class stringClass;

        /**
         * Class constructor - for entities other than contracts, populates the _treeNode
	 * variable with a copy of the passed tree so changes made in gui aren't done directly
	 * to that tree.
         * @param app        the application object
         * @param en         the entity shown
         * @param treeNode   the hierarchy of the entity
         */       

	public HierarchyPane(App app, Entity en, DefaultMutableTreeNode treeNode) {

		_app = app;
		_entity = en;
		// The name is stored in a static field, so every HierarchyPane shares the name of the most
		// recently constructed one.
		_entityName = en.getAttribute("NAME").toString(); 
		_conn = app.getEnvironment().getConnection();
		_changed = false;

		// If this is a contract we do not want to copy the node
		// because the live tree needs to change as we make changes

		if ("CONTRACT".equals((String)_entity.getAttribute("TYPE"))) { 
			// Contracts are edited in place: changes show in the caller's tree at once, and
			// _backupTreeNode stays null.
			_treeNode = treeNode;
		} else { 
			_backupTreeNode = treeNode;
			// Other entities work on a deep copy, so edits leave the caller's tree alone until
			// onApply writes the hierarchy back.
			_treeNode = cloneTreeHierarchy(treeNode);
		} 

		// Get the objectives of this object

		_availObjective = (Entity)((List)_entity.getAttribute("AVAILOBJECTIVE")).get(0);
		_responseObjective = (Entity)((List)_entity.getAttribute("RESPTIMEOBJECTIVE")).get(0);
		_thruObjective = (Entity)((List)_entity.getAttribute("THRUOBJECTIVE")).get(0);
		_compObjective = (Entity)((List)_entity.getAttribute("COMPOBJECTIVE")).get(0);
                
		// Create GUI after initializing all the variables
		// and doing the work for the class
		createGUI();

		if ("Y".equals((String)_entity.getAttribute("ISINCATALOG"))) {
			// Catalog entities push their live JTree, so _jttp must already exist; handleEvent
			// pops it again when a non-component secondary window closes.
			UnSavedTreeNodeStack.push(_jttp.getTreeTable().getTree());
		}

		// Listen for events
                // Tell us when our objective change in the contents pane

		EventHandler.addListener("NameAndVersionPanel.NameText.Changed", this);
		EventHandler.addListener("SecondaryWindow.Closed", this);

		EventHandler.addListener("ReportingPanel.A.Period.Changed", this);
		EventHandler.addListener("ReportingPanel.A.Statistic.Changed", this);
		EventHandler.addListener("TargetPanel.A.Operator.Changed", this);
		EventHandler.addListener("TargetPanel.A.Value.Changed", this);
		EventHandler.addListener("TargetPanel.A.Units.Changed", this);
		EventHandler.addListener("MeasurePanel.A.InputMetric.Changed", this);
		EventHandler.addListener("MeasurePanel.A.Calculation.Changed", this);
		EventHandler.addListener("ARTRangePanel.A.RangeSet.Changed", this);

		EventHandler.addListener("ReportingPanel.T.Period.Changed", this);
		EventHandler.addListener("ReportingPanel.T.Statistic.Changed", this);
		EventHandler.addListener("TargetPanel.T.Operator.Changed", this);
		EventHandler.addListener("TargetPanel.T.Value.Changed", this);
		EventHandler.addListener("TargetPanel.T.Units.Changed", this);
		EventHandler.addListener("MeasurePanel.T.InputMetric.Changed", this);
		EventHandler.addListener("MeasurePanel.T.Calculation.Changed", this);
		EventHandler.addListener("ARTRangePanel.T.RangeSet.Changed", this);

		EventHandler.addListener("ReportingPanel.R.Period.Changed", this);
		EventHandler.addListener("ReportingPanel.R.Statistic.Changed", this);
		EventHandler.addListener("TargetPanel.R.Operator.Changed", this);
		EventHandler.addListener("TargetPanel.R.Value.Changed", this);
		EventHandler.addListener("TargetPanel.R.Units.Changed", this);
		EventHandler.addListener("MeasurePanel.R.InputMetric.Changed", this);
		EventHandler.addListener("MeasurePanel.R.Calculation.Changed", this);
		EventHandler.addListener("ARTRangePanel.R.RangeSet.Changed", this);

		EventHandler.addListener("ReportingPanel.C.Period.Changed", this);
		EventHandler.addListener("ReportingPanel.C.Statistic.Changed", this);
		EventHandler.addListener("TargetPanel.C.Operator.Changed", this);
		EventHandler.addListener("TargetPanel.C.Value.Changed", this);
		EventHandler.addListener("TargetPanel.C.Units.Changed", this);
		EventHandler.addListener("MeasurePanel.C.InputMetric.Changed", this);
		EventHandler.addListener("MeasurePanel.C.Calculation.Changed", this);
		EventHandler.addListener("ARTRangePanel.C.RangeSet.Changed", this);

	} // end constructor

        /**
         * Get the time period set for the top node for the type of the given objective
         * @param objective      objective whose type selects the value
         */

	public String getTopNodeTimePeriod(Entity objective) {
		
		String objectiveType = (String)objective.getAttribute("OBJECTIVETYPE");

		// Return top node time period for the type, for an unknown type return an empty string
     
		if("A".equals(objectiveType)) {
			return _topNodeTimePeriodAvailability;
		} else if("R".equals(objectiveType)) {
			return _topNodeTimePeriodRespTime;
		} else if("T".equals(objectiveType)) { 
			return _topNodeTimePeriodThroughput;
		} else if("C".equals(objectiveType)) {
			return _topNodeTimePeriodComp;
		} else {
			return "";
		} 

	} // end getTopNodeTimePeriod()

        /**
         * Get the reporting stat set for the top node for the type of the given objective
         * @param objective      objective whose type selects the value
         */

	public String getTopNodeReportingStatistic(Entity objective) {

		String objectiveType = (String)objective.getAttribute("OBJECTIVETYPE");     
  
		// Return top node reporting stat for the type, for an unknown type return an empty string
   
		if("A".equals(objectiveType)) {
			return _topNodeReportingStatisticAvailability;
		} else if("R".equals(objectiveType)) {
			return _topNodeReportingStatisticRespTime;
		} else if("T".equals(objectiveType)) { 
			return _topNodeReportingStatisticThroughput;
		} else if("C".equals(objectiveType)) {
			return _topNodeReportingStatisticComp;
		} else {
			return ""; 
		}

	} // end getTopNodeReportingStatistic()

        /**
         * Get the operator set for the top node for the type of the given objective
         * @param objective      objective whose type selects the value
         */

	public String getTopNodeOperator(Entity objective) {

		String objectiveType = (String)objective.getAttribute("OBJECTIVETYPE");

		// Return top node operator for the type, for an unknown type return an empty string
  
		if("A".equals(objectiveType)) {
			return _topNodeOperatorAvailability;
		} else if("R".equals(objectiveType)) {
			return _topNodeOperatorRespTime;
		} else if("T".equals(objectiveType)) { 
			return _topNodeOperatorThroughput;
		} else if("C".equals(objectiveType)) {
			return _topNodeOperatorComp;
		} else {
			return ""; 
		}

	} // end getTopNodeOperator()

        /**
         * Get the value set for the top node for the type of the given objective
         * @param objective      objective whose type selects the value
         */

	public Double getTopNodeValue(Entity objective) {

		String objectiveType = (String)objective.getAttribute("OBJECTIVETYPE");


		// Return top node value for the type, for an unknown type return null
   
		if("A".equals(objectiveType)) {
			return _topNodeValueAvailability;
		} else if("R".equals(objectiveType)) {
			return _topNodeValueRespTime;
		} else if("T".equals(objectiveType)) { 
			return _topNodeValueThroughput;
		} else if("C".equals(objectiveType)) {
			return _topNodeValueComp;
		} else {
			return null; 
		}

	} // end getTopNodeValue()

        /**
         * Get the units set for the top node for the type of the given objective
         * @param objective      objective whose type selects the value
         */

	public String getTopNodeUnits(Entity objective) {

		String objectiveType = (String)objective.getAttribute("OBJECTIVETYPE");
     
		// Return top node units for the type, for an unknown type return an empty string
   
		if("A".equals(objectiveType)) {
			return _topNodeUnitsAvailability;
		} else if("R".equals(objectiveType)) {
			return _topNodeUnitsRespTime;
		} else if("T".equals(objectiveType)) { 
			return _topNodeUnitsThroughput;
		} else if("C".equals(objectiveType)) {
			return _topNodeUnitsComp;
		} else {
			return ""; 
		}

	} // end getTopNodeUnits()

        /**
         * Get the input metric set for the top node for the type of the given objective
         * @param objective      objective whose type selects the value
         */

	public String getTopNodeInputMetric(Entity objective) {

		String objectiveType = (String)objective.getAttribute("OBJECTIVETYPE");
    
		// Return top node input metric for the type, for an unknown type return an empty string
   
		if("A".equals(objectiveType)) {
			return _topNodeInputMetricAvailability;
		} else if("R".equals(objectiveType)) {
			return _topNodeInputMetricRespTime;
		} else if("T".equals(objectiveType)) { 
			return _topNodeInputMetricThroughput;
		} else if("C".equals(objectiveType)) {
			return _topNodeInputMetricComp;
		} else {
			return ""; 
		}

	} // end getTopNodeInputMetric()

        /**
         * Get the calculation set for the top node for the type of the given objective
         * @param objective      objective whose type selects the value
         */

	public String getTopNodeCalculation(Entity objective) {

		String objectiveType = (String)objective.getAttribute("OBJECTIVETYPE");

		// Return top node calculation for the type, for an unknown type return an empty string
   
		if("A".equals(objectiveType)) {
			return _topNodeCalculationAvailability;
		} else if("R".equals(objectiveType)) {
			return _topNodeCalculationRespTime;
		} else if("T".equals(objectiveType)) { 
			return _topNodeCalculationThroughput;
		} else if("C".equals(objectiveType)) {
			return _topNodeCalculationComp;
		} else {
			return ""; 
		}

	} // end getTopNodeCalculation()

        /**
         * Get the range set set for the top node for the type of the given objective
         * @param objective      objective whose type selects the value
         */

	public String getTopNodeRangeSet(Entity objective) {

		String objectiveType = (String)objective.getAttribute("OBJECTIVETYPE");

		// Return top node range set for the type, for an unknown type return an empty string
   
		if("A".equals(objectiveType)) {
			return _topNodeRangeSetAvailability;
		} else if("R".equals(objectiveType)) {
			return _topNodeRangeSetRespTime;
		} else if("T".equals(objectiveType)) { 
			return _topNodeRangeSetThroughput;
		} else if("C".equals(objectiveType)) {
			return _topNodeRangeSetComp;
		} else {
			return ""; 
		}

	} // end getTopNodeRangeSet()

        /**
         * Handling method for eventHandler
         * @param eventName  name of event
         * @param eventData  values of event
         */

	public void handleEvent(String eventName, Object[] eventData) {

		// Sanity check the data
      
		if ( !(eventData[0] instanceof Entity) ) return;
		if ( eventData.length > 2 ) return;

		if("SecondaryWindow.Closed".equals(eventName)) {
			// A window closed while the root was selected is ignored, and so is one for an entity
			// other than the last selected node.
			if(_lastSelectedEntity == _entity) {
				return;
			}
			if(eventData[0] == _lastSelectedEntity) { 
				// The second element is unboxed, so a null or non-Boolean flag throws.
				if((Boolean)eventData[1]) {
					selectiveRefresh((Entity)eventData[0]);
				}
				// The stack is popped only for non-component nodes, matching the pushes made when
				// those windows opened.
				if(!((Entity)eventData[0]).getAttribute("TYPE").equals("COMPONENT")) {
					if ("Y".equals((String)_entity.getAttribute("ISINCATALOG"))) {
						UnSavedTreeNodeStack.pop();
					}
				} 
                updateActions();
			}
			return;
		}

		// make sure it applies to this entity
      
		if(eventData[0] != _entity) {
			return;
		} 

		if ( "ReportingPanel.A.Period.Changed".equals(eventName) ) {
			_topNodeTimePeriodAvailability = (String)eventData[1];
		} else if ( "ReportingPanel.A.Statistic.Changed".equals(eventName) ) {
			_topNodeReportingStatisticAvailability = (String)eventData[1];
		} else if ( "TargetPanel.A.Operator.Changed".equals(eventName) ) {
			_topNodeOperatorAvailability = (String)eventData[1];	  
		} else if ( "TargetPanel.A.Value.Changed".equals(eventName) ) {
			_topNodeValueAvailability = (Double)eventData[1];	  
		} else if ( "TargetPanel.A.Units.Changed".equals(eventName) ) {
			_topNodeUnitsAvailability = (String)eventData[1];	  
		} else if ( "MeasurePanel.A.InputMetric.Changed".equals(eventName) ) {
			_topNodeInputMetricAvailability = (String)eventData[1];
		} else if ( "MeasurePanel.A.Calculation.Changed".equals(eventName) ) {
			_topNodeCalculationAvailability = (String)eventData[1];
		} else if ( "ARTRangePanel.A.RangeSet.Changed".equals(eventName) ) {
			_topNodeRangeSetAvailability = (String)eventData[1];	
                   
		} else if ( "NameAndVersionPanel.NameText.Changed".equals(eventName) ) {
			// Only the root row changes, so nodeChanged is enough to redraw its name through
			// NameTransform.
			_topNodeName = (String)eventData[1];
			JTree tree = _jttp.getTreeTable().getTree();
			Object root = tree.getModel().getRoot();
			DefaultTreeTableModel ttModel = 
				(DefaultTreeTableModel)tree.getModel();
			DefaultTreeModel dtm = ttModel.getTreeModel();
                           
			dtm.nodeChanged((DefaultMutableTreeNode)root);
			
		} else if ( "ReportingPanel.T.Period.Changed".equals(eventName) ) {
			_topNodeTimePeriodThroughput = (String)eventData[1];
		} else if ( "ReportingPanel.T.Statistic.Changed".equals(eventName) ) {
			_topNodeReportingStatisticThroughput = (String)eventData[1];
		} else if ( "TargetPanel.T.Operator.Changed".equals(eventName) ) {
			_topNodeOperatorThroughput = (String)eventData[1];	  
		} else if ( "TargetPanel.T.Value.Changed".equals(eventName) ) {
			_topNodeValueThroughput = (Double)eventData[1];	  
		} else if ( "TargetPanel.T.Units.Changed".equals(eventName) ) {
			_topNodeUnitsThroughput = (String)eventData[1];	  
		} else if ( "MeasurePanel.T.InputMetric.Changed".equals(eventName) ) {
			_topNodeInputMetricThroughput = (String)eventData[1];
		} else if ( "MeasurePanel.T.Calculation.Changed".equals(eventName) ) {
			_topNodeCalculationThroughput = (String)eventData[1];
		} else if ( "ARTRangePanel.T.RangeSet.Changed".equals(eventName) ) {
			_topNodeRangeSetThroughput = (String)eventData[1];
		} else if ( "ReportingPanel.R.Period.Changed".equals(eventName) ) {
			_topNodeTimePeriodRespTime = (String)eventData[1];
		} else if ( "ReportingPanel.R.Statistic.Changed".equals(eventName) ) {
			_topNodeReportingStatisticRespTime = (String)eventData[1];
		} else if ( "TargetPanel.R.Operator.Changed".equals(eventName) ) {
			_topNodeOperatorRespTime = (String)eventData[1];	  
		} else if ( "TargetPanel.R.Value.Changed".equals(eventName) ) {
			_topNodeValueRespTime = (Double)eventData[1];	  
		} else if ( "TargetPanel.R.Units.Changed".equals(eventName) ) {
			_topNodeUnitsRespTime = (String)eventData[1];	  
		} else if ( "MeasurePanel.R.InputMetric.Changed".equals(eventName) ) {
			_topNodeInputMetricRespTime = (String)eventData[1];
		} else if ( "MeasurePanel.R.Calculation.Changed".equals(eventName) ) {
			_topNodeCalculationRespTime = (String)eventData[1];
		} else if ( "ARTRangePanel.R.RangeSet.Changed".equals(eventName) ) {
			_topNodeRangeSetRespTime = (String)eventData[1];

		} else if ( "ReportingPanel.C.Period.Changed".equals(eventName) ) {
			_topNodeTimePeriodComp = (String)eventData[1];
		} else if ( "ReportingPanel.C.Statistic.Changed".equals(eventName) ) {
			_topNodeReportingStatisticComp = (String)eventData[1];
		} else if ( "TargetPanel.C.Operator.Changed".equals(eventName) ) {
			_topNodeOperatorComp = (String)eventData[1];	  
		} else if ( "TargetPanel.C.Value.Changed".equals(eventName) ) {
			_topNodeValueComp = (Double)eventData[1];	  
		} else if ( "TargetPanel.C.Units.Changed".equals(eventName) ) {
			_topNodeUnitsComp = (String)eventData[1];	  
		} else if ( "MeasurePanel.C.InputMetric.Changed".equals(eventName) ) {
			_topNodeInputMetricComp = (String)eventData[1];
		} else if ( "MeasurePanel.C.Calculation.Changed".equals(eventName) ) {
			_topNodeCalculationComp = (String)eventData[1];
		} else if ( "ARTRangePanel.C.RangeSet.Changed".equals(eventName) ) {
			_topNodeRangeSetComp = (String)eventData[1];

		} 

		// Cells are derived by the transforms at paint time, so a repaint shows the new top-node
		// value.
		_jttp.getTreeTable().repaint();
		_jttp.getTreeTable().revalidate();

	} // end handleEvent()

        /**
         * Closes the tree table pane
	 */

	public void close() { 

		_jttp.close();

	} // end close()

        /** 
	 * this method returns a copy of the given DefaultMutableTreeNode
	 * together with copies of all its descendants, built recursively
	 */

	private DefaultMutableTreeNode cloneTreeHierarchy(DefaultMutableTreeNode dmtn) { 

		DefaultMutableTreeNode newTreeNode = (DefaultMutableTreeNode)dmtn.clone();
		Enumeration e = dmtn.children();

		while (e.hasMoreElements()) { 
			DefaultMutableTreeNode tempNode = (DefaultMutableTreeNode)e.nextElement();
			newTreeNode.add(cloneTreeHierarchy(tempNode));
		} 

		return newTreeNode;

	} // end cloneTreeHierarchy()

        /** 
	 * remove all of the associations of this node's children
	 * and remove them from there too.
	 */

	private void removeAllChildAssociations(Entity entity) throws SLMMidTierException { 

		ITMSESBO esbo = ITMSESBO.factory((String)entity.getAttribute("TYPE"),_conn);
		List list = esbo.getAssociation(entity, "CHILDREN");

		if (null != list) { 
			for (int i=0;i<list.size();i++) { 
				Entity childEntity = (Entity)list.get(i);
				List listToRemove = new ArrayList();
				listToRemove.add(childEntity);
				try { 
					esbo.removeAssociation(entity,(String)childEntity.getAttribute("TYPE"),listToRemove);
				} catch (SLMMidTierException ex) { 
					LogHandler.log(LogHandler.ERROR,"",ex);
				} 
				removeAllChildAssociations(childEntity);
			} 
		} 

	} // end removeAllChildAssociations()

        /** 
	 * this method takes a DefaultMutableTree node and sets all of its children
	 * as associations of it in the environment data, recursively
	 */

	private void reconstructHierarchyInEnvironmentData(DefaultMutableTreeNode dmtn) throws SLMMidTierException { 

		Entity entity = (Entity)dmtn.getUserObject();
		ITMSESBO esbo = 
			ITMSESBO.factory((String)entity.getAttribute("TYPE"),_conn);
		Enumeration e = dmtn.children();

		while (e.hasMoreElements()) { 
			DefaultMutableTreeNode tempNode = (DefaultMutableTreeNode)e.nextElement();
			Entity tempEntity = (Entity)tempNode.getUserObject();

			if (tempEntity.containsAttributeNamed("REGISTER_SYNCH_ACTION")) { 
				actionsToRegisterMap.put(new StringBuffer().append((String)tempEntity.getAttribute("TYPE")).append((String)tempEntity.getAttribute("ID")).toString(), tempEntity.getAttribute("REGISTER_SYNCH_ACTION"));
			} 

			List listToAdd = new ArrayList();
			listToAdd.add(tempEntity);
			// The association is added one child at a time under the child's type; an entity
			// reached by two parents is added under each.
			esbo.setAssociation(entity,(String)tempEntity.getAttribute("TYPE"),listToAdd);
			reconstructHierarchyInEnvironmentData(tempNode);
		} 

	} // end reconstructHierarchyInEnvironmentData()

        /** 
	 * this method creates all DefaultMutableTreeNodes to attach to the newly
	 * loaded hierarchical tree.  It uses recursion to find all children and attach
	 * them.  This method also compares the type and id attributes of the passed
	 * Entity to pending synch actions and prepares them for registration.
	 */

	private DefaultMutableTreeNode buildTree(DefaultMutableTreeNode parent, Entity entity) throws SLMMidTierException { 

		if (actionsToRegisterMap.containsKey(new StringBuffer().append((String)entity.getAttribute("TYPE")).append((String)entity.getAttribute("ID")).toString()))  { 
			entityToActionMap.put(entity, actionsToRegisterMap.get(new StringBuffer().append((String)entity.getAttribute("TYPE")).append((String)entity.getAttribute("ID")).toString()));
			actionsToRegisterMap.remove(new StringBuffer().append((String)entity.getAttribute("TYPE")).append((String)entity.getAttribute("ID")).toString());
		} 

		DefaultMutableTreeNode dmtn = new DefaultMutableTreeNode(entity);

		if (parent != null) { 
			parent.add(dmtn);
		} 

		ITMSESBO esbo = ITMSESBO.factory((String)entity.getAttribute("TYPE"),_conn);
		List list = esbo.getAssociation(entity, "CHILDREN");

		if (null != list) { 

			for (int i=0;i<list.size();i++) { 
				buildTree(dmtn,(Entity)list.get(i));
			}

			// The list holds direct children only; each child fetches its own in the recursive
			// call.
			return dmtn;
		} 

		return dmtn;

	} // end buildTree()

        /** 
	 * this method registers the pending synch actions of the entities in the
	 * hierarchy and of the top entity
	 */

	private void registerActions() throws SLMMidTierException { 

		Iterator keys = entityToActionMap.keySet().iterator();

		while (keys.hasNext()) { 

			Entity entity = (Entity)keys.next();
			// The factory result is cast to MeasurableNodeESBO, so every entity type in the map
			// must produce one, or a ClassCastException follows.
			MeasurableNodeESBO esbo = (MeasurableNodeESBO)(Object)ITMSESBO.factory((String)entity.getAttribute("TYPE"),_app.getEnvironment().getConnection());

			esbo.registerSynchAction(entity,(String)entityToActionMap.get(entity));
			entity.clearAttribute("REGISTER_SYNCH_ACTION");

		} 

		entityToActionMap = new HashMap();

		String action=null;

		// The top entity's own action counts only when it is non-empty.
		if (_entity.containsAttributeNamed("REGISTER_SYNCH_ACTION")) { 
			action = (_entity.getAttribute("REGISTER_SYNCH_ACTION")).toString();
		} 

		if (action != null && action.length() > 0) { 
			MeasurableNodeESBO esbo = (MeasurableNodeESBO)(Object)ITMSESBO.factory((String)_entity.getAttribute("TYPE"),_app.getEnvironment().getConnection());
			esbo.registerSynchAction(_entity,action);
			_entity.clearAttribute("REGISTER_SYNCH_ACTION");
		}   

	} // end registerActions()

	/**
	 * this method search for entity in a loaded Hierarchy
	 */

	private DefaultMutableTreeNode searchHierarchy(Entity entity) { 

		String owningId = (String)entity.getAttribute("ID");
		String owningType = (String)entity.getAttribute("TYPE");

		Enumeration e = _treeNode.breadthFirstEnumeration();

		while (e.hasMoreElements()) {

			DefaultMutableTreeNode dmtn = (DefaultMutableTreeNode)e.nextElement();
			Entity tempEntity = (Entity)dmtn.getUserObject();

			String id = (String)tempEntity.getAttribute("ID");
			String nodeType = (String)tempEntity.getAttribute("TYPE");

			if (owningId.equals(id) && nodeType.equals(owningType)) { 
				return dmtn;
			} 

		} 

		return null; // not found

	} // end searchHiearchy()

        /** 
	 * this method creates all DefaultMutableTreeNodes to attach to the newly
	 * loaded hierarchical tree.  It uses recursion to find all children and attach
	 * them
	 */

	private DefaultMutableTreeNode constructNode(DefaultMutableTreeNode parent, Entity entity) throws SLMMidTierException { 

		DefaultMutableTreeNode dmtn = new DefaultMutableTreeNode(entity);

		if (parent != null) { 
			parent.add(dmtn);
		} 

		ITMSESBO esbo = ITMSESBO.factory((String)entity.getAttribute("TYPE"),_conn);
		List list  = esbo.getAssociation(entity, "CHILDREN");

		if (null != list) { 
			for (int i=0;i<list.size();i++) { 
				constructNode(dmtn,(Entity)list.get(i));
			} 
			return dmtn;
		} 

		return dmtn;

	} // end constructNode()

	/**
	 * Utility function for selectiveRefresh().  Get all the nodes of this
         * entity starting at the root node of the screen.  The object
         * type and id is used to determine if the nodes are the same object.
	 */

	private List getAllNodesOfThisObject(Entity entity) {

		String entityType = (String)entity.getAttribute("TYPE");
		String entityId = (String)entity.getAttribute("ID");
		DefaultMutableTreeNode tempNode;
		Entity tempEntity;
		String nodeId;
		String nodeType;
		List instances = new ArrayList();

		Enumeration e = 
			((DefaultMutableTreeNode)_jttp.getTreeTable().getTree().getModel().getRoot()).breadthFirstEnumeration();

		while (e.hasMoreElements()) {

			tempNode = (DefaultMutableTreeNode)e.nextElement();
			tempEntity = (Entity)tempNode.getUserObject(); 

			if (tempEntity == null) { 
				continue;
			} else { 
				nodeId = (String)tempEntity.getAttribute("ID");
				nodeType = (String)tempEntity.getAttribute("TYPE");
				if (entityType.equals(nodeType) && entityId.equals(nodeId)) {
					instances.add(tempNode);
				} 
			}

		} 

		return instances;

	} // end getAllNodesOfThisObject()

	/**
	 * this method is used after changes are made on one 'node' when duplicates on the tree
         * exist.  Every node of the entity is rebuilt with its children from
         * persistent storage.
	 */

	protected void selectiveRefresh(Entity entity) {

		List nodesToRefresh; 
		DefaultMutableTreeNode dmtn;
		DefaultMutableTreeNode parent;
		DefaultMutableTreeNode tempDmtn;

                // Get all these nodes from the tree

		nodesToRefresh = getAllNodesOfThisObject(entity);

		for (int i=0;i<nodesToRefresh.size();i++) { 
                        
			// Remove the node and all its children

			dmtn = (DefaultMutableTreeNode)nodesToRefresh.get(i);
			tempDmtn = dmtn;
			// The old node is emptied once its replacement has loaded, and its index is read before removal
			// so the new node takes the same place.
			parent = (DefaultMutableTreeNode)dmtn.getParent();

			try {
				// If loading fails, the old node and its subtree are left in place.
				dmtn = constructNode(null,entity);
				tempDmtn.removeAllChildren();
			} catch (SLMMidTierException smte) { 
				ExceptionHandler.handle(_app,smte);
				continue;
			} 
                        
			// Refresh the node's parents and children info

			parent.insert(dmtn,parent.getIndex(tempDmtn));
			parent.remove(tempDmtn); 
			((DefaultTreeTableModel)_jttp.getTreeTable().getTree().getModel()).getTreeModel().nodeStructureChanged(parent);
		} 

		_jttp.getTreeTable().repaint();
		_jttp.getTreeTable().revalidate();
		// Selection is reset to the first row because the replaced nodes may have held it.
		_jttp.getTreeTable().setRowSelectionInterval(0,0);
		_jttp.getTreeTable().getTree().addSelectionInterval(0,0);

	} // end selectiveRefresh()

	/**
	 * Method to apply the current hierarchy to the environment data
	 * and reload the tree table.
         */

	public void onApply() {

		// Order matters: stored associations are cleared first, then rewritten from the edited
		// tree, then the tree is reloaded so it matches storage and picks up pending actions.
		try { 
			// Remove everything from the associations of this entity that is
			removeAllChildAssociations(getEntity());
			// in the environment data
			reconstructHierarchyInEnvironmentData(_treeNode);
			// Build it to recreate everything in the environment data
			_treeNode = buildTree(null,getEntity());

			// this needs to be updated
			if (getEntity().getAttribute("TYPE").equals("CONTRACT")) {
				EventHandler.fireEvent("Contract.Node.Changed", new Object[] { getEntity(), _treeNode});
			}

			// An ID of "-1.0" marks an entity not yet stored, and its synch actions are not
			// registered yet.
			boolean isNew = getEntity().getAttribute("ID").toString().equals("-1.0");

			// Now register all the synch actions if there are any

			if (!isNew) { 
				registerActions();
			}

			DefaultTreeTableModel dttm = (DefaultTreeTableModel)_jttp.getTreeTable().getTreeTableModel(); 
			// The model is rebuilt on the reloaded tree with the old column set, so the view no
			// longer points at the tree that was edited.
			_jttp.getTreeTable().setModel(new DefaultTreeTableModel(_treeNode, dttm.getColumnInfo()));
			_jttp.refresh();
			_jttp.getTreeTable().getTree().revalidate();
			_jttp.getTreeTable().getColumnModel().getColumn(0).setPreferredWidth(200);
			_jttp.save();
                        
		} catch (SLMMidTierException smte) { 
			ExceptionHandler.handle(_app,smte);
		}  

	} // end onApply()

        /**
         * Get the app info object of the Panel
         * @return	App info object of the Panel
         */

	public App getApp() {
		return _app;
	} 

        /**
         * Get the entity of the Panel
         * @return	Entity for  the panel
         */

	public Entity getEntity() {
		return _entity;
	} 

	public String getEntityName() { 
		return _entityName;
	} 

        /**
         * Create the GUI 
         */       

	public void createGUI() { 

		// Lay out the panel vertically

		JComponent container = getPanel();
		container.setLayout(new BoxLayout(container,BoxLayout.Y_AXIS));

		// Only an ISINCATALOG value of "N" selects the four-argument pane constructor; any other
		// value, null included, takes the other branch.
		if("N".equals((String)_entity.getAttribute("ISINCATALOG"))) { 
			_jttp = new JTreeTablePane(_app.getAppView().getIconMap(), new NameTransform(), (AppView)_app.getAppView(),true);
		} else { 
			_jttp = new JTreeTablePane(_app.getAppView().getIconMap(), new NameTransform(), (AppView)_app.getAppView());
		} 

		// The objective panel needs _jttp's tree table, so _jttp is created first.
		addObjectivePanel(container);
		container.add(Box.createRigidArea(new Dimension(0,5)));

		addTree(container);
		container.add(Box.createRigidArea(new Dimension(0,5)));

		addAddRemoveButtonPanel(container);

		// Select it as the default

		_jttp.getTreeTable().setRowSelectionInterval(0,0);
		_jttp.getTreeTable().getTree().addSelectionInterval(0,0);

		// Pass the component as the refresh object

		_jttp.setRefreshComponent(this);

		// Update the actions for the current selection

		updateActions();

	} // end createGUI()

        /**
         * Create the add and delete button panel 
         */

	private void addAddRemoveButtonPanel(JComponent container) { 

		_arhp = new AddRemoveHierarchyPanel(this,getApp(),getEntity());
		_arhp.setAlignmentX(Component.LEFT_ALIGNMENT);
		container.add(_arhp);

	} // end addAddRemoveButtonPanel()

        /**
         * Create the panel to select the objective type
         */

	private void addObjectivePanel(JComponent container) { 

		_objTypePanel = new ObjectiveTypePanel(getApp(),getEntity(), _jttp.getTreeTable());
		container.add(_objTypePanel);

	} // end addObjectivePanel()

	/**
	 * Returns the entity of the node selected in the TreeTable, or null
	 * if nothing is selected.
	 */

	private Entity getSelectedMeasurableNode() { 

		JTreeTableItemSelectable itemSelectable = new JTreeTableItemSelectable(_jttp.getTreeTable());
		Object[] selObjs = itemSelectable.getSelectedObjects();

		// Only the first selected row counts.
		if (selObjs != null && selObjs[0] != null) { 
			Entity entity = (Entity)((DefaultMutableTreeNode)selObjs[0]).getUserObject();
			return entity;
		} 

		return null;
  
	} // end getSelectedMeasurableNode()

	/** 
	 *
         * Method for doing stuff before component is set visible
         */

	public void refresh() {

		updateActions();

	} // end refresh()


	/**
	 * this method will refresh the HierarchyPane 
	 */ 

	public void refreshFromMiniCatalog(DefaultMutableTreeNode dmtn) {

		// A change from the mini catalog marks the pane dirty even if _jttp is not yet built.
		_changed = true;

		if (_jttp != null) {
			_jttp.refreshFromMiniCatalog(dmtn);
		} 
   
	} // end refreshFromMiniCatalog()

	/**
	 * Update the action state.  The Remove button is only enabled when the
	 * root node is not selected.
	 */


	final void updateActions() {

		Entity entity = getSelectedMeasurableNode();

		if (entity == null) { 

			_arhp.getAddButton().getAction().setEnabled(false);
			_arhp.getRemoveButton().getAction().setEnabled(false);
			_arhp.getPropertiesButton().getAction().setEnabled(false);

			return; 
		} 

		_arhp.getAddButton().getAction().putValue("_selectedObject",entity);
		_arhp.getAddButton().getAction().putValue("_destinationObjectLabel", entity.getAttribute("NAME"));
		_arhp.getAddButton().getAction().putValue("_firstLabel",RB.getString("MiniCatalog.Hierarchy.txt"));
		_arhp.getAddButton().getAction().putValue("_secondLabel",RB.getString(new StringBuffer().append(entity.getAttribute("TYPE")).append(".txt").toString()));
		_arhp.getAddButton().getAction().putValue("_showApplyButton","Y");

		// Set the _selectedObject attribute
		_arhp.getPropertiesButton().getAction().putValue("_selectedObject",entity);
		_arhp.getRemoveButton().getAction().putValue("_component.remove",_jttp);

		String entityType = (String)entity.getAttribute("TYPE"); 
   
		if (entityType.equals("CONTRACT")) { 
			_arhp.getAddButton().getAction().setEnabled(true);
			_arhp.getAddButton().getAction().putValue("_contentFilter", "AGREEMENT_AND_BELOW");
		} else if (entityType.equals("AGREEMENT") || entityType.equals("SERVICE")) {
			_arhp.getAddButton().getAction().setEnabled(true);
			_arhp.getAddButton().getAction().putValue("_contentFilter", "SERVICE_COMPONENT_ONLY");
		} else { 
			_arhp.getAddButton().getAction().setEnabled(false);
		} 


		JTreeTableItemSelectable itemSelectable = new JTreeTableItemSelectable(_jttp.getTreeTable());
		Object[] selObjs = itemSelectable.getSelectedObjects();

		// selObjs is known to be non-empty here because getSelectedMeasurableNode returned a
		// non-null entity.
		DefaultMutableTreeNode dmtn = (DefaultMutableTreeNode)selObjs[0];
		// Set the _treeNode attribute to the selected node
		_arhp.getPropertiesButton().getAction().putValue("_treeNode",selObjs[0]);
		_arhp.getAddButton().getAction().putValue("_treeNode",selObjs[0]);

		// this condition is true if the root is selected
		if (dmtn == _treeNode) {
			_arhp.getRemoveButton().getAction().setEnabled(false);
			_arhp.getPropertiesButton().getAction().setEnabled(false);  
		} 
		else    
		{ 
			_arhp.getRemoveButton().getAction().putValue("_selectedObject",selObjs[0]);
			_arhp.getRemoveButton().getAction().setEnabled(true);
			_arhp.getPropertiesButton().getAction().setEnabled(true);
		}  

	} // end updateActions()

	/** 
	 * Create the nodes and model of the tree table, and attach it to the
	 * JTreeTablePane and attach all the listeners
	 */

	private void addTree(JComponent container) { 

		ListSelectionModel rowSM = _jttp.getTreeTable().getSelectionModel();

		rowSM.addListSelectionListener(new ListSelectionListener() {
			public void valueChanged(ListSelectionEvent e) { 
				_lastSelectedEntity = getSelectedMeasurableNode();
				updateActions(); 
			} 
		} );
    

		// Hierarchy name column header is built from the entity type

		String hierarchyNamePattern = RB.getString("Hierarchy.Column1NameFormat.txt");
		Object[] args = new Object[2];
		args[0] = RB.getString(new StringBuffer().append(_entity.getAttribute("TYPE")).append(".txt").toString());
		args[1] = RB.getString("Hierarchy.label.txt");
		String ci1Name = MessageFormat.format(hierarchyNamePattern, args);
		// Column classes are loaded once and kept in the static fields.
		ColumnInfo ci1 = new ColumnInfo(ci1Name,ci1Name,treeTableModelClass==null?(treeTableModelClass=classForName("com.ralnoro.solutions.app.visuals.TreeTableModel")):treeTableModelClass,null);

		// Column headers below

		ColumnInfo ci2 = new ColumnInfo(RB.getString("Objective.label.txt"),RB.getString("Objective.label.txt"),stringClass==null?(stringClass=classForName("java.lang.String")):stringClass,new ObjectiveTypeTransform());
		ColumnInfo ci3 = new ColumnInfo(RB.getString("Target.label.txt"),RB.getString("Target.label.txt"),stringClass==null?(stringClass=classForName("java.lang.String")):stringClass,new TargetTransform());
		ColumnInfo ci4 = new ColumnInfo(RB.getString("TimePeriod.label.txt"),RB.getString("TimePeriod.label.txt"),stringClass==null?(stringClass=classForName("java.lang.String")):stringClass,new TimePeriodTransform());
		ColumnInfo ci5 = new ColumnInfo(RB.getString("RangeSet.label.txt"), RB.getString("RangeSet.label.txt"), stringClass==null?(stringClass=classForName("java.lang.String")):stringClass, new RangeSetTransform());
		ColumnInfo ci6 = new ColumnInfo(RB.getString("InputMetrics.label.txt"), RB.getString("InputMetrics.label.txt"), stringClass==null?(stringClass=classForName("java.lang.String")):stringClass,new InputMetricsTransform());
		ColumnInfo ci7 = new ColumnInfo(RB.getString("Calculation.label.txt"), RB.getString("Calculation.label.txt"),stringClass==null?(stringClass=classForName("java.lang.String")):stringClass, new CalculationTransform());
		ColumnInfo ci8 = new ColumnInfo(RB.getString("ReportingStatistic.label.txt"), RB.getString("ReportingStatistic.label.txt"), stringClass==null?(stringClass=classForName("java.lang.String")):stringClass,new ReportingStatisticTransform());

		// The columns are listed in display order, which differs from the order they are created
		// in.
		List columnInfo = new ArrayList();
		columnInfo.add(ci1);
		columnInfo.add(ci2);
		columnInfo.add(ci6);
		columnInfo.add(ci7);
		columnInfo.add(ci5);
		columnInfo.add(ci3);
		columnInfo.add(ci4);
		columnInfo.add(ci8);
     
		_jttp.getTreeTable().getTree();
		DefaultTreeTableModel dttm = new DefaultTreeTableModel(_treeNode, columnInfo);
		_jttp.setTreeTableModel(dttm, false);

		_jttp.getTreeTable().setShowHorizontalLines(true);

		_jttp.getTreeTable().getColumnModel().getColumn(0).setPreferredWidth(200);

		JScrollPane scrollPane = new JScrollPane(_jttp.getComponent());
		scrollPane.setAlignmentX(Component.LEFT_ALIGNMENT);
		container.add(scrollPane);

	} // end addTree()

	/**
	 * saveAttributes is a no-op for this class
         */

	public void saveAttributes() { 

	} // end saveAttributes()

	/**
	 * Save the hierarchy and the objective type panel
         */

	public void save() { 

		// The hierarchy is applied before the objective panel saves, and only then is the dirty
		// flag cleared.
		onApply();
		_objTypePanel.save();
		_changed = false;

	} // end save()

	/**
	 * Loads a class by name
	 */

	static Class classForName(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			// A missing class is rethrown as an Error, since the column set cannot be built
			// without it.
			throw new NoClassDefFoundError(e.getMessage());
		}
	} // end classForName()

	/**
	 * Returns whether the hierarchy or the objective type panel has unsaved changes
	 */

	public boolean contentsChanged() {   
		boolean changed = _changed || _objTypePanel.contentsChanged();
		return changed;
	} // end contentsChanged()

	/**
	 * Keeps a cache of the objective of each entity for the selected objective type.
	 */

	private class ObjectiveCache { 

		private Map objectiveCache = null;

		/**
		 * this constructor constructs the objectiveCache
		 */

		public ObjectiveCache() { 

			objectiveCache = new HashMap();

		} // end constructor

		/**
		 * this method returns an objective from the cache
		 */

		public Entity getObjective(Entity e) { 

			Entity objective = null;
			// The key joins the entity's string form with the selected objective type, so changing
			// the type starts new entries and does not overwrite old ones.
			String cacheKey = new StringBuffer().append(e).append(_objTypePanel.getSelectedObjectiveType()).toString();

			if (objectiveCache.containsKey(cacheKey)) { 
				objective = (Entity)objectiveCache.get(cacheKey);
			} else { 
				try { 
					// The top entity uses the objectives read in the constructor rather than
					// fetching them again.
					if (e == _entity) {
						if(_objTypePanel.getSelectedObjectiveType().equals("AVAILOBJECTIVE")) {
							objective = _availObjective;
						}
						if(_objTypePanel.getSelectedObjectiveType().equals("RESPTIMEOBJECTIVE")) {
							objective = _responseObjective;
						}
						if(_objTypePanel.getSelectedObjectiveType().equals("THRUOBJECTIVE")) {
							objective = _thruObjective;
						}
						if(_objTypePanel.getSelectedObjectiveType().equals("COMPOBJECTIVE")) {
							objective = _compObjective;
						}
					} else {
						ITMSESBO measurableNodeESBO = 
							ITMSESBO.factory((String)e.getAttribute("TYPE"),_conn);
						List objectiveList = measurableNodeESBO.getAssociation(e,_objTypePanel.getSelectedObjectiveType());
						// An empty association list returns null without caching, so it is looked
						// up again on the next paint.
						if(objectiveList.size() == 0) { 
							return null;
						} else { 
							objective = (Entity)objectiveList.get(0); 

						} 
					}
					objectiveCache.put(cacheKey,objective);
				} catch (SLMMidTierException ex) {
					// A failed lookup caches null, so the error is reported only once per key.
					objectiveCache.put(cacheKey,null);
					ExceptionHandler.handle(_app,ex);
					return null;
				}
			}

			return objective;

		} // end getObjective()

	} // end ObjectiveCache class


	/**
	 * Transform for the input metrics column.  The top node uses the values
	 * set in the contents pane, other nodes use their objective.
	 */

	private class InputMetricsTransform implements TransformInterface {

		private ObjectiveCache objectiveCache = new ObjectiveCache();

		public Object transform(Object o) throws TransformException {

			if(o == null) {
				return null;
			}

			Entity e = (Entity)o;
			Entity objective = objectiveCache.getObjective(e);

			// check to see what  objective we are dealing with

			if (objective != null && objective.getAttribute("OBJECTIVETYPE").equals("C")) {
				return "";
			} 
   
			// The top node's metric comes from the contents-pane edit once one exists, even when
			// objective is null.
			if(o == _entity && getTopNodeInputMetric(objective) != null) {
				return RB.getString(new StringBuffer().append("Measure.Metric.").append(getTopNodeInputMetric(objective)).append(".txt").toString());
			} else if (objective == null) { 
				return "";
			} else if ("COMPONENT".equals(e.getAttribute("TYPE")) && "I".equals(objective.getAttribute("INDICATORTYPE"))) {
				return RB.getString("HierarchyPane.Measure.Metric.measure.txt");
			} else {	
				return RB.getString(new StringBuffer().append("Measure.Metric.").append(objective.getAttribute("INDICATORTYPE")).append(".txt").toString());
			}  
		}

	} // end InputMetricsTransform class


        /**
	 * Transform for the range set column.  The top node uses the value
	 * set in the contents pane, other nodes use the range set of their objective.
         */

	private class RangeSetTransform implements TransformInterface {

		private ObjectiveCache objectiveCache = new ObjectiveCache();
		private HashMap rangeSetCache = new HashMap();

		public Object transform(Object o) throws TransformException {

			if(o == null) {
				return null;
			}

			Entity e = (Entity)o;
			Entity objective = objectiveCache.getObjective(e);

			if(o == _entity && getTopNodeRangeSet(objective) != null) {
				return getTopNodeRangeSet(objective);
			} 

			// check to see what  objective we are dealing with

			else if (objective == null) { 
				return "";
			} 

			Entity rangeSet = null;

			// The key joins the string forms of entity and objective.
			String cacheKey = new StringBuffer().append("").append(e).append(objective).toString();

			if (rangeSetCache.containsKey(cacheKey)) { 

				rangeSet = (Entity)rangeSetCache.get(cacheKey);

			} else { 

				try { 

					ITMSESBO objectiveEsbo = ITMSESBO.factory("OBJECTIVE",_conn);
					List rangeSetList = objectiveEsbo.getAssociation(objective, "RANGESET");

					if (rangeSetList.size() == 0) { 
						   return "";
					} else { 
						rangeSet = (Entity)rangeSetList.get(0);
						rangeSetCache.put(cacheKey,rangeSet);
						if (null == rangeSet) { 
							return "";
						} 
					} 

				} catch (SLMMidTierException ex) { 

					rangeSetCache.put(cacheKey,null);
					ExceptionHandler.handle(_app,ex);
					return "";

				} 

			} 

			// A cached null for this key shows as an empty cell.
			return rangeSet == null ? "" : rangeSet.getAttribute("NAME");

		} 

	} // end RangeSetTransform class


	/**
	 * Transform for the calculation column.  The top node uses the value
	 * set in the contents pane, other nodes use the rollup method of their objective.
         */

	private class CalculationTransform implements TransformInterface {

		private ObjectiveCache objectiveCache = new ObjectiveCache();

		public Object transform(Object o) throws TransformException {

			if(o == null) {
				return null;
			}

			Entity e = (Entity)o;
			Entity objective = objectiveCache.getObjective(e);


			if(o == _entity && getTopNodeCalculation(objective) != null) {
    
				// Blanks are removed to build the resource key

				String topNodeCalWithBlank = getTopNodeCalculation(objective).toString();
				// Blanks are removed from the value to form the resource key, for example
				// "Weighted Average" gives "Measure.Method.WeightedAverage.txt".
				String topNodeCalculation = topNodeCalWithBlank.replaceAll(" ", "");
     
				return RB.getString(new StringBuffer().append("Measure.Method.").append(topNodeCalculation).append(".txt").toString());
			} else {

				// This clears the busy state that ObjectiveTypeTransform sets when it starts on a
				// row.
				_app.setWorking(false);

				if (objective == null) { 
					return "";
				} else { 

					String rollupWithBlank = objective.getAttribute("ROLLUPMETHOD").toString();
					String rollupMethod=rollupWithBlank.replaceAll(" ","");
					return RB.getString(new StringBuffer().append("Measure.Method.").append(rollupMethod).append(".txt").toString());
				} 

			} 
   
		} 

	} // end CalculationTransform class


	/**
	 * Transform for the reporting statistic column.  The top node uses the value
	 * set in the contents pane, other nodes use their objective.
         */

	private class ReportingStatisticTransform implements TransformInterface {

		private ObjectiveCache objectiveCache = new ObjectiveCache();

		public Object transform(Object o) throws TransformException {

			if(o == null) {
				return null; 
			}  

			Entity e = (Entity)o;
			Entity objective = objectiveCache.getObjective(e);

			if(o == _entity && getTopNodeReportingStatistic(objective) != null) {
				return RB.getString(new StringBuffer().append("Reporting.Statistic.").append(getTopNodeReportingStatistic(objective)).append(".txt").toString());
			} 

			// Blanks are removed to build the resource key

			else if (objective == null) { 
				return ""; 
			} else { 
				String reportStatWithBlank = objective.getAttribute("REPORTSTATISTIC").toString();   
				String reportStat = reportStatWithBlank.replaceAll(" ","");   
				// Reporting statistics of non-top nodes are looked up under the Measure.Method
				// prefix, while the top node uses Reporting.Statistic.
				return RB.getString(new StringBuffer().append("Measure.Method.").append(reportStat).append(".txt").toString());
			} 

		} 

	} // end ReportingStatisticTransform class


        /**
	 * Transform for the time period column.  The top node uses the value
	 * set in the contents pane, other nodes use their objective.
         */

	private class TimePeriodTransform implements TransformInterface {

		private ObjectiveCache objectiveCache = new ObjectiveCache();

		public Object transform(Object o) throws TransformException {

			if (o == null) { 
				return null; 
			}

			Entity e = (Entity)o;
			Entity objective = objectiveCache.getObjective(e);

			if (o == _entity && getTopNodeTimePeriod(objective) != null) {  
				return RB.getString(new StringBuffer().append("Hierarchy.Time.").append(getTopNodeTimePeriod(objective)).append(".txt").toString());
			}  

			// check to see what objective we are dealing with

			else if (objective == null) { 
				return "";
			} else { 
				return RB.getString(new StringBuffer().append("Hierarchy.Time.").append(objective.getAttribute("PERIOD")).append(".txt").toString());
			} 

		} 

	} // end TimePeriodTransform class


        /**
	 * Transform for the target column.  The top node uses the values
	 * set in the contents pane, other nodes use their objective.
         */

	private class TargetTransform implements TransformInterface {

		private ObjectiveCache objectiveCache = new ObjectiveCache();

		public Object transform(Object o) throws TransformException {

			if(o == null) {
				return null;
			}

			String targetFormatPattern = RB.getString("TargetCellValue.Format.txt");
			Object[] args = new Object[3];
			Double value = null;
			Entity objective = null;
			Entity e = (Entity)o;

			objective = objectiveCache.getObjective(e);
   
			// The top node uses the edited target only when a value has been set; operator and
			// units then fall back to empty strings.
			if (o == _entity && getTopNodeValue(objective) != null) {
				if (getTopNodeOperator(objective) == null) {
					args[0] = ""; 
				} else {
					args[0] = RB.getString(new StringBuffer().append("Target.Operator.").append(getTopNodeOperator(objective)).append(".txt").toString());
				}
				value = getTopNodeValue(objective);
				if (getTopNodeUnits(objective) == null) {
					args[2] = "";
				} else {
					args[2] = getTopNodeUnits(objective);
				}
			} else if (objective == null) {
				return "";
			} else { 
				args[0] = RB.getString(new StringBuffer().append("Target.Operator.").append(objective.getAttribute("OPERATOR")).append(".txt").toString());
				value = (Double)objective.getAttribute("VALUE");
				args[2] = (String)objective.getAttribute("UNITLABEL");
			} 

			if (null == value) {
				return ""; 
			} 

			// A NaN value shows as an empty cell rather than being formatted.
			if (value.isNaN()) {
				args[1] = "";
			} else { 
				args[1] = value.toString(); 
			} 

			if (args[1].equals("")) { 
				return args[1];
			} else {   
				return MessageFormat.format(targetFormatPattern,args);
			} 

		} 
      
	} // end TargetTransform class


        /**
	 * Transform for the objective type column, using the objective of the node.
         */

	private class ObjectiveTypeTransform implements TransformInterface {

		private ObjectiveCache objectiveCache = new ObjectiveCache();

		public Object transform(Object o) throws TransformException {

			if(o == null) {
				return null;
			}

			// Nodes that are not yet stored show no objective type.
			if (o instanceof NonpersistedEntity) {
				return null;
			}

			// The busy state is set here, and CalculationTransform clears it for the rows it
			// formats.
			_app.setWorking(true);


			Entity e = (Entity)o;
			Entity objective = objectiveCache.getObjective(e);

			if (objective == null) { 
				return "";
			} else { 
				return RB.getString(new StringBuffer().append("Hierarchy.Objective.").append(objective.getAttribute("OBJECTIVETYPE")).append(".txt").toString());
			} 

		} 
		
	} // end ObjectiveTypeTransform class


        /**
	 * Transform for the name column.  The top node shows the name
	 * set in the contents pane, if any.
         */

	private class NameTransform implements TransformInterface {

		public Object transform(Object o) throws TransformException {

			if(o == null) {
				return null;
			}
			if (o == _entity && _topNodeName != null) {  
				return _topNodeName;
			} else { 
				Entity e = (Entity)o;
				return e.getAttribute("NAME");
			} 

		}
 
	} // end NameTransform class


        /**
         * Panel with the add, remove and properties buttons
         */

	static class AddRemoveHierarchyPanel extends JPanel { 

		private App _app;
		private Entity _en;

		JButton _addButton;
		JButton _removeButton;
		JButton _propButton;
		final HierarchyPane hierarchyPane;

                /**
                 * Class constructor
                 * @param hierarchyPane  the owning pane
                 * @param app    App info object
                 * @param en     Entity object
                 */ 

		public AddRemoveHierarchyPanel(HierarchyPane hierarchyPane, App app, Entity en) {

			// Set buffering to false

			super(false);
			// The owning pane is kept so the focus listeners can refresh its actions and pass it
			// to the shared actions.
			this.hierarchyPane = hierarchyPane;

			_app = null;
			_en = null;

			_addButton = null;
			_removeButton = null;
			_propButton = null;

			_app = app;
			_en = en;

			setLayout(new BoxLayout(this,BoxLayout.X_AXIS));
			setAlignmentX(Component.LEFT_ALIGNMENT);

			String addL = RB.getString("Hierarchy.ViewMiniCatalog.button.txt");
			_addButton = Mnemonics.createMnemonicButtonLabel( new JButton(_app.getActionMap().getAction("ViewMiniCatalog")),addL); 
			_addButton.setToolTipText(RB.getString("Tooltip.Hierarchy.ViewMiniCatalog.button.txt"));
			_addButton.addFocusListener(new FocusListener () {
				public void focusGained(FocusEvent e) {
					// The actions are shared through the application action map, so each button
					// points them at this pane when it gains focus.
					_addButton.getAction().putValue("_component",hierarchyPane);
					hierarchyPane.updateActions();
				}
				public void focusLost(FocusEvent e) {
					hierarchyPane.updateActions();
				} 
			});
			// Hands this pane to the shared action on each click too, as the Parties' Catalog... buttons
			// do: the button may have had the focus already, so focusGained set nothing
			_addButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					_addButton.getAction().putValue("_component",hierarchyPane);
				}
			});

			String removeL = RB.getString("Hierarchy.Remove.button.txt");
			_removeButton = Mnemonics.createMnemonicButtonLabel( new JButton(_app.getActionMap().getAction("RemoveTreeNode")),removeL); 
			_removeButton.addFocusListener(new FocusListener () {
				public void focusGained(FocusEvent e) {
					hierarchyPane.updateActions();
					_removeButton.getAction().putValue("_component",hierarchyPane);
					_removeButton.getAction().putValue("_component.remove",hierarchyPane._jttp);
				}
				public void focusLost(FocusEvent e) {
					hierarchyPane.updateActions();
				} 
			});
			// Set once at build time too, so Remove works before the button first gains focus.
			_removeButton.getAction().putValue("_component.remove",hierarchyPane._jttp);

			// Create button panel
	  
			String openL = RB.getString("Hierarchy.Open.button.txt");
			Action propAction = _app.getActionMap().getAction("HierarchyProperties");
			_propButton = Mnemonics.createMnemonicButtonLabel(new JButton(propAction),openL);
			_propButton.addFocusListener(new FocusListener () {
				public void focusGained(FocusEvent e) {
					hierarchyPane.updateActions();
					_propButton.getAction().putValue("_component",hierarchyPane);
				}
				public void focusLost(FocusEvent e) {
					hierarchyPane.updateActions();
				} 
			});

			// Nested panel lays the buttons out in a grid with gaps

			JPanel aPanel = new JPanel(false);
			aPanel.setLayout(new AutoSizingGridLayout(1,3,5,5));
      
			setButtonSize(_addButton);
			setButtonSize(_propButton);
			setButtonSize(_removeButton);
      
			aPanel.add(_addButton);
			aPanel.add(_removeButton);
			aPanel.add(_propButton);

			add(aPanel);

		} // end constructor

		// The buttons keep BUTTON_SIZE, made wider where a label needs more room in this font.
		private void setButtonSize(JButton button) {
			button.setPreferredSize(new Dimension(Math.max(BUTTON_SIZE.width, button.getPreferredSize().width), BUTTON_SIZE.height));
		} 

		public JButton getAddButton() { 
			return _addButton; 
		} 

		public JButton getRemoveButton() { 
			return _removeButton; 
		} 

		public JButton getPropertiesButton() { 
			return _propButton; 
		} 

	} // end AddRemoveHierarchyPanel class


} // end HierarchyPane class
