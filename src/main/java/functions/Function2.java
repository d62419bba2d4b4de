package functions;

/**
 * Kotlin's two-argument function type, as a suspend lambda (block(scope, continuation)) implements it.
 */
public interface Function2 extends kotlin.jvm.functions.Function2<Object, Object, Object> {
}
