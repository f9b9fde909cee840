package com.lorbezo.requirement;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Section</b></em>'.
 * <!-- end-user-doc -->
 *
 * 
 * @see com.lorbezo.requirement.RequirementPackage#getSection()
 * @model
 * @generated
 */
public interface Section extends HierarchicalElement {
} // Section
