/*
 * Turns one stored ColumnDefinition into a BatchSetupBean for batch output. It fills a new
 * BatchMetricAttributeBean with the column's id, its name in the given culture, its format and its
 * widths. Alignment, text style and both colors are converted to display values through
 * BatchBrokerUtilCellFormat, using the lookup lists held by the BatchDataBean.
 */
package com.ralnoro.solutions.spm.core.persistence.batch.setup.metricattr;

import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchDataBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchMetricAttributeBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchSetupBean;
import com.ralnoro.solutions.spm.core.persistence.batch.cellformat.BatchBrokerUtilCellFormat;
import com.ralnoro.solutions.spm.core.persistence.domain.ColumnDefinition;

/**
 * Utility class for getting Metric Attribute data and putting into a
 * SetupBean
 * 
 * 
 */
public class BatchGetMetricAttributeData {
  /**
   * The displayShort flag goes to every display-value conversion, so one call yields either all
   * short or all long forms; dataBean supplies the alignment, color and text style lookups.
   */
  public static BatchSetupBean getMetricAttrBean(String templateId,
      String cultureId, ColumnDefinition mattr, boolean displayShort,
      BatchDataBean dataBean) {
    // The type code 6 set below is the one getMetricAttrBeanFromList checks before it reads a
    // setup bean's metric attribute bean.
    BatchSetupBean setupBean = new BatchSetupBean();
    BatchMetricAttributeBean mBean = new BatchMetricAttributeBean();

    // object type
    setupBean.setSpmObject(6);

    // set the id
    mBean.setId(mattr.getId());

    // name
    mBean.setMetricAttributeName(mattr.getName(cultureId));

    // format
    mBean.setFormat(mattr.getFormat());

    // format type
    mBean.setFormatType(mattr.getFormatType());

    // format width
    mBean.setWidth(mattr.getWidth());

    // decimal width
    mBean.setDecimalWidth(mattr.getDecimalWidth());

    // alignment
    mBean.setAlignment(BatchBrokerUtilCellFormat.getDisplayValue(
        0, mattr.getAlignment(), displayShort,
        dataBean.getFormatAlignment()));

    // text style
    mBean.setTextStyle(BatchBrokerUtilCellFormat
        .getTextStyleDisplayValue(mattr.getTextStyle(), dataBean
            .getTextStyles(), dataBean.getUtilBuffer(), displayShort));

    // text color
    mBean.setTextColor(BatchBrokerUtilCellFormat.getDisplayValue(
        2, mattr.getTextColor(), displayShort, dataBean
            .getFormatColors()));

    // background color
    mBean.setBackgroundColor(BatchBrokerUtilCellFormat.getDisplayValue(
        2, mattr.getBgColor(), displayShort, dataBean
            .getFormatColors()));

    // Each call builds and returns a fresh pair of beans.
    setupBean.setMetricAttrBean(mBean);
    return setupBean;
  }
}
