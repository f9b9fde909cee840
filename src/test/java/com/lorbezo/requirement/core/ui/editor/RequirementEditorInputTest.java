/*
 * Tests RequirementEditorInput. When a requirement's document file can be loaded, getRequirement
 * gives a separate copy from that file, so edits saved through the copy's project land in the
 * file. A requirement absent from the file, or one whose file cannot be loaded, comes back as
 * given.
 */
package com.lorbezo.requirement.core.ui.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.lorbezo.requirement.Document;
import com.lorbezo.requirement.Project;
import com.lorbezo.requirement.Requirement;
import com.lorbezo.requirement.RequirementFactory;
import com.lorbezo.requirement.util.RequirementHelper;
import com.lorbezo.requirement.util.RequirementHelperTest;

public class RequirementEditorInputTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void anEditOfALocalRequirementIsSavedToItsDocumentFile() throws Exception {
		File file = new File(folder.getRoot(), "Local Requirements.myreq");
		// The fixture is written first so the file holds R1 to load.
		RequirementHelper.save(file.getAbsolutePath(), RequirementHelperTest.createProject());
		// as the analyzer loads it and the builder moves it into the traceability project
		Document document = RequirementHelper.load(file.getAbsolutePath()).getDocuments().get(0);
		document.setFilename(file.toURI().toString());
		// The traceability project is never saved; it only holds the loaded document so the editor
		// input can reach it.
		Project traceability = RequirementFactory.eINSTANCE.createProject();
		traceability.setId("demo");
		traceability.getDocuments().add(document);

		Requirement shown = traceability.getRequirement("R1");
		Requirement edited = new RequirementEditorInput(shown).getRequirement();
		// The edited requirement is a separate object, so changing it leaves the shown tree
		// untouched.
		assertNotSame(shown, edited);
		edited.setShortDescription("changed");
		// The copy's project was loaded from the file, so its resource points there and
		// save(Project) writes the new description to that file.
		RequirementHelper.save(edited.getDocument().getProject()); // as doSave saves it
		assertEquals("changed",
				RequirementHelper.load(file.getAbsolutePath()).getRequirement("R1").getShortDescription());

		Requirement fresh = RequirementHelperTest.createRequirement("R3", "new");
		fresh.setParent(document.getChildren().get(0));
		// R3 exists only in memory, so the input has no counterpart to load and returns the same
		// object.
		assertSame(fresh, new RequirementEditorInput(fresh).getRequirement());
	}

	@Test
	public void aRequirementWhoseDocumentFileCannotBeLoadedIsShownAsGiven() {
		Requirement shown = RequirementHelperTest.createProject().getRequirement("R1");
		shown.getDocument().setId("specification");
		// Nothing exists at this path, so loading fails; the input falls back to the shown
		// requirement without throwing.
		shown.getDocument().setFilename(new File(folder.getRoot(), "missing.spec").getAbsolutePath());
		assertSame(shown, new RequirementEditorInput(shown).getRequirement());
	}
}
