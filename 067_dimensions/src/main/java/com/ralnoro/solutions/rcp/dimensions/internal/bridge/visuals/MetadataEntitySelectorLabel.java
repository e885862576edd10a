/*
 * Shows one chosen object in a non-editable field between a caption and a button; pressing the
 * button, or double-clicking the field while the button is enabled, opens a selector obtained from
 * a MetadataEntitySelectorProducer and stores the first entity picked. Every value change goes
 * through setObject, which ignores equal values, refreshes the shown text and icon via
 * updateSelection, then sends item listeners a deselect event for the old value and a select event
 * for the new one. In entity-based mode the current entity is preselected and the entity itself is
 * stored; otherwise the transformed result is stored. The button's enabled state depends on a
 * producer being set, the panel being enabled and not read-only, so setReadOnly, setEnabled and
 * setAddSelector each reapply that rule.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals;

import com.ralnoro.solutions.app.visuals.DefaultPanel;
import com.ralnoro.solutions.app.visuals.UIConstants;
import com.ralnoro.solutions.app.visuals.util.MouseHandler;
import com.ralnoro.solutions.rcp.commons.ui.SASIcons;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.Resources;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.util.MetadataEntityToStringTransform;
import com.ralnoro.storage.olap.MetadataEntityInterface;
import com.ralnoro.swing.visuals.util.LayoutConstants;
import com.ralnoro.util.Util;
import com.ralnoro.util.transforms.TransformException;
import com.ralnoro.util.transforms.TransformInterface;
import com.ralnoro.visuals.AutoSizingGridLayout;

import java.awt.ItemSelectable;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.event.EventListenerList;

/**
 * This compound visual component implements a read-only label that has a button in line with it which when pressed displays a
 * metadata entity selector used to populate the label with a metadata entity.
 */
public class MetadataEntitySelectorLabel extends DefaultPanel implements LayoutConstants, ItemSelectable
{
  /**
   * Used whenever no transform, or a null one, is supplied.
   */
  private static final TransformInterface DEFAULT_TRANSFORM = MetadataEntityToStringTransform.CODE_NAME_TRANSFORM;

  private JLabel                  _label;
  private TFLabel                 _entityLabel;
  JButton                         _addButton;
  private AddButtonListener    _addListener;
  /**
   * The current value; when not entity based it may be any object, such as a transformed string.
   */
  private Object _object;
  private TransformInterface _transform;
  private EventListenerList _listenerList;
  private Icon _icon;
  /**
   * When false, the stored object need not be an entity, so the cast in getEntity can throw
   * ClassCastException.
   */
  private boolean _entityBased;
  
  public MetadataEntitySelectorLabel()
  {
    this(false, false);
  }

  public MetadataEntitySelectorLabel(boolean readOnly)
  {
    this(readOnly, false);
  }
   
  public MetadataEntitySelectorLabel(boolean readOnly, boolean textOnButton)
  {
    super(readOnly);
    _transform = DEFAULT_TRANSFORM;
    _entityBased = true;
    
    createGUI(textOnButton);
    // Called again after createGUI because this override uses _addButton and _entityLabel, which
    // exist only once createGUI has run.
    setReadOnly(readOnly);
  }

  /**
   * If true, this object will not allow modification by the user.
   */
  public void setReadOnly(boolean newValue)
  {
    super.setReadOnly(newValue);
    // All four conditions must hold, so with no selector set the button stays disabled even on an
    // editable, enabled panel.
    _addButton.setEnabled(_addListener != null  &&  _addListener.getAddSelector() != null  &&  isEnabled()  &&  !isReadOnly());
    _entityLabel.setEditable(!isReadOnly());
  }
  
  public void setEnabled(boolean newValue)
  {
    super.setEnabled(newValue);
    _addButton.setEnabled(_addListener != null  &&  _addListener.getAddSelector() != null  &&  isEnabled()  &&  !isReadOnly());
    _entityLabel.setEnabled(isEnabled());
  }

  public final TransformInterface getEntityTransform()
  {
    return _transform;
  }

  public void setEntityTransform(TransformInterface newValue)
  {
    _transform = newValue;
    if (_transform == null)
      _transform = DEFAULT_TRANSFORM;
  }

  private void createGUI(boolean textOnButton)
  {
    AutoSizingGridLayout asgl = new AutoSizingGridLayout(1, 0, 3, 3, true, false, true);
    asgl.setRemainderColumn(2);
    asgl.setIgnoreSizeOfNonVisibleComponents(true);
    setLayout(asgl);
    
    _label = new JLabel(Resources.getPaneMetadataEntitySelectorLabelDefaultLabelTxt());
    add(_label);
    
    _entityLabel = new TFLabel();
    add(_entityLabel);

    _addButton = new JButton();
    add(_addButton);

    // Lets the caption's mnemonic move focus to the button.
    _label.setLabelFor(_addButton);
    if (textOnButton)
    {
      setButtonText(Resources.getPaneMetadataEntitySelectorLabelDefaultButtonLabelTxt());
      // A null margin makes the button use the look and feel's default margin instead of the
      // compact icon margin.
      _addButton.setMargin(null);
    }
    else
    {
      _addButton.setMargin(UIConstants.getIconButtonMargin());
      _addButton.setIcon(SASIcons.getIcon("OpenObjSelector"));
    }
    
    _entityLabel.addMouseListener(new MouseHandler()
    {
      protected void onDoubleClick(MouseEvent event)
      {
        // Double-click acts as a button press, and only while the button is enabled, so read-only
        // or disabled labels ignore it.
        if (_addButton.isEnabled())
          _addButton.doClick();
      }
    });
  }
  
  // ----------------------------------------------------< P U B L I C   F U N C T I O N S >--------------------------------------------

  public final MetadataEntityInterface getEntity()
  {
    return (MetadataEntityInterface)getObject();
  }

  public void setEntity(MetadataEntityInterface newValue)
  {
    setObject(newValue);
  }

  public final Object getObject()
  {
    return _object;
  }

  public void setObject(Object newValue)
  {
    // Equal values, as judged by Util.equal, return early so no repaint or events happen.
    if (Util.equal(getObject(), newValue))
      return;
    
    Object oldValue = getObject();
    _object = newValue;
    updateSelection();

    // Events are built only if at least one item listener is registered.
    if (_listenerList == null  ||  _listenerList.getListenerCount(ItemListener.class) <= 0)
      return;
    
    // Changing from A to B sends DESELECTED with A to every listener, then SELECTED with B to
    // every listener; all deselects finish before any select, and A may be null.
    ItemEvent deselectEvent = new ItemEvent(this, ItemEvent.ITEM_STATE_CHANGED, oldValue, ItemEvent.DESELECTED);
    ItemEvent selectEvent = new ItemEvent(this, ItemEvent.ITEM_STATE_CHANGED, newValue, ItemEvent.SELECTED);
    ItemListener[] listeners = _listenerList.getListeners(ItemListener.class);
    for (int i = 0, cnt = listeners.length; i < cnt; ++i)
    {
      listeners[i].itemStateChanged(deselectEvent);
    }
    for (int i = 0, cnt = listeners.length; i < cnt; ++i)
    {
      listeners[i].itemStateChanged(selectEvent);
    }
  }
  
  public final Icon getIcon()
  {
    return _icon;
  }

  public void setIcon(Icon newValue)
  {
    _icon = newValue;
    updateSelection();
  }

  public final boolean isEntityBased()
  {
    return _entityBased;
  }

  public void setEntityBased(boolean newValue)
  {
    _entityBased = newValue;
    updateSelection();
  }
  
  public final Object[] getSelectedObjects()
  {
    if (getObject() != null)
      return new Object[] {getObject()};
    
    // Returns null, not an empty array, when nothing is set.
    return null;
  }
  
  public final String getLabelText()
  {
    return _label.getText();
  }
  
  public void setLabelText(String newValue)
  {
    com.ralnoro.swing.visuals.util.Util.configureMnemonicForLabel(_label, newValue);
  }
  
  public final JButton getButton()
  {
    return _addButton;
  }
  
  public final JLabel getLabel()
  {
    return _label;
  }
  
  public void setButtonText(String newValue)
  {
    com.ralnoro.swing.visuals.util.Util.configureMnemonicForButton(_addButton, newValue);
  }
  
  protected void updateSelection()
  {
    Object object = getObject();
    if (object == null)
    {
      // A null value clears both text and icon.
      _entityLabel.setText(null);
      _entityLabel.setIcon(null);
      return;
    }
    
    String text;
    if (isEntityBased())
    {
      try
      {
        // The result is cast to String, so a transform used in entity-based mode must return a
        // String.
        text = (String)getEntityTransform().transform(object);
      }
      catch (TransformException ex)
      {
        // A failing transform falls back to the object's own toString text.
        text = object.toString();
      }
    }
    else
      text = object.toString();
    
    _entityLabel.setText(text);
    // An explicit icon wins; otherwise the icon is looked up per object from a fresh
    // DimensionsIconMap.
    if (getIcon() == null)
      _entityLabel.setIcon(new DimensionsIconMap().getObjectIcon(object));
    else
      _entityLabel.setIcon(getIcon());
  }

  public MetadataEntitySelectorProducer getAddSelector()
  {
    if (_addListener != null)
      return _addListener.getAddSelector();

    return null;
  }

  public void setAddSelector(MetadataEntitySelectorProducer newValue)
  {
    // The listener is created once and registers itself on the button in its constructor, so
    // reusing it keeps a single action listener on the button.
    if (_addListener == null)
      _addListener = new AddButtonListener(_addButton);

    _addListener.setAddSelector(newValue);
    // Reapplies the full enabling rule after the listener's own setter, which enabled the button
    // from the producer alone.
    _addButton.setEnabled(newValue != null  &&  isEnabled()  &&  !isReadOnly());
  }

  public void addItemListener(ItemListener listener)
  {
    if (_listenerList == null)
      _listenerList = new EventListenerList();
    
    _listenerList.add(ItemListener.class, listener);
  }
  
  public void removeItemListener(ItemListener listener)
  {
    if (_listenerList != null)
      _listenerList.remove(ItemListener.class, listener);
  }

  // ----------------------------------------------------< P R I V A T E   C L A S S E S >--------------------------------------------
  
  /**
  * The listener used for the "add" button.
  * <br>Once created and connected to the button, it is used thereafter.
  */
  class AddButtonListener implements ActionListener
  {
    private JButton _addBtn;
    private MetadataEntitySelectorProducer _producer;

    public AddButtonListener(JButton addButton)
    {
      _addBtn = addButton;
      _addBtn.addActionListener(this);
    }

    public MetadataEntitySelectorProducer getAddSelector()
    {
      return _producer;
    }

    public void setAddSelector(MetadataEntitySelectorProducer producer)
    {
      _producer = producer;
      // Enables on the producer alone; the outer setAddSelector then narrows this with the enabled
      // and read-only checks.
      _addBtn.setEnabled(producer != null);
    }

    public void actionPerformed(ActionEvent event)
    {
      // Refers to the outer panel's enabled state, not the button's.
      if (!isEnabled())
        return;
      
      if (event.getSource() == _addBtn)
      {
        // The selector is reset first, then given the current entity as its only selection, or a
        // null list when no entity is set.
        SelectorUtil.resetSelector(_producer);
        
        if (isEntityBased())
        {
          List list = null;
          if (getEntity() != null)
          {
            list = new ArrayList(1);
            list.add(getEntity());
          }
          
          SelectorUtil.setSelectedEntities(_producer, list);
        }
        
        // Nothing changes if showSelector reports false.
        if (!SelectorUtil.showSelector(MetadataEntitySelectorLabel.this, _producer))
          return;
        
        MetadataEntityInterface[] selMembers = _producer.getMetadataEntitySelector().getSelectedEntities();
        // Only the first selected entity is used; a null or empty selection leaves the value
        // unchanged.
        if (selMembers != null  &&  selMembers.length > 0)
        {
          if (isEntityBased())
            setEntity(selMembers[0]);
          else
          {
            if (getEntityTransform() != null)
            {
              try
              {
                // Non-entity mode stores the transform's output, for example a text form of the
                // entity, instead of the entity itself.
                setObject(getEntityTransform().transform(selMembers[0]));
              }
              catch (TransformException ex)
              {
                // A failing transform falls back to storing the entity's toString text.
                setObject(selMembers[0].toString());                
              }
            }
            else
              setObject(selMembers[0].toString());                
          }
        }
      }
    }
  }
}
