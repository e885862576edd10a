/*
 * Turns a stored metric attribute (a ColumnDefinition) into a BatchSetupBean for the setup
 * spreadsheet. It copies the id, the name in the given culture, the format and the widths, then
 * converts the alignment, text style and colours into display values using the lookup tables held
 * in dataBean.
 */
package com.ralnoro.solutions.spm.core.persistence.batch.setup.metricattr;

import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchDataBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchMetricAttributeBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchSetupBean;
import com.ralnoro.solutions.spm.core.persistence.batch.cellformat.BatchBrokerUtilCellFormat;
import com.ralnoro.solutions.spm.core.persistence.domain.ColumnDefinition;

public class BatchGetMetricAttributeData {
   /**
      * Method that converts Column Definition object into Bean object
      * for use with the setup spreadsheet.
      * @param templateId
      * @param cultureId
      * @param mattr
      * @param displayShort
      * @param dataBean
      * @return BatchSetupBean setup bean
      */
   public static BatchSetupBean getMetricAttrBean(String templateId, String cultureId, ColumnDefinition mattr,
      boolean displayShort, BatchDataBean dataBean) {
      BatchSetupBean setupBean = new BatchSetupBean();
      BatchMetricAttributeBean mBean = new BatchMetricAttributeBean();

      setupBean.setSpmObject(6);
      mBean.setId(mattr.getId());
      mBean.setMetricAttributeName(mattr.getName(cultureId));
      mBean.setFormat(mattr.getFormat());
      mBean.setFormatType(mattr.getFormatType());
      Integer width = mattr.getWidth();
      mBean.setWidth(width);
      width = mattr.getDecimalWidth();
      mBean.setDecimalWidth(width);
      // Alignment is looked up with selector 0 against the alignment table. Both colour fields
      // below use selector 2 against the same colour table, so text and background colours are
      // mapped the same way.
      mBean.setAlignment(BatchBrokerUtilCellFormat.getDisplayValue(0, mattr.getAlignment(), displayShort, dataBean.getFormatAlignment()));
      // Text style has its own converter, which also takes the shared utility buffer from
      // dataBean.
      mBean.setTextStyle(BatchBrokerUtilCellFormat.getTextStyleDisplayValue(mattr.getTextStyle(), dataBean.getTextStyles(), dataBean.getUtilBuffer(), displayShort));
      mBean.setTextColor(BatchBrokerUtilCellFormat.getDisplayValue(2, mattr.getTextColor(), displayShort, dataBean.getFormatColors()));
      mBean.setBackgroundColor(BatchBrokerUtilCellFormat.getDisplayValue(2, mattr.getBgColor(), displayShort, dataBean.getFormatColors()));
      setupBean.setMetricAttrBean(mBean);
      return setupBean;
   }
}
