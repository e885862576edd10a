/*
 * Writes a list of labels as DISPLAYLABEL tags, each carrying its culture id, inside a timestamped
 * wrapper. Label text goes through XML character translation before it is written.
 */
package com.ralnoro.solutions.spm.core.persistence.visitors;

import com.ralnoro.solutions.spm.core.persistence.domain.Label;
import com.ralnoro.solutions.spm.core.util.Utility;

import java.util.Iterator;
import java.util.List;

public class XmlGeneratorForLabel
  extends XmlGeneratorForElement
{
  protected static String TAG_DETAIL_WRAPPER = "SpmLabel";

  @SuppressWarnings("unused")
private XmlGeneratorForLabel()
  {
  }

  public XmlGeneratorForLabel(String sciEntityKey)
  {
    super(sciEntityKey);
  }

  public void visit(List list)
  {
    String text;
    StringBuffer buffer = new StringBuffer();

    openTagWithTimeStamp(TAG_DETAIL_WRAPPER);
    Iterator it = list.iterator();
    try
    {
      while (it.hasNext())
      {
        Label label = (Label) it.next();

        // The buffer is reused for each label, so it must be reset before the new culture
        // attribute is built.
        buffer.setLength(0);
        buffer.append("culture=\"");
        // The culture id is written as is, while the label text below is translated.
        buffer.append(label.getCultureId());
        buffer.append("\"");

        text = label.getLabel();
        text = Utility.translateXMLChars(text);
      	simpleTag("DISPLAYLABEL", buffer.toString(), text);
      }
    }
    catch (Exception e)
    {
    }
    // The wrapper is closed even if a label fails, so the output ends at the last label written.
    closeTag(TAG_DETAIL_WRAPPER);
  }
}
