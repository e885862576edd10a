/*
 * Builds a read-only panel showing who last modified an entity and when, reading its attributes
 * each time createGUI runs. The constructor and refreshFromSave both build the children through
 * createGUI, which clears and refills the panel. The layout depends on the TYPE and ISINCATALOG
 * attributes. Contracts, services, components and agreements outside the catalog get a two-column
 * view with table name and, for contracts, ID. Every value sits in a non-editable text area styled
 * like a label. Each area gets a fixed component name so focus handling can refer to it by name.
 */
package com.ralnoro.solutions.itms.slm.app.visuals;

import com.ralnoro.entities.Entity;
import com.ralnoro.solutions.itms.slm.app.App;
import com.ralnoro.solutions.itms.slm.app.i18n.RB;
import com.ralnoro.solutions.itms.slm.app.visuals.util.Util;
import com.ralnoro.visuals.AutoSizingGridLayout;

import java.text.DateFormat;
import java.util.Date;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.border.Border;

//The main purpose of this class is to provide a display panel for 
//Entities.  This will show who updated the entity and when it was 
//updated.  In addition, if it is a contract, it will show the other 
//Contract-Specific information.

public class UpdatePanel
    extends JPanel
{
    private App _app = null;
    private Entity _en = null;
    private JTextArea _byText = null;
    private JTextArea _timeText = null;

    /**
     * These names are applied with setName in createGUI, and the bypass lists below refer to the
     * text areas only through them, so the constants and the setName calls must stay in step.
     */
    private static final String BYTEXT_WIDGET_NAME = "_byText";
    private static final String TIMETEXT_WIDGET_NAME = "_timeText";
    private static final String PDBTEXT_WIDGET_NAME = "_pdbText";
    private static final String IDTEXT_WIDGET_NAME = "_idText";

    private static final String[] WIDGETS_TO_BYPASS =
    {
       BYTEXT_WIDGET_NAME,
       TIMETEXT_WIDGET_NAME
    };
		
    /**
     * The contract list also names the ID and table-name areas, which only exist in the
     * non-catalog contract layout.
     */
    private static final String[] CONTRACT_WIDGETS_TO_BYPASS =
    {
       BYTEXT_WIDGET_NAME,
       IDTEXT_WIDGET_NAME,
       TIMETEXT_WIDGET_NAME,
       PDBTEXT_WIDGET_NAME
    };

    public UpdatePanel(App app, Entity en) 
    {
        // Passing false makes this panel not double-buffered.
        super(false);
        _app = app;
        _en = en;
	setLayout(new AutoSizingGridLayout(0, 1, 5, 5));
        createGUI();
        // Runs once, after createGUI has named the text areas; refreshFromSave does not call it
        // again.
        setFocusTransfers();
    }

    /**
     * Rebuilds every child from the entity's current attributes, then repaints and revalidates so
     * Swing lays out the new components.
     */
    public void refreshFromSave() 
    {
        createGUI();
        repaint();
        revalidate();
    }

    private void createGUI() 
    {
        // Clearing first lets createGUI run repeatedly without stacking duplicate panels.
        this.removeAll();

        //Create area for 'Updated By' information
        JPanel updateByPanel = new JPanel(false);
        updateByPanel.setLayout(
            new AutoSizingGridLayout(1, 2, 5, 5));
        JLabel byLabel = new JLabel(
            RB.getString("UpdatedBy.label.txt"));
        _byText = new JTextArea(
            _en.getAttribute("MODUSER").toString().trim(), 1, 15);
        _byText.setName(BYTEXT_WIDGET_NAME);
        _byText = setAppearance(_byText);
        updateByPanel.add(byLabel);
        updateByPanel.add(_byText);

        //Create area for 'Time Updated' information
        JPanel updateTimePanel = new JPanel(false);
        updateTimePanel.setLayout(
            new AutoSizingGridLayout(1, 2, 5, 5));
        JLabel timeLabel = new JLabel(
            RB.getString("Updated.label.txt"));
        Date modified = (Date)_en.getAttribute("MODIFIED");
        String modifiedString="";
        // A missing MODIFIED date leaves the field blank rather than failing.
        if(null!=modified)
        {
            // Uses the default locale, with a medium date and a short time.
            DateFormat df = DateFormat.getDateTimeInstance(
                            DateFormat.MEDIUM,DateFormat.SHORT);
            modifiedString = df.format(modified);
        }
        _timeText = new JTextArea(modifiedString,1,15);
        _timeText.setName(TIMETEXT_WIDGET_NAME);
        _timeText = setAppearance(_timeText);
        updateTimePanel.add(timeLabel);
        updateTimePanel.add(_timeText);

        Border outsideBorder = 
            BorderFactory.createEtchedBorder();       
        Border insideBorder = 
            BorderFactory.createEmptyBorder(10, 10, 10, 10);       
        setBorder(BorderFactory.createCompoundBorder(
            outsideBorder, insideBorder));

        // If the entity is a contract, service, component or agreement
        // that is not in the catalog, then add additional fields.
        this.setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
        String entType = _en.getAttribute("TYPE").toString();
        // Non-contract types get the flat panels now; service, component and agreement may be
        // rearranged below if not in the catalog.
        if (!entType.equals("CONTRACT"))
        {
            this.add(updateByPanel);
            this.add(updateTimePanel);
        }
        if(entType.equals("CONTRACT") || 
           entType.equals("SERVICE") || 
           entType.equals("COMPONENT") ||
           entType.equals("AGREEMENT"))
        {
            String inCatalog = 
                _en.getAttribute("ISINCATALOG").toString();
            // Catalog entries keep the flat layout. A contract gets its flat panels here, since
            // nothing was added above.
            if(inCatalog.equals("Y"))
            {
                if (entType.equals("CONTRACT"))
                {
                    this.add(updateByPanel);
                    this.add(updateTimePanel);
                }
                return;
            }

            this.setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
            JLabel idLabel = new JLabel(
                RB.getString("ContractID.label.txt"));
            String id = _en.getAttribute("ID").toString().trim();
            // An ID beginning with "-" is shown blank, e.g. "-3" becomes "". The trimmed ID must
            // be non-empty, or substring throws.
            if(id.substring(0,1).equals("-"))
                id = "";                
            JTextArea idText = new JTextArea(id, 1, 15);
            idText.setName(IDTEXT_WIDGET_NAME);
            idText = setAppearance(idText);
            JPanel idPanel = 
                new JPanel(new AutoSizingGridLayout(1, 2, 5, 5));
            idPanel.add(idLabel);
            idPanel.add(idText);

            JLabel pdbLabel = new JLabel(
                RB.getString("ContractPDBTable.label.txt"));
            JTextArea pdbText = new JTextArea(
                _en.getAttribute("TABLENAME").toString().trim(), 1, 15);
            pdbText.setName(PDBTEXT_WIDGET_NAME);
            pdbText = setAppearance(pdbText);
            JPanel pdbTablePanel = 
                new JPanel(new AutoSizingGridLayout(1, 2, 5, 5));
            pdbTablePanel.add(pdbLabel);
            pdbTablePanel.add(pdbText);

            // For contracts the right column stacks update time over ID; other types show only the
            // time panel there.
            JPanel updateTimeIdPanel = new JPanel(false);
            updateTimeIdPanel.setLayout(
                new AutoSizingGridLayout(2, 1, 5, 5, true, true, true));
            updateTimeIdPanel.add(updateTimePanel);
            updateTimeIdPanel.add(idPanel);

            JPanel updateByPDBTablePanel = new JPanel(false);
            updateByPDBTablePanel.setLayout(
                new AutoSizingGridLayout(2, 1, 5, 5, true, true, true));
            updateByPDBTablePanel.add(updateByPanel);
            updateByPDBTablePanel.add(pdbTablePanel); 

            // Clears the flat panels added above for non-contract types, so only the two-column
            // arrangement remains.
            this.removeAll();
            this.add(updateByPDBTablePanel);
            if (!entType.equals("CONTRACT"))
            {
                this.add(updateTimePanel);
            }
            else
            {
                this.add(updateTimeIdPanel);
            }
        }
    }

    public Entity getEntity()
    {
        return _en;
    }

    public App getApp()
    {
        return _app;
    }

    /**
     * Copies a fresh JLabel's background and font so the non-editable area blends in as a label
     * while still wrapping long text. The argument itself is returned, so callers can reassign in
     * one line.
     */
    private JTextArea setAppearance(JTextArea area)
    {
        JLabel dummy = new JLabel();
        area.setBackground(dummy.getBackground());
        area.setFont(dummy.getFont());
        area.setLineWrap(true);
        area.setEditable(false);
        return area;
    }

    private void setFocusTransfers()
    {
        // TYPE is read again here, so it must be non-null at construction.
        String entType = _en.getAttribute("TYPE").toString();

        if (entType.equals("CONTRACT") )
        {
            Util.setFocusTransfers(CONTRACT_WIDGETS_TO_BYPASS);
        }
        else
        {
            Util.setFocusTransfers(WIDGETS_TO_BYPASS);
        }
    }
}
