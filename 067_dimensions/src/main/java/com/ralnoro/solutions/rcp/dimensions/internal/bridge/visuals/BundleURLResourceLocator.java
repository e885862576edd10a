package com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals;

import com.ralnoro.net.ResourceLocatorInterface;

import java.net.MalformedURLException;
import java.net.URL;

import org.eclipse.core.runtime.Platform;
import org.eclipse.ui.internal.util.BundleUtility;
import org.osgi.framework.Bundle;

/**
 * Resolves its resource name to an image URL in the dimensions UI bundle.
 */
class BundleURLResourceLocator implements ResourceLocatorInterface{
	private String _resourceName;

	public URL getResource() throws MalformedURLException {
		URL imageURL = getImageURL(_resourceName);
		return imageURL;
	}

	public String getResourceName() {
		return _resourceName;
	}

	public void setResourceName(String name) {
		_resourceName = name;
	}

	public static URL getImageURL(final String imageFilePath) {
		final String bundleId = "sas.solutions.rcp.dimensions.ui";
		return getImageURL(bundleId, imageFilePath);
	}

	/**
	 * Returns an URL representation of the information in the specified string,
	 * or null if an error occurs while processing the information.
	 * 
	 * @param bundleId
	 *            the bundle identifier, cannot be <code>null</code>.
	 * @param imageFilePath
	 *            the relative path of the image, cannot be <code>null</code>.
	 * @return the URL representation of the information in the specified string
	 */
	private static URL getImageURL(final String bundleId, String imageFilePath) {
		if (imageFilePath == null) {
			// A null path fails fast instead of returning null.
			throw new IllegalArgumentException();
		}

		// Ensure path starts with "icons".
		if (!imageFilePath.startsWith("icons")) {
			imageFilePath = "icons/" + imageFilePath;
		}

		// Build the image full path string.
		URL fullPathString = null;

		// Look up the image in the bundle.
		Bundle bundle = Platform.getBundle(bundleId);

		if (!BundleUtility.isReady(bundle)) {
			// Returns null when the bundle is missing or not ready, without trying the URL
			// fallback.
			return null;
		}
		fullPathString = BundleUtility.find(bundle, imageFilePath);

		if (fullPathString != null) {
			return fullPathString;
		}

		// Returns an URL representation of the information in the specified
		// string.
		try {
			// When the bundle has no such entry, the path is tried as an absolute URL, with null
			// if it is malformed.
			fullPathString = new URL(imageFilePath);
		} catch (MalformedURLException e) {
			return null;
		}

		return fullPathString;
	}
}
