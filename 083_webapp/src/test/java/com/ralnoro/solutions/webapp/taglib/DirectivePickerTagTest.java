/*
 * Tests DirectivePickerTag against Spring's mock page context. setUp writes a one-line template to
 * a temporary file, registers it as the default theme's directive_picker_vertical template, and
 * prepares a tag for property dir, form 0 and component WebFW Test. Each test defines its
 * directives through TestDirectives, which stopDirectives stops after the test, and creates a
 * platform session for the request before rendering. The output is checked against the template's
 * four bar-separated fields and the script calls that the tag writes.
 */
package com.ralnoro.solutions.webapp.taglib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import javax.servlet.jsp.JspException;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockPageContext;
import org.springframework.mock.web.MockServletContext;
import org.xml.sax.InputSource;

import com.ralnoro.framework.webapp.servlet.ServicesDelegate;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.solutions.webapp.TestDirectives;
import com.ralnoro.solutions.webapp.TestDirectives.Directive;
import com.ralnoro.webapp.themes.ThemesFactory;

/**
 * The directive picker renders, from the theme's template, the visible directives of the application and their
 * parameters for the page's scripts.
 */
public class DirectivePickerTagTest {

	/**
	 * JUnit creates this folder, holding the template, before each test and deletes it afterwards.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private MockHttpServletRequest request;

	private MockHttpServletResponse response;

	private MockPageContext page;

	private DirectivePickerTag tag;

	/**
	 * Stays null in the test that defines no directives, which the null check in stopDirectives
	 * allows for.
	 */
	private TestDirectives directives;

	@Before
	public void setUp() throws Exception {
		File template = folder.newFile("directive_picker_vertical.html");
		// The bars separate the prompt key, form, select name and options so that each can be
		// asserted in the rendered text.
		Files.write(template.toPath(), "%PROMPT%|%FORM%|%SELECT_NAME%|%SELECT_OPTIONS%".getBytes(StandardCharsets.UTF_8));
		MockServletContext context = new MockServletContext();
		ThemesFactory.getInstance(null, context).addThemeDef(new InputSource(new StringReader(
				"<Theme name=\"default\"><Template name=\"directive_picker_vertical\" file=\"" + template.toURI().toURL()
						.toString().replace("file:/", "file:///") + "\"/></Theme>")), "http://localhost/themes");
		request = new MockHttpServletRequest(context);
		response = new MockHttpServletResponse();
		tag = new DirectivePickerTag();
		page = new MockPageContext(context, request, response);
		tag.setPageContext(page);
		tag.setProperty("dir");
		// The form is given by index; the script addresses it as document.forms[0].
		tag.setForm("0");
		tag.setSoftwareComponent("WebFW Test");
	}

	@After
	public void stopDirectives() {
		if (directives != null) {
			directives.stop();
		}
	}

	@Test
	public void visibleDirectivesAreOfferedWithTheirParameters() throws Exception {
		directives = new TestDirectives(new Directive("WebFW Test", "Next", "Next page", "visible", new String[] {
				"Directive.type", "url" }, "page", "/home", "mode", "<b>"), new Directive("WebFW Test", "Go", "", "visible",
				new String[] { "Directive.type", "ref" }), new Directive("WebFW Test", "Secret", "", "hidden",
				new String[] { "Directive.type", "url" }));
		// The session key is kept so the test can check that the script's directiveParms carry it.
		String key = ServicesDelegate.createSessionFromUser(new UserContextInterface() {
		}, request).getEntityKey();
		// Go is excluded and Secret is hidden, so only Next is offered; the count of "new
		// Directive(" calls checks this.
		tag.setExclude("Go");
		// The default is matched by label, and that option is then selected at index 0.
		tag.setDefaultDirective("Next page");
		tag.setDefaultValues("/start");

		assertEquals(DirectivePickerTag.SKIP_BODY, tag.doStartTag());
		page.getOut().flush();
		String text = response.getContentAsString();
		assertTrue(text, text.startsWith("dir.prompt.txt|0|dir_box|   <option value=\"0\">Next page</option>\n"));
		assertTrue(text, text.contains("var directiveParms = '&saspfs_sessionid=" + key + "';"));
		// the default values stand before the parameters' own defaults; script text is escaped
		assertTrue(text, text.contains("new Directive(\"Next\",\"Next page\",new Array("));
		assertTrue(text, text.contains("new DirectiveProperty(1,\"page\",\"/start\",\"/start\",'')"));
		assertTrue(text, text.contains("new DirectiveProperty(2,\"mode\",\"\\u003cb\\u003e\",\"\\u003cb\\u003e\",'')"));
		assertTrue(text, text.contains("document.forms[0].dir_box.selectedIndex = 0"));
		// Splitting on the call text gives one more piece than there are calls, hence the minus
		// one.
		assertEquals(1, text.split("new Directive\\(").length - 1);
	}

	@Test
	public void reusedTagOffersTheDirectivesOfItsNewComponent() throws Exception {
		// Directives exist for both components, so the second render must show only those of the
		// component set last.
		directives = new TestDirectives(new Directive("WebFW Test", "Next", "", "visible", new String[] {
				"Directive.type", "url" }), new Directive("Other Test", "Home", "", "visible", new String[] {
				"Directive.type", "url" }));
		ServicesDelegate.createSessionFromUser(new UserContextInterface() {
		}, request);
		tag.doStartTag();
		// the container hands the same tag to the next page, which shows another component's directives
		response = new MockHttpServletResponse();
		// A new response and page context are used, while the tag keeps its other settings, so
		// only the component changes.
		page = new MockPageContext(request.getServletContext(), request, response);
		tag.setPageContext(page);
		tag.setSoftwareComponent("Other Test");

		tag.doStartTag();
		page.getOut().flush();
		String text = response.getContentAsString();
		assertTrue(text, text.startsWith("dir.prompt.txt|0|dir_box|   <option value=\"0\">Home</option>\n"));
		// Exactly one directive call again, so nothing from the first component is carried over.
		assertEquals(1, text.split("new Directive\\(").length - 1);
	}

	@Test
	public void directivesThatCannotBeReadFailThePage() throws Exception {
		try {
			// No TestDirectives exists in this test, so reading the directives fails and the tag
			// throws a JspException naming the component.
			tag.doStartTag();
			fail("no directives service is available");
		} catch (JspException expected) {
			assertTrue(expected.getMessage(), expected.getMessage().contains("Cannot retrieve directives for WebFW Test"));
		}
	}
}
