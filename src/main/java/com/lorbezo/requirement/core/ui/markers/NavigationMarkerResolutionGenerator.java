package com.lorbezo.requirement.core.ui.markers;

import com.lorbezo.requirement.core.RequirementPlugin;

import org.eclipse.core.resources.IMarker;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.ui.IMarkerResolution;
import org.eclipse.ui.IMarkerResolutionGenerator;

/**
 * Resolution generator for creating a navigation resolution when one is available.
 *
 */
public class NavigationMarkerResolutionGenerator implements
		IMarkerResolutionGenerator {

	/**
	 * Return an array of navigation resolutions when one is available.
	 * Otherwise returns null.
	 * 
	 * @param marker The marker to search for available resolutions.
	 */
	public IMarkerResolution[] getResolutions(IMarker marker) {
		// Returns null when the message attribute is missing or not a String; otherwise a single
		// navigation resolution.
		IMarkerResolution[] result = null;
		
		// find requirement id
		try {
			Object attribute = marker.getAttribute(IMarker.MESSAGE);
			
			if (attribute instanceof String) {
				String message = (String) attribute;
				// Any message text yields an id (its first word) and so a resolution, even when
				// navigation later finds nothing.
				String[] split = message.split(" ");
				String requirementId = null;
				if (split.length > 0) {
					requirementId = split [0];
				}
				
				if (requirementId != null) {
					result = new IMarkerResolution[1];
					result[0] = new NavigationMarkerResolution();
				}
				
			}
			
		} catch (CoreException e) {
			RequirementPlugin.getDefault().getLog().log(new Status(IStatus.ERROR, RequirementPlugin.PLUGIN_ID, "Could not read attribute from marker " + marker.getId(), e));
		}
		
		return result;		
	}
	
}
