/*
 * Writes element attribute data to a batch CSV output: a header, then one row per exported
 * attribute value. Each getAndWrite method casts the write bean's element attribute to its
 * concrete domain type and filters it where needed. It then builds a BatchElementAttributeBean
 * tagged with a category code, copies in the value, link id or linked instance id, and passes the
 * bean to the row writer. The row writer fills the caller's lineData array column by column and
 * hands it to the CSVWriter. Actions 3 and 2 use a nine-column layout keyed by element id and all
 * other actions a five-column layout keyed by reference number, so the header and the rows must be
 * written with the same action.
 */
package com.ralnoro.solutions.spm.core.persistence.batch.attribute;

import com.ralnoro.solutions.spm.core.i18n.RB;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchAttributeWriteBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchDataBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchElementAttributeBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchOutputSPMDataBean;
import com.ralnoro.solutions.spm.core.persistence.batch.constants.BatchOperationsConstants;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsUtil;
import com.ralnoro.solutions.spm.core.util.CSVWriter;
import com.ralnoro.solutions.spm.core.persistence.domain.ElementAttributeDate;
import com.ralnoro.solutions.spm.core.persistence.domain.ElementAttributeKey;
import com.ralnoro.solutions.spm.core.persistence.domain.ElementAttributeLinkEmail;
import com.ralnoro.solutions.spm.core.persistence.domain.ElementAttributeText;
import com.ralnoro.solutions.spm.core.persistence.operations.ElementAttributeDateOperation;
import com.ralnoro.solutions.spm.core.persistence.operations.ElementAttributeKeyOperation;
import com.ralnoro.solutions.spm.core.persistence.operations.ElementAttributeLinkEmailOperation;
import com.ralnoro.solutions.spm.core.persistence.operations.ElementAttributeTextOperation;

import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class BatchElementAttributeOutput {

  /**
   * This shared SimpleDateFormat is not thread-safe, so every use of it must synchronize on it.
   */
  private static SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");

  /**
   * Version 1 and every other value reach the same private overload, so the header layout depends
   * only on action.
   */
  public static void writeAttributeHeader(CSVWriter writer, int version, int action) throws UnsupportedEncodingException, Exception {

    switch (version) {
      case 1:
      default:
        writeAttributeHeader(writer, action);
        break;
    }

  }

  /**
   * Every version reaches the same private row writer; the action passed here should match the one
   * used for the header so the row and header column counts agree.
   */
  public static void writeElementAttrResultsData(CSVWriter writer, int version, int action,
      String[] lineData, BatchDataBean dataBean, BatchElementAttributeBean bBean,
      BatchOutputSPMDataBean outputBean, boolean displayShort) throws UnsupportedEncodingException, Exception {

    switch (version) {
      case 1:
      default:
        writeElementAttrResultsData(writer, action, lineData, dataBean, bBean,  outputBean, displayShort);
        break;
    }

  }

  /** Get and write Text Attribute */
  public static void getAndWriteTextAttributeData(BatchAttributeWriteBean bawBean, ElementAttributeTextOperation textOp,
      BatchOutputSPMDataBean outputBean, BatchDataBean dataBean, boolean displayShort)
      throws UnsupportedEncodingException, Exception {

    // The cast assumes the write bean holds a text attribute; any other attribute type throws
    // ClassCastException here.
    ElementAttributeText eaText = (ElementAttributeText) bawBean.getElementAttribute();

    // Skip languages other than default language.
    if (eaText.getCultureId().equals(bawBean.getDefaultLanguageId())) {

      // Code 1 is the category that generateCategoryString renders as TEXT; a fresh bean is built
      // for each written row.
      BatchElementAttributeBean bBean = BatchGetElementAttributeData.createAttributeBean(1,
          bawBean.getElementBean(), bawBean.getAttribute(), bawBean.getDefaultLanguageId());

      bBean.setValue(eaText.getValue());
      bBean.setNamedLinkString(eaText.getLinkId());

      // Version and action are read from the dataBean parameter, but the row writer receives the
      // write bean's own dataBean, whose migrate flag decides the first column of a full row.
      writeElementAttrResultsData(bawBean.getWriter(), dataBean.getVersionIn(),
          dataBean.getAction(), bawBean.getLineData(), bawBean.getDataBean(), bBean, outputBean,
          displayShort);
    }
  }

  /** Get and write Link Attribute */
  public static void getAndWriteLinkAttributeData(BatchAttributeWriteBean bawBean, ElementAttributeLinkEmailOperation linkOp,
      BatchOutputSPMDataBean outputBean, BatchDataBean dataBean, boolean displayShort)
      throws UnsupportedEncodingException, Exception {

    ElementAttributeLinkEmail eaLinkEmail = (ElementAttributeLinkEmail) bawBean
        .getElementAttribute();

    // Select element attribute with same attribute id
    if (eaLinkEmail.getAttributeId().equals(bawBean.getAttribute().getId())) {

      // Code 4 is rendered as URL; the value and link id are copied as they are, and the row
      // writer later converts nulls and strips newlines from the value.
      BatchElementAttributeBean bBean = BatchGetElementAttributeData.createAttributeBean(4,
          bawBean.getElementBean(), bawBean.getAttribute(), bawBean.getDefaultLanguageId());

      bBean.setValue(eaLinkEmail.getValue());
      bBean.setNamedLinkString(eaLinkEmail.getLinkId());

      writeElementAttrResultsData(bawBean.getWriter(), dataBean.getVersionIn(),
          dataBean.getAction(), bawBean.getLineData(), bawBean.getDataBean(), bBean, outputBean,
          displayShort);
    }
  }

  /** Get and write Email Attribute */
  public static void getAndWriteEmailAttributeData(BatchAttributeWriteBean bawBean,
      ElementAttributeLinkEmailOperation emailOp, BatchOutputSPMDataBean outputBean,
      BatchDataBean dataBean, boolean displayShort) throws UnsupportedEncodingException, Exception {

    ElementAttributeLinkEmail eaLinkEmail = (ElementAttributeLinkEmail) bawBean
        .getElementAttribute();

    // Same attribute-id filter as the link method; records belonging to another attribute produce
    // no row.
    if (eaLinkEmail.getAttributeId().equals(bawBean.getAttribute().getId())) {

      // Code 2 is rendered as EMAIL; unlike the link method, no link id is copied, so the link
      // column gets whatever the new bean already holds.
      BatchElementAttributeBean bBean = BatchGetElementAttributeData.createAttributeBean(2,
          bawBean.getElementBean(), bawBean.getAttribute(), bawBean.getDefaultLanguageId());

      bBean.setValue(eaLinkEmail.getValue());

      writeElementAttrResultsData(bawBean.getWriter(), dataBean.getVersionIn(),
          dataBean.getAction(), bawBean.getLineData(), bawBean.getDataBean(), bBean, outputBean,
          displayShort);
    }
  }

  /** Get and write Element Key Attribute */
  public static void getAndWriteElementAttributeData(BatchAttributeWriteBean bawBean, ElementAttributeKeyOperation elementOp,
      BatchOutputSPMDataBean outputBean, BatchDataBean dataBean, boolean displayShort)
      throws UnsupportedEncodingException, Exception {

    // Element key attributes are written without any language or attribute-id filter.
    ElementAttributeKey eaKey = (ElementAttributeKey) bawBean.getElementAttribute();

    BatchElementAttributeBean bBean = BatchGetElementAttributeData.createAttributeBean(5,
        bawBean.getElementBean(), bawBean.getAttribute(), bawBean.getDefaultLanguageId());

    // The linked instance id becomes the original associated element id, which a full row writes
    // into the linked-element column and, when migrating, also into the value column.
    bBean.setOriginalAssociatedElementId(eaKey.getInstanceId());

    writeElementAttrResultsData(bawBean.getWriter(), dataBean.getVersionIn(), dataBean.getAction(),
        bawBean.getLineData(), bawBean.getDataBean(), bBean, outputBean, displayShort);

  }

  /** Get and write Date Attribute */
  public static void getAndWriteDateAttributeData(BatchAttributeWriteBean bawBean, ElementAttributeDateOperation dateOp,
      BatchOutputSPMDataBean outputBean, BatchDataBean dataBean, boolean displayShort)
      throws UnsupportedEncodingException, Exception {

    ElementAttributeDate eaDate = (ElementAttributeDate) bawBean.getElementAttribute();

    BatchElementAttributeBean bBean = BatchGetElementAttributeData.createAttributeBean(3,
        bawBean.getElementBean(), bawBean.getAttribute(), bawBean.getDefaultLanguageId());
    // Copying the millisecond value into a plain Date makes formatting independent of which Date
    // subtype the domain object returns.
    long timeValue = eaDate.getValue().getTime();
    Date attrDate = new Date(timeValue);
    synchronized (sdf) {
      // Produces a two-digit month, a two-digit day and a four-digit year separated by slashes,
      // the same pattern the validator parses on input.
      bBean.setValue(sdf.format(attrDate));
    }
    bBean.setNamedLinkString(eaDate.getLinkId());

    writeElementAttrResultsData(bawBean.getWriter(), dataBean.getVersionIn(), dataBean.getAction(),
        bawBean.getLineData(), bawBean.getDataBean(), bBean, outputBean, displayShort);
  }


  private static void writeAttributeHeader(CSVWriter writer, int action) throws UnsupportedEncodingException, Exception {

    // i counts the header slots filled so far; len is the column count passed with the array and
    // equals the row writer's len for the same action.
    int i = 0;
    int len = 0;
    String[] headers = null;

    // Full nine-column header for actions 3 and 2.
    if (action == 3 ||
        action == 2 || action == 2) {

      // Columns in order: operation code, element id, element name, container name, category,
      // category label, cell value, original linked element, link id.
      len = 9;
      headers = new String[len];
      headers[i++] = RB.getString("bmf.header.operation.code.txt");
      headers[i++] = RB.getString("bmf.header.element.id.txt");
      headers[i++] = RB.getString("bmf.header.element.name.txt");
      headers[i++] = RB.getString("bmf.header.container.name.txt");
      headers[i++] = RB.getString("bmf.header.attribute.category.txt");
      headers[i++] = RB.getString("bmf.header.attribute.category.label.txt");
      headers[i++] = RB.getString("bmf.header.cell.value.txt");
      headers[i++] = RB.getString("bmf.header.attribute.linked.element.orig.txt");
      headers[i++] = RB.getString("bmf.header.link.id.txt");

    } else {
      /** Short header keyed by reference number */
      len = 5;
      // Any action other than 3 or 2 gets five columns: reference number, category, label, value,
      // link id.
      headers = new String[len];
      headers[i++] = RB.getString("bmf.header.reference.number.txt");
      headers[i++] = RB.getString("bmf.header.attribute.category.txt");
      headers[i++] = RB.getString("bmf.header.attribute.category.label.txt");
      headers[i++] = RB.getString("bmf.header.cell.value.txt");
      headers[i++] = RB.getString("bmf.header.link.id.txt");

    }


    writer.writeNext(headers, len);

  }

  private static void writeElementAttrResultsData(CSVWriter writer, int action, String[] lineData,
      BatchDataBean dataBean, BatchElementAttributeBean bBean, BatchOutputSPMDataBean outputBean,
      boolean displayShort) throws UnsupportedEncodingException, Exception {

    // j is the next column to fill; lineData must hold at least nine entries for a full row or
    // five for a short one, otherwise an ArrayIndexOutOfBoundsException is thrown.
    int j = 0;
    int len = 0;

    // Full nine-column row for actions 3 and 2.
    if (action == 3 || action == 2) {

      len = 9;
      // Only migration output carries an operation code; other rows put a single space in that
      // column.
      if (dataBean.isMigrate()) {
        lineData[j++] = BatchOperationsConstants.OPCODE_FOR_MIGRATE;
      }
      else {
        lineData[j++] = " ";
      }
      lineData[j++] = bBean.getId();
      lineData[j++] = bBean.getElementName();
      lineData[j++] = bBean.getContainerName();
      int category = bBean.getCategory();

      // generateCategoryString fills slot j but does not advance it, so j is incremented here; an
      // unrecognised category leaves whatever the array already held at that slot.
      generateCategoryString(category,lineData, j, displayShort);
      j++;
      lineData[j++] = bBean.getLabel();
      // Element-type rows, traced: a non-migrate export writes " " in the value column and the
      // original associated element id in the linked column, while a migrate export puts that id
      // in both columns.
      if (category == 5) {
        if (!dataBean.isMigrate()) {
          lineData[j++] = " ";
        } else {
          lineData[j++] = bBean.getOriginalAssociatedElementId();
        }
        lineData[j++] = bBean.getOriginalAssociatedElementId();
      } else {
        // For other categories a null value is converted first, then newlines are stripped using
        // the output bean's reusable buffer so the value stays within one CSV row; the linked
        // column gets a space.
        lineData[j++] = BatchOperationsUtil.stripNewlines(BatchOperationsUtil.convertNulls(bBean.getValue()),
            outputBean.getUtilBuffer());
        lineData[j++] = " ";
      }
      lineData[j++] = bBean.getNamedLinkString();

    } else {

      /** Short row keyed by reference number */
      len = 5;
      // Short rows identify the element by its reference number instead of its id.
      lineData[j++] = Integer.toString(bBean.getElementRefNumber());
      int category = bBean.getCategory();

      generateCategoryString(category,lineData, j, displayShort);
      j++;
      lineData[j++] = bBean.getLabel();
      if (category == 5) {
        // Element-type short rows put the associated element's reference number in the value
        // column instead of an id.
        lineData[j++] = Integer.toString(bBean.getAssociatedElementRefNumber());
      } else {
        lineData[j++] = BatchOperationsUtil.stripNewlines(BatchOperationsUtil.convertNulls(bBean.getValue()),
            outputBean.getUtilBuffer());
      }
      lineData[j++] = bBean.getNamedLinkString();
      
    }

    // Write attribute row
    writer.writeNext(lineData, len);
  }
  
  /**
   * Writes the category name, or its numeric code when displayShort is set, into lineData[index];
   * for example, category 3 gives "DATE" normally and "3" when short. Codes outside 1 to 5 write
   * nothing.
   */
  private static void generateCategoryString(int category, String[] lineData, int index, boolean displayShort) {
    switch (category) {
      case 1:
        if (displayShort) lineData[index] = "1";
        else lineData[index] = "TEXT";
        break;
      case 2:
        if (displayShort) lineData[index] = "2";
        else lineData[index] = "EMAIL";
        break;
      case 3:
        if (displayShort) lineData[index] = "3";
        else lineData[index] = "DATE";
        break;
      case 4:
        if (displayShort) lineData[index] = "4";
        else lineData[index] = "URL";
        break;
      case 5:
        if (displayShort) lineData[index] = "5";
        else lineData[index] = "ELEMENT TYPE";
        break;
      default:
        break;
    }
  }  

}
