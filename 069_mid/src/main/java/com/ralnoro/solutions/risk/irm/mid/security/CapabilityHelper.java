package com.ralnoro.solutions.risk.irm.mid.security;

import com.ralnoro.services.deployment.PlatformServices;
import com.ralnoro.services.discovery.ServiceTemplate;
import com.ralnoro.services.information.Filter;
import com.ralnoro.services.information.InformationServiceInterface;
import com.ralnoro.services.information.MetadataServerInterface;
import com.ralnoro.services.information.ServerDef;
import com.ralnoro.services.information.metadata.SoftwareComponentInterface;
import com.ralnoro.services.security.ApplicationAuthorization;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.solutions.risk.irm.mid.SessionImpl;
import com.ralnoro.solutions.risk.irm.mid.appconfig.ApplicationConfig;

import java.util.LinkedList;
import java.util.List;

/**
 * Each call connects to the metadata server again; nothing is cached between calls.
 */
public class CapabilityHelper {

	/**
	 * @param softwareComponentNameIn name of the software component, or null for the configured mid-tier application
	 * @param uci user context of the user
	 * @return List<String> capabilities of the user
	 * 
	 * This method retrieves the user capabilities from metadata server.
	 */
	public static List<String> retrieveUserCapabilities(String softwareComponentNameIn, UserContextInterface uci) {
		try {

			ServiceTemplate serviceTemplate =
					new ServiceTemplate(new Class[] { InformationServiceInterface.class });
			InformationServiceInterface informationService =
					(InformationServiceInterface) PlatformServices.findService(serviceTemplate);

			String metadataHost = ApplicationConfig.getOmrHost();
			String metadataPort = ApplicationConfig.getOmrPort();

			ServerDef serverDef =
					new ServerDef("Metadata", "omi", metadataHost, metadataPort);
			// The domain comes from a system property; if it is unset, null is passed to
			// setDomain.
			serverDef.setDomain(System.getProperty("com.ralnoro.solutions.risk.irm.mid.domain"));	
			
			MetadataServerInterface msi = (MetadataServerInterface) informationService.connect(uci, serverDef);


			SoftwareComponentInterface app = getSoftwareComponent(softwareComponentNameIn, msi);
			/* Method in MetadataServerInterface->getApplicationActionsAuthorization checks the capabilities
				 * for the service provided and returns list of capabiltities for the user
				 */
			List<?> applicationAuthorizationList = msi.getApplicationActionsAuthorizations(app);

			List<String> capabilities = new LinkedList<String>();
			for (Object o : applicationAuthorizationList) {
				// Each element is assumed to be an ApplicationAuthorization; any other type causes
				// a ClassCastException, which is rethrown wrapped.
				ApplicationAuthorization appAuth = (ApplicationAuthorization) o;
				if (appAuth.isGranted()) {
					// Only action identifiers are returned, in list order; an empty list means
					// nothing was granted.
					capabilities.add(appAuth.getActionIdentifier());
				}
			}

			return capabilities;

		} catch (Exception e) {
			throw new RuntimeException("cannot retrieve capabiltities from metadata", e);
		}
	}

	public static List<String> retrieveUserCapabilities(String softwareComponentNameIn,
			SessionImpl sessionImpl) {
		try {
			// Any null along the session to user-context chain becomes a wrapped RuntimeException.
			return retrieveUserCapabilities(softwareComponentNameIn, sessionImpl.getRepositoryHelper().getSession().getUserContext());
		}
		catch (Exception e) {
			throw new RuntimeException("cannot retrieve capabiltities from metadata", e);
		}
	}

	/**
	 * look up the softwareComponent in the metadata that is used for this application.
	 * If the value of softwareComponentNameIn is null, then the mid-tier application name from the application config is used.
	 */
	private static SoftwareComponentInterface getSoftwareComponent(String softwareComponentNameIn, MetadataServerInterface msi) {
		String midTierAppName = softwareComponentNameIn == null ? ApplicationConfig.getMidtierAppName() : softwareComponentNameIn;
		// The 0 is passed as the Filter match mode as it stands.
		Filter filter = new Filter("name", 0, midTierAppName);
		filter.setType("SoftwareComponent");
		List<?> results;

		try {
			results = msi.search(filter);
			if (results.isEmpty()) {
				throw new IllegalStateException("software component not found in metadata: " + midTierAppName);
			}
			else if (results.size() > 1) {
				throw new IllegalStateException("multiple matches found for software component in metadata: "
					+ midTierAppName);
			}

			SoftwareComponentInterface softwareComponent = (SoftwareComponentInterface) results.get(0);
			return softwareComponent;

		} catch (Exception e) {
			throw new RuntimeException("cannot query software component from metadata", e);
		}
	}
}
