/*
 * Holds an expected string and a context for matchers, leaving each subclass to decide how a value
 * matches.
 */
package app.match;

import context.Context2;

public abstract class StringMatcher {
    public final String expected;
    public final Context2 context;

    public StringMatcher(String expected, Context2 context) {
        this.expected = expected;
        this.context = context;
    }

    public abstract boolean matches(String value);
}
