package com.lorbezo.requirement.core.analyzer;

import com.lorbezo.requirement.IAnalyzer;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.eclipse.core.expressions.EvaluationContext;
import org.eclipse.core.expressions.EvaluationResult;
import org.eclipse.core.expressions.Expression;
import org.eclipse.core.expressions.ExpressionConverter;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;

/**
 * Represents contents of the <code>com.lorbezo.requirement.core.requirementAnalyzer</code> extension.<br>
 * Each extension contain an analyzer class and an enablement expression.
 * 
 */
public class RequirementAnalyzerExtension {
	/**
	 * The <code>class</code> attribute of this extension.
	 */
	public static final String CLASS_ATTRIBUTE = "class"; //$NON-NLS-1$
	/**
	 * The <code>enablement</code> element within this extension.
	 */
	public static final String ENABLEMENT_ELEMENT = "enablement"; //$NON-NLS-1$

	/**
	 * @generated
	 */
	protected static Log log = LogFactory.getLog(RequirementAnalyzerExtension.class
			.getName());

	/**
	 * A reference to the analyzer.
	 */
	protected IAnalyzer analyzer;
	/**
	 * A reference to the enablement expression.
	 */
	protected Expression enablement;

	/**
	 * @param configurationElement the configuration element describing the analyzer.
	 */
	public RequirementAnalyzerExtension(final IConfigurationElement configurationElement) {
		try {
			analyzer = (IAnalyzer) configurationElement
					.createExecutableExtension(CLASS_ATTRIBUTE);
			enablement = ExpressionConverter.getDefault().perform(
					configurationElement.getChildren(ENABLEMENT_ELEMENT)[0]);

		} catch (Exception e) {
			log
					.error(
							"Could not parse enablement expression in requirementAnalyzer extension !",
							e);
		}
	}

	/**
	 * @param configurationElement the configuration element to read from.
	 * @param name the name of the attribute.
	 * @param defaultValue the value used when the attribute is missing.
	 * @return the attribute value, or the default value if the attribute is missing.
	 */
	protected String getAttribute(IConfigurationElement configurationElement,
			String name, String defaultValue) {
		String attributeValue = configurationElement.getAttribute(name);
		if (attributeValue != null) {
			return attributeValue;
		}
		if (defaultValue != null) {
			return defaultValue;
		}
		throw new IllegalArgumentException("Missing "
				+ name + " attribute");
	}

	/**
	 * @param object for which to check enablement.
	 * @return whether the analyzer is enabled for the object
	 */
	public boolean isEnabledFor(Object object) {
		boolean isEnabled = false;
		// evaluate expression
		EvaluationContext context = new EvaluationContext(null, object);
		try {
			EvaluationResult result = enablement == null ? EvaluationResult.FALSE : enablement.evaluate(context);
			if (result == EvaluationResult.TRUE) {
				isEnabled = true;
			}
		} catch (CoreException e) {
			log.error("Evalution of requirementAnalyzer enablement expression failed !",
					e);
		}

		return isEnabled;
	}

	/**
	 * @return the analyzer
	 */
	public IAnalyzer getAnalyzer() {
		return analyzer;
	}
}
