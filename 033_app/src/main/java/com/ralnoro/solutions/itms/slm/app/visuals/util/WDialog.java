package com.ralnoro.solutions.itms.slm.app.visuals.util;

import com.ralnoro.solutions.app.App;
import com.ralnoro.solutions.app.i18n.RB;
import com.ralnoro.solutions.app.visuals.util.CommonButtons;
import com.ralnoro.swing.util.SASJavaHelp;
import com.ralnoro.swing.visuals.PanelInterface;
import com.ralnoro.visuals.AutoSizingGridLayout;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.ActionMap;
import javax.swing.InputMap;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.KeyStroke;
import javax.swing.border.EmptyBorder;

public class WDialog extends JDialog
{
	// Client property keys for the style of validation.  On close validates the state of the components when Cancel
	// Apply, Ok are pressed whereas on input validates it whenever the panel's contentsValid property changes.
	private static final String PROPERTY_KEY = WDialog.class.getName();
	public static final String VALIDATION_STYLE_KEY = PROPERTY_KEY + ".validationStyle";
	public static final String VALIDATE_ON_CLOSE = VALIDATION_STYLE_KEY + ".onClose";
	public static final String VALIDATE_ON_INPUT = VALIDATION_STYLE_KEY + ".onInput";
	public static final String CLOSE_ON_ESCAPE = PROPERTY_KEY + ".closeOnEsc";
    /** Help Topic String ID, must be assigned for Java Help to work. */
    private String _helpTopic;

    /** The panel that is currently being displayed in the dialog. */
    private PanelInterface _panel;

    /** Tracks the state of the dialog. */
    private boolean _wasCancelled;

    /** Listener to be used for properties or button events. */
    private Listener _listener = new Listener(this);

    /** The main panel for all the components that will be placed in the dialog. */
    private JPanel _mainPanel;
    
    /** The panel that holds all the buttons. */
    private JPanel _buttonPanel;
    
    /** The parent panel of the _buttonPanel, used to get the buttonPanel positioned. */
    private JPanel _buttonPanelParent;

    /** The position of all new buttons added to the button panel. */
    private int _buttonLocation;
    
    /** All the buttons that are currently being tracked. */
    private List _buttonList;
    
    /** Bit mask of the buttons produced through the static createButtons method of the CommonButtons class. */
    private int _buttons;

    /** Whether or not to hook the ESC key to close the dialog. */
    private boolean _closeOnEsc;
    
    private App _app;

    /**
     * Creates a dialog with the default buttons (3) at the default location (4).
     *
     * @param owner the owner of the dialog
     * @param title the title of the dialog
     */
    public WDialog(Frame owner, String title, boolean modal)
    {
        this(owner, title, modal, 3, 4);
    }

    /**
     * Creates a dialog with the default buttons (3) at the default location (4).
     *
     * @param owner the owner of the dialog
     * @param title the title of the dialog
     */
    public WDialog(Dialog owner, String title, boolean modal)
    {
        this(owner, title, modal, 3, 4);
    }

    /**
     * Creates a dialog.
     *
     * @param owner the owner of the dialog
     * @param title the title of the dialog
     * @param buttons the OK, Cancel, etc buttons to place on the dialog
     */
    public WDialog(Dialog owner, String title, boolean modal, int buttons, int buttonLocation)
    {
        super(owner, title, modal);
        // WINDOW_EVENT_MASK makes sure processWindowEvent receives WINDOW_CLOSING even when no
        // WindowListener is registered, so that the X button is routed to onWindowCancelled.
        enableEvents(AWTEvent.WINDOW_EVENT_MASK);

        JPanel contentPane = new JPanel();
        contentPane.setLayout(new BorderLayout(10, 10));
        contentPane.setBorder(new EmptyBorder(10, 10, 10, 10));
        setContentPane(contentPane);

        contentPane.add(_mainPanel = new JPanel(), BorderLayout.CENTER);
        _mainPanel.setLayout(new BorderLayout());

        // The location must be set before the buttons because addButton puts each button into
        // _buttonPanel, and _buttonPanel is only created here.
        setButtonLocation(buttonLocation);
        setButtons(buttons);

        // The Escape binding is always installed. isCloseOnESC is checked each time the key is
        // pressed, so setCloseOnESC or the panel's client property can change the behaviour after
        // construction.
        Action doCloseOnEsc = new AbstractAction()
        {
            public void actionPerformed(ActionEvent event)
            {
                if(isCloseOnESC())
                {
                    // Escape goes through onClose, not onCancel, so _wasCancelled stays false when
                    // the dialog is dismissed this way.
                    onClose();
                }
            }
        };
        
        String actionKey = "CloseOnEsc";
        ActionMap am = contentPane.getActionMap();
        am.put(actionKey, doCloseOnEsc);

        // WHEN_ANCESTOR_OF_FOCUSED_COMPONENT lets Escape work from any focused child of the
        // content pane, not only from the pane itself.
        InputMap im = contentPane.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
        im.put(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), actionKey);
    }

    /**
     * Creates a dialog.
     *
     * @param owner the owner of the dialog
     * @param title the title of the dialog
     * @param buttons the OK, Cancel, etc buttons to place on the dialog
     */
    public WDialog(Frame owner, String title, boolean modal, int buttons, int buttonLocation)
    {
        super(owner, title, modal);
        enableEvents(AWTEvent.WINDOW_EVENT_MASK);

        JPanel contentPane = new JPanel();
        contentPane.setLayout(new BorderLayout(10, 10));
        contentPane.setBorder(new EmptyBorder(10, 10, 10, 10));
        setContentPane(contentPane);

        contentPane.add(_mainPanel = new JPanel(), BorderLayout.CENTER);
        _mainPanel.setLayout(new BorderLayout());

        setButtonLocation(buttonLocation);
        setButtons(buttons);

        Action doCloseOnEsc = new AbstractAction()
        {
            public void actionPerformed(ActionEvent event)
            {
                if(isCloseOnESC())
                {
                    onClose();
                }
            }
        };
        
        String actionKey = "CloseOnEsc";
        ActionMap am = contentPane.getActionMap();
        am.put(actionKey, doCloseOnEsc);

        InputMap im = contentPane.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
        im.put(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), actionKey);
    }

    /**
     * Creates a dialog with the default buttons (3) at the default location (4).
     *
     * @param owner the owner of the dialog
     * @param wdialog the underlying panel displayed by the dialog
     */
    public WDialog(Frame owner, PanelInterface wdialog, boolean modal, App app)
    {
        this(owner, wdialog, modal, 3, 4, app);
    }

    /**
     * Creates a dialog with the default buttons (3) at the default location (4).
     *
     * @param owner the owner of the dialog
     * @param wdialog the underlying panel displayed by the dialog
     */
    public WDialog(Dialog owner, PanelInterface wdialog, boolean modal, App app)
    {
        this(owner, wdialog, modal, 3, 4, app);
    }

    /**
     * Creates a dialog.
     *
     * @param owner the owner of the dialog
     * @param wdialog the underlying panel displayed by the dialog
     * @param buttons the OK, Cancel, etc buttons to place on the dialog
     */
    public WDialog(Frame owner, PanelInterface wdialog, boolean modal, int buttons, int buttonLocation, App app)
    {
        // The title is cast to String so that this call resolves to the button constructor and not
        // back to the PanelInterface overload. Passing null leaves the dialog untitled until
        // setPanel copies the panel's dialog title.
        this(owner, (String)null, modal, buttons, buttonLocation);
        // _app is assigned before setPanel because onHelp reads it.
        _app = app;   	
        setPanel(wdialog);
    }

    /**
     * Creates a dialog.
     *
     * @param owner the owner of the dialog
     * @param wdialog the underlying panel displayed by the dialog
     * @param buttons the OK, Cancel, etc buttons to place on the dialog
     */
    public WDialog(Dialog owner, PanelInterface wdialog, boolean modal, int buttons, int buttonLocation, App app)
    {
        this(owner, (String)null, modal, buttons, buttonLocation);
        _app = app;   	
        setPanel(wdialog);
    }

    /**
     * Returns the main panel that all added panels or components should be
     * placed in.
     */
    public JPanel getMainPanel()
    {
        return _mainPanel;
    }

    /**
     * Returns the topic ID used for Java Help support.
     */
    public String getHelpTopic()
    {
        return _helpTopic;
    }

    /**
     * Sets the topic ID used for Java Help support.
     * @param newValue The new Topic ID
     */
    public void setHelpTopic(String newValue)
    {
        _helpTopic = newValue;
    }

    /**
     * Returns whether or not the dialog was cancelled.
     *
     * @return True if the Cancel or X (close) button was pressed
     */
    public boolean wasCancelled()
    {
        return _wasCancelled;
    }

    /**
     * Returns whether to hook the ESC key to close the dialog.
     * @return True if it was set on this dialog, or if the panel that is set has
     * the CLOSE_ON_ESCAPE client property
     */
    public final boolean isCloseOnESC()
    {
        if(_closeOnEsc == true)
        {
            return true;
        }
        PanelInterface panel = getPanel();
        if(panel != null)
        {
            // Only the presence of the CLOSE_ON_ESCAPE client property counts. Any non-null value
            // enables closing on Escape, even Boolean.FALSE.
            if(panel.getPanel().getClientProperty(CLOSE_ON_ESCAPE) != null)
            {
                return true;
            }
        }
        
        return false;
    }

    /**
     * Sets whether to hook the ESC key to close the dialog.
     * @param newValue True to hook the ESC key to close the dialog
     */
    public final void setCloseOnESC(boolean newValue)
    {
        _closeOnEsc = newValue;
    }

    /**
     * When the YES button is pressed this method is called, default
     * implementation calls the onOK method.
     */
    void onYes()
    {
        onOK();
    }

    /**
     * When the NO button is pressed this method is called, default
     * implementation calls the onCancel method.
     */
    void onNo()
    {
        onCancel();
    }

    /**
     * When the APPLY button is pressed this method is called, the default
     * implementation calls the apply method of the current panel, if one
     * exists.
     */
    public void onApply()
    {
        PanelInterface panel = getPanel();
        if(panel != null)
        {
            panel.onApply();
        }
    }

    /**
     * When the CANCEL button is pressed this method is called, the default
     * implementation calls the cancel method of the current panel, if one
     * exists. The cancel flag is also set.
     */
    public void onCancel()
    {
        // The flag is set before the panel is notified and is never reset in the code shown, so
        // after one cancel wasCancelled stays true even if the dialog is reused.
        _wasCancelled = true;
        PanelInterface panel = getPanel();
        if(panel != null)
        {
            panel.onCancel();
        }
        onClose();
    }

    /**
     * Before closing the dialog, this method is called. The default
     * implementation calls the close method of the current
     * panel, if one exists. The dialog is then hidden.
     */
    public void onClose()
    {
        PanelInterface panel = getPanel();
        if(panel != null)
        {
            panel.onClose();
        }
        setVisible(false);
    }

    /**
     * When the OK button is pressed this method is called. The default
     * implementation applies the changes and then closes the dialog if the
     * current panel's contents are valid.
     */
    public void onOK()
    {
        onApply();
        PanelInterface panel = getPanel();
        // A null panel always closes. With a panel, an invalid state after apply keeps the dialog
        // open.
        if(panel == null || panel.isContentsValid())
        {
            onClose();
        }
    }

    /**
     * If the window close button (X) is pressed then this method will be called.
     * The default implementation calls the <code>onCancel()</code> method.
     */
    protected void onWindowCancelled()
    {
        onCancel();
    }

    /**
     * Returns the panel currently displayed in this dialog.
     * @return The panel
     */
    public PanelInterface getPanel()
    {
        return _panel;
    }

    /**
     * Sets the new panel to display in this dialog.
     * @param newValue The new panel to display in this dialog
     */
    public void setPanel(PanelInterface newValue)
    {
        // The old panel's listener is removed before the null check, so clearing the panel also
        // stops contentsValid updates from the old panel.
        PanelInterface oldValue = _panel;
        _panel = newValue;
        if(oldValue != null)
        {
            oldValue.getPanel().removePropertyChangeListener(_listener);
            getMainPanel().remove(oldValue.getPanel());
        }

        if(_panel == null)
        {
            if(oldValue != null)
            {
                getMainPanel().remove(oldValue.getPanel());
            }
            return;
        }

        // Determine and set the panel validation style
    	Object obj = _panel.getPanel().getClientProperty(VALIDATION_STYLE_KEY);
        // If it equals VALIDATE_ON_INPUT or if it does not equal VALIDATE_ON_CLOSE and therefore, is not
        // VALIDATE_ON_CLOSE, set the listener for when a property is changed
        if(obj == null || obj.equals(VALIDATE_ON_INPUT) || !obj.equals(VALIDATE_ON_CLOSE))
        {
            _panel.getPanel().addPropertyChangeListener(_listener);
        }

        // The old panel has already been taken out of the main panel above, so the new panel is
        // the only one at CENTER.
        getMainPanel().add(_panel.getPanel(), BorderLayout.CENTER);
        setTitle(_panel.getDialogTitle());

        if(_panel.getHelpID() != null)
        {
            setHelpTopic(_panel.getHelpID());
        }
        // This runs last, after the listener, title and help topic are set, so the buttons reflect
        // the new panel's contentsValid state from the start.
        updateButtonsForPanel();
    }

    /**
     * The user has pressed the Help button, calls the Java Help engine to show
     * the Help (user) Documentation for the current or given topic.
     */

    public void onHelp()
    {
    	if(_app != null && _app.getHelpProduct() != null)
    	{
		    SASJavaHelp sjh = null;
		    if ( _app != null )
	        {
		        sjh = _app.getSASJavaHelp();
	        }
		    else
		    {
		        if ( SAS_JAVA_HELP == null )
		        {
		            SAS_JAVA_HELP = new SASJavaHelp();
		        }
		        sjh = SAS_JAVA_HELP;
		    }
            sjh.setActivationWindow(this);
            sjh.showHelp( _app.getHelpProduct(), getHelpTopic());
    	}
    }

    /**
     * Sets the buttons to display on the dialog as a bit mask of CommonButtons
     * values. If the 0x1000 bit is set, no buttons are displayed.
     * @param buttons The buttons to be added to the dialog
     * @see CommonButtons
     */
    public void setButtons(int buttons)
    {
        // This is an early exit when the mask is unchanged, so calling it again with the same mask
        // does not rebuild or duplicate the buttons. Note that _buttons starts at 0, so
        // setButtons(0) on a new dialog does nothing.
        if(buttons == _buttons)
        {
            return;
        }
        _buttons = buttons;
        
        // The 0x1000 bit overrides every other bit; for example, 0x1003 still yields no buttons.
        if((buttons & 0x1000) != 0)
        {
            setButtons((JButton[])null);
        }
        else
        {
            setButtons(createButtons(buttons));
        }
    }

    /**
     * Sets the buttons to display for panel, can be null to not display
     * any buttons.
     * @param buttons The buttons to be displayed on the dialog, set to null
     * to not display any buttons
     */
    public void setButtons(JButton[] buttons)
    {
        List buttonList = getButtonList();

        int ii, cnt = buttonList.size();
        for(ii = 0 ; ii < cnt ; ii++)
        {
            JButton button = (JButton)buttonList.get(ii);
            // Listeners are detached, the old buttons are removed from _buttonPanel and the list
            // is cleared.
            button.removeActionListener(getButtonListener());
            _buttonPanel.remove(button);
        }
        buttonList.clear();
        
        if(buttons == null)
        {
            return;
        }

        for(ii = 0, cnt = buttons.length; ii < cnt; ii++)
        {
            addButton(buttons[ii]);
        }
    }

    /**
     * Returns the specific button that was requested.
     *
     * @param commonButtonID One of the button IDs defined by CommonButtons
     * @throws IllegalArgumentException if no tracked button has the given ID
     */
    public JButton getButton(int commonButtonID)
    {
        List buttons = getButtonList();
        JButton button;

        for(int ii = 0, cnt = buttons.size(); ii < cnt ; ii++)
        {
            button = (JButton)buttons.get(ii);
            if(button instanceof CommonButtons.Button)
            {
                if(((CommonButtons.Button)button).getID() == commonButtonID)
                {
                    return button;
                }
            }
        }

        String msg = RB.getString("InvalidButtonID.ex.fmt.txt");
        msg = MessageFormat.format(msg, new Object[] {new Integer(commonButtonID)});
        throw new IllegalArgumentException(msg);
    }

    /**
     * Returns a collection of buttons given the specified button parameter.
     * @param buttons See {@link CommonButtons#createButtons(int)}
     * @see CommonButtons
     * @see #setButtons(int)
     */
    protected JButton[] createButtons(int buttons)
    {
        return CommonButtons.createButtons(buttons);
    }

    /**
     * Returns the position of all buttons for the dialog, one of the
     * values accepted by {@link #setButtonLocation(int)}.
     */
    public int getButtonLocation()
    {
        return _buttonLocation;
    }

    /**
     * Sets the position of all buttons for the dialog, one of the
     * following values:
     *      2 - on the side
     *      4 - on the bottom, aligned to the right
     *      5 - on the bottom, centered
     *      9 - not placed on the dialog
     */
    public void setButtonLocation(int buttonLocation)
    {
        if(_buttonLocation == buttonLocation)
        {
            return;
        }
        validateButtonLocation(buttonLocation);

        _buttonLocation = buttonLocation;
        
        // Location 9 still creates a _buttonPanel, but it is never attached to the content pane,
        // so buttons can be tracked and looked up without being shown.
        if(_buttonPanel == null && buttonLocation != 9)
        {
        	_buttonPanelParent = new JPanel(new BorderLayout());
        	_buttonPanelParent.add(_buttonPanel = new JPanel(), BorderLayout.EAST);        			
        }
        // This is for the option where buttons are not placed on the dialog (9)
        else if(_buttonPanel == null)
        {
        	_buttonPanel = new JPanel();
        	if(_buttonPanelParent == null)
        	{
        		_buttonPanelParent = new JPanel(new BorderLayout());        		
        	}
        }
        else if(_buttonPanel.getParent() != null)
        {
        	// When the location changes later, the existing parent is reused and given a new
        	// layout instead of being recreated.
        	_buttonPanelParent = (JPanel)_buttonPanel.getParent();
        }
        
        switch (buttonLocation)
        {
            case 4:
                _buttonPanelParent.setLayout(new BorderLayout());
                _buttonPanelParent.add(_buttonPanel, BorderLayout.EAST);
                getContentPane().add(_buttonPanelParent, BorderLayout.SOUTH);
                _buttonPanel.setLayout(new GridLayout(1, 0, 7, 0));
                break;
            case 5:
                _buttonPanelParent.setLayout(new FlowLayout());
                _buttonPanelParent.add(_buttonPanel);
                getContentPane().add(_buttonPanelParent, BorderLayout.SOUTH);
                _buttonPanel.setLayout(new GridLayout(1, 0, 7, 0));
                break;
            case 2:
                _buttonPanelParent.setLayout(new BorderLayout());
                _buttonPanelParent.add(_buttonPanel, BorderLayout.EAST);
                getContentPane().add(_buttonPanelParent, BorderLayout.EAST);
                _buttonPanel.setLayout(new AutoSizingGridLayout(0, 1, 0, 7, true, false, false));
                break;
            default:
                break;
        }
    }

    /**
     * Returns the list of buttons being tracked, lazy loaded.
     */
    private List getButtonList()
    {
        if(_buttonList == null)
        {
            _buttonList = new ArrayList();
        }
        return _buttonList;
    }

    /**
     * Returns the ActionListener to be used by all buttons.
     */
    private Listener getButtonListener()
    {
        // This is lazily rebuilt as a fallback, although the field initializer normally sets it
        // already.
        if(_listener == null)
        {
            _listener = new Listener(this);
        }
        return _listener;
    }

    /**
     * All valid location values are:<ul>
     *      <li>2</li>
     *      <li>4</li>
     *      <li>5</li>
     *      <li>9</li>
     * </ul>
     * @throws IllegalArgumentException if specified value is invalid
     */
    private void validateButtonLocation(int buttonLocation)
    {
        switch (buttonLocation)
        {
            case 2:
            case 4:
            case 5:
            case 9:
                return;
        }
        
        String msg = RB.getString("InvalidButtonLocation.ex.txt");
        msg = MessageFormat.format(msg, new Object[] {new Integer(buttonLocation)});
        throw new IllegalArgumentException(msg);
    }

    /**
     * The user has changed the data in the contained panel, this method is called.  If the panel's
     * contents are valid then the OK, Yes and Apply buttons are enabled.
     */
    private void updateButtonsForPanel()
    {
        PanelInterface panel = getPanel();
        if(panel == null || (_buttons & 0x1000) != 0)
        {
            return;
        }

        // If it equals VALIDATE_ON_CLOSE (and not VALIDATE_ON_INPUT) then do not force
        // the enablement of the buttons
    	Object obj = panel.getPanel().getClientProperty(VALIDATION_STYLE_KEY);
        // This test must stay the exact inverse of the one in setPanel, so that a panel that
        // receives no contentsValid listener also never has its buttons forced on or off here.
        if(obj != null && !obj.equals(VALIDATE_ON_INPUT) && obj.equals(VALIDATE_ON_CLOSE))
        {
        	return;
        }
        
        // Get if it is valid or not
        boolean valid = panel.isContentsValid();
        // 1 = OK, 16 = Yes, 4 = Apply
        if((_buttons & 1) != 0)
        {
            getButton(1).setEnabled(valid);
        }
        if((_buttons & 16) != 0)
        {
            getButton(16).setEnabled(valid);
        }
        if((_buttons & 4) != 0)
        {
            getButton(4).setEnabled(valid);
        }
    }

	public void addButton(JButton button)
	{
        List btnList = getButtonList();
        // The list never contains duplicates, but the action listener is added on every call, so
        // adding the same button twice registers the listener twice.
        if(btnList.contains(button) == false)
        {
            btnList.add(button);
        }
        button.addActionListener(getButtonListener());
        if(getButtonLocation() != 9)
        {
            _buttonPanel.add(button);
        }
        
        if(button instanceof CommonButtons.Button)
        {
            CommonButtons.Button btn = (CommonButtons.Button)button;
            // The OK button (1) becomes the default button
            if(btn.getID() == 1 && btn.isDefaultCapable())
            {
                getRootPane().setDefaultButton(button);
            }
        }
	}

    private void buttonPressed(JButton button)
    {
        // Disabled buttons are ignored, which protects against events that arrive after
        // updateButtonsForPanel has disabled a button.
        if(button == null || button.isEnabled() == false)
        {
            return;
        }

        if(button instanceof CommonButtons.Button)
        {
            // These IDs match the bit values used in the CommonButtons mask, for example 1 for OK,
            // 4 for Apply and 16 for Yes.
            switch(((CommonButtons.Button)button).getID())
            {
                case 1:
                    onOK();
                    break;
                case 2:
                    onCancel();
                    break;
                case 4:
                    onApply();
                    break;
                case 8:
                    onHelp();
                    break;
                case 16:
                    onYes();
                    break;
                case 32:
                    onNo();
                    break;
                case 64:
                    onClose();
                    break;
                default:
                    break;
            }
        }
    }    

    /**
     * Processes the window closing event (ie. the close button).  Calls the
     * onWindowCancelled() method of this class or passes
     * the event to the underlying Window class.
     *
     * @param event The window event object
     */
    protected void processWindowEvent(WindowEvent event)
    {
        // WINDOW_CLOSING is handled here and not passed to the superclass, so the JDialog default
        // close operation never runs; hiding the dialog is left to onCancel and onClose.
        if(event.getID() == WindowEvent.WINDOW_CLOSING)
        {
            onWindowCancelled();
        }
        else
        {
            super.processWindowEvent(event);
        }
    }

    /**
     * Listeners to assist with the actions and events of the buttons being
     * pressed and the properties changing.
     */
    static class Listener extends KeyAdapter implements ActionListener, PropertyChangeListener
    {
        final private WDialog dialog;
        
        Listener(WDialog dialog)
        {
            super();
            this.dialog = dialog;
        }

        // ActionListener methods, to be called whenever a button is pressed.
        public void actionPerformed(ActionEvent evt)
        {
            if(evt.getSource() instanceof JButton)
            {
                dialog.buttonPressed((JButton)evt.getSource());
            }
        }

        private transient KeyEvent _lastEvent;

        // PropertyChangeListener methods, to be called whenever a property changes
        public void propertyChange(PropertyChangeEvent evt)
        {
            // Only contentsValid changes trigger a button refresh; all other panel property
            // changes are ignored.
            if("contentsValid".equals(evt.getPropertyName()))
            {
                dialog.updateButtonsForPanel();            	
            }
        }
    }    
    
    static private SASJavaHelp SAS_JAVA_HELP;
}
