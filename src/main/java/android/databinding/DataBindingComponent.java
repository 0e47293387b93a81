package android.databinding;

/**
 * The component that binding classes and DataBindingUtil pass around. The layouts use no binding
 * adapters, so it declares no getters.
 */
public interface DataBindingComponent {
}
