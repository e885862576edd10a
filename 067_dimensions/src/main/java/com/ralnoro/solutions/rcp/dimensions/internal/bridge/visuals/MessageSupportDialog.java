package com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals;

import com.ralnoro.solutions.app.visuals.DefaultPanel;
import com.ralnoro.solutions.app.visuals.Dialog;
import com.ralnoro.solutions.app.visuals.UIConstants;
import com.ralnoro.solutions.app.visuals.util.Util;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.FinanceApp;
import com.ralnoro.swing.visuals.PanelInterface;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Frame;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Properties;

import javax.swing.JPanel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Dialog around a panel that adds an error label above the content and loads and saves
 * IPersistentState descendants through the application properties.
 */
public class MessageSupportDialog extends Dialog
									implements IMessageSupport
{	
	private ErrorManager _errorManager;
	private MessageView _errorView;
	private PropertyChangeListener _listener;
	private boolean _editable;

	/**
	 * Creates an editable dialog for the provided panel.
	 */
	public MessageSupportDialog(Component overComponent,
	                            PanelInterface pane)
	{
		this(overComponent, pane, true/*editable*/);
	}  
	
	/**
	 * Creates a dialog for the provided panel.
	 */
	public MessageSupportDialog(Component overComponent,
	                            PanelInterface pane,
	                            boolean editable)
	{
		this(Util.getParentFrame(overComponent), pane, editable);
	}
	
	/**
	 * Creates an editable dialog for the provided panel.
	 */
	public MessageSupportDialog(Frame parent, PanelInterface pane)
	{
		this(parent, pane, true/*editable*/);
	}
	
	public MessageSupportDialog(Frame parent, PanelInterface pane, boolean editable)
	{
		// Modal dialog whose button set depends on editability, read-only state and help ID.
		super(parent, pane, true, 
		      getButtons(pane, editable), 
			  4,
			  null);
		_editable = editable;
		pane.getPanel().setBorder(UIConstants.MARGIN_BORDER);
		JPanel main = getMainPanel();
		main.setBorder(UIConstants.EMPTY_BORDER);
		// getErrorView initialises the error support lazily, so the error manager exists from here
		// on.
		main.add(getErrorView().getMessageComponent(), BorderLayout.NORTH);
		
		// Update the window title whenever the panel's dialog title is updated.
		_listener = new PropertyChangeListener() {
			public void propertyChange(final PropertyChangeEvent event)
			{
				MessageSupportDialog.this.setTitle(getPanel().getDialogTitle());
			}
		};
		// This listener is removed in dispose so the panel does not keep the dialog alive.
		pane.getPanel().addPropertyChangeListener(
		    "dialogTitle", _listener);
		Utils.initializeMessageSupport(this, pane);
	}
	
	/**
	 * A non-editable or read-only panel gets the close-only flag set instead of the editable set;
	 * the help flag is added only for a non-blank help ID.
	 */
	private static int getButtons(PanelInterface pane, boolean editable)
	{
		// If the panel is read-only, then no cancel button.
		editable = editable && !isReadOnly(pane, editable);
		
		int buttons = (editable ? 3 
						        : 64);
		
		// Determine if the help ID has been set. If so, enable the help button.
		String helpID = pane.getHelpID();
		if ((helpID != null) && (helpID.trim().length() > 0))
			buttons |= 8;
		
		return buttons;
	}
	
	/**
	 * Explicitly non-editable always counts as read-only; otherwise the panel's own flag decides,
	 * and unknown panel types are editable.
	 */
	private static boolean isReadOnly(PanelInterface pane, boolean editable)
	{
		if (!editable)
			return true;
		
		if (pane instanceof DefaultPanel)
			return ((DefaultPanel) pane).isReadOnly();

		if (pane instanceof IReadOnly)
			return ((IReadOnly) pane).isReadOnly();
		
		return false;
	}
	
	/**
	 * While the error label is hidden, height is reserved for one sample message so the dialog
	 * does not grow once an error appears.
	 */
	public Dimension getPreferredSize()
	{
		Dimension prefSize = super.getPreferredSize();
		
		// If the error label is currently hidden, increase the size of the height
		// to compensate for the additional space ascribed to the error label.
		if(!getErrorView().getMessageComponent().isVisible()) {
			// Create a temporary error label for sizing.
			MessageView temp = DefaultErrorHandler.createErrorLabel();

			temp.showMessage("A sample message for sizing.", 2);
			Dimension msgPrefSize = temp.getMessageComponent().getPreferredSize();
			temp = null;
			prefSize.width = Math.max(prefSize.width, msgPrefSize.width);
			prefSize.height += msgPrefSize.height;
		}
		return prefSize; 
	}
	
	public void dispose()
	{
		getPanel().getPanel().removePropertyChangeListener("dialogTitle", _listener);
		_listener = null;
		super.dispose();
	}
	
	public ErrorManager getErrorManager()
	{
		if (_errorManager == null)
			initErrorSupport();
		return _errorManager;
	}
	
	public MessageView getErrorView()
	{
		if (_errorView == null)
			initErrorSupport();
		return _errorView;
	}
	
	/**
	 * Creates the manager and view together, so the two lazy getters always return a matching
	 * pair.
	 */
	private void initErrorSupport()
	{		
		_errorManager = new ErrorManager();
		_errorView = DefaultErrorHandler.createErrorLabel();
		
		// Bind the view to the model
		new DefaultErrorHandler(_errorView, _errorManager);
	
		_errorManager.addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent event)
			{
				// Revalidate the panel contents whenever the errors change.
				if (getPanel() != null)
					getPanel().isContentsValid();
			}
		});
	}
	
	public void setVisible(boolean newValue)
	{
		// State is loaded before the panel and dialog become visible so components show restored
		// values.
		if(newValue) {
			// Restore the persisted state of the contained components
			loadState();
		}
		if(getPanel() != null)	
			getPanel().getPanel().setVisible(newValue);
		// Show or hide the dialog
		super.setVisible(newValue);
	}
	
	/**
	 * Editable dialogs save state on apply; read-only ones save on close instead.
	 */
	public void onApply()
	{
		super.onApply();
		if (_editable)
			saveState();
	}
	
	public void onClose()
	{
		if (!_editable)
			saveState();
		super.onClose();
	}
	
	/**
	 * Read-only dialogs always report cancelled, since they can only be dismissed by closing.
	 */
	public boolean wasCancelled()
	{
		// If the panel is read-only, then always return true. Useful if only using
		// the close button to dismiss the dialog and you want to know the 'effective'
		// state of the cancelled property.
		if (isReadOnly(getPanel(), _editable))
			return true;
		
		return super.wasCancelled();
	}

	protected void onWindowCancelled()
	{
		// If the read-only property is true, then treat like a cancelled dialog.
		if (isReadOnly(getPanel(), _editable))
		{
			onCancel();
			return;
		}
		super.onWindowCancelled();
	}

	public void loadState()
	{
		Properties props = FinanceApp.getInstance().getProperties();
		
		Component[] ui = 
			Util.getDescendants(this, IPersistentState.class);
		int cnt;
		if (ui == null || (cnt = ui.length) == 0)
			return;
			
		IPersistentState elm;
		for (int i = 0; i < cnt; i++)
		{
			elm = (IPersistentState) ui[i];
			elm.loadState(props);
		}
	}

	public void saveState()
	{
		Properties props = FinanceApp.getInstance().getProperties();
		
		Component[] ui = 
			Util.getDescendants(this, IPersistentState.class);
		int cnt;
		if (ui == null || (cnt = ui.length) == 0)
			return;
			
		IPersistentState elm;
		for (int i = 0; i < cnt; i++)
		{
			elm = (IPersistentState) ui[i];
			elm.saveState(props);
		}
	}
}
