/*
 * Shows a right-click popup menu of text-editing actions for whichever text component was clicked,
 * and carries out those edits. The constructor takes the action list stored under the popup key in
 * the app's action map, through the nested provider, and fills the popup with its actions and
 * separators. On each right click, mouseClicked stores the clicked component as the shared target
 * and enables or disables the six named app actions from that component's state and the system
 * clipboard. It then passes this listener to the listed actions and shows the menu. The edit
 * methods act on the stored component, so they need an earlier right click.
 */
package com.ralnoro.solutions.itms.slm.app.visuals.util;

import com.ralnoro.solutions.app.visuals.util.AbstractActionProvider;
import com.ralnoro.solutions.itms.slm.app.App;
import com.ralnoro.swing.util.ActionList;

import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.event.InputEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.List;

import javax.swing.Action;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.text.JTextComponent;

/**
 * Simple mouse listener class that provides cut, copy and paste
 * functionality on text components.
 */
public class ClipboardMouseListener extends MouseAdapter
{

  private App _app;
  private JPopupMenu _popup = new JPopupMenu();
  private InternalActionProvider _provider = null;
  private ActionList _actionList = null;
  private JMenuItem undoItem;
  private JMenuItem cutItem;
  private JMenuItem copyItem;
  private JMenuItem pasteItem;
  private JMenuItem deleteItem;
  private JMenuItem selectAllItem;
  private JTextComponent _textComponent;
  /**
   * Whole text captured before the last cut, paste, delete or select-all; undo writes it back.
   */
  String _savedString = "";
  /**
   * One-letter marker of the last edit; it is empty at start and after copy, and then undo does
   * nothing.
   */
  String _lastAction = "";
  int _row;
  int _col;

  /**
   * Constructor
   */
  public ClipboardMouseListener(App app)
  {
    _app = app;
    // The provider keeps this listener so setComponent can reach _actionList; the key chooses
    // which action list the action map returns.
    _provider = new InternalActionProvider(this, _app, getActionKey());
    _actionList = _provider.getPopupMenuActions();

    // Entries are either Action objects, added as menu items, or the ActionList.SEPARATOR string,
    // which becomes a separator; any other entry is skipped.
    List l = _actionList.getActions();
    for (int i=0; i < l.size(); i++)
    {
      Object nextA = l.get(i);
      if (nextA instanceof Action)
        _popup.add((Action)nextA);
      else if (nextA instanceof String)
        if (nextA.equals(ActionList.SEPARATOR))
          _popup.addSeparator();
    }
  }

  public String getActionKey()
  {
    return ("ClipboardMouseListener.PopupMenu");
  }

  /**
   * Get the string from the selected text component.
   */
  public String getText()
  {
    return(_textComponent.getText());
  }

  /**
   * Undoes the action.
   */
  public void undo()
  {
    // Clearing the text leaves an empty selection at the start, so replaceSelection inserts the
    // saved string as the whole content.
    if (_lastAction.compareTo("") != 0)
    {
      _textComponent.setText("");
      _textComponent.replaceSelection(_savedString);
    }
  }

  /**
   * Set up cut feature.
   */
  public void cut()
  {
    _lastAction = "c";
    _savedString = getText();
    _textComponent.cut();
  }

  /**
   * Set up copy feature.
   */
  public void copy()
  {
     // Copy leaves the text unchanged, so it clears the undo marker.
     _lastAction = "";
     _textComponent.copy();
  }

  /**
   * Set up paste feature
   */
  public void paste()
  {
      _lastAction = "p";
      _savedString = getText();
      _textComponent.paste();
  }

  /**
   * Set up delete feature
   */
  public void delete()
  {
      _lastAction = "d";
      _savedString = getText();
      _textComponent.selectAll();
      _textComponent.replaceSelection("");
  }

  /**
   * Select all.
  */
  public void selectAll()
  {
     _lastAction = "s";
     _savedString = getText();
     _textComponent.selectAll();
  }


  /**
   * This method is called when a mouse button is clicked on a text component.
   * It checks to make sure the source is a JTextComponent.
   * Then a popup menu is shown with Cut, Copy and Paste features
   */
   public void mouseClicked(MouseEvent e)
   {
      // This is an exact match, so a right click with Shift or Ctrl held has extra modifier bits
      // and shows no menu.
      if (e.getModifiers() == InputEvent.BUTTON3_MASK)
      {
          if(!(e.getSource() instanceof JTextComponent))
          {
            return;
          }

          // The edit methods act on this component until the next right click.
          _textComponent = (JTextComponent)e.getSource();
          boolean enabled = _textComponent.isEnabled();
          boolean editable = _textComponent.isEditable();
          boolean nonempty = (getText() != null && !(getText().equals("")));
          boolean marked = _textComponent.getSelectedText() != null;
          Transferable contents = Toolkit.getDefaultToolkit().getSystemClipboard().getContents(null);
          // Paste is offered only when the clipboard holds content readable as a string.
          boolean pasteAvailable = contents != null && contents.isDataFlavorSupported(DataFlavor.stringFlavor);

          // For example, a read-only, enabled field with selected text gets only CopyText and
          // SelectAllText enabled.
          _app.getActionMap().getAction("UndoText").setEnabled(enabled && editable);
          _app.getActionMap().getAction("CutText").setEnabled(enabled && editable && marked);
          _app.getActionMap().getAction("CopyText").setEnabled(enabled && marked);
          _app.getActionMap().getAction("PasteText").setEnabled(enabled && editable && pasteAvailable);
          _app.getActionMap().getAction("DeleteText").setEnabled(enabled && editable);
          _app.getActionMap().getAction("SelectAllText").setEnabled(enabled && nonempty);

          // This runs before the menu is shown, so the actions already hold this listener when a
          // choice is made.
          _provider.setComponent(this);
          _popup.show(e.getComponent(), e.getX(), e.getY());
      }
   }

  static class InternalActionProvider extends AbstractActionProvider
  {
    App _app = null;
    String _key = null;
    private final ClipboardMouseListener _listener;
    InternalActionProvider(ClipboardMouseListener listener, App app, String key)
    {
      _listener = listener;
      _app = app; _key = key;
    }

    public ActionList getPopupMenuActions()
    {
      ActionList al = _app.getActionMap().getActionList(_key);
      return(al);
    }

    public com.ralnoro.swing.util.Action getDoubleClickAction()
    {
      return(null);
    }

    public void setComponent(Object o)
    {
      // Sets the value on the listener's _actionList, the same list that filled the popup.
      setValueOnActions(_listener._actionList, "_component", o);
    }
  }

}
