package com.lorbezo.requirement.core.ui.markers;

/**
 * Common constants for markers that mark requirement ids linking to real requirements. 
 *
 */
public class RequirementMarker {

	/**
	 * The requirement as a string which is the target of this marker.
	 */
	public static final String MARKER_REQUIREMENT_ID_ATTRIBUTE = "requirementId";

	/**
	 * The type of the error markers.
	 */
	public static final String ERROR_TYPE = "com.lorbezo.requirement.core.error";

	/**
	 * The type of the warning markers.
	 */
	public static final String WARNING_TYPE = "com.lorbezo.requirement.core.warning";

	/**
	 * The type of the info markers.
	 */
	public static final String INFO_TYPE = "com.lorbezo.requirement.core.info";

}
