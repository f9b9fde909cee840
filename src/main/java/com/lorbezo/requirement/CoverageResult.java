package com.lorbezo.requirement;

import org.eclipse.emf.ecore.EObject;

/**
 * The result of a covering operation between two documents of a project
 */
public interface CoverageResult extends EObject {
    /**
     * Coverage for the from and to documents held by this result.
     */
    float getCoverage();

    void setCoverage(float value);

    Project getProject();

    void setProject(Project value);

    Document getFromDocument();

    void setFromDocument(Document value);

    Document getToDocument();

    void setToDocument(Document value);

    /**
     * Starting cover point, kept alongside the from and to documents.
     */
    CoverPoint getFromCoverPoint();

    void setFromCoverPoint(CoverPoint value);
}
