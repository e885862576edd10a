/*
 * Builds the general tab of the contract PDB dialog as read-only content: a name panel that cannot
 * be edited, the entity's PATH shown in a read-only text field, and a button that runs the app's
 * ViewPDBTableData action for this entity. The three are stacked vertically with fixed spacing,
 * and an UpdatePanel sits at the bottom. onApply does nothing, so the pane collects no input of
 * its own.
 */
package com.ralnoro.solutions.itms.slm.app.visuals;

import com.ralnoro.entities.Entity;
import com.ralnoro.solutions.app.visuals.AbstractPanel;
import com.ralnoro.solutions.itms.slm.app.App;
import com.ralnoro.solutions.itms.slm.app.i18n.RB;
import com.ralnoro.solutions.itms.slm.app.util.Mnemonics;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;

import javax.swing.Action;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class ContractPDBGeneralPane extends AbstractPanel {

  private String _entityName = null;
  private App _app = null;
  private Entity _entity = null;

  public ContractPDBGeneralPane(App app, Entity entity) {
    _app = app;
    _entity = entity;
    createGUI();
  }

  public void onApply() {
  }

  public App getApp() {
    return _app;
  }

  public Entity getEntity() {
    return _entity;
  }

  public String getEntityName() {
    return _entityName;
  }

  /**
   * Order matters: each add call appends to the vertical box, so name, path and view button appear
   * top to bottom, and the 150-pixel gap pushes them up above the update panel in the south area.
   */
  public void createGUI() {
    JComponent container = this.getPanel();
    container.setLayout(new BorderLayout());
    JPanel aPanel = new JPanel();
    aPanel.setLayout(new BoxLayout(aPanel, BoxLayout.Y_AXIS));
    addNamePanel(aPanel);
    aPanel.add(Box.createRigidArea(new Dimension(0, 15)));
    addPathPanel(aPanel);
    aPanel.add(Box.createRigidArea(new Dimension(0, 15)));
    addViewPanel(aPanel);
    aPanel.add(Box.createRigidArea(new Dimension(0, 150)));
    container.add(aPanel, BorderLayout.CENTER);
    addUpdatePanel(container, BorderLayout.SOUTH);
  }

  private void addNamePanel(JComponent container) {
    String nameLabel = RB
        .getString("ContractPDBPropertiesPane.name.txt");
    NamePanel p = new NamePanel(getApp(), getEntity(), nameLabel);
    p.setEditable(false);
    container.add(p);
  }

  private void addPathPanel(JComponent container) {
    JPanel p = new PathPanel(this, getApp(), getEntity());
    container.add(p);
  }

  private void addViewPanel(JComponent container) {
    JPanel p = new JPanel();
    p.setLayout(new BoxLayout(p, BoxLayout.LINE_AXIS));
    p.setAlignmentX(Component.LEFT_ALIGNMENT);
    p.add(Box.createHorizontalGlue());
    // The entity is stored under the _source key of the action so that the action can tell which
    // entity's data to show.
    Action viewAction = _app.getActionMap().getAction("ViewPDBTableData");
    viewAction.putValue("_source", _entity);
    JButton viewDataButton = new JButton(viewAction);
    viewDataButton.setAlignmentX(Component.RIGHT_ALIGNMENT);
    // A PATH that is empty or only whitespace disables the button, since there is no table data to
    // view.
    if (_entity.getAttribute("PATH").toString().trim().length() < 1) {
      viewDataButton.setEnabled(false);
    } else {
      viewDataButton.setEnabled(true);
    }
    p.add(viewDataButton);
    container.add(p);
  }

  private void addUpdatePanel(JComponent container, String layout) {
    UpdatePanel p = new UpdatePanel(getApp(), getEntity());
    container.add(p, layout);
  }

  /**
   * Label, read-only path field and an empty button row, stacked vertically with 5-pixel gaps; the
   * label is tied to the field through Mnemonics.
   */
  static class PathPanel extends JPanel {
    private final ContractPDBGeneralPane owner;

    public PathPanel(ContractPDBGeneralPane owner, App app, Entity entity) {
      super();
      this.owner = owner;

      setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
      String current = entity.getAttribute("PATH").toString();
      JTextField pathText = new JTextField(current, 50);
      pathText.setAlignmentX(Component.LEFT_ALIGNMENT);
      pathText.setEditable(false);

      Box buttonBox = new Box(BoxLayout.LINE_AXIS);

      String label = RB
          .getString("ContractPDBPropertiesPane.path.txt");
      JLabel pathLabel = Mnemonics.createLabelFor(pathText, label);
      pathLabel.setAlignmentX(Component.LEFT_ALIGNMENT);
      add(pathLabel);
      add(Box.createRigidArea(new Dimension(0, 5)));
      add(pathText);
      add(Box.createRigidArea(new Dimension(0, 5)));
      add(buttonBox);
    }
  }
}
