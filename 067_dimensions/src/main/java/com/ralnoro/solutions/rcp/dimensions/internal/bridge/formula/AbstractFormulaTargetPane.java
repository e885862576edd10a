package com.ralnoro.solutions.rcp.dimensions.internal.bridge.formula;

import com.ralnoro.solutions.app.visuals.DefaultPanel;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals.IMessageProvider;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals.IMessageSupport;

import java.util.ArrayList;
import java.util.List;

/**
 * Abstract class that WIP editor formula target panes should extend. This
 * class assists in providing a common template for initializing and updating
 * from formula instances.
 */
public abstract class AbstractFormulaTargetPane extends DefaultPanel
		implements IFormulaTargetEditor, IMessageProvider
{

	// Instance Member Variables /////////////////////////////////////////////

	private Formula _oriTarget;
	private Formula _oriCompleteTarget;
	private List<AbstractFormulaTargetPane> _panes;
	private boolean _initialized;
	private Object[] _errorMessageIDs;

	// Constructors //////////////////////////////////////////////////////////

	public AbstractFormulaTargetPane() {
		this(false);
	}
	public AbstractFormulaTargetPane(boolean readOnly) {
		super(readOnly);
	}

	// Accessor Methods //////////////////////////////////////////////////////

	/** {@inheritDoc} */
	public Formula getOriginalCompleteTarget() {
		return _oriCompleteTarget;
	}

	/** {@inheritDoc} */
	public Formula getOriginalValues() {
		return _oriTarget;
	}

	/** {@inheritDoc} */
	public Formula getCurrentValues() {
		Formula target = new Formula();
		update(target);
		return target;
	}

	/**
	 * Determines if the editor pane has been initialized.
	 *
	 * @return	True means the pane has been initialized; otherwise false.
	 */
	public final boolean isInitialized() {
		return _initialized;
	}

	// Initialization Methods ////////////////////////////////////////////////

	/** {@inheritDoc} */
	public void initialize(Formula target) {

		// The complete target is kept before initialization, but the original values are captured
		// from the editor only after this pane and all child panes have loaded it. Comparing
		// against that snapshot is what makes isDirty false right after initialize.
		_oriCompleteTarget = target;
		onInitialize(target);

		if (_panes != null && !_panes.isEmpty()) {

			for (AbstractFormulaTargetPane pane : _panes) {
				pane.initialize(target);
			}

		}

		_oriTarget = getCurrentValues();
		_initialized = true;
	}

	// Update Methods ////////////////////////////////////////////////////////

	/** {@inheritDoc} */
	public void update(Formula target) {
		// This pane writes its values first and then each registered child in registration order,
		// so a later pane can overwrite a field set by an earlier one.
		onUpdate(target);

		if (_panes != null && !_panes.isEmpty()) {

			for (AbstractFormulaTargetPane pane : _panes) {
				pane.update(target);
			}

		}
	}

	// Check Methods /////////////////////////////////////////////////////////

	/**
	 * Determines if the current values have been modified since they were
	 * first retrieved.
	 * <p>This method always returns false if the pane is read-only.</p>
	 * @return	True means the original values do not match the current values;
	 * 			otherwise false.
	 */
	public boolean isDirty() {

		if (isReadOnly()) {
			return false;
		}

		Formula oriValues = getOriginalValues();
		Formula curValues = getCurrentValues();
		return !Formula.equals(curValues, oriValues);
	}

	// Action Methods ////////////////////////////////////////////////////////

	/**
	 * Method called during intialization to pull values from the
	 * specified formula instance.
	 * @param	target	The target of the initialization.
	 */
	protected void onInitialize(Formula target) {

		// Container panes may rely on their children and skip this method; a pane with no children
		// must override it or initialization throws.
		if (_panes == null || _panes.isEmpty()) {
			throw new IllegalStateException("onInitialize() must be implemented by non-pane containing panes.");
		}

	}

	/**
	 * Method called during updates to populate the specified
	 * formula instance with values from the editor.
	 *
	 * @param	target	The target of the update.
	 */
	protected void onUpdate(Formula target) {

		if (_panes == null || _panes.isEmpty()) {
			throw new IllegalStateException("onUpdate() must be implemented by non-pane containing panes.");
		}

	}

	/**
	 * Adds the specified formula target pane to the updates chain.
	 * <p>Derived panes should invoke this method during construction to
	 * instruct this abstract implementation where to add updatable panes.</p>
	 * @param	pane	The pane to register.
	 */
	protected void registerFormulaTargetPane(AbstractFormulaTargetPane pane) {

		// Each pane is registered only once, so it is never initialized or updated twice in the
		// chain.
		if (_panes == null) {
			_panes = new ArrayList<AbstractFormulaTargetPane>(3);
		}

		if (!_panes.contains(pane)) {
			_panes.add(pane);
		}
	}

	/** {@inheritDoc} */
	public void initializeMessageSupport(IMessageSupport messageSupport) {

	}

	/** {@inheritDoc} */
	public Object[] getErrorIDs() {
		return _errorMessageIDs;
	}

	/**
	 * Sets the error message IDs as returned by {@link #getErrorIDs()}
	 * @param errorIDs the error message IDs
	 */
	protected void setErrorIDs(Object[] errorIDs) {
		_errorMessageIDs = errorIDs;
	}

}
