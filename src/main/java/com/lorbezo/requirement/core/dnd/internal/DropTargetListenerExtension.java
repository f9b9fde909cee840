package com.lorbezo.requirement.core.dnd.internal;

import com.lorbezo.requirement.IDelegateDropTargetListener;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.eclipse.core.expressions.EvaluationContext;
import org.eclipse.core.expressions.EvaluationResult;
import org.eclipse.core.expressions.Expression;
import org.eclipse.core.expressions.ExpressionConverter;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;

/**
 * Defines a drop target listener extension.
 * @generated NOT
 */
public class DropTargetListenerExtension {
  
  /**
   * Extension point id.
   */
  public static final String EXTENSION_POINT_ID = "com.lorbezo.requirement.core.dropTargetListener";
  
  /**
   * Enablement element.
   */
  public static final String ENABLEMENT_ELEMENT = "enablement";
  
  /**
   * Extension implementation class.
   */
  public static final String CLASS_ATTRIBUTE = "class";
  
  protected static Log log = LogFactory.getLog(DropTargetListenerExtension.class.getName());

  /**
   * Enablement expression.
   */
  protected Expression enablement;
  
  /**
   * ListenerClass.
   */
  protected IDelegateDropTargetListener listener;

  /**
   * Constructor.
   * 
   * @param element is the configuration element of the extension.
   */
  public DropTargetListenerExtension(
      IConfigurationElement element) {

    try {
      listener = (IDelegateDropTargetListener) element.createExecutableExtension(CLASS_ATTRIBUTE);
      enablement = ExpressionConverter.getDefault().perform(element.getChildren(ENABLEMENT_ELEMENT)[0]);
    } 
    catch (Exception e) {
      log.error("Could not parse enablement expression in requirementAnalyzer extension !", e);
    }
  }
  
  /**
   * Helper to get normal or default attribute.
   * 
   * @param element is the configuration element.
   * @param attributeName is the attribute name.
   * @param defaultValue default value.
   * @return the attribute value.
   * @throws IllegalArgumentException if no attribute value is available for given attribute.
   */
  protected String getAttribute(IConfigurationElement element, String attributeName, String defaultValue) {
    String value = element.getAttribute(attributeName);
    if (value != null) {
      return value;
    }
    if (defaultValue != null) {
      return defaultValue;
    }
    throw new IllegalArgumentException("Missing " + attributeName + " attribute");
  }
  
  /**
   * Compute the enablement expression.
   * 
   * @param object is given context.
   * @return true if this extension is enabled according to given context.
   * @generated NOT
   */
  public boolean isEnabledFor(
      Object object) {

    boolean enabled = false;
    EvaluationContext context = new EvaluationContext(null, object);
    try {
      EvaluationResult result = enablement == null ? EvaluationResult.FALSE : enablement.evaluate(context);
      if (result != EvaluationResult.TRUE) {
        return enabled;
      }
      enabled = true;
    } 
    catch (CoreException e) {
      log.error("Evalution of requirementAnalyzer enablement expression failed !", e);
    }
    return enabled;
  }

  /**
   * Get the listener.
   * 
   * @return the listener.
   * @generated
   */
  public IDelegateDropTargetListener getListener() {
    return listener;
  }
}
