// Stand-in for the context a StringMatcher stores; nothing reads it.
package context;

public final class Context2 {
}
