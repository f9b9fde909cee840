package com.lorbezo.requirement.core.ui.editor;

import com.lorbezo.requirement.Document;
import com.lorbezo.requirement.Project;
import com.lorbezo.requirement.RequirementFactory;
import com.lorbezo.requirement.RequirementUtils;
import com.lorbezo.requirement.core.RequirementPlugin;
import com.lorbezo.requirement.util.RequirementHelper;

import java.io.IOException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.dialogs.ContainerSelectionDialog;

/**
 * Effectively creates a local requirement.
 * 
 *
 */
public class NewDocumentAction extends Action implements ISelectionChangedListener {

	protected static Log log = LogFactory
	.getLog(NewDocumentAction.class.getName());
	
	/**
	 * Identifies the default local requirements document.
	 */
	public static final String LOCAL_DOCUMENT_ID = "local";
	
	
	/**
	 * The selected project the action applies on.
	 */
	protected IProject selectedProject;
	
	
	/**
	 * Allocates a new action.
	 * 
	 */
	public NewDocumentAction(String text) {
		super(text);
	}
	
	@Override
	public void run() {

		Shell parentShell = PlatformUI.getWorkbench()
			.getActiveWorkbenchWindow().getShell();
		
		IWorkspaceRoot root = ResourcesPlugin.getWorkspace().getRoot();
		// Ask the user for the path
		ContainerSelectionDialog dialog = new ContainerSelectionDialog(
				parentShell, selectedProject, true, "select");

		if (dialog.open() == ContainerSelectionDialog.OK) {
			Object[] result = dialog.getResult();
			if (result != null && result.length > 0) {
				Object firstResult = result[0];
				if (firstResult instanceof IPath) {
					IPath path = (IPath) firstResult;
					// Without the trailing separator, the file name appended below would not be
					// joined as a child of the chosen folder.
					path = path.addTrailingSeparator();
					// Build a new inmemory project
					Project traceabilityProject = RequirementFactory.eINSTANCE.createProject();
					// The in-memory project gets an empty id; only the document below is given an
					// id, the local one, that updateSelection looks for.
					traceabilityProject.setId("");
					traceabilityProject.setShortDescription("Local requirements");
					
					// create the document attached to the current project
					Document document = RequirementFactory.eINSTANCE.createDocument();
					document.setId(LOCAL_DOCUMENT_ID);
					// The workspace location is a prefix to the workspace-relative path, turning
					// it into an absolute file-system path for saving.
					String fileName = Platform.getLocation() + path.append("Local Requirements.myreq").toOSString();
					document.setFilename(fileName);
					traceabilityProject.getDocuments().add(document);
					
					// Save the document
					try {
						// A failed save is only logged; the refresh still runs.
						RequirementHelper.save(fileName, traceabilityProject);
					} catch (IOException e) {
						log.error("Could not create local requirements", e);
					}			
					// Refresh the project
					try {
						// Only the selected folder is refreshed, one level deep, so the new file
						// appears in the workspace. Failure falls back to the project that owns
						// the path.
						root.getFolder(path).refreshLocal(IResource.DEPTH_ONE, null);
					} catch (Exception e) {
						// Fall back to refreshing the whole project
						IProject project = root.getProject(path.segment(0));
						try {
							project.refreshLocal(IResource.DEPTH_ONE, null);
						} catch (CoreException e1) {
							NewDocumentAction.log.error("Could not refresh " + path, e1);
						}
					}
				}
			}
			System.err.println();
		}

	}
	
	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.ISelectionChangedListener#selectionChanged(org.eclipse.jface.viewers.SelectionChangedEvent)
	 */
	public void selectionChanged(SelectionChangedEvent event) {
		// Enabled only when a structured selection is made
		if (event.getSelection() instanceof IStructuredSelection) {
			updateSelection((IStructuredSelection) event.getSelection());
		} else {
			setEnabled(false);
		}
	}
	
	/**
	 * Refreshes the action when the selection changes, according to
	 * the kind of element that is selected.
	 * 
	 * @param sel the selection of interest
	 */
	public void updateSelection(IStructuredSelection sel) {
		// Cleared first so the action is disabled unless a suitable project is found.
		selectedProject = null;
		if (sel != null) {
			Object res = sel.getFirstElement();
			// TODO Check that the current engine can support the new action
			if (		
 
				   res instanceof IProject
					) {
				// Does this project contain a traceability project ?
				Project traceabilityProject = RequirementUtils.getTraceabilityProject((IProject) res);
				// - Do we find one local requirements document ?
				boolean hasLocal = false;
				// Projects with no traceability project keep the action disabled.
				if (traceabilityProject != null) {
					for (Document doc : traceabilityProject.getDocuments()) {
						if (LOCAL_DOCUMENT_ID.equals(doc.getId())) {
							hasLocal = true;
							break;
						}
					}
				
					// Enabled only when no document with the local id exists yet, so each project
					// holds at most one.
					if (!hasLocal) {
						selectedProject = (IProject) res;
					}
				}
			}
		}
		
		setEnabled(selectedProject != null);
	}
	
	@Override
	public String getDescription() {
		return "Creates a new document to hold requirements";
	}
	
	@Override
	public ImageDescriptor getImageDescriptor() {
		return RequirementPlugin
		.getImageDescriptor(RequirementPlugin.IMG_REQUIREMENT);

	}

}
