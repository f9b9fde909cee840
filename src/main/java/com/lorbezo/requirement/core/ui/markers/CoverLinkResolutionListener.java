package com.lorbezo.requirement.core.ui.markers;

import com.lorbezo.requirement.CoverLink;
import com.lorbezo.requirement.IRequirementMarker;
import com.lorbezo.requirement.Requirement;
import com.lorbezo.requirement.RequirementPackage;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.IWorkspaceRunnable;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.ui.texteditor.MarkerUtilities;

/**
 * Listener for changes to a cover link. If the attribute "unresolved" becomes "true", the
 * requirement marker for the referenced id is replaced by an error marker. If it becomes
 * "false", the error marker is replaced by a requirement marker.
 *
 */
public class CoverLinkResolutionListener implements Adapter {
	
	static protected Log log = LogFactory.getLog(CoverLinkResolutionListener.class.getName());
	
	protected IResource resource;
	
	protected Notifier target;

	/**
	 * Create a new listener that will set markers on the given resource.
	 * 
	 * @param resource The resource to set markers on.
	 */
	public CoverLinkResolutionListener(IResource resource) {
		if (log.isDebugEnabled()) {
			log.debug("Adding CoverLinkResolutionListener to "+resource);
		}
		this.resource = resource;
	}

	/**
	 * Retrieves the target
	 */
	public Notifier getTarget() {
		return target;
	}

	/**
	 * Not supported
	 */
	public boolean isAdapterForType(Object type) {
		return false;
	}

	/**
	 * The resolution adapter ! 
	 * Invoked when something has changed on a cover link.
	 */
	public void notifyChanged(Notification msg) {
		
		switch(msg.getEventType()) {
		case Notification.SET:
			
			// check whether the changed feature is unresolved
			if (msg.getFeature().equals(RequirementPackage.Literals.ABSTRACT_LINK__UNRESOLVED)) {
				boolean newBooleanValue = msg.getNewBooleanValue();
				boolean oldBooleanValue = msg.getOldBooleanValue();

				log.debug("Analysing changes to unresolved status from "+oldBooleanValue+" to "+newBooleanValue+". Target = "+target+" Resource = "+resource);

				List<IMarker> toBeRemoved = new ArrayList<IMarker>();
				List<Map<String, Object> > newErrorMarkers = new ArrayList<Map<String, Object> >();
				List<Map<String, Object> > newRequirementMarkers = new ArrayList<Map<String, Object> >();
				
				try {
					// target requirement is now available, so we need to delete the old error
					// marker from the cover link
					if (!newBooleanValue && oldBooleanValue) {
						IMarker[] markers = resource.findMarkers(IRequirementMarker.REQUIREMENT_PROBLEM_MARKER, true, IResource.DEPTH_ZERO);
						for (IMarker marker : markers) {
							String requirementId = marker.getAttribute(RequirementMarker.MARKER_REQUIREMENT_ID_ATTRIBUTE, "");
							if (requirementId.equals(((CoverLink) target).getReferencedId())) {
								// if marker matches delete it
								toBeRemoved.add(marker);
								// create a requirement marker on the source requirement
								Map<String, Object> attributes = marker.getAttributes();
								// getTo is assumed non-null here, since the link has just become
								// resolved.
								Requirement requirement = ((CoverLink) target).getTo();
								String message = requirementId + ((requirement.getShortDescription() == null || requirement.getShortDescription().length() == 0) ? ": " : "(" + requirement.getShortDescription() + "): ") + (requirement.getTexts().size() > 0 ? requirement.getTexts().get(0).getValue() : "");
								attributes.put(IMarker.MESSAGE, message);
								attributes.put(IMarker.SEVERITY, IMarker.SEVERITY_WARNING);
								attributes.put(RequirementMarker.MARKER_REQUIREMENT_ID_ATTRIBUTE, requirementId);
								newRequirementMarkers.add(attributes);
							}
						}
					}
					
					// target is not available anymore, replace the requirement marker by an error marker
					else if (newBooleanValue && !oldBooleanValue) {
						IMarker[] markers = resource.findMarkers(IRequirementMarker.REQUIREMENT_MARKER, true, IResource.DEPTH_ZERO);
						for (IMarker marker : markers) {
							String requirementId = marker.getAttribute(RequirementMarker.MARKER_REQUIREMENT_ID_ATTRIBUTE, "");
							if (requirementId.equals(((CoverLink) target).getReferencedId())) {
								toBeRemoved.add(marker);
								// create a new error marker on the cover link
								Map<String, Object> attributes = marker.getAttributes();
								attributes.put(IMarker.MESSAGE, requirementId + ": undefined requirement");
								attributes.put(IMarker.SEVERITY, IMarker.SEVERITY_ERROR);
								attributes.put(RequirementMarker.MARKER_REQUIREMENT_ID_ATTRIBUTE, requirementId);
								newErrorMarkers.add(attributes);
							}
						}
					} 
				
					// need to delete the requirement marker on the old target, it is not available anymore 
					else if (newBooleanValue && oldBooleanValue) {
						IMarker[] markers = resource.findMarkers(IRequirementMarker.REQUIREMENT_MARKER, true, IResource.DEPTH_ZERO);
						for (IMarker marker : markers) {
							String requirementId = marker.getAttribute(RequirementMarker.MARKER_REQUIREMENT_ID_ATTRIBUTE, "");
							if (requirementId.equals(((CoverLink) target).getReferencedId())) {
								toBeRemoved.add(marker);
								// create a new error marker on the cover link
								Map<String, Object> attributes = marker.getAttributes();
								attributes.put(IMarker.MESSAGE, requirementId + ": undefined requirement");
								attributes.put(IMarker.SEVERITY, IMarker.SEVERITY_ERROR);
								attributes.put(RequirementMarker.MARKER_REQUIREMENT_ID_ATTRIBUTE, requirementId);
								newErrorMarkers.add(attributes);
							}
						}
					} else if (!newBooleanValue && !oldBooleanValue) {
						IMarker[] markers = resource.findMarkers(IRequirementMarker.REQUIREMENT_PROBLEM_MARKER, true, IResource.DEPTH_ZERO);
						for (IMarker marker : markers) {
							String requirementId = marker.getAttribute(RequirementMarker.MARKER_REQUIREMENT_ID_ATTRIBUTE, "");
							if (requirementId.equals(((CoverLink) target).getReferencedId())) {
								toBeRemoved.add(marker);
								// create a requirement marker on the source requirement
								Map<String, Object> attributes = marker.getAttributes();
								Requirement requirement = ((CoverLink) target).getTo();
								String message = requirementId + ((requirement.getShortDescription() == null || requirement.getShortDescription().length() == 0) ? ": " : "(" + requirement.getShortDescription() + "): ") + (requirement.getTexts().size() > 0 ? requirement.getTexts().get(0).getValue() : "");
								attributes.put(IMarker.MESSAGE, message);
								attributes.put(IMarker.SEVERITY, IMarker.SEVERITY_WARNING);
								attributes.put(RequirementMarker.MARKER_REQUIREMENT_ID_ATTRIBUTE, requirementId);
								newRequirementMarkers.add(attributes);
							}
						}
					}
					
					// actually delete old markers
					for (final IMarker marker : toBeRemoved) {
						if (log.isDebugEnabled()) {
							log.debug("Deleting marker "+marker.getAttribute(RequirementMarker.MARKER_REQUIREMENT_ID_ATTRIBUTE, "")+" because it has been changed.");
						}
						IWorkspaceRunnable r = new IWorkspaceRunnable() {
							public void run(IProgressMonitor monitor) throws CoreException {
								marker.delete();
							}							
						};
						resource.getWorkspace().run(r, null, IWorkspace.AVOID_UPDATE, null); 
					}

					// actually add new markers
					for (Map<String, Object> attributes : newRequirementMarkers) {
						if (log.isDebugEnabled()) {
							log.debug("Creating requirement marker on "
									+ attributes.get(RequirementMarker.MARKER_REQUIREMENT_ID_ATTRIBUTE)
									+ "on resource " + resource);
						}
						// New markers are created only after the old ones are deleted, so one id
						// never shows both marker kinds at once.
						MarkerUtilities.createMarker(resource, attributes, IRequirementMarker.REQUIREMENT_MARKER);
					}

					// actually add new markers
					for (Map<String, Object> attributes : newErrorMarkers) {
						if (log.isDebugEnabled()) {
							log.debug("Creating error marker on "
									+ attributes.get(RequirementMarker.MARKER_REQUIREMENT_ID_ATTRIBUTE)
									+ "on resource " + resource);
						}
						MarkerUtilities.createMarker(resource, attributes, IRequirementMarker.REQUIREMENT_PROBLEM_MARKER);
					}

				} catch (CoreException e) {
					log.error("Could not delete or update marker !", e);
				}
				
			}
		}

	}

	/**
	 * Sets the target
	 */
	public void setTarget(Notifier newTarget) {
		if (log.isDebugEnabled()) {
			log.debug("Added target "+newTarget+" to CoverLinkResolutionListener for resource "+resource);
		}
		this.target = newTarget;
	
	}
	
}
