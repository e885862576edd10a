package com.ralnoro.solutions.rcp.dimensions.internal.bridge.commands;

import com.ralnoro.solutions.SASSolutionsException;
import com.ralnoro.solutions.app.visuals.Dialog;
import com.ralnoro.solutions.audit.AuditException;
import com.ralnoro.solutions.audit.AuditID;
import com.ralnoro.solutions.audit.client.AuditService;
import com.ralnoro.solutions.audit.dto.AuditDTO;
import com.ralnoro.solutions.rcp.commons.core.logon.wip.WIPUtilities;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.FinanceApp;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.Resources;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.util.LogUtil;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals.HistoryPane;
import com.ralnoro.solutions.rcp.dimensions.internal.core.DimensionsCoreActivator;
import com.ralnoro.swing.visuals.PanelInterface;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Command used to view audit trail for currently selected items from {@link com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals.HistoryPane}
 * <p/>
 * The Map takes up to 2 keys. They are AUDIT_CONTEXT which is used to represent the context of
 * the view audit trail request. Examples of these are particular Business Rules and
 * particular dimension members. The other key is used to obtain the HistoryPane which has
 * the audit id's that are being viewed. The keys are AUDIT_CONTEXT and HISTORY_PANE
 */
public class ViewAuditTrailCommand extends FinanceCommand {


    public static final String AUDIT_CONTEXT = "auditContext";
    public static final String HISTORY_PANE = "historyPane";

    @Override
    protected void onExecute() {
       	showPanel();
    }

    @Override
    public PanelInterface getPanelInterface() {
        // If the history action map cannot be loaded, the pane is still built with an empty map so
        // the dialog opens instead of failing.
        Map historyMap;
        try {
            historyMap = FinanceApp.getInstance().getHistoryActionMap();
        } catch (SASSolutionsException e) {
            DimensionsCoreActivator.logWarning(this,
                    Resources.getViewAuditTrailCommandGetHistoryActionMapErrorTxt(), e);
            historyMap = new HashMap();
        }
        AuditPane auditPane = new AuditPane(historyMap);
	    auditPane.putClientProperty(Dialog.CLOSE_ON_ESCAPE, Boolean.TRUE);

	    // get the HistoryPane, to obtain selected audit records.
	    HistoryPane hPane = (HistoryPane)getValue(HISTORY_PANE);
	    Collection auditRecords = hPane.getSelectedAuditRecords();


	    // obtain the audit trail entries for the selected records
	    auditPane.setAuditEntries(auditRecords, getAuditEntries(auditRecords));

	    return auditPane;
    }

    /**
     * Retrieves the audit trail entries for the selected audit records.
     * @param historyRecords A collection of {@link com.ralnoro.solutions.audit.dto.AuditDTO} objects for which to obtain audit trail entries.
     * @return Collection of audit trail entries, or null if no records were selected or the entries could not be loaded.
     */
    private Collection getAuditEntries(Collection historyRecords) {
        if (historyRecords == null || historyRecords.isEmpty()) {
            // no records selected
            return null;
        }

        Collection rc = null;

        List auditIDs = new ArrayList( historyRecords.size() );
		AuditDTO audit;
		for ( Iterator iterator = historyRecords.iterator(); iterator.hasNext();) {
			audit = ( AuditDTO )iterator.next();
			auditIDs.add( audit.getAuditId() );
		}

		// This check only matters if the loop added nothing, since a non-empty input always adds
		// one ID per record.
		if ( auditIDs.isEmpty() ) {
			return null;
		}

		AuditID[] auditIDArray = (AuditID[]) auditIDs.toArray( new AuditID[auditIDs.size()] );
		try {
			// The context is read only for logging and does not affect which entries are loaded.
			Object auditContext = getValue(AUDIT_CONTEXT);
			DimensionsCoreActivator.logDebug(this,
                    Resources.getViewAuditTrailCommandLoadAuditTrailLogFmtTxt(LogUtil.toString(auditContext)));
			AuditService auditMgr = FinanceApp.getInstance().getSessionBeanManager().getAuditManager();
			rc = auditMgr.getAuditEntries( auditIDArray, WIPUtilities.getSecurityContext() );
		} catch (AuditException ex) {
            Object auditContext = getValue(AUDIT_CONTEXT);
            DimensionsCoreActivator.logWarning(this,
                    Resources.getViewAuditTrailCommandLoadAuditTrailErrorFmtTxt(LogUtil.toString(auditContext)), ex );
		}
        return rc;
    }

    /**
     * Override of FinanceCommand based on supported requirements.
     * @param panel the panel that is most likely to be displayed.
     * @return the combination of buttons to show.
     */
    @Override
    protected int getButtonsForPanel(PanelInterface panel) {
	    // The button set is built as bit flags: the base value 64 is always present, and 8 is
	    // added with a bitwise OR only when help is available.
	    int buttons = 64;

    	if (panel.getHelpID() != null || isHelpButtonDisplayed()) {
    		buttons |= 8;
    	}
    	return buttons;
    }

}
