/*
 * Collects search criteria and finds a hierarchy member through the given FindInterface. The
 * constructor builds a FindEntityPane around the current entity and makes Find Next the default
 * button. It adds a second common button and a Help button bound to F1, and adds a More button
 * only when the dimension type yields both a filter producer and a panel for it. Organization and
 * trader dimensions get organization options, account dimensions get account options, and other
 * types get no advanced section.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals;

import com.ralnoro.solutions.app.i18n.RB;
import com.ralnoro.solutions.app.visuals.Dialog;
import com.ralnoro.solutions.app.visuals.util.CommonButtons;
import com.ralnoro.solutions.odcs.client.olap.DimensionType;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.FinanceApp;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.util.FilterProducer;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.util.FindInterface;
import com.ralnoro.storage.olap.MetadataEntityInterface;
import com.ralnoro.swing.visuals.PanelInterface;
import com.ralnoro.swing.visuals.util.Util;

import java.awt.Component;
import java.awt.Frame;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JButton;

/**
 * FindMemberDialog is used to retrieve search parameters from the user and
 * then locate a given hierarchy member. It contains the following buttons:
 * <ul><li><strong>Find Next</strong>: starts the search</li>
 * <li><strong>Close</strong>: closes the dialog</li>
 * <li><strong>More</strong>: toggles between the basic find options
 * and the additional options, depending on the type of member being
 * searched in</li></ul>
 */
public class FindMemberDialog extends Dialog {
    public static final String DIALOG_KEY = FindMemberDialog.class.getName();
    
	private FindInterface _finder;
    
    private static Frame getFrame(Component overComponent) {
        // With no component given, the application host's AWT component is used to find the parent
        // frame.
        if (overComponent == null) {
            overComponent = FinanceApp.getInstance().getAppHost().getAWTHost();
        }
        
        return Util.getParentFrame(overComponent);
    }
    
    public FindMemberDialog(Component overComponent, DimensionType dimType, MetadataEntityInterface curEntity, FindInterface finder) {
		super(getFrame(overComponent), null, true, 4096,
				4, null);
		_finder = finder;

		FindEntityPane entityPane = new FindEntityPane(curEntity);
        
        JButton findButton = new JButton(new FindEntityAction(_finder, entityPane));

        addButton(findButton);
        addButton(CommonButtons.createButton(64));
        
        JButton helpButton = new JButton();

	addButton(helpButton);
	setHelpTopic("winfindmember");

    	AbstractAction helpAction = new AbstractAction (RB.getString("Help.txt")) {
                    public void actionPerformed(ActionEvent e) {
                       onHelp();
                    }
                 };
	helpButton.setAction(helpAction);
	com.ralnoro.solutions.app.visuals.util.Util.linkHelpToF1(this, helpAction);

    	// The panel is the producer itself when the producer is a PanelInterface; either being
    	// null leaves the dialog without a More button or advanced section.
    	FilterProducer searchFilterProducer = getSearchFilterProducer(dimType);
    	PanelInterface searchFilterPanel = getSearchFilterPanel(searchFilterProducer);
        if ((searchFilterProducer != null) && (searchFilterPanel != null)) {
	    	entityPane.setEntitySearchFilterProducer(searchFilterProducer, searchFilterPanel);

	        MoreLessAction action = new MoreLessAction(entityPane);
	        // Stores the dialog in the action under DIALOG_KEY so the action can reach it.
	        action.putValue(DIALOG_KEY, this);
	        JButton moreButton = new JButton(action);

	        addButton(moreButton);
        }

        findButton.setDefaultCapable(true);
        // Makes Find Next the button that Enter triggers.
        getRootPane().setDefaultButton(findButton);
        setCloseOnESC(true);
		setPanel(entityPane);
	}
    
    protected FilterProducer getSearchFilterProducer(DimensionType dimType) {
        if (dimType == null)
            return null;
        
        // Organization and trader types both use the organization pane, built from the dimension's
        // metadata.
        if (dimType.isOrganization() || dimType.isTrader())
            return new FindOrganizationMemberPane(dimType.getMetadata());
        
        if (dimType.isAccount())
            return new FindAccountMemberPane();
        
        return null;
    }
    
    protected PanelInterface getSearchFilterPanel(FilterProducer searchFilterProducer) {
       // Returns the producer itself when it also implements PanelInterface; otherwise null, which
       // suppresses the advanced options.
       if (searchFilterProducer instanceof PanelInterface)
            return (PanelInterface)searchFilterProducer;
        
        return null;
    }
}
