/*
 * Runs MigrationUtil.migrateHCM44To51 once, during init(ServletConfig), passing the user and
 * information services held in static fields that the setters fill.
 */
package com.ralnoro.solutions.hcm.webapp.servlet;

import com.ralnoro.services.information.InformationServiceInterface;
import com.ralnoro.services.user.UserServiceInterface;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.webapp.migration.MigrationUtil;
import com.ralnoro.svcs.webapp.servlet.WebappServicesFacadeInterface;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;

public class ContentMigrationServlet extends HttpServlet {

	private static final long		serialVersionUID	= 1L;
	private WebappServicesFacadeInterface	ServicesDelegate;
	/**
	 * Static, so a value set through any instance's setter is seen by all instances; it must be
	 * set before init(ServletConfig) runs, or the migration receives whatever the field holds
	 * then.
	 */
	private static InformationServiceInterface infoService;
	private static UserServiceInterface userService;
	
	
	/**
	 * Allows setting of the ServicesDelegate (WebappServicesFacadeInterface).
	 * 
	 * @param ServicesDelegate
	 */
	public void setServicesDelegate(WebappServicesFacadeInterface ServicesDelegate) {
		this.ServicesDelegate = ServicesDelegate;
	}
	
	public void setInformationService(InformationServiceInterface infoService) {
		ContentMigrationServlet.infoService = infoService;
	}
	
	public void setUserService(UserServiceInterface user){
		userService = user;
	}
	
	public void init() throws ServletException {
		super.init();
	}
	
	public void init(ServletConfig config) throws ServletException {
		
		super.init();
		super.init(config);
		try {
			System.out.println("\n*****************************\nInitializing HCM Content Migration Servlet\n*****************************");
			MigrationUtil.migrateHCM44To51( userService, infoService);
			
		} catch (HCMCoreException e) {
			// A failed migration is only printed; init still completes normally and the servlet
			// stays in service.
			e.printStackTrace();
		}
		
	}
}
