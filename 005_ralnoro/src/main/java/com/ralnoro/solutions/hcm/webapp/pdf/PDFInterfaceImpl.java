/*
 * Implements PDFInterface by handing every font request to ExtendedFontFactory, so all fonts come
 * from its shared cache.
 */
package com.ralnoro.solutions.hcm.webapp.pdf;

import com.lowagie.text.Font;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;

public class PDFInterfaceImpl implements PDFInterface {

	@Override
	public Font getFont(FontName fontName, float fontSize, FontStyle fontStyle) throws HCMCoreException {
		return ExtendedFontFactory.getFont(fontName, fontSize, fontStyle);
	}

}
