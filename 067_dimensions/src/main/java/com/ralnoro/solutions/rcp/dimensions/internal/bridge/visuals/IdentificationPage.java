package com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals;

import com.ralnoro.solutions.app.i18n.RB;
import com.ralnoro.solutions.app.visuals.LabeledTextField;
import com.ralnoro.solutions.app.visuals.NameLabelDescriptionPane;
import com.ralnoro.solutions.app.visuals.util.TextValidator;
import com.ralnoro.solutions.app.visuals.wizards.Wizard;
import com.ralnoro.solutions.app.visuals.wizards.WorkerPage2;
import com.ralnoro.solutions.odcs.client.model.BaseEntityDTO;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.Resources;
import com.ralnoro.swing.visuals.util.LayoutConstants;
import com.ralnoro.visuals.AutoSizingGridLayout;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.JPanel;
import javax.swing.text.JTextComponent;

/**
 * Wizard page for the entry of "identification": code, name and description.
 */
public class IdentificationPage extends WorkerPage2 implements LayoutConstants
{
   public static final String PAGE_ID = IdentificationPage.class.getName();
   
   /**
    * The pane that contains the identification information:  code, name and description.
    */
   private NameLabelDescriptionPane _textPane;
   
   /**
    * Constructor.
    * @param wizard The parent Wizard object.
    */
   public IdentificationPage(Wizard wizard) {
      // Defaults to a localizable page.
      this(wizard, RB.getString("Identification.txt"));
   }
   
   /**
    * Constructor.
    * @param wizard The parent Wizard object.
    * @param localizable If <code>true</code>, then this page will be localizable; otherwise,
    * it will not be.
    */
   public IdentificationPage(Wizard wizard, boolean localizable) {
      this(wizard, RB.getString("Identification.txt"), localizable);
   }
   
   /**
    * Constructor.
    * @param wizard The parent Wizard object.
    */
   public IdentificationPage(Wizard wizard, String pageInfo) {
      // Defaults to a localizable page.
      this(wizard, pageInfo, true);
   }
   
   /**
    * Private constructor.
    * @param wizard The parent Wizard object.
    */
   private IdentificationPage(Wizard wizard, String pageInfo, boolean localizable)
   {
      super(wizard, pageInfo, null);
      createGUI(localizable);
      setHelpTopic("wizident");
   }

   protected void createGUI(boolean localized)
   {
      JPanel wkrPanel = getWorkerPanel();
      // One cell holds the identification pane, which is the only component added.
      wkrPanel.setLayout(new AutoSizingGridLayout(1,1,0,0,true,false,false));
      
      if (localized)
      {
         _textPane = new LocalizableNameLabelDescriptionPane();
      }
      else
      {
         _textPane = new NameLabelDescriptionPane(1);
      }
      wkrPanel.add(_textPane);
      
      DefaultErrorHandler defErrHandler = new DefaultErrorHandler(
            DefaultErrorHandler.createErrorLabel(this)
            );
      
      NDPaneErrorHandler errorHandler = new NDPaneErrorHandler(
            _textPane, defErrHandler.getErrorManager() );
      // The handler is reached again later through NDPaneErrorHandler.getErrorHandler(_textPane)
      // by the validate methods; when none is found, those methods do nothing.
      errorHandler.initForFMS();
      
      
      LabeledTextField ltf = _textPane.getNameComponent();
      // Code, name and description lengths are capped at the limits set by BaseEntityDTO.
      ltf.setMaxTextLength(BaseEntityDTO.getMaxCodeLen());
      ltf.getTextComponent().addFocusListener(newTextComponentFocusListener());
      
      ltf = _textPane.getLabelComponent();
      ltf.setMaxTextLength(BaseEntityDTO.getMaxNameLen());
      ltf.getTextComponent().addFocusListener(newTextComponentFocusListener());
      
      ltf = _textPane.getDescriptionComponent();
      ltf.setMaxTextLength(BaseEntityDTO.getMaxDescriptionLen());
      ltf.getTextComponent().addFocusListener(newTextComponentFocusListener());
      
      // The page starts invalid; updateGUI sets the Next state once it validates on showing.
      getPanel().setContentsValid(false);
   }
   
   /**
    * Gets the text pane that contains the identification information.
    * @return The text pane that contains the identification information.
    */
   public NameLabelDescriptionPane getTextPane()
   {
      return _textPane;
   }
   
   /**
    * Returns the value of the "code."
    * @return String The value of the "code."
    */
   public final String getCodeValue()
   {
      return getTextPane().getNameComponent().getText();
   }
   
   /**
    * Sets the value of the "code."
    * @param newValue The new value of hte "code."
    */
   public void setCodeValue(String newValue)
   {
      getTextPane().getNameComponent().setText(newValue);
   }
   
   /**
    * Returns the value of the "name."
    */
   public final String getNameValue()
   {
      String s = getTextPane().getLabelComponent().getText();
      // An empty name is returned as null; use getDisplayNameValue for the raw text.
      if ("".equals(s)) {
         return null;
      }
      return s;
   }
   
   /**
    * Sets the value of the "name."
    * @param newValue The new value of hte "name."
    */
   public void setNameValue(String newValue)
   {
      getTextPane().getLabelComponent().setText(newValue);
   }
   
   /**
    * Returns the value of the "name."
    * @return String The value of the "name."
    */
   public final String getDisplayNameValue()
   {
      return getTextPane().getLabelComponent().getText();
   }
   
   /**
    * Returns the value of the "description."
    * @return String The value of the "description."
    */
   public final String getDescriptionValue()
   {
      String s = getTextPane().getDescriptionComponent().getText();
      // An empty description is returned as null; use getDisplayDescriptionValue for the raw text.
      if ("".equals(s)) {
         return null;
      }
      return s;
   }
   
   /**
    * Sets the value of the "description."
    * @param newValue The new value of the "description."
    */
   public void setDescriptionValue(String newValue)
   {
      getTextPane().getDescriptionComponent().setText(newValue);
   }
   
   /**
    * Returns the value of the "description."
    * @return String The value of the "description."
    */
   public final String getDisplayDescriptionValue()
   {
      return getTextPane().getDescriptionComponent().getText();
   }

   /**
    * Get the code property validator.
    */
   public TextValidator getCodeValidator()
   {
      return getTextPane().getNameComponent().getValidator();
   }

   /**
    * Get the name property validator.
    */
   public TextValidator getNameValidator()
   {
      return getTextPane().getLabelComponent().getValidator();
   }

   /**
    * Get the description property validator.
    */
   public TextValidator getDescriptionValidator()
   {
      return getTextPane().getDescriptionComponent().getValidator();
   }
   
   /**
    * Indicates whether or not the text components are valid.
    * @return <code>true</code> if the text components are valid;
    * <code>false</code> otherwise.
    */
   protected boolean isTextValid()
   {
      return getCodeValidator().isTextValid() &&
             getNameValidator().isTextValid() &&
             getDescriptionValidator().isTextValid();
   }

   /**
    * Called when a page is made visible.
    */
   @Override
   protected void onShowPage()
   {
      // Runs before super so that the validation state and Next button are settled before the page
      // is shown.
      updateGUI();
      super.onShowPage();
   }

   protected void updateGUI()
   {
      // Call validations explicitly since validation is not fired on showing a page.
      validateDescription();
      // Code is validated last, so its result is the latest reported to the shared error manager.
      validateName();
      validateCode();
      
      JTextComponent tc = null;
      // Focus goes to the first invalid field: code, then name. When only the description is
      // invalid, focus is not moved.
      if (isTextValid())
      {
         // Focus on code text field when all text validations pass.
         tc = getTextPane().getNameComponent().getTextComponent();
         setNextEnabled(true);
      }
      else
      {
         NameLabelDescriptionPane nldPane = getTextPane();
         if (!nldPane.getNameComponent().getValidator().isTextValid())
         {
            // Focus on code text field
            tc = nldPane.getNameComponent().getTextComponent();
         }
         else if (!nldPane.getLabelComponent().getValidator().isTextValid())
         {
            // Focus on name text field
            tc = nldPane.getLabelComponent().getTextComponent();
         }
         setNextEnabled(false);
      }
      if (tc != null)
      {
         // Selecting the text lets typing replace the current value.
         tc.selectAll();
         tc.requestFocus();
      }
   }

   /**
    * Returns the labels of the code, name and description for the summary.
    */
   public String[] getSummaryLabels()
   {
      return new String[] { Resources.getPaneIdentificationCodeTxt(),
         Resources.getPaneIdentificationNameTxt(),
         Resources.getPaneIdentificationDescriptionTxt() };
   }

   /**
    * Returns the values of the code, name and description for the summary.
    */
   @Override
   public String[] getSummaryMessages()
   {
      // Order matches getSummaryLabels; the display getters return "" rather than null for empty
      // fields.
      return new String[] { getCodeValue(),
         getDisplayNameValue(),
         getDisplayDescriptionValue() };
   }

	/**
	 * Invokes code text field validation.
	 */
	public void validateCode() {
      NDPaneErrorHandler errorHandler = 
         NDPaneErrorHandler.getErrorHandler(_textPane);
      if (errorHandler != null)
         errorHandler.validateCode();
	}

	/**
	 * Invokes name text field validation.
	 */
	public void validateName() {
      NDPaneErrorHandler errorHandler = 
         NDPaneErrorHandler.getErrorHandler(_textPane);
      if (errorHandler != null)
         errorHandler.validateName();
	}

	/**
	 * Invokes description text field validation.
	 */
	public void validateDescription() {
      NDPaneErrorHandler errorHandler = 
         NDPaneErrorHandler.getErrorHandler(_textPane);
      if (errorHandler != null)
         errorHandler.validateDescription();
	}
	
	/*****************************************************************************
	 * 
	 * HELPER METHODS
	 * 
	 ****************************************************************************/
    
   /**
    * Creates a Text Component Focus Listener.
    * @return FocusListener
    */
   protected final static FocusListener newTextComponentFocusListener()
   {
      return new FocusAdapter()
      {
         @Override
         public void focusGained(FocusEvent event)
         {
            // The cast holds because this listener is only added to JTextComponents in createGUI.
            JTextComponent tComp = (JTextComponent)event.getComponent();
            tComp.selectAll();
         }
      };
   }
    
}
