package com.lorbezo.requirement.core.analyzer;

import com.lorbezo.requirement.CopyLink;
import com.lorbezo.requirement.Document;
import com.lorbezo.requirement.Element;
import com.lorbezo.requirement.HierarchicalElement;
import com.lorbezo.requirement.IAnalysisRule;
import com.lorbezo.requirement.IAnalyzer;
import com.lorbezo.requirement.NavigationLink;
import com.lorbezo.requirement.Project;
import com.lorbezo.requirement.RequirementFactory;
import com.lorbezo.requirement.RequirementUtils;
import com.lorbezo.requirement.Rule;
import com.lorbezo.requirement.RuleInstance;
import com.lorbezo.requirement.Section;
import com.lorbezo.requirement.core.RequirementPlugin;
import com.lorbezo.requirement.core.ui.decorator.RequirementDocumentDecorator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.ecore.EObject;

/**
 * Analyses resources in order to add the corresponding {@link HierarchicalElement}s to a
 * {@link Project}.
 */
public class AnalysisEngine {
    /**
     * @generated
     */
    protected static Log log = LogFactory.getLog(AnalysisEngine.class);

    /**
     * This map contains already analyzed documents and sections.
     */
    protected Map<Project, Map<IResource, HierarchicalElement>> resourceToHierarchicalElementsByProject = new HashMap<Project, Map<IResource, HierarchicalElement>>();

    /**
     * @generated
     */
    protected Map<IResource, IAnalyzer> resourceAnalyzerCache = new HashMap<IResource, IAnalyzer>();

    /**
     * Cache for already evaluated analyzer extensions.
     */
    protected List<RequirementAnalyzerExtension> analyzerExtensionCache = null;

    /**
     * Cache for already evaluated analysis rule extensions.
     */
    protected List<AnalysisRuleExtension> analysisRuleExtensionCache = null;

    protected String requirementProblemMarkerId;

    /**
     * The required marker ID. It is required because marker IDs are composed
     * from the defining plugin, while the requirement engine is contained in its
     * own plugin.
     */
    protected String requirementMarkerId;

    /**
     * Constructor.
     * @param requirementMarkerId the required marker ID. 
     */
    public AnalysisEngine( String requirementProblemMarkerId, String requirementMarkerId ) {

        this.requirementProblemMarkerId = requirementProblemMarkerId;
        this.requirementMarkerId = requirementMarkerId;
    }

    /**
     * Update project with the given resource.
     * 
     * @param project
     *            the project to update
     * @param resource
     *            the resource used for updating the project
     * @generated NOT
     */
    public void update( Project project, IResource resource ) {
        if (project == null || resource == null) {
            return;
        }

        if (resourceToHierarchicalElementsByProject.get(project) == null) {
            // initialize missing hierarchical elements within the model
            init(project);
        }

        log.debug("Updating project " + project + " with resource " + resource);

        IAnalyzer analyzer = findAnalyzer(resource);
        if (analyzer == null) {
            return;
        }

        // get new root element
        HierarchicalElement newRootElement = null;

        try {
            // parse outline from resource
            newRootElement = analyzer.extractHierarchicalElement(resource);
        } catch (Exception e) {
            log.error("An exception has occurred in the analysis of " + resource + " by " + analyzer, e);
        }

        if (newRootElement == null) {
            return;
        }

        HierarchicalElement oldRootElement = resourceToHierarchicalElementsByProject.get(project).get(resource);

        // add the root element to the project and remove the
        // old root element from its parent
        addNewRootElement(project, oldRootElement, newRootElement, resource);

        // associate new root with resource
        resourceToHierarchicalElementsByProject.get(project).put(resource, newRootElement);
    }

    /**
     * Initialize the resource and outline map with all already contained
     * hierarchical elements such as Documents and Subsections.
     * 
     * @param project
     *            the project for which to initialize the outline map.
     * @generated NOT
     */
    protected void init( Project project ) {
        // create new project outlines entry
        HashMap<IResource, HierarchicalElement> resourceToHierarchicalElements = new HashMap<IResource, HierarchicalElement>();
        resourceToHierarchicalElementsByProject.put(project, resourceToHierarchicalElements);

        for (Document existingDocument : project.getDocuments()) {
            try {
                // find resource of document
                IWorkspaceRoot root = ResourcesPlugin.getWorkspace().getRoot();
                IPath containerPath = root.getLocation().append(existingDocument.getProject().getId())
                    .append(existingDocument.getId());
                IContainer[] containers = root.findContainersForLocation(containerPath);
                if (containers.length == 1 && containers[0].exists()) {

                    // put entry in map
                    resourceToHierarchicalElements.put(containers[0], existingDocument);

                    // recursively check the sections
                    fillWithSections(resourceToHierarchicalElements, containers[0], existingDocument.getChildren());
                } else {
                    log.info("Associating " + existingDocument);
                    // no unique existing container found for the document
                    IResource resource = RequirementUtils.getFile(RequirementUtils.getIds(existingDocument));
                    if (resource != null) {
                        // put entry in map
                        resourceToHierarchicalElements.put(resource, existingDocument);
                    }
                }
            } catch (Exception e) {
                log.error(e);
            }
        }
    }

    /**
     * Fill the outline map with sections of the given document.
     * 
     * @param resourceToHierarchicalElements
     *            the map to fill.
     * @param container
     *            the resource for the document.
     * @param children
     *            the section children of the document.
     * @generated NOT
     */
    protected void fillWithSections( HashMap<IResource, HierarchicalElement> resourceToHierarchicalElements,
            IContainer container, List<HierarchicalElement> children ) {
        for (HierarchicalElement element : children) {
            if (element instanceof Section) {
                // get ID of section
                String id = element.getId();
                // find resource of section
                IResource correspondingResource = container.findMember(id);
                if (correspondingResource != null) {
                    // put entry in map
                    resourceToHierarchicalElements.put(correspondingResource, element);
                    if (log.isDebugEnabled()) {
                        log.debug("Created initial association of " + correspondingResource + " to " + element + ".");
                    }

                    // recursively check sub-containers
                    if (correspondingResource instanceof IContainer) {
                        fillWithSections(resourceToHierarchicalElements, (IContainer) correspondingResource,
                                element.getChildren());
                    }
                } else {
                    log.warn("Could not find the resource that corresponds to the following section: " + element);
                }
            }
        }
    }

    /**
     * Find the hierarchical element previously associated with the given resource in the given project.
     * @param project the project to look in.
     * @param resource the resource for which to find the associated hierarchical element.
     * @param newRootElement the new hierarchical element of the resource, must not be null.
     * @return the previous hierarchical element, null if none.
     * @generated NOT
     */
    protected HierarchicalElement findPreviousHierarchicalElement( Project project, IResource resource,
            HierarchicalElement newRootElement ) {
        assert (resourceToHierarchicalElementsByProject != null);
        assert (newRootElement != null);

        return resourceToHierarchicalElementsByProject.get(project) == null
            ? null
            : resourceToHierarchicalElementsByProject.get(project).get(resource);
    }

    /**
     * Add the new hierarchical element to the project of the old hierarchical element.
     * 
     * @param project
     *            the project to update
     * @param oldRootElement
     *            the old hierarchical element
     * @param newRootElement
     *            the new hierarchical element
     * @param resource
     *            the resource used for updating the project
     * @generated NOT
     */
    protected void addNewRootElement( Project project, HierarchicalElement oldRootElement,
            HierarchicalElement newRootElement, IResource resource ) {
        if (newRootElement == null) {
            log.debug("newRootElement is null. Skipping ...");
            return;
        }

        if (oldRootElement != null) {
            // mark the new elements that were not previously in the old root
            markNewElements(oldRootElement, newRootElement);

            // fetch parent element
            HierarchicalElement parent = oldRootElement.getParent();

            // remove old root element
            removeOldRootElement(project, oldRootElement);

            // add new element under parent
            if (parent != null) {
                log.debug("Adding " + newRootElement + " to update it.");
                parent.getChildren().add(newRootElement);
                log.debug("Removed, then added " + newRootElement + " to update it.");
            } else if (newRootElement instanceof Document) {
                log.debug("Adding document " + newRootElement + " to update it.");
                project.getDocuments().add((Document) newRootElement);
                log.debug("Removed document, then added document " + newRootElement + " to update it.");
            }
        } else if (newRootElement instanceof Section) {
            // get parent element
            Map<IResource, HierarchicalElement> resourceToHierarchicalElements = resourceToHierarchicalElementsByProject
                .get(project);

            HierarchicalElement parentHierarchicalElement = resourceToHierarchicalElements.get(resource.getParent());
            if (parentHierarchicalElement != null) {
                parentHierarchicalElement.getChildren().add(newRootElement);
            } else {
                RequirementPlugin.getDefault().getLog()
                    .log(
                        new Status(IStatus.INFO, RequirementPlugin.PLUGIN_ID, "Resource: " + resource
                            + " map: " + resourceToHierarchicalElements));
            }

            log.debug("Added section " + newRootElement + " to " + parentHierarchicalElement + ".");
        } else if (newRootElement instanceof Document) {
            Document newDocument = (Document) newRootElement;

            // set ID of project
            if (project.getId() == null && newDocument.getProject() != null && newDocument.getProject().getId() != null) {
                project.setId(newDocument.getProject().getId());
            }

            log.debug("Adding document " + newDocument);
            // add new root at top-level
            project.getDocuments().add(newDocument);
        }
    }

    /**
     * Recursively mark the new elements that were not previously present in the old root
     * @param oldRootElement the old root element
     * @param newRootElement the new root element
     * @generated NOT
     */
    protected void markNewElements( HierarchicalElement oldRootElement, HierarchicalElement newRootElement ) {
        if (newRootElement == null) {
            return;
        }

        // retrieve the children of the new element
        List<HierarchicalElement> newChildren = newRootElement.getChildren();

        // accept all children in the map
        Map<String, HierarchicalElement> newElementsById = new HashMap<String, HierarchicalElement>();
        for (HierarchicalElement newChild : newChildren) {
            newElementsById.put(newChild.getId(), newChild);
        }

        if (oldRootElement != null) {

            // we need to change the from field of all copy links of the old root element
            // so that they point to the new root element
            List<CopyLink> oldCopyLinks = new ArrayList<CopyLink>();
            for (NavigationLink link : oldRootElement.getNavigationLinks()) {
                if (link instanceof CopyLink) {
                    oldCopyLinks.add((CopyLink) link);
                }
            }
            for (CopyLink copyLink : oldCopyLinks) {
                // change the from field
                copyLink.setFrom(newRootElement);
            }

            // retrieve the children of the old element
            List<HierarchicalElement> oldChildren = oldRootElement.getChildren();

            // remove the old children from the new children, with the same id
            for (HierarchicalElement oldChild : oldChildren) {
                HierarchicalElement modifiedChild = newElementsById.remove(oldChild.getId());
                if (modifiedChild != null && RequirementUtils.hasChanged(oldChild, modifiedChild)) {
                    // section has changed, mark it
                    RequirementDocumentDecorator.markAsChanged(modifiedChild);
                }

                // recursively analyze
                if (modifiedChild != null) {
                    markNewElements(oldChild, modifiedChild);
                }
            }
        }

        // at this point, newElementsById contains only the new elements
        Collection<HierarchicalElement> newElements = newElementsById.values();
        for (HierarchicalElement newElement : newElements) {
            RequirementDocumentDecorator.markAsChanged(newElement);

            // analyze children
            markNewElements(null, newElement);
        }

    }

    /**
     * @param project
     *            the project to update
     * @param oldRootElement
     *            the old hierarchical element
     * @generated NOT
     */
    protected void removeOldRootElement( Project project, HierarchicalElement oldRootElement ) {
        if (oldRootElement != null) {
            HierarchicalElement parent = oldRootElement.getParent();
            if (parent != null) {
                log.debug("Removing " + oldRootElement + " ...");

                // remove old root from parent
                parent.getChildren().remove(oldRootElement);
            } else if (oldRootElement instanceof Document) {
                log.debug("Removing document " + oldRootElement + " ... ");
                // remove from project documents
                project.getDocuments().remove(oldRootElement);
            }
        }
    }

    /**
     * Check all rules for the given project.
     * @param project the project to check.
     * @generated NOT
     */
    public void checkRules( Project project ) {
        if (log.isDebugEnabled()) {
            log.debug("Starting rule analysis for project:" + project);
        }

        attachRules(project);

        Iterator<EObject> iterator = project.eAllContents();

        while (iterator.hasNext()) {
            EObject eObject = iterator.next();

            if (eObject instanceof Element) {

                Element element = (Element) eObject;

                // clear old rules
                element.getActivatedRules().clear();

                for (AnalysisRuleExtension ruleExtension : analysisRuleExtensionCache) {
                    IAnalysisRule rule = ruleExtension.getRule();

                    if (rule != null) {
                        List<RuleInstance> ruleInstances = rule.check(element);

                        if (ruleInstances != null && ruleInstances.size() > 0) {
                            for (RuleInstance ruleInstance : ruleInstances) {
                                // place the rule instance in the activated rules
                                element.getActivatedRules().add(ruleInstance);

                                String ruleName = ruleExtension.getRule().getRule().getName();
                                ruleInstance.setBaseRule(project.getRule(ruleName));
                            }
                        }

                    }
                }
            }
        }

        if (log.isDebugEnabled()) {
            log.debug("Finished rule analysis for project:" + project);
        }
    }

    /**
     * Attach all {@link AnalysisRuleExtension} {@link Rule}s to the project if not yet present.
     * @param project to attach rules to.
     */
    protected void attachRules( Project project ) {
        // initialize the analysis rule cache
        initializeAnalysisRuleExtensionCache();

        if (project == null) {
            return;
        }

        if (project.getRules().size() > 0) {
            return;
        }

        for (AnalysisRuleExtension analysisRuleExtension : analysisRuleExtensionCache) {
            Rule danglingRule = analysisRuleExtension.getRule().getRule();

            Rule modelRule = RequirementFactory.eINSTANCE.createRule();
            modelRule.setName(danglingRule.getName());
            modelRule.setLevel(danglingRule.getLevel());
            modelRule.setMessage(danglingRule.getMessage());

            project.getRules().add(modelRule);
        }
    }

    /**
     * Find analyzer for resource.
     * 
     * @param resource
     *            the resource to query.
     * @return the analyzer, null when no analyzer was found.
     * @generated NOT
     */
    public IAnalyzer findAnalyzer( IResource resource ) {

        IAnalyzer analyzer = null;

        if (resourceAnalyzerCache != null) {
            analyzer = resourceAnalyzerCache.get(resource);
        }

        if (analyzer != null) {
            return analyzer;
        }

        // initialize cache
        initializeAnalyzerExtensionCache();

        for (RequirementAnalyzerExtension analyzerExtension : analyzerExtensionCache) {
            if (analyzerExtension.isEnabledFor(resource)) {
                analyzer = analyzerExtension.getAnalyzer();
                resourceAnalyzerCache.put(resource, analyzerExtension.getAnalyzer());
                break;
            }
        }

        return analyzer;
    }

    /**
     * @generated NOT
     */
    protected void initializeAnalyzerExtensionCache() {
        if (analyzerExtensionCache == null) {
            // create extension cache
            analyzerExtensionCache = new ArrayList<RequirementAnalyzerExtension>();
        } else {
            return;
        }

        // create required extension elements
        IExtension[] extensions = Platform.getExtensionRegistry()
            .getExtensionPoint(RequirementPlugin.REQUIREMENT_ANALYZER_EXTENSION_POINT_ID)
            .getExtensions();
        for (int index = 0; index < extensions.length; index++) {
            IExtension requirementAnalyzerExtensionElement = extensions[index];
            IConfigurationElement[] configurationElements = requirementAnalyzerExtensionElement
                .getConfigurationElements();
            for (int configElementIndex = 0; configElementIndex < configurationElements.length; configElementIndex++) {
                RequirementAnalyzerExtension extension = new RequirementAnalyzerExtension(
                    configurationElements[configElementIndex]);
                analyzerExtensionCache.add(extension);
            }
        }
    }

    /**
     * Reset resource -> analyzer cache.
     * @generated NOT
     */
    public void resetAnalyzerExtensionCache() {
        // reset cache
        analyzerExtensionCache = null;
        resourceAnalyzerCache.clear();
        // initialize cache
        initializeAnalyzerExtensionCache();
    }

    /**
     * @generated NOT
     */
    protected void initializeAnalysisRuleExtensionCache() {
        if (analysisRuleExtensionCache == null) {
            // create extension cache
            analysisRuleExtensionCache = new ArrayList<AnalysisRuleExtension>();
        } else {
            return;
        }

        // create required extension elements
        IExtension[] extensions = Platform.getExtensionRegistry()
            .getExtensionPoint(RequirementPlugin.ANALYSIS_RULE_EXTENSION_POINT_ID)
            .getExtensions();
        for (int index = 0; index < extensions.length; index++) {
            IExtension analysisRuleExtensionElement = extensions[index];
            IConfigurationElement[] configurationElements = analysisRuleExtensionElement.getConfigurationElements();
            for (int configElementIndex = 0; configElementIndex < configurationElements.length; configElementIndex++) {
                AnalysisRuleExtension extension = new AnalysisRuleExtension(configurationElements[configElementIndex]);
                analysisRuleExtensionCache.add(extension);
            }
        }
    }

    /**
     * Reset analysis rule cache.
     * @generated NOT
     */
    public void resetAnalysisRuleCache() {
        // reset cache
        analysisRuleExtensionCache = null;

        // initialize cache
        initializeAnalysisRuleExtensionCache();

        // clear the rules of the known projects
        for (Project project : resourceToHierarchicalElementsByProject.keySet()) {
            project.getRules().clear();
        }
    }

    /**
     * Check if the given resource can be analyzed. That is, if an analyzer is
     * enabled for the given resource.
     * @param resource the resource. 
     * @return whether an analyzer is enabled for the resource.
     * @generated NOT
     */
    public boolean canAnalyze( IResource resource ) {
        if (findAnalyzer(resource) != null) {
            return true;
        }
        return false;
    }

    /**
     * Remove hierarchical element from parent, and the resource from the analysed ones.
     * @param resource the resource to search for.
     * @generated NOT
     */
    public void remove( Project traceabilityProject, IResource resource ) {
        // get outline map for project
        Map<IResource, HierarchicalElement> resourceToHierarchicalElements = resourceToHierarchicalElementsByProject
            .get(traceabilityProject);

        // search for resource
        if (resourceToHierarchicalElements != null && resourceToHierarchicalElements.get(resource) != null) {
            HierarchicalElement elementToRemove = resourceToHierarchicalElements.remove(resource);
            if (elementToRemove instanceof HierarchicalElement) {
                HierarchicalElement parent = elementToRemove.getParent();
                if (parent != null) {
                    parent.getChildren().remove(elementToRemove);
                } else {
                    if (elementToRemove instanceof Document) {
                        Project project = ((Document) elementToRemove).getProject();
                        if (project != null) {
                            project.getDocuments().remove(elementToRemove);
                        }
                    }
                }
            }
        }
    }

    /**
     * Retrieve the hierarchical element corresponding to the given resource
     * @param traceabilityProject the project for which to search for the resource.
     * @param resource the resource to search for.
     * @return the hierarchical element corresponding to the given resource, null if not found.
     */
    public HierarchicalElement getHierarchicalElement( Project traceabilityProject, IResource resource ) {
        if (traceabilityProject == null || resource == null || resourceToHierarchicalElementsByProject == null) {
            return null;
        }
        // get outline map for project
        Map<IResource, HierarchicalElement> map = resourceToHierarchicalElementsByProject.get(traceabilityProject);

        return map == null ? null : map.get(resource);
    }

    /**
     * Retrieve the resources that have been already analysed and added to the given project.
     * @param project the project for which to retrieve the analyzed resources.
     * @return the resources that have been already analysed and added to the given project.
     */
    public List<IResource> getAnalysedResources( Project project ) {
        List<IResource> analysedResources = new ArrayList<IResource>();
        
        if (project != null && resourceToHierarchicalElementsByProject != null) {
            
            Map<IResource, HierarchicalElement> resourceToHierarchicalElements = resourceToHierarchicalElementsByProject.get(project);
            if (resourceToHierarchicalElements != null && resourceToHierarchicalElements.keySet() != null) {            
                analysedResources.addAll( resourceToHierarchicalElements.keySet() ); 
            }
        }
        
        return analysedResources;
    }
}
