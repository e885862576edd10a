/*
 * Stores and restores each column's visibility and preferred width in the application's host
 * properties. enableColumnStateSerialization first loads any saved values into the columns, then
 * attaches a listener so that every later property change writes both values back and saves the
 * whole store. loadColumnState only restores, and tells the owner only about columns whose state
 * actually changed. Keys are built from the list type and the column id, so every list given the
 * same type shares the same saved state.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals;

import com.ralnoro.solutions.app.visuals.util.ColumnInfo;
import com.ralnoro.solutions.app.visuals.util.ColumnInfoOwnerInterface;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.FinanceApp;
import com.ralnoro.solutions.rcp.dimensions.internal.core.DimensionsCoreActivator;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.IOException;
import java.util.List;
import java.util.Properties;

/**
 * Keeps the state of lists of columns (which are visible, their widths) in the application's
 * hosting properties, under the list's type and each column's id.
 */
public class ColumnInfoSerializer {

    /** Gives the columns their saved state, then saves each later change of it. */
    public static void enableColumnStateSerialization(final String type, List columns) {
        // State is loaded before the listener is attached, so applying saved values here does not
        // trigger a save.
        for (Object column : columns) {
            final ColumnInfo info = (ColumnInfo) column;
            loadState(type, info);
            info.addPropertyChangeListener(new PropertyChangeListener() {
                public void propertyChange(PropertyChangeEvent event) {
                    // Any property change of the column rewrites both stored values, not only the
                    // property that changed.
                    saveState(type, info);
                }
            });
        }
    }

    /** Gives the owner's columns their saved state, and tells the owner of each one changed. */
    public static void loadColumnState(String type, ColumnInfoOwnerInterface owner) {
        for (Object column : owner.getColumnInfo()) {
            ColumnInfo info = (ColumnInfo) column;
            if (loadState(type, info)) {
                owner.columnInfoChanged(info);
            }
        }
    }

    private static String key(String type, ColumnInfo info, String property) {
        // For example, type "cube" and column id "name" give the keys "columns.cube.name.visible"
        // and "columns.cube.name.width".
        return "columns." + type + "." + info.getID() + "." + property;
    }

    private static boolean loadState(String type, ColumnInfo info) {
        Properties properties = FinanceApp.getInstance().getProperties();
        String visible = properties.getProperty(key(type, info, "visible"));
        String width = properties.getProperty(key(type, info, "width"));
        boolean changed = false;
        // A required column keeps its visibility whatever is stored. Boolean.parseBoolean reads
        // any text other than "true" (in any case) as false. A value is applied only when it
        // differs from the current one, so the return value reports real changes only.
        if (visible != null && Boolean.parseBoolean(visible) != info.isVisible() && !info.isRequired()) {
            info.setVisible(Boolean.parseBoolean(visible));
            changed = true;
        }
        // A stored width that is not an integer makes Integer.parseInt throw
        // NumberFormatException, and this method does not catch it.
        if (width != null && Integer.parseInt(width) != info.getPreferredWidth()) {
            info.setPreferredWidth(Integer.parseInt(width));
            changed = true;
        }
        return changed;
    }

    private static void saveState(String type, ColumnInfo info) {
        FinanceApp.AppHostProperties properties = FinanceApp.getInstance().getProperties();
        properties.setProperty(key(type, info, "visible"), String.valueOf(info.isVisible()));
        properties.setProperty(key(type, info, "width"), String.valueOf(info.getPreferredWidth()));
        try {
            // Every change saves the whole store. If the save fails, the failure is only logged
            // and the new values stay in the in-memory properties.
            properties.saveProperties();
        } catch (IOException ex) {
            DimensionsCoreActivator.logWarning(ColumnInfoSerializer.class, "The column state could not be saved.", ex);
        }
    }
}
