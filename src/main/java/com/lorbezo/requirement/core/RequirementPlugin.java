/*
 * Plugin activator that also acts as the static hub for requirement traceability. Each workspace
 * project is mapped to a traceability Project model, which is loaded from a ".req" file in the
 * master project or created new, then cached in a static map; the same file can be saved or
 * deleted. The master/slave relation is stored as an argument of the requirement builder in each
 * project's build spec. getMasterProjectName reads it, defineMasterProject writes it, and the
 * master and slave queries are derived from it. Extension lists for drop targets and navigators
 * are read lazily from the extension registry, and navigation goes to the first navigator enabled
 * for the file resolved from a qualified id.
 */
package com.lorbezo.requirement.core;

import com.lorbezo.requirement.CoverLink;
import com.lorbezo.requirement.INavigator;
import com.lorbezo.requirement.IdentifiedElement;
import com.lorbezo.requirement.Project;
import com.lorbezo.requirement.RequirementFactory;
import com.lorbezo.requirement.RequirementUtils;
import com.lorbezo.requirement.core.analyzer.AnalysisEngine;
import com.lorbezo.requirement.core.dnd.internal.DropTargetListenerExtension;
import com.lorbezo.requirement.core.ui.navigator.NavigatorExtension;
import com.lorbezo.requirement.core.ui.views.RequirementExplorer;
import com.lorbezo.requirement.util.RequirementHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.eclipse.core.resources.ICommand;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IProjectDescription;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;
import org.osgi.framework.BundleException;

public class RequirementPlugin extends AbstractUIPlugin {	

	protected static Log log = LogFactory.getLog(RequirementPlugin.class);

	/**
	 * Used as a whole file name, not a suffix: the model lives in a file literally named ".req" at
	 * the root of the master project.
	 */
	protected static final String TRACEABILITY_PROJECT_EXTENSION = ".req";

	public static final String PLUGIN_ID = "com.lorbezo.requirement.core";

	public static final String REQUIREMENT_ANALYZER_EXTENSION_POINT_ID = PLUGIN_ID + ".requirementAnalyzer";

	public static final String ANALYSIS_RULE_EXTENSION_POINT_ID = PLUGIN_ID + ".analysisRule";

	/**
	 * Argument key in the requirement builder's arguments whose value is the name of the master
	 * project.
	 */
	private static final String TRACEABILITY_PROJECT_KEY = "traceabilityProject";
	
	/**
	 * Non-null only between start and stop, so getDefault returns null outside that window.
	 */
	private static RequirementPlugin plugin;

	public static final String IMG_REQUIREMENT_DRIVEN_DECORATOR = "icons/sample_decorator.gif";

	public static final String IMG_SECTION = "icons/section.gif";

	public static final String IMG_REQUIREMENT = "icons/requirement.gif";

	public static final String IMG_REQUIREMENT_WARNING_DECORATOR = "icons/decorators//uncovered_requirement.gif";

	public static final String IMG_REQUIREMENT_INFO = "icons/info.gif";

	public static final String IMG_REQUIREMENT_WARNING = "icons/warning.gif";

	public static final String IMG_REQUIREMENT_ERROR = "icons/error.gif";
	
	public static final String HAS_CHANGED = PLUGIN_ID + ".hasChanged";

	public static final String IMG_CHANGED_DECORATOR = "icons/decorators/changed_decoration.gif";

	/**
	 * Global flag shared by every caller; it is only stored and returned here, never checked.
	 */
	public static boolean isReadOnly = false;
	
	/**
	 * Only master projects are put here, by getTraceabilityProject. A slave's lookup is resolved
	 * through its master on every call, and entries leave only through uncacheTraceabilityProject.
	 */
	protected static Map<IProject, Project> eclipseProjectToTraceabilityProjectMap = new HashMap<IProject, Project>();

	/**
	 * Registered from outside through setRequirementExplorer; saveTraceabilityProject refreshes it
	 * only when it is non-null.
	 */
	protected static RequirementExplorer requirementExplorer;

	/**
	 * Static, so each construction of the plugin replaces the engine that getEngine returns.
	 */
	protected static AnalysisEngine engine;
	
	/**
	 * Stays null until the first call to its getter, which fills it once.
	 */
	protected static List<DropTargetListenerExtension> dropTargetListenerExtensionsCache;

	protected static List<NavigatorExtension> navigatorExtensionsCache;

	public RequirementPlugin() {
		// The two strings are marker type ids, built from the plugin id, that are handed to the
		// analysis engine.
		engine = new AnalysisEngine(PLUGIN_ID + ".requirementProblemMarker", PLUGIN_ID + ".requirementMarker");
		// Ensure that the embedded HTTP server has started
		try {
			ensureBundleStarted("com.lorbezo.commons.eclipse.equinox.http.server");
		} catch (BundleException e) {
			log.error("Could not ensure the embedded HTTP server has started!", e);
		}
	}

	/**
	 * A missing bundle is ignored. Only a bundle in the RESOLVED or STARTING state is started,
	 * transiently, so its autostart setting is not persisted. A bundle that is already ACTIVE, or
	 * only INSTALLED, is left as is.
	 */
	private static void ensureBundleStarted(String bundleId) throws BundleException {
		Bundle bundle = Platform.getBundle(bundleId);
		if (bundle != null) {
			if (bundle.getState() == Bundle.RESOLVED || bundle.getState() == Bundle.STARTING) {
				bundle.start(Bundle.START_TRANSIENT);
			}
		}
	}

	@Override
	public void start(BundleContext context) throws Exception {
		super.start(context);
		// The static instance is published only after the superclass has finished starting.
		plugin = this;
	}

	@Override
	public void stop(BundleContext context) throws Exception {
		// Cleared before the superclass stops, so getDefault no longer hands out a plugin that is
		// shutting down.
		plugin = null;
		super.stop(context);
	}

	/**
	 * Walks from the link's source element up through containers as long as each one is an
	 * IdentifiedElement, then reverses, so the outermost id comes first. For example, R1 inside
	 * section S inside project P gives ["P","S","R1"]. The result is empty when the link has no
	 * source.
	 */
	public static String[] getQualifiedIds(CoverLink link) {
		List<String> qualifiedIds = new ArrayList<String>();
		IdentifiedElement from = link.getFrom();
		while (from != null) {
			qualifiedIds.add(from.getId());
			if (from.eContainer() instanceof IdentifiedElement) {
				from = (IdentifiedElement) from.eContainer();
			} else {
				from = null;
			}
		}
		Collections.reverse(qualifiedIds);

		return qualifiedIds.toArray(new String[qualifiedIds.size()]);
	}

	public static RequirementPlugin getDefault() {
		return plugin;
	}

	public static ImageDescriptor getImageDescriptor(String path) {
		return imageDescriptorFromPlugin(PLUGIN_ID, path);
	}

	/**
	 * Built on the first call: one DropTargetListenerExtension is created per configuration
	 * element of every extension to the dropTargetListener extension point. Later calls return
	 * that same list instance.
	 */
	public static List<DropTargetListenerExtension> getDropTargetListenerExtensionsCache() {
		if (dropTargetListenerExtensionsCache == null) {
			dropTargetListenerExtensionsCache = new ArrayList<DropTargetListenerExtension>();
			IExtensionRegistry registry = Platform.getExtensionRegistry();
			IExtensionPoint point = registry.getExtensionPoint(PLUGIN_ID + ".dropTargetListener");
			// Listeners
			IExtension[] extensions = point.getExtensions();
			for (int i = 0; i < extensions.length; i++) {
				IConfigurationElement[] elements = extensions[i].getConfigurationElements();
				for (int j = 0; j < elements.length; j++) {
					DropTargetListenerExtension extension = new DropTargetListenerExtension(elements[j]);
					dropTargetListenerExtensionsCache.add(extension);
				}
			}
		}
		return dropTargetListenerExtensionsCache;
	}
	
	/**
	 * Same lazy scheme as the drop target cache, over the navigator extension point. Registry
	 * order decides which navigator getNavigator tries first.
	 */
	public static List<NavigatorExtension> getNavigatorExtensionsCache() {
		if (navigatorExtensionsCache == null) {
			navigatorExtensionsCache = new ArrayList<NavigatorExtension>();
			IExtensionRegistry registry = Platform.getExtensionRegistry();
			IExtensionPoint point = registry.getExtensionPoint(PLUGIN_ID + ".navigator");
			// Navigators
			IExtension[] extensions = point.getExtensions();
			for (int i = 0; i < extensions.length; i++) {
				IConfigurationElement[] elements = extensions[i].getConfigurationElements();
				for (int j = 0; j < elements.length; j++) {
					NavigatorExtension extension = new NavigatorExtension(elements[j]);
					navigatorExtensionsCache.add(extension);
				}
			}
		}
		return navigatorExtensionsCache;
	}

	/**
	 * Refreshes one level deep so the workspace notices a ".req" file changed on disk. Returns
	 * null when the file is absent or fails to load. A failed refresh is logged, and loading still
	 * goes ahead.
	 */
	public static Project loadTraceabilityProject(IProject project) {
		try {
			project.refreshLocal(IProject.DEPTH_ONE, null);
		} catch (CoreException e) {
			log.error("Could not refresh project " + project + "!", e);
		}

		IFile traceabilityProjectFile = project.getFile(RequirementPlugin.TRACEABILITY_PROJECT_EXTENSION);
		Project traceabilityProject = null;
		try {
			if (traceabilityProjectFile.exists()) {
				traceabilityProject = RequirementHelper.load(traceabilityProjectFile.getLocation().toFile()
						.getAbsolutePath());
			}
		} catch (IOException e) {
			log.error("Could not load requirement traceability project " + project.getName() + "!", e);
		}
		return traceabilityProject;
	}

	public static void saveTraceabilityProject(IProject eclipseProject) {
		// This may create and cache a new empty model, so saving a master that has no file yet
		// writes a fresh one.
		Project traceabilityProject = getTraceabilityProject(eclipseProject);
		// The path is taken from the given project's location rather than from the project the
		// model was resolved from.
		String fullpathname = eclipseProject.getLocation().append(TRACEABILITY_PROJECT_EXTENSION).toFile()
				.getAbsolutePath();
		try {
			RequirementHelper.save(fullpathname, traceabilityProject);
			// The explorer is refreshed only after a successful save; an IOException skips the
			// refresh.
			if (requirementExplorer != null) {
				requirementExplorer.refresh();
			}
		} catch (IOException e) {
			log.error("Could not save requirement traceability project " + fullpathname + "!", e);
		}
	}
	
	/**
	 * Deletes only when the file exists and is writable. The refresh before the delete makes
	 * exists() reflect the disk, and the refresh after it lets the workspace see the removal. The
	 * cached model is left untouched, so callers also call uncacheTraceabilityProject.
	 */
	public static void deleteTraceabilityProject(IProject project) {
		try {
			project.refreshLocal(IProject.DEPTH_ONE, null);
			IFile traceabilityProjectFile = project.getFile(RequirementPlugin.TRACEABILITY_PROJECT_EXTENSION);
			if (traceabilityProjectFile.exists() && traceabilityProjectFile.isReadOnly() == false) {
				traceabilityProjectFile.delete(true, null);
				log.debug("Deleted traceability project persistent resource \"" + TRACEABILITY_PROJECT_EXTENSION
						+ "\" for project " + project);
				project.refreshLocal(IProject.DEPTH_ONE, null);
			}
		} catch (CoreException e) {
			log.error("Could not delete traceability project file for project: " + project.getName(), e);
		}
	}

	/**
	 * After this, the next getTraceabilityProject call for a master reloads it from disk or
	 * creates a new one.
	 */
	public static void uncacheTraceabilityProject(IProject masterProject) {
		eclipseProjectToTraceabilityProjectMap.remove(masterProject);
		log.debug("Uncached traceability project for project " + masterProject);
	}

	public static AnalysisEngine getEngine() {
		return engine;
	}

	public static RequirementExplorer getRequirementExplorer() {
		return requirementExplorer;
	}

	public static void setRequirementExplorer(RequirementExplorer requirementExplorer) {
		RequirementPlugin.requirementExplorer = requirementExplorer;
	}

	public static void setReadOnly(boolean isReadOnly) {
		RequirementPlugin.isReadOnly = isReadOnly;
	}

	public static boolean isReadOnly() {
		return isReadOnly;
	}

	/**
	 * A null or empty id array fails the assertions with an AssertionFailedException. With no
	 * navigator found, a warning is logged through the plugin log, which needs the plugin to be
	 * started.
	 */
	public static void navigateToElement(String[] qualifiedId, String referencedId, String hint) throws Exception {
		Assert.isNotNull(qualifiedId, "Could not navigate to an element without a qualified list of ids !");
		Assert.isTrue(qualifiedId.length > 0,
				"Could not navigate to an element without a non empty qualified list of ids !");
		INavigator navigator = getNavigator(qualifiedId);
		if (navigator != null)
			navigator.navigate(qualifiedId, referencedId, hint);
		else
			getDefault().getLog().log(
					new Status(IStatus.WARNING, PLUGIN_ID, "Could not execute navigation request ! No navigator found."));
	}

	/**
	 * The id array is resolved to a file, and the first navigator extension in registry order that
	 * is enabled for that file wins. Null means none matched.
	 */
	protected static INavigator getNavigator(String[] qualifiedId) {
		List<NavigatorExtension> extensions = RequirementPlugin.getNavigatorExtensionsCache();
		IFile file = RequirementUtils.getFile(qualifiedId);
		for (Iterator<NavigatorExtension> it = extensions.iterator(); it.hasNext();) {
			NavigatorExtension navigatorExtension = it.next();
			if (navigatorExtension.isEnabledFor(file))
				return navigatorExtension.getNavigator();
		}
		return null;
	}

	/**
	 * Lookup order: first the cache. For a master, the model is loaded from ".req", or a new one
	 * is created with the project's name as its id, then cached. For any other project, the master
	 * name is resolved and looked up again by name. Example: for slave A whose builder argument is
	 * "M", the call goes on to M's model.
	 */
	public static Project getTraceabilityProject(IProject eclipseProject) {
		// We try to find the project in the cache
		Project traceabilityProject = eclipseProjectToTraceabilityProjectMap.get(eclipseProject);

		if (traceabilityProject == null) {
			if (RequirementPlugin.isMasterProject(eclipseProject)) {
				traceabilityProject = RequirementPlugin.loadTraceabilityProject(eclipseProject);
				if (traceabilityProject == null) { // New requirement project
					// We create the traceability project
					traceabilityProject = RequirementFactory.eINSTANCE.createProject();
					traceabilityProject.setId(eclipseProject.getName());
				}
				eclipseProjectToTraceabilityProjectMap.put(eclipseProject, traceabilityProject);
			} else {
				// Find its master
				// A project without the requirement builder, or a closed one, has no master and so
				// no traceability project.
				String masterId = RequirementPlugin.getMasterProjectName(eclipseProject);
				traceabilityProject = masterId == null ? null : RequirementPlugin.getTraceabilityProject(masterId);
			}
		}

		return traceabilityProject;
	}

	public static Project getTraceabilityProject(String id) {
		IProject project = ResourcesPlugin.getWorkspace().getRoot().getProject(id);
		return getTraceabilityProject(project);
	}
	
	/**
	 * The master name is written into the first requirement builder found. With no such builder,
	 * the description is written back unchanged. Changes to the description take effect only
	 * through setDescription, which is why the full build spec is set back afterwards.
	 */
	public static void defineMasterProject(IProject slaveProject, IProject masterProject) {
		try {
			IProjectDescription description;
			description = slaveProject.getDescription();
			ICommand[] commands = description.getBuildSpec();
			for (ICommand iCommand : commands) {
				if ((PLUGIN_ID + ".requirementBuilder").equals(iCommand.getBuilderName())) {
					Map<String, String> arguments = iCommand.getArguments();
					arguments.put(TRACEABILITY_PROJECT_KEY, masterProject.getName());
					iCommand.setArguments(arguments);
					break;
				}
			}
			description.setBuildSpec(commands);
			slaveProject.setDescription(description, new NullProgressMonitor());
		} catch (CoreException e) {
			log.error("Could not read project description to set build spec!", e);
		}
	}
	
	/**
	 * Returns null for a null, inaccessible or closed project, for a project without the
	 * requirement builder, or on a CoreException. A builder with no master argument makes the
	 * project its own master: project M yields "M".
	 */
	public static String getMasterProjectName(IProject eclipseProject) {
		String result = null;
		if (eclipseProject != null && eclipseProject.isAccessible() && eclipseProject.isOpen()) {
			try {
				IProjectDescription description = eclipseProject.getDescription();
				ICommand[] commands = description.getBuildSpec();
				for (ICommand iCommand : commands) {
					if ((PLUGIN_ID + ".requirementBuilder").equals(iCommand.getBuilderName())) {
						Map<String, String> arguments = iCommand.getArguments();
						result = arguments.get(TRACEABILITY_PROJECT_KEY);
						result = (result == null) ? eclipseProject.getName() : result;
						break;
					}
				}
			} catch (CoreException e) {
				log.error("Could not read project description to set build spec!", e);
			}
		}

		return result;
	}
	
	/**
	 * A project is a master exactly when its master name resolves to its own name. A slave that
	 * names another project, or a project without the builder, gives false.
	 */
	public static boolean isMasterProject(IProject project) {
		return project == null ? false : project.getName().equals(getMasterProjectName(project));
	}
	
	/**
	 * Scans every project in the workspace and keeps those that resolve to themselves as master.
	 */
	public static Collection<IProject> getMasterProjects() {
		Collection<IProject> result = new ArrayList<IProject>();
		IProject[] projects = ResourcesPlugin.getWorkspace().getRoot().getProjects();
		for (IProject project : projects) {
			if (RequirementPlugin.isMasterProject(project)) {
				result.add(project);
			}
		}

		return result;
	}
	
	/**
	 * Collects the other workspace projects whose declared master name equals the master's name.
	 * The master itself is skipped, and a null master gives an empty collection.
	 */
	public static Collection<IProject> getSlaveProjects(IProject masterProject) {
		Collection<IProject> result = new ArrayList<IProject>();
		if (masterProject != null) {
			IProject[] projects = ResourcesPlugin.getWorkspace().getRoot().getProjects();
			for (IProject project : projects) {
				if (project != masterProject) {
					String declaredMasterId = RequirementPlugin.getMasterProjectName(project);
					if (declaredMasterId != null && declaredMasterId.equals(masterProject.getName())) {
						result.add(project);
					}
				}
			}
		}

		return result;
	}

	// image registry
	@Override
	protected void initializeImageRegistry(ImageRegistry registry) {
		// Five icons are registered, each keyed by its own path constant, so lookups use the same
		// constants that are passed to getImageDescriptor.
		super.initializeImageRegistry(registry);
		registry.put(IMG_REQUIREMENT_INFO, getImageDescriptor(IMG_REQUIREMENT_INFO));
		registry.put(IMG_REQUIREMENT_WARNING, getImageDescriptor(IMG_REQUIREMENT_WARNING));
		registry.put(IMG_REQUIREMENT_ERROR, getImageDescriptor(IMG_REQUIREMENT_ERROR));
		registry.put(IMG_REQUIREMENT_DRIVEN_DECORATOR, getImageDescriptor(IMG_REQUIREMENT_DRIVEN_DECORATOR));
		registry.put(IMG_CHANGED_DECORATOR, getImageDescriptor(IMG_CHANGED_DECORATOR));
	}

}
