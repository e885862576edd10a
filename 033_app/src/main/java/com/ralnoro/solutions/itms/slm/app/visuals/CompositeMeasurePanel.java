/*
 * Builds a bordered panel for a composite objective: three check boxes choose which of
 * availability, response time and throughput feed the composite, a combo box picks the roll-up
 * method, and a read-only text area describes the resulting calculation. Check-box and combo
 * events update working copies of the four objective attributes (AVAILCOMPFLAG, RESPCOMPFLAG,
 * THRUCOMPFLAG, ROLLUPMETHOD) and refresh the description. The objective itself is written only by
 * saveAttributes. Baseline snapshots, taken at construction and renewed by save, drive
 * contentsChanged and the CHANGED_COMPOSITE_INDICATOR sync action, so saveAttributes must run
 * before save or its comparison sees the new baseline.
 */
package com.ralnoro.solutions.itms.slm.app.visuals;

import com.ralnoro.entities.AttributeSetException;
import com.ralnoro.entities.Entity;
import com.ralnoro.solutions.itms.slm.app.App;
import com.ralnoro.solutions.itms.slm.app.i18n.RB;
import com.ralnoro.solutions.itms.slm.app.util.EventHandler;
import com.ralnoro.solutions.itms.slm.app.util.LogHandler;
import com.ralnoro.solutions.itms.slm.app.util.Mnemonics;
import com.ralnoro.solutions.itms.slm.app.visuals.util.SourceOfSynchActions;
import com.ralnoro.visuals.AutoSizingGridLayout;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;

public class CompositeMeasurePanel extends JPanel implements ItemListener,
		SourceOfSynchActions {
	private App _app = null;

	/**
	 * Entity sent as the first argument of the Calculation.Changed event.
	 */
	private Entity _en = null;

	private Entity _objective = null;

	private JCheckBox _availCkb = null;

	private JCheckBox _responseCkb = null;

	private JCheckBox _thruCkb = null;

	private String _objectiveType = null;

	/**
	 * Working roll-up method: the objective's raw value until the combo listener replaces it with
	 * MEAN, MINIMUM, MAXIMUM or SUM; saveAttributes writes it back.
	 */
	private String _rollupMethod = null;

	/**
	 * Working Y/N flag, seeded from the objective in getObjectiveTypePanel and set by
	 * itemStateChanged; any value other than "Y" counts as unchecked.
	 */
	private String _availFlag = null;

	private String _responseFlag = null;

	private String _thruFlag = null;

	/**
	 * Localized combo labels; the mapping methods compare display text against these to translate
	 * between labels and attribute constants.
	 */
	private String _mean = null;

	private String _min = null;

	private String _max = null;

	private String _sum = null;

	/**
	 * Baseline values from the constructor or the last save; saveAttributes and
	 * isRollupMethodChanged compare against them.
	 */
	private String _oldAvailFlag = null;

	private String _oldResponseFlag = null;

	private String _oldThruFlag = null;

	private String _oldRollupMethod = null;

	/**
	 * Sync action names appended by saveAttributes and exposed through getSynchActions.
	 */
	private List _synchActions = new ArrayList();

	/**
	 * Set by any check-box event, even one that restores the original state; cleared only by save.
	 */
	private boolean _changed = false;

	private JTextArea _calDesc = null;

	private JComboBox _methodCb = null;

	/**
	 * Self reference used by the anonymous combo listener.
	 */
	private CompositeMeasurePanel _thisPanel = null;

	public CompositeMeasurePanel(App app, Entity en, Entity objective,
			String objectiveType) {
		super(false);
		_app = app;
		_en = en;
		_objective = objective;
		_objectiveType = objectiveType;
		_thisPanel = this;
		_changed = false;
		// The baseline is taken from the same attributes that createGUI later copies into the
		// working fields, so both start equal; each attribute must be non-null for toString.
		_oldAvailFlag = _objective.getAttribute("AVAILCOMPFLAG").toString();
		_oldResponseFlag = _objective.getAttribute("RESPCOMPFLAG").toString();
		_oldThruFlag = _objective.getAttribute("THRUCOMPFLAG").toString();
		_oldRollupMethod = objective.getAttribute("ROLLUPMETHOD").toString();
		createGUI();
	}

	private void createGUI() {
		// Order matters: the calculation description panel reads the check boxes and combo box,
		// which the first two panels create.
		setLayout(new AutoSizingGridLayout(1, 3, 20, 5));
		add(getObjectiveTypePanel());
		add(getMethodPanel());
		add(getCalculationDescriptionPanel());
		Border outsideBorder = BorderFactory
				.createTitledBorder(RB
						.getString("Measure.Border.Composite.title.txt"));
		Border insideBorder = BorderFactory.createEmptyBorder(8, 10, 8, 10);
		setBorder(new CompoundBorder(outsideBorder, insideBorder));
	}

	/**
	 * Maps a combo label back to its attribute constant; an unknown label falls back to MEAN,
	 * whereas getMethodAttributeValue returns null for it.
	 */
	private String getSelectedMethod(String selectedItem) {
		String myMethod = null;
		if (selectedItem.equals(_mean))
			myMethod = "MEAN";
		else if (selectedItem.equals(_min))
			myMethod = "MINIMUM";
		else if (selectedItem.equals(_max))
			myMethod = "MAXIMUM";
		else if (selectedItem.equals(_sum))
			myMethod = "SUM";
		else
			myMethod = "MEAN";
		return myMethod;
	}

	/**
	 * Inverse mapping from attribute constant to label; for example, a stored "SUM" selects the
	 * localized sum label, and an unrecognized value selects the mean label.
	 */
	private void setSelectedMethod(String selMethod, JComboBox cb) {
		if (selMethod.equals("MEAN"))
			cb.setSelectedItem(_mean);
		else if (selMethod.equals("MINIMUM"))
			cb.setSelectedItem(_min);
		else if (selMethod.equals("MAXIMUM"))
			cb.setSelectedItem(_max);
		else if (selMethod.equals("SUM"))
			cb.setSelectedItem(_sum);
		else
			cb.setSelectedItem(_mean);
	}

	/**
	 * Key-based access to the working copies lets saveAttributes loop over attribute names; an
	 * unknown key reads as null and is ignored on write.
	 */
	private Object getAttributeValue(String attrKey) {
		if (attrKey.equals("ROLLUPMETHOD"))
			return _rollupMethod;
		else if (attrKey.equals("AVAILCOMPFLAG"))
			return _availFlag;
		else if (attrKey.equals("RESPCOMPFLAG"))
			return _responseFlag;
		else if (attrKey.equals("THRUCOMPFLAG"))
			return _thruFlag;
		else
			return null;
	}

	private void setAttributeValue(String attrKey, Object attrVal) {
		if (attrKey.equals("ROLLUPMETHOD"))
			_rollupMethod = attrVal.toString();
		else if (attrKey.equals("AVAILCOMPFLAG"))
			_availFlag = attrVal.toString();
		else if (attrKey.equals("RESPCOMPFLAG"))
			_responseFlag = attrVal.toString();
		else if (attrKey.equals("THRUCOMPFLAG"))
			_thruFlag = attrVal.toString();
	}

	private JPanel getObjectiveTypePanel() {
		JPanel myPanel = new JPanel(false);
		myPanel.setLayout(new AutoSizingGridLayout(2, 1, 5, 5));
		JLabel methodDesc = new JLabel(RB
				.getString("Measure.Metric.Composite.label.txt"));
		_availFlag = _objective.getAttribute("AVAILCOMPFLAG").toString();
		_responseFlag = _objective.getAttribute("RESPCOMPFLAG").toString();
		_thruFlag = _objective.getAttribute("THRUCOMPFLAG").toString();
		String availL = RB.getString("Measure.Composite.Availability.txt");
		String respL = RB.getString("Measure.Composite.ResponseTime.txt");
		String thruL = RB.getString("Measure.Composite.Throughput.txt");
		_availCkb = Mnemonics.createMnemonicCheckboxLabel(new JCheckBox(),
				availL);
		_responseCkb = Mnemonics.createMnemonicCheckboxLabel(new JCheckBox(),
				respL);
		_thruCkb = Mnemonics.createMnemonicCheckboxLabel(new JCheckBox(), thruL);
		// Only an exact "Y" checks a box; states are set before the listeners are attached, so
		// initialization fires no events.
		if (!_availFlag.equals("Y"))
			_availCkb.setSelected(false);
		else
			_availCkb.setSelected(true);
		if (!_responseFlag.equals("Y"))
			_responseCkb.setSelected(false);
		else
			_responseCkb.setSelected(true);
		if (!_thruFlag.equals("Y"))
			_thruCkb.setSelected(false);
		else
			_thruCkb.setSelected(true);
		_availCkb.addItemListener(this);
		_responseCkb.addItemListener(this);
		_thruCkb.addItemListener(this);
		JPanel aPanel = new JPanel(false);
		aPanel.setLayout(new AutoSizingGridLayout(3, 1));
		aPanel.add(_availCkb);
		aPanel.add(_responseCkb);
		aPanel.add(_thruCkb);
		myPanel.add(methodDesc);
		myPanel.add(aPanel);
		return myPanel;
	}

	private JPanel getMethodPanel() {
		JPanel myPanel = new JPanel(false);
		myPanel.setLayout(new AutoSizingGridLayout(0, 1, 5, 5));
		String methodL = RB.getString("Measure.Method.label.txt");
		_mean = RB.getString("Measure.Method.mean.txt");
		_min = RB.getString("Measure.Method.minimum.txt");
		_max = RB.getString("Measure.Method.maximum.txt");
		_sum = RB.getString("Measure.Method.sum.txt");
		_methodCb = new JComboBox();
		JLabel methodLabel = Mnemonics.createLabelFor(_methodCb, methodL);
		// A prototype of spaces fixes the combo width regardless of the label lengths.
		_methodCb.setPrototypeDisplayValue("                                ");
		Object[] methods = { _mean, _min, _max, _sum };
		int i = 0;
		for (i = 0; i < methods.length; i++)
			_methodCb.addItem(methods[i]);
		_rollupMethod = _objective.getAttribute("ROLLUPMETHOD").toString();
		// Selecting before the listener is added keeps the initial selection from firing the
		// change event.
		setSelectedMethod(_rollupMethod, _methodCb);
		_methodCb.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent ie) {
				// Reads the combo's current selection rather than the event item, so both the
				// deselect and select events of one change yield the new method.
				JComboBox myCb = (JComboBox) ie.getSource();
				String myItem = myCb.getSelectedItem().toString();
				String myMethod = getSelectedMethod(myItem);
				setAttributeValue("ROLLUPMETHOD", myMethod);
				// The event name embeds the objective type, as
				// MeasurePanel.<type>.Calculation.Changed, and carries the entity and the method
				// constant.
				EventHandler
						.fireEvent((new StringBuffer()).append("MeasurePanel.")
								.append(_objective.getAttribute("OBJECTIVETYPE"))
								.append(".Calculation.Changed").toString(),
								new Object[] { _en, myMethod });
				_thisPanel.updateDescriptionTextArea(_availCkb.isSelected(),
						_responseCkb.isSelected(), _thruCkb.isSelected());
			}
		});
		JPanel aPanel = new JPanel(false);
		aPanel.setLayout(new AutoSizingGridLayout(2, 1, 5, 5));
		aPanel.add(methodLabel);
		aPanel.add(_methodCb);
		JPanel apPanel = new JPanel(false);
		apPanel.setLayout(new AutoSizingGridLayout(1, 2, 10, 5));
		apPanel.add(aPanel);
		// The empty panel fills the second grid column, so the label and combo take only half the
		// width.
		JPanel dummyPanel = new JPanel();
		apPanel.add(dummyPanel);
		myPanel.add(apPanel);
		myPanel.add(getDescriptionPanel());
		return myPanel;
	}

	private JPanel getDescriptionPanel() {
		JPanel myPanel = new JPanel(false);
		myPanel.setLayout(new AutoSizingGridLayout(0, 1, 5, 5));
		JTextArea methodDesc = new JTextArea(
				RB.getString("Measure.Method.description.txt"), 3, 30);
		methodDesc.setLineWrap(true);
		methodDesc.setWrapStyleWord(true);
		methodDesc.setEditable(false);
		JLabel dummy = new JLabel();
		// Copies a label's font and background so the non-editable text area looks like a label.
		methodDesc.setFont(dummy.getFont());
		methodDesc.setBackground(dummy.getBackground());
		myPanel.add(methodDesc);
		return myPanel;
	}

	private JPanel getCalculationDescriptionPanel() {
		JPanel myPanel = new JPanel(false);
		myPanel.setLayout(new AutoSizingGridLayout(0, 1, 5, 5));
		JLabel indLabel = new JLabel(
				RB.getString("Measure.IndicatorDesc.label.txt"));
		boolean isAvailSelected = _availCkb.isSelected();
		boolean isResponseSelected = _responseCkb.isSelected();
		boolean isThruSelected = _thruCkb.isSelected();
		_calDesc = new JTextArea(
				getDescriptionText(_methodCb.getSelectedItem(), isAvailSelected,
						isResponseSelected, isThruSelected), 4, 20);
		_calDesc.setLineWrap(true);
		_calDesc.setWrapStyleWord(true);
		_calDesc.setEditable(false);
		JLabel dummy = new JLabel();
		_calDesc.setFont(dummy.getFont());
		_calDesc.setBackground(dummy.getBackground());
		_calDesc.setBorder(BorderFactory.createLoweredBevelBorder());
		myPanel.add(indLabel);
		myPanel.add(_calDesc);
		return myPanel;
	}

	/**
	 * Picks a resource pattern by how many metrics are checked and fills it in. Names are gathered
	 * in the fixed order availability, response time, throughput, skipping unchecked ones. With
	 * availability and throughput checked: count 2, key ...composite.select2.details.txt, args
	 * [method label, availability text, throughput text] for {0}, {1} and {2}. With nothing
	 * checked, it returns null.
	 */
	private String getDescriptionText(Object calculationMethod,
			boolean isAvailSelected, boolean isResponseSelected,
			boolean isThruSelected) {
		String selectedObjectives[] = new String[3];
		if (isAvailSelected)
			selectedObjectives[0] = RB.getString("Common.Availability.txt");
		if (isResponseSelected)
			selectedObjectives[1] = RB.getString("Common.ResponseTime.txt");
		if (isThruSelected)
			selectedObjectives[2] = RB.getString("Common.Throughput.txt");
		ArrayList selObjList = new ArrayList();
		for (int i = 0; i < selectedObjectives.length; i++)
			if (selectedObjectives[i] != null)
				selObjList.add(selectedObjectives[i]);

		String pattern = null;
		String descText = null;
		int objCount = selObjList.size();
		if (objCount > 0) {
			pattern = RB.getString((new StringBuffer())
					.append("Measure.IndicatorDesc.composite.select")
					.append(objCount).append(".details.txt").toString());
			// Slot 0 holds the method's display label; the remaining slots hold the metric names
			// in order.
			Object args[] = new Object[objCount + 1];
			args[0] = calculationMethod;
			int j = 0;
			for (j = 0; j < objCount; j++)
				args[j + 1] = selObjList.get(j);

			descText = MessageFormat.format(pattern, args);
			return descText;
		} else {
			return descText;
		}
	}

	/**
	 * Recomputes the text from the combo's current label and the given states, and replaces the
	 * text area content.
	 */
	private void updateDescriptionTextArea(boolean isAvailSelected,
			boolean isResponseSelected, boolean isThruSelected) {
		String updateText = _thisPanel.getDescriptionText(_methodCb
				.getSelectedItem(), isAvailSelected, isResponseSelected,
				isThruSelected);
		_calDesc.setText(updateText);
		_calDesc.repaint();
	}

	/**
	 * Handles the three check boxes. DESELECTED (state change 2) yields "N", otherwise "Y". Only
	 * the source box's flag changes, then all three flags drive the description refresh.
	 */
	public void itemStateChanged(ItemEvent e) {
		_changed = true;
		boolean isAvailSelected = false;
		boolean isResponseSelected = false;
		boolean isThruSelected = false;
		String checked = "Y";
		Object source = e.getItemSelectable();
		if (e.getStateChange() == 2)
			checked = "N";
		if (source == _availCkb)
			_availFlag = checked;
		else if (source == _responseCkb)
			_responseFlag = checked;
		else if (source == _thruCkb)
			_thruFlag = checked;
		if (_availFlag.equals("Y"))
			isAvailSelected = true;
		if (_responseFlag.equals("Y"))
			isResponseSelected = true;
		if (_thruFlag.equals("Y"))
			isThruSelected = true;
		updateDescriptionTextArea(isAvailSelected, isResponseSelected,
				isThruSelected);
	}

	public List getSynchActions() {
		return _synchActions;
	}

	/**
	 * True once any check box has fired an event, or when the combo differs from the baseline
	 * method.
	 */
	public boolean contentsChanged() {
		boolean isContentsChanged = false;
		isContentsChanged = _changed || isRollupMethodChanged();
		return isContentsChanged;
	}

	/**
	 * Without a baseline method, no change is reported; the label is translated through
	 * getMethodAttributeValue before the comparison.
	 */
	private boolean isRollupMethodChanged() {
		boolean isChanged = false;
		if (_oldRollupMethod != null) {
			String methodItem = _methodCb.getSelectedItem().toString();
			String selMethod = getMethodAttributeValue(methodItem);
			if (!_oldRollupMethod.equals(selMethod))
				isChanged = true;
		}
		return isChanged;
	}

	private String getMethodAttributeValue(String methodItem) {
		String selMethod = null;
		if (methodItem.equals(_mean))
			selMethod = "MEAN";
		else if (methodItem.equals(_min))
			selMethod = "MINIMUM";
		else if (methodItem.equals(_max))
			selMethod = "MAXIMUM";
		else if (methodItem.equals(_sum))
			selMethod = "SUM";
		return selMethod;
	}

	/**
	 * Compares the four working values with the baselines and appends CHANGED_COMPOSITE_INDICATOR
	 * if any differ; each call that finds a difference appends another entry. It then writes the
	 * four values to the objective in key order. An AttributeSetException is logged and skips the
	 * remaining keys, leaving earlier ones set.
	 */
	public void saveAttributes() {
		if (!_oldRollupMethod.equals((String) getAttributeValue("ROLLUPMETHOD"))
				|| !_oldAvailFlag.equals((String) getAttributeValue("AVAILCOMPFLAG"))
				|| !_oldResponseFlag.equals((String) getAttributeValue("RESPCOMPFLAG"))
				|| !_oldThruFlag.equals(
						(String) getAttributeValue("THRUCOMPFLAG")))
			_synchActions.add("CHANGED_COMPOSITE_INDICATOR");
		String key0 = "ROLLUPMETHOD";
		String key1 = "AVAILCOMPFLAG";
		String key2 = "RESPCOMPFLAG";
		String key3 = "THRUCOMPFLAG";
		String valueKeys[] = { key0, key1, key2, key3 };
		Object attrValue = null;
		try {
			for (int i = 0; i < valueKeys.length; i++) {
				attrValue = getAttributeValue(valueKeys[i]);
				_objective.setAttribute(valueKeys[i], attrValue);
			}
		} catch (AttributeSetException ae) {
			LogHandler.log(LogHandler.ERROR, "", ae);
		}
	}

	/**
	 * Adopts the current panel state as the new baseline.
	 */
	public void save() {
		resetOldAttributes();
	}

	private void resetOldAttributes() {
		// The baseline method is recomputed from the combo label, not copied from _rollupMethod.
		String methodItem = _methodCb.getSelectedItem().toString();
		_oldRollupMethod = getMethodAttributeValue(methodItem);
		// resetObjectiveFlags reassigns only its local parameter, so the old-flag snapshots are
		// copied from the flag fields afterwards.
		resetObjectiveFlags(_availFlag, _availCkb);
		resetObjectiveFlags(_responseFlag, _responseCkb);
		resetObjectiveFlags(_thruFlag, _thruCkb);
		_oldAvailFlag = _availFlag;
		_oldResponseFlag = _responseFlag;
		_oldThruFlag = _thruFlag;
		// After this, contentsChanged reports only later edits.
		_changed = false;
	}

	private void resetObjectiveFlags(String objectiveFlag, JCheckBox checkBox) {
		if (checkBox.isSelected())
			objectiveFlag = "Y";
		else
			objectiveFlag = "N";
	}
}
