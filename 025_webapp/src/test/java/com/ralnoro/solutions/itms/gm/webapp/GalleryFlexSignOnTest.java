/*
 * Starts the web application in an embedded Jetty server and calls its message broker over AMF, as
 * a Flex client would. The server uses the fixture's content tree and a login realm and listens on
 * a free port. It starts once for the class and stops after it, and start waits for the
 * application to report it is initialized. Each test opens its own connection through flex(),
 * optionally with HTTP Basic credentials. The tests check a create-and-list round trip and that an
 * anonymous call is refused.
 */
package com.ralnoro.solutions.itms.gm.webapp;

import static com.ralnoro.solutions.itms.gm.GalleryFixture.group;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ralnoro.solutions.itms.gm.GalleryFixture;
import com.ralnoro.solutions.itms.gm.core.GalleryGroup;
import com.ralnoro.solutions.itms.gm.core.GalleryObject;
import com.ralnoro.solutions.itms.gm.webapp.util.GMWebContext;

import flex.messaging.io.SerializationContext;
import flex.messaging.io.amf.client.AMFConnection;
import flex.messaging.io.amf.client.exceptions.ClientStatusException;
import flex.messaging.validators.ClassDeserializationValidator;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;
import java.util.Map;

import org.eclipse.jetty.security.HashLoginService;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.webapp.WebAppContext;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** The gallery web application in Jetty (as -Pgallery-webapp jetty:run serves it), called over AMF as a Flex client calls it. */
public class GalleryFlexSignOnTest {

	private static Server server;

	private static String url;

	@BeforeClass
	public static void start() throws Exception {
		File dav = new File(GalleryFixture.ROOT, "dav");
		// The content tree gets an admin entry, a stylesheet and a users folder before the
		// application starts.
		GalleryFixture.write(new File(dav, ".users"), "gmadmin=gmadmin\n");
		GalleryFixture.write(new File(dav, "sasdav/Reports/styles/itrm.css"), "body {}");
		new File(dav, "sasdav/Users").mkdirs();
		// Assumes the working directory is a module directory beside 025_webapp, so the sibling
		// path resolves.
		File web = new File(System.getProperty("user.dir"), "../025_webapp").getCanonicalFile();
		// Port 0 lets the system pick a free port; the real port is read back after start.
		server = new Server(0);
		WebAppContext webapp = new WebAppContext(new File(web, "src/main/webapp").getPath(), "/gm");
		// Classes load from the test class path first, so the test and the server share singletons
		// such as the GMWebContext polled below.
		webapp.setParentLoaderPriority(true);
		// A failing startup throws from server.start instead of leaving an unavailable context
		// behind.
		webapp.setThrowUnavailableOnStartupException(true);
		webapp.getSecurityHandler().setLoginService(new HashLoginService("Gallery", new File(web, "src/main/jetty/realm.properties").getPath()));
		server.setHandler(webapp);
		server.start();
		// At most 200 waits of 50 ms, about ten seconds; the loop ends without an error if
		// initialization never completes.
		for (int i = 0; i < 200 && !GMWebContext.getInstance().isGMinitialized(); i++) {
			Thread.sleep(50);
		}
		url = "http://localhost:" + ((ServerConnector) server.getConnectors()[0]).getLocalPort() + "/gm/messagebroker/amf";
	}

	@AfterClass
	public static void stop() throws Exception {
		server.stop();
	}

	/**
	 * A Flex client's connection: collections travel as ArrayCollection, the gallery's classes may be read (the
	 * client reads with its thread's context); signed on as the user (password = name) when one is given.
	 */
	private static AMFConnection flex(String user) throws Exception {
		SerializationContext context = SerializationContext.getSerializationContext();
		ClassDeserializationValidator validator = new ClassDeserializationValidator();
		// Only classes of the gallery packages may be deserialized from replies; the validator
		// rejects anything else.
		validator.addAllowClassPattern("com\\.ralnoro\\.solutions\\.itms\\.gm\\..*");
		context.setDeserializationValidator(validator);
		AMFConnection amf = new AMFConnection();
		amf.connect(url, context);
		if (user != null) {
			// Credentials are user:user in Base64 and are sent on every request of this
			// connection.
			amf.addHttpRequestHeader("Authorization",
					"Basic " + Base64.getEncoder().encodeToString((user + ":" + user).getBytes(StandardCharsets.UTF_8)));
		}
		return amf;
	}

	@Test
	public void aSignedOnUserCreatesAGroupAndFindsItInHisGalleries() throws Exception {
		AMFConnection amf = flex("perfmgr");
		assertEquals(1, ((Map<?, ?>) amf.call("ITMSCoreFlexProxy.getClientInfo")).get("accessLevel"));
		GalleryGroup saved = (GalleryGroup) amf.call("ITMSCoreFlexProxy.saveGalleryGroup", group("Ops", "MY_GALLERY_GROUPS_ID", "PRIVATE"), null, null);

		// The first top-level group in the reply is the user's own group, where the new group must
		// appear with the ID the save returned.
		GalleryGroup mine = (GalleryGroup) ((List<?>) amf.call("ITMSCoreFlexProxy.getUserGalleryObjects")).get(0);
		GalleryObject listed = (GalleryObject) mine.getGalleryObjects().get(0);
		assertEquals("Ops", listed.getName());
		assertEquals(saved.getID(), listed.getID());
		amf.close();
	}

	@Test
	public void aCallWithoutSignOnIsRefused() throws Exception {
		AMFConnection amf = flex(null);
		try {
			amf.call("ITMSCoreFlexProxy.getUserGalleryObjects");
			fail("no user signed on");
		} catch (ClientStatusException expected) {
			// The refusal surfaces as a client status exception whose message carries the HTTP 401
			// status.
			assertTrue(expected.getMessage(), expected.getMessage().contains("401"));
		}
		amf.close();
	}
}
