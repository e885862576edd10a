/*
 * Struts form bean for a diagnostics run. It holds the solution, module and test tree, three email
 * report flags, the recipient, two timestamps, and host, internal and container credentials.
 * DiagnosticsHelper creates and fills it from XML configuration. When a request has action=save,
 * reset rebuilds the timestamps, flags, recipient and verify tree from the request before Struts
 * populates the form. readParameters turns the request into a map from each name to all its
 * values, and reset walks that map by index: solution names lead to module lists, and module names
 * lead to test lists.
 */
package com.ralnoro.solutions.diagnostics.webapp.form;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;

public class DiagnosticForm extends ActionForm {

	private static final long serialVersionUID = 1L;
	/**
	 * Stays null until setSolutionList or a save-action reset assigns it, and getNumberOfSolutions
	 * needs it to be set.
	 */
	private List<SolutionDetails> solutionList;
	private boolean emailReortFlag;
	private boolean emailPDFReortFlag;
	private boolean emailZipReortFlag;
	private String sendTo;
	private String currentTimeStamp;
	private String formattedTimeStamp;
	/**
	 * The container and server credentials are set from CommonDiagnosticsConfig.xml by
	 * DiagnosticsHelper, and reset leaves them unchanged.
	 */
	private String containerName;
	private String containerUserName;
	private String containerUserPassword;
	private String hostUserName;
	private String hostUserPassword;
	private String internalUserName;
	private String internalUserPassword;
	 
	public String getContainerName() {
		return containerName;
	}

	public void setContainerName(String containerName) {
		this.containerName = containerName;
	}

	public String getContainerUserName() {
		return containerUserName;
	}

	public void setContainerUserName(String containerUserName) {
		this.containerUserName = containerUserName;
	}

	public String getContainerUserPassword() {
		return containerUserPassword;
	}

	public void setContainerUserPassword(String containerUserPassword) {
		this.containerUserPassword = containerUserPassword;
	}

	public String getHostUserName() {
		return hostUserName;
	}

	public void setHostUserName(String hostUserName) {
		this.hostUserName = hostUserName;
	}

	public String getHostUserPassword() {
		return hostUserPassword;
	}

	public void setHostUserPassword(String hostUserPassword) {
		this.hostUserPassword = hostUserPassword;
	}

	public String getInternalUserName() {
		return internalUserName;
	}

	public void setInternalUserName(String internalUserName) {
		this.internalUserName = internalUserName;
	}

	public String getInternalUserPassword() {
		return internalUserPassword;
	}

	public void setInternalUserPassword(String internalUserPassword) {
		this.internalUserPassword = internalUserPassword;
	}

	/**
	 * @return the currentTimeStamp
	 */
	public String getCurrentTimeStamp() {
		return currentTimeStamp;
	}

	/**
	 * @param currentTimeStamp
	 *            the currentTimeStamp to set
	 */
	public void setCurrentTimeStamp(String currentTimeStamp) {
		this.currentTimeStamp = currentTimeStamp;
	}

	/**
	 * @return the formattedTimeStamp
	 */
	public String getFormattedTimeStamp() {
		return formattedTimeStamp;
	}

	/**
	 * @param formattedTimeStamp
	 *            the formattedTimeStamp to set
	 */
	public void setFormattedTimeStamp(String formattedTimeStamp) {
		this.formattedTimeStamp = formattedTimeStamp;
	}

	public boolean isEmailReortFlag() {
		return emailReortFlag;
	}

	public boolean getEmailReortFlag() {
		return emailReortFlag;
	}

	public void setEmailReortFlag(boolean emailReortFlag) {
		this.emailReortFlag = emailReortFlag;
	}

	public boolean isEmailPDFReortFlag() {
		return emailPDFReortFlag;
	}

	public boolean getEmailPDFReortFlag() {
		return emailPDFReortFlag;
	}

	public void setEmailPDFReortFlag(boolean emailPDFReortFlag) {
		this.emailPDFReortFlag = emailPDFReortFlag;
	}

	public boolean isEmailZipReortFlag() {
		return emailZipReortFlag;
	}

	public boolean getEmailZipReortFlag() {
		return emailZipReortFlag;
	}

	public void setEmailZipReortFlag(boolean emailZipReortFlag) {
		this.emailZipReortFlag = emailZipReortFlag;
	}

	public String getSendTo() {
		return sendTo;
	}

	public void setSendTo(String sendTo) {
		this.sendTo = sendTo;
	}

	public List<SolutionDetails> getSolutionList() {
		return solutionList;
	}

	public void setSolutionList(List<SolutionDetails> solutionList) {
		this.solutionList = solutionList;
	}

	/** Returns number of solutions */
	public int getNumberOfSolutions() {
		// Throws NullPointerException while solutionList is still null, for example before any
		// configuration load or save reset has set it.
		return solutionList.size();
	}

	@SuppressWarnings("rawtypes")
	@Override
	public void reset(ActionMapping mapping, HttpServletRequest request) {
		super.reset(mapping, request);
		// Only the save action rebuilds state; any other request keeps the values this form
		// already holds.
		String action = request.getParameter("action");

		if ("save".equals(action)) {

			// Each name maps to all of its values in request order.
			Map<String, List<String>> parameters = readParameters(request);

			// A save request must carry currentTimeStamp, formattedTimeStamp and the three email
			// flags. If one is missing, get returns a null list and get(0) throws
			// NullPointerException.
			this.currentTimeStamp = parameters.get("currentTimeStamp").get(0);
			this.formattedTimeStamp = parameters.get("formattedTimeStamp")
					.get(0);

			// parseBoolean is true only for "true" in any letter case, so "on", "1" or an empty
			// value all give false.
			this.emailReortFlag = Boolean.parseBoolean(parameters.get(
					"emailReortFlag").get(0));
			this.emailPDFReortFlag = Boolean.parseBoolean(parameters.get(
					"emailPDFReortFlag").get(0));
			this.emailZipReortFlag = Boolean.parseBoolean(parameters.get(
					"emailZipReortFlag").get(0));

			// sendTo is optional; without it the recipient already held is kept.
			if (parameters.get("sendTo") != null)
				this.sendTo = parameters.get("sendTo").get(0);

			// The values of solutions are solution names in order, and position i pairs name i
			// with the indexed parameters solutionList[i].*, so both must be sent in the same
			// order.
			List<String> solutionsName = parameters.get("solutions");

			if (solutionsName != null) {

				int solutionsLength = solutionsName.size();

				// A fresh list replaces any previous one so the tree matches this request; a
				// request without solutions keeps the old list.
				this.solutionList = new ArrayList<SolutionDetails>(
						solutionsLength);

				for (int i = 0; i < solutionsLength; i++) {

					SolutionDetails solutionDetails = new SolutionDetails();

					// Example: for solutions=A&solutions=B, B is index 1, so its flag comes from
					// solutionList[1].isVerifyOn and its modules from B.modules.
					solutionDetails.setIsVerifyOn(Boolean.parseBoolean(parameters
							.get("solutionList[" + i + "].isVerifyOn").get(0)));

					List<String> modulesName = parameters.get(solutionsName
							.get(i) + ".modules");

					// Without a <name>.modules parameter, setModuleList is not called, so the
					// solution keeps whatever module list a new SolutionDetails starts with.
					if (modulesName != null) {

						int modulesLength = modulesName.size();
						List<ModuleDetails> moduleList = new ArrayList<ModuleDetails>(
								modulesLength);

						for (int j = 0; j < modulesLength; j++) {

							ModuleDetails moduleDetails = new ModuleDetails();

							moduleDetails.setIsVerifyOn(Boolean
									.parseBoolean(parameters.get(
											"solutionList[" + i
													+"].moduleList[" + j
													+ "].isVerifyOn").get(0)));

							// Test names are keyed by solution and module name, for example
							// A.M1.tests, while their flags use indexes, for example
							// solutionList[0].moduleList[1].testList[2].isVerifyOn.
							List<String> testsName = parameters.get(solutionsName
									.get(i)
									+ "."
									+ modulesName.get(j)
									+ ".tests");

							if (testsName != null) {

								int testLenght = testsName.size();

								List<TestDetails> testList = new ArrayList<TestDetails>(
										testLenght);

								for (int k = 0; k < testLenght; k++) {
									TestDetails testDetails = new TestDetails();
									testDetails.setIsVerifyOn(Boolean
											.parseBoolean(parameters.get(
													"solutionList[" + i
															+"].moduleList["
															+ j
															+ "].testList["
															+ k + "].isVerifyOn")
													.get(0)));
									testList.add(testDetails);
								}
								moduleDetails.setTestList(testList);
							}
							moduleList.add(moduleDetails);
						}
						solutionDetails.setModuleList(moduleList);
					}

					this.solutionList.add(solutionDetails);
				}
			}
		}

	}
	
	/**
	 * This method will read the request body parameters and returns parameters map.
	 * 
	 * @param request
	 * @return Map<String, List<String>>
	 */
	@SuppressWarnings("rawtypes")
	private Map<String, List<String>> readParameters(HttpServletRequest request) {
		Map<String, List<String>> parameters = new HashMap<String, List<String>>();

		try {
			BufferedReader br = new BufferedReader(new InputStreamReader(
					request.getInputStream()));
			StringBuffer sb = new StringBuffer();

			// readLine drops line breaks, so a multi-line body is joined without separators before
			// it is split.
			String line = br.readLine();
			while (line != null) {
				sb.append(line);
				line = br.readLine();
			}

			// A body already consumed by the container is taken from its parsed parameters.
			if (sb.length() == 0) {
				Map map = request.getParameterMap();
				for (Object key : map.keySet()) {
					List<String> list = new ArrayList<String>();
					for (String value : (String[]) map.get(key))
						list.add(value);
					// Keys are trimmed here, just as on the body path, and values are copied in
					// the container's order.
					parameters.put(((String) key).trim(), list);
				}
				return parameters;
			}

			// Pairs are split on "&" and "=" and then URL-decoded; for example "a=b%40c" stores
			// "b@c".
			String encoding = request.getCharacterEncoding() != null ? request
					.getCharacterEncoding() : "ISO-8859-1";
			// Both keys and values are decoded with the request's character encoding, or with
			// ISO-8859-1 when none is set.
			String[] split = sb.toString().split("&");

			for (int i = 0; i < split.length; i++) {
				String prop[] = split[i].split("=");
				// A pair with more than one "=", such as a=b=c, splits into three parts and is
				// dropped. A bare name or a=, which split cuts to one part, stores an empty
				// string.
				if (prop.length <= 2) {
					// Keys are trimmed before decoding, but values are not trimmed.
					String key = URLDecoder.decode(prop[0].trim(), encoding);
					List<String> list = parameters.get(key);
					if (list == null) {
						list = new ArrayList<String>();
						if (prop.length == 1)
							list.add("");
						else
							list.add(URLDecoder.decode(prop[1], encoding));

						parameters.put(key, list);
					} else {
						// A repeated name appends to its existing list, so a=1&a=2 yields [1, 2]
						// for a.
						list.add(prop.length == 1 ? "" : URLDecoder.decode(prop[1],
								encoding));
					}
				}
			}
		} catch (IOException e) {
			// read errors keep the parameters collected so far
		}

		return parameters;
	}

}
