/*
 * Extends Robolectric's test runner so that classes under com.sun.baselib. are loaded by the
 * sandbox class loader along with the app's classes. For each test method it takes the
 * instrumentation configuration Robolectric builds and reads its nine private settings
 * reflectively into a WithBaseLibrary. That subclass only widens shouldAcquire with a
 * package-prefix check and leaves every other decision to the passed-on settings.
 */
package com.dalsatro;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.Map;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.internal.bytecode.MethodRef;

/**
 * Robolectric never loads com.sun.* classes in its sandbox, but the maker's base library
 * (com.sun.baselib) is Android code that must run there with the app: this runner lets it in.
 */
public class AppTestRunner extends RobolectricTestRunner {

    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        return new WithBaseLibrary(super.createClassLoaderConfig(method));
    }

    static class WithBaseLibrary extends InstrumentationConfiguration {

        @SuppressWarnings("unchecked")
        WithBaseLibrary(InstrumentationConfiguration c) {
            // The field names, their casts and their order must match the private fields and the
            // constructor of the Robolectric on the classpath; a renamed field makes field() throw
            // while the runner builds the config.
            super((Map<String, String>) field(c, "classNameTranslations"), (Collection<MethodRef>) field(c, "interceptedMethods"),
                    (Collection<String>) field(c, "instrumentedPackages"), (Collection<String>) field(c, "instrumentedClasses"),
                    (Collection<String>) field(c, "classesToNotAcquire"), (Collection<String>) field(c, "packagesToNotAcquire"),
                    (Collection<String>) field(c, "classesToNotInstrument"), (Collection<String>) field(c, "packagesToNotInstrument"),
                    (String) field(c, "classesToNotInstrumentRegex"));
        }

        /**
         * Looks only at fields declared on InstrumentationConfiguration itself and wraps a missing
         * field or refused access in an unchecked IllegalStateException, so the constructor call
         * needs no throws clause.
         */
        private static Object field(InstrumentationConfiguration c, String name) {
            try {
                Field f = InstrumentationConfiguration.class.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(c);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }

        @Override
        public boolean shouldAcquire(String name) {
            // The prefix keeps its trailing dot, so only classes inside that package tree are
            // forced in; any other name falls back to Robolectric's own rule.
            return name.startsWith("com.sun.baselib.") || super.shouldAcquire(name);
        }
    }
}
