/*
 * Restores and stores column visibility and weight in a preference store.
 * enableColumnStateSerialization applies saved values to a provider's columns and records the key
 * and store for that provider. saveColumnState later writes every column back under the same
 * names. A provider that was never enabled is not saved.
 */
package com.ralnoro.solutions.rcp.commons.internal.ui.jface.viewers;

import com.ralnoro.solutions.rcp.commons.ui.jface.viewers.ColumnDescriptor;
import com.ralnoro.solutions.rcp.commons.ui.jface.viewers.IColumnProvider;

import java.util.Map;
import java.util.WeakHashMap;

import org.eclipse.jface.preference.IPreferenceStore;

/**
 * Keeps a column viewer's column state (which columns show, their weights) in a preference store under
 * a key: the saved state is put on the columns when serialization is enabled, and written back when the
 * viewer goes.
 */
public final class ColumnPersistenceManager {

	/**
	 * Weak keys let an entry go once its provider is no longer referenced; each value holds the
	 * key at index 0 and the store at index 1.
	 */
	private static final Map<IColumnProvider, Object[]> ENABLED = new WeakHashMap<IColumnProvider, Object[]>();

	private ColumnPersistenceManager() {
	}

	public static void enableColumnStateSerialization(String key, IColumnProvider columnProvider, IPreferenceStore store) {
		for (ColumnDescriptor column : columnProvider.getColumns()) {
			// Example: key "tasks" and column id "name" give "tasks.name.visible" and
			// "tasks.name.weight"; a column with no stored value keeps its current setting.
			String name = key + "." + column.getID();
			if (store.contains(name + ".visible")) {
				column.setVisible(store.getBoolean(name + ".visible"));
			}
			if (store.contains(name + ".weight")) {
				column.setWeight(store.getInt(name + ".weight"));
			}
		}
		ENABLED.put(columnProvider, new Object[] { key, store });
	}

	/** Writes the columns' state, if serialization is enabled for them. */
	public static void saveColumnState(IColumnProvider columnProvider) {
		Object[] target = ENABLED.get(columnProvider);
		if (target == null) {
			return;
		}
		IPreferenceStore store = (IPreferenceStore) target[1];
		for (ColumnDescriptor column : columnProvider.getColumns()) {
			String name = target[0] + "." + column.getID();
			store.setValue(name + ".visible", column.isVisible());
			store.setValue(name + ".weight", column.getWeight());
		}
	}
}
