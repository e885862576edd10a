/*
 * Supplies the image descriptor to show for a given viewer element.
 */
package com.ralnoro.solutions.rcp.commons.ui.jface;

import org.eclipse.jface.resource.ImageDescriptor;

/**
 * Gives the image of an element shown in a viewer.
 */
public interface IImageProvider {
	ImageDescriptor getImageDescriptor(Object element);
}
