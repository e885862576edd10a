package com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals;

import com.ralnoro.solutions.app.visuals.wizards.WorkerPage;

import java.beans.PropertyChangeListener;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.SwingPropertyChangeSupport;

/**
 * The functionality of validating user input is frequently used throughout the Financial Management Dimensions
 * Viewer User Interface. A unified, centralized way to visually report error states is documented here.
 * <p>
 * This class manages a central message panel for the display of warning and error messages as defined through the
 * features provided in {@link ErrorManager}. An instance can be registered to a {@link ErrorManager} which is
 * connected to any UI component or two GUI components. On each state change, the associated error control is updated
 * with the current or cleared error message.
 * <p>
 * How error states are mapped from any GUI component to the ErrorManager should be described in the concrete constructor
 * of its implementation.
 * <p>
 * This class can also be registered as {@link PropertyChangeListener} to be notified on any state changed for getting
 * the current valid / edit complete information. All the data is provided by {@link PropertyChangeEvent} objects sent
 * to the property change listeners.
 * <p>
 * <b>Method to create the DefaultErrorHandler:<b>
 * <code>
 * protected JComponent createErrorHandlerView()
 * {
 *   JPanel errPane = new JPanel();
 *   errPane.setVisible(false);
 *   errPane.setLayout(new BorderLayout(0, 0));
 *
 *   // add a separator as a note indicating that this page has errors
 *   errPane.add(new JSeparator(), BorderLayout.SOUTH);
 *
 *   JLabel errLabel = new JLabel();
 *   errPane.add(errLabel);
 *   errLabel.setBackground(SystemColor.window);
 *   errLabel.setBorder(new EmptyBorder(6, 6, 6, 6));
 *
 *   return errPane;}
 *   <code>
 * <b>Errorhandler creation:</b>
 * <code>
 * super.createContent()
 * {
 *   // The DefaultErrorHandler connects the error handling with an
 *   // appropriate look-n-feel.
 *   errHandler = new DefaultErrorHandler(this.createErrorHandlerView(), getErrorManager());
 *
 * }
 * </code>
 *
 * <p>
 * The registered {@link ErrorManager} handles all the necessary information about existing error conditions and makes
 * them accessible for the DefaultErrorHandler class.
 *
 * <p>
 * <b>Registration of {@link DefaultErrorHandler} as {@link PropertyChangeListener}</b>
 * <code>
 * super.preProcessPage()
 * {
 *   this.getErrorHandler().addPropertyChangeListener(this);
 *   ...
 * }
 * </code>
 */
public class DefaultErrorHandler
{
  /**
   * Status OK indicates that the edit state is valid and no error.
   */
  public static final int STATUS_OK = 0;

  /**
   * Status WARNING indicates that the edit state is valid, but there are warnings.
   */
  public static final int STATUS_WARNING = 1;

  /**
   * Status ERROR indicates that the edit state is not valid.
   */
  public static final int STATUS_ERROR = 2;

  /**
   * A Support class for PropertyChangeListeners.
   */
  SwingPropertyChangeSupport _propertyChangeSupport;

  /**
   * Manages errors.
   */
  private ErrorManager _errMgr;

  /**
   * Visualizes error messages.
   */
  private MessageView _errView;

  /**
   * Creates a new <code>DefaultErrorHandler</code>.
   *
   * @param errorView The message view used to display errors.
   */
  @SuppressWarnings("compatibility:6069409561087888308")
  public DefaultErrorHandler(final MessageView errorView)
  {
    // Without a manager no listener is wired here; getErrorManager later creates one that has its
    // own listener.
    this(errorView, null);
  }

  /**
   * Creates a new <code>DefaultErrorHandler</code>.
   *
   * @param errorView The default error component provided by
   * {@link DefaultErrorHandler#createErrorLabel()}.
   * @param errMgr {@link ErrorManager} needed to map error states into visual feedback either on a GUI component or an
   * own error component.
   */
  @SuppressWarnings("compatibility:4215855422114876305")
  public DefaultErrorHandler(final MessageView errorView, final ErrorManager errMgr)
  {
    // The change support must exist before any listener can fire handleErrorMessage.
    super();
    _errView = errorView;
    _propertyChangeSupport = new SwingPropertyChangeSupport(this);
    _errMgr = errMgr;
    // A supplied manager is wired right away; otherwise one is made lazily with the same listener.
    if (_errMgr != null) {
      // Each manager change re-renders the view and fires contentsValid.
      errMgr.addChangeListener(new ChangeListener() {
          public void stateChanged(ChangeEvent e)  {
            handleErrorMessage();
          }
      });
    }
  }

  /**
   * Adds a <code>PropertyChangeListener</code> to the listener list. The listener is registered for all properties.
   *
   * @param listener The {@link PropertyChangeListener} to be added.
   */
  @SuppressWarnings("compatibility:8441310689105491653")
  public void addPropertyChangeListener(final PropertyChangeListener listener)
  {
    // Listeners hear every property, in practice only contentsValid.
    _propertyChangeSupport.addPropertyChangeListener(listener);
  }

  /**
   * Removes a <code>PropertyChangeListener</code> from the listener list. This method should be used to remove <code>
   * PropertyChangeListener</code>s that were registered for all bound properties.
   *
   * @param listener The PropertyChangeListener to be removed.
   */
  @SuppressWarnings("compatibility:4151270856321581391")
  public void removePropertyChangeListener(final PropertyChangeListener listener)
  {
    // Only removes listeners that were registered for all properties.
    _propertyChangeSupport.removePropertyChangeListener(listener);
  }

  /**
   * Returns the {@link ErrorManager} managing valid/error states.
   *
   * @return ErrorManager managing all registered errors.
   */
  public final ErrorManager getErrorManager() {
    // Lazy creation attaches the listener in createErrorManager, so overriding that method must
    // keep the listener hookup.
    if (_errMgr == null) {
      // Not synchronized; meant to be called on the UI thread.
      _errMgr = createErrorManager();
    }
    return _errMgr;
  }

  /**
   * Returns the {@link MessageView} visualizing error messages.
   *
   * @return Container holding error state visualizations.
   */
  public final MessageView getErrorView() {
    // May be null if constructed with a null view, and handleErrorMessage would then fail.
    return _errView;
  }



  /**
   * This method creates a new {@link ErrorManager} to register
   * new error ids.
   *
   * @return Created ErrorManager.
   */
  protected ErrorManager createErrorManager() {
    // Subclasses overriding this must still forward changes to handleErrorMessage, or the view
    // stops updating.
    ErrorManager errMgr = new ErrorManager();
    errMgr.addChangeListener(new ChangeListener() {
      public void stateChanged(ChangeEvent e) {
        handleErrorMessage();
      }
    });
    return errMgr;
  }

  /**
   * Shows or clears the current error in the error view and fires a
   * <code>contentsValid</code> property change.
   */
  protected void handleErrorMessage()
  {
    // error label text
    MessageView errView = getErrorView();
    // current error ID
    Object errID = getErrorManager().getCurrentErrorId();
    // there is NO error -> clear components
    if (errID == null) {
      // clear text
      errView.clearMessage();

      // set property
      _propertyChangeSupport.firePropertyChange("contentsValid", false, true);
    }
    // there is an error -> show the message with its severity
    else {
      // Severity decides both the icon and whether the contents count as valid.
      ErrorManager errMgr = getErrorManager();
      // Render error message
      String errMsg = errMgr.getErrorMessage(errID);
      // set warning / error icon status
      int errStatus = errMgr.getErrorSeverity(errID);
      // Any status other than STATUS_WARNING shows the error icon in the default view.
      errView.showMessage(errMsg, errStatus);

      // State valid unless it is an error
      boolean newContentsValid = false;
      // Warnings and OK leave the contents valid; only STATUS_ERROR makes them invalid.
      if (errStatus != STATUS_ERROR)
        newContentsValid = true;

      // Setting property listener
      _propertyChangeSupport.firePropertyChange("contentsValid", !newContentsValid, newContentsValid);
    }
  }

  /**
   * Creates the default message view.
   *
   * @return A general view component use for displaying the error.
   */
  public static MessageView createErrorLabel()
  {

    // Hidden until a message is shown.
    return new DefaultErrorMessageView();
  }

  /**
   * Creates a message view that shows messages on the given wizard page.
   *
   * @param page The handle for a UI component to display the error.
   *
   * @return A general view component use for displaying the error.
   */
  public static MessageView createErrorLabel(final WorkerPage page)
  {
    // Messages go to the wizard page itself instead of a separate panel.
    return new DefaultWizardPageMessageView(page);
  }
}
