/*
 * Creates iText Font objects for PDF output from a FontName constant and keeps one per constant in
 * a static map. getFont looks the name up and, on a miss, has createFont build it: standard fonts
 * through FontFactory, the Asian fonts through BaseFont with an encoding per language group, and
 * anything else as Helvetica.
 */
package com.ralnoro.solutions.hcm.webapp.pdf;

import com.lowagie.text.DocumentException;
import com.lowagie.text.Font;
import com.lowagie.text.FontFactory;
import com.lowagie.text.pdf.BaseFont;
import com.ralnoro.solutions.hcm.core.exceptions.FontCreationException;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class ExtendedFontFactory {

	/**
	 * Keyed by fontName.toString(); a font is stored only after createFont succeeds, so a failed
	 * creation is tried again on the next call for that name.
	 */
	private static final Map<String, Font> fontMapRegistry = new HashMap<String, Font>();

	/**
	 * Returns a cached font of the given name, with the requested size and style applied.
	 */
	public static Font getFont(PDFInterface.FontName fontName, float fontSize, PDFInterface.FontStyle fontStyle) throws HCMCoreException {
		Font font = fontMapRegistry.get(fontName.toString());
		if (font == null) {
			try {
				font = createFont(fontName);
				fontMapRegistry.put(fontName.toString(), font);
			} catch (DocumentException e) {
				throw new FontCreationException("Document Exception while creating font.", e);
			} catch (IOException e) {
				throw new FontCreationException("IO Exception while creating font.", e);
			}
		}
		// Size and style are set on the cached instance itself, so the returned Font carries
		// whatever the latest call for that name asked for.
		font.setSize(fontSize);
		font.setStyle(fontStyle.getStyle());
		return font;
	}

	private static Font createFont(PDFInterface.FontName fontName) throws DocumentException, IOException {
		Font font;
		switch (fontName) {
		case COURIER:
		case COURIER_BOLD:
		case COURIER_OBLIQUE:
		case COURIER_BOLDOBLIQUE:
		case HELVETICA:
		case HELVETICA_BOLD:
		case HELVETICA_OBLIQUE:
		case HELVETICA_BOLDOBLIQUE:
		case SYMBOL:
		case TIMES:
		case TIMES_ROMAN:
		case TIMES_BOLD:
		case TIMES_ITALIC:
		case TIMES_BOLDITALIC:
		case ZAPFDINGBATS:
			font = FontFactory.getFont(fontName.toString());
			break;
		// DBCS Fonts START - Label usage Japanese/Korean/Chinese
		// JAPANESE
		case HEISEIMIN_W3:
		case HEISEIKAKUGO_W5:
		case KOZMINPRO_REGULAR:
			// NOT_EMBEDDED leaves the font data out of the PDF; the language groups below differ
			// only in the encoding string passed here.
			font = new Font(BaseFont.createFont(fontName.toString(), "UniJIS-UCS2-H",
					BaseFont.NOT_EMBEDDED));
			break;
		// CHINESE
		case STSONG_LIGHT:
		case STSONGSTD_LIGHT:
			font = new Font(BaseFont.createFont(fontName.toString(), "UniGB-UCS2-H",
					BaseFont.NOT_EMBEDDED));
			break;
		// TAIWAN
		case MHEI_MEDIUM:
		case MSUNG_LIGHT:
		case MSUNGSTD_LIGHT:
			font = new Font(BaseFont.createFont(fontName.toString(), "UniCNS-UCS2-H",
					BaseFont.NOT_EMBEDDED));
			break;
		// KOREAN
		case HYGOTHIC_MEDIUM:
		case HYSMYEONGJO_MEDIUM:
		case HYSMYEONGJOSTD_MEDIUM:
			font = new Font(BaseFont.createFont(fontName.toString(), "UniKS-UCS2-H",
					BaseFont.NOT_EMBEDDED));
			break;
		// DBCS - END
		default:
			// FontName constants not listed above get Helvetica rather than an error.
			font = FontFactory.getFont("Helvetica");
			break;
		}
		return font;
	}
}
