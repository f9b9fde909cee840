/*
 * Checks that RequirementIdGenerator skips ids already in use in the project.
 */
package com.lorbezo.requirement.core.ui.editor;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import com.lorbezo.requirement.Document;
import com.lorbezo.requirement.Project;
import com.lorbezo.requirement.util.RequirementHelperTest;

public class RequirementIdGeneratorTest {

	@Test
	public void takenIdsAreSkipped() {
		Project project = RequirementHelperTest.createProject();
		Document document = project.getDocuments().get(0);
		// Generated ids are "REQ" plus a number, so substring(3) gives the number. If generate
		// gives REQ4, then REQ5 and REQ6 are taken and REQ7 is expected.
		int next = Integer.parseInt(RequirementIdGenerator.generate(project).substring(3)) + 1;
		document.getChildren().add(RequirementHelperTest.createRequirement("REQ" + next, "taken"));
		document.getChildren().add(RequirementHelperTest.createRequirement("REQ" + (next + 1), "taken"));

		assertEquals("REQ" + (next + 2), RequirementIdGenerator.generate(project));
	}
}
