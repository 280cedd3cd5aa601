package androidx.databinding;

/**
 * The component interface that the data binding runtime passes to every binding. The app's layouts
 * use no instance binding adapters, so it declares no getters.
 */
public interface DataBindingComponent {
}
