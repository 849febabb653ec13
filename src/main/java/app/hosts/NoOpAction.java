package app.hosts;

public final class NoOpAction extends ze.k_2 implements ye.a_2 {
    public static final NoOpAction INSTANCE = new NoOpAction();

    public NoOpAction() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return ne.g_2.a;
    }
}
