/*
 * History pane that adds a left-aligned button panel to the inherited layout and binds its button
 * to a separate audit action.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals;

import com.ralnoro.solutions.app.visuals.SimpleHistoryPane;
import com.ralnoro.swing.util.Action;

import java.awt.BorderLayout;
import java.awt.FlowLayout;

import javax.swing.JButton;
import javax.swing.JPanel;

class FMSSimpleHistoryPane extends SimpleHistoryPane {

	protected Action auditAct;
    protected JButton auditBtn;

    
    /**
     * auditBtn is assigned only in createGUI, so that method must already have run during
     * superclass construction for setAction to work here.
     */
    public FMSSimpleHistoryPane(Action historyAction, Action auditAction) {
        super(historyAction);
        this.auditAct = auditAction;
        auditBtn.setAction(auditAct);
    }

    @Override
    protected void createGUI() {
        super.createGUI();
        
        JPanel btnPanel = new JPanel();
        btnPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));
        auditBtn = new JButton();
        btnPanel.add(auditBtn, BorderLayout.SOUTH);
        
        this.add(btnPanel);
    }
    
    public Action getAuditAction(){
    	return auditAct;
    }

}
