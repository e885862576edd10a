/*
 * Looks each icon up as a class-path resource relative to this class's package, on every call, and
 * builds a JFace descriptor or a Swing icon from it. A disabled lookup falls back to the normal
 * icon. That in turn falls back to the missing-image descriptor or the blank icon, so no method
 * returns null.
 */
package com.ralnoro.solutions.rcp.commons.ui;

import java.awt.image.BufferedImage;
import java.net.URL;

import javax.swing.Icon;
import javax.swing.ImageIcon;

import org.eclipse.jface.resource.ImageDescriptor;

/**
 * The shared icons, by name: icons/NAME.gif beside this class (disabled ones icons/disabled/NAME.gif).
 * A name without an image gets JFace's missing-image descriptor, or a blank Swing icon.
 */
public final class SASIcons {

	/**
	 * A fully transparent 16 by 16 image, since the pixels of a new ARGB image are all zero.
	 */
	private static final Icon BLANK = new ImageIcon(new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB));

	private SASIcons() {
	}

	private static URL find(String folder, String name) {
		// For the name open in the normal folder this looks for icons/open.gif beside the class.
		return SASIcons.class.getResource(folder + name + ".gif");
	}

	public static ImageDescriptor getImageDescriptor(String name) {
		URL url = find("icons/", name);
		return url == null ? ImageDescriptor.getMissingImageDescriptor() : ImageDescriptor.createFromURL(url);
	}

	public static ImageDescriptor getDisabledImageDescriptor(String name) {
		URL url = find("icons/disabled/", name);
		return url == null ? getImageDescriptor(name) : ImageDescriptor.createFromURL(url);
	}

	public static Icon getIcon(String name) {
		URL url = find("icons/", name);
		return url == null ? BLANK : new ImageIcon(url);
	}

	public static Icon getDisabledIcon(String name) {
		URL url = find("icons/disabled/", name);
		return url == null ? getIcon(name) : new ImageIcon(url);
	}
}
