/*
 * Adapts a Kotlin function into a LiveData Observer, handing each changed value to the wrapped
 * function. Equality and hash code follow the wrapped function, not the adapter instance.
 */
package app.hosts;

public final class FunctionObserver implements androidx.lifecycle.Observer, kotlin.jvm.internal.FunctionAdapter {
    public final kotlin.jvm.functions.Function1 function;

    public FunctionObserver(WelcomeListAction function) {
        this.function = function;
    }

    @Override
    public final kotlin.jvm.functions.Function1 getFunctionDelegate() {
        return this.function;
    }

    @Override
    public final void onChanged(Object obj) {
        this.function.invoke(obj);
    }

    @Override
    public final boolean equals(Object obj) {
        // Any object that is both an Observer and a FunctionAdapter can match, not only this
        // class, as long as its delegate equals this function.
        if (!(obj instanceof androidx.lifecycle.Observer) || !(obj instanceof kotlin.jvm.internal.FunctionAdapter)) {
            return false;
        }
        kotlin.Function other = ((kotlin.jvm.internal.FunctionAdapter) obj).getFunctionDelegate();
        return kotlin.jvm.internal.Intrinsics.areEqual(this.function, other);
    }

    @Override
    public final int hashCode() {
        return this.function.hashCode();
    }
}
