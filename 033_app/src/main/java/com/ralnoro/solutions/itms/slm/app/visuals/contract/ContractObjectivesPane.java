package com.ralnoro.solutions.itms.slm.app.visuals.contract;

import com.ralnoro.entities.Entity;
import com.ralnoro.solutions.app.visuals.Dialog;
import com.ralnoro.solutions.app.visuals.PanelInterfaceTabbedPane;
import com.ralnoro.solutions.itms.slm.SLMMidTierException;
import com.ralnoro.solutions.itms.slm.app.App;
import com.ralnoro.solutions.itms.slm.app.i18n.RB;
import com.ralnoro.solutions.itms.slm.app.util.AssociationKeys;
import com.ralnoro.solutions.itms.slm.app.util.ExceptionHandler;
import com.ralnoro.solutions.itms.slm.app.visuals.CompositePane;
import com.ralnoro.solutions.itms.slm.app.visuals.util.AbstractObjective;
import com.ralnoro.solutions.itms.slm.app.visuals.util.SourceOfSynchActions;
import com.ralnoro.solutions.itms.slm.esbo.ITMSESBO;
import com.ralnoro.solutions.itms.slm.esbo.MeasurableNodeESBO;

import java.text.MessageFormat;
import java.util.List;

import javax.swing.JComponent;

/**
 * This class holds the objective tab panels (Availability, Response Time,
 * Throughput and Composite) of a measurable node. You can use this class 
 * to get any of the underlying tab panels.
 */
public class ContractObjectivesPane extends PanelInterfaceTabbedPane {
    private App _app = null;

    private Entity _measurableNode = null;

    private String _title = null;

    private AbstractObjective _avail = null;

    private Entity _availObjective = null;

    private AbstractObjective _response = null;

    private Entity _responseObjective = null;

    private AbstractObjective _thruput = null;

    private Entity _thruObjective = null;

    private CompositePane _composite = null;

    private Entity _compObjective = null;

    private ITMSESBO _esbo = null;

    private String _measurableNodeType = null;

    private boolean _isNew = false;

    public Entity getAvailabilityObjective() {
        return _availObjective;
    }

    public Entity getThroughputObjective() {
        return _thruObjective;
    }

    public Entity getResponseTimeObjective() {
        return _responseObjective;
    }

    public Entity getCompositeObjective() {
        return _compObjective;
    }

    /**
     * Constructor for tabbed objective panels.
     * 
     * @param app The app object to send to the underlying panels.
     * @param en The measurable node entity to get information about.
     * @param title The pattern for the dialog title; the node name is
     *            filled in.
     */
    public ContractObjectivesPane(App app, Entity en, String title) {
        _app = app;
        _measurableNode = en;
        // TYPE, ID and each objective list must be present; a missing one throws here.
        _measurableNodeType = en.getAttribute("TYPE").toString();
        _title = title;
        
        // An ID of "-1.0" marks a node not yet stored, which turns off synch-action registration.
        _isNew = _measurableNode.getAttribute("ID").toString().equals("-1.0");

        // Each objective attribute must hold a non-empty list; only its first element is edited.
        _availObjective = (Entity) ((List) _measurableNode
                .getAttribute("AVAILOBJECTIVE")).get(0);
        _responseObjective = (Entity) ((List) _measurableNode
                .getAttribute("RESPTIMEOBJECTIVE")).get(0);
        _thruObjective = (Entity) ((List) _measurableNode
                .getAttribute("THRUOBJECTIVE")).get(0);
        _compObjective = (Entity) ((List) _measurableNode
                .getAttribute("COMPOBJECTIVE")).get(0);

        createGUI();    
        
        // Validation is deferred until the dialog closes instead of running per field.
        getPanel().putClientProperty(Dialog.VALIDATION_STYLE_KEY, Dialog.VALIDATE_ON_CLOSE);        
    }

    /**
     * This method constructs the GUI.
     */
    public void createGUI() {
        // Blank names become the localized Untitled text before being put into the title pattern.
        Object[] args = new String[1];
        
        args[0] = _measurableNode.getAttribute("NAME");
        if (args[0].toString().trim().length() == 0) {
            args[0] = RB.getString("Common.Untitled.txt");
        }
        String dialogTitle = MessageFormat.format(_title, args);
        setDialogTitle(dialogTitle);        
        
        //add availability objectives tab
        super.addPanel(-1, (AbstractObjective)getAvailabilityPane());

        //add response time objectives tab
        super.addPanel(-1, (AbstractObjective)getResponseTimePane());

        //add throughput objectives tab
        super.addPanel(-1, (AbstractObjective)getThroughputPane());
        
        //add composite objectives tab
        super.addPanel(-1, (CompositePane)getCompositePane());               
    }

    /**
     * This method checks if the contents of all tab panels are valid. If
     * not, the isContentsValid flag is set to false which will not allow
     * the user to continue the process.
     */
    public void onApply() {
        boolean isValid = false;

        // Evaluation stops at the first invalid tab, so later tabs are not checked and show no
        // messages of their own.
        isValid = _avail.isContentsValid()
                && _response.isContentsValid()
                && _thruput.isContentsValid()
                && _composite.isContentsValid();

        // by setting this, the wizard page or dialog will not accept if this
        // method returns false.
        setContentsValid(isValid);
    }

    /**
     * This method checks all the tabs that have the ability to change to see
     * if anyone has changed.
     */
    public boolean contentsChanged() {
        // Short-circuits, so panels after the first changed one are not queried.
        boolean changed = _avail.contentsChanged() || _response.contentsChanged()
        || _thruput.contentsChanged() || _composite.contentsChanged();
        return changed;
    }

    /**
     * This method goes through and saves the contents of each tab panel.
     */
    public void save() {
        _avail.save();
        _response.save();
        _thruput.save();
        _composite.save();
        
        // Registration runs after every panel is saved so any actions the saves produced are
        // available.
        registerSynchActions(_avail, _avail.getObjective());
        registerSynchActions(_response, _response.getObjective());
        registerSynchActions(_thruput, _thruput.getObjective());
        registerSynchActions(_composite, _composite.getObjective());
    }

    /**
     * On close, save the attributes of all the tab panels unless the dialog
     * was cancelled.
     */
    public void onClose() {        
        // On cancel only custom code is cleared, and only for the three basic objectives, not the
        // composite.
        if (!wasCancelled()) {
            saveAttributes();
        } else {
            //Discard the pending custom code of the objectives.
            _avail.getObjective().clearAttribute(AssociationKeys.CUSTOMCODE);
            _response.getObjective().clearAttribute(AssociationKeys.CUSTOMCODE);
            _thruput.getObjective().clearAttribute(AssociationKeys.CUSTOMCODE);
        }
    }

    /**
     * Get the title of the tab to be passed onto the tab name.
     * 
     * @param resourceKey The resourceKey to be used to look into the
     *            resource bundle.
     * 
     * @return The value of the key in the properties file.
     */
    public String getTabTitle(String resourceKey) {
        return RB.getString(resourceKey);
    }

    /**
     * This method will process an attributes saved in all the tab panels.
     */
    public void saveAttributes() {
        _avail.saveAttributes();
        _response.saveAttributes();
        _thruput.saveAttributes();
        _composite.saveAttributes();
    }

   /**
    * This method retrieves the specified synchronization actions and 
    * registers them with the measurable node entity.
    * 
    * @param ssa The object that will retrieve the synchronization actions.
    * @param objective The objective to have the actions registered with.
    */
    public void registerSynchActions(SourceOfSynchActions ssa, Entity objective)
    {
        // "N" for ISINCATALOG means the node belongs to a contract
        // rather than the catalog.
        boolean isInContract = 
            "N".equals((String) _measurableNode.
                    getAttribute("ISINCATALOG"));

        // Actions are registered only for a stored node in a contract; otherwise the list is left
        // as it is.
        if (!_isNew && isInContract)
        {
            List actions = ssa.getSynchActions();
            for (int i=0; i<actions.size(); i++)
            {
                String action = (String) actions.get(i);
                if ( action != null )
                {
                    try
                    {
                        // A fresh ESBO is built per action from the node TYPE; it is assumed to be
                        // a MeasurableNodeESBO.
                        _esbo = 
                            ITMSESBO.factory((String)_measurableNode.getAttribute(
                                "TYPE"), _app.getEnvironment().getConnection());
                        
                        ((MeasurableNodeESBO)_esbo).registerSynchAction(
                            _measurableNode, action);
                    }
                    catch (SLMMidTierException smte)
                    {
                        // A failure is reported and the loop goes on, and the failed action is
                        // still removed below.
                        ExceptionHandler.handle(smte);
                    }
                }
                // Each action, null or not, is removed once handled; i-- keeps the index on the
                // element that shifts into place, so the list ends empty.
                actions.remove(i);
                i--;
            }
        }
    }    

    /*
     * The below methods create the tab view panels within the objectives
     * panel. Each of them sets the text displayed on the label of its tab.
     */
    /** Availability View/Edit component. * */
    public JComponent getAvailabilityPane() {
        // Panes are created lazily on first request and reused afterwards.
        if (_avail == null) {
            _avail = new AbstractObjective(_app, _measurableNode,
                                          _availObjective, "AVAILOBJECTIVE");
            _avail.setTabTitle(getTabTitle("Availability.tab.txt"));
        }
        return _avail;
    }

    /** Response Time View/Edit component. * */
    public JComponent getResponseTimePane() {
        if (_response == null) {
            _response = new AbstractObjective(_app, _measurableNode,
                                          _responseObjective, "RESPTIMEOBJECTIVE");
            _response.setTabTitle(getTabTitle("ResponseTime.tab.txt"));
        }
        return _response;
    }

    /** Throughput View/Edit component. * */
    public JComponent getThroughputPane() {
        if (_thruput == null) {
            _thruput = new AbstractObjective(_app, _measurableNode,
                                          _thruObjective, "THRUOBJECTIVE");
            _thruput.setTabTitle(getTabTitle("Throughput.tab.txt"));
        }
        return _thruput;
    }

    /** Composite View/Edit panel */
    public JComponent getCompositePane() {
        if (_composite == null) {
            _composite = new CompositePane(_app,
                                              _measurableNode,
                                              _compObjective, "COMPOBJECTIVE");
            _composite.setTabTitle(getTabTitle("Composite.tab.txt"));
        }
        return _composite;
    }

    /**
     * This method gets the help ID for the context sensitive help.
     * 
     * @return The help ID used for the HelpSet.
     */
    public String getHelpID() {
        return "contract_objectives";
    }
}
