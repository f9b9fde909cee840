package com.lorbezo.requirement.core.ui.builder;

import com.lorbezo.requirement.Project;
import com.lorbezo.requirement.RequirementUtils;
import com.lorbezo.requirement.core.RequirementPlugin;

import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IResourceDelta;
import org.eclipse.core.resources.IResourceDeltaVisitor;
import org.eclipse.core.resources.IResourceVisitor;
import org.eclipse.core.resources.IncrementalProjectBuilder;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;

/**
 * Incremental builder to maintain the requirement model on selected elements.
 * @generated NOT
 */
public class RequirementBuilder extends IncrementalProjectBuilder {

  protected static Log log = LogFactory.getLog(RequirementBuilder.class.getName());

  /**
   * Requirement builder id.
   */
  public static final String BUILDER_ID = "com.lorbezo.requirement.core.requirementBuilder";

  /**
   * Set to <code>true</code> if something was updated in the model.
   */
  protected boolean hasUpdated = false;
    
  /**
   * Constructor.
   * @generated NOT
   */
  public RequirementBuilder() {
  }

  /* (non-Javadoc)
   * @see org.eclipse.core.internal.events.InternalBuilder#clean(org.eclipse.core.runtime.IProgressMonitor)
   * @generated NOT
   */
  protected void clean(
      IProgressMonitor monitor) throws CoreException {

    IProject project = getProject();
    if (RequirementPlugin.isMasterProject(project)) {
      RequirementPlugin.uncacheTraceabilityProject(project);
      RequirementPlugin.deleteTraceabilityProject(project);
    }
    super.clean(monitor);
  }

  /*
   * (non-Javadoc)
   * @see org.eclipse.core.internal.events.InternalBuilder#build(int, java.util.Map, IProgressMonitor)
   * @generated NOT
   */
  protected IProject[] build(
      int kind, 
      Map args, 
      IProgressMonitor monitor) throws CoreException {

    hasUpdated = false;
    IProject project = getProject();
    switch (kind) {
      case CLEAN_BUILD: 
      case FULL_BUILD:
        fullBuild(monitor);
        if (RequirementPlugin.isMasterProject(project)) {
          for (IProject slave : RequirementPlugin.getSlaveProjects(project)) {
            slave.build(kind, monitor);
          }
        }
        break;
        
      case AUTO_BUILD:
      case INCREMENTAL_BUILD:
        IResourceDelta delta = getDelta(project);
        if (delta == null) {
          fullBuild(monitor);
          hasUpdated = true;
        } else {
          incrementalBuild(delta, monitor);
        }
        break;
    }
    
    // Only save project if it has been updated
    if (kind == INCREMENTAL_BUILD || kind == AUTO_BUILD)
    {
    	if (hasUpdated){
            RequirementPlugin.saveTraceabilityProject(project);    		
    	}
    	
    } 
    else {
    	RequirementPlugin.saveTraceabilityProject(project);
    }
    
    return null;
  }

  /**
   * Do the incremental build.
   * @param delta is the delta.
   * @param monitor is the monitor.
   * @generated NOT
   */
  protected void incrementalBuild(
      IResourceDelta delta, 
      IProgressMonitor monitor) {

    try {
      RequirementDeltaVisitor visitor = new RequirementDeltaVisitor();
      delta.accept(visitor);
      hasUpdated = visitor.hasUpdatedSomething();
    } catch (Exception e) {
      log.error("Could not incrementally build project " + getProject().getName() + " !", e);
    } finally {
      Project traceabilityProject = RequirementUtils.getTraceabilityProject(getProject());
      RequirementPlugin.getEngine().checkRules(traceabilityProject);
    }
  }

  /**
   * Do the full build.
   * @param monitor is the progress monitor.
   * @generated NOT
   */
  protected void fullBuild(
      IProgressMonitor monitor) {
    
    try {
      getProject().accept(new RequirementResourceVisitor());
    } catch (CoreException e) {
      log.error("Could not fully build project " + getProject().getName() + " !", e);
    } finally {
      Project traceabilityProject = RequirementUtils.getTraceabilityProject(getProject());
      RequirementPlugin.getEngine().checkRules(traceabilityProject);
    }
  }
    
  /**
   * Requirement delta visitor.
   */
  protected class RequirementDeltaVisitor implements IResourceDeltaVisitor {
    
    /**
     * Set to true if the model has been modified.
     */
    boolean hasUpdatedSomething = false;
    
    /**
     * Constructor.
     */
    public RequirementDeltaVisitor() {
    }
    
    /**
     * Answer if the model has been modified.
     * @return result.
     */
    public boolean hasUpdatedSomething() {
    	return hasUpdatedSomething;
    }

    /*
     * (non-Javadoc)
     * @see org.eclipse.core.resources.IResourceDeltaVisitor#visit(org.eclipse.core.resources.IResourceDelta)
     * @generated NOT
     */
    public boolean visit(
        IResourceDelta delta) throws CoreException {

      IResource resource = delta.getResource();
      if (
          resource.getType() == IResource.FILE && 
          (resource.getFileExtension() == null || !resource.getFileExtension().equals("req"))) {

        IProject eclipseProject = getProject();
        hasUpdatedSomething = true;
        switch (delta.getKind()) {
          case IResourceDelta.ADDED:
          case IResourceDelta.CHANGED: {
            RequirementPlugin.getEngine().update(RequirementUtils.getTraceabilityProject(eclipseProject), resource);
            break;
          }
          case IResourceDelta.REMOVED: {
            RequirementPlugin.getEngine().remove(RequirementUtils.getTraceabilityProject(eclipseProject), resource);
            break;
          }
        }
      }
      else if (resource.getType() == IResource.FOLDER) {
    	hasUpdatedSomething = true;
        IProject eclipseProject = getProject();
        switch (delta.getKind()) {
          case IResourceDelta.ADDED: {
            RequirementPlugin.getEngine().update(RequirementUtils.getTraceabilityProject(eclipseProject), resource);
            break;
          }
          case IResourceDelta.REMOVED: {
            RequirementPlugin.getEngine().remove(RequirementUtils.getTraceabilityProject(eclipseProject), resource);
            break;
          }
        }
      }
      return true; // continue according to pattern
    }
  }

  /**
   * Requirement resource visitor used to fill in the requirement model.
   */
  protected class RequirementResourceVisitor implements IResourceVisitor {

    /*
     * (non-Javadoc)
     * @see org.eclipse.core.resources.IResourceVisitor#visit(org.eclipse.core.resources.IResource)
     * @generated NOT
     */
    public boolean visit(
        IResource resource) {
      
      IProject eclipseProject = getProject();
      RequirementPlugin.getEngine().update(RequirementUtils.getTraceabilityProject(eclipseProject), resource);
      return true;
    }
  }
}
