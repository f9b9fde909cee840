/*
 * Supplies the gutter image for requirement annotations by their type: error, warning and info
 * types get the matching image from the plugin's image registry, and any other type gets null.
 */
package com.lorbezo.requirement.core.ui.markers;

import com.lorbezo.requirement.core.RequirementPlugin;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.text.source.Annotation;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.texteditor.IAnnotationImageProvider;

public class AnnotationImageProvider implements IAnnotationImageProvider {

	public Image getManagedImage(Annotation annotation) {
		String type = annotation.getType();
		if (RequirementMarker.ERROR_TYPE.equals(type)) {
			return RequirementPlugin.getDefault().getImageRegistry().get(RequirementPlugin.IMG_REQUIREMENT_ERROR);
		}
		if (RequirementMarker.WARNING_TYPE.equals(type)) {
			return RequirementPlugin.getDefault().getImageRegistry().get(RequirementPlugin.IMG_REQUIREMENT_WARNING);
		}
		if (RequirementMarker.INFO_TYPE.equals(type)) {
			return RequirementPlugin.getDefault().getImageRegistry().get(RequirementPlugin.IMG_REQUIREMENT_INFO);
		}
		return null;
	}

	/**
	 * Both descriptor methods return null, so images come only from getManagedImage.
	 */
	public String getImageDescriptorId(Annotation annotation) {
		return null;
	}

	public ImageDescriptor getImageDescriptor(String imageDescritporId) {
		return null;
	}

}
