package com.ralnoro.solutions.hcm.webapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.List;

import com.ralnoro.services.information.LocalRepository;
import com.ralnoro.services.information.metadata.OMRRole;
import com.ralnoro.services.information.metadata.Person;
import com.ralnoro.services.session.SessionService;
import com.ralnoro.services.user.LocalUserContext;
import com.ralnoro.services.user.UserService;
import com.ralnoro.solutions.hcm.core.caching.common.HCMCache;
import com.ralnoro.solutions.hcm.webservices.fminteg.SecurityHelper;

import org.apache.jasper.servlet.JasperInitializer;
import org.eclipse.jetty.annotations.ServletContainerInitializersStarter;
import org.eclipse.jetty.plus.annotation.ContainerInitializer;
import org.eclipse.jetty.security.HashLoginService;
import org.eclipse.jetty.security.UserStore;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.util.security.Password;
import org.eclipse.jetty.webapp.Configuration;
import org.eclipse.jetty.webapp.WebAppContext;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.web.context.WebApplicationContext;
import org.springframework.web.context.support.WebApplicationContextUtils;

/** The HCM web application in Jetty (as -Phcm-webapp jetty:run serves it), used over HTTP. */
public class HcmWebAppTest {

	private static Server server;

	private static String base;

	private static WebApplicationContext context;

	@BeforeClass
	public static void start() throws Exception {
		server = new Server(0);
		Configuration.ClassList.setServerDefault(server).addAfter("org.eclipse.jetty.webapp.FragmentConfiguration",
				"org.eclipse.jetty.plus.webapp.EnvConfiguration", "org.eclipse.jetty.plus.webapp.PlusConfiguration");
		WebAppContext webapp = new WebAppContext(new File(System.getProperty("user.dir"), "../005_ralnoro/src/main/webapp").getCanonicalPath(), "/hcm");
		webapp.setParentLoaderPriority(true);
		webapp.setThrowUnavailableOnStartupException(true);
		webapp.setAttribute("org.eclipse.jetty.containerInitializers",
				Collections.singletonList(new ContainerInitializer(new JasperInitializer(), null)));
		webapp.addBean(new ServletContainerInitializersStarter(webapp), true);
		UserStore users = new UserStore();
		users.addUser("analyst", new Password("analyst"), new String[] { "user" });
		HashLoginService login = new HashLoginService("HCM");
		login.setUserStore(users);
		webapp.getSecurityHandler().setLoginService(login);
		server.setHandler(webapp);
		server.start();
		// the start servlet fills the caches on a thread of its own; the home page templates are among them
		for (int i = 0; i < 100 && HCMCache.getInstance().getCache("HCM_HOME_TEMPLATES").isEmpty(); i++) {
			Thread.sleep(100);
		}
		context = WebApplicationContextUtils.getWebApplicationContext(webapp.getServletContext());
		base = "http://localhost:" + ((ServerConnector) server.getConnectors()[0]).getLocalPort() + "/hcm/";
	}

	@AfterClass
	public static void stop() throws Exception {
		server.stop();
	}

	private static HttpURLConnection open(String user, String path) throws Exception {
		HttpURLConnection connection = (HttpURLConnection) new URL(base + path).openConnection();
		if (user != null) {
			connection.setRequestProperty("Authorization",
					"Basic " + Base64.getEncoder().encodeToString((user + ":" + user).getBytes(StandardCharsets.UTF_8)));
		}
		return connection;
	}

	private static String get(String user, String path) throws Exception {
		HttpURLConnection connection = open(user, path);
		assertEquals(200, connection.getResponseCode());
		try (InputStream in = connection.getInputStream()) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}

	@Test
	public void startPageStaysBehindTheProductLicence() throws Exception {
		String page = get("analyst", "HCMInit.do");
		assertTrue(page, page.contains("is not licensed"));
		assertEquals(401, open(null, "HCMInit.do").getResponseCode());
	}

	/** A SOAP 1.1 request to the FM-integration service; the response's status and body. */
	private static String soap(String payload, int status) throws Exception {
		HttpURLConnection connection = open("analyst", "services/fminteg");
		connection.setRequestMethod("POST");
		connection.setDoOutput(true);
		connection.setRequestProperty("Content-Type", "text/xml; charset=utf-8");
		connection.setRequestProperty("SOAPAction", "\"\"");
		try (OutputStream out = connection.getOutputStream()) {
			out.write(("<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" "
					+ "xmlns:fm=\"http://www.ralnoro.com/schema/solutions/hcm/FMIntegration\"><soapenv:Body>" + payload
					+ "</soapenv:Body></soapenv:Envelope>").getBytes(StandardCharsets.UTF_8));
		}
		assertEquals(status, connection.getResponseCode());
		try (InputStream in = status == 200 ? connection.getInputStream() : connection.getErrorStream()) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}

	@Test
	public void fmIntegrationServiceAnswersItsStatus() throws Exception {
		String response = soap("<fm:getStatusRequest><fm:locale>en</fm:locale></fm:getStatusRequest>", 200);
		assertTrue(response, response.contains("Provider=HCM") && response.contains("Version=5.1"));
	}

	@Test
	public void validDimensionsStayBehindTheProductLicence() throws Exception {
		// the analyst holds the HCM analyst role as an identity group of its person in the repository it sees
		Person person = new Person("analyst");
		person.getIdentityGroups().add(new OMRRole() {
			public String getName() {
				return "HCM Analyst";
			}

			public String getType() {
				return "ROLE";
			}

			public List getIdentityGroups() {
				return Collections.emptyList();
			}
		});
		LocalRepository repository = new LocalRepository();
		repository.setObjects(Collections.<Object>singletonList(person));
		LocalUserContext user = (LocalUserContext) new UserService().getUser("analyst");
		user.setRepository(repository);
		String token = context.getBean(SessionService.class).newSessionContext(user).getEntityKey();
		assertTrue(Arrays.asList(context.getBean(SecurityHelper.class).getSecurityDTO(token).getRoles()).contains("HCM Analyst"));
		String response = soap("<fm:getValidDimensionsRequest><fm:modelEnv/><fm:userEnv><fm:userToken>" + token
				+ "</fm:userToken><fm:locale>en</fm:locale></fm:userEnv></fm:getValidDimensionsRequest>", 500);
		assertTrue(response, response.contains("user not authorized for this service"));
	}
}
