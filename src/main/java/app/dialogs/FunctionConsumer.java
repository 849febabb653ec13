package app.dialogs;

import vd.c_2;
import ye.l_2;

/**
 * Passes every accepted value unchanged to function.invoke. kind 0 and every other kind behave the
 * same.
 */
public final class FunctionConsumer implements c_2 {
    public final int kind;
    public final l_2 function;

    public FunctionConsumer(l_2 function, int kind) {
        this.kind = kind;
        this.function = function;
    }
    @Override
    public final void accept(Object obj) {
        int kind = this.kind;
         l_2 function = this.function;
        switch (kind) {
            case 0:
                function.invoke(obj);
                break;
            default:
                function.invoke(obj);
                break;
        }
    }
}
