/*
 * Builds a panel whose combo box offers four objective kinds, each label read from the resource
 * bundle; for entities whose TYPE is CONTRACT it also shows a button bound to the app's
 * ViewContractObjectives action. Changing the selection repaints and relays out the given tree
 * table, and getSelectedObjectiveType turns the shown label back into a fixed key. When the button
 * gains focus, it stores the entity and this panel in that action. save and contentsChanged pass
 * through to whatever ContractObjectivesPane the action holds under "_objectivesPane", and do
 * nothing while that value is null.
 */
package com.ralnoro.solutions.itms.slm.app.visuals;

import com.ralnoro.entities.Entity;
import com.ralnoro.solutions.app.visuals.JTreeTable;
import com.ralnoro.solutions.itms.slm.app.App;
import com.ralnoro.solutions.itms.slm.app.i18n.RB;
import com.ralnoro.solutions.itms.slm.app.util.Mnemonics;
import com.ralnoro.solutions.itms.slm.app.visuals.contract.ContractObjectivesPane;
import com.ralnoro.visuals.AutoSizingGridLayout;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Display and select the type of objective graph for SLMs.
 */
public class ObjectiveTypePanel
extends javax.swing.JPanel
{

    /*
     * The App
     */
    private App _app = null;

    private Entity _en = null;

    /* Combo box to choose objective type */
    private JComboBox    _objTypeComboBox = null;

    /** Button to view contract objectives */
    private JButton _contractObjectives = null;

    private String availObjectiveString = null;
    private String thruObjectiveString = null;
    private String compObjectiveString = null;
    private String respTimeObjectiveString = null;
    private JTreeTable     _jtt=null;
    /**
     * Holds this panel so the anonymous focus listener can hand over the panel itself; inside the
     * listener, "this" is the listener.
     */
    private ObjectiveTypePanel    _thisPanel=null;
    public ObjectiveTypePanel
            ( App app, Entity en, JTreeTable jtt )
    {
        super(false);
        _app = app;
        _en = en;

        _thisPanel = this;
        setLayout( new BoxLayout( this, BoxLayout.Y_AXIS ) );

        // The button takes its text and behaviour from the action in the app's action map, and
        // getContractObjectives reads values back from that same action.
        _contractObjectives = new JButton (_app.getActionMap().
                getAction("ViewContractObjectives"));
        _contractObjectives.setAlignmentY( 1.0f );

        // used to maintain focus for "state" action
        _contractObjectives.addFocusListener (new FocusListener () {
            // Each focus gain rewrites the action's _selectedObject and _component values with
            // this panel's entity and this panel.
            public void focusGained( FocusEvent event)
            {
                _contractObjectives.getAction().
                        putValue( "_selectedObject", _en );
                //need access to get the Objective types as well
                _contractObjectives.getAction().putValue("_component", _thisPanel);
            }
            public void focusLost(FocusEvent event){}
        });

        _jtt=jtt;
        availObjectiveString =
                RB.getString("Hierarchy.Objective.AVAILOBJECTIVE.txt");
        thruObjectiveString =
                RB.getString("Hierarchy.Objective.THRUOBJECTIVE.txt");
        compObjectiveString =
                RB.getString("Hierarchy.Objective.COMPOBJECTIVE.txt");
        respTimeObjectiveString =
            RB.getString("Hierarchy.Objective.RESPTIMEOBJECTIVE.txt");

        _objTypeComboBox = new JComboBox<>();

        // Set up Objective Type label in the gui
        String cbL = RB.getString("ObjectiveType.label.txt");

        JLabel objTypeLabel = Mnemonics.createLabelFor (_objTypeComboBox, cbL);

        // add the gui components
        add( objTypeLabel );
        add(Box.createRigidArea(new Dimension(0,5)));
        objTypeLabel.setAlignmentX( JComponent.LEFT_ALIGNMENT );
        _objTypeComboBox.setAlignmentY( 1.0f );
        _objTypeComboBox.setPreferredSize( new Dimension( 120, 25 ) );

        // Insertion order sets the display order, and the first item added becomes the initial
        // selection, so availability is selected when the panel opens.
        _objTypeComboBox.addItem( availObjectiveString  );
        _objTypeComboBox.addItem( respTimeObjectiveString  );
        _objTypeComboBox.addItem( thruObjectiveString  );
        _objTypeComboBox.addItem( compObjectiveString  );

        // repaint the tree table when the objective type changes
        _objTypeComboBox.addActionListener( new ActionListener ()
        {
            // The listener is registered after the items are added, so filling the box does not
            // touch the tree table. Later changes, including ones made in code through
            // setSelectedItem, repaint it and then revalidate it.
            public void actionPerformed( ActionEvent e )
            {
                _jtt.repaint();
                _jtt.revalidate();
            }
        } );


        JPanel cbAndButtonPanel = new JPanel();
        cbAndButtonPanel.setAlignmentX( JComponent.LEFT_ALIGNMENT );
        cbAndButtonPanel.setLayout(
            new AutoSizingGridLayout (1, 2, 10, 5 ) );

        cbAndButtonPanel.add( _objTypeComboBox  );
        // The button is added only when TYPE equals "CONTRACT" exactly; a TYPE of "contract" gets
        // no button. The cast requires TYPE to hold a String.
        if ( "CONTRACT".equals(
            (String)_en.getAttribute( "TYPE" ) ) )
        {
            cbAndButtonPanel.add( _contractObjectives );
        }

        add( cbAndButtonPanel );
    }

    public ContractObjectivesPane getContractObjectives() {
        // Returns null until a value has been stored under "_objectivesPane" on the action; a
        // non-null value must be a ContractObjectivesPane.
        return (ContractObjectivesPane) _contractObjectives.getAction().getValue("_objectivesPane");
    }

    public String getSelectedObjectiveType()
    {
        // Matches the shown label against the four resource strings by equality. For example, a
        // selection equal to the THRUOBJECTIVE label returns "THRUOBJECTIVE". Throughput is
        // checked before COMPOBJECTIVE and response time, so if two labels were equal, the earlier
        // check wins.
        String selectedObjectiveType =
            (String)_objTypeComboBox.getSelectedItem();
       if ( selectedObjectiveType.equals( availObjectiveString ))
            return "AVAILOBJECTIVE";
        else {
           if ( selectedObjectiveType.equals(
                    thruObjectiveString))
               return "THRUOBJECTIVE";
            else {
                if ( selectedObjectiveType.equals(
                        compObjectiveString))
                    return "COMPOBJECTIVE";
                else {
                    if ( selectedObjectiveType.equals(
                            respTimeObjectiveString))
                        return "RESPTIMEOBJECTIVE";
                }
            }
        }

    // Reached only when the selection matches none of the four labels.
    return "";
    }


    public void save() {
        // Saving needs both a CONTRACT entity and a pane; the action value is read once for the
        // check and again for the call.
        if ("CONTRACT".equals((String)_en.getAttribute( "TYPE")) &&
            getContractObjectives() != null) {
            getContractObjectives().save();
        }
    }




    public boolean contentsChanged() {
        boolean changed = false;
        // With no pane yet, the panel reports no change.
        if (getContractObjectives() != null) {
            changed = getContractObjectives().contentsChanged();
        }
        return changed;
    }
}
