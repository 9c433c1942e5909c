/*
 * Turns a registrar's component list into a new list in the same order. The factory of every named
 * component is rewrapped.
 */
package app.components;

import registry.ComponentSpec;
import registry.RegistrarProcessor;

import com.google.firebase.components.ComponentRegistrar;

import java.util.ArrayList;
import java.util.List;

import factory.WrappedFactory;

public final class ComponentCollector implements RegistrarProcessor {
    @Override // registry.RegistrarProcessor
    public final List<ComponentSpec<?>> processRegistrar(ComponentRegistrar componentRegistrar) {
        ComponentSpec<?> component;
        ArrayList arrayList = new ArrayList();
        // An empty registrar gives an empty list.
        for (ComponentSpec<?> spec : componentRegistrar.getComponents()) {
            String str = spec.name;
            // Named components are copied with their factory wrapped
            if (str != null) {
                // The new spec keeps every other field of the original and only the factory
                // changes. The wrapper is given the name and the whole original spec.
                WrappedFactory wrappedFactory = new WrappedFactory(str, 1, spec);
                component = new ComponentSpec<>(str, spec.types, spec.dependencies, spec.instantiation, spec.kind, wrappedFactory, spec.events);
            } else {
                // Unnamed specs go into the list as the same object, not a copy.
                component = spec;
            }
            arrayList.add(component);
        }
        return arrayList;
    }
}
