package app.hosts;

public final class FunctionObserver implements androidx.lifecycle.s_2, ze.f_2 {
    public final ye.l_2 function;

    public FunctionObserver(WelcomeListAction function) {
        this.function = function;
    }

    @Override
    public final ye.l_2 a() {
        return this.function;
    }

    @Override
    public final void b(Object obj) {
        this.function.invoke(obj);
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof androidx.lifecycle.s_2) || !(obj instanceof ze.f_2)) {
            return false;
        }
        ye.l_2 other = ((ze.f_2) obj).a();
        return ze.j_2.a(this.function, other);
    }

    @Override
    public final int hashCode() {
        return this.function.hashCode();
    }
}
