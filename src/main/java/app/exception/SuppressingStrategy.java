package app.exception;

import f3.a_2;

import j3.Intrinsics;

public class SuppressingStrategy extends a_2 {
    @Override
    public final void addSuppressed(Throwable cause, Throwable exception) {
        Intrinsics.e(cause, "cause");
        Intrinsics.e(exception, "exception");
        // Throwable.addSuppressed throws if both arguments are the same object.
        cause.addSuppressed(exception);
    }
}
