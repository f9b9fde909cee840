/*
 * Builds the fixture project shared by the other tests and checks RequirementHelper's save and
 * load round trip. It covers loading by absolute path and by file URI, saving back to where a
 * project came from, and saving after rule instances have left the model. A missing file must fail
 * with an IOException.
 */
package com.lorbezo.requirement.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.eclipse.emf.ecore.util.EcoreUtil;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.lorbezo.requirement.Attribute;
import com.lorbezo.requirement.CoverLink;
import com.lorbezo.requirement.Document;
import com.lorbezo.requirement.Project;
import com.lorbezo.requirement.Requirement;
import com.lorbezo.requirement.RequirementFactory;
import com.lorbezo.requirement.RuleInstance;
import com.lorbezo.requirement.Section;
import com.lorbezo.requirement.Text;

public class RequirementHelperTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	static final RequirementFactory FACTORY = RequirementFactory.eINSTANCE;

	/** A project "P" with document "local", section "S", requirements R1 and R2, R2 covering R1. */
	public static Project createProject() {
		Project project = FACTORY.createProject();
		project.setId("P");
		Document document = FACTORY.createDocument();
		document.setId("local");
		// The filename is only stored; nothing is written to this path.
		document.setFilename("/tmp/Local Requirements.myreq");
		project.getDocuments().add(document);
		Section section = FACTORY.createSection();
		section.setId("S");
		section.setShortDescription("A section");
		document.getChildren().add(section);
		section.getChildren().add(createRequirement("R1", "first"));
		Requirement r2 = createRequirement("R2", "second");
		// R2 is in the document before its cover link is added, and once createProject returns
		// that link resolves to R1, as the other tests rely on.
		document.getChildren().add(r2);
		Attribute attribute = FACTORY.createAttribute();
		attribute.setName("priority");
		attribute.setValue("high");
		r2.getAttributes().add(attribute);
		CoverLink link = FACTORY.createCoverLink();
		link.setReferencedId("R1");
		r2.getCoverLinks().add(link);
		return project;
	}

	public static Requirement createRequirement(String id, String text) {
		// Returns a requirement with one text and no parent; the caller attaches it.
		Requirement requirement = FACTORY.createRequirement();
		requirement.setId(id);
		Text t = FACTORY.createText();
		t.setValue(text);
		requirement.getTexts().add(t);
		return requirement;
	}

	@Test
	public void projectSurvivesSaveAndLoadThroughPathAndFileUri() throws Exception {
		Project project = createProject();
		File file = new File(folder.getRoot(), "Local Requirements.myreq");

		RequirementHelper.save(file.getAbsolutePath(), project);
		Project byPath = RequirementHelper.load(file.getAbsolutePath());
		Project byUri = RequirementHelper.load(file.toURI().toString());

		// The file name has a space, so its URI carries "%20"; loading through that URI must still
		// reach the same file.
		assertTrue(file.toURI().toString().contains("%20"));
		// EcoreUtil.equals compares both trees deeply by content.
		assertTrue(EcoreUtil.equals(project, byPath));
		assertTrue(EcoreUtil.equals(project, byUri));
		CoverLink link = byUri.getDocuments().get(0).getAllCoverLinks().get(0);
		assertFalse(link.isUnresolved());
		// The link is resolved again after loading, without any extra call.
		assertEquals(byUri.getRequirement("R1"), link.getTo());
		assertEquals("high", byUri.getRequirement("R2").getAttribute("priority"));
	}

	@Test
	public void saveWithoutPathWritesWhereTheProjectWasLoadedFrom() throws Exception {
		File file = new File(folder.getRoot(), ".req");
		RequirementHelper.save(file.getAbsolutePath(), createProject());
		Project loaded = RequirementHelper.load(file.getAbsolutePath());

		loaded.setShortDescription("changed");
		// The loaded project's resource keeps the URI it was read from, so save(Project) writes
		// back to the same file.
		RequirementHelper.save(loaded);

		assertEquals("changed", RequirementHelper.load(file.getAbsolutePath()).getShortDescription());
	}

	@Test
	public void projectStillSavesAfterRuleInstancesAreDetached() throws Exception {
		Project project = createProject();
		com.lorbezo.requirement.Rule rule = FACTORY.createRule();
		rule.setName("uncovered");
		project.getRules().add(rule);
		Requirement r2 = project.getRequirement("R2");
		// What two rule checks do: the first instance is cleared away, a second one replaces it,
		// while the rule still lists both.
		for (int check = 0; check < 2; check++) {
			// Clearing the list removes the previous instance from the model, while the rule still
			// lists it, as the size of 2 below confirms.
			r2.getActivatedRules().clear();
			RuleInstance instance = FACTORY.createRuleInstance();
			r2.getActivatedRules().add(instance);
			instance.setBaseRule(rule);
		}
		assertEquals(2, rule.getRuleInstances().size());
		File file = new File(folder.getRoot(), ".req");

		RequirementHelper.save(file.getAbsolutePath(), project);

		Project loaded = RequirementHelper.load(file.getAbsolutePath());
		assertNotNull(loaded.getRule("uncovered"));
		// Only the instance still under R2 comes back.
		assertEquals(1, loaded.getRequirement("R2").getActivatedRules().size());
	}

	@Test(expected = java.io.IOException.class)
	public void loadingAMissingFileFails() throws Exception {
		// Loading a file that does not exist surfaces as an IOException.
		RequirementHelper.load(new File(folder.getRoot(), "missing.req").getAbsolutePath());
	}
}
