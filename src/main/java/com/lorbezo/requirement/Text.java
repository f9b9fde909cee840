package com.lorbezo.requirement;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Text</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>{@link com.lorbezo.requirement.Text#getValue <em>Value</em>}</li>
 *   <li>{@link com.lorbezo.requirement.Text#getParent <em>Parent</em>}</li>
 * </ul>
 * </p>
 *
 * @see com.lorbezo.requirement.RequirementPackage#getText()
 * @model
 * @generated
 */
public interface Text extends Element {
	/**
	 * Returns the value of the '<em><b>Value</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Value</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Value</em>' attribute.
	 * @see #setValue(String)
	 * @see com.lorbezo.requirement.RequirementPackage#getText_Value()
	 * @model
	 * @generated
	 */
	String getValue();

	/**
	 * Sets the value of the '{@link com.lorbezo.requirement.Text#getValue <em>Value</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Value</em>' attribute.
	 * @see #getValue()
	 * @generated
	 */
	void setValue(String value);

	/**
	 * Returns the value of the '<em><b>Parent</b></em>' container reference.
	 * It is bidirectional and its opposite is '{@link com.lorbezo.requirement.IdentifiedElement#getTexts <em>Texts</em>}'.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Parent</em>' container reference isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Parent</em>' container reference.
	 * @see #setParent(IdentifiedElement)
	 * @see com.lorbezo.requirement.RequirementPackage#getText_Parent()
	 * @see com.lorbezo.requirement.IdentifiedElement#getTexts
	 * @model opposite="texts" transient="false"
	 * @generated
	 */
	IdentifiedElement getParent();

	/**
	 * Sets the value of the '{@link com.lorbezo.requirement.Text#getParent <em>Parent</em>}' container reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Parent</em>' container reference.
	 * @see #getParent()
	 * @generated
	 */
	void setParent(IdentifiedElement value);

} // Text
