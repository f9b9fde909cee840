/*
 * Decides the "type" property for hierarchical elements by testing whether the file name of the
 * element's document ends with the expected string, so "type" acts as a file-suffix check. Any
 * other property, any other receiver, or an expected value that is not a non-empty string yields
 * false. An exception while reading the document is logged and also gives false.
 */
package com.lorbezo.requirement.core.ui.testers;

import com.lorbezo.requirement.Document;
import com.lorbezo.requirement.HierarchicalElement;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.eclipse.core.expressions.PropertyTester;

public class ResourceTypePropertyTester extends PropertyTester {

	protected static Log log = LogFactory
			.getLog(ResourceTypePropertyTester.class.getName());

	/**
	 * Compares the resource type with the given expected value.
	 * 
	 * @see org.eclipse.core.expressions.IPropertyTester#test(java.lang.Object,
	 *      java.lang.String, java.lang.Object[], java.lang.Object)
	 */
	public boolean test(Object receiver, String property, Object[] args,
			Object expectedValue) {
		if ("type".equals(property)
				&& receiver instanceof HierarchicalElement
				&& expectedValue instanceof String
				&& ((String) expectedValue).length() > 0) {
			HierarchicalElement element = (HierarchicalElement) receiver;

			try {
				Document document = element.getDocument();
				// A missing document maps to an empty name, which never ends with the non-empty
				// expected value; e.g. "specs.req" tested against ".req" passes.
				String fileName = (document == null ? "" : document
						.getFilename());
				if (fileName != null && fileName.endsWith((String) expectedValue)) {
					return true;
				}
			} catch (Exception e) {
				log.error("Could not determine the resource type for :"
						+ element, e);
			}
		}
		return false;
	}

}
