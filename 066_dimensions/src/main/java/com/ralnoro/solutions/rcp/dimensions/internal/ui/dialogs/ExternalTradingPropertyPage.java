/*
 * Property page that hands a dimension to an ExternalTradingControl and, on OK, asks that control
 * to apply its changes.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.ui.dialogs;

import com.ralnoro.solutions.rcp.commons.ui.dialogs.CompositeControlPropertyPage;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.DimensionsUIActivator;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.controls.ExternalTradingControl;
import com.ralnoro.storage.olap.DimensionInterface;
import com.ralnoro.storage.olap.OLAPException;

import org.eclipse.core.runtime.IAdaptable;

public class ExternalTradingPropertyPage extends CompositeControlPropertyPage {

	private ExternalTradingControl _externalTradingControl;

	public ExternalTradingPropertyPage() {
		_externalTradingControl = new ExternalTradingControl();
		getCompositeControl().add(_externalTradingControl);

		setHelpContext("propsdimtrader");

		noDefaultAndApplyButton();
	}

	public void setElement(IAdaptable element) {
		super.setElement(element);
		// The control receives the element adapted to DimensionInterface.
		DimensionInterface dimension = element.getAdapter(DimensionInterface.class);
		_externalTradingControl.setDimension(dimension);
	}

	public ExternalTradingControl getExternalTradingControl() {
		return _externalTradingControl;
	}

	@Override
	public boolean performOk() {
		try {
			// Returns true only when apply completes. An OLAPException is logged and false is
			// returned so the OK does not complete.
			getExternalTradingControl().apply();
			return true;
		} catch (OLAPException ex) {
			DimensionsUIActivator.logError(this, ex);
		}
		return false;
	}
}
