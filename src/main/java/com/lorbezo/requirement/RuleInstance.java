package com.lorbezo.requirement;

import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Rule Instance</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>{@link com.lorbezo.requirement.RuleInstance#getElement <em>Element</em>}</li>
 *   <li>{@link com.lorbezo.requirement.RuleInstance#getBaseRule <em>Base Rule</em>}</li>
 *   <li>{@link com.lorbezo.requirement.RuleInstance#getDisplayMessage <em>Display Message</em>}</li>
 * </ul>
 * </p>
 *
 * @see com.lorbezo.requirement.RequirementPackage#getRuleInstance()
 * @model
 * @generated
 */
public interface RuleInstance extends EObject {
	/**
	 * Returns the value of the '<em><b>Element</b></em>' reference.
	 * It is bidirectional and its opposite is '{@link com.lorbezo.requirement.Element#getRuleInstance <em>Rule Instance</em>}'.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Element</em>' reference isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Element</em>' reference.
	 * @see #setElement(Element)
	 * @see com.lorbezo.requirement.RequirementPackage#getRuleInstance_Element()
	 * @see com.lorbezo.requirement.Element#getRuleInstance
	 * @model opposite="ruleInstance"
	 * @generated
	 */
	Element getElement();

	/**
	 * Sets the value of the '{@link com.lorbezo.requirement.RuleInstance#getElement <em>Element</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Element</em>' reference.
	 * @see #getElement()
	 * @generated
	 */
	void setElement(Element value);

	/**
	 * Returns the value of the '<em><b>Base Rule</b></em>' container reference.
	 * It is bidirectional and its opposite is '{@link com.lorbezo.requirement.Rule#getRuleInstances <em>Rule Instances</em>}'.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Base Rule</em>' container reference isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Base Rule</em>' container reference.
	 * @see #setBaseRule(Rule)
	 * @see com.lorbezo.requirement.RequirementPackage#getRuleInstance_BaseRule()
	 * @see com.lorbezo.requirement.Rule#getRuleInstances
	 * @model opposite="ruleInstances" transient="false"
	 * @generated
	 */
	Rule getBaseRule();

	/**
	 * Sets the value of the '{@link com.lorbezo.requirement.RuleInstance#getBaseRule <em>Base Rule</em>}' container reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Base Rule</em>' container reference.
	 * @see #getBaseRule()
	 * @generated
	 */
	void setBaseRule(Rule value);

	/**
	 * Returns the value of the '<em><b>Display Message</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Display Message</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Display Message</em>' attribute.
	 * @see #setDisplayMessage(String)
	 * @see com.lorbezo.requirement.RequirementPackage#getRuleInstance_DisplayMessage()
	 * @model
	 * @generated
	 */
	String getDisplayMessage();

	/**
	 * Sets the value of the '{@link com.lorbezo.requirement.RuleInstance#getDisplayMessage <em>Display Message</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Display Message</em>' attribute.
	 * @see #getDisplayMessage()
	 * @generated
	 */
	void setDisplayMessage(String value);

} // RuleInstance
