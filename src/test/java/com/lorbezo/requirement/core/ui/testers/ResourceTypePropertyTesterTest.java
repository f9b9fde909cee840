/*
 * Checks that ResourceTypePropertyTester answers only the "type" property. It matches the expected
 * value against the end of the filename of the element's document.
 */
package com.lorbezo.requirement.core.ui.testers;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.lorbezo.requirement.Document;
import com.lorbezo.requirement.Project;
import com.lorbezo.requirement.RequirementFactory;
import com.lorbezo.requirement.util.RequirementHelperTest;

public class ResourceTypePropertyTesterTest {

	final ResourceTypePropertyTester tester = new ResourceTypePropertyTester();

	@Test
	public void elementsMatchTheEndOfTheirDocumentFileName() {
		Project project = RequirementHelperTest.createProject();
		Document document = project.getDocuments().get(0);

		// The fixture filename ends in ".myreq", so "myreq" and ".myreq" both match, for a
		// requirement through its document.
		assertTrue(tester.test(project.getRequirement("R1"), "type", null, "myreq"));
		assertTrue(tester.test(document, "type", null, ".myreq"));
		assertFalse(tester.test(document, "type", null, ".doc"));
		assertFalse(tester.test(document, "other", null, "myreq"));
		// An empty expected value is refused even though every name ends with it.
		assertFalse(tester.test(document, "type", null, ""));
		// A section outside any document has no filename to match, so it gives false.
		assertFalse(tester.test(RequirementFactory.eINSTANCE.createSection(), "type", null, "myreq"));
	}
}
