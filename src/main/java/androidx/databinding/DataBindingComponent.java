package androidx.databinding;

/**
 * The app-level component that data binding generates; the app's layouts use no instance binding
 * adapters, so it declares none.
 */
public interface DataBindingComponent {
}
