/*
 * Reads a workspace file as a saved requirement project and returns its first document as the
 * extracted element. The returned document's filename is overwritten with the resource's location
 * URI string, the form the navigator content provider compares against. Null comes back when the
 * file is null or missing, when loading yields no project or no documents, or when loading throws
 * `IOException`.
 */
package com.lorbezo.requirement.core.ui.editor;

import com.lorbezo.requirement.Document;
import com.lorbezo.requirement.HierarchicalElement;
import com.lorbezo.requirement.IAnalyzer;
import com.lorbezo.requirement.Project;
import com.lorbezo.requirement.util.RequirementHelper;

import java.io.IOException;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;

/**
 * 
 * Extracts a hierarchical element from a document that was built using
 * the requirement model.
 * 
 * 
 */
public class Analyzer implements IAnalyzer {

	protected static Log log = LogFactory.getLog(Analyzer.class.getName());

	/* (non-Javadoc)
	 * @see com.lorbezo.requirement.IAnalyzer#extractHierarchicalElement(org.eclipse.core.resources.IResource)
	 */
	public HierarchicalElement extractHierarchicalElement(IResource resource) {
		// Casts without checking, so a resource that is not an `IFile` raises `ClassCastException`
		// here.
		IFile file = (IFile) resource;
		Document document = null;
		try {
			if (file != null && file.exists()) {
				// Loads the resource if it has been found
				Project project = RequirementHelper.load(file.getLocation()
						.toFile().getAbsolutePath());
				
				if (project != null) {
					List<Document> documents = project.getDocuments();
					if (documents != null && documents.size() > 0) {
						 document = documents.get(0);
						 // Replaces the stored filename so that later URI-based lookups find this
						 // document.
						 document.setFilename(resource.getLocationURI().toString());
					}
				}
			}
		} catch (IOException e) {
			// `IOException` can only come from the load inside the null check, so `file` is
			// non-null here.
			log
					.error(
							"Could not load traceability project when analyzing"
									+ file.getName() + "!", e);
		}

		
		return document;
	}

	/* (non-Javadoc)
	 * @see com.lorbezo.requirement.IAnalyzer#getDefaultArguments()
	 */
	public String getDefaultArguments() {
		// This analyzer takes no default arguments.
		return null;
	}


}
