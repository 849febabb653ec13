/*
 * Adapts a Kotlin Function1 to an RxJava Consumer, so a lambda can be passed where Rx expects a
 * consumer; each accepted item is handed to the function.
 */
package app.dialogs;

import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;

public final class FunctionConsumer implements Consumer {
    public final int kind;
    public final Function1 function;

    public FunctionConsumer(Function1 function, int kind) {
        this.kind = kind;
        this.function = function;
    }
    @Override
    public final void accept(Object obj) {
        // Every kind value, 0 or any other, invokes the function with the item in the same way.
        int kind = this.kind;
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
