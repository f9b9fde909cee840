package com.lorbezo.requirement.impl;

import com.lorbezo.requirement.Element;
import com.lorbezo.requirement.RequirementPackage;
import com.lorbezo.requirement.Rule;
import com.lorbezo.requirement.RuleInstance;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>Rule Instance</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>{@link com.lorbezo.requirement.impl.RuleInstanceImpl#getElement
 * <em>Element</em>}</li>
 * <li>{@link com.lorbezo.requirement.impl.RuleInstanceImpl#getBaseRule
 * <em>Base Rule</em>}</li>
 * <li>{@link com.lorbezo.requirement.impl.RuleInstanceImpl#getDisplayMessage
 * <em>Display Message</em>}</li>
 * </ul>
 * </p>
 * 
 * @generated
 */
public class RuleInstanceImpl extends EObjectImpl implements RuleInstance {
  /**
   * The cached value of the '{@link #getBaseRule() <em>Base Rule</em>}'
   * reference. <!-- begin-user-doc --> <!-- end-user-doc -->
   * @see #getBaseRule()
   * @generated
   * @ordered
   */
  protected Rule baseRule;

  /**
   * The default value of the '{@link #getDisplayMessage() <em>Display Message</em>}
   * ' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
   * @see #getDisplayMessage()
   * @generated
   * @ordered
   */
  protected static final String DISPLAY_MESSAGE_EDEFAULT = null;

  /**
   * The cached value of the '{@link #getDisplayMessage() <em>Display Message</em>}
   * ' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
   * @see #getDisplayMessage()
   * @generated
   * @ordered
   */
  protected String displayMessage = DISPLAY_MESSAGE_EDEFAULT;

  /**
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * @generated
   */
  protected RuleInstanceImpl() {
    super();
  }

  /**
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * @generated
   */
  @Override
  protected EClass eStaticClass() {
    return RequirementPackage.Literals.RULE_INSTANCE;
  }

  /**
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * @generated
   */
  public Element getElement() {
    if (eContainerFeatureID() != 0) return null;
    return (Element)eContainer();
  }

  /**
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * @generated
   */
  public NotificationChain basicSetElement(Element newElement,
      NotificationChain msgs) {
    msgs = eBasicSetContainer((InternalEObject)newElement,
        0, msgs);
    return msgs;
  }

  /**
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * @generated
   */
  public void setElement(Element newElement) {
    if (newElement != eInternalContainer()
        || (eContainerFeatureID() != 0 && newElement != null)) {
      if (EcoreUtil.isAncestor(this, newElement))
      throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
      NotificationChain msgs = null;
      if (eInternalContainer() != null) msgs = eBasicRemoveFromContainer(msgs);
      if (newElement != null)
      msgs = ((InternalEObject)newElement).eInverseAdd(this,
          0, Element.class, msgs);
      msgs = basicSetElement(newElement, msgs);
      if (msgs != null) msgs.dispatch();
    }
    else if (eNotificationRequired())
    eNotify(new ENotificationImpl(this, Notification.SET,
        0, newElement, newElement));
  }

  /**
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * @generated
   */
  public Rule getBaseRule() {
    if (baseRule != null && baseRule.eIsProxy()) {
      InternalEObject oldBaseRule = (InternalEObject)baseRule;
      baseRule = (Rule)eResolveProxy(oldBaseRule);
      if (baseRule != oldBaseRule) {
        if (eNotificationRequired())
        eNotify(new ENotificationImpl(this, Notification.RESOLVE,
            1, oldBaseRule, baseRule));
      }
    }
    return baseRule;
  }

  /**
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * @generated
   */
  public Rule basicGetBaseRule() {
    return baseRule;
  }

  /**
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * @generated
   */
  public NotificationChain basicSetBaseRule(Rule newBaseRule,
      NotificationChain msgs) {
    Rule oldBaseRule = baseRule;
    baseRule = newBaseRule;
    if (eNotificationRequired()) {
      ENotificationImpl notification = new ENotificationImpl(this,
          Notification.SET, 1,
          oldBaseRule, newBaseRule);
      if (msgs == null) msgs = notification; else msgs.add(notification);
    }
    return msgs;
  }

  /**
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * @generated
   */
  public void setBaseRule(Rule newBaseRule) {
    if (newBaseRule != baseRule) {
      NotificationChain msgs = null;
      if (baseRule != null)
      msgs = ((InternalEObject)baseRule).eInverseRemove(this,
          2, Rule.class, msgs);
      if (newBaseRule != null)
      msgs = ((InternalEObject)newBaseRule).eInverseAdd(this,
          2, Rule.class, msgs);
      msgs = basicSetBaseRule(newBaseRule, msgs);
      if (msgs != null) msgs.dispatch();
    }
    else if (eNotificationRequired())
    eNotify(new ENotificationImpl(this, Notification.SET,
        1, newBaseRule, newBaseRule));
  }

  /**
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * @generated
   */
  public String getDisplayMessage() {
    return displayMessage;
  }

  /**
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * @generated
   */
  public void setDisplayMessage(String newDisplayMessage) {
    String oldDisplayMessage = displayMessage;
    displayMessage = newDisplayMessage;
    if (eNotificationRequired())
    eNotify(new ENotificationImpl(this, Notification.SET,
        2, oldDisplayMessage,
        displayMessage));
  }

  /**
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * @generated
   */
  @Override
  public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID,
      NotificationChain msgs) {
    switch (featureID) {
      case 0:
        if (eInternalContainer() != null)
        msgs = eBasicRemoveFromContainer(msgs);
        return basicSetElement((Element)otherEnd, msgs);
      case 1:
        if (baseRule != null)
        msgs = ((InternalEObject)baseRule).eInverseRemove(this,
            2, Rule.class, msgs);
        return basicSetBaseRule((Rule)otherEnd, msgs);
    }
    return super.eInverseAdd(otherEnd, featureID, msgs);
  }

  /**
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * @generated
   */
  @Override
  public NotificationChain eInverseRemove(InternalEObject otherEnd,
      int featureID, NotificationChain msgs) {
    switch (featureID) {
      case 0:
        return basicSetElement(null, msgs);
      case 1:
        return basicSetBaseRule(null, msgs);
    }
    return super.eInverseRemove(otherEnd, featureID, msgs);
  }

  /**
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * @generated
   */
  @Override
  public NotificationChain eBasicRemoveFromContainerFeature(
      NotificationChain msgs) {
    switch (eContainerFeatureID()) {
      case 0:
        return eInternalContainer().eInverseRemove(this,
            0, Element.class, msgs);
    }
    return super.eBasicRemoveFromContainerFeature(msgs);
  }

  /**
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * @generated
   */
  @Override
  public Object eGet(int featureID, boolean resolve, boolean coreType) {
    switch (featureID) {
      case 0:
        return getElement();
      case 1:
        if (resolve) return getBaseRule();
        return basicGetBaseRule();
      case 2:
        return getDisplayMessage();
    }
    return super.eGet(featureID, resolve, coreType);
  }

  /**
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * @generated
   */
  @Override
  public void eSet(int featureID, Object newValue) {
    switch (featureID) {
      case 0:
        setElement((Element)newValue);
        return;
      case 1:
        setBaseRule((Rule)newValue);
        return;
      case 2:
        setDisplayMessage((String)newValue);
        return;
    }
    super.eSet(featureID, newValue);
  }

  /**
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * @generated
   */
  @Override
  public void eUnset(int featureID) {
    switch (featureID) {
      case 0:
        setElement((Element)null);
        return;
      case 1:
        setBaseRule((Rule)null);
        return;
      case 2:
        setDisplayMessage(DISPLAY_MESSAGE_EDEFAULT);
        return;
    }
    super.eUnset(featureID);
  }

  /**
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * @generated
   */
  @Override
  public boolean eIsSet(int featureID) {
    switch (featureID) {
      case 0:
        return getElement() != null;
      case 1:
        return baseRule != null;
      case 2:
        return DISPLAY_MESSAGE_EDEFAULT == null ? displayMessage != null
            : !DISPLAY_MESSAGE_EDEFAULT.equals(displayMessage);
    }
    return super.eIsSet(featureID);
  }

  /**
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * @generated
   */
  @Override
  public String toString() {
    if (eIsProxy()) return super.toString();

    StringBuffer result = new StringBuffer(super.toString());
    result.append(" (displayMessage: ");
    result.append(displayMessage);
    result.append(')');
    return result.toString();
  }

} // RuleInstanceImpl
