/*
 * Builds one read-only set that merges three static collections.
 */
package app.types;

import hu.n_2;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

import jose.l_2;
import jose.o_2;
import jose.r_2;

public final class TypeSetRegistry {
	public static final Set<n_2> types;
	public final lu.a_2 cache = new lu.a_2(0);

	static {
		// LinkedHashSet keeps first-seen order across the three sources and drops duplicates, and
		// the result is wrapped as unmodifiable so callers cannot change it.
		LinkedHashSet linkedHashSet = new LinkedHashSet();
		linkedHashSet.addAll(o_2.d);
		linkedHashSet.addAll(r_2.c);
		linkedHashSet.addAll(l_2.c);
		types = Collections.unmodifiableSet(linkedHashSet);
	}
}
