/*
 * Writes the ten-column header of the values output file. Its column order follows the input
 * header, but the scorecard, element, cell date and cell text columns use output-specific labels.
 */
package com.ralnoro.solutions.spm.core.persistence.batch.values;

import com.ralnoro.solutions.spm.core.i18n.RB;
import com.ralnoro.solutions.spm.core.util.CSVWriter;

public class BatchValuesOutput {

   /**
    * The size of the header array must equal the ten entries filled below; a smaller size
    * overflows the array and a larger one leaves null slots.
    */
   public static final int VALUES_HEADER = 10;

   private static final String HEADER_SCORECARD = "bmf.header.value.scorecard.txt";
  
	private static final String HEADER_ELEMENT = "bmf.header.value.element.txt";
	
	private static final String HEADER_CELL_DATE = "bmf.header.value.cell.date.txt";

	private static final String HEADER_CELL_TEXT = "bmf.header.value.cell.text.txt";

   /**
    * This method writes out the batch output header
    * 
    * @param writer
    * @throws Exception
    */
   public static void writeValuesHeader(CSVWriter writer) throws Exception {
      int i = 0;
      int len = BatchValuesOutput.VALUES_HEADER;

      String[] headers = new String[len];

      headers[i++] = RB.getString(HEADER_SCORECARD);
      headers[i++] = RB.getString("bmf.header.element.type.txt");
      headers[i++] = RB.getString(HEADER_ELEMENT);
      headers[i++] = RB.getString(HEADER_CELL_DATE);
      headers[i++] = RB.getString("bmf.header.column.txt");
      headers[i++] = RB.getString("bmf.header.cell.value.txt");
      headers[i++] = RB.getString(HEADER_CELL_TEXT);
      headers[i++] = RB.getString("bmf.header.periodicity.txt");
      headers[i++] = RB.getString("bmf.header.period.start.txt");
      headers[i++] = RB.getString("bmf.header.period.end.txt");

      // len is passed so all ten entries are written.
      writer.writeNext(headers, len);
   }


}
