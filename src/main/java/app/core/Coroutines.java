package app.core;

/**
 * AppUtils' coroutine helpers (launch, viewModelScope) under the name the dialog listeners call.
 */
public abstract class Coroutines extends AppUtils {
    /**
     * The private constructor allows no instance; only the inherited static helpers serve.
     */
    private Coroutines() {
        super(0);
    }
}
