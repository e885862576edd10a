package com.ralnoro.solutions.itms.slm.app.visuals.contract;

import com.ralnoro.entities.Entity;
import com.ralnoro.rmi.Connection;
import com.ralnoro.solutions.app.visuals.AbstractPanel;
import com.ralnoro.solutions.itms.slm.SLMMidTierException;
import com.ralnoro.solutions.itms.slm.app.App;
import com.ralnoro.solutions.itms.slm.app.util.LogHandler;
import com.ralnoro.solutions.itms.slm.esbo.ITMSESBO;

import java.awt.Dimension;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JComponent;

/**
 * The pane used to show the provider and customer entities for a contract.
 *
 */
public class PartiesPane extends AbstractPanel {
    
    private App _app = null;
    private Entity _en = null;
    private ITMSESBO _esbo = null;
    private ParticipantPanel _customerPanel = null;
    private ParticipantPanel _providerPanel = null;
    private final String PARTICIPANT_IS_PROVIDER = "PROVIDER";
    private final String PARTICIPANT_IS_CUSTOMER = "CUSTOMER";

    /**
     * Looks up the business object for this contract's TYPE before building the GUI, because both
     * participant panels receive it at construction.
     */
    public PartiesPane(App app, Entity en) {
        _app = app;
        _en = en;
        Connection conn = _app.getEnvironment().getConnection();
        try {
            // If the factory throws, the error is only logged and _esbo stays null, so the
            // participant panels are then built with a null business object.
            _esbo = ITMSESBO.factory((String)_en.getAttribute("TYPE"), conn);
        } catch (SLMMidTierException e) {
            LogHandler.log(LogHandler.ERROR, "", e);
        }
        createGUI();
    }
    
    public void onApply() {
    }

   /**
     * Gets the App
     * 
     * @return App
     */
    public App getApp() {
        return _app;
    }

   /**
     * Gets the Entity for the current ContractWindow.
     *
     * @return _en
     */
    public Entity getEntity() {
        return _en;
    }

    /**
     * Create the GUI for displaying the party.
     */    
    public void createGUI() {
        JComponent container = getPanel();
        // Lays the two parties out side by side.
        container.setLayout(new BoxLayout(container, BoxLayout.X_AXIS));
        // The customer is added first, so it appears on the left and the provider on the right.
        addParticipantPanel(container,PARTICIPANT_IS_CUSTOMER);
        // A fixed 8-pixel horizontal gap separates the two party panels.
        container.add(Box.createRigidArea(new Dimension(8, 0)));
        addParticipantPanel(container,PARTICIPANT_IS_PROVIDER);
    }
    

    /**
     * Add a component that displays one of the parties.
     *  
     * @param container The component container where the component is added
     * @param who Designates who the party is - either the provider or the customer
     */
    private void addParticipantPanel(JComponent container, String who) {
      
      // Only the two known role strings create a panel. Any other value adds nothing and leaves
      // both fields unchanged.
      if (who.equals(PARTICIPANT_IS_CUSTOMER)) {
        _customerPanel = new ParticipantPanel(_app,_en,_esbo,who);
        container.add(_customerPanel);
      }
     else if (who.equals(PARTICIPANT_IS_PROVIDER)) {
        _providerPanel = new ParticipantPanel(_app,_en,_esbo,who);
        container.add(_providerPanel);
      }
    }

  /**
   * Return true if the contents of either the provider or customer party panel have changed.
   * @return true if either party panel changed
   */
  public boolean contentsChanged() {
        // Short-circuits: once the customer panel reports a change, the provider panel is not
        // asked.
        boolean changed = _customerPanel.contentsChanged() || _providerPanel.contentsChanged();
        return changed;
    }
    
    public void saveAttributes() {
    }



    /**
     * Both panels must have been created by createGUI before this is called.
     */
    public void save() {
       _customerPanel.save();
       _providerPanel.save();

    }

}
