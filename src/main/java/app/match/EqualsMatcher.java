/*
 * Accepts a value only when it equals the stored expected string character for character.
 */
package app.match;

import context.Context2;

public final class EqualsMatcher extends StringMatcher {
    public EqualsMatcher(String expected, Context2 context) {
        super(expected, context);
    }

    @Override public boolean matches(String value) {
        // A null value yields false.
        return expected.equals(value);
    }
}
