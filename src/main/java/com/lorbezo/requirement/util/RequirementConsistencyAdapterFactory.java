package com.lorbezo.requirement.util;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;

/**
 * Creates the {@link RequirementConsistencyAdapter} that the factory attaches to each model
 * object it creates.
 */
public class RequirementConsistencyAdapterFactory extends AdapterFactoryImpl {

	@Override
	public boolean isFactoryForType(Object type) {
		// Only RequirementConsistencyAdapter.class counts as this factory's type, so adapt calls
		// asking for any other type create nothing.
		return type == RequirementConsistencyAdapter.class;
	}

	@Override
	protected Adapter createAdapter(Notifier target) {
		return new RequirementConsistencyAdapter();
	}

}
