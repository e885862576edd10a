/*
 * Fills a combo box with one icon per color in _colors, and labels each icon with the color's
 * localized name from RB. Each row is drawn as the icon plus that name. The static helpers
 * translate between names and resource keys: convertToText looks up a name, while convertToHex
 * first finds the matching color key and then looks up its hex text. The constructor stores the
 * App in a static field before it loads any icons, because createColorIcon reaches the icon map
 * through that field; each new box replaces the shared App.
 */
package com.ralnoro.solutions.itms.slm.app.visuals.range;

import com.ralnoro.solutions.itms.slm.app.App;
import com.ralnoro.solutions.itms.slm.app.i18n.RB;
import com.ralnoro.solutions.itms.slm.app.util.LogHandler;
import com.ralnoro.solutions.itms.slm.app.visuals.SLMIconMap;

import java.awt.Component;
import java.awt.Dimension;
import java.util.MissingResourceException;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListCellRenderer;

public class ColorComboBox extends JComboBox {

	private static App _app 				= null;	
	private String[] _colorNames 			= null;
	private static final String BLANK_STRING = "Blank";
	/**
	 * Color keys: each one forms the resource keys "ColorDialog.color.<key>.name.txt" and
	 * "ColorDialog.<key>.icon.image", and position i here matches _colorNames[i].
	 */
	private static final String[] _colors = {
			"",
			"Green",
			"Red",
			"Yellow", 
			"White", 
			"Purple", 
			"Aquamarine", 
			"Orange", 
			"SkyBlue",
			"Plum", 
			"Cyan", 
			"Chiffon",
			"Blue",
			"Gray",
			"Olive"
		};
			
	public ColorComboBox(App app) {
		super();
		_app = app;

		int len = _colors.length;
		_colorNames = new String[len];
		for (int i=0; i<len; i++) {
			_colorNames[i] = RB.getString("ColorDialog.color." + _colors[i] + ".name.txt");
		}
		
		ImageIcon[] colorIcons = new ImageIcon[len];
		for (int i=0; i<len; i++) {
			// The description set next is what ImageIcon.toString returns, so the renderer shows
			// the localized name; a color whose icon is missing yields null and is left out of the
			// box.
			colorIcons[i] = (ImageIcon)createColorIcon(_colors[i]);
			if (colorIcons[i] != null) {
				colorIcons[i].setDescription(_colorNames[i]);
				addItem(colorIcons[i]);
			}
		}

		ComboBoxRenderer renderer = new ComboBoxRenderer(this);
		renderer.setPreferredSize(new Dimension(80, 20));
		
		setRenderer(new ComboBoxRenderer(this));
		setMaximumRowCount(10);

		setPreferredSize(new Dimension(110, 25));
	}
	
	/**
	 * Fetches the icon from the application's icon map; a missing resource is logged and gives
	 * null. It needs _app to have been set by the constructor first.
	 */
	private static Icon createColorIcon(String color) {
		Icon icon = null;
		SLMIconMap iMap = (SLMIconMap) _app.getAppView().getIconMap();
		try {
			icon = iMap.getIcon("ColorDialog."+color+".icon.image");
		} catch (MissingResourceException e) {
			LogHandler.log(LogHandler.ERROR, "", e);
		}
		return icon;
	}
	
	protected static String convertToText(String hex) {
		// The key is the same one used for _colorNames, so a color key such as "Green" gives
		// Green's localized name.
		String colorName = RB.getString("ColorDialog.color." + hex + ".name.txt");
		return colorName;
	}
	
	protected static String convertToHex(String colorText) {
		
		// The key is that of the color whose localized name this is; a name that is none of them
		// has its spaces stripped, so "Sky Blue" looks up "ColorDialog.SkyBlue.hex.txt".
		String text = colorText.replaceAll(" ", "");
		// The first localized name equal to the text wins and replaces the stripped text with its
		// color key.
		for (int i=0; i<_colors.length; i++) {
			if (colorText.equals(RB.getString("ColorDialog.color." + _colors[i] + ".name.txt"))) {
				text = _colors[i];
				break;
			}
		}
		String hex = RB.getString("ColorDialog." + text + ".hex.txt");
		return hex;
	}
	 
	
	/**
	 * Matches case-insensitively against the localized names and returns 0 when nothing matches;
	 * if Red's name is "Red", then "RED" gives 2. The index counts into _colors, so it equals the
	 * combo position only when every icon was found.
	 */
	protected int getSelectedColorIndex(String colorName) {
		int idx = 0;
		for (int i=0; i<_colorNames.length; i++) {
			if (colorName.equalsIgnoreCase(_colorNames[i])) {
				idx = i;
				break;
			}
		}
		return idx;
	}

	static class ComboBoxRenderer extends JLabel implements ListCellRenderer {
		private final ColorComboBox colorComboBox;
		public ComboBoxRenderer(ColorComboBox colorComboBox) {
			super();
			this.colorComboBox = colorComboBox;
			setOpaque(true);
		}
		/**
		 * One label is reused for every row, so the icon, text, font, border and colors are all
		 * reset on each call.
		 */
		public Component getListCellRendererComponent(
				JList list, 
				Object value, 
				int index,
				boolean isSelected, 
				boolean cellHasFocus) {			

			String colorName = value.toString();
			String colorStr = colorName.replaceAll(" ", "");
			Icon icon = (Icon) value;
			
			
			// A blank or whitespace-only name shows an empty row; its icon is not used.
			if (colorName.trim().equals("")) {
				setIcon(null);
				setText("");
			}
			else {
				setIcon(icon);
				setText(colorName);				
			}
			
			setFont(list.getFont());
			setPreferredSize(new Dimension(80, 18));
			setBorder(BorderFactory.createEmptyBorder(1,2,1,2));

			if (isSelected) {
				setBackground(list.getSelectionBackground());
				setForeground(list.getSelectionForeground());
			}
			else {				
				setBackground(list.getBackground());
				setForeground(list.getForeground());
			}

			return this;
		}
	}
	
	

}
