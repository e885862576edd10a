/*
 * Declares a single method, getFont, which implementations answer from a FontName, a size and a
 * FontStyle. The two nested enums turn those choices into the font-name strings and integer style
 * flags that the iText Font API expects, and getFont may fail with HCMCoreException.
 */
package com.ralnoro.solutions.hcm.webapp.pdf;

import com.lowagie.text.Font;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;

/**
 * The fonts of the HCM PDF exports: a font by name, size and style.
 */
public interface PDFInterface {

	/** The fonts by their PDF names (the standard fonts, and the CJK fonts of the Asian font pack). */
	enum FontName {
		COURIER("Courier"), COURIER_BOLD("Courier-Bold"), COURIER_OBLIQUE("Courier-Oblique"),
		COURIER_BOLDOBLIQUE("Courier-BoldOblique"), HELVETICA("Helvetica"), HELVETICA_BOLD("Helvetica-Bold"),
		HELVETICA_OBLIQUE("Helvetica-Oblique"), HELVETICA_BOLDOBLIQUE("Helvetica-BoldOblique"), SYMBOL("Symbol"),
		TIMES("Times"), TIMES_ROMAN("Times-Roman"), TIMES_BOLD("Times-Bold"), TIMES_ITALIC("Times-Italic"),
		TIMES_BOLDITALIC("Times-BoldItalic"), ZAPFDINGBATS("ZapfDingbats"), HEISEIMIN_W3("HeiseiMin-W3"),
		HEISEIKAKUGO_W5("HeiseiKakuGo-W5"), KOZMINPRO_REGULAR("KozMinPro-Regular"), STSONG_LIGHT("STSong-Light"),
		STSONGSTD_LIGHT("STSongStd-Light"), MHEI_MEDIUM("MHei-Medium"), MSUNG_LIGHT("MSung-Light"),
		MSUNGSTD_LIGHT("MSungStd-Light"), HYGOTHIC_MEDIUM("HYGoThic-Medium"), HYSMYEONGJO_MEDIUM("HYSMyeongJo-Medium"),
		HYSMYEONGJOSTD_MEDIUM("HYSMyeongJoStd-Medium");

		private final String pdfName;

		/**
		 * The PDF name is what toString returns, so concatenation or String.valueOf gives
		 * "Helvetica-Bold" rather than HELVETICA_BOLD; name() still gives the constant's name.
		 */
		FontName(String pdfName) {
			this.pdfName = pdfName;
		}

		/** The font's PDF name. */
		@Override
		public String toString() {
			return pdfName;
		}
	}

	/** The font styles, as PDF font style flags. */
	enum FontStyle {
		/**
		 * Each constant stores the matching iText Font style constant, which getStyle reads back.
		 */
		NORMAL(Font.NORMAL), BOLD(Font.BOLD), ITALIC(Font.ITALIC), BOLDITALIC(Font.BOLDITALIC);

		private final int style;

		FontStyle(int style) {
			this.style = style;
		}

		public int getStyle() {
			return style;
		}
	}

	Font getFont(FontName fontName, float fontSize, FontStyle fontStyle) throws HCMCoreException;
}
