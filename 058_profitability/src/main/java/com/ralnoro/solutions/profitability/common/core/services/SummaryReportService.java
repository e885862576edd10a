/*
 * Persists summary reports through Hibernate and removes the SAS cubes built for them. Each write
 * method either opens its own session and transaction from the server, then commits or rolls back
 * itself, or uses a session handed in through setHibernateSession and leaves the commit to the
 * caller. An audit entry is written after a successful save unless audit generation was switched
 * off. Removing a report first runs its generated delete code in a SAS workspace and deletes its
 * server folder, then detaches it from the model and saves the model.
 */
package com.ralnoro.solutions.profitability.common.core.services;

import com.ralnoro.solutions.profitability.common.core.data.model.Model;
import com.ralnoro.solutions.profitability.common.core.data.model.SummaryReport;
import com.ralnoro.solutions.profitability.common.core.exceptions.CodeExecutionException;
import com.ralnoro.solutions.profitability.common.core.exceptions.base.ProfitabilityManagementException;
import com.ralnoro.solutions.profitability.common.core.interfaces.IServer;
import com.ralnoro.solutions.profitability.common.core.utils.auditTrail.AuditLogEntries;

import java.text.MessageFormat;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.Transaction;

public class SummaryReportService {

	public SummaryReportService(IServer server) {
		this.server = server;
	}

	public void addSummaryReport(Model model, SummaryReport
            summaryReport) throws ProfitabilityManagementException{
		// The report is attached to the model in memory before anything is saved; the catch blocks
		// below roll back only the database transaction.
		model.addSummaryReport(summaryReport);
		Session hsession = null;
		Transaction tx = null;
		// With no imported session, a new session and transaction are opened here; tx stays null
		// for an imported session, which is how the later steps know not to commit or roll back.
		if (this.session == null) {
			hsession = server.getHibernateSession();
			tx = hsession.beginTransaction();
		} else {
			hsession = this.session;
		}
        try
        {

        	// The hierarchy and layout are saved explicitly, ahead of the model, in the same
        	// session.
        	hsession.save(summaryReport.getReportHierarchy());
        	hsession.save(summaryReport.getReportLayout());
			hsession.save(model);
			if (tx != null) {
				tx.commit();
			}
			// Reached only after the saves succeeded, and after the commit when this method owns
			// the transaction.
			if (generateAuditTrail) {
				AuditLogEntries.addAuditLogEntry(summaryReport,
						1, "", "");
			}


        }
        catch (HibernateException he)
        {
			if (tx != null) {
				tx.rollback();
			}
            log.error(he);
			String error = MessageFormat.format(Resources.getString("Transaction.Insert.Error.fmt"), "SummaryReport");
			throw new ProfitabilityManagementException(error,he);
        }
        catch (Exception e)
        {
			if (tx != null) {
				tx.rollback();
			}
            log.error(e);
			String error = MessageFormat.format(Resources.getString("Transaction.Insert.Error.fmt"), "SummaryReport");
			throw new ProfitabilityManagementException(error,e);
        }
		return;

	}
	/**
	 * Runs the report's delete code on a workspace built from ServerConnection.getServer() rather
	 * than this service's server, then saves the report through saveSummaryReport, so the same
	 * session rules apply.
	 */
	public void regenerateCubeAndMapCode(SummaryReport summaryReport) throws ProfitabilityManagementException {


		StringBuffer codeGen = new StringBuffer();
    	  summaryReport.writeDeleteCode(codeGen);
    	  SasWorkspaceService sasService = new SasWorkspaceService(ServerConnection.getServer());
    	  sasService.executeCode(codeGen.toString());
    	  saveSummaryReport(summaryReport);
	}

	public void removeSummaryReport(SummaryReport summaryReport)
			throws ProfitabilityManagementException, CodeExecutionException {
		try
		{
			// Cube and folder removal happen only when the report has a non-empty cube name; a
			// CodeExecutionException is logged and rethrown before the model is touched.
			if (summaryReport.getCubeName()!=null && summaryReport.getCubeName().length()>0){
				this.removeCubeAndReportFolder(summaryReport);
			}
		}
		catch(CodeExecutionException e)
		{
			log.error(e);
			throw e;
		}

        Model model = summaryReport.getModel();
        // The report leaves the model's collection in memory, and only the model is saved
        // afterwards.
        model.getSummaryReports().remove(summaryReport);
		Session hsession = null;
		Transaction tx = null;
		if (this.session == null) {
			hsession = server.getHibernateSession();
			tx = hsession.beginTransaction();
		} else {
			hsession = this.session;
		}

		try
        {
			hsession.save(model);
			if (tx!=null){tx.commit();}

			if (generateAuditTrail) {
				AuditLogEntries.addAuditLogEntry(summaryReport,
						3, "", "");
			}

        }
        catch (HibernateException he)
        {
			if (tx != null) {
				tx.rollback();
			}
            log.error(he);
			String error = MessageFormat.format(Resources.getString("Transaction.Delete.Error.fmt"), "Model");
			throw new ProfitabilityManagementException(error,he);
        }
		return;

	}


	public void saveSummaryReport(SummaryReport summaryReport)  throws ProfitabilityManagementException{
		Session hsession = null;
		Transaction tx = null;
		if (this.session == null) {
			hsession = server.getHibernateSession();
			tx = hsession.beginTransaction();
		} else {
			hsession = this.session;
		}
		try
        {
			hsession.save(summaryReport);
			if (tx!=null){tx.commit();}
			if (generateAuditTrail) {
				AuditLogEntries.addAuditLogEntry(summaryReport,
						2, "", "");
			}

        }
		catch (HibernateException he)
        {
			if (tx != null) {
				tx.rollback();
			}
            log.error(he);
			// A failed save is wrapped in a ProfitabilityManagementException with the localized
			// message.
			String error = MessageFormat.format(Resources.getString("Transaction.Delete.Error.fmt"), "SummaryReport");
			throw new ProfitabilityManagementException(error,he);
        }
		return;

	}

	public void setGenerateAuditTrail(boolean bGenerate) {
		this.generateAuditTrail = bGenerate;
	}
	/**
	 * Once a session is set, every write method saves into it without committing or rolling back;
	 * setting null makes them open their own transactions again.
	 */
	public void setHibernateSession(Session importSession) {
		session = importSession;
	}


    /**
     * removeCube logs and swallows code execution errors, so the folder deletion still runs when
     * the cube is already gone.
     */
    private  void removeCubeAndReportFolder(SummaryReport summarySpec) throws ProfitabilityManagementException
    {
		SasWorkspaceService sasService = new SasWorkspaceService(ServerConnection.getServer());
        this.removeCube(summarySpec);
	      // The folder path is the report's server folder combined with its cube name.
	      String directorPth = sasService.combinePath(summarySpec.getServerFolder(),summarySpec.getCubeName());
	      sasService.deleteFolder(directorPth);

    }
	  public void removeCube(SummaryReport summarySpec) throws ProfitabilityManagementException{
          StringBuffer codeGen = new StringBuffer();
	      SasWorkspaceService sasService = new SasWorkspaceService(ServerConnection.getServer());

	    try{
	       summarySpec.writeDeleteCode(codeGen);
	       sasService.executeCode(codeGen.toString());
	    }catch(CodeExecutionException e) {
	      log.error("cube does not exist",e);
	    }

	  }




	private IServer server = null;
	/**
	 * Defaults to true, so audit entries are written unless setGenerateAuditTrail(false) is
	 * called.
	 */
	private boolean generateAuditTrail = true;
	private Session session = null;
    private static Log log = LogFactory.getLog(SummaryReportService.class);
}
