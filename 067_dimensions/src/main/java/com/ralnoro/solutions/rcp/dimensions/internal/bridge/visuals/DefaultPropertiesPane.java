package com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals;

import com.ralnoro.solutions.app.visuals.DefaultPanel;
import com.ralnoro.solutions.app.visuals.LabeledTextField;
import com.ralnoro.solutions.app.visuals.NameDescriptionPane2;
import com.ralnoro.solutions.app.visuals.NameLabelDescriptionPane;
import com.ralnoro.solutions.app.visuals.PanelInterfaceTabbedPane;
import com.ralnoro.solutions.app.visuals.util.Util;
import com.ralnoro.solutions.data.dto.FiscalCalendarDTO;
import com.ralnoro.solutions.object.client.ObjectIdentityInterface;
import com.ralnoro.solutions.odcs.client.model.Localization;
import com.ralnoro.solutions.rcp.dimensions.core.datalocales.DataLocalesCore;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.FinanceApp;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.Resources;
import com.ralnoro.swing.visuals.PanelInterface;
import com.ralnoro.util.transforms.TransformException;
import com.ralnoro.util.transforms.TransformInterface;
import com.ralnoro.visuals.AutoSizingGridLayout;

import java.awt.Color;
import java.awt.Container;
import java.util.List;

import javax.swing.Action;
import javax.swing.JOptionPane;
import javax.swing.JTabbedPane;
import javax.swing.text.JTextComponent;

import org.apache.log4j.Logger;

/**
 * Tabbed properties dialog with a general tab first, then any custom tabs, then security (only
 * when isSecureObject) and history (only for ObjectIdentityInterface contexts) last. Read-only
 * mode locks the name and description fields and never reports valid contents.
 */
public class DefaultPropertiesPane
   extends PanelInterfaceTabbedPane
   implements IReadOnly
{
   protected static Logger log = Logger.getLogger(DefaultPropertiesPane.class);

   private Object _context;
   private TransformInterface _contextNameTransform;
   private NameDescriptionPane2 _nameDescriptionPane;
   private Color _textAreaOriginalBackground;

   private PanelInterface _generalPane;
   private PanelInterface _securityPane;
   private PanelInterface _historyPane;
   private boolean _readOnly;
   private boolean modified;
   private boolean _hasHelpID;
   private boolean _hasCode;
   private boolean _hasLocalizedLabels;

   public DefaultPropertiesPane(Object context, boolean readOnly)
   {
      this(context, readOnly, false);
   }

   public DefaultPropertiesPane(Object context, boolean readOnly, boolean hasCodeField)
   {
      this(context, readOnly, hasCodeField, hasCodeField);
   }

   public DefaultPropertiesPane(Object context, boolean readOnly, boolean hasCodeField,
                                boolean localize)
   {
      super();

      _hasCode = hasCodeField;
      // Localized labels need the code field. For example, hasCodeField false with localize true
      // still gives a plain name/description pane.
      _hasLocalizedLabels = (_hasCode && localize);
      _readOnly = readOnly;
      _context = context;
      // The title is set before createGUI because _setTitle also sets the tab title. It reads the
      // name transform, which is still null here, so the generic properties title is used until a
      // transform is supplied.
      _setTitle();
      createGUI();
      // This must come after _readOnly is assigned, because setContentsValid ignores true while
      // read-only.
      setContentsValid(!readOnly);
      setTabLayoutPolicy(JTabbedPane.SCROLL_TAB_LAYOUT);    // scroll tabs if they don't fit.
      initialize();
   }

   // *** *** read only properties  *** *** *** *** *** ***

   /**
    * Gets the compound property readOnly.
    */
   public final boolean isReadOnly()
   {
      return _readOnly;
   }

   // *** *** Compound de jour *** *** *** *** *** *** ***

   public Object getContext()
   {
      return _context;
   }

   public void setContext(Object newValue)
   {
      _context = newValue;
      _setTitle();
      // The history pane is created lazily, only once the context is an ObjectIdentityInterface. A
      // pane built with an earlier null or non-identity context had no history tab, so it is added
      // here.
      initialize();
      PanelInterface historyPane = getHistoryPane();
      if (historyPane != null && !getPanels().contains(historyPane))   // don't add more than once
      {
         addPanel(-1, historyPane);
      }
   }

// *** *** de jour transform *** *** *** *** *** *** *** ***

   public boolean isModified()
   {
      return modified;
   }

   public void setModified(boolean newValue)
   {
      modified = newValue;
   }

   public TransformInterface getContextNameTransform()
   {
      return _contextNameTransform;
   }

   public void setContextNameTransform(TransformInterface newValue)
   {
      _contextNameTransform = newValue;
      _setTitle(); // will use new transform
   }

   // --------------------------- help id -----------------------------------

   /**
   * Gets the help id of tab currently displayed.
   * If the current tab defines no help id but some tab of this panel does, an empty string is
   * returned. If no tab defines a help id this method returns null.
   *
   * @return returns null, an empty string or the help id of the current tab.
   */
   public String getHelpID()
   {
      String helpID = super.getHelpID();
      if (helpID != null)
      {
         if (log.isDebugEnabled())
         {
            log.debug("getHelpID() -- Help for current tab: " + helpID);
         }
         return helpID;
      }

      // An empty string, rather than null, tells callers that help exists somewhere in this pane
      // even though the current tab has none.
      if (_hasHelpID)
      {
         if (log.isDebugEnabled())
         {
            log.debug("getHelpID() -- No help id specified for the current tab. " +
                      "Returning empty string.");
         }
         return "";
      }

      return null;
   }

   /**
   * sets the help id for the general pane description tab.
   */
   public void setGeneralPaneHelpID(String helpId)
   {
      PanelInterface pi = getGeneralPane();
      if (pi instanceof DefaultPanel)
      {
         ((DefaultPanel)pi).setHelpID(helpId);
      }
   }


   // *** *** Other *** *** *** *** *** *** *** *** *** ***

   protected void lock()
   {
      setNDPComponentsEditable(false);
   }

   protected void initialize()
   {
      initGeneralPane();
      initSecurityPane();
      initHistoryPane();
   }

   protected void initSecurityPane()
   {
      if (!isSecureObject())
      {
         return;
      }
      PanelInterface securityPI = getSecurityPane();
      Object context = getContext();
      if (context != null && securityPI instanceof SecurityPane)
      {
         ((SecurityPane)securityPI).setContext(context);
      }
   }

   protected boolean isSecureObject()
   {
      return false;
   }

   /**
    * Enables or disables the name, label (if applicable) and description components in the embedded
    * NameDescriptionPane
    */
   public void setNDPComponentsEditable(boolean editable)
   {
      // The code field stays lockable even in localized mode. Name and description have no
      // components there, and calling their getters would throw IllegalStateException.
      if (getCodeComponent() != null)
      {
         getCodeComponent().getTextComponent().setEditable(editable);
      }
      if (_hasLocalizedLabels)
      {
         return;
      }
      getNameComponent().getTextComponent().setEditable(editable);
      JTextComponent descComp = getDescriptionComponent().getTextComponent();
      descComp.setEditable(editable);
      if (!editable)    // visual cues
      {
         // The original background is captured only once, so repeated locking does not store the
         // already greyed colour.
         if (_textAreaOriginalBackground == null)
         {
            _textAreaOriginalBackground = descComp.getBackground();
         }
         descComp.setBackground(getBackground()); // non-editable look
      }
      else if (_textAreaOriginalBackground != null)    // back to editable look
      {
         descComp.setBackground(_textAreaOriginalBackground);
      }
   }

   protected void initGeneralPane()
   {
      boolean readOnly = isReadOnly();
      setNDPComponentsEditable(!readOnly);

      Object context = getContext();
      // Localized panes hold no plain name and description fields. A context that is not a
      // FiscalCalendarDTO clears both fields to null text.
      if (context != null && !_hasLocalizedLabels )
      {
         String name = null;
         String desc = null;
         if(context instanceof FiscalCalendarDTO)
         {
            FiscalCalendarDTO fcObj = (FiscalCalendarDTO) context;
            name = fcObj.getName();
            desc = fcObj.getDescription();
         }
         getNameComponent().setText(name);
         getDescriptionComponent().setText(desc);
      }
   }

   protected void initHistoryPane()
   {
      PanelInterface pane = getHistoryPane();
      Object context = getContext();
      if (pane instanceof HistoryPane && context instanceof ObjectIdentityInterface)
      {
         HistoryPane historyPane = (HistoryPane)pane;
         historyPane.setFinanceEntity((ObjectIdentityInterface)context);
         Action auditAction = historyPane.getAuditAction();
         if (auditAction != null)
         {
            // The audit action receives the pane and its context through action properties, and
            // these are overwritten on every initialize.
            auditAction.putValue("historyPane", historyPane);
            auditAction.putValue("auditContext", context);
         }
      }
   }

   protected void createGUI()
   {
      _setTitle();
      addPanel(-1, getGeneralPane());
      if (isSecureObject())
      {
         addPanel(-1, getSecurityPane());
      }
      PanelInterface historyPane = getHistoryPane();
      if (historyPane != null)
      {
         addPanel(-1, historyPane);
      }
   }

   // **** getting panes **** **** **** **** **** **** ****

   /**
    * Returns the tab title of the general pane. Subclasses may override this method.
    */
   protected String getDefaultGeneralPaneTabTitle()
   {
      return Resources.getGeneralTxt();
   }

   /**
    * Creates the pane containing the name description pane.
    */
   protected PanelInterface createGeneralPane()
   {
      DefaultPanel panel = new DefaultPanel();
      panel.setLayout(new AutoSizingGridLayout(0, 1, 8, 8, true, false,
                                               true));
      panel.setTabTitle(getDefaultGeneralPaneTabTitle());
      panel.setHelpID("tabgeneral");

      NameDescriptionPane2 ndPane = getNameDescriptionPane();
      ndPane.setBorder(Util.getGroupBoxBorder(Resources
            .getGroupBoxLabelIdentificationTxt()));

      panel.add(ndPane);

      return panel;
   }

   protected PanelInterface createSecurityPane()
   {
      SecurityPane securityPane = new SecurityPane();
      securityPane.setReadOnly(isReadOnly());
      return securityPane;
   }

   /**
    * Creates the history pane.
    */
   protected PanelInterface createHistoryPane()
   {
      // Both the action and the host come from the FinanceApp singleton, so it must already be set
      // up before a history pane is built.
      com.ralnoro.swing.util.Action auditAction = FinanceApp.getInstance().getAction("ViewAuditTrail");

      HistoryPane historyPane = new HistoryPane(FinanceApp.getInstance());
      historyPane.setAuditAction(auditAction);
      return historyPane;
   }


   /**
    * Gets the name description pane.
    */
   public NameDescriptionPane2 getNameDescriptionPane()
   {
      if (_nameDescriptionPane == null)
      {
         if(_hasLocalizedLabels)
         {
            // Pane choice is fixed at first access: localized table, then code+label, then plain
            // name/description. The flags are never changed afterwards, so the cached pane stays
            // consistent.
            _nameDescriptionPane =
               new CodeLocalizationsTablePaneWithMessaging(DataLocalesCore.getInstance().getDataLocales());
         } else if(_hasCode)
         {
            _nameDescriptionPane = new NameLabelDescriptionPaneWithMessaging();
         } else
         {
            _nameDescriptionPane = new NameDescriptionPane2WithMessaging();
         }

         _nameDescriptionPane.setTabTitle(Resources.getGroupBoxLabelIdentificationTxt());
         _nameDescriptionPane.setHelpID("tabgeneral");
      }
      return _nameDescriptionPane;
   }

   public PanelInterface getGeneralPane()
   {
      if (_generalPane == null)
      {
         _generalPane = createGeneralPane();
      }
      return _generalPane;
   }

   public PanelInterface getSecurityPane()
   {
      if (isSecureObject() && _securityPane == null)
      {
         _securityPane = createSecurityPane();
      }
      return _securityPane;
   }

   /**
    * just-in-time
    */
   public PanelInterface getHistoryPane()
   {
      // This returns null for contexts that are not identities, and callers treat null as meaning
      // there is no history tab.
      if ( _historyPane == null && getContext() instanceof ObjectIdentityInterface)
      {
         _historyPane = createHistoryPane();
      }
      return _historyPane;
   }

   protected String getContextName()
   {
      Object context = getContext();
      if (getContextNameTransform() != null)
      {
         TransformInterface transform = getContextNameTransform();
         try
         {
            // A failed transform falls back to null, which gives the generic title. A non-String
            // result would throw ClassCastException.
            return (String)transform.transform(context);
         }
         catch(TransformException ex)
         {
            // punt
         }
      }
      return null;
   }

   // **** dialog title
   /**
    * Gets the dialog title text. If the properties are read only the title is adorned to reflect
    * the read only nature of the visual.
    */
   public final String getDialogTitle()
   {
      String title = super.getDialogTitle();

      if (isReadOnly())
      {
         // The read-only adornment is applied when the title is read, not stored, so it is added
         // exactly once.
         return Util.formatReadOnlyTitle(title);
      }
      return title;
   }


   private void _setTitle()
   {
      String contextName = getContextName();
      if (contextName == null)
      {
         setDialogTitle(Resources.getPropertiesTxt());
      }
      else
      {
         setDialogTitle(Resources.getBaseObjectPropertiesFmtTxt(contextName));
      }
      setTabTitle(getDialogTitle());
   }
   // *** *** pane handling *** *** *** *** *** *** *** ***

   /**
   * Specialized implementation such that custom panes get added in consistent places. The base
   * tabbed pane is doing most of the work here but the properties pane mandates the positions of
   * the general, security (if applicable) and history tabs. Custom panes can follow.
   * @see PanelInterfaceTabbedPane#addPanel
   */
   public final void addPanel(int index, PanelInterface pi)
   {
      // Built-in panes keep the index they are given. createGUI adds them in the fixed order
      // general, security, history.
      if (pi == getGeneralPane() ||
          pi == getSecurityPane() ||
          pi == getHistoryPane())
      {
         super.addPanel(index, pi); /* ok for this tab */
      }
      else
      {
         addCustomPanel(index, pi); /* take charge */
      }
      // This records whether any tab defines help, which getHelpID uses to choose between an empty
      // string and null.
      if (!_hasHelpID && pi.getHelpID() != null)
      {
         _hasHelpID = true;
      }
   }

   /**
   * Mindful operation of addPanel Ensures that custome panes occupy the right position. If a custom
   * pane should be added a different place then subclasses should override the method
   * convertIndexForCustomPanel.
   * @see #addPanel
   * @see #convertIndexForCustomPanel
   */
   public void addCustomPanel(int index, PanelInterface pi)
   {
      // The index is normalised before and after the subclass hook, so a hook returning an
      // out-of-range index still cannot land on a reserved slot.
      index = _convertIndexForCustomPanel(index); // convert pos
      index = convertIndexForCustomPanel(index, pi); // convert/approve for pos in subclasses
      index = _convertIndexForCustomPanel(index); // re-convert
      super.addPanel(index, pi);
   }

   public List getCustomPanels()
   {
      // This relies on getPanels returning a list that can be modified, with removals not altering
      // the tabs themselves.
      List panels = getPanels();

      panels.remove(getGeneralPane());

      if (isSecureObject())
      {
         panels.remove(getSecurityPane());
      }

      PanelInterface historyPane = getHistoryPane();
      if (historyPane != null)
      {
         panels.remove(historyPane);
      }
      return panels;
   }

   /**
   * reserved positions general: 0, security and history: last (if applicable)
   * @throws IndexOutOfBoundsException if the given index is greater than the tab count.
   */
   private int _convertIndexForCustomPanel(int index)
   {
      // Worked example: there are 4 tabs, security and history both apply, so endCount is 2. Index
      // 0 or 3 becomes 1 or 2, index -1 becomes 2 (just before security), and index 5 throws.
      int tabCount = getTabCount();
      int startCount = 1; // first custom box after gen box
      int endCount = 0;
      if (isSecureObject())
      {
         endCount++;
      }
      if (getHistoryPane() != null)
      {
         endCount++;
      }

      if (index >= 1 && index <= tabCount - endCount)
      {
         return index;
      }
      else if (index == 0)
      {
         return startCount;
      }
      else if (index != -1 && index > tabCount)
      {
         throw new IndexOutOfBoundsException(String.valueOf(index));
      }
      return tabCount - endCount;
   }

   /**
   * provides hook for subclasses to convert the requested index into a custom position. Subclasses
   * should override this method, not addCustomPanel. Default impl returns the index unaltered.
   * @see #addCustomPanel
   */
   protected int convertIndexForCustomPanel(int index, PanelInterface pi)
   {
      return index;
   }


   // **** Labeled (NDC name, description) field value access (convenience) ***

   public final String getCodeValue()
   {
      if(getCodeComponent() == null)
      {
         throw new IllegalStateException("Code is not valid for this property pane.");
      }
      return getCodeComponent().getText();
   }

   public void setCodeValue(String newValue)
   {
      if(getCodeComponent() == null)
      {
         throw new IllegalStateException("Code is not valid for this property pane.");
      }
      getCodeComponent().setText(newValue);
   }

   public final String getNameValue()
   {
      return getNameComponent().getText();
   }

   public void setNameValue(String newValue)
   {
      getNameComponent().setText(newValue);
   }

   public final String getDescriptionValue()
   {
      return getDescriptionComponent().getText();
   }

   public void setDescriptionValue(String newValue)
   {
      getDescriptionComponent().setText(newValue);
   }

   public final Localization[] getUpdatedLocalizations()
   {
      if (getNameDescriptionPane() instanceof CodeLocalizationsTablePane)
      {
         return ((CodeLocalizationsTablePane)getNameDescriptionPane()).getUpdatedLocalizations();
      }
      return null;
   }

   // **** embedded name description pane convenience access ***

   public final LabeledTextField getCodeComponent()
   {
      NameDescriptionPane2 ndPane = getNameDescriptionPane();
      // In the code variant, the pane's name component holds the code, and the label component
      // stands in as the name (see getNameComponent).
      if(ndPane instanceof NameLabelDescriptionPane)
      {
         return getNameDescriptionPane().getNameComponent();
      }
      return null;
   }

   /**
    * Returns the name/label component depending on the type used.
    */
   public final LabeledTextField getNameComponent()
   {
      NameDescriptionPane2 ndPane = getNameDescriptionPane();

      if(_hasLocalizedLabels)
      {
        throw new IllegalStateException("illegal access");
      }
      if(ndPane instanceof NameLabelDescriptionPane)
      {
         return ((NameLabelDescriptionPane)ndPane).getLabelComponent();
      }
      return ndPane.getNameComponent();
   }

   /**
    * Returns the description component ...
    */
   public final LabeledTextField getDescriptionComponent()
   {
      if(_hasLocalizedLabels)
      {
         throw new IllegalStateException("illegal access");
      }
      return getNameDescriptionPane().getDescriptionComponent();
   }

   // +++ +++ Dialog pass-through +++ +++ +++ +++ +++ +++ +++

   /**
    * Sets the visibility of the custom dialog wrapper.
    */
   public void setVisible(boolean newValue)
   {
      if (newValue)
      {
         // The first tab with an error is selected before the dialog becomes visible, so the user
         // sees that error straight away.
         Utils.selectTabInError(this); // force first error to be displayed
      }
      super.setVisible(newValue);
   }

   /**
    * Compound property determining whether the contents of the embedded panes are valid
    */
   public boolean isContentsValid()
   {
      // Tab error icons are refreshed on every validity check. Read-only panes always report
      // invalid.
      Utils.setTabErrorIcons(this); // friendly messaging
      return !isReadOnly() && super.isContentsValid();
   }

   /**
    * Compound property determining whether the contents of the embedded panes are valid ... setter.
    * The setter is a no op if the context is read only an the new value is true.
    */
   public void setContentsValid(boolean newValue)
   {
      if (isReadOnly() && newValue)
      {
         return;
      }
      super.setContentsValid(newValue);
   }


   protected void showErrorDialog(String errMsg, String errTitle)
   {
      Container parentComp = FinanceApp.getInstance().getAppHost().getAWTHost();
      JOptionPane.showMessageDialog(parentComp, errMsg, errTitle, JOptionPane.WARNING_MESSAGE);
   }
}
