package com.lorbezo.requirement.core.ui;

import com.lorbezo.requirement.Project;
import com.lorbezo.requirement.Requirement;
import com.lorbezo.requirement.RequirementUtils;
import com.lorbezo.requirement.core.RequirementPlugin;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.jface.action.Action;

/**
 * Navigate to origin of the requirement.
 * @generated NOT
 */
public class NavigateToOriginAction extends Action {
  
  protected static Log log = LogFactory.getLog(NavigateToOriginAction.class.getName());

  /**
   * Source resource.
   */
  protected IResource resource = null;
  
  /**
   * Requirement to navigate to.
   */
  protected String requirementId = null;

  /**
   * Constructor.
   * 
   * @param aResource is the source resource.
   * @param aRequirementId is the requirement id to navigate to.
   */
  public NavigateToOriginAction(
      IResource aResource, 
      String aRequirementId) {

    resource = aResource;
    requirementId = aRequirementId;
  }

  /* (non-Javadoc)
   * @see org.eclipse.jface.action.Action#run()
   */
  public void run() {
    assert (resource != null && requirementId != null);
    IProject eclipseProject = resource.getProject();
    Project project = RequirementPlugin.getTraceabilityProject(eclipseProject);
    if (project == null) {
      log.debug("No traceability project activated for " + resource);
      return;
    }
    Requirement requirement = project.getRequirement(requirementId);
    if (requirement != null) {
      try {
        RequirementPlugin.navigateToElement(RequirementUtils.getIds(requirement), null, null);
      } catch (Exception e) {
        log.debug("Cannot navigate to origin of: " + requirementId);
      }
    } else {
      if (log.isDebugEnabled()) {
        log.debug("Cannot navigate to origin because the cover link is unresolved for " + requirementId);
      }
    }
  }
}
