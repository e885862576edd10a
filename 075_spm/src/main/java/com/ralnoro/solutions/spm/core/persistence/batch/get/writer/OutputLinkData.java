/*
 * Writes a project's links to the link output file as two tables: one general row per link, then
 * the parameter rows of each link. doLinks wraps the work so that any failure surfaces as a
 * BatchOperationsGetException and the link file is closed in every case. outputLinkData first
 * converts every Link into a BatchLinkBean. It then walks that list twice, so the whole general
 * table is written before the parameter table starts. A project with no links opens no writer and
 * writes nothing.
 */
package com.ralnoro.solutions.spm.core.persistence.batch.get.writer;

import com.ralnoro.solutions.spm.core.i18n.RB;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchDataBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchLinkBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchOutputSPMDataBean;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchOperationsGetException;
import com.ralnoro.solutions.spm.core.persistence.batch.get.BatchOperationsGetUtil;
import com.ralnoro.solutions.spm.core.persistence.batch.link.BatchLinkFileIO;
import com.ralnoro.solutions.spm.core.persistence.batch.link.BatchOperationsLink;
import com.ralnoro.solutions.spm.core.persistence.brokers.BatchOutputFileBroker;
import com.ralnoro.solutions.spm.core.persistence.brokers.OperationsObjectBroker;
import com.ralnoro.solutions.spm.core.persistence.domain.link.Link;
import com.ralnoro.solutions.spm.core.util.CSVWriter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * This class handles all output of link data.
 */
public class OutputLinkData {

  private static Logger logger = Logger.getLogger(OutputLinkData.class.getName());
  /**
   * Resource key. outputLinkData resolves it through RB.getString for the writer, while the catch
   * blocks pass the key itself as the exception message.
   */
  public static final String EMSG_GET_LINK_FILE = "bmf.emsg.get.error.outputfile.link.txt";

  /**
   * handles outputting link data
   * 
   * @param outputBean
   * @throws BatchOperationsGetException
   */
  public static void doLinks(BatchOutputSPMDataBean outputBean, OperationsObjectBroker operationsBroker, BatchOutputFileBroker outputBroker) throws BatchOperationsGetException {
    try {
      OutputLinkData.outputLinkData(outputBean, outputBroker, operationsBroker);
    } catch (Exception e) {
      logger.error(e);
      throw new BatchOperationsGetException(EMSG_GET_LINK_FILE);
    } finally {
      // Runs after success, after the early return for a project without links, and after the
      // wrapped exception is thrown, so the link file is closed on every path.
      outputBroker.closeLinkFile();
    }
  }

  /**
   * outputs 2 tables of link related data ( link general and link parms)
   * 
   * @param outputBean
   * @throws Exception
   */
  private static void outputLinkData(BatchOutputSPMDataBean outputBean, BatchOutputFileBroker outputBroker, OperationsObjectBroker operationsBroker) throws Exception {
    String projectId = outputBean.getProject().getId();

    String cultureId = (outputBean.getTemplate()).getDefaultCultureId();
    boolean displayShort = outputBean.isDisplayShort();

    String[] buffer = outputBean.getHeaders();
    BatchDataBean dataBean = outputBean.getDataBean();
    ArrayList<BatchLinkBean> linkBeans = new ArrayList<BatchLinkBean>();

    try {
      List links = operationsBroker.getLinkOperation().getLinksForProject(projectId);
      if ((links == null) || (links.isEmpty())) {
        // Returning here skips getWriter, so no headers are written for a project without links.
        return;
      }

      // 9 is the link file type
      CSVWriter writer = BatchOperationsGetUtil.getWriter(outputBroker, 9, RB.getString(EMSG_GET_LINK_FILE),
          outputBean.getDataBean().getInputEncoding());

      BatchLinkFileIO.writeHeader1(writer, buffer, displayShort);

      // Beans are built for all links before any row is written, so a failure while converting a
      // link leaves only the first header in the file.
      Iterator iter = links.iterator();
      while (iter.hasNext()) {
        Link link = (Link) iter.next();
        BatchLinkBean linkBean = BatchOperationsLink.getLinkData(link, cultureId, displayShort);
        linkBeans.add(linkBean);
      }
      links = null;

      // * output Link general data
      Iterator<BatchLinkBean> iter2 = linkBeans.iterator();
      while (iter2.hasNext()) {
        BatchLinkBean linkBean = iter2.next();
        BatchLinkFileIO.writeLinkGeneral(linkBean, writer, buffer, dataBean, displayShort);
      }

      // * output Link parameter data
      boolean first = true;
      iter2 = linkBeans.iterator();
      while (iter2.hasNext()) {
        BatchLinkBean linkBean = iter2.next();
        // The second header is written once, just before the first parameter block; with two links
        // it appears once, followed by the parameter rows of both links.
        if (first) {
          BatchLinkFileIO.writeHeader2(writer, buffer, displayShort);
          first = false;
        }
        BatchLinkFileIO.writeLinkParms(linkBean.getParms(), linkBean.getId(), writer, buffer, dataBean, displayShort);
      }
    } catch (Exception e) {
      logger.error(e);
      throw new BatchOperationsGetException(EMSG_GET_LINK_FILE);
    }
  }
}
