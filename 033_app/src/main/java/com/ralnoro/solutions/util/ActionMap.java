/*
 * Builds an application's actions and menu lists from its resource bundle and caches each one, so
 * every caller that asks for a name gets the same object. getAction makes a CommandAction on the
 * first request and copies its label, mnemonic, tooltip, accelerator and underscore values from
 * the bundle. getActionList expands an Items key into actions, separators and nested lists. Icons
 * are loaded only when an icon value is first read. Performing an action makes its command by
 * reflection and runs a copy of it.
 */
package com.ralnoro.solutions.util;

import com.ralnoro.solutions.app.App;
import com.ralnoro.solutions.app.util.AbstractCommand;
import com.ralnoro.swing.util.Action;
import com.ralnoro.swing.util.ActionList;

import java.awt.event.ActionEvent;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.StringTokenizer;

import javax.swing.KeyStroke;

/**
 * The actions of an application, defined in its action bundle:
 * <ul>
 * <li>an action X: X.Name (label, '&amp;' before the mnemonic), X.Command (AbstractCommand class run
 * by the action), optional X.ShortDescription, X.SmallIcon and X.LargeIcon (icon keys of the
 * application's icon map), X.Accelerator (key stroke), and X._name for any value "_name" that the
 * command reads from its action;</li>
 * <li>an action list L: L.Items, names of actions or lists separated by blanks, "-" for a
 * separator, and L.Name for the label of a nested list.</li>
 * </ul>
 * An action that the bundle does not define still exists, named after its key, and does nothing.
 */
public class ActionMap {
    private final App _app;
    private final ResourceBundle _bundle;
    private final Map _actions = new HashMap();

    public ActionMap(App app, ResourceBundle bundle) {
        _app = app;
        _bundle = bundle;
    }

    /**
     * A key missing from the bundle reads as null, and every caller takes null to mean that the
     * option is absent.
     */
    private String get(String key) {
        try {
            return _bundle.getString(key);
        } catch (MissingResourceException e) {
            return null;
        }
    }

    /**
     * Made on the first request and cached, so later calls, and any lists that name the same item,
     * share one action together with its values.
     */
    public Action getAction(String name) {
        Action action = (Action) _actions.get(name);
        if (action == null) {
            action = newAction(name);
            _actions.put(name, action);
        }
        return action;
    }

    private Action newAction(String name) {
        // Null when the bundle has no X.Command entry; the action is still made, but performing it
        // does nothing.
        String commandClass = get(name + ".Command");
        Action action = new CommandAction(name, commandClass);
        setLabel(action, name);
        action.putValue(App.APP_CONTEXT, _app);
        for (Enumeration keys = _bundle.getKeys(); keys.hasMoreElements();) {
            String key = (String) keys.nextElement();
            // Every bundle key of the form X._name becomes a value stored under _name; for an
            // action Open, the key Open._mode is stored as _mode.
            if (key.startsWith(name + "._")) {
                action.putValue(key.substring(name.length() + 1), _bundle.getString(key));
            }
        }
        String tip = get(name + ".ShortDescription");
        if (tip != null) {
            action.putValue(Action.SHORT_DESCRIPTION, tip);
        }
        String accelerator = get(name + ".Accelerator");
        if (accelerator != null) {
            // The text is parsed by KeyStroke.getKeyStroke, which returns null for a string it
            // cannot parse.
            action.putValue(Action.ACCELERATOR_KEY, KeyStroke.getKeyStroke(accelerator));
        }
        return action;
    }

    /** The label of X.Name (X itself if none), without its mnemonic marker. */
    private void setLabel(Action action, String name) {
        String label = get(name + ".Name");
        if (label == null) {
            label = name;
        }
        // Only the first '&' counts: Sa&ve gives the mnemonic key V and the label Save, while a
        // trailing '&' stays in the label and sets no mnemonic.
        int mnemonic = label.indexOf('&');
        if (mnemonic >= 0 && mnemonic + 1 < label.length()) {
            action.putValue(Action.MNEMONIC_KEY, new Integer(Character.toUpperCase(label.charAt(mnemonic + 1))));
            label = label.substring(0, mnemonic) + label.substring(mnemonic + 1);
        }
        action.putValue(Action.NAME, label);
    }

    /** @return the list, or null when the bundle defines none of that name */
    public ActionList getActionList(String name) {
        String items = get(name + ".Items");
        if (items == null) {
            return null;
        }
        ActionList list = (ActionList) _actions.get(name);
        if (list == null) {
            list = new ActionList(name);
            setLabel(list, name);
            for (StringTokenizer st = new StringTokenizer(items); st.hasMoreTokens();) {
                String item = st.nextToken();
                // A separator token adds the separator constant itself; a token that has its own
                // Items key becomes a nested list, and any other token becomes an action.
                if (item.equals(ActionList.SEPARATOR)) {
                    list.getActions().add(ActionList.SEPARATOR);
                } else if (get(item + ".Items") != null) {
                    list.getActions().add(getActionList(item));
                } else {
                    list.getActions().add(getAction(item));
                }
            }
            _actions.put(name, list);
        }
        return list;
    }

    /** Icons are looked up when first asked for, once the application's view exists. */
    void loadIcons(Action action, String name) {
        // Reads the application view's icon map, so it must not run before that view exists;
        // CommandAction calls it on the first read of an icon value.
        String small = get(name + ".SmallIcon");
        if (small != null) {
            action.putValue(Action.SMALL_ICON, _app.getAppView().getIconMap().getIcon(small));
        }
        String large = get(name + ".LargeIcon");
        if (large != null) {
            action.putValue("LargeIcon", _app.getAppView().getIconMap().getIcon(large));
        }
    }

    /**
     * An action that runs its command, if it has one: a clone of it, or a new command if it gives
     * no copy. The command gets the action as its argument.
     */
    class CommandAction extends Action {
        private final String _name;
        private final String _commandClass;
        private AbstractCommand _command;
        private boolean _iconsLoaded;

        CommandAction(String name, String commandClass) {
            super(name);
            _name = name;
            _commandClass = commandClass;
        }

        public Object getValue(String key) {
            if (!_iconsLoaded && (Action.SMALL_ICON.equals(key) || "LargeIcon".equals(key))) {
                // The flag is set before loading, so that reading an icon key while the icons load
                // does not start the load again.
                _iconsLoaded = true;
                loadIcons(this, _name);
            }
            return super.getValue(key);
        }

        public void actionPerformed(ActionEvent e) {
            if (_commandClass == null) {
                return;
            }
            // The first command made is kept as a prototype; each run works on a clone of it, or
            // on a fresh command when the clone is null.
            if (_command == null) {
                _command = newCommand();
            }
            AbstractCommand run = (AbstractCommand) _command.clone();
            (run == null ? newCommand() : run).execute(this);
        }

        private AbstractCommand newCommand() {
            try {
                // The command class needs a no-argument constructor that this class can reach; the
                // new command is given the application and this action before it runs.
                AbstractCommand command = (AbstractCommand) Class.forName(_commandClass).getDeclaredConstructor().newInstance();
                command.setApp(_app);
                command.setAction(this);
                return command;
            } catch (ReflectiveOperationException ex) {
                // A missing class or constructor is reported as an IllegalStateException that
                // names the action and the class; a class that is not an AbstractCommand fails the
                // cast instead.
                throw new IllegalStateException("Action " + _name + ": cannot make " + _commandClass, ex);
            }
        }
    }
}
