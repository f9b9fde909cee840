/*
 * Wraps one configuration element of the navigator extension point. The constructor instantiates
 * the INavigator named by the class attribute and converts the first enablement child into a core
 * expression. isEnabledFor then evaluates that expression with the given object as the default
 * variable. If either constructor step throws, the error is logged and the fields keep whatever
 * was set before the failure, so an extension without an enablement reports itself as disabled.
 */
package com.lorbezo.requirement.core.ui.navigator;

import com.lorbezo.requirement.INavigator;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.eclipse.core.expressions.EvaluationContext;
import org.eclipse.core.expressions.EvaluationResult;
import org.eclipse.core.expressions.Expression;
import org.eclipse.core.expressions.ExpressionConverter;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;

public class NavigatorExtension {

	public static final String EXTENSION_POINT_ID = "com.lorbezo.requirement.core.navigator";

	public static final String CLASS_ATTRIBUTE = "class";

	public static final String ENABLEMENT_ELEMENT = "enablement";

	protected static Log log = LogFactory.getLog(NavigatorExtension.class.getName());

	protected INavigator navigator;

	protected Expression enablement;

	public NavigatorExtension(IConfigurationElement configurationElement) {
		try {
			navigator = (INavigator) configurationElement.createExecutableExtension(CLASS_ATTRIBUTE);
			// Only the first enablement child is used; with none, the array index throws, the
			// catch below handles it, and enablement stays null.
			enablement = ExpressionConverter.getDefault().perform(configurationElement.getChildren(ENABLEMENT_ELEMENT)[0]);
		} catch (Exception e) {
			log.error("Could not parse enablement expression in requirementAnalyzer extension !", e);
		}
	}

	/**
	 * Returns the attribute value, otherwise the given default, and throws only when both are
	 * null.
	 */
	protected String getAttribute(IConfigurationElement configurationElement, String name, String defaultValue) {
		String value = configurationElement.getAttribute(name);
		if (value != null) {
			return value;
		} else if (defaultValue != null) {
			return defaultValue;
		} else {
			throw new IllegalArgumentException("Missing " + name + " attribute");
		}
	}

	public boolean isEnabledFor(Object object) {
		boolean isEnabled = false;
		EvaluationContext context = new EvaluationContext(null, object);
		try {
			// If construction failed, enablement is null and the extension counts as disabled.
			EvaluationResult result = enablement == null ? EvaluationResult.FALSE : enablement.evaluate(context);
			// Only TRUE enables the extension; FALSE and NOT_LOADED both count as disabled.
			if (result == EvaluationResult.TRUE) {
				isEnabled = true;
			}
		} catch (CoreException e) {
			log.error("Evaluation of navigateToCoverLinkHandler enablement expression failed !", e);
		}
		return isEnabled;
	}

	public INavigator getNavigator() {
		return navigator;
	}
}
