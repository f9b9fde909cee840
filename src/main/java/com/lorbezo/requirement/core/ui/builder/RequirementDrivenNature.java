/*
 * Adds the requirement builder to a project's build spec when the nature is configured and takes
 * it out when the nature is deconfigured. The platform hands the project in through setProject
 * before either call. Both calls read the project's description, edit a copy of its build commands
 * and write the description back. hasNature lets other code test a project without handling
 * CoreException.
 */
package com.lorbezo.requirement.core.ui.builder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.eclipse.core.resources.ICommand;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IProjectDescription;
import org.eclipse.core.resources.IProjectNature;
import org.eclipse.core.runtime.CoreException;

/**
 * The nature of the projects whose files are analysed into a traceability project. It brings
 * the requirement builder with it.
 */
public class RequirementDrivenNature implements IProjectNature {

	public static final String NATURE_ID = "com.lorbezo.requirement.core.requirementDrivenNature";

	protected IProject project;

	/**
	 * False for a missing or closed project.
	 */
	public static boolean hasNature(IProject project) {
		try {
			// isOpen is checked before hasNature because hasNature throws CoreException on a
			// closed or missing project; if that exception still comes, it is read as no nature.
			return project != null && project.isOpen() && project.hasNature(NATURE_ID);
		} catch (CoreException e) {
			return false;
		}
	}

	public void configure() throws CoreException {
		IProjectDescription description = project.getDescription();
		// Copied into an ArrayList because the list from Arrays.asList has a fixed size and would
		// reject add and remove.
		List<ICommand> commands = new ArrayList<ICommand>(Arrays.asList(description.getBuildSpec()));
		// If the builder is already listed, the description is left untouched, so configuring
		// twice adds no duplicate command.
		for (ICommand command : commands)
			if (RequirementBuilder.BUILDER_ID.equals(command.getBuilderName()))
				return;
		ICommand command = description.newCommand();
		command.setBuilderName(RequirementBuilder.BUILDER_ID);
		// The new command goes last, after any builders the project already has.
		commands.add(command);
		description.setBuildSpec(commands.toArray(new ICommand[commands.size()]));
		project.setDescription(description, null);
	}

	public void deconfigure() throws CoreException {
		IProjectDescription description = project.getDescription();
		List<ICommand> commands = new ArrayList<ICommand>(Arrays.asList(description.getBuildSpec()));
		for (ICommand command : commands)
			if (RequirementBuilder.BUILDER_ID.equals(command.getBuilderName())) {
				// The loop returns right after the removal, so its iterator is not used again on
				// the changed list; only the first command with the builder id is removed, and
				// with none the description is not written.
				commands.remove(command);
				description.setBuildSpec(commands.toArray(new ICommand[commands.size()]));
				project.setDescription(description, null);
				return;
			}
	}

	public IProject getProject() {
		return project;
	}

	public void setProject(IProject project) {
		this.project = project;
	}

}
