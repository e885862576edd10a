package com.ralnoro.text;

import java.text.DecimalFormatSymbols;
import java.util.Vector;

/**
 * Handles the COMMAX, DOLLARX and NUMX formats, which use a comma as decimal
 * separator and a period as grouping separator.
 */
class SwapSeparators extends NumericValue {
	@Override
	protected void init() {
		super.init();
		// The symbols are copied, changed, then set back, so the formatter only sees the swap
		// after setDecimalFormatSymbols. The fields kept below must match them.
		DecimalFormatSymbols dfs = formatter.getDecimalFormatSymbols();
		dfs.setDecimalSeparator(',');
		dfs.setGroupingSeparator('.');
		formatter.setDecimalFormatSymbols(dfs);

		decimalSeparator = ',';
		groupingSeparator = '.';
	}

	static private Object[] separatorFormats;

	/**
	 * Returns an array of this format's entries.
	 * 
	 * @return The array of entries
	 */
	static Object[] getDefinedFormats() {

		if (separatorFormats == null) {
			Vector temp = new Vector(20, 5);
			String className = SwapSeparators.class.getName();

			SASFormatEntry entry_1 = new SingleEntry("COMMAXw.d", className);
			// Patterns keep the usual ',' and '.' placeholders; the swapped symbols change only
			// what is printed.
			entry_1.addPattern(6, 32, "#,##0.##;-#,##0.##", true);
			entry_1.addPattern(2, 5, "#,##0.##;-#,##0.##");
			temp.addElement(entry_1);

			SASFormatEntry entry_2 = new SingleEntry("DOLLARXw.d", className);
			entry_2.addPattern(6, 32, "$#,##0.##;$-#,##0.##", true);
			entry_2.addPattern(2, 5, "$#,##0.##;$-#,##0.##");
			temp.addElement(entry_2);

			SASFormatEntry entry_3 = new SingleEntry("NUMXw.d", className);
			entry_3.addPattern(12, 32, "#0.##;-#0.##", true);
			entry_3.addPattern(1, 11, "#0.##;-#0.##");
			temp.addElement(entry_3);

			separatorFormats = new Object[temp.size()];
			temp.copyInto(separatorFormats);
		}
		return separatorFormats;
	}
}
