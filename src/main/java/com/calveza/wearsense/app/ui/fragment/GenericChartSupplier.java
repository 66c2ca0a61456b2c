/*
 * Wraps GenericChartFragment.createDateFormat as a raw Supplier and returns its result on each get
 * call.
 */
package com.calveza.wearsense.app.ui.fragment;

import java.util.function.Supplier;

public final class GenericChartSupplier implements Supplier {
	@Override
	public final Object get() {
		return GenericChartFragment.createDateFormat();
	}
}
