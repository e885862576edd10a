/*
 * Builds the general tab for a contract node and coordinates its sub-panels: a name-and-version
 * panel, the database path panel, a business-date panel beside a status combo box, and an update
 * panel along the bottom. Validation, change detection, attribute copying and saving each fan out
 * to the sub-panels in a fixed order, while the status flag is handled here and written to the
 * entity's STATUS attribute. The constructor chooses the ESBO from the entity's TYPE, shares it
 * with the path panel and builds the GUI at once, so every sub-panel field is set before the other
 * methods run. A rename of an existing node is registered as a synch action before the sub-panels
 * save.
 */
package com.ralnoro.solutions.itms.slm.app.visuals.contract;

import com.ralnoro.entities.AttributeSetException;
import com.ralnoro.entities.Entity;
import com.ralnoro.rmi.Connection;
import com.ralnoro.solutions.app.visuals.AbstractPanel;
import com.ralnoro.solutions.itms.slm.SLMMidTierException;
import com.ralnoro.solutions.itms.slm.app.App;
import com.ralnoro.solutions.itms.slm.app.i18n.RB;
import com.ralnoro.solutions.itms.slm.app.util.EventHandler;
import com.ralnoro.solutions.itms.slm.app.util.ExceptionHandler;
import com.ralnoro.solutions.itms.slm.app.util.LogHandler;
import com.ralnoro.solutions.itms.slm.app.util.Mnemonics;
import com.ralnoro.solutions.itms.slm.app.visuals.NameAndVersionPanel;
import com.ralnoro.solutions.itms.slm.app.visuals.UpdatePanel;
import com.ralnoro.solutions.itms.slm.esbo.ITMSESBO;
import com.ralnoro.solutions.itms.slm.esbo.MeasurableNodeESBO;
import com.ralnoro.visuals.AutoSizingGridLayout;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class GeneralPane
    extends AbstractPanel
{
    private App _app = null;
    private Entity _en = null;
    private ITMSESBO _esbo = null;
    private NameAndVersionPanel _namePanel = null;
    private BusinessDatePanel _datePanel = null;
    private DatabasePathPanel _pathPanel = null;
    private UpdatePanel _updatePanel = null;
    private List _pdbList = null;
    /**
     * The status string read from the entity while the combo box is built; it is used only to pick
     * the initial selection.
     */
    private String _statusFlag = null;
    /**
     * Index 0 means INACTIVE and index 1 means ACTIVE; isContentsValid, saveAttributes and the
     * listener all rely on this order.
     */
    private JComboBox _statusCb = null;
    /**
     * The name taken from the name panel at construction; save compares against it to detect a
     * rename.
     */
    private String _oldName = null;
    /**
     * Set by the combo listener on any selection change and cleared by saveAttributes.
     */
    private boolean _statusChanged = false;
    private boolean _isNew = false;

    /**
     * Constructor
     * @param app App
     * @param en Entity
     */
    public GeneralPane ( App app, Entity en )
    {
        _app = app;
        _en = en;

        // An ID whose string form is "-1.0" marks the node as new; any other form, including "-1",
        // does not.
        _isNew = getEntity().getAttribute("ID").toString().equals("-1.0");

        Connection conn = _app.getEnvironment().getConnection();
        try {
            // The ESBO type follows the entity's TYPE attribute, and this same instance is passed
            // to the DatabasePathPanel.
            _esbo = ITMSESBO.factory( (String) _en.getAttribute("TYPE"), conn );
        }
        catch ( SLMMidTierException ste ) {
            LogHandler.log(LogHandler.ERROR, "", ste);
        }
        // The GUI is built after _esbo is assigned, because addPathPanel passes _esbo to the path
        // panel.
        createGUI();
    }

   
    /**
     * onApply
     */
    public void onApply ()
    {
    }

    /**
     * getApp
     * @return the app
     */
    public App getApp ()
    {
        return _app;
    }

    public Entity getEntity ()
    {
        return _en;
    }

    /**
     * createGUI
     */
    public void createGUI ()
    {
        JComponent container = getPanel();
        container.setLayout( new BorderLayout() );

        JPanel aPanel = new JPanel();
        // Use an auto-sizing grid as per this view into the object model
        // the same dimensions and constraints can be preserved.
        aPanel.setLayout( new AutoSizingGridLayout( 3, 1, 15, 15 ) );

        addNameVersionPanel( aPanel );
        addPathPanel( aPanel );
        addDatesAndStatusFlagPanel( aPanel );

        container.add( aPanel, BorderLayout.CENTER );

        addUpdatePanel ( container, BorderLayout.SOUTH );
    }

    private void addNameVersionPanel ( JComponent container )
    {
        _namePanel =  new NameAndVersionPanel ( _app, _en );
        _namePanel.setAlignmentX(Component.LEFT_ALIGNMENT);
        _oldName = _namePanel.getName();
        container.add (_namePanel);
    }

    private void addPathPanel ( JComponent container )
    {
        _pathPanel =  new DatabasePathPanel ( _app, _en, _esbo );
        _pathPanel.setAlignmentX(Component.LEFT_ALIGNMENT);
        container.add (_pathPanel);
    }

    private void addDatesAndStatusFlagPanel ( JComponent container )
    {
        JPanel datesAndStatusFlagPanel = new JPanel();
        datesAndStatusFlagPanel.setLayout (
                       new AutoSizingGridLayout(1, 2, 20, 5));
        _datePanel = new BusinessDatePanel( _app, _en  );
        datesAndStatusFlagPanel.add( _datePanel );
        
        JPanel _statusFlagPanel = getStatusFlagPanel();
        datesAndStatusFlagPanel.add( _statusFlagPanel );
        
        container.add (datesAndStatusFlagPanel);
    }

    private void addUpdatePanel (JComponent container, String layout)
    {
        _updatePanel = new UpdatePanel( _app, _en );
        container.add (_updatePanel, layout);
    }

    /**
     * isContentsValid
     * @return true if valid
     */
    public boolean isContentsValid()
    {
        boolean isValid = false;

        // An active contract needs a valid name and a non-blank path, with dates unchecked; an
        // inactive one needs a valid name and valid dates, with the path unchecked. Because &&
        // short-circuits, the blank-path dialog appears only when the name is valid.
        int currentStatusIndex = _statusCb.getSelectedIndex();
        if ( currentStatusIndex == 1 ) {  //active
            if ( _namePanel.isContentsValid() && !_pathPanel.isDatabasePathBlank()) { 
              isValid = true;
            }
        }
        else {
            isValid = _namePanel.isContentsValid() && _datePanel.isContentsValid();
        }

        return isValid;
    }

    /**
     * contentsChanged
     * @return true if contents changed
     */
    public boolean contentsChanged()
    {
        // Any of the four sources marks the pane as changed; evaluation stops at the first true,
        // so later panels are not queried.
        boolean changed = _statusChanged || 
                          _namePanel.contentsChanged() ||
                          _pathPanel.contentsChanged() ||
                          _datePanel.contentsChanged();
        return changed;
    }

    /**
     * getStatusFlagPanel
     * @return grid layout panel with the status combo box
     */
    private JPanel getStatusFlagPanel()
    {
        JPanel statusFlagPanel = new JPanel();
        statusFlagPanel.setLayout( new AutoSizingGridLayout( 2, 1, 5, 5 ));

        String statusL =
           RB.getString ("StatusFlag.label.txt" );
        String InactiveText =
           RB.getString ("StatusFlag.Inactive.value.txt");
        String ActiveText  =
           RB.getString ("StatusFlag.Active.value.txt");

        Object[] statusList = {
          InactiveText,
          ActiveText
        };

        _statusCb = new JComboBox( statusList );
        // A blank prototype sets the combo box width regardless of the translated labels.
        _statusCb.setPrototypeDisplayValue("                  ");

        JLabel statusLabel = Mnemonics.createLabelFor(_statusCb, statusL );

        _statusFlag = _en.getAttribute("STATUS").toString();

        // Only the exact value ACTIVE selects index 1; any other status, lower-case "active"
        // included, is shown as inactive.
        if ( _statusFlag.equals( "ACTIVE" ))
            _statusCb.setSelectedIndex(1);
        else
            _statusCb.setSelectedIndex(0);

        // The selection is set before the listener is added, so the initial setSelectedIndex does
        // not mark the pane as changed.
        _statusChanged = false;
        // set up the listener to flag and broadcast status changes
        _statusCb.addItemListener( new  ItemListener() {
                                  public void itemStateChanged ( ItemEvent e ) {
                                          
                                    // A selection change in a JComboBox delivers both a DESELECTED
                                    // and a SELECTED event, and both read the current index, so
                                    // each change broadcasts the same status twice.
                                    _statusChanged = true;
                                    JComboBox myCb = (JComboBox) e.getSource();
                                    int selectedIndex = myCb.getSelectedIndex();
                                    String statusText = null;
                                    if ( selectedIndex == 1 )
                                      statusText = "ACTIVE";
                                    else
                                      statusText = "INACTIVE";
                                  
                                    // broadcast the new status
                                    EventHandler.fireEvent ( "GeneralPane.Status.Changed", 
                                                             new Object[] { statusText } );
                                  } // end itemStateChanged...

                                  } );

        statusFlagPanel.add ( statusLabel );
        statusFlagPanel.add ( _statusCb );
        return statusFlagPanel;
    }


    /**
     * saveAttributes
     */
    public void saveAttributes()
    {
        // Namepanel takes care of NAME and DESC
        // datePanel takes care of STARTDATE and ENDDATE
        // pathPanel takes care of the PDB's PATH and NAME
        _namePanel.saveAttributes();
        // Each sub-panel copies its own attributes onto its entities before STATUS is set here.
        _datePanel.saveAttributes();
        _pathPanel.saveAttributes();

        try {
            // STATUS flag
            String statusStr = null;
            // Index 0 becomes INACTIVE and index 1 becomes ACTIVE, matching the order of
            // statusList.
            if ( _statusCb.getSelectedIndex() == 0 )
                statusStr = "INACTIVE";
            else if ( _statusCb.getSelectedIndex() == 1 )
                statusStr = "ACTIVE";
            _en.setAttribute( "STATUS" , statusStr );
        }
        catch ( AttributeSetException ae ) {
            LogHandler.log(LogHandler.ERROR, "", ae);
        }
        catch ( Exception e ) {
            LogHandler.log(LogHandler.ERROR, "", e);
        }

        // Once the flag is cleared, contentsChanged depends only on the sub-panels until the
        // status is changed again.
        _statusChanged = false;
    }

    /**
     * save
     */
    public void save()
    {
        // check if this is a new node or an existing one
        // if existing, check if the name has changed
        // if so, notify all units that depend on this node
        if ( !_isNew && !_namePanel.getName().equals(_oldName) ) {
            // A fresh ESBO is obtained from the entity's TYPE and cast to MeasurableNodeESBO to
            // register the CHANGED_NODE_NAME cue; a failure goes to ExceptionHandler, and the
            // sub-panel saves below still run.
            try {
                MeasurableNodeESBO esbo =
                   (MeasurableNodeESBO) ITMSESBO.factory(
                                  (String) getEntity().getAttribute("TYPE"),
                                  _app.getEnvironment().getConnection());
                // register using the special cue type
                esbo.registerSynchAction (getEntity(), "CHANGED_NODE_NAME");
            }
            catch ( SLMMidTierException smte ) {
                ExceptionHandler.handle( _app, smte );
            }
        }
        
        // Namepanel takes care of NAME and DESC
        // datePanel takes care of STARTDATE and ENDDATE
        // pathPanel takes care of the contract's PDB
        _namePanel.save();
        _datePanel.save();
        // The path panel saves last; it writes the PDB, rebuilds its associations and may show
        // dialogs about the database.
        _pathPanel.save();
    }

    /**
     * refreshFromSave
     */
    public void refreshFromSave()
    {
        // Only the update panel is refreshed after a save.
        _updatePanel.refreshFromSave();
    }
}
