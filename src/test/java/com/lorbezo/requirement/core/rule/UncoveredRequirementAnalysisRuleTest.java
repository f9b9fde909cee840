/*
 * Checks that UncoveredRequirementAnalysisRule reports a requirement only while no cover link
 * points at it. A flagged requirement yields a list of one RuleInstance carrying the rule's
 * message; anything else, including an element that is not a requirement, yields null.
 */
package com.lorbezo.requirement.core.rule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.List;

import org.junit.Test;

import com.lorbezo.requirement.Project;
import com.lorbezo.requirement.Rule;
import com.lorbezo.requirement.RequirementFactory;
import com.lorbezo.requirement.RuleInstance;
import com.lorbezo.requirement.util.RequirementHelperTest;

public class UncoveredRequirementAnalysisRuleTest {

	@Test
	public void onlyRequirementsWithoutIncomingCoverLinksAreFlagged() {
		Project project = RequirementHelperTest.createProject();
		UncoveredRequirementAnalysisRule analysisRule = new UncoveredRequirementAnalysisRule();
		Rule rule = RequirementFactory.eINSTANCE.createRule();
		rule.setMessage("Nothing covers this requirement");
		analysisRule.setRule(rule);

		// R2 covers R1; nothing covers R2
		List<RuleInstance> uncovered = analysisRule.check(project.getRequirement("R2"));
		assertEquals(1, uncovered.size());
		assertEquals("Nothing covers this requirement", uncovered.get(0).getDisplayMessage());
		// R1 is the target of R2's link, so it is covered and gives null.
		assertNull(analysisRule.check(project.getRequirement("R1")));
		// A document is not a requirement, so check gives null as well.
		assertNull(analysisRule.check(project.getDocuments().get(0)));

		// once R1 is gone, R2's link is unresolved and R1's successor is uncovered too
		project.getRequirement("R2").getCoverLinks().get(0).setReferencedId("R2");
		// Once R2's link names R2, R2 has an incoming cover link and gives null, while R1 has lost
		// its only one and yields one instance.
		assertNull(analysisRule.check(project.getRequirement("R2")));
		assertEquals(1, analysisRule.check(project.getRequirement("R1")).size());
	}
}
