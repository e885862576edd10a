/*
 * Writes the project to the project output file: a general table holding one project row, followed
 * by a permissions table when the project has any permissions. doProject runs the work inside
 * try/finally, turning any exception into a BatchOperationsGetException and closing the project
 * file on every path. outputProjectData builds a BatchProjectBean from the template and the
 * project held by the output bean. When that bean is null, no writer is requested and nothing is
 * written.
 */
package com.ralnoro.solutions.spm.core.persistence.batch.get.writer;

import com.ralnoro.solutions.spm.core.i18n.RB;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchOutputSPMDataBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchPermissionsBaseBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchProjectBean;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchOperationsGetException;
import com.ralnoro.solutions.spm.core.persistence.batch.get.BatchOperationsGetUtil;
import com.ralnoro.solutions.spm.core.persistence.batch.project.BatchOperationsProject;
import com.ralnoro.solutions.spm.core.persistence.batch.project.BatchProjectFileIO;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsSecurityPermissions;
import com.ralnoro.solutions.spm.core.persistence.brokers.BatchOutputFileBroker;
import com.ralnoro.solutions.spm.core.persistence.brokers.OperationsObjectBroker;
import com.ralnoro.solutions.spm.core.persistence.domain.Template;
import com.ralnoro.solutions.spm.core.util.CSVWriter;

import java.util.ArrayList;
import java.util.Iterator;

import org.apache.log4j.Logger;

/**
 * This class handles all output of project data.
 */
public class OutputProjectData {

  private static Logger logger = Logger.getLogger(OutputProjectData.class.getName());
  /**
   * Resource key, resolved with RB.getString for the writer but passed unresolved as the exception
   * message in doProject.
   */
  public static final String EMSG_GET_PROJECT_FILE = "bmf.emsg.get.error.outputfile.project.txt";
  /**
   * handles writing the data for the project and permissions for the project
   * 
   * @param outputBean
   * @param template
   * @throws BatchOperationsGetException
   */
  public static void doProject(BatchOutputSPMDataBean outputBean, Template template, OperationsObjectBroker operationsBroker, BatchOutputFileBroker outputBroker) throws BatchOperationsGetException {
    try {
      OutputProjectData.outputProjectData(outputBean, template, outputBroker, operationsBroker);
    } catch (Exception e) {
      logger.error(e);
      throw new BatchOperationsGetException(EMSG_GET_PROJECT_FILE);
    } finally {
      // Closes the file after a normal return, including when no project bean was produced, and
      // after the wrapped exception is thrown.
      outputBroker.closeProjectFile();
    }
  }

  /**
   * outputs two tables of project related data (project general and project permissions)
   * 
   * @param outputBean
   * @param template
   * @throws Exception
   */
  private static void outputProjectData(BatchOutputSPMDataBean outputBean, Template template, BatchOutputFileBroker outputBroker, OperationsObjectBroker operationsBroker) throws Exception {
    BatchProjectBean pBean = BatchOperationsProject.getProjectData(operationsBroker, template, outputBean.getProject());

    if (pBean != null) {

      // 5 is the project file type
      CSVWriter writer = BatchOperationsGetUtil.getWriter(outputBroker, 5, RB.getString(EMSG_GET_PROJECT_FILE),
          outputBean.getDataBean().getInputEncoding());

      // The headers array and the utility buffer come from the output bean and are shared by every
      // row writer in this method.
      String[] headers = outputBean.getHeaders();
      StringBuilder utilBuffer = outputBean.getUtilBuffer();
      boolean displayShort = outputBean.isDisplayShort();

      // create project general table header and write out general project
      // data
      BatchProjectFileIO.writeHeader1(writer, false, displayShort);
      // The project name is kept so that each permission row can carry it alongside its permission
      // bean.
      String projectName = pBean.getProjectName();
      BatchProjectFileIO.writeProjectResultsData(writer, headers, outputBean.getDataBean(), pBean, utilBuffer, outputBean.isDisplayShort());

      // output project permissions table (8 is the project object type)
      ArrayList permBeans = BatchOperationsSecurityPermissions.getObjectPermissions(8, pBean.getId(), displayShort, operationsBroker);
      // The list is used without a null check, so a null result would throw here and surface from
      // doProject as a BatchOperationsGetException. An empty list leaves out the second header and
      // the whole permissions table.
      if (!permBeans.isEmpty()) {
        // Written once, before the first permission row.
        BatchProjectFileIO.writeHeader2(writer, displayShort);
        Iterator iter = permBeans.iterator();
        while (iter.hasNext()) {
          BatchPermissionsBaseBean permBean = (BatchPermissionsBaseBean) iter.next();
          BatchProjectFileIO.writeProjectPermissionsData(writer, headers, outputBean.getDataBean(), projectName, permBean, utilBuffer, outputBean.isDisplayShort());
        }
      }
    }
  }
}
