package repository;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

/**
 * Lifecycle's ViewModelProvider under the name the screens call: get(X.class) gives the owner's
 * view model of that class.
 */
public class PublisherRepository extends ViewModelProvider {
    public PublisherRepository(ViewModelStoreOwner owner) {
        super(owner);
    }
}
