package com.ralnoro.solutions.itms.slm.app.visuals;

import com.ralnoro.entities.Entity;
import com.ralnoro.solutions.app.visuals.AbstractPanel;
import com.ralnoro.solutions.app.visuals.Dialog;
import com.ralnoro.solutions.app.visuals.PanelInterfaceTabbedPane;
import com.ralnoro.solutions.itms.slm.app.App;
import com.ralnoro.solutions.itms.slm.app.i18n.RB;

import java.text.MessageFormat;

/**
 * Tabbed properties dialog for one contract PDB entity, with a general tab and a notes tab whose
 * panes it keeps in fields. Its title is the resource pattern filled with the entity's NAME, and
 * it validates on close. onApply counts it valid only when both tabs are valid, and onClose saves
 * the notes unless the dialog was cancelled.
 */
public class ContractPDBPropertiesPane extends PanelInterfaceTabbedPane {
  private App _app = null;
  private Entity _obj = null;

  private ContractPDBGeneralPane _general = null;
  private NotesPane _notes = null;

  public ContractPDBPropertiesPane(App myApp, Entity myEntity) {
    _app = myApp;
    _obj = myEntity;
    // createGUI must run before any onApply or onClose, since it is what sets _general and _notes.
    createGUI();
    getPanel().putClientProperty(Dialog.VALIDATION_STYLE_KEY,
        Dialog.VALIDATE_ON_CLOSE);
  }

  public App getApp() {
    return _app;
  }

  public Entity getSelectedObject() {
    return _obj;
  }

  @Override()
  public void createGUI() {
    String pattern = RB.getString("ContractPDBPropertiesPane.title.txt");
    Object args[] = { (String) _obj.getAttribute("NAME") };
    String title = MessageFormat.format(pattern, args);
    setDialogTitle(title);

    // An index of -1 is passed for both panes, so the general tab is added before the notes tab.
    super.addPanel(-1, getGeneralPane());
    super.addPanel(-1, getNotesPane());
  }

  @Override()
  public void onClose() {
    // Notes are written only when the user confirmed; a cancelled dialog leaves the entity as it
    // was.
    if (!wasCancelled()) {
      _notes.saveAttributes();
      _notes.save();
    }
  }

  @Override
  public void onApply() {
    boolean isValid = false;

    isValid = (_general.isContentsValid() && _notes.isContentsValid());
    setContentsValid(isValid);
  }

  @Override
  public String getHelpID() {
    return "contract_db_dialog";
  }

  @Override
  public String getTabTitle(String resourceKey) {
    return RB.getString(resourceKey);
  }

  @Override
  public AbstractPanel getGeneralPane() {
    // Each call builds a new pane and replaces _general, so onApply checks the pane built most
    // recently.
    _general = new ContractPDBGeneralPane(getApp(), getSelectedObject());
    _general.setTabTitle(getTabTitle("ContractPDBPropertiesPane.general.tab.txt"));
    return _general;
  }

  @Override
  public AbstractPanel getNotesPane() {
    _notes = new NotesPane(getApp(), getSelectedObject());
    _notes.setTabTitle(getTabTitle("Notes.tab.txt"));

    return _notes;
  }

}
