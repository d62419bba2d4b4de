// Stand-in for the Google Mobile Ads SDK's ad loader: builds the component of an ad of a format.
package adclient;

import java.util.function.Supplier;

public abstract class AdLoader {
    public Object config;

    public abstract Component createAdComponent(Object config, Object request, String format, Object listener, Object options);

    public static final class Component {
        public final Supplier provider;

        public Component(Supplier provider) {
            this.provider = provider;
        }
    }
}
