/*
 * Lays out the basic find pane and, when a filter producer is attached, a hidden advanced section
 * under a titled separator. getSearchInfo combines the basic parameters with the entity given at
 * construction as the reference. It adds the producer's filter only while the advanced section
 * exists and is visible.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals;

import com.ralnoro.solutions.app.visuals.DefaultPanel;
import com.ralnoro.solutions.app.visuals.util.Util;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.Resources;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.util.FilterProducer;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.util.FindInfo;
import com.ralnoro.storage.olap.MetadataEntityInterface;
import com.ralnoro.swing.visuals.PanelInterface;
import com.ralnoro.visuals.AutoSizingGridLayout;

import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

/**
 * A pane for finding entities.
 */
class FindEntityPane extends DefaultPanel {
	FindPane _findPane;
	MetadataEntityInterface _entity;
	FilterProducer _producer;
	PanelInterface _producerPanel;
	JPanel _advPane;

	public FindEntityPane(MetadataEntityInterface entity) {
		super();

		_entity = entity;
		createGUI();
        
        // The title is read from the find pane, so createGUI must run first.
        setDialogTitle(_findPane.getDialogTitle());
	}

	public void setAdvancedPaneVisible(boolean b) {
		if (_advPane != null)
			_advPane.setVisible(b);
	}

	public void setEntitySearchFilterProducer(FilterProducer producer, PanelInterface producerPanel) {
		// A null producer or panel clears both fields and adds no advanced section.
		if ((producer == null) || (producerPanel == null)) {
			_producer = null;
			_producerPanel = null;
			return;
		}
		_producer = producer;
		_producerPanel = producerPanel;
        _producerPanel.getPanel().setBorder(new EmptyBorder(0, 5, 0, 5));
		_advPane = new JPanel();
		_advPane.setLayout(new AutoSizingGridLayout(0, 1, 5, 5, true, false, true));
		_advPane.add(Util.getTitledSeparator(Resources.getPaneFindMemberSearchOptionsLabelTxt(), null));
		_advPane.add(_producerPanel.getPanel());

		// Starts hidden until setAdvancedPaneVisible(true) is called.
		_advPane.setVisible(false);
		add(_advPane);
    }

	private void createGUI() {
		AutoSizingGridLayout asgl = new AutoSizingGridLayout(0, 1, 10, 10, true, false, true);
		// Lets the hidden advanced section take no room in the layout.
		asgl.setIgnoreSizeOfNonVisibleComponents(true);
		setLayout(asgl);
		add(_findPane = new FindPane());
	}

	public FindInfo getSearchInfo() {
		FindInfo searchInfo = _findPane.getSearchParameters();
		// Each call sets the reference to the construction-time entity, so every fresh search
		// starts from it.
		searchInfo.setReference(_entity);

		if ((_advPane != null) && (_advPane.isVisible()))
			searchInfo.setFilter(_producer.getFilter());
		return searchInfo;
	}

	public FindPane getFindPane() {
		return _findPane;
	}
}
