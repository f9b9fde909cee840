package com.lorbezo.requirement.core.ui.markers;

import com.lorbezo.requirement.core.RequirementPlugin;
import com.lorbezo.requirement.core.ui.NavigateToOriginAction;

import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.IMarkerResolution2;

/**
 * {@link IMarkerResolution2} that navigates to the document that originally
 * defines the requirement named at the start of the marker message.
 *
 */
public class NavigationMarkerResolution implements IMarkerResolution2 {

	/* (non-Javadoc)
	 * @see org.eclipse.ui.IMarkerResolution2#getLabel()
	 */
	public String getLabel() {
		return "Navigate";
	}

	/* (non-Javadoc)
	 * @see org.eclipse.ui.IMarkerResolution2#run(org.eclipse.core.resources.IMarker)
	 */
	public void run(IMarker marker) {
		
		// find requirement id
		try {
			Object attribute = marker.getAttribute(IMarker.MESSAGE);
			
			if (attribute instanceof String) {
				String message = (String) attribute;
				// The requirement id is the text before the first space, colon or opening
				// parenthesis, as in the listener's "id(short description): text" and
				// "id: undefined requirement" messages.
				String[] split = message.split("[ :(]");
				String requirementId = null;
				// split always returns at least one element, so this always holds; an empty
				// message gives an empty id.
				if (split.length > 0) {
					requirementId = split [0];
				}
				
				if (requirementId != null) {
					// determine resource
					IResource resource = marker.getResource();
					// then create action to navigate and call run method
					NavigateToOriginAction action = new NavigateToOriginAction(resource, requirementId);
					action.run();
				}
				
			}
			
		} catch (CoreException e) {
			// Errors are written to the plugin log instead of being shown to the user.
			RequirementPlugin.getDefault().getLog().log(new Status(IStatus.ERROR, RequirementPlugin.PLUGIN_ID, "Could not read attribute from marker " + marker.getId(), e));
		}
				
	}

	/* (non-Javadoc)
	 * @see org.eclipse.ui.IMarkerResolution2#getDescription()
	 */
	public String getDescription() {
		return "If a MyReq feature contributes a navigation capability, navigate to the document that originally defines the requirement.";
	}

	/* (non-Javadoc)
	 * @see org.eclipse.ui.IMarkerResolution2#getImage()
	 */
	public Image getImage() {
		return RequirementPlugin.getDefault().getImageRegistry().get(RequirementPlugin.IMG_REQUIREMENT_DRIVEN_DECORATOR);
	}
	
}
