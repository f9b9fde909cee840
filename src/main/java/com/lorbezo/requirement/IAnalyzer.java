package com.lorbezo.requirement;

import org.eclipse.core.resources.IResource;

/**
 * The interface for a class that analyzes an IResource and brings a Document,
 * possibly containing links to others.
 */
public interface IAnalyzer {
    /**
     * Property keys, so renaming either string breaks lookups of values stored under it.
     */
    public static final String REQUIREMENT_ANALYZER_ARGUMENTS =
                "requirementAnalyzerArguments"; //$NON-NLS-1$

    public static final String ARGUMENTS_PROPERTY = "analyzerArguments"; //$NON-NLS-1$

    /**
     * Extracts element resource
     * @param element the element to extract
     * @return an element that becomes the root of the tree
     */
    HierarchicalElement extractHierarchicalElement(IResource element);

    /**
     * Argument text this analyzer offers by default.
     */
    String getDefaultArguments();
}
