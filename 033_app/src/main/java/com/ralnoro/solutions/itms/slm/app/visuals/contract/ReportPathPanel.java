package com.ralnoro.solutions.itms.slm.app.visuals.contract;

import com.ralnoro.entities.AttributeSetException;
import com.ralnoro.entities.Entity;
import com.ralnoro.solutions.itms.slm.app.App;
import com.ralnoro.solutions.itms.slm.app.i18n.RB;
import com.ralnoro.solutions.itms.slm.app.util.EventHandler;
import com.ralnoro.solutions.itms.slm.app.util.ListenerInterface;
import com.ralnoro.solutions.itms.slm.app.util.LogHandler;
import com.ralnoro.solutions.itms.slm.app.util.MessageDialog;
import com.ralnoro.solutions.itms.slm.app.util.Mnemonics;
import com.ralnoro.solutions.itms.slm.app.visuals.util.LimitedStyledDocument;
import com.ralnoro.visuals.AutoSizingGridLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

/**
 * Creates a panel for displaying the report path of a contract.
 *
 */
public class ReportPathPanel extends JPanel implements ListenerInterface {
    private App _app = null;
    private Entity _en = null;
    private String _oldPath = null;
    private JTextArea _pathField = null;
    private boolean _changed = false;
    private String _contractStatus = null;
    /**
     * Maximum number of characters the path document accepts.
     */
    static final int MAX_CHARACTERS_FOR_PATH = 400;
    
    
    public ReportPathPanel(App app, Entity en) {
        _app = app;
        _en = en;
        createGUI();
    }

    private void createGUI() {
        setLayout(new AutoSizingGridLayout(2, 1, 5, 5));
        // The trimmed stored value is both the initial text and the baseline for change detection.
        _oldPath = _en.getAttribute("REPORTPATH").toString().trim();
        LimitedStyledDocument lsd = new LimitedStyledDocument(MAX_CHARACTERS_FOR_PATH);
        _pathField = new JTextArea(lsd, _oldPath, 2, 70);
        // The status is cached here and then kept current by the status-changed event, not re-read
        // from the entity.
        _contractStatus = _en.getAttribute("STATUS").toString();
        
        // Registers this panel so it receives status changes made on the general pane before the
        // contract is saved.
        EventHandler.addListener("GeneralPane.Status.Changed", this);
        
        // try to get to the proper UI look/feel font size from another object
        JTextField dummyText = new JTextField();
        // A JTextArea otherwise uses a different default font from text fields, so the font is
        // borrowed from a throwaway JTextField.
        _pathField.setFont(dummyText.getFont());
        _pathField.setEditable(true);
        _pathField.setLineWrap(true);
        
        String pathL = RB.getString("Contract.Reports.path.label.txt");
        JLabel pathLabel = Mnemonics.createLabelFor(_pathField, pathL);
        JScrollPane myScroll = new JScrollPane(_pathField);
        add(pathLabel);
        add(myScroll);
    }
    
    /**
     * Handles the event to set the current Status value.
     *  
     * @param eventName Name of event sent.
     * @param eventData Array of Object data for event.
     */
    public void handleEvent(String eventName, Object[] eventData) {
        // Ignores other events and empty payloads. The first element is taken as the new status
        // string.
        if (eventName.equals("GeneralPane.Status.Changed") && 
            eventData != null && eventData.length > 0 ) {
            _contractStatus = (String)eventData[0];
        }
    }
    /**
     *  Returns true if the user changed the value of the Report Path.
     * 
     *@return _changed - boolean changed.
     */
    public boolean contentsChanged() {
        // Trimming means added leading or trailing whitespace alone does not count as a change.
        String newPath = _pathField.getText().trim();
        boolean isEqual = equalsText(_oldPath, newPath);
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
  * Display a message if the Report Path is blank.
  * @return isBlank - boolean 
  */
 public boolean isPathBlank(){
 	boolean isBlank = false;
 	
 	String path = _pathField.getText().trim();
 	// A blank path is rejected only while the cached status is "ACTIVE".
 	if((path.length()==0) && _contractStatus.equals("ACTIVE")){
 		isBlank = true;
 		String msgTitle = RB.getString("MessageDialog.common.EnterValue.txt");
 		String msg = RB.getString("MessageDialog.InvalidReportPath.message.txt");
 		MessageDialog.showInfoDialog(_app, this, msg, msgTitle);
 	}
 	return isBlank;
} 
    
    /**
     * Updates the Report Path field in the contract.
     */
    public void saveAttributes() {
        // Stores the trimmed text, so surrounding whitespace is never saved.
        String pathText = _pathField.getText().trim();
        try {
            _en.setAttribute("REPORTPATH",pathText);
        } catch (AttributeSetException e) {
            LogHandler.log(LogHandler.ERROR, "", e);
        }
    }
    
    /**
     *  Updates the local references with the local in memory contract contents.  The data is not written to the database
     *  at this time.
     */
    public void save() {
        // Resets the baseline to the trimmed text, matching what saveAttributes wrote.
        _oldPath =  _pathField.getText().trim();
        _changed = false;
    }
}
