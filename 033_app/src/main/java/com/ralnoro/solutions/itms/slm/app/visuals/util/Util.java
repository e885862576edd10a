package com.ralnoro.solutions.itms.slm.app.visuals.util;

import com.ralnoro.entities.Entity;
import com.ralnoro.solutions.itms.slm.app.App;
import com.ralnoro.swing.util.Action;
import com.ralnoro.swing.util.ActionList;
import com.ralnoro.swing.util.SASJavaHelp;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.KeyboardFocusManager;
import java.awt.Window;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import javax.swing.BorderFactory;
import javax.swing.JComponent;

/**
 * Utility functions for the domain-specific application.
 *
 */
public class Util {

    /**
     * Display the help for the current view/dialog based on the
     * custom help developed for ITRM.
     *
     * @param app The application, needed for tracking down SASJavaHelp.
     * @param parent The window providing the context for the help requested.
     * @param helptopic The topic name within the help context (e.g. a specific dialog).
     *
     * @see com.ralnoro.swing.util.SASJavaHelp
     */
    public static void displayHelp(App app, Window parent, String helptopic) {
        // Falls back to a new help instance when the app has none.
        SASJavaHelp sjh = null;
        sjh = app.getSASJavaHelp();
        if (sjh == null) {
            sjh = new SASJavaHelp();
        }
        sjh.setActivationWindow(parent);
        sjh.showHelp(app.getHelpProduct(), helptopic);
    }

    /**
     * Create a string containing the specified character a number of times.
     *
     * @param c The character to repeat.
     * @param n The number of times the character should be repeated.
     */
    public static String repeatStr(char c, int n) {
        StringBuffer tmp = new StringBuffer();
        // Zero or a negative n gives an empty string.
        for (int i=0; i<n; i++) {
            tmp.append(c);
        }
        return tmp.toString();
    }

    /**
     * Make it obvious if the data component has an error in it (JTextField
     * with integer, number, time, etc. entered).
     */
    public static void makeObviousBorder(JComponent comp) {
        // Wraps the existing border in a red line instead of replacing it, so the component's own
        // border stays inside.
        comp.setBorder(
             BorderFactory.createCompoundBorder(
              BorderFactory.createLineBorder(Color.red), comp.getBorder()));
    }

    /**
     * Call an entity's refresh() method via the Reflection API.
     * Used for methods that don't have a surrowding try/catch block, i.e.,
     * ones that don't run on a separate thread.
     */
    public static void refreshObject(Object o) {
        if (o != null) {
            try {
                Class cls = o.getClass();

                // Only a public no-argument refresh() is found; objects without one, and any
                // exception it throws, are ignored without notice.
                Method method = cls.getMethod("refresh", null);
                method.invoke(o, null);
            }
            catch (NoSuchMethodException e) {
            }
            catch (IllegalAccessException iae) {
            }
            catch (InvocationTargetException ite) {
            }
        }
    }

    /*
     * Get the parent Frame of a Component.  This is useful for when there is
     * no reference to the parent, as in the Entity visual classes.
     *
     * @param child The child Component.
     * @return The parent frame, or null if a parent couldn't be found.
     */
    public static Frame getParentFrame(Component child) {
        // Walks up the container chain recursively until it reaches a Frame; a component that is
        // itself a Frame with no parent returns itself.
        Container parent = child.getParent();
        if (parent == null) {
            if (child instanceof Frame) {
                return (Frame) child;
            } else {
                return null;
            }
        } else {
            if (parent instanceof Frame) {
                return (Frame) parent;
            } else {
                return getParentFrame(parent);
            }
        }
    }

    /*
     * Get the parent Window of a Component.  This is useful for when there is
     * no reference to the parent, as in the Entity visual classes.
     *
     * @param child The child Component.
     * @return The parent window, or null if a parent couldn't be found.
     */
    public static Window getParentWindow(Component child) {
        // Same walk as getParentFrame but stops at any Window, so dialogs count as well.
        Container parent = child.getParent();
        if (parent == null) {
            if (child instanceof Window) {
                return (Window) child;
            } else {
                return null;
            }
        } else {
            if (parent instanceof Window) {
                return (Window) parent;
            } else {
                return getParentWindow(parent);
            }
        }
    }

    /**
     * Shallow comparison between entities for specified array of
     * attribute names.
     *
     * @param one Entity to compare
     * @param two Entity to compare
     * @param attributeNames Array of attribute names to compare.
     */
    public static boolean compareEntities(Entity one,
                                          Entity two,
                                          String[] attributeNames) {

        // Both null is equal, exactly one null is not. A null or empty name array gives false even
        // for two entities.
        boolean compareResult = false;

        // If both are null, return true
        if ( one == null ) {
            if ( two == null )
                return true;
            return false;
        } else if ( two == null )
            return false;

        // If names are provided
        if ( attributeNames != null && attributeNames.length > 0 ) {

            compareResult = true; // assume true
            int length = attributeNames.length;

            // for each attribute name
            for ( int i = 0; i < length && compareResult; i++ ) {

                Object attrOne = null;
                Object attrTwo = null;

                // An attribute that does not exist is read as null, so it matches an attribute
                // that is missing or null on the other entity.
                try {
                    attrOne = one.getAttribute( attributeNames[i] );
                } catch ( NoSuchElementException noE ) {
                }

                try {
                    attrTwo = two.getAttribute( attributeNames[i] );
                } catch ( NoSuchElementException noE ) {
                }


                if ( attrOne == null ) {

                    // If one is null and the other has a value, not equal
                    if ( attrTwo != null )
                      compareResult = false;

                } else if ( !attrOne.equals( attrTwo )) {
                    // If the attribute compare failed
                    compareResult = false;
                }
            }
        }
        return compareResult;
    }

    /**
     * Debugging function for ActionList.
     *
     * @param actionList ActionList to walk.
     */
    public static void dumpActionList(ActionList actionList) {
        dumpActionList(actionList, 1);
    }

    /**
     * Debugging function for ActionList; walks nested lists recursively.
     *
     * @param actionList ActionList to walk.
     * @param level Level of recursion for this method, compared to
     *              the initial call.
     */
    public static void dumpActionList(ActionList actionList, int level) {
        // Visits nested action lists recursively but prints nothing.
        List actions = actionList.getActions();
        for (int i = 0; i < actions.size(); i++) {
            Object item = actions.get(i);
            if (item instanceof Action) {
                Action action = (Action) item;
                if (action instanceof ActionList) {
                    dumpActionList( (ActionList) action, level + 1);
                }
            }
        }
    }

    /**
     * Given an ActionList, set the same property/value on
     * each of its actions.
     *
     * @param aList A Action list.
     * @param key Property to set.
     * @param value Value to set for the property.
     */
    public static void setValueOnActions( ActionList aList, String key, Object value ) {

        List actions = aList.getActions();

        if ( actions == null || actions.isEmpty() )
          return;

        Object obj;
        for ( Iterator actionIter = actions.iterator(); actionIter.hasNext(); ) {

            // Nested lists get the value themselves and on all their entries.
            if ( ( obj = actionIter.next() ) instanceof Action ) {
                ( (Action)obj ).putValue( key, value );
                if ( obj instanceof ActionList ) {
                    setValueOnActions( (ActionList)obj, key, value );
                }
            }
        }
    }
           /*
            * Stop certain components from getting focus.
            *
            * @param componentToBypass An array of component names.
            */
           public static void setFocusTransfers(final String[] componentToBypass) {
             KeyboardFocusManager focusMgr =
                   KeyboardFocusManager.getCurrentKeyboardFocusManager();

             // The listener is added to the global focus manager and never removed; each call adds
             // another one.
             focusMgr.addPropertyChangeListener(new PropertyChangeListener() {
               public void propertyChange(PropertyChangeEvent evt) {
                 String prop = evt.getPropertyName();
                 if (prop.equals("focusOwner")) {
                   // A new component has requested focus.
                   Component comp = (Component) evt.getNewValue();
                   if (comp != null) {
                     String compName = comp.getName();
                     if (compName != null) {
                       for (int i=0; i < componentToBypass.length; i++) {
                         if (compName.equals(componentToBypass[i])) {
                           // Components are matched by their name; a matching component has its
                           // native peer released when it receives focus.
                           comp.removeNotify();
                         }
                       }
                     }
                   }
                 }
               }
             });
           }
}
