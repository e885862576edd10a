/*
 * Maps a user's locale to a PDF FontName and hands out the PDFInterface used to build fonts.
 * getFont sorts the locale's language into double-byte (Chinese, Japanese, Korean) or not, reads
 * the matching configured font name, and resolves that name case-insensitively to a FontName, with
 * Helvetica as the fallback.
 */
package com.ralnoro.solutions.hcm.webapp.pdf;

import com.ralnoro.solutions.hcm.core.util.ConfigurationUtility;

import java.util.Locale;

public class PDFFactory {

	/**
	 * Returns a new PDFInterfaceImpl on each call; every one delegates to ExtendedFontFactory and
	 * so shares its static font cache.
	 */
	public static PDFInterface getPDFInterface() {
		return new PDFInterfaceImpl();
	}
	
	/**
	 * Picks the configured DBCS or non-DBCS font depending on the locale's language.
	 */
	public static PDFInterface.FontName getFont(Locale locale) {
		// A null locale throws NullPointerException here. Example: Locale.JAPAN has language "ja",
		// so the HCMFontForDBCSCharacter property is read.
		FontType fontType = getFontType(locale.getLanguage());
		String fontName;
		if(FontType.DBCS_SUPPORTED.equals(fontType)){
			fontName = ConfigurationUtility.getPropertyValue("HCMFontForDBCSCharacter");				
		} else {
			fontName = ConfigurationUtility.getPropertyValue("HCMFontForNonDBCSCharacter");
		}
		
		// Whatever the property holds goes through getFontNameFor, so an unrecognized or null
		// value still yields a font name.
		return getFontNameFor(fontName);
	}
	
	private static PDFInterface.FontName getFontNameFor(String fontName) {
		// Kept when no branch matches, including a null fontName, since equalsIgnoreCase returns
		// false for null.
		PDFInterface.FontName eFontName = PDFInterface.FontName.HELVETICA;
		// Case is ignored, so "times-bold" and "TIMES-BOLD" both give TIMES_BOLD, but spelling and
		// hyphens must match: "Times Bold" falls back to HELVETICA.
		if("Courier".equalsIgnoreCase(fontName)){
			eFontName=PDFInterface.FontName.COURIER;
		}else if("Courier-Bold".equalsIgnoreCase(fontName)){
			eFontName=PDFInterface.FontName.COURIER_BOLD;
		}else if("Courier-Oblique".equalsIgnoreCase(fontName)){
			eFontName=PDFInterface.FontName.COURIER_OBLIQUE;
		}else if("Courier-BoldOblique".equalsIgnoreCase(fontName)){
			eFontName=PDFInterface.FontName.COURIER_BOLDOBLIQUE;
		}else if("Helvetica".equalsIgnoreCase(fontName)){
			eFontName=PDFInterface.FontName.HELVETICA;
		}else if("Helvetica-Bold".equalsIgnoreCase(fontName)){
			eFontName=PDFInterface.FontName.HELVETICA_BOLD;
		}else if("Helvetica-Oblique".equalsIgnoreCase(fontName)){
			eFontName=PDFInterface.FontName.HELVETICA_OBLIQUE;
		}else if("Helvetica-BoldOblique".equalsIgnoreCase(fontName)){
			eFontName=PDFInterface.FontName.HELVETICA_BOLDOBLIQUE;
		}else if("Symbol".equalsIgnoreCase(fontName)){
			eFontName=PDFInterface.FontName.SYMBOL;
		}else if("Times".equalsIgnoreCase(fontName)){
			eFontName=PDFInterface.FontName.TIMES;
		}else if("Times-Roman".equalsIgnoreCase(fontName)){
			eFontName=PDFInterface.FontName.TIMES_ROMAN;
		}else if("Times-Bold".equalsIgnoreCase(fontName)){
			eFontName=PDFInterface.FontName.TIMES_BOLD;
		}else if("Times-Italic".equalsIgnoreCase(fontName)){
			eFontName=PDFInterface.FontName.TIMES_ITALIC;
		}else if("Times-BoldItalic".equalsIgnoreCase(fontName)){
			eFontName=PDFInterface.FontName.TIMES_BOLDITALIC;
		}else if("ZapfDingbats".equalsIgnoreCase(fontName)){
			eFontName=PDFInterface.FontName.ZAPFDINGBATS;
		}
		// DBCS Fonts - START - Label usage Japanese/Korean/Chinese
		// JAPANESE
		else if("HeiseiMin-W3".equalsIgnoreCase(fontName)){
			eFontName=PDFInterface.FontName.HEISEIMIN_W3;
		}else if("HeiseiKakuGo-W5".equalsIgnoreCase(fontName)){
			eFontName=PDFInterface.FontName.HEISEIKAKUGO_W5;
		}else if("KozMinPro-Regular".equalsIgnoreCase(fontName)){
			eFontName=PDFInterface.FontName.KOZMINPRO_REGULAR;
		}
		// CHINESE
		else if("STSong-Light".equalsIgnoreCase(fontName)){
			eFontName=PDFInterface.FontName.STSONG_LIGHT;
		}else if("STSongStd-Light".equalsIgnoreCase(fontName)){
			eFontName=PDFInterface.FontName.STSONGSTD_LIGHT;
		}
		// TAIWAN
		else if("MHei-Medium".equalsIgnoreCase(fontName)){
			eFontName=PDFInterface.FontName.MHEI_MEDIUM;
		}else if("MSung-Light".equalsIgnoreCase(fontName)){
			eFontName=PDFInterface.FontName.MSUNG_LIGHT;
		}else if("MSungStd-Light".equalsIgnoreCase(fontName)){
			eFontName=PDFInterface.FontName.MSUNGSTD_LIGHT;
		}
		// KOREAN
		else if("HYGoThic-Medium".equalsIgnoreCase(fontName)){
			eFontName=PDFInterface.FontName.HYGOTHIC_MEDIUM;
		}else if("HYSMyeongJo-Medium".equalsIgnoreCase(fontName)){
			eFontName=PDFInterface.FontName.HYSMYEONGJO_MEDIUM;
		}else if("HYSMyeongJoStd-Medium".equalsIgnoreCase(fontName)){
			eFontName=PDFInterface.FontName.HYSMYEONGJOSTD_MEDIUM;
		}
		// DBCS Font - END
		return eFontName;
	}

	/**
	 * Only zh, ja and ko, in any case, count as DBCS.
	 */
	private static FontType getFontType(String language) {		
		// Locale.TAIWAN and Locale.CHINA both report "zh", so which Chinese font family is used
		// depends only on the configured property.
		if("ZH".equalsIgnoreCase(language) || "JA".equalsIgnoreCase(language) || "KO".equalsIgnoreCase(language)){
			return FontType.DBCS_SUPPORTED;
		}else {
			return FontType.NON_DBCS_SUPPORTED;
		}
		
	}
	
	/**
	 * Only selects which configuration key getFont reads.
	 */
	private enum FontType {
		DBCS_SUPPORTED,
		NON_DBCS_SUPPORTED
	}
}
