/*
 * Stacks the report path, report URL and report flag panels for one contract entity, and forwards
 * the pane's change, save and validation calls to them. All three child panels read and write the
 * same entity. saveAttributes copies every edited value into that entity, and save then resets
 * each child's baselines. Only the path panel takes part in validation.
 */
package com.ralnoro.solutions.itms.slm.app.visuals.contract;

import com.ralnoro.entities.Entity;
import com.ralnoro.solutions.app.visuals.AbstractPanel;
import com.ralnoro.solutions.itms.slm.app.App;
import com.ralnoro.visuals.AutoSizingGridLayout;

import javax.swing.JComponent;

/**
 * The pane used to show the reports information.
 *
 */
public class ReportsPane extends AbstractPanel {

    private App _app = null;
    private Entity _entity = null;

    private ReportPathPanel _pathPanel = null;
    private ReportURLPanel _urlPanel = null;
    private ReportOptionPanel _optionPanel = null;
    private boolean _changed = false;

    public ReportsPane(App app, Entity en) {
        _app = app;
        _entity = en;
        createGUI();
    }

    /* (non-Javadoc)
     * @see com.ralnoro.solutions.app.visuals.AbstractPanel#onApply()
     */
    public void onApply() {
    }

    /**
     * Return the application.
     *
     */
    public App getApp() {
        return _app;
    }


   /**
     * Return the entity.
     *
     * @return Entity
     */
    public Entity getEntity() {
        return _entity;
    }


    /**
     * createGUI.
     */
    public void createGUI() {
        JComponent container = getPanel();
        // One column, so the order of the calls below sets the order from top to bottom: path,
        // then URL, then flags.
        container.setLayout(new AutoSizingGridLayout(0, 1, 5, 20));
        addPathPanel(container);
        addURLPanel(container);
        addOptionPanel(container);
    }


    /**
     * Add the Path Panel.
     *
     * @param container
     */
    private void addPathPanel(JComponent container) {
        _pathPanel = new ReportPathPanel(getApp(), getEntity());
        container.add(_pathPanel);
    }
    
    /**
     * addURLPanel
     *
     * @param container
     */
    private void addURLPanel(JComponent container) {
        _urlPanel = new ReportURLPanel(getApp(), getEntity());
        container.add(_urlPanel);
    }
    
    /**
     * addOptionPanel
     *
     * @param container
     */
    private void addOptionPanel(JComponent container) {
        _optionPanel = new ReportOptionPanel(getApp(), getEntity());
        container.add(_optionPanel);
    }


    /* (non-Javadoc)
     * @see com.ralnoro.solutions.app.visuals.AbstractPanel#save()
     */
    public void save() {
        // Resets each child's baseline to what it now shows without writing to the entity;
        // saveAttributes has to run first for the entity to match.
        _pathPanel.save();
        _urlPanel.save();
        _optionPanel.save();
    }

    /* (non-Javadoc)
     * @see com.ralnoro.solutions.app.visuals.AbstractPanel#saveAttributes()
     */
    public void saveAttributes() {
        _pathPanel.saveAttributes();
        _urlPanel.saveAttributes();
        _optionPanel.saveAttributes();
    }


    /* (non-Javadoc)
     * @see com.ralnoro.solutions.app.visuals.AbstractPanel#contentsChanged()
     */
    public boolean contentsChanged() {
        // The || short-circuits, so once the path reports a change the URL and flag panels are not
        // asked, and their own change flags keep the value from their last call.
        boolean _changed = _pathPanel.contentsChanged() ||
                           _urlPanel.contentsChanged() || 
        				   _optionPanel.contentsChanged();
        return _changed;
    }


    /**
     * isContentsValid
     *
     * @return boolean
     */
    public boolean isContentsValid() {
      // The contents are invalid only when the path is blank while the contract status is ACTIVE;
      // in that case the path panel has already shown a dialog. The URL panel's blank check is not
      // called here.
      boolean isValid = !_pathPanel.isPathBlank();
      return isValid;    
    }
}
