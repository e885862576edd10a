package com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Listener implementation used to validate the find panel.
 */
class FindPanelListener implements ActionListener, DocumentListener
{
    /** The pane which listeners will be added to. */
    private FindPane _findPanel;
    
    /**
     * @param findPanel The pane to validate.
     */
    public FindPanelListener(FindPane findPanel)
    {
        _findPanel = findPanel;
    }
    
	/**
	 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	public void actionPerformed(ActionEvent event)
	{
	    // Only check boxes affect validity; the match-case and whole-word boxes have no listener
	    // attached.
	    if(event.getSource() instanceof JCheckBox)
	    {
	        _findPanel.validateFind();
	    }
	}

	/**
	 * @see javax.swing.event.DocumentListener#changedUpdate(javax.swing.event.DocumentEvent)
	 */
	public void changedUpdate(DocumentEvent event)
	{
	    _findPanel.validateFind();
	}

	/**
	 * @see javax.swing.event.DocumentListener#insertUpdate(javax.swing.event.DocumentEvent)
	 */
	public void insertUpdate(DocumentEvent event)
	{
	    // Insert and remove both route to the same revalidation as attribute changes.
	    changedUpdate(event);
	}

	/**
	 * @see javax.swing.event.DocumentListener#removeUpdate(javax.swing.event.DocumentEvent)
	 */
	public void removeUpdate(DocumentEvent event)
	{
	    changedUpdate(event);
	}
}
