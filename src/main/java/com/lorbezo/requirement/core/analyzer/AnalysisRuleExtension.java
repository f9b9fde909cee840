package com.lorbezo.requirement.core.analyzer;

import com.lorbezo.requirement.IAnalysisRule;
import com.lorbezo.requirement.RequirementFactory;
import com.lorbezo.requirement.Rule;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;

/**
 * Represents contents of the <code>com.lorbezo.requirement.core.analysisRule</code> extension.<br>
 * Each extension contain an analysis rule.
 * 
 */
public class AnalysisRuleExtension {
	/**
	 * The <code>class</code> attribute of this extension.
	 */
	public static final String CLASS_ATTRIBUTE = "class"; //$NON-NLS-1$
	/**
	 * The <code>name</code> attribute of this extension.
	 */
	public static final String NAME_ATTRIBUTE = "name"; //$NON-NLS-1$
	/**
	 * The <code>level</code> attribute of this extension.
	 */
	public static final String LEVEL_ATTRIBUTE = "level"; //$NON-NLS-1$
	/**
	 * The <code>message</code> attribute of this extension.
	 */
	public static final String MESSAGE_ATTRIBUTE = "message"; //$NON-NLS-1$

	/**
	 * @generated
	 */
	protected static Log log = LogFactory.getLog(AnalysisRuleExtension.class
			.getName());

	/**
	 * A reference to the rule to validate.
	 */
	protected IAnalysisRule rule;

	/**
	 * @param configurationElement the configuration element describing the rule.
	 */
	public AnalysisRuleExtension(final IConfigurationElement configurationElement) {
		try {
			rule = (IAnalysisRule) configurationElement
					.createExecutableExtension(CLASS_ATTRIBUTE);

			// get rule specification
			Rule modelRule = RequirementFactory.eINSTANCE.createRule();
			modelRule.setName(getAttribute(configurationElement, NAME_ATTRIBUTE,
					"Undefined name"));
			modelRule.setLevel(Integer.parseInt(getAttribute(configurationElement,
					LEVEL_ATTRIBUTE, "0")));
			modelRule.setMessage(getAttribute(configurationElement, MESSAGE_ATTRIBUTE,
					"Undefined message"));

			rule.setRule(modelRule);
		} catch (CoreException e) {
			log.error("Could not create executable extension for analysis rule!", e);
		}
	}

	/**
	 * @param configurationElement the configuration element to read from.
	 * @param attributeName the name of the attribute.
	 * @param defaultValue the value used when the attribute is missing.
	 * @return the attribute value, or the default value if the attribute is missing.
	 */
	protected String getAttribute(IConfigurationElement configurationElement,
			String attributeName, String defaultValue) {
		String attributeValue = configurationElement.getAttribute(attributeName);
		if (attributeValue != null) {
			return attributeValue;
		}
		if (defaultValue != null) {
			return defaultValue;
		}
		throw new IllegalArgumentException("Missing "
				+ attributeName + " attribute");
	}

	/**
	 * @return the rule
	 */
	public IAnalysisRule getRule() {
		return rule;
	}
}
