/*
 * Static helpers that link Eclipse workspace resources to the requirement model held by
 * RequirementPlugin and its engine. Most lookups start from a project name or IProject, get the
 * traceability Project, and then search its documents and their child elements by id. getIds and
 * the String[] lookups are paired: the array getIds builds is what getFile and
 * getHierarchicalElement(String[]) take apart again, segment by segment. Other methods delete
 * markers, compare elements for edits, gather or create copy links, and pass read-only and nature
 * state through to the plugin.
 */
package com.lorbezo.requirement;

import com.lorbezo.requirement.core.RequirementPlugin;
import com.lorbezo.requirement.core.dnd.RequirementTransfer;
import com.lorbezo.requirement.core.ui.NavigateToOriginAction;
import com.lorbezo.requirement.core.ui.builder.RequirementDrivenNature;
import com.lorbezo.requirement.core.ui.builder.ToggleRequirementDrivenNatureAction;
import com.lorbezo.requirement.core.ui.markers.CoverLinkResolutionListener;

import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.jface.action.IAction;
import org.eclipse.swt.graphics.Image;

public class RequirementUtils {

	/**
	 * Shared logger; clearMarkers and getResource log the failures they catch here and do not
	 * rethrow them.
	 */
	protected static Log log = LogFactory.getLog(RequirementUtils.class);

	public static final String IMG_REQUIREMENT = "icons/requirement.gif";
	public static final String IMG_SECTION = "icons/section.gif";

	public static final String PLUGIN_ID = "com.lorbezo.requirement.core";

	public static Image getSharedRequirementImage(String imageKey) {
		return RequirementPlugin.getDefault().getImageRegistry().get(imageKey);
	}

	public static boolean analyzesResourceWithExtension(String fileExtension,
			IFolder folder) {
		if (folder == null || fileExtension == null)
			return false;

		IProject p = folder.getProject();
		Project traceabilityProject = getTraceabilityProject(p);
		// This assert runs only when the JVM has assertions enabled; otherwise a null project
		// reaches the engine call unchecked.
		assert traceabilityProject != null;

		IPath folderPath = folder.getFullPath();

		List<IResource> analysedResources = RequirementPlugin.getEngine()
				.getAnalysedResources(traceabilityProject);
		// True if any analysed file with this extension lies below the folder, segment by segment.
		// The extension comparison is case-sensitive.
		for (IResource analysedResource : analysedResources) {
			if (analysedResource instanceof IFile) {
				if (fileExtension.equals(analysedResource
						.getFileExtension())) {
					IPath resourcePath = analysedResource.getFullPath();
					if (folderPath.isPrefixOf(resourcePath))
						return true;
				}
			}
		}

		return false;
	}

	/**
	 * Clears all requirement and problem markers from the given resource up
	 * to the given depth.
	 */
	public static void clearMarkers(IResource resource, int depth) {
		try {
			// Passing true also matches subtypes of each marker type; depth limits how far below
			// the resource the search goes.
			IMarker[] markers = resource
					.findMarkers(
							IRequirementMarker.REQUIREMENT_MARKER,
							true, depth);
			if (markers != null)
				for (IMarker marker : markers)
					marker.delete();
			markers = resource
					.findMarkers(
							IRequirementMarker.REQUIREMENT_PROBLEM_MARKER,
							true, depth);
			if (markers == null)
				return;
			for (IMarker marker : markers)
				marker.delete();
		} catch (CoreException e) {
			// A CoreException while deleting the first marker type skips the problem markers as
			// well, since both deletions share this one try.
			log.error("Unable to delete requirement markers", e);
		}
	}

	/**
	 * 
	 * @param resource
	 * @param id
	 * @return the NavigateToOriginAction for opening the given resource with
	 *         the given id
	 */
	public static IAction createNavigateToOriginAction(IResource resource,
			String id) {
		return new NavigateToOriginAction(resource, id);
	}

	public static void createCoverLinkResolutionListener(IResource resource,
			CoverLink coverLink) {
		// The listener is built even when coverLink is null, but it is attached only to a non-null
		// link.
		Adapter adapter = new CoverLinkResolutionListener(resource);
		if (coverLink != null)
			coverLink.eAdapters().add(adapter);
	}

	public static IRequirementTransfer getRequirementTransfer() {
		return RequirementTransfer.getInstance();
	}

	public static boolean hasRequirementDrivenNature(IProject project) {
		return RequirementDrivenNature.hasNature(project);
	}

	public static void refreshExplorer() {
		// The explorer is null when no explorer view is available, so the refresh is skipped then.
		if (RequirementPlugin.getRequirementExplorer() != null)
			RequirementPlugin.getRequirementExplorer().refresh();
	}

	public static HierarchicalElement getHierarchicalElement(
			Project traceabilityProject, IResource resource) {
		// Either argument null gives null without calling the engine.
		if (traceabilityProject == null || resource == null)
			return null;
		return RequirementPlugin.getEngine().getHierarchicalElement(
				traceabilityProject, resource);
	}

	/**
	 * Returns a resource within the Eclipse workspace based on path
	 * information.
	 * 
	 * @param pathInformation
	 *            an array of path information as a result of
	 *            {@link RequirementUtils#getIds(HierarchicalElement)} on the
	 *            corresponding {@link HierarchicalElement}
	 */
	public static IFile getFile(String[] pathInformation) {
		// At least a project name and a document id are needed; a shorter array cannot name a
		// file.
		if (pathInformation == null || pathInformation.length < 2)
			return null;

		IFile result = null;

		try {
			Project traceabilityProject = getTraceabilityProject(pathInformation[0]);
			if (traceabilityProject != null) {
				List<Document> documents = traceabilityProject.getDocuments();
				for (Document document : documents)
					if (pathInformation[1] != null
							&& pathInformation[1].equals(document.getId())) {
						// URI.create throws on a filename that is not a valid URI; the catch below
						// then switches to the path walk.
						URI uri = URI.create(document.getFilename());
						IFile[] files = ResourcesPlugin.getWorkspace()
								.getRoot().findFilesForLocationURI(uri);
						// When several workspace files map to the same location, the first one
						// returned is used.
						if (files.length > 0)
							return files[0];
					}
			}
		} catch (Exception e) {
			// fall back to resolving the ids as workspace path segments
		}

		IContainer container = ResourcesPlugin.getWorkspace().getRoot();
		// Each id is taken as a child name of the current container, starting at the workspace
		// root. For ["p", "docs", "a.req"] the walk goes root to p to docs, then stops at a.req.
		// If that member is a file it is returned; if it is missing, null is returned. If every
		// segment names a container, result stays null.
		for (String path : pathInformation) {
			IResource r = container.findMember(path);
			if (r instanceof IContainer)
				container = (IContainer) r;
			else {
				if (r instanceof IFile)
					result = (IFile) r;
				else
					result = null;
				break;
			}
		}

		return result;
	}

	public static IResource getResource(Document document) {
		if (document == null)
			return null;

		// The filename is tried first as a local filesystem path and then as a URI, and a match
		// counts only when exactly one workspace file is found. Zero or several matches in both
		// tries give null.
		IWorkspaceRoot root = ResourcesPlugin.getWorkspace().getRoot();
		IPath path = new Path(document.getFilename());
		IFile[] files = root.findFilesForLocation(path);
		if (files.length == 1)
			return files[0];

		try {
			URI uri = new URI(document.getFilename());
			files = root.findFilesForLocationURI(uri);
			if (files.length == 1)
				return files[0];
		} catch (Exception e) {
			log.error("Could not parse uri! " + document.getFilename(), e);
		}

		return null;

	}

	/**
	 * Both overloads delegate to the plugin, which maps an IProject or a project name to its
	 * traceability Project.
	 */
	public static Project getTraceabilityProject(IProject project) {
		return RequirementPlugin.getTraceabilityProject(project);
	}
	
	public static Project getTraceabilityProject(String projectName) {
		return RequirementPlugin.getTraceabilityProject(projectName);
	}

	/**
	 * Returns the corresponding Requirement element identified by the given
	 * path information.
	 * 
	 * @param pathInformation
	 *            an array of path information as a result of
	 *            {@link RequirementUtils#getIds(HierarchicalElement)} on the
	 *            corresponding {@link HierarchicalElement}
	 */
	public static HierarchicalElement getHierarchicalElement(
			String[] pathInformation) {
		// Index 0 is the project name and index 1 the document id; every later entry is the id of
		// a child one level further down.
		if (pathInformation == null || pathInformation.length < 2)
			return null;

		Project traceabilityProject = getTraceabilityProject(pathInformation[0]);
		HierarchicalElement result = null;
		if (traceabilityProject == null)
			return null;

		List<Document> documents = traceabilityProject.getDocuments();
		for (Document document : documents)
			if (pathInformation[1] != null
					&& pathInformation[1].equals(document.getId())) {
				result = document;
				break;
			}

		// Each segment must match the id of a direct child of the element found so far. For ["p",
		// "d1", "s2", "r3"] the lookup finds document d1, then its child s2, then s2's child r3. A
		// missing document or any unmatched segment returns null at once.
		for (int i = 2; i < pathInformation.length; i++) {
			String segment = pathInformation[i];
			if (result == null)
				return null;
			List<HierarchicalElement> children = result.getChildren();
			boolean found = false;
			for (HierarchicalElement child : children)
				if (segment.equals(child.getId())) {
					found = true;
					result = child;
					break;
				}
			if (!found)
				return null;
		}

		return result;
	}

	public static Document getDocument(String projectId, String id) {
		Project traceabilityProject = getTraceabilityProject(projectId);
		if (traceabilityProject == null)
			return null;
		List<Document> documents = traceabilityProject.getDocuments();
		// A null id never matches, so the result is null.
		for (Document document : documents)
			if (id != null && id.equals(document.getId()))
				return document;
		return null;
	}

	public static void setReadOnly(boolean lock) {
		RequirementPlugin.setReadOnly(lock);
	}

	public static boolean isReadOnly() {
		return RequirementPlugin.isReadOnly();
	}

	/**
	 * Creates a list of ids identifying any given {@link HierarchicalElement}.
	 * 
	 * @param element
	 * @return an array containing a list of ids. The first id identifies the
	 *         corresponding traceability project, the second id identifies the
	 *         corresponding document, and any following id identifies the child
	 *         of the element. The top element is always the document.
	 */
	public static String[] getIds(HierarchicalElement element) {
		List<String> ids = new ArrayList<String>();
		if (element != null) {
			// The project id is taken from the document itself or from the element's owning
			// document. It is read before the loop because the loop overwrites element.
			String projectId = element instanceof Document ? ((Document) element)
					.getProject().getId()
					: element.getDocument().getProject().getId();
			// The ids are collected from the element up through its parents, and the project id is
			// added last. Reversing the list puts it in root-first order, for example ["p", "d1",
			// "s2", "r3"].
			while (element != null) {
				ids.add(element.getId());
				element = element.getParent();
			}
			ids.add(projectId);
			Collections.reverse(ids);
		}

		// A null element gives an empty array, which the String[] lookups reject because it holds
		// fewer than two entries.
		return ids.toArray(new String[0]);
	}

	/**
	 * Returns the CopyLink of the given requirement that references the given
	 * document id, creating a new one if none exists.
	 * 
	 * @param requirement
	 *            the requirement to add the CopyLink to
	 * @param documentId
	 *            the documentId to create the CopyLink to
	 */
	public static CopyLink addCopyLinkIfMissing(Requirement requirement,
			String documentId) {
		Assert.isNotNull(documentId);
		Assert.isNotNull(requirement);

		List<NavigationLink> navigationLinks = requirement.getNavigationLinks();
		// Only CopyLinks whose referenced id equals documentId count as existing. Other navigation
		// link types are ignored.
		for (NavigationLink navigationLink : navigationLinks)
			if (navigationLink instanceof CopyLink)
				if (documentId.equals(navigationLink
						.getReferencedId()))
					return (CopyLink) navigationLink;

		// When no link matches, a new CopyLink is made by the model factory, with its from and
		// referenced id set.
		CopyLink result = RequirementFactory.eINSTANCE.createCopyLink();
		result.setFrom(requirement);
		result.setReferencedId(documentId);

		return result;
	}

	public static boolean hasChanged(HierarchicalElement oldElement,
			HierarchicalElement modifiedElement) {
		// oldElement must be non-null whenever modifiedElement is, because its getters are called
		// without a check.
		if (modifiedElement == null)
			return false;

		// A null new short description is never reported as a change.
		if (modifiedElement.getShortDescription() != null)
			if (!modifiedElement.getShortDescription().equals(
					oldElement.getShortDescription()))
				return true;

		List<Attribute> modifiedAttributes = modifiedElement
				.getAttributes();
		List<Attribute> oldAttributes = oldElement.getAttributes();
		// Attributes are matched by name; if a name repeats, the later value overwrites the
		// earlier one. An old attribute that is missing from the modified element, or whose value
		// differs, counts as a change.
		Map<String, String> modifiedValues = new HashMap<String, String>();
		for (Attribute modifiedAttribute : modifiedAttributes)
			modifiedValues.put(modifiedAttribute.getName(), modifiedAttribute.getValue());
		for (Attribute oldAttribute : oldAttributes) {
			String newValue = modifiedValues.get(oldAttribute.getName());
			if (newValue == null || !newValue.equals(oldAttribute.getValue()))
				return true;
		}

		List<Text> modifiedTexts = modifiedElement.getTexts();
		List<Text> oldTexts = oldElement.getTexts();
		// Texts are compared by position, so old ["a", "b"] against new ["b", "a"] is reported as
		// changed, and so is any change in count.
		if (modifiedTexts.size() != oldTexts.size())
			return true;
		for (int i = 0; i < modifiedTexts.size(); i++) {
			String newText = modifiedTexts.get(i).getValue();
			String oldText = oldTexts.get(i).getValue();
			if (newText != null && !newText.equals(oldText))
				return true;
			else if (newText == null && oldText != null)
				return true;
		}

		return false;
	}

	public static List<CopyLink> findAllCopyLinks(Project project,
			Document document) {
		Assert.isNotNull(project);
		Assert.isNotNull(document);

		List<CopyLink> results = new ArrayList<CopyLink>();

		List<Document> documents = project.getDocuments();
		for (Document d : documents) {
			// The target document is skipped by identity, so only links held in other documents
			// are collected.
			if (d == document)
				continue;
			List<HierarchicalElement> elements = d.getAllHierarchicalElements();
			for (HierarchicalElement element : elements) {
				List<NavigationLink> navigationLinks = element
						.getNavigationLinks();
				for (NavigationLink navigationLink : navigationLinks)
					if (navigationLink instanceof CopyLink) {
						CopyLink copyLink = (CopyLink) navigationLink;
						// Here the referenced id is compared with the document's filename, not its
						// id.
						if (copyLink.getReferencedId().equals(
								document.getFilename()))
							results.add(copyLink);
					}
			}
		}

		return results;
	}

	public static void setRequirementDrivenNature(IProject project,
			boolean newValue) {
		boolean hasNature = hasRequirementDrivenNature(project);
		// The nature is toggled only when the current state differs from newValue, so asking for a
		// state the project already has does nothing.
		if ((hasNature && !newValue) || (!hasNature && newValue))
			ToggleRequirementDrivenNatureAction.toggleNature(project);
	}

}
