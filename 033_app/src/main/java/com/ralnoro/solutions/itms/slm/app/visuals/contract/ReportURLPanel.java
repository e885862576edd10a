package com.ralnoro.solutions.itms.slm.app.visuals.contract;

import com.ralnoro.entities.AttributeSetException;
import com.ralnoro.entities.Entity;
import com.ralnoro.solutions.itms.slm.app.App;
import com.ralnoro.solutions.itms.slm.app.i18n.RB;
import com.ralnoro.solutions.itms.slm.app.util.LogHandler;
import com.ralnoro.solutions.itms.slm.app.util.MessageDialog;
import com.ralnoro.solutions.itms.slm.app.util.Mnemonics;
import com.ralnoro.solutions.itms.slm.app.visuals.util.LimitedStyledDocument;
import com.ralnoro.solutions.itms.slm.esbo.ITMSESBO;
import com.ralnoro.swing.util.Action;
import com.ralnoro.visuals.AutoSizingGridLayout;

import java.awt.Component;
import java.awt.Dimension;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Creates a panel for displaying the report URL of a contract.
 *
 */
public class ReportURLPanel extends JPanel {
    private App _app = null;
    private Entity _en = null;
    private ITMSESBO _esbo = null;
    private String _oldURL = null;
    /**
     * Latest trimmed text, refreshed on every document edit.
     */
    private String _url = null;
    private JTextArea _urlField = null;
    private Action _openAddressAction = null;
    private boolean _changed = false;
    
    /**
     * Maximum number of characters the URL document accepts.
     */
    static final int MAX_CHARACTERS_FOR_PATH = 400;
    private JButton _openButton;
    
    public ReportURLPanel(App app, Entity en) {
        _app = app;
        _en = en;
        createGUI();
    }
    

    private void createGUI() {
        setLayout(new AutoSizingGridLayout(3, 1, 5, 5));
        
        LimitedStyledDocument lsd = new LimitedStyledDocument(MAX_CHARACTERS_FOR_PATH);
        // The trimmed stored URL is the initial text and the baseline for change detection.
        _oldURL = _en.getAttribute("REPORTURL").toString().trim();
        _urlField = new JTextArea(lsd, _oldURL, 2, 70);
        
        // try to get to the proper UI look/feel font size from another object
        JTextField dummyText = new JTextField();
        // Borrows the look-and-feel text field font, since a JTextArea defaults to a different
        // one.
        _urlField.setFont(dummyText.getFont());
        _urlField.setEditable(true);
        _urlField.setLineWrap(true);
        
        String pathL = RB.getString("Contract.Reports.url.label.txt");
        JLabel pathLabel = Mnemonics.createLabelFor(_urlField, pathL);
        JScrollPane myScroll = new JScrollPane(_urlField);
        // Top alignment keeps the scroll pane and the button level in the horizontal box.
        myScroll.setAlignmentY(Component.TOP_ALIGNMENT);
       
        // add a button to open the URL
        String actionKey = "ReportURLPanel.openAddressButton";
        // The action is shared through the application's action map, so the "_URL" value set here
        // is what the shared action reads.
        _openAddressAction = _app.getActionMap().getAction(actionKey);
        String buttonL = RB.getString("Contract.Reports.button.openAddress.label.txt");
        _openButton = new JButton(_openAddressAction);
        // Open is only available when there is a non-blank URL.
        if(_oldURL.length()==0){
        	_openButton.setEnabled(false);
        } else {
        	_openButton.setEnabled(true);
        }
        Mnemonics.createMnemonicButtonLabel(_openButton, buttonL);
        _openButton.setAlignmentY(Component.TOP_ALIGNMENT);
        // Seeds the action with the loaded URL, because the listener below fires only on edits.
        _openAddressAction.putValue("_URL", _oldURL);
        // Keeps the action's URL and the button's enabled state in step with every insert, removal
        // or attribute change.
        _urlField.getDocument().addDocumentListener(new DocumentListener() {
           public void changedUpdate(DocumentEvent de) {updateChange();}
           public void insertUpdate(DocumentEvent de) {updateChange();}
           public void removeUpdate(DocumentEvent de) {updateChange();}
           
           private void updateChange() {
        	   // Trimmed, so a field holding only spaces disables the button.
        	   _url  = _urlField.getText().trim();
               _openAddressAction.putValue("_URL", _url );
               if(_url.length()==0){
              	 _openButton.setEnabled(false);
               } else {
              	 _openButton.setEnabled(true);
               }
           }
        });
        // The false argument turns off double buffering for this row panel.
        JPanel aPanel = new JPanel(false);
        aPanel.setLayout(new BoxLayout(aPanel, BoxLayout.X_AXIS));
        aPanel.add(myScroll);
        aPanel.add(Box.createRigidArea(new Dimension(5, 0)));
        aPanel.add(_openButton);
        
        JLabel urlDesc = new JLabel(RB.getString("Contract.Reports.url.description.txt"));
        add(pathLabel);
        add(aPanel);
        add(urlDesc);
        
    }
    
    /**
     *  Returns true if the user changed the value of the Report URL.
     * 
     *@return _changed - boolean changed.
     */
    public boolean contentsChanged() {
        // Whitespace-only differences at the ends are not treated as a change.
        String newURL = _urlField.getText().trim();
        boolean isEqual = equalsText(_oldURL, newURL);
        if (isEqual) {
           _changed = false;
        }
        else {
           _changed = true;
        }
        return _changed;
    }
    
    
    /**
     * equalsText
     *
     * @param text1 first of the Strings to compare.
     * @param text2 second of the Strings to compare.
     *
     * @return boolean  True, if the Strings are equal otherwise false is returned.
     */
  private boolean equalsText(String text1, String text2) {
    // Null-tolerant equality: two nulls are equal, and one null is unequal to any string.
    if (text1 == null) {
      if (text2 == null) {
        return true;
      }
      return false;
    }

    if (text2 == null) {
      return false;
    }

    if (text1.equals(text2)) {
      return true;
    }

    return false;
  }
  
  /**
  * Display a message if the Report URL is blank.
  * @return isBlank - boolean 
  */
 public boolean isURLBlank(){
 	boolean isBlank = false;
 	
 	String path = _urlField.getText().trim();
 	// Unlike the path panel, this reads the status directly from the entity each time and tests it
 	// against "ACTIVE".
 	String status = _en.getAttribute("STATUS").toString();
 	if((path.length()==0) && status.equals("ACTIVE")){
 		isBlank = true;
 		String msgTitle = RB.getString("MessageDialog.common.EnterValue.txt");
 		String msg = RB.getString("MessageDialog.InvalidReportURL.message.txt");
 		MessageDialog.showInfoDialog(_app, this, msg, msgTitle);
 	}
 	return isBlank;
} 
    
    /**
     * Updates the Report URL field in the contract.
     */
    public void saveAttributes() {
        // Stores the trimmed text.
        String pathText = _urlField.getText().trim();
        try {
            _en.setAttribute("REPORTURL",pathText);
        } catch (AttributeSetException e) {
            LogHandler.log(LogHandler.ERROR, "", e);
        }
    }
    
    /**
     *  Updates the local references with the local in memory contract 
     *  contents.  The data is not written to the database
     *  at this time.
     */
    public void save() {
        // The saved trimmed text becomes the new baseline.
        _oldURL = _urlField.getText().trim();
        _changed = false;
     }
}
