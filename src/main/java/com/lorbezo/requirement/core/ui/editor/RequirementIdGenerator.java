package com.lorbezo.requirement.core.ui.editor;

import com.lorbezo.requirement.Project;
import com.lorbezo.requirement.Requirement;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * This class generates ids for requirements.
 * 
 *
 */
public class RequirementIdGenerator {
	/**
	 * Generates ids of the form "REQn" unused in a project.
	 */
	protected static Log log = LogFactory.getLog(RequirementIdGenerator.class
			.getName());

	// The current number
	protected static int count = 0;

	/**
	 * Generates an id that is not yet used in the given project
	 */
	protected static String generate(Project project) {
		assert(project != null);
		String id = null;
		Requirement requirement = null;
		// Skips taken ids: if REQ0 and REQ1 exist and count is 0, this returns "REQ2" and leaves
		// count at 3.
		do {
			id = "REQ" + (count++);
			requirement = project.getRequirement(id);
		} while (requirement != null);
		return id;
	}
}
