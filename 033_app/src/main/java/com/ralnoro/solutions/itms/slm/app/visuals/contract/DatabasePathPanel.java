/*
 * Edits and persists the file path of the single PDB entity linked to a contract through the
 * CONTRACTPDB association. The constructor loads the first associated PDB, or makes a new one when
 * there is none, and shows its PATH in a text area. contentsChanged and isDatabasePathBlank read
 * that field. saveAttributes copies the trimmed text and the contract's NAME onto the PDB entity.
 * save writes the PDB to the back end, rebuilds its links to the contract and the data tree root,
 * and, for an active contract, checks that the database can be reached. save persists whatever
 * attributes the PDB entity already holds, so the field's text reaches the back end only after
 * saveAttributes has copied it.
 */
package com.ralnoro.solutions.itms.slm.app.visuals.contract;

import com.ralnoro.entities.AttributeSetException;
import com.ralnoro.entities.Entity;
import com.ralnoro.rmi.Connection;
import com.ralnoro.solutions.itms.slm.SLMMidTierException;
import com.ralnoro.solutions.itms.slm.app.App;
import com.ralnoro.solutions.itms.slm.app.AppView;
import com.ralnoro.solutions.itms.slm.app.i18n.RB;
import com.ralnoro.solutions.itms.slm.app.util.Environment;
import com.ralnoro.solutions.itms.slm.app.util.LogHandler;
import com.ralnoro.solutions.itms.slm.app.util.MessageDialog;
import com.ralnoro.solutions.itms.slm.app.util.Mnemonics;
import com.ralnoro.solutions.itms.slm.app.visuals.util.LimitedStyledDocument;
import com.ralnoro.solutions.itms.slm.app.visuals.util.Util;
import com.ralnoro.solutions.itms.slm.esbo.ContractESBO;
import com.ralnoro.solutions.itms.slm.esbo.ContractPDBESBO;
import com.ralnoro.solutions.itms.slm.esbo.ITMSESBO;
import com.ralnoro.solutions.itms.slm.esbo.TreeRootESBOInterface;
import com.ralnoro.solutions.itms.slm.util.DatetimeTranslator;
import com.ralnoro.visuals.AutoSizingGridLayout;

import java.awt.Window;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

/**
 * <p>Panel for setting the path to the Contract's PDB
 *
 */

public class DatabasePathPanel 
    extends JPanel 
{


    private App _app = null;
    private Entity _en = null;
    private ITMSESBO _esbo = null;
    private ContractPDBESBO _conPDBEsbo = null;
    private Entity _pdb = null;
    /**
     * List handed to setAssociation for CONTRACTPDB; save empties it and refills it with _pdb
     * alone, so after each save it holds exactly one entity.
     */
    private List _pdbList = null;
    /**
     * Baseline for contentsChanged: the PATH read at construction, replaced by the trimmed field
     * text on each saveAttributes.
     */
    private String _oldPath = null;
    private JTextArea _pathField= null;
    /**
     * Length given to the LimitedStyledDocument that backs the path text area.
     */
    static final int  MAX_CHARACTERS_FOR_PATH = 200;
    private Connection _conn = null;

    /**
     * Constructor
     * @param app App
     * @param en Entity
     * @param esbo ITMSESBO
     */
    public DatabasePathPanel ( App app, Entity en, ITMSESBO esbo )
    {

        _app = app;
        _en = en;
        _esbo = esbo;
        // This connection is reused for the CONTRACTPDB and CONTRACT factories; the tree-root
        // factory in save fetches the connection from the environment again.
        _conn = _app.getEnvironment().getConnection();

        // lay out a grid 
        setLayout( new AutoSizingGridLayout( 2, 1, 5, 5 ) );

        try
        {
            _conPDBEsbo = (ContractPDBESBO) ITMSESBO.factory("CONTRACTPDB", _conn);
            // Only the first associated PDB is edited; with none associated, a new PDB instance is
            // made and placed in a one-element list so that save can link it.
            _pdbList = _esbo.getAssociation(_en, "CONTRACTPDB");
            if ( _pdbList.size() > 0 ) {
                _pdb = (Entity) _pdbList.get( 0 );
            }
            else {
                _pdbList = new ArrayList();
                _pdb = _conPDBEsbo.newInstance();
                _pdbList.add( _pdb );
            }
        }
        catch ( SLMMidTierException e ) {
            LogHandler.log(LogHandler.ERROR, "", e);
        }

        LimitedStyledDocument lsd =
            new LimitedStyledDocument( MAX_CHARACTERS_FOR_PATH );
        // The string form of PATH becomes both the initial text and the change baseline.
        _oldPath = _pdb.getAttribute( "PATH" ).toString();
        // Two visible rows of 70 columns, on a document built with MAX_CHARACTERS_FOR_PATH.
        _pathField = new JTextArea(lsd, _oldPath, 2, 70);

        JTextField dummyText = new JTextField();
        // A throwaway JTextField supplies its default font, so the text area uses the same font as
        // a text field.
        _pathField.setFont( dummyText.getFont() );
        _pathField.setEditable( true );
        _pathField.setLineWrap( true );

        String pathL = RB.getString ("Contract.DatabasePath.label.txt");
        // Mnemonics builds the label and ties it to the text area.
        JLabel pathLabel = Mnemonics.createLabelFor( _pathField, pathL );
        JScrollPane myScroll = new JScrollPane(_pathField);

        add( pathLabel );
        add( myScroll );
    }

    /**
     * contentsChanged
     * @return Contract's PDB path has changed
     */
    public boolean contentsChanged () {
        // The comparison uses the untrimmed text, so a baseline of "/data/p" against a field
        // holding "/data/p " counts as a change.
        boolean changed = !_oldPath.equals( _pathField.getText() );

        return changed;
    }

    /**
     * isDatabasePathBlank
     * @return Contract's PDB path is blank (or white space)
     */
    public boolean isDatabasePathBlank () {
        boolean isBlank = false;
        // Whitespace-only text counts as blank; in that case an information dialog is shown before
        // true is returned, so a caller that checks this also prompts the user.
        String path = _pathField.getText().trim();
        if ( path.length() == 0 ) {
            isBlank = true;
            String msgTitle =
              RB.getString ("MessageDialog.ContractDatabasePath.title.txt");
            String msg =
              RB.getString ("MessageDialog.ContractDatabasePath.message.txt");
            MessageDialog.showInfoDialog ( _app, this, msg, msgTitle );
        }

        return isBlank;
    }

    /**
     * saveAttriubtes -- called while navigating
     */
    public void saveAttributes ()
    {
        // Path and NAME
        String pdbPathText = _pathField.getText().trim();
        // The PDB's NAME is copied from the contract's NAME on every call.
        String name = (String) _en.getAttribute("NAME");
        try {
            _pdb.setAttribute ("PATH", pdbPathText);
            _pdb.setAttribute("NAME", name);
        }
        catch ( AttributeSetException e ) {
            LogHandler.log(LogHandler.ERROR, "", e);
        }
        // The baseline moves to the trimmed text, so contentsChanged returns false until the field
        // is edited again, provided the text had no surrounding spaces.
        _oldPath = pdbPathText;
    }

    /**
     * save -- push all changes to the back end
     */
    public void save ()
    {
        // After the first clearAssociation, any exception ends the method once it is logged, and
        // the remaining steps, including the tree refresh, are skipped.
        try { // a big try-catch-try-catch....
          try {
              // A failure here is only logged, and the rebuild still goes ahead.
              _esbo.clearAssociation (_en, "CONTRACTPDB");
          } 
          catch (SLMMidTierException se) {
              LogHandler.log(LogHandler.ERROR, "", se);
          }
          // The list is emptied and then refilled with only _pdb after forceSave, so the entity is
          // written to the back end before it is linked.
          _pdbList.clear();

          // Now force a save of the pdb entity
          _conPDBEsbo.forceSave(_pdb);

          // and now re-associate it with the contract
          _pdbList.add (_pdb);
          // The association is cleared again just before it is set, so the contract ends up linked
          // to exactly the entries of _pdbList, which is now [_pdb].
          _esbo.clearAssociation (_en, "CONTRACTPDB");
          _esbo.setAssociation (_en, "CONTRACTPDB", _pdbList);

          // also re-associate with the tree root for the convenience of the tree
          ITMSESBO dtrEsbo = ITMSESBO.factory("DATATREEROOT",
                                              _app.getEnvironment().getConnection());
          // The tree root entity comes from TreeRootESBOInterface.get and is linked to the same
          // one-element list.
          Entity dtr = ((TreeRootESBOInterface) dtrEsbo).get();
          dtrEsbo.setAssociation (dtr, "CONTRACTPDB", _pdbList);

          // id of the contract, also used to refresh the tree
          String id = _en.getAttribute("ID").toString();

          // if active & path is not blank, attempt to verify the PDB location
          if ("ACTIVE".equalsIgnoreCase((String) _en.getAttribute("STATUS"))) {
              // The checks use the live trimmed field text, not the PDB's stored PATH, both for
              // the emptiness test and for the message argument; an empty path skips every check.
              String databasePath = _pathField.getText().trim();

              if (databasePath.length() > 0) {
                  // On the MVS host an existing database is verified and a missing one is only
                  // reported; on other hosts a missing database may be created once the user
                  // agrees.
                  if (_app.getEnvironment().getAttribute("hostOS").equals("MVS")) {
                      // MVS support here for mainframe
                      if ( !_conPDBEsbo.exists(_pdb) ) {
                          String title = RB.getString (
                                 "MessageDialog.ContractDatabaseNotFound.MVS.title.txt");
                          String pattern = RB.getString (
                                 "MessageDialog.ContractDatabaseNotFound.MVS.message.txt");

                          // MessageFormat receives the trimmed path as argument 0; for example, a
                          // field holding "  /data/pdb  " passes "/data/pdb".
                          Object[] args = new String[1];
                          args[0] = databasePath;
                          String msg = MessageFormat.format ( pattern, args );

                          // Display a dialogue indicating the pdb was not found
                          Window window = Util.getParentFrame (this);
                          MessageDialog.showInfoDialog ( _app, window, msg, title );
                      }
                      else {
                          // success...
                          Double.parseDouble(id);
                          DatetimeTranslator.getString( 
                                       (Date) _en.getAttribute("CREATED") );
                     
                          // verify the pdb
                          boolean _pdbAvailable = false;
                          ContractESBO conEsbo = (ContractESBO)
                                  ITMSESBO.factory("CONTRACT", _conn);

                          // The log trap starts before the program text and verifyPDB run, so on
                          // failure getLogTrapText returns the log they produced for the critical
                          // dialog.
                          _app.getEnvironment().startLogTrap();
                          _app.getEnvironment().setProgramText(
                                       "OPTIONS NOTES SOURCE;");
                          // verifyPDB is asked for WRITE access; only OK and UPGRADE_REQUIRED
                          // count as success, and any other string leads to the critical dialog.
                          String result = conEsbo.verifyPDB(_en, "WRITE");

                          if (    (result.equals("UPGRADE_REQUIRED")) 
                               || (result.equals("OK"))) {
                              _pdbAvailable = true;
                              
                              // On success the trap is stopped here; on the failure path its text
                              // is read for the dialog instead.
                              _app.getEnvironment().stopLogTrap();
                          }
                          else {
                              // Flag an exception
                              String log = 
                                  _app.getEnvironment().getLogTrapText();
                    
                              String title = RB.getString (
                                  "MessageDialog.ContractDatabaseNotAccessible.title.txt");
                              String pattern = RB.getString (
                                 "MessageDialog.ContractDatabaseNotAccessible.message.txt");

                              Object[] args = new String[1];
                              args[0] = databasePath;
                              String msg = MessageFormat.format ( pattern, args );

                              // Display a dialogue indicating the pdb is not accessible
                              Window window = Util.getParentFrame (this);

                              // The critical dialog carries the trapped log text along with the
                              // formatted message.
                              MessageDialog.showCriticalDialog ( _app, window, msg, 
                                                                 title, log );
                          }
                      }
                  }
                  else {
                      // if the contract database does not exist, create it
                      if ( !_conPDBEsbo.exists(_pdb) )
                      {
                          // check first if the user is allowed to issue X commands
                          Environment env = _app.getEnvironment();
                          // Before creation is offered, a query copies the XCMD option's setting
                          // into the symbol XCMD, which symget then reads back.
                          env.setProgramText(
                              "proc sql noprint; select setting into :XCMD from " + 
                              "dictionary.options where optname='XCMD';" +
                              "quit; run;");
                          String xCmd = env.symget("XCMD").trim();
                          // Creation is offered only when the trimmed value equals "XCMD" exactly;
                          // any other setting leads to the not-found notice.
                          boolean allowsX = xCmd.equals("XCMD");
                          if (! allowsX ) {
                              String title = RB.getString (
                                 "MessageDialog.ContractDatabaseNotFound.NoX.title.txt");
                              String pattern = RB.getString (
                                 "MessageDialog.ContractDatabaseNotFound.NoX.message.txt");

                              Object[] args = new String[1];
                              args[0] = databasePath; 
                              String msg = MessageFormat.format ( pattern, args );

                              // Display a dialogue indicating the pdb was not found
                              Window window = Util.getParentFrame (this);
                              MessageDialog.showInfoDialog ( _app, window, msg, title );
                          }
                          else {
                              // For now, we just dialog the user

                              // Display a dialogue asking if the pdb should be created
                              String title = RB.getString (
                                 "MessageDialog.ContractDatabaseNotFound.title.txt");
                              String pattern = RB.getString (
                                 "MessageDialog.ContractDatabaseNotFound.message.txt");

                              Object[] args = new String[1];
                              args[0] = databasePath;
                              String msg = MessageFormat.format ( pattern, args );

                              int answer = MessageDialog.showWarningYesNoDialog ( _app,
                                                                                  this,
                                                                                  msg,
                                                                                  title );

                              // An answer of 0 is taken as consent to create; any other answer
                              // leaves the database uncreated with no further message.
                              if ( answer == 0 ) {
                                  // attempt to create it

                                  // get the double version of the id and the created date
                                  double did = Double.parseDouble(id);
                                  // createPDB gets the contract ID parsed as a double (for
                                  // example, "42.0" becomes 42.0) and CREATED as text from
                                  // DatetimeTranslator; a non-numeric ID throws
                                  // NumberFormatException into the outer catch.
                                  String createDT = DatetimeTranslator.getString (
                                           (Date) _en.getAttribute("CREATED") );

                                  _conPDBEsbo.createPDB (_pdb, did, createDT);

                                  // check to see if it was even created
                                  boolean created = _conPDBEsbo.exists(_pdb);
                                  // Success is judged by calling exists again, not by anything
                                  // createPDB returns; the failure message reuses the same args
                                  // array holding the path.
                                  if  ( ! created ) {
                                      // Display a dialogue indicating creation of the
                                      // pdb failed
                                      title = RB.getString (
                                          "MessageDialog.ContractDatabaseCreationFailure.title.txt");
                                      pattern = RB.getString (
                                          "MessageDialog.ContractDatabaseCreationFailure.message.txt");
                                      msg = MessageFormat.format ( pattern, args );

                                      Window window = Util.getParentFrame (this);
                                      MessageDialog.showInfoDialog ( _app, window, msg, 
                                                                     title );
                                  }
                              }
                              // else do nothing...
                          }
                      }
                      else {
                          // success...
                          Double.parseDouble(id);
                          DatetimeTranslator.getString(
                                       (Date) _en.getAttribute("CREATED") );
                          
                          // verify the pdb
                          boolean _pdbAvailable = false;
                          ContractESBO conEsbo = (ContractESBO)
                                  ITMSESBO.factory("CONTRACT", _conn);

                          // This is the same WRITE verification as in the MVS branch, run when the
                          // database already exists on another host.
                          _app.getEnvironment().startLogTrap();
                          _app.getEnvironment().setProgramText(
                                       "OPTIONS NOTES SOURCE;");
                          String result = conEsbo.verifyPDB(_en, "WRITE");

                          if (    (result.equals("UPGRADE_REQUIRED")) 
                               || (result.equals("OK"))) {
                              _pdbAvailable = true;
                              
                              _app.getEnvironment().stopLogTrap();
                          }
                          else {
                              // Flag an exception.
                              String log = 
                                  _app.getEnvironment().getLogTrapText();
                    
                              String title = RB.getString (
                                  "MessageDialog.ContractDatabaseNotAccessible.title.txt");
                              String pattern = RB.getString (
                                 "MessageDialog.ContractDatabaseNotAccessible.message.txt");

                              Object[] args = new String[1];
                              args[0] = databasePath;
                              String msg = MessageFormat.format ( pattern, args );

                              // Display a dialogue indicating the pdb is not accessible
                              Window window = Util.getParentFrame (this);

                              MessageDialog.showCriticalDialog ( _app, window, msg, 
                                                                 title, log );
                          }
                              
                      }
                  }
              }
          } // end if "ACTIVE".equalsIgnoreCase(_en...
              
          // refresh the tree
          ( (AppView)_app.getAppView() ).refreshTreespace( "DATATREE", 
                                                  "CONTRACTPDB",  
                                                  id );
        } 
        catch ( Exception e ) {   // any of the others
           // Logging is the only handling, so the caller cannot tell from the method's result
           // whether save completed.
           LogHandler.log(LogHandler.ERROR, "", e);
        }
    }

} // end class DatabasePathPanel
