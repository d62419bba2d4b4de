package nb;

/**
 * Kotlin's two-argument function type, as a suspend lambda (block(scope, continuation)) implements it.
 */
public interface p_2 extends kotlin.jvm.functions.Function2<Object, Object, Object> {
}
