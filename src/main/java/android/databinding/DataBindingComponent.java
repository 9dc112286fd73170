package android.databinding;

/**
 * The app's binding component. It has no members, since the app's layouts call no binding
 * adapters.
 */
public interface DataBindingComponent {
}
