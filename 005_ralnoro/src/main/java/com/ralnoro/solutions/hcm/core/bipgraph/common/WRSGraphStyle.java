/*
 * Defines a graph style whose constructor fills in all settings: twelve fill, line and marker
 * styles from fixed palettes, plus text, axis, frame, grid, minor tick and background styles. The
 * chosen skin is kept in a final field and read back through getSkin, which lets a caller give a
 * chart model the same skin it used to build the style. Marker symbols depend on that skin.
 */
package com.ralnoro.solutions.hcm.core.bipgraph.common;

import com.ralnoro.graphics.components.DataElementStyles;
import com.ralnoro.graphics.components.FillStyle;
import com.ralnoro.graphics.components.GraphConstants;
import com.ralnoro.graphics.components.GraphStyle;
import com.ralnoro.graphics.components.LineStyle;
import com.ralnoro.graphics.components.MarkerStyle;
import com.ralnoro.graphics.components.RB;
import com.ralnoro.graphics.components.StrokeLineStyle;
import com.ralnoro.graphics.components.TextStyle;
import com.ralnoro.measures.BaseLength;

import java.awt.Color;
import java.awt.Font;

public class WRSGraphStyle extends GraphStyle {

	/**
	 * The fill, line and marker palettes hold the same twelve colors in the same order, so series
	 * i gets matching fill, line and marker colors.
	 */
	private static final Color[] fillColors = { new Color(148, 183, 218, 255),
			new Color(182, 210, 162, 255),
			new Color(220, 198, 133, 255),
			new Color(144, 137, 173, 255),
			new Color(182, 216, 234, 255),
			new Color(210, 210, 193, 255),
			new Color(168, 107, 134, 255),
			new Color(97, 161, 163, 255),
			new Color(168, 157, 116, 255),
			new Color(180, 189, 219, 255),
			new Color(238, 234, 193, 255),
			new Color(145, 162, 169, 255)
	};

	/**
	 * Every gradient runs from opaque white to the opaque grey in gradientFillEndColor, whatever
	 * the series.
	 */
	private static final Color[] gradientFillBeginColor = {
			new Color(255, 255, 255, 255),
			new Color(255, 255, 255, 255),
			new Color(255, 255, 255, 255),
			new Color(255, 255, 255, 255),
			new Color(255, 255, 255, 255),
			new Color(255, 255, 255, 255),
			new Color(255, 255, 255, 255),
			new Color(255, 255, 255, 255),
			new Color(255, 255, 255, 255),
			new Color(255, 255, 255, 255),
			new Color(255, 255, 255, 255),
			new Color(255, 255, 255, 255)
	};

	private static final Color[] gradientFillEndColor = {
			new Color(128, 128, 128, 255),
			new Color(128, 128, 128, 255),
			new Color(128, 128, 128, 255),
			new Color(128, 128, 128, 255),
			new Color(128, 128, 128, 255),
			new Color(128, 128, 128, 255),
			new Color(128, 128, 128, 255),
			new Color(128, 128, 128, 255),
			new Color(128, 128, 128, 255),
			new Color(128, 128, 128, 255),
			new Color(128, 128, 128, 255),
			new Color(128, 128, 128, 255)
	};

	private static final Color[] lineColors = {
			new Color(148, 183, 218, 255),
			new Color(182, 210, 162, 255),
			new Color(220, 198, 133, 255),
			new Color(144, 137, 173, 255),
			new Color(182, 216, 234, 255),
			new Color(210, 210, 193, 255),
			new Color(168, 107, 134, 255),
			new Color(97, 161, 163, 255),
			new Color(168, 157, 116, 255),
			new Color(180, 189, 219, 255),
			new Color(238, 234, 193, 255),
			new Color(145, 162, 169, 255)
	};

	private static final Color[] markerColors = {
			new Color(148, 183, 218, 255),
			new Color(182, 210, 162, 255),
			new Color(220, 198, 133, 255),
			new Color(144, 137, 173, 255),
			new Color(182, 216, 234, 255),
			new Color(210, 210, 193, 255),
			new Color(168, 107, 134, 255),
			new Color(97, 161, 163, 255),
			new Color(168, 157, 116, 255),
			new Color(180, 189, 219, 255),
			new Color(238, 234, 193, 255),
			new Color(145, 162, 169, 255)
	};

	/**
	 * The symbol codes repeat in a six-entry cycle; they are only used when the skin is neither
	 * 12302 nor 12301.
	 */
	private static final int[] markerSymbol = { 19,
			16, 17,
			18, 4,
			22, 19,
			16, 17,
			18, 4,
			22 };

	private static final Color outlineColor = new Color(0, 51, 153, 255);
	private static final Color axisLineColor = new Color(0, 51, 153, 255);
	/**
	 * The grid line color is the only palette entry with alpha 128, which draws it half
	 * transparent.
	 */
	private static final Color gridLineColor = new Color(198, 203, 214, 128);
	private static final Color frameLineColor = new Color(56, 114, 172, 255);
	private static final Color labelTextColor = new Color(56, 114, 172, 255);
	private static final Color valueTextColor = new Color(0, 0, 0, 255);
	private static final Color backgroundColor = Color.white;

	/**
	 * The skin is set once in the constructor, after the fallback check, and never changes.
	 */
	private final int skin;

	public int getSkin() {
		return skin;
	}

	/**
	 * Creates a new graph style with the default skin 12301.
	 */
	public WRSGraphStyle() {
		// Delegates to the one-argument constructor, so both paths share the same setup.
		this(12301);
	}

	/**
	 * Creates a new graph style with the given skin; an invalid skin
	 * falls back to 12301.
	 */
	public WRSGraphStyle(int newSkin) {
		// Example: new WRSGraphStyle(12302) keeps 12302 when isValid accepts it; any value that
		// isValid rejects becomes 12301.
		skin = GraphConstants.SKIN.isValid(newSkin) ? newSkin
				: 12301;
		GraphStyle gs = this;

		// If there are no data element styles, the fill, line and marker arrays are still built
		// but never attached.
		DataElementStyles des = gs.getDataElementStyles();
		FillStyle[] fs = new FillStyle[12];
		// Indexing modulo the palette length keeps indexes in range even if the arrays differ in
		// size; here both are twelve, so ii maps to itself, for example ii=5 gives fillColors[5].
		for (int ii = 0; ii < fs.length; ++ii) {
			fs[ii] = new FillStyle();
			fs[ii].setSolidFillColor(fillColors[ii % fillColors.length]);
			fs[ii].setGradientFillBeginColor(gradientFillBeginColor[ii
					% gradientFillBeginColor.length]);
			fs[ii].setGradientFillEndColor(gradientFillEndColor[ii
					% gradientFillEndColor.length]);
		}
		if (des != null) {
			des.setFillStyles(fs);
		}

		StrokeLineStyle[] ls = new StrokeLineStyle[12];
		for (int ii = 0; ii < ls.length; ++ii) {
			ls[ii] = new StrokeLineStyle();
			ls[ii].setColor(lineColors[ii % lineColors.length]);
		}
		if (des != null) {
			des.setLineStyles(ls);
		}

		MarkerStyle[] ms = new MarkerStyle[12];
		for (int ii = 0; ii < ms.length; ++ii) {
			ms[ii] = new MarkerStyle();
			ms[ii].setColor(markerColors[ii % markerColors.length]);
			// Example: with any skin except 12301 and 12302, ii=6 gives markerSymbol[6], which is
			// 19; with either of those skins, the symbol becomes 16.
			int symbol = markerSymbol[ii % markerSymbol.length];
			// Skins 12302 and 12301 use the same symbol for every marker
			if (skin == 12302
					|| skin == 12301)
				symbol = 16;
			ms[ii].setSymbol(symbol);
		}
		if (des != null) {
			des.setMarkerStyles(ms);
		}

		if (des != null) {
			des.setOutlineLineStyle(new LineStyle(outlineColor, new BaseLength(
					1.0, "px"), 10200));
		}

		// The label font family comes from a resource string. Value text uses Sansserif when that
		// string equals "Sansserif" (ignoring case), and Arial otherwise.
		String TREBUCHETMS = RB.getStringResource("fontTrebuchetMS.lcl");
		String ARIAL = "Sansserif"
				.equalsIgnoreCase(TREBUCHETMS) ? "Sansserif" : "Arial";

		// Labels are bold at size 12 and values plain at size 11, each with its own color.
		gs.setLabelTextStyle(new TextStyle(new Font(TREBUCHETMS,
				java.awt.Font.BOLD, 12), labelTextColor, 10200,
				true));

		gs.setValueTextStyle(new TextStyle(new Font(ARIAL,
				java.awt.Font.PLAIN, 11), valueTextColor, 10200,
				true));

		gs.setAxisLineStyle(new StrokeLineStyle(30001,
				axisLineColor, new BaseLength(2.0, "px"),
				10200));

		gs.setFrameLineStyle(new LineStyle(frameLineColor, new BaseLength(1.0,
				"px"), 10200));

		// -----------------------------
		// grid and minor ticks
		// -----------------------------

		gs.setGridLineStyle(new StrokeLineStyle(30001,
				gridLineColor,
				new BaseLength(1.0, "px"),
				10200));
		// Changes the minor tick line style that GraphStyle already holds instead of replacing it,
		// setting only its visibility policy to 10202.
		gs.getMinorTickStyle().getLineStyle()
				.setVisibilityPolicy(10202);

		// -----------------------------
		// background
		// -----------------------------

		gs.setBackgroundFillStyle(new FillStyle(backgroundColor));

	}

}
