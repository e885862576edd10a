/*
 * Builds the tabbed property editor for one contract entity and coordinates loading and saving
 * across its nine sub-panes. The constructor reads the contract's four objective associations from
 * the mid tier, falling back to lists already held on the entity, and then adds the panes in a
 * fixed tab order through lazy getters. Validation, change detection, saving and closing all call
 * the pane fields directly, so they need createGUI to have run first. The hierarchy and outages
 * panes share one tree node, which is built recursively from CHILDREN associations when the caller
 * supplies none.
 */
package com.ralnoro.solutions.itms.slm.app.visuals;

import com.ralnoro.entities.AttributeSetException;
import com.ralnoro.entities.Entity;
import com.ralnoro.rmi.Connection;
import com.ralnoro.solutions.app.visuals.PanelInterfaceTabbedPane;
import com.ralnoro.solutions.itms.slm.InterweavedUpdateException;
import com.ralnoro.solutions.itms.slm.SLMMidTierException;
import com.ralnoro.solutions.itms.slm.app.App;
import com.ralnoro.solutions.itms.slm.app.AppView;
import com.ralnoro.solutions.itms.slm.app.commands.PropertiesCommand;
import com.ralnoro.solutions.itms.slm.app.i18n.RB;
import com.ralnoro.solutions.itms.slm.app.util.ExceptionHandler;
import com.ralnoro.solutions.itms.slm.app.util.LogHandler;
import com.ralnoro.solutions.itms.slm.app.visuals.contract.ContractualDataPane;
import com.ralnoro.solutions.itms.slm.app.visuals.contract.OutagesPane;
import com.ralnoro.solutions.itms.slm.app.visuals.contract.PartiesPane;
import com.ralnoro.solutions.itms.slm.app.visuals.contract.ReportsPane;
import com.ralnoro.solutions.itms.slm.esbo.ITMSESBO;
import com.ralnoro.solutions.itms.slm.esbo.ObjectiveESBO;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.tree.DefaultMutableTreeNode;

public class ContractPropertiesPane extends PanelInterfaceTabbedPane
{
	private App _app = null;
	private Entity _en = null;
	private com.ralnoro.solutions.itms.slm.app.visuals.contract.GeneralPane _general = null;
	private OutagesPane _outages = null;
	private ContractualDataPane _data = null;
	private HistoryPane _history = null;
	private PartiesPane _parties = null;
	private ReportsPane _reports = null;
	private NotesPane _notes = null;
	private HierarchyPane _hierarchy = null;
	private SchedulePane _schedule = null;

	/**
	 * Tree handed in by the caller. It is replaced by a freshly built tree when it is null or its
	 * root carries no user object, and the result is then shared by the hierarchy and outages
	 * panes.
	 */
	private DefaultMutableTreeNode _treeNode = null;

	private ITMSESBO _esbo = null;
	private PropertiesCommand _cmd = null;
	/**
	 * The four objective entities read in the constructor. Save force-saves each one and then
	 * re-links it to the contract as a one-element association.
	 */
	private Entity _availObjective = null;
	private Entity _responseObjective = null;
	private Entity _thruObjective = null;
	private Entity _compObjective = null;

	public ContractPropertiesPane(App app, Entity en,
		DefaultMutableTreeNode treeNode, PropertiesCommand cmd)
	{
		_app = app;
		_en = en;
		_treeNode = treeNode;
		_cmd = cmd;
		Connection conn = _app.getEnvironment().getConnection();
		try
		{
			// A failure here is only logged. The next try block repeats the same factory call and
			// sends any error to the exception handler instead.
			_esbo = ITMSESBO.factory((String) _en.getAttribute("TYPE"), conn);
		}
		catch (SLMMidTierException e)
		{
			LogHandler.log(LogHandler.ERROR, "", e);
		}

		try 
		{
			_esbo = ITMSESBO.factory((String) _en.getAttribute("TYPE"), _app.getEnvironment().getConnection());
			// For each objective kind, a non-empty mid-tier association wins and is copied onto
			// the entity. An empty one means the list already stored in the entity attribute is
			// used. Either way get(0) needs that list to hold at least one entity, and only the
			// first is kept.
			List objList = _esbo.getAssociation(_en, "AVAILOBJECTIVE");
			if (objList.size() == 0)
				objList = (List)_en.getAttribute("AVAILOBJECTIVE");	
			else 
				_en.setAttribute("AVAILOBJECTIVE", objList);
			_availObjective = (Entity)objList.get(0);
			objList = _esbo.getAssociation(_en, "RESPTIMEOBJECTIVE");
			if (objList.size() == 0)
				objList = (List)_en.getAttribute("RESPTIMEOBJECTIVE");	
			else
				_en.setAttribute("RESPTIMEOBJECTIVE", objList);
			_responseObjective = (Entity)objList.get(0);
			objList = _esbo.getAssociation(_en, "THRUOBJECTIVE");
			if (objList.size() == 0)
				objList = (List)_en.getAttribute("THRUOBJECTIVE");	
			else
				_en.setAttribute("THRUOBJECTIVE", objList);
			_thruObjective = (Entity)objList.get(0);
			objList = _esbo.getAssociation(_en, "COMPOBJECTIVE");
			if (objList.size() == 0)
				objList = (List)_en.getAttribute("COMPOBJECTIVE");
			else
				_en.setAttribute("COMPOBJECTIVE", objList);
			_compObjective = (Entity)objList.get(0);
		}
		catch (SLMMidTierException e)
		{
			ExceptionHandler.handle(_app, e);
		}
		catch (AttributeSetException ase)
		{
			ExceptionHandler.handle(_app, ase);
		}
		
		// The three contract tools actions are enabled for any ID other than the exact string
		// -1.0. For that value they keep whatever state the action map already holds.
		if ( (! ((String)_en.getAttribute("ID")).equals("-1.0") ) )
		{
			app.getActionMap().getActionList("ContractWindow.Menu.Tools").setEnabled(true);
			app.getActionMap().getAction("ValidateContract").setEnabled(true);
			app.getActionMap().getAction("GenerateETLCode").setEnabled(true);
		}
		createGUI();
	}
	public void createGUI()
	{
		// Tabs appear in call order. Each getter creates its pane on first call and stores it in
		// the matching field, which the later methods read directly.
		super.addPanel(-1, (com.ralnoro.solutions.itms.slm.app.visuals.contract.GeneralPane) getGeneralPane());
		super.addPanel(-1, getSchedulePane());
		super.addPanel(-1, (PartiesPane) getPartiesPane());
		super.addPanel(-1, (HierarchyPane) getHierarchyPane());
		super.addPanel(-1, (OutagesPane) getOutagesPane());
		super.addPanel(-1, (ContractualDataPane) getDataPane());		
		super.addPanel(-1, (HistoryPane) getHistoryPane());		
		super.addPanel(-1, (ReportsPane) getReportsPane());
		super.addPanel(-1, (NotesPane) getNotesPane());
	}
	
	public boolean isContentsValid()
	{
		// Short-circuits at the first pane reporting invalid contents, so later panes are not
		// asked once one fails.
		boolean isValid = ((_general.isContentsValid()) && (_schedule.isContentsValid()) &&
		_data.isContentsValid() && _history.isContentsValid() && _parties.isContentsValid() &&
		_notes.isContentsValid() && _hierarchy.isContentsValid() && _reports.isContentsValid());

		return isValid;
	}

	public boolean contentsChanged()
	{
		// ContractWindow uses this result to decide whether to prompt before closing.
		boolean changed = (_general.contentsChanged() || _schedule.contentsChanged() ||
			_data.contentsChanged() || _history.contentsChanged() || _parties.contentsChanged() || 
			_notes.contentsChanged() || _outages.contentsChanged() || _hierarchy.contentsChanged() ||
			_reports.contentsChanged());

		return changed;
	}

	public void save()
	{
		// When any pane is invalid, nothing is written and the tools actions are not touched.
		if (!isContentsValid())
			return;

		try
		{	
			Connection conn = _app.getEnvironment().getConnection();
			ITMSESBO esbo = ITMSESBO.factory(_en.getAttribute("TYPE").toString(), conn);

			// All nine saveAttributes calls finish before the entity itself is passed to
			// esbo.save.
			_general.saveAttributes();
			_schedule.saveAttributes();
			_hierarchy.saveAttributes();
			_outages.saveAttributes();
			_data.saveAttributes();
			_history.saveAttributes();
			_parties.saveAttributes();
			_reports.saveAttributes();
			_notes.saveAttributes();

			try
			{
				esbo.save(_en);
			}
			catch (InterweavedUpdateException iue)
			{
				// A positive answer from the force-save prompt closes the tracked sub-panes,
				// removes every secondary window and returns before the objectives or actions are
				// touched. Zero or a negative answer carries on to the objective writes below.
				int i = ExceptionHandler.promptForForceSave(_app, this, _en);
				if (i > 0) // Cancel
				{
					close();
					((AppView)_app.getAppView()).removeAllSecondaryWindows();
					return;
				}
			}
			// Each objective is force-saved through an ESBO for the OBJECTIVE type, and then its
			// association is reset to a one-element list via the _esbo built in the constructor.
			ObjectiveESBO objEsbo = (ObjectiveESBO)(Object)ITMSESBO.factory("OBJECTIVE", _app.getEnvironment().getConnection());
			objEsbo.forceSave(_availObjective);
			objEsbo.forceSave(_responseObjective);
			objEsbo.forceSave(_thruObjective);
			objEsbo.forceSave(_compObjective);

			List objList = new ArrayList();	
			objList.add(_availObjective);
			_esbo.setAssociation(_en, "AVAILOBJECTIVE", objList);
			objList = new ArrayList();	
			objList.add(_thruObjective);
			_esbo.setAssociation(_en, "THRUOBJECTIVE", objList);
			objList = new ArrayList();	
			objList.add(_responseObjective);
			_esbo.setAssociation(_en, "RESPTIMEOBJECTIVE", objList);
			objList = new ArrayList();	
			objList.add(_compObjective);
			_esbo.setAssociation(_en, "COMPOBJECTIVE", objList);
			

			// Second pass over the panes, run after the entity and its associations are stored.
			// The general pane then refreshes from the saved state.
			_general.save();
			_schedule.save();
			_hierarchy.save();
			_outages.save();
			_data.save();
			_history.save();
			_parties.save();
			_reports.save();
			_notes.save();
			_general.refreshFromSave();
			
			if (_cmd != null)
			{
				_cmd.saveAssociations();
				_cmd.refresh();
			}
		}
		catch (SLMMidTierException e)
		{
			ExceptionHandler.handle(e);
		}
		// Reached after a successful save and also after an SLMMidTierException, but not after
		// either early return above.
		_app.getActionMap().getActionList("ContractWindow.Menu.Tools").setEnabled(true);
		_app.getActionMap().getAction("ValidateContract").setEnabled(true);
		_app.getActionMap().getAction("GenerateETLCode").setEnabled(true);
	}

	public void saveAs()
	{
		if (!isContentsValid())
			return;

		String name = null;
		try
		{	
			// NAME becomes null and ID is cleared, so the following save runs on an entity without
			// an ID. An AttributeSetException is only logged, and the save still runs.
			_en.setAttribute("NAME", name);
			_en.clearAttribute("ID");
		}
		catch (AttributeSetException e)
		{
			LogHandler.log(LogHandler.ERROR, "", e);
		}
		save();
	}

	public void close()
	{
		// Only the hierarchy, outages and history panes receive a close call.
		_hierarchy.close();
		_outages.close();
		_history.close();
	}

	public String getTabTitle(String resourceKey)
	{
		return RB.getString(resourceKey);
	}

	public JComponent getGeneralPane()
	{
		if (_general == null)
		{
			_general = new com.ralnoro.solutions.itms.slm.app.visuals.contract.GeneralPane(_app, _en);
			_general.setTabTitle(getTabTitle("General.tab.txt"));
		}
		return _general;
	}

	public SchedulePane getSchedulePane()
	{
		if (_schedule == null)
		{
			_schedule = new SchedulePane(_app, _en);
			_schedule.setTabTitle(getTabTitle("DataFilter.tab.txt"));
		}

		return _schedule;
	}

	/**
	 * Depth-first walk: each entity becomes a node attached to parent, and then its CHILDREN
	 * association, fetched through an ESBO for that entity's own TYPE, is walked recursively. A
	 * null list ends the branch. Example: a contract with two children, the first having one
	 * child, yields a root with two nodes, and the first of those holds one more. One mid-tier
	 * call is made per entity.
	 */
	private DefaultMutableTreeNode buildTree(DefaultMutableTreeNode parent, Entity entity)
		throws SLMMidTierException
	{
		DefaultMutableTreeNode dmtn = new DefaultMutableTreeNode(entity);
		if (parent != null)
			parent.add(dmtn);

		ITMSESBO esbo = ITMSESBO.factory((String)entity.getAttribute("TYPE"), _app.getEnvironment().getConnection());
		List list = esbo.getAssociation(entity, "CHILDREN");
		if (null != list)
			for (int i = 0; i < list.size(); i++)
				buildTree(dmtn, (Entity)list.get(i));
		else
			return dmtn;

		return dmtn;
	}

	private DefaultMutableTreeNode getTreeNode(Entity entity)
	{
		// A caller tree whose root has a user object is reused as is. If building fails, the
		// handler reports the error and the previous value, possibly null, is returned.
		if ((_treeNode == null) || (_treeNode.getUserObject() == null))
		{
			try
			{
				_treeNode = buildTree(null, entity);
			}
			catch (SLMMidTierException smte)
			{
				ExceptionHandler.handle(_app, smte);
			}
		}

		return _treeNode;
	}

	public JComponent getHierarchyPane()
	{
		if (_hierarchy == null)
		{
			// The hierarchy and outages panes receive the same node, so whichever pane is built
			// first triggers any tree building.
			_hierarchy = new HierarchyPane(_app, _en, getTreeNode(_en));
			_hierarchy.setTabTitle(getTabTitle("Hierarchy.tab.txt"));
		}
		return _hierarchy;
	}

	public JComponent getOutagesPane()
	{
		if (_outages == null)
		{
			_outages = new OutagesPane(_app, _en, getTreeNode(_en));
			_outages.setTabTitle(getTabTitle("Outages.tab.txt"));
		}
		return _outages;
	}

	public JComponent getDataPane()
	{
		if (_data == null)
		{
			_data = new ContractualDataPane(_app, _en);
			_data.setTabTitle(getTabTitle("ContractualData.tab.txt"));
		}

		return _data;
	}

	public JComponent getReportsPane()
	{
		if (_reports == null)
		{
			_reports = new com.ralnoro.solutions.itms.slm.app.visuals.contract.ReportsPane(_app, _en);
			_reports.setTabTitle(getTabTitle("Reports.tab.txt"));
		}

		return _reports;
	}
	
	public JComponent getHistoryPane()
	{
		if (_history == null)
		{
			_history = new HistoryPane(_app, _en);
			_history.setTabTitle(getTabTitle("History.tab.txt"));
		}

		return _history;
	}

	public JComponent getPartiesPane()
	{
		if (_parties == null)
		{
			_parties = new com.ralnoro.solutions.itms.slm.app.visuals.contract.PartiesPane(_app, _en);
			_parties.setTabTitle(getTabTitle("Parties.tab.txt"));
		}

		return _parties;
	}

	public JComponent getNotesPane()
	{
		if (_notes == null)
		{
			_notes = new NotesPane(_app, _en);
			_notes.setTabTitle(getTabTitle("Notes.tab.txt"));
		}

		return _notes;
	}
}
