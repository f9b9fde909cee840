/*
 * Declares the root of an analyzed tree, itself a HierarchicalElement, adding file, analyzer and
 * method settings, its owning Project and cover points that link it to other documents.
 */
package com.lorbezo.requirement;

import org.eclipse.emf.common.util.EList;

/**
 * Root of a document.
 */
public interface Document extends HierarchicalElement {
    String getAnalyzerID();

    void setAnalyzerID(String value);

    long getLastModifiedDate();

    void setLastModifiedDate(long value);

    String getFilename();

    void setFilename(String value);

    boolean isCoversItself();

    void setCoversItself(boolean value);

    Project getProject();

    void setProject(Project value);

    /**
     * Outgoing and incoming cover points are kept in separate lists.
     */
    EList<CoverPoint> getCoverPoints();

    EList<CoverPoint> getIncomingCoverPoints();

    String getConversionMethodID();

    void setConversionMethodID(String value);

    String getAnalyzerArguments();

    void setAnalyzerArguments(String value);

    float getGlobalCoverageRatio();

    void setGlobalCoverageRatio(float value);

    String getEditionMethodID();

    void setEditionMethodID(String value);
}
