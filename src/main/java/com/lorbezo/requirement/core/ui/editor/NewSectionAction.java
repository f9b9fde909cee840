/*
 * Adds a named section under the element selected in the requirement explorer, saves the owning
 * project, then refreshes the workspace and the explorer tree. Selection events call
 * updateSelection, which resolves the target parent and enables the action only when one is found.
 * run then prompts for a name, appends the section to that parent in memory and saves it. A
 * workspace job refreshes the saved file, and the viewer refresh is handed back to the UI thread.
 */
package com.lorbezo.requirement.core.ui.editor;

import com.lorbezo.requirement.Document;
import com.lorbezo.requirement.HierarchicalElement;
import com.lorbezo.requirement.Project;
import com.lorbezo.requirement.RequirementFactory;
import com.lorbezo.requirement.Section;
import com.lorbezo.requirement.core.RequirementPlugin;
import com.lorbezo.requirement.util.RequirementHelper;

import java.io.File;
import java.io.IOException;
import java.net.URI;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.resources.WorkspaceJob;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.ISchedulingRule;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.jface.dialogs.InputDialog;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;

public class NewSectionAction extends NewLocalAction implements ISelectionChangedListener{
	protected static Log log = LogFactory.getLog(NewSectionAction.class.getName());
	protected ISelectionProvider selectionProvider = null;
	/**
	 * The target for new sections, set only by updateSelection; null means the action is disabled.
	 */
	protected HierarchicalElement parent = null;

	public NewSectionAction(String text) {
		super(text);
	}

	public void run() {
		InputDialog dialog = new InputDialog(
				PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(),
				"Enter name", "Enter a name for the section: ", "", null);
		// open blocks until the dialog closes; any result other than OK leaves the model
		// untouched.
		int dialogResult = dialog.open();
		if (dialogResult == Window.OK) {
			String name = dialog.getValue();
			Section section = RequirementFactory.eINSTANCE.createSection();
			// The entered name becomes the section id as typed; no validator is passed, so an
			// empty name is accepted.
			section.setId(name);
			// The section is attached in memory before the save, so the save writes it out.
			parent.getChildren().add(section);

			try {
				// A Document reaches its project directly; any other element goes through its own
				// document.
				if (parent instanceof Document) {
					RequirementHelper.save(((Document)parent).getProject());
				} else {
					RequirementHelper.save(parent.getDocument().getProject());
				}
			} catch (IOException e) {
				// A failed save is only logged; the section stays in the model and the refresh
				// below still runs.
				log.error("Could not save local requirements: " + e);
			}

			// Refresh the project in the explorer
			IWorkspaceRoot workspaceRoot = ResourcesPlugin.getWorkspace().getRoot();
			String filename = section.getDocument().getFilename();
			// Turns a "file:/" URI into its file-system path so it can be matched as a workspace
			// location, e.g. "file:/C:/ws/a.req" becomes "C:/ws/a.req" and "file:/ws/a%20b.req"
			// becomes "/ws/a b.req".
			if (filename.startsWith("file:/")) {
				filename = new File(URI.create(filename)).getPath();
			}
			// Maps the file-system path back to workspace files; only the first match is used.
			IFile[] files = workspaceRoot.findFilesForLocation(new Path(filename));
			assert (files != null);
			assert (files.length == 1);
			final IFile file = files[0];

			// The project rule keeps other jobs that lock this project from running at the same
			// time as the refresh.
			ISchedulingRule rule = file.getProject();
			Job job = new WorkspaceJob("Refresh") {
				
				@Override
				public IStatus runInWorkspace(IProgressMonitor monitor) throws CoreException {
					// Runs in a worker thread, so the file is reloaded from disk without blocking
					// the UI.
					file.refreshLocal(IResource.DEPTH_INFINITE, null);
					Display display = Display.getDefault();
					// Viewer widgets may only be touched on the UI thread, so refreshing and
					// expanding the parent is queued there.
					display.asyncExec(new Runnable() {
						
						@Override
						public void run() {
							RequirementPlugin.getRequirementExplorer().getCommonViewer().refresh(parent);							
							// Expanding the parent one level makes the new section visible right
							// away.
							RequirementPlugin.getRequirementExplorer().getCommonViewer().expandToLevel(parent, 1);
						}});
					return Status.OK_STATUS;
				}
			};
			if (rule != null) {
				job.setRule(rule);
			}
			// Marks the job as user-initiated, so its progress is shown to the user.
			job.setUser(true);
			job.schedule();
		}
	}

	public void selectionChanged(SelectionChangedEvent event) {
		if (event.getSelection() instanceof IStructuredSelection) {
			updateSelection((IStructuredSelection)event.getSelection());		
			this.selectionProvider =  event.getSelectionProvider();
		} else {
			// A selection that is not structured disables the action but leaves the old parent in
			// place.
			this.setEnabled(false);
		}
	}
	
	public void updateSelection(IStructuredSelection selection) {
		// This could be the selection of an element where we can add a section or 
		// a requirement
		this.parent = null;
		
		if (selection != null) {
			Object firstElement = selection.getFirstElement();
			if (firstElement instanceof HierarchicalElement) {
				this.parent = extractLocalParent(firstElement);				
			} else if (firstElement instanceof IFile) {
				// test if this is the local requirement file
				IFile file = (IFile)firstElement;
				try {
					// Files whose names start with "Local Requirements" are loaded from disk, and
					// their first document becomes the parent; a load failure is logged and leaves
					// the parent null.
					if (file.getName().startsWith("Local Requirements")) {
						Project project = RequirementHelper.load(file.getLocation().toPortableString());
						this.parent = project.getDocuments().get(0);
					}
				} catch (Exception e) {
					log.error("Could not get hierarchical element from resource " + file, e);
				}
			}
		}
		// The action is enabled exactly when a parent was resolved.
		if (parent != null) {
			this.setEnabled(true);	
		} else {
			this.setEnabled(false);
		}
	}
	

}
