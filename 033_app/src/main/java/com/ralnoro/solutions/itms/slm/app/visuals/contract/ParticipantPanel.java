package com.ralnoro.solutions.itms.slm.app.visuals.contract;

import com.ralnoro.entities.Entity;
import com.ralnoro.rmi.Connection;
import com.ralnoro.solutions.itms.slm.SLMMidTierException;
import com.ralnoro.solutions.itms.slm.app.App;
import com.ralnoro.solutions.itms.slm.app.i18n.RB;
import com.ralnoro.solutions.itms.slm.app.util.LogHandler;
import com.ralnoro.solutions.itms.slm.esbo.CustomerESBO;
import com.ralnoro.solutions.itms.slm.esbo.ITMSESBO;
import com.ralnoro.solutions.itms.slm.esbo.ProviderESBO;
import com.ralnoro.solutions.util.ActionMap;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;
import javax.swing.tree.DefaultMutableTreeNode;

/**
 * The ParticipantPanel contains the buttons, table panel, and data needed for the
 * Contract Participant information.  This information includes the Participant name
 * (Provider or Customer), and the Primary Contact and Approver information for
 * that Participant.
 *
 */
public class ParticipantPanel extends JPanel {
  /**
   * Static fields are shared by every ParticipantPanel, so building a second panel (for example
   * the Provider panel after the Customer panel) replaces the App and Connection
   * seen by all earlier panels and their listeners.
   */
  private static App _app = null;
  private Entity _en = null;
  private ITMSESBO _esbo = null;
  private ITMSESBO _parEsbo = null;
  private Entity _participant = null;
  private Entity _oldParticipant = null;
  private static Connection _conn = null;
  private String _who = null;
  private ParticipantTablePanel _tablePanel = null;
  private JButton _catButton = null;
  private JButton _newButton = null;
  private JButton _removeButton = null;
  private JButton _editButton = null;
  private static String[] _colNames = new String[2];
  private ParticipantPanel _thisPanel = null;
  private ActionMap _actMap = null;
  private static final String PARTICIPANT_IS_PROVIDER = "PROVIDER";
  private static final String PARTICIPANT_IS_CUSTOMER = "CUSTOMER";
  private static final String NO_PARENT = "N";
  private static final Dimension BUTTON_SIZE = new Dimension(95, 25);

  /**
   * Creates a new ParticipantPanel object.
   *
   * @param app an App object that is passed down from the main App class
   *
   * @param en the Entity that owns the participant association (the parent
   *              of the object that we are creating or editing).
   *
   * @param esbo the ESBO used to read and write the participant association
   *              of the parent Entity.
   *
   * @param who a String that identifies whether this Panel is for a Customer
   *              or Provider Participant.  It should be either PARTICIPANT_IS_CUSTOMER
   *              or PARTICIPANT_IS_PROVIDER
   */
 public ParticipantPanel(App app, Entity en, ITMSESBO esbo, String who) {
    // Passing false turns double buffering off for this panel.
    super(false);
    ParticipantPanel._app = app;
    this._en = en;
    this._esbo = esbo;
    this._who = who;
    this._actMap = ParticipantPanel._app.getActionMap();
    this._thisPanel = this;
    String borderTitle = null;
    // The connection is taken once here and reused by refreshFromMiniCatalog to build an ESBO for
    // the chosen entity's TYPE.
    ParticipantPanel._conn = ParticipantPanel._app.getEnvironment().getConnection();
    List parList = null;
    // Decides what type of border to create and what type of Association to get...
    // Get the Association that we'll be working with
    // here (either a Customer or a Provider Association).
    try {
      // The who argument must be exactly "CUSTOMER" or "PROVIDER"; any other value leaves parList
      // and borderTitle null, and the size check below then throws NullPointerException, which
      // this catch does not handle.
      if (this._who.equals(ParticipantPanel.PARTICIPANT_IS_CUSTOMER)) {
        this._parEsbo = ((CustomerESBO)ITMSESBO.factory(
                                            "CUSTOMER",
                                            ParticipantPanel._conn));
        parList = this._esbo.getAssociation(
               this._en,
               "CUSTOMER");
        borderTitle = RB.getString("Contract.Customer.border.title.txt");
      }
      else if (this._who.equals(ParticipantPanel.PARTICIPANT_IS_PROVIDER)) {
        this._parEsbo = ((ProviderESBO)ITMSESBO.factory(
                                            "PROVIDER",
                                            ParticipantPanel._conn));
        parList = this._esbo.getAssociation(
               this._en,
               "PROVIDER");
        borderTitle = RB.getString("Contract.Provider.border.title.txt");
      }
      // If there is a Participant Association for our main Object, get the
      // Participant Entity and set it here as both the active participant and
      // the old participant.
      if (parList.size() > 0) {
        // Only the first associated entity is used; any others in the association list are
        // ignored.
        this._participant = (Entity)parList.get(0);
        // Old and current start as the same reference so that contentsChanged returns false until
        // the user picks or removes a participant.
        this._oldParticipant = this._participant;
      }
    }
    // Catch any SLMMidTierException error
    catch (SLMMidTierException e) {
      // On a mid-tier failure the panel is still built, with no participant, so Edit and Remove
      // start disabled.
      LogHandler.log(LogHandler.ERROR, "", e);
    }
    // Create the entire participant panel
    this.setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
    // Layout and child construction run after the association lookup because getTablePanel and
    // getThreeButtonsPanel read _participant.
    this.add(getEntirePanel(borderTitle));
  } // end ParticipantPanel constructor

  /**
   * Main JPanel holding all components of this panel (via BoxLayout)
   *
   * @param borderTitle A String containing the title of the border to use
   *
   * @return JPanel
   */
   private JPanel getEntirePanel(String borderTitle) {
      // The main panel
      JPanel myPanel = new JPanel(false);
      // BoxLayout to hold all of the components
      myPanel.setLayout(new BoxLayout(myPanel, BoxLayout.Y_AXIS));
      // Every child of a vertical BoxLayout is given LEFT_ALIGNMENT, because mixed X alignments
      // would shift the children relative to each other.
      myPanel.setAlignmentX(Component.LEFT_ALIGNMENT);
      // Border for the main panel
      Border outsideBorder = BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), borderTitle);
      // This gives 10 pixels of padding between the titled etched frame and the contents on every
      // side.
      Border insideBorder = BorderFactory.createEmptyBorder(10,10,10,10);
      myPanel.setBorder(new CompoundBorder(outsideBorder, insideBorder));
      // Add the catalog button first and create a vertical spacer
      myPanel.add(getCatalogButtonPanel());
      myPanel.add(Box.createRigidArea(new Dimension(0,5)));
      // Then add the table panel and another vertical spacer
      myPanel.add(getTablePanel());
      myPanel.add(Box.createRigidArea(new Dimension(0,5)));
      // Then add the three buttons
      myPanel.add(getThreeButtonsPanel());

      return myPanel;
  } // end getEntirePanel

  /**
   * Creates and returns the component containing the Catalog button and
   * instructional text
   *
   * @return JPanel
   */
  private JPanel getCatalogButtonPanel() {
    // The main panel
    JPanel myPanel = new JPanel(false);
    // BoxLayout to hold all of the components
    myPanel.setLayout(new BoxLayout(myPanel, BoxLayout.Y_AXIS));
    // All the components that we need
    JLabel selectLabel = null;
    // The action key that we'll use to grab the appropriate action
    String actionKey = new String();
    // Decides what type of text to display
    if (this._who.equals(ParticipantPanel.PARTICIPANT_IS_CUSTOMER)) {
      // As elsewhere, an unexpected who value leaves selectLabel null, and setAlignmentX below
      // then throws.
      selectLabel = new JLabel(RB.getString("Contract.Customer.select.label.txt"));
      // These keys select different catalog actions from the shared ActionMap; both keys must be
      // registered there.
      actionKey = "ViewMiniCatalogFromCustomer";
    }
    else if (this._who.equals(ParticipantPanel.PARTICIPANT_IS_PROVIDER)) {
      selectLabel = new JLabel(RB.getString("Contract.Provider.select.label.txt"));
      actionKey = "ViewMiniCatalogFromProvider";
    }
    // Set the left alignment
    selectLabel.setAlignmentX(Component.LEFT_ALIGNMENT);
    // Create the catalog button
    _catButton = new JButton(_actMap.getAction(actionKey));
    _catButton.setAlignmentX(Component.LEFT_ALIGNMENT);
    // Button has to be 'smart' because it will be used to show different things
    // depending on who calls it
    _catButton.addActionListener(new ActionListener() {
      // Each click writes its settings into the shared Action before the Action itself runs, so
      // the values reflect the state at that moment rather than at construction.
      public void actionPerformed(ActionEvent event) {
        // event.getSource() gives the button that fired; its Action is the one looked up under
        // actionKey.
        JButton myButton = (JButton)event.getSource();
        // Passes this panel to the Action, as the New and Edit buttons do: the button may have had
        // the focus already (given to it when Remove was disabled), so focusGained set nothing
        myButton.getAction().putValue("_component", _thisPanel);
        // Passes the selected entity to the Action
        myButton.getAction().putValue("_selectedObject", _en);
        // Checks to see who we are
        if (_who.equals(ParticipantPanel.PARTICIPANT_IS_CUSTOMER)) {
          myButton.getAction().putValue(
                "_contentFilter",
                "CUSTOMER_ONLY");
          myButton.getAction().putValue(
                "_secondLabel",
                RB.getString("Contract.Customer.border.title.txt"));
        }
        else if (_who.equals(ParticipantPanel.PARTICIPANT_IS_PROVIDER)) {
          myButton.getAction().putValue(
                "_contentFilter",
                "PROVIDER_ONLY");
          myButton.getAction().putValue(
                "_secondLabel",
                RB.getString("Contract.Provider.border.title.txt"));
        }
        // By setting this property, we are saying to NOT put the Apply button on
        // the MiniCatalog (we don't need it since this panel is a part of a larger panel)
        myButton.getAction().putValue("_showApplyButton", "N");
        // Needed first label for the selection array sent back from the mini-catalog
        myButton.getAction().putValue(
              "_firstLabel",
              RB.getString("Contract.Participant.label.txt"));
        // An empty destination label is passed deliberately; the catalog action reads it as a
        // value, not as an absent key.
        myButton.getAction().putValue("_destinationObjectLabel", "");
      } // end actionPerformed
    } // end ActionListener implementation
    ); // end addActionListener
    // Adds a focus listener so that we know who is calling us
    _catButton.addFocusListener(new FocusListener() {
      // Focus fires before a mouse click's action event, so the Action learns which panel to call
      // back (refreshFromMiniCatalog) even when two panels share one Action.
      public void focusGained(FocusEvent event) {
        JButton myButton = (JButton)event.getSource();
        myButton.getAction().putValue("_component", _thisPanel);
      }

      public void focusLost(FocusEvent event) {
      } // Nothing to do when focus is lost
    }); // end addFocusListener
    // Add the label and the catalog button to the panel
    myPanel.add(selectLabel);
    myPanel.add(Box.createRigidArea(new Dimension(0,5)));
    myPanel.add(_catButton);

    // The layout from top to bottom is the instruction label, a 5-pixel gap, then the catalog
    // button.
    return myPanel;
  } // end getCatalogButtonPanel

  /**
   * Creates and returns the component containing the preview table
   *
   * @return JPanel
   */
  private JPanel getTablePanel() {
    // The main panel
    JPanel myPanel = new JPanel(false);
    myPanel.setLayout(new BoxLayout(myPanel, BoxLayout.Y_AXIS));
    myPanel.setAlignmentX(Component.LEFT_ALIGNMENT);
    // All the components that we need
    JLabel prevLabel = null;
    // Decides what preview label to create
    if (this._who.equals(ParticipantPanel.PARTICIPANT_IS_CUSTOMER)) {
      // prevLabel stays null for an unrecognised who value, and setAlignmentX below then fails.
      prevLabel = new JLabel(RB.getString("Contract.Customer.preview.label.txt"));
    }
    else if (this._who.equals(ParticipantPanel.PARTICIPANT_IS_PROVIDER)) {
      prevLabel = new JLabel(RB.getString("Contract.Provider.preview.label.txt"));
    }
    // Grab the attribute and value column names
    String colAttr = RB.getString("ColumnName.Attribute.label.txt");
    String colVal = RB.getString("ColumnName.Value.label.txt");
    // Make the array of column names
    _colNames[0] = colAttr;
    _colNames[1] = colVal;
    // The table panel that is in this container Panel
    _tablePanel = new ParticipantTablePanel(ParticipantPanel._app, this._participant);
    _tablePanel.setAlignmentX(Component.LEFT_ALIGNMENT);
    // Assemble the preview panel
    prevLabel.setAlignmentX(Component.LEFT_ALIGNMENT);
    myPanel.add(prevLabel);
    myPanel.add(Box.createRigidArea(new Dimension(0,5)));
    myPanel.add(_tablePanel);

    return myPanel;
  } // end getTablePanel

  /**
   * Creates and returns the component containing the three action buttons
   * (New, Edit, and Remove)
   *
   * @return JPanel
   */
  private JPanel getThreeButtonsPanel() {
    // The main panel
    JPanel myPanel = new JPanel();
    // BoxLayout so that there is a flow left to right (along the X axis)
    myPanel.setLayout(new BoxLayout(myPanel, BoxLayout.X_AXIS));
    myPanel.setAlignmentX(Component.LEFT_ALIGNMENT);
    // Decides what type of buttons to create
    if (this._who.equals(ParticipantPanel.PARTICIPANT_IS_CUSTOMER)) {
      // Customer and provider panels draw their New, Edit and Remove actions from separate
      // ActionMap keys, so each panel drives its own Actions.
      _newButton = new JButton(_actMap.getAction("ParticipantPanel.customer.newButton"));
      _editButton = new JButton(_actMap.getAction("ParticipantPanel.customer.editButton"));
      _removeButton = new JButton(_actMap.getAction("ParticipantPanel.customer.removeButton"));
    }
    else if (this._who.equals(ParticipantPanel.PARTICIPANT_IS_PROVIDER)) {
      _newButton = new JButton(_actMap.getAction("ParticipantPanel.provider.newButton"));
      _editButton = new JButton(_actMap.getAction("ParticipantPanel.provider.editButton"));
      _removeButton = new JButton(_actMap.getAction("ParticipantPanel.provider.removeButton"));
    }
    // *** Listeners for the New Button ***
    _newButton.addActionListener(new ActionListener() {
      // The same three values are also set on focus gain so the Action has them whether it is
      // reached by click or through focus.
      public void actionPerformed(ActionEvent event) {
        // The button that was hit
        JButton myButton = (JButton)event.getSource();
        // Passes this panel to the Action
        myButton.getAction().putValue("_component", _thisPanel);
        // Sets the Entity variable to the entity passed into this Panel
        // (this is due to the fact that the newly created entity needs
        //  to know where to go when it gets associated with something)
        myButton.getAction().putValue("_selectedObject", _en);
        // Marks the new object as having no parent
        myButton.getAction().putValue("_contractParent", ParticipantPanel.NO_PARENT);
      } // end actionPerformed
    });
    // Adds a focus listener so that the Action gets the values it needs
    // before it is triggered.
    _newButton.addFocusListener(new FocusListener() {
      // This repeats the click handler so the values are already present when the Action reads
      // them.
      public void focusGained(FocusEvent event) {
        // The button that was hit
        JButton myButton = (JButton)event.getSource();
        // Passes this panel to the Action
        myButton.getAction().putValue("_component", _thisPanel);
        // Sets the Entity variable to the entity passed into this Panel
        // (this is due to the fact that the newly created entity needs
        //  to know where to go when it gets associated with something)
        myButton.getAction().putValue("_selectedObject", _en);
        // Marks the new object as having no parent
        myButton.getAction().putValue("_contractParent", ParticipantPanel.NO_PARENT);
      }

      public void focusLost(FocusEvent event) {
      } // Nothing to do when focus is lost
    }); // end addFocusListener

    // *** Listeners for the Edit Button ***
    _editButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent event) {
        // The button that was hit
        JButton myButton = (JButton)event.getSource();
        // Passes this panel to the Action
        myButton.getAction().putValue("_component", _thisPanel);
        // Set the Entity on the button so we know what the selected Entity is
        myButton.getAction().putValue("_activeEntity", getParticipant());
        // The participant is passed under both keys; when no participant exists Edit is disabled,
        // so null should not reach the Action through a click.
        myButton.getAction().putValue("_selectedObject", getParticipant());

      } // end actionPerformed
    }); // end addActionListener
    // Adds a focus listener so that we can grab the appropriate Entity that
    // is needed for editing.
    _editButton.addFocusListener(new FocusListener() {
      public void focusGained(FocusEvent event) {
        // The button that was hit
        JButton myButton = (JButton)event.getSource();
        // Passes this panel to the Action
        myButton.getAction().putValue("_component", _thisPanel);
        // Set the Entity on the button so we know what the selected Entity is
        myButton.getAction().putValue("_activeEntity", getParticipant());
        myButton.getAction().putValue("_selectedObject", getParticipant());
      }

      public void focusLost(FocusEvent event) {
      } // Nothing to do when focus is lost
    }); // end addFocusListener
    // *** Listeners for the Remove Button ***
    _removeButton.addActionListener(new ActionListener() {
      // Remove only clears the preview and the current participant; the stored association is
      // cleared later, when save() runs with a null participant.
      public void actionPerformed(ActionEvent event) {
        // Just get rid of the current table and disable the Edit and
        // Remove Buttons
        refreshAttributeTable(null);
      } // end actionPerformed
    }); // end addActionListener

    // The New Button is always usable
    _newButton.setEnabled(true);
    // Sets the Remove Button and Edit Button enabled or disabled based on
    // whether or not there is a Participant.
    if (_participant == null) {
      // The initial enabled state comes from the participant loaded in the constructor; later
      // changes are made in refreshAttributeTable.
      _removeButton.setEnabled(false);
      _editButton.setEnabled(false);
    }
    else {
      _removeButton.setEnabled(true);
      _editButton.setEnabled(true);
    }
    // Set the size of the buttons (must be set in order to ensure
    // that the buttons are the same size)
    setButtonSize(_newButton);
    setButtonSize(_editButton);
    setButtonSize(_removeButton);
    // Add everything to the panel
    myPanel.add(_newButton);
    myPanel.add(Box.createRigidArea(new Dimension(5,0)));
    // The display order is New, Remove, Edit, which differs from the order in which the buttons
    // are created.
    myPanel.add(_removeButton);
    myPanel.add(Box.createRigidArea(new Dimension(5,0)));
    myPanel.add(_editButton);

    return myPanel;
  } // end getThreeButtonsPanel

  /**
   * Set the size of a button (preferred, maximum and minimum size)
   *
   * @param button The Button to change the size of.
   */
  private void setButtonSize(JButton button) {
    button.setPreferredSize(ParticipantPanel.BUTTON_SIZE);
    button.setMaximumSize(ParticipantPanel.BUTTON_SIZE);
    button.setMinimumSize(ParticipantPanel.BUTTON_SIZE);
  }

  /**
   * Gets the Participant.
   *
   * @return Entity The Entity that is the participant (or null)
   */
  private Entity getParticipant() {
    return this._participant;
  } // end getParticipant

  /**
   * Sets the Participant.
   *
   * @param en The Entity to set this Participant's main Entity to (Customer or Provider)
   */
  private void setParticipant(Entity en) {
    this._participant = en;
  } // end setParticipant

  /**
   * Refresh the table data based on the Customer or Provider chosen from
   * the mini-catalog.
   *
   * @param node The tree node that represents a Customer or Provider.  The
   *              Entity is taken from it and duplicated in the contract
   *              domain to become the participant.
   */
  public void refreshFromMiniCatalog(DefaultMutableTreeNode node) {
    // The node's user object must be an Entity carrying a TYPE attribute, or the cast or toString
    // throws.
    Entity nodeEnt = (Entity)node.getUserObject();
    String entType = nodeEnt.getAttribute("TYPE").toString();
    // Get the entity behind the node and duplicate it into the contract domain
    try {
      // The ESBO is created from the node's own TYPE, so a customer node cast to CustomerESBO
      // relies on factory returning that class for "CUSTOMER".
      ITMSESBO esbo = ITMSESBO.factory(
                            (String)nodeEnt.getAttribute("TYPE"),
                            ParticipantPanel._conn);
      // A TYPE other than CUSTOMER or PROVIDER leaves both the participant and the table
      // unchanged.
      if (entType.equals("CUSTOMER")) {
        // Assigning here is followed by refreshAttributeTable, which sets the same entity again
        // through setParticipant.
        this._participant = ((CustomerESBO)esbo).duplicateToContractDomain(nodeEnt);
        // Repopulate the table
        this.refreshAttributeTable(this._participant);
      }
      else if (entType.equals("PROVIDER")) {
        this._participant = ((ProviderESBO)esbo).duplicateToContractDomain(nodeEnt);
        // Repopulate the table
        this.refreshAttributeTable(this._participant);
      }
    }
    catch (SLMMidTierException e) {
      // If duplication fails the previous participant and table are kept.
      LogHandler.log(LogHandler.ERROR, "", e);
    }
    // NOTE: The buttons get their enable/disable state in refreshAttributeTable,
    // based on whether there is an Entity in the table or not.
  } // end refreshFromMiniCatalog method

  /**
   * Refreshes the attribute values in the table from the data of the entity
   * that is passed in.  Also enables the appropriate buttons.
   *
   * @param ent The entity to create a table model off of (so that we can get
   *              the required attribute data)
   */
  public void refreshAttributeTable(Entity ent) {
    // Gets the data model from the table in the table panel and resets
    // its table data
    ParticipantTableDataModel tblModel =
                 ((ParticipantTableDataModel)_tablePanel.getTable().getModel());
    // Passing null empties the model to zero rows; a non-null entity triggers mid-tier lookups for
    // its contact and approver.
    tblModel.setTableData(ent);
    // Forces the table to revalidate and repaint because the model has changed
    _tablePanel.getTable().revalidate();
    _tablePanel.getTable().repaint();
    // Sets the buttons back to the correct enable/disable state
    _newButton.setEnabled(true);
    if (ent != null) {
      // We have a participant and we can do both the edit and remove functions
      _removeButton.setEnabled(true);
      _editButton.setEnabled(true);
    }
    else {
       // No participant so we disable the edit and remove buttons
      _removeButton.setEnabled(false);
      _editButton.setEnabled(false);
    }
    // Reset the participant to the one being passed in
    this.setParticipant(ent);
  } // end refreshAttributeTable

  /**
   * Save the information to the ESBO so that our main (Contract) object can
   * be properly associated.
   */
  private void saveParticipant(String who) {
    // The Association Type that we are really going for
    String assocType = null;
    // Decides what type of Association type we are going to be using
    if (who.equals(ParticipantPanel.PARTICIPANT_IS_CUSTOMER)) {
      // An unrecognised who leaves assocType null, and that null is then passed to the ESBO calls.
      assocType = "CUSTOMER";
    }
    else if (who.equals(ParticipantPanel.PARTICIPANT_IS_PROVIDER)) {
      assocType = "PROVIDER";
    }
   // Begins trying to save the Entity into the system
    try {
      if (this._participant != null) {
        // Get ready to create the Association
        ArrayList list = new ArrayList();
        list.add(this._participant);
        // Saves the Participant
        this._esbo.clearAssociation(this._en, assocType);
        this._esbo.setAssociation(this._en, assocType, list);
      }
      else if (this._participant == null) {
        // Removes the old association
        this._esbo.clearAssociation(this._en, assocType);
      }
    }
    catch (SLMMidTierException e) {
      LogHandler.log(LogHandler.ERROR, "", e);
      return;
    }
    // Reset the "Old" Participant to the "New" One
    this._oldParticipant = this._participant;
  } // end saveParticipant

  /**
   * Saves the current participant association.
   */
  public void save() {
    // Save the participant association
    this.saveParticipant(this._who);
  } // end save method

  /**
   * Checks and returns whether the participant changed (and therefore
   * needs to be saved)
   *
   * @return boolean returns true if the contents changed, false otherwise
   */
  public boolean contentsChanged() {
    // If both participants are null, nothing changed.  If exactly one of them
    // is null, something changed.  If both are set, something changed
    // when they are not equal.
    // Check if old participant is null
    if (this._oldParticipant == null) {
      // Decision table, with old and new: null and null gives false; null and X gives true; X and
      // null gives true; X and Y gives the result of !X.equals(Y).
      if (this._participant == null) {
        // Contents did not change
        return false;
      }
      else {
         // Something did change
        return true;
      }
    }
    else {
      //  Old participant is not null, but check new
      if (this._participant == null) {
        // Something did change
        return true;
      }
      else {
        // Both old and new are not null, so check for a difference
        if (!this._oldParticipant.equals(this._participant)) {
          // Something did change
          return true;
        }
        else {
          // Contents did not change
          return false;
        }
      }
    }
  } // end contentsChanged method

} // end ParticipantPanel
