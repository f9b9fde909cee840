package com.lorbezo.requirement.core.ui.markers;

import com.lorbezo.requirement.core.RequirementPlugin;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.text.source.Annotation;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.texteditor.IAnnotationImageProvider;

public class AnnotationImageProvider implements IAnnotationImageProvider {

	/**
	 * Maps the three annotation types to icons from the plugin registry; any other type gets null,
	 * so no custom image is drawn.
	 */
	public Image getManagedImage(Annotation annotation) {
		String type = annotation.getType();
		if ("com.lorbezo.requirement.core.error".equals(type)) { //$NON-NLS-1$
			return RequirementPlugin.getDefault().getImageRegistry().get("icons/error.gif"); //$NON-NLS-1$
		}
		if ("com.lorbezo.requirement.core.warning".equals(type)) { //$NON-NLS-1$
			return RequirementPlugin.getDefault().getImageRegistry().get("icons/warning.gif"); //$NON-NLS-1$
		}
		if ("com.lorbezo.requirement.core.info".equals(type)) { //$NON-NLS-1$
			return RequirementPlugin.getDefault().getImageRegistry().get("icons/info.gif"); //$NON-NLS-1$
		}
		return null;
	}

	/**
	 * Descriptor lookup is not used; images come only from getManagedImage.
	 */
	public String getImageDescriptorId(Annotation annotation) {
		return null;
	}

	public ImageDescriptor getImageDescriptor(String imageDescritporId) {
		return null;
	}

}
