/*
 * Applies mnemonic markup in label text to Swing components through the Util helpers. The text
 * without the markup becomes the component's text. When Util reports a mnemonic index above -1,
 * its key is set as the mnemonic and the index as the underlined character. createLabelFor builds
 * a new JLabel; the other three methods change the button, radio button or check box they receive
 * and return that same object for chaining.
 */
package com.ralnoro.solutions.itms.slm.app.util;

import com.ralnoro.swing.visuals.util.Util;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JRadioButton;

/**
 * This class is the mnemonic helper for adding mnemonic support to swing.
 *
 */
public class Mnemonics {
	public static JLabel createLabelFor(JComponent comp, String labelText) {
		String text = Util.getLabelWithoutMnemonic(labelText);
		int mIndex = Util.getDisplayedMnemonicIndex(labelText);

		JLabel label = new JLabel(text);

		// Binding the label to comp makes the label's mnemonic move focus to that component rather
		// than to the label.
		label.setLabelFor(comp);
		if (mIndex > -1) {
			int mnemonic = Util.getDisplayedMnemonic(labelText);
			label.setDisplayedMnemonic(mnemonic);
			label.setDisplayedMnemonicIndex(mIndex);
		}
		return label;
	}

	public static JRadioButton createMnemonicRadioButtonLabel(JRadioButton comp, String item) {
		String text = Util.getLabelWithoutMnemonic(item);
		int index = Util.getDisplayedMnemonicIndex(item);

		comp.setText(text);
		if (index > -1) {
			int mnemonic = Util.getDisplayedMnemonic(item);
			comp.setMnemonic(mnemonic);
			comp.setDisplayedMnemonicIndex(index);
		}
		return comp;
	}

	public static JButton createMnemonicButtonLabel(JButton comp, String item) {
		String text = Util.getLabelWithoutMnemonic(item);
		int index = Util.getDisplayedMnemonicIndex(item);

		comp.setText(text);
		if (index > -1) {
			int mnemonic = Util.getDisplayedMnemonic(item);
			comp.setMnemonic(mnemonic);
			comp.setDisplayedMnemonicIndex(index);
		}
		return comp;
	}

	public static JCheckBox createMnemonicCheckboxLabel(JCheckBox comp, String labelText) {
		String text = Util.getLabelWithoutMnemonic(labelText);
		int index = Util.getDisplayedMnemonicIndex(labelText);

		comp.setText(text);
		if (index > -1) {
			int mnemonic = Util.getDisplayedMnemonic(labelText);
			comp.setMnemonic(mnemonic);
			comp.setDisplayedMnemonicIndex(index);
		}
		return comp;
	}
}
