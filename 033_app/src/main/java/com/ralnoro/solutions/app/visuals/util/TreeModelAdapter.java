/*
 * Base for tree models layered over another model, taking the root that model has at construction.
 */
package com.ralnoro.solutions.app.visuals.util;

import javax.swing.tree.TreeModel;

/**
 * A tree model that shows another one (filtered, sorted): getSourceModel unwraps it.
 */
public abstract class TreeModelAdapter extends BaseTreeModel {

	private final TreeModel _model;

	protected TreeModelAdapter(TreeModel model) {
		super(model.getRoot());
		_model = model;
	}

	public TreeModel getModel() {
		return _model;
	}

	/** The model under all the adapters around it. */
	public static TreeModel getSourceModel(TreeModel model) {
		// Stops at the first model that is not an adapter; null comes back as null.
		while (model instanceof TreeModelAdapter) {
			model = ((TreeModelAdapter) model).getModel();
		}
		return model;
	}
}
