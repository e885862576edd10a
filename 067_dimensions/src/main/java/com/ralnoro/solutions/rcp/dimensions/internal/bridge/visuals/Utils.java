/*
 * Static helpers for Swing panels. They build labels, clean up borders, and connect message
 * providers to the nearest IMessageSupport ancestor and its ErrorManager. Providers are gathered
 * from a component tree. A component counts if its class implements IMessageProvider, or if it
 * stores an IMessageProvider as a client property under that interface's class name.
 * getErrorSeverity folds a panel's validity and its providers' errors into 0, 1 or 2, which
 * setTabErrorIcons and selectTabInError turn into tab icons and tab selection. No mutable state is
 * shared, since every field is a constant.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals;

import com.ralnoro.solutions.app.visuals.PanelInterfaceTabbedPane;
import com.ralnoro.solutions.app.visuals.util.DashedBorder;
import com.ralnoro.solutions.app.visuals.util.Util;
import com.ralnoro.swing.visuals.PanelInterface;

import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;

public class Utils
{

  public final static String EMPTY_STRING = "";
  public final static java.awt.Dimension MAX_DIALOG = new java.awt.Dimension(800, 600);
  public final static String SIZE_WIDTH_KEY = ".Size.Width";
  public final static String SIZE_HEIGHT_KEY = ".Size.Height";

  /**
   * The channels work out to 204, 236 and 255.
   */
  public final static java.awt.Color CAROLINA_BLUE = new java.awt.Color(200 + 4, 200 + 36, 200 + 55);

  public static JComponent createMultiLineLabel(String m)
  {
    return Util.createMultiLineLabel(m, -1);
  }

  public static JComponent createMultiLineLabel(String[] m, int width)
  {
    // The array is flattened through ArrayUtil with two newlines as separator, then passed to the
    // single-string Util call with the caller's width.
    String s = com.ralnoro.framework.commons.util.ArrayUtil.toString(m, "\n\n");
    return Util.createMultiLineLabel(s, width);
  }

  public static void removeDashedBorder(JComponent c)
  {
    // Only a CompoundBorder one level deep is inspected. If its inside part is a DashedBorder the
    // outside part is kept, otherwise if the outside part is dashed the inside part is kept. Any
    // other border, including a lone DashedBorder or one nested deeper, is left unchanged.
    Border b = c.getBorder();
    if (b instanceof CompoundBorder)
    {
      CompoundBorder compoundBorder = (CompoundBorder)b;
      if (compoundBorder.getInsideBorder() instanceof DashedBorder)
      {
        c.setBorder(compoundBorder.getOutsideBorder());
      }
      else if (compoundBorder.getOutsideBorder() instanceof DashedBorder)
      {
        c.setBorder(compoundBorder.getInsideBorder());
      }
    }
  }

  public static void initializeMessageSupport(IMessageSupport messageSupport,
                                              PanelInterface panel)
  {
    // Every collected provider receives the same message support, whether it came from the panel's
    // component tree or is the panel object itself.
    List providers = getMessageProviders(panel);
    Iterator iterator = providers.iterator();
    while (iterator.hasNext())
    {
      IMessageProvider messageProvider = (IMessageProvider)iterator.next();
      messageProvider.initializeMessageSupport(messageSupport);
    }
  }

  public static void initializeMessageSupport(IMessageSupport messageSupport,
                                              JComponent component)
  {
    // Works like the panel overload but without the panel object, so providers come only from the
    // component, its client property and its descendants.
    List providers = getMessageProviders(component);
    Iterator iterator = providers.iterator();
    while (iterator.hasNext())
    {
      IMessageProvider messageProvider = (IMessageProvider)iterator.next();
      messageProvider.initializeMessageSupport(messageSupport);
    }
  }

  private static List getMessageProviders(PanelInterface panel)
  {
    // The panel object is appended only when it is a different object from its own component. When
    // they are the same, the component pass has already picked it up through its type.
    List providers = getMessageProviders(panel.getPanel());

    if ((panel != panel.getPanel()) && (panel instanceof IMessageProvider))
    {
      providers.add(panel);
    }
    return providers;
  }

  private static List getMessageProviders(JComponent component)
  {
    // A fresh mutable list is built on each call, so the panel overload can append to it. Entries
    // come in order: the component itself, then its client property value, then descendants
    // depth-first.
    List providers = new ArrayList();
    addImplementations(component, IMessageProvider.class, providers);

    if ((component instanceof IMessageProvider) && !providers.contains(component))
    {
      providers.add(component);
    }

    // A provider can be collected twice: once by its own type above and again if it also sits in
    // its own client property. Descendant search covers children only, so the component itself is
    // not re-added here.
    Object[] descendants = Utils.searchDescendants(component, IMessageProvider.class);
    if (descendants != null)
    {
      providers.addAll(Arrays.asList(descendants));
    }
    return providers;
  }

  public static ErrorManager getErrorManager(JComponent component)
  {
    // SwingUtilities.getAncestorOfClass starts at the parent, so the component itself is not
    // considered even if it implements IMessageSupport. Null is returned when no ancestor matches.
    IMessageSupport messageSupport = (IMessageSupport)SwingUtilities.getAncestorOfClass(
      IMessageSupport.class, component);
    return messageSupport != null ?
      messageSupport.getErrorManager() : null;
  }

  public static MessageView getErrorView(JComponent component)
  {
    // Uses the same ancestor lookup as getErrorManager, but returns the view instead of the
    // manager.
    IMessageSupport messageSupport = (IMessageSupport)SwingUtilities.getAncestorOfClass(
      IMessageSupport.class, component);
    return messageSupport != null ?
      messageSupport.getErrorView() : null;
  }

  /**
   * Returns the appropriate worst-case severity, based upon the combination
   * of temporary editor errors and ErrorManager-provided errors
   * (0 = none, 1 = warning, 2 = error).
   */
  public static int getErrorSeverity(PanelInterface panel)
  {
    // An invalid editor state wins outright, before any ErrorManager is consulted.
    if (!panel.isContentsValid())
    {
      return 2;
    }

    // With no IMessageSupport ancestor, or with an empty error stack, the panel counts as clean.
    ErrorManager errorManager = getErrorManager(panel.getPanel());
    if (errorManager == null)
    {
      return 0;
    }

    List errors = errorManager.getErrorStack();
    if (errors.isEmpty())
    {
      return 0;
    }

    boolean hasWarning = false;
    // Only errors owned by this panel's providers count, so an ID must be both in a provider's
    // list and on the stack. Example: stack {a, b}, provider IDs {b, c}, severity of b is 1,
    // giving 1. If b had severity 2, the scan would stop at once with 2.
    List providers = getMessageProviders(panel);
    Iterator iterator = providers.iterator();
    while (iterator.hasNext())
    {
      IMessageProvider provider = (IMessageProvider)iterator.next();
      Object[] errorIDs = provider.getErrorIDs();
      if (errorIDs != null)
      {
        int cnt = errorIDs.length;
        for (int i = 0; i < cnt; i++)
        {
          if (errors.contains(errorIDs[i]))
          {
            int severity = errorManager.getErrorSeverity(errorIDs[i]);
            if (2 == severity)
            {
              return 2;
            }
            else if (1 == severity)
            {
              hasWarning = true;
            }
          }
        }
      }
    }

    // Severities other than 1 and 2 are ignored and so yield 0.
    return hasWarning ? 1 : 0;
  }

  public static void setTabErrorIcons(PanelInterfaceTabbedPane tabber)
  {
    List panes = tabber.getPanels();
    int cnt = panes.size();
    for (int i = 0; i < cnt; i++)
    {
      PanelInterface pane = (PanelInterface)panes.get(i);
      int severity = getErrorSeverity(pane);
      // Tabs are matched by the panel's component, and a panel that is not present as a tab (index
      // -1) is skipped.
      int index = tabber.indexOfComponent(pane.getPanel());
      if (index != -1)
      {
        // Severity 0 leaves the icon null, which clears any icon set by an earlier call.
        Icon icon = null;
        if (2 == severity)
        {
          icon = com.ralnoro.solutions.rcp.commons.ui.SASIcons.getIcon("Error");
        }
        else if (1 == severity)
        {
          icon = com.ralnoro.solutions.rcp.commons.ui.SASIcons.getIcon("Warning");
        }
        tabber.setIconAt(index, icon);
      }
    }
  }

  public static void selectTabInError(PanelInterfaceTabbedPane tabber)
  {
    // An error anywhere outranks an earlier warning. Severities 1, 0, 2 select the third tab,
    // while 0, 1, 1 select the second. The scan stops at the first error, so warnings after it are
    // never examined.
    int firstError = -1;
    int firstWarning = -1;
    List panes = tabber.getPanels();
    int cnt = panes.size();
    for (int i = 0; i < cnt; i++)
    {
      PanelInterface pane = (PanelInterface)panes.get(i);
      int severity = getErrorSeverity(pane);
      if (2 == severity)
      {
        firstError = tabber.indexOfComponent(pane.getPanel());
        break;
      }
      if ((firstWarning == -1) && (1 == severity))
      {
        firstWarning = tabber.indexOfComponent(pane.getPanel());
      }
    }

    // If neither is found, the current selection is kept.
    if (firstError != -1)
    {
      tabber.setSelectedIndex(firstError);
    }
    else if (firstWarning != -1)
    {
      tabber.setSelectedIndex(firstWarning);
    }
  }

  /**
   * Recursively searches the descendants of the incoming component,
   * looking for components of the specified class. Also checks
   * the component's client properties for name-based entries
   * assigned to the specified class.
   * Descendants are searched recursively (considering child, child of child, etc.)
   */
  public static Object[] searchDescendants(Container container, Class descendantClass)
  {
    // Returns null rather than an empty array when nothing matches, so callers must test for null
    // as getMessageProviders does.
    List descendants = new ArrayList(1);
    populateDescendants(container, descendantClass, descendants);

    if (descendants.isEmpty())
    {
      return null;
    }
    else
    {
      return descendants.toArray();
    }
  }

  private static void populateDescendants(Container container, Class descendantClass, List descendants)
  {
    // The walk is depth-first pre-order: each child is checked before its own children, and the
    // starting container itself is never checked.
    int cnt = container.getComponentCount();
    for (int i = 0; i < cnt; i++)
    {
      Component c = container.getComponent(i);
      addImplementations(c, descendantClass, descendants);

      if (c instanceof Container)
      {
        populateDescendants((Container)c, descendantClass, descendants);
      }
    }
  }

  private static void addImplementations(Component c, Class implementationClass, List implementations)
  {
    // Matching is by assignability, so subclasses and implementors count, not only the exact
    // class.
    if (implementationClass.isAssignableFrom(c.getClass()))
    {
      implementations.add(c);
    }

    if (c instanceof JComponent)
    {
      // The key is the fully qualified class name, and the value is kept only if it is an instance
      // of that class. One component can therefore contribute both itself and its property value.
      Object obj = ((JComponent)c).getClientProperty(implementationClass.getName());
      if ((obj != null) && implementationClass.isAssignableFrom(obj.getClass()))
      {
        implementations.add(obj);
      }
    }
  }
}
