package com.ralnoro.solutions.itms.slm.app.visuals;

import com.ralnoro.entities.AttributeSetException;
import com.ralnoro.entities.Entity;
import com.ralnoro.solutions.itms.slm.app.App;
import com.ralnoro.solutions.itms.slm.app.i18n.RB;
import com.ralnoro.solutions.itms.slm.app.util.AssociationKeys;
import com.ralnoro.solutions.itms.slm.app.util.LogHandler;
import com.ralnoro.solutions.itms.slm.app.util.Mnemonics;
import com.ralnoro.visuals.AutoSizingGridLayout;

import java.awt.Component;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JPanel;

/**
 *  The implementation for the URL panel for outage ticket URLs.
 *
 */

public class URLOutagesPanel extends URLPanel{

    /**
     *  Construct a panel to enter its URLs.
     *
     *  @param app application reference.
     *  @param en entity that contains URLs.
     */
    public URLOutagesPanel(App app, Entity en) {
        super(app, en);

        // Only entities that already carry the URL attribute load their list; otherwise the list
        // prepared by URLPanel is kept.
        if (_en.containsAttributeNamed(AssociationKeys.URL)) {
            _URLList = (List)_en.getAttribute(AssociationKeys.URL);
            refresh();
        }
    }

    /**
     *  Save attributes within the panel to the entity.
     */
    public void saveAttributes() {
        super.saveAttributes();
        try {
            // The whole list is written back under the same key it was read from, after the
            // attributes saved by the superclass.
            _en.setAttribute(AssociationKeys.URL, _URLList);
        } catch (AttributeSetException ase) {
            LogHandler.log(LogHandler.ERROR, "", ase);
        }
    }

    /**
     * Get a panel and add buttons for Add, remove, launch, and properties
     * of URLs.
     * @return the panel with the buttons for adding, removing, launching and
     * viewing a URL's properties.
     */
    protected JPanel getButtons() {
        JPanel buttonPanel = new JPanel();
        buttonPanel.setLayout(new AutoSizingGridLayout(1,4,5,5));
        buttonPanel.setAlignmentX(Component.LEFT_ALIGNMENT);

        String actionKey;
        actionKey = "URLOutagesPanel.addButton";
        // Actions come from the application's action map under keys for this panel type, so the
        // buttons share their actions' enabled state.
        _addAction = _app.getActionMap().getAction(actionKey);

        String addL = RB.getString("URLPanel.addButton.txt");
        JButton addButton = Mnemonics.createMnemonicButtonLabel(new JButton(_addAction), addL);

        actionKey = "URLOutagesPanel.removeButton";
        _removeAction = _app.getActionMap().getAction(actionKey);

        String removeL = RB.getString("URLPanel.removeButton.txt");
        _removeButton = Mnemonics.createMnemonicButtonLabel(new JButton(_removeAction), removeL);

        actionKey = "URLOutagesPanel.launchButton";
        _launchAction = _app.getActionMap().getAction(actionKey);

        String launchL = RB.getString("URLPanel.launchButton.txt");
        _launchButton = Mnemonics.createMnemonicButtonLabel(new JButton(_launchAction), launchL);

        actionKey = "URLOutagesPanel.propertiesButton";
        _propAction = _app.getActionMap().getAction(actionKey);

        String propL = RB.getString("URLPanel.propButton.txt");
        _propButton = Mnemonics.createMnemonicButtonLabel(new JButton(_propAction), propL);

        setButtonSize(addButton);
        setButtonSize(_removeButton);
        setButtonSize(_launchButton);
        setButtonSize(_propButton);

        buttonPanel.add(addButton);
        buttonPanel.add(_removeButton);
        buttonPanel.add(_launchButton);
        buttonPanel.add(_propButton);

        // Sets the initial enabled state of the actions once the remove, launch and properties
        // buttons exist.
        updateActions();
        return buttonPanel;
    }
}
