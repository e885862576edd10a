/*
 * A panel holding a measurable node's data settings for three objectives, stored in parallel
 * arrays indexed by type: "A" at 0, "T" at 1 and "R" at 2. The constructor fills the table,
 * measure and weight entities and the source PDB for each objective before building a PDB data
 * panel and a resource panel. Both sub-panels receive this pane so they can read and set those
 * values. Setting a source PDB or a table is also forwarded to the resource panel once it exists,
 * while measure and weight are only stored. saveAttributes and save delegate to both sub-panels,
 * and only the PDB panel's sync actions are gathered.
 */
package com.ralnoro.solutions.itms.slm.app.visuals;

import com.ralnoro.entities.AttributeSetException;
import com.ralnoro.entities.Entity;
import com.ralnoro.solutions.app.visuals.AbstractPanel;
import com.ralnoro.solutions.itms.slm.SLMMidTierException;
import com.ralnoro.solutions.itms.slm.app.App;
import com.ralnoro.solutions.itms.slm.app.util.LogHandler;
import com.ralnoro.solutions.itms.slm.app.visuals.component.PDBDataPanel;
import com.ralnoro.solutions.itms.slm.app.visuals.component.ResourcePanel;
import com.ralnoro.solutions.itms.slm.app.visuals.util.SourceOfSynchActions;
import com.ralnoro.solutions.itms.slm.esbo.ITMSESBO;
import com.ralnoro.solutions.itms.slm.esbo.MeasurableNodeESBO;
import com.ralnoro.solutions.itms.slm.esbo.ObjectiveESBO;

import java.util.ArrayList;
import java.util.List;

import javax.swing.BoxLayout;
import javax.swing.JComponent;

public class DataPane extends AbstractPanel implements SourceOfSynchActions{
	private App _app = null;
	private Entity _en = null;
	
	private PDBDataPanel _pdbPanel = null;
	private ResourcePanel _resourcePanel = null;
	
	/**
	 * These initial arrays are replaced by the constructor's array, which getObjectiveData reads
	 * at indices 0 to 2.
	 */
	private Entity[] _objectiveList = new Entity[3];
	private Entity[] _pdbList = new Entity[3];
	private Entity[] _tableList = new Entity[3];
	private Entity[] _measureList = new Entity[3];
	private Entity[] _weightList = new Entity[3];
	
	private MeasurableNodeESBO _nodeEsbo = null;
	private ObjectiveESBO _objEsbo = null;
	
	/**
	 * Grows on every saveAttributes call, so calling it twice adds the PDB panel's actions twice.
	 */
	private ArrayList _synchActions = new ArrayList();

	/**
	 * The objectives are ordered availability, throughput, response time.
	 */
	public DataPane(App app, Entity en, Entity[] objectives)
	{
		_app = app;
		_en = en;
		_objectiveList = objectives;
		// Runs before createGUI, so the per-type lists are filled before the sub-panels are
		// created.
		getObjectiveData();
		createGUI();
	}

	public void onApply() 
	{
	}

	public App getApp()
	{
	    return _app;
	}
	
	public Entity getEntity()
	{
	    return _en;
	}
	
	public void createGUI()
	{
		JComponent container = getPanel();
		container.setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
		// The PDB panel is created while _resourcePanel is still null. Until addResourcePanel
		// runs, setSourcePDB and setTable only store their value.
		addPDBDataPanel(container);
		addResourcePanel(container);
	}

	private void addPDBDataPanel(JComponent container)
	{
		_pdbPanel = new PDBDataPanel(_app, _en, this);
		container.add(_pdbPanel);
	}
	
	private void addResourcePanel(JComponent container)
	{
		_resourcePanel = new ResourcePanel(_app, _en, this);
		container.add(_resourcePanel);
	}
	
	public void saveAttributes()
	{
		_pdbPanel.saveAttributes();
		_resourcePanel.saveAttributes();
                // Only the PDB panel contributes sync actions; the resource panel's changes are
                // not collected here.
                _synchActions.addAll(_pdbPanel.getSynchActions());
	}
        
        /**
         * Persistence is done by the sub-panels in order: PDB data first, then resources.
         */
        public void save()
        {
           _pdbPanel.save();
           _resourcePanel.save();
        }

	public Entity getObjective(String objType)
	{
	    // objType must not be null. Any value other than "A", "T" or "R" falls through to null, as
	    // in every getter below.
	    if (objType.equals("A"))
		return _objectiveList[0];
	    else if (objType.equals("T"))
		return _objectiveList[1];
	    else if (objType.equals("R"))
		return _objectiveList[2];
	    return null;
	}

	public boolean chosenColumns()
	{
	    // The answer comes entirely from the resource panel, which must already be built.
	    return _resourcePanel.columnsExist();
	}

	public void setSourcePDB(String objType, Entity pdb)
	{

		if (objType.equals("A"))
			_pdbList[0] = pdb;
		else if (objType.equals("T"))
			_pdbList[1] = pdb;
		else if (objType.equals("R"))
			_pdbList[2] = pdb;
		// Keeps the resource panel in step with the stored source PDB.
		if (_resourcePanel != null) {
		    _resourcePanel.setSourcePDB(objType, pdb);
		}
	}
	public Entity getSourcePDB(String objType)
	{
		if (objType.equals("A"))
			return _pdbList[0];
		else if (objType.equals("T"))
			return _pdbList[1];
		else if (objType.equals("R"))
			return _pdbList[2];

		return null;
	}
	public void setTable(String objType, Entity table)
	{

		if (objType.equals("A"))
			_tableList[0] = table;
		else if (objType.equals("T"))
			_tableList[1] = table;
		else if (objType.equals("R"))
			_tableList[2] = table;

		if (_resourcePanel != null) {
		    _resourcePanel.setTable(objType, table);
		}
	}
	public Entity getTable(String objType)
	{
	  if (objType.equals("A"))
		return _tableList[0];
	  else if (objType.equals("T"))
		return _tableList[1];
	  else if (objType.equals("R"))
		return _tableList[2];

	  return null;	
	}
	public void setMeasure(String objType, Entity measure)
	{
		// Unlike the PDB and table setters, the measure is only stored and no sub-panel is told.
		if (objType.equals("A"))
			_measureList[0] = measure;
		else if (objType.equals("T"))
			_measureList[1] = measure;
		else if (objType.equals("R"))
			_measureList[2] = measure;
	}
	public Entity getMeasure(String objType)
	{
		if (objType.equals("A"))
			return _measureList[0];
		else if (objType.equals("T"))
			return _measureList[1];
		else if (objType.equals("R"))
			return _measureList[2];

		return null;
	}
	public void setWeight(String objType, Entity weight)
	{
		// Each slot stores the given weight, so getWeight returns it for the same type after
		// this call.
		if (objType.equals("A"))
			_weightList[0] = weight;
		else if (objType.equals("T"))
			_weightList[1] = weight;
		else if (objType.equals("R"))
			_weightList[2] = weight;
	}
	public Entity getWeight(String objType)
	{
		if (objType.equals("A"))
			return _weightList[0];
		else if (objType.equals("T"))
			return _weightList[1];
		else if (objType.equals("R"))
			return _weightList[2];

		return null;
	}
	/**
	 * For each of the three objectives, a fresh table entity gets NAME from TABLE and LABEL from
	 * TABLEDESC, a measure entity gets NAME from COLUMN, and a weight entity gets NAME from
	 * WEIGHT. The source PDB is the objective's first SOURCEPDB association, or null. For example,
	 * an objective at index 1 with TABLE "T1" ends up with _tableList[1] named "T1".
	 */
	private void getObjectiveData()
	{
			try
			{
				_nodeEsbo = (MeasurableNodeESBO) ITMSESBO.factory((String) _en.getAttribute("TYPE"), _app.getEnvironment().getConnection());
				_objEsbo = (ObjectiveESBO) ITMSESBO.factory("OBJECTIVE", _app.getEnvironment().getConnection());
			}
			catch (SLMMidTierException e)
			{
				LogHandler.log(LogHandler.ERROR, "", e);
			}

			// The bound is fixed at 3, so the objectives array must hold at least three entries in
			// A, T, R order.
			for (int ndx=0; ndx < 3; ndx++)
			{
				// Reset first, so a slot stays null when the objective has no SOURCEPDB
				// association or the lookup fails.
				_pdbList[ndx] = null;
				_tableList[ndx] = null;
			
				try {
					_tableList[ndx] = new Entity();
					_measureList[ndx] = new Entity();
					_weightList[ndx] = new Entity();
				
					try
					{
						_tableList[ndx].setAttribute("NAME", (String) _objectiveList[ndx].getAttribute("TABLE"));
						_tableList[ndx].setAttribute("LABEL", (String) _objectiveList[ndx].getAttribute("TABLEDESC"));
						_measureList[ndx].setAttribute("NAME", (String) _objectiveList[ndx].getAttribute("COLUMN"));
						_weightList[ndx].setAttribute("NAME", (String) _objectiveList[ndx].getAttribute("WEIGHT"));						
					}
					catch (AttributeSetException e1)
					{
						// An attribute failure is only logged, and the SOURCEPDB lookup below
						// still runs for this objective.
						LogHandler.log(LogHandler.ERROR, "", e1);	
					}
				
					List tmp = _objEsbo.getAssociation(_objectiveList[ndx], "SOURCEPDB");
					if (tmp.size() > 0)
						_pdbList[ndx] = (Entity) tmp.get(0);
				}
				catch (SLMMidTierException e)
				{
					LogHandler.log(LogHandler.ERROR, "", e);
				}
			}			
	}

       /**
        * @see com.ralnoro.solutions.app.visuals.AbstractPanel#isContentsValid()
        */
        public boolean isContentsValid() {
           boolean isValid = false;
           // Validity is taken from the PDB panel alone; the resource panel is not consulted.
           isValid = _pdbPanel.isContentsValid();
           return isValid;
        }
        
        /**
         * Returns the live list, so a caller sees later additions and can change its contents.
         */
        public List getSynchActions() {
           return _synchActions;
        }
}
