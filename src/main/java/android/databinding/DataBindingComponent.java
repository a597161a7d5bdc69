package android.databinding;

/** Generated empty by the Android build for every data binding app; data binding library 9.5.0 lacks it. */
public interface DataBindingComponent {
}
