package com.ralnoro.solutions.itms.slm.app.visuals.server;

import com.ralnoro.entities.Entity;
import com.ralnoro.solutions.app.visuals.AbstractPanel;
import com.ralnoro.solutions.itms.slm.app.App;
import com.ralnoro.solutions.itms.slm.app.i18n.RB;
import com.ralnoro.solutions.itms.slm.app.visuals.NamePanel;
import com.ralnoro.solutions.itms.slm.app.visuals.UpdatePanel;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * <b>Description:</b>
 * <br>
 * The General panel of the server properties dialog.
 * <p>
 */
public class GeneralPane extends AbstractPanel {

  private String       _entityName = null;  // the entity name
  private App          _app        = null;  // the application object
  private Entity       _entity     = null;  // the entity
  private NamePanel    _name       = null;
  private ServerConnectionPropertiesPane _parent = null;

  /**
   * <b>Description:</b>
   * <br>
   * The constructor for the general panel.
   * <b>Input:</b>
   *  @param app      the application object
   *  @param en       the entity
   *  @param parent   the owning properties pane
   * <p>
   */
  public GeneralPane(App app,Entity en,ServerConnectionPropertiesPane parent) {

    _app    = app;
    _entity = en;
    _parent = parent;

    createGUI();

  }  // end of constructor

  /**
   * <b>Description:</b>
   * <br>
   *  AppearancePanel event interface handler.
   * <p>
   * <b>Note:</b>
   * <br>
   * This implementation does nothing.
   * <p>
   */
  public void onApply() {
  }

  /**
   * <b>Description:</b>
   * <br>
   *  Return the app for this panel.
   * <p>
   */
  public App getApp() {

    return _app;

  }  

  /**
   * <b>Description:</b>
   * <br>
   *  Return the entity for this panel.
   * <p>
   */
  public Entity getEntity() {

    return _entity;

  }  

  /**
   * <b>Description:</b>
   * <br>
   *  Return the entity name for this panel.
   * <p>
   */
  public String getEntityName() {

    return _entityName;

  }  

  /**
   * <b>Description:</b>
   * <br>
   * Create the panel.
   * <p>
   */
  public void createGUI() {

    JComponent container = getPanel();
    // The name and connection panels fill the centre, and the update panel stays at the bottom.
    container.setLayout(new BorderLayout());

    JPanel   aPanel;
    BoxLayout bLayout;

    aPanel = new JPanel();
    bLayout = new BoxLayout(aPanel,BoxLayout.Y_AXIS);
    aPanel.setLayout(bLayout);
    aPanel.setAlignmentX(Component.LEFT_ALIGNMENT);

    // create the name panel
    addNamePanel(aPanel);

    aPanel.add(Box.createRigidArea(new java.awt.Dimension(0,10)));

    // create the connection panel

    addConnectionPanel(aPanel);

    // This fixed gap pushes the connection panel up instead of letting the box layout spread the
    // panels out.
    aPanel.add(Box.createRigidArea(new java.awt.Dimension(0,120)));

    container.add(aPanel,BorderLayout.CENTER);

    addUpdatePanel(container,BorderLayout.SOUTH);

  }  

  /**
   * <b>Description:</b>
   * <br>
   * Adds the name panel for this box.
   * <p>
   */
  private void addNamePanel(JComponent container) {

    _name = new NamePanel(getApp(),getEntity(),RB.getStringResource("ServerPropertiesPane.nameLabel.txt"));

    container.add(_name);

  } 

  /**
   * <b>Description:</b>
   * <br>
   * Adds the connection panel for the server configuration values.
   * <p>
   */
  private void addConnectionPanel(JComponent container) {

    // The owning pane is passed on so the connection panel can reach it; it may be null when the
    // pane is created without an owner.
    ConnectionPanel p = new ConnectionPanel(getApp(),getEntity(),_parent);

    container.add(p);

  }  // end of addConnectionPanel method

  /**
   * <b>Description:</b>
   * <br>
   * Adds the update panel.
   * <p>
   */
  private void addUpdatePanel(JComponent container,String layout) {

    UpdatePanel p = new UpdatePanel(getApp(),getEntity());

    container.add(p,layout);

  }  // end of addUpdatePanel method

  /**
   * <b>Description:</b>
   * <br>
   * Saves the attributes
   * <p>
   */
  public void saveAttributes() {

    // Only the name is saved here; the connection panel and update panel keep no reference, so
    // their values are not saved from this pane.
    _name.saveAttributes();

  }  // end of saveAttributes

  /**
   * <b>Description:</b>
   * <br>
   * Determine if the panel contents are valid.
   * <p>
   */
  public boolean isContentsValid() {

    // The name panel's check is used as the validity check for the whole pane.
    return _name.isContentsValid();

  }  // end of isContentsValid

}  // end of GeneralPane
