/*
 * Groups the marker type identifiers and the marker attribute key that stores a requirement's id.
 */
package com.lorbezo.requirement;

/**
 * Markers used for requirements
 */
public interface IRequirementMarker {
    String MARKER_REQUIREMENT_ID_ATTRIBUTE = "requirementId";

    /**
     * The error, warning and info types share the com.lorbezo.requirement.core prefix.
     */
    String ERROR_TYPE = "com.lorbezo.requirement.core.error";

    String WARNING_TYPE = "com.lorbezo.requirement.core.warning";

    String INFO_TYPE = "com.lorbezo.requirement.core.info";

    String REQUIREMENT_MARKER =
            "com.lorbezo.requirement.core.requirementMarker";

    String REQUIREMENT_PROBLEM_MARKER =
                "com.lorbezo.requirement.core.requirementProblemMarker";
}
